/*
 * Hosts one content view as a bottom sheet over a dimming backdrop. Every child added after
 * construction is routed into an inner container, which is translated vertically between its open
 * offset (minYOffset) and fully below the view (height). Layout sets those two bounds. Show and
 * dismiss, background taps, finger drags and release snapping all move the sheet through one
 * shared ValueAnimator, which is cancelled before a new one starts. Drags are damped by
 * nestedScollY and reported through OnBottomSheetCallback as the distance from the open position.
 * onBottomSheetClose fires only when a close animation finishes.
 */
package com.solvator.basiclib.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.NestedScrollingParent
import androidx.core.view.NestedScrollingParentHelper
import kotlin.math.abs
import kotlin.math.pow

/**
 *
 * @ClassName:      CustomBottomSheetLayout
 * @Description:     自定义view
 *                   1.background click dismiss子view
 *                   2.fling下拉dismiss子view
 */
class CustomBottomSheetLayout : FrameLayout, NestedScrollingParent {

    /**
     * Full-size dimming layer behind the sheet; it starts transparent, is faded to 0.5 alpha on
     * open and back to 0 on close.
     */
    private var backgroundView: View

    /**
     * Scrollable content inside the sheet; a drag that starts inside its bounds moves the sheet
     * only while this view is scrolled to its top.
     */
    private var bottomSheetAttachView: View? = null
    /**
     * Inner container carrying VIEW_TAG; it must hold exactly one child, and it is the view that
     * gets translated.
     */
    private var frameLayout: FrameLayout
    private var nestedScrollingParentHelper: NestedScrollingParentHelper
    var onBottomSheetCallback: OnBottomSheetCallback? = null
    private var valueAnimator: ValueAnimator? = null
    /**
     * True from the start of an open animation until a close starts; onSizeChanged uses it to keep
     * an open sheet at its open offset after a resize.
     */
    private var isSheetOpen = false

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Kotlin runs property initialisers such as backgroundViewColor and VIEW_TAG before this
        // constructor body, so they are already set here.
        backgroundView = View(context)
        backgroundView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        backgroundView.setBackgroundColor(backgroundViewColor)
        backgroundView.alpha = 0f
        // No tagged container is attached yet, so the overridden addView passes this straight to
        // super.
        addView(backgroundView)

        frameLayout = FrameLayout(context)
        frameLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // The tag is set before the container is attached; from then on findViewWithTag finds it,
        // and addView redirects every later child, including inflated XML children, into it.
        frameLayout.tag = VIEW_TAG

        addView(frameLayout)

