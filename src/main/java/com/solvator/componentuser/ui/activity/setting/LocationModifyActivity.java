/*
 * Lets the user pick a country from a list that the presenter loads, filter it by a typed keyword,
 * and confirm the choice into the inherited userInfo. initViews wires the views and listeners,
 * then asks the presenter for regions. loadDataSuccess fills one list that both the adapter and
 * the search read. Tapping an item only marks it checked; the header's operate button copies the
 * checked item into userInfo and then either returns it as JSON or shows the change prompt.
 * Tapping the area row starts an IP lookup, and its progress or failure is shown in the location
 * text.
 */
package com.solvator.componentuser.ui.activity.setting;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.User;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.utils.pattern.PatternKeyUtils;
import com.solvator.basiclib.widget.pickview.ProvinceView;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;
import com.solvator.componentuser.databinding.ActivityLocationModifyBinding;
import com.solvator.componentuser.di.component.ActivityComponent;
import com.solvator.componentuser.model.LocationDataModel;
import com.solvator.componentuser.model.LocationViewModel;
import com.solvator.componentuser.ui.activity.setting.present.LocationModifyPresenter;
import com.solvator.componentuser.widget.LocationChangedDialog;
import com.solvator.quickadapter.AdapterWrap;
import com.solvator.widget.input.InputView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONObject;

@Route(path = "/user/area")
public class LocationModifyActivity extends ChangeUserInfoActivity<LocationModifyPresenter, ActivityLocationModifyBinding> implements LocationModifyPresenter.View {
    public static final String IP_LOOKUP_URL = "http://int.dpool.sina.com.cn/iplookup/iplookup.php";

    private HeaderView headerView;
    private RecyclerView locationRecyclerView;
    private TextView locationText;
    private TextView tipText;
    private RelativeLayout areaLayout;
    /**
     * Full region list. The adapter is built over this same list object, and searchRegions returns
     * references into it, so checked and highlight flags set on any visible item land here.
     */
    private List<LocationDataModel> locationList;
    private RecyclerViewAdapter adapter;
    private ProvinceView.RegionInfo regionInfo;
    /**
     * Two-letter code of the committed selection, null until the user profile or a confirm
     * supplies one; beforeTextChanged uses it to reset checked flags.
     */
    private String selectedTwoCode;
    /**
     * Set from the "editPerson" intent extra; decides whether confirming returns JSON or shows the
     * change prompt.
     */
    private boolean editPersonMode = false;
    private ConstraintLayout searchLayout;
    private TextView searchHintText;
    private EditText searchEdit;
    /**
     * Holds the current IP lookup so a new tap or onDestroy can cancel it.
     */
    private Disposable locateDisposable;

    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void injectComponent(@NonNull ActivityComponent activityComponent) {
        // Lets the DI component fill the presenter field before initViews calls
        // presenter.loadRegions.
        activityComponent.inject(this);
    }

