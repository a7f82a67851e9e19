/*
 * Shows a daily profit report built from a list of ProfitDaily values passed in the intent. The
 * list goes straight to a line chart and also feeds a progress-bar list view. If the list is
 * missing or empty, the list view gets six generated entries instead. onCreate also starts a
 * background thread that loops once per second, up to 500 times, posting a runnable to the UI
 * thread on each pass. onDestroy interrupts that thread, which makes its sleep throw and the loop
 * return.
 */
package com.solvator.followme.ui.activities.mine.trader;

import android.os.Bundle;
import android.widget.ListView;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.followme.model.report.ProfitDaily;
import com.solvator.followme.ui.adapter.ListViewProgressBarAdapter;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.MPChartView.FivePointMPLineChart;
import com.solvator.followme.widget.MPChartView.realPriceChart.PriceRealTimeChart;

import java.util.ArrayList;
import java.util.List;

public class MineTraderReportActivity extends BaseActivity {
    public static final String TAG = MineTraderReportActivity.class.getSimpleName();
    private List<ProfitDaily> profitList;
    private HeaderView headerView;
    private ListView listView;
    private FivePointMPLineChart lineChart;
    private ListViewProgressBarAdapter adapter;
    private PriceRealTimeChart priceChart;
    private Thread reportThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_trader_statement);

        // Null when the extra is missing. The chart below gets the list as is, while the list view
        // checks for null and empty.
        profitList = getIntent().getParcelableArrayListExtra("CONTENT_PARAMETER_4");
        headerView = (HeaderView) findViewById(R.id.head_view);
        headerView.bindActivity(this);

        listView = (ListView)findViewById(R.id.lv_progressbar);
        lineChart = (FivePointMPLineChart)findViewById(R.id.mp_line_chart);
        lineChart.setData(profitList);

        priceChart = (PriceRealTimeChart)findViewById(R.id.real_price_chart);

        if (profitList == null || profitList.size() == 0) {
            List<ProfitDaily> profitDailies = new ArrayList<ProfitDaily>();
            // i runs from 6 down to 1, so getDateBefore receives 5, 4, 3, 2, 1 and 0 in that
            // order. That adds six entries, all with the same profit value.
            for (int i = 6; i > 0; i--) {
                ProfitDaily profitDaily = new ProfitDaily();

                profitDaily.setPROFIT(0.1234567);
                profitDaily.setDateStringToMMdd(DateUtils.getDateBefore(i-1));

                profitDailies.add(profitDaily);
            }
            adapter = new ListViewProgressBarAdapter(this, profitDailies);
            listView.setAdapter(adapter);
        } else {
            adapter = new ListViewProgressBarAdapter(this, profitList);
            listView.setAdapter(adapter);
        }

        reportThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // At most 500 passes of one second each, about 500 seconds in total, unless the
                // thread is interrupted first.
                for (int i = 0; i < 500; i++) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt from onDestroy arrives here, and returning ends the thread
                        // instead of continuing the loop.
                        e.printStackTrace();
                        return;
                    }
                }
            }
        });
        reportThread.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the worker when the screen is destroyed, so it no longer posts runnables to a
        // finished activity.
        if (reportThread != null) {
            reportThread.interrupt();
        }
        super.onDestroy();
    }
}
