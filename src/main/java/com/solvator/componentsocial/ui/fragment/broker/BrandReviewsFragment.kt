/*
 * Shows a broker's reviews as two swipeable pages of RecommendFragment lists. newInstance stores
 * the broker id, initData reads it back to build the pages and adapter, and switchToPage jumps
 * between pages without animation.
 */
package com.solvator.componentsocial.ui.fragment.broker

import androidx.fragment.app.Fragment
import android.os.Bundle

import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialFragmentBrandReviewsBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.mvp.presenter.BrandHomeNewPresenter
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment

//品牌的评论
class BrandReviewsFragment : BrandBaseFragment<BrandHomeNewPresenter,SocialFragmentBrandReviewsBinding>() {
    companion object{
        /**
         * The id is stored under the "userId" key, which initData reads back.
         */
        fun newInstance(userId: Int): BrandReviewsFragment {
            val fragment = BrandReviewsFragment()
            val args = Bundle()
            args.putInt("userId", userId)
            fragment.arguments = args
            return fragment
        }
    }
    private var mFragments = mutableListOf<RecommendFragment>()
    override fun initData() {
        // Missing arguments or a missing key give 0.
        val broker_id = arguments?.getInt("userId",0) ?: 0
        // Clearing first stops a repeated initData call from adding duplicate pages.
        mFragments.clear()
        // The two pages differ only in their second argument: 3 here and 11 below.
        mFragments.add( RecommendFragment.newInstanceForBroker(11,3,broker_id,0,false))
        mFragments.add( RecommendFragment.newInstanceForBroker(11,11,broker_id,0,false))


        // A limit equal to the page count, 2, keeps both pages alive while swiping.
        binding?.viewPager?.offscreenPageLimit = mFragments.size
        binding?.viewPager?.adapter = SimpleFragmentPagerAdapter(
            childFragmentManager,
            mFragments.toMutableList<Fragment>()
        )
        binding?.viewPager?.setCurrentItem(0, false)
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.social_fragment_brand_reviews
    }

    override fun refreshContent() {

    }

    override fun loadData() {
    }

    override fun backToTop() {
    }

    override fun loadContent() {
    }

    /**
     * The rating is used directly as the page index, so 0 shows the first list and 1 the second.
     */
    fun switchToPage(rating: Int) {
        binding?.viewPager?.setCurrentItem(rating,false)
    }

}
