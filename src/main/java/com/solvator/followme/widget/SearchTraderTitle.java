/*
 * A title row with a label, a value text and an optional arrow that folds a container supplied by
 * the caller. The label text and the arrow's visibility come from styled attributes at
 * construction. setContent must be called before the arrow has any effect, and setValue changes
 * only the value text.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.StringUtils;

public class SearchTraderTitle extends RelativeLayout {

    private ViewGroup container;
    TextView titleValue;
    TextView title;
    ImageView arrow;
    public SearchTraderTitle(Context context) {
        this(context, null);
    }

    public SearchTraderTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchTraderTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_search_trader_title, this);
        titleValue = (TextView) findViewById(
                R.id.broker_title);
        title = (TextView) findViewById(R.id.title);
        arrow = (ImageView) findViewById(R.id.broker_title_arrow);

        // Index 0 is the label, and the layout's own text is kept when it is blank or absent.
        // Index 1 controls the arrow, which is shown unless the attribute is set to false.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.search_trader_title);
        String titleStr = a.getString(0);
        boolean showArrow = a.getBoolean(1, true);
        a.recycle();
        if (!StringUtils.isBlank(titleStr)) {
            title.setText(titleStr);
        }
        int i = showArrow ? View.VISIBLE : GONE;
        arrow.setVisibility(i);

        arrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFoldStatus();
            }
        });
    }

    /**
     * A VISIBLE container is hidden and gets the down arrow. A GONE or INVISIBLE one is shown and
     * gets the top arrow. With no container set, nothing changes.
     */
    final void changeFoldStatus() {

        if (this.container != null) {
            boolean expand = this.container.getVisibility() == View.VISIBLE;
            int bg = expand ? R.mipmap.trader_details_icon_arrow_down : R.mipmap.trader_details_icon_arrow_top;
            int visible = expand ? View.GONE : View.VISIBLE;

            arrow.setImageResource(bg);
            this.container.setVisibility(visible);
        }
    }

    /**
     * Only stores the reference, and the container's visibility is left as is until the arrow is
     * clicked.
     */
    public void setContent(ViewGroup container) {
        this.container = container;
    }

    public void setValue(String currencyRate) {
        titleValue.setText(currencyRate);
    }
}
