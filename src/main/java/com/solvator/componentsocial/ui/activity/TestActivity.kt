/*
 * Shows a looping banner of top blogs supplied by FeedHomePresenter. initData sizes and configures
 * the banner first and only then asks the presenter to load. Results arrive in getBannerTopBlog,
 * which refills the list that the adapter shares. Tapping a slide opens that blog's detail page.
 * The ad and tab callbacks have empty bodies.
 */
package com.solvator.componentsocial.ui.activity

import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.feed.RecommendTabBean
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.FeedBannerAdapter
import com.solvator.componentsocial.databinding.SocialActivityTestBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.model.viewModel.TopBlogViewModel
import com.solvator.componentsocial.mvp.presenter.FeedHomePresenter
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

class TestActivity : MActivity<FeedHomePresenter, SocialActivityTestBinding>(), FeedHomePresenter.View {

    private var topBanner: Banner<TopBlogViewModel, FeedBannerAdapter>? = null
    private var adapter: FeedBannerAdapter? = null

    /**
     * The adapter is built on this same list, so it is refilled in place rather than replaced.
     */
    private val topBlogs = mutableListOf<TopBlogViewModel>()

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getBannerTopBlog(items: List<TopBlogViewModel>) {
        // Clear then addAll swaps all the contents; an empty items list leaves the banner with no
        // slides.
        topBlogs.clear()
        topBlogs.addAll(items)
        adapter?.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int = R.layout.social_activity_test

    override fun initData() {
        // The banner and adapter are set up before the load starts, so the adapter already exists
        // when getBannerTopBlog is called.
        initBanner()
        presenter.loadBannerTopBlog()
    }

    private fun initBanner() {
        // If the view is not a banner of this type, as? yields null and the sizing steps below are
        // skipped by the safe calls.
        @Suppress("UNCHECKED_CAST")
        topBanner = binding?.homeBanner as? Banner<TopBlogViewModel, FeedBannerAdapter>
        var params = topBanner?.layoutParams
        // Width is ScreenUtils.getScreenWidth() minus twice the x30 dimension. Height keeps a 690:388 ratio
        // using integer division, e.g. width 1020 gives 1020 * 388 / 690 = 573.
        val width = ScreenUtils.getScreenWidth() - (ResUtils.getDimension2(R.dimen.x30) * 2).toInt()
        params?.width = width
        params?.height = width * 388 / 690
        topBanner?.layoutParams = params

        adapter = FeedBannerAdapter(topBlogs)
        // Slides advance on their own every 3000 ms and scroll in 200 ms, with a rectangle
        // indicator and horizontal paging.
        binding?.homeBanner?.setAdapter(adapter)
            ?.isAutoLoop(true)
            ?.setLoopTime(3000)
            ?.setScrollTime(200)
            ?.setIntercept(true)
            ?.setIndicator(RectangleIndicator(context))
            ?.setOrientation(Banner.HORIZONTAL)
            ?.setOnBannerListener { data, _ ->
                data?.let {
                    // Each item is a TopBlogViewModel, and its blogId picks the detail page; the
                    // other BlogDetailModel arguments are fixed values.
                    val topBlog = it as TopBlogViewModel
                    ActivityRouterHelper.toBlogDetail(
                        context,
                        BlogDetailModel(topBlog.blogId, 0, "index/recommend/top", false, "", false, false, null),
                        0
                    )
                }
            }
    }

    /**
     * Has an empty body, so ad results are ignored on this screen.
     */
    override fun getAdSuccess(imageUrl: String, url: String, imageWidth: Int, imageHeight: Int) {
    }

    /**
     * Has an empty body, so tab results are ignored on this screen.
     */
    override fun getTabSuccess(items: List<RecommendTabBean>) {
    }

}
