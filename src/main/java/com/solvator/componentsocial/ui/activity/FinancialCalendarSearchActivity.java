/*
 * Financial-calendar filter screen built around a FinancialCalendarSearchView placed in code
 * inside a scroll view. The search button's action is decided by the search view's operate type:
 * close the screen, slide in the result container and load, or show a prompt. Reset, back and
 * reload are wired to separate listeners. Releasing a touch above or left of the scroll view
 * closes the screen, and finish always tries to hide the keyboard first.
 */
package com.solvator.componentsocial.ui.activity;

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

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.net.model.newmodel.response.FinancialCalendarDataModel;
import com.solvator.basiclib.net.model.oldmodel.GetFinancialCalendarListRequestDataType;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.basiclib.widget.loadingview.LoadingView;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.widget.FinancialCalendarSearchView;

/**
 * 财经日历搜索
 */
public class FinancialCalendarSearchActivity extends BaseActivity implements View.OnClickListener {

    /** 关闭 */
    public static final int OPERATE_CLOSE = 0;
    /** 显示结果 */
    public static final int OPERATE_SHOW_RESULT = 1;
    /** 提示操作 */
    public static final int OPERATE_PROMPT = 2;

    /**
     * 头部
     */
    HeaderView headerView;
    /**
     * 重置
     */
    Button resetButton;
    /**
     * 搜索
     */
    Button searchButton;
    /**
     * 搜索界面
     */
    private FinancialCalendarSearchView searchView;
    /**
     * 加载视图
     */
    private LoadingView loadingView;
    /**
     * 内容数组视图
     */
    protected FloatingGroupExpandableListView listView;

    /**
     * 结果容器
     */
    RelativeLayout resultContainer;
    /**
     * 滑动视图
     */
    protected ScrollView scrollView;

    /**
     * 视图转化Inflater
     */
    private LayoutInflater inflater;

