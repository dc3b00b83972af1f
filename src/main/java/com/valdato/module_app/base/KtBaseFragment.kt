/*
 * Inflates the ViewBinding and obtains the ViewModel by reflecting on the subclass's type
 * arguments, then shows or hides a loading dialog on the ViewModel's defUI events. onCreateView
 * builds the binding. onViewCreated creates the ViewModel, adds it to the fragment lifecycle,
 * hooks up the dialog observers and then calls initView; lazyLoadData runs on first visibility.
 * Subclasses must extend this class directly with concrete types, for example
 * KtBaseFragment<SomeViewModel, SomeBinding>.
 */
package com.valdato.module_app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.valdato.module_app.extend.SuspendViewModel
import com.valdato.module_app.widget.dialog.LoadingDialog
import com.valdato.module_base.base.BaseDialog
import com.valdato.module_base.base.LazyLoadBaseFragment
import java.lang.reflect.ParameterizedType

abstract class KtBaseFragment<VM : SuspendViewModel, DB : ViewBinding> : LazyLoadBaseFragment() {
    //viewModel
    protected lateinit var viewModel: VM
    protected lateinit var mBinding: DB

    //dialog
    private var mLoadingDialog: BaseDialog? = null

    private var isFirst = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return initBinding(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first, because the next two calls both use viewModel.
        createViewModel()
        lifecycle.addObserver(viewModel)
        registerDefUIChange()
        initView(savedInstanceState)

    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        lazyLoadData()
    }


    open fun initView(savedInstanceState: Bundle?) {}

    private fun registerDefUIChange() {
        if (viewModel is SuspendViewModel) {
            // Bound to viewLifecycleOwner, so these observers end with the view and are added
            // again for the next one; the event payloads are ignored.
            viewModel.defUI.showLoading.observe(viewLifecycleOwner, object : Observer<String?> {
                override fun onChanged(it: String?) {
                    showLoadingDialog("请稍后...")
                }
            })

            viewModel.defUI.disLoading.observe(viewLifecycleOwner, object : Observer<String?> {
                override fun onChanged(it: String?) {
                    dismissDialog()
                }
            })

        }
    }

    open fun lazyLoadData() {}

    private fun initBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        val type = this::class.java.genericSuperclass
        // Only a direct subclass with concrete type arguments yields a ParameterizedType here.
        if (type !is ParameterizedType) {
            throw IllegalArgumentException("Generic error")
        }
        // 通过反射调用第二个泛型参数（ViewBinding）的静态 inflate 方法
        val clazz = type.actualTypeArguments[1] as Class<DB>
        val method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
        @Suppress("UNCHECKED_CAST")
        mBinding = method.invoke(null, layoutInflater) as DB
        return mBinding.root

    }

    private fun createViewModel() {
        // Index 0 is the ViewModel type; if it is not a plain Class, BaseViewModel is requested
        // instead. The fragment's own viewModelStore scopes the instance, so a re-created view
        // gets the same one.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            @Suppress("UNCHECKED_CAST")
            val tClass = type.actualTypeArguments[0] as? Class<VM>
                    ?: BaseViewModel::class.java as Class<VM>

            viewModel = ViewModelProvider(
                viewModelStore, defaultViewModelProviderFactory
            ).get(tClass)
        }
    }


    /**
     * 显示对话框
     */
    fun showLoadingDialog(message: String = "") {
        // The dialog is built once per view and reused, so message only applies to the first call.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.Builder(context)
                .setMessage(message)
                .create()
        }
        if (mLoadingDialog != null && !mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.show()
        }

    }

    /**
     * 隐藏或取消对话框
     */
    fun dismissDialog() {
        // This is null when no dialog exists, which fails the true check, so nothing happens.
        val isShow = mLoadingDialog?.isShowing
        if (isShow == true) {
            mLoadingDialog?.dismiss()
        }

    }

    override fun onDestroyView() {
        // A showing dialog is closed, then dropped, so the next view builds a new one from its own
        // context.
        dismissDialog()
        mLoadingDialog = null
        super.onDestroyView()
    }

}
