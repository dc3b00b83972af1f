/*
 * Base for portrait-only activities whose layout comes from the ViewBinding type argument.
 * onCreate reads the binding class from the subclass's generic superclass, calls its static
 * inflate(LayoutInflater) and sets the root as the content view. It then runs the view setup hook
 * and then the data setup hook. Any exception in that sequence is reported, logged and toasted,
 * and the activity is finished.
 */
package com.valdato.module_base.base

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

import timber.log.Timber

abstract class NormalBaseActivity<T : ViewBinding> : AppCompatActivity(), ClickAction, HandlerAction, BundleAction, KeyboardAction, ResourcesAction, AnimAction {

    lateinit var viewBinding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val genType = javaClass.genericSuperclass
        // The cast holds only when the concrete class extends this type directly with a concrete
        // binding argument; otherwise argument 0 is not a Class.
        val parameterizedType = genType as ParameterizedType
        val bindingClass = parameterizedType.actualTypeArguments[0] as Class<*>
        try {
            val method = bindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
            // inflate is static on binding classes, hence the null receiver.
            viewBinding = method.invoke(null, layoutInflater) as T
            setContentView(viewBinding.root)
            if (viewBinding == null) {
                throw Exception("viewBinding is null")
            }
            // Both hooks run after setContentView, so subclasses can already use viewBinding; an
            // exception thrown from either hook is caught below.
            onSettingUpView()
            onSettingUpData()
        } catch (e: Exception) {
            UMengExceptionReport.report("setContentView", "页面创建失败：${this::class.java.simpleName}，原因：${e.message}")
            Timber.tag("setContentView").e("页面创建失败：${this::class.java.simpleName}，原因：${e.message}")
            "页面打开失败".showToast()
            finish()
        }
    }


    override fun getContext(): NormalBaseActivity<T> = this

    /**
     * Throws if the activity was started without extras.
     */
    override fun getBundle(): Bundle = intent.extras!!


    /**
     * 设置渲染视图
     */
    open fun onSettingUpView() {}

    /**
     * 渲染页面数据
     */
    open fun onSettingUpData() {}
}
