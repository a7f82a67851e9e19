/*
 * Mutable holder for one radar chart's settings: gradient start and end colors, the base polygon's
 * fill color, title color and outline color, title, subtitle, a level, and the labels that become
 * polygon vertices. RadarView keeps a reference to this object and reads it on each draw, so
 * changes made through the setters show on its next redraw.
 */
package com.solvator.componentfollowtraders.widget.radarview;

import java.util.ArrayList;

public class RadarItemInfo {

    private int startColor;
    private int endColor;
    private int fillColor;
    private int titleColor;
    private int strokeColor;
    private int level;
    private String title;
    private String subtitle;

    /**
     * Package-visible. RadarView draws nothing while this is null and skips both polygons when it
     * holds fewer than five entries. setLabels keeps the caller's list itself, so later edits to
     * that list also reach the chart.
     */
    ArrayList<RadarLabel> labels;

    public int getFillColor() {
        return fillColor;
    }

    public int getLevel() {
        return level;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }


    public ArrayList<RadarLabel> getLabels() {
        return labels;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setLabels(ArrayList<RadarLabel> labels) {
        this.labels = labels;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }
}