    @Override
    protected void onNavigateBack() {
        super.onNavigateBack();
        Intent intent = new Intent();
        // Falls back to an empty string so the caller always gets an extra, even without userInfo.
        String countryValue = userInfo == null ? "" : userInfo.getCountryValue();
        intent.putExtra(LocationViewModel.class.getName(), countryValue);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void loadDataSuccess(@NonNull List<LocationDataModel> models) {
        // The search bar stays hidden until regions exist to filter.
        searchLayout.setVisibility(View.VISIBLE);
        // Refills the list in place instead of replacing it, because the adapter and searchRegions
        // hold this same list object.
        locationList.clear();
        locationList.addAll(models);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void showChangeLocationPrompt() {
        promptWindow = new PromptPopupWindow(this);
        promptWindow.setPromptText(R.string.change_location, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_modify;
    }

    @Override
    protected void onDestroy() {
        // Cancels a lookup still in flight so its callbacks cannot write to views after the
        // activity is gone.
        if (locateDisposable != null) {
            locateDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void initViews() {
        super.initViews();
        editPersonMode = getIntent().getBooleanExtra("editPerson", false);
        headerView = findViewById(R.id.head_view);
        headerView.setBackImageResources(R.mipmap.icon_nav_close);
        locationText = findViewById(R.id.location);
        locationRecyclerView = findViewById(R.id.recyclerView);
        searchHintText = findViewById(R.id.tv_search);
        searchEdit = findViewById(R.id.et_search);
        searchLayout = findViewById(R.id.const_search);
        areaLayout = findViewById(R.id.area1);
        headerView.bindActivity(this);
        headerView.getSubTitle().setTextColor(ResUtils.getColor(R.color.gray));
        areaLayout.setOnClickListener(locateClickListener);
        headerView.setOperateClickListener(headerOperateListener);
        loadLocationData();
        setLocationText(userInfo.getCountryValue(), userInfo.getProvinceValue(), userInfo.getCity());

        regionInfo = new ProvinceView.RegionInfo();
        User user = UserManager.getUserCopy();
        // Preselects the user's saved country only when it has a value; otherwise selectedTwoCode
        // stays null and nothing starts checked.
        if (user != null && !TextUtils.isEmpty(user.getCountryValue())) {
            regionInfo.setValue(user.getCountryValue());
            regionInfo.setCode(user.getCountryCode());
            regionInfo.setTwoCode(user.getTwoCode());
            selectedTwoCode = user.getTwoCode();
        }

        headerView.getSubTitle().setTextColor(ResUtils.getColor(R.color.color_ff6200));
        // The list and adapter must exist before loadRegions, because loadDataSuccess writes into
        // both.
        locationList = new ArrayList<>();
        adapter = setupRecyclerView(locationRecyclerView, locationList);
        setupListeners();
        presenter.loadRegions(selectedTwoCode);
    }

    private void setupListeners() {
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint returns only when the field loses focus while empty; focusing, or
                // leaving text in it, keeps the hint hidden.
                if (!hasFocus && TextUtils.isEmpty(searchEdit.getText())) {
                    searchHintText.setVisibility(View.VISIBLE);
                } else {
                    searchHintText.setVisibility(View.GONE);
                }
            }
        });
        searchEdit.addTextChangedListener(new InputView.SimpleTextWatch() {
            @Override
            public void afterTextChanged(Editable editable) {
                // A blank or whitespace-only query clears all highlights and shows the full list
                // again.
                if (editable == null || TextUtils.isEmpty(editable.toString().trim())) {
                    searchHintText.setVisibility(View.VISIBLE);
                    for (LocationDataModel model : locationList) {
                        model.setHighName("");
                    }
                    adapter.setNewInstance(locationList);
                } else {
                    searchHintText.setVisibility(View.GONE);
                    List<LocationDataModel> models = searchRegions(editable.toString().trim());
                    adapter.setNewInstance(models);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                // Before each edit, checked flags are reset to match the committed
                // selectedTwoCode, so a tapped but unconfirmed item loses its check once the user
                // types.
                for (LocationDataModel dataModel : locationList) {
                    if (selectedTwoCode == null) {
                        dataModel.setChecked(false);
                    } else if (dataModel.getItem().getTwoCode().equals(selectedTwoCode)) {
                        dataModel.setChecked(true);
                    } else {
                        dataModel.setChecked(false);
                    }
                }
            }
        });
        locationRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(searchEdit);
                searchEdit.clearFocus();
                // Returning false lets the RecyclerView still handle the scroll or click after the
                // keyboard is hidden.
                return false;
            }
        });

    }

