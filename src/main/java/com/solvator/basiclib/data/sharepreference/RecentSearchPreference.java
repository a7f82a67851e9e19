/*
 * Keeps recent search terms in the "fm_recent_search" preferences file, one entry per term, keyed
 * by the time it was added in milliseconds. putString and deleteString both rebuild the list with
 * getList to match terms by their text. getList turns every stored key back into a numeric id.
 * clearCache empties the whole file.
 */
package com.solvator.basiclib.data.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.solvator.basiclib.data.viewmodel.RecentSearchEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RecentSearchPreference {

    public static final String FILE_NAME="fm_recent_search";
    /**
     * 保存最近搜索到SP
     */
    public    static void putString(Context context,String value){
        SharedPreferences share = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        List<RecentSearchEntity> list = getList(context);
        for (RecentSearchEntity recentSearchEntity : list) {
            // Exact text match: a term already stored is not added again, so its key keeps its
            // first timestamp.
            if (TextUtils.equals(recentSearchEntity.getName(), value)){
                return;
            }
        }
        SharedPreferences.Editor editor = share.edit();
        // The key is the decimal millisecond count, for example "1234", which getList parses into
        // the id 1234.
        editor.putString(""+System.currentTimeMillis(), value);
        editor.apply();
    }

    /**
     * 从SP中删除最近搜索
     */
    public  static void deleteString(Context context,String value){
        SharedPreferences share = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        List<RecentSearchEntity> list = getList(context);
        SharedPreferences.Editor editor = share.edit();
        // Every entry with the same text is removed in one editor batch, then written by a single
        // apply().
        for (RecentSearchEntity recentSearchEntity : list) {
            if (TextUtils.equals(recentSearchEntity.getName(),value)){
                // Appending an empty string turns the long id back into the key text: id 1234
                // becomes "1234".
                editor.remove(recentSearchEntity.getId()+"");
            }
        }
        editor.apply();
    }
    /**
     * 从SP中查询最近搜索
     */

    public static List<RecentSearchEntity> getList(Context context){
        List<RecentSearchEntity> list=new ArrayList<>();
        SharedPreferences share = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        Map<?, ?> all = share.getAll();
        Iterator<? extends Map.Entry<?, ?>> iterator = all.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<?, ?> next = iterator.next();
            // Every key in this file must be a decimal number; a non-numeric key would throw
            // NumberFormatException here.
            long id=Long.parseLong((String) next.getKey());
            String name=next.getValue().toString();
            list.add(new RecentSearchEntity(id,name));
            iterator.remove();
        }
        // The order comes from RecentSearchEntity's compareTo.
        Collections.sort(list);
        return list;
    }


    /**
     * 清除缓存
     */
    public static void clearCache() {
        SharedPreferences pref = Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.apply();
    }
}
