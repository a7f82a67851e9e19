/*
 * Looks up dial codes, display names and tax rates in a country list stored as a JSON raw
 * resource, which getListFromRaw reads and parses afresh on every call. Display names pass through
 * getRealNationName, which appends the Chinese name for four listed regions when the app language
 * is simplified Chinese. getTax matches the logged-in user's nation against the dial codes.
 */
package com.solvator.basiclib.utils;

import android.text.TextUtils;

import com.solvator.basiclib.R;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.data.viewmodel.CountriesBean;
import com.solvator.basiclib.manager.User;
import com.solvator.basiclib.manager.UserManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

//获取多国数字
public class AreaCodeUtil {

    public static String getAreaCode(String areaCode) {
        List<CountriesBean> listFromRaw = getListFromRaw(R.raw.countries);

        // An empty code falls back to the first row's dial code; a non-empty one comes back equal
        // to the input whether or not a row matches.
        if (TextUtils.isEmpty(areaCode)) {
            areaCode = listFromRaw.get(0).getDialCode();
        } else {
            for (CountriesBean b : listFromRaw) {
                if (TextUtils.equals(b.getDialCode(), areaCode)) {
                    areaCode = b.getDialCode();
                    break;
                }
            }
        }

        return areaCode;
    }

    /**
     * 获取地区编号根据地区码
     */
    public static String getAreaCodeWithName(String dialCode) {
        List<CountriesBean> listFromRaw = getListFromRaw(R.raw.countries);

        // Empty input gives a single space rather than a plus-prefixed code.
        if (TextUtils.isEmpty(dialCode)) {
            dialCode = " ";
            return dialCode;
        } else {
            for (CountriesBean b : listFromRaw) {
                if (TextUtils.equals(b.getDialCode(), dialCode)) {
                    // Example: dial code "86" and a row named China give "+86 China"; under
                    // simplified Chinese the row's Chinese name is appended in full-width
                    // parentheses.
                    return "+" + b.getDialCode() + " " + AreaCodeUtil.getRealNationName(b.getName(),
                        b.getChineseName());
                }
            }
        }
        // With no matching row, only the plus sign and the code are returned, e.g. "+999".
        return "+" + dialCode;
    }


    /**
     * 获取地区编号根据地区码
     */
    public static String getAreaCodeWithName(String dialCode, String name) {
        List<CountriesBean> listFromRaw = getListFromRaw(R.raw.countries);

        // Both the code and the name must match the same row; if either is empty, the first row is
        // formatted instead.
        if (TextUtils.isEmpty(dialCode) || TextUtils.isEmpty(name)) {
            return "+" + listFromRaw.get(0).getDialCode() + " " + AreaCodeUtil.getRealNationName(
                listFromRaw.get(0).getName(), listFromRaw.get(0).getChineseName());
        } else {
            for (CountriesBean b : listFromRaw) {
                if (TextUtils.equals(b.getDialCode(), dialCode) && TextUtils.equals(b.getName(),
                    name)) {
                    return "+" + b.getDialCode() + " " + AreaCodeUtil.getRealNationName(b.getName(),
                        b.getChineseName());
                }
            }
        }

        return "+" + dialCode;
    }


    //从raw资源读取国家列表
    public static List<CountriesBean> getListFromRaw(int res) {

        List<CountriesBean> list = new ArrayList<>();

        InputStream inputStream = null;
        String result = null;
        try {
            inputStream = FollowMeApp.getInstance().getResources().openRawResource(res);
            // available() is taken as the full size of the resource, so the whole stream is read
            // into one buffer and then decoded as UTF-8.
            byte[] buf = new byte[inputStream.available()];
            inputStream.read(buf);
            inputStream.close();
            result = new String(buf, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure gives an empty list.
            return list;
        }

        // The JSON must be an array; each element is parsed to a JsonObject first and then mapped
        // to CountriesBean.
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();

        Gson gson = new Gson();
        ArrayList<JsonObject> jsonObjects = gson.fromJson(result, type);

        for (JsonObject j : jsonObjects) {
            list.add(gson.fromJson(j, CountriesBean.class));
        }

        return list;
    }

    public static int getTax() {
        List<CountriesBean> listFromRaw = getListFromRaw(R.raw.countries);

        for (CountriesBean b : listFromRaw) {

            // The user copy is fetched again for each row; with no user, no row can match.
            User user = UserManager.getUserCopy();

            if (user != null) {
                String countryCode = user.getNation();

                int tax = b.getTax();

                // String concatenation turns a null nation into the text "null", so it is compared
                // instead of throwing.
                if (("" + countryCode).equals(b.getDialCode())) {
                    return tax;
                }
            }
        }

        // 0 when there is no user or no dial code equals the user's nation.
        return 0;
    }

    public static String getRealNationName(String name, String chineseName) {

        // The Chinese name is appended only under simplified Chinese and only for the four listed
        // English names: name China with chineseName X gives "China（X）".
        if (MultiLanguageUtil.Companion.getInstance().isChineseSimplified() && (TextUtils.equals(name,
            "China") || TextUtils.equals(name, "Taiwan")
            || TextUtils.equals(name, "Hongkong") || TextUtils.equals(name, "Macao"))) {
            return name + "（" + chineseName + "）";
        } else {
            return name;
        }
    }
}
