package com.solvator.followme.ui.activities.search.news;

import android.view.View;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.InputMethodUtil;

class FinancialCalendarSearchView$2 implements View.OnClickListener {
   final FinancialCalendarSearchView searchView;

   FinancialCalendarSearchView$2(FinancialCalendarSearchView searchView) {
      this.searchView = searchView;
   }

   /**
    * Tapping a date field records which field is being edited, opens the picker and hides the
    * keyboard so it does not cover the picker. Cancel closes the picker without changing anything.
    */
   public void onClick(View view) {
      switch(view.getId()) {
      case R.id.tv_cancel:
         searchView.hideTimePicker();
         break;
      case R.id.tv_start_time:
         searchView.selectingTimeIndex = 0;
         searchView.timeOperaView.setVisibility(0);
         searchView.dateView.setVisibility(0);
         InputMethodUtil.hiddenInputMethod(searchView.context, searchView.dateView);
         break;
      case R.id.tv_end_time:
         searchView.selectingTimeIndex = 1;
         searchView.timeOperaView.setVisibility(0);
         searchView.dateView.setVisibility(0);
         InputMethodUtil.hiddenInputMethod(searchView.context, searchView.dateView);
         break;
      case R.id.tv_submit:
         // Submit writes the picker result into the last field tapped: 0 means the start date, any
         // other value the end date. It then closes the picker.
         if(searchView.selectingTimeIndex == 0) {
            searchView.startTimeView.setText(searchView.dateView.getResult());
         } else {
            searchView.endTimeView.setText(searchView.dateView.getResult());
         }

         searchView.hideTimePicker();
      }

   }
}
