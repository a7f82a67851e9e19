/*
 * Builds a centred popup in code: an image area above two equal buttons, cancel and share.
 * bindData stores the path in fileRoot. The image is decoded in bindData when the view already
 * exists, or in onCreateImplView when bindData came first, so either order shows the picture.
 * Share passes the stored path to ShareWrap.shareImage. Cancel only calls the registered
 * OnClickListener, which decides what happens to the popup.
 */
package com.solvator.basiclib.widget.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solvator.basiclib.R;
import com.solvator.basiclib.sdkwrap.ShareWrap;
import com.solvator.basiclib.widget.popupwindow.xpop.CenterPopupView;

import java.util.Map;

/**
 * 分享截图弹窗：显示 bindData 给出的截图（fileRoot），“分享图片”用系统分享发出该文件，“取消”交给 OnClickListener。
 * Until bindData arrives the picture area is empty and sharing does nothing.
 */
public class CommonSharePop extends CenterPopupView {

    public interface OnClickListener {
        void onCancelListener(CommonSharePop pop);
    }

    /**
     * While this is null the cancel button does nothing.
     */
    private OnClickListener onClickListener;
    private ImageView imageView;
    private String fileRoot;

    public CommonSharePop(@NonNull Context context) {
        super(context);
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Takes the screenshot description: fileRoot (the image file), fileName, width, height and
     * share_link.
     */
    public void bindData(Map<String, String> data) {
        // A null map leaves the previous path and picture in place.
        if (data == null) {
            return;
        }
        // A map without "fileRoot" clears the path, so sharing stops, but a picture already shown
        // stays.
        fileRoot = data.get("fileRoot");
        if (imageView != null && !TextUtils.isEmpty(fileRoot)) {
            Bitmap bitmap = BitmapFactory.decodeFile(fileRoot);
            // A file that cannot be decoded leaves the current picture as it was.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    protected View onCreateImplView(LayoutInflater inflater, ViewGroup container) {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        imageView = new ImageView(context);
        // setMaxHeight only takes effect with adjustViewBounds. The picture keeps its aspect ratio
        // at no more than 60% of screen height, for example 1200 px on a 2000 px screen.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setMaxHeight((int) (getResources().getDisplayMetrics().heightPixels * 0.6f));
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.setMargins(dp(12), dp(12), dp(12), dp(12));
        root.addView(imageView, imageParams);
        // Covers the case where bindData ran while imageView was still null.
        if (!TextUtils.isEmpty(fileRoot)) {
            Bitmap bitmap = BitmapFactory.decodeFile(fileRoot);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 on both buttons splits the row into equal halves, each 48 dp tall,
        // with cancel on the left.
        buttons.addView(button(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onCancelListener(CommonSharePop.this);
                }
            }
        }), new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(button(R.string.share_image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a path the share tap is ignored.
                if (!TextUtils.isEmpty(fileRoot)) {
                    ShareWrap.shareImage(getContext(), fileRoot);
                }
            }
        }), new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView button(int text, View.OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(0xFF333333);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setOnClickListener(listener);
        return button;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 12 dp at density 2.625 is 31.5, and adding 0.5 truncates to
        // 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
