/*
 * Launch screen that goes full screen, lets content extend into the display cutout on API 28 and
 * up, and clears the "showSensorDialog" flag. On a launch where "first_app" is not yet stored,
 * nothing moves on until the user agreement dialog is confirmed. Confirming stores the flag,
 * starts the analytics SDKs through CompassApplication.initThreeSDK and then routes onward. Later
 * launches skip the dialog. Both paths wait 1500 ms, then open "/main/main" if "show_guide_status"
 * is true, otherwise "/splash/guide".
 */
package com.valdato.compass

import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.valdato.module_app.CompassApplication
import com.valdato.module_base.action.HandlerAction
import com.valdato.module_base.extend.startActivityByARouter
import com.valdato.module_base.util.MMKVUtil
import com.valdato.module_login.dialog.UserAgreementDialog

class LauncherActivity : AppCompatActivity(), HandlerAction {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 隐藏标题栏和状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // The window feature is requested above this line because requestWindowFeature must be
        // called before setContentView, or the framework throws.
        setContentView(R.layout.activity_launcher)

        // 如果版本支持刘海屏，则内容延伸到刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Assigning the attributes back to the window is what applies the new cutout mode;
            // changing params alone does not apply it.
            window.attributes = params
        }
        // 隐藏传感器提示弹窗
        MMKVUtil.getInstance().putBoolean("showSensorDialog", false)

        // 判断第一次启动
        if (!MMKVUtil.getInstance().getBoolean("first_app")) {

            // 显示用户协议弹窗
            UserAgreementDialog().apply {
                this.show(supportFragmentManager, "userAgreement")
                setOnClickEnsure(object : UserAgreementDialog.OnClickEnsure {
                    override fun onClick() {
                        // The flag must be stored before initThreeSDK runs, because initThreeSDK
                        // returns without starting anything while "first_app" is false.
                        MMKVUtil.getInstance().putBoolean("first_app", true)
                        (CompassApplication.instance)?.initThreeSDK()
                        // Uses the same 1500 ms delay and the same guide check as the
                        // returning-user branch, so both paths route the same way.
                        postDelayed({
                            // 根据引导页状态跳转到首页或引导页
                            if (MMKVUtil.getInstance().getBoolean("show_guide_status")) {
                                this@LauncherActivity.startActivityByARouter("/main/main", true)
                            } else {
                                this@LauncherActivity.startActivityByARouter("/splash/guide", true)
                            }
                        }, 1500)
                    }
                })
            }
        } else {
            // 非第一次启动
            postDelayed({
                // 根据引导页状态跳转到首页或引导页
                if (MMKVUtil.getInstance().getBoolean("show_guide_status")) {
                    startActivityByARouter("/main/main", true)
                } else {
                    startActivityByARouter("/splash/guide", true)
                }
            }, 1500)
        }
    }
}
