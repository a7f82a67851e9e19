package com.solvator.followme.ui.activities.search.news;

import android.view.View;

import com.solvator.followme.R;

class FinancialCalendarSearchView$1 implements View.OnClickListener {
   final FinancialCalendarSearchView searchView;

   FinancialCalendarSearchView$1(FinancialCalendarSearchView searchView) {
      this.searchView = searchView;
   }

   /**
    * Each arrow toggles its section. A visible (0) section becomes GONE (8) and its arrow points
    * down; a hidden section is shown and its arrow points up.
    */
   public void onClick(View view) {
      boolean show;
      switch(view.getId()) {
      case R.id.order_parameter_arrow:
         show = this.searchView.orderParameterLayout.getVisibility() == 0;
         this.searchView.orderParameterLayout.setVisibility(show?8:0);
         this.searchView.orderParameterArrow.setImageResource(show?R.mipmap.trader_details_icon_arrow_down:R.mipmap.trader_details_icon_arrow_top);
         break;
      case R.id.iv_tx_type_arrow:
         show = this.searchView.countryFlowLayout.getVisibility() == 0;
         this.searchView.countryFlowLayout.setVisibility(show?8:0);
         this.searchView.typeArrow.setImageResource(show?R.mipmap.trader_details_icon_arrow_down:R.mipmap.trader_details_icon_arrow_top);
      }

   }
}
