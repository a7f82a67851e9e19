/*
 * Binds a topic list in which each TopicTopModel's type picks one of four row layouts. Type 0 is a
 * section title, and 2, 3 and 4 are blog rows showing title and subtitle; 2 and 4 also load
 * imageUrl into a thumbnail through Glide. convert fills each row for its type. For every
 * non-title row it also makes the title text open that blog, building a BlogDetailModel and
 * handing it to ActivityRouterHelper.
 */
package com.solvator.componentsocial.adapter

import android.app.Activity
import android.view.View

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.roundedimageview.RoundedImageView
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.TopicTopModel
import com.solvator.quickadapter.MultiAdapterWrap

class TopicTopAdapter(data: MutableList<TopicTopModel>) :
  MultiAdapterWrap<TopicTopModel, BaseViewHolder>(data) {

  init {
    addItemType(2, R.layout.social_item_topic_top_image_text)
    addItemType(3, R.layout.social_item_topic_top_text)
    addItemType(4, R.layout.social_item_topic_top_video)
    addItemType(0, R.layout.social_item_topic_top_title)
  }

  override fun convert(holder: BaseViewHolder, item: TopicTopModel) {
    when (item.type) {
      0 -> {
        // Both branches are needed because holders are recycled. The title at position 0 hides its
        // divider with GONE, and every later title must set it visible again in case the reused
        // view had been hidden.
        if (getItemPosition(item) == 0) {
          holder.setGone(R.id.divider, true)
        } else {
          holder.setVisible(R.id.divider, true)
        }
        holder.setText(R.id.tv_title, item.title)
      }
      2 -> {
        val tvBlogTitle = holder.getView<SuperExpandTextView>(R.id.tv_blog_title)
        tvBlogTitle.setNeedShowCopyView(false)
        tvBlogTitle.setContent(item.title)
        holder.setText(R.id.tv_name_time, item.subTitle)
        val ivBlogThumb = holder.getView<RoundedImageView>(R.id.iv_blog_thumb)
        Glide.with(ivBlogThumb)
            .load(item.imageUrl)
            .into(ivBlogThumb)


      }
      3 -> {
        val tvBlogTitle = holder.getView<SuperExpandTextView>(R.id.tv_blog_title)
        tvBlogTitle.setNeedShowCopyView(false)
        tvBlogTitle.setContent(item.title)
        holder.setText(R.id.tv_name_time, item.subTitle)
      }
      4 -> {

        val tvBlogTitle = holder.getView<SuperExpandTextView>(R.id.tv_blog_title)
        tvBlogTitle.setContent(item.title)
        tvBlogTitle.setNeedShowCopyView(false)
        holder.setText(R.id.tv_name_time, item.subTitle)

        val ivBlogThumb = holder.getView<RoundedImageView>(R.id.iv_blog_thumb)
        Glide.with(ivBlogThumb)
            .load(item.imageUrl)
            .into(ivBlogThumb)

      }
      else -> {
      }
    }

    // Title rows get no click. Each blog row's title text opens the detail page for that row's own
    // item.
    if (item.type != 0) {
      holder.getView<SuperExpandTextView>(R.id.tv_blog_title)
          .setOnClickListener {
            openBlogDetail(item)

          }
    }
  }


  private fun openBlogDetail(item: TopicTopModel) {
    if (item.type == 0) {
      return
    }

    // The blog id string goes through parseToInt; every other argument is fixed, including the
    // path index/details/topic.
    val model = BlogDetailModel(parseToInt(item.blogId), 0,
        "index/details/topic",
        false, "", false, false, null)

    // The adapter's context must be an Activity, otherwise this cast throws ClassCastException.
    ActivityRouterHelper.openDetailWeb(context as Activity, model, 0)
  }

}
