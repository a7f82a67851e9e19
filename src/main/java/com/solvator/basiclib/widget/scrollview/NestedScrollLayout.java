/*
 * A NestedScrollView for a header-over-content layout. Its single child must be a ViewGroup
 * holding a header first and content second. The content is sized to this view's height minus
 * topOffset. On upward nested scrolls, this view scrolls itself until the header is hidden and
 * only then lets the inner scroller move. When its own upward fling reaches the bottom, the fling
 * distance left over is turned back into a velocity and handed to the first scrollable
 * RecyclerView or NestedScrollView found inside the content, looking through the current page of
 * any pager. A touch down stops whatever inner view last took part in nested scrolling.
 */
package com.solvator.basiclib.widget.scrollview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.solvator.basiclib.R;

import java.lang.reflect.Field;

public class NestedScrollLayout extends NestedScrollView {

    private static final String TAG = "NestedScrollLayout";

    /**
     * The visible height kept above the content once the header has scrolled away. It is read as a
     * layout dimension from the top_offset attribute.
     */
    private int topOffset = 0; // 头部偏移高度

    private View topView; // 顶部视图
    private View contentView; // 滑动视图
    private View nestedChild;

    /**
     * The pixels this view has scrolled since the current upward fling started. The scroll
     * listener adds to it, and dispatchChildFling reads it and resets it.
     */
    int totalDy = 0;
    boolean isStartFling = false;
    /**
     * The positive velocity of the last upward fling, waiting to be handed to the content. A value
     * of 0 means there is nothing to hand off.
     */
    private int velocityY = 0;
    private FlingHelper mFlingHelper;
    private OnHeaderScrollChangeListener mOnHeaderScrollChangeListener;
    private OverScroller mScroller;

    public NestedScrollLayout(Context context) {
        this(context, null);
    }

