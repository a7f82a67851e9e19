/*
 * Base row renderer for FeedBurryModel feed items that binds each row and sends a statistics event
 * when a row is attached to the window. convert stores the holder and item in shared fields and
 * calls initViews before bindData, so subclasses find their views first and then fill them from
 * currentModel. The attach path reads its model from the adapter's data list, because the fields
 * hold whichever row was bound last.
 */
package com.solvator.componentsocial.provider.blog.base

import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.kotlin.subscribeOnIo
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.AppStatisticsWrap
import com.solvator.componentsocial.model.viewModel.feed.base.FeedBurryModel
import io.reactivex.Observable

abstract class FeedBaseProvider : BaseItemProvider<FeedBurryModel>() {
    /**
     * Replaced on every convert, so it refers to the holder of the most recently bound row, not
     * necessarily the row being attached.
     */
    var viewHolder: BaseViewHolder? = null
    var currentModel: FeedBurryModel? = null

    override fun convert(helper: BaseViewHolder, item: FeedBurryModel) {
        viewHolder = helper
        currentModel = item
        initViews()
        bindData()
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)

        getAdapter()?.data?.also {
            // Layout positions include header views, so the header count is subtracted: with one
            // header, position 3 reads data[2]. An entry of another type casts to null and sends
            // nothing.
            val model = it[holder.layoutPosition - (getAdapter()?.headerLayoutCount ?: 0)] as? FeedBurryModel
            model?.also {
                trackBuriedPoint(model)
            }
        }
    }

    /**
     * 埋点统计
     *
     * @param model Model
     */
    private fun trackBuriedPoint(model: FeedBurryModel) {
        // Only page types 1, 2, 18 and 19 send an event, and a null wrapper sends nothing.
        model.buriedPointWrapper?.apply {
            if (pageType == 2
                || pageType == 18
                || pageType == 1
                || pageType == 19) {
                val targetId = feedId
                val sendClick = feedType
                val sourcePage: String?
                val postIP = NetworkUtils.getIPAddress(true)
                val postDevice = "Android"
                val sourceId = sourceId
                // A non-positive id from UserManager is sent as 0.
                val userid = if (UserManager.getUserId() > 0) UserManager.getUserId() else 0

                //来源页面
                sourcePage = when (pageType) {
                    1 -> {
                        "index/attention"
                    }
                    18 -> {
                        "index/$sceneEnName"
                    }
                    19 -> {
                        "index/tradenote"
                    }
                    else -> "index/recommend"
                }

                // The emitted value is ignored. It only moves the send onto the IO scheduler, and
                // failures are just printed. Nothing keeps the subscription, which ends by itself.
                Observable
                        .just("")
                        .subscribeOnIo()
                        .subscribe({
                            AppStatisticsWrap.sendFeedStatistics(targetId, sendClick, 2, 0, sourcePage, postIP, postDevice, sourceId, userid)
                        }, {
                            it.printStackTrace()
                        })
            }
        }
    }

    /**
     * 初始化View
     */
    protected abstract fun initViews()

    /**
     * 绑定数据
     */
    protected abstract fun bindData()
}
