/*
 * A generic RecyclerView adapter base that holds a mutable list of items and can show one header
 * view at position 0 and one footer view at the last position. getItemCount and getItemViewType
 * work out adapter positions from the list size plus the header and footer. onCreateViewHolder
 * either wraps the header or footer view directly or inflates the layout id the subclass supplies,
 * and onBindViewHolder maps adapter positions back to list indices before calling
 * onBaseBindViewHolder. Each mutating method changes the list and then makes a RecyclerView notify
 * call. The context of the last created content row is kept so that startActivity can use it.
 */
package com.valdato.module_base.kt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList

abstract class BaseAdapter<T, E : RecyclerView.ViewHolder> : RecyclerView.Adapter<E>() {

    /**
     * View-type codes: 0 for the header, 1 for the footer and 2 for a content row. getItemViewType
     * returns them and onCreateViewHolder branches on them.
     */
    private var HAVEHEARDVIEW = 0 //头布局
    private val HAVEFOOTERVIEW = 1//低部局
    private val UNHAVEVIEW = 2//普通布局
    /**
     * Set only when onCreateViewHolder builds a content row; until then both startActivity
     * overloads do nothing.
     */
    private var mContext: Context? = null

    /**
     * 存放数据
     */
    private var mListData: MutableList<T>? = LinkedList()

    //头布局
    private var headView: View? = null

    //低部局
    private var footerView: View? = null

