/*
 * A title bar built from view_header, with a back image and its container, a main title and title
 * image, a right-hand subtitle inside a clickable container, a small title, and share and close
 * icons. Styled attributes set the titles, subtitle background and colour, title image and
 * visibilities. Back taps go to onClick by default, which prefers a bound Activity's onBackPressed
 * and otherwise finishes the Activity context. setRightButtonEnable and setOperateEnable both grey
 * out the subtitle, but with different colour sources. The colour for each state is picked when
 * the change is made.
 */
package com.solvator.basiclib.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;

public class HeaderView extends LinearLayout implements View.OnClickListener {

    /**
     * Default text sizes in sp, converted to pixels against the display metrics; at a scale of
     * 2.0, 16 becomes 32 px, and the cast truncates any fraction.
     */
    public static final int DEFAULT_MAIN_SIZE = 16;
    public static final int DEFAULT_SUB_SIZE = 14;

    private Activity mBindActivity;
    private ImageView mImage;
    private TextView  mTextLeft;
    private TextView  mTextMainTitle;
    private TextView  mTextSubtitle;
    private TextView mTextSmallTitle;
    private RelativeLayout mContainerSubtitle;
    private ImageView imageViewMainTitle;
    private int enableColor;
    private int disableColor;
    private RelativeLayout mBackContainer;
    /**
     * Updated only by setRightButtonEnable; setOperateEnable leaves it as it was.
     */
    private boolean rightButtonEnable = false;
    private ImageView mIvShare;
    private ImageView mIvClose;
    private Context mContext;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        View       view = LayoutInflater.from(context).inflate(R.layout.view_header, this);
        mImage = view.findViewById(R.id.view_header_image_back);
        mTextLeft = view.findViewById(R.id.view_header_text_left);
        mTextMainTitle = view.findViewById(R.id.view_header_text_maintitle);
        mTextSubtitle = view.findViewById(R.id.view_header_text_subtitle);
        mTextSmallTitle = view.findViewById(R.id.view_header_text_smalltitle);
        mBackContainer = view.findViewById(R.id.back_container);
        mContainerSubtitle = view.findViewById(R.id.view_header_text_subtitle_container);
        imageViewMainTitle = view.findViewById(R.id.view_head_title_image);
        mIvShare = (ImageView) view.findViewById(R.id.iv_share);
        mIvClose = view.findViewById(R.id.iv_close);
        TypedArray a             = context.obtainStyledAttributes(attrs, R.styleable.headerView, defStyleAttr, 0);
        int        mainSize      = a.getDimensionPixelSize(R.styleable.headerView_main_size, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_MAIN_SIZE,getResources().getDisplayMetrics()));
        int        subSize       = a.getDimensionPixelSize(R.styleable.headerView_sub_size, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_SUB_SIZE,getResources().getDisplayMetrics()));
        // Same rule as for the subtitle: a non-empty string resolved from a resource id replaces
        // the raw attribute string.
        String     mainTitle     = a.getString(R.styleable.headerView_main_title);
        int        mainTitleRes  = a.getResourceId(R.styleable.headerView_main_title, 0);
        if(mainTitleRes!=0&&!TextUtils.isEmpty(ResUtils.getString2(mainTitleRes))){
            mainTitle = ResUtils.getString2(mainTitleRes);
        }
        String     subTitle      = a.getString(R.styleable.headerView_sub_title);
        int        subTitleRes   = a.getResourceId(R.styleable.headerView_sub_title, 0);
        if(subTitleRes!=0&&!TextUtils.isEmpty(ResUtils.getString2(subTitleRes))){
            subTitle = ResUtils.getString2(subTitleRes);
        }
        // The subtitle background and the title image both fall back to the transport mipmap when
        // their attributes are absent.
        int  mainImageRes  = a.getResourceId(R.styleable.headerView_sub_backgroud, R.mipmap.transport);
        int  mainImageRes1 = a.getResourceId(R.styleable.headerView_main_image, R.mipmap.transport);
        // The subtitle is hidden unless sub_show is true, while the back image is shown unless
        // sub_back_icon is false.
        int        subShow       = a.getBoolean(R.styleable.headerView_sub_show, false) ? View.VISIBLE : View.GONE;
        boolean    backImage     = a.getBoolean(R.styleable.headerView_sub_back_icon, true);
        // sub_title_color sets the enabled colour only, orange by default. Disabled text always
        // uses the third text colour.
        enableColor  = a.getColor(R.styleable.headerView_sub_title_color, ResUtils.getColor(R.color.main_color_orange));
        disableColor = ResUtils.getColor(R.color.third_text_color);
        mImage.setVisibility(backImage ? View.VISIBLE : View.GONE);
        mImage.setOnClickListener(this);
        mBackContainer.setOnClickListener(this);
        mTextMainTitle.setText(mainTitle);
        mTextSubtitle.setText(subTitle);
        mTextSubtitle.setBackgroundResource(mainImageRes);
        mTextSubtitle.setTextColor(enableColor);
        mTextSubtitle.setVisibility(subShow);
        imageViewMainTitle.setImageResource(mainImageRes1);
        a.recycle();
    }

    @Override
    public void onClick(View v) {
        // Uses the bound Activity unless it is finishing. The fallback casts getContext directly
        // and does not unwrap ContextWrappers, so a wrapped context finishes nothing.
        if (mBindActivity != null && !mBindActivity.isFinishing()) {
            mBindActivity.onBackPressed();
        } else {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        }

    }

    /**
     * Same effect as setBindActivity; both only store the Activity that onClick sends back presses
     * to.
     */
    public void bindActivity(Activity activity) {
        mBindActivity = activity;
    }

    public void setBindActivity(Activity activity) {
        mBindActivity = activity;
    }

    /**
     * Toggles only the container's enabled state and uses the fixed orange or third text colours,
     * not the attribute-derived enableColor. The subtitle's own enabled flag and rightButtonEnable
     * stay unchanged.
     */
    public void setOperateEnable(boolean enable) {
        mContainerSubtitle.setEnabled(enable);
        setSubtitleTextColor(enable ? R.color.main_color_orange : R.color.third_text_color);
    }

    /**
     * Enables both the subtitle and its container, records the state for isRightButtonEnable, and
     * colours with the attribute colour or the disabled colour.
     */
    public void setRightButtonEnable(boolean enable) {
        this.rightButtonEnable = enable;
        mTextSubtitle.setEnabled(enable);
        mContainerSubtitle.setEnabled(enable);
        if (enable) {
            mTextSubtitle.setTextColor(enableColor);
        } else {
            mTextSubtitle.setTextColor(disableColor);
        }
    }

    public boolean isRightButtonEnable() {
        return rightButtonEnable;
    }

    /**
     * Makes the subtitle visible too, so a subtitle hidden by sub_show appears once a listener is
     * set.
     */
    public void setSubtitleOnClick(View.OnClickListener onClickListener) {
        mTextSubtitle.setVisibility(VISIBLE);
        mTextSubtitle.setOnClickListener(onClickListener);
    }

    public void setMainTitle(String title) {
        mTextMainTitle.setText(title);
    }

    public void setMainTitle(int resID) {
        mTextMainTitle.setText(resID);
    }

    public TextView getLeftText(){
        return mTextLeft;
    }

    public void setSubtitleText(CharSequence title) {
        mTextSubtitle.setText(title);
    }

    public void setImageCloseVisible(boolean visible) {
        mIvClose.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Each call installs a fresh listener that finishes the Activity behind getContext().
        mIvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findHostActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Walks the ContextWrapper chain to the first Activity. A ContextThemeWrapper around an
     * Activity yields that Activity, while a chain ending in a non-Activity base returns null.
     */
    private Activity findHostActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public void setShareVisible(int visibility) {
        mIvShare.setVisibility(visibility);
    }

    public ImageView getShare() {
        return mIvShare;
    }

    public TextView getSubTitle() {
        return mTextSubtitle;
    }

    public void setSubtitleText(int resID) {
        mTextSubtitle.setText(resID);
    }

    public void setSubtitleVisible(int visible) {
        mTextSubtitle.setVisibility(visible);
    }

    public void setMainTitleVisibility(int visibility){
        mTextMainTitle.setVisibility(visibility);
    }

    public void setOnMainTitleClickListener(View.OnClickListener onClickListener) {
        mTextMainTitle.setOnClickListener(onClickListener);
    }

    public void setOperateClickListener(View.OnClickListener onClickListener) {
        mContainerSubtitle.setOnClickListener(onClickListener);
    }

    public void setMainImage(int resId) {
        imageViewMainTitle.setImageResource(resId);
    }

    public void showMainImage(boolean isShow) {
        imageViewMainTitle.setVisibility(isShow ? VISIBLE : GONE);
    }

    public boolean isMainImageShow() {
        return imageViewMainTitle.getVisibility() == VISIBLE;
    }

    /**
     * The null checks here and below guard the views found during inflation.
     */
    public void hideBack(Boolean isHide) {
        if (mBackContainer != null)
            mBackContainer.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    public void hideBackBtn() {
        if (mBackContainer != null)
            mBackContainer.setVisibility(GONE);
    }

    public void showBackImage() {
        if (mImage != null)
            mImage.setVisibility(VISIBLE);
    }

    public void hideBackImage() {
        if (mImage != null)
            mImage.setVisibility(GONE);
    }

    /**
     * Replaces the default onClick handling on both back targets, so the bound Activity is no
     * longer used.
     */
    public void setOnBackClickListener(View.OnClickListener onBackClickListener) {
        mImage.setOnClickListener(onBackClickListener);
        mBackContainer.setOnClickListener(onBackClickListener);
    }

    /**
     * Clearing first then setting has the same result as setOnBackClickListener, since each call
     * replaces the previous listener.
     */
    public void setBackImageClickListener(View.OnClickListener onBackClickListener) {
        mImage.setOnClickListener(null);
        mBackContainer.setOnClickListener(null);
        mImage.setOnClickListener(onBackClickListener);
        mBackContainer.setOnClickListener(onBackClickListener);
    }

    public void setBackImageResources(int resid) {
        if (mImage != null)
            mImage.setImageResource(resid);
    }

    public void setSubtitleBackground(int resid) {
        mTextSubtitle.setBackgroundResource(resid);
    }

    public void setSubtitleTextColor(@ColorRes int colorResId) {
        mTextSubtitle.setTextColor(ResUtils.getColor(colorResId));
    }

    public void setSubtitleTextAndColor(int resID, int color) {
        mTextSubtitle.setVisibility(View.VISIBLE);
        mTextSubtitle.setText(resID);
        mTextSubtitle.setTextColor(color);
    }

    public void setSubtitleTextAndColor(String text, int color) {
        mTextSubtitle.setVisibility(View.VISIBLE);
        mTextSubtitle.setText(text);
        mTextSubtitle.setTextColor(color);
    }

    public void setBackgroundColors(@ColorRes int colorRes) {
        // Colours the back_ground_layout view rather than this LinearLayout itself.
        findViewById(R.id.back_ground_layout).setBackgroundColor(ResUtils.getColor(colorRes));
    }

    /**
     * Paints back_ground_layout white, the same call as setBackgroundColors with the white colour.
     */
    public void hideBottomLine() {
        findViewById(R.id.back_ground_layout).setBackgroundColor(ResUtils.getColor(R.color.white));
    }

    public void setSmallTitle(String smallTitle) {
        mTextSmallTitle.setVisibility(View.VISIBLE);
        mTextSmallTitle.setText(smallTitle);
    }

    /**
     * The main title is trimmed, but getSubtitleText returns its text untrimmed.
     */
    public String getMainTitle() {
        return mTextMainTitle.getText().toString().trim();
    }

    public String getSubtitleText(){
        return mTextSubtitle.getText().toString();
    }
}
