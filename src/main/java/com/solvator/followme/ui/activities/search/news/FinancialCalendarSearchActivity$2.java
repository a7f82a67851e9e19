package com.solvator.followme.ui.activities.search.news;

import android.view.View;

class FinancialCalendarSearchActivity$2 implements View.OnClickListener {
   final FinancialCalendarSearchActivity activity;

   FinancialCalendarSearchActivity$2(FinancialCalendarSearchActivity activity) {
      this.activity = activity;
   }

   /**
    * The header back arrow behaves the same as the system back key.
    */
   public void onClick(View v) {
      this.activity.onBackPressed();
   }
}
