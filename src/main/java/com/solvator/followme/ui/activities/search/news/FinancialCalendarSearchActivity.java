/*
 * Shows the financial calendar search screen, made of a FinancialCalendarSearchView panel inside
 * scrollView, a search button, a reset button and a result area. The search button asks the panel
 * for its mode. In mode 1, the only mode FinancialCalendarSearchView returns, the result container
 * slides in and requestCalendarList sends a request built from the panel through NewsService.
 * CalendarListHandler takes the reply, replaces the header rows on listView and installs a
 * three-group adapter. On error, loadingView shows its failure state, and its reload listener
 * repeats the request. onCreate must run first, because every listener reads the views it looks
 * up.
 */
package com.solvator.followme.ui.activities.search.news;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.followme.business.NewsService;
import com.solvator.followme.business.ResponseHandler;
import com.solvator.basiclib.net.model.oldmodel.GetFinancialCalendarListRequestDataType;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.httpprotocol.response.news.FinancialCalendarReponse;
import com.solvator.followme.model.news.FinancialCalendarDataModel;
import com.solvator.followme.model.news.FinancialEventModel;
import com.solvator.followme.ui.adapter.news.NewsCalendarAdapter;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class FinancialCalendarSearchActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Bound to this activity in onCreate, and used in finish as the anchor view for hiding the
   * keyboard.
   */
  HeaderView headerView;

  protected FloatingGroupExpandableListView listView;

  FinancialCalendarSearchView searchView;

  /**
   * Taken from VolleySingleton in onCreate and passed to every calendar request.
   */
  protected RequestQueue requestQueue;

  /**
   * Created in onCreate; CalendarListHandler uses it to inflate the header rows.
   */
  LayoutInflater inflater;

  Button searchButton;
  protected ScrollView scrollView;

  Button resetButton;
  LoadingView loadingView;
  RelativeLayout searchResultContainer;

  /**
   * The listeners are static classes that hold the activity reference they are given.
   */
  private View.OnClickListener backClickListener = new BackClickListener(this);

  private View.OnClickListener resetClickListener = new ResetClickListener(this);
  
  @Override
  public void finish() {
    // The keyboard is hidden before the window goes. Any exception is only logged, so super.finish
    // still runs.
    try{
      InputMethodUtil.hiddenInputMethod(this, headerView);
    }catch (Exception e){
      LogUtils.e(e.toString());
    }
    super.finish();
  }

  @Override
  public void onClick(View v) {
    // Only searchButton uses this listener. Mode 0 closes the screen, mode 1 runs the search and
    // mode 2 shows a keyword prompt. FinancialCalendarSearchView.getMode returns 1, so with that
    // panel this always searches.
    int mode = searchView.getMode();
    switch (mode) {
      case 0:
        finish();
        break;
      case 1:
        InputMethodUtil.hiddenInputMethod(this);
        // Slides the container from one of its own widths to the right back into place over 300
        // ms. The container is made visible after the animation starts, and the request is sent
        // last.
        TranslateAnimation animation =
            new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(300);
        searchResultContainer.startAnimation(animation);
        searchResultContainer.setVisibility(View.VISIBLE);
        requestCalendarList();
        break;
      case 2:
        // A blank keyword closes the screen. Otherwise the keyword becomes the dialog message, and
        // confirm only dismisses the dialog.
        if (StringUtils.isBlank(searchView.getKeyword())) {
          finish();
        } else {
          String keyword = searchView.getKeyword();
          if (StringUtils.isBlank(keyword)) {
            keyword = getString(R.string.prompt);
          }
          CustomPromptDialog.Builder builder = new CustomPromptDialog.Builder(this);
          builder.setMessage(keyword);
          builder.setPositiveButton(R.string.confirm, new ConfirmClickListener(this));
          builder.create().show();
        }
        break;
      default:
        break;
    }
  }

  @SuppressLint("WrongViewCast")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_news_calendar);
    // The views are looked up before anything uses them. searchView is built in code rather than
    // from the layout, then added to scrollView.
    inflater = LayoutInflater.from(this);
    headerView = (HeaderView) findViewById(R.id.head_view);
    searchButton = (Button) findViewById(R.id.search);
    resetButton = (Button) findViewById(R.id.reset);
    listView = (FloatingGroupExpandableListView) findViewById(R.id.list_view);
    loadingView = (LoadingView) findViewById(R.id.loading_view);
    searchResultContainer = (RelativeLayout) findViewById(R.id.search_result_container);
    scrollView = (ScrollView) findViewById(R.id.pop_layout);
    headerView.bindActivity(this);
    requestQueue = VolleySingleton.getInstance().getRequestQueue();

    // A null indicator removes the default expand arrow from the groups.
    listView.setGroupIndicator(null);
    searchView = new FinancialCalendarSearchView(this);
    // Passes the parent ScrollView on to the panel's DateView.
    searchView.setScrollView(scrollView);
    searchButton.setOnClickListener(this);
    // The search button starts out in the selected state.
    searchButton.setSelected(true);
    resetButton.setOnClickListener(resetClickListener);
    scrollView.addView(searchView);
    headerView.setBackImageClickListener(backClickListener);
    loadingView.setOnReloadListener(new ReloadClickListener(this));
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // A tap above or left of the search panel closes the screen.
    int top = scrollView.getTop();
    int left = scrollView.getLeft();
    int y = (int) event.getY();
    int x = (int) event.getX();
    // Only ACTION_UP is checked, so down and move events always go to super.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      if (y < top) {
        finish();
        return true;
      } else if (x < left) {
        finish();
        return true;
      }
    }
    return super.onTouchEvent(event);
  }

  /**
   * Builds the request from the panel (index 0) and asks for the calendar list. The response is
   * handled by CalendarListHandler, which fills listView.
   */
  void requestCalendarList() {
    // The cast matches what FinancialCalendarSearchView.getRequestDataType builds, and that method
    // ignores the index. Each call reads the panel's current state.
    GetFinancialCalendarListRequestDataType requestDataType =
        (GetFinancialCalendarListRequestDataType) searchView.getRequestDataType(0);
    new NewsService().requestFinancialCalendarList(requestQueue, this, requestDataType,
        new CalendarListHandler(this), className);
  }

  /**
   * Resets the loading view, then sends a new request built from whatever the panel holds now.
   */
  private static class ReloadClickListener implements View.OnClickListener {
    final FinancialCalendarSearchActivity activity;

    ReloadClickListener(FinancialCalendarSearchActivity activity) {
      this.activity = activity;
    }

    public void onClick(View v) {
      this.activity.loadingView.reload();
      this.activity.requestCalendarList();
    }
  }

  /**
   * Sends the header's back image through onBackPressed rather than calling finish directly.
   */
  private static class BackClickListener implements View.OnClickListener {
    final FinancialCalendarSearchActivity activity;

    BackClickListener(FinancialCalendarSearchActivity activity) {
      this.activity = activity;
    }

    public void onClick(View v) {
      this.activity.onBackPressed();
    }
  }

  /**
   * Clears only the panel's filters; the header rows and adapter already on listView stay.
   */
  private static class ResetClickListener implements View.OnClickListener {
    final FinancialCalendarSearchActivity activity;

    ResetClickListener(FinancialCalendarSearchActivity activity) {
      this.activity = activity;
    }

    public void onClick(View v) {
      this.activity.searchView.reset();
    }
  }

  private static class ConfirmClickListener implements DialogInterface.OnClickListener {
    final FinancialCalendarSearchActivity activity;

    ConfirmClickListener(FinancialCalendarSearchActivity activity) {
      this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
    }
  }

  /**
   * Handles the calendar reply for one requestCalendarList call and writes its results into the
   * activity's listView.
   */
  private static class CalendarListHandler implements ResponseHandler {
    final FinancialCalendarSearchActivity activity;

    CalendarListHandler(FinancialCalendarSearchActivity activity) {
      this.activity = activity;
    }

    public final void onSuccess(Object response) {
      FinancialCalendarReponse.FinancialCalendarReponseData responseData = (FinancialCalendarReponse.FinancialCalendarReponseData)response;
      // The loading view is hidden once data arrives.
      this.activity.loadingView.setVisibility(View.GONE);
      // The list is raw; each element is cast to FinancialCalendarDataModel below.
      List financialCalendarData = responseData.getFinancialCalendarData();
      // Header views from the previous reply are kept in a tag keyed by R.id.ll_container. They
      // are removed first so that repeated searches do not stack rows.
      Object oldHeaders = this.activity.listView.getTag(R.id.ll_container);
      if(oldHeaders instanceof List) {
        for(Object header : (List)oldHeaders) {
          this.activity.listView.removeHeaderView((View)header);
        }
      }
      List<View> headers = new ArrayList<>();
      // The new list is stored before it is filled. A reply with no data therefore still clears
      // the old headers, and the next reply finds this list.
      this.activity.listView.setTag(R.id.ll_container, headers);
      if(financialCalendarData != null && financialCalendarData.size() > 0) {
        for(int i = 0; i < financialCalendarData.size(); ++i) {
          FinancialCalendarDataModel model = (FinancialCalendarDataModel)financialCalendarData.get(i);
          // Inflated against listView without attaching it, so the layout params fit the list. The
          // view is added as a header below.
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
          // The inner container is hidden in every header row.
          llContainer.setVisibility(View.GONE);
          tvTime.setText(model.getTime());
          tvName.setText(model.getContent());
          // Each label is hidden when its value is empty and shown otherwise. The value
          // text is set either way.
          tvReal.setVisibility(TextUtils.isEmpty(model.getCurrentValue())?View.GONE:View.VISIBLE);
          tvRealValue.setText(model.getCurrentValue());
          tvPredictValue.setText(model.getPredict());
          tvPredict.setVisibility(TextUtils.isEmpty(model.getPredict())?View.GONE:View.VISIBLE);
          tvLastValue.setText(model.getPrevious());
          tvLast.setVisibility(TextUtils.isEmpty(model.getPrevious())?View.GONE:View.VISIBLE);
          // The weightiness must be numeric; otherwise parseInt throws NumberFormatException out
          // of onSuccess. For example, "3" gives three stars and icon_datagraph, while any other
          // number gives icon_datagraph1.
          rbRating.setRating(Integer.parseInt(model.getWeightiness()));
          ivImg.setImageResource(Integer.parseInt(model.getWeightiness()) == 3?R.mipmap.icon_datagraph:R.mipmap.icon_datagraph1);
          this.activity.listView.addHeaderView(v);
          headers.add(v);
          // The loop breaks after adding the row at i = 3. Rows for i = 0, 1, 2 and 3 are added,
          // so there are at most four headers.
          if(i >= 3) {
            break;
          }
        }
      }

      // The adapter's groups follow this order: financial events, central bank news, holiday
      // report. The lists are passed as the response holds them.
      List<List<FinancialEventModel>> dataList = new ArrayList<>();
      dataList.add(responseData.getFinancialEvent());
      dataList.add(responseData.getCentralBankNews());
      dataList.add(responseData.getHolidayReport());
      NewsCalendarAdapter adapter = new NewsCalendarAdapter(this.activity, dataList);
      // A new adapter replaces the old one on every successful reply.
      this.activity.listView.setAdapter(new WrapperExpandableListAdapter(adapter));
    }

    public final void onError(String message) {
      // The message is ignored. The failure state's reload action goes to ReloadClickListener.
      this.activity.loadingView.loadFail(LoadingView.TYPE_FAIL_ERROR);
    }
  }
}
