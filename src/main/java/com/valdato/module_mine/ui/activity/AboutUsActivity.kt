/*
 * Fills the about screen: it sets the title, loads the large logo with GlideUtils, shows the
 * version name from AppInfoUtil and turns the two bracketed agreement names in tvAgreement into
 * colored, clickable spans. Tapping either span opens WebViewKtActivity with a title extra and a
 * url extra for that agreement.
 */
package com.valdato.module_mine.ui.activity

import android.content.Intent
import com.valdato.module_app.ui.AppActivity
import com.valdato.module_app.ui.WebViewKtActivity
import com.valdato.module_base.util.AppInfoUtil
import com.valdato.module_base.util.GlideUtils
import com.valdato.module_base.util.TextSpannable
import com.valdato.module_mine.R
import com.valdato.module_mine.databinding.ActivityAboutUsBinding
import com.valdato.module_mine.viewmodel.MineViewModel

class AboutUsActivity : AppActivity<ActivityAboutUsBinding, MineViewModel>() {
    override fun onSettingUpView() {
        initTitleBar("关于我们")

        GlideUtils.load(this,R.drawable.logo_big,viewBinding.imgLogo)

        viewBinding.tvVersionNumber.text = AppInfoUtil.versionName()

        // The regex alternatives must match the strings compared in onClick exactly, brackets
        // included, or a tap on the span reaches neither branch and does nothing.
        TextSpannable.instance().builder {
            activity = this@AboutUsActivity
            color = R.color.main_color
            fontSize = 14f
            targetView = viewBinding.tvAgreement
            isClick = true
            regular = Regex("《用户协议》|《隐私协议》")
        }.onClick {
            if (it == "《隐私协议》") {
                startActivity(Intent(this@AboutUsActivity, WebViewKtActivity::class.java)
                        .putExtra("title", "隐私协议")
                        .putExtra("url", "https://agreements.example/privacyPolicy/index.html")
                )
            } else if (it == "《用户协议》") {
                startActivity(Intent(this@AboutUsActivity, WebViewKtActivity::class.java)
                        .putExtra("title", "用户协议")
                        .putExtra("url", "https://agreements.example/userAgreement/index.html")
                )
            }
        }.toSpannable()
    }
}
