/*
 * Shows a financial calendar for one chosen day: a strip of four date buttons, a date picker, one
 * header row per event, and an expandable list of three news groups. A day is chosen in three
 * ways: today on first visibility, a tapped date button, or the picker. Each path calls bindDates
 * to re-centre the strip and loadCalendar to fetch that day. Network responses, and any cached
 * copy read on first visibility, are rendered the same way: the event header views tracked in
 * headerViews are rebuilt and the list adapter is replaced. The loading view and the list swap
 * visibility around every fetch.
 */
package com.solvator.followme.ui.fragment.news;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.R;
import com.solvator.followme.business.NewsService;
import com.solvator.followme.business.ResponseHandler;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.basiclib.net.model.oldmodel.GetFinancialCalendarListRequestDataType;
import com.solvator.basiclib.net.model.oldmodel.GetFinancialCalendarListRequestDataType.GetFinancialCalendarListRequestData;
import com.solvator.followme.httpprotocol.response.news.FinancialCalendarReponse.FinancialCalendarReponseData;
import com.solvator.followme.model.news.FinancialCalendarDataModel;
import com.solvator.followme.model.news.FinancialEventModel;
import com.solvator.followme.ui.adapter.news.NewsCalendarAdapter;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.LoadingView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 新闻 财经日历
 */

