/*
 * Requests Android runtime permissions through XXPermissions using one shared instance. instant
 * resets it, build fills the shared PermissionBuilder through a DSL block, copies its list and
 * context and starts the request at once, and the request's result runs the success or error
 * callback set on the instance. When a lifecycle passed to addObserver is destroyed, the request
 * state is cleared again.
 */
package com.valdato.module_base.util

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.valdato.module_base.LifeCycleInterface
import com.valdato.module_base.extend.showToast
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

class PermissionsUtils : LifeCycleInterface() {
    private var permissionList: MutableList<String>? = null
    private var context: Context? = null
    private var permission: XXPermissions? = null
    private val builder: PermissionBuilder by lazy {
        PermissionBuilder()
    }

    class PermissionBuilder {
        var permissionList: MutableList<String>? = null
        var context: Context? = null
    }

    companion object {
        private val init: PermissionsUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PermissionsUtils()
        }

        /**
         * A lambda, not a plain property: each call resets the one lazily created instance and
         * returns it, so all callers share the same object.
         */
        val instant: () -> PermissionsUtils = { init.reBuilder() }
    }

    internal fun reBuilder(): PermissionsUtils {
        // After build, permissionList refers to this same list object, so clearing it empties both
        // while the reference stays.
        builder.permissionList?.clear()
        builder.context = null
        context = null
        permission = null
        return this
    }

    fun addObserver(lifecycle: Lifecycle?): PermissionsUtils {
        lifecycle?.addObserver(this)
        return this
    }

    fun build(build: PermissionBuilder.() -> Unit): PermissionsUtils {
        build(builder)
        this.permissionList = builder.permissionList
        this.context = builder.context
        initPermission()
        return this
    }

    private fun initPermission() {
        permission = XXPermissions.with(context)
        permission?.permission(permissionList)
        permission?.request(object : OnPermissionCallback {

            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // all is true only when every requested permission was granted; a partial grant
                // runs neither callback.
                if (all) {
                    success?.invoke()
                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                super.onDenied(permissions, never)
                // never means a permanent denial: a toast asks the user to grant it by hand and
                // the settings page opens for the denied permissions; error runs in both branches.
                if (never) {
                    showToast("被永久拒绝授权，请手动授予权限")
                    XXPermissions.startPermissionActivity(context, permissions)
                } else {
                    showToast("获取权限失败")
                }
                error?.invoke()
            }
        })
    }
    private var success: (() -> Unit)? = null
    private var error: (() -> Unit)? = null

    fun success(success: () -> Unit) {
        this.success = success
    }

    fun error(error: () -> Unit) {
        this.error = error
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Timber.d("onDestroy---------")
        reBuilder()
    }
}
