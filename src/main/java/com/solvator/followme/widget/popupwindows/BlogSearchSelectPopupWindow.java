/*
 * Drop-down menu of three search scopes, of which exactly one is highlighted at a time. The "all"
 * option starts highlighted. Tapping an option clears every highlight, marks the tapped option,
 * reports its index and label to the CallBack, and then closes the popup. A touch released above
 * the pop_layout container also closes it.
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

public class BlogSearchSelectPopupWindow extends PopupWindow implements View.OnClickListener{

	private final Context mContext;
	View mView;

	private ChangeBgTextView mAll;
	private ChangeBgTextView mMicroBlog;
	private ChangeBgTextView mFindPeople;

	/**
	 * Receives position 0, 1 or 2 for the all, blog and find_people views respectively, together
	 * with the matching string resource.
	 */
	private final CallBack mCallBack;

	public BlogSearchSelectPopupWindow(Context context,CallBack callBack) {
		super(context);
		mContext = context;
		mCallBack = callBack;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.pop_blog_search_select, null);

		mAll = (ChangeBgTextView) mView.findViewById(R.id.all);
		mMicroBlog = (ChangeBgTextView) mView.findViewById(R.id.blog);
		mFindPeople = (ChangeBgTextView) mView.findViewById(R.id.find_people);

		//初始化点击事件
		mAll.setOnClickListener(this);
		mMicroBlog.setOnClickListener(this);
		mFindPeople.setOnClickListener(this);

		// Marks the "all" option as the selection before the user taps anything.
		mAll.setBg();
		
		setContentView(mView);
		// Fixed 130 dp width converted to pixels; the height follows the content.
		setWidth(DisplayUtils.dip2px(context, 130));
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		setBackgroundDrawable(dw);
		mView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Compares the y of the touch, relative to the root view, with the top of
				// pop_layout. An ACTION_UP above that top dismisses the popup, and returning true
				// consumes every touch that reaches the root.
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

	@Override
	public void onClick(View v) {
		// Clears all three options first so that only the tapped option ends up highlighted. The
		// cast holds because this listener is registered only on the three ChangeBgTextView
		// options.
		resetBackground();
		((ChangeBgTextView) v).setBg();
		switch (v.getId()){
			case R.id.all:
				mCallBack.onCallBack(0, mContext.getString(R.string.all));
				break;
			case R.id.blog:
				mCallBack.onCallBack(1, mContext.getString(R.string.micro_blog));
				break;
			case R.id.find_people:
				mCallBack.onCallBack(2, mContext.getString(R.string.find_people));
				break;
		}
		// Closes the menu only after the callback has run.
		if (isShowing()){
			dismiss();
		}
	}

	/**
	 * 重置所有选项
	 */
	public void resetBackground() {

		mAll.clearBackground();
		mMicroBlog.clearBackground();
		mFindPeople.clearBackground();
	}

	public interface CallBack{
		void onCallBack(int pos, String data);
	}

}
