/*
 * Shows saved trader search parameters by title in item_trader_search_parameter rows built through
 * CommonAdapter, and lets the user delete each one. A delete removes the entry from the adapter's
 * list, refreshes the rows, writes the remaining entries back to TraderPreference as Gson JSON,
 * then tells the listener.
 */
package com.solvator.followme.ui.adapter.trader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.solvator.followme.R;
import com.solvator.followme.data.shareprefernce.TraderPreference;
import com.solvator.followme.model.trader.TraderSearchParameterModel;
import com.solvator.followme.ui.adapter.CommonAdapter;
import com.solvator.followme.ui.adapter.ViewHolder;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.widget.popupwindows.trader.TraderSearchParameterPopupWindow;
import com.google.gson.Gson;

import java.util.List;

public class TraderSearchParameterAdapter extends CommonAdapter {
    
    Context context7;
    /**
     * May be null; the delete handler checks before calling it.
     */
    TraderSearchParameterPopupWindow.OnDeleteParameterListener deleteListener;
    
    public TraderSearchParameterAdapter(Context context, List<TraderSearchParameterModel> list
            , TraderSearchParameterPopupWindow.OnDeleteParameterListener deleteListener) {
        super(context, list, R.layout.item_trader_search_parameter);
        this.context7=context;
        this.deleteListener=deleteListener;
    }
    @Override
    public final void convert(ViewHolder holder, Object item, final int position) {
        TraderSearchParameterModel traderSearchParameterModel= (TraderSearchParameterModel) item;
        // A null item binds nothing.
        if (traderSearchParameterModel!=null){
            holder.setText2(R.id.title,traderSearchParameterModel.getSavedTitle());
            ImageView imageView= (ImageView) holder.findView(R.id.delete_tag);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when this row was bound.
                    listData.remove(position);
                    LogUtils.i("position = " + position + " listData.size = " + listData.size());
                    notifyDataSetChanged();
                    // Saving right after the removal keeps the stored parameters the same as what
                    // the list shows.
                    TraderPreference.saveTraderSearchParameter(context7, new Gson().toJson(listData));
                    if (deleteListener!=null){
                        // True only when the last entry has just been removed. For example,
                        // deleting from a one-entry list leaves size 0, so the listener is told
                        // the list is now empty.
                        boolean shouldDismiss = listData.size() == 0;
                        deleteListener.onDelete(position, shouldDismiss);
                    }
                }
            });
        }
    }
}
