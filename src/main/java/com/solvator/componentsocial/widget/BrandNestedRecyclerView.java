/*
 * A NestedScrollView that decides in onNestedPreScroll whether a nested scrolling child's drag is
 * taken by this container or passed to the parent class. It measures its own range with
 * computeVerticalScrollRange and tracks its latest vertical offset in currentScrollY via
 * onScrollChanged. When its Context is a BrandViewRoot, it asks that root whether the app bar is
 * at the top before taking upward drags. Every constructor ends in init.
 */
package com.solvator.componentsocial.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.solvator.componentsocial.ui.activity.broker.BrandViewRoot;

import java.lang.reflect.Field;

public class BrandNestedRecyclerView extends NestedScrollView {

    /**
     * Null when the Context is not a BrandViewRoot; upward drags in the custom branch are then
     * taken here without asking.
     */
    private BrandViewRoot viewRoot;
    /**
     * Last vertical offset reported to onScrollChanged; 0 means this view is at its top.
     */
    private int currentScrollY;
    int touchSlop;

    public BrandNestedRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public BrandNestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BrandNestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * True when target can still scroll in the positive direction, toward its bottom; a null
     * target counts as unable to.
     */
    private boolean canScrollDown(View target) {
        if (target == null) {
            return false;
        } else {
            return target.canScrollVertically(1);
        }
    }

    private void init(){
        // Scaled touch slop from ViewConfiguration, read once per instance.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if(getContext() instanceof BrandViewRoot){
            viewRoot = (BrandViewRoot) getContext();
        }
        hookScroller();
    }

    private void hookScroller(){
        try {
            // Looks up the private mScroller field on the runtime class's direct superclass
            // (NestedScrollView when this class itself is used) and makes it accessible; a failure
            // is only printed and init carries on.
            Class<?> superclass = getClass().getSuperclass();
            Field declaredField =
                    superclass.getDeclaredField("mScroller");
            declaredField.setAccessible(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int computeVerticalScrollRange() {
        final int count = getChildCount();
        // Example: height 1000 with no padding gives contentHeight 1000, also returned when there
        // is no child.
        final int contentHeight = getHeight() - getPaddingBottom() - getPaddingTop();
        if (count == 0) {
            return contentHeight;
        }

        View child = getChildAt(0);
        // Relies on the child's params being FrameLayout.LayoutParams; another type would throw
        // ClassCastException.
        final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)child.getLayoutParams();
        int scrollRange = child.getBottom() + lp.bottomMargin;
        final int scrollY = getScrollY();
        // Continuing the example, child bottom 1500 gives range 1500 and overScrollBottom 500;
        // scrollY -20 yields 1520, scrollY 600 yields 1600.
        final int overScrollBottom = Math.max(0, scrollRange - contentHeight);
        if (scrollY < 0) {
            scrollRange -= scrollY;
        } else if (scrollY > overScrollBottom) {
            scrollRange += scrollY - overScrollBottom;
        }
        return scrollRange;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if(target instanceof NestedScrollingChild2){
            // Custom handling only while this view has not reached its bottom, e.g. scrollY 200,
            // height 1000, range 1500: 1200 < 1500; at the bottom the parent class decides.
            if(getScrollY() + getHeight() < computeVerticalScrollRange()){
                if(dy > 0){
                    // Positive dy scrolls content up; with no root or the app bar at top, this
                    // view takes the whole dy itself.
                    if(viewRoot == null || viewRoot.isAppBarTop()){
                        consumed[0] = 0;
                        consumed[1] = dy;
                        //向上滚动
                        scrollBy(0, dy);
                    }else{
                        super.onNestedPreScroll(target, dx, dy, consumed, type);
                        // After the parent class runs, the full dy is still reported as consumed,
                        // so the child receives none of it.
                        consumed[1] = dy;
                    }
                }else{
                    boolean b = canScrollDown(target);
                    if(b){
                        // At offset 0 this view cannot move further up, so only flings
                        // (TYPE_NON_TOUCH) reach the parent class; touch drags stay unconsumed for
                        // the child.
                        if(currentScrollY == 0){
                            if(type == ViewCompat.TYPE_NON_TOUCH){
                                super.onNestedPreScroll(target, dx, dy, consumed, type);
                            }
                        }else{
                            consumed[0] = dx;
                            consumed[1] = dy;
                            scrollBy(0, dy);
                        }
                    }else{
                        // The child cannot scroll further down, so nothing is consumed and the
                        // child handles the dy.
                        consumed[1] = 0;
                    }
                }
            }else{
                super.onNestedPreScroll(target, dx, dy, consumed, type);
            }
        }else{
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Stored after the parent class updates, so later onNestedPreScroll calls see the new
        // offset.
        this.currentScrollY = t;
    }
}
