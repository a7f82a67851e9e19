// Stand-in for the MagicIndicator tab indicator library (net.lucode.hackware.magicindicator), not served by the registry.
package net.lucode.hackware.magicindicator;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.viewpager.widget.ViewPager;

/**
 * Turns the pager's scroll callbacks into per-title events: how far each title is entered or
 * left, and which title is selected.
 */
public class NavigatorHelper {
    private final SparseBooleanArray mDeselectedItems = new SparseBooleanArray();
    private final SparseArray<Float> mLeavedPercents = new SparseArray<>();
    private int mTotalCount;
    private int mCurrentIndex;
    private float mLastPositionOffsetSum;
    private int mScrollState;
    private boolean mSkimOver;
    private OnNavigatorScrollListener mNavigatorScrollListener;

    /** Receives the per-title events. */
    public interface OnNavigatorScrollListener {
        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float sum = position + positionOffset;
        boolean leftToRight = sum >= mLastPositionOffsetSum;
        mLastPositionOffsetSum = sum;
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            // at rest: only the current title is entered and selected
            for (int i = 0; i < mTotalCount; i++) {
                if (i == mCurrentIndex) continue;
                if (!mDeselectedItems.get(i)) dispatchOnDeselected(i);
                if (mLeavedPercents.get(i, 0f) != 1f) dispatchOnLeave(i, 1f, leftToRight);
            }
            dispatchOnEnter(mCurrentIndex, 1f, leftToRight);
            dispatchOnSelected(mCurrentIndex);
            return;
        }
        // while scrolling: the page at position is left by the offset and the next one entered
        for (int i = 0; i < mTotalCount; i++) {
            if (i == position || i == position + 1) continue;
            if (mSkimOver || mLeavedPercents.get(i, 0f) != 1f) dispatchOnLeave(i, 1f, leftToRight);
        }
        // In this stub the title at position is always left, and the one at position + 1 entered,
        // by the offset whichever way the pager moves. In the library, when the offset sum falls
        // (right to left), the title at position + 1 is left, and the one at position entered, by
        // 1 minus the offset.
        dispatchOnLeave(position, positionOffset, leftToRight);
        dispatchOnEnter(position + 1, positionOffset, leftToRight);
    }

    private void dispatchOnEnter(int index, float enterPercent, boolean leftToRight) {
        if (index < 0 || index >= mTotalCount) return;
        if (mNavigatorScrollListener != null) mNavigatorScrollListener.onEnter(index, mTotalCount, enterPercent, leftToRight);
        mLeavedPercents.put(index, 1f - enterPercent);
    }

    private void dispatchOnLeave(int index, float leavePercent, boolean leftToRight) {
        if (index < 0 || index >= mTotalCount) return;
        if (mNavigatorScrollListener != null) mNavigatorScrollListener.onLeave(index, mTotalCount, leavePercent, leftToRight);
        mLeavedPercents.put(index, leavePercent);
    }

    private void dispatchOnSelected(int index) {
        if (index < 0 || index >= mTotalCount) return;
        if (mNavigatorScrollListener != null) mNavigatorScrollListener.onSelected(index, mTotalCount);
        mDeselectedItems.put(index, false);
    }

    private void dispatchOnDeselected(int index) {
        if (index < 0 || index >= mTotalCount) return;
        if (mNavigatorScrollListener != null) mNavigatorScrollListener.onDeselected(index, mTotalCount);
        mDeselectedItems.put(index, true);
    }

    public void onPageSelected(int position) {
        mCurrentIndex = position;
        dispatchOnSelected(mCurrentIndex);
        for (int i = 0; i < mTotalCount; i++) {
            if (i == mCurrentIndex) continue;
            if (!mDeselectedItems.get(i)) dispatchOnDeselected(i);
        }
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    public void setNavigatorScrollListener(OnNavigatorScrollListener listener) {
        mNavigatorScrollListener = listener;
    }

    /** With skim over, titles passed on the way to a far page are entered and left too. */
    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
        mDeselectedItems.clear();
        mLeavedPercents.clear();
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public int getScrollState() {
        return mScrollState;
    }
}
