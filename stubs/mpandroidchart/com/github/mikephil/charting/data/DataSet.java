// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** A data set holding its entries sorted by x. */
public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {
    protected List<T> mValues;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;

    /** How to pick an entry when no entry has exactly the given x. */
    public enum Rounding {
        UP, DOWN, CLOSEST
    }

    public DataSet(List<T> values, String label) {
        super(label);
        mValues = values == null ? new ArrayList<>() : values;
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        if (mValues == null || mValues.isEmpty()) return;
        for (T e : mValues) calcMinMax(e);
    }

    @Override
    public void calcMinMaxY(float fromX, float toX) {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        if (mValues == null || mValues.isEmpty()) return;
        int indexFrom = getEntryIndex(fromX, Float.NaN, Rounding.DOWN);
        int indexTo = getEntryIndex(toX, Float.NaN, Rounding.UP);
        if (indexFrom < 0 || indexTo < indexFrom) return;
        for (int i = indexFrom; i <= indexTo && i < mValues.size(); i++) calcMinMaxY(mValues.get(i));
    }

    protected void calcMinMax(T e) {
        if (e == null) return;
        calcMinMaxX(e);
        calcMinMaxY(e);
    }

    protected void calcMinMaxX(T e) {
        if (e.getX() < mXMin) mXMin = e.getX();
        if (e.getX() > mXMax) mXMax = e.getX();
    }

    protected void calcMinMaxY(T e) {
        if (e.getY() < mYMin) mYMin = e.getY();
        if (e.getY() > mYMax) mYMax = e.getY();
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    public List<T> getValues() {
        return mValues;
    }

    public void setValues(List<T> values) {
        mValues = values == null ? new ArrayList<>() : values;
        notifyDataSetChanged();
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public boolean addEntry(T e) {
        if (e == null) return false;
        if (mValues == null) mValues = new ArrayList<>();
        calcMinMax(e);
        return mValues.add(e);
    }

    /** Adds the entry at its x position so the list stays sorted. */
    public void addEntryOrdered(T e) {
        if (e == null) return;
        calcMinMax(e);
        if (!mValues.isEmpty() && mValues.get(mValues.size() - 1).getX() > e.getX()) {
            int closest = getEntryIndex(e.getX(), e.getY(), Rounding.UP);
            mValues.add(closest < 0 ? mValues.size() : closest, e);
        } else {
            mValues.add(e);
        }
    }

    @Override
    public boolean removeEntry(T e) {
        if (e == null || mValues == null) return false;
        boolean removed = mValues.remove(e);
        if (removed) calcMinMax();
        return removed;
    }

    @Override
    public void clear() {
        mValues.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean contains(T entry) {
        return mValues.contains(entry);
    }

    @Override
    public int getEntryIndex(T e) {
        return mValues.indexOf(e);
    }

    @Override
    public T getEntryForIndex(int index) {
        // An index outside the list gives null in this stub, unlike MPAndroidChart, whose
        // DataSet.getEntryForIndex reads the list directly and so throws
        // IndexOutOfBoundsException.
        if (index < 0 || index >= mValues.size()) return null;
        return mValues.get(index);
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY, Rounding rounding) {
        int index = getEntryIndex(xValue, closestToY, rounding);
        if (index > -1) return mValues.get(index);
        return null;
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        return getEntryForXValue(xValue, closestToY, Rounding.CLOSEST);
    }

    /** Index of the entry at (or, by rounding, next to) the x value; -1 when there are none. */
    @Override
    public int getEntryIndex(float xValue, float closestToY, Rounding rounding) {
        int n = mValues == null ? 0 : mValues.size();
        if (n == 0) return -1;
        // first index whose x is not below xValue (entries are sorted by x)
        int lo = 0;
        int hi = n;
        while (lo < hi) {
            int mid = (lo + hi) >>> 1;
            if (mValues.get(mid).getX() < xValue) lo = mid + 1;
            else hi = mid;
        }
        int above = Math.min(lo, n - 1);
        int below = Math.max(lo - 1, 0);
        int index;
        if (rounding == Rounding.UP) {
            index = mValues.get(above).getX() >= xValue ? above : n - 1;
        } else if (rounding == Rounding.DOWN) {
            index = (lo < n && mValues.get(lo).getX() == xValue) ? lo : below;
        } else {
            float dAbove = Math.abs(mValues.get(above).getX() - xValue);
            float dBelow = Math.abs(mValues.get(below).getX() - xValue);
            index = dBelow < dAbove ? below : above;
        }
        if (!Float.isNaN(closestToY)) {
            float x = mValues.get(index).getX();
            int first = index;
            while (first > 0 && mValues.get(first - 1).getX() == x) first--;
            int best = first;
            for (int i = first; i < n && mValues.get(i).getX() == x; i++) {
                if (Math.abs(mValues.get(i).getY() - closestToY) < Math.abs(mValues.get(best).getY() - closestToY)) best = i;
            }
            index = best;
        }
        return index;
    }

    @Override
    public List<T> getEntriesForXValue(float xValue) {
        List<T> entries = new ArrayList<>();
        for (T e : mValues) {
            if (e.getX() == xValue) entries.add(e);
        }
        return entries;
    }
}
