/*
 * Drop-down menu of three options whose clicks all go to a listener supplied by the caller. Unlike
 * the search menu, it highlights nothing and does not close itself on a click. The caller decides
 * the selection with resetBackground() and the option views, and getFansView() exposes the fans
 * option directly. A touch released above pop_layout closes the popup.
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

public class BlogSelectPopupWindow extends PopupWindow {

	View mView;

	private ChangeBgTextView mAttentionUser;
	private ChangeBgTextView mFans;
	private ChangeBgTextView mMyCollect;

	public BlogSelectPopupWindow(Context context, View.OnClickListener listener) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.pop_blog_select, null);

		mAttentionUser = (ChangeBgTextView) mView.findViewById(R.id.attention);
		mFans = (ChangeBgTextView) mView.findViewById(R.id.fans);
		mMyCollect = (ChangeBgTextView) mView.findViewById(R.id.my_collect);

		//初始化点击事件
		mAttentionUser.setOnClickListener(listener);
		mFans.setOnClickListener(listener);
		mMyCollect.setOnClickListener(listener);

		setContentView(mView);
		setWidth(DisplayUtils.dip2px(context, 130));
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		setBackgroundDrawable(dw);
		mView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// An ACTION_UP whose y lies above the top of pop_layout dismisses the popup;
				// returning true consumes each touch on the root view.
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

		mAttentionUser.clearBackground();
		mFans.clearBackground();
		mMyCollect.clearBackground();
	}

	/**
	 * Returns the fans option so a caller can work with it without looking it up by id.
	 */
	public View getFansView(){
		return mFans;
	}
	
}
