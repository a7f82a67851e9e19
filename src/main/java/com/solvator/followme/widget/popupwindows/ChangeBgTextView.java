/*
 * Compound view that stacks a background TextView and a label TextView, with a selectable
 * highlight. The imageRes field records the background resource applied last, and isChecked()
 * derives the selection state by comparing it with the highlight drawable. setBg() and
 * clearBackground() change the visible background and the field together, which keeps the two
 * consistent.
 */
package com.solvator.followme.widget.popupwindows;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.followme.R;

public class ChangeBgTextView extends RelativeLayout{

	private TextView mTextViewBg;
	private TextView mTextViewText;
	/**
	 * Starts as the unselected resource, so isChecked() stays false until setBg() is called.
	 */
	private int imageRes = R.mipmap.transport;

	public ChangeBgTextView(Context context) {
		this(context,null);
	}

	public ChangeBgTextView(final Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ChangeBgTextView(final Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with this as the root attaches the layout's children to this RelativeLayout.
		View customLayout = inflater.inflate(R.layout.view_change_bg_textview, this);

		//获取自定义组件
		mTextViewBg = (TextView)customLayout.findViewById(R.id.bg);
		mTextViewText = (TextView)customLayout.findViewById(R.id.text);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.change_bg_text_view);
		// Reads index 0 of the change_bg_text_view styleable as the label; if the attribute is
		// absent, the label gets null and shows as empty.
		mTextViewText.setText(typedArray.getString(0));
		typedArray.recycle();


	}

	public void setBg() {
		imageRes = R.drawable.shape_blog_type_select_bg;
		mTextViewBg.setBackgroundResource(R.drawable.shape_blog_type_select_bg);
	}

	public void clearBackground(){
		imageRes = R.mipmap.transport;
		mTextViewBg.setBackgroundResource(R.mipmap.transport);
	}

	public void setText(String str){
		mTextViewText.setText(str);
	}

	public void setText(int strId){
		mTextViewText.setText(strId);
	}

	public String getText(){
		return mTextViewText.getText().toString();
	}

	/**
	 * True only after setBg(), and until clearBackground() is called.
	 */
	public boolean isChecked(){
		return R.drawable.shape_blog_type_select_bg  == imageRes;
	}



}
