/*
 * Defines what every user-placed chart marker must offer. Each marker keeps a left and a right
 * point in chart value space, with an X-axis label for each. It draws itself on a canvas through a
 * Transformer that maps values to pixels. It answers hit tests for its body and for its two end
 * handles, and it carries an edit flag that implementations read when drawing or toggle on click.
 */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;

public interface IFreeMarker {

    /**
     * Kinds of marker, each with a fixed int code from 0 to 3 that getValue returns; for example,
     * Slash gives 3.
     */
    enum FreeMarkerType {
        Text(0),
        Vertical(1),
        Horizontal(2),
        Slash(3);

        private int value;

        private FreeMarkerType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    enum PointType {
        Left,
        Right
    }

    /**
     * 绘制FreeMarker的内容
     */
    void drawContent(Canvas canvas, Transformer transformer);

    int getId();

    int getColor();

    /**
     * @return 数据在图表中的位置，而不是在UI中的位置
     */
    MPPointF getLeftPoint();

    /**
     * @return 左侧X轴标签
     */
    String getLeftXLabel();

    /**
     * @return 数据在图表中的位置，而不是在UI中的位置
     */
    MPPointF getRightPoint();

    /**
     * @return 右侧X轴标签
     */
    String getRightXLabel();

    /**
     * @return 返回FreeMarker的类型
     */
    FreeMarkerType getType();

    /**
     * FreeMarker的可编辑状态。
     */
    boolean isEditEnable();

    /**
     * 判断点击点是不是在我们画的View里面（是不是在画布上的View范围内）
     */
    boolean isInBound(float x, float y, Transformer transformer);

    /**
     * 判断点击点是不是在我们画的View里面的左侧控件（是不是在画布上拖动左侧点的控件）
     */
    boolean isInLeftBound(float x, float y, Transformer transformer);

    /**
     * 判断点击点是不是在我们画的View里面的右侧控件（是不是在画布上拖动右侧点的控件）
     */
    boolean isInRightBound(float x, float y, Transformer transformer);

    /**
     * 点击回调
     */
    boolean onClick(float x, float y, Transformer transformer);

    /**
     * Recomputes a marker's size or content after its data changes; the text marker re-measures
     * and lays out its view here.
     */
    void refreshContent();

    /**
     * 设置FreeMarker可否编辑
     */
    void setEditEnable(boolean editable);

    void setId(int id);

    /**
     * 左侧坐标点
     */
    void setLeftPoint(MPPointF leftPoint);

    /**
     * 左侧X轴标签
     */
    void setLeftXLabel(String leftXLabel);

    /**
     * 右侧坐标点
     */
    void setRightPoint(MPPointF rightPoint);

    void setRightXLabel(String rightXLabel);
}
