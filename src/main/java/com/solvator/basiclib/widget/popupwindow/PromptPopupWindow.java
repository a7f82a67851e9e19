/*
 * A full-screen, transparent popup that shows a prompt text and, optionally, a progress bar. The
 * constructor inflates the layout and keeps the text and progress views, so it must run before any
 * setter touches them. Callers set the text with setPromptText, show the popup centred with
 * showAtLocation(View), and can have it close itself after a number of seconds with closeLater.
 */
package com.solvator.basiclib.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.LogUtils;

public class PromptPopupWindow extends PopupWindow {

	private Context mContext;

	private ProgressBar mProgressBar;

	private TextView mTextView;

	public PromptPopupWindow(Context context) {
		this(context, null);
	}

	public PromptPopupWindow(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@SuppressWarnings("deprecation")
	public PromptPopupWindow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;

		// The layout is inflated with no parent, so its root layout params are ignored and the
		// MATCH_PARENT size set below decides the popup's size.
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_prompt_popuwindow, null);
		mTextView = (TextView) view
				.findViewById(R.id.view_prompt_popuwindow_text);
		mProgressBar = (ProgressBar) view
				.findViewById(R.id.view_prompt_popuwindow_progress);

		setContentView(view);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.MATCH_PARENT);

		// Colour 0 is fully transparent, so only the inflated content is drawn over the
		// full-screen area.
		ColorDrawable dw = new ColorDrawable(0);
		setBackgroundDrawable(dw);

	}

	/**
	 * 定时关闭
	 * 
	 * @param secondsInFuture
	 */
	public void closeLater(int secondsInFuture) {
		// Converts seconds to milliseconds, with a tick every second; for example, 3 gives a 3000
		// ms timer. onTick does nothing, so only onFinish matters.
		int open = secondsInFuture * 1000;
		new CountDownTimer(open, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				try {
					// Dismisses only if the popup is still showing, so one closed earlier is left
					// alone. Any exception is logged instead of escaping the timer callback.
					if (PromptPopupWindow.this.isShowing())
						dismiss();
				} catch (Exception e) {
					LogUtils.e(e.toString());
				}
			}
		}.start();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	public void setPromptText(int txtResId, boolean progress) {
		String txt = mContext.getString(txtResId);
		setPromptText(txt, progress);
	}

	public void setPromptText(String txt, boolean progress) {
		mTextView.setText(txt);
		// The progress bar is GONE unless progress is true, so it takes no space when hidden.
		int visidbility = View.GONE;
		if (progress) {
			visidbility = View.VISIBLE;
		}
		mProgressBar.setVisibility(visidbility);
	}

	/**
	 * Centres the popup over the parent's window with no offset. Exceptions are swallowed without
	 * logging, so a failed show leaves the popup silently not showing.
	 */
	public void showAtLocation(View parent) {
		try {
			showAtLocation(parent, Gravity.CENTER, 0, 0);
		} catch (Exception e) {

		}
	}

}
