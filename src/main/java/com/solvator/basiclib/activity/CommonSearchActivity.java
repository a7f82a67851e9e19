/*
 * Serves as an abstract base for search screens. Subclasses supply the filter view, the adapter
 * hook and the data-request hook, and onCreate places the filter view in popLayout and wires both
 * hooks into the result list. What the search button does depends on the filter view's operate
 * type. Back finishes the screen. Search reloads the list from its first page and slides the
 * result container in. Confirm finishes, or shows a dialog if the view has prompt text. A released
 * touch above or left of popLayout closes the screen, and finish hides the soft keyboard first.
 */
package com.solvator.basiclib.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.basiclib.widget.listview.XListWithLoadingEx;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.basiclib.widget.viewgroup.CommonSearchView;

public abstract class CommonSearchActivity extends BaseActivity implements View.OnClickListener {


    /** log tag */
    public static final String TAG = CommonSearchActivity.class.getSimpleName();

    private XListWithLoadingEx.AddAdapterListener addAdapterListener;

    private XListWithLoadingEx.RequestDataListener requestDataListener;

    /**
     * Values 0, 1 and 2 compared with searchView.getOperateType() in onClick.
     */
    public static final int OPERATE_BACK = 0;

    public static final int OPERATE_SEARCH = OPERATE_BACK + 1;

    public static final int OPERATE_CONFIRM = OPERATE_SEARCH + 1;

    /**
     * These view fields are set by findViewById in onCreate and are null before it runs.
     */
    HeaderView headerView;

    Button resetButton;

    Button searchButton;

    protected XListWithLoadingEx resultList;

    protected CommonSearchView searchView;

    LinearLayout searchResultContainer;

    protected ScrollView popLayout;

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_search_common;
    }

    /**
     * A field initializer, so it exists before onCreate attaches it to the header.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    /**
     * Called once in onCreate; its result is added to popLayout, so it must not already have a
     * parent.
     */
    public abstract CommonSearchView createSearchView();

    public abstract XListWithLoadingEx.AddAdapterListener createAdapterListener();

    /**
     * Receives the result list so the listener can load data into it.
     */
    public abstract XListWithLoadingEx.RequestDataListener createRequestDataListener(
            XListWithLoadingEx listWithLoadingEx);

    @Override
    public void finish() {
        // If hiding the keyboard fails, the error is logged and the screen still finishes.
        try {
            InputMethodUtil.hiddenInputMethod(this, headerView);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only searchButton uses this listener, so the action follows the filter view's state, not
        // which view was clicked.
        int operateType = searchView.getOperateType();
        switch (operateType) {
            case OPERATE_BACK:
                finish();
                break;
            case OPERATE_SEARCH:
                showSearchResult();
                break;
            case OPERATE_CONFIRM:
                // A blank prompt such as "" or "  " finishes the screen; a prompt such as "Pick a
                // date" shows it in a dialog and the screen stays open.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        headerView = findViewById(R.id.head_view);
        resetButton = findViewById(R.id.reset);
        searchButton = findViewById(R.id.search);
        resultList = findViewById(R.id.listview);
        searchResultContainer = findViewById(R.id.search_result_container);
        popLayout = findViewById(R.id.pop_layout);

        headerView.bindActivity(this);

        // Hooks run in this order: search view, adapter listener, request listener. The list is
        // looked up first so it can be passed to the last hook.
        searchView = createSearchView();

        addAdapterListener = createAdapterListener();
        requestDataListener = createRequestDataListener(resultList);

        resultList.setAddAdapterListener(addAdapterListener);
        resultList.setRequestDataListener(requestDataListener);

        searchButton.setOnClickListener(this);
        searchButton.setSelected(true);
        resetButton.setOnClickListener(resetClickListener);

        popLayout.addView(searchView);

        headerView.setBackImageClickListener(backClickListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches no view consumed reach here. On release, a point above popLayout's top or
        // left of its left edge closes the screen; for example, with top 200, a release at y 150
        // finishes.
        int popViewY = popLayout.getTop();
        int popViewX = popLayout.getLeft();
        int y = (int) event.getY();
        int x = (int) event.getX();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < popViewY) {
                finish();
                return true;
            } else if (x < popViewX) {
                finish();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private View.OnClickListener resetClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            searchView.reset();
        }
    };

    /** 隐藏结果列表 */
    private void hideResultContainer() {

        TranslateAnimation animation =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        searchResultContainer.startAnimation(animation);
        searchResultContainer.setVisibility(View.INVISIBLE);

    }

    /** 显示结果列表 */
    private void showSearchResult() {
        try {
            // Resets paging and clears old rows so results reload from the first page.
            resultList.initCurrentPage();
            resultList.refreshWithClearData();
            // Slides in from one own width to the right over 300 ms.
            TranslateAnimation animation =
                    new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0,
                            Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            animation.setDuration(300);
            searchResultContainer.startAnimation(animation);
            searchResultContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    public void showPromptDialog() {
        String prompingInfo = searchView.getPromptString();
        // Falls back to R.string.prompt for a blank prompt, which matters when the method is
        // called from outside onClick.
        String promptText = StringUtils.isBlank(prompingInfo) ? getString(R.string.prompt) : prompingInfo;
        CustomPromptDialog.Builder builder = new CustomPromptDialog.Builder(this);
        builder.setMessage(promptText);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only closes the dialog; the search screen stays open.
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

}