    /**
     * Sends the header's back image through onBackPressed, so it follows the activity's normal
     * back handling.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FinancialCalendarSearchActivity.this.onBackPressed();
        }
    };

    /**
     * 重置点击事件
     */
    private View.OnClickListener resetClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Clearing the chosen filters is left entirely to the search view.
            searchView.reset();
        }
    };

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_search_news_calendar;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * 请求数据
     */
    private void requestData() {
        GetFinancialCalendarListRequestDataType dateType = (GetFinancialCalendarListRequestDataType) searchView.getDataType(0);
    }

    /**
     * 将头部的几条Item加入
     *
     * @param model
     */
    private void addHeaderItem(FinancialCalendarDataModel model) {
        // Inflated against listView without attaching, so the row gets list layout parameters and
        // is attached only by addHeaderView.
        View view = inflater.inflate(R.layout.item_express_delivery_list, listView, false);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        ImageView ivImg = (ImageView) view.findViewById(R.id.iv_img);
        RatingBar rbRating = (RatingBar) view.findViewById(R.id.rb_rating);
        TextView tvPrev = (TextView) view.findViewById(R.id.tv_last_value);
        TextView tvPrevName = (TextView) view.findViewById(R.id.tv_last);
        TextView tvPredict = (TextView) view.findViewById(R.id.tv_predict_value);
        TextView tvPredictName = (TextView) view.findViewById(R.id.tv_predict);
        TextView tvCurrent = (TextView) view.findViewById(R.id.tv_real_value);
        TextView tvCurrentName = (TextView) view.findViewById(R.id.tv_real);
        View container = view.findViewById(R.id.ll_container);
        // The ll_container block of the row is always hidden for these header rows.
        container.setVisibility(View.GONE);
        tvTime.setText(model.getTime());
        tvName.setText(model.getContent());
        // Each value label is hidden when its value is empty; the value text itself is still set.
        tvCurrentName.setVisibility(TextUtils.isEmpty(model.getCurrentValue()) ? View.GONE : View.VISIBLE);
        tvCurrent.setText(model.getCurrentValue());
        tvPredict.setText(model.getPredict());
        tvPredictName.setVisibility(TextUtils.isEmpty(model.getPredict()) ? View.GONE : View.VISIBLE);
        tvPrev.setText(model.getPrevious());
        tvPrevName.setVisibility(TextUtils.isEmpty(model.getPrevious()) ? View.GONE : View.VISIBLE);
        // weightiness is parsed as an integer for both the star count and the icon; for example
        // "3" gives three stars and icon_datagraph, "2" gives two stars and icon_datagraph1, and
        // text that is not a number throws NumberFormatException.
        rbRating.setRating(Integer.parseInt(model.getWeightiness()));
        ivImg.setImageResource(Integer.parseInt(model.getWeightiness()) == 3 ? R.mipmap.icon_datagraph : R.mipmap.icon_datagraph1);
        listView.addHeaderView(view);
    }

    @Override
    public void finish() {
        // Hiding the keyboard may throw; the exception is only logged, so the activity still
        // finishes.
        try {
            InputMethodUtil.hiddenInputMethod(this, headerView);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // Only the search button uses this listener; the operate type values are the OPERATE_
        // constants, and any other value does nothing.
        switch (searchView.getOperateType()) {
            case OPERATE_SHOW_RESULT:
                // 隐藏输入法
                showSearchResult();
                break;
            case OPERATE_CLOSE:
                finish();
                break;
            case OPERATE_PROMPT:
                // A blank prompt string closes the screen instead of showing an empty dialog.
                if (StringUtils.isBlank(searchView.getPromptString())) {
                    finish();
                } else {
                    showPromptDialog();
                }
                break;
            default:
                break;
        }
    }

    private void showSearchResult() {
        // 隐藏输入法
        InputMethodUtil.hiddenInputMethod(this);
        // 显示搜索的结果
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(300);
        resultContainer.startAnimation(translateAnimation);
        resultContainer.setVisibility(View.VISIBLE);
        // 设置开始
        requestData();
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for addHeaderItem, which inflates rows into the list.
        this.inflater = LayoutInflater.from(this);
        headerView = (HeaderView) findViewById(R.id.head_view);
        resetButton = (Button) findViewById(R.id.reset);
        searchButton = (Button) findViewById(R.id.search);
        listView = (FloatingGroupExpandableListView) findViewById(R.id.list_view);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        resultContainer = (RelativeLayout) findViewById(R.id.search_result_container);
        scrollView = (ScrollView) findViewById(R.id.pop_layout);

        headerView.bindActivity(this);
        // 隐藏分组指示图标
        listView.setGroupIndicator(null);
        // The search view is built in code and then added as the scroll view's child; it also gets
        // a reference to that scroll view.
        searchView = new FinancialCalendarSearchView(this);
        searchView.setScrollView(scrollView);
        searchButton.setOnClickListener(this);
        // Marks the search button selected from the start.
        searchButton.setSelected(true);
        resetButton.setOnClickListener(resetClickListener);
        scrollView.addView(searchView);
        headerView.setBackImageClickListener(backClickListener);
        // 加载
        loadingView.setOnReloadListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The loading view is reset before the request is made again.
                loadingView.reload();
                requestData();
            }
        });
    }

    // 判断点击位置是否有触发事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity onTouchEvent sees only touches no view consumed. Example: with the scroll
        // view's top at 200, a release at y 150 finishes; the right and bottom sides are not
        // checked.
        int top = scrollView.getTop();
        int left = scrollView.getLeft();
        int eventY = (int) event.getY();
        int eventX = (int) event.getX();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (eventY < top) {
                finish();
                return true;
            }
            if (eventX < left) {
                finish();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 弹出警示窗
     */
    public void showPromptDialog() {
        // When the prompt is blank, the generic R.string.prompt text is shown instead.
        String text = searchView.getPromptString();
        if (StringUtils.isBlank(text)) {
            text = getString(R.string.prompt);
        }
        CustomPromptDialog.Builder builder = new CustomPromptDialog.Builder(this);
        builder.setMessage(text);
        // Confirm only closes the dialog and leaves the screen open.
        builder.setPositiveButton(R.string.confirm, new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

}