    public NestedScrollLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public NestedScrollLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化属性
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NestedScrollLayout);
            topOffset = a.getLayoutDimension(R.styleable.NestedScrollLayout_top_offset, 0);
            a.recycle();
        }

        hookScroller();
        mFlingHelper = new FlingHelper(getContext());
        // The first scroll callback after a fling clears totalDy, so the distance is counted from
        // the start of the fling.
        this.setOnScrollChangeListener((OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (isStartFling) {
                totalDy = 0;
                isStartFling = false;
            }
            if (scrollY == 0) {
                Log.e(TAG, "TOP SCROLL");
            }
            // The largest scrollY this view can reach. Reaching it means the header is fully
            // scrolled out, and the pending fling passes to the inner view.
            int i = getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
            if (scrollY == i) {
                Log.e(TAG, "BOTTOM SCROLL==");
                dispatchChildFling();

            }
            //计算内部滚动距离
            totalDy += scrollY - oldScrollY;

            if (mOnHeaderScrollChangeListener != null) {
                // The ratio of scroll to maximum scroll. For example, scrollY 150 with a maximum
                // of 600 gives 0.25.
                mOnHeaderScrollChangeListener.onHeaderScrollChange(v, scrollY, Math.abs(scrollY * 1.0f / i));
            }
        });

    }

    private void dispatchChildFling() {
        if (velocityY != 0) {
            // Only the part of the fling this view did not use is passed on. For example, if
            // FlingHelper reports 1500 px for the velocity and totalDy is 600, a velocity for 900
            // px goes to the child.
            double splineFlingDistance = mFlingHelper.getSplineFlingDistance(velocityY);
            if (splineFlingDistance > totalDy) {
                int velocityByDistance = mFlingHelper.getVelocityByDistance(splineFlingDistance - totalDy);
                //开始投递
                childFling(velocityByDistance);
            }
        }
        // The counters are cleared whether or not a child fling happened, so a later bottom hit
        // does not re-dispatch a stale fling.
        totalDy = 0;
        velocityY = 0;
    }

    private void childFling(int velocityByDistance) {
        // The target is looked up again on each call, so it follows pager page changes. A null
        // target or any other view type gets no fling.
        View contentChild = getChildNestedView(contentView);
        if (contentChild instanceof NestedScrollView) {
            ((NestedScrollView) contentChild).fling(velocityByDistance);
        } else if (contentChild instanceof RecyclerView) {
            ((RecyclerView) contentChild).fling(0, velocityByDistance);
        }
    }


    private void stopScrollView(NestedScrollView nestedScrollView) {
        try {
            // Reflection reads NestedScrollView's private mScroller so that a running fling can be
            // finished immediately. Failures are only printed.
            Field mScroller = NestedScrollView.class.getDeclaredField("mScroller");//声明字段
            mScroller.setAccessible(true);
            OverScroller scroller = (OverScroller) mScroller.get(nestedScrollView);
            if (scroller != null) {
                if (!scroller.isFinished()) {
                    //终止动画
                    scroller.forceFinished(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        int action = ev.getActionMasked(); // 获取触摸事件类型
        // On a new touch down, the last nested target's touch and non-touch scrolls are stopped,
        // along with any fling it is running. This lets the finger stop an inner fling before
        // normal dispatch goes on.
        if (nestedChild != null && action == MotionEvent.ACTION_DOWN) {
            ViewCompat.stopNestedScroll(nestedChild); //停止嵌套滚动
            ViewCompat.stopNestedScroll(nestedChild, ViewCompat.TYPE_NON_TOUCH); //停止非触摸嵌套滚动
            if (
                    nestedChild instanceof RecyclerView) {
                ((RecyclerView) nestedChild).stopScroll();
            } else if (nestedChild instanceof NestedScrollView) {
                stopScrollView((NestedScrollView) nestedChild);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * hook获取mScroller
     */
    private void hookScroller() {
        try {
            // For a direct instance of this class, the superclass is NestedScrollView, so this
            // reads its internal scroller. Failures leave mScroller null.
            Field scroller = getClass().getSuperclass().getDeclaredField("mScroller");
            scroller.setAccessible(true);
            mScroller = (OverScroller) scroller.get(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fling(int velocityY) {
        // Positive velocity moves the content upward (scrollY rises). Only that direction is
        // stored for handing off to the child.
        super.fling(velocityY);
        //在Y轴上 下滑为负值，上滑为正值
        if (velocityY <= 0) {
            //下滑不做计算。
            this.velocityY = 0;
        } else {
            isStartFling = true;
            this.velocityY = velocityY;
        }
    }

    /**
     * 处理内容View
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child is cast to ViewGroup and must hold at least two views. Index 0 becomes
        // the header and index 1 becomes the content.
        ViewGroup parent = (ViewGroup) getChildAt(0);
        if (parent.getChildCount() <= 1)
            throw new IllegalArgumentException("at Last two child");
        topView = getContentChild(0);
        contentView = getContentChild(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentView ==
                null) return;
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // For example, a measured height of 1800 with a topOffset of 200 makes the content 1600
        // tall. It then fills the viewport below the offset once the header is hidden. The new
        // height is applied through setLayoutParams, which requests another layout.
        params.height = getMeasuredHeight() - topOffset;
        contentView.setLayoutParams(params);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // This view's outer parents get the first chance to consume the scroll.
        startNestedScroll(getNestedScrollAxes(), type);
        // 先交给外层父布局预先消耗
        dispatchNestedPreScroll(dx, dy, consumed, null, type);
        /**
         * 上滑时，如果顶部视图还没有完全滚出，由本布局消耗剩余的滑动距离
         */
        int hiddenTop = dy - consumed[1];//父布局消耗后剩余的滑动距离
        // Example: dy 50 with 10 consumed by the parent leaves 40. While scrollY is still below
        // the header height minus topOffset, this view scrolls by 40 and reports all of dy as
        // consumed, so the inner view does not move.
        if (topView != null && (hiddenTop > 0 && this.getScrollY() < (topView.getMeasuredHeight() - topOffset))) {
            this.scrollBy(0, hiddenTop);
            // 让外层布局消耗剩余部分
            consumed[1] = dy;
        }
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        super.onNestedScrollAccepted(child, target, axes, type);
        // The target is remembered so that dispatchTouchEvent can stop it on the next touch down.
        nestedChild = target;

    }


    private View getContentChild(int index) {
        ViewGroup parent = (ViewGroup) getChildAt(0);
        // Returns null when the wrapper has no child at that index.
        if (parent.getChildCount() > index)
            return parent.getChildAt(index);
        return null;
    }

    private View getContentChild() {
        return contentView;
    }


    /**
     * A depth-first search that returns the first RecyclerView or NestedScrollView with nested
     * scrolling enabled that can scroll in either vertical direction. For a pager, only the
     * current page is searched. Any exception is printed and the result is null.
     */
    private View getChildNestedView(View parent) {
        try {
            if (!(parent instanceof ViewGroup)) {
                return null;
            }
            ViewGroup group = (ViewGroup) parent;

            // When the group itself is a pager, its current page is searched first. If that finds
            // nothing, the loop below still walks all of its children.
            if (group instanceof ViewPager || group instanceof ViewPager2) {
                //拿到当前页面的View
                View childAt1 = null;
                if (group instanceof ViewPager) {
                    childAt1 = getCurrentPage(group);
                } else {
                    childAt1 = getCurrentPage(group);
                }
                View childNestedView = getChildNestedView(childAt1);
                if (childNestedView != null) {
                    return childNestedView;
                }

            }
            for (int i = 0; i < group.getChildCount(); i++) {
                View childAt = group.getChildAt(i);

                // A scroller that cannot move in either direction is skipped, so the search goes
                // on to later siblings.
                if (childAt instanceof RecyclerView && childAt.isNestedScrollingEnabled() && (childAt.canScrollVertically(-1) || childAt.canScrollVertically(1))) {
                    return childAt;
                } else if (childAt instanceof NestedScrollView && childAt.isNestedScrollingEnabled() && (childAt.canScrollVertically(-1) || childAt.canScrollVertically(1))) {
                    return childAt;
                } else if ((childAt instanceof ViewPager || childAt instanceof ViewPager2)) {
                    //拿到当前页面的View
                    View childAt1 = null;
                    if (childAt instanceof ViewPager) {
                        childAt1 = getCurrentPage((ViewGroup) childAt);
                    } else {
                        childAt1 = getCurrentPage((ViewGroup) childAt);
                    }

                    View childNestedView = getChildNestedView(childAt1);
                    if (childNestedView != null) {
                        return childNestedView;
                    }

                } else if (childAt instanceof ViewGroup) {
                    View childNestedView = getChildNestedView(childAt);
                    if (childNestedView != null) {
                        return childNestedView;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns the page view a pager is currently showing, or null when none is found.
     */
    private View getCurrentPage(ViewGroup pager) {
        // For ViewPager2, the page is the view holder's itemView at the current item in its inner
        // RecyclerView. This is null if that position has no bound holder.
        if (pager instanceof ViewPager2) {
            View inner = pager.getChildAt(0);
            if (inner instanceof RecyclerView) {
                RecyclerView.ViewHolder holder = ((RecyclerView) inner)
                        .findViewHolderForAdapterPosition(((ViewPager2) pager).getCurrentItem());
                return holder == null ? null : holder.itemView;
            }
            return null;
        }
        // For ViewPager, the current page is the non-decor child whose horizontal span holds the
        // pager's center in scroll coordinates. For example, scrollX 1080 and width 1080 give
        // 1620, which matches a page spanning 1080 to 2160.
        int centerX = pager.getScrollX() + pager.getWidth() / 2;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp instanceof ViewPager.LayoutParams && ((ViewPager.LayoutParams) lp).isDecor) {
                continue;
            }
            if (child.getLeft() <= centerX && centerX < child.getRight()) {
                return child;
            }
        }
        return null;
    }

    public void setTopOffset(int topOffset) {
        // The value is used from the next measure and nested pre-scroll. No relayout is requested
        // here.
        this.topOffset = topOffset;
    }

    public void setOnHeaderScrollChangeListener(OnHeaderScrollChangeListener onHeaderScrollChangeListener) {
        mOnHeaderScrollChangeListener = onHeaderScrollChangeListener;
    }

    public interface OnHeaderScrollChangeListener {
        /**
         * 滑动回调
         *
         * @param view    ScrollView
         * @param scrollY 滑动Y轴距离
         * @param scaleF  滑动比例
         */
        void onHeaderScrollChange(NestedScrollView view, int scrollY, float scaleF);
    }
}
