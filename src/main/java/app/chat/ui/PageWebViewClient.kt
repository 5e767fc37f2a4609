/*
 * Keeps every link inside the WebView and drives the activity's progress bar: onPageStarted shows
 * it and onPageFinished hides it. Both shouldOverrideUrlLoading overloads return false, so the
 * WebView loads each URL itself under the old and new callbacks alike. Both error callbacks hand
 * off to the default handling.
 */
package app.chat.ui

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.smart.tools.ai.assistant.helper.act.WebActivity

class PageWebViewClient(private val activity: WebActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.binding.progressBar.visibility = View.GONE
    }

    /**
     * The request-based error callback exists from API 23 on; older systems call the errorCode
     * overload instead.
     */
    @TargetApi(23)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        error?.errorCode
        error?.description
        request?.url?.toString()
        super.onReceivedError(view, request, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        request?.url?.toString()
        return false
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        activity.binding.progressBar.visibility = View.VISIBLE
        super.onPageStarted(view, url, favicon)
    }
}
