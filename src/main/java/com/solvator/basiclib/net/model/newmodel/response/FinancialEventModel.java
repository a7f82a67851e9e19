/*
 * Holds a single financial event as an id, date and time strings, an area, the event text and an
 * int DataType, with a getter and setter per field.
 */
package com.solvator.basiclib.net.model.newmodel.response;

/**
 * 金融事件
 */

public class FinancialEventModel {

    /**
     * Reads 0 when unset; with no equals or hashCode, two events with the same Id are still
     * distinct objects in lists and sets.
     */
    private int Id;
    private String FinancialDate;//事件日期
    private String FinancialTime;
    private String Area;
    private String FinancialEvent;
    /**
     * An int here but a String in FinancialCalendarDataModel, so the two cannot be compared
     * without conversion.
     */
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

    public void setArea(String area) {
        Area = area;
    }

    public void setDataType(int dataType) {
        DataType = dataType;
    }

    public void setFinancialDate(String financialDate) {
        FinancialDate = financialDate;
    }

    public void setFinancialEvent(String financialEvent) {
        FinancialEvent = financialEvent;
    }

    public void setFinancialTime(String financialTime) {
        FinancialTime = financialTime;
    }

    public void setId(int id) {
        Id = id;
    }

    @Override
    public String toString() {
        // Prints all six fields, quoting the string ones.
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
