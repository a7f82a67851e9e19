/*
 * Turns a list of subscriber responses into expandable tree nodes for a two-level list.
 * createHeaderItems builds one header per response and fills its styled texts through the private
 * span builders. It then attaches one SubscriberDetailItemBean as that header's only child, with
 * names and colour pairs chosen by account type. Headers start collapsed, and childList serves as
 * their child nodes. The companion also supplies the parent and child type values, 1 and 2.
 */
package com.solvator.componentfollowtraders.viewModel

import android.graphics.Typeface
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.SubscriberListResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import org.joda.time.DateTime
import kotlin.math.abs

/**
 * 下级列表的父项
 */
class SubscriberHeaderItemBean : BaseExpandNode() {
    companion object {
        /**
         * Both type values are private and exposed only through the two getters below.
         */
        private const val TYPE_PARENT = 1
        private const val TYPE_CHILD = 2
        fun getParentType(): Int {
            return TYPE_PARENT
        }

        fun getChildType(): Int {
            return TYPE_CHILD
        }

        /**
         * 构建跟随描述
         */
        private fun buildFollowDescription(
            followStatus: Int,
            followType: Int,
            followSize: Double,
            pageType: Int
        ): CharSequence {
            // Status 3 overrides the follow type, so a closed follow shows only the red
            // closed-follow text.
            return when {
                followStatus == 3 -> {
                    //已平仓
                    SpanUtils().append(ResUtils.getString2(R.string.followtraders_close_follow))
                        .setForegroundColor(ResUtils.getColor(R.color.color_EB4E5C))
                        .create()
                }
                else -> {
                    // Types 1 and 2 show a label, the size to two decimals and a unit word. Type 3
                    // shows a plain string, and any other type shows an empty one.
                    when (followType) {
                        1 -> {
                            // setBold and setForegroundColor style only the span appended just
                            // before them, here the size. The label and unit word keep the default
                            // style.
                            SpanUtils().append(ResUtils.getString2(R.string.followtraders_by_fixed))
                                .append(" ${DoubleUtil.format2Decimal(followSize)} ").setBold()
                                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                .append(ResUtils.getString2(R.string.standard_hand))
                                .create()
                        }
                        2 -> {
                            SpanUtils().append(ResUtils.getString2(R.string.followtraders_by_prorate))
                                .append(" ${DoubleUtil.format2Decimal(followSize)} ").setBold()
                                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                .append(ResUtils.getString2(R.string.multiple))
                                .create()
                        }
                        3 -> {
                            // This case returns an unstyled string with no size in it.
                            ResUtils.getString2(R.string.user_smart_ratio)
                        }
                        else -> {
                            ""
                        }
                    }
                }
            }
        }

        private fun calcDays(endAt: String?, startAt: String?): CharSequence {
            // 计算天数
            var days = 0L
            try {
                val end = endAt!!.toLong()
                days = (end - startAt!!.toLong()) / 1440
            } catch (ignored: Exception) {
            }
            return (if (days >= 0) days else 0).toString()
        }

        private fun buildNickName(
            nickName: String,
            accountIndex: Int
        ): CharSequence {
            val spanUtils = SpanUtils().append(nickName)
            // The suffix is added only for a positive index: ("abc", 2) gives "abc #2", while
            // ("abc", 0) gives just "abc".
            if (accountIndex > 0) {
                spanUtils.append(" #$accountIndex")
            }
            return spanUtils.create()
        }

        private fun buildDaysText(
            model: SubscriberListResponse,
            pageType: Int
        ): CharSequence {
            // Page type 1 shows the stored day count. Any other page counts days elapsed since
            // startAt, read as seconds since the epoch.
            return if (pageType == 1) {
                DoubleUtil.setCommaDouble(model.days.toInt())
            } else {
                var consumedDays = 0.0
                // If startAt cannot be turned into a Long, the exception is swallowed and
                // consumedDays stays 0.0. The next step turns that into 1.
                try {
                    val nowTimeStamp = DateTime.now().millis / 1000 //秒级别的时间戳
                    val startAt: Long = model.startAt.toLong()
                    // The quotient keeps fractions: a start 3.2 days ago gives 3.2.
                    consumedDays = ((nowTimeStamp - startAt) / 86400.0)
                } catch (ignored: Exception) {
                }
                // A positive span gets one added so the starting day counts, and 3.2 becomes 4.2.
                // A start in the future falls back to model.days, and exactly zero becomes 1.
                consumedDays = if (consumedDays > 0) {
                    consumedDays + 1
                } else if (consumedDays < 0) {
                    model.days
                } else {
                    if (consumedDays == 0.0) {
                        1.0
                    } else {
                        0.0
                    }
                }
                // The result is capped at model.days, so with days 3 the value 4.2 becomes 3.
                // toInt then truncates before comma formatting, so an uncapped 4.2 shows as 4.
                consumedDays = if (consumedDays > model.days) {
                    model.days
                } else {
                    consumedDays
                }
                DoubleUtil.setCommaDouble(consumedDays.toInt())
            }
        }

        private fun buildDurationText(
            accountType: Int,
            it: SubscriberListResponse,
            pageType: Int
        ): CharSequence {
            // The label is set to font size 12. The bold and colour calls apply only to the day
            // count, which is red when followStatus is 3 and dark otherwise.
            return SpanUtils().append(ResUtils.getString2(R.string.followtraders_sub_time_day))
                .setFontSize(12, true)

                .append(" ")
                .append(buildDaysText(it, pageType)).setBold()
                .setForegroundColor(if (it.followStatus == 3) ResUtils.getColor(R.color.color_EB4E5C) else ResUtils.getColor(
                    R.color.color_333333
                ))
                .create()
        }

        /**
         * 创建头部bean
         */
        fun createHeaderItems(
            model: List<SubscriberListResponse>,
            currentAccountType: Int,
            nickName: String,
            accountIndex: Int,
            pageType: Int
        ): List<SubscriberHeaderItemBean> {
            val headerList = ArrayList<SubscriberHeaderItemBean>()
            // Each response yields one header with one child, in input order, so an empty list
            // yields an empty result.
            model.forEach {
                val headerItem = SubscriberHeaderItemBean()
                headerItem.nickName = it.nickName
                headerItem.avatarUrl = it.avatarUrl
                headerItem.userId = it.userId
                // The header's level is filled from the row's brokerId.
                headerItem.level = it.brokerId
                // This label always carries the index, including "#0". buildNickName instead drops
                // the suffix when the index is 0 or less.
                headerItem.accountIndexLabel = "#${it.accountIndex}"
                headerItem.accountIndex = it.accountIndex
                headerItem.serverName = it.serverName
                headerItem.followDescription = buildFollowDescription(
                    it.followStatus,
                    it.followType,
                    it.followSize,
                    pageType
                )
                headerItem.durationText = buildDurationText(currentAccountType, it, pageType)
                // The sign of profit picks the colour: green above zero, red below zero, dark at
                // zero.
                val profit = it.followProfit
                val profitTextBuilder = SpanUtils()
                    .append(ResUtils.getString2(R.string.followtraders_subscriber_revenuen_follower) + " (USD) ")
                    .setFontSize(12, true)
                // The font is loaded from assets on every loop pass and applied to the amount
                // spans.
                val typeface = Typeface.createFromAsset(
                    FollowMeApp.instance.applicationContext.assets,
                    "fonts/dinot_medium_ttf.ttf"
                )
                val profitSpan = if (profit > 0) {
                    profitTextBuilder.append(
                        DoubleUtil.format2DecimalAndSetCommaEndSmall(
                            profit,
                            12
                        )
                    )
                        .setBold()
                        .setForegroundColor(ResUtils.getColor(R.color.color_1fbb95))
                        .setTypeface(typeface)
                        .create()
                } else if (profit < 0) {
                    // The minus sign is its own red bold span, and the amount is formatted from
                    // abs(profit), so -12.5 shows as "-" followed by the formatted 12.5.
                    profitTextBuilder
                        .append("-")
                        .setBold()
                        .setForegroundColor(ResUtils.getColor(R.color.color_EB4E5C))
                        .setTypeface(typeface)
                        .append(
                            DoubleUtil.format2DecimalAndSetCommaEndSmall(
                                abs(profit),
                                12
                            )
                        )
                        .setBold()
                        .setForegroundColor(ResUtils.getColor(R.color.color_EB4E5C))
                        .setTypeface(typeface)
                        .create()
                } else {
                    // abs turns a negative zero into plain zero before formatting.
                    profitTextBuilder.append(
                        DoubleUtil.format2DecimalAndSetCommaEndSmall(
                            abs(profit),
                            12
                        )
                    )
                        .setBold()
                        .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                        .setTypeface(typeface)
                        .create()
                }
                headerItem.profitText = profitSpan
                // The child is built with the row's subId.
                val subItem = SubscriberDetailItemBean(it.subId)
                // Account type 0 puts the caller's name first and the row's name second, with the
                // ff7241 pair as highlight. Any other type swaps both the names and the colour
                // pairs.
                if (currentAccountType == 0) {
                    subItem.primaryName = buildNickName(nickName, accountIndex)
                    subItem.secondaryName = buildNickName(it.nickName, it.accountIndex)
                    subItem.highlightColor = ResUtils.getColor(R.color.color_ff7241)
                    subItem.highlightDrawable = ResUtils.getDrawable2(R.drawable.selector_profit_ff7241)
                    subItem.normalColor = ResUtils.getColor(R.color.color_576780)
                    subItem.normalDrawable = ResUtils.getDrawable2(R.drawable.selector_profit_576780)
                } else {
                    subItem.primaryName = buildNickName(it.nickName, it.accountIndex)
                    subItem.secondaryName = buildNickName(nickName, accountIndex)
                    subItem.highlightColor = ResUtils.getColor(R.color.color_576780)
                    subItem.highlightDrawable = ResUtils.getDrawable2(R.drawable.selector_profit_576780)
                    subItem.normalColor = ResUtils.getColor(R.color.color_ff7241)
                    subItem.normalDrawable = ResUtils.getDrawable2(R.drawable.selector_profit_ff7241)
                }
                // The child goes into childList, which childNode returns to the tree adapter.
                headerItem.childList.add(subItem)
                headerList.add(headerItem)
            }
            return headerList
        }

        /**
         * 创建空数据
         */
        fun createDefaultHeaderItems(
            currentAccountType: Int,
            nickName: String,
            accountIndex: Int
        ): List<SubscriberHeaderItemBean> {
            // Because this list is empty, the loop never runs, so the result is always an empty
            // list whatever the other arguments are.
            val list = ArrayList<SubscriberListResponse>()
            return createHeaderItems(
                list,
                currentAccountType,
                nickName,
                accountIndex,
                1 /*pageType*/
            )
        }
    }

    override val childNode: MutableList<BaseNode>?
        get() = childList

    var nickName: String? = ""

    var avatarUrl: String? = ""

    var accountIndexLabel: String? = ""

    var userId: Int? = 0

    var accountIndex: Int? = 0

    var level = 0

    var serverName: String? = ""

    var followDescription: CharSequence? = ""

    var durationText: CharSequence? = ""

    var profitText: CharSequence? = ""

    var childList: MutableList<BaseNode> = ArrayList()

    init {
        // Headers start collapsed, which keeps their detail child hidden until the node is
        // expanded.
        isExpanded = false
    }
}