        nestedScrollingParentHelper = NestedScrollingParentHelper(this)
    }

    var backgroundViewColor = Color.parseColor("#242424")

    private val VIEW_TAG = "FRAME_LAYOUT"
    /**
     * Translation at which the sheet's bottom meets this view's bottom, meaning fully open.
     */
    private var minYOffset = 0f
    private var height = 0f

    override fun getNestedScrollAxes(): Int {
        return nestedScrollingParentHelper.nestedScrollAxes;
    }

    /**
     * Recomputes the travel range and throws unless the container holds exactly one child.
     * Example: a 2000 px tall layout with an 800 px child gives minYOffset 1200 and a hidden
     * offset of 2000. An open sheet snaps to the new open offset; otherwise the sheet is parked
     * below the bottom edge.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (h > 0) {
            height = h.toFloat()
            if (frameLayout.childCount != 1) {
                throw RuntimeException("only can add one child view!!")
            }
            minYOffset = (h - frameLayout.getChildAt(0).measuredHeight).toFloat()
            if (isSheetOpen) {
                cancelSheetAnimation()
                frameLayout.translationY = minYOffset
            } else {
                frameLayout.translationY = height //先放在底部外面
            }
        }
    }

    /**
     * Reports every fling the child passes up as consumed; the sheet itself never moves in
     * response.
     */
    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return true
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    /**
     * Scroll deltas are not taken here; the sheet follows the finger only through onTouchEvent.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        // Takes only vertical nested scrolls. Pre-flings are left to the child; the fling it then
        // reports is consumed here.
        return frameLayout.translationY >= minYOffset && (nestedScrollAxes and SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onStopNestedScroll(child: View) {
        nestedScrollingParentHelper.onStopNestedScroll(child)
    }

    /**
     * Once the container exists, the index is ignored and params go to the container unchanged.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        var group = findViewWithTag<View>(VIEW_TAG) as ViewGroup?

        //子view加到frameLayout里，frameLayout为空时调用super
        group?.addView(child, params) ?: super.addView(child, index, params);
    }

    private var isAutoPlayAnimation = false



    /**
     * Runs after each ACTION_UP has been dispatched. If no animation is running, the sheet snaps
     * according to how far it was dragged: more than 20% of the travel closes it, otherwise it
     * reopens. Example: minYOffset 1200, height 2000 and translation 1400 give 200 / 800 = 0.25,
     * so the sheet closes.
     */
    private fun finallyAutoPlayAnimation() {
        if (isFlingClose) {
            isFlingClose = false

            this.closeBottomSheetAnimation(frameLayout.translationY)
            return
        }

        // A close started by a background tap during this same ACTION_UP is already running, so it
        // is left alone.
        if (valueAnimator?.isStarted == true) return
        if (abs(frameLayout.translationY - minYOffset) / (height - minYOffset) > 0.2f) {
            this.closeBottomSheetAnimation(frameLayout.translationY)
        } else {
            this.openBottomSheetAnimation(frameLayout.translationY)
            // Reopening reports offset 0, the fully open position.
            onBottomSheetCallback?.onBottomSheetCallback(0)
        }

    }

    /**
     * Animates from wherever the sheet currently sits, so a half-dragged sheet closes from there.
     */
    fun dismiss() {
        this.closeBottomSheetAnimation(frameLayout.translationY)
    }

    fun setBottomSheetAttachView(view: View) {
        bottomSheetAttachView = view
    }


    /**
     * Only sets the container's height; minYOffset is still derived from the child's measured
     * height in onSizeChanged.
     */
    fun setBottomSheetHeight(layoutHeight: Int) {
        frameLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, layoutHeight)
    }

    /**
     * Starts from the hidden offset; before the first size change, height and minYOffset are both
     * 0, so nothing visible moves.
     */
    fun show() {
        this.openBottomSheetAnimation(height)
    }

    /**
     * Last touch coordinates; preY advances only when a move actually shifts the sheet, so
     * rejected small moves keep accumulating.
     */
    private var preY = 0f
    private var preX = 0f
    /**
     * True when the current gesture went down outside the sheet; such gestures never drag the
     * sheet and close it on release.
     */
    private var isBackgroundTouch = false

    private var isFlingClose = false



    /**
     * Claims every DOWN so that MOVE and UP arrive here. The hit tests use frameLayout.x and y,
     * which include the translation, so they match where the sheet is drawn.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isBackgroundTouch = false
                preX = event.x
                preY = event.y

                val x = frameLayout.x
                val y = frameLayout.y

                val width = frameLayout.width.toFloat()
                val height = frameLayout.height.toFloat()

                if (preX >= x && preY >= y && preX <= x + width && preY <= y + height) {
                    return true
                }

                // The DOWN landed outside the sheet's drawn bounds, on the backdrop.
                isBackgroundTouch = true
                return true
            }
            //最后要放在finally 自动播放动画 所以直接执行super的事件
            MotionEvent.ACTION_UP -> {
                preX = event.x
                preY = event.y

                val x = frameLayout.x
                val y = frameLayout.y

                val width = frameLayout.width.toFloat()
                val height = frameLayout.height.toFloat()

                // A release inside the sheet ends here without closing it.
                if (preX >= x && preY >= y && preX <= x + width && preY <= y + height) {
                    return true
                }

                //这里判断如果onbackgroudTouch 并且松手了，就直接关闭 否者就case MOVE继续关闭的方法
                if (isBackgroundTouch) {
                    isBackgroundTouch = false;

                    // The close animation calls onBottomSheetClose when it ends.
                    this.closeBottomSheetAnimation(frameLayout.translationY)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // dy is twice the finger movement since preY; it is positive when the finger moves
                // up.
                if (!isBackgroundTouch) {
                    //这里就是 如果不是child 的触摸才进行fling的效果
                    val fling =
                        nestedScollY(
                            (2 * (preY - event.y)).toInt(),
                            !isBackgroundTouch && !isAttatchViewTouch
                        );
                    // A zero return keeps preY, so the distance keeps growing until a move is
                    // accepted.
                    if (fling != 0) {
                        preY = event.y
                    }
                }
            }
        }

        return super.onTouchEvent(event)
    }


    /**
     * Moves the sheet by a damped share of dy and returns dy if it moved, or 0 if not. ratio is
     * where the sheet would sit as a fraction of its travel, with 0 open and 1 hidden. Up to 0.35
     * the factor falls from 0.4225 to 0.3; beyond that it stays near 0.01. Example: minYOffset
     * 1200, height 2000, sheet open, finger down 50 px gives dy -100, ratio 0.125, factor 0.3506,
     * shift -35 and a new translation of 1235. The result is clamped to [minYOffset, height].
     */
    private fun nestedScollY(dy: Int, canScroll: Boolean = false): Int {
        if (dy == 0) {
            return dy
        }

        var ratio: Double
        var rslt: Int
        var preY = frameLayout.translationY

        ratio =
            abs(
                (preY - dy - minYOffset) / (height
                        - minYOffset)
            ).toDouble()
        if (0.toDouble() <= ratio && ratio <= 0.35) {
            rslt = (dy
                    * (0.3 + (ratio - 0.35).pow(2.0))).toInt();
        } else if (ratio >= 0.35) {
            rslt = (dy
                    * (0.01 * (ratio - 1.0).pow(2.0) + 0.01)).toInt();
        } else {
            rslt = dy;
        }

        var currentY: Float = preY - rslt

        currentY = if (currentY >= height) {
            height;
        } else if (currentY <= minYOffset) {
            minYOffset;
        } else {
            currentY;
        }

        // canScroll is false only when the gesture started on the attach view, and
        // dispatchTouchEvent flags that only when that view is set, so the !! below holds.
        if (canScroll) {
            this.translationYFrameLayout(currentY)
            return dy
        } else if (preY == minYOffset && !bottomSheetAttachView!!.canScrollVertically(-1)) {
            // At the open position with the content at its top, a downward drag needs dy below -10
            // (more than 5 px of finger travel) before the sheet follows.
            if (dy < -10) {
                this.translationYFrameLayout(currentY)
                return dy
            } else {
                return 0
            }
        } else if (preY != minYOffset && !bottomSheetAttachView!!.canScrollVertically(-1)) {
            // The sheet is already pulled down and the content is at its top, so the sheet keeps
            // following the finger in both directions.
            this.translationYFrameLayout(currentY)
            return dy
        } else if (preY == minYOffset && bottomSheetAttachView!!.canScrollVertically(1)) {
            //说明向上滑 触摸在childview上
            return 0
        }

        // Every remaining case has content that can still scroll toward its top, so the sheet is
        // left alone.
        return 0
    }

    /**
     * Reports the offset from the open position before moving, so 0 means fully open and height
     * minus minYOffset means hidden.
     */
    private fun translationYFrameLayout(currentYOffset: Float) {
        onBottomSheetCallback?.onBottomSheetCallback((currentYOffset - minYOffset).toInt())
        frameLayout.translationY = currentYOffset
    }

    /*
   打开
    */
    private fun openBottomSheetAnimation(startOffset: Float) {
        // Animation frames do not call onBottomSheetCallback; only drags and
        // finallyAutoPlayAnimation report offsets.
        cancelSheetAnimation()
        isSheetOpen = true
        valueAnimator = ValueAnimator.ofFloat(startOffset, minYOffset)
        valueAnimator?.duration = 300
        valueAnimator?.interpolator = AccelerateInterpolator()
        valueAnimator?.addUpdateListener {

            val animatedValue = it.animatedValue as Float

            frameLayout.translationY = animatedValue
        }

        valueAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Clearing the field lets finallyAutoPlayAnimation see that nothing is running.
                valueAnimator = null
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })

        valueAnimator?.start()

        // The backdrop fade runs on the view's own property animator, not the shared
        // ValueAnimator, so cancelSheetAnimation does not stop it.
        backgroundView.animate().alpha(0.5f).setDuration(300).start()
    }

    /*
    关闭
     */
    private fun closeBottomSheetAnimation(startOffset: Float) {
        cancelSheetAnimation()
        isSheetOpen = false
        valueAnimator = ValueAnimator.ofFloat(startOffset, height)
        valueAnimator?.duration = 300
        valueAnimator?.interpolator = AccelerateInterpolator()
        valueAnimator?.addUpdateListener {

            val animatedValue = it.animatedValue as Float

            frameLayout.translationY = animatedValue
        }

        valueAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                valueAnimator = null
                // Only a close that runs to its end reaches here.
                onBottomSheetCallback?.onBottomSheetClose()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })

        valueAnimator?.start()

        backgroundView.animate().alpha(0f).setDuration(300).start()
    }

    /**
     * Listeners are removed before cancel because ValueAnimator.cancel also calls onAnimationEnd;
     * otherwise a superseded close would still report onBottomSheetClose.
     */
    private fun cancelSheetAnimation() {
        valueAnimator?.removeAllListeners()
        valueAnimator?.cancel()
        valueAnimator = null
    }

    /**
     * onBottomSheetCallback receives the sheet's distance below its open position, in pixels.
     */
    interface OnBottomSheetCallback {
        fun onBottomSheetClose()
        fun onBottomSheetCallback(currentYOffset: Int)
    }

    private val attatchViewRect = Rect()
    private var isAttatchViewTouch = false
    /**
     * Lets children handle the event first. On DOWN it records whether the touch lies on the
     * attach view by comparing that view's bounds in its parent with the touch y minus minYOffset,
     * measured from the top of the fully open sheet. On UP it runs the release snap after all
     * other handlers. Returns true for every UP, when a child handled the event, or when the touch
     * is not on the attach view.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val dispatchTouchEvent = super.dispatchTouchEvent(ev)

        if (ev.action == MotionEvent.ACTION_UP) {
            isAutoPlayAnimation = true
            finallyAutoPlayAnimation()
        } else if (ev.action == MotionEvent.ACTION_DOWN) {
            bottomSheetAttachView?.let { view ->
                attatchViewRect.set(view.left, view.top, view.right, view.bottom)

                isAttatchViewTouch = attatchViewRect.contains(ev.x.toInt(), (ev.y.toInt() - minYOffset).toInt())
            }
        }

        return ev.action == MotionEvent.ACTION_UP || dispatchTouchEvent || !isAttatchViewTouch
    }

}
