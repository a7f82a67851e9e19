/*
 * Builds trader tag badges from image URLs. createTagView returns a square ImageView that Glide
 * fills asynchronously. setTags downloads every URL, scales each image to one height, optionally
 * grays it, and joins the images into a single spanned text for a TextView. setTags marks the view
 * with the requested list and applies a result only while that mark still matches, so a reused
 * view does not show tags from an earlier call.
 */
package com.solvator.basiclib.utils.helper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.callback.Wrapper
import com.solvator.basiclib.expand.kotlin.singleIoToMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.utils.BitmapUtil
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.functions.Function

class TraderTagHelper {
    companion object {

        /**
         * 创建ImageView
         * @param context Context
         * @param picUrl String
         * @return ImageView
         */
        fun createTagView(
            context: Context,
            picUrl: String,
            tagHeight: Int = ResUtils.getDimension2(R.dimen.y38).toInt()
        ): ImageView {
            val imageView = ImageView(context)
            // Square badge of tagHeight pixels, with a right margin that separates it from the
            // next badge.
            val layoutParams = LinearLayout.LayoutParams(tagHeight, tagHeight)
            layoutParams.setMargins(0, 0, ResUtils.getDimension2(R.dimen.x12).toInt(), 0)
            imageView.layoutParams = layoutParams
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            GlideApp.with(context)
                .load(picUrl)
                .into(imageView)

            return imageView
        }

        /**
         * 设置标签，文字使用drawable
         * @param context Context?
         * @param tags MutableList<String>?
         * @param containerView TextView?
         */
        @SuppressLint("CheckResult")
        fun setTags(
            context: Context?, tags: List<String>?,
            containerView: TextView?,
            colorFilter: Boolean = false,
            normalHeight: Int = ResUtils.getDimensionPixelOffset2(R.dimen.y36)

        ) {
            // When the tags, context or view are missing, the view is cleared and hidden and
            // nothing is loaded.
            if (tags.isNullOrEmpty() || context == null || containerView == null) {
                containerView?.text = ""
                containerView?.setVisibleOrGone(false)
                return
            }
            // Marks which list this view is waiting for, and both callbacks compare against this
            // mark. Lists compare by content, so an equal list from a later call also passes. The
            // context must also implement LifecycleProvider, because it is cast for
            // bindToLifecycle.
            containerView.tag = tags
            // 数组转换为Observable发送
            Observable.fromIterable(tags)
                .compose((context as LifecycleProvider<Any>).bindToLifecycle())
                //获取到的url可能加载获得不了，所以需要fetch不报错的形式获取
                .map(Function { url ->
                    var resource: Drawable? = null
                    // The synchronous Glide get blocks its thread. A failed load is caught and
                    // leaves resource null, so one bad URL does not fail the whole list.
                    try {
                        if (ActivityUtils.isActivityAlive(context)) {
                            resource = GlideApp.with(context).asDrawable().load(url).submit().get()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Wrapped because RxJava 2 does not allow null values in a stream.
                    Wrapper(resource)
                })
                .toList()
                .map(Function { wrappers ->
                    val builder = SpanUtils()
                    wrappers.forEach {
                        val resource = it.value
                        // The width keeps the aspect ratio: a 100x50 image at height 36 becomes 72
                        // wide, truncated to an int.
                        if (resource != null) {
                            //把图片缩放到高度normalHeight
                            val drawable = BitmapUtil.zoomDrawable(
                                resource,
                                (normalHeight * 1.0f * resource.intrinsicWidth / resource.intrinsicHeight).toInt(),
                                normalHeight
                            )
                            if (colorFilter) {
                                val colorMatrix = ColorMatrix()
                                // Zero saturation renders the badge in grayscale.
                                colorMatrix.setSaturation(0f)
                                drawable.colorFilter = ColorMatrixColorFilter(colorMatrix)
                            }
                            //把图片改为span
                            builder.appendImage(drawable, 2)
                                .appendSpace(ResUtils.getDimension2(R.dimen.x8).toInt())
                        }
                    }
                    builder.create()
                })
                .singleIoToMain()
                .subscribe({ spanned ->
                    if (containerView.tag == tags) {
                        // The mark is cleared so the view no longer counts as waiting on this
                        // list.
                        containerView.tag = null
                        containerView.text = spanned
                        containerView.setVisibleOrGone(spanned.isNullOrBlank().not())
                    }
                }, {
                    it.printStackTrace()
                    // On any stream error the view is emptied and hidden, but only if it still
                    // belongs to this call.
                    if (containerView.tag == tags) {
                        containerView.tag = null
                        containerView.text = ""
                        containerView.setVisibleOrGone(false)
                    }
                })

        }
    }
}
