/*
 * Remembers the last chart symbol and K value, and a maximum X count, in the
 * "KChartCacheSharePref" file. Each setter does nothing when the context is null and writes with
 * commit, so the values are on disk when it returns.
 */
package com.solvator.followme.data.shareprefernce;

import android.content.Context;
import android.content.SharedPreferences;

public class KChartCacheSharePref {

    public static void setLastSymbolAndK(Context context,String symbol,String k) {

        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences("KChartCacheSharePref", Context
                    .MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("last_symbol", symbol);
            editor.putString("last_K", k);
            editor.commit();
        }
    }

    /**
     * Stored under "X_MAX_COUNT" in the same file as the symbol and K pair.
     */
    public static void setMaxXCount(Context context, int xCount) {
        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences("KChartCacheSharePref", Context
                    .MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("X_MAX_COUNT", xCount);
            editor.commit();
        }
    }

    /**
     * Returns null for a null context; otherwise returns a two-element array {symbol, k} whose
     * entries are null if they were never saved.
     */
    public static String[] getLastSymbolAndK(Context context) {
        String[] symbolAndK = null;
        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences("KChartCacheSharePref", Context
                    .MODE_PRIVATE);
            symbolAndK = new String[]{
                    pref.getString("last_symbol", null),
                    pref.getString("last_K", null)
            };
        }
        return symbolAndK;
    }
}
