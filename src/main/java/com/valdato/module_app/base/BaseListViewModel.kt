/*
 * Adds the one paged request each list ViewModel must implement.
 */
package com.valdato.module_app.base

import java.util.HashMap

/**
 * 列表页面ViewModel基类
 */
abstract class BaseListViewModel: BaseViewModel() {

	abstract fun requestListData(map: HashMap<String, Any>)

}
