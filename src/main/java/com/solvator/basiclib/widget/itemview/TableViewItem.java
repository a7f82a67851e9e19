/*
 * Builds a settings-style table row from XML attributes: an optional left image, a title, a
 * content text, a right or down arrow, a red dot, a right value area with a flag icon and dot, and
 * an optional bottom divider. The constructor reads the tableView attributes, chooses and inflates
 * a layout into this view, looks up each child by ID, and applies the flags. The public setters
 * then change text and visibility on those cached children. The expandable state and the arrow
 * icon are updated together, so setExpandableState is the one place that keeps them in step.
 */
package com.solvator.basiclib.widget.itemview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.textview.PriceTextView;

/**
 * A LinearLayout that hosts the inflated row layout as its child and exposes the child views
 * through getters and setters.
 */
public class TableViewItem extends LinearLayout {

    private Context context;
    private ImageView leftImage;
    private TextView mTextTitle;
    private ImageView mImageIcon;
    private TextView mTextContent;
    private ImageView mImageRightArrow;
    private DividerLine bottomLine;

    private ConstraintLayout clValue;
    private ImageView ivFlag;
    private PriceTextView pvValue;

    private View viewValueDot;

    private View mRedDot;

    private ConstraintLayout layout_container;


    /**
     * Starts false; only setExpandableState changes it, and it is only reported back by
     * isExpandableState.
     */
    private boolean expandableState;

    public TableViewItem(Context context) {
        this(context, null);
    }

    public TableViewItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // The typed array must be recycled once all attributes are read, which happens at the end
        // of this constructor.
        TypedArray tablesArray = context.obtainStyledAttributes(attrs, R.styleable.tableView, defStyleAttr, 0);

        // -1 marks "no image given", and the check further down uses it to leave the left image
        // untouched.
        int image = tablesArray.getResourceId(R.styleable.tableView_image, -1);

        int titleId=R.styleable.tableView_title;
        String title =tablesArray.getString(titleId);
        // getResourceId returns 0 when the title attribute is a literal string rather than a
        // resource reference, so the literal from getString is kept in that case.
        int stringTitleId=tablesArray.getResourceId(titleId ,0);
        if (stringTitleId > 0&&!TextUtils.isEmpty(ResUtils.getString2(stringTitleId))) {
            title = ResUtils.getString2(stringTitleId);
        }
        boolean isShowIcon = tablesArray.getBoolean(R.styleable.tableView_showRightIcon, false);
        boolean isShowLine = tablesArray.getBoolean(R.styleable.tableView_show_line, false);
        boolean isLeftWithIcon = tablesArray.getBoolean(R.styleable.tableView_left_with_icon, false);
        boolean isLeftWithTitle = tablesArray.getBoolean(R.styleable.tableView_left_with_title, false);
        // 0 means no limit; only a positive value is applied to the content view as its maximum
        // width in ems.
        int maxLength = tablesArray.getInt(R.styleable.tableView_max_length, 0);
        // The numbers compared below match View.VISIBLE (0), View.INVISIBLE (4) and View.GONE (8);
        // any other value leaves the container's visibility as the layout set it.
        int visible = tablesArray.getInteger(R.styleable.tableView_visible, 0);

        boolean showDownIcon = tablesArray.getBoolean(R.styleable.tableView_showDownIcon, false);
        View rootView = null;
        // The alternate layouts are considered only when the bottom line is shown; with show_line
        // false the default layout is always inflated.
        if(isShowLine){
            if(isLeftWithIcon){
                rootView =LayoutInflater.from(context).inflate(R.layout.view_table_view_item_left_with_icon, this);
            }
            if(isLeftWithTitle){
                rootView =LayoutInflater.from(context).inflate(R.layout.view_table_view_item_left_with_title, this);
            }
        }
        if(rootView==null ){
            rootView = LayoutInflater.from(context).inflate(R.layout.view_table_view_item, this);
        }

