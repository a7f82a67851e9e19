/*
 * A horizontally scrolling strip of photo thumbnails backed by a list of PhotoModel objects.
 * setSelectPhotos or addPhoto fill the list, and addChildPictureImage builds one PictureImageView
 * per model, with the model stored as the view's tag. Each thumbnail's delete button calls back
 * into the outer deletePicture. That method uses the tag to remove both the model and the view.
 * Every view added or removed fires the listener with the current list size.
 */
package com.solvator.basiclib.widget.photoselect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solvator.basiclib.R;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.GlideApp;
import com.solvator.basiclib.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnails go into a single LinearLayout child, because a HorizontalScrollView hosts only one
 * direct child.
 */
public class PhotoSelectorHorizontal extends HorizontalScrollView {
    /**
     * Divisor for the thumbnail size, so that this many squares span the usable width.
     */
    private final int MAX_COUNT = 5;
    /**
     * 可横向滚动的内部线性排列
     */
    private LinearLayout container;

    private OnPhotoSelectedStateChangeListener mOnPhotoSelectedStateChangeListener;

    /**
     * Defaults to -1. The value is only stored and returned here.
     */
    private int requestCode = -1;

    public PhotoSelectorHorizontal(Context context) {
        this(context,null);
    }

    public PhotoSelectorHorizontal(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PhotoSelectorHorizontal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.container = new LinearLayout(context);
        addView(container);
    }

    public OnPhotoSelectedStateChangeListener getOnPhotoSelectedStateChangeListener() {
        return mOnPhotoSelectedStateChangeListener;
    }

    /**
     * 获取请求码
     */
    public int getRequestCode() {
        return requestCode;
    }
    private ArrayList<PhotoModel> mSelectPhotos;


    /**
     * 获取当前添加的图片数据集合
     */
    public ArrayList<PhotoModel> getSelectedPhotos() {
        // When the list is still null, the new empty list is not stored, so adding to it has no
        // effect on this view.
        return mSelectPhotos == null ? new ArrayList<>():mSelectPhotos;
    }

    private void addPicture(PictureImageView imageView) {
        this.container.addView(imageView);
        // Fires after the view is attached. The count comes from the model list, not from the
        // number of child views.
        performPhotoSelectedStateChange();
    }
    private void deletePicture(View deleteView) {
        // The tag was set in addChildPictureImage, and it is how the view finds its model again.
        PhotoModel photoModel = (PhotoModel) deleteView.getTag();
        // The model is unchecked as well as removed, so a shared model no longer reads as
        // selected.
        photoModel.setChecked(false);
        this.mSelectPhotos.remove(photoModel);
        this.container.removeView(deleteView);
        performPhotoSelectedStateChange();
    }

    @NonNull
    private FrameLayout.LayoutParams getItemDefaultLayoutParams() {
        int width =ResUtils.getDimensionPixelOffset2(R.dimen.x8);
        // Only the left margin is set, giving an x8 gap before each thumbnail and none at the
        // strip's end.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = width;
        layoutParams.rightMargin = 0;
        layoutParams.topMargin = 0;
        layoutParams.bottomMargin = 0;
        return layoutParams;
    }

    private void performPhotoSelectedStateChange() {
        if(this.mOnPhotoSelectedStateChangeListener != null){
            mOnPhotoSelectedStateChangeListener.onPhotoSelectedStateChangeListener(this.mSelectPhotos.size());
        }
    }

    /**
     * Builds and attaches a view without adding the model to the list. Callers must keep the list
     * in step themselves.
     */
    public void addChildPictureImage(PhotoModel photoModel) {
        PictureImageView imageView = new PictureImageView(getContext());
        imageView.setPictureImage(photoModel.getOriginalPath());
        imageView.setTag(photoModel);
        imageView.setLayoutParams(this.getItemDefaultLayoutParams());
        this.addPicture(imageView);
    }


    /**
     * 添加额外的图片
     */
    public ArrayList<PhotoModel> addPhoto(ArrayList<PhotoModel> photos) {
        if (this.mSelectPhotos == null) {
            this.mSelectPhotos = new ArrayList<>();
        }
        // The list grows before any view is created, so every notification reports the final size.
        // For example, two existing photos plus three new ones fire the listener three times, each
        // with 5.
        this.getSelectedPhotos().addAll(photos);
        for(PhotoModel photoModel : photos){
            this.addChildPictureImage(photoModel);
        }
        return mSelectPhotos;
    }


    /**
     * A non-static inner class, so its delete button can reach the enclosing strip's
     * deletePicture.
     */
    public class PictureImageView extends FrameLayout{
        private ImageView pictureImageView;
        private ImageView delectImageView;

        public ImageView getDelectImageView() {
            return delectImageView;
        }

        public ImageView getPictureImageView() {
            return pictureImageView;
        }

        public PictureImageView(@NonNull Context context) {
            this(context,null);
        }

