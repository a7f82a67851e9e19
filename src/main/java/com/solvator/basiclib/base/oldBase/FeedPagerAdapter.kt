/*
 * Keeps its own copies of a fragment list and an optional title list for a ViewPager, and
 * updateData swaps both lists and then notifies the pager. After a notify, getItemPosition reports
 * each existing page's new index, or POSITION_NONE so the pager discards that page and asks
 * getItem again.
 */
package com.solvator.basiclib.base.oldBase

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * 用于viewpager和fragment集合数据的适配，
 * fragment添加，更新.
 * 如果titleList 有数据，则会显示标题;
 */
class FeedPagerAdapter constructor(
    fm: FragmentManager,
    list: MutableList<Fragment>?,
    titleList: MutableList<String>?
) : FragmentStatePagerAdapter(
    fm
) {
    private var fragments = mutableListOf<Fragment>()
    private var titles = mutableListOf<String>()
    private var fragmentManager: FragmentManager? = null

    init {
        fragmentManager = fm
        // 标题只在fragment列表不为空时才添加
        if (list?.isNotEmpty() == true) {
            fragments.addAll(list)

            if (titleList?.isNotEmpty() == true) {
                titles.addAll(titleList)
            }
        }
    }

    /** 更新fragment数据 */
    fun updateData(fragments: MutableList<Fragment>?, data: MutableList<String>?) {
        this.fragments.clear()
        // A null list leaves the adapter empty, so getCount returns 0.
        this.fragments.addAll(fragments ?: mutableListOf())

        titles.clear()
        titles.addAll(data ?: mutableListOf())

        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemPosition(obj: Any): Int {
        val fragment = obj as Fragment
        // A fragment that was dropped by updateData, or is not attached, falls through to
        // POSITION_NONE and is rebuilt or removed. For example, with [A, B] replaced by [B], B
        // reports 0 and A is removed.
        if (fragment.isAdded && fragments.contains(fragment)) {
            return fragments.indexOf(fragment)
        }

        return POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles are looked up by page index only when some exist. With no titles, the base
        // PagerAdapter answers, and it returns null.
        if (titles.size > 0) {
            return titles[position]
        }

        return super.getPageTitle(position)
    }
}
