/*
 * Describes one symbol category with an id, a sort weight and names in three languages. Equality
 * and hashing use typeId only, ordering uses sort only, and getSymbolTitle picks the name that
 * matches the app's current language.
 */
package com.solvator.basiclib.data.viewmodel.symbol;

import androidx.annotation.Nullable;

import com.solvator.basiclib.utils.MultiLanguageUtil;

public class SymbolTypeModel implements Comparable<SymbolTypeModel>{

    private String typeId;
    private int sort;
    private String enUS;
    private String zhCN;
    private String zhHK;

    /**
     * Two models are equal when their typeId strings match, whatever their sort or names; the
     * argument may also be a subclass instance.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if(obj==this){
            return true;
        }
        if(obj==null){
            return false;
        }
        if(obj instanceof SymbolTypeModel){
            return ((SymbolTypeModel) obj).typeId.equals(this.typeId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only typeId, in step with equals, with null mapped to 0.
        return typeId == null ? 0 : typeId.hashCode();
    }

    public String getEnUS() {
        return enUS;
    }

    public int getSort() {
        return sort;
    }

    public String getSymbolTitle() {
        String currentLanguageType = MultiLanguageUtil.Companion.getInstance().getCurrentLanguageType();
        // "zh-CN" gives zhCN, "zh-TW" gives zhHK, and any other language code falls through to
        // enUS.
        switch (currentLanguageType) {
            case "zh-CN":
                return zhCN;
            case "zh-TW":
                return zhHK;
        }
        return enUS;
    }

    public String getTypeId() {
        return typeId;
    }

    public int getTypeIdInteger() {
        // Parses typeId as a decimal int, so "12" gives 12; non-numeric text throws
        // NumberFormatException.
        return Integer.parseInt(typeId);
    }

    public String getZhCN() {
        return zhCN;
    }

    public String getZhHK() {
        return zhHK;
    }

    public void setEnUS(String enUS) {
        this.enUS = enUS;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setZhCN(String zhCN) {
        this.zhCN = zhCN;
    }

    public void setZhHK(String zhHK) {
        this.zhHK = zhHK;
    }

    @Override
    public String toString() {
        return "SymbolTypeModel{" +
                "typeId='" + typeId + '\'' +
                ", sort=" + sort +
                ", enUS='" + enUS + '\'' +
                ", zhCN='" + zhCN + '\'' +
                ", zhHK='" + zhHK + '\'' +
                '}';
    }

    @Override
    public int compareTo(SymbolTypeModel o) {

        // Sorts by ascending sort, so 1 against 3 gives -1. Equal sorts or a null argument give 0
        // regardless of typeId.
        if(o!=null && o.getSort()!=this.sort){
            return this.sort > o.getSort()? 1:-1;
        }
        return 0;

    }


}
