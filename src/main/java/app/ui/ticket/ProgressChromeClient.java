/*
 * A WebChromeClient whose progress callback is empty, so page-load progress is received and
 * ignored.
 */
package app.ui.ticket;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressChromeClient extends WebChromeClient {

    public ProgressChromeClient() {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
