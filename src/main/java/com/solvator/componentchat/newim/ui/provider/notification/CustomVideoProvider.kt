package com.solvator.componentchat.newim.ui.provider.notification

import android.widget.ImageView
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.model.datamodel.notification.CustomNormalDataModel

class CustomVideoProvider : CustomNormalMessageProvider() {

    private var videoView: ImageView? = null

    override val layoutId: Int
        get() = R.layout.chat_item_custom_message_video

    override val itemViewType: Int
        get() = 30005

    override fun initViews() {
        super.initViews()

        videoView = viewHolder?.getView(R.id.iv_video)
    }

    override fun bindData() {
        super.bindData()

        val itemDataCopy = itemData as? CustomNormalDataModel

        // Only the first entry of images is shown, so images must hold at least one entry when it is not
        // null. RGB_565 uses two bytes per pixel instead of four and drops alpha. The rounded
        // shape serves as both placeholder and error image.
        GlideApp.with(context)
            .asBitmap()
            .load(itemDataCopy?.images?.get(0) ?: "")
            .format(DecodeFormat.PREFER_RGB_565)
            .placeholder(R.drawable.chat_shape_round_000000_12)
            .error(R.drawable.chat_shape_round_000000_12)
            .apply(
                RequestOptions().optionalCenterCrop()
                    .transform(
                        CenterCrop(), RoundedCornersTransformation(
                            ResUtils.getDimensionPixelOffset2(R.dimen.x24),
                            0,
                            RoundedCornersTransformation.CornerType.ALL
                        )
                    )
            )
            .into(videoView!!)

    }

}
