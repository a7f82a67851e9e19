// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

/** The horizontal axis. */
public class XAxis extends AxisBase {
    /** Size of the widest label, worked out before each draw. */
    public int mLabelWidth = 1;
    public int mLabelHeight = 1;
    public int mLabelRotatedWidth = 1;
    public int mLabelRotatedHeight = 1;
    protected float mLabelRotationAngle = 0f;
    private boolean mAvoidFirstLastClipping = false;
    private boolean mDrawFirstLabel = true;
    private boolean mDrawFirstLabelInside = false;
    private boolean mDrawLastLabel = true;
    private boolean mDrawLastLabelInside = false;
    private boolean mSkipLabels = false;
    private XAxisPosition mPosition = XAxisPosition.TOP;

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private boolean mWordWrapEnabled = false;

    public XAxis() {
        mYOffset = Utils.convertDpToPixel(4.f);
    }

    /** Labels holding line breaks are drawn on several lines (fork). */
    public void setWordWrapEnabled(boolean enabled) {
        mWordWrapEnabled = enabled;
    }

    public boolean isWordWrapEnabled() {
        return mWordWrapEnabled;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }

    public void setLabelRotationAngle(float rotation) {
        mLabelRotationAngle = rotation;
    }

    /** Moves the first and last label inwards so that neither is cut off at the chart edge. */
    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return mAvoidFirstLastClipping;
    }

    /** Whether the first (leftmost) label is drawn at all. */
    public void setDrawFirstLabel(boolean enabled) {
        mDrawFirstLabel = enabled;
    }

    public boolean isDrawFirstLabelEnabled() {
        return mDrawFirstLabel;
    }

    /** Draws the first label starting at its position instead of centred on it, inside the chart. */
    public void setDrawFirstLabelInside(boolean enabled) {
        mDrawFirstLabelInside = enabled;
    }

    public boolean isDrawFirstLabelInsideEnabled() {
        return mDrawFirstLabelInside;
    }

    /** Whether the last (rightmost) label is drawn at all. */
    public void setDrawLastLabel(boolean enabled) {
        mDrawLastLabel = enabled;
    }

    public boolean isDrawLastLabelEnabled() {
        return mDrawLastLabel;
    }

    /** Draws the last label ending at its position instead of centred on it, inside the chart. */
    public void setDrawLastLabelInside(boolean enabled) {
        mDrawLastLabelInside = enabled;
    }

    public boolean isDrawLastLabelInsideEnabled() {
        return mDrawLastLabelInside;
    }

    /** Keeps the grid and axis lines but draws no labels and leaves no room for them. */
    public void setSkipLabels(boolean skip) {
        mSkipLabels = skip;
    }

    public boolean isSkipLabelsEnabled() {
        return mSkipLabels;
    }
}
