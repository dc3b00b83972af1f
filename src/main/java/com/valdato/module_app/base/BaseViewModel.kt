/*
 * Shared ViewModel parent with a page size of 20 and a helper returning an API service through
 * CompassNetWorkApi.
 */
package com.valdato.module_app.base

import androidx.lifecycle.ViewModel
import com.valdato.module_app.net.CompassNetWorkApi

/**
 * ViewModel基类
 */
open class BaseViewModel: ViewModel() {

	val pageSize = 20

	/**
	 * 获取指定的“Api接口”服务
	 */
	protected fun <T> initializeService(clazz: Class<T>): T {
		return CompassNetWorkApi.getService(clazz)
	}

}
