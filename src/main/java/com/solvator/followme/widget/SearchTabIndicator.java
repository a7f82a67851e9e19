/*
 * A search tab header that inflates a layout holding a TabPageIndicator and a search area, exposes
 * the indicator, and forwards clicks on the search area to a caller's listener. Each click
 * disables the search area and runs the listener. A Handler message sent 500 ms later makes the
 * area clickable again, so taps in that window are dropped.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.solvator.followme.R;
import com.viewpagerindicator.TabPageIndicator;

public class SearchTabIndicator extends RelativeLayout {

    private TabPageIndicator tabPageIndicator;
    RelativeLayout searchView;
    public SearchTabIndicator(Context context) {
        this(context, null);
    }

    public SearchTabIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchTabIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        View view = LayoutInflater.from(context).inflate(R.layout.view_search_tab_indicator, this);
        tabPageIndicator = (TabPageIndicator) view.findViewById(R.id.tab_pager_indicator);
        searchView = (RelativeLayout) view.findViewById(R.id.area2);
    }
    public TabPageIndicator getTabPageIndicator() {
        return tabPageIndicator;
    }

    /**
     * Wraps the listener rather than setting it directly so the 500 ms lockout applies. A later
     * call replaces the earlier wrapper.
     */
    public void setSearchClickListener(final OnClickListener listener) {
        resetOnclickListener(listener);
    }

    private void resetOnclickListener(final OnClickListener listener) {
        searchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setClickable(false);
                listener.onClick(v);
                handler.sendEmptyMessageDelayed(0, 500);
            }
        });
    }

    /**
     * Clicks set on this layout are attached to the search area only, not to the layout itself.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        resetOnclickListener(l);

    }

    /**
     * The message content is ignored, and any message re-enables the search area. The no-argument
     * Handler binds to the looper of the thread that constructs the view.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            searchView.setClickable(true);
        }
    };
}
