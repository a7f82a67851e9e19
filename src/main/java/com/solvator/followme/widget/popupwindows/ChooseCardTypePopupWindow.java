/*
 * Builds a popup around a wheel of three card-type names read from string resources, wiring submit
 * to the caller's listener and cancel to dismiss. While the wheel turns, its changing listener
 * passes the centred item's text to setTextViewSizeAndColor, which restyles every item view the
 * adapter holds. A release above the panel's top edge dismisses the popup, and getCurrentItemPos
 * maps the wheel's index back to a name and type code.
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

/**
 * Identity card type picker on a wheel. The submit listener comes from the caller, which reads the choice
 * through getCurrentItemPos().
 */
public class ChooseCardTypePopupWindow extends PopupWindow {

    /**
     * Text sizes in sp; the same two values go to the adapter at construction, so the first
     * drawing and later restyles use one scale.
     */
    private static final int MAX_SIZE = 26;
    private static final int MIN_SIZE = 18;
    /**
     * The kinds of identity card, in the order the wheel shows them: a card's type code is its index.
     */
    public static class CardTye {
        public final String name;
        public final int type;

        CardTye(String name, int type) {
            this.name = name;
            this.type = type;
        }
    }

    private List<String> list;
    View mMenuView;
    private WheelView wheelView;
    private Button mBtnCancel, mBtnSubmit;
    private Context mContext;
    WheelViewTextAdapter wheelViewTextAdapter;

    public ChooseCardTypePopupWindow(Context context, View.OnClickListener itemsOnClick) {
        super(context);
        mContext = context;
        // The order here fixes each type code: the second string yields type 1; the list is
        // fixed-size and is also read by getCurrentItemPos for names.
        list = Arrays.asList(context.getString(R.string.card_type_1), context.getString(R.string.card_type_2),
                context.getString(R.string.card_type_3));
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = mInflater.inflate(R.layout.choose_card_type_popupwindow, null);
        wheelView = (WheelView) mMenuView.findViewById(R.id.wheelView01);
        mBtnCancel = (Button) mMenuView.findViewById(R.id.cancel);
        mBtnSubmit = (Button) mMenuView.findViewById(R.id.btn_submit);
        mBtnSubmit.setOnClickListener(itemsOnClick);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // The wheel gets its own ArrayList copy, but both hold the same strings in the same order,
        // so wheel indexes stay valid indexes into list.
        wheelViewTextAdapter = new WheelViewTextAdapter(context, new ArrayList<String>(list), 0, MAX_SIZE, MIN_SIZE);

        wheelView.setViewAdapter(wheelViewTextAdapter);

        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The text is taken from the adapter at the wheel's current index after the
                // change, not from newValue.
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

                // pop_layout's top is in mMenuView's coordinates, as is the event's y, so together
                // they tell whether the touch landed on the dimmed strip above the panel.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every touch on the root view is consumed, including ones below the panel's top
                // edge that do not dismiss.
                return true;
            }
        });

    }

    /** The card type at the wheel's current index. */
    public CardTye getCurrentItemPos() {
        // No range check: the index is used directly on the three-entry list.
        int currentItem = wheelView.getCurrentItem();
        return new CardTye(list.get(currentItem), currentItem);
    }

    public void setTextViewSizeAndColor(String currentText, WheelViewTextAdapter adapter) {
        //将每次滚动的项传入适配器不断修改视图字体大小和颜色,造成一直放大的效果
        ArrayList<View> testViews = adapter.getTestViews();
        int size = testViews.size();
        TextView textView;
        String text;
        // Views are matched by their text, not by position, so any held view whose text equals
        // currentText is enlarged and coloured orange; all others drop to MIN_SIZE and the
        // secondary colour.
        for (int i = 0; i < size; i++) {
            textView = (TextView) testViews.get(i);
            text = textView.getText().toString();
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
