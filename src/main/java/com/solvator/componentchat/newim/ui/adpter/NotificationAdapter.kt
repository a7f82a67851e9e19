/*
 * Shows a notification list in which each row's itemType, read straight from its data model,
 * selects one of eight registered providers that do the binding. The adapter adds load-more
 * support and registers the avatar and content views for child clicks, so those clicks reach the
 * adapter's child-click listener.
 */
package com.solvator.componentchat.newim.ui.adpter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.model.datamodel.notification.NotificationBaseDataModel
import com.solvator.componentchat.newim.ui.provider.notification.CustomArticleProvider
import com.solvator.componentchat.newim.ui.provider.notification.CustomDoubleImageProvider
import com.solvator.componentchat.newim.ui.provider.notification.CustomMultiImageProvider
import com.solvator.componentchat.newim.ui.provider.notification.CustomNormalMessageProvider
import com.solvator.componentchat.newim.ui.provider.notification.CustomSingleImageProvider
import com.solvator.componentchat.newim.ui.provider.notification.CustomVideoProvider
import com.solvator.componentchat.newim.ui.provider.notification.FollowMessageProvider
import com.solvator.componentchat.newim.ui.provider.notification.SystemMessageProvider
import com.solvator.quickadapter.ProviderMultiAdapterWrap

class NotificationAdapter :
    ProviderMultiAdapterWrap<NotificationBaseDataModel>(), LoadMoreModule {

    init {
        addItemProvider(SystemMessageProvider())
        addItemProvider(FollowMessageProvider())
        addItemProvider(CustomNormalMessageProvider())
        addItemProvider(CustomSingleImageProvider())
        addItemProvider(CustomDoubleImageProvider())
        addItemProvider(CustomMultiImageProvider())
        addItemProvider(CustomVideoProvider())
        addItemProvider(CustomArticleProvider())


        // Only views with these ids in a provider's layout produce child-click events.
        addChildClickViewIds(R.id.iv_avatar)
        addChildClickViewIds(R.id.tv_content)

    }

    /**
     * The type is taken from the model as is, so each model's itemType must equal the type
     * declared by one of the providers above.
     */
    override fun getItemType(data: List<NotificationBaseDataModel>, position: Int): Int {
        return data[position].itemType
    }
}
