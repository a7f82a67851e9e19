/*
 * Popup that MPAndroidChart draws above a highlighted point, showing "$" plus the point's value
 * and "至" plus the date label at the point's index. refreshContent records that index, then picks
 * the background and the triangle pointer's gravity and direction. getOffset reads the recorded
 * index, so the marker for the last point is placed to the left of the point while all others are
 * centred on it.
 */
package com.solvator.followme.widget.MPChartView;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.followme.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class MyMarkerView extends MarkerView {

	private TextView tvContent;
	private TextView tvProfit;
	private TriangleView triangleView;
	private LinearLayout contentParent;

	/**
	 * Stays -1 until the first refresh, which makes getOffset centre the marker.
	 */
	private int refreshPosition = -1;
	List<String> list;
	public MyMarkerView(Context context, List<String> mListDates) {
		super(context, R.layout.view_mp_linechart_marker);
		tvContent = (TextView) findViewById(R.id.tvContent);
		tvProfit = (TextView) findViewById(R.id.tvProfit);
		triangleView = (TriangleView) findViewById(R.id.triangle_view);
		contentParent = (LinearLayout) findViewById(R.id.content_parent);
		this.list = mListDates;
	}

	// callbacks every time the MarkerView is redrawn, can be used to update the
	// content (user-interface)
	@Override
	public void refreshContent(Entry e, Highlight highlight) {
		// Candle entries show their high value; other entries show their y value.
		if (e instanceof CandleEntry) {
			CandleEntry ce = (CandleEntry) e;
			tvProfit.setText("$" + ce.getHigh());
		} else {
			tvProfit.setText("$" + e.getY());
		}
		// Truncates the highlight's x to an index. The date list must have an entry at that index
		// or get throws IndexOutOfBoundsException.
		int position = (int) highlight.getX();
		refreshPosition = position;
		String str = "至" + list.get(position);
		tvContent.setText(str);
		// For the last point the pointer moves to the right edge with a right-corner triangle;
		// every other point gets a centred pointer.
		if (position == list.size() - 1) {
			contentParent.setBackgroundResource(R.drawable.shape_chart_highlight_right);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) triangleView.getLayoutParams();
			params.gravity = Gravity.RIGHT;
			triangleView.setLayoutParams(params);
			triangleView.setDirection(TriangleView.DIRECTION_DOWN_RIGHT);
		} else {
			contentParent.setBackgroundResource(R.drawable.shape_chart_highlight);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) triangleView.getLayoutParams();
			params.gravity = Gravity.CENTER;
			triangleView.setLayoutParams(params);
			triangleView.setDirection(TriangleView.DIRECTION_DOWN_CENTER);
		}
		// Called after the texts change, so the library's MarkerView measures and lays out the new
		// content.
		super.refreshContent(e, highlight);
	}

	@Override
	public MPPointF getOffset() {
		// The last point shifts left by the full width, others by half (a 120 px wide marker gives
		// -120 or -60); the marker is drawn above the point.
		float x = list.size() - 1 == refreshPosition ? -getWidth() : -(getWidth() / 2);
		return new MPPointF(x, -getHeight());
	}
}
