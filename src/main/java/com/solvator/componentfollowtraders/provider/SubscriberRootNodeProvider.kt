/*
 * Binds the header row of a subscription list and makes taps on headers behave like an accordion.
 * convert fills the account, broker, name, follow method, duration and profit texts. It also loads
 * the avatar through Glide with a BannerTransformation sized from dimension x8. onClick finds the
 * first expanded node in the flat adapter list and collapses it before expanding another, so
 * opening a second header closes the first. Because collapsing removes rows, the tapped position
 * is corrected before expanding.
 */
package com.solvator.componentfollowtraders.provider

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.glide.BannerTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.utils.LogUtils
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.SubscriberHeaderItemBean

class SubscriberRootNodeProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_subscriber_header

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // A hard cast, so any other node type bound here throws ClassCastException.
        val bean = item as SubscriberHeaderItemBean
        // 需要处理DEMO的情况
        if (UserManager.isSupportedBroker(bean.level)) {
            helper.setVisible(R.id.tv_broker_name, false)
            helper.setVisible(R.id.line_broker, false)
            helper.setText(R.id.tv_account, ResUtils.getString2(R.string.demo_account))
        } else {
            helper.setVisible(R.id.tv_account, true)
            helper.setText(R.id.tv_account, bean.accountIndexLabel)
            helper.setVisible(R.id.tv_broker_name, true)
            helper.setText(R.id.tv_broker_name, bean.serverName)
            // The divider is hidden when the server name is null or blank.
            helper.setGone(R.id.line_broker, bean.serverName.isNullOrBlank())
        }
        helper.setText(R.id.tv_name, bean.nickName)
        helper.setText(R.id.tv_follow_way, bean.followDescription)
        helper.setText(R.id.tv_subscribe_time, bean.durationText)
        helper.setText(R.id.tv_follow_profit, bean.profitText)
        // Hidden when the follow description is null or blank.
        helper.setGone(
            R.id.tv_follow_way,
            bean.followDescription.isNullOrBlank()
        )

        val view = helper.getView<ImageView>(R.id.iv_avatar)
        GlideApp.with(view)
            .load(bean.avatarUrl)
            .apply(
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transform(
                        BannerTransformation(
                            ResUtils.getDimensionPixelOffset2(R.dimen.x8)
                        )
                    )
            )
            .into(view)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val adapter = getAdapter() as BaseNodeAdapter
        // Searches the whole flat list, children included, for the first expandable node that is
        // open.
        val topExpandNode = adapter.data.find { it is BaseExpandNode && it.isExpanded }
        if (topExpandNode != null) {
            val topPos = adapter.data.indexOf(topExpandNode)
            // Tapping the open header toggles it closed.
            if (position == topPos) {
                adapter.expandOrCollapse(position)
            } else {
                // Collapsing removes the open node's child rows from the flat list.
                adapter.collapse(adapter.data.indexOf(topExpandNode))
                // Rows below the collapsed node move up. With a header open at 0 and its child at
                // 1, tapping the header at 2 collapses 0, so that header is now at 1, which is
                // position - 1. The shift of one matches nodes with a single child row.
                if (position > topPos) {
                    val targetPos = position - 1
                    if (targetPos >= 0 && targetPos < adapter.data.size) {
                        adapter.expandOrCollapse(targetPos)
                    }
                } else {
                    // Rows above the collapsed node keep their index.
                    adapter.expandOrCollapse(position)
                }
            }
        } else {
            adapter.expandOrCollapse(position)
        }
        // Logged at error level after every tap.
        LogUtils.e("do nothing")
    }
}
