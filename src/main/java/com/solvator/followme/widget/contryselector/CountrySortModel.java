/*
 * Country entry that adds the sortLetters value CountryComparator orders by, and a spelling token
 * that starts out empty.
 */
package com.solvator.followme.widget.contryselector;

/**
 * 国家排序的实体类
 */
public class CountrySortModel extends CountryModel {
    public String sortLetters;
    public CountrySortToken sortToken = new CountrySortToken();
    public CountrySortModel(String name, String number, String sortKey) {
        super(name, number, sortKey);
    }
}
