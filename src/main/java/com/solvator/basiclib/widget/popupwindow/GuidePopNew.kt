/*
 * Shows a queue of guide bubbles one after another, each anchored to a view, and reuses a single
 * inflated content view for all of them. The addGuide overloads append GuideBean entries to a
 * LinkedList, and showGuide opens a QMUIPopup for the head. Each popup's dismiss listener removes
 * the head, detaches the shared content view, and shows the next entry, so guides appear in the
 * order they were added. The direction is read when a guide is added, so setPopDirection must come
 * before addGuide. The auto-close flag and delay are read when each bubble is shown.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.widget.R
import com.qmuiteam.qmui.widget.popup.QMUIPopup

import java.util.LinkedList

class GuidePopNew(private val mContext: Context) {
    private var mContentView: View? = null
    var messageView: TextView? = null
        private set
    var rightView: TextView? = null
        private set
    var countView: TextView? = null
        private set
    var verLine: View? = null
        private set
    private var isOpenTimeClose = false
    var clickListener: ClickListener? = null
    var rightImage: ImageView? = null
        private set
    /**
     * Its head is the guide currently on screen and is removed only when that popup is dismissed.
     */
    private val mGuideBeans = LinkedList<GuideBean>()
    /**
     * 弹框方向
     * 默认显示在View底部
     */
    private var mDirection = 1

    // 默认十秒消失
    private var delayMillis: Long = 10000

    init {
        initView()
    }

    private fun initView() {
        // The view is inflated once with no root and handed to every popup, which is why onDismiss
        // detaches it from its parent before the next show.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.widget_guide_layout, null)
        messageView = mContentView?.findViewById(R.id.guide_tv_content)
        rightView = mContentView?.findViewById(R.id.guide_tv_known)
        countView = mContentView?.findViewById(R.id.guide_tv_count)
        verLine = mContentView?.findViewById(R.id.verLine)
        rightImage = mContentView?.findViewById(R.id.guide_im_right)
        // 拦截返回键
        mContentView?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
    }

    /**
     * 设置消息文本的最大宽度
     */
    fun setMsgViewMaxWidth(maxPixels: Int) {
        messageView?.maxWidth = maxPixels
    }

    fun setOpenTimeClose(openTimeClose: Boolean) {
        isOpenTimeClose = openTimeClose
    }

    fun setPopDirection(mDirection: Int) {
        this.mDirection = mDirection
    }

    fun setDelayMillis(delayMillis: Long) {
        this.delayMillis = delayMillis
    }

    /**
     * Empty text leaves the previous counter text in place.
     */
    private fun setCountMessage(countMessage: CharSequence): GuidePopNew {
        if (!TextUtils.isEmpty(countMessage)) {
            countView?.text = countMessage
        }
        return this
    }

    /**
     * totalCount is fixed by showGuide and passed unchanged down the chain, so three guides read
     * "1/3", "2/3", "3/3".
     */
    private fun show(bean: GuideBean, totalCount: Int) {
        val dialog: QMUIPopup = QMUIPopup(
            ContextThemeWrapper(
                mContext,
                com.solvator.basiclib.R.style.guide_popup
            ), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).preferredDirection(bean.preferredDirection)
        dialog.view(mContentView)
        dialog.animStyle(3)
        dialog.edgeProtection(5)
        dialog.offsetX(bean.offsetX)
        dialog.offsetYIfTop(bean.offsetYWhenTop)
        dialog.offsetYIfBottom(bean.mOffsetYWhenBottom)
        // The listeners are reassigned on every show so that they dismiss the popup currently
        // showing, not an earlier one.
        rightView?.setOnClickListener { v ->
            dialog.dismiss()
            clickListener?.onRightViewClick(v)
        }
        rightImage?.setOnClickListener { v ->
            dialog.dismiss()
            clickListener?.onRightViewClick(v)
        }
        dialog.onDismiss(object : PopupWindow.OnDismissListener {
            var size = mGuideBeans.size
            override fun onDismiss() {
                // Whatever ends the popup (button, image, timer or other dismissal), the head is
                // dropped here and the next guide is shown.
                mGuideBeans.removeAt(0)
                (mContentView?.parent as ViewGroup).removeAllViews()
                if (mGuideBeans.size > 0) {
                    show(mGuideBeans[0], totalCount)
                }
            }
        })
        setMessage(bean.mMessage)
        // The default addGuide passes "", which keeps the layout's own label or the previous right
        // text.
        setRightView(bean.mRight)
        setCountMessage(bean.mCount.toString() + "/" + totalCount)
        // The bean's view must be non-null, or the non-null assertion throws.
        dialog.show(bean.mView!!)
        if (isOpenTimeClose) {
            // The no-argument Handler binds to the calling thread's looper, so showGuide must run
            // on a looper thread such as the main thread.
            val handler = Handler()
            handler.postDelayed({ dialog.dismiss() }, delayMillis)
        }
    }

    fun addGuide(view: View?, @StringRes stringRes: Int): GuidePopNew {
        return addGuide(view, mContext.resources.getString(stringRes))
    }

    fun setMessage(message: CharSequence?): GuidePopNew {
        messageView?.text = message
        return this
    }

    fun setRightView(rightMsg: CharSequence?): GuidePopNew {
        if (!TextUtils.isEmpty(rightMsg)) {
            rightView?.text = rightMsg
        }
        return this
    }

    fun showGuide() {
        // An empty queue shows nothing.
        if (mGuideBeans.size <= 0) {
            return
        }
        val firstBean = mGuideBeans[0]
        show(firstBean, mGuideBeans.size)
    }

    fun addGuide(view: View?, message: CharSequence?): GuidePopNew {
        return addGuide(mDirection, view, message)
    }

    fun addGuide(preferredDirection: Int, view: View?, message: CharSequence?): GuidePopNew {
        // The count is the queue size plus one at add time, so the first guide is "1". Offsets are
        // 0 horizontally, the y15 dimension when shown above, and 0 when shown below.
        return addGuide(GuideBean(preferredDirection, view, message, "", (mGuideBeans.size + 1).toString(), 0,
            ResUtils.getDimension2(R.dimen.y15).toInt(),0))
    }

    fun addGuide(guideBean: GuideBean): GuidePopNew {
        // Duplicates are not checked, so the same bean added twice is shown twice.
        mGuideBeans.add(guideBean)
        return this
    }

    /**
     * The fields are read by show, and mCount is printed before "/total".
     */
    class GuideBean(
        var preferredDirection: Int,
        var mView: View?,
        var mMessage: CharSequence?,
        var mRight: CharSequence,
        var mCount: CharSequence,
        var offsetX: Int,
        var offsetYWhenTop: Int,
        var mOffsetYWhenBottom: Int
    ) {

    }

    /**
     * Called after the popup has been dismissed by the right text or the right image.
     */
    interface ClickListener {
        fun onRightViewClick(v: View?)
    }
}
