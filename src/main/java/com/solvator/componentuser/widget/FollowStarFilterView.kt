/*
 * Shows a bar with a sort button and a time button; tapping either opens a single-choice bottom
 * sheet, writes the picked key into one of three parameter maps chosen by the current mode, and
 * hands that map to a registered OnViewItemClick. The three maps are seeded in init from
 * FollowStarFilterCacheInfoHelper. When mainPage is true, each choice except a commission sort is
 * written back to that cache. setFilterMode or refreshFilterMode picks which map drives the button
 * labels and dialogs, and resizes the bar around the statistics tip. The companion lookups turn
 * stored keys and time codes back into labels and TimeUtils ranges, and orderByActive and
 * timeActive keep each button's arrow and color in step with whether its sheet is open.
 */
package com.solvator.componentuser.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.net.model.newmodel.custom.FollowStarFilterCacheInfoHelper
import com.solvator.basiclib.net.model.newmodel.custom.FollowStarFilterModel
import com.solvator.basiclib.widget.textview.DefaultTextView
import com.solvator.componentuser.R
import com.solvator.widget.dialog.RectRoundBottomSheetTextDialog
import org.joda.time.DateTime

class FollowStarFilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The mode ids and map keys are private here, so callers outside the view reach them only
     * through the getter functions below.
     */
    companion object {
        private const val MODE_DEFAULT = 0
        private const val MODE_TRADE = 1
        private const val MODE_COMMISSION = 2

        /**
         * These are the only two keys the view itself writes into any of its parameter maps.
         */
        private const val KEY_TIME_TYPE = "timeType"
        private const val KEY_ORDER_BY = "OrderBy"

        /**
         * Gives the same range that getTimeRange returns for timeCodeMonth, since both call
         * getMonthToNowRange.
         */
        fun getDefaultTimeRange(): LongArray = TimeUtils.getMonthToNowRange()


        /**
         * Compares the code against each time code in turn. timeCodeAll and any unrecognized
         * string both give {0, 0}; that includes the text "null" produced by a missing map entry.
         */
        fun getTimeRange(timeType: String): LongArray {
            return if (timeType == OnViewItemClick.timeCodeToday) {
                TimeUtils.getTodayRange()
            } else if (timeType == OnViewItemClick.timeCodeYesterday) {
                TimeUtils.getNextMonthRange()
            } else if (timeType == OnViewItemClick.timeCodeWeek) {
                TimeUtils.getWeekToNowRange()
            } else if (timeType == OnViewItemClick.timeCodeLastWeek) {
                TimeUtils.getCurrentWeekRange()
            } else if (timeType == OnViewItemClick.timeCodeMonth) {
                TimeUtils.getMonthToNowRange()
            } else if (timeType == OnViewItemClick.timeCodeLastMonth) {
                TimeUtils.getLastMonthRange()
            } else if (timeType == OnViewItemClick.timeCodeAll) {
                longArrayOf(0, 0)
            } else {
                longArrayOf(0, 0)
            }
        }

        /**
         * Turns a stored sort key back into button text. An unknown key falls to the else branch
         * and yields an empty label. Example: commissionParams gets no OrderBy entry in init, so
         * "${null}" becomes "null", which matches no key and returns "".
         */
        fun getOrderByLabel(type: String): String? {
            when (type) {
                OnViewItemClick.keyBalance -> return ResUtils.getString(R.string.yue)
                OnViewItemClick.keyChildCount -> return ResUtils.getString(R.string.user_followstar_sort_team_num_new)
                OnViewItemClick.keyCommission -> return ResUtils.getString(R.string.user_follow_star_yj_new)
                OnViewItemClick.keyDeposit -> return ResUtils.getString(R.string.rj)
                OnViewItemClick.keyLevel -> return ResUtils.getString(R.string.user_followstar_sort_level_new)
                OnViewItemClick.keyProfit -> return ResUtils.getString(R.string.user_follow_star_pc_new)
                OnViewItemClick.keyRegisterTime -> return ResUtils.getString(R.string.user_followstar_sort_regist_time_new)
                OnViewItemClick.keyStandardLots -> return ResUtils.getString(R.string.user_follow_star_shoushu_new)
                OnViewItemClick.keyWithdrawal -> return ResUtils.getString(R.string.user_follow_star_cj_new)
                else -> {}
            }
            return ""
        }

        /**
         * Works like getOrderByLabel for time codes; any code not listed above gives an empty
         * label.
         */
        fun getTimeLabel(type: String): String? {
            if (type == OnViewItemClick.timeCodeToday) {
                return ResUtils.getString(R.string.user_follow_star_filter_today_new)
            } else if (type == OnViewItemClick.timeCodeYesterday) {
                return ResUtils.getString(R.string.user_follow_star_filter_yesterday_new)
            } else if (type == OnViewItemClick.timeCodeWeek) {
                return ResUtils.getString(R.string.user_follow_star_filter_week_new)
            } else if (type == OnViewItemClick.timeCodeLastWeek) {
                return ResUtils.getString(R.string.user_follow_star_filter_last_week_new)
            } else if (type == OnViewItemClick.timeCodeMonth) {
                return ResUtils.getString(R.string.user_follow_star_filter_month_new)
            } else if (type == OnViewItemClick.timeCodeLastMonth) {
                return ResUtils.getString(R.string.user_follow_star_filter_last_month_new)
            } else if (type == OnViewItemClick.timeCodeAll) {
                return ResUtils.getString(R.string.user_follow_star_filter_all_new)
            }
            return ""
        }

        /**
         * Callers reading the map passed to onViewClick use this and getTimeTypeKey, because the
         * constants themselves are private.
         */
        fun getOrderByKey(): String {
            return KEY_ORDER_BY
        }

        fun getTimeTypeKey(): String {
            return KEY_TIME_TYPE
        }

        /**
         * Pass these mode ids to setFilterMode or refreshFilterMode. Wherever the code branches
         * with a final else, an unlisted int behaves like commission and uses commissionParams.
         */
        fun getModeTrade(): Int {
            return MODE_TRADE
        }

        fun getModeDefault(): Int {
            return MODE_DEFAULT
        }

        fun getModeCommission(): Int {
            return MODE_COMMISSION
        }
    }

    /**
     * Holds the buttons in click-index order: index 0 is the sort button and index 1 the time
     * button. initListener depends on this order.
     */
    private val filterViews: MutableList<View> = ArrayList()
    /**
     * State for MODE_DEFAULT. The dialog handler writes choices here as strings, and LinkedHashMap
     * keeps the time entry first, as it is put in init.
     */
    private val groupParams =
        LinkedHashMap<String, Any>() //{timeType 时间类型 OrderBy 排序类型 手数standardLots， 势力deposit，出金withdrawal，余额balance，盈亏profit，level等级，佣金commission，注册时间registerTime ，子账号数量childCount}
    private val tradeParams = LinkedHashMap<String, Any>()
    /**
     * Gets only a time entry in init. An OrderBy entry appears only after a sort choice made in
     * commission mode, and that entry is never cached.
     */
    private val commissionParams = LinkedHashMap<String, Any>()
    /**
     * When false, choices still update the maps and the listener but are not written to
     * FollowStarFilterCacheInfoHelper.
     */
    private var mainPage: Boolean = true
    private var tvOrderBy: DefaultTextView? = null
    private var tvTime: DefaultTextView? = null
    private var tvTips: DefaultTextView? = null
    private var tvCommission: DefaultTextView? = null
    /**
     * While this is null, choices still update the maps and labels, but nobody is told.
     */
    private var listener: OnViewItemClick? = null
    /**
     * These two flags are true while the matching sheet is open. They are set after show() and
     * cleared by the dismiss listener, and only the update*Arrow methods read them.
     */
    private var orderByActive = false
    private var timeActive = false
    /**
     * Selects the map the dialogs read and write: MODE_DEFAULT uses groupParams, MODE_TRADE uses
     * tradeParams, and anything else uses commissionParams.
     */
    private var filterType: Int = MODE_DEFAULT //0信托基本信息筛选，1交易统计筛选，2佣金信息筛选


    //筛选item点击接口
    interface OnViewItemClick {
        /**
         * type is typeOrderBy or typeTime, depending on which sheet was used. extra is the view's
         * own map object, not a copy, so its contents change with later choices. view is whatever
         * the dialog passes and may be null.
         */
        fun onViewClick(view: View?, type: Int, extra: Map<String, Any>?)

        /**
         * Read-only access to the private constants; these key strings are what gets stored in the
         * maps and the cache as sort tags.
         */
        companion object {
            val keyBalance: String
                get() = KEY_BALANCE

            val keyChildCount: String
                get() = KEY_CHILD_COUNT

            val keyCommission: String
                get() = KEY_COMMISSION

            val keyDeposit: String
                get() = KEY_DEPOSIT

            val keyLevel: String
                get() = KEY_LEVEL

            val keyProfit: String
                get() = KEY_PROFIT

            val keyRegisterTime: String
                get() = KEY_REGISTER_TIME

            val keyStandardLots: String
                get() = KEY_STANDARD_LOTS

            val keyWithdrawal: String
                get() = KEY_WITHDRAWAL


            val timeCodeAll: String
                get() = TIME_CODE_ALL

            val timeCodeLastMonth: String
                get() = TIME_CODE_LAST_MONTH

            val timeCodeLastWeek: String
                get() = TIME_CODE_LAST_WEEK

            val timeCodeMonth: String
                get() = TIME_CODE_MONTH

            val timeCodeWeek: String
                get() = TIME_CODE_WEEK

            val timeCodeToday: String
                get() = TIME_CODE_TODAY

            val timeCodeYesterday: String
                get() = TIME_CODE_YESTERDAY

            // These are the values passed as the type argument of onViewClick: typeOrderBy is 0
            // and typeTime is 1.
            val typeTime: Int
                get() = TYPE_TIME

            val typeOrderBy: Int
                get() = TYPE_ORDER_BY

            private const val TYPE_ORDER_BY = 0 //返回是排序数据
            private const val KEY_LEVEL = "level"
            private const val KEY_REGISTER_TIME = "registerTime"
            private const val KEY_CHILD_COUNT = "childCount"
            private const val KEY_DEPOSIT = "deposit"
            private const val KEY_WITHDRAWAL = "withdrawal"
            private const val KEY_BALANCE = "balance"
            private const val KEY_STANDARD_LOTS = "standardLots"
            private const val KEY_PROFIT = "profit"
            private const val KEY_COMMISSION = "commission"

            private const val TYPE_TIME = 1 //返回是时间数据
            // Time codes are compared as strings everywhere, so a cached tag must match one of
            // these exactly to get a label or range.
            private const val TIME_CODE_TODAY = "21"
            private const val TIME_CODE_YESTERDAY = "22"
            private const val TIME_CODE_WEEK = "23"
            private const val TIME_CODE_LAST_WEEK = "24"
            private const val TIME_CODE_MONTH = "25"
            private const val TIME_CODE_LAST_MONTH = "26"
            private const val TIME_CODE_ALL = "27"
        }
    }

    private val todayMorningTime: DateTime
        get() = DateTime(
            DateTime.now().year, DateTime.now().monthOfYear, DateTime.now().dayOfMonth, 0, 0, 0
        )

    /**
     * Order matters here. The views are found and added to filterViews before initListener indexes
     * them, and the maps are filled before any click can happen, so the first sheet already marks
     * the stored choice.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_follow_star_filter_common, this)
        tvOrderBy = findViewById(R.id.tv_filter_order_by)
        tvTime = findViewById(R.id.tv_filter_time)
        tvTips = findViewById(R.id.tv_tips_bottom)
        tvCommission = findViewById(R.id.tv_filter_commission)
        // The layout must contain both ids; !! throws during construction otherwise.
        filterViews.add(tvOrderBy!!)
        filterViews.add(tvTime!!)
        initListener()
        //初始化参数
        val cache = FollowStarFilterCacheInfoHelper.getHelperData()
        groupParams.put(KEY_TIME_TYPE, cache.groupTimeTag)
        groupParams.put(KEY_ORDER_BY, cache.groupSortByTag)
        tradeParams.put(KEY_TIME_TYPE, cache.tradeTimeTag)
        tradeParams.put(KEY_ORDER_BY, cache.tradeSortByTag)
        // Only the commission time tag is restored, because commission has no cached sort tag.
        commissionParams.put(KEY_TIME_TYPE, cache.commissionTimeTag)
        //佣金不存储排序
        tvOrderBy?.text = String.format(
            ResUtils.getString(R.string.user_follow_star_order_by_new),
            getOrderByLabel(cache.groupSortByTag)
        )
        tvTime?.text = getTimeLabel(cache.groupTimeTag)
    }

    //初始化itemView点击事件
    private fun initListener() {
        // Each button gets a click closure that captures its index, so one block serves both
        // buttons.
        filterViews.forEachIndexed { index, view ->
            //筛选按钮点击
            view.setOnClickWithInterval {
                // Only default and trade modes build a sort list; in commission mode this branch
                // shows no sheet.
                if (index == 0) { //处理排序
                    if (filterType == MODE_DEFAULT) {
                        //信托分组信息
                        val curSelected = "${groupParams[getOrderByKey()]}"
                        // Rows appear in the sheet in the order they are added, and each is
                        // pre-selected when its key equals the stored one.
                        val datas: MutableList<FollowStarFilterModel> =
                            ArrayList()
                        datas.add(
                            FollowStarFilterModel(
                                ResUtils.getString(R.string.user_followstar_sort_level_new),
                                OnViewItemClick.keyLevel,
                                OnViewItemClick.keyLevel == curSelected
                            )
                        )
                        datas.add(
                            FollowStarFilterModel(
                                ResUtils.getString(R.string.user_followstar_sort_regist_time_new),
                                OnViewItemClick.keyRegisterTime,
                                OnViewItemClick.keyRegisterTime == curSelected
                            )
                        )
                        datas.add(
                            FollowStarFilterModel(
                                ResUtils.getString(R.string.user_followstar_sort_team_num_new),
                                OnViewItemClick.keyChildCount,
                                OnViewItemClick.keyChildCount == curSelected
                            )
                        )
                        showFilterDialogFromBottom(datas, true)
                    } else if (filterType == MODE_TRADE) {
                        //交易统计信息
                        val curSelected = "${tradeParams[getOrderByKey()]}"
                        // Trade mode offers six sort keys. The labels use the same string
                        // resources as getOrderByLabel, so the button text matches the row the
                        // user picked.
                        val datas: MutableList<FollowStarFilterModel> =
                            ArrayList()
                        datas.add(
                            FollowStarFilterModel(
                                ResUtils.getString(R.string.rj),
                                OnViewItemClick.keyDeposit,
                                OnViewItemClick.keyDeposit == curSelected
                            )
                        )
                        datas.add(
                            FollowStarFilterModel(
                                ResUtils.getString(R.string.user_follow_star_cj_new),
                                OnViewItemClick.keyWithdrawal,
                                OnViewItemClick.keyWithdrawal == curSelected
                            )
                        )
                        datas.add(
                            FollowStarFilterModel(
                                ResUtils.getString(R.string.yue),
                                OnViewItemClick.keyBalance,
                                OnViewItemClick.keyBalance == curSelected
                            )
                        )
                        datas.add(
                            FollowStarFilterModel(
                                ResUtils.getString(R.string.user_follow_star_shoushu_new),
                                OnViewItemClick.keyStandardLots,
                                OnViewItemClick.keyStandardLots == curSelected
                            )
                        )
                        datas.add(
                            FollowStarFilterModel(
                                ResUtils.getString(R.string.user_follow_star_pc_new),
                                OnViewItemClick.keyProfit,
                                OnViewItemClick.keyProfit == curSelected
                            )
                        )
                        datas.add(
                            FollowStarFilterModel(
                                ResUtils.getString(R.string.user_follow_star_yj_new),
                                OnViewItemClick.keyCommission,
                                OnViewItemClick.keyCommission == curSelected
                            )
                        )
                        showFilterDialogFromBottom(datas, true)
                    }
                } else { //时间筛选
                    // The time list is the same in every mode; only the map used to mark the
                    // current choice differs.
                    var curSelected: String?
                    curSelected = if (filterType == MODE_DEFAULT) {
                        "${groupParams[getTimeTypeKey()]}"
                    } else if (filterType == MODE_TRADE) {
                        "${tradeParams[getTimeTypeKey()]}"
                    } else {
                        "${commissionParams[getTimeTypeKey()]}"
                    }
                    val datas: MutableList<FollowStarFilterModel> =
                        ArrayList()
                    datas.add(
                        FollowStarFilterModel(
                            ResUtils.getString(R.string.user_follow_star_filter_today_new),
                            OnViewItemClick.timeCodeToday,
                            OnViewItemClick.timeCodeToday == curSelected
                        )
                    )
                    datas.add(
                        FollowStarFilterModel(
                            ResUtils.getString(R.string.user_follow_star_filter_yesterday_new),
                            OnViewItemClick.timeCodeYesterday,
                            OnViewItemClick.timeCodeYesterday == curSelected
                        )
                    )
                    datas.add(
                        FollowStarFilterModel(
                            ResUtils.getString(R.string.user_follow_star_filter_week_new),
                            OnViewItemClick.timeCodeWeek,
                            OnViewItemClick.timeCodeWeek == curSelected
                        )
                    )
                    datas.add(
                        FollowStarFilterModel(
                            ResUtils.getString(R.string.user_follow_star_filter_last_week_new),
                            OnViewItemClick.timeCodeLastWeek,
                            OnViewItemClick.timeCodeLastWeek == curSelected
                        )
                    )
                    datas.add(
                        FollowStarFilterModel(
                            ResUtils.getString(R.string.user_follow_star_filter_month_new),
                            OnViewItemClick.timeCodeMonth,
                            OnViewItemClick.timeCodeMonth == curSelected
                        )
                    )
                    datas.add(
                        FollowStarFilterModel(
                            ResUtils.getString(R.string.user_follow_star_filter_last_month_new),
                            OnViewItemClick.timeCodeLastMonth,
                            OnViewItemClick.timeCodeLastMonth == curSelected
                        )
                    )
                    datas.add(
                        FollowStarFilterModel(
                            ResUtils.getString(R.string.user_follow_star_filter_all_new),
                            OnViewItemClick.timeCodeAll,
                            OnViewItemClick.timeCodeAll == curSelected
                        )
                    )
                    // false sends the result to the time entry, the time label and the time arrow.
                    showFilterDialogFromBottom(datas, false)
                }
            }
        }
        tvCommission?.setOnClickListener { view -> onCommissionClick(view) }
    }


    //佣金按钮点击暂无操作
    private fun onCommissionClick(view: View) {
    }

    /**
     * Builds and shows a single-choice bottom sheet with one row per model plus a cancel row.
     * isOrderBy decides which map key, label, cache setter and arrow the result touches.
     */
    private fun showFilterDialogFromBottom(
        datas: MutableList<FollowStarFilterModel>, isOrderBy: Boolean
    ) {
        val dialog = RectRoundBottomSheetTextDialog(context).setLeftDividers(2)
        dialog.setSingleChoice(true)
        // This is the same value the update*Arrow methods use for a button whose sheet is open.
        dialog.setSelectedColor(Color.parseColor("#4968C4"))
        // Runs whenever the sheet closes, including the dismiss at the start of an item click, so
        // the arrow returns to its inactive look in every case.
        dialog.setDismissListener {
            if (isOrderBy) {
                orderByActive = false
                updateOrderByArrow()
            } else {
                timeActive = false
                updateTimeArrow()
            }
        }
        dialog.setItemClickWithTagListener { dlg: Dialog?, view: View?, position: Int, tag: Any? ->
            dlg?.dismiss() //关闭dialog
            // Filter rows carry their string key as the option, while the cancel row carries the
            // Int R.id.cancel. This check therefore applies only string tags and ignores cancel.
            if (tag !is Int) {
                if (isOrderBy) {
                    tvOrderBy?.text = String.format(
                        ResUtils.getString(R.string.user_follow_star_order_by_new),
                        getOrderByLabel("$tag")
                    )
                } else {
                    tvTime?.text = getTimeLabel("$tag")
                }
                // filterType is read at click time, not when the sheet was built, so the branch
                // follows the mode in force at that moment.
                when (filterType) {
                    MODE_DEFAULT -> {
                        if (isOrderBy) {
                            groupParams.put(getOrderByKey(), "$tag")
                            //校正保存pref参数
                            if (mainPage) {
                                // Only a main-page instance writes to the cache; other instances
                                // change their in-memory map alone.
                                FollowStarFilterCacheInfoHelper.getCache()
                                    .updateGroupSortByTag("$tag")
                            }
                        } else {
                            groupParams.put(getTimeTypeKey(), "$tag")
                            //校正保存pref参数
                            if (mainPage) {
                                FollowStarFilterCacheInfoHelper.getCache()
                                    .updateGroupTimeTag("$tag")
                            }
                        }
                        // Passes the whole map, so the listener sees the new value together with
                        // the other, unchanged key.
                        listener?.onViewClick(
                            view, if (isOrderBy) OnViewItemClick.typeOrderBy else OnViewItemClick.typeTime, groupParams
                        )
                    }

                    MODE_TRADE -> {
                        if (isOrderBy) {
                            tradeParams.put(getOrderByKey(), "$tag")
                            //校正保存pref参数
                            if (mainPage) {
                                FollowStarFilterCacheInfoHelper.getCache()
                                    .updateTradeSortByTag("$tag")
                            }
                        } else {
                            tradeParams.put(getTimeTypeKey(), "$tag")
                            //校正保存pref参数
                            if (mainPage) {
                                FollowStarFilterCacheInfoHelper.getCache()
                                    .updateTradeTimeTag("$tag")
                            }
                        }
                        listener?.onViewClick(
                            view, if (isOrderBy) OnViewItemClick.typeOrderBy else OnViewItemClick.typeTime, tradeParams
                        )
                    }

                    else -> {
                        // Commission sort choices live only in commissionParams; there is no cache
                        // setter for them.
                        if (isOrderBy) {
                            commissionParams.put(getOrderByKey(), "$tag")
                        } else {
                            commissionParams.put(getTimeTypeKey(), "$tag")
                            //校正保存pref参数
                            if (mainPage) {
                                FollowStarFilterCacheInfoHelper.getCache()
                                    .updateCommissionTimeTag("$tag")
                            }
                        }
                        listener?.onViewClick(
                            view, if (isOrderBy) OnViewItemClick.typeOrderBy else OnViewItemClick.typeTime, commissionParams
                        )
                    }
                }
            }
        }
        // Rows are added in list order. isSelect() pre-marks the stored choice, and
        // getCommitValue() supplies the key that later comes back as the click tag.
        for (model in datas) {
            dialog.addTextWithStateColorAndOptions(
                model.getName(),
                ResUtils.getColorStateList2(R.color.color_followstar_filteritem_popupwindow),
                ResUtils.getDimension2(com.solvator.widget.R.dimen.x40),
                model.getCommitValue(),
                1,
                model.isSelect(),
                0
            )
        }
        // The cancel row is added last, so it always sits below the filter rows.
        val dialogName = dialog.addTextWithOptions(
            ResUtils.getString(R.string.cancel),
            ResUtils.getColor(R.color.color_999999),
            ResUtils.getDimension2(R.dimen.x40),
            R.id.cancel,
            2,
            false,
            0
        )
        dialogName?.create()?.show()
        // The active flag and arrow change only after show() is called, and the dismiss listener
        // reverts them.
        if (isOrderBy) {
            orderByActive = true
            updateOrderByArrow()
        } else {
            timeActive = true
            updateTimeArrow()
        }
    }

    /**
     * The view must already have layout params, for example from XML inflation or addView, because
     * their height is changed in place. Sets the mode, the bar height, which of the sort and
     * commission buttons shows, and relabels both buttons from that mode's map. Example:
     * setFilterMode(getModeTrade(), true) gives height y160, shows tvTips and tvOrderBy, and takes
     * labels from tradeParams.
     */
    fun setFilterMode(type: Int, needStatistics: Boolean) {
        filterType = type
        val layoutParams = getLayoutParams()
        if (type == MODE_DEFAULT) {
            tvTips?.visibility = GONE
            layoutParams.height = ResUtils.getDimension2(R.dimen.y90).toInt()
        } else if (type == MODE_COMMISSION || type == MODE_TRADE) {
            if (needStatistics) {
                layoutParams.height = ResUtils.getDimension2(R.dimen.y160).toInt()
                tvTips?.visibility = VISIBLE
            } else {
                tvTips?.visibility = GONE
                layoutParams.height = ResUtils.getDimension2(R.dimen.y90).toInt()
            }
        }
        setLayoutParams(layoutParams)
        //佣金模块排序按钮不可见
        if (type == MODE_COMMISSION && needStatistics) {
            tvCommission?.visibility = VISIBLE
            tvOrderBy?.visibility = GONE
        } else {
            tvCommission?.visibility = GONE
            tvOrderBy?.visibility = VISIBLE
        }
        // In commission mode a missing OrderBy entry becomes "null" and gives an empty sort label.
        val params =
            if (filterType == MODE_DEFAULT) groupParams else if (filterType == MODE_TRADE) tradeParams else commissionParams
        val curSelected = "${params[getOrderByKey()]}"
        tvOrderBy?.text = String.format(
            ResUtils.getString(R.string.user_follow_star_order_by_new),
            getOrderByLabel(curSelected)
        )
        val curTimeSelected = "${params[getTimeTypeKey()]}"
        tvTime?.text = getTimeLabel(curTimeSelected)
    }

    fun setListener(listener: OnViewItemClick) {
        this.listener = listener
    }

    /**
     * Read at click time, so a change affects only choices made afterwards.
     */
    fun setMainPage(isMainPage: Boolean) {
        mainPage = isMainPage
    }

    //数字统计信息
    fun setStatisticsData(content: String) {
        // tvTips is visible only in trade or commission mode with statistics; text set while it is
        // hidden is kept until it shows.
        tvTips?.text = content
    }


    //更新时间筛选箭头
    fun updateTimeArrow() {
        // While the time sheet is open, shows the up icon and the highlight color used for
        // selected rows; otherwise shows the down icon and the muted color.
        if (timeActive) {
            tvTime?.setTextColor(Color.parseColor("#4968C4"))
            tvTime?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, ResUtils.getDrawable2(R.mipmap.icon_up_new), null
            )
        } else {
            tvTime?.setTextColor(Color.parseColor("#868DA0"))
            tvTime?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, ResUtils.getDrawable2(R.mipmap.icon_down_new), null
            )
        }
    }

    //更新排序筛选箭头
    fun updateOrderByArrow() {
        // Does the same as updateTimeArrow for the sort button, driven by orderByActive.
        if (orderByActive) {
            tvOrderBy?.setTextColor(Color.parseColor("#4968C4"))
            tvOrderBy?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, ResUtils.getDrawable2(R.mipmap.icon_up_new), null
            )
        } else {
            tvOrderBy?.setTextColor(Color.parseColor("#868DA0"))
            tvOrderBy?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, ResUtils.getDrawable2(R.mipmap.icon_down_new), null
            )
        }
    }

    /**
     * A lighter update than setFilterMode. Heights change only when the bar itself is VISIBLE.
     * With needStatistics false, only the tip is hidden, and the height and button visibility stay
     * as they were.
     */
    fun refreshFilterMode(type: Int, needStatistics: Boolean) {
        filterType = type
        if (needStatistics) {
            // With statistics, trade mode gets height y160 and shows the tip; every other mode
            // hides the tip.
            if (type == MODE_TRADE) {
                tvTips?.visibility = VISIBLE
                if (visibility == VISIBLE) {
                    val layoutParams = getLayoutParams()
                    layoutParams.height = ResUtils.getDimension2(R.dimen.y160).toInt()
                    setLayoutParams(layoutParams)
                }
            } else {
                tvTips?.visibility = GONE
                if (visibility == VISIBLE) {
                    val layoutParams = getLayoutParams()
                    if (type == MODE_DEFAULT) {
                        layoutParams.height = ResUtils.getDimension2(R.dimen.y90).toInt()
                    } else {
                        // Commission, or any unlisted mode, sets the bar height to 0 here.
                        layoutParams.height = 0
                    }
                    setLayoutParams(layoutParams)
                }
            }
            // This swap runs only when needStatistics is true; otherwise the sort and commission
            // buttons keep their current visibility.
            if (type == MODE_COMMISSION) {
                tvCommission?.visibility = VISIBLE
                tvOrderBy?.visibility = GONE
            } else {
                tvCommission?.visibility = GONE
                tvOrderBy?.visibility = VISIBLE
            }
        } else {
            tvTips?.visibility = GONE
        }
        if (type == MODE_DEFAULT) {
            tvOrderBy?.text = String.format(
                ResUtils.getString(R.string.user_follow_star_order_by_new),
                getOrderByLabel("${groupParams[getOrderByKey()]}")
            )
            tvTime?.text = getTimeLabel("${groupParams[getTimeTypeKey()]}")
        } else if (type == MODE_TRADE) {
            tvOrderBy?.text = String.format(
                ResUtils.getString(R.string.user_follow_star_order_by_new),
                getOrderByLabel("${tradeParams[getOrderByKey()]}")
            )
            tvTime?.text = getTimeLabel("${tradeParams[getTimeTypeKey()]}")
        } else if (type == MODE_COMMISSION) {
            // Commission mode relabels only the time button; the sort button keeps its previous
            // text.
            tvTime?.text = getTimeLabel("${commissionParams[getTimeTypeKey()]}")
        }
    }
}
