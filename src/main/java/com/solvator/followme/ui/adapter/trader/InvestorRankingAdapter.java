/*
 * Lists investors in a ranking. Each row shows the rank, an avatar, a small line chart of the
 * investor's values, the nickname, a broker badge, the follower count, profit, ROI and an index
 * pad. getView inflates item_investor_ranking only when no view is offered for reuse, and caches
 * the child views in a Holder kept as the view's tag. It then rebinds every field from the list
 * entry at that position. drawChart rebuilds the chart from scratch on each bind and overwrites
 * the shared chartData field.
 */
package com.solvator.followme.ui.adapter.trader;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.model.investor.InvestorModel;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.followme.widget.AvatarImage;
import com.solvator.followme.widget.BrokerTypeImage;
import com.solvator.followme.widget.IndexPadView;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.view.LineChartView;

public class InvestorRankingAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Holds only the data of the row drawn most recently, because each drawChart call replaces it.
     */
    private LineChartData chartData;
    private LayoutInflater inflater;
    private List<InvestorModel> investors;

    /**
     * Caches the findViewById results, so a reused row view is rebound without searching its
     * layout again.
     */
    static class Holder {
        AvatarImage avatar;
        BrokerTypeImage brokerType;
        LineChartView chart;
        TextView followBalance;
        TextView followCount;
        IndexPadView indexPad;
        TextView nickname;
        TextView ranking;
        TextView totalRevenue;

        Holder() {
        }
    }

    public InvestorRankingAdapter(Activity activity, List<InvestorModel> list) {
        this.activity = activity;
        this.investors = list;
        this.inflater = LayoutInflater.from(this.activity);
    }

    /**
     * Plots getXAxisValue as points whose x is the list index and whose y is the value truncated
     * to an int. For example, [1.7, -2.9, 3.0] becomes the points (0,1), (1,-2) and (2,3). They
     * are joined by straight segments with circle markers and no fill.
     */
    private void drawChart(InvestorModel investorModel, LineChartView lineChartView) {
                ArrayList lines = new ArrayList();
        // The cast requires getXAxisValue to return an ArrayList.
        ArrayList<Double> xAxisValue = (ArrayList) investorModel.getXAxisValue();
        List truncatedValues = new ArrayList();
        for (Double d : xAxisValue) {
            // The int cast truncates toward zero, so any fraction is lost before plotting.
            truncatedValues.add(Integer.valueOf((int) d.doubleValue()));
        }
        List<PointValue> points = new ArrayList();
        int size = truncatedValues.size();
        for (int i = 0; i < size; i++) {
            points.add(new PointValue((float) i, (float) ((Integer) truncatedValues.get(i)).intValue()));
        }
        Line line = new Line(points);
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(false);
        line.setFilled(false);
        line.setHasLines(true);
        line.setColor(this.activity.getResources().getColor(R.color.trader_chart_line_color));
        line.setStrokeWidth(2);
        line.setHasPoints(true);
        lines.add(line);
        // A new LineChartData is built for every call, so no line data is shared between rows.
        this.chartData = new LineChartData(lines);
        lineChartView.setLineChartData(this.chartData);
    }

    public int getCount() {
        return this.investors.size();
    }

    public Object getItem(int i) {
        return this.investors.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        InvestorModel investorModel;
        if (view == null) {
            holder = new Holder();
            view = this.inflater.inflate(R.layout.item_investor_ranking, null);
            holder.ranking = (TextView) view.findViewById(R.id.ranking);
            holder.avatar = (AvatarImage) view.findViewById(R.id.view_trader_msg_icon_head);
            holder.chart = (LineChartView) view.findViewById(R.id.view_trader_msg_line_chart);
            holder.nickname = (TextView) view.findViewById(R.id.nickname);
            holder.brokerType = (BrokerTypeImage) view.findViewById(R.id.broker_type_image);
            holder.followCount = (TextView) view.findViewById(R.id.follow_count);
            holder.followBalance = (TextView) view.findViewById(R.id.follow_blance);
            holder.totalRevenue = (TextView) view.findViewById(R.id.total_revenue);
            holder.indexPad = (IndexPadView) view.findViewById(R.id.index_pad_view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // Every field is set on each call, so a reused view shows the current investor and not the
        // one it last held.
        investorModel = this.investors.get(i);
        holder.ranking.setText(investorModel.getSerialID() + "");
        holder.avatar.setAvatar((int) investorModel.getUserId(), investorModel.getNickName(), -1, -1);
        drawChart(investorModel, holder.chart);
        holder.nickname.setText(investorModel.getNickName());
        holder.brokerType.setType(investorModel.getBrokerId());
        // The follower count is passed as the format argument of the follow_person string.
        holder.followCount.setText(this.activity.getString(R.string.follow_person, investorModel.getFollows()));
        TextViewUtil.setColorWithDollar(this.activity, holder.followBalance, investorModel.getProfit());
        TextViewUtil.setColorWithPercent(this.activity, holder.totalRevenue, investorModel.getROI());
        holder.indexPad.setText(investorModel.getAccountCurrentIndexPad());
        return view;
    }

    public boolean hasStableIds() {
        return true;
    }
}
