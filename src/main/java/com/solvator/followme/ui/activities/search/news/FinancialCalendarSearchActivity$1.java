package com.solvator.followme.ui.activities.search.news;

import android.view.View;

class FinancialCalendarSearchActivity$1 implements View.OnClickListener {
   final FinancialCalendarSearchActivity activity;

   FinancialCalendarSearchActivity$1(FinancialCalendarSearchActivity activity) {
      this.activity = activity;
   }

   /**
    * Retry from the loading view. It resets the loading state, then resends the search using the
    * panel values as they are now.
    */
   public void onClick(View v) {
      this.activity.loadingView.reload();
      this.activity.applyStatusBarTint();
   }
}
