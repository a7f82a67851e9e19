/*
 * Multi-type list adapter that binds BrandAdDataModel items into one of five layouts, chosen by
 * each item's itemType. The init block pairs each type constant with its layout and registers
 * tv_add_activity for child clicks. convert switches on itemType. The activity and banner types
 * load a center-cropped, rounded cover image with Glide and fill in the title texts. The banner
 * type also sizes its row to half the screen width. The top-blog type sets only text.
 */
package com.solvator.componentsocial.ui.fragment.newblogs.dapter

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadCircleAvatar
import com.solvator.basiclib.manager.GlideApp
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.BrandAdDataModel
import com.solvator.quickadapter.MultiAdapterWrap

class BrandAdAdapter(data: MutableList<BrandAdDataModel>) :
    MultiAdapterWrap<BrandAdDataModel, BaseViewHolder>(data) {

    /**
     * Values of itemType the adapter accepts; init maps each one to a layout.
     */
    companion object {
        const val TYPE_HOME_BRAND_ACTIVITY = 0

        const val TYPE_BRAND_ACTIVITY = 1

        const val TYPE_BANNER_BRAND_AD = 2

        const val TYPE_BROKER_HOME_ACTIVITY = 3

        const val TYPE_TOP_BLOG = 4
    }

    init {
        addItemType(TYPE_HOME_BRAND_ACTIVITY, R.layout.social_item_home_brand_activity)
        addItemType(TYPE_BRAND_ACTIVITY, R.layout.item_brand_activity)
        addItemType(TYPE_BROKER_HOME_ACTIVITY, R.layout.social_item_broker_home_activity)
        addItemType(TYPE_BANNER_BRAND_AD, R.layout.social_item_banner_brand_ad)
        addItemType(TYPE_TOP_BLOG, R.layout.social_item_top_blog)
        // Registers tv_add_activity so its clicks reach the adapter's child-click listener instead
        // of the item click.
        addChildClickViewIds(R.id.tv_add_activity)
    }

    override fun convert(holder: BaseViewHolder?, item: BrandAdDataModel?) {
        // A null item gives a null itemType, which matches no branch, so nothing is bound.
        when (item?.itemType) {
            TYPE_BRAND_ACTIVITY,
                   TYPE_HOME_BRAND_ACTIVITY -> {
                // Corner radius in pixels from dimen x12; each image-loading branch uses this same
                // radius.
                var radius = ResUtils.getDimensionPixelOffset2(R.dimen.x12)
                GlideApp.with(context)
                    .load(item?.url)
                    .apply(
                        RequestOptions().centerCrop().transform(
                            CenterCrop(), RoundedCornersTransformation(radius,0)
                        )
                    )
                    .into(holder?.getView<ImageView>(R.id.iv_activities)!!)

                holder?.getView<ImageView>(R.id.iv_avatar)?.loadCircleAvatar(
                    item?.avatarUrl,this,
                    false, true, R.color.white, 0, R.mipmap.social_icon_brand_avatar_empty
                )
                holder?.setText(R.id.tv_activity_title, item?.title)
                holder?.setText(R.id.tv_broker_name, item?.brandName)
            }
            // Broker activity rows show the creation time in place of the brand name and avatar.
            TYPE_BROKER_HOME_ACTIVITY -> {
                val radius = ResUtils.getDimensionPixelOffset2(R.dimen.x12)
                GlideApp.with(context)
                    .load(item?.url)
                    .apply(
                        RequestOptions().centerCrop().transform(
                            CenterCrop(), RoundedCornersTransformation(radius,0)
                        )
                    )
                    .into(holder?.getView<ImageView>(R.id.iv_activities)!!)
                holder?.setText(R.id.tv_activity_title, item?.title)
                holder?.setText(R.id.tv_create_time, item?.time)
                // Expired activities hide the add button and show the expired label, and active
                // ones do the reverse, so exactly one of the two is visible.
                holder?.setGone(R.id.tv_add_activity, item.isActivityExpire)
                holder?.setGone(R.id.tv_activity_expire, !item.isActivityExpire)
            }

            TYPE_BANNER_BRAND_AD -> {
                val layoutParams = holder?.getView<ConstraintLayout>(R.id.cl_root)?.layoutParams
                // 屏幕的1/2 减去 间距
                val itemWidth = ((ScreenUtils.getScreenWidth() - ResUtils.getDimension2(R.dimen.x30) * 2) / 2).toInt()
                layoutParams?.width = itemWidth
                // Assigning the params back to the view makes the new width take effect.
                holder?.getView<ConstraintLayout>(R.id.cl_root)?.layoutParams = layoutParams

                // 除最后一个item外，右侧都要有间距
                val ivBanner = holder?.getView<ImageView>(R.id.iv_banner)
                // Only the last row, at position data.size - 1, drops the x20 right padding. The
                // else branch resets padding because recycled views keep their old padding.
                val padding = holder?.adapterPosition != data.size - 1
                if (padding) {
                    ivBanner?.setPadding(0, 0, ResUtils.getDimension2(R.dimen.x20).toInt(), 0)
                } else {
                    ivBanner?.setPadding(0, 0, 0, 0)
                }

                // 图片 16:9的比例进行显示
                val imageLayoutParams = ivBanner?.layoutParams
                imageLayoutParams?.width = itemWidth
                // Height keeps a 16:9 ratio with integer division, so a width of 510 gives 510 * 9
                // / 16 = 286.
                imageLayoutParams?.height = itemWidth * 9 / 16
                ivBanner?.layoutParams = imageLayoutParams

                val radius = ResUtils.getDimensionPixelOffset2(R.dimen.x12)
                GlideApp.with(context)
                    .load(item?.url)
                    .apply(
                        RequestOptions().centerCrop().transform(
                            CenterCrop(), RoundedCornersTransformation(radius,0)
                        )
                    )
                    .into(ivBanner!!)
                holder?.setText(R.id.tv_title, item?.title)
                holder?.setText(R.id.tv_broker_name, item?.brandName)

                holder?.getView<ImageView>(R.id.iv_avatar)?.loadCircleAvatar(
                    item?.avatarUrl,this,
                    false, true, R.color.white, 0, R.mipmap.social_icon_brand_avatar_empty
                )
            }

            // Top-blog rows use time as the subtitle, set a bold title on every bind and keep the
            // divider visible.
            TYPE_TOP_BLOG -> {
                holder?.setText(R.id.title, item?.title)
                holder?.getView<TextView>(R.id.title)?.typeface = Typeface.DEFAULT_BOLD
                holder?.setText(R.id.sub_title, item?.time)
                holder?.setGone(R.id.line, false)
            }
        }
    }
}
