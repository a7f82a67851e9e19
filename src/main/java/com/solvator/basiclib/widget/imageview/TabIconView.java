/*
 * Builds a bottom-tab icon: a vertical LinearLayout holding one weighted RelativeLayout with a
 * centered fixed-size ImageView, plus a hidden badge anchored to that image. Three pieces of state
 * decide which picture shows: the selection flag, the optional remote URLs and the refresh flag.
 * setSelected and reset switch between the selected and unselected pictures. Each uses its URL
 * through Glide when one is set, with the local resource as placeholder and error image, and the
 * plain resource otherwise. The URL setters only redraw when they match the current state.
 * showRefresh overrides the picture until stopRefresh runs setSelected again.
 */
package com.solvator.basiclib.widget.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.GlideApp;
import com.solvator.basiclib.widget.badgeview.BadgeView;

public class TabIconView extends LinearLayout {

    public static final String TAG = TabIconView.class.getSimpleName();

    /**
     * Resource ids read from the image and image_select XML attributes; each falls back to
     * R.mipmap.transport when the attribute is absent.
     */
    private int imageUnSelect, imageSelect;

    private ImageView mImageView;

    private BadgeView mBadgeView;

    /**
     * Set true by setSelected and false by reset; it decides whether a URL passed to
     * setSelectImage or setUnselectImage is shown at once or only stored.
     */
    private boolean isSelected = false;

    public static int textColor = R.color.third_text_color;
    public static int textSelectColor = R.color.main_color_orange;

    private String imageSelectUrl;
    private String imageUnSelectUrl;

    /**
     * While true, setSelected shows the refresh icon instead of the selected picture, and
     * setSelectImage only stores its URL.
     */
    private boolean isShowRefresh = false;

    public TabIconView(Context context) {
        this(context, null);
    }

    public TabIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both ids are read before recycle, since the TypedArray must not be used after it is
        // recycled.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.tab_icon_view);
        imageUnSelect = typedArray.getResourceId(R.styleable.tab_icon_view_image, R.mipmap.transport);
        imageSelect = typedArray.getResourceId(R.styleable.tab_icon_view_image_select, R.mipmap.transport);
        typedArray.recycle();
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        setPadding(0, ResUtils.getDimensionPixelSize(R.dimen.y6), 0, ResUtils.getDimensionPixelSize(R.dimen.y6));

        RelativeLayout.LayoutParams layoutTitleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutTitleParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        // Fixed x72 by y72 image size, centered in the RelativeLayout; setImageSize later changes
        // only the width.
        RelativeLayout.LayoutParams layoutImageParams = new RelativeLayout.LayoutParams(ResUtils.getDimensionPixelSize(R.dimen.x72),
                ResUtils.getDimensionPixelSize(R.dimen.y72));
        layoutImageParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Weight 1 with MATCH_PARENT lets the RelativeLayout fill the height left after the y6 top
        // and bottom padding.
        linearLayoutParams.weight = 1;
        relativeLayout.setLayoutParams(linearLayoutParams);
        relativeLayout.setGravity(Gravity.CENTER);

        mImageView = new ImageView(context);
        mImageView.setLayoutParams(layoutImageParams);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        relativeLayout.addView(mImageView);

        addView(relativeLayout);

        mImageView.setClickable(false);
        // The view starts in the unselected state with the local resource, matching isSelected =
        // false.
        mImageView.setImageResource(imageUnSelect);