        // All lookups below depend on the chosen layout declaring these IDs; a missing one leaves
        // its field null.
        layout_container = rootView.findViewById(R.id.layout_container);
        leftImage = (ImageView) rootView.findViewById(R.id.table_image);
        mTextTitle = (TextView) rootView.findViewById(R.id.table_view1);
        mImageIcon = (ImageView) rootView.findViewById(R.id.table_view2);
        mTextContent = (TextView) rootView.findViewById(R.id.table_view3);
        mImageRightArrow = (ImageView) rootView.findViewById(R.id.table_view4);
        bottomLine = (DividerLine) rootView.findViewById(R.id.bottom_line);
        mRedDot = rootView.findViewById(R.id.red_dot);

        clValue = rootView.findViewById(R.id.cl_value);
        ivFlag = rootView.findViewById(R.id.iv_flag);
        pvValue = rootView.findViewById(R.id.pv_value);

        viewValueDot = rootView.findViewById(R.id.view_value_dot);

        // Both options drive the same arrow ImageView, one with its default image and one with the
        // down image, so they cannot both be honoured.
        if (isShowIcon && showDownIcon) {
            throw new IllegalArgumentException("showRightIcon and showDownIcon can not all be true.");
        }

        if (maxLength > 0) {
            mTextContent.setMaxEms(maxLength);
        }

        bottomLine.setVisibility(isShowLine ? VISIBLE : GONE);

        if (visible == 0) {//visible
            layout_container.setVisibility(VISIBLE);
        } else if (4 == visible) {//invisible
            layout_container.setVisibility(INVISIBLE);
        } else if (8 == visible) {//gone
            layout_container.setVisibility(GONE);
        }

        if (-1 != image) {
            leftImage.setVisibility(VISIBLE);
            leftImage.setImageResource(image);
        }

        if (!StringUtils.isBlank(title)) {
            mTextTitle.setText(title);
            mTextTitle.setVisibility(VISIBLE);
        }

        // Content is always made visible, even with no text yet.
        mTextContent.setVisibility(VISIBLE);
        mImageRightArrow.setVisibility(isShowIcon ? VISIBLE : GONE);

        // Runs after the right-icon visibility is set, so a down icon both swaps the image and
        // makes the arrow visible even though showRightIcon is false.
        if (showDownIcon) {
            mImageRightArrow.setImageResource(R.mipmap.icon_down_14x8);
            mImageRightArrow.setVisibility(VISIBLE);
        }

        expandableState = false;

