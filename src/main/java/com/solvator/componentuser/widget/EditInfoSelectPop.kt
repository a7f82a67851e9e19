/*
 * Shows a bottom popup offering two options, each as a tappable row with its own checkbox, and
 * reports which one was picked. onCreate looks up the views and registers this object as both
 * click listener and checked-change listener. Tapping a row or checking a box reports 0 for the
 * top option or 1 for the bottom one to the registered OnClickListener, then dismisses the popup.
 * The down arrow and the cancel text dismiss it without reporting anything.
 */
package com.solvator.componentuser.widget

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentuser.R

class EditInfoSelectPop(context: Context) : BottomPopupView(context), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    private var listener: OnClickListener? = null

    private var cbTop: CheckBox? = null

    private var cbBottom: CheckBox? = null

    private var tvItem1: TextView? = null

    private var tvItem2: TextView? = null

    interface OnClickListener {

        /**
         * Receives 0 for the top option and 1 for the bottom one, whether the user tapped the row
         * or its checkbox.
         */
        fun onItemClick(right: Int)
    }

    /**
     * The checkbox fields are only assigned in onCreate, so a call made before then changes
     * nothing. An index other than 0 or 1 leaves both boxes as they are.
     */
    fun selectItem(index: Int): EditInfoSelectPop {
        if (index == 0) {
            cbTop?.isChecked = true
            cbBottom?.isChecked = false
        } else if (index == 1) {
            cbTop?.isChecked = false
            cbBottom?.isChecked = true
        }
        return this
    }

    /**
     * As with selectItem, this only takes effect once onCreate has bound the two text views;
     * before that both assignments are skipped by the null-safe calls.
     */
    fun setItemTexts(itemStr1: String, itemStr2: String): EditInfoSelectPop {
        tvItem1?.text = itemStr1
        tvItem2?.text = itemStr2
        return this
    }

    /**
     * Layout that onCreate searches for the ids used below.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.user_view_setting_open_close
    }

    fun setItemClickListener(listener: OnClickListener): EditInfoSelectPop {
        this.listener = listener
        return this
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.cb_top -> {
                if (isChecked) {
                    // 联动状态，避免多选
                    cbBottom?.isChecked = false
                    listener?.onItemClick(0)
                    dismiss()
                }
            }

            R.id.cb_bottom -> {
                if (isChecked) {
                    // 联动状态，避免多选
                    cbTop?.isChecked = false
                    listener?.onItemClick(1)
                    dismiss()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Closing controls dismiss without calling the listener.
            R.id.iv_down, R.id.tv_cancel -> {
                dismiss()
            }

            R.id.cl_top -> {
                listener?.onItemClick(0)
                dismiss()
            }

            R.id.cl_bottom -> {
                listener?.onItemClick(1)
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val ivDown = findViewById<ImageView>(R.id.iv_down)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val clTop = findViewById<ConstraintLayout>(R.id.cl_top)
        val clBottom = findViewById<ConstraintLayout>(R.id.cl_bottom)
        cbTop = findViewById(R.id.cb_top)
        cbBottom = findViewById(R.id.cb_bottom)
        tvItem1 = findViewById(R.id.tv_item1)
        tvItem2 = findViewById(R.id.tv_item2)

        ivDown.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        clTop.setOnClickListener(this)
        clBottom.setOnClickListener(this)
        cbBottom?.setOnCheckedChangeListener(this)
        cbTop?.setOnCheckedChangeListener(this)
    }
}
