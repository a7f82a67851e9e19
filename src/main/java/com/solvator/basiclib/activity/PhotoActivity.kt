/*
 * Shows one image from a URL full screen with pinch zoom. start launches this screen with the URL
 * as the "url" extra. onCreate downloads the image to a file through Glide, sets zoom limits from
 * the image's decoded size, then hands the file to the zoom view and hides the loading indicator.
 * Tapping the image closes the screen, and onDestroy recycles the zoom view. viewCache remembers
 * findViewById results by view id.
 */
package com.solvator.basiclib.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.solvator.basiclib.R
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.widget.loadingview.FMLoadingView
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import java.io.File

class PhotoActivity : RxAppCompatActivity() {
    @JvmField
    val viewCache = mutableMapOf<Int, View>()
    companion object {
        // An empty URL returns here, so no activity is started for it.
        fun start(imageUrl: String,context: Context){
            if(TextUtils.isEmpty(imageUrl)){
                return
            }
            val intent = Intent(context,PhotoActivity::class.java)
            intent.putExtra("url",imageUrl)
            context.startActivity(intent)
        }
    }
    var imageUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo)

        // A missing extra becomes "", which the check below turns into an early return, leaving
        // only the bare layout on screen.
        imageUrl = intent?.getStringExtra("url") ?: ""

        if(TextUtils.isEmpty(imageUrl)){
            return
        }
        LogUtils.d("PhotoUrl:$imageUrl")
        val photoView = findViewById<SubsamplingScaleImageView>(R.id.photo_imageView)
        val progressView = findViewById<FMLoadingView>(R.id.photo_progress)

        // Glide loads the image as a file rather than a bitmap, so the zoom view can decode from
        // the file itself; the callback runs after the view settings below are applied.
        GlideApp.with(this)
                .asFile()
                .load(imageUrl)
                .into(object : SimpleTarget<File>() {
                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        setScaleLimits(resource, photoView)
                        photoView.setImage(ImageSource.uri(Uri.fromFile(resource)))
                        progressView.visibility = View.GONE
                    }
                })

        // SCALE_TYPE_CUSTOM makes the view use the minScale chosen in setScaleLimits.
        photoView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
        photoView.orientation = SubsamplingScaleImageView.ORIENTATION_USE_EXIF
        photoView.setBackgroundResource(R.color.black)
        photoView.setOnClickListener { finish() }

    }

    override fun onDestroy() {
        findViewById<SubsamplingScaleImageView>(R.id.photo_imageView).recycle()
        super.onDestroy()
    }

    /**
     * Decodes only the bounds, so no pixels are allocated, and fits the longer side to the screen.
     * Example: a 1000x4000 image on a 1080x2340 screen gives minScale 2340/4000 = 0.585 and
     * maxScale 1/0.585 ≈ 1.71. A 500x300 image gives minScale 1080/500 = 2.16; 1/2.16 is below
     * that, so maxScale = 2.16*8 = 17.28.
     */
    private  fun setScaleLimits(file: File, photoView: SubsamplingScaleImageView) {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, options)

        val imageWidth = options.outWidth
        val imageHeight = options.outHeight
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()

        if (imageHeight > imageWidth) {
            photoView.minScale = screenHeight.toFloat() / imageHeight
        } else {
            photoView.minScale = screenWidth.toFloat() / imageWidth
        }
        photoView.maxScale = (1 / photoView.minScale)
                .let { if (it > photoView.minScale) it else photoView.minScale * 8 }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(viewId: Int): View? {
        // The return null leaves the lambda without storing anything, so ids with no view are not
        // cached and are looked up again on the next call.
        return viewCache.getOrPut(viewId) { findViewById<View>(viewId) ?: return null }
    }
}
