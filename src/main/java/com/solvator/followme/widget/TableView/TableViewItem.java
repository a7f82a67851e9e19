/*
 * Builds a settings-style table row by inflating view_table_view_item into itself. It then finds
 * the title, intro text, icon, left image, right arrow and bottom divider, and applies values read
 * from the tableView styleable attributes in the constructor. After construction, callers change
 * the row through setters, each of which also makes the child it touches visible, or reach the
 * intro text and arrow views directly through getters. setIntroduce(CharSequence) reads the
 * arrow's visibility when it is called, so showRightArrow should come before it when both are
 * used.
 */
package com.solvator.followme.widget.TableView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solvator.followme.R;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.line.DividerLine;

public class TableViewItem extends LinearLayout {
    private Context context;
    private TextView mTextTitle, mTextIntro;
    /**
     * The constructor never changes this icon's visibility; each setImage method makes it visible.
     */
    private SimpleDraweeView mImageIcon;
    private ImageView mImageRightArrow;
    /**
     * Set from the styleable resource id in the constructor, and made visible only when that id is
     * present.
     */
    private ImageView leftImage;
    private DividerLine bottomLine;

    public TableViewItem(Context context) {
        this(context, null);
    }

    public TableViewItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept for the dp-to-pixel conversions in setImageIcon and setIntroduce.
        this.context = context;
        // 获取layout
        View layout = LayoutInflater.from(context).inflate(R.layout.view_table_view_item, this);

        // 获取TextView和图标
        this.mTextTitle = (TextView) layout.findViewById(R.id.tableview1);

        this.mImageIcon = (SimpleDraweeView) layout.findViewById(R.id.tableview2);

        this.mTextIntro = (TextView) layout.findViewById(R.id.tableview3);

        // 最右侧箭头
        this.mImageRightArrow = (ImageView) layout.findViewById(R.id.tableview4);
        leftImage = (ImageView) layout.findViewById(R.id.image);
//下划线
        bottomLine = layout.findViewById(R.id.bottom_line);
        // 获得属性(tableView 属性下标)
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.tableView, defStyleAttr, 0);
        String title = typedArray.getString(5);
        String intro = typedArray.getString(0);
        boolean rightArrowVisible = typedArray.getBoolean(3, false);
        // -1 marks a missing resource and is checked below before the left image is set.
        int resId = typedArray.getResourceId(1, -1);

        boolean bottomLineVisibleTag = typedArray.getBoolean(4, false);
        // 0 means no limit: 8 caps the intro at 8 ems, while the default 0 skips setMaxEms and
        // keeps the layout's own setting.
        int maxEms = typedArray.getInt(2, 0);

        if(maxEms > 0){
            mTextIntro.setMaxEms(maxEms);
        }
        bottomLine.setVisibility(bottomLineVisibleTag ? View.VISIBLE : View.GONE);

        // 文本中可配置的项
        if (resId != -1) {
            leftImage.setVisibility(View.VISIBLE);
            leftImage.setImageResource(resId);
        }

        // A blank or missing title leaves the title view's text and visibility as the layout
        // declares them.
        if (!StringUtils.isBlank(title)) {
            this.mTextTitle.setText(title);
            this.mTextTitle.setVisibility(View.VISIBLE);
        }

        // Unlike the title, the intro is always shown, with empty text when the attribute is blank
        // or missing.
        this.mTextIntro.setText(StringUtils.isBlank(intro) ? "" : intro);
        this.mTextIntro.setVisibility(View.VISIBLE);

        // 默认没有有右侧向右的箭头
        this.mImageRightArrow.setVisibility(rightArrowVisible ? View.VISIBLE : View.GONE);


        // Recycled only after every attribute has been read; the array must not be read after
        // this.
        typedArray.recycle();
    }

    /**
     * Returns the live intro TextView, so callers can change it without using the setters below.
     */
    public TextView getIntroduce() {
        return this.mTextIntro;
    }

    /**
     * 获取右侧向右的箭头
     */
    public ImageView getRightArrow() {
        return this.mImageRightArrow;
    }

    public void setBottomLineVisibility(int visibility){
        bottomLine.setVisibility(visibility);
    }

    /**
     * 设置图标图片
     */
    public void setImageBitmap(Bitmap bitmap) {
        mImageIcon.setImageBitmap(bitmap);
        mImageIcon.setVisibility(View.VISIBLE);
    }

    /**
     * 设置图标及其大小(单位dp)
     */
    public void setImageIcon(int resid, int heightDp, int widthDp) {
        mImageIcon.setImageResource(resid);
        mImageIcon.setVisibility(View.VISIBLE);
        // Reuses the params the layout already gave the icon and replaces only height and width,
        // after converting dp to pixels.
        ViewGroup.LayoutParams params = mImageIcon.getLayoutParams();
        params.height = DisplayUtils.dip2px(context, heightDp);
        params.width = DisplayUtils.dip2px(context, widthDp);
        mImageIcon.setLayoutParams(params);
    }

    public void setImageIcon(String imageUrl) {
        mImageIcon.setVisibility(View.VISIBLE);
        // Expects a non-null URL string; the drawee view loads the image from the parsed Uri.
        Uri uri = Uri.parse(imageUrl);
        mImageIcon.setImageURI(uri);
    }

    /**
     * 设置介绍文字
     */
    public void setIntroduce(int resid) {
        // Unlike the CharSequence overload, this does not realign the intro when the arrow is
        // hidden.
        mTextIntro.setText(resid);
        mTextIntro.setVisibility(View.VISIBLE);
    }

    /**
     * 设置介绍文字
     */
    public void setIntroduce(CharSequence text) {
        mTextIntro.setText(text);
        mTextIntro.setVisibility(View.VISIBLE);

        // With no arrow, the intro is pinned to the parent's right edge with a 10dp right margin.
        // The cast requires the intro to sit inside a RelativeLayout in the inflated layout.
        if (mImageRightArrow.getVisibility() == View.GONE) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTextIntro.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            float rightM = DisplayUtils.dip2px(context, 10.0F);
            LogUtils.i("rightMargin = " + rightM);
            params.rightMargin = (int) rightM;
            mTextIntro.setLayoutParams(params);
        }
    }

    /**
     * 设置介绍文字颜色
     */
    public void setIntroduceColor(int colorValue) {
        // Takes a resolved color value, not a color resource id.
        mTextIntro.setTextColor(colorValue);
    }

    /**
     * 设置标题
     */
    public void setTitle(int resid) {
        mTextTitle.setText(resid);
        mTextTitle.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标题
     */
    public void setTitle(CharSequence text) {
        mTextTitle.setText(text);
        mTextTitle.setVisibility(View.VISIBLE);
    }

    /**
     * @param visible 是否显示右侧箭头
     */
    public void showRightArrow(boolean visible) {
        // Hiding uses GONE, the exact state setIntroduce(CharSequence) checks for; INVISIBLE would
        // not trigger its realignment.
        int visibility = visible ? View.VISIBLE : View.GONE;
        mImageRightArrow.setVisibility(visibility);
    }
}
