/*
 * Adds an image widget to the normal notification row: after the parent binds its text views, the
 * model's cover and image list go to that widget.
 */
package com.solvator.componentchat.newim.ui.provider.notification

import com.solvator.componentchat.R
import com.solvator.componentchat.newim.model.datamodel.notification.CustomNormalDataModel
import com.solvator.componentchat.newim.ui.widget.CustomBaseImageView

abstract class CustomBaseImageProvider : CustomNormalMessageProvider() {

    var imageView: CustomBaseImageView? = null

    override fun initViews() {
        super.initViews()
        imageView = viewHolder?.getView(R.id.cv_message_image)
    }

    override fun bindData() {
        super.bindData()
        val itemDataCopy = itemData as? CustomNormalDataModel

        // A null model or null fields are passed on as an empty string and an empty list, not
        // skipped.
        imageView?.bindData(itemDataCopy?.cover ?: "", itemDataCopy?.images ?: ArrayList())
    }

}
