/*
 * Describes one vertex of the radar chart: the name and value text with their own colors and pixel
 * sizes, and the percent that sets how far that vertex of the filled polygon reaches toward the
 * outer polygon.
 */
package com.solvator.componentfollowtraders.widget.radarview;

public class RadarLabel {


    private int nameColor;

    private int valueColor;

    private float nameSize;

    private float valueSize;

    private String name;

    private String value;

    /**
     * Multiplies the radius directly, with no clamping: 1.0 reaches the outer polygon, 0.5 lands
     * halfway, and values above 1 pass beyond it.
     */
    private double percent;

    public int getNameColor() {
        return nameColor;
    }


    public float getNameSize() {
        return nameSize;
    }


    public String getName() {
        return name;
    }

    public double getPercent() {
        return percent;
    }

    public String getValue() {
        return value;
    }

    public int getValueColor() {
        return valueColor;
    }

    public float getValueSize() {
        return valueSize;
    }

    public void setNameColor(int nameColor) {
        this.nameColor = nameColor;
    }

    public void setNameSize(float nameSize) {
        this.nameSize = nameSize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueColor(int valueColor) {
        this.valueColor = valueColor;
    }

    public void setValueSize(float valueSize) {
        this.valueSize = valueSize;
    }

    public RadarLabel() {

    }

    /**
     * Parameter order differs from the field order: valueSize comes before nameSize, and nameColor
     * comes before valueColor.
     */
    public RadarLabel(String name, String value, double percent, float valueSize, float nameSize, int nameColor,
                      int valueColor) {
        this.name = name;
        this.value = value;
        this.nameSize = nameSize;
        this.valueSize = valueSize;
        this.nameColor = nameColor;
        this.valueColor = valueColor;
        this.percent = percent;
    }

}
