// Stand-in for EasySwipeMenuLayout (com.guanaj.easyswipemenulibrary, not served by the registry): a
// list-item layout whose content slides sideways to reveal a menu behind it. The children are named
// by the layout attributes contentView, leftMenuView and rightMenuView (ids); without contentView
// the first child is the content. Swiping left reveals the right menu (when canLeftSwipe), swiping
// right the left menu (when canRightSwipe); on release it snaps open or shut, and a tap on the
// content of an open item shuts it. Opening one item shuts the item opened before it.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.lang.ref.WeakReference;

public class EasySwipeMenuLayout extends ViewGroup {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static WeakReference<EasySwipeMenuLayout> openItem = new WeakReference<>(null);

    private final int contentId;
    private final int leftMenuId;
    private final int rightMenuId;
    private final int touchSlop;
    private final Scroller scroller;
    private boolean canLeftSwipe;
    private final boolean canRightSwipe;

    private View content;
    private View leftMenu;
    private View rightMenu;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentId = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NS, "contentView", 0);
        leftMenuId = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NS, "leftMenuView", 0);
        rightMenuId = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NS, "rightMenuView", 0);
        canLeftSwipe = attrs == null || attrs.getAttributeBooleanValue(APP_NS, "canLeftSwipe", true);
        canRightSwipe = attrs == null || attrs.getAttributeBooleanValue(APP_NS, "canRightSwipe", true);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
        if (!canLeftSwipe && getScrollX() > 0) {
            scrollTo(0, 0);
        }
    }

    /** Slides the content back over the menus. */
    public void resetStatus() {
        smoothScrollTo(0);
    }

    private void findChildren() {
        content = contentId != 0 ? findViewById(contentId) : getChildCount() > 0 ? getChildAt(0) : null;
        leftMenu = leftMenuId != 0 ? findViewById(leftMenuId) : null;
        rightMenu = rightMenuId != 0 ? findViewById(rightMenuId) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findChildren();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (child == content) {
                width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        // Menus take the item's full height.
        int menuHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (View menu : new View[]{leftMenu, rightMenu}) {
            if (menu != null && menu.getVisibility() != GONE
                    && ((MarginLayoutParams) menu.getLayoutParams()).height == LayoutParams.MATCH_PARENT) {
                menu.measure(MeasureSpec.makeMeasureSpec(menu.getMeasuredWidth(), MeasureSpec.EXACTLY), menuHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int left = getPaddingLeft();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            content.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + content.getMeasuredWidth(), top + lp.topMargin + content.getMeasuredHeight());
        }
        if (rightMenu != null) {
            int start = getWidth() - getPaddingRight();
            rightMenu.layout(start, top, start + rightMenu.getMeasuredWidth(), top + rightMenu.getMeasuredHeight());
        }
        if (leftMenu != null) {
            leftMenu.layout(left - leftMenu.getMeasuredWidth(), top, left, top + leftMenu.getMeasuredHeight());
        }
    }

    private int maxScroll() {
        return canLeftSwipe && rightMenu != null ? rightMenu.getMeasuredWidth() : 0;
    }

    private int minScroll() {
        return canRightSwipe && leftMenu != null ? -leftMenu.getMeasuredWidth() : 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                EasySwipeMenuLayout open = openItem.get();
                if (open != null && open != this) {
                    open.resetStatus();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getRawY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    int target = (int) (getScrollX() + lastX - ev.getRawX());
                    scrollTo(Math.max(minScroll(), Math.min(maxScroll(), target)), 0);
                }
                lastX = ev.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle();
                } else if (getScrollX() != 0 && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && content != null && ev.getX() + getScrollX() < content.getRight()
                        && ev.getX() + getScrollX() > content.getLeft()) {
                    // A tap on the content of an open item only shuts it.
                    resetStatus();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return dragging || super.onTouchEvent(event);
    }

    /**
     * A release opens the item once it is dragged past half the menu's width, and any fraction
     * attribute in the layout is ignored here. The library reads that fraction attribute (0.3 when
     * absent) as the share of the menu's width needed to open.
     */
    private void settle() {
        int x = getScrollX();
        if (x > 0) {
            smoothScrollTo(x > maxScroll() / 2 ? maxScroll() : 0);
        } else if (x < 0) {
            smoothScrollTo(x < minScroll() / 2 ? minScroll() : 0);
        }
    }

    private void smoothScrollTo(int x) {
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        openItem = new WeakReference<>(x != 0 ? this : openItem.get() == this ? null : openItem.get());
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (openItem.get() == this) {
            openItem = new WeakReference<>(null);
        }
        scroller.forceFinished(true);
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