        public PictureImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
            this(context, attrs,0);
        }

        @SuppressLint("RtlHardcoded")
        public PictureImageView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.pictureImageView = new ImageView(context);
            this.pictureImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The size is fixed once, at construction, from the strip's margins and padding as
            // they are at that moment.
            this.updataPictureImageViewLayoutParams();
            addView(pictureImageView);

            int delectMargin =   ResUtils.getDimensionPixelOffset2(R.dimen.x6);
            int deletImageViewparamsWidth =   ResUtils.getDimensionPixelOffset2(R.dimen.x32);
            //添加

            this.delectImageView = new ImageView(context);
            this.delectImageView.setImageResource(R.mipmap.suggestion_feedback_deselect);
            this.delectImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The whole item is passed in, because the item, not the button, carries the
            // PhotoModel tag.
            this.delectImageView.setOnClickListener(v -> {deletePicture(PictureImageView.this);});
            FrameLayout.LayoutParams deletImageViewparams = new FrameLayout.LayoutParams(deletImageViewparamsWidth,deletImageViewparamsWidth);
            deletImageViewparams.gravity = Gravity.RIGHT|Gravity.TOP;
            // The right margin adds x8 to the button's own x6, which matches the picture's x8
            // right margin. The button therefore sits x6 inside the picture's top-right corner
            // rather than over the gap.
            deletImageViewparams.setMargins(delectMargin*2,delectMargin,
                    ResUtils.getDimensionPixelOffset2(R.dimen.x8) + delectMargin,delectMargin*2);
            this.delectImageView.setLayoutParams(deletImageViewparams);
            addView(this.delectImageView);
        }
        public void setPictureImage(String url){
                // Crops to the square first, then rounds the corners with an x6 radius, so the
                // rounding is applied to the cropped bitmap.
                GlideApp.with(getContext())
                        .load(url)
                        .apply(new RequestOptions().centerCrop().
                                transform(new CenterCrop(), new RoundedCornersTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x6), 0)))
                        .into(pictureImageView);
        }
        /**
         * 更新此布局的显示数据
         */
        private void updataPictureImageViewLayoutParams() {
            Activity activity = null;
            Context context = this.getContext();
            // Only the context itself or one wrapper level is checked for an Activity.
            if (context instanceof Activity) {
                activity = (Activity)context;
            } else if (context instanceof ContextWrapper) {
                Context base = ((ContextWrapper)context).getBaseContext();
                activity = base instanceof Activity ? (Activity)base : null;
            }
            if(activity == null){
                // With no Activity there is no screen width to measure, so the picture keeps
                // whatever layout params it would get by default.
                return;
            }
            int widthPixelOffset =  ResUtils.getDimensionPixelOffset2(R.dimen.x8);
            int width = 0;
            if(PhotoSelectorHorizontal.this.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
                ViewGroup.MarginLayoutParams  params = (MarginLayoutParams)PhotoSelectorHorizontal.this.getLayoutParams();
                width = params.leftMargin+params.rightMargin;
            }
            // The usable width is the screen width minus the strip's own horizontal margins and
            // padding. For example, 1080 minus 40 of margins leaves 1040, and dividing by 5 gives
            // 208-pixel squares.
            width = ScreenUtil.getWidthPixels(activity) - width - PhotoSelectorHorizontal.this.getPaddingLeft() - PhotoSelectorHorizontal.this.getPaddingRight();
            width = width/MAX_COUNT;
            LayoutParams layoutParams = new LayoutParams(width,width);
            layoutParams.rightMargin = widthPixelOffset;//右边距
            this.pictureImageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置
     */
    public void setSelectPhotos(List<PhotoModel> mSelectPhotos) {
        // Keeps a copy of the caller's list, so any List can be passed and later adds and deletes
        // leave the caller's list unchanged. Null leaves the existing views in place.
        this.mSelectPhotos = mSelectPhotos == null ? null : new ArrayList<>(mSelectPhotos);
        // A null argument leaves the existing views in place.
        if(this.mSelectPhotos != null){
            // Existing views are dropped before rebuilding, so thumbnails are not duplicated. Each
            // rebuilt photo fires the listener with the full size. An empty list clears the strip
            // without any notification.
            this.container.removeAllViews();
            for(PhotoModel photoModel : this.mSelectPhotos){
                this.addChildPictureImage(photoModel);

            }
        }
    }

    /**
     * 添加一个图片选择数据被更改的回调
     */
    public void setOnPhotoSelectedStateChangeListener(OnPhotoSelectedStateChangeListener onPhotoSelectedStateChangeListener) {
        this.mOnPhotoSelectedStateChangeListener = onPhotoSelectedStateChangeListener;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * 当选择的图片发生变化后所调用的回调接口
     */
    public interface OnPhotoSelectedStateChangeListener{
        /**
         * The count is the size of the selected list at the time of the change.
         */
        void onPhotoSelectedStateChangeListener(int count);
    }
}