    private boolean isServiceAreaPromptNeeded(LocationDataModel model) {
        // The prompt is shown once per install; after onItemClicked stores this flag, the check
        // always returns false.
        if (SPUtils.getInstance().getBoolean("has_show_service_area_prompt")) {
            return false;
        }
        try {
            long code = model.getItem().getCode();
            // True when the country code does not fit the app language. For example, language "cn"
            // with code 1 gives true, while language "en" with code 44 passes all four tests and
            // gives false.
            if ((TextUtils.equals(language, "cn") && code != 86)) {
                return true;
            }
            if ((TextUtils.equals(language, "tw") && code != 886)) {
                return true;
            }
            if ((TextUtils.equals(language, "en") && code == 86)) {
                return true;
            }
            if ((TextUtils.equals(language, "en") && code == 886)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void onItemClicked(RecyclerViewAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position is shifted by the header count, and the lookup goes through
        // adapter.getData(), which can be the filtered search result rather than locationList.
        LocationDataModel model = adapter.getData().get(position - adapter.getHeaderLayoutCount());
        if (isServiceAreaPromptNeeded(model)) {
            new LocationChangedDialog(this).show();
            SPUtils.getInstance().put("has_show_service_area_prompt", true);
        }
        // Single choice: every entry is cleared before the tapped one is marked. This is safe
        // because filtered items are the same objects as in locationList.
        for (LocationDataModel m : locationList) {
            m.setChecked(false);
        }
        model.setChecked(true);
        KeyboardUtils.hideSoftInput(searchEdit);
        searchEdit.clearFocus();
        adapter.notifyDataSetChanged();
    }

    private void onConfirmClick(View v) {
        // Only the first checked entry is copied. If none is checked, userInfo keeps its old
        // values and the screen still finishes through finishWithResult.
        for (LocationDataModel m : locationList) {
            if (!m.isChecked()) continue;
            selectedTwoCode = m.getItem().getTwoCode();
            // The numeric code is stored as a string, so code 44 becomes "44".
            userInfo.setCountry(m.getItem().getCode() + "");
            userInfo.setTwoCode(m.getItem().getTwoCode());
            userInfo.setCountryValue(m.getItem().getName());
            break;
        }
        finishWithResult(v);
    }


    private void setLocationText(String country, String province, String city) {
        if (locationText != null)
            locationText.setText(String.format("%s %s %s", country, province, city));
    }

    private View.OnClickListener locateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            locationText.setText(R.string.location_in);
            // Drops any earlier lookup so only the latest response updates the text.
            if (locateDisposable != null) {
                locateDisposable.dispose();
            }
            locateDisposable = HttpManager.getInstance().getJsApi()
                    .getLocationIp()
                    .compose(RxUtils.applySchedulers())
                    .subscribe(responseBody -> {
                        parseCountryCode(responseBody);

                    }, throwable -> onLocationError(throwable));
        }

        private void onLocationError(Throwable throwable) throws Exception {
            locationText.setText(R.string.location_fail);
            throwable.printStackTrace();
        }

        // Extracts the JSON object from the response and parses its "cid"; the parsed ids are not used further.
        private void parseCountryCode(ResponseBody body) throws Exception {
            if (body == null) return;
            // Reads the whole body as a string, which consumes it.
            String content = body.string();

            // Takes the text from the first '{' to the first '}', so only a flat object parses.
            // For `x={"cid":"123"};` the result is `{"cid":"123"}`.
            int start = content.indexOf('{');
            int end = content.indexOf('}');
            if (start != -1 && end != -1) {
                String location = content.substring(start, end + 1);
                JSONObject cidObject = new JSONObject(location);
                String countryCode = (String) cidObject.get("cid");
                if (!TextUtils.isEmpty(countryCode)) {
                    // A cid shorter than three characters makes substring throw. Like any
                    // exception here, the RxJava subscriber passes it to onLocationError, which
                    // shows the failure text.
                    Long.parseLong(countryCode + "00");
                    Long.parseLong(countryCode.substring(0, 3) + "00000");
                }
            }
        }
    };

    private List<LocationDataModel> searchRegions(String keyword) {
        List<LocationDataModel> results = new ArrayList<>();
        try {
            // Special characters are escaped so the keyword matches literally, and the search is a
            // case-insensitive substring find; "an" matches "Japan".
            String s = PatternKeyUtils.escapeExprSpecialWord(keyword);
            Pattern pattern = Pattern.compile(s, Pattern.CASE_INSENSITIVE);
            for (LocationDataModel region : locationList) {
                String name = region.getItem().getName();
                if (pattern.matcher(name).find()) {
                    region.setHighName(StringUtils.highlightText(s, name, ResUtils.getColor(R.color.color_ff6200)));
                    results.add(region);
                } else {
                    // Clearing highlights on non-matches stops a previous query's markup from
                    // showing once the full list returns.
                    region.setHighName("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    private void finishWithResult(View view) {
        if (editPersonMode) {
            Intent intent = new Intent();
            // The whole userInfo is returned as JSON under the LocationViewModel class name key.
            intent.putExtra(LocationViewModel.class.getName(), GsonUtils.toJson(userInfo));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Calls the View-taking overload, not the no-arg method overridden above.
            showChangeLocationPrompt(view);
        }
    }

    public RecyclerViewAdapter setupRecyclerView(RecyclerView recyclerView, List<LocationDataModel> data) {
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            onItemClicked(adapter, baseQuickAdapter, view, position);
        });
        return adapter;
    }

    private View.OnClickListener headerOperateListener = v -> onConfirmClick(v);

    static class RecyclerViewAdapter extends AdapterWrap<LocationDataModel, BaseViewHolder> {

        public RecyclerViewAdapter(List<LocationDataModel> data) {
            super(com.solvator.basiclib.R.layout.layout_item_province, data);
        }

        private void updateCheckState(LocationDataModel model, BaseViewHolder holder) {
            if (model.isChecked()) {
                // The check icon is shown only for checked items and hidden otherwise, so recycled
                // rows never keep a stale mark.
                holder.setVisible(com.solvator.basiclib.R.id.iv_right, true);
                holder.setImageResource(com.solvator.basiclib.R.id.iv_right, com.solvator.basiclib.R.mipmap.language_check);
            } else {
                holder.setVisible(com.solvator.basiclib.R.id.iv_right, false);
            }
        }

        @Override
        protected void convert(BaseViewHolder holder, LocationDataModel model) {
            // A non-empty highlighted name from the search wins; otherwise the plain name is
            // shown.
            CharSequence name = !TextUtils.isEmpty(model.getHighName()) ? model.getHighName() : model.getItem().getName();
            holder.setText(com.solvator.basiclib.R.id.tv_name, name);
            updateCheckState(model, holder);
        }
    }

}
