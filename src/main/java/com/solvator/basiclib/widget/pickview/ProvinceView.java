/*
 * Shows a two-column province and city picker and keeps a text view in step with the chosen pair.
 * The constructor loads the province list on a background thread and then sends a message to the
 * handler, which runs on the thread that built the view. The handler fills both pickers, writes
 * the text and applies the current user's address. Each pick updates the picked items and the
 * value fields, rewrites the text and calls the listener. The getters return the manual pick, then
 * the selection parsed from the address, then the picker's current item. Set the text view and the
 * listener before data loads or the user picks, because neither is null-checked there.
 */
package com.solvator.basiclib.widget.pickview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.followme.FollowMeApplication;
import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.pickview.province.City;
import com.solvator.basiclib.widget.pickview.province.ParseProvinceJson;
import com.solvator.basiclib.widget.pickview.province.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：选择省市的view
 */
public class ProvinceView extends LinearLayout {

    /**
     * Left column lists provinces; right column lists the cities of the picked province.
     */
    PickerView province, city;
    String ProvinceValue, cityValue;
    /**
     * Written by the loader thread and read by the handler and the code getters; stays null until
     * loading finishes.
     */
    List<Province> list;

    /**
     * Once set by a pick, these stay true, so the getters no longer return the initial selection
     * from the address.
     */
    boolean isManualChangeProvince = false;
    boolean isManualChangeCity = false;
    Province provincePickItem;
    City cityPickItem;
    PickerListener pickerListener;

    /**
     * Full province and city text and codes matched by setSelection(String); used only while no
     * manual pick has been made.
     */
    private String initSelectionProvince;
    private String initSelectionCity;

    private String initSelectionProvinceCide;
    private String initSelectionCityCode;

    /**
     * Title of the placeholder city shown when a province has no city list; it is left out of the
     * displayed text.
     */
    public static final String EMPTY_CITY = "----";

    private TextView showValueText;

    private Context context;

    public ProvinceView(Context context) {
        this(context, null);
    }

