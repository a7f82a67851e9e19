/*
 * Renders a custom notification row (avatar, nickname, title, expandable content, time) for view
 * type 30000. The base provider's convert sets viewHolder and itemData. It then calls initViews,
 * which looks up the row's views, before bindData, which fills them from a CustomNormalDataModel.
 * The class is open, so subclasses add views by calling super in both steps.
 */
package com.solvator.componentchat.newim.ui.provider.notification

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setExpandLayout
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.imageview.AvatarViewPlus
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.model.datamodel.notification.CustomNormalDataModel

open class CustomNormalMessageProvider : NotificationBaseProvider() {

    private var avatarView: AvatarViewPlus? = null
    private var nicknameView: TextView? = null
    private var titleView: TextView? = null
    private var contentView: SuperExpandTextView? = null
    private var timeView: TextView? = null


    override val layoutId: Int
        get() = R.layout.chat_item_custom_message_normal

    override val itemViewType: Int
        get() = 30000

    override fun initViews() {

        avatarView = viewHolder?.getView(R.id.iv_avatar)
        nicknameView = viewHolder?.getView(R.id.tv_nickname)
        titleView = viewHolder?.getView(R.id.tv_title)
        contentView = viewHolder?.getView(R.id.tv_content)
        timeView = viewHolder?.getView(R.id.tv_time)

    }

    override fun bindData() {
        // For any other model type this returns before touching a view, so the row keeps what it
        // showed before.
        val itemDataCopy = itemData as? CustomNormalDataModel ?: return

        avatarView?.setAvatarUrl(itemDataCopy.avatarUrl, itemDataCopy.userId.parseToInt())

        // Empty or null text hides the view with GONE so it takes no space. The VISIBLE branch is
        // needed because a reused holder may have been hidden earlier.
        if (!TextUtils.isEmpty(itemDataCopy.nickname)) {
            nicknameView?.text = itemDataCopy.nickname
            nicknameView?.visibility = View.VISIBLE
        } else {
            nicknameView?.visibility = View.GONE
        }

        // LinkMovementMethod lets clickable spans in the nickname react to taps, and the
        // transparent highlight color removes the tap highlight.
        nicknameView?.movementMethod = LinkMovementMethod.getInstance()
        nicknameView?.highlightColor = ResUtils.getColor(android.R.color.transparent)

        if (!TextUtils.isEmpty(itemDataCopy.title)) {
            titleView?.text = itemDataCopy.title
            titleView?.visibility = View.VISIBLE
        } else {
            titleView?.visibility = View.GONE
        }

        // The expand settings are applied on every bind, before content is set, with "..." as the
        // expand marker.
        contentView?.setExpandLayout(context)
        contentView?.setNeedExpend(true)
        contentView?.setExpandString("...")
        if (!TextUtils.isEmpty(itemDataCopy.content)) {
            contentView?.visibility = View.VISIBLE
            contentView?.setContent(itemDataCopy.content)
        } else {
            contentView?.visibility = View.GONE
        }

        // Time is set without an emptiness check, so an empty time leaves a blank but visible
        // view.
        timeView?.text = itemDataCopy.time

    }

}
