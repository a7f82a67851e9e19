/*
 * Opens the image viewer when a grid image is tapped. It uses the row's adapter position as the
 * start index into the fragment's full imageUrls list, so row positions and URLs must line up.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componentsocial.widget.image.TagImageView
import com.solvator.imageviewer.ImageViewerWrap

class GridImageClickListener(
    private val fragment: SubCommentFragment,
    private val holder: BaseViewHolder
) : TagImageView.OnClickImageListener {
    override fun onClick(imageView: ImageView) {
        ImageViewerWrap.getInstance()
            .previewUrls(fragment.getActivityInstance(), holder.adapterPosition, fragment.imageUrls)
    }
}
