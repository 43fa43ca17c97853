/*
 * Runs as the body of an Anko async block: it builds the submit-ticket URI from RemoteConfig with
 * the host's context, then hands UrlLoadAction to the UI thread to load it into the captured web
 * view. The work happens in two steps, with the URI built here and the page loaded by
 * UrlLoadAction.
 */
package app.ui.ticket;

import android.net.Uri;
import android.webkit.WebView;

import app.remote.RemoteConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

public final class SubmitTicketAction extends Lambda implements Function1 {
    /**
     * Must be an AnkoContextImpl, because invoke casts it to get the Context.
     */
    public final AnkoContext host;
    public final WebView webView;

    public SubmitTicketAction(WebView view, AnkoContext ankoContext) {
        super(1);
        this.webView = view;
        this.host = ankoContext;
    }

    // Resolves the ticket page in the background and loads it into the web view on the UI thread.
    @Override
    public Object invoke(Object asyncContext) {
        AnkoAsyncContext receiver = (AnkoAsyncContext) asyncContext;
        // A null async context throws before any work is done.
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        Uri uri = RemoteConfig.INSTANCE.buildDeepLink(((AnkoContextImpl) host).getCtx(), "/submitticket.php");
        // If no URI is built, nothing is loaded and the web view keeps whatever it already shows.
        if (uri != null) {
            // uiThread runs UrlLoadAction on the main thread; UrlLoadAction only null-checks the
            // value it receives and loads into this action's webView.
            AsyncKt.uiThread(receiver, new UrlLoadAction(this, receiver, uri));
        }
        return Unit.INSTANCE;
    }
}
