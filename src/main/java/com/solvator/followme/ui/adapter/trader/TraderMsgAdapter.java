/*
 * Binds a list of TraderModel objects to rows that each wrap one TraderMsgView, reusing rows
 * through a Holder kept in the row tag. Every bind gives the view its model, the shared
 * selectedIds list and the showFlag setting, tags it with the model ID and hands it the hosting
 * activity.
 */
package com.solvator.followme.ui.adapter.trader;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solvator.followme.R;
import com.solvator.followme.model.trader.TraderModel;
import com.solvator.followme.widget.TraderMsgView;

import java.util.List;

public class TraderMsgAdapter extends BaseAdapter {
    private List<TraderModel> traderModels;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Stored by reference, so the caller and every row view work on the same list of selected IDs.
     */
    private List<Integer> selectedIds;
    private boolean showFlag;

    public TraderMsgAdapter(Activity activity, List<TraderModel> traderModels,
                            List<Integer> selectedIds) {
        // Defaults showFlag to true.
        this(activity, traderModels, selectedIds, true);
    }

    public TraderMsgAdapter(Activity activity, List<TraderModel> traderModels,
                            List<Integer> selectedIds, boolean showFlag) {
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
        // The row id is the position, not the model's ID.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            // Passing parent with attachToRoot false gives the row layout params for the parent's
            // type without adding it here; the list view attaches it itself.
            view = inflater.inflate(R.layout.fragment_trade_adpter_item, parent, false);
            holder.msgView = (TraderMsgView) view.findViewById(R.id.fragment_trade_adpater_item_msg);

            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        TraderModel traderModel = traderModels.get(position);
        holder.msgView.setValues(traderModel, selectedIds, showFlag);
        // The inner view's tag holds the model ID as a string, while the row view's own tag stays
        // the Holder used for reuse.
        holder.msgView.setTag(String.valueOf(traderModel.getID()));
        // The activity is set again on each bind, so a recycled view always has it.
        holder.msgView.setActivity(activity);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    static class Holder {
        TraderMsgView msgView;
    }
}
