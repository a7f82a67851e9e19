/*
 * Shows one picked image with a delete tag inside a DraggableGridView and removes itself from that
 * grid when the tag is tapped. The grid, and optionally a Handler, must be supplied through their
 * setters before a tap. The Handler is notified when a free slot reappears.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.widget.DraggableGridView.DraggableGridView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 带有删除标签的ImageView
 */
public class ImageViewDeleteTag extends RelativeLayout implements View.OnClickListener {

    private LinearLayout mDeleteParent;
    private ImageView mImage;
    private ImageView mDelete;

    private Handler mHandler;

    private DraggableGridView mDraggableGridView;

    public ImageViewDeleteTag(Context context) {
        this(context, null);
    }

    public ImageViewDeleteTag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewDeleteTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.view_image_with_delete_tag, this);
        mImage = (ImageView) view.findViewById(R.id.view_image_with_delete_tag_image);
        mDelete = (ImageView) view.findViewById(R.id.view_image_with_delete_tag_tag);
        mDeleteParent = (LinearLayout) view.findViewById(R.id.view_image_with_delete_tag_tag_container);
        mDeleteParent.setOnClickListener(this);

        // CENTER scaling shows the image at its own size, cropped or padded to fit rather than
        // scaled.
        mImage.setScaleType(ImageView.ScaleType.CENTER);
    }

    public DraggableGridView getDraggableGridView() {
        return mDraggableGridView;
    }

    public void setDraggableGridView(DraggableGridView draggableGridView) {
        mDraggableGridView = draggableGridView;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public void setImageView(String imagePath) {
        // Loading is handed to the shared ImageLoader, which fills mImage asynchronously from the
        // given path.
        ImageLoader.getInstance().displayImage(imagePath, mImage);
    }

    @Override
    public void onClick(View v) {
        LogUtils.i("Delete the micro blog select picture");
        // The grid must have been set beforehand, since it is dereferenced here without a null
        // check.
        DraggableGridView draggableGridView = getDraggableGridView();
        draggableGridView.removeView(this);
        //发送信息通知增加添加图片标签栏
        if (draggableGridView.getChildCount() == 8 && !(draggableGridView.getChildAt(7) instanceof ImageView) && mHandler != null) {
            mHandler.sendEmptyMessage(0);
        }
        // When only one child remains after the removal, the grid is emptied completely.
        if (draggableGridView.getChildCount() == 1) {
            draggableGridView.removeAllViews();
        }
    }
}
