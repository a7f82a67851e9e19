/*
 * Stores a selected flag per symbol in the "SymbolSelect" file, keyed by the symbol name:
 * MT4Symbol.getSymbol or Symbol.getOffersymb. The two symbol types therefore share a flag when
 * their names match. getSymbolSelections reads every entry back into a new map.
 */
package com.solvator.followme.data.shareprefernce;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvator.followme.model.mine.onlinetx.MT4Symbol;
import com.solvator.followme.model.mine.onlinetx.Symbol;
import com.solvator.basiclib.utils.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SymbolSelectSharePre {
    public static void saveMt4SymbolSelect(Context context, MT4Symbol symbol, Boolean isSelect) {
        putSymbolSelect(context,symbol.getSymbol(),isSelect);
    }

    public static void saveSymbolSelect(Context context, Symbol symbol, Boolean isSelect) {
             putSymbolSelect(context,symbol.getOffersymb(),isSelect);
    }

    private static void putSymbolSelect(Context context,String symbol,Boolean isSelect){
        LogUtils.i("Save saveSymbolSelect to sharePreference");

        SharedPreferences sp = context.getSharedPreferences("SymbolSelect", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // isSelect is unboxed here, so a null Boolean throws NullPointerException.
        editor.putBoolean(symbol,isSelect );
        editor.apply();
    }

    public static HashMap<String, Boolean> getSymbolSelections(Context context) {
        HashMap<String,Boolean> result = new HashMap<>();
        LogUtils.i("Save saveSymbolSelect to sharePreference");
        SharedPreferences sp = context.getSharedPreferences("SymbolSelect", Context.MODE_PRIVATE);
        Iterator<? extends Map.Entry<String, ?>> iterator = sp.getAll().entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String,?> entry =iterator.next();
            try {
                // Entries whose value is not a Boolean are skipped after the exception is printed,
                // so the map holds only boolean entries.
                result.put(entry.getKey(),(Boolean)entry.getValue());
            }catch (ClassCastException e){
                e.printStackTrace();
            }
            iterator.remove();
        }

        // Empty when nothing is stored, never null.
        return result;
    }
}
