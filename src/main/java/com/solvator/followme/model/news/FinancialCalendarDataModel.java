/*
 * Mutable record for one calendar entry, holding an Id and thirteen text values such as date,
 * time, country, content and the Previous/Predict/CurrentValue/Revised figures. Values go in and
 * out through plain setters and getters, and toString renders every field for logging or
 * debugging.
 */
package com.solvator.followme.model.news;

public class FinancialCalendarDataModel {

    /**
     * Id is the only numeric field. Every other value, including Date, Time and the figure
     * columns, is kept as a String, so nothing is parsed or formatted here and any text, empty or
     * null, passes through unchanged.
     */
    private int Id;
    private String Date;
    private String Time;
    private String Weightiness;
    private String CountryCode;
    private String CountryName;
    private String Content;
    private String ColumnCode;
    private String Previous;
    private String Predict;
    private String CurrentValue;
    private String Revised;
    private String DataType;
    private String DataTypeName;

    /**
     * Getters return the stored reference as is, so a field that was never set comes back as null
     * (or 0 for Id).
     */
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

    /**
     * Each setter's parameter has exactly the same capitalised name as its field, so the this.
     * prefix is what makes the assignment reach the field. Without it the parameter would be
     * assigned to itself and the field would stay unchanged.
     */
    public void setColumnCode(String ColumnCode) {
        this.ColumnCode = ColumnCode;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setCountryCode(String CountryCode) {
        this.CountryCode = CountryCode;
    }

    public void setCountryName(String CountryName) {
        this.CountryName = CountryName;
    }

    public void setCurrentValue(String CurrentValue) {
        this.CurrentValue = CurrentValue;
    }

    public void setDataType(String DataType) {
        this.DataType = DataType;
    }

    public void setDataTypeName(String DataTypeName) {
        this.DataTypeName = DataTypeName;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setPredict(String Predict) {
        this.Predict = Predict;
    }

    public void setPrevious(String Previous) {
        this.Previous = Previous;
    }

    public void setRevised(String Revised) {
        this.Revised = Revised;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public void setWeightiness(String Weightiness) {
        this.Weightiness = Weightiness;
    }

    @Override
    public String toString() {
        // Id is printed bare, and each String is wrapped in single quotes. A null field therefore
        // prints as Date='null', which looks the same as the literal text "null".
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
