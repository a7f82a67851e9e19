/*
 * Base for notification row providers. On each convert it stores the holder and item in shared
 * fields, then calls initViews before bindData. Subclasses read those fields instead of receiving
 * parameters.
 */
package com.solvator.componentchat.newim.ui.provider.notification

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componentchat.newim.model.datamodel.notification.NotificationBaseDataModel

/**
 * 通知基类
 */
abstract class NotificationBaseProvider: BaseItemProvider<NotificationBaseDataModel>() {

    var viewHolder: BaseViewHolder? = null
    var itemData: NotificationBaseDataModel? = null

    override fun convert(helper: BaseViewHolder, item: NotificationBaseDataModel) {
        viewHolder = helper
        itemData = item

        initViews()
        bindData()
    }

    protected abstract fun initViews()

    protected abstract fun bindData()

}
