/*
 * Builds each tag in code as a pill-shaped horizontal LinearLayout with a one-line, end-ellipsized
 * title and, when the close flag is set, a 16dp close icon. AutoWrapTabView.buildView calls
 * getView once per position, and the look is fixed at that moment from the bean's isSelect and the
 * adapter's flag. Taps on the tag and on its icon go to one OnItemClickListener, with the list
 * position and the bean's tabIndex.
 */
package com.solvator.basiclib.widget.autowraptabview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;

import java.util.List;

/**
 * 主题标签适配器：圆角标签，选中时为主题色；可显示删除按钮
 */
public class MyTabAdapter extends AutoWrapAdapter<AutoWrapTabBean> {

    private final Context context;
    private boolean isShowCloseImage;
    private OnItemClickListener onItemClickListener;

    public MyTabAdapter(List<AutoWrapTabBean> data, Context context) {
        super(data);
        this.context = context;
    }

    public boolean isShowCloseImage() {
        return isShowCloseImage;
    }

    public void setShowCloseImage(boolean showCloseImage) {
        // Only views built afterwards change, so the tab view's buildView must run again before
        // this shows.
        isShowCloseImage = showCloseImage;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(ViewGroup parent, final int position) {
        final AutoWrapTabBean bean = getItem(position);
        float density = context.getResources().getDisplayMetrics().density;
        int paddingH = (int) (12 * density);
        // Sizes are dp values truncated to pixels: at density 2.5, 12dp and 6dp become 30px and
        // 15px.
        int paddingV = (int) (6 * density);

        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);
        // With the close icon shown, the right padding drops to the vertical 6dp, so the icon sits
        // 6dp from the right edge.
        item.setPadding(paddingH, paddingV, isShowCloseImage ? paddingV : paddingH, paddingV);
        GradientDrawable background = new GradientDrawable();
        // A 100dp radius is far above half the label height, which gives fully round ends.
        background.setCornerRadius(100 * density);
        int orange = ResUtils.getColor(R.color.main_color_orange);
        // The selected style applies only outside close mode, so in close mode every tag gets the
        // white fill and the color_999999 border.
        if (bean.isSelect() && !isShowCloseImage) {
            // The fill is the main colour with its alpha replaced by the low value 0x1A, behind a
            // border of the full colour.
            background.setColor(Color.argb(0x1A, Color.red(orange), Color.green(orange), Color.blue(orange)));
            background.setStroke((int) density, orange);
        } else {
            background.setColor(Color.WHITE);
            background.setStroke((int) density, ResUtils.getColor(R.color.color_999999));
        }
        item.setBackground(background);

        TextView title = new TextView(context);
        title.setText(bean.getTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextColor(bean.isSelect() && !isShowCloseImage ? orange : ResUtils.getColor(R.color.color_333333));
        item.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        if (isShowCloseImage) {
            ImageView close = new ImageView(context);
            close.setImageResource(R.mipmap.icon_nav_close);
            int size = (int) (16 * density);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = (int) (4 * density);
            item.addView(close, lp);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after the views
                    // were built is still used.
                    if (onItemClickListener != null) {
                        // A tap on the icon is handled by the icon's own listener, not by the
                        // tag's onClicked.
                        onItemClickListener.onClickImageClose(v, position, bean.getTabIndex());
                    }
                }
            });
        }

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClicked(v, position, bean.getTabIndex());
                }
            }
        });
        return item;
    }

    public interface OnItemClickListener {

        /**
         * @param tabClickDataIndex 点击的标签在数据中的位置
         * @param tabSetIndex       标签所属的 tab 位置
         */
        void onClicked(View view, int tabClickDataIndex, int tabSetIndex);

        void onClickImageClose(View view, int tabClickDataIndex, int tabSetIndex);
    }
}
