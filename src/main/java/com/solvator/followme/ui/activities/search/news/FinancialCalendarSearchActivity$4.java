package com.solvator.followme.ui.activities.search.news;

import android.content.DialogInterface;

class FinancialCalendarSearchActivity$4 implements DialogInterface.OnClickListener {
   final FinancialCalendarSearchActivity activity;

   FinancialCalendarSearchActivity$4(FinancialCalendarSearchActivity activity) {
      this.activity = activity;
   }

   /**
    * The confirm button only closes the dialog; the screen stays open.
    */
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
