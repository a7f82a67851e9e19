/*
 * Renders a feed row that lists brands, with one inflated item_id_brand view for each entry of the
 * model's brandList, showing avatar, certification badge, broker score, name and an optional user
 * score. initViews caches the container, the title bar and the more link from the view holder.
 * bindData rebuilds the container's children on each bind. Tapping a brand row goes through
 * onBrandClick, which first reports a click statistic from the brand's tracking wrapper and then
 * opens the broker brand page.
 */
package com.solvator.componentsocial.provider.blog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.NetworkUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.view.loadCircleAvatar
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.AppStatisticsWrap
import com.solvator.basiclib.widget.imageview.AvatarViewPlus
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.FeedIdBrandViewModel
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedBuriedPointWrapper
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedRecommendBrandWrapper
import com.solvator.componentsocial.provider.blog.base.FeedBaseProvider

/**
 * 品牌Provider
 */
class IdBrandProvider : FeedBaseProvider() {

    private var brandLayout: LinearLayoutCompat? = null
    private var titleLayout: ConstraintLayout? = null
    private var moreText: AppCompatTextView? = null

    override val itemViewType: Int get() {
        return 900005
    }


    override val layoutId: Int get() {
        return R.layout.social_view_blog_id_brand
    }

    @SuppressLint("CutPasteId")
    override fun bindData() {
        val model = currentModel as? FeedIdBrandViewModel
        // The holder's views are reused across binds, so old brand rows are removed first; without
        // this, rows would pile up on every rebind.
        brandLayout?.removeAllViews()
        model?.also {
            val iterator = it.brandList.iterator()
            while (iterator.hasNext()) {
                val brandInfo = iterator.next()
                val view = LayoutInflater.from(context).inflate(R.layout.item_id_brand, null)
                var ivAvator = view.findViewById<AvatarViewPlus>(R.id.iv_avatar)
                ivAvator?.also {
                    // The avatar loads with this provider passed in and
                    // R.mipmap.followme_v2_my_head_h as its fallback image.
                    it.loadCircleAvatar(brandInfo.icon, this@IdBrandProvider,
                            false, false, -1, -1, R.mipmap.followme_v2_my_head_h)
                }

                view.setOnClickListener { v ->
                    brandInfo.let {
                        // Here this is still the provider, because also and let pass it rather
                        // than rebinding this, so the companion function receives this provider.
                        onBrandClick(this, it, v)
                    }
                }
                var certificationView = view.findViewById<View>(R.id.iv_certification)
                // The badge shows only when AuthStatus equals 20; any other value hides it.
                certificationView.setVisibleOrGone(brandInfo.AuthStatus == 20)

                var brokerScoreText = view.findViewById<AppCompatTextView>(R.id.tv_broker_score)
                brokerScoreText.text = "${brandInfo.brokerScore}"
                // 经纪人名称
                val brokerName = view.findViewById<AppCompatTextView>(R.id.tv_broker_name)
                brokerName.text = brandInfo.title
                //用户评分
                val scoreView = view.findViewById<AppCompatTextView>(R.id.tv_user_score)
                scoreView.text = brandInfo.Volume
                // 	是否显示用户评分
                scoreView.setVisibleOrGone(brandInfo.isShowVolume)

                brandLayout?.addView(view)
            }

            moreText?.let {
                it.setVisibleOrGone(model.isShowMore)
            }

            titleLayout?.let {
                // The title bar's visibility follows the model's isShowVolume flag.
                it.setVisibleOrGone(model.isShowVolume)
            }
        }
    }

    override fun initViews() {
        brandLayout = viewHolder?.getView(R.id.ll_broker)
        moreText = viewHolder?.getView(R.id.tv_brand_more)
        titleLayout = viewHolder?.getView(R.id.const_title)
    }

    companion object {
        fun onBrandClick(provider: IdBrandProvider, item: FeedRecommendBrandWrapper, view: View) {
            provider.reportBrandClick(item.wrapper)
            // The brand page opens with the brand's BrandUserId and a fixed source label, only
            // after reportBrandClick returns.
            ActivityRouterHelper.openBrokerBrandNew(provider.context, item.BrandUserId, "热门页入驻品牌曝光")
        }
    }

    private fun reportBrandClick(burryModel: FeedBuriedPointWrapper?) {
        // A non-positive user id is reported as 0. Nothing is sent when the wrapper is null, and
        // the IP passed is the device's IPv4 address.
        var userId = if (UserManager.getUserId() > 0) UserManager.getUserId() else 0
        if (burryModel != null) {
            AppStatisticsWrap.reportFeedClick(
                    burryModel.feedId,
                    burryModel.feedType,
                    1,
                    2,
                    "index/recommend/broker",
                    NetworkUtils.getIPAddress(true),
                    "Android",
                    burryModel.sourceId,
                    userId
            )
        }
    }
}
