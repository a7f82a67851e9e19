/*
 * Shows brand activity entries as a title, a formatted start time and a rounded image loaded with
 * Glide. convert binds only entries that carry activity info and a positive brandActivityId. For
 * other entries it sets nothing.
 */
package com.solvator.componentsocial.adapter

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.net.model.newmodel.response.BrandActivityResponse
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.utils.parseToLong
import com.solvator.componentsocial.R
import com.solvator.quickadapter.AdapterWrap
import org.joda.time.DateTime
import java.util.Locale

class BrandHomeActivityAdapter(data: MutableList<BrandActivityResponse>)
    : AdapterWrap<BrandActivityResponse, BaseViewHolder>(R.layout.item_brand_activity, data) {

    override fun convert(helper: BaseViewHolder?, item: BrandActivityResponse) {
        if (item.brandActivityInfo != null && item.brandActivityId > 0) {
            // The start-time text below multiplies seconds by 1000 because Joda's DateTime takes
            // milliseconds. It renders in the default time zone with Locale.US month names. A
            // missing timestamp falls back to 0, the epoch.
            helper?.setText(R.id.tv_activity_title, item.brandActivityInfo?.activityName)

            // start timestamp is in seconds
            helper?.setText(R.id.tv_create_time, TextUtils.concat(ResUtils.getString2(R.string.start_time), ": ", DateTime((item.brandActivityInfo?.startTimestamp ?: 0) * 1000).toString("dd MMM yyyy, HH:mm", Locale.US)))

            // helper must be non-null, because into() receives iv_activities!!. The corners use
            // dimen x6 as radius, margin 0 and color_08000000, and bg_blog_image1 shows until the
            // image arrives.
            val iv_activities = helper?.getView<AppCompatImageView>(R.id.iv_activities)
            GlideApp.with(context)
                    .load(item.brandActivityInfo?.activityFile)
                    .placeholder(R.drawable.bg_blog_image1)
                    .apply(RequestOptions().transform(RoundedCornersTransformation(
                            ResUtils.getDimensionPixelOffset2(R.dimen.x6), 0,
                            RoundedCornersTransformation.CornerType.ALL, ResUtils.getColor(R.color.color_08000000))))
                    .into(iv_activities!!)
        }
    }
}
