/*
 * Throttles clicks across an Activity. It walks the whole view tree, reads each view's existing
 * click listener through reflection on View's ListenerInfo, and replaces it with a wrapper. The
 * wrapper drops clicks that come within 500 ms of the last accepted one. Only listeners present
 * when hookAllViews runs are wrapped, so it must be called after the views and their listeners are
 * set up. Reflection errors are caught per view, so one failing view does not stop the others.
 */
package com.valdato.module_base.util

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Calendar
import timber.log.Timber

/**
 * Description: 拦截按钮快速点击
 */
class HookClickUtil private constructor() {
    companion object {
        const val TAG = "HookClickUtil"

        private var mHookViewClick: HookClickUtil? = null

        /**
         * The instance is created on first access, under a lock on the class.
         */
        val instance: HookClickUtil
            get() {
                if (mHookViewClick == null) {
                    synchronized(HookClickUtil::class.java) {
                        if (mHookViewClick == null) {
                            mHookViewClick = HookClickUtil()
                        }
                    }
                }
                return mHookViewClick!!
            }
    }

    private fun getAllChildView(activity: Activity): List<View> {
        val decorView = activity.window.decorView
        return getAllChildView(decorView)
    }

    /**
     * The walk is depth-first and pre-order: each child is added before its own descendants. The
     * root view itself is never included.
     */
    private fun getAllChildView(view: View): List<View> {
        val allChildViews = ArrayList<View>()
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                allChildViews.add(child)
                allChildViews.addAll(getAllChildView(child))
            }
        }
        return allChildViews
    }

    private fun hookOnClick(view: View) {
        try {
            // 获取View.class对象
            val viewClass: Class<*> = Class.forName("android.view.View")
            //获取getListenerInfo方法对象
            val getListenerInfo: Method = viewClass.getDeclaredMethod("getListenerInfo")
            //设置暴力反射
            getListenerInfo.isAccessible = true
            //获取ListenerInfo实例
            val listenerInfo: Any? = getListenerInfo.invoke(view)
            //拿到mOnClickListener实例对象
            val listenerInfoClass: Class<*> = Class.forName("android.view.View\$ListenerInfo")

            val mOnClickListener: Field = listenerInfoClass.getDeclaredField("mOnClickListener")
            //设置暴力反射
            mOnClickListener.isAccessible = true
            //从listenerInfo实例中获取mOnClickListener 的值，也就是当前的mOnClickListener 对象
            val onClickListener: View.OnClickListener =
                mOnClickListener.get(listenerInfo) as View.OnClickListener? ?: return
            // 设置新的OnClickListener
            val clickListener = HookClickListener(onClickListener)
            // The wrapper is written back into the same ListenerInfo, so the view's clicks now go
            // through HookClickListener. Views with no click listener returned early above.
            mOnClickListener.set(listenerInfo, clickListener)
        } catch (e: Exception) {
            // Any reflection failure lands here and leaves that view's original listener in place.
            Log.e("TAG", e.message ?: "")
        }


    }

    fun hookAllViews(activity: Activity) {
        getAllChildView(activity).forEach {
            hookOnClick(it)
        }
    }

    /**
     * hook 后的Click
     *
     */
    class HookClickListener(onHookClickListener: View.OnClickListener) :
        View.OnClickListener {
        /**
         * Each wrapper keeps its own lastClickTime, so the 500 ms window applies per view.
         */
        private val onHookClickListener: View.OnClickListener? = onHookClickListener
        private var lastClickTime: Long = 0
        private val delayTime = 500
        override fun onClick(v: View?) {
            try {
                val currentTimeMillis = Calendar.getInstance().timeInMillis
                // Example: clicks at 1000 and 1400 ms give 400, which is not greater than 500, so
                // the second is dropped and lastClickTime stays 1000. A click at 1501 passes.
                // Dropped clicks never extend the window.
                if (currentTimeMillis - lastClickTime > delayTime) {
                    lastClickTime = currentTimeMillis
                    onHookClickListener?.onClick(v)
                } else {
                    Timber.tag("HookClickUtil").e("click quick")
                }
            } catch (e: Exception) {
                // Exceptions thrown by the wrapped listener are caught and logged here, not
                // rethrown.
                Timber.tag("exception").e("点击出错 " + e.message)
            }
        }
    }
}
