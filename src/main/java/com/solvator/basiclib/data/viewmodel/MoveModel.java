/*
 * Describes one change to a drawn line for the chart code: the action to take (add, delete, move
 * or clear), the graph id, and the label and point at each end. It also holds the free markers
 * involved and whether the shape can still be edited. The object carries data only and does no
 * drawing itself.
 */
package com.solvator.basiclib.data.viewmodel;

import com.github.mikephil.charting.components.IFreeMarker;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来绘制移动线的视图模式(插入到算法中)
 */
public class MoveModel {

    /**
     * 图形ID 唯一
     */
    private int graphId;
    /**
     * 移动类型
     */
    private MoveType type;

    /**
     * 图形左标注以及图形左点
     */
    private String leftLabel;
    /**
     * A charting-library point; null until setLeftPoint is called.
     */
    private MPPointF leftPoint;
    /**
     * 图形右标注以及图形右点
     */
    private String rightLabel;
    private MPPointF rightPoint;

    /**
     * Starts as an empty list, so callers can add to it without a null check unless a setter later
     * passes null.
     */
    private List<IFreeMarker> freeMarkers = new ArrayList<>();


    /**
     * Editable unless setEditEnable(false) is called.
     */
    private  boolean editEnable=true;


    /**
     * Returns the live list, not a copy, so changes made through it show up in this model.
     */
    public List<IFreeMarker> getFreeMarker() {
        return freeMarkers;
    }

    /**
     * Writes the same field as setFreeMarkers; both names replace the whole list.
     */
    public void setFreeMarker(List<IFreeMarker> freeMarkers) {
        this.freeMarkers = freeMarkers;
    }

    public int getGraphId() {
        return graphId;
    }

    public void setGraphId(int graphId) {
        this.graphId = graphId;
    }

    public String getLeftLabel() {
        return leftLabel;
    }

    public void setLeftLabel(String leftLabel) {
        this.leftLabel = leftLabel;
    }

    public MPPointF getLeftPoint() {
        return leftPoint;
    }

    public void setLeftPoint(MPPointF leftPoint) {
        this.leftPoint = leftPoint;
    }

    public String getRightLabel() {
        return rightLabel;
    }

    public void setRightLabel(String rightLabel) {
        this.rightLabel = rightLabel;
    }

    public MPPointF getRightPoint() {
        return rightPoint;
    }

    public void setRightPoint(MPPointF rightPoint) {
        this.rightPoint = rightPoint;
    }

    public MoveType getType() {
        return type;
    }

    public void setType(MoveType type) {
        this.type = type;
    }

    /**
     * Reads the same field as getFreeMarker.
     */
    public List<IFreeMarker> getFreeMarkers() {
        return freeMarkers;
    }

    public void setFreeMarkers(List<IFreeMarker> freeMarkers) {
        this.freeMarkers = freeMarkers;
    }

    public boolean isEditEnable() {
        return editEnable;
    }

    public void setEditEnable(boolean editEnable) {
        this.editEnable = editEnable;
    }

    public enum MoveType {

        /**
         * 添加
         */
        ADD,
        /**
         * 删除
         */
        DELETE,
        /**
         * 移动
         */
        MOVE,
        /**
         * 清除
         */
        CLEAR

    }

}
