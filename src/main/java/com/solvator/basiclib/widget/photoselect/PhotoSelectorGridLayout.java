/*
 * Lays out selected pictures or videos as square thumbnail cells in a grid, followed by one
 * reusable add cell while the grid has room. Tapping the add cell opens a picker through
 * PhotoVideoSelectWrap. The host passes the picked list to onActivityResult, which builds one cell
 * per model and keeps that list as the shared selection. Each cell's delete button removes both
 * its view and its model from that list. Every add or delete detaches the add cell, changes the
 * cells, re-appends the add cell at the end and reports the list size to the optional listener.
 */
package com.solvator.basiclib.widget.photoselect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solvator.basiclib.R;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.GlideApp;
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.ScreenUtil;

import java.util.ArrayList;

public class PhotoSelectorGridLayout extends GridLayout {
    /**
     * Capacity counted in children, the add cell included: a 3 by 3 grid gives 9.
     */
    private final int MAX_COUNT;
    private final int ITEM_MARGIN;
    /**
     * Created once and reused; it is removed and re-appended around every change so that it stays
     * last.
     */
    private PictureImageView selectPictureImageView;
    /**
     * The same list object the host passed in. Deletes remove from it, and the general picker
     * receives it as the current selection. It is null until the first non-null onActivityResult.
     */
    private ArrayList<PhotoModel> mSelectPhotos;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Starts at -1; the add cell's click handler throws while it is still -1, so setRequestCode
     * must be called before the user can tap.
     */
    private int requestCode;

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    /**
     * Starts at -1; only values above 0 choose the video picker.
     */
    private int selectType;//0 :图片 1：视频

    public PhotoSelectorGridLayout(Context context) {
        this(context, null);
    }

