package com.valdato.module_app.extend

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valdato.module_app.base.BaseListViewModel
import com.valdato.module_app.base.BaseViewModel

/**
 * 创建当前Activity的ViewModel
 */
fun <T : BaseViewModel> Activity.createViewModel(cls: Class<T>): T {
    // The model lives in the activity's ViewModelStore, so it is kept across configuration changes
    // and cleared when the activity finishes. The class needs a public no-arg constructor.
    return ViewModelProvider(this as ViewModelStoreOwner).get(cls)
}

/**
 * 创建当前Activity的ListViewModel
 */
fun <T : BaseListViewModel> Activity.createListViewModel(cls: Class<T>): T {
    return ViewModelProvider(this as ViewModelStoreOwner).get(cls)
}

/**
 * Same as the Activity version, kept in the fragment's own ViewModelStore.
 */
fun <T : BaseViewModel> Fragment.createViewModel(cls: Class<T>): T {
    return ViewModelProvider(this).get(cls)
}

fun <T : BaseListViewModel> Fragment.createListViewModel(cls: Class<T>): T {
    return ViewModelProvider(this).get(cls)
}