        // The badge is bound to the image view and stays hidden until setBadgeView(true).
        mBadgeView = new BadgeView(context, mImageView);
        mBadgeView.setBadgeMargin(0);
        mBadgeView.setRadius(5);
        mBadgeView.hide();
    }

    public void setAnimationJson(String animationJson) {
    }

    public void setShowAnimator(boolean isShowAnimator) {
    }


    public void playAnimation() {
    }

    public void hideAnimator() {
    }


    public void setText(String mTexts) {
    }

    /**
     * Clears only the selection; a running refresh state is left as it is.
     */
    public void reset() {
        isSelected = false;

        if (TextUtils.isEmpty(imageUnSelectUrl)) {
            mImageView.setImageResource(imageUnSelect);
        } else {
            // The unselected resource serves as both placeholder and error image, so the local
            // icon shows while the URL loads or if it fails.
            GlideApp.with(this).load(imageUnSelectUrl).error(imageUnSelect).placeholder(imageUnSelect).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mImageView);
        }
    }

    public void setBadgeView(boolean isShow) {
        // Guard against an absent badge; show and hide are otherwise passed straight through.
        if (mBadgeView == null) return;
        if (isShow) {
            mBadgeView.show();
        } else {
            mBadgeView.hide();
        }
    }

    /**
     * Expects "a:b" and sets width = height * a / b from the current layout height; for example,
     * height 72 px and "3:2" give width 108. A parse failure or a missing part such as "3:" throws
     * inside the try, is swallowed, and leaves the size unchanged.
     */
    public void setImageSize(String size) {
        if (!TextUtils.isEmpty(size) && size.contains(":")) {
            try {
                String[] sizes = size.split(":");

                int val1 = Integer.parseInt(sizes[0]);
                int val2 = Integer.parseInt(sizes[1]);
                int width = mImageView.getLayoutParams().height;
                ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
                layoutParams.width = (int) ((1f * width * val1) / val2);
                mImageView.setLayoutParams(layoutParams);
            } catch (Exception de) {
            }
        }
    }

    /**
     * 设置选中的时候图片
     */
    public void setSelectImage(String imageUrl) {
        // An empty URL is ignored, so any URL stored earlier stays in use.
        if (TextUtils.isEmpty(imageUrl)) return;
        imageSelectUrl = imageUrl;
        // The picture is redrawn only when the tab is selected and not refreshing; otherwise the
        // URL waits for the next setSelected.
        if (isSelected && !isShowRefresh) {
            if (TextUtils.isEmpty(imageSelectUrl)) {
                mImageView.setImageResource(imageSelect);
            } else {
                GlideApp.with(this).load(imageSelectUrl).error(imageSelect).placeholder(imageSelect).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mImageView);
            }
        }
    }

    public void setSelected() {
        isSelected = true;

        // A refresh in progress takes priority over the selected picture.
        if (!isShowRefresh) {
            if (TextUtils.isEmpty(imageSelectUrl)) {
                mImageView.setImageResource(imageSelect);
            } else {
                GlideApp.with(this).load(imageSelectUrl).error(imageSelect).placeholder(imageSelect).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mImageView);
            }
        } else {
            showRefresh();
        }
    }

    /**
     * 设置不选中的时候的图片
     */
    public void setUnselectImage(String imageUrl) {
        // An empty URL is ignored, so any URL stored earlier stays in use.
        if (TextUtils.isEmpty(imageUrl)) return;
        imageUnSelectUrl = imageUrl;
        // The picture is redrawn only while unselected; otherwise reset will load this URL later.
        if (!isSelected) {
            if (TextUtils.isEmpty(imageUnSelectUrl)) {
                mImageView.setImageResource(imageUnSelect);
            } else {
                GlideApp.with(this).load(imageUnSelectUrl).error(imageUnSelect).placeholder(imageUnSelect).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mImageView);
            }
        }
    }

    /**
     * 设置为刷新状态
     */
    public void showRefresh() {
        isShowRefresh = true;
        // Replaces the picture whatever the selection is; isSelected is not changed.
        mImageView.setImageDrawable(ResUtils.getDrawable(R.mipmap.icon_main_refresh));
    }

    /**
     * 停止刷新状态
     */
    public void stopRefresh() {
        isShowRefresh = false;
        // Always ends by marking the tab selected, because setSelected runs with the flag now
        // false and so loads the selected picture.
        setSelected();
    }

}
