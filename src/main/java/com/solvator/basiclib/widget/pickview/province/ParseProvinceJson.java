package com.solvator.basiclib.widget.pickview.province;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvator.basiclib.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地址信息管理类：从 assets 中的 Province.json 和 city.json 读出省份及其城市
 */
public class ParseProvinceJson {
    /**
     * The list is loaded once and shared by every caller. Later calls return the same instances,
     * so any change to it is seen everywhere.
     */
    public static List<Province> listProvince;

    /**
     * 得到省份列表（含城市）；assets 中没有这两个文件时为空列表
     */
    public static synchronized List<Province> getProvince(Context context) {
        if (listProvince != null) {
            return listProvince;
        }
        String provinceJson = readAsset(context, "Province.json");
        String cityListJson = readAsset(context, "city.json");
        Gson gson = new Gson();
        List<Province> provinces = provinceJson == null ? null
                : gson.<List<Province>>fromJson(provinceJson, new TypeToken<List<Province>>() {
        }.getType());
        List<City> citiesList = cityListJson == null ? null
                : gson.<List<City>>fromJson(cityListJson, new TypeToken<List<City>>() {
        }.getType());
        if (provinces == null) {
            provinces = new ArrayList<>();
        }
        if (citiesList == null) {
            citiesList = new ArrayList<>();
        }
        LogUtils.i("Province.size = " + provinces.size());
        LogUtils.i("City.size = " + citiesList.size());
        // Groups cities by provinceCode, keeping their file order within each group.
        Map<Integer, List<City>> cityListMap = new HashMap<>();
        for (City city : citiesList) {
            int cityParentCode = city.getProvinceCode();
            List<City> group = cityListMap.get(cityParentCode);
            if (group == null) {
                group = new ArrayList<>();
                cityListMap.put(cityParentCode, group);
            }
            group.add(city);
        }
        // Provinces with no matching city keep a null city list.
        for (Province province : provinces) {
            if (cityListMap.containsKey(province.getCode())) {
                province.setCity(cityListMap.get(province.getCode()));
            }
        }
        listProvince = provinces;
        return listProvince;
    }

    private static String readAsset(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
