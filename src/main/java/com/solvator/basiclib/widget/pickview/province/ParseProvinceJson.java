/*
 * Builds the province list once from two asset JSON files and caches it in a static field. Cities
 * are grouped by provinceCode into a map, and each group is attached to the province whose code
 * matches. Later calls return the same list object. Provinces with no matching cities keep a null
 * city list.
 */
package com.solvator.basiclib.widget.pickview.province;

import android.content.Context;

import com.blankj.utilcode.util.ResourceUtils;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地址信息管理类
 */
public class ParseProvinceJson {
    /**
     * Null until the first load; after that, every caller shares this list and its Province
     * objects.
     */
    public static List<Province> listProvince;

    /**
     * 得到城市列表
     */
    public static final List<Province> getProvince(Context context) {
        if (listProvince != null) {
            return listProvince;
        } else {
            // 加载Province.json数据
            String provinceJson = ResourceUtils.readAssets2String("Province.json");

            // 加载city.json数据
            String cityListJson = ResourceUtils.readAssets2String("city.json");
            Gson gson = new Gson();
            // 省份
            listProvince = gson.fromJson(provinceJson, new TypeToken<List<Province>>() {
            }.getType());

            // 城市
            List<City> citiesList = gson.fromJson(cityListJson, new TypeToken<List<City>>() {
            }.getType());

            LogUtils.i("Province.size = " + listProvince.size());
            LogUtils.i("City.size = " + citiesList.size());
            // Groups cities by parent code; within a group, the cities keep their order from
            // city.json.
            Map<Integer, List<City>> cityListMap = new HashMap<>();
            for (City city : citiesList) {

                int cityParentCode = city.getProvinceCode();
                if (cityListMap.containsKey(cityParentCode)) {
                    cityListMap.get(cityParentCode).add(city);
                } else {
                    List<City> temp = new ArrayList<>();
                    temp.add(city);
                    cityListMap.put(cityParentCode, temp);
                }
            }

            // Cities whose provinceCode matches no province are dropped here.
            for (Province province : listProvince) {
                if (cityListMap.containsKey(province.getCode())) {
                    province.setCity(cityListMap.get(province.getCode()));
                }
            }
        }

        return listProvince;
    }
}
