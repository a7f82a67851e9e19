/*
 * Connects the list widget's data request to the activity's promotion fetch.
 */
package com.solvator.followme.ui.activities.promotion;

import com.solvator.followme.widget.XListWithLoadingEx;

class PromotionRequestDataListener implements XListWithLoadingEx.RequestDataListener {

    final PromotionListActivity activity;
    PromotionRequestDataListener(PromotionListActivity activity) {
        this.activity = activity;
    }
    /**
     * The page number is ignored; each request fetches the same promotion list.
     */
    @Override public void requestData(int page) {
        activity.requestPromotions();
    }
}
