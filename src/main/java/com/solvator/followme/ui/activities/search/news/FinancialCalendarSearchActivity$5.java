package com.solvator.followme.ui.activities.search.news;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.text.TextUtils;
import android.view.View;

import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.solvator.followme.R;
import com.solvator.followme.business.ResponseHandler;
import com.solvator.followme.httpprotocol.response.news.FinancialCalendarReponse;
import com.solvator.followme.model.news.FinancialCalendarDataModel;
import com.solvator.followme.model.news.FinancialEventModel;
import com.solvator.followme.ui.adapter.news.NewsCalendarAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a calendar search response into list header rows plus three expandable groups.
 */
class FinancialCalendarSearchActivity$5 implements ResponseHandler {
   final FinancialCalendarSearchActivity activity;

   FinancialCalendarSearchActivity$5(FinancialCalendarSearchActivity activity) {
      this.activity = activity;
   }

   public final void onSuccess(Object response) {
      FinancialCalendarReponse.FinancialCalendarReponseData responseData = (FinancialCalendarReponse.FinancialCalendarReponseData)response;
      // 8 is View.GONE; the loading view is hidden once data arrives.
      this.activity.loadingView.setVisibility(8);
      List financialCalendarData = responseData.getFinancialCalendarData();
      Object oldHeaders = this.activity.listView.getTag(R.id.ll_container);
      if(oldHeaders instanceof List) {
         for(Object header : (List)oldHeaders) {
            this.activity.listView.removeHeaderView((View)header);
         }
      }
      List<View> headers = new ArrayList<>();
      this.activity.listView.setTag(R.id.ll_container, headers);
      if(financialCalendarData != null && financialCalendarData.size() > 0) {
         // The loop breaks after index 3, so at most four rows (indices 0 to 3) are added as
         // headers.
         for(int i = 0; i < financialCalendarData.size(); ++i) {
            FinancialCalendarDataModel model = (FinancialCalendarDataModel)financialCalendarData.get(i);
            View v = this.activity.inflater.inflate(R.layout.item_express_delivery_list, this.activity.listView, false);
            TextView tvName = (TextView)v.findViewById(R.id.tv_name);
            TextView tvTime = (TextView)v.findViewById(R.id.tv_time);
            ImageView ivImg = (ImageView)v.findViewById(R.id.iv_img);
            RatingBar rbRating = (RatingBar)v.findViewById(R.id.rb_rating);
            TextView tvLastValue = (TextView)v.findViewById(R.id.tv_last_value);
            TextView tvLast = (TextView)v.findViewById(R.id.tv_last);
            TextView tvPredictValue = (TextView)v.findViewById(R.id.tv_predict_value);
            TextView tvPredict = (TextView)v.findViewById(R.id.tv_predict);
            TextView tvRealValue = (TextView)v.findViewById(R.id.tv_real_value);
            TextView tvReal = (TextView)v.findViewById(R.id.tv_real);
            View llContainer = v.findViewById(R.id.ll_container);
            // The detail container is always hidden in these header rows.
            llContainer.setVisibility(8);
            tvTime.setText(model.getTime());
            tvName.setText(model.getContent());
            // Each label is hidden (8) when its value is empty and shown (0) otherwise. The value
            // text is set either way.
            tvReal.setVisibility(TextUtils.isEmpty(model.getCurrentValue())?8:0);
            tvRealValue.setText(model.getCurrentValue());
            tvPredictValue.setText(model.getPredict());
            tvPredict.setVisibility(TextUtils.isEmpty(model.getPredict())?8:0);
            tvLastValue.setText(model.getPrevious());
            tvLast.setVisibility(TextUtils.isEmpty(model.getPrevious())?8:0);
            // The weightiness string sets the star count. A value of 3 selects icon_datagraph; any
            // other value selects icon_datagraph1.
            rbRating.setRating((float)Integer.parseInt(model.getWeightiness()));
            ivImg.setImageResource(Integer.parseInt(model.getWeightiness()) == 3?R.mipmap.icon_datagraph:R.mipmap.icon_datagraph1);
            this.activity.listView.addHeaderView(v);
            headers.add(v);
            if(i >= 3) {
               break;
            }
         }
      }

      // Group order is fixed as events, central bank news, then holiday report. The adapter's
      // groups follow this order.
      List<List<FinancialEventModel>> dataList = new ArrayList<>();
      dataList.add(responseData.getFinancialEvent());
      dataList.add(responseData.getCentralBankNews());
      dataList.add(responseData.getHolidayReport());
      NewsCalendarAdapter adapter = new NewsCalendarAdapter(this.activity, dataList);
      // The wrapper is needed for the floating group headers of FloatingGroupExpandableListView.
      this.activity.listView.setAdapter(new WrapperExpandableListAdapter(adapter));
   }

   public final void onError(String message) {
      // Any error switches the loading view to its failure state, which offers the retry.
      this.activity.loadingView.loadFail(1);
   }
}
