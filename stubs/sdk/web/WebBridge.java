// Stand-in for an SDK internal: only the members the project calls; its SDK is not in this build.
package web;

import android.webkit.WebView;

/** The SDK's page bridge. */
public class WebBridge {
    /** Attaches the bridge to a page; no page script uses it here. */
    public static void attach(WebBridge bridge, WebView webView) {
    }
}
