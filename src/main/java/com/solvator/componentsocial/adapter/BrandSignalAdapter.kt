/*
 * Binds trader ranking rows of three view types into a multi-type list with load-more support.
 * Types 1 and 2 share one layout and start with bindRankCard, which sets the avatar, name, tags
 * and score badge. They then add the country, price, follow or pin icon and profit figures. Type 3
 * uses its own layout and binds a shorter set of fields with no score badge. For type 2 rows, the
 * sort key in item.orderby picks which profit figure and title fill the subscriber line and the
 * third figure, and the follow icon depends on the event that setBrandInfoEvent stores and convert
 * reads on every bind.
 */
package com.solvator.componentsocial.adapter

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.event.NotifyBrandInfoEvent
import com.solvator.basiclib.expand.glide.BannerTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.ResUtils.getString
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.helper.TraderTagHelper
import com.solvator.basiclib.widget.popupwindow.signalpop.SignalFilterTools
import com.solvator.componentsocial.R
import com.solvator.quickadapter.MultiAdapterWrap

/**
 * Rows arrive through the constructor list, and mixing in LoadMoreModule gives this adapter the
 * list library's load-more module.
 */
class BrandSignalAdapter(
    data: List<RankPrimeResponse.ListBean>
) : MultiAdapterWrap<RankPrimeResponse.ListBean, BaseViewHolder>(data),
    LoadMoreModule {
    /**
     * Registers view types 1 and 2 on the same layout and type 3 on a separate one. convert
     * switches on item.type with the same numbers, so every id it looks up for a type must exist
     * in the layout registered for that type.
     */
    init {
        addItemType(1, R.layout.item_filter_fragment)
        addItemType(2, R.layout.item_filter_fragment)
        addItemType(3, R.layout.item_filter_fragment_lapse)
    }

    /**
     * Set only through setBrandInfoEvent and null until then. convert reads its userId and
     * AuthStatus to choose between the pin toggle and the follow state.
     */
    private var brandInfoEvent: NotifyBrandInfoEvent? = null


    /**
     * Binds one row by item.type, and a type other than 1, 2 or 3 matches no branch, so nothing is
     * written to its views. Each branch also writes the empty or default cases because holders are
     * recycled and would otherwise keep the previous row's values.
     */
    override fun convert(holder: BaseViewHolder, item: RankPrimeResponse.ListBean) {
        when (item.type) {
            1-> {
                // Shared card fields come first: avatar, name, account, tags, broker and score
                // badge. The rest of this branch adds the fields that bindRankCard does not set.
                bindRankCard(holder, item)

                // Cleared when countryFlag is null or its img is empty, dropping a flag still
                // loading for the row's previous trader. getViewOrNull lets the bind go on when
                // the layout has no tv_country.
                if (item.countryFlag != null && !TextUtils.isEmpty(item.countryFlag.img)) {
                    holder.getViewOrNull<AppCompatTextView>(R.id.tv_country)?.let {
                        TraderTagHelper.setTags(
                            context,
                            listOf(item.countryFlag.img),
                            it, false,
                            ResUtils.getDimensionPixelOffset2(com.solvator.basiclib.R.dimen.y28)
                        )

                    }
                } else {
                    holder.getViewOrNull<AppCompatTextView>(R.id.tv_country)?.let {
                        it.tag = null
                        it.text = ""
                    }
                }

                // A price above 0 is shown as its number with a trailing price icon, so 30 becomes
                // "30" plus the icon. A price of 0 or less shows the free string instead.
                val tv_subscribe_price = holder.getView<TextView>(R.id.tv_subscribe_price)
                if (item.price > 0) {
                    tv_subscribe_price.text = "${item.price}"
                    tv_subscribe_price.setCompoundDrawablesWithIntrinsicBounds(
                        null, null,
                        ResUtils.getDrawable2(R.mipmap.ic_price_set_f), null
                    )
                } else {
                    tv_subscribe_price.text = ResUtils.getString(R.string.free)
                    // All compound drawables are removed here because a recycled view may still
                    // carry the price icon from a paid row.
                    tv_subscribe_price.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, null, null
                    )
                }

                val iv_follow_account = holder.getView<ImageView>(R.id.iv_follow_account)
                // True when UserManager's current user id equals the stored event's userId. With
                // no event stored, the id is compared against 0. This branch shows a pin toggle
                // instead of the follow state.
                if (UserManager.getUserId() == (brandInfoEvent?.userId ?: 0)) {

                    // The toggle is visible only when the event's AuthStatus is 20. Any other
                    // value, or a null event, hides it.
                    if (brandInfoEvent?.AuthStatus == 20) {
                        iv_follow_account.visibility = View.VISIBLE
                    } else {
                        iv_follow_account.visibility = View.GONE
                    }
                    // A row with isTop set gets icon_unpink and any other row gets icon_set_top,
                    // so the same view switches between the two icons as isTop changes.
                    iv_follow_account.setImageDrawable(
                        ResUtils.getDrawable2(
                            if (item.isTop)
                                R.mipmap.icon_unpink
                            else
                                R.mipmap.icon_set_top
                        )
                    )
                } else {
                    // In this branch the icon is always made visible, which resets a view the
                    // owner branch may have hidden before it was recycled.
                    iv_follow_account.visibility = View.VISIBLE
                    // The row counts as followed when any group has isIsFollowing set. Null
                    // groups, an empty list or no such group all give the unfollow icon.
                    val groupsBean = item.groups?.find { it.isIsFollowing }
                    if (groupsBean == null) {
                        iv_follow_account.setImageDrawable(
                            ResUtils.getDrawable2(
                                R.mipmap.ic_unfollow_account
                            )
                        )
                    } else {
                        iv_follow_account.setImageDrawable(
                            ResUtils.getDrawable2(
                                R.mipmap.ic_follow_account
                            )
                        )
                    }
                }
                // The label is followed by the count in bold, built by buildSubscribersText.
                holder.setText(
                    R.id.tv_subscribe_num,
                    buildSubscribersText(item.subscribers)
                )


                // The subscriber line and the third figure get total follow profit and subscriber
                // profit money as defaults on every bind, and type 1 rows keep these values.
                val iff_tv_title = holder.getView<TextView>(R.id.iff_tv_title)
                val tv_subscriber_title = holder.getView<TextView>(R.id.tv_subscriber_title)
                val tv_subscriber_revenue = holder.getView<TextView>(R.id.tv_subscriber_revenue)
                tv_subscriber_title.text = ResUtils.getString(R.string.followtraders_gssy_total)
                tv_subscriber_revenue.text =
                    SpanUtils().append(item.subscriberProfits).setBold().create()
                holder.setText(
                    R.id.tv_flow3,
                    SpanUtils().append(item.subscriberProfitsMoney).setBold().create()
                )

                /**净值 */
                if (item.type == 2) {
                    if (item.orderby == SignalFilterTools.getSortOfType(
                            4
                        ) || item.orderby == SignalFilterTools.getSortOfType(
                            5
                        ) || item.orderby == SignalFilterTools.getSortOfType(
                            6
                        ) || item.orderby == SignalFilterTools.getSortOfType(7)
                    ) {
                        holder.setText(
                            R.id.tv_flow3,
                            SpanUtils().append(item.equity).setBold().create()
                        )
                        iff_tv_title.text = getString(R.string.jingzhi)
                    } else {
                        holder.setText(
                            R.id.tv_flow3,
                            SpanUtils().append(item.subscriberProfitsMoney).setBold().create()
                        )
                        iff_tv_title.text = getString(R.string.followtrader_subscribe_total2)
                    }
                }

                // For types 1 and 2 the first figure is total profit in bold, shown under the
                // total_revenue title.
                holder.getView<TextView>(R.id.tv_flow1).text =
                    SpanUtils().append(item.totalProfits).setBold().create() //累计盈利
                holder.getView<TextView>(R.id.tv_syl).text =
                    getString(R.string.total_revenue) //累计盈利
                // The text is the label, two spaces, then maxdd. The bold and 666666 colour calls
                // come after the last append, so only the maxdd value is styled.
                holder.getView<TextView>(R.id.tv_maxdd_title).text =
                    SpanUtils().append(getString(R.string.zdhc)).append("  ")
                        .append(item.maxdd).setBold()
                        .setForegroundColor(ResUtils.getColor(R.color.color_666666)).create()

                holder.getView<TextView>(R.id.tv_subscribe_num).text =
                    buildSubscribersText(item.subscribers)
                if (item.type == 2) {
                    when (item.orderby) {
                        SignalFilterTools.getSortOfType(0) -> // 月累利（月收益）
                            bindProfitLine(
                                tv_subscriber_title,
                                tv_subscriber_revenue,
                                getString(R.string.followtraders_subscriber_revenue_mn3),
                                item.subscriberProfitsMonth
                            )

                        SignalFilterTools.getSortOfType(1) -> // 季累利（季度收益）
                            bindProfitLine(
                                tv_subscriber_title,
                                tv_subscriber_revenue,
                                getString(R.string.followtraders_subscriber_revenue_sn3),
                                item.subscriberProfitsQuarter
                            )

                        SignalFilterTools.getSortOfType(2) -> // 年累利（年收益）
                            bindProfitLine(
                                tv_subscriber_title,
                                tv_subscriber_revenue,
                                getString(R.string.followtraders_subscriber_revenue_yn3),
                                item.subscriberProfitsYear
                            )

                        SignalFilterTools.getSortOfType(3) -> // 总跟随收益（交易员总利润，账户总利润）
                            bindProfitLine(
                                tv_subscriber_title,
                                tv_subscriber_revenue,
                                getString(R.string.followtraders_gssy_total),
                                item.subscriberProfits
                            )

                        SignalFilterTools.getSortOfType(10) -> { // 订阅量
                            holder.getView<TextView>(R.id.tv_subscribe_num).text =
                                SpanUtils().append(getString(R.string.subscription_n))
                                    .apply {
                                        setForegroundColor(
                                            ResUtils.getColor(
                                                R.color.color_333333
                                            )
                                        )
                                    }
                                    .setBold().append(" ")
                                    .append(item.subscribers).setBold()
                                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                    .create()
                        }
                        SignalFilterTools.getSortOfType(4) ->  //月交易盈利（交易员月收益）
                            bindProfitLine(
                                tv_subscriber_title,
                                tv_subscriber_revenue,
                                getString(R.string.followtraders_traderprofitsmonth2),
                                item.traderProfitsMonth
                            )

                        SignalFilterTools.getSortOfType(5) -> //季度盈利（交易员季度收益）
                            bindProfitLine(
                                tv_subscriber_title,
                                tv_subscriber_revenue,
                                getString(R.string.followtraders_traderprofitsquarter2),
                                item.traderProfitsQuarter
                            )

                        SignalFilterTools.getSortOfType(6) ->  //年度盈利（交易员年度收益）
                            bindProfitLine(
                                tv_subscriber_title,
                                tv_subscriber_revenue,
                                getString(R.string.followtraders_traderprofitsyear2),
                                item.traderProfitsYear
                            )

                        SignalFilterTools.getSortOfType(7) -> { // 交易总盈利（交易员总利润，账户总利润）
                            bindProfitLine(
                                tv_subscriber_title,
                                tv_subscriber_revenue,
                                getString(R.string.followtraders_jyysy_total),
                                item.traderProfits
                            )
                        }
                    }
                }
            }

            // Type 2 binds the same fields as type 1, then lets the sort key rewrite the third
            // figure and the subscriber line below.
            2 -> {
                bindRankCard(holder, item)

                if (item.countryFlag != null && !TextUtils.isEmpty(item.countryFlag.img)) {
                    holder.getViewOrNull<AppCompatTextView>(R.id.tv_country)?.let {
                        TraderTagHelper.setTags(
                            context,
                            listOf(item.countryFlag.img),
                            it, false,
                            ResUtils.getDimensionPixelOffset2(com.solvator.basiclib.R.dimen.y28)
                        )
                    }
                } else {
                    holder.getViewOrNull<AppCompatTextView>(R.id.tv_country)?.let {
                        it.tag = null
                        it.text = ""
                    }
                }

                val tv_subscribe_price = holder.getView<TextView>(R.id.tv_subscribe_price)
                if (item.price > 0) {
                    tv_subscribe_price.text = "${item.price}"
                    tv_subscribe_price.setCompoundDrawablesWithIntrinsicBounds(
                        null, null,
                        ResUtils.getDrawable2(R.mipmap.ic_price_set_f), null
                    )
                } else {
                    tv_subscribe_price.text = ResUtils.getString(R.string.free)
                    tv_subscribe_price.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, null, null
                    )
                }

                val iv_follow_account = holder.getView<ImageView>(R.id.iv_follow_account)
                if (UserManager.getUserId() == (brandInfoEvent?.userId ?: 0)) {

                    if (brandInfoEvent?.AuthStatus == 20) {
                        iv_follow_account.visibility = View.VISIBLE
                    } else {
                        iv_follow_account.visibility = View.GONE
                    }
                    iv_follow_account.setImageDrawable(
                        ResUtils.getDrawable2(
                            if (item.isTop)
                                R.mipmap.icon_unpink
                            else
                                R.mipmap.icon_set_top
                        )
                    )
                } else {
                    iv_follow_account.visibility = View.VISIBLE
                    val groupsBean = item.groups?.find { it.isIsFollowing }
                    if (groupsBean == null) {
                        iv_follow_account.setImageDrawable(
                            ResUtils.getDrawable2(
                                R.mipmap.ic_unfollow_account
                            )
                        )
                    } else {
                        iv_follow_account.setImageDrawable(
                            ResUtils.getDrawable2(
                                R.mipmap.ic_follow_account
                            )
                        )
                    }
                }
                holder.setText(
                    R.id.tv_subscribe_num,
                    buildSubscribersText(item.subscribers)
                )


                val iff_tv_title = holder.getView<TextView>(R.id.iff_tv_title)
                val tv_subscriber_title = holder.getView<TextView>(R.id.tv_subscriber_title)
                val tv_subscriber_revenue = holder.getView<TextView>(R.id.tv_subscriber_revenue)
                // These defaults remain for any orderby that the switch below does not match.
                tv_subscriber_title.text = ResUtils.getString(R.string.followtraders_gssy_total)
                tv_subscriber_revenue.text =
                    SpanUtils().append(item.subscriberProfits).setBold().create()
                holder.setText(
                    R.id.tv_flow3,
                    SpanUtils().append(item.subscriberProfitsMoney).setBold().create()
                )

                /**净值 */
                if (item.type == 2) {
                    // Sorts 4 to 7 put equity in the third figure under the jingzhi title. Every
                    // other orderby puts subscriber profit money there under
                    // followtrader_subscribe_total2. This check and the switch below both compare
                    // against getSortOfType results, so both rely on orderby holding the same kind
                    // of value.
                    if (item.orderby == SignalFilterTools.getSortOfType(
                            4
                        ) || item.orderby == SignalFilterTools.getSortOfType(
                            5
                        ) || item.orderby == SignalFilterTools.getSortOfType(
                            6
                        ) || item.orderby == SignalFilterTools.getSortOfType(7)
                    ) {
                        holder.setText(
                            R.id.tv_flow3,
                            SpanUtils().append(item.equity).setBold().create()
                        )
                        iff_tv_title.text = getString(R.string.jingzhi)
                    } else {
                        holder.setText(
                            R.id.tv_flow3,
                            SpanUtils().append(item.subscriberProfitsMoney).setBold().create()
                        )
                        iff_tv_title.text = getString(R.string.followtrader_subscribe_total2)
                    }
                }

                holder.getView<TextView>(R.id.tv_flow1).text =
                    SpanUtils().append(item.totalProfits).setBold().create() //累计盈利
                holder.getView<TextView>(R.id.tv_syl).text =
                    getString(R.string.total_revenue) //累计盈利
                holder.getView<TextView>(R.id.tv_maxdd_title).text =
                    SpanUtils().append(getString(R.string.zdhc)).append("  ")
                        .append(item.maxdd).setBold()
                        .setForegroundColor(ResUtils.getColor(R.color.color_666666)).create()

                holder.getView<TextView>(R.id.tv_subscribe_num).text =
                    buildSubscribersText(item.subscribers)
                if (item.type == 2) {
                    // Each matched sort rewrites the subscriber line through bindProfitLine with
                    // its own title and period figure. For example, an orderby equal to
                    // getSortOfType(5) shows followtraders_traderprofitsquarter2 with
                    // traderProfitsQuarter, while the check above has already put equity in the
                    // third figure. An unmatched orderby leaves the defaults set above.
                    when (item.orderby) {
                        SignalFilterTools.getSortOfType(0) -> // 月累利（月收益）
                            bindProfitLine(
                                tv_subscriber_title,
                                tv_subscriber_revenue,
                                getString(R.string.followtraders_subscriber_revenue_mn3),
                                item.subscriberProfitsMonth
                            )

                        SignalFilterTools.getSortOfType(1) -> // 季累利（季度收益）
                            bindProfitLine(
                                tv_subscriber_title,
                                tv_subscriber_revenue,
                                getString(R.string.followtraders_subscriber_revenue_sn3),
                                item.subscriberProfitsQuarter
                            )

                        SignalFilterTools.getSortOfType(2) -> // 年累利（年收益）
                            bindProfitLine(
                                tv_subscriber_title,
                                tv_subscriber_revenue,
                                getString(R.string.followtraders_subscriber_revenue_yn3),
                                item.subscriberProfitsYear
                            )

                        SignalFilterTools.getSortOfType(3) -> // 总跟随收益（交易员总利润，账户总利润）
                            bindProfitLine(
                                tv_subscriber_title,
                                tv_subscriber_revenue,
                                getString(R.string.followtraders_gssy_total),
                                item.subscriberProfits
                            )

                        // Sort 10 leaves the subscriber line at its defaults and restyles the
                        // subscriber count instead. The apply block colours the label segment and
                        // setBold then bolds it, while the count after the space gets its own bold
                        // and colour.
                        SignalFilterTools.getSortOfType(10) -> { // 订阅量
                            holder.getView<TextView>(R.id.tv_subscribe_num).text =
                                SpanUtils().append(getString(R.string.subscription_n))
                                    .apply {
                                        setForegroundColor(
                                            ResUtils.getColor(
                                                R.color.color_333333
                                            )
                                        )
                                    }
                                    .setBold().append(" ")
                                    .append(item.subscribers).setBold()
                                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                    .create()
                        }
                        SignalFilterTools.getSortOfType(4) ->  //月交易盈利（交易员月收益）
                            bindProfitLine(
                                tv_subscriber_title,
                                tv_subscriber_revenue,
                                getString(R.string.followtraders_traderprofitsmonth2),
                                item.traderProfitsMonth
                            )

                        SignalFilterTools.getSortOfType(5) -> //季度盈利（交易员季度收益）
                            bindProfitLine(
                                tv_subscriber_title,
                                tv_subscriber_revenue,
                                getString(R.string.followtraders_traderprofitsquarter2),
                                item.traderProfitsQuarter
                            )

                        SignalFilterTools.getSortOfType(6) ->  //年度盈利（交易员年度收益）
                            bindProfitLine(
                                tv_subscriber_title,
                                tv_subscriber_revenue,
                                getString(R.string.followtraders_traderprofitsyear2),
                                item.traderProfitsYear
                            )

                        SignalFilterTools.getSortOfType(7) -> { // 交易总盈利（交易员总利润，账户总利润）
                            bindProfitLine(
                                tv_subscriber_title,
                                tv_subscriber_revenue,
                                getString(R.string.followtraders_jyysy_total),
                                item.traderProfits
                            )
                        }
                    }
                }
            }

            // Type 3 binds the avatar, country, name, account, tags, broker, subscriber count and
            // two subscriber profit figures directly, without bindRankCard. No score badge, price,
            // follow icon or figure titles are set for this layout.
            3->{

                val iv_avatar = holder.getView<ImageView>(R.id.iv_avatar)
                Glide.with(iv_avatar)
                    .load(item.avatar)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .transform(BannerTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x8)))
                    ).into(iv_avatar)

                // This matches types 1 and 2, except that setTags receives true as its fourth
                // argument.
                if (item.countryFlag != null && !TextUtils.isEmpty(item.countryFlag.img)) {
                    holder.getViewOrNull<AppCompatTextView>(R.id.tv_country)?.let {
                        TraderTagHelper.setTags(
                            context,
                            listOf(item.countryFlag.img),
                            it, true,
                            ResUtils.getDimensionPixelOffset2(com.solvator.basiclib.R.dimen.y28)
                        )

                    }
                } else {
                    holder.getViewOrNull<AppCompatTextView>(R.id.tv_country)?.let {
                        it.tag = null
                        it.text = ""
                    }
                }

                holder.setText(R.id.tv_name, item.nickName)
                // The account is shown as # followed by accountIndex, so 12 gives "#12".
                holder.getView<TextView>(R.id.tv_account).text =
                    TextUtils.concat("#", item.accountIndex.toString())

                val flexboxLayout = holder.getView<TextView>(R.id.flexboxLayout)
                // The tag row is hidden when tag is null or empty and shown otherwise. setTags
                // then receives the picture of each tag, or null when tag is null.
                flexboxLayout.visibility = if (item.tag != null && item.tag.isNotEmpty())
                    View.VISIBLE else View.GONE
                TraderTagHelper.setTags(
                    context,
                    item.tag?.map { it -> it.picture },
                    flexboxLayout
                )

                holder.setText(R.id.tv_broker_name, item.brokerName)


                holder.setText(R.id.tv_subscribe_num, buildSubscribersText(item.subscribers))

                // Both figures are bold in the default colour.
                holder.setText(R.id.tv_flow3,SpanUtils().append(item.subscriberProfitsMoney).setBold().create() )
                holder.setText(R.id.tv_subscriber_revenue, SpanUtils().append(item.subscriberProfits).setBold().create())
            }
        }
    }


    /**
     * Stores the event for later binds without refreshing the list, so rows already bound keep
     * their icon until they are bound again. Passing null clears it, after which the owner check
     * compares the user id against 0.
     */
    fun setBrandInfoEvent(notifyBrandInfoEvent: NotifyBrandInfoEvent?) {
        brandInfoEvent = notifyBrandInfoEvent
    }

    /**
     * Binds the fields shared by types 1 and 2, ending with the score badge, whose colours and
     * grade name depend on score bands.
     */
    private fun bindRankCard(
        holder: BaseViewHolder,
        item: RankPrimeResponse.ListBean
    ) {
        val iv_avatar = holder.getView<ImageView>(R.id.iv_avatar)
        // The avatar loads with automatic disk caching and a BannerTransformation sized from dimen
        // x8.
        Glide.with(iv_avatar)
            .load(item.avatar)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transform(BannerTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x8)))
            ).into(iv_avatar)


        holder.setText(R.id.tv_name, item.nickName)
        holder.getView<TextView>(R.id.tv_account).text =
            TextUtils.concat("#", item.accountIndex.toString())

        // flexboxLayout is read as a TextView. Its visibility follows whether tag has entries, and
        // setTags receives the picture of each tag.
        val flexboxLayout = holder.getView<TextView>(R.id.flexboxLayout)
        flexboxLayout.visibility = if (item.tag != null && item.tag.isNotEmpty())
            View.VISIBLE else View.GONE
        TraderTagHelper.setTags(
            context,
            item.tag?.map { it -> it.picture },
            flexboxLayout
        )


        // Score and grade views are updated together inside each band below, so a recycled view
        // never mixes the styling of two bands.
        val tvScore = holder.getView<TextView>(R.id.tv_score)
        val tvGrade = holder.getView<TextView>(R.id.tv_grade_name)

        holder.setText(R.id.tv_broker_name, item.brokerName)

        // The score is formatted by DoubleUtil.formatDecimal to one decimal at 14 sp bold, then
        // "/10" is added at 12 sp. SpanUtils styling calls apply to the segment appended last, so
        // the colour chosen below goes on "/10".
        val spanUtils = SpanUtils().append(
            DoubleUtil.formatDecimal(item.score, 1)
        ).setFontSize(14, true).setBold().append("/10").setFontSize(12, true)
        // Bands are checked from the highest down, each lower bound inclusive: 9 or more, 6 or
        // more, 5 or more, then the general band. A score of 6 falls in the second band and 5.9 in
        // the third. Each band sets the colour, badge background, grade text colour and grade
        // name.
        val gradeName = when {
            item.score >= 9 -> {
                spanUtils.setForegroundColor(ResUtils.getColor(R.color.color_FFCFB2))
                tvScore.background = ResUtils.getDrawable2(R.drawable.shape_ff6200_2)
                tvGrade.setTextColor(ResUtils.getColor(R.color.color_ff6200))
                getString(R.string.followtrader_excellence)
            }
            item.score >= 6 -> {
                spanUtils.setForegroundColor(ResUtils.getColor(R.color.color_E8C8B6))
                tvScore.background = ResUtils.getDrawable2(R.drawable.shape_c69371_2)
                tvGrade.setTextColor(ResUtils.getColor(R.color.color_C69371))
                getString(R.string.followtrader_excellent)
            }
            item.score >= 5 -> {
                spanUtils.setForegroundColor(ResUtils.getColor(R.color.color_BCC6D0))
                tvScore.background = ResUtils.getDrawable2(R.drawable.shape_7e8da0_2)
                tvGrade.setTextColor(ResUtils.getColor(R.color.color_7E8DA0))
                getString(R.string.followtrader_good)
            }
            else -> {
                spanUtils.setForegroundColor(ResUtils.getColor(R.color.color_D4D4D4))
                tvScore.background = ResUtils.getDrawable2(R.drawable.shape_aaaaaa_2)
                tvGrade.setTextColor(ResUtils.getColor(R.color.color_999999))
                getString(R.string.followtrader_general)
            }
        }
        // create runs only after the band has added its colour, so the colour is part of the
        // finished text.
        tvScore.text = spanUtils.create()
        tvGrade.text = gradeName
    }

    /**
     * Writes a title and a value, both bold in colour 333333. The type 2 sort switch uses it so
     * every sort styles the subscriber line the same way.
     */
    private fun bindProfitLine(
        titleView: TextView,
        valueView: TextView,
        title: String,
        value: String
    ) {
        titleView.text =
            SpanUtils().append(title).setBold()
                .setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()
        valueView.text =
            SpanUtils().append(value).setBold()
                .setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()
    }

    /**
     * Returns the subscription_n label, a space and the count, with only the count bold because
     * setBold follows the last append. The count is used as given, so "128" gives the label
     * followed by " 128".
     */
    private fun buildSubscribersText(subscribers: String): SpannableStringBuilder {
        return SpanUtils().append(ResUtils.getString(R.string.subscription_n))
            .append(" ")
            .append(subscribers).setBold()
            .create()
    }

}
