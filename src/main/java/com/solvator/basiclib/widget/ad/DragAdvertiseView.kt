/*
 * Shows an ad image that the user can drag up and down, tap to open, close, or slide sideways out
 * of view and back. getAdData() fetches one ad by code and viewer id, bound to the hosting
 * context's lifecycle and observed on the main thread. A usable result goes to setAdData(), which
 * stores it, loads the image and shows the view; any failure hides the view. onTouchEvent()
 * consumes touches, turning vertical drags into bottom-margin changes and taps into opening the
 * stored ad's link. doHideAnimator() and doShowAnimator() slide the view along x, share isClosing
 * and cancel each other.
 */
package com.solvator.basiclib.widget.ad

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import java.net.URLEncoder
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.anim.SimpleAnimationListener
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.view.setOnSingleClickListener
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import com.solvator.basiclib.utils.okhttp.OkHttpUtils
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.trello.rxlifecycle2.LifecycleProvider

class DragAdvertiseView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :  ConstraintLayout(context, attrs, defStyleAttr) {
    private var ivAdClose: ImageView? = null
    private var ivAdImage: ImageView? = null

    /**
     * Y of the last ACTION_DOWN in view coordinates; each move is measured against it.
     */
    var preY: Float = 0.toFloat()
    /**
     * Upper limit for height plus bottom margin while dragging; it stays 0 unless a caller sets
     * it.
     */
    var maxMoveHeight: Int = 0
    /**
     * True from a down event until the finger has moved at least one pixel away from it.
     */
    var isClick: Boolean = false
    /**
     * Set only by setAdData(); while it is null, a tap opens nothing.
     */
    private var adData: AdInfoModel? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_drag_advertise, this)
        ivAdClose = view.findViewById(R.id.iv_delete_ad)
        ivAdImage = view.findViewById(R.id.ad_imageV)

        // Hidden until setAdData() receives an ad.
        visibility = View.GONE

        ivAdClose?.setOnSingleClickListener {
            closeAd()
        }
    }

    /**
     * 关闭广告
     */
    private fun closeAd() {
        visibility = View.GONE
    }

    /**
     * 设置广告数据
     */
   private fun setAdData(ad:AdInfoModel?){
       // A null ad changes nothing, so the current visibility stays as it is.
       ad?.let {
           adData = it
           visibility = View.VISIBLE
           ivAdImage?.let { imageView -> GlideApp.with(this).load(it.image).into(imageView) }
           setOnClickListener { v ->
               WebviewUrlHelper.launchUrlWithSourceAndCallback(context, it.mainLink, it.title, false) {
                       // Both query values are URL-encoded as UTF-8; a missing key becomes the
                       // text "null" through toString().
                       map ->
                   val url = ("v1/business/contents/redirect?contentId=" + URLEncoder.encode((map?.get("contentId") as String?).toString(), "UTF-8") + "&returnUrl="
                           + URLEncoder.encode((map?.get("jumpUrl") as String?).toString(), "UTF-8"))
                   OkHttpUtils.doGet(url)
               }
           }
       }
   }

    // 隐藏动画
    private var objectAnimatorClose: ObjectAnimator? = null
    // 展示动画
    private var objectAnimatorOpen: ObjectAnimator? = null
    // 当前动画状态
    private var isClosing: Boolean = false


    /**
     * 隐藏广告
     */
    fun doHideAnimator(){
        // Does nothing while the view is hidden or once a hide animation has started.
        if (visibility == View.VISIBLE && !isClosing) {

            // Stops any running show animation so the two animators never drive translationX at
            // the same time.
            objectAnimatorOpen?.cancel()
            if (objectAnimatorClose == null) {

                // The animator is built only once, so its start and end values come from the first
                // call. With width 300 and translationX 0, it runs from 0 to 360, and later calls
                // replay those same values.
                objectAnimatorClose = ObjectAnimator.ofFloat(
                        this, "translationX", translationX,
                        "${width.toFloat() + 60f - translationX}".toFloat()
                )

                objectAnimatorClose?.addListener(object : SimpleAnimationListener() {

                    override fun onAnimationStart(animation: Animator?) {
                        super.onAnimationStart(animation)
                        // Set when the slide starts rather than when it ends, so repeated hide
                        // calls are ignored from the first frame.
                        isClosing = true
                    }

                })
            }

            objectAnimatorClose?.duration = 1000L
            objectAnimatorClose?.start()


        }
    }

    /**
     * 展示广告
     */
    fun doShowAnimator(){
        // A hidden view is not animated.
        if (visibility != View.VISIBLE)
            return

        objectAnimatorClose?.cancel()


        if (objectAnimatorOpen == null) {

            // Starts 30 pixels to the right of the view's width and ends at translationX 0. Like
            // the hide animator, it is built once, using the width from the first call.
            objectAnimatorOpen = ObjectAnimator.ofFloat(
                    this, "translationX", width.toFloat() + 30f,
                    0f
            )

            objectAnimatorOpen?.addListener(object : SimpleAnimationListener() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // Cleared only when the show animation ends, which lets doHideAnimator() run
                    // again.
                    isClosing = false
                }

            })
        }
        objectAnimatorOpen?.duration = 1000L
        objectAnimatorOpen?.start()


    }

    /**
     * 获取广告数据
     * @param code 广告编号
     * @param visitUserId 查看者ID
     */
    @SuppressLint("CheckResult")
    fun getAdData(code: String, visitUserId: Int){
        // The context must implement LifecycleProvider, or the cast throws.
        HttpManager.getInstance().socialApi.getSingleAd(code, visitUserId)
                .compose( (context as LifecycleProvider<*>).bindToLifecycle())
                .subscribeIoObserveMain()
                .subscribe({ response ->
                    if (response.isSuccess && response.data != null) {
                        setAdData(response.data)
                    } else {

                        // An unsuccessful response, or one without data, hides the view, just as
                        // an error does below.
                        closeAd()
                    }
                }, { e ->
                    e.printStackTrace()

                    closeAd()
                })


    }

    /**
     * Always returns true, so this view takes the whole gesture that starts on it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.getAction()) {
            MotionEvent.ACTION_DOWN -> {
                preY = event.getY()
                isClick = true
            }
            // Opens the link only if the gesture stayed a tap; the redirect URL is built the same
            // way as in setAdData().
            MotionEvent.ACTION_UP -> {
                if (isClick) {
                    adData?.let {
                        WebviewUrlHelper.launchUrlWithSourceAndCallback(context, it.mainLink
                                ?: "", it.title, false) {
                                map ->
                            val url = ("v1/business/contents/redirect?contentId=" + URLEncoder.encode((map?.get("contentId") as String?).toString(), "UTF-8") + "&returnUrl="
                                    + URLEncoder.encode((map?.get("jumpUrl") as String?).toString(), "UTF-8"))
                            OkHttpUtils.doGet(url)
                        }
                    }

                }
            }
            MotionEvent.ACTION_MOVE -> {
                val currentY = event.getY()
                // Moving the finger up gives a negative moveY, which raises the bottom margin and
                // lifts the view.
                var moveY = (currentY - preY)
                val layoutParams = layoutParams as ConstraintLayout.LayoutParams

                layoutParams.bottomMargin -= moveY.toInt()
                // The lower clamp runs first and the upper clamp second, so the upper one wins
                // when both apply. Example: with height 100 and maxMoveHeight 800, a margin of 750
                // gives 850 >= 800, so the margin becomes 700.
                if (layoutParams.bottomMargin <= 0) {
                    layoutParams.bottomMargin = 0
                }
                if (getHeight()  + layoutParams.bottomMargin >= maxMoveHeight) {
                    layoutParams.bottomMargin = maxMoveHeight - getHeight()
                }

                setLayoutParams(layoutParams)

                // A move of one pixel or more from the down point turns the gesture from a tap
                // into a drag.
                if (Math.abs(preY - event.getY()) >= 1) {
                    isClick = false
                }
            }
        }
        return true
    }

}
