/*
 * A WebChromeClient that ignores the page title it receives.
 */
package app.chat.ui

import android.webkit.WebChromeClient
import android.webkit.WebView

class PageChromeClient : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
    }
}
