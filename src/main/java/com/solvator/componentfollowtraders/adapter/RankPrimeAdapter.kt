/*
 * Binds rows of a ranked trader list that supports load-more, picking one of five layouts by
 * item.type: 0 is a selectable trader row with a checkbox, 1 and 2 are trader cards with price,
 * follow state and profit figures, 3 is a lapsed trader card, and 4 is an ad banner. convert
 * dispatches on the type. bindTraderHeader fills the avatar, name, account, tags, broker and score
 * shared by types 0–2, while bindRevenueStat and subscribersText build the styled text. For type
 * 2, item.orderby is compared with SignalFilterTools.getSortOfType values to choose which figure
 * and title fill the revenue and flow3 slots. Checkbox toggles write into item.isSelect and then
 * notify onCheckedChangeListener.
 */
package com.solvator.componentfollowtraders.adapter

import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.glide.BannerTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.helper.TraderTagHelper
import com.solvator.basiclib.utils.okhttp.OkHttpUtils
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.popupwindow.signalpop.SignalFilterTools
import com.solvator.componentfollowtraders.R
import com.solvator.quickadapter.MultiAdapterWrap

/**
 * 交易员适配器
 */
class RankPrimeAdapter(data: List<RankPrimeResponse.ListBean>) :
    MultiAdapterWrap<RankPrimeResponse.ListBean, BaseViewHolder>(data),
    LoadMoreModule {

    /**
     * Called after a type-0 row's checkbox is toggled, receiving the item whose isSelect has
     * already been updated. When it is null, toggles still update the item but nobody is told.
     */
    var onCheckedChangeListener: OnCheckedChangeListener? = null

    /**
     * Maps each item.type to its layout. Types 1 and 2 share one layout and differ only in the
     * orderby-driven overrides applied to type 2 in convert.
     */
    init {
        addItemType(0, R.layout.item_add_signal)
        addItemType(1, R.layout.item_filter_fragment)
        addItemType(2, R.layout.item_filter_fragment)
        addItemType(3, R.layout.item_filter_fragment_lapse)
        addItemType(4, R.layout.item_signal_ad)
    }

    /**
     * Row views are recycled, so each branch sets or clears the fields it uses instead of relying
     * on layout defaults. An item.type outside 0–4 falls into the empty else and binds nothing.
     */
    override fun convert(helper: BaseViewHolder, item: RankPrimeResponse.ListBean) {
        when (item.type) {
            0//【加号】
            -> {
                // Fills the shared header, including the score badge and grade name, which type 3
                // does not show.
                bindTraderHeader(helper, item)
                // The country tag is set only when a flag image is present. Otherwise its text is
                // cleared, and a flag still loading for the row's previous trader is dropped.
                if (item.countryFlag != null && !TextUtils.isEmpty(item.countryFlag.img)){
                    helper.getViewOrNull<AppCompatTextView>(R.id.tv_country)?.let {
                        TraderTagHelper.setTags(context, listOf(item.countryFlag.img), it, normalHeight = ResUtils.getDimensionPixelOffset2(com.solvator.basiclib.R.dimen.y28))
                    }
                } else {
                    helper.getViewOrNull<AppCompatTextView>(R.id.tv_country)?.let {
                        it.tag = null
                        it.text = ""
                    }
                }
                // The subscriber count is passed through as text and shown after the subscription
                // label.
                helper.setText(
                    R.id.tv_subscribe_num,
                    subscribersText(item.subscribers)
                )
                // The old listener is removed before isChecked is restored. Otherwise, setting the
                // state of a recycled box would fire the previous row's listener, changing that
                // item's isSelect and sending a notification nobody asked for.
                val skill_check = helper.getView<CheckBox>(R.id.cb_check)
                skill_check.setOnCheckedChangeListener(null)
                skill_check.isChecked = item.isSelect
                // The new listener captures this row's item, so a user toggle updates exactly the
                // bound item before the external listener sees it.
                skill_check.setOnCheckedChangeListener { buttonView, isChecked ->
                    item.isSelect = isChecked
                    onCheckedChangeListener?.onCheckedChanged(item)
                }
            }

            1, 2 -> {
                bindTraderHeader(helper, item)
                // Same country-tag rule as type 0: set it when a flag image exists, otherwise
                // clear the text and tag left by a recycled row.
                if (item.countryFlag != null && !TextUtils.isEmpty(item.countryFlag.img)){
                    helper.getViewOrNull<AppCompatTextView>(R.id.tv_country)?.let {
                        TraderTagHelper.setTags(context, listOf(item.countryFlag.img), it, normalHeight = ResUtils.getDimensionPixelOffset2(com.solvator.basiclib.R.dimen.y28))
                    }
                } else {
                    helper.getViewOrNull<AppCompatTextView>(R.id.tv_country)?.let {
                        it.tag = null
                        it.text = ""
                    }
                }
                val tv_subscribe_price = helper.getView<TextView>(R.id.tv_subscribe_price)
                // A positive price shows the number with the price icon, for example price 5 gives
                // "5" plus the icon. Zero or a negative price shows the free label and removes the
                // icon, so a recycled row does not keep it.
                if (item.price > 0) {
                    tv_subscribe_price.text = item.price.toString()
                    tv_subscribe_price.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ResUtils.getDrawable2(R.mipmap.ic_price_set_f),
                        null
                    )

                } else {
                    tv_subscribe_price.text = ResUtils.getString2(R.string.followtraders_free)
                    tv_subscribe_price.setCompoundDrawablesWithIntrinsicBounds(null,null, null, null)

                }

                val iv_follow_account = helper.getView<ImageView>(R.id.iv_follow_account)
                // The followed icon shows when any group has isIsFollowing set. Null groups, an
                // empty list or no following group all give the unfollowed icon.
                val isFollowId = item.groups?.find {
                    it.isIsFollowing
                }
                if (isFollowId == null) {
                    iv_follow_account.setImageDrawable(ResUtils.getDrawable2(R.mipmap.ic_unfollow_account))
                } else {
                    iv_follow_account.setImageDrawable(ResUtils.getDrawable2(R.mipmap.ic_follow_account))
                }
                // The following lines set defaults: total subscriber profits in the revenue slot
                // and subscriberProfitsMoney in flow3. The type-2 checks below may overwrite them.
                helper.setText(
                    R.id.tv_subscribe_num,
                    subscribersText(item.subscribers)
                )
                val iff_tv_title = helper.getView<TextView>(R.id.iff_tv_title)
                val tv_subscriber_title = helper.getView<TextView>(R.id.tv_subscriber_title)
                val tv_subscriber_revenue = helper.getView<TextView>(R.id.tv_subscriber_revenue)
                tv_subscriber_title.text = ResUtils.getString2(R.string.followtraders_gssy_total)
                tv_subscriber_revenue.text = SpanUtils().append(item.subscriberProfits).setBold().create()
                helper.setText(
                    R.id.tv_flow3,
                    SpanUtils().append(item.subscriberProfitsMoney).setBold().create()
                )
                // First type-2 pass, which only decides flow3 and its title. Sort types 4–7 show
                // equity under the net-value title. Any other orderby shows subscriberProfitsMoney
                // under the subscribe-total title.
                if (item.type == 2) {
                    val sortOfType = item.orderby
                    if (sortOfType == SignalFilterTools.getSortOfType(4)
                        || sortOfType == SignalFilterTools.getSortOfType(5)
                        || sortOfType == SignalFilterTools.getSortOfType(6)
                        || sortOfType == SignalFilterTools.getSortOfType(7)
                    ) {
                        helper.setText(
                            R.id.tv_flow3,
                            SpanUtils().append(item.equity).setBold().create()
                        )
                        iff_tv_title.text = ResUtils.getString2(R.string.jingzhi)
                    } else {
                        helper.setText(
                            R.id.tv_flow3,
                            SpanUtils().append(item.subscriberProfitsMoney).setBold().create()
                        )
                        iff_tv_title.text =
                            ResUtils.getString2(R.string.followtrader_subscribe_total2)
                    }
                }

                // Total profits, the all-profit label and max drawdown apply to both types 1 and
                // 2. The drawdown label and value are joined with two spaces and drawn in grey.
                helper.getView<TextView>(R.id.tv_flow1).text = SpanUtils().append(item.totalProfits).setBold().create()
                helper.getView<TextView>(R.id.tv_syl).text = ResUtils.getString2(R.string.followtraders_all_profit)
                helper.getView<TextView>(R.id.tv_maxdd_title).text = SpanUtils().append(ResUtils.getString2(R.string.zdhc)).append("  ").append(item.maxdd).setBold()
                        .setForegroundColor(ResUtils.getColor(R.color.color_666666)).create()
                // Restores the plain subscriber text, so only the orderby 10 and 11 branches below
                // produce the dark variants.
                helper.getView<TextView>(R.id.tv_subscribe_num).text = subscribersText(item.subscribers)
                // Second type-2 pass, which chooses the revenue slot. Sort types 0–3 show
                // subscriber profits for month, quarter, year and total. Types 4–7 show trader
                // profits for the same periods. Type 10 restyles the subscriber count, 11 shows
                // running subscribers, and 12 restyles flow3. An unmatched orderby keeps the
                // defaults set above. For example, getSortOfType(5) gives equity in flow3 and
                // traderProfitsQuarter with the quarter title.
                if (item.type == 2) {
                    val sortOfType = item.orderby
                    if (sortOfType == SignalFilterTools.getSortOfType(0)) {
                        bindRevenueStat(
                            tv_subscriber_title,
                            tv_subscriber_revenue,
                            ResUtils.getString2(R.string.followtraders_subscriber_revenue_mn3),
                            item.subscriberProfitsMonth
                        )
                    } else if (sortOfType == SignalFilterTools.getSortOfType(1)) {
                        bindRevenueStat(
                            tv_subscriber_title,
                            tv_subscriber_revenue,
                            ResUtils.getString2(R.string.followtraders_subscriber_revenue_sn3),
                            item.subscriberProfitsQuarter
                        )
                    } else if (sortOfType == SignalFilterTools.getSortOfType(2)) {
                        bindRevenueStat(
                            tv_subscriber_title,
                            tv_subscriber_revenue,
                            ResUtils.getString2(R.string.followtraders_subscriber_revenue_yn3),
                            item.subscriberProfitsYear
                        )
                    } else if (sortOfType == SignalFilterTools.getSortOfType(3)) {
                        bindRevenueStat(
                            tv_subscriber_title,
                            tv_subscriber_revenue,
                            ResUtils.getString2(R.string.followtraders_gssy_total),
                            item.subscriberProfits
                        )
                    } else if (sortOfType == SignalFilterTools.getSortOfType(4)) {
                        bindRevenueStat(
                            tv_subscriber_title,
                            tv_subscriber_revenue,
                            ResUtils.getString2(R.string.followtraders_traderprofitsmonth2),
                            item.traderProfitsMonth
                        )
                    } else if (sortOfType == SignalFilterTools.getSortOfType(5)) {
                        bindRevenueStat(
                            tv_subscriber_title,
                            tv_subscriber_revenue,
                            ResUtils.getString2(R.string.followtraders_traderprofitsquarter2),
                            item.traderProfitsQuarter
                        )
                    } else if (sortOfType == SignalFilterTools.getSortOfType(6)) {
                        bindRevenueStat(
                            tv_subscriber_title,
                            tv_subscriber_revenue,
                            ResUtils.getString2(R.string.followtraders_traderprofitsyear2),
                            item.traderProfitsYear
                        )
                    } else if (sortOfType == SignalFilterTools.getSortOfType(7)) {
                        bindRevenueStat(
                            tv_subscriber_title,
                            tv_subscriber_revenue,
                            ResUtils.getString2(R.string.followtraders_jyysy_total),
                            item.traderProfits
                        )
                    } else if (sortOfType == SignalFilterTools.getSortOfType(10)) {
                        helper.getView<TextView>(R.id.tv_subscribe_num).text =
                            SpanUtils().append(ResUtils.getString2(R.string.subscription_n))
                                .setForegroundColor(ResUtils.getColor(R.color.color_333333)).setBold().append(" ").append(item.subscribers).setBold()
                                .setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()

                    } else if (sortOfType == SignalFilterTools.getSortOfType(11)) {//展示跟随中
                        // Shows runningSubscribers instead of the total subscriber count, with
                        // label and number both bold in the dark color.
                        helper.getView<TextView>(R.id.tv_subscribe_num).text =
                            SpanUtils().append(ResUtils.getString2(R.string.is_subscribe))
                                .setForegroundColor(ResUtils.getColor(R.color.color_333333)).setBold().append(" ").append(item.runningSubscribers.toString()).setBold()
                                .setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()

                    } else if (sortOfType == SignalFilterTools.getSortOfType(12)) {//展示跟随中盈利
                        // Same value as the default flow3, but drawn bold in the dark color, with
                        // the title restyled to match.
                        helper.setText(
                            R.id.tv_flow3,
                            SpanUtils()
                                .append(item.subscriberProfitsMoney)
                                .setForegroundColor(ResUtils.getColor(R.color.color_333333)).setBold()
                                .create()
                        )
                        iff_tv_title.text = SpanUtils().append(
                            ResUtils.getString2(R.string.followtrader_subscribe_total2)
                        ).setForegroundColor(ResUtils.getColor(R.color.color_333333)).setBold().create()
                    }
                }
            }
            // Lapsed trader card: builds its own header without the score or grade. Its tag calls
            // pass true as the extra argument, unlike types 0–2.
            3 -> {
                val iv_avatar = helper.getView<ImageView>(R.id.iv_avatar)
                // The same transformation is registered for static images and WebpDrawable, so
                // animated WebP avatars get it too. Without the second transform, animated avatars
                // would bypass it.
                val transformation = BannerTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x8))
                GlideApp.with(iv_avatar)
                    .load(item.avatar)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .transform(transformation)
                            .transform(
                                WebpDrawable::class.java,
                                WebpDrawableTransformation(transformation)
                            )
                    )
                    .into(iv_avatar)
                // Same clear-or-set rule for the country tag as the other trader types.
                if (item.countryFlag != null && !TextUtils.isEmpty(item.countryFlag.img)){
                    helper.getViewOrNull<AppCompatTextView>(R.id.tv_country)?.let {
                        TraderTagHelper.setTags(context, listOf(item.countryFlag.img), it, true, ResUtils.getDimensionPixelOffset2(com.solvator.basiclib.R.dimen.y28))
                    }
                } else {
                    helper.getViewOrNull<AppCompatTextView>(R.id.tv_country)?.let {
                        it.tag = null
                        it.text = ""
                    }
                }
                helper.setText(
                    R.id.tv_name,
                    item.nickName
                )
                val tv_account = helper.getView<TextView>(R.id.tv_account)
                // The account number is shown with a leading "#", for example accountIndex 12
                // gives "#12".
                tv_account.text = TextUtils.concat("#", item.accountIndex.toString())
                val flexboxLayout = helper.getView<TextView>(R.id.flexboxLayout)

                // The tag view is hidden when the tag list is null or empty, so a recycled row
                // does not show stale tags.
                flexboxLayout.visibility =
                    if (item.tag.isNullOrEmpty()) View.GONE else View.VISIBLE
                TraderTagHelper.setTags(context, item.tag?.map { it.picture }, flexboxLayout, true)

                helper.setText(
                    R.id.tv_broker_name,
                    item.brokerName
                )
                helper.setText(
                    R.id.tv_subscribe_num,
                    subscribersText(item.subscribers)
                )

                // The lapsed card shows only the subscriber profit figures, with no price, follow
                // or drawdown fields.
                helper.setText(
                    R.id.tv_flow3,
                    SpanUtils().append(item.subscriberProfitsMoney).setBold().create()
                )
                helper.setText(
                    R.id.tv_subscriber_revenue,
                    SpanUtils().append(item.subscriberProfits).setBold().create()
                )
            }

            /**
             * 广告
             */
            4 -> {
                // Ad row: the image is sized to full screen width, with a height taken from the
                // banner's aspect ratio.
                val banner = item.adBean
                val iv_ad = helper.getView<ImageView>(R.id.item_ad_image)
                val lp = iv_ad.layoutParams

                // A zero width or height falls back to an 11:25 ratio, which also avoids dividing
                // by a zero width. For a 1080 px screen the fallback gives 1080 × 11 / 25 = 475.2,
                // so 475. A 600×300 banner gives 1080 × 300 / 600 = 540.
                if (banner.imageHeight == 0 || banner.imageWidth == 0) {
                    lp.width = ScreenUtils.getScreenWidth()
                    lp.height = (lp.width * 1f * 11 / 25).toInt()
                } else {
                    lp.width = ScreenUtils.getScreenWidth()
                    lp.height = (lp.width * 1f * banner.imageHeight / banner.imageWidth).toInt()
                }
                // Assigning the params back is what makes the new width and height take effect.
                iv_ad.layoutParams = lp

                GlideApp.with(iv_ad)
                    .load(banner.imageUrl)
                    .apply(
                        RequestOptions()
                            .centerCrop()
                    )
                    .into(iv_ad)

                // With the image not clickable, taps pass through to the item view's click
                // listener below.
                iv_ad.isClickable = false
                // The click opens activeLink, or an empty string when it is null, under the banner
                // title. The callback's map supplies contentId and jumpUrl for the redirect
                // request. If the map is null, both values are built into the URL as "null".
                helper.itemView.setOnClickListener {
                    // 打开广告链接，回调时请求重定向接口
                    WebviewUrlHelper.launchUrlWithSourceAndCallback(
                        context,
                        banner.activeLink ?: "",
                        banner.title,
                        false
                    ) {
                        // Only jumpUrl is encoded with Uri.encode, so its own "?" and "&" stay
                        // inside the returnUrl parameter. contentId is inserted as is.
                        OkHttpUtils.doGet("v1/business/contents/redirect?contentId=${it?.get("contentId")}&returnUrl=${Uri.encode(it?.get("jumpUrl").toString())}")
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * 绑定交易员通用头部信息：头像、名称、账户号、标签、评分
     */
    private fun bindTraderHeader(helper: BaseViewHolder, item: RankPrimeResponse.ListBean) {
        // Used by types 0–2. It sets every header field on each bind, so a recycled row shows no
        // data from its previous item.
        val iv_avatar = helper.getView<ImageView>(R.id.iv_avatar)
        val transformation = BannerTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x8))
        GlideApp.with(iv_avatar)
            .load(item.avatar)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transform(transformation)
                    .transform(
                        WebpDrawable::class.java,
                        WebpDrawableTransformation(transformation)
                    )
            )
            .into(iv_avatar)

        helper.setText(
            R.id.tv_name,
            item.nickName
        )
        val tv_account = helper.getView<TextView>(R.id.tv_account)
        tv_account.text = TextUtils.concat("#", item.accountIndex.toString())
        // The tag area is looked up as a TextView and filled by TraderTagHelper, which receives
        // the picture of each tag.
        val flexboxLayout = helper.getView<TextView>(R.id.flexboxLayout)
        flexboxLayout.visibility =
            if (item.tag.isNullOrEmpty()) View.GONE else View.VISIBLE
        val score = helper.getView<TextView>(R.id.tv_score)
        val grade_name = helper.getView<TextView>(R.id.tv_grade_name)

        TraderTagHelper.setTags(context, item.tag?.map { it.picture }, flexboxLayout)

        helper.setText(
            R.id.tv_broker_name,
            item.brokerName
        )

        // The score is formatted to one decimal in 14sp bold, followed by "/10" in 12sp. The grade
        // branch below adds its color before create() is called.
        val score_span = SpanUtils()
            .append(DoubleUtil.formatDecimal(item.score, 1))
            .setFontSize(14, true)
            .setBold()
            .append("/10")
            .setFontSize(12, true)
        var grading: String
        // Score bands: 9 and above is excellence, 6 up to 9 is excellent, 5 up to 6 is good, and
        // anything lower, including negatives and NaN (every comparison fails), is general. For
        // example, a score of 5.5 gets the good band's grey-blue badge and text color.
        if (item.score >= 9) {
            //卓越
            score_span.setForegroundColor(ResUtils.getColor(R.color.color_FFCFB2))
            score.background = ResUtils.getDrawable2(R.drawable.shape_ff6200_2)
            grade_name.setTextColor(ResUtils.getColor(R.color.color_ff6200))
            grading = ResUtils.getString2(R.string.followtrader_excellence)
        } else if (item.score >= 6 && item.score < 9) {
            //优秀
            score_span.setForegroundColor(ResUtils.getColor(R.color.color_E8C8B6))
            score.background = ResUtils.getDrawable2(R.drawable.shape_c69371_2)
            grade_name.setTextColor(ResUtils.getColor(R.color.color_C69371))
            grading = ResUtils.getString2(R.string.followtrader_excellent)
        } else if (item.score >= 5 && item.score < 6) {
            //良好
            score_span.setForegroundColor(ResUtils.getColor(R.color.color_BCC6D0))
            score.background = ResUtils.getDrawable2(R.drawable.shape_7e8da0_2)
            grade_name.setTextColor(ResUtils.getColor(R.color.color_7E8DA0))
            grading = ResUtils.getString2(R.string.followtrader_good)
        } else {
            //一般
            score_span.setForegroundColor(ResUtils.getColor(R.color.color_D4D4D4))
            score.background = ResUtils.getDrawable2(R.drawable.shape_aaaaaa_2)
            grade_name.setTextColor(ResUtils.getColor(R.color.color_999999))
            grading = ResUtils.getString2(R.string.followtrader_general)
        }

        // The badge text is built only after the band color has been added to the span.
        score.text = score_span.create()

        grade_name.text = grading
    }

    /*
    以加粗深色样式设置收益标题与数值
     */
    private fun bindRevenueStat(
        tv_subscriber_title: TextView,
        tv_subscriber_revenue: TextView,
        tv_title1: String,
        share: String?
    ) {
        // Title and value are both set bold in the dark color. A null value becomes an empty
        // string instead of failing.
        tv_subscriber_title.text = SpanUtils().append(tv_title1).setBold()
            .setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()
        tv_subscriber_revenue.text = SpanUtils().append(share.orEmpty()).setBold()
            .setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()

    }

    /**
     * Builds the subscription label, a space, then the count, with setBold called after the count
     * is appended. Types 0–3 use it for tv_subscribe_num.
     */
    private fun subscribersText(subscribers: String): SpannableStringBuilder {
        return SpanUtils()
            .append(ResUtils.getString2(R.string.subscription_n))
            .append(" ")
            .append(subscribers)
            .setBold()
            .create()
    }

    /**
     * Implemented by the screen that owns the adapter. It is called only from type-0 rows, after
     * item.isSelect has been updated.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(item: RankPrimeResponse.ListBean)
    }
}
