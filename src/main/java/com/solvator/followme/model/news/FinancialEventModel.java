/*
 * Mutable record for one scheduled event with an Id, a date, a time, an area, the event text and
 * an integer DataType. It exposes plain getters and setters and a toString that lists every field.
 */
package com.solvator.followme.model.news;

public class FinancialEventModel {

    private int Id;
    private String FinancialDate;
    private String FinancialTime;
    private String Area;
    private String FinancialEvent;
    private int DataType;

    public String getArea() {
        return Area;
    }

    public int getDataType() {
        return DataType;
    }

    public String getFinancialDate() {
        return FinancialDate;
    }

    public String getFinancialEvent() {
        return FinancialEvent;
    }

    public String getFinancialTime() {
        return FinancialTime;
    }

    public int getId() {
        return Id;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    /**
     * DataType here is an int, so an unset value reads as 0 rather than null.
     */
    public void setDataType(int DataType) {
        this.DataType = DataType;
    }

    public void setFinancialDate(String FinancialDate) {
        this.FinancialDate = FinancialDate;
    }

    public void setFinancialEvent(String FinancialEvent) {
        this.FinancialEvent = FinancialEvent;
    }

    public void setFinancialTime(String FinancialTime) {
        this.FinancialTime = FinancialTime;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    @Override
    public String toString() {
        // The two int fields, Id and DataType, are printed without quotes. The four String fields
        // are quoted, so a null one shows as 'null'.
        return "FinancialEventModel{" +
                "Id=" + Id +
                ", FinancialDate='" + FinancialDate + '\'' +
                ", FinancialTime='" + FinancialTime + '\'' +
                ", Area='" + Area + '\'' +
                ", FinancialEvent='" + FinancialEvent + '\'' +
                ", DataType=" + DataType +
                '}';
    }
}
