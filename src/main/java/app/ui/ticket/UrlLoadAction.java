package app.ui.ticket;

import android.net.Uri;
import android.webkit.WebView;

import o.Unit;
import o.v.c.Intrinsics;
import o.v.c.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;

/**
 * Loads the resolved ticket URI into the loader's web view rather than into the argument.
 */
public final class UrlLoadAction extends Lambda implements o.v.b.Function1 {
    public final SubmitTicketAction loader;
    public final Uri uri;

    public UrlLoadAction(SubmitTicketAction submitTicketAction, AnkoAsyncContext asyncContext, Uri uri) {
        super(1);
        this.loader = submitTicketAction;
        this.uri = uri;
    }

    @Override
    public Object a(Object webView) {
        // A null argument throws, and nothing is loaded.
        if (((WebView) webView) == null) {
            Intrinsics.a("it");
            throw null;
        }
        this.loader.webView.loadUrl(this.uri.toString());
        return Unit.a;
    }
}
