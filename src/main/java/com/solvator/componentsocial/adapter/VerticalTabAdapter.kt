/*
 * Serves one set of pages to a ViewPager, as a PagerAdapter, and to a vertical tab layout, as a
 * TabAdapter. Both the tab count and the page count come from the same titles list. Each page is
 * the supplied object itself, added to and removed from the container as a View.
 */
package com.solvator.componentsocial.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentsocial.R

import q.rorbin.verticaltablayout.adapter.TabAdapter
import q.rorbin.verticaltablayout.widget.ITabView

class VerticalTabAdapter<T>
(// 设置标题
    private val titles: List<String>, // 设置View
    private val views: ArrayList<T>) : PagerAdapter(), TabAdapter {

    private var currentTitles: List<String> = emptyList()

    private var currentViews: ArrayList<T> = ArrayList()

    init {
        currentTitles = titles
        currentViews = views
    }

    /**
     * The count comes from the titles while instantiateItem indexes views, so views needs at least
     * as many entries as titles.
     */
    override fun getCount(): Int {
        return currentTitles.size
    }

    override fun getTitle(position: Int): ITabView.TabTitle {
        return ITabView.TabTitle.Builder()
                .setContent(currentTitles[position])//设置文字
                .setTextSize(ResUtils.getDimension2(R.dimen.x28).toInt())//设置文字大小
                .setTextColor(ResUtils.getColor(R.color.color_FF7241), ResUtils.getColor(R.color.color_333333))//设置文字颜色
                .setTextStyle(1, 0)
                .build()
    }


    /**
     * Tabs use no background resource, no icon and no badge; only the title is styled.
     */
    override fun getBackground(position: Int): Int {
        return 0
    }

    override fun getIcon(position: Int): ITabView.TabIcon? {
        return null
    }

    override fun getBadge(position: Int): ITabView.TabBadge? {
        return null
    }


    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Each entry of views is cast to View, so T must be a View subtype at runtime. The same
     * instance is returned as the page key, which is why isViewFromObject compares by identity.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position] as View)
        return views[position] as View
    }
}
