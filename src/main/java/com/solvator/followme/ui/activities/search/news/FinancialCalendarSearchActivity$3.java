package com.solvator.followme.ui.activities.search.news;

import android.view.View;

class FinancialCalendarSearchActivity$3 implements View.OnClickListener {
   final FinancialCalendarSearchActivity activity;

   FinancialCalendarSearchActivity$3(FinancialCalendarSearchActivity activity) {
      this.activity = activity;
   }

   /**
    * Clears every filter in the panel. Results already shown are left as they are.
    */
   public void onClick(View v) {
      this.activity.searchView.reset();
   }
}
