// Stand-in for the webkit glue's message-listener adapter: hands a posted message to the app's listener.
package y1;

import android.net.Uri;
import android.webkit.WebView;

import app.webview2.ChunkInfo;
import app.webview2.WebViewCompat;

public final class n_2 {
    public final WebViewCompat.WebMessageListener listener;

    public n_2(WebViewCompat.WebMessageListener listener) {
        this.listener = listener;
    }

    public void onPostMessage(WebView webView, String data, Uri sourceOrigin, boolean isMainFrame, k_2 replyProxy) {
        listener.onPostMessage(webView, new ChunkInfo(data, null), sourceOrigin, isMainFrame, replyProxy);
    }
}
