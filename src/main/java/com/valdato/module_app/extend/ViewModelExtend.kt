package com.valdato.module_app.extend

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.valdato.module_app.base.BaseListViewModel
import com.valdato.module_app.base.BaseViewModel

/**
 * 创建当前Activity的ViewModel
 */
fun <T : BaseViewModel> Activity.createViewModel(cls: Class<T>): T {
    // NewInstanceFactory builds a fresh instance on every call, outside any ViewModelStore, so the
    // model is neither kept across configuration changes nor cleared. The class needs a public
    // no-arg constructor.
    var factory = ViewModelProvider.NewInstanceFactory()
    return factory.create(cls)
}

/**
 * 创建当前Activity的ListViewModel
 */
fun <T : BaseListViewModel> Activity.createListViewModel(cls: Class<T>): T {
    var factory = ViewModelProvider.NewInstanceFactory()
    return factory.create(cls)
}

/**
 * Same as the Activity version: each call returns a new instance that is not shared with the host
 * activity.
 */
fun <T : BaseViewModel> Fragment.createViewModel(cls: Class<T>): T {
    var factory = ViewModelProvider.NewInstanceFactory()
    return factory.create(cls)
}

fun <T : BaseListViewModel> Fragment.createListViewModel(cls: Class<T>): T {
    var factory = ViewModelProvider.NewInstanceFactory()
    return factory.create(cls)
}
