/*
 * Shows guide popups anchored on views and records in the "guide" SharedPreferences store which
 * keys have already been shown. Each public extension checks its key's flag and then posts the
 * work to the view. The private builder configures a GuidePop or GuidePopNew, shows it and writes
 * the flag. showGuide and showGuideNew read a missing key as false and store true.
 * showUserShowGuide reads a missing key as true and stores false. showGuideTop keeps no flag.
 */
@file:JvmName("GuideHelperKt")

package com.solvator.basiclib.expand.qmui

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.GuidePopNew
import com.solvator.widget.popup.GuidePop

fun View.showGuide(guideSpKey: String, map: Map<View, String>, listener: GuidePop.ClickListener? = null) {
    // A missing key reads as false, so the guide appears once until the store is cleared.
    if (!SPUtils.getInstance("guide").getBoolean(guideSpKey, false)) {
        // Posting defers the build to a later main-thread message, usually after the view has been
        // laid out.
        this.post { showGuidePop(this, listener, map, guideSpKey) }
    }
}

private fun showGuidePop(view: View, listener: GuidePop.ClickListener?, map: Map<View, String>, guideSpKey:String) {
    val guidePop = GuidePop(view.context)
    guidePop.setKnownText(ResUtils.getString(R.string.know))
    listener?.let {
        guidePop.setClickListener(it)
    }
    // Each entry adds one guide text anchored on its key view, in the map's iteration order.
    map.forEach {
        guidePop.addGuideText(it.key, it.value)
    }

    guidePop.show()
    // The flag is set right after show(), so the guide does not come back even if the user
    // dismisses it without tapping.
    SPUtils.getInstance("guide").put(guideSpKey, true)
}

fun View.showGuideNew(guideSpKey:String, bean: GuidePop.GuideBean, listener: GuidePop.ClickListener? = null, derection: Int){
    if (!SPUtils.getInstance("guide").getBoolean(guideSpKey, false)) {
        this.post { showNewGuidePop(this, derection, listener, bean, guideSpKey) }
    }
}

private fun showNewGuidePop(view: View, direction: Int, listener: GuidePop.ClickListener?, bean: GuidePop.GuideBean, guideSpKey:String) {
    val guidePop = GuidePop(view.context)
    // The width cap is the screen width minus x200; for example, a 1080 px screen and a 200 px
    // dimension give 880 px.
    guidePop.maxWidth = ScreenUtils.getScreenWidth() - ResUtils.getDimensionPixelOffset2(R.dimen.x200)
    guidePop.setPopupType(direction)
    val params = RelativeLayout.LayoutParams(guidePop.contentText.layoutParams)
    // Margins are x32 on the left, x16 on the top and bottom, and zero on the right.
    params.setMargins(ResUtils.getDimension2(R.dimen.x32).toInt(), ResUtils.getDimension2(R.dimen.x16).toInt(),0,ResUtils.getDimension2(R.dimen.x16).toInt())
    guidePop.contentText.layoutParams = params
    // The text size is in raw pixels from x28, so the user's font scale does not change it.
    guidePop.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension2(R.dimen.x28))
    guidePop.contentText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)

    guidePop.setAutoDismiss(true)

    // Hides the button, counter and divider and shows only the right image, leaving a single
    // auto-dismissing message.
    guidePop.knownButton.visibility = View.GONE
    guidePop.countText.visibility = View.GONE
    guidePop.verticalLine.visibility = View.GONE
    guidePop.rightImage.visibility = View.VISIBLE
    listener?.let {
        guidePop.setClickListener(it)
    }
    guidePop.addBean(bean)
    guidePop.show()

    SPUtils.getInstance("guide").put(guideSpKey, true)
}

fun View.showGuideTop(view: View, str: String){
    this.post { showTopGuidePop(this, view, str) }
}

private fun showTopGuidePop(anchor:View, view: View, text:String){
    val context = anchor.context
    val guide = GuidePopNew(context)
    guide.setPopDirection(0)
    val params = RelativeLayout.LayoutParams(guide.messageView?.layoutParams)
    guide.messageView?.layoutParams = params
    // Integer division: getScreenWidth() of 1080 gives 945.
    guide.messageView?.maxWidth = ScreenUtils.getScreenWidth() * 7 / 8
    // This size is in sp, so it follows the user's font scale, unlike the pixel size in
    // showNewGuidePop.
    guide.messageView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    guide.rightView?.visibility = View.GONE
    guide.countView?.visibility = View.GONE
    guide.verLine?.visibility = View.GONE
    guide.rightImage?.visibility = View.GONE
    guide.addGuide(view, text)
    guide.showGuide()
}

// Shown while the stored flag is still true (its default), then the flag is cleared.
fun View.showUserShowGuide(guideSpKey:String, bean: GuidePop.GuideBean, derection: Int, listener: ((Boolean) -> Unit)? = null) {
    if (SPUtils.getInstance("guide").getBoolean(guideSpKey, true)) {
        this.post { showUserGuidePop(this,derection, bean, guideSpKey,listener) }
    }
}

private fun showUserGuidePop(view: View, direction: Int, bean: GuidePop.GuideBean, guideSpKey: String, listener: ((Boolean) -> Unit)?) {
    val guidePop = GuidePop(view.context)
    guidePop.maxWidth = ScreenUtils.getScreenWidth() - ResUtils.getDimensionPixelOffset2(R.dimen.x200)
    guidePop.setPopupType(direction)
    val params = RelativeLayout.LayoutParams(guidePop.contentText.layoutParams)
    guidePop.contentText.layoutParams = params
    guidePop.contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

    guidePop.knownButton.visibility = View.GONE
    guidePop.countText.visibility = View.GONE
    guidePop.verticalLine.visibility = View.GONE
    guidePop.rightImage.visibility = View.GONE
    guidePop.addBean(bean)
    guidePop.show()

    // Storing false makes later calls skip the popup. The listener then receives true once the
    // popup has been shown.
    SPUtils.getInstance("guide").put(guideSpKey, false)
    listener?.invoke(true)
}

/**
 * 同 showGuideNew
 */
fun View.showNewGuide(guideSpKey: String, bean: GuidePop.GuideBean, listener: GuidePop.ClickListener? = null, derection: Int) {
    // Delegates with the same arguments, so both names share one key flag.
    showGuideNew(guideSpKey, bean, listener, derection)
}

/**
 * 同 showGuideTop
 */
fun View.showTopGuide(view: View, str: String) {
    // Delegates directly, so this call is never limited by a stored flag either.
    showGuideTop(view, str)
}
