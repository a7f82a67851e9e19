/*
 * Popup that shows a chat room description in one TextView; tapping the text toggles it between a
 * collapsed and an expanded layout. The mIsExpand flag records the current state, and each tap
 * applies the opposite layout and flips the flag. setText() replaces the description only when it
 * is given a non-empty string.
 */
package com.solvator.followme.widget.popupwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.DisplayUtils;

/**
 * Des:聊天室描述
 */
public class ChatRoomDescPopupWindow extends PopupWindow {

    private final View mPopupView;
    final TextView mTvDesc;
    boolean mIsExpand=false;
    public ChatRoomDescPopupWindow(final Context context) {
        mPopupView = LayoutInflater.from(context).inflate(R.layout.pop_chatroom_desc, null);
        mTvDesc= (TextView) mPopupView.findViewById(R.id.tv_desc);

        setContentView(mPopupView);
        // Fills the width of the screen and sizes the height to the content.
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        // The colour literal has no alpha byte, so the background drawable is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0xffffff));

        // Both paddings are converted to pixels once and captured by the click listener: 15 dp
        // horizontal and 8 dp vertical.
        final int horizontalPadding = DisplayUtils.dip2px(context,15);
        final int verticalPadding=DisplayUtils.dip2px(context,8);
        //点击后展开或收起
        mTvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Collapsing: wrap the height, apply 8 dp vertical padding and limit the text to
                // one line.
                if(mIsExpand){
                    ViewGroup.LayoutParams layoutParams=mTvDesc.getLayoutParams();
                    layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;
                    mTvDesc.setLayoutParams(layoutParams);
                    mTvDesc.setPadding(horizontalPadding,verticalPadding,horizontalPadding,verticalPadding);
                    mTvDesc.setLines(1);
                    mIsExpand=false;
                }else{
                    // Expanding: fix the height at 100 dp, pad 15 dp on every side and show five
                    // lines.
                    ViewGroup.LayoutParams layoutParams=mTvDesc.getLayoutParams();
                    layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height=DisplayUtils.dip2px(context,100);
                    mTvDesc.setLayoutParams(layoutParams);
                    mTvDesc.setPadding(horizontalPadding,horizontalPadding,horizontalPadding,horizontalPadding);
                    mTvDesc.setLines(5);
                    mIsExpand=true;
                }





            }
        });
    }


    /**
     * 设置描述文案
     */
    public void setText(String desc){
        // A null or empty description leaves the previously shown text in place.
        if(!TextUtils.isEmpty(desc)){
            mTvDesc.setText(desc);
        }
    }

}
