/*
 * Shows a country dial-code picker built from a raw resource list, with the configured region's
 * country optionally copied to the top. A side letter bar jumps the list to the first country with
 * that initial, and a scroll listener keeps the bar's selection on the letter of the first fully
 * visible row. Tapping a row returns its dial code and name through setResult and closes the
 * screen with a slide-out animation. Callers open it with startForResult and read the answer with
 * parseResultDialCode; both use REQUEST_CODE.
 */
package com.solvator.basiclib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvator.basiclib.R;
import com.solvator.basiclib.adapter.CountryListAdapter;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.data.viewmodel.CountriesBean;
import com.solvator.basiclib.databinding.UserActivitySelectCountryBinding;
import com.solvator.basiclib.net.model.newmodel.response.ConfigModel;
import com.solvator.basiclib.utils.AreaCodeUtil;
import com.solvator.basiclib.utils.global.GlobalConfig;

import java.util.ArrayList;
import java.util.List;

public class ChooseAreaCodeActivity extends BaseActivity {

    public static final String EXTRA_COUNTRY_NAME = "COUNTRY_NAME";
    public static final String EXTRA_COUNTRY_DIAL_CODE = "COUNTRY_DIAL_CODE";
    /**
     * Used both to launch and to parse, so parseResultDialCode ignores results that arrive with
     * any other request code.
     */
    public static final int REQUEST_CODE = 512;
    private UserActivitySelectCountryBinding binding;
    private CountryListAdapter adapter;
    /**
     * First character of each country name, in list order, so an index here is also an adapter row
     * position; it is built from the list as it stands right after the region lookup call.
     */
    private ArrayList<Character> indexLetters;

    @Override
    protected Object getContentViewOrResId() {
        // Sets binding as a side effect; onCreate reads binding right after super.onCreate, so it
        // must already be set by then.
        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_select_country);
        return binding.getRoot();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected boolean useImmersionBar() {
        return true;
    }

    /**
     * No presenter for this screen.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initCountries();

        initListeners();
        binding.header.getLeftText().setVisibility(View.VISIBLE);
        binding.header.getLeftText().setText(R.string.cancel);
        binding.header.setOnBackClickListener(this::onBackClick);
    }

    @Override
    public boolean isBackAllowed() {
        // Closes the screen itself and returns false.
        finish();
        return false;
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void initCountries() {
        List<CountriesBean> countries = AreaCodeUtil.getListFromRaw(R.raw.countries);
        // Whenever this callback runs, it may insert the region's country at index 0 of the same
        // list that the adapter shows.
        GlobalConfig.getNation(regionBean -> insertRegionCountry(countries, regionBean));
        indexLetters = new ArrayList<>();
        for (CountriesBean country : countries) {
            indexLetters.add(country.getName().charAt(0));
        }
        adapter = new CountryListAdapter(countries);
        adapter.setOnItemClickListener(
                (adapter, view1, position) -> onCountryClicked(adapter, view1, position));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Copies the row whose dial code equals the region's nation and whose name equals its country.
     * If several rows match, the last one wins. For example, a nation "+44" with country "United
     * Kingdom" copies that row to index 0, so it is listed twice. A null region, an empty nation
     * or a name mismatch adds nothing.
     */
    private static void insertRegionCountry(List<CountriesBean> countries, ConfigModel.RegionBean regionBean) {
        if (regionBean == null || TextUtils.isEmpty(regionBean.getNation())) {
            return;
        }
        CountriesBean newCountry = new CountriesBean();
        for (CountriesBean country : countries) {
            if (TextUtils.equals(country.getDialCode(), regionBean.getNation()) && TextUtils.equals(country.getName(), regionBean.getCountry())) {
                newCountry.setName(country.getName());
                newCountry.setChineseName(country.getChineseName());
                newCountry.setDialCode(country.getDialCode());
            }
        }
        // The copy has a dial code only if some row matched, because a match needs a dial code
        // equal to the non-empty nation.
        if (!TextUtils.isEmpty(newCountry.getDialCode())) {
            countries.add(0, newCountry);
        }
    }

    private void initListeners() {
        binding.sideBar.setOnTouchingLetterChangedListener(this::scrollToLetter);
        // Subclasses the listener below only to turn the first fully visible row into the letter
        // the side bar marks.
        binding.recyclerView.setOnScrollListener(
                new OnRecyclerViewOnScrollListener() {
                    @Override
                    public void onPositionChanged(int firstVisiblePos) {
                        binding.sideBar.setSelected(letterAtPosition(firstVisiblePos));
                    }
                });
    }

