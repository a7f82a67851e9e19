/*
 * Shows a feed advertisement as a full-width image and opens its link when the row is tapped.
 * initViews looks up the image view and attaches the click handler. bindData sizes the view to the
 * ad's aspect ratio and loads the picture with Glide. The web view callback then reports the
 * redirect with an HTTP GET.
 */
package com.solvator.componentsocial.provider.blog

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.utils.okhttp.OkHttpUtils
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.FeedAdViewModel
import com.solvator.componentsocial.provider.blog.base.FeedBaseProvider

/**
 * 广告Provider
 */
class AdProvider : FeedBaseProvider() {

    var adImageView: ImageView? = null

    override val itemViewType: Int get() {
        return 3
    }


    override val layoutId: Int get() {
        return R.layout.social_view_blog_ad
    }

    override fun bindData() {
        val model = currentModel as? FeedAdViewModel
        if (model != null && adImageView != null) {
            val params = adImageView!!.layoutParams
            var screenWidth = ScreenUtils.getScreenWidth()
            params.width = screenWidth
            // Height keeps the image's aspect ratio. When either size is 0 it falls back to 11:25,
            // so a 1080 px screen gives 1080 * 11 / 25 = 475 px, while a 600x300 image gives 540
            // px.
            if (model.imageHeight == 0 || model.imageWidth == 0) {
                params.height = (1f * screenWidth * 11 / 25f).toInt()
            } else {
                params.height = (1f * screenWidth * model.imageHeight / model.imageWidth).toInt()
            }

            adImageView!!.layoutParams = params
            GlideApp.with(adImageView!!)
                .load(model.imageUrl)
                .apply(RequestOptions().centerCrop())
                .into(adImageView!!)
        }
    }


    override fun initViews() {
        adImageView = viewHolder?.getView(R.id.iv_ad)
        val model = currentModel as? FeedAdViewModel
        // The listener keeps the model read here, so a tap uses the model that was current when
        // initViews ran.
        viewHolder?.itemView?.setOnClickListener { v -> onAdClick(model, v) }
    }


    fun onAdClick(model: FeedAdViewModel?, view: View) {
        WebviewUrlHelper.launchUrlWithSourceAndCallback(
            context, model?.linkUrl, "", false
        ) { map ->
            openAdRedirect(map)
        }
    }

    private fun openAdRedirect(map: Map<*, *>?) {
        // Both values come from the callback map. With a null map or a missing key they are joined
        // as the text null, and jumpUrl is URL-encoded before joining.
        OkHttpUtils.doGet("v1/business/contents/redirect?contentId=" + map?.get("contentId") + "&returnUrl=" + Uri.encode(map?.get("jumpUrl").toString()))
    }
}
