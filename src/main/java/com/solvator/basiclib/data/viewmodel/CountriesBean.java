/*
 * Plain data holder for one country: its names, its dialing code and an integer tax value, each
 * read and written through a getter and a setter.
 */
package com.solvator.basiclib.data.viewmodel;

public class CountriesBean {


    /**
     * chineseName : 保加利亚
     * dialCode : 359
     * name : bulgaria
     * tax : 3
     */

    private String chineseName;
    /**
     * Held as text, as in the sample above ("359").
     */
    private String dialCode;
    private String name;
    private int tax;

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getDialCode() {
        return dialCode;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTax() {
        return tax;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }
}
