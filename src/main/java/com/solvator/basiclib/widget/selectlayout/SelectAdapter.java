/*
 * Binds each broker model to a tag-style TextView and lets an outside listener decide the selected
 * state when a tag is tapped. Every bind starts the view unselected. The click handler asks the
 * listener for the new state and then restyles the view, so selection lives only in the views and
 * not in the data.
 */
package com.solvator.basiclib.widget.selectlayout;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.model.newmodel.response.SamBrokerModel;
import com.solvator.quickadapter.AdapterWrap;

import java.util.List;

public class SelectAdapter extends AdapterWrap<SamBrokerModel, BaseViewHolder> {

    private OnSearchTagItemClickListener listener;

    public SelectAdapter(@Nullable List<SamBrokerModel> data) {
        super(R.layout.item_search_tag, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SamBrokerModel item) {
        Context context = helper.getView(R.id.text_view).getContext();
        TextView textView = helper.getView(R.id.text_view);
        textView.setText(item.getBroker_name());
        // Resetting on every bind clears any selection that a recycled view carried over from
        // another item.
        setTextSelected(context, textView, false);

        textView.setOnClickListener(v -> {
            // Without a listener the view keeps its current state. With one, the boolean it
            // returns becomes the new state.
            boolean isSelected = textView.isSelected();
            if (listener != null) {
                isSelected = listener.onItemClickListener(textView, item);
            }
            setTextSelected(context, textView, isSelected);
        });
    }

    private void setTextSelected(Context context, TextView textView, boolean isSelected) {
        textView.setTextColor(ResUtils.getColor(isSelected ? R.color.white : R.color.forth_text_color));
        textView.setBackgroundResource(isSelected ?
                R.drawable.shape_trader_select_raido_button_focus : R.drawable.shape_trader_select_raido_button);
        // setSelected stores the state that the click handler reads back on the next tap.
        textView.setSelected(isSelected);

    }



    /**
     * Input that is not a TextView, including null, is ignored, so callers may pass any child slot
     * without checking it.
     */
    public void resetView(View view){
        if (view instanceof TextView){
            TextView textView = (TextView) view;
            setTextSelected(textView.getContext(), (TextView) view,false);
        }
    }

    public interface OnSearchTagItemClickListener {
        /**
         * @return 设置状态
         */
        boolean onItemClickListener(View view,SamBrokerModel item);
    }

    public void setListener(OnSearchTagItemClickListener listener) {
        this.listener = listener;
    }

    public OnSearchTagItemClickListener getListener() {
        return listener;
    }
}
