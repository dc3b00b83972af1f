/*
 * Base activity that locks the screen to portrait and builds its ViewBinding by reflection from
 * the subclass's type argument. It sets the binding as the content view, then calls
 * onSettingUpView and onSettingUpData in that order. If inflation fails, the error is reported, a
 * toast is shown and the activity finishes without running the hooks.
 */
package com.valdato.module_app.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.valdato.module_base.action.AnimAction
import com.valdato.module_base.action.BundleAction
import com.valdato.module_base.action.ClickAction
import com.valdato.module_base.action.HandlerAction
import com.valdato.module_base.action.KeyboardAction
import com.valdato.module_base.action.ResourcesAction
import com.valdato.module_base.extend.showToast
import com.valdato.umeng.track.UMengExceptionReport
import java.lang.reflect.ParameterizedType

abstract class NormalBaseActivity<out T : ViewBinding>() : AppCompatActivity(), ClickAction,
    HandlerAction, BundleAction, KeyboardAction, ResourcesAction, AnimAction {

    lateinit var viewBinding: @UnsafeVariance T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 强制竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Reads the type argument of the direct superclass, so a subclass declared as class A :
        // NormalAppActivity<ActivityABinding>() yields ActivityABinding. A failure at this step is
        // rethrown by the outer catch and is not reported.
        try {
            //获取绑定类
            val type = (this.javaClass.genericSuperclass as ParameterizedType)
                .actualTypeArguments[0] as Class<*>
            //绑定布局
            try {
                // The generated binding class has a static inflate(LayoutInflater), which is
                // invoked here with a null receiver.
                val binding = type.getDeclaredMethod(
                    "inflate", LayoutInflater::class.java
                ).invoke(null, layoutInflater) as ViewBinding
                viewBinding = binding as T
                setContentView(binding.root)
                if (viewBinding != null) {
                    //初始化view
                    onSettingUpView()
                    //初始化数据
                    onSettingUpData()
                } else {
                    throw Exception("viewBinding is null")
                }
            } catch (e: Exception) {
                UMengExceptionReport.report("setContentView", "页面创建失败：${this.javaClass.simpleName}，原因：${e.message}")
                showToast("页面打开失败")
                finish()
            }
        } catch (e: Exception) {
            throw e
        }
    }

    override fun getBundle(): Bundle {
        // Valid only when the intent carries extras; otherwise the !! throws.
        return this.intent.extras!!
    }

    override fun getContext(): NormalBaseActivity<T> {
        return this
    }

    open fun onSettingUpView() {}

    open fun onSettingUpData() {}
}
