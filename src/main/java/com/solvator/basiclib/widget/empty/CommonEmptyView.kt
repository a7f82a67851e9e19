/*
 * An empty-state view that inflates a fixed layout into itself and shows an optional tip message.
 * Every constructor ends in initView, which caches the message text view, the container and a
 * spacer view. setTipsMsg and setViewType later change those cached views.
 */
package com.solvator.basiclib.widget.empty

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solvator.basiclib.R

@SuppressLint("ViewConstructor")
class CommonEmptyView : LinearLayout {

    private var tipsView: TextView? = null

    private var tipsMsg = ""
    private var llMainContainer: LinearLayout? = null
    private var viewWeight: View? = null


    /**
     * Inflating with this as root attaches the layout's children directly to this LinearLayout. An
     * empty tipsMsg leaves the layout's own text in place.
     */
    private fun initView() {
        val v = LayoutInflater.from(context).inflate(R.layout.layout_common_empty, this)
        tipsView = v.findViewById(R.id.tv_msg)
        llMainContainer = v.findViewById(R.id.ll_main_container)
        viewWeight = v.findViewById(R.id.view_weight)

        if (!TextUtils.isEmpty(tipsMsg)) {
            tipsView?.text = tipsMsg
        }
    }

    /**
     * tipsMsg is set before initView so the message is applied during inflation. A null tip
     * becomes "".
     */
    constructor(context: Context, tips: String?) : super(context, null, 0) {
        this.tipsMsg = tips ?: ""
        initView()
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Unlike initView, a null or empty tip here clears the text rather than keeping the layout's
     * default.
     */
    fun setTipsMsg(tips: String?) {
        this.tipsMsg = tips ?: ""
        tipsView?.text = tipsMsg
    }

    /**
     * Only TYPE_TOP shows the spacer. TYPE_NORMAL and any other value remove it with GONE, so it
     * takes no space.
     */
    fun setViewType(type: Int) {
        if (type == TYPE_TOP) {
            viewWeight?.visibility = View.VISIBLE
        } else {
            viewWeight?.visibility = View.GONE
        }
    }

    companion object {
        val TYPE_NORMAL = 0
        val TYPE_TOP = 1
    }


}