        tablesArray.recycle();
    }

    /**
     * Returns an empty string instead of failing when the inflated layout had no content view.
     */
    public String getContent() {
        if (mTextContent != null) {
            return mTextContent.getText().toString();
        } else {
            return "";
        }
    }

    /**
     * getContentTextView, getIntroduce and getTextContent all return the same content view.
     */
    public TextView getContentTextView() {
        return mTextContent;
    }

    public ImageView getImageIcon() {
        return mImageIcon;
    }

    public TextView getIntroduce() {
        return mTextContent;
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public ImageView getRightArrow() {
        return mImageRightArrow;
    }

    public TextView getTextContent() {
        return mTextContent;
    }

    public TextView getTitle() {
        return mTextTitle;
    }

    public ImageView getmImageRightArrow() {
        return mImageRightArrow;
    }

    public View getmRedDot() {
        return mRedDot;
    }

    public CharSequence getmTextTitle() {
        return mTextTitle.getText();
    }

    public boolean isExpandableState() {
        return expandableState;
    }

    /**
     * Sets the content text and also makes the view visible, like the setContent overloads.
     */
    public void mTextContent(CharSequence textContent) {
        mTextContent.setText(textContent);
        mTextContent.setVisibility(VISIBLE);
    }

    /**
     * The argument goes straight to setTextColor, which takes a colour value rather than a colour
     * resource ID.
     */
    public void mTextContentColor(int resId) {
        mTextContent.setTextColor(resId);
    }

    public void setBottomLineVisibility(int visibility) {
        bottomLine.setVisibility(visibility);
    }

    public void setContent(int res) {
        mTextContent.setText(res);
        mTextContent.setVisibility(VISIBLE);
    }

    public void setContent(String content) {
        mTextContent.setText(content);
        mTextContent.setVisibility(VISIBLE);
    }

    public void setContent(CharSequence content) {
        mTextContent.setText(content);
        mTextContent.setVisibility(VISIBLE);
    }

    /**
     * Changes only the arrow image, up when expanded and down when collapsed; the arrow's
     * visibility is left as it was.
     */
    public void setExpandableState(boolean state) {
        this.expandableState = state;
        mImageRightArrow.setImageResource(state ? R.mipmap.icon_up_14x8 : R.mipmap.icon_down_14x8);
    }

    /**
     * Edits the left image's current LayoutParams in place and sets them back so the view is laid
     * out again with the new width and height in pixels.
     */
    public void setLeftImageParams(int width, int height) {
        mImageIcon.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = leftImage.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        leftImage.setLayoutParams(layoutParams);
    }

    /**
     * 设置右侧content和右侧flag图标
     *
     * @param text
     * @param isFlag
     */
    public void setRightValue(String text, boolean isFlag) {
        // The value area is made visible on every call; only the flag icon follows isFlag.
        clValue.setVisibility(View.VISIBLE);
        pvValue.setText(text);
        if (isFlag) {
            ivFlag.setVisibility(View.VISIBLE);
        } else {
            ivFlag.setVisibility(View.GONE);
        }
    }

    /**
     * 设置右侧content和右侧flag图标
     *
     * @param text
     * @param isFlag
     */
    public void setRightValue(CharSequence text, boolean isFlag) {
        // Same as the String overload, but keeps any styling carried by a CharSequence.
        clValue.setVisibility(View.VISIBLE);
        pvValue.setText(text);
        if (isFlag) {
            ivFlag.setVisibility(View.VISIBLE);
        } else {
            ivFlag.setVisibility(View.GONE);
        }
    }

    public void setTitle(int res) {
        mTextTitle.setText(res);
        mTextTitle.setVisibility(VISIBLE);
    }

    public void setTitle(CharSequence text) {
        mTextTitle.setText(text);
        mTextTitle.setVisibility(VISIBLE);
    }


    public void setTitleColor(int res) {
        mTextTitle.setTextColor(res);
    }

    /**
     * 设置右侧flag图标
     *
     * @param resId
     */
    public void setValueFlagRes(@DrawableRes int resId) {
        ivFlag.setImageResource(resId);
    }

    /**
     * 右侧数值区域是否显示
     *
     * @param isVisible
     */
    public void setValueVisible(boolean isVisible) {
        if (isVisible) {
            clValue.setVisibility(View.VISIBLE);
        } else {
            clValue.setVisibility(View.GONE);
        }
    }
    //是否显示数值圆点
    public void showValueDot(boolean isShow) {
        if (isShow) {
            viewValueDot.setVisibility(View.VISIBLE);
        } else {
            viewValueDot.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces only the stored reference; the view in the layout is not swapped, but later arrow
     * calls act on the new view.
     */
    public void setmImageRightArrow(ImageView mImageRightArrow) {
        this.mImageRightArrow = mImageRightArrow;
    }

    /**
     * Later showRedDot calls act on the view given here instead of the inflated one.
     */
    public void setmRedDot(View mRedDot) {
        this.mRedDot = mRedDot;
    }

    public void showRedDot(boolean bool) {
        if(bool){
            mRedDot.setVisibility(VISIBLE);
        }else{
            mRedDot.setVisibility(GONE);
        }
    }


    public void showRightArrow(boolean isShowArrow){
        mImageRightArrow.setVisibility(isShowArrow ? VISIBLE : GONE);
    }
}
