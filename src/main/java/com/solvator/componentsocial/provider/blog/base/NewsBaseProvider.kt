/*
 * News row layer over FeedBaseProvider. initViews finds the title, subtitle and image views before
 * the subclass's extra views. bindData puts intro in the title and subTitle in the subtitle, then
 * lets the subclass bind its extras. It only toggles the image view's visibility and does not load
 * an image.
 */
package com.solvator.componentsocial.provider.blog.base

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.base.FeedNewsBaseViewModel

abstract class NewsBaseProvider : FeedBaseProvider() {
    var titleView: TextView? = null
    private var subTitleView: TextView? = null
    var imageView: ImageView? = null

    override fun bindData() {
        val data = currentModel as? FeedNewsBaseViewModel
        titleView?.text = data?.intro
        subTitleView?.text = data?.subTitle

        // The image stays visible if either the cover or the thumbnail URL is non-empty. A model
        // of another type makes data null, which clears both texts and hides the image.
        if (TextUtils.isEmpty(data?.cover) && TextUtils.isEmpty(data?.imageWrapper?.urlThumbnail)) {
            imageView?.visibility = View.GONE
        } else {
            imageView?.visibility = View.VISIBLE
        }
        bindExtras()
    }

    override fun initViews() {
        titleView = viewHolder?.getView(R.id.tv_title)
        subTitleView = viewHolder?.getView(R.id.tv_sub_title)
        imageView = viewHolder?.getView(R.id.blog_view_image)
        initExtraViews()
    }

    /**
     * 初始化其他视图
     */
    abstract fun initExtraViews()

    /**
     * 绑定其他视图
     */
    abstract fun bindExtras()
}
