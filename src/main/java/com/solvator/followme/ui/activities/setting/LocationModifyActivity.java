/*
 * Lets the user change their region in one of two ways. They can pick a province and city in a
 * ProvinceView, or run an IP location lookup whose text is matched against the province list. The
 * chosen codes are then submitted through the base class. A background thread started in onCreate
 * loads the province data and then sets dataLoaded. The header's operate button calls onClick,
 * which ignores clicks until that flag is true. The picker listener and the lookup handler both
 * overwrite the shared provinceCode, cityCode and address, and onClick fills them only when no
 * code is set yet. On success, the address is written to the current user and to the saved login
 * data.
 */
package com.solvator.followme.ui.activities.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.UserService;
import com.solvator.followme.data.shareprefernce.LoginMsgSharePre;
import com.solvator.followme.model.user.UserModel;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.widget.HeaderView;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.basiclib.widget.pickview.ProvinceView;
import com.solvator.basiclib.widget.pickview.province.City;
import com.solvator.basiclib.widget.pickview.province.ParseProvinceJson;
import com.solvator.basiclib.widget.pickview.province.Province;

import java.util.Iterator;

/**
 * @info 地域修改
 */
public class LocationModifyActivity extends ChangeUserInfoActivity implements View.OnClickListener{
    HeaderView headView;
    TextView locationText,locationValueText;
    RelativeLayout areaLayout;
    ProvinceView provinceView;

    /**
     * provinceCode stays null until a pick or a matched lookup, and onClick uses that null to fall
     * back to the picker's current selection. address is display text such as "P C", made of the
     * province and city names.
     */
    String provinceCode,cityCode;
    String address = "";
    /**
     * Set by the loading thread. onClick returns early while it is false.
     */
    boolean dataLoaded = false;


    @Override
    protected final void createPromptWindow() {
        // The prompt starts with the in-progress text. The base handler later replaces it with the
        // success or failure text.
        promptWindow = new PromptPopupWindow(this);
        promptWindow.setPromptText(R.string.change_location,true);
    }

    @Override
    protected final void onUpdateSuccess() {
        super.onUpdateSuccess();
        // Needs a current user. The address saved is the one built by the latest pick, matched
        // lookup or submit fallback.
        UserModel userModel = FollowMeApplication.currentUser;
        userModel.setAddress(address);
        LogUtils.i(" location Result = "+address);
        // The new address goes into the saved login data as well as into the in-memory user.
        LoginMsgSharePre.updateUserInLoginMsg(this,userModel);
    }

    /**
     * Runs on each picker choice. The city is appended only when it is neither blank nor the
     * "----" placeholder, so province "P" with city "----" gives address "P".
     */
    private ProvinceView.PickerListener pickerListener = new ProvinceView.PickerListener() {
        @Override
        public void onPicker() {
            provinceCode = provinceView.getProvinceCodeValue();
            cityCode = provinceView.getCityCodeValue();

            address = provinceView.getProvinceValue();
            String cityText = provinceView.getCityValue();
            if(!StringUtils.isBlank(cityText) && !cityText.equals("----")){
                address += (" "+provinceView.getCityValue());
            }
        }
    };

