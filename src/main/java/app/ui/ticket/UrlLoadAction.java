/*
 * Second step of ticket loading: on the UI thread it loads the resolved URI, as a string, into the
 * web view held by the SubmitTicketAction that created it.
 */
package app.ui.ticket;

import android.net.Uri;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;

public final class UrlLoadAction extends Lambda implements Function1 {
    public final SubmitTicketAction loader;
    public final Uri uri;

    public UrlLoadAction(SubmitTicketAction submitTicketAction, AnkoAsyncContext asyncContext, Uri uri) {
        super(1);
        this.loader = submitTicketAction;
        this.uri = uri;
    }

    @Override
    public Object invoke(Object webView) {
        // The argument is only checked for null; the web view that gets loaded is the loader's
        // field, not this argument.
        if (((WebView) webView) == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // toString gives the full URI that buildDeepLink produced.
        this.loader.webView.loadUrl(this.uri.toString());
        return Unit.INSTANCE;
    }
}
