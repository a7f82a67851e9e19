/*
 * Keeps recent search words in the "fm_recent_search" file, each under a key made from the current
 * time in milliseconds. getRecentSearches turns each entry into a RecentSearchEntity with that
 * time as its id and sorts the list. The add and remove methods both read that list first, to skip
 * a duplicate or to find the keys that hold a word.
 */
package com.solvator.followme.data.shareprefernce;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.solvator.followme.FollowMeApplication;
import com.solvator.basiclib.data.viewmodel.RecentSearchEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RecentSearchPreference {

    public static List<RecentSearchEntity> getRecentSearches(Context context) {

        List<RecentSearchEntity> list = new ArrayList<>();

        SharedPreferences sp = context.getSharedPreferences("fm_recent_search", Context.MODE_PRIVATE);
        Iterator<? extends Map.Entry<String, ?>> it = sp.getAll().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ?> entry = it.next();
            // Each key must parse as a long; any other key in this file throws
            // NumberFormatException.
            long id = Long.parseLong(entry.getKey());
            String word =  entry.getValue().toString();
            list.add(new RecentSearchEntity(id, word));
            it.remove();
        }
        // Sorted by RecentSearchEntity's own ordering; an empty file gives an empty list.
        Collections.sort(list);
        return list;
    }

    public static void clearRecentSearches() {

        SharedPreferences sp = FollowMeApplication.getInstance().getSharedPreferences(
                "fm_recent_search", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    public static void addRecentSearch(Context context, String word) {

        SharedPreferences sp = context.getSharedPreferences("fm_recent_search", Context.MODE_PRIVATE);

        List<RecentSearchEntity> list = getRecentSearches(context);

        // check if it has existed
        for (RecentSearchEntity entity : list) {
            if (TextUtils.equals(entity.getName(), word)) {
                return;
            }
        }

        SharedPreferences.Editor editor = sp.edit();
        // key need to be unique, use current time millis

        editor.putString("" + System.currentTimeMillis(), word);
        editor.commit();
    }

    public static void removeRecentSearch(Context context, String word) {

        SharedPreferences sp = context.getSharedPreferences("fm_recent_search", Context.MODE_PRIVATE);

        List<RecentSearchEntity> list = getRecentSearches(context);

        SharedPreferences.Editor editor = sp.edit();

        // remove every entry with this word
        for (RecentSearchEntity entity : list) {
            if (TextUtils.equals(entity.getName(), word)) {
                editor.remove("" + entity.getId());
            }
        }
        // One commit applies all the removals together; a word that isn't present leaves the file
        // unchanged.
        editor.commit();
    }

}
