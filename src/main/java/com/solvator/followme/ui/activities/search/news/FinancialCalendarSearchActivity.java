package com.solvator.followme.ui.activities.search.news;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.android.volley.RequestQueue;
import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.followme.business.NewsService;
import com.solvator.basiclib.net.model.oldmodel.GetFinancialCalendarListRequestDataType;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.LoadingView;

/**
 * Search screen for the financial calendar. A filter panel sits inside a scroll view, and results
 * appear in a container that slides in over it.
 */
public class FinancialCalendarSearchActivity extends BaseActivity implements View.OnClickListener {

  HeaderView headerView;

  protected FloatingGroupExpandableListView listView;

  FinancialCalendarSearchView searchView;

  protected RequestQueue requestQueue;

  LayoutInflater inflater;

  Button searchButton;
  protected ScrollView scrollView;

  Button resetButton;
  LoadingView loadingView;
  RelativeLayout searchResultContainer;

  private View.OnClickListener backClickListener = new FinancialCalendarSearchActivity$2(this);

  private View.OnClickListener resetClickListener = new FinancialCalendarSearchActivity$3(this);
  
  @Override
  public void finish() {
    // Hide the keyboard before closing. A failure here is only logged, so super.finish() still
    // runs.
    try{
      InputMethodUtil.hiddenInputMethod(this, headerView);
    }catch (Exception e){
      LogUtils.e(e.toString());
    }
    super.finish();
  }

  /**
   * Handler for the search button. The outcome depends on searchView.getMode(): 0 closes the
   * screen, 1 runs the search, and 2 closes on a blank keyword or otherwise shows the keyword in a
   * dialog.
   */
  @Override
  public void onClick(View v) {
    int mode = searchView.getMode();
    switch (mode) {
      case 0:
        finish();
        break;
      case 1:
        InputMethodUtil.hiddenInputMethod(this);
        // Slides in from one full own width to the right (fromX 1.0) to its resting place over 300
        // ms.
        TranslateAnimation animation =
            new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(300);
        searchResultContainer.startAnimation(animation);
        searchResultContainer.setVisibility(View.VISIBLE);
        // This call sends the search request built from the current panel values.
        applyStatusBarTint();
        break;
      case 2:
        if (StringUtils.isBlank(searchView.getKeyword())) {
          finish();
        } else {
          String keyword = searchView.getKeyword();
          if (StringUtils.isBlank(keyword)) {
            keyword = getString(R.string.prompt);
          }
          CustomPromptDialog.Builder builder = new CustomPromptDialog.Builder(this);
          builder.setMessage(keyword);
          builder.setPositiveButton(R.string.confirm, new FinancialCalendarSearchActivity$4(this));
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

    // Passing null removes the default group expand arrows.
    listView.setGroupIndicator(null);
    searchView = new FinancialCalendarSearchView(this);
    // Lets the date picker inside the panel work with the surrounding scroll view.
    searchView.setScrollView(scrollView);
    searchButton.setOnClickListener(this);
    searchButton.setSelected(true);
    resetButton.setOnClickListener(resetClickListener);
    // The panel is added to the scroll view here rather than declared in the layout.
    scrollView.addView(searchView);
    headerView.setBackImageClickListener(backClickListener);
    loadingView.setOnReloadListener(new FinancialCalendarSearchActivity$1(this));
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // A tap above or left of the search panel closes the screen.
    int top = scrollView.getTop();
    int left = scrollView.getLeft();
    int y = (int) event.getY();
    int x = (int) event.getX();
    // Only the point where the finger lifts is checked, so a touch that ends inside the panel
    // keeps the screen open.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      if (y < top) {
        finish();
        return true;
      } else if (x < left) {
        finish();
        return true;
      }
    }
    // Touches inside the panel area get the default handling.
    return super.onTouchEvent(event);
  }

  /**
   * Builds the request from the panel (index 0) and asks for the calendar list. The response is
   * handled by FinancialCalendarSearchActivity$5, which fills listView.
   */
  void applyStatusBarTint() {
    GetFinancialCalendarListRequestDataType requestDataType =
        (GetFinancialCalendarListRequestDataType) searchView.getRequestDataType(0);
    new NewsService().requestFinancialCalendarList(requestQueue, this, requestDataType,
        new FinancialCalendarSearchActivity$5(this), className);
  }
}
