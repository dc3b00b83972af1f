/*
 * Opens the page given by the "url" extra in a Tencent X5 WebView, under a title bar showing the
 * "title" extra, with a white tutorial style when "type" is "tutoria". When the page asks for a
 * custom view, such as fullscreen video, showCustomView lays it over the whole window in landscape
 * with the system bars hidden, and hideCustomView undoes this. customView, customViewCallback and
 * fullscreenContainer hold that state; a non-null customView means fullscreen is active. The back
 * key checks that flag before falling back to web history and then to finishing.
 */
package com.valdato.module_app.ui

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.valdato.module_app.R
import com.valdato.module_app.base.BaseViewModel
import com.valdato.module_app.databinding.ActivityWebViewKtBinding

class WebViewKtActivity : AppActivity<ActivityWebViewKtBinding,BaseViewModel>() {

    /**
     * Each falls back to an empty string when its extra is missing and is read once, on first use.
     */
    private val shareUrl: String by lazy { intent?.getStringExtra("url") ?: "" }//分享链接
    private val pageTitle: String by lazy { intent?.getStringExtra("title") ?: "" }//文章标题
    private val type: String by lazy { intent?.getStringExtra("type") ?: "" }

    /**
     * Set together in showCustomView and cleared in hideCustomView; customView doubles as the
     * fullscreen flag.
     */
    private var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null
    private var customView: View? = null
    private var fullscreenContainer: FrameLayout? = null
    private val COVER_SCREEN_PARAMS = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the exact value "tutoria" picks the white bar; any other value, empty included,
        // gets the main color. hideCustomView repeats this choice to restore the bar after
        // fullscreen.
        if (type != "tutoria") {
            setStatusBarConfig(R.color.main_color, true, false)
        } else {
            setStatusBarConfig(R.color.white, true, true)
        }
    }

    override fun onSettingUpView() {
        super.onSettingUpView()
        viewBinding.title.text = pageTitle
        viewBinding.shareImg.setOnClickListener(this)
        viewBinding.ivActionBarBack.setOnClickListener(this)
        viewBinding.closeTv.setOnClickListener(this)
        if(type=="tutoria"){
            viewBinding.titleRl.setBackgroundColor(resources.getColor(R.color.white))
            viewBinding.ivActionBarBack.setImageResource(R.drawable.fanh)
            viewBinding.title.setTextColor(resources.getColor(R.color.black32))
        }
        initWebView()
    }

    private fun initWebView() {
        viewBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            // Supplies an empty full-size frame as the view shown while video loads.
            override fun getVideoLoadingProgressView(): View? {
                val frameLayout = FrameLayout(this@WebViewKtActivity)
                frameLayout.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                return frameLayout
            }

            override fun onShowCustomView(view: View, callback: IX5WebChromeClient.CustomViewCallback) {
                this@WebViewKtActivity.showCustomView(view, callback)
            }

            override fun onHideCustomView() {
                this@WebViewKtActivity.hideCustomView()
            }
        }
        viewBinding.webView.settings.apply {
            javaScriptEnabled = true
            // Every load skips the cache and goes to the network.
            cacheMode = WebSettings.LOAD_NO_CACHE
            setSupportZoom(true)
            domStorageEnabled = true
            builtInZoomControls = true
            // Lays the page out at its own viewport width, then loadWithOverviewMode zooms out so
            // it fits the screen.
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
        }
        viewBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
                super.onPageStarted(view, url, bitmap)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }
        }
        viewBinding.webView.loadUrl(shareUrl)
    }

    override fun onSettingUpData() {
        super.onSettingUpData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_action_bar_back, R.id.close_tv -> {
                finish()
            }
        }
    }

    /**
     * Black backdrop for fullscreen video; onTouchEvent always returns true, so touches not taken
     * by the video stop here instead of reaching the page below.
     */
    class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {

        init {
            this.setBackgroundColor(ctx.resources.getColor(android.R.color.black))
        }

        override fun onTouchEvent(evt: MotionEvent): Boolean {
            return true
        }

    }

    private fun showCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // The new view is declined at once, so the web view treats it as closed and the first
            // one stays.
            callback?.onCustomViewHidden()
            return
        }
        // Attached to the decor view so the container covers the whole window, title bar included,
        // rather than only the web view's area.
        val decor = window.decorView as FrameLayout
        fullscreenContainer = FullscreenHolder(this)
        fullscreenContainer?.addView(view, COVER_SCREEN_PARAMS)
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS)
        customView = view
        setStatusBarVisibility(false)
        // Kept so hideCustomView can tell the web view that the custom view has closed.
        customViewCallback = callback
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        hideBottomUIMenu()
    }

    private fun hideCustomView() {
        if (customView == null) {
            return
        }
        setStatusBarVisibility(true)
        val decor = window.decorView as FrameLayout
        // Removing the container also detaches the video view held inside it.
        decor.removeView(fullscreenContainer)
        fullscreenContainer = null
        customView = null
        customViewCallback?.onCustomViewHidden()
        viewBinding.webView.visibility = View.VISIBLE
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        visibleSystemUi()

        if (type != "tutoria") {
            setStatusBarConfig(R.color.main_color, true, false)
        } else {
            setStatusBarConfig(R.color.white, true, true)
        }
    }

    private fun setStatusBarVisibility(visible: Boolean) {
        // FLAG_FULLSCREEN is the mask, so passing 0 clears only that flag and passing it sets it;
        // other window flags are untouched.
        val flag = if (visible) 0 else WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }


    /**
     * Back is handled on key up and always consumed: in fullscreen it leaves fullscreen, otherwise
     * it goes one page back in web history, and on the first page it closes the activity.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customView != null) {
                hideCustomView()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                if (viewBinding.webView.canGoBack()) {
                    viewBinding.webView.goBack()
                } else {
                    finish()
                }
            }
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    private fun hideBottomUIMenu() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            val v = this.window.decorView
            v.systemUiVisibility = View.GONE
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            val decorView = window.decorView
            // Hides the navigation and status bars; with immersive sticky a swipe shows them
            // briefly and they hide again on their own.
            val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN
            decorView.systemUiVisibility = uiOptions
        }
    }

    /**
     * Undoes hideBottomUIMenu; called from hideCustomView once fullscreen ends.
     */
    fun visibleSystemUi() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            val v = this.window.decorView
            v.systemUiVisibility = View.VISIBLE
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            val decorView = window.decorView
            // Drops the fullscreen, hide-navigation and immersive flags, so both bars come back.
            val uiOptions = View.SYSTEM_UI_FLAG_VISIBLE
            decorView.systemUiVisibility = uiOptions
        }
    }


}
