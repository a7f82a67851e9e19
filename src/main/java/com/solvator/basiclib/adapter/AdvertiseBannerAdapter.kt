/*
 * Shows a list of ad result beans as a banner of images. onCreateHolder inflates one ImageView per
 * page and rounds its outline. onBindView then loads the bean's image into that view with Glide
 * and cuts the same rounded corners into the bitmap.
 */
package com.solvator.basiclib.adapter

import android.os.Build
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.net.model.newmodel.response.ad.MultyAdInfoModel
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.util.BannerUtils

class AdvertiseBannerAdapter(mDatas: List<MultyAdInfoModel.ResultBean>) :
    BannerAdapter<MultyAdInfoModel.ResultBean, BannerImageHolder>(mDatas) {

    override fun onBindView(
        holder: BannerImageHolder?, data: MultyAdInfoModel.ResultBean?, position: Int, size: Int
    ) {
        // 圆角图片
        val options = RoundedCornersTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x8), 0)

        //图片加载自己实现
        GlideApp.with(holder!!.itemView)
            .load(data?.image)
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(options))
            .transform(options)
            .into(holder.imageView)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder {
        val imageView = BannerUtils.getView(parent!!, R.layout.ad_banner_image) as ImageView

        // The outline-based rounding is applied only on API 21 and above. Below that, only the
        // Glide transformation rounds the image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BannerUtils.setBannerRound(
                imageView, 20f
            )
        }
        return BannerImageHolder(imageView)
    }
}
