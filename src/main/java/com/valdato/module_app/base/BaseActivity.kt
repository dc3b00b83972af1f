/*
 * Base screen that, in onCreate, locks portrait orientation, registers with EventBus and builds
 * its view model and view binding from the type arguments of its immediate generic superclass. It
 * then sets the binding root as content and calls onSettingUpView before onSettingUpData, so
 * subclasses can rely on views existing when data setup runs. EventBus events arrive on the main
 * thread through one subscriber and are forwarded to the overridable onEvent. The registration is
 * removed in onDestroy, and AppLog is told of each resume and pause.
 */
package com.valdato.module_app.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.bytedance.applog.AppLog
import com.valdato.module_app.extend.SuspendViewModel
import com.valdato.module_app.extend.createViewModel
import com.valdato.module_base.action.AnimAction
import com.valdato.module_base.action.BundleAction
import com.valdato.module_base.action.ClickAction
import com.valdato.module_base.action.HandlerAction
import com.valdato.module_base.action.KeyboardAction
import com.valdato.module_base.action.ResourcesAction
import com.valdato.module_base.event.EventBundle
import com.valdato.module_base.util.HookClickUtil
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity<T : ViewBinding, VM : BaseViewModel> : AppCompatActivity(), ClickAction, HandlerAction,
        BundleAction, KeyboardAction, ResourcesAction, AnimAction {

    lateinit var viewModel: VM
    lateinit var viewBinding: T

    /**
     * Runs on every focus change, gained or lost, so views added since the last pass are hooked
     * too.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        HookClickUtil.instance.hookAllViews(this)
    }

    override fun getContext(): BaseActivity<T, VM> {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Throws ClassCastException unless the immediate superclass is declared with concrete type
        // arguments.
        val type: ParameterizedType = javaClass.genericSuperclass as ParameterizedType
        // The first type argument is taken as the binding class and must declare a static
        // inflate(LayoutInflater).
        val clazz = type.actualTypeArguments[0] as Class<*>


        //构建 ViewModel
        createKtViewModel(type.actualTypeArguments[1])

        //构建ViewBinding
        val loadBind = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
        // A null receiver is passed because inflate is a static method of the generated binding
        // class.
        @Suppress("UNCHECKED_CAST")
        viewBinding = loadBind.invoke(null, layoutInflater) as T
        if (viewBinding == null) {
            throw Exception("viewBinding is null")
        }
        //绑定根布局
        setContentView(viewBinding.root)

        //初始化View
        onSettingUpView()

        //初始化View数据
        onSettingUpData()

    }

    private fun createKtViewModel(vmType: Type?) {
        // A type argument that is not a plain Class, such as a type variable, falls back to
        // BaseViewModel.
        val clazz = if (vmType is Class<*>) vmType else BaseViewModel::class.java
        @Suppress("UNCHECKED_CAST")
        val createdViewModel = createViewModel(clazz as Class<BaseViewModel>)
        @Suppress("UNCHECKED_CAST")
        viewModel = createdViewModel as VM
        // Only SuspendViewModel instances are added as lifecycle observers of this activity.
        if (createdViewModel is SuspendViewModel) {
            lifecycle.addObserver(viewModel as SuspendViewModel)
        }
    }

    override fun getBundle(): Bundle {
        // Throws NullPointerException when the launching intent carries no extras.
        return this.intent.extras!!
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    open fun onSettingUpView() {}

    open fun onSettingUpData() {}

    open fun onEvent(data: EventBundle<*>) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBaseEvent(data: EventBundle<*>) {
        onEvent(data)
    }

    /**
     * 发送EventBus事件
     * @param data 事件
     */
    fun sendEventBus(data: EventBundle<*>) {
        EventBus.getDefault().post(data)
    }

    override fun onResume() {
        super.onResume()
        AppLog.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        AppLog.onPause(this)
    }

}
