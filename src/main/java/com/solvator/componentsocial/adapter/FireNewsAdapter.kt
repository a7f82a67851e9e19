/*
 * Binds news rows in three layouts, chosen by each item's itemType: 0 for HTML news content, 1 for
 * an advertisement with an image, and 2 for a see-detail row. Before the layout-specific binding,
 * convert decides whether to show a top line by comparing this item's data string with the
 * previous item's.
 */
package com.solvator.componentsocial.adapter

import android.text.Html
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.glide.BannerTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.FireNewsModel
import com.solvator.quickadapter.MultiAdapterWrap

class FireNewsAdapter(data: MutableList<FireNewsModel>) :
    MultiAdapterWrap<FireNewsModel, BaseViewHolder>(data), LoadMoreModule {

  init {
    addItemType(0, R.layout.social_item_fire_news_content)
    addItemType(1, R.layout.social_item_fire_news_advertising)
    addItemType(2, R.layout.social_item_fire_see_detail)
  }

  override fun convert(holder: BaseViewHolder, item: FireNewsModel) {
    // Hide the line first, because view holders are reused and would otherwise keep a line shown
    // for an earlier item.
    holder.setVisible(R.id.line_top, false)
    // getItemPosition returns this item's index in data; the check below skips index 0, which has
    // no previous item. For example, a previous data of "ab" and a current data of "a" shows the
    // line.
    val itemPosition: Int = getItemPosition(item)
    // show the top line when the previous item's data contains this item's data
    if (itemPosition > 0 && !TextUtils.isEmpty(item.data)) {
      val data: String? = (this.data[itemPosition - 1] as FireNewsModel).data
      if (!TextUtils.isEmpty(data) && data!!.contains(item.data!!)) {
        holder.setVisible(R.id.line_top, true)
      }
    }
    when (item.itemType) {
      0 -> {
        holder.setText(R.id.tv_time, item.title)
        // Only type 0 parses content as HTML; types 1 and 2 show content as plain text.
        holder.setText(R.id.tv_content, Html.fromHtml(item.content))
      }
      1 -> {
        holder.setText(R.id.tv_time, item.title)
        holder.setText(R.id.tv_content, item.content)
        val iv: AppCompatImageView = holder.getView<View>(R.id.ad_image) as AppCompatImageView
        // The ad image loads from item.url through a BannerTransformation sized by the x8
        // dimension.
        GlideApp.with(context)
          .load(item.url)
          .apply(RequestOptions().transform(BannerTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x8))))
          .into(iv)
      }
      2 -> {
        holder.setText(R.id.tv_time, item.title)
        holder.setText(R.id.tv_content, item.content)
      }
    }
  }
}
