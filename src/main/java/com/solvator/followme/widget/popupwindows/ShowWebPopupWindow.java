package com.solvator.followme.widget.popupwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvator.followme.R;

/**
 * A web page in a popup: a title line over a web view; tapping outside or the close text dismisses
 * it.
 */
public class ShowWebPopupWindow extends PopupWindow {

	private final View mMenuView;
	private final TextView mTitle;
	private final TextView mWebViewTitle;
	private final WebView mWebView;

	public ShowWebPopupWindow(Context context) {
		super(context);
		mMenuView = LayoutInflater.from(context).inflate(R.layout.pop_show_web, null);
		mTitle = (TextView) mMenuView.findViewById(R.id.pop_show_web_title);
		mWebViewTitle = (TextView) mMenuView.findViewById(R.id.pop_show_web_view_title);
		mWebView = (WebView) mMenuView.findViewById(R.id.pop_show_web_view);
		mWebView.setWebViewClient(new WebViewClient());
		mMenuView.findViewById(R.id.pop_show_web_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(mMenuView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
	}

	/**
	 * Shows or hides the popup's own title line (the page's title line stays).
	 */
	public void showTitle(boolean show) {
		mTitle.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void setWebViewTitle(String title) {
		mWebViewTitle.setText(title);
	}

	public void setUrl(String url) {
		mWebView.loadUrl(url);
	}
}
