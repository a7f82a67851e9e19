/*
 * Provides a title bar with a back image, a centred title text and image, and an optional
 * right-side subtitle action, all configured from style attributes when inflated. By default, the
 * back image and its container share one click handler that hides the soft keyboard and finishes
 * the activity given to bindActivity. setBackImageClickListener swaps that handler out. The
 * subtitle acts as an action button whose enabled state and colour are driven by
 * setRightButtonEnable or setOperateEnable, and callers attach its handler with
 * setOperateClickListener.
 */
package com.solvator.followme.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.utils.LogUtils;

public class HeaderView extends LinearLayout implements View.OnClickListener {

    public static final int DEFAULT_MAIN_SIZE = 16;
    public static final int DEFAULT_SUB_SIZE = 14;

    private ImageView mImage;
    private TextView mTextMainTitle;
    private TextView mTextSubtitle;
    private RelativeLayout mContainerSubtitle;
    private LinearLayout mBackContainer;

    private ImageView imageViewMainTitle;
    private Activity mBindActivity;
    /**
     * Only setRightButtonEnable changes this flag; setOperateEnable leaves it as is, so
     * isRightButtonEnable reports the last value passed to setRightButtonEnable.
     */
    private boolean rightButtonEnable = false;

    /**
     * enableColor comes from style attribute 6 and falls back to the orange resource, while
     * disableColor is always the fixed third text colour.
     */
    private int enableColor;
    private int disableColor;
    /**
     * Kept for the keyboard-hiding call in onClick.
     */
    private Context mContext;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View view = layoutInflater.inflate(R.layout.view_header, this);

        mImage = (ImageView) view.findViewById(R.id.view_header_image_back);
        mTextMainTitle = (TextView) view.findViewById(R.id.view_header_text_maintitle);
        mTextSubtitle = (TextView) view.findViewById(R.id.view_header_text_subtitle);
        mBackContainer = (LinearLayout) view.findViewById(R.id.back_container);
        mContainerSubtitle = (RelativeLayout) view.findViewById(R.id.view_header_text_subtitle_container);
        imageViewMainTitle = (ImageView) view.findViewById(R.id.view_head_title_image);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.headerView, defStyle, 0);

        int mainSize = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_MAIN_SIZE, getResources().getDisplayMetrics());
        int subSize = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_SUB_SIZE, getResources().getDisplayMetrics());
        mainSize = typedArray.getDimensionPixelSize(2, mainSize);
        subSize = typedArray.getDimensionPixelSize(3, subSize);

        String mainText = typedArray.getString(0);
        String subText = typedArray.getString(1);

        // Both the subtitle background and the title image fall back to the transport mipmap when
        // their attributes are unset.
        int subTextBackground = typedArray.getResourceId(4, R.mipmap.transport);

        //获取图片
        int id = typedArray.getResourceId(9, R.mipmap.transport);


        boolean isShowSubButton = typedArray.getBoolean(5, false);

        // The back image is shown unless attribute 8 is false, while the subtitle stays hidden
        // unless attribute 5 is true.
        boolean isShowMainButton = typedArray.getBoolean(8, true);

        enableColor = typedArray.getColor(6, getResources().getColor(R.color.main_color_orange));
        disableColor = getResources().getColor(R.color.third_text_color);
        int mainVisibility = isShowMainButton ? View.VISIBLE : View.GONE;

        int subVisibility = isShowSubButton ? View.VISIBLE : View.GONE;

        mImage.setVisibility(mainVisibility);

        // Both the image and its wider container get this listener, so a tap anywhere in the back
        // area behaves the same.
        mImage.setOnClickListener(this);
        mBackContainer.setOnClickListener(this);

        mTextMainTitle.setText(mainText);

        mTextSubtitle.setText(subText);
        mTextSubtitle.setBackgroundResource(subTextBackground);
        // The subtitle starts in the enable colour even though rightButtonEnable starts false; the
        // view's enabled state is not changed here.
        mTextSubtitle.setTextColor(enableColor);
        mTextSubtitle.setVisibility(subVisibility);

        imageViewMainTitle.setImageResource(id);
        typedArray.recycle();
    }

    public void bindActivity(Activity activity) {
        this.mBindActivity = activity;
    }

    public void setMainImage(int sourceID) {
        imageViewMainTitle.setImageResource(sourceID);
    }

    /**
     * The text is trimmed, so leading and trailing spaces in the title are dropped from the
     * result.
     */
    public String getMainTitle() {
        return mTextMainTitle.getText().toString().trim();
    }

    public TextView getSubTitle() {
        return mTextSubtitle;
    }

    public String getSubtitleText() {
        return mTextSubtitle.getText().toString();
    }

    public boolean isRightButtonEnable() {
        return rightButtonEnable;
    }

    /**
     * With no activity bound, a click does nothing. A failure while hiding the keyboard is logged
     * and does not stop the finish call.
     */
    @Override
    public void onClick(View v) {

        if (mBindActivity != null) {
            try {
                InputMethodUtil.hiddenInputMethod(mContext, v);
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }

            mBindActivity.finish();
        }

    }

    public void setBackImageClickListener(OnClickListener listener) {
        LogUtils.i("Back image set onclick listener");
        // Clearing first and then setting fully replaces the default finish handler on both views;
        // passing null leaves the back area with no handler.
        mImage.setOnClickListener(null);
        mBackContainer.setOnClickListener(null);
        mImage.setOnClickListener(listener);
        mBackContainer.setOnClickListener(listener);
    }

    public void setMainTitle(int resId) {
        mTextMainTitle.setText(resId);
    }

    public void setMainTitle(String title) {
        mTextMainTitle.setText(title);
    }

    public void setMainTitleVisibility(int visibility) {
        mTextMainTitle.setVisibility(visibility);
    }

    public void setOperateClickListener(OnClickListener listener) {
        // The listener goes on the container rather than the text, so the container's enabled
        // state, set by setOperateEnable and setRightButtonEnable, decides whether taps reach it.
        mContainerSubtitle.setOnClickListener(listener);
    }

    /**
     * The colours come from the two fixed resources, not from enableColor. Only the container's
     * enabled state changes, not the text view's or the stored flag.
     */
    public void setOperateEnable(boolean isAvailable) {
        mContainerSubtitle.setEnabled(isAvailable);
        setSubtitleTextColor(isAvailable ? R.color.main_color_orange : R.color.third_text_color);
    }

    public void setRightButtonEnable(boolean rightButtonEnable) {
        this.rightButtonEnable = rightButtonEnable;

        mTextSubtitle.setEnabled(rightButtonEnable);

        mContainerSubtitle.setEnabled(rightButtonEnable);

        if (rightButtonEnable) {
            mTextSubtitle.setTextColor(enableColor);
        } else {
            mTextSubtitle.setTextColor(disableColor);
        }
    }

    public void setSubtitleBackground(int resId) {
        mTextSubtitle.setBackgroundResource(resId);
    }

    public void setSubtitleText(int resId) {
        mTextSubtitle.setText(resId);
    }

    public void setSubtitleText(String text) {
        mTextSubtitle.setText(text);
    }

    /**
     * Takes a colour resource id, which is resolved here, not a packed colour value.
     */
    public void setSubtitleTextColor(int resId) {
        mTextSubtitle.setTextColor(getResources().getColor(resId));
    }

    public void setSubtitleVisible(int visible) {
        mTextSubtitle.setVisibility(visible);
    }

}