    /**
     * 设置头布局
     */
    fun addHeadView(headView: View): BaseAdapter<T, E> {
        // Only the first header is kept; later calls return the adapter unchanged. No notify call
        // is made here.
        if (this.headView != null) {
            return this
        }
        // A view without layout params is given full width and wrap-content height.
        if (headView.layoutParams == null) {
            headView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        this.headView = headView
        return this
    }

    /**
     * 设置脚布局
     */
    fun addFooterView(footerView: View): BaseAdapter<T, E> {
        // Only the first footer is kept; later calls return the adapter unchanged.
        if (this.footerView != null) {
            return this
        }
        if (footerView.layoutParams == null) {
            footerView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        this.footerView = footerView
        return this
    }

    /**
     * Returns the given params, or full-width wrap-content params when they are null; subclasses
     * can override this to size content rows.
     */
    protected open fun setLayoutParams(l: ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
        var l = l
        try {
            if (l == null) {
                l = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        } catch (e: Exception) {
            Log.e("RecycleView", e.message ?: "")
        }

        return l
    }


    //添加一个集合
    fun addAllList(t: List<T>): BaseAdapter<T, E> {
        // An empty list returns at once, with no notify call.
        if (t.isEmpty())
            return this
        // Insert position is taken before adding, before the footer if one is shown. With a header,
        // 3 items and no footer, itemCount is 4, so 2 new items are announced at positions 4 and 5.
        val itemCount = if (footerView != null) itemCount - 1 else itemCount
        if (mListData != null)
            mListData!!.addAll(t)
        notifyItemRangeInserted(itemCount, t.size)
        return this
    }

    //添加一个集合
    fun addList(t: List<T>): BaseAdapter<T, E> {
        // Replaces the contents: clear() first sends a full refresh, so the insert position is
        // taken from the emptied list. With only a header it is 1, and the new items are announced
        // from position 1.
        clear()
        val itemCount = if (footerView != null) itemCount - 1 else itemCount
        if (!t.isEmpty()) {
            if (mListData != null) {
                mListData!!.addAll(t)
            }
        }
        notifyItemRangeInserted(itemCount, t.size)
        return this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): E {
        //创建头和脚布局
        return if (HAVEHEARDVIEW == viewType) {
            // Both view types are only returned by getItemViewType while the matching view is set.
            myHeardViewHolder(headView!!) as E
        } else if (HAVEFOOTERVIEW == viewType) {
            myFooterViewHolder(footerView!!) as E
        } else {
            mContext = parent.context
            // The row is inflated with no parent, so the next line fills in layout params when the
            // inflated view has none.
            val contentView = LayoutInflater.from(mContext).inflate(initContentView(viewType), null)
            contentView.layoutParams = setLayoutParams(contentView.layoutParams)
            // Lets a subclass adjust each new content view with the parent in hand before it is
            // wrapped.
            galleryView(parent, contentView)
            MyViewHolder(contentView) as E
        }
    }

    /**
     * Does nothing by default.
     */
    protected open fun galleryView(parent: ViewGroup, view: View) {

    }

    /**
     * Returns the layout resource id to inflate for the given content view type.
     */
    protected abstract fun initContentView(viewType: Int): Int

    class myHeardViewHolder(headView: View) : RecyclerView.ViewHolder(headView)

    class myFooterViewHolder(footerView: View) : RecyclerView.ViewHolder(footerView)

    /**
     * Converts an adapter position to a list index: the header takes one slot in front, while the
     * footer comes after the items and shifts nothing. With both shown, adapter position 3 maps to
     * list index 2.
     */
    private fun getPosition(position: Int): Int {
        var pos = position
        //有头部与脚布局
        if (headView != null && footerView != null) {
            pos = position - 1
        } else if (headView != null) {
            pos = position - 1
        } else if (footerView != null) {
            pos = position
        }
        return pos
    }

    /**
     * The holder of the content row bound most recently.
     */
    var viewHolder: E? = null
        private set

    override fun onBindViewHolder(holder: E, position: Int) {
        //绑定头部和布局
        if (holder is myHeardViewHolder) {
            if (headView != null) {
                // A new listener is set on every bind, and it reports the adapter position passed
                // to that bind.
                headView!!.setOnClickListener {
                    if (null != mOnHeardViewClickListener) {
                        mOnHeardViewClickListener?.onHeardClick(
                            position
                        )
                    }
                }
            }
        } else if (holder is myFooterViewHolder) {
            if (footerView != null) {
                footerView!!.setOnClickListener {
                    if (null != mOnFooterViewClickListener) {
                        mOnFooterViewClickListener?.onHeardClick(
                            position
                        )
                    }
                }
            }
        } else {
            val t = if (null != mListData) mListData!![getPosition(position)] else null
            viewHolder = holder
            if (t != null){
                onBaseBindViewHolder(getPosition(position), t, viewHolder!!)
            }

        }
    }

    //绑定普通布局
    protected abstract fun onBaseBindViewHolder(position: Int, bean: T, viewHolder: E)

    class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    override fun getItemCount(): Int {
        // List size plus one slot for each view shown: 3 items with both a header and a footer
        // give 5.
        return if (headView != null && footerView != null) (mListData?.size ?: 0) + 2 else if (headView != null || footerView != null) (mListData?.size ?: 0) + 1 else mListData?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The header is checked first. With both views and an empty list the count is 2, so
            // position 0 is the header and position 1 is the footer.
            position == 0 && headView != null -> HAVEHEARDVIEW
            position == itemCount - 1 && footerView != null -> HAVEFOOTERVIEW
            else -> UNHAVEVIEW

        }
    }

    //跳转页面
    fun startActivity(cla: Class<*>) {
        if (null != mContext) mContext!!.startActivity(
            Intent(
                mContext,
                cla
            )
        )
    }

    //跳转页面
    fun startActivity(cla: Class<*>, bundle: Bundle) {
        if (null != mContext) mContext!!.startActivity(
            Intent(
                mContext,
                cla
            ).putExtras(bundle)
        )
    }

    /**
     * Returns the backing list itself when it exists, so changes made through this adapter show up
     * in it.
     */
    val list: List<T>
        get() = mListData ?: ArrayList()

    fun getLastT(): T? {
        // The last item, or null when the list is empty or absent.
        return if (null != mListData && mListData!!.size != 0) mListData!![mListData!!.size - 1] else null
    }

    //清空list
    fun clear() {
        if (mListData != null)
            mListData!!.clear()
        notifyDataSetChanged()
    }

    fun remove(position: Int) {
        // The position is a list index; indices past the end change nothing, but a full refresh is
        // still sent.
        if (position <= (if (null != mListData) mListData!!.size else 1) - 1) {
            if (mListData != null) mListData!!.removeAt(position)
        }
        notifyDataSetChanged()
    }

    fun remove(t: T) {

        if (if (null != mListData) mListData!!.contains(t) else null!!)
            mListData!!.remove(t)
        notifyDataSetChanged()
    }

    //获取长度
    fun size(): Int {
        return if (null != mListData) mListData!!.size else 0
    }

    /**
     * Removes t when it is present and returns how many items remain.
     */
    fun notEmptySize(t: T): Int {
        if (contains(t)) {
            if (null != mListData) mListData!!.remove(t)
        }
        return if (null != mListData) mListData!!.size else 0
    }

    fun addT(t: T): BaseAdapter<*, *> {
        // The new item is announced at the position right after the last row, before the footer.
        val itemCount = if (footerView != null) itemCount - 1 else itemCount
        if (null != mListData) mListData!!.add(t)
        notifyItemRangeInserted(itemCount, 1)
        return this
    }

    fun contains(t: T): Boolean {
        return if (null != mListData) mListData!!.contains(t) else false
    }

    /**
     * Replaces the item at a list index, then refreshes its row at the matching adapter position.
     */
    operator fun set(position: Int, value: T) {
        if (null != mListData) mListData!![position] = value
        notifyPositionItemChanged(position)
    }

    /********************************添加点击事件  */
    var mOnFooterViewClickListener: OnFooterViewClickListener? = null
    var mOnHeardViewClickListener: OnHeardViewClickListener? = null
    var onItemClickListener: OnClickListener? = null

    interface OnHeardViewClickListener {
        fun onHeardClick(position: Int)
    }

    interface OnFooterViewClickListener {
        fun onHeardClick(position: Int)
    }

    /**
     * Every overload has an empty body, so a listener overrides only the forms it needs.
     */
    abstract class OnClickListener {
        open fun onClick(position: Int, s: String?, s1: String?, type: String?) {}
        open fun onClick(position: Int) {

        }

        open fun onClick(position: Int, s: String) {

        }

        open fun onClick(position: Int, s: String?, s1: String?) {

        }

        open fun onClick(position: Int, t: Int) {}
    }

    /**
     * Sends a full refresh, because every content row moves up by one.
     */
    fun removeHeardView() {
        headView = null
        notifyDataSetChanged()
    }

    fun removeFooterView() {
        footerView = null
        notifyDataSetChanged()
    }

    val isShowFooterView: Boolean
        get() = footerView != null

    val isShowHeardView: Boolean
        get() = headView != null


    /**
     * Reads by list index; an index out of range makes the list throw.
     */
    fun getListT(position: Int):T{
        return list[position]
    }

    fun notifyPositionItemChanged(position: Int) {
        // Adds 1 when a header is shown, so list index 0 becomes adapter position 1.
        notifyItemChanged(if (headView != null) position + 1 else position)
    }
    //数组转化成字符串
    val getListToString: (List<String>?, String) -> String = { list, s ->
        var result = ""
        if (list != null) {
            // Joins the strings with the separator after each one, then drops the last separator.
            // For ["a","b"] and "," this gives "a,b".
            var index = 0
            val len = list.size
            while (index < len) {
                result += (list[index] + s)
                index++
            }
        }
        if (result.isNotEmpty()) {
            // Leaves an empty result unchanged, so an empty or null list gives "".
            result = result.substring(0, result.length - s.length)
        }
        result
    }

}