    /**
     * Shows the locating text, then requests the lookup reply as a plain string. The reply arrives
     * in parseHandler.
     */
    private View.OnClickListener areaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            locationText.setText(R.string.location_in);
            UserService userService = new UserService();
            String url = "http://int.dpool.sina.com.cn/iplookup/iplookup.php";
            userService.requestString(requestQueue,parseHandler,url,TAG);
        }
    };

    Handler parseHandler = new BaseHandler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // On 0 the reply body is under CONTENT_PARAMETER. On 1 or 2 the label shows the
            // failure text.
            switch (msg.what){
                case 0:
                    String result = msg.getData().getString("CONTENT_PARAMETER");
                    // The label takes the raw response before any matching, so it changes even
                    // when no province matches.
                    locationText.setText(result);
                    try {
                        // Expects province and city separated by a space, e.g. "A B" splits to
                        // ["A", "B"]. A one-word result throws at index 1 before any code is
                        // set. The catch below then leaves the codes, address and the picker
                        // selection unchanged.
                        String[] provinceAndCity = result.split(" ");
                        Iterator<Province> provinceIterator = ParseProvinceJson.getProvince(LocationModifyActivity.this).iterator();
                        while(provinceIterator.hasNext()){
                            Province province = provinceIterator.next();
                            // Matching is by substring. The first province whose title contains
                            // the first word wins, and the loop then stops whether or not a city
                            // matched.
                            if(province.getTitle().contains(provinceAndCity[0])){
                                String provinceValue = province.getText();
                                String matchedCityCode = null;

                                Iterator<City> cityIterator = province.getCity().iterator();
                                while(cityIterator.hasNext()){
                                    City city = cityIterator.next();
                                    // Every matching city is appended, not just the first. If two
                                    // cities contain the second word, provinceValue becomes "P C1
                                    // C2" and cityCode holds the code of the last match.
                                    if(city.getTitle().contains(provinceAndCity[1])){
                                        matchedCityCode = city.getCode()+"";
                                        provinceValue += (" "+city.getText());

                                    }
                                }

                                // The codes, address and picker change only when a city matched. A
                                // province match alone leaves them as they were.
                                if(matchedCityCode != null){
                                    provinceCode = province.getCode()+"";
                                    cityCode = matchedCityCode;
                                    address = provinceValue;
                                    // The picker receives the combined text, for example "P C".
                                    provinceView.setSelection(provinceValue);
                                }
                                break;
                            }
                        }

                    } catch (Exception e) {
                        // 定位结果无法匹配省市时不更新选择
                    }
                    break;
                case 1:
                case 2:
                    locationText.setText(R.string.location_fail);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        UserModel userModel = FollowMeApplication.currentUser;
        if(dataLoaded==false){
            return;
        }else{
            // With no pick and no matched lookup yet, the picker's current selection is used,
            // built the same way as in pickerListener.
            if(StringUtils.isBlank(provinceCode)){
                provinceCode =  provinceView.getProvinceCodeValue();
                cityCode = provinceView.getCityCodeValue();
                address = provinceView.getProvinceValue();
                String cityText = provinceView.getCityValue();
                if(!StringUtils.isBlank(cityText) && !cityText.equals("----")){
                    address += (" "+ provinceView.getCityValue());
                }
            }
            requestData.setProvince(provinceCode);
            requestData.setCity(cityCode);
            // The user's existing birthday, blood group, gender and introduction are copied into
            // the request alongside the new province and city.
            requestData.setBirthday(userModel.getBirthday());
            requestData.setBloodGroup(userModel.getBloodGroup());
            requestData.setSex(userModel.getGender());
            requestData.setIntroduction(userModel.getIntroduction());
            // submit shows the in-progress prompt and sends the request. The outcome goes to the
            // base resultHandler, which calls onUpdateSuccess on success.
            submit(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_modify);


        // Loads the province data off the main thread. dataLoaded is set only after getProvince
        // returns, so a submit click before then is ignored.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                ParseProvinceJson.getProvince(LocationModifyActivity.this);
                dataLoaded = true;

            }
        });
        thread.start();

        headView = (HeaderView)findViewById(R.id.head_view);
        locationText = (TextView)findViewById(R.id.location);
        locationValueText = (TextView)findViewById(R.id.location_value);
        provinceView = (ProvinceView)findViewById(R.id.province);
        areaLayout = (RelativeLayout)findViewById(R.id.area1);
        headView.bindActivity(this);
        provinceView.setShowValueText(locationValueText);
        areaLayout.setOnClickListener(areaClickListener);
        // The header's operate button acts as the submit action, through onClick.
        headView.setOperateClickListener(this);
        provinceView.setOnPickerListener(pickerListener);

    }
    /**
     * Adds nothing beyond the framework call.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }
}
