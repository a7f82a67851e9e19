/*
 * Renders a feed card of recommended brands. bindData empties brandContainer and inflates one row
 * for each entry of brandList, filling the icon, the title, an optional broker score, and optional
 * content with a user score. Tapping a row runs onBrandClick, which calls reportBrandClick to send
 * a statistics event from the brand's buried-point wrapper and then routes to the broker brand
 * page. initViews must run first so that the container is found. A model of any other type leaves
 * the card empty.
 */
package com.solvator.componentsocial.provider.blog

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.glide.BannerTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.AppStatisticsWrap
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.FeedRecommendBrandViewModel
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedBuriedPointWrapper
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedRecommendBrandWrapper
import com.solvator.componentsocial.provider.blog.base.FeedBaseProvider
import kotlin.math.roundToInt

class RecommendBrandProvider : FeedBaseProvider()
{
    override val itemViewType: Int get() {
        return 5
    }


    override val layoutId: Int get() {
        return R.layout.social_view_blog_recommend_brand
    }

    /**
     * Holds one inflated row per brand. It is cleared on every bind, so rebinding does not
     * duplicate rows.
     */
    var brandContainer: LinearLayout? = null

    override fun initViews()
    {
        brandContainer = viewHolder?.getView(R.id.ll_recommend_brand)
    }

    override fun bindData()
    {
        val model = currentModel
        val recommendBrand: FeedRecommendBrandViewModel? = model.takeIf {
            it is FeedRecommendBrandViewModel
        } as FeedRecommendBrandViewModel?
        brandContainer?.removeAllViews()
        recommendBrand?.let {
            for (brand in it.brandList) {
                val itemView = LayoutInflater.from(context).inflate(R.layout.social_item_blog_recommend_brand, null)
                GlideApp.with(context).load(brand.icon).apply(RequestOptions().transform(BannerTransformation(ResUtils.getDimensionPixelSize(R.dimen.x12)))).into(itemView.findViewById<ImageView>(R.id.iv_icon))
                val brokerScoreView = itemView.findViewById<TextView>(R.id.tv_broker_score)
                itemView.findViewById<TextView>(R.id.tv_title).text = brand.title
                // The score and its trailing icon appear only for a positive broker score, and the
                // title then gets a start margin from R.dimen.y20. Otherwise the icon is removed
                // and the title's left margin is reset to 0.
                if (brand.brokerScore != null && brand.brokerScore > 0) {
                    brokerScoreView.visibility = View.VISIBLE
                    brokerScoreView.text = brand.brokerScore.toString()
                    brokerScoreView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResUtils.getDrawable(R.mipmap.ic_feed_broker_score), null)
                    brokerScoreView.compoundDrawablePadding = ResUtils.getDimension(R.dimen.x2).toInt()
                    val params = itemView.findViewById<TextView>(R.id.tv_title).layoutParams as ConstraintLayout.LayoutParams
                    params.marginStart = ResUtils.getDimensionPixelSize(R.dimen.y20)
                    itemView.findViewById<TextView>(R.id.tv_title).layoutParams = params
                } else {
                    brokerScoreView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    val params = itemView.findViewById<TextView>(R.id.tv_title).layoutParams as ConstraintLayout.LayoutParams
                    params.leftMargin = 0
                    itemView.findViewById<TextView>(R.id.tv_title).layoutParams = params
                }
                // The content text and the user score are shown or hidden together, based only on
                // whether the content is empty.
                if (TextUtils.isEmpty(brand.content)) {
                    itemView.findViewById<TextView>(R.id.tv_content).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tv_user_score).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_user_score).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_content).text = brand.content
                    if (brand.userScore != null) {
                        // The user score is rounded to a whole number before formatting, so 4.6
                        // becomes "5". A null score leaves the label blank.
                        itemView.findViewById<TextView>(R.id.tv_user_score).text = String.format(
                                ResUtils.getString(R.string.social_broker_brand_exposure_start), brand.userScore?.roundToInt().toString())
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_user_score).text = ""
                    }
                }
                // Each row's listener captures its own brand, so a tap reports and opens only that
                // brand.
                itemView.setOnClickListener { onBrandClick(this, brand, it) }
                brandContainer?.addView(itemView)
            }
        }

    }

    /**
     * Reports the click first, then opens the broker brand page for the brand's BrandUserId with a
     * fixed source label.
     */
    private fun onBrandClick(provider: RecommendBrandProvider, brandModel : FeedRecommendBrandWrapper, view: View?)
    {
        provider.reportBrandClick(brandModel.wrapper)
        ActivityRouterHelper.openBrokerBrandNew(provider.context, brandModel.BrandUserId, "热门页入驻品牌曝光")
    }

    /**
     * Sends one feed event, and only when the buried-point wrapper is present. When the wrapper is
     * missing, reporting is skipped but navigation still happens.
     */
    private fun reportBrandClick(burryModel: FeedBuriedPointWrapper?) {
        // User ids that are not positive are sent as 0, so an id of -1 is reported as 0.
        val userId = if (UserManager.getUserId() > 0) UserManager.getUserId() else 0
        burryModel?.let {
            // Along with the wrapper's feed id, feed type and source id, the event carries two
            // fixed codes, a fixed page path, the device's IPv4 address and the platform name.
            AppStatisticsWrap.reportFeedEvent(
                burryModel.feedId,
                burryModel.feedType,
                1,
                2,
                "index/recommend/broker",
                NetworkUtils.getIPAddress(true),
                "Android", it.sourceId, userId
            )
        }

    }
}
