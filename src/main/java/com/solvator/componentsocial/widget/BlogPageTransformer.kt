/*
 * Crossfades pager pages in place instead of sliding them. Each page's translationX cancels the
 * pager's own offset, and its alpha falls with distance from the centre. currentPosition, context
 * and fragments are set through setup and setPosition, but transformPage works only from the view
 * and its position.
 */
package com.solvator.componentsocial.widget

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

/**
 * @desc Page切换动画
 */
class BlogPageTransformer : ViewPager.PageTransformer {

    companion object {
        /**
         * 最小的透明度
         */
        private val minAlpha = 0.0f
    }

    //当前页坐标
    var currentPosition: Int = 0
    var context: Context? = null
    var fragments: ArrayList<Fragment>? = null

    fun setPosition(nowPostion: Int) {
        currentPosition = nowPostion
    }

    fun setup(context: Context, nowPostion: Int, fragments: ArrayList<Fragment>) {
        currentPosition = nowPostion
        this.context = context
        this.fragments = fragments
    }

    /**
     * position为0表示当前页，[-1,0)为左侧页，(0,1]为右侧页，
     * 超出[-1,1]的页面已滑到不可见区域。
     *
     * @param view     Page
     * @param position 页面位置
     */
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        when {
            // Pages wholly outside [-1,1] are kept fully transparent at minAlpha.
            position < -1 -> {
                // [-Infinity,-1)
                // 是LEFT类型的Fragment,视图已经滑到不可见区域
                view.alpha = minAlpha
            }
            position <= 1 -> {
                // [-1,1]
                if (position < 0) {
                    // This cancels the pager's horizontal offset so the page stays over the
                    // viewport. For example, with a width of 1080 and a position of -0.5,
                    // translationX becomes 540.
                    view.translationX = -pageWidth * position
                } else {
                    view.translationX = pageWidth.toFloat()
                    view.translationX = -pageWidth * position
                }

                // Opacity falls linearly to zero at either edge. For example, a position of 0.25
                // gives 0.75, and ±1 gives 0.
                view.alpha = Math.max(minAlpha, 1 - Math.abs(position))

            }
            else -> {
                // (1,+Infinity]
                // This page is way off-screen to the right.
                // 是RIGHT类型的Fragment,视图已经滑到不可见区域
                view.alpha = minAlpha
            }
        }
    }


}
