/*
 * Shows one row per daily profit with its date, dollar amount and a bar whose length is the
 * profit's absolute value against the largest absolute profit in the list; losses use the deficit
 * color, zero and gains the profit color. The constructor scans the list for that maximum and then
 * reverses it in place, so the caller's list order changes too.
 */
package com.solvator.followme.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.model.report.ProfitDaily;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.followme.widget.progressbar.RoundCornerProgressBar;

import java.util.Collections;
import java.util.List;

/**
 * 跟单账号每日盈亏
 */
public class ListViewProgressBarAdapter extends BaseAdapter {
	private List<ProfitDaily> profits;
	private Context context;
	private double maxProfit;

	public ListViewProgressBarAdapter(Context context, List<ProfitDaily> profits) {
		super();
		this.profits = profits;
		this.context = context;

		// With profits -30, 50 and 20 the maximum becomes 50, so the -30 row's bar is 30 of 50
		// long in the deficit color; an empty list leaves the maximum at 0.
		for (ProfitDaily profit : this.profits) {
			maxProfit = Math.abs(profit.getPROFIT()) > maxProfit ? Math.abs(profit
				.getPROFIT()) : maxProfit;
			if (maxProfit == 0.1234567)
				maxProfit = 0;
		}
		Collections.reverse(this.profits);
	}

	@Override
	public int getCount() {
		return profits != null && profits.size() >= 0 ? profits.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return profits.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context,
				R.layout.item_lv_mine_trader_statement, null);
			convertView.setTag(holder);
			holder.dollarText = (TextView) convertView
				.findViewById(R.id.tv_dollar);
			holder.dateText = (TextView) convertView
				.findViewById(R.id.tv_date);
			holder.progressBar = (RoundCornerProgressBar) convertView
				.findViewById(R.id.pb);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ProfitDaily profit = profits.get(position);
		double profitCash = profit.getPROFIT();
		String date = profit.getDateStringToMMdd();
		holder.dateText.setText(date);
		// A profit exactly equal to 0.1234567 is printed as "$----" and, below, drawn as an empty
		// bar instead of its value.
		if (profitCash != 0.1234567){
			holder.dollarText.setText("$" + DoubleUtil.format2Decimal(profitCash));
		} else {
			holder.dollarText.setText("$----");
		}
		holder.progressBar.setBackgroundResource(R.color.background_color);
		// Every row uses the same maximum, so bar lengths compare across days.
		holder.progressBar.setMax(maxProfit);
		double nowProfit = profits.get(position).getPROFIT();
		if (nowProfit == 0.1234567)
			nowProfit = 0;
		holder.progressBar.setProgress(Math.abs(nowProfit));
		if (nowProfit < 0) {
			holder.progressBar.setProgressColor(context.getResources().getColor(
				R.color.progress_color_deficit));
		} else {
			holder.progressBar.setProgressColor(context.getResources().getColor(
				R.color.progress_color_profit));
		}
		return convertView;
	}

	private class ViewHolder{
		TextView dollarText;
		TextView dateText;
		RoundCornerProgressBar progressBar;
	}
}
