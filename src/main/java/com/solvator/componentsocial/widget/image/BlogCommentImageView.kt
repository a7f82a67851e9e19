/*
 * Binds a list of blog images into three fixed TagImageView slots and opens a full-screen viewer
 * when one is tapped. Assigning imageList drives everything: it shows or hides this view, fills
 * the slots in order, rebuilds imageViews and attaches click handlers. setActivity must be called
 * before any tap, because the viewer is opened with that activity.
 */
package com.solvator.componentsocial.widget.image

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvator.componentsocial.R
import com.solvator.componentsocial.widget.BlogImageView
import com.solvator.imageviewer.ImageViewerWrap

class BlogCommentImageView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    private var activity: Activity? = null
    /**
     * Holds the inner ImageView of each filled slot, in slot order. It is rebuilt on every
     * imageList assignment.
     */
    val imageViews = ArrayList<ImageView>()
    var imageList: List<BlogImageView.ImageBean>? = null
        set(value) {
            field = value
            imageViews.clear()
            // A null or empty list hides the whole view and returns before the slots are touched,
            // so they keep whatever they showed before.
            if (imageList.isNullOrEmpty()) {
                visibility = View.GONE
                return
            }
            visibility = View.VISIBLE
            // All slots are hidden first, so a list shorter than the previous one leaves no stale
            // image showing.
            tagImage1?.visibility = View.GONE
            tagImage2?.visibility = View.GONE
            tagImage3?.visibility = View.GONE
            // Only indices 0 to 2 get a slot. Later images have none, but they still count towards
            // the badge and are still passed to the viewer.
            imageList?.forEachIndexed { index, it ->
                when (index) {
                    0 -> {
                        tagImage1?.imageBean = it
                        tagImage1?.visibility = View.VISIBLE
                        imageViews.add(tagImage1?.imageView!!)
                        bindClickListener(tagImage1, 0)
                    }
                    1 -> {
                        tagImage2?.imageBean = it
                        tagImage2?.visibility = View.VISIBLE
                        imageViews.add(tagImage2?.imageView!!)
                        bindClickListener(tagImage2, 1)
                    }
                    2 -> {
                        tagImage3?.imageBean = it
                        // With 5 images the badge reads "+2"; with exactly 3 the count is 0 and
                        // setNumText hides the badge.
                        tagImage3?.setNumText(imageList?.size?.minus(3) ?: 0)
                        imageViews.add(tagImage3?.imageView!!)
                        tagImage3?.visibility = View.VISIBLE
                        bindClickListener(tagImage3, 2)
                    }
                }
            }
        }

    private var tagImage1: TagImageView? = null
    private var tagImage2: TagImageView? = null
    private var tagImage3: TagImageView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_blog_comment, this)
        tagImage1 = findViewById(R.id.tag_image1)
        tagImage2 = findViewById(R.id.tag_image2)
        tagImage3 = findViewById(R.id.tag_image3)
    }

    private  fun bindClickListener(
        item: TagImageView?,
        pos: Int
    ) {
        item?.setOnClickImageListener(object : TagImageView.OnClickImageListener {

            override fun onClick(
                imageView: ImageView,
            ) {
                // Reads imageList at tap time, so the viewer gets the current list. pos is the
                // slot index, which equals the image's index in that list.
                showImageViewer(imageList, pos)
            }
        })
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }


    /**
     * URLs are copied in list order, so pos picks out the tapped image.
     */
    fun showImageViewer(imageList: List<BlogImageView.ImageBean>?, pos: Int) {
        val list = ArrayList<String>()
        imageList?.forEach {
            list.add(it.url)
        }
        ImageViewerWrap.getInstance().previewUrls(activity!!, pos, list)
    }


}
