/*
 * Draws one tab as an icon and a label, switching between an unselected and a selected image and
 * text color. The image pair and label come from XML at construction; reset and setSelected then
 * flip the whole tab between its two states, and both state colors are read from static fields
 * shared by every instance.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.followme.R;

public class TabIconView extends LinearLayout {
	public static final String TAG = TabIconView.class.getSimpleName();
	private ImageView mImageView;
	private TextView mTextView;
	/**
	 * Static and public, so assigning a new color id changes every tab on its next reset or
	 * setSelected call, and the starting color of tabs built later.
	 */
	public static int textColor = R.color.third_text_color;
	public static int textSelectColor = R.color.main_color_orange;

	private int imageUnSelect;
	private int imageSelect;

	public TabIconView(Context context) {
		this(context, null);
	}

	public TabIconView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public TabIconView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		View view=LayoutInflater.from(context).inflate(R.layout.view_tab_icon_view, this);
		mImageView=(ImageView) view.findViewById(R.id.image);
		mTextView=(TextView) view.findViewById(R.id.text);
		mTextView.setTextColor(getResources().getColor(textColor));


		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.tab_icon_view);

		// attribute indices: 0 = unselected image, 1 = selected image, 2 = text
		imageUnSelect=ta.getResourceId(0, R.mipmap.transport);
		imageSelect=ta.getResourceId(1, R.mipmap.transport);
		String text = ta.getString(2);
		mImageView.setImageResource(imageUnSelect);
		mTextView.setText(text);
		ta.recycle();
	}

	public void reset(){
		mImageView.setImageResource(imageUnSelect);
		mTextView.setTextColor(getResources().getColor(textColor));
	}

	public void setImageTag(Object tag){
		mTextView.setTag(tag);
		mImageView.setTag(tag);
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		mImageView.setOnClickListener(l);
		mTextView.setOnClickListener(l);
	}

	public void setSelected(){
		mImageView.setImageResource(imageSelect);
		mTextView.setTextColor(getResources().getColor(textSelectColor));
	}
}
