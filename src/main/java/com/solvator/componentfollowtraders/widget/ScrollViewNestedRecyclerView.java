/*
 * Lets a NestedScrollView share vertical scrolling with a nested child such as a RecyclerView.
 * onStartNestedScroll records the scrolling target, and onNestedPreScroll then decides for each
 * step whether this view or that target consumes dy, using lastScrollY from onScrollChanged and
 * the range from computeVerticalScrollRange. After a fling toward the end of the content, the
 * velocity still left in the parent's OverScroller, read by reflection during init, is passed on
 * to a RecyclerView target. A new ACTION_DOWN stops both flings, and reaching this view's bottom
 * stops the fling-type nested scroll.
 */
package com.solvator.componentfollowtraders.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentfollowtraders.ui.traderDetail.activity.UserShowViewRoot;

import java.lang.reflect.Field;

public class ScrollViewNestedRecyclerView extends NestedScrollView {



    /**
     * Vertical offset last reported to onScrollChanged; a value of 0 tells onNestedPreScroll that
     * this view is at its top.
     */
    private int lastScrollY;

    /**
     * NestedScrollView's own OverScroller, obtained in hookScroller; it stays null if reflection
     * fails, which turns off the fling handoff and the forced stop on touch down.
     */
    private OverScroller scroller;

    private UserShowViewRoot rootView;

    /**
     * 触发嵌套滚动的子view
     */
    private View nestedScrollChild = null;

    public ScrollViewNestedRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public ScrollViewNestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollViewNestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Returns false for null; otherwise asks whether the view can move its content further toward
     * the end.
     */
    private boolean canChildScrollDown(View child) {
        if (child == null) {
            return false;
        }
        return child.canScrollVertically(1);
    }

