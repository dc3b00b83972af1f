/*
 * Loads a page in android.webkit.WebView with JavaScript and DOM storage on. Back navigates the
 * page history before closing the screen.
 */
package com.valdato.module_app.ui

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valdato.module_app.R

/**
 * 系统 WebView 打开网页（用户协议、隐私协议），extras：title、url
 */
class WebViewNoX5Activity : AppCompatActivity() {

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view_no_x5)
        findViewById<TextView>(R.id.tv_action_bar_title).text = intent.getStringExtra("title")
        findViewById<android.view.View>(R.id.iv_action_bar_back).setOnClickListener { finish() }
        webView = findViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        webView.webViewClient = WebViewClient()
        // A missing url extra loads an empty string.
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first steps through the page history; only on the first page does it close the
        // activity.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
