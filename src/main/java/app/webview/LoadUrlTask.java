/*
 * Wraps a WebView and a URL as a Runnable, so that loading the page runs on whichever thread
 * executes it.
 */
package app.webview;

import android.webkit.WebView;

public final class LoadUrlTask implements Runnable {
    public final String url;
    public final WebView webView;

    public LoadUrlTask(final WebView webView, final String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public final void run() {
        webView.loadUrl(url);
    }
}
