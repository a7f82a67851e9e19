/*
 * Called by the list widget when a page of promotions arrives; it keeps the list on the activity
 * for click lookups and installs a new adapter over it.
 */
package com.solvator.followme.ui.activities.promotion;

import android.widget.ListView;

import com.solvator.followme.ui.adapter.promotion.PromotionListAdapter;
import com.solvator.followme.widget.XListWithLoadingEx;

import java.util.List;

class PromotionAddAdapterListener implements XListWithLoadingEx.AddAdapterListener {
    final PromotionListActivity activity;
    PromotionAddAdapterListener(PromotionListActivity activity) {
        this.activity = activity;
    }

    @Override public void addAdapter(ListView listView, List models) {
        // onItemClick indexes into this field, so it must hold the same list the adapter shows.
        activity.promotions = models;
        PromotionListAdapter promotionListAdapter = new PromotionListAdapter(activity, models);
        activity.listView.setAdapter(promotionListAdapter);
    }
}
