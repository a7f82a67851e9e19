/*
 * Binds brand advertisement cards of three kinds: medal, broker and user comment. init registers a
 * separate layout for each itemType. convert first sets every card's cl_root to a fixed fraction
 * of the screen width, then fills the views of the layout matching the item's itemType. An item
 * whose itemType is null or any other value gets only the width change.
 */
package com.solvator.componentsocial.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.view.loadCircleAvatar
import com.solvator.basiclib.expand.view.setAccountRoleIcon
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.widget.imageview.AvatarViewPlus
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.BrandAdDataModel
import com.solvator.quickadapter.MultiAdapterWrap
import com.solvator.widget.materialratingbar.MaterialRatingBar

class BrandCommentAdAdapter(data: MutableList<BrandAdDataModel>) : MultiAdapterWrap<BrandAdDataModel, BaseViewHolder>(data) {

    /**
     * These values are compared with BrandAdDataModel.itemType. They are the only three types
     * registered by init, each mapped to one layout.
     */
    companion object {
        const val TYPE_MEDAL = 0
        const val TYPE_BROKER = 1
        const val TYPE_COMMENT = 2
    }

    init {
        addItemType(TYPE_MEDAL, R.layout.item_brand_medal)
        addItemType(TYPE_BROKER, R.layout.social_item_brand_multi_medal)
        addItemType(TYPE_COMMENT, R.layout.item_brand_comment)
    }

    override fun convert(holder: BaseViewHolder?, item: BrandAdDataModel?) {

        // cl_root is read for every item type, before the type is checked.
        val layoutParams = holder?.getView<ConstraintLayout>(R.id.cl_root)?.layoutParams

        layoutParams?.let {
            // Width is 0.76 times the screen width, truncated: 1080 gives 820.
            it.width = (ScreenUtils.getScreenWidth() * 0.76).toInt()
        }

        // Assigning the params back to the view makes it lay out at the new width. Mutating the
        // params object alone does not request a layout.
        holder?.getView<ConstraintLayout>(R.id.cl_root)?.let {
            it.layoutParams = layoutParams
        }

        val itemType = item?.itemType

        when (itemType) {
            // Medal cards put title in tv_medal_name and subTitle in tv_activities_desc.
            TYPE_MEDAL -> {
                holder?.setText(R.id.tv_medal_name, item?.title)
                holder?.setText(R.id.tv_activities_desc, item?.subTitle)
            }

            // Broker cards show title and subTitle in the two broker text views.
            TYPE_BROKER -> {
                holder?.setText(R.id.tv_broker_one, item?.title)
                holder?.setText(R.id.tv_broker_two, item?.subTitle)
            }

            TYPE_COMMENT -> {
                holder?.getView<AvatarViewPlus>(R.id.iv_avatar)?.let {
                    it.loadCircleAvatar(item?.url, this, false, false, -1, -1, R.mipmap.followme_v2_my_head_h)
                }

                // Comment cards need a non-null holder, because the !! throws on null. When
                // accountRole is null, the role icon is not set here.
                val accountRoleIcon = holder!!.getView<ImageView>(R.id.iv_certification)
                item?.accountRole?.let {
                    setAccountRoleIcon(it, accountRoleIcon)
                }

                holder.setText(R.id.tv_name, item?.nickName)
                val ratingBar = holder.getView<MaterialRatingBar>(R.id.rb_rating)
                // The rating bar is shown only for a positive score. A score of 4 shows rating
                // 4.0, while 0, a negative value or null hides it.
                item?.evaluationScore?.let {
                    if (it > 0) {
                        ratingBar.setVisibleOrGone(true)
                        ratingBar.rating = it.toFloat()
                    } else {
                        ratingBar.setVisibleOrGone(false)
                    }
                } ?: ratingBar.setVisibleOrGone(false)

                // Here tv_title receives the time field, and tv_user_comment receives the title
                // field.
                holder.setText(R.id.tv_title, item?.time)
                holder.setText(R.id.tv_user_comment, item?.title)
            }
        }
    }
}
