/*
 * Search screen that swaps a search-history fragment and a search-result fragment in one container
 * as the user types, submits or cancels. Each text change restarts a 500 ms delayed message on a
 * weakly held Handler, so a search runs only after typing pauses. performSearch uses the typed
 * text, else the hint passed in as "keyWord", else falls back to history. isShowingResult is kept
 * in step with each replace so that Cancel first returns to history and only then closes the
 * screen.
 */
package com.solvator.componentsocial.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.bridge.ServiceBridgeManager;
import com.solvator.basiclib.bridge.track.TrackBridge;
import com.solvator.basiclib.data.sharepreference.RecentSearchPreference;
import com.solvator.basiclib.widget.popupwindow.xpop.KeyboardUtils;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.ui.fragment.SearchHistoryFragment;
import com.solvator.componentsocial.ui.fragment.SearchResultFragment;

import java.lang.ref.WeakReference;

import kotlin.Unit;

/**
 * function: 全局搜索
 */
@Route(path = "/social/blogSearch", name = "全局搜索页面")
public class BlogSearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Message code shared by afterTextChanged, which posts it, and handleSearchMessage, which
     * reacts to it.
     */
    private static final int SEARCH_DELAY_MESSAGE = 1;
    /**
     * Debounce delay in milliseconds between the last edit and the search it triggers.
     */
    private static long SEARCH_DELAY = 500;

    /**
     * Created with the activity and holds it only weakly, so a pending delayed message does not
     * keep a finished activity reachable.
     */
    MyHandler handler = new MyHandler(this);
    private EditText searchEditText;
    private ImageView clearButton;
    private SearchHistoryFragment searchHistoryFragment;
    /**
     * True while the container holds a SearchResultFragment; decides whether Cancel goes back to
     * history or finishes.
     */
    private boolean isShowingResult = false;

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_blog_search;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String keyWord = intent.getStringExtra("keyWord");

        // After a recreation the fragment manager has already restored the container's fragment,
        // so it is reused instead of adding a second one.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (restored instanceof SearchHistoryFragment) {
            searchHistoryFragment = (SearchHistoryFragment) restored;
        } else {
            // When the restored fragment is a result page, a new history instance is created but
            // only shown later, through showFragment.
            searchHistoryFragment = SearchHistoryFragment.Companion.newInstance();
        }
        isShowingResult = restored instanceof SearchResultFragment;
        searchEditText = findViewById(R.id.et_search);
        clearButton = findViewById(R.id.iv_clear);

        // The incoming keyword becomes the hint rather than the text, so it shows greyed out and
        // is searched only when the field is left empty.
        searchEditText.setHint(keyWord);
        searchEditText.requestFocus();
        // Only on a first launch is the history page added; adding it on recreation would stack a
        // duplicate in the container.
        if (restored == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_container, searchHistoryFragment)
                    .commitAllowingStateLoss();
        }

        initListeners();

        TrackBridge trackBridge = ServiceBridgeManager.trackBridge;
        if (trackBridge != null) {
            trackBridge.fireBaseTrackEvent("app_search_click", "search_click", "keyword");
        }

    }

    private void handleSearchMessage(Message msg) {
        if (msg.what == SEARCH_DELAY_MESSAGE) {
            performSearch();
        }
    }

    private boolean onSearchAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            TrackBridge trackBridge = ServiceBridgeManager.trackBridge;
            if (trackBridge != null) {
                trackBridge.fireBaseTrackEvent("app_search_click", "search_click", "default");
            }

            performSearch();
            return true;
        }
        return false;
    }

    /**
     * Returns null in the place of Kotlin's Unit for the Kotlin callback. setText also fires the
     * text watcher, so picking a history entry leads to a search 500 ms later.
     */
    private Unit fillSearchText(String it) {
        searchEditText.setText(it);
        searchEditText.setSelection(it.length());
        return null;
    }

    private void performSearch() {

        // Example: text "  gold " becomes "gold" and is stored and searched; text "" with hint
        // "oil" searches "oil"; both empty show the history page.
        String text = searchEditText.getText().toString().trim();
        //if input is empty, use hint data.
        CharSequence hintText = searchEditText.getHint();
        String hint = hintText == null ? "" : hintText.toString().trim();

        if (!TextUtils.isEmpty(text)) {
            RecentSearchPreference.putString(this, text);
            showFragment(SearchResultFragment.newInstance(text));

        } else if (!TextUtils.isEmpty(hint)) {

            RecentSearchPreference.putString(this, hint);
            showFragment(SearchResultFragment.newInstance(hint));

        } else {
            showFragment(searchHistoryFragment);

        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commitAllowingStateLoss();

        // Kept after the transaction because commitAllowingStateLoss is asynchronous, yet the flag
        // must reflect the fragment just requested.
        isShowingResult = fragment instanceof SearchResultFragment;
    }

    private void initListeners() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);

        clearButton.setOnClickListener(this);

        searchEditText.setOnEditorActionListener(this::onSearchAction);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing any queued message first means only the last edit in a burst schedules
                // a search; typing "a" then "b" 200 ms apart yields one search about 500 ms after
                // "b".
                if (handler.hasMessages(SEARCH_DELAY_MESSAGE)) {
                    handler.removeMessages(SEARCH_DELAY_MESSAGE);
                }
                handler.sendEmptyMessageDelayed(SEARCH_DELAY_MESSAGE, SEARCH_DELAY);

                // The clear button is visible only while the field has text.
                if (TextUtils.isEmpty(s)) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });


        // Lets a tapped history entry fill the search box through fillSearchText.
        searchHistoryFragment.setKeywordCallback(this::fillSearchText);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard on every touch down, before the touch is passed on to the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(searchEditText);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (isShowingResult) {
                showFragment(searchHistoryFragment);

            } else {
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

        } else if (id == R.id.iv_clear) {
            // Clearing goes through the text watcher as well, so an empty field later searches the
            // hint or returns to the history page.
            searchEditText.setText(null);

        }
    }

    /**
     * Static so it holds no implicit reference to the activity; messages are dropped once the
     * activity has been collected.
     */
    private static class MyHandler extends Handler {

        WeakReference<BlogSearchActivity> activityRef;

        MyHandler(BlogSearchActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BlogSearchActivity activity = activityRef.get();
            if (activity != null) {
                activity.handleSearchMessage(msg);
            }
        }
    }
}
