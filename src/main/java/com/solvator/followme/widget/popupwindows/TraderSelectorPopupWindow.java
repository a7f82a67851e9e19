/*
 * Builds a fixed-width dropdown with four selectable text entries that all report clicks to one
 * listener passed in by the caller. The constructor inflates the layout, wires the entries,
 * applies setBg to the trader-list entry only, and configures the window; resetBackground later
 * calls clearBackground on all four entries. A touch listener on the root view dismisses the
 * window when a release lands above the content block.
 */
package com.solvator.followme.widget.popupwindows;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.DisplayUtils;

public class TraderSelectorPopupWindow extends PopupWindow {

    /**
     * Root of the inflated layout; the touch listener reads the content block's position from it
     * on every touch.
     */
    View mView;



    /**
     * These four entries share the caller's listener, so the caller tells them apart by view id.
     */
    private ChangeBgTextView mTextViewTraderDynamic;
    private ChangeBgTextView mTextViewTraderList;
    private ChangeBgTextView mTextViewInvestorList;
    private ChangeBgTextView mTextViewNewTrader;

    public TraderSelectorPopupWindow(Context context, View.OnClickListener onClickListener) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.pop_trader_selector, null);

        mTextViewTraderDynamic = (ChangeBgTextView) mView.findViewById(R.id.trader_dynamic);
        mTextViewTraderList = (ChangeBgTextView) mView.findViewById(R.id.trader_list);
        mTextViewInvestorList = (ChangeBgTextView) mView.findViewById(R.id.investor_list);
        mTextViewNewTrader = (ChangeBgTextView) mView.findViewById(R.id.new_trader);

        mTextViewTraderDynamic.setOnClickListener(onClickListener);
        mTextViewTraderList.setOnClickListener(onClickListener);
        mTextViewInvestorList.setOnClickListener(onClickListener);
        mTextViewNewTrader.setOnClickListener(onClickListener);

        // Only this entry gets setBg here, so before any click it is the one entry set apart from
        // the other three.
        mTextViewTraderList.setBg();

        setContentView(mView);
        // Width is 150.0F run through DisplayUtils.dip2px with this context; height follows the
        // content.
        setWidth(DisplayUtils.dip2px(context, 150.0F));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Dismiss when the touch is released above the popup content
        mView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // getTop is relative to the root view, the same frame event.getY uses, so the two
                // compare directly. If pop_layout sits at top 300, a release at y 120 dismisses
                // and one at y 400 does not.
                int height = mView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches the root, including presses and
                // moves, not only the release checked above.
                return true;
            }
        });

    }

    /**
     * Calls clearBackground on all four entries and sets none back; any entry that should stand
     * out has to be set again afterwards.
     */
    public void resetBackground() {
        mTextViewTraderDynamic.clearBackground();
        mTextViewTraderList.clearBackground();
        mTextViewInvestorList.clearBackground();
        mTextViewNewTrader.clearBackground();

    }


}
