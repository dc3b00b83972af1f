/*
 * A Fragment base that calls onFragmentFirstVisible at most once per instance, the first time it
 * is resumed while its user visible hint is set and it is not hidden. Both onResume and
 * setUserVisibleHint run the check, so the order in which the hint and the resume arrive does not
 * matter.
 */
package com.valdato.module_base.base

import androidx.fragment.app.Fragment

/**
 * 描述：懒加载 Fragment，第一次对用户可见时回调 onFragmentFirstVisible
 */
abstract class LazyLoadBaseFragment : Fragment() {

    private var isFirstVisible = true

    override fun onResume() {
        super.onResume()
        dispatchFirstVisible()
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isResumed) dispatchFirstVisible()
    }

    private fun dispatchFirstVisible() {
        @Suppress("DEPRECATION")
        if (isFirstVisible && userVisibleHint && !isHidden) {
            isFirstVisible = false
            onFragmentFirstVisible()
        }
    }

    open fun onFragmentFirstVisible() {}
}
