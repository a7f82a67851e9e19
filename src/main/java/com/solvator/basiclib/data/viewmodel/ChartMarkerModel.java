/*
 * Realm-persisted record of one shape drawn on a chart. It holds two end points in raw coordinates
 * with a label at each end, plus the shape's type, line color, optional text and whether it is
 * being edited. Each record also carries the symbol, time range, user id and broker id it belongs
 * to. The static no-login string is shared by the whole class and is not a stored field.
 */
package com.solvator.basiclib.data.viewmodel;

import io.realm.RealmObject;

/**
 * No constructor is declared, so Java supplies the public no-argument constructor that Realm uses
 * to build instances.
 */
public class ChartMarkerModel extends RealmObject {


    /**
     * 是否为编辑状态
     */
    private boolean isEditable;

    /**
     * 图形原始数据
     */
    private float leftX, leftY, rightX, rightY;

    /**
     * Starts as the text "0" until setGraphId replaces it.
     */
    private String graphId = "0";
    private int type;
    private String timeRange;
    private String leftLabel, rightLabel;
    private String symbol, userId, brokerId, text;
    private int lineColor;


    /**
     * Reads the shared static value, not anything from a stored record.
     */
    public static String getsNoLoginString() {
        return S_NO_LOGIN_STRING;
    }

    /**
     * Changes the value for every caller in the process. Being static, it is not written to Realm
     * and goes back to "no_login" whenever the class is loaded again.
     */
    public static void setsNoLoginString(String sNoLoginString) {
        S_NO_LOGIN_STRING = sNoLoginString;
    }

    /**
     * Declared after its accessors, yet static initialization still sets it before either accessor
     * can run.
     */
    private static String S_NO_LOGIN_STRING = "no_login";


    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public String getGraphId() {
        return graphId;
    }

    public void setGraphId(String graphId) {
        this.graphId = graphId;
    }


    public String getLeftLabel() {
        return leftLabel;
    }

    public void setLeftLabel(String leftLabel) {
        this.leftLabel = leftLabel;
    }

    public float getLeftX() {
        return leftX;
    }

    public void setLeftX(float leftX) {
        this.leftX = leftX;
    }

    public float getLeftY() {
        return leftY;
    }

    public void setLeftY(float leftY) {
        this.leftY = leftY;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public String getRightLabel() {
        return rightLabel;
    }

    public void setRightLabel(String rightLabel) {
        this.rightLabel = rightLabel;
    }

    public float getRightX() {
        return rightX;
    }

    public void setRightX(float rightX) {
        this.rightX = rightX;
    }

    public float getRightY() {
        return rightY;
    }

    public void setRightY(float rightY) {
        this.rightY = rightY;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isEditable() {
        return isEditable;
    }

    /**
     * The field keeps its is-prefixed name, while the accessors are isEditable and setEditable.
     */
    public void setEditable(boolean editable) {
        isEditable = editable;
    }
}
