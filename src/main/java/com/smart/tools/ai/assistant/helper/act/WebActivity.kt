/*
 * Opens a web page in a WebView, with a header whose title and URL come from the launching
 * intent's "title" and "content_url" extras. The layout is inflated and checked by hand into a
 * binding before setContentView. The header's back button finishes the activity. Scripting, DOM
 * storage, zoom and screen-fit settings are applied, and the page is loaded through custom chrome
 * and page clients.
 */
package com.smart.tools.ai.assistant.helper.act

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.smart.tools.ai.assistant.helper.R
import databinding.IncludeChatBinding
import databinding.WebBinding
import app.chat.ui.PageChromeClient
import app.chat.ui.PageWebViewClient
import app.chat.ui.StatusBarActivity
import views.ViewLookup

class WebActivity : StatusBarActivity() {

    lateinit var binding: WebBinding

    lateinit var contentUrl: String
    private lateinit var title: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558436, null, false)
        // The header is found as a plain view and then bound with IncludeChatBinding to reach its
        // title text and back button.
        val headerView = ViewLookup.findChildView(2131362140, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362140))
        val header = IncludeChatBinding.bind(headerView)
        val progressBar = ViewLookup.findChildView(R.id.progressBar, view) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progressBar))
        val webView = ViewLookup.findChildView(2131362725, view) as WebView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362725))
        val root = view as RelativeLayout
        binding = WebBinding(root, header, progressBar, webView)
        setContentView(root)

        // Kotlin string templates turn a missing extra into the text "null", so these fields are
        // never null.
        title = "${intent.getStringExtra("title")}"
        contentUrl = "${intent.getStringExtra("content_url")}"

        // 设置标题
        binding.header.titleText.text = title

        // 返回按钮
        binding.header.backButton.setOnClickListener { finish() }

        binding.webView.settings.setJavaScriptEnabled(true) // 启用JavaScript
        binding.webView.settings.setDomStorageEnabled(true) // 启用DOM存储
        // 不加载混合内容（HTTPS页面不加载HTTP内容）
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        binding.webView.settings.apply {
            setJavaScriptEnabled(true)
            // Together with useWideViewPort, the page lays out at its own viewport width and is
            // scaled to fit the screen.
            loadWithOverviewMode = true  // 适应屏幕
            useWideViewPort = true       // 正确处理缩放
            setSupportZoom(true)       // 启用缩放
        }
        binding.webView.settings.apply {
            loadWithOverviewMode = true // 自适应屏幕宽度
            setJavaScriptCanOpenWindowsAutomatically(true) // JS 弹窗
        }

        binding.webView.apply {
            // 设置 WebViewClient 处理页面加载
            webChromeClient = PageChromeClient()
            // The page client receives this activity.
            webViewClient = PageWebViewClient(this@WebActivity)
            // Loading comes after both clients are set, so their callbacks apply from the first
            // load.
            loadUrl(contentUrl)
        }
    }
}
