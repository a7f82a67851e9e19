/*
 * Shows a financial calendar for one chosen day as an expandable list, under a header of four day
 * tabs and a date picker. loadData starts a network request for today and reads a cached response
 * in the background; both paths end in showCalendarData, which fills calendarData and rebuilds
 * groupData for the adapter. The dataGeneration counter decides which result may still reach the
 * screen: each request takes a new value, and a result whose value is no longer current is
 * dropped. Tab clicks, the picker and the loading view's reload all rebind the tabs and request
 * the chosen day again.
 */
package com.solvator.componentsocial.ui.fragment;

import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.solvator.basiclib.base.BaseFragment;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl;
import com.solvator.basiclib.net.api.inter.MicroBlogBusiness;
import com.solvator.basiclib.net.model.newmodel.response.FinancialCalendarDataModel;
import com.solvator.basiclib.net.model.newmodel.response.FinancialCalendarReponse;
import com.solvator.basiclib.net.model.newmodel.response.FinancialEventModel;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.widget.loadingview.LoadingView;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.adapter.NewsCalendarAdapter;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class NewsCalendarFragment extends BaseFragment implements android.view.View.OnClickListener {
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd",
            Locale.getDefault());
    private static final SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-mm-dd",
            Locale.getDefault());
    private List<View> headerViews;
    private LoadingView loadingView;
    private ExpandableListView expandableList;
    private NewsCalendarAdapter newsAdapter;
    private WrapperExpandableListAdapter wrapperAdapter;
    /**
     * Indexed by month number minus one in bindDateTabs, so the array needs twelve entries.
     */
    private String[] monthNames;
    private TextView tv_twoDaysAgo;
    private TextView tv_preDay;
    private TextView tv_date;
    private TextView tv_afterDay;
    private List<FinancialCalendarDataModel> calendarData;
    private MicroBlogBusiness microBlogBusiness;
    private String calendarCode = "";

    private String date = "";

    private int headerPosition = -2;

    private boolean firstLoad = true;

    /**
     * Token of the newest load: loadCalendarData increments it per request, a successful response
     * increments it again, and any callback holding an older value is ignored.
     */
    private int dataGeneration;

    /**
     * Adapter groups: one per calendar entry with a null event list, followed by three event-list
     * groups with a null model.
     */
    private List<Pair<FinancialCalendarDataModel, List<FinancialEventModel>>> groupData;

    public NewsCalendarFragment() {
        monthNames = ResUtils.getStringArray2(R.array.str_months);
        headerViews = new ArrayList<View>();
        calendarData = new ArrayList<FinancialCalendarDataModel>();
        microBlogBusiness = new MicroBlogBusinessImpl();
        groupData = new ArrayList<Pair<FinancialCalendarDataModel, List<FinancialEventModel>>>();
    }

    @Override
    protected void loadData() {
        // Both the cache path and the network path end in showCalendarData. Cached data is shown
        // only while no newer request was started and no network result has arrived.
        loadCalendarData(Calendar.getInstance());
        loadCachedData();
    }

    public static NewsCalendarFragment newInstance(String callendarCode, String date) {
        NewsCalendarFragment fragment = new NewsCalendarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("callendarCode", callendarCode);
        bundle.putString("date", date);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadCalendarData(
            Calendar calendar
    ) {
        // Captured here so the callbacks can tell whether a newer request (tab, picker or reload)
        // has started since.
        final int generation = ++dataGeneration;
        microBlogBusiness.getFinancenews(this, calendar.getTime().getTime(),
                new ResponseCallback<FinancialCalendarReponse.FinancialCalendarReponseData>() {
                    @Override
                    public void onSuccess(
                            FinancialCalendarReponse.FinancialCalendarReponseData data) {
                        if (generation != dataGeneration) {
                            return;
                        }
                        // Moving the counter on makes a still-pending cache read stale, so cached
                        // data never overwrites a fresh response.
                        dataGeneration++;
                        showCalendarData(data);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Failure leaves the counter unchanged, so a cache read still pending can
                        // later replace the error view with cached data.
                        if (generation != dataGeneration) {
                            return;
                        }
                        // The failure replaces the list, which may still hold another day.
                        expandableList.setVisibility(View.GONE);
                        loadingView.loadFail(LoadingView.TYPE_FAIL_ERROR);
                    }
                });
    }

    private void showCalendarData(FinancialCalendarReponse.FinancialCalendarReponseData data) {
        loadingView.setVisibility(View.GONE);
        expandableList.setVisibility(View.VISIBLE);
        // Only views recorded in headerViews are removed; the spacer and date header added in
        // onCreateView are not kept in that list, so they stay.
        for (View header : headerViews) {
            expandableList.removeHeaderView(header);
        }
        headerViews.clear();

        List<FinancialCalendarDataModel> financialCalendarDataList =
                data.getFinancialCalendarData();

        calendarData.clear();
        // calendarData is cleared and refilled in place, never replaced.
        calendarData.addAll(financialCalendarDataList);
        updateAdapter(data);
    }

    /**
     * Example: two calendar entries give five groups, indices 0 and 1 for the entries, then 2 for
     * financial events, 3 for central bank news and 4 for holiday reports.
     */
    private void updateAdapter(FinancialCalendarReponse.FinancialCalendarReponseData data) {
        groupData.clear();
        Iterator<FinancialCalendarDataModel> iterator = calendarData.iterator();
        while (iterator.hasNext()) {
            groupData.add(new Pair<FinancialCalendarDataModel,
                    List<FinancialEventModel>>(iterator.next(), null));
        }
        // Event, central bank and holiday groups follow the calendar entries
        groupData.add(new Pair<FinancialCalendarDataModel,
                List<FinancialEventModel>>(null, data.getFinancialEvent()));
        groupData.add(new Pair<FinancialCalendarDataModel,
                List<FinancialEventModel>>(null, data.getCentralBankNews()));
        groupData.add(new Pair<FinancialCalendarDataModel,
                List<FinancialEventModel>>(null, data.getHolidayReport()));

        // The adapter is built once around the groupData list itself; later loads mutate that same
        // list and only notify, so groupData must never be reassigned.
        if (newsAdapter == null) {
            newsAdapter = new NewsCalendarAdapter(getActivity(), groupData);
            wrapperAdapter = new WrapperExpandableListAdapter(newsAdapter);
            expandableList.setAdapter(wrapperAdapter);
        } else {
            newsAdapter.notifyDataSetChanged();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            calendarCode = getArguments().getString("callendarCode");
            date = getArguments().getString("date");
        }
        FrameLayout layout = new FrameLayout(getActivityInstance());
        loadingView = new LoadingView(getActivityInstance());
        loadingView.setGravity(Gravity.CENTER);
        expandableList = new ExpandableListView(getActivityInstance());

        // Spacer header added first so it sits above the date header; both are added before
        // setAdapter runs in updateAdapter.
        View emptyHeader = new View(getActivityInstance());
        emptyHeader.setMinimumHeight((int) ResUtils.getDimension2(R.dimen.common_spacing));
        expandableList.addHeaderView(emptyHeader);
        expandableList.setDivider(null);
        // 去掉分组指示器
        expandableList.setGroupIndicator(null);
        // Reload asks again for the day the tabs show, which is tv_date's tag.
        loadingView.setOnReloadListener(view -> {
            NewsCalendarFragment.this.loadingView.reload();
            NewsCalendarFragment.this.loadCalendarData((Calendar) tv_date.getTag());
        });
        inflateHeader(inflater);
        layout.addView(expandableList);
        // Added last so the loading view is drawn on top of the list.
        layout.addView(loadingView);
        return layout;
    }

    private void inflateHeader(
            LayoutInflater inflater
    ) {
        View header = inflater.inflate(R.layout.header_news_calendar, expandableList, false);
        tv_afterDay = (TextView) header.findViewById(R.id.tv_date4);
        tv_date = (TextView) header.findViewById(R.id.tv_date3);
        tv_preDay = (TextView) header.findViewById(R.id.tv_date2);
        tv_twoDaysAgo = (TextView) header.findViewById(R.id.tv_date1);
        TextView tv_calendar = (TextView) header.findViewById(R.id.tv_calendar);
        // This Calendar is also captured by the picker lambda, so the dialog always opens on the
        // day the header was built, not on the day currently selected.
        Calendar calendar = Calendar.getInstance();
        expandableList.addHeaderView(header);
        bindDateTabs(calendar);
        tv_twoDaysAgo.setOnClickListener(this);
        tv_preDay.setOnClickListener(this);
        tv_date.setOnClickListener(this);
        tv_afterDay.setOnClickListener(this);
        tv_calendar.setOnClickListener(v -> showDatePicker(calendar, v));
    }

    @SuppressWarnings("deprecation")
    private void bindDateTabs(
            Calendar calendar
    ) {
        // Each tab gets its own copy of the day; Calendar.add rolls across month and year ends,
        // e.g. a centre of 03/01 gives a previous day in February.
        tv_date.setSelected(true);
        Calendar preDay = Calendar.getInstance();
        preDay.setTimeInMillis(calendar.getTimeInMillis());
        Calendar twoDaysAgo = Calendar.getInstance();
        twoDaysAgo.setTimeInMillis(calendar.getTimeInMillis());
        Calendar afterDay = Calendar.getInstance();
        afterDay.setTimeInMillis(calendar.getTimeInMillis());
        preDay.add(Calendar.DAY_OF_MONTH, -1);
        twoDaysAgo.add(Calendar.DAY_OF_MONTH, -2);
        afterDay.add(Calendar.DAY_OF_MONTH, 1);
        // Example: 03/07 splits into "03" and "07", giving monthNames[2] + "\n" + "07".
        String[] date = dateFormat.format(calendar.getTimeInMillis()).split("/");
        tv_date.setText(buildDateLabel(monthNames[Integer.parseInt(date[0]) - 1] + "\n" + date[1]));
        String[] preDate = dateFormat.format(preDay.getTimeInMillis()).split("/");
        tv_preDay
                .setText(buildDateLabel(monthNames[Integer.parseInt(preDate[0]) - 1] + "\n" +
                        preDate[1]));
        String[] twoDaysAgoDate = dateFormat.format(twoDaysAgo.getTimeInMillis()).split("/");
        tv_twoDaysAgo.setText(buildDateLabel(
                monthNames[Integer.parseInt(twoDaysAgoDate[0]) - 1] + "\n" +
                        twoDaysAgoDate[1]));
        String[] afterDate = dateFormat.format(afterDay.getTimeInMillis()).split("/");
        tv_afterDay
                .setText(buildDateLabel(monthNames[Integer.parseInt(afterDate[0]) - 1] + "\n" +
                        afterDate[1]));
        // The tags carry the Calendar each tab stands for; onClick and reload read them back, and
        // the clicked tab's own object becomes the new centre tag.
        tv_twoDaysAgo.setTag(twoDaysAgo);
        tv_preDay.setTag(preDay);
        tv_date.setTag(calendar);
        tv_afterDay.setTag(afterDay);
    }

    private SpannableString buildDateLabel(
            String dateString
    ) {
        // Precondition: the label must contain a newline, as every caller supplies; the day part
        // from the newline to the end is set to 16dp.
        int index = dateString.indexOf("\n");
        SpannableString ss = new SpannableString(dateString);
        ss.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(getActivity(), 16)), index,
                dateString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private void loadCachedData() {
        // Taken after loadCalendarData has already incremented the counter, so the cache is shown
        // only if no response and no later request came first.
        final int generation = dataGeneration;
        new AsyncTask<Void, Void, FinancialCalendarReponse.FinancialCalendarReponseData>() {
            @Override
            protected FinancialCalendarReponse.FinancialCalendarReponseData doInBackground(
                    Void... params
            ) {
                String cache = CacheSharePreference
                        .getString(NewsCalendarFragment.this.getActivity(),
                                NewsCalendarFragment.this.className);
                // Empty cache or unparsable JSON yields null, and onPostExecute then shows
                // nothing.
                if (TextUtils.isEmpty(cache)) {
                    return null;
                }
                try {
                    Gson gson = new Gson();
                    return gson.fromJson(cache,
                            FinancialCalendarReponse.FinancialCalendarReponseData.class);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
                return null;
            }

            @Override
            protected void onPostExecute(FinancialCalendarReponse.FinancialCalendarReponseData cachedData) {
                if (cachedData != null && generation == dataGeneration) {
                    NewsCalendarFragment.this.showCalendarData(cachedData);
                }
            }
        }.execute();
    }

    private void showDatePicker(
            Calendar calendar, View v
    ) {
        // DatePickerDialog's month is zero-based like Calendar's, so it passes straight into set.
        new DatePickerDialog(getActivity(), ((view, year, monthOfYear, dayOfMonth) -> {
            NewsCalendarFragment.this.headerPosition = -1;
            Calendar pickedDay = Calendar.getInstance();
            // Only year, month and day are set; the time of day stays at the moment of picking.
            pickedDay.set(year, monthOfYear, dayOfMonth);
            // Unlike a tab click, the picker also hides the list until the new day's result or
            // failure arrives.
            NewsCalendarFragment.this.loadingView.setVisibility(View.VISIBLE);
            NewsCalendarFragment.this.expandableList.setVisibility(View.GONE);
            NewsCalendarFragment.this.bindDateTabs(pickedDay);
            NewsCalendarFragment.this.loadCalendarData(pickedDay);
        }), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(
                Calendar.DAY_OF_MONTH)).show();

    }

    @Override
    public void onClick(View v) {
        loadingView.setVisibility(View.VISIBLE);
        // The clicked tab's Calendar is requested first, then the tabs are rebuilt around it, so
        // tapping the centre tab reloads the same day.
        loadCalendarData((Calendar) v.getTag());
        bindDateTabs((Calendar) v.getTag());
    }

    @Override
    protected boolean isEventBusEnabled() {
        // No event bus subscription is needed here.
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; requests go straight through microBlogBusiness.
        return null;
    }
}
