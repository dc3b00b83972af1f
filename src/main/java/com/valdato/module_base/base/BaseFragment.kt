/*
 * A Fragment base that inflates the subclass's layout id in onCreateView and, once the view
 * exists, calls onSettingUpView and then onSettingUpData, so data setup can rely on the views
 * being ready.
 */
package com.valdato.module_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * 描述：普通 Fragment 基类，子类给出布局，再在视图创建后初始化视图与数据
 */
abstract class BaseFragment : Fragment() {

    private lateinit var rootView: View

    abstract fun getContentViewId(): Int

    abstract fun onSettingUpView()

    abstract fun onSettingUpData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(getContentViewId(), container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onSettingUpView()
        onSettingUpData()
    }

    /**
     * Searches under the root view and throws if the id is not found. It works only after
     * onCreateView has set rootView.
     */
    fun <T : View> findViewById(id: Int): T = rootView.findViewById<T>(id)!!
}
