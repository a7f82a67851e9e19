/*
 * Hosts a single content view in an inner container that slides vertically over a dimming
 * background, working as a draggable bottom sheet. The container's translationY moves between
 * minYOffset (fully open) and height - offset (closed, with only offset pixels showing), and both
 * bounds are valid only after onSizeChanged has run. Drags come from this view's own touch
 * handling or from a nested scrolling child with id reyclerViewId, and both pass through
 * nestedScollY, which damps and clamps the move. On every ACTION_UP the sheet snaps open or closed
 * through value animators, and OnBottomSheetCallback reports position, open and close.
 */
package com.solvator.basiclib.widget.bottomlayout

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
import androidx.core.view.ViewCompat
import com.solvator.basiclib.R
import com.solvator.basiclib.utils.LogUtils
import kotlin.math.abs

/**
 * Component Description: 可滑动BottomSheetlayout 只能加一个子view
 */
class CustomBottomSheetLayout : FrameLayout, NestedScrollingParent {

    /**
     * Inner container tagged with VIEW_TAG; addView forwards later children into it, and only its
     * translationY is moved.
     */
    private var frameLayout: FrameLayout
    private val VIEW_TAG = "FRAME_LAYOUT"
    private val backgroundView: View
    var reyclerViewId = R.id.bottom_sheet_attach_view
    /**
     * Read only in the constructor when the background is colored, so assigning it afterwards does
     * not recolor backgroundView.
     */
    var backgroundViewColor = Color.parseColor("#242424")
    /**
     * Pixels left visible when closed, read from the visiable_offset attribute with a default of
     * 0; the closed translationY is height - offset.
     */
    var offset = 0

    var onBottomSheetCallback: OnBottomSheetCallback? = null
    private val nestedScrollingParentHelper: NestedScrollingParentHelper
    /**
     * Layout height taken in onSizeChanged; it stays 0 until the first layout, so show and the
     * damping math need a laid-out view.
     */
    private var height = 0.0f
    private var bottomSheetAttachView: View? = null
    private val attatchViewRect = Rect()
    private var isBackgroundTouch = false
    private var isAttatchViewTouch = false
    private var isAutoPlayAnimation = false
    /**
     * Set by a tap on the background so that isClose reports closed whatever the position; cleared
     * when a snap runs or when an upward nested scroll larger than 5 px arrives.
     */
    private var isFlingClose = false
    private var valueAnimator: ValueAnimator? = null
    /**
     * TranslationY of the fully open sheet, which is height minus the child's measured height,
     * e.g. 1000 - 600 = 400.
     */
    private var minYOffset = 0.0f
    private var preX = 0.0f
    private var preY = 0.0f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context,attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        val ta = context.obtainStyledAttributes(attrs,R.styleable.CustomBottomSheetLayout)

        offset = ta.getDimensionPixelOffset(R.styleable.CustomBottomSheetLayout_visiable_offset,0)

        ta.recycle()