    private boolean canChildScrollUp(View child) {
        if (child == null) {
            return false;
        } else if (Build.VERSION.SDK_INT < 14) {
            // Before API 14 a list counts as scrollable up when its first visible position is past
            // 0 or its first child's top sits above the top padding; an empty list returns false.
            if (child instanceof AbsListView) {
                AbsListView absListView = (AbsListView)child;
                return absListView.getChildCount() > 0 && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0).getTop() < absListView.getPaddingTop());
            } else {
                return child.canScrollVertically(-1) || child.getScrollY() > 0;
            }
        } else {
            return child.canScrollVertically(-1);
        }
    }

    private void init() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // rootView is set only when the hosting context is a UserShowViewRoot; otherwise it stays
        // null and every app-bar check below is skipped.
        if (getContext() instanceof UserShowViewRoot) {
            rootView = ((UserShowViewRoot) getContext());
        }
        // Runs from each constructor, after super has built the view and therefore its scroller,
        // so the reflected field can be read.
        hookScroller();
    }

    int touchSlop; //系统常量
    float touchDownY; //y轴按下的距离
    /**
     * 以子View的底部（含下边距）作为滚动范围，并在越界滚动时补上越界部分
     */
    @Override
    public int computeVerticalScrollRange() {
        final int count = getChildCount();//默认只能有一个子View，所以count = 1
        final int contentHeight = getHeight() - getPaddingBottom() - getPaddingTop();//可用高度
        if (count == 0) {
            return contentHeight;
        }

        View child = getChildAt(0);//获取唯一的一个子View
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();//子View的参数
        int childBottomWithMargin = child.getBottom() + lp.bottomMargin;//子View的底部（需加上下边距）
        int scrollRange = childBottomWithMargin;//这个值即为测量的结果
        int scrollY = getScrollY();//当前滚动的高度
        int maxScrollY = Math.max(0, childBottomWithMargin - contentHeight);//最大可滚动的高度

        // Example: height 1000 with no padding and a child bottom of 1500 gives maxScrollY 500;
        // scrollY 520 returns 1520 and scrollY -30 returns 1530.
        if (scrollY < 0) {//越过顶部
            scrollRange -= scrollY;//加上越界的高度
        } else if (scrollY > maxScrollY) {//越过底部
            scrollRange += scrollY - maxScrollY;//加上越界的高度
        }
        return scrollRange;//返回测量结果
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //parent touch (这里是parent，ACTION_DOWN时，即更多地复位各种状态，更多像是开启新一轮事件)
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new gesture starts from rest: the fling of this view and of the last RecyclerView
            // target are stopped, and any nested scroll is ended.
            touchDownY = ev.getY();
            if (scroller != null) {
                scroller.forceFinished(true);
            }
            if (nestedScrollChild != null && nestedScrollChild instanceof RecyclerView) {
                ViewCompat.stopNestedScroll(nestedScrollChild, ViewCompat.TYPE_NON_TOUCH);
                ((RecyclerView) nestedScrollChild).stopScroll();
            }
            stopNestedScroll();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            touchDownY = 0;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        //应该传给子View具体的滚动
        super.fling(velocityY);
        // Hands off only for positive velocity (toward the end of the content), and only once a
        // target and the scroller are known; posting lets super.fling start the scroller first.
        if (velocityY > 0 && nestedScrollChild != null && scroller != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    // No handoff while the root reports that its app bar is not at the top.
                    if (rootView != null && !rootView.isAppBarTop()) {
                        return;
                    }
                    // The scroller's remaining velocity becomes the RecyclerView's own vertical
                    // fling.
                    if (nestedScrollChild instanceof RecyclerView) {
                        ((RecyclerView) nestedScrollChild).fling(0, (int) scroller.getCurrVelocity());
                    }
                }
            });
        }
    }

    /**
     * 子View高度（含上下边距）超出可用高度的部分
     */
    int getScrollRange() {
        int scrollRange = 0;
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
            // Example: a child 1500 tall with no margins in a 1000-high viewport with no padding
            // gives 500; a shorter child gives 0.
            scrollRange = Math.max(0, child.getHeight() + lp.topMargin + lp.bottomMargin - (getHeight() - getPaddingTop() - getPaddingBottom()));
        }
        return scrollRange;
    }


    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        //内嵌了一个RecyclerView，并且当前的RecyclerView是正在fling，应该停止内嵌的Recyclerview的内部滚动
        if (target instanceof NestedScrollingChild2) {
            // During a fling toward the end, a target that cannot scroll further down has its
            // non-touch nested scroll stopped instead of passing on the rest.
            if (dy > 0 && type == ViewCompat.TYPE_NON_TOUCH
                    && !canChildScrollDown(target)) {
                ((NestedScrollingChild2) target).stopNestedScroll(type);
            } else {

                // This branch applies only while this view has not scrolled to the end of its
                // range; at the end, the else branch passes everything to the superclass.
                if (getScrollY() + getHeight() < computeVerticalScrollRange()) {
                    if (dy > 0) {// 向下滑动

                        // While the app bar is not at the top, the superclass gets the step and
                        // all of dy is then reported as consumed, so the target does not move.
                        if (rootView != null && !rootView.isAppBarTop()) {
                            super.onNestedPreScroll(target, dx, dy, consumed, type);
                            consumed[1] = dy;
                            return;
                        }

                        //由ScrollView自身消耗滚动
                        consumed[0] = 0;
                        // When this step would reach the end, one pixel is reported as unconsumed
                        // and left for the target, yet this view still scrolls by the full dy.
                        if (getScrollY() + getHeight() + dy >= computeVerticalScrollRange()) {
                            consumed[1] = dy - 1;
                        } else {
                            consumed[1] = dy;
                        }
                        scrollBy(0, dy);
                    } else {//向上滑动
                        if (!canChildScrollUp(target)) {
                            // With the target at its top and this view also at offset 0, only a
                            // fling step is passed to the superclass; a touch step is left
                            // unconsumed.
                            if (lastScrollY == 0) {
                                if (type == ViewCompat.TYPE_NON_TOUCH) {

                                    super.onNestedPreScroll(target, dx, dy, consumed, type);
                                }
                            } else {
                                //子View已到顶部，由ScrollView消耗滚动
                                consumed[0] = dx;
                                consumed[1] = dy;
                                scrollBy(0, dy);
                            }
                        } else {
                            //子View还能向上滚动时，交给子View处理
                            consumed[1] = 0;
                        }
                    }
                } else {
                    //ScrollView完全滑到底部，需要交给父类（传给父类，让父类也有滚动效果）
                    super.onNestedPreScroll(target, dx, dy, consumed, type);
                }
            }
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Stored for onNestedPreScroll's check of whether this view is at its top.
        lastScrollY = t;
        // canChildScrollDown is applied to this view itself; once it cannot scroll further, both
        // its own fling nested scroll and the target's are stopped.
        if (nestedScrollChild != null && !canChildScrollDown(this)) {
            stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
            if (nestedScrollChild instanceof NestedScrollingChild2) {
                ((NestedScrollingChild2) nestedScrollChild).stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // The target is remembered for touch, fling and scroll handling, and it stays set after
        // the nested scroll ends.
        nestedScrollChild = target;
        return super.onStartNestedScroll(child, target, axes, type);
    }


    private void hookScroller() {
        try {

            // getSuperclass resolves to NestedScrollView when this class is instantiated directly,
            // and that is where the private mScroller field is declared.
            Class parentClass = getClass().getSuperclass(); //获取父类
            Field mScroller = parentClass.getDeclaredField("mScroller");//私有字段
            mScroller.setAccessible(true); //设置访问
            scroller = ((OverScroller) mScroller.get(this));// 反射需要忽略访问修饰符（getDeclaredFields和setAccessible需要这样直接获取）

        } catch (Exception e) {
            // On any failure the stack trace is printed and scroller stays null.
            e.printStackTrace();
        }
    }

    /**
     * Only delegates to the superclass; nestedScrollChild is not cleared here.
     */
    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        super.onStopNestedScroll(target, type);
    }
}
