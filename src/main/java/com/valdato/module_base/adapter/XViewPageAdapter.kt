/*
 * Feeds a ViewPager from a fixed list of fragments, with optional tab titles read by position from
 * a parallel list.
 */
package com.valdato.module_base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class XViewPageAdapter : FragmentPagerAdapter {

    private val fm: FragmentManager?
    private val fgList: List<Fragment>?
    private var titleList: List<String>? = null

    constructor(fm: FragmentManager, list: List<Fragment>?) : super(fm) {
        this.fm = fm
        this.fgList = list
    }

    constructor(fm: FragmentManager, list: List<Fragment>?, titles: List<String>) : super(fm) {
        this.fm = fm
        this.fgList = list
        this.titleList = titles
    }


    /**
     * A null fragment list gives zero pages.
     */
    override fun getCount(): Int = fgList?.size ?: 0

    /**
     * The blank Fragment fallback is reached only when the list itself is null; an index out of
     * range on a non-null list throws instead.
     */
    override fun getItem(position: Int): Fragment = fgList?.get(position) ?: Fragment()

    /**
     * Titles are looked up by page position, so a non-empty title list needs an entry for every
     * page; a null or empty list falls back to the superclass title.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return if (titleList == null || titleList!!.isEmpty()) {
            super.getPageTitle(position)
        } else titleList!![position]
    }
}
