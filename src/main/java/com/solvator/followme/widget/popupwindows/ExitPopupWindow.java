/*
 * Builds a full-width, animated bottom popup from pop_exit with three buttons and is marked
 * deprecated. The caller's listener receives clicks from both the commit button and the button
 * stored as title, so it must tell them apart by view id, while cancel only dismisses. A touch
 * released above the pop_layout panel also dismisses, and setTitle relabels the title button after
 * construction.
 */
package com.solvator.followme.widget.popupwindows;



import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.solvator.followme.R;

@Deprecated
public class ExitPopupWindow extends PopupWindow{
	
	View mMenuView;
	private Button btn_commit;
	private Button btn_cancel;
    private Button title;
	public ExitPopupWindow(Context context,OnClickListener mOnClickListener){
		super(context);
		LayoutInflater mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView=mInflater.inflate(R.layout.pop_exit, null);
        title = (Button) mMenuView.findViewById(R.id.btn_take_photo);
        btn_commit = (Button) mMenuView.findViewById(R.id.btn_submit);
		btn_cancel=(Button)mMenuView.findViewById(R.id.btn_cancel);
		//取消按钮
		btn_cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

        btn_commit.setOnClickListener(mOnClickListener);
        // Because it shares the caller's listener, the button that setTitle labels is clickable
        // rather than a passive heading.
        title.setOnClickListener(mOnClickListener);
		//设置弹出窗体的View
		this.setContentView(mMenuView);
		//设置弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		//设置弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		//设置弹出窗体可点击
		this.setFocusable(true);
		this.setAnimationStyle(R.style.PopupAnimation);
		//实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw=new ColorDrawable(0xb0000000);
		//设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		//mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
			// The top of pop_layout in root coordinates; a release with a smaller y lands in the
			// area above the panel.
			int height=mMenuView.findViewById(R.id.pop_layout).getTop();
			int y=(int) event.getY();
			if(event.getAction()==MotionEvent.ACTION_UP){
				if(y<height){
					dismiss();
				}
			}				
			// Consuming every event, DOWN included, keeps the UP event coming to this listener.
			return true;
			}
		});
	}
	public void setTitle(String s){
		title.setText(s);
	}

}