        backgroundView = View(context)
        backgroundView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT)
        backgroundView.setBackgroundColor(backgroundViewColor)
        backgroundView.alpha = 0.0f

        // The container does not exist yet, so addView finds no tagged view and adds the
        // background straight to this layout, beneath the container.
        addView(backgroundView)

        frameLayout = FrameLayout(context)

        frameLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT)
        frameLayout.tag = VIEW_TAG

        // From here on, addView finds the tagged container, so children inflated from XML land
        // inside it.
        addView(frameLayout)

        nestedScrollingParentHelper = NestedScrollingParentHelper(this)
    }

    /**
     * 布局关闭动画
     */
    private fun closeBottomSheetAnimation(startOffset:Float) {

        val endOffset = height - offset

        // Cancelling the running animator first stops an open and a close from both driving
        // translationY.
        valueAnimator?.cancel()

        valueAnimator = ValueAnimator.ofFloat(startOffset,endOffset)
        valueAnimator?.duration = 300
        valueAnimator?.interpolator = AccelerateInterpolator()
        valueAnimator?.addUpdateListener { animation ->
            frameLayout.translationY = animation.animatedValue as Float
        }

        valueAnimator?.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                valueAnimator = null
                // A cancelled run also ends here, so this position check limits onBottomSheetClose
                // to runs that reached the closed position.
                if (frameLayout.translationY == endOffset) {
                    onBottomSheetCallback?.onBottomSheetClose()
                }
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }
        })

        valueAnimator?.start()

        // The background fades out in parallel with the slide, over the same 300 ms.
        backgroundView.animate().alpha(0.0f).setDuration(300).start()
    }

    /**
     * 动画自动播放
     */
    private fun finallyAutoPlayAnimation() {

        // Decides the snap direction from the current position or a background-tap flag.
        if (isClose()) {

            isFlingClose = false

            closeBottomSheetAnimation(frameLayout.translationY)

        }else {

            openBottomSheetAnimation(frameLayout.translationY)

            // Reports offset 0 as the open animation starts, ahead of onBottomSheetOpen at its
            // end.
            onBottomSheetCallback?.onBottomSheetCallback(0)

        }


    }

    private fun getBottomSheetAttachView(): View? {

        // The lookup repeats until a view with reyclerViewId is found, then the result is cached,
        // so changing reyclerViewId after that has no effect.
        if (bottomSheetAttachView == null) {
            bottomSheetAttachView = frameLayout.findViewById(reyclerViewId)
        }

        return bottomSheetAttachView

    }

    private fun isClose(): Boolean {
        // Closed once the sheet is more than 20% of its travel below the open position: with
        // height 1000 and minYOffset 400, y 550 gives 150/600 = 0.25 (closed) and y 500 gives 0.17
        // (open).
        return isFlingClose || (abs(frameLayout.translationY - minYOffset) / (height - minYOffset)) > 0.2f
    }

    /**
     * Moves the container for a vertical delta dy, where a positive value moves the sheet up, and
     * returns the amount reported as consumed: all of dy or 0, even though the actual move is
     * damped. The non-linear paths require a view with reyclerViewId inside the container,
     * otherwise the !! throws.
     */
    private fun nestedScollY(dy:Int,canLinear:Boolean=false):Int {

        if (dy == 0)
            return dy
        val frameLayoutY = frameLayout.translationY
        var canScollY = dy
        // 根据当前位置计算滑动阻尼
        var  rate = abs((frameLayoutY -dy -minYOffset)  / (height - minYOffset)).toDouble()

        // The damping factor depends on how far the target lies below the open position: rate 0
        // gives 0.3 + 0.1225 = 0.4225, so dy 100 moves 42 px; rate 0.35 gives 0.3; past 0.35 it
        // drops to about 0.01, so dy 100 at rate 1 moves 1 px.
        if (rate in 0.0..0.35) {
            canScollY = ((0.3 + Math.pow(rate - 0.35,2.0)) * dy).toInt()
        } else if (rate >= 0.35) {
            canScollY = ((0.01 + 0.01 * Math.pow(rate - 1,2.0)) * dy).toInt()
        }

        val tempY = frameLayoutY -canScollY

        val screenOff = height - offset
        val topOff = minYOffset
        // Clamps the target between the open position and the closed position.
        val cry = if (tempY >= screenOff) screenOff else if(tempY <= topOff) topOff else tempY
        // With canLinear the move is applied without asking the attached scrolling view.
        if (canLinear) {
            translationYFrameLayout(cry)
            return dy
        }else if (frameLayoutY == minYOffset && !getBottomSheetAttachView()!!.canScrollVertically(-1)) {
            // At the open position with the list already at its top, only a pull down larger than
            // 10 px per event starts dragging the sheet; smaller deltas are left to the child.
            if (dy < -10) {
                //频响开关，根据滑动速度决定是否进行联动动画
                translationYFrameLayout(cry)
                return dy
            }
            return 0
        }else if (frameLayoutY != minYOffset){
            // Once the sheet is partly down, it follows the finger until the list can scroll up
            // again.
            if (!getBottomSheetAttachView()!!.canScrollVertically(-1)) {
                translationYFrameLayout(cry)
                return dy
            }
            return 0
        }

        if (frameLayoutY == minYOffset) {
            getBottomSheetAttachView()!!.canScrollVertically(1)
        }

        return 0
    }

    /**
     * 展开布局动画
     */
    private fun openBottomSheetAnimation(startOffset:Float) {
        valueAnimator?.cancel()

        valueAnimator = ValueAnimator.ofFloat(startOffset,minYOffset)
        valueAnimator?.duration = 300
        valueAnimator?.interpolator = AccelerateInterpolator()
        valueAnimator?.addUpdateListener { animation ->
            frameLayout.translationY = animation.animatedValue as Float
        }

        valueAnimator?.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                valueAnimator = null
                // A cancelled run also ends here, so onBottomSheetOpen fires only when the open
                // position was reached.
                if (frameLayout.translationY == minYOffset) {
                    onBottomSheetCallback?.onBottomSheetOpen()
                }
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }
        })

        valueAnimator?.start()

        // Dims the background to half opacity while opening.
        backgroundView.animate().alpha(0.5f).setDuration(300).start()
    }

    private fun translationYFrameLayout(yOffset: Float) {
        // Listeners get the offset below the open position: 0 when fully open, and height - offset
        // - minYOffset when closed.
        onBottomSheetCallback?.onBottomSheetCallback((yOffset - minYOffset).toInt())
        frameLayout.translationY = yOffset
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Routes children into the tagged container when it exists; otherwise they are added to
        // this layout.
        val bottomSheetView = findViewWithTag<ViewGroup>(VIEW_TAG)

        bottomSheetView?.addView(child,params)?: super.addView(child, index, params)
    }

    fun dismiss() {
        closeBottomSheetAnimation(frameLayout.translationY)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Children see the event first; the code below then adds snapping and decides whether the
        // touch is claimed.
        val dispatchTouchEvent = super.dispatchTouchEvent(ev)
        if (ev.action == MotionEvent.ACTION_UP) {
            isAutoPlayAnimation = true
            // Every finger lift snaps the sheet. If onTouchEvent has already started a close for a
            // background tap, this restarts that close from the current position and clears
            // isFlingClose.
            finallyAutoPlayAnimation()
        } else if (ev.action == MotionEvent.ACTION_DOWN) {
            // The hit result is kept in isAttatchViewTouch; a touch outside the attach view makes
            // onTouchEvent's MOVE drag the sheet linearly.
            getBottomSheetAttachView()?.let {
                attatchViewRect.set(it.left, it.top, it.right, it.bottom)
                // 触点减去顶部偏移后判断是否落在attach view内
                isAttatchViewTouch = attatchViewRect.contains(ev.x.toInt(), (ev.y.toInt() - minYOffset).toInt())
            }
            if (isShow()) {
                // Here the action is DOWN, so while shown the DOWN is claimed when a child handled
                // it or it fell outside the attach view.
                return !(ev.action != MotionEvent.ACTION_UP && !dispatchTouchEvent && isAttatchViewTouch)
            }
        }
        return dispatchTouchEvent
    }

    override fun getNestedScrollAxes(): Int {
        return nestedScrollingParentHelper.nestedScrollAxes
    }

    fun isShow():Boolean {
        return !isClose()
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        // Returning true reports every fling as consumed.
        return true
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // Returning true consumes flings before the child can use them, so the child does not
        // fling and only the snap on finger lift moves the sheet.
        return true
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // An upward push over 5 px cancels a pending background-tap close.
        if (dy > 5) {
            isFlingClose = false
        }
        // Only the vertical slot is filled, with either all of dy or 0.
        consumed[1] = nestedScollY(dy)
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // A zero height is ignored, so height and minYOffset keep their previous values.
        if (h <= 0)
            return

        height = h.toFloat()

        // The container must hold exactly one child; zero or several throw on the first sizing.
        if (frameLayout.childCount != 1) {
            throw RuntimeException("only can add one child view!!")
        }

        minYOffset = (height - frameLayout.getChildAt(0).measuredHeight)

        LogUtils.d("custom BottomSheet layout height:$h , minYoffset: $minYOffset")

        // Every size change resets the sheet to closed, without animation or callbacks.
        frameLayout.translationY = height - offset

        backgroundView.alpha = 0.0f
    }

    /**
     * Called when a descendant view starts a nested scroll; returning true makes this view the handling parent.
     *
     * @param child        The ancestor within whose subtree the start of the nested scrolling operation is occurring. This is the immediate child of the parent being considered.
     * @param target       The descendant view that initiated the nested scroll.
     * @param nestedScrollAxes
     *
     * @return true if Nested Scroll is chosen to handling parent scrolling, false otherwise.
     */
    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        // Accepts only vertical nested scrolls, and only while the sheet is at or below the open
        // position.
        return frameLayout.translationY >= minYOffset && (nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    /**
     * Called when Nested Scrolling is stopped after a previous call to onStartNestedScroll(View, View, int).
     *
     * @param child The view whose nested scroll has stopped.
     */
    override fun onStopNestedScroll(child: View) {
        nestedScrollingParentHelper.onStopNestedScroll(child)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        when(event.action) {
            MotionEvent.ACTION_DOWN -> {

                // When closed, DOWN returns false so the touch goes to the views below.
                if (isClose()) return false

                preX = event.x
                preY = event.y
                isBackgroundTouch = false
                // frameLayout.x and y include translation, so this tests the sheet's current
                // on-screen bounds.
                if (preX >= frameLayout.x && preY >= frameLayout.y && preX <= frameLayout.x + frameLayout.width && preY <= frameLayout.y+frameLayout.height) {
                    return true
                }
                //点击的是背景view
                isBackgroundTouch = true
                return true

            }
            MotionEvent.ACTION_MOVE ->{

                // Finger movement is doubled before damping: 20 px up gives dy 40. preY only
                // advances when nestedScollY reports a move, so refused deltas keep adding up.
                if (!isBackgroundTouch && nestedScollY(((preY - event.y)*2).toInt(),!isBackgroundTouch && !isAttatchViewTouch) != 0) {
                    preY = event.y
                }

            }
            MotionEvent.ACTION_UP ->{
                preX = event.x
                preY = event.y
                // A lift inside the sheet returns here without starting a close.
                if (preX >= frameLayout.x && preY >= frameLayout.y && preX <= frameLayout.x + frameLayout.width && preY <= frameLayout.y+frameLayout.height) {
                    return true
                }

                if (isBackgroundTouch) {
                    //点击的是背景view
                    isBackgroundTouch = false
                    isFlingClose = true
                    closeBottomSheetAnimation(frameLayout.translationY)
                }

            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * Jumps to the closed position with no animation and no callbacks.
     */
    fun resetLayoutTranslationY() {
        frameLayout.translationY = height - offset
    }

    fun setBottomSheetHeight(layoutHeight: Int) {
        // Replaces the container's layout params; the open position is recomputed only when
        // onSizeChanged runs again.
        frameLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,layoutHeight)
    }

    fun show() {
        // Always animates from the closed position, whatever the current position.
        openBottomSheetAnimation(height - offset)
    }

    interface OnBottomSheetCallback {
        /**
         * Receives the pixel distance below the open position, 0 when fully open.
         */
        fun onBottomSheetCallback(currentYOffset: Int)
        fun onBottomSheetClose()
        fun onBottomSheetOpen()
    }

}