    public ProvinceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProvinceView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_province, this);
        province = view.findViewById(R.id.picker1);
        city = view.findViewById(R.id.picker2);
        // Parsing both JSON assets stays off the constructing thread. The handler field is
        // initialised before this constructor body runs, so it exists when the thread sends.
        new Thread(new Runnable() {

            @Override
            public void run() {

                list = ParseProvinceJson.getProvince(context);

                // The message's what value is not read; any message triggers the fill.
                handler.sendEmptyMessage(0);
            }
        }).start();
        province.setOnPickedListener(new PickerView.OnPickedListener() {

            @Override
            public void onPicked(int selectedIndex, PickItem item) {
                // A new province replaces the whole city list, so the city counts as manually
                // changed too.
                isManualChangeProvince = true;
                isManualChangeCity = true;
                provincePickItem = (Province) item;
                city.setData(convertToListPickItem2(provincePickItem.getCity()));
                ProvinceValue = provincePickItem.getTitle();
                // Reads back the city picker's current item after the data swap, cast to City; for
                // a province without cities this is the placeholder.
                cityPickItem = (City) city.getText();
                cityValue = cityPickItem.getTitle();
                changeValue();
                pickerListener.onPicker();
            }
        });
        city.setOnPickedListener(new PickerView.OnPickedListener() {

            @Override
            public void onPicked(int selectedIndex, PickItem item) {
                isManualChangeCity = true;
                cityPickItem = (City) item;
                cityValue = cityPickItem.getTitle();
                changeValue();
                pickerListener.onPicker();
            }
        });
    }

    public void setOnPickerListener(PickerListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    public void setShowValueText(TextView showValueText) {
        this.showValueText = showValueText;
        // Writes only if the handler has already loaded values; otherwise the handler's
        // changeValue fills the text later.
        if (null != ProvinceValue && null != cityValue && null != this.showValueText) {
            this.showValueText.setText(ProvinceValue + " " + (cityValue.equals(EMPTY_CITY) ? "" : cityValue));
        }
    }

    /**
     * Uses the picker index as an index into list. Any exception, such as list still being null,
     * returns 0.
     */
    public int getProvinceCode() {
        try {
            int provinceN = province.getSelected();
            return list.get(provinceN).getCode();
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Same as getProvinceCode, but two levels deep; a province with no city list throws here and
     * yields 0.
     */
    public int geCityCode() {
        try {
            int provinceN = province.getSelected();
            int cityN = city.getSelected();
            return list.get(provinceN).getCity().get(cityN).getCode();
        } catch (Exception e) {
        }
        return 0;
    }

    final void changeValue() {
        // Blank is tested through getCityValue(), but the appended text is the cityValue field.
        // With province X and the placeholder city, the text is "X " with a trailing space.
        String temp = getProvinceValue() + " " + (getCityValue().equals(EMPTY_CITY) ? "" : cityValue);
        showValueText.setText(temp);
    }

    /**
     * 获取选择省份信息
     */
    public String getProvinceValue() {
        String provinceValue = "";

        // Precedence is a manual pick, then a non-blank initSelectionProvince, then the item the
        // handler took from the picker.
        if (isManualChangeProvince) {
            int provinceN = province.getSelected();
            LogUtils.i("selected =  " + provinceN);
            LogUtils.i("Province  =" + list.get(provinceN).getText());
            provinceValue = "" + provincePickItem.getTitle();
        } else if (StringUtils.isBlank(initSelectionProvince)) {
            provinceValue = "" + provincePickItem.getTitle();
        } else {
            provinceValue = initSelectionProvince;
        }

        return provinceValue;
    }

    public String getProvinceCodeValue() {
        String provinceCodeValue = "";

        if (isManualChangeProvince) {
            LogUtils.i("Manual change Province");
            provinceCodeValue = "" + provincePickItem.getCode();
        } else if (StringUtils.isBlank(initSelectionProvinceCide)) {
            provinceCodeValue = "" + provincePickItem.getCode();
        } else {
            provinceCodeValue = initSelectionProvinceCide;
        }

        return provinceCodeValue;
    }

    /**
     * 获取选择城市信息
     */
    public String getCityValue() {
        if (isManualChangeCity) {
            return "" + cityPickItem.getTitle();
        } else if (StringUtils.isBlank(initSelectionCity)) {
            return "" + cityPickItem.getTitle();
        } else {
            return initSelectionCity;
        }
    }

    /**
     * Returns the code as a string; for the placeholder city the code is the int default 0, giving
     * "0".
     */
    public String getCityCodeValue() {
        if (isManualChangeCity) {
            return "" + cityPickItem.getCode();
        } else if (StringUtils.isBlank(initSelectionCityCode)) {
            return "" + cityPickItem.getCode();
        } else {
            return initSelectionCityCode;
        }
    }

    /**
     * 设置选中的省市
     */
    public void setSelection() {
        // Requires FollowMeApplication.currentUser to be non-null.
        setSelection(FollowMeApplication.currentUser.getAddress());
    }

    /**
     * 设置选择地址
     */
    public void setSelection(String currentAddress) {

        // Returns the cached list, so once loading is done this is the same list the pickers show.
        List<Province> provinceList = ParseProvinceJson.getProvince(context);

        // 有省市记录；
        int provinceSelection = -1;
        int citySelection = -1;
        if (!StringUtils.isBlank(currentAddress)) {
            // The address is split on single spaces: token 0 is the province and token 1 is the
            // city. For "X Y", the first province whose text contains "X" wins, then the first of
            // its cities whose text contains "Y".
            String[] pcArray = currentAddress.split(" ");
            if (pcArray.length > 0) {
                String addressProvince = pcArray[0];
                int provinceSize = provinceList.size();
                for (int i = 0; i < provinceSize; i++) {
                    Province province1 = provinceList.get(i);
                    String provinceText = province1.getText();
                    // Matching is a substring test, so a short token can match an earlier province
                    // whose name merely contains it.
                    if (provinceText.contains(addressProvince)) {
                        provinceSelection = i;
                        initSelectionProvince = provinceText;

                        initSelectionProvinceCide = province1.getCode() + "";
                        if (pcArray.length > 1) {
                            String addressCity = pcArray[1];

                            List<City> cityList = province1.getCity();
                            if (cityList != null) {
                                int citySize = cityList.size();
                                for (int j = 0; j < citySize; j++) {
                                    String cityText = cityList.get(j).getText();
                                    if (cityText.contains(addressCity)) {
                                        citySelection = j;
                                        initSelectionCity = cityText;
                                        initSelectionCityCode = cityList.get(j).getCode() + "";
                                        break;
                                    }
                                }
                            }
                        }
                        // Stops at the first matching province whether or not a city matched.
                        break;
                    }
                }
            }
        }

        LogUtils.i("Reset selection = " + provinceSelection + "  " + citySelection);
        // Shows the raw address even when no province matched.
        showValueText.setText(currentAddress);
        // Runs when only the province matched too; the city index is then still -1.
        if (provinceSelection != -1 || citySelection != -1) {
            setSelection(provinceSelection, citySelection);
        }
    }

    /**
     * 省市选择更改监听
     */
    public interface PickerListener {
        void onPicker();
    }

    /**
     * Rebuilds both pickers from list at the given indices and refreshes cityPickItem.
     * provincePickItem keeps whatever the handler or a pick last set.
     */
    public void setSelection(int provinceSelectionIndex, int citySelectionIndex) {
        // 设置默认选中的省市（我的地址）
        province.setData(convertToListPickItem(list));
        province.setSelected(provinceSelectionIndex);
        city.setData(convertToListPickItem2(list.get(provinceSelectionIndex).getCity()));
        city.setSelected(citySelectionIndex);
        cityPickItem = (City) city.getText();
    }

    /**
     * Bound to the constructing thread's looper. It takes the first items the pickers report as
     * defaults, then overrides them with the user's address.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            province.setData(convertToListPickItem(list));
            provincePickItem = (Province) province.getText();
            ProvinceValue = provincePickItem.getTitle();
            city.setData(convertToListPickItem2(provincePickItem.getCity()));
            cityPickItem = (City) city.getText();
            cityValue = cityPickItem.getTitle();
            changeValue();
            setSelection();
        };
    };

    /**
     * Copies into a new List<PickItem> because a List<Province> cannot be passed where a
     * List<PickItem> is expected.
     */
    final List<PickItem> convertToListPickItem(List<Province> list) {
        List<PickItem> pickers = new ArrayList<PickItem>();
        for (Province province : list) {
            pickers.add(province);
        }
        return pickers;
    }

    final List<PickItem> convertToListPickItem2(List<City> citylist) {
        List<PickItem> pickers = new ArrayList<PickItem>();
        // A null city list becomes one placeholder City titled EMPTY_CITY with code 0, so the city
        // picker never gets an empty list.
        if (citylist != null) {
            for (City city : citylist) {
                pickers.add(city);
            }
        } else {
            City cityOne = new City();
            cityOne.setTitle(EMPTY_CITY);
            pickers.add(cityOne);
        }
        return pickers;
    }

    /**
     * 选中的地区
     */
    public static class RegionInfo {
        /** 显示的名称 */
        private String value;
        /** 数字代码 */
        private long code;
        /** 两位字母代码，如 CN */
        private String twoCode;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public long getCode() {
            return code;
        }

        public void setCode(long code) {
            this.code = code;
        }

        public String getTwoCode() {
            return twoCode;
        }

        public void setTwoCode(String twoCode) {
            this.twoCode = twoCode;
        }
    }
}
