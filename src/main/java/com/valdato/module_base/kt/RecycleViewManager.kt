/*
 * Sets up a RecyclerView in one call: each helper builds a layout manager with a fixed
 * orientation, then installs it and the adapter on the view. The grid and horizontal-linear
 * helpers always apply the shared resolveConflicts step. The vertical-linear helper applies it
 * only on request, and the staggered helpers never do. Grid and staggered helpers return the
 * manager so callers can adjust it further.
 */
package com.valdato.module_base.kt

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

object RecycleViewManager {

    /**
     * 设置布局 (网格布局）
     */
    val recycleGridLayout: (RecyclerView, RecyclerView.Adapter<*>, Int)->GridLayoutManager = { recycleView, mAdapter, spanCount->
        run {
            // With vertical orientation spanCount is the column count, so spanCount 3 places three
            // items per row.
            val layout = GridLayoutManager(recycleView.context, spanCount)
            layout.orientation = RecyclerView.VERTICAL
            recycleView.layoutManager = layout
            recycleView.adapter = mAdapter
            // Runs after the adapter is attached, so every grid setup ends with nested scrolling
            // off.
            resolveConflicts(recycleView)
            layout
        }
    }


    /**
     * 设置布局 (网格布局 水平）
     */
    val recycleGridHorizontalLayout: (RecyclerView, RecyclerView.Adapter<*>?, Int)->GridLayoutManager = { recycleView, adapter, spanCount->
        run {
            // With horizontal orientation spanCount is the row count, so spanCount 2 fills two
            // rows that scroll sideways.
            val layout = GridLayoutManager(recycleView.context, spanCount)
            layout.orientation = RecyclerView.HORIZONTAL
            recycleView.layoutManager = layout
            recycleView.adapter = adapter
            resolveConflicts(recycleView)
            layout
        }
    }

    /**
     * 设置布局 (水平）
     */
    val recycleLevelLayout: (RecyclerView, RecyclerView.Adapter<*>?)->Unit = { recycleView, adapter ->
        run {
            // LinearLayoutManager defaults to vertical, so the horizontal orientation must be set
            // explicitly.
            val level = LinearLayoutManager(recycleView.context)
            level.orientation = RecyclerView.HORIZONTAL
            recycleView.layoutManager = level
            recycleView.adapter = adapter
            resolveConflicts(recycleView)
        }
    }

    /**
     * 设置布局 (垂直）
     * 默认不处理滑动冲突，true处理
     */
    fun recycleVerticalLayout(recycleView: RecyclerView, mAdapter: RecyclerView.Adapter<*>?, isScrollConflict: Boolean = false): Unit {
        run {
            val level = LinearLayoutManager(recycleView.context)
            level.orientation = RecyclerView.VERTICAL
            recycleView.layoutManager = level
            recycleView.adapter = mAdapter
            // With the default false, nested scrolling stays enabled and fixed size is not set.
            if (isScrollConflict) resolveConflicts(recycleView)
        }
    }

    /**
     * The extension compiles to the same JVM signature as the member above, so it needs a distinct
     * JVM name.
     */
    @JvmName("recycleVerticalLayoutOf")
    fun RecyclerView.recycleVerticalLayout(mAdapter: RecyclerView.Adapter<*>?, isScrollConflict: Boolean = false) =
        recycleVerticalLayout(this, mAdapter, isScrollConflict)

    // 解决滚动冲突
    private val resolveConflicts: (RecyclerView) -> Unit = { view ->
        run {
            // Tells the view that adapter changes do not alter its own size.
            view.setHasFixedSize(true);
            // Nested scrolling is turned off, so the view does not pass its scroll to an enclosing
            // scrolling parent.
            view.isNestedScrollingEnabled = false;
        }
    }

    /**
     * 设置交错网格布局 （布局的意思是 混排的意思）
     */
    val recycleStaggeredGridLevelLayout: (RecyclerView, RecyclerView.Adapter<*>?, Int)->StaggeredGridLayoutManager = { recycleView, adapter, spanCount->
        run {
            // Here spanCount means rows. No conflict handling is applied.
            val layout = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL)
            recycleView.layoutManager = layout
            recycleView.adapter = adapter
            layout
        }
    }

    /**
     * 设置交错网格布局 （布局的意思是 混排的意思）
     */
    val recycleStaggeredGridVerticalLayout: (RecyclerView, RecyclerView.Adapter<*>?, Int)->StaggeredGridLayoutManager = { recycleView, adapter, spanCount->
        run {
            // Here spanCount means columns, with items of uneven height packed into each column.
            val layout = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
            recycleView.layoutManager = layout
            recycleView.adapter = adapter
            layout
        }
    }

}
