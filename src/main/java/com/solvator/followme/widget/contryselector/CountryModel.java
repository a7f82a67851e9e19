/*
 * Plain holder for a country's name, dialing number and sort key, plus a copy of the number with
 * its separators removed.
 */
package com.solvator.followme.widget.contryselector;

import android.graphics.drawable.Drawable;

public class CountryModel {
    public String countryName;
    public String countryNumber;
    public String countrySortKey;
    public String simpleCountryNumber;
    public Drawable contactPhoto;

    public CountryModel(String name, String number, String sortKey) {
        this.countryName = name;
        this.countryNumber = number;
        this.countrySortKey = sortKey;
        if (number != null) {
            // Strips hyphens and whitespace, so "+1 268-464" becomes "+1268464"; a null number
            // leaves this field null.
            this.simpleCountryNumber = number.replaceAll("\\-|\\s", "");
        }
    }
}
