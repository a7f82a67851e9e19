/*
 * Binds TraderModel objects to rows built from fragment_trade_simple_adpter_item, each holding one
 * TraderMsgSimpleView found once and kept in a Holder on the row tag. On each bind the view gets
 * its model, the selectedIds list shared with the caller and the showFlag setting, is tagged with
 * the model ID and is given the activity.
 */
package com.solvator.followme.ui.adapter.trader;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solvator.followme.R;
import com.solvator.followme.model.trader.TraderModel;
import com.solvator.followme.widget.TraderMsgSimpleView;

import java.util.List;

public class TraderMsgSimpleAdapter extends BaseAdapter {
    private List<TraderModel> traderModels;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Held by reference, so selections the caller changes show up in rows the next time they are
     * bound.
     */
    private List<Integer> selectedIds;
    private boolean showFlag;

    public TraderMsgSimpleAdapter(Activity activity, List<TraderModel> traderModels, List<Integer> selectedIds) {
        // The three-argument form turns showFlag on.
        this(activity,traderModels,selectedIds,true);
    }

    public TraderMsgSimpleAdapter(Activity activity, List<TraderModel> traderModels,
                                  List<Integer> selectedIds,boolean showFlag) {
        this.activity = activity;
        this.traderModels = traderModels;

        this.inflater = LayoutInflater.from(activity);
        this.selectedIds = selectedIds;
        this.showFlag = showFlag;
    }


    @Override
    public int getCount() {
        return traderModels.size();
    }

    @Override
    public Object getItem(int position) {
        return traderModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id; the model's own ID is not used here.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Holder holder;
        if (view==null) {
            holder = new Holder();
            // Inflating against parent without attaching it lets the row take layout params suited
            // to the list before the list view adds it.
            view = inflater.inflate(R.layout.fragment_trade_simple_adpter_item, parent, false);
            holder.msgView = (TraderMsgSimpleView)view.findViewById(R.id.fragment_trade_adpater_item_msg);

            view.setTag(holder);
        }else{
            holder = (Holder) view.getTag();
        }

        TraderModel traderModel = traderModels.get(position);
        holder.msgView.setValues(traderModel, selectedIds, showFlag);
        // Only the inner view carries the model ID as a string tag; the Holder stays on the row
        // view.
        holder.msgView.setTag(String.valueOf(traderModel.getID()));
        holder.msgView.setActivity(activity);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    static class Holder {
        TraderMsgSimpleView msgView;
    }
}