public class NewsCalendarFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Produces the month, a newline, then the day of month, e.g. March 15 becomes "03月\n15".
     * formatDateSpan relies on that newline to size the day part. bindDates uses it for all four
     * date buttons.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM月\ndd", Locale.getDefault());
    LoadingView        loadingView;
    FloatingGroupExpandableListView listView;
    /**
     * Holds the event rows added as list headers by the last render, so the next render can remove
     * exactly these. The spacer and date strip headers added in onCreateView stay in place.
     */
    List<View>         headerViews;
    private TextView date1Text;
    private TextView date2Text;
    private TextView date3Text;
    private TextView date4Text;
    private RequestQueue requestQueue;
    private NewsService  newsService;
    /**
     * Starts true in the constructor; setUserVisibleHint clears it so the cache read and first
     * fetch happen once.
     */
    private boolean      needsLoad;

    public NewsCalendarFragment() {
        headerViews = new ArrayList<>();
        needsLoad = true;
    }

    /**
     * Enlarges everything from the first newline to the end to 16dp. For "03月\n15" the span covers
     * "\n15" (index 3 to 6), so the day shows at its own size below the month. The text must
     * contain a newline; dateFormat always supplies one.
     */
    private SpannableString formatDateSpan(String text) {
        int newLinePosition = text.indexOf("\n");
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(getActivity(), 16)),
                newLinePosition, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public static NewsCalendarFragment newInstance() {
        return new NewsCalendarFragment();
    }

    /**
     * Fetches the calendar for the day held by calendar. On success it rebuilds the event headers
     * and the grouped list; on error it shows the failure state. The request carries TAG so
     * onDestroy can cancel it.
     */
    private void loadCalendar(Calendar calendar) {
        GetFinancialCalendarListRequestDataType requestDataType = new GetFinancialCalendarListRequestDataType();
        GetFinancialCalendarListRequestData requestData = new GetFinancialCalendarListRequestData();
        // Begin and end are formatted from the same instant, so both bounds name the same single
        // day.
        requestData.setBeginDate(DateUtils.formatData(String.valueOf(calendar.getTimeInMillis())));
        requestData.setEndDate(DateUtils.formatData(String.valueOf(calendar.getTimeInMillis())));
        requestDataType.setRequestType(111);
        requestDataType.setRequestData(requestData);

        newsService.requestFinancialCalendarList(requestQueue, getActivity(), requestDataType,
                new ResponseHandler<FinancialCalendarReponseData>() {
                    @Override
                    public void onSuccess(FinancialCalendarReponseData financialCalendarReponseData) {
                        // Shows the list and hides the loading view that onClick, the picker or
                        // first visibility showed before the request.
                        loadingView.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        // Only the previous render's event rows are removed; the spacer and date
                        // strip are not in headerViews and stay at the top.
                        for (View headerView : headerViews) {
                            listView.removeHeaderView(headerView);
                        }
                        headerViews.clear();

                        List<FinancialCalendarDataModel> calendarDataModels = financialCalendarReponseData
                                .getFinancialCalendarData();
                        // A null or empty event list adds no header rows, but the three groups
                        // below are still rebuilt.
                        if (calendarDataModels != null && calendarDataModels.size() > 0) {
                            // Each event is inflated as its own list header in response order,
                            // appended after the date strip, rather than served by the adapter.
                            for (int i = 0; i < calendarDataModels.size(); i++) {
                                FinancialCalendarDataModel calendarData = calendarDataModels.get(i);
                                View listItemView = LayoutInflater.from(getActivity()).inflate(R.layout
                                        .item_express_delivery_list, listView, false);
                                TextView contentTextView = (TextView) listItemView
                                        .findViewById(R.id.tv_name);
                                TextView timeTextView = (TextView) listItemView.findViewById(R
                                        .id.tv_time);
                                ImageView countryImageView = (ImageView) listItemView
                                        .findViewById(R.id.iv_img);
                                RatingBar ratingBar = (RatingBar) listItemView.findViewById(R.id
                                        .rb_rating);
                                TextView lastValueView = (TextView) listItemView.findViewById(R
                                        .id.tv_last_value);
                                TextView lastTextView = (TextView) listItemView.findViewById(R
                                        .id.tv_last);
                                TextView predictValueText = (TextView) listItemView.findViewById(R
                                        .id.tv_predict_value);
                                TextView predictText = (TextView) listItemView.findViewById(R.id
                                        .tv_predict);
                                TextView realValueText = (TextView) listItemView.findViewById(R
                                        .id.tv_real_value);
                                TextView realText = (TextView) listItemView.findViewById(R.id
                                        .tv_real);
                                // The actual value and its label are drawn in color_f56262, and
                                // the ll_container part of the row layout is hidden.
                                realText.setTextColor(ContextCompat.getColor(getActivity(),R
                                        .color.color_f56262));
                                realValueText.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_f56262));
                                listItemView.findViewById(R.id.ll_container).setVisibility(View.GONE);
                                // An empty time, forecast or previous value shows "------"; an
                                // empty actual value shows the waiting string instead.
                                timeTextView.setText(TextUtils.isEmpty(calendarData.getTime())?"------":calendarData.getTime());
                                contentTextView.setText(calendarData.getContent());
                                realValueText.setText(TextUtils.isEmpty(calendarData.getCurrentValue())?getString(R.string.waiting):calendarData.getCurrentValue());
                                predictValueText.setText(TextUtils.isEmpty(calendarData.getPredict())?"------":calendarData.getPredict());
                                lastValueView.setText(TextUtils.isEmpty(calendarData.getPrevious())?"------":calendarData.getPrevious());

                                // Weightiness must be an integer string, since Integer.parseInt
                                // throws on a non-numeric or empty value. It sets the star count.
                                // A value of 3 picks icon_datagraph as the placeholder; any other
                                // value picks icon_datagraph1.
                                ratingBar.setRating(Integer.parseInt(calendarData
                                        .getWeightiness()));
                                int imgResId;
                                if (Integer.parseInt(calendarData.getWeightiness()) == 3) {
                                    imgResId = R.mipmap.icon_datagraph;
                                } else {
                                    imgResId = R.mipmap.icon_datagraph1;
                                }
                                // The chosen icon shows while the flag loads and stays if the flag
                                // image cannot be loaded.
                                DisplayImageOptions options = new DisplayImageOptions.Builder()
                                        .showImageOnLoading(imgResId)
                                        .showImageOnFail(imgResId)
                                        .cacheInMemory(true)
                                        .cacheOnDisk(true)
                                        .resetViewBeforeLoading()
                                        .considerExifParams(false)
                                        .bitmapConfig(Bitmap.Config.RGB_565)
                                        .build();
                                ImageLoader.getInstance().displayImage( "assets://country_icon/icon_country_" +
                                                calendarData
                                                        .getCountryCode() +
                                                ".png",
                                        countryImageView, options);
                                // Adding the row as a header and recording it in headerViews go
                                // together, so the next render can strip it again.
                                listView.addHeaderView(listItemView);
                                headerViews.add(listItemView);
                            }
                        }

                        // Group order is fixed as financial events, central bank news, then
                        // holiday report, and NewsCalendarAdapter receives them in that order. A
                        // null list from the response is passed through as is.
                        List<List<FinancialEventModel>> childList = new ArrayList<>();
                        childList.add(financialCalendarReponseData.getFinancialEvent());
                        childList.add(financialCalendarReponseData.getCentralBankNews());
                        childList.add(financialCalendarReponseData.getHolidayReport());

                        NewsCalendarAdapter adapter = new NewsCalendarAdapter(getActivity
                                (), childList);
                        // FloatingGroupExpandableListView is given the wrapper rather than the
                        // plain expandable adapter.
                        WrapperExpandableListAdapter wrapperAdapter = new
                                WrapperExpandableListAdapter(adapter);
                        listView.setAdapter(wrapperAdapter);
                    }

                    @Override
                    public void onError(String error) {
                        // On failure the loading view switches to its failure state with code 1
                        // and the list stays hidden. Its reload listener then fetches today, not
                        // the day that failed.
                        loadingView.loadFail(1);
                    }
                }, TAG);
    }

    /**
     * Re-centres the strip on startCalendar. Buttons 1 to 4 show two days before, one day before,
     * the day itself and one day after; e.g. March 15 gives 13, 14, 15, 16. Calendar.add rolls the
     * month, so March 1 in a non-leap year gives February 27, February 28, March 1, March 2. Each
     * button's tag stores its Calendar for onClick, and the third button, always the chosen day,
     * is marked selected.
     */
    final void bindDates(Calendar startCalendar) {
        date3Text.setSelected(true);
        // Each neighbour is a fresh Calendar set to the same instant. add then shifts only the
        // copy, leaving startCalendar unchanged, since it becomes the third button's tag.
        Calendar oneDayBefore = Calendar.getInstance();
        oneDayBefore.setTimeInMillis(startCalendar.getTimeInMillis());
        Calendar twoDayBefore = Calendar.getInstance();
        twoDayBefore.setTimeInMillis(startCalendar.getTimeInMillis());
        Calendar oneDayAfter = Calendar.getInstance();
        oneDayAfter.setTimeInMillis(startCalendar.getTimeInMillis());
        oneDayBefore.add(Calendar.DATE, -1);
        twoDayBefore.add(Calendar.DATE, -2);
        oneDayAfter.add(Calendar.DATE, +1);
        date3Text.setText(formatDateSpan(dateFormat.format(startCalendar.getTimeInMillis())));
        date2Text.setText(formatDateSpan(dateFormat.format(oneDayBefore.getTimeInMillis())));
        date1Text.setText(formatDateSpan(dateFormat.format(twoDayBefore.getTimeInMillis())));
        date4Text.setText(formatDateSpan(dateFormat.format(oneDayAfter.getTimeInMillis())));
        date1Text.setTag(twoDayBefore);
        date2Text.setTag(oneDayBefore);
        date3Text.setTag(startCalendar);
        date4Text.setTag(oneDayAfter);
    }

    /**
     * Reloads the tapped button's day and makes it the new centre. E.g. tapping the first button
     * on a strip centred on March 15 loads March 13 and redraws the strip as 11, 12, 13, 14.
     */
    @Override
    public void onClick(View v) {
        loadingView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        // Only the four date buttons use this listener, and bindDates gave each of them a Calendar
        // tag.
        Calendar clickedCalendar = (Calendar) v.getTag();
        loadCalendar(clickedCalendar);
        bindDates(clickedCalendar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The queue is shared app-wide through VolleySingleton, so onDestroy cancels by TAG rather
        // than stopping the queue.
        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        newsService = new NewsService();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // The loading view is added after the list, so it draws above it in the FrameLayout; the
        // two swap visibility during each fetch.
        FrameLayout frameLayout = new FrameLayout(getActivity());
        loadingView = new LoadingView(getActivity());
        loadingView.setGravity(Gravity.CENTER);
        listView = new FloatingGroupExpandableListView(getActivity());
        // A blank spacer of common_spacing height, added first so it sits above the date strip. It
        // is not in headerViews and is never removed.
        View listHeaderView = new View(getActivity());
        listHeaderView.setMinimumHeight((int) getResources().getDimension(R.dimen.common_spacing));
        listView.addHeaderView(listHeaderView);
        listView.setDivider(null);
        listView.setGroupIndicator(null);
        // Retry always fetches the current day and does not call bindDates, so the strip keeps
        // showing whatever day was last chosen.
        loadingView.setOnReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.reload();
                loadCalendar(Calendar.getInstance());
            }
        });
        // The date strip is a list header added after the spacer and before any event rows, so it
        // scrolls with the list.
        View headerView = inflater.inflate(R.layout.header_news_calendar, listView, false);
        date4Text = (TextView) headerView.findViewById(R.id.tv_date4);
        date3Text = (TextView) headerView.findViewById(R.id.tv_date3);
        date2Text = (TextView) headerView.findViewById(R.id.tv_date2);
        date1Text = (TextView) headerView.findViewById(R.id.tv_date1);
        TextView calendarTextView = (TextView) headerView.findViewById(R.id.tv_calendar);
        // Captured once when the view is built. It seeds the strip and is the date the picker
        // opens on, even after another day has been chosen.
        final Calendar today = Calendar.getInstance();
        listView.addHeaderView(headerView);
        bindDates(today);

        date1Text.setOnClickListener(this);
        date2Text.setOnClickListener(this);
        date3Text.setOnClickListener(this);
        date4Text.setOnClickListener(this);

        calendarTextView.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new
                        DatePickerDialog
                        .OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int
                            dayOfMonth) {
                        // Only year, month and day are replaced, so the time of day stays the
                        // current time. monthOfYear is zero-based like Calendar.MONTH, so it
                        // passes through unchanged.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, monthOfYear, dayOfMonth);
                        loadingView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        bindDates(calendar);
                        loadCalendar(calendar);
                    }
                }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        frameLayout.addView(listView);
        frameLayout.addView(loadingView);
        return frameLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged TAG on the shared queue, so Volley delivers no response to
        // callbacks that touch this fragment's views.
        requestQueue.cancelAll(TAG);
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Runs once, on first visibility. A cached copy is parsed off the main thread and shown
        // when ready, while a network fetch for today runs at the same time.
        if (isVisibleToUser && needsLoad) {
            new AsyncTask<Void, Void, FinancialCalendarReponseData>() {
                @Override
                protected FinancialCalendarReponseData doInBackground(Void... params) {
                    // Cached JSON is stored under TAG. A null or empty value returns null, and
                    // onPostExecute then changes nothing, so the screen waits for the network
                    // response.
                    String str = CacheSharePreference.getValue2(getActivity(), TAG);
                    if (TextUtils.isEmpty(str)) {
                        return null;
                    }
                    Gson gson = new Gson();
                    // Parsing runs in the background so that the main thread only builds views.
                    return gson.fromJson(str, FinancialCalendarReponseData.class);
                }

                @Override
                protected void onPostExecute(FinancialCalendarReponseData floatNewModels) {
                    FinancialCalendarReponseData financialCalendarReponseData = floatNewModels;
                    // Renders cached data the same way loadCalendar's onSuccess does: clears old
                    // event headers, adds one header per event, and sets a new adapter with the
                    // same three groups.
                    if (financialCalendarReponseData != null) {
                        loadingView.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        for (View headerView : headerViews) {
                            listView.removeHeaderView(headerView);
                        }
                        headerViews.clear();

                        List<FinancialCalendarDataModel> calendarDatas = financialCalendarReponseData
                                .getFinancialCalendarData();
                        if (calendarDatas != null && calendarDatas.size() > 0) {
                            for (int i = 0; i < calendarDatas.size(); i++) {
                                FinancialCalendarDataModel calendarData = calendarDatas.get(i);
                                View listItemView = LayoutInflater.from
                                        (getActivity()).inflate(R.layout
                                                .item_express_delivery_list, listView, false);
                                TextView contentTextView = (TextView) listItemView
                                        .findViewById(R.id.tv_name);
                                TextView timeTextView = (TextView) listItemView.findViewById(R
                                        .id.tv_time);
                                ImageView countryImageView = (ImageView) listItemView
                                        .findViewById(R.id.iv_img);
                                RatingBar ratingBar = (RatingBar) listItemView.findViewById(R.id
                                        .rb_rating);
                                TextView lastValueView = (TextView) listItemView.findViewById(R
                                        .id.tv_last_value);
                                TextView lastTextView = (TextView) listItemView.findViewById(R
                                        .id.tv_last);
                                TextView predictValueText = (TextView) listItemView.findViewById(R
                                        .id.tv_predict_value);
                                TextView predictText = (TextView) listItemView.findViewById(R.id
                                        .tv_predict);
                                TextView realValueText = (TextView) listItemView.findViewById(R
                                        .id.tv_real_value);
                                TextView realText = (TextView) listItemView.findViewById(R.id
                                        .tv_real);
                                realText.setTextColor(ContextCompat.getColor(getActivity
                                        (),R
                                        .color.color_f56262));
                                realValueText.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_f56262));
                                listItemView.findViewById(R.id.ll_container).setVisibility(View.GONE);
                                timeTextView.setText(TextUtils.isEmpty(calendarData.getTime())
                                        ?"------"
                                        :calendarData.getTime());
                                contentTextView.setText(calendarData.getContent());
                                realValueText.setText(TextUtils.isEmpty(calendarData.getCurrentValue())
                                        ?getString(R.string.waiting)
                                        :calendarData.getCurrentValue());
                                predictValueText.setText(TextUtils.isEmpty(calendarData.getPredict())
                                        ?"------"
                                        :calendarData.getPredict());
                                lastValueView.setText(TextUtils.isEmpty(calendarData.getPrevious())?"------":calendarData.getPrevious());

                                ratingBar.setRating(Integer.parseInt(calendarData
                                        .getWeightiness()));
                                int imgResId;
                                if (Integer.parseInt(calendarData.getWeightiness()) == 3) {
                                    imgResId = R.mipmap.icon_datagraph;
                                } else {
                                    imgResId = R.mipmap.icon_datagraph1;
                                }
                                DisplayImageOptions options = new DisplayImageOptions.Builder()
                                        .showImageOnLoading(imgResId)
                                        .showImageOnFail(imgResId)
                                        .cacheInMemory(true)
                                        .cacheOnDisk(true)
                                        .resetViewBeforeLoading()
                                        .considerExifParams(false)
                                        .bitmapConfig(Bitmap.Config.RGB_565)
                                        .build();
                                ImageLoader.getInstance().displayImage( "assets://country_icon/icon_country_" +
                                                calendarData
                                                        .getCountryCode() +
                                                ".png",
                                        countryImageView, options);
                                listView.addHeaderView(listItemView);
                                headerViews.add(listItemView);
                            }
                        }
                        List<List<FinancialEventModel>> childList = new ArrayList<>();
                        childList.add(financialCalendarReponseData.getFinancialEvent());
                        childList.add(financialCalendarReponseData.getCentralBankNews());
                        childList.add(financialCalendarReponseData.getHolidayReport());

                        NewsCalendarAdapter adapter = new NewsCalendarAdapter(getActivity
                                (), childList);
                        WrapperExpandableListAdapter wrapperAdapter = new
                                WrapperExpandableListAdapter(adapter);
                        listView.setAdapter(wrapperAdapter);
                    }
                }
            }.execute();

            // Starts right after the cache task is queued and does not wait for it. Both paths
            // replace the headers and adapter, so whichever finishes later is what stays on
            // screen.
            loadCalendar(Calendar.getInstance());
            // Cleared so that later visibility changes, such as returning to this page, neither
            // read the cache nor fetch again.
            needsLoad = false;
        }
    }
}