    /**
     * Reads from this.adapter because the lambda parameter of the same name shadows the field.
     */
    private void onCountryClicked(BaseQuickAdapter adapter, View view, int position) {
        Intent in = new Intent();
        in.putExtra(EXTRA_COUNTRY_DIAL_CODE,
                this.adapter.getData().get(position).getDialCode());
        in.putExtra(EXTRA_COUNTRY_NAME, this.adapter.getData().get(position).getName());
        setResult(RESULT_OK, in);
        finish();
        // Called after finish so the close uses these animations instead of the default one.
        overridePendingTransition(R.anim.not, R.anim.push_out_bottom);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.not, R.anim.push_out_bottom);
    }

    /**
     * Returns null when the position is at or past the item count; for example, 10 rows with
     * position 10 gives null. A leading '[' is shown as '#'.
     */
    private String letterAtPosition(int position) {
        if (adapter == null || adapter.getItemCount() <= position) {
            return null;
        }
        Character letter = adapter.getData().get(position).getName().charAt(0);
        if (letter.equals('[')) letter = '#';
        return "" + letter;
    }

    /**
     * Returns the first row whose name starts with the letter, or -1. For example, with letters A,
     * A, B, asking for 'B' gives 2.
     */
    private int indexOfLetter(Character letter) {
        // the '#' index letter is stored as '[' in the list
        if (letter.equals('#')) letter = '[';
        if (!indexLetters.contains(letter)) return -1;
        return indexLetters.indexOf(letter);
    }

    private void scrollToLetter(String letter) {
        // -1 means no country has that initial, so the list stays where it is.
        int position = indexOfLetter(letter.charAt(0));
        if (position == -1) return;
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        // Offset 0 puts the chosen row at the very top of the list.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * 解析返回结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回intent
     * @return 如果没有返回结果或返回异常，则返回null。如果返回结果正常，则返回“Country Dial Code”
     */
    public static String parseResultDialCode(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            return data.getStringExtra(EXTRA_COUNTRY_DIAL_CODE);
        }
        return null;
    }

    /**
     * Uses an explicit intent and the shared REQUEST_CODE, so the caller's onActivityResult can
     * hand its arguments straight to parseResultDialCode.
     */
    public static void startForResult(Activity activity) {
        Intent in = new Intent();
        in.setClass(activity, ChooseAreaCodeActivity.class);
        activity.startActivityForResult(in, REQUEST_CODE);
        activity.overridePendingTransition(R.anim.push_in_bottom, R.anim.not);
    }

    /**
     * Finds the layout manager type on the first scroll and keeps the first fully visible
     * position. It calls onPositionChanged when that position changes and on every scroll-state
     * change. Subclasses override onPositionChanged; it does nothing here.
     */
    static class OnRecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {

        public enum LAYOUT_MANAGER_TYPE {
            LINEAR, GRID, STAGGERED_GRID
        }

        protected LAYOUT_MANAGER_TYPE layoutManagerType;
        /**
         * Starts at -1 so the first scroll reports even position 0.
         */
        private int previousPosition = -1;
        /**
         * Holds the first completely visible position from the latest onScrolled; it stays 0 until
         * then and is never updated for staggered grids.
         */
        private int lastVisiblePosition;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Reports even an unchanged position, so the listener hears again when scrolling
            // starts or stops.
            onPositionChanged(lastVisiblePosition);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            // The type is resolved once and cached; a layout manager set later is still cast by
            // the cached type.
            if (layoutManagerType == null) {
                if (layoutManager instanceof LinearLayoutManager) {
                    layoutManagerType = LAYOUT_MANAGER_TYPE.LINEAR;
                } else if (layoutManager instanceof GridLayoutManager) {
                    layoutManagerType = LAYOUT_MANAGER_TYPE.GRID;
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    layoutManagerType = LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
                } else {
                    throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
                }
            }

            switch (layoutManagerType) {
                case LINEAR:
                    lastVisiblePosition =
                            ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    break;
                case GRID:
                    lastVisiblePosition =
                            ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    break;
                case STAGGERED_GRID:
                    break;
            }
            // Removes repeats; for example, positions 3, 3 and 4 give callbacks for 3 and then 4.
            if (previousPosition != lastVisiblePosition) {
                previousPosition = lastVisiblePosition;
                onPositionChanged(lastVisiblePosition);
            }
        }

        public void onPositionChanged(int firstVisiblePos) {
        }
    }
}
