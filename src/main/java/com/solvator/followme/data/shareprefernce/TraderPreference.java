/*
 * Keeps the trader list style as an int toggled between 0 and 1, and the trader search parameters
 * as a JSON list that is saved as given and parsed back with Gson. Each uses its own preferences
 * file and commits its writes.
 */
package com.solvator.followme.data.shareprefernce;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvator.followme.model.trader.TraderSearchParameterModel;
import com.solvator.basiclib.utils.StringUtils;
import com.google.gson.Gson;

import java.util.List;

public class TraderPreference {

    public static int getTraderListStyle(Context context) {

        SharedPreferences preferences = context.getSharedPreferences("TRADER_LIST_STYLE_INFO", Context.MODE_PRIVATE);
        return preferences.getInt("TRADER_LIST_STYLE", 0);
    }

    public static void toggleTraderListStyle(Context context) {

        // Any stored value other than 0 becomes 0, so 0 turns into 1, 1 turns into 0 and 2 turns
        // into 0.
        int style = getTraderListStyle(context) == 0 ? 1 : 0;
        SharedPreferences preferences = context.getSharedPreferences("TRADER_LIST_STYLE_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("TRADER_LIST_STYLE", style);
        editor.commit();
    }


    public static List<TraderSearchParameterModel> getTraderSearchParameters(Context context) {

        SharedPreferences preferences = context.getSharedPreferences("TRADER_SEARCH_PARAMETER_INFO", Context.MODE_PRIVATE);
        String data = preferences.getString("TRADER_SEARCH_PARAMETER_INFO_", null);
        List<TraderSearchParameterModel> entities = null;

        // Returns null, not an empty list, when nothing is saved; malformed JSON makes Gson throw,
        // and the exception is not caught.
        if (!StringUtils.isBlank(data)) {

            Gson gson = new Gson();
            entities = gson.fromJson(data, new TraderSearchParameterTypeToken().getType());

        }

        return entities;
    }


    /**
     * The string must be a JSON array of TraderSearchParameterModel for getTraderSearchParameters
     * to read it back.
     */
    public static void saveTraderSearchParameter(Context context,String data ) {

        SharedPreferences preferences = context.getSharedPreferences("TRADER_SEARCH_PARAMETER_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("TRADER_SEARCH_PARAMETER_INFO_", data);
        editor.commit();
    }


}
