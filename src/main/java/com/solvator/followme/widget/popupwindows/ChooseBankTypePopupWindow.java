/*
 * Bottom popup for choosing a bank from a fixed list of names shown on a scrolling wheel. The
 * cancel button dismisses the popup. The submit button calls the caller's listener, which can read
 * the chosen name through getCurrentItemPos(). While the wheel scrolls, a changing listener passes
 * the current item's text to setTextViewSizeAndColor(). That method enlarges and recolours the
 * matching item view and resets every other view. A touch released above pop_layout also dismisses
 * the popup.
 */
package com.solvator.followme.widget.popupwindows;


import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.ui.adapter.WheelViewTextAdapter;
import com.solvator.followme.widget.wheelview.OnWheelChangedListener;
import com.solvator.followme.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooseBankTypePopupWindow extends PopupWindow {

    /**
     * Text sizes in sp: 26 for the current item and 18 for the others. Both the adapter and
     * setTextViewSizeAndColor() use them.
     */
    private static final int MAX_SIZE = 26;
    private static final int MIN_SIZE = 18;
    /**
     * Twenty fixed entries; the wheel's current index maps directly into this list.
     */
    private List<String> list = Arrays.asList("中国工商银行", "中国建设银行", "中国农业银行", "深圳发展银行", "广东发展银行",
            "中国民生银行", "中国光大银行", "中国邮政储蓄银行", "中国银行", "交通银行", "招商银行", "浦发银行",
            "中信银行", "华夏银行", "平安银行", "兴业银行", "上海银行", "杭州银行", "宁波银行", "其它银行");
    View mMenuView;
    private WheelView wheelView;
    private Button mBtnCancel, mBtnSubmit;
    private Context mContext;
    WheelViewTextAdapter wheelViewTextAdapter;

    public ChooseBankTypePopupWindow(Context context, View.OnClickListener itemsOnClick) {
        super(context);
        mContext = context;
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = mInflater.inflate(R.layout.choose_card_type_popupwindow, null);
        wheelView = (WheelView) mMenuView.findViewById(R.id.wheelView01);
        mBtnCancel = (Button) mMenuView.findViewById(R.id.cancel);
        mBtnSubmit = (Button) mMenuView.findViewById(R.id.btn_submit);
        // Submitting does not dismiss the popup here; closing after a choice is left to the
        // caller's listener.
        mBtnSubmit.setOnClickListener(itemsOnClick);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // The adapter gets its own ArrayList copy of the bank names, with the same order and
        // indices as list.
        wheelViewTextAdapter = new WheelViewTextAdapter(context, new ArrayList<String>(list), 0, MAX_SIZE, MIN_SIZE);

        wheelView.setViewAdapter(wheelViewTextAdapter);

        // Fires on every change of the wheel's value, so the styling follows the scroll as it
        // happens rather than only when scrolling stops.
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) wheelViewTextAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSizeAndColor(currentText, wheelViewTextAdapter);
            }
        });


        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.PopupAnimation);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // An ACTION_UP above the top of pop_layout dismisses the popup. Every touch on the
                // root view is consumed.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    /**
     * Returns the bank name at the wheel's current index rather than the index itself; for
     * example, index 10 gives "招商银行".
     */
    public String getCurrentItemPos() {
        int currentIitem = wheelView.getCurrentItem();
        return list.get(currentIitem);
    }

    public void setTextViewSizeAndColor(String currentText, WheelViewTextAdapter adapter) {
        //将每次滚动的项传入适配器不断修改视图字体大小和颜色,造成一直放大的效果
        ArrayList<View> testViews = adapter.getTestViews();
        int size = testViews.size();
        TextView textView;
        String text;
        for (int i = 0; i < size; i++) {
            textView = (TextView) testViews.get(i);
            text = textView.getText().toString();
            // Matching is by text. With "中国银行" current, the view showing it becomes 26 sp in
            // main_color_orange and every other view becomes 18 sp in second_text_color; the list
            // has no duplicate names.
            if (currentText.equals(text)) {

                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, MAX_SIZE);
                textView.setTextColor(mContext.getResources().getColor(R.color.main_color_orange));

            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, MIN_SIZE);
                textView.setTextColor(mContext.getResources().getColor(R.color.second_text_color));
            }
        }
    }


}
