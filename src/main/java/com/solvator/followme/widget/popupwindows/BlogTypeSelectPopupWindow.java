/*
 * Drop-down menu of four blog-type options that forwards every option click to a listener supplied
 * by the caller. The attention_blog option starts highlighted. Changing the highlight afterwards
 * is left to the caller through resetBackground() and the option views, and the popup does not
 * close itself on a click. A touch released above pop_layout dismisses it.
 */
package com.solvator.followme.widget.popupwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.DisplayUtils;

public class BlogTypeSelectPopupWindow extends PopupWindow {

	View mView;

	private ChangeBgTextView mAttentionBlog;
	private ChangeBgTextView mHotBlog;
	private ChangeBgTextView mMineBlog;
	private ChangeBgTextView mFriendsBlog;

	public BlogTypeSelectPopupWindow(Context context, View.OnClickListener listener) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.pop_type_blog_select, null);

		mAttentionBlog = (ChangeBgTextView) mView.findViewById(R.id.attention_blog);
		mHotBlog = (ChangeBgTextView) mView.findViewById(R.id.hot_blog);
		mMineBlog = (ChangeBgTextView) mView.findViewById(R.id.mine_blog);
		mFriendsBlog = (ChangeBgTextView) mView.findViewById(R.id.friends);

		//初始化点击事件
		mAttentionBlog.setOnClickListener(listener);
		mHotBlog.setOnClickListener(listener);
		mMineBlog.setOnClickListener(listener);
		mFriendsBlog.setOnClickListener(listener);

		// The attention_blog option is the default selection when the popup is created.
		mAttentionBlog.setBg();
		
		setContentView(mView);
		setWidth(DisplayUtils.dip2px(context, 130));
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		setBackgroundDrawable(dw);
		mView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// A release whose y is above the top of pop_layout, measured relative to the root
				// view, dismisses the popup. Each touch on the root is consumed.
				int layoutTop = mView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if(event.getAction() == MotionEvent.ACTION_UP){
					if(y < layoutTop){
						dismiss();
					}
				}								
				return true;
			}
		});
	}

	/**
	 * 重置所有选项
	 *
	 */
	public void resetBackground() {

		mAttentionBlog.clearBackground();
		mHotBlog.clearBackground();
		mMineBlog.clearBackground();
		mFriendsBlog.clearBackground();
	}

	/**
	 * Returns the hot_blog option view.
	 */
	public View getFansView(){
		return mHotBlog;
	}
	
}
