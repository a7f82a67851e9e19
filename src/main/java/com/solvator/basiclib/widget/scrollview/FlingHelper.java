/*
 * Converts between a fling velocity and the distance it glides, using the framework's spline
 * deceleration formula scaled by the scroll friction and by physicalCoeff, which depends on screen
 * density. getVelocityByDistance inverts getSplineFlingDistance, so feeding one's result to the
 * other gives back the start value, up to int truncation.
 */
package com.solvator.basiclib.widget.scrollview;

import android.content.Context;
import android.view.ViewConfiguration;

/**
 * 按系统 OverScroller 的样条减速模型，在 fling 速度和滑行距离之间换算
 */
public class FlingHelper {

    private static final float DECELERATION_RATE = (float) (Math.log(0.78d) / Math.log(0.9d));
    private static final float INFLEXION = 0.35f;
    private static final float FLING_FRICTION = ViewConfiguration.getScrollFriction();

    private final float physicalCoeff;

    public FlingHelper(Context context) {
        // Same constant as the framework: gravity in inches/s^2 times the screen's pixel density.
        physicalCoeff = context.getResources().getDisplayMetrics().density * 160.0f * 386.0878f * 0.84f;
    }

    private double getSplineDeceleration(int velocity) {
        return Math.log(INFLEXION * Math.abs(velocity) / (FLING_FRICTION * physicalCoeff));
    }

    private double getSplineDecelerationByDistance(double distance) {
        return (DECELERATION_RATE - 1.0d) * Math.log(distance / (FLING_FRICTION * physicalCoeff)) / DECELERATION_RATE;
    }

    /**
     * 以 velocity（像素/秒）fling 时滑行的距离（像素）
     */
    public double getSplineFlingDistance(int velocity) {
        // A velocity of 0 makes the log negative infinity. DECELERATION_RATE is above 1, so the
        // exponent stays negative infinity and the distance comes out as 0. The velocity's sign is
        // dropped.
        return Math.exp(getSplineDeceleration(velocity) * (DECELERATION_RATE / (DECELERATION_RATE - 1.0d)))
                * FLING_FRICTION * physicalCoeff;
    }

    /**
     * 滑行 distance 像素所需的 fling 速度（像素/秒，正数）
     */
    public int getVelocityByDistance(double distance) {
        // The cast truncates toward zero before abs, so the result is never negative. A distance
        // of 0 gives a velocity of 0.
        return Math.abs((int) (Math.exp(getSplineDecelerationByDistance(distance)) * FLING_FRICTION * physicalCoeff / INFLEXION));
    }
}
