// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.utils;

/** Hit-test helpers used by the free markers (fork-only class). */
public final class PointUtils {
    /** Touch tolerance around a line, in pixels. */
    private static final float LINE_TOLERANCE = 20f;

    private PointUtils() {
    }

    /** Whether the touch point lies inside the circle around the centre. */
    public static boolean isInCircle(MPPointF touch, MPPointF center, float radius) {
        float dx = touch.x - center.x;
        float dy = touch.y - center.y;
        return dx * dx + dy * dy <= radius * radius;
    }

    /** Whether the touch point lies on the segment from start to end, within a small tolerance. */
    public static boolean isOnLine(MPPointF touch, MPPointF start, MPPointF end) {
        float vx = end.x - start.x;
        float vy = end.y - start.y;
        float len2 = vx * vx + vy * vy;
        if (len2 == 0f) return isInCircle(touch, start, LINE_TOLERANCE);
        float t = ((touch.x - start.x) * vx + (touch.y - start.y) * vy) / len2;
        if (t < 0f || t > 1f) return false;
        float px = start.x + t * vx - touch.x;
        float py = start.y + t * vy - touch.y;
        return px * px + py * py <= LINE_TOLERANCE * LINE_TOLERANCE;
    }

    /** Whether both points are at the same position. */
    public static boolean isSamePoint(MPPointF a, MPPointF b) {
        return a.x == b.x && a.y == b.y;
    }
}