    public PhotoSelectorGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoSelectorGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ITEM_MARGIN = 5;
        requestCode = -1;
        selectType = -1;
        // Read after super has applied the XML attributes, so the counts come from the layout;
        // later column or row changes do not update it.
        MAX_COUNT = getColumnCount() * getRowCount();
        // Puts the add cell in as the first child, so an empty grid shows only the add cell.
        checkSelectPictureImageView();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The grid's width is only known after layout, so the add cell's image is sized here; each
        // picture cell sizes itself when it is added.
        selectPictureImageView.updatePictureImageViewLayoutParams(getMeasuredWidth());
    }


    /**
     * Compares every child by identity, so this tells whether the add cell is currently attached.
     */
    private boolean hasSelectPicture() {
        if (selectPictureImageView == null) {
            return false;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) == selectPictureImageView) {
                return true;
            }
        }
        return false;
    }

    private void removeSelectPicture() {
        if (hasSelectPicture()) {
            removeView(selectPictureImageView);
        }
    }

    private void checkSelectPictureImageView() {
        // Removing first means a repeated call never attaches the add cell twice.
        removeSelectPicture();
        if (selectPictureImageView == null) {
            selectPictureImageView = new PictureImageView(getContext());
            // The add cell's image gets the same centre crop and rounded corners as the picture
            // cells.
            GlideApp.with(PhotoSelectorGridLayout.this)
                    .load(R.mipmap.suggestion_feedback_selectpic)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .apply(((RequestOptions) new RequestOptions()
                            .centerCrop())
                            .transform(new CenterCrop(), new RoundedCornersTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x6), 0)))
                    .into(selectPictureImageView.getPictureImageView());

            selectPictureImageView.getPictureImageView().setOnClickListener(v -> {

                if (requestCode == -1) {// 没有初始化requestCode， 就抛出异常
                    throw new RuntimeException("requestCode is not init. setRequestCode() method must be taken first!");
                }
                int existCount = 0;
                // 获取已拥有的图片数量
                if (mSelectPhotos != null) {
                    existCount = mSelectPhotos.size();
                }
                // A selectType above 0 opens the video picker with the remaining room: with
                // MAX_COUNT 9 and 4 selected, that is 5. Any other value, including the default -1,
                // opens the general picker (pictures, and at most one video) with the current
                // selection and a limit of 9. The context must be an Activity for these casts.
                if (selectType > 0) {//视频
                    PhotoVideoSelectWrap.getInstance().openVideoPickerWithLimit((Activity) getContext(), MAX_COUNT - existCount);

                } else {
                    PhotoVideoSelectWrap.getInstance().openPickerWithLimit((Activity) getContext(), mSelectPhotos, 9);

                }
            });
            // The add cell reuses the cell class but must not be deletable.
            selectPictureImageView.getDeleteImageView().setVisibility(GONE);

        }
        // Re-attached only while a slot is free: with MAX_COUNT 9, eight pictures leave room and
        // the add cell becomes the ninth child; with nine pictures it stays detached.
        if (this.getChildCount() < MAX_COUNT) {
            selectPictureImageView.setLayoutParams(getItemDefaultLayoutParams());
            this.addView(selectPictureImageView);
        }

    }

    private void addPicture(PictureImageView pictureImageView) {
        // Detaching the add cell first makes the new picture land where the add cell was;
        // checkSelectPictureImageView then puts the add cell after it.
        removeSelectPicture();
        addView(pictureImageView);
        checkSelectPictureImageView();
        performPhotoSelectedStateChange();
    }

    private void deletePicture(View v) {
        removeSelectPicture();
        // The tag is the PhotoModel that addChildPictureImage attached to the cell.
        PhotoModel photo = (PhotoModel) v.getTag();
        // Unchecks the model before dropping it, so any other holder of the same object sees it as
        // deselected.
        photo.setChecked(false);
        mSelectPhotos.remove(photo);
        removeView(v);
        // After a delete the grid always has a free slot, so a grid that was full gets its add
        // cell back.
        checkSelectPictureImageView();
        performPhotoSelectedStateChange();
    }

    /**
     * The list is held by reference. A null list is ignored. An empty list leaves the current cells
     * in place but still replaces mSelectPhotos. removeAllViews also drops the add cell, and each
     * added picture puts it back at the end.
     */
    public void onActivityResult(ArrayList<PhotoModel> photoList) {
        if (photoList == null) {
            return;
        }
        mSelectPhotos = photoList;
        if (mSelectPhotos != null && mSelectPhotos.size() > 0) {
                removeAllViews();
                for (PhotoModel model :
                        mSelectPhotos) {
                    // Each addition notifies the listener with the full list size, so a list of
                    // three reports 3 three times.
                    addChildPictureImage(model);
                }
        }
    }

    @NonNull
    private LayoutParams getItemDefaultLayoutParams() {
        // 5 dp converted to pixels and applied on all four sides, so neighbouring cells are 10 dp
        // apart.
        int itemMargin = DisplayUtils.dip2px(getContext(), ITEM_MARGIN);
        LayoutParams layoutParams = new LayoutParams();
        layoutParams.leftMargin = itemMargin;
        layoutParams.rightMargin = itemMargin;
        layoutParams.topMargin = itemMargin;
        layoutParams.bottomMargin = itemMargin;
        return layoutParams;
    }

    /**
     * An inner class, so its delete button can call the grid's deletePicture and its sizing can
     * read the grid's columns, padding and margins.
     */
    public class PictureImageView extends FrameLayout {

        private ImageView pictureImageView;
        private ImageView deleteImageView;
        private ImageView imgVideo;

        public PictureImageView(@NonNull Context context) {
            this(context, null);
        }

        public PictureImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        @SuppressLint("RtlHardcoded")
        public PictureImageView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            pictureImageView = new ImageView(context);
            pictureImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Children are stacked in the order they are added, so the play icon and then the
            // delete button draw over the picture.
            addView(pictureImageView);

            imgVideo = new ImageView(context);
            imgVideo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imgVideo.setImageResource(R.mipmap.icon_player_play);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ResUtils.getDimensionPixelOffset2(R.dimen.x64), ResUtils.getDimensionPixelOffset2(R.dimen.x64));
            layoutParams.gravity = Gravity.CENTER;
            imgVideo.setLayoutParams(layoutParams);
            // Hidden by default; setImgVideoVisible turns it on for video models.
            imgVideo.setVisibility(GONE);
            addView(imgVideo);


            int marginDp = ResUtils.getDimensionPixelOffset2(R.dimen.x6);
            int widthDp = ResUtils.getDimensionPixelOffset2(R.dimen.x32);
            deleteImageView = new ImageView(context);
            deleteImageView.setImageResource(R.mipmap.suggestion_feedback_deselect);
            deleteImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Deletes the whole cell, not just the image view.
            deleteImageView.setOnClickListener(v -> deletePicture(PictureImageView.this));
            FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(widthDp, widthDp);
            // Sits in the top right corner, inset by one x6 from the top and right edges.
            layoutParam.gravity = Gravity.TOP | Gravity.RIGHT;
            layoutParam.setMargins(marginDp * 2, marginDp, marginDp, marginDp * 2);
            deleteImageView.setLayoutParams(layoutParam);
            addView(deleteImageView);

        }

        /**
         * Sizes only the inner image, as a square. The context must be an Activity or wrap one
         * directly; otherwise the size is left unchanged.
         */
        private void updatePictureImageViewLayoutParams(int requestParentWidth) {
            Activity activity = null;
            Context context = getContext();
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() instanceof Activity) {
                activity = (Activity) ((ContextWrapper) context).getBaseContext();
            }
            if (activity == null) {
                return;
            }
            int marginDpValue = DisplayUtils.dip2px(context, ITEM_MARGIN);

            // A width of 0 or less, as before the first layout, falls back to the screen width.
            int parentWidth = requestParentWidth <= 0 ? ScreenUtil.getWidthPixels(activity) : requestParentWidth;
            // Each cell gets an equal share of the grid's inner width, less its share of the
            // grid's own side margins and its two item margins: 1080 px wide, no padding or
            // margins, 3 columns and 15 px item margins give 360 - 30 = 330 px.
            int widthDpValue = (parentWidth - PhotoSelectorGridLayout.this.getPaddingLeft() - PhotoSelectorGridLayout.this.getPaddingRight()) / getColumnCount();
            if (PhotoSelectorGridLayout.this.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams layoutParams = (MarginLayoutParams) PhotoSelectorGridLayout.this.getLayoutParams();
                widthDpValue -= (layoutParams.leftMargin + layoutParams.rightMargin) / getColumnCount();
            }
            widthDpValue -= marginDpValue * 2;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthDpValue, widthDpValue);
            pictureImageView.setLayoutParams(layoutParams);
        }

        public ImageView getDeleteImageView() {
            return deleteImageView;
        }

        public void setImgVideoVisible(boolean status) {
            imgVideo.setVisibility(status ? VISIBLE : GONE);
        }

        public ImageView getPictureImageView() {
            return pictureImageView;
        }


        /**
         * Glide loads the image asynchronously, centre-cropped with rounded corners, and decodes
         * it as RGB_565, which takes half the memory per pixel of ARGB_8888.
         */
        public void setPictureImage(String pictureUri) {
            GlideApp.with(PictureImageView.this).load(pictureUri)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .apply(((RequestOptions) new RequestOptions()
                            .centerCrop())
                            .transform(new CenterCrop(), new RoundedCornersTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x6), 0)))
                    .into(pictureImageView);
        }

    }

    /**
     * Public entry for a single model; the tag set here is what deletePicture later reads, and
     * addPicture handles the add cell and the listener.
     */
    public void addChildPictureImage(PhotoModel pickerModel) {
        PictureImageView pictureImageView = new PictureImageView(getContext());
        // Runs before the new cell is attached and uses the grid's measured width, which is 0
        // until the grid has been measured.
        pictureImageView.updatePictureImageViewLayoutParams(getMeasuredWidth());
        pictureImageView.setPictureImage(pickerModel.getOriginalPath());
        pictureImageView.setImgVideoVisible(pickerModel.getActType() == PhotoModel.VIDEO);
        pictureImageView.setTag(pickerModel);
        pictureImageView.setLayoutParams(getItemDefaultLayoutParams());
        addPicture(pictureImageView);
    }

    public interface OnPhotoSelectedStateChangeListener {
        void onPhotoSelectedStateChangeListener(int size);
    }

    private OnPhotoSelectedStateChangeListener mOnPhotoSelectedStateChangeListener;

    public void setOnPhotoSelectedStateChangeListener(OnPhotoSelectedStateChangeListener onPhotoSelectedStateChangeListener) {
        mOnPhotoSelectedStateChangeListener = onPhotoSelectedStateChangeListener;
    }

    /**
     * Reports the size of the selection list, not the number of child views, so the add cell is
     * never counted.
     */
    private void performPhotoSelectedStateChange() {
        if (mOnPhotoSelectedStateChangeListener != null) {
            mOnPhotoSelectedStateChangeListener.onPhotoSelectedStateChangeListener(mSelectPhotos.size());
        }
    }

    public OnPhotoSelectedStateChangeListener getOnPhotoSelectedStateChangeListener() {
        return mOnPhotoSelectedStateChangeListener;
    }

    public ArrayList<PhotoModel> getSelectedPhotos() {
        // With no selection yet, a new empty list is returned; otherwise it is the grid's own
        // list, which later deletes keep changing.
        return mSelectPhotos == null ? new ArrayList<>() : mSelectPhotos;
    }
}
