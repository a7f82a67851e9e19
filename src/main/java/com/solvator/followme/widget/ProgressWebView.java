/*
 * A WebView with a thin horizontal progress bar laid over its top edge. The bar is driven by the
 * view's own WebChromeClient and moved on scroll so it stays at the visible top. The Back key
 * steps back through the page history while there is any.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.LogUtils;

public class ProgressWebView extends WebView {

	private ProgressBar progressbar;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_color));
		// The bar is 5 px high and full width at position 0,0. onScrollChanged casts these params
		// to the WebView's LayoutParams, so this params type must stay as it is.
		progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 5, 0, 0));
		addView(progressbar);

		// Installs the inner client that feeds the bar. Setting another chrome client later
		// replaces it and stops the progress updates.
		setWebChromeClient(new WebChromeClient());
	}

	public class WebChromeClient extends android.webkit.WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			LogUtils.i("OnProgressChanged " + newProgress);
			// At 100 the bar is hidden. Any lower value shows it again if it was hidden and sets
			// its level, so a new page load brings it back.
			if (newProgress == 100) {
				LogUtils.i("OnProgressChanged Complete");
				progressbar.setVisibility(GONE);
			} else {
				if (progressbar.getVisibility() == GONE) {
					progressbar.setVisibility(VISIBLE);
				}
				progressbar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		LogUtils.i("onKeyDown");
		// Back is consumed only when there is history to go back to; otherwise the key falls
		// through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && this.canGoBack()) {
			LogUtils.i("onKeyDown Back");
			goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		try {
			LayoutParams lp = (LayoutParams) progressbar.getLayoutParams();
			// Copies the scroll offsets into the bar's position so it moves with the visible area;
			// for example, scrolling to t=300 places the bar at y=300.
			lp.x = l;
			lp.y = t;
			progressbar.setLayoutParams(lp);
			super.onScrollChanged(l, t, oldl, oldt);
		} catch (Exception e) {
			LogUtils.e(e.toString());
		}
	}
}
