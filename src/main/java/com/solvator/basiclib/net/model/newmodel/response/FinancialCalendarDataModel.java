/*
 * Represents one row of economic calendar data. Every field, including the previous, predicted,
 * current and revised values, is a string except the int Id. equals and hashCode both rest on
 * ColumnCode and Id alone, so hash-based collections treat rows with the same key as one object
 * even when their values differ.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.text.TextUtils;

public class FinancialCalendarDataModel {

    /**
     * Id reads 0 when unset, so two rows with a null ColumnCode and no Id compare equal.
     */
    private int Id;
    private String Date;
    private String Time;
    private String Weightiness;
    private String CountryCode;
    private String CountryName;
    private String Content;
    private String ColumnCode;
    /**
     * These number-like values are strings, so empty or non-numeric text passes through unparsed.
     */
    private String Previous;
    private String Predict;
    private String CurrentValue;
    private String Revised;
    private String DataType;
    private String DataTypeName;

    public String getColumnCode() {
        return ColumnCode;
    }

    public String getContent() {
        return Content;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public String getCountryName() {
        return CountryName;
    }

    public String getCurrentValue() {
        return CurrentValue;
    }

    public String getDataType() {
        return DataType;
    }

    public String getDataTypeName() {
        return DataTypeName;
    }

    public String getDate() {
        return Date;
    }

    public int getId() {
        return Id;
    }

    public String getPredict() {
        return Predict;
    }

    public String getPrevious() {
        return Previous;
    }

    public String getRevised() {
        return Revised;
    }

    public String getTime() {
        return Time;
    }

    public String getWeightiness() {
        return Weightiness;
    }

    public void setColumnCode(String columnCode) {
        ColumnCode = columnCode;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
    }

    public void setCurrentValue(String currentValue) {
        CurrentValue = currentValue;
    }

    public void setDataType(String dataType) {
        DataType = dataType;
    }

    public void setDataTypeName(String dataTypeName) {
        DataTypeName = dataTypeName;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setPredict(String predict) {
        Predict = predict;
    }

    public void setPrevious(String previous) {
        Previous = previous;
    }

    public void setRevised(String revised) {
        Revised = revised;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setWeightiness(String weightiness) {
        Weightiness = weightiness;
    }


    /**
     * Only ColumnCode and Id are compared, each on its own. For example, ColumnCode "CPI"
     * with Id 7 matches only "CPI" with Id 7, and a null ColumnCode matches only null. All other fields,
     * including the values, are ignored. Two rows that differ only in CurrentValue count as equal,
     * so list lookups and removals match on the key alone.
     */
    @Override
    public boolean equals(Object obj) {
        FinancialCalendarDataModel other = (FinancialCalendarDataModel) obj;
        // TextUtils.equals treats two nulls as equal, which lets a null ColumnCode match another
        // null where calling String.equals on it could not.
        return TextUtils.equals(other.getColumnCode(), getColumnCode()) && other.getId() == getId();
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields that equals compares, so equal rows always hash alike, and a
        // null ColumnCode counts as 0. For "CPI" with Id 7: "CPI".hashCode() is 66940, times 31 is
        // 2075140, plus 7 gives 2075147. Changing ColumnCode or Id while the object is a key in a
        // hash-based collection moves its hash, and the entry can then no longer be found.
        return 31 * (ColumnCode == null ? 0 : ColumnCode.hashCode()) + Id;
    }

    @Override
    public String toString() {
        // Prints every field, including the values that equals ignores.
        return "FinancialCalendarDataModel{" +
                "Id=" + Id +
                ", Date='" + Date + '\'' +
                ", Time='" + Time + '\'' +
                ", Weightiness='" + Weightiness + '\'' +
                ", CountryCode='" + CountryCode + '\'' +
                ", CountryName='" + CountryName + '\'' +
                ", Content='" + Content + '\'' +
                ", ColumnCode='" + ColumnCode + '\'' +
                ", Previous='" + Previous + '\'' +
                ", Predict='" + Predict + '\'' +
                ", CurrentValue='" + CurrentValue + '\'' +
                ", Revised='" + Revised + '\'' +
                ", DataType='" + DataType + '\'' +
                ", DataTypeName='" + DataTypeName + '\'' +
                '}';
    }
}
