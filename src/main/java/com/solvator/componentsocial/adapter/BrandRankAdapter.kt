/*
 * Binds each BrandRankModel into a recycled row of a brand ranking list, through an adapter that
 * also takes part in the base library's load-more paging. convert fills the row from top to
 * bottom: the name and certification icon, the avatar loaded through Glide, a supervision and
 * account-count line, a score badge, a connection tag and an activity line. It ends by placing the
 * rank and the score according to rankScoreType. Because rows are recycled, nearly every step sets
 * both the shown and the hidden state, so a row does not keep what the previous item put there.
 */
package com.solvator.componentsocial.adapter

import android.text.TextUtils

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.glide.BannerTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.BrandRankModel
import com.solvator.quickadapter.AdapterWrap

/**
 * The row layout and the backing list go to AdapterWrap, and LoadMoreModule opts this adapter into
 * the library's load-more support.
 */
class BrandRankAdapter(data: MutableList<BrandRankModel>) :
    AdapterWrap<BrandRankModel, BaseViewHolder>(R.layout.social_item_brand_trade_rank, data), LoadMoreModule {
    /**
     * item is nullable, so each read uses a safe call. A null item shows a score of 0.0 and hides
     * the broker block, the link tag, the activity line and all rank and score views.
     */
    override fun convert(holder: BaseViewHolder, item: BrandRankModel?) {
        holder.setText(R.id.tv_brand_name, item?.brokerName)
        // The else branch clears the trailing drawable, because a recycled view may still hold the
        // certification icon from a certified brand.
        if (item?.isAuthStatus == true) {
            val tvBrandName = holder.getView<AppCompatTextView>(R.id.tv_brand_name)
            tvBrandName?.setCompoundDrawablesWithIntrinsicBounds(null, null, ResUtils.getDrawable2(R.mipmap.icon_broker_certification), null)
        } else {
            val tvBrandName = holder.getView<AppCompatTextView>(R.id.tv_brand_name)
            tvBrandName?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        val ivBrandAvatar = holder.getView<AppCompatImageView>(R.id.iv_brand_avatar)
        // A null or empty avatar falls back to bg_brand_top, the same image Glide uses as its
        // placeholder and error drawable.
        if (item?.avatar?.isNotEmpty() == true) {
            GlideApp
                .with(ivBrandAvatar)
                .load(item?.avatar)
                .apply(RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.mipmap.bg_brand_top).error(R.mipmap.bg_brand_top)
                    .transform(BannerTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x8))))
                .into(ivBrandAvatar)
        } else {
            ivBrandAvatar.setImageDrawable(ResUtils.getDrawable2(R.mipmap.bg_brand_top))
        }
        // When both values are present, tv_account shows the formatted supervision text, and
        // tv_link_count with its separator line_1 shows the account count. When only one is
        // present, the separators are gone and that value goes into tv_account.
        if (item?.supervision?.isNotEmpty() == true && item?.realAccountCountStr?.isNotEmpty() == true) {
            holder.setVisible(R.id.line_1, true)
            holder.setVisible(R.id.tv_link_count, true)
            holder.setText(R.id.tv_account, ResUtils.getFormattedString(R.string.social_brand_link_supervision_count, item?.supervision))
            holder.setText(R.id.tv_link_count, item?.realAccountCountStr)
        } else {
            holder.setGone(R.id.line_1, true)
            holder.setGone(R.id.tv_link_count, true)

            if (item?.supervision?.isNotEmpty() == true) {
                holder.setText(R.id.tv_account, ResUtils.getFormattedString(R.string.social_brand_link_supervision_count, item?.supervision))
            } else if (item?.realAccountCountStr?.isNotEmpty() == true) {
                holder.setText(R.id.tv_account, item?.realAccountCountStr)
            }
        }

        // The whole cl_parent_broker block is hidden only when supervision and realAccountCountStr
        // are both null or empty.
        if (TextUtils.isEmpty(item?.supervision) && TextUtils.isEmpty(item?.realAccountCountStr)) {
            holder.setGone(R.id.cl_parent_broker, true)
        } else {
            holder.setGone(R.id.cl_parent_broker, false)
        }

        holder.setText(R.id.tv_score, (item?.evaluationAvgScore ?: 0.0).toString())
        // Scores below 3 get the shape_5b7ea7_2 background. For example, 2.9 and a missing score
        // of 0.0 use it, while 3.0 uses shape_f2803d_2.
        holder.setBackgroundResource(R.id.tv_score, (if ((item?.evaluationAvgScore ?: 0.0) < 3) R.drawable.shape_5b7ea7_2 else R.drawable.shape_f2803d_2))

        // Only a connectStatus of 1 shows the link tag. Any other value, or null, hides it.
        if (item?.connectStatus == 1) {
            holder.setVisible(R.id.tv_link_tag, true)
        } else {
            holder.setGone(R.id.tv_link_tag, true)
        }

        if (item?.activityOrBlog?.isNotEmpty() == true) {
            holder.setText(R.id.tv_brand_activity, item?.activityOrBlog)
            holder.setVisible(R.id.tv_brand_activity, true)
            holder.setVisible(R.id.divider_line, true)
        } else {
            holder.setGone(R.id.tv_brand_activity, true)
            holder.setGone(R.id.divider_line, true)
        }

        // rankScoreType picks whether rank and score show in the side columns (0) or the middle block (3: rank, 2: score)
        if (item?.rankScoreType == 0) {
            // The rank is the adapter position minus the header count, plus one. With one header,
            // the first data row sits at position 1 and shows rank 1.
            holder.setText(R.id.tv_num, ResUtils.getFormattedString(R.string.social_brand_top_rank_count, holder.adapterPosition + 1 - headerLayoutCount) + " ")
            // The item!! is reached only after rankScoreType matched 0, which already requires a
            // non-null item.
            holder.setText(R.id.tv_comment_count, DoubleUtil.roundDecimal(1, item!!.value).toString())
            holder.setGone(R.id.const_midel, true)
            holder.setVisible(R.id.tv_num, true)
            holder.setVisible(R.id.tv_comment_count, true)
        } else if (item?.rankScoreType == 3) {
            holder.setVisible(R.id.const_midel, true)
            holder.setText(R.id.tv_midel_num, ResUtils.getFormattedString(R.string.social_brand_top_rank_count, holder.adapterPosition + 1 - headerLayoutCount) + " ")
            holder.setGone(R.id.tv_num, true)
            holder.setGone(R.id.tv_comment_count, true)
        } else if (item?.rankScoreType == 2) {
            holder.setVisible(R.id.const_midel, true)
            holder.setText(R.id.tv_midel_comment_count, DoubleUtil.roundDecimal(1, item!!.value).toString())
            holder.setGone(R.id.tv_num, true)
            holder.setGone(R.id.tv_comment_count, true)
        } else {
            holder.setGone(R.id.const_midel, true)
            holder.setGone(R.id.tv_num, true)
            holder.setGone(R.id.tv_comment_count, true)
        }
    }
}
