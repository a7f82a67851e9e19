/*
 * A bottom popup offers three options indexed 0 (top), 1 (middle) and 2 (bottom). Tapping a row or
 * checking a box reports that index to the listener from setOnSelectListener and then dismisses.
 * The down arrow and cancel only dismiss. setDefault stores the current choice in defaultIndex and
 * checks its box while settingDefault suppresses reporting. onCreate finds the views, applies the
 * stored default and only then attaches the click and check listeners.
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

class NotificationSelectPop(context: Context) : BottomPopupView(context), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Stays null until setOnSelectListener is called, and until then picks only dismiss the popup.
     */
    private var selectListener: ((position: Int) -> Unit)? = null

    /**
     * Returns this so the call can be chained on the new popup.
     */
    fun setOnSelectListener(listener: ((Int) -> Unit)): NotificationSelectPop {
        this.selectListener = listener
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.user_view_notification_select
    }

    private var topCheckBox: CheckBox? = null
    private var middleCheckBox: CheckBox? = null
    private var bottomCheckBox: CheckBox? = null
    /**
     * -1 matches no branch in setDefault, so no box starts checked unless a default is given.
     */
    private var defaultIndex = -1
    /**
     * Set only while setDefault runs, so onCheckedChanged ignores the checks it makes.
     */
    private var settingDefault = false

    /**
     * Only a box turning checked acts. Unchecking the other boxes calls back here with isChecked
     * false, which is ignored, so one pick reports once. A box that setDefault checks reports
     * nothing.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (settingDefault) return
        val checkBoxId = buttonView?.id
        when {
            checkBoxId == R.id.cb_top -> {
                if (isChecked) {
                    // The other boxes are cleared before the listener runs, so exactly one box is
                    // checked when the pick is reported.
                    middleCheckBox?.isChecked = false
                    bottomCheckBox?.isChecked = false
                    selectListener?.invoke(0)
                    dismiss()
                }
            }
            checkBoxId == R.id.cb_middle -> {
                if (isChecked) {
                    topCheckBox?.isChecked = false
                    bottomCheckBox?.isChecked = false
                    selectListener?.invoke(1)
                    dismiss()
                }
            }
            checkBoxId == R.id.cb_bottom -> {
                if (isChecked) {
                    topCheckBox?.isChecked = false
                    middleCheckBox?.isChecked = false
                    selectListener?.invoke(2)
                    dismiss()
                }
            }
        }
    }

    /**
     * Row clicks report the index directly and do not change any checkbox.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        when {
            viewId == R.id.iv_down || viewId == R.id.tv_cancel -> {
                dismiss()
            }
            viewId == R.id.cl_top -> {
                selectListener?.invoke(0)
                dismiss()
            }
            viewId == R.id.cl_middle -> {
                selectListener?.invoke(1)
                dismiss()
            }
            viewId == R.id.cl_bottom -> {
                selectListener?.invoke(2)
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val ivDown = findViewById<ImageView>(R.id.iv_down)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val clTop = findViewById<ConstraintLayout>(R.id.cl_top)
        val clMiddle = findViewById<ConstraintLayout>(R.id.cl_middle)
        val clBottom = findViewById<ConstraintLayout>(R.id.cl_bottom)
        topCheckBox = findViewById(R.id.cb_top)
        middleCheckBox = findViewById(R.id.cb_middle)
        bottomCheckBox = findViewById(R.id.cb_bottom)
        // Runs before any check listener is attached, so checking the stored default cannot report
        // or dismiss even without the flag.
        setDefault(defaultIndex)
        ivDown.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        clTop.setOnClickListener(this)
        clBottom.setOnClickListener(this)
        clMiddle.setOnClickListener(this)
        // Attached last, so only changes made after setup reach onCheckedChanged.
        bottomCheckBox?.setOnCheckedChangeListener(this)
        middleCheckBox?.setOnCheckedChangeListener(this)
        topCheckBox?.setOnCheckedChangeListener(this)
    }

    /**
     * Checks the box of the current option without reporting it or dismissing the popup. Before
     * onCreate the index is kept and checked once the boxes exist. Values other than 0 to 2 leave
     * every box unchanged.
     */
    fun setDefault(commentRight: Int) {
        defaultIndex = commentRight
        settingDefault = true
        when (commentRight) {
            0 -> {
                topCheckBox?.isChecked = true
                middleCheckBox?.isChecked = false
                bottomCheckBox?.isChecked = false
            }
            1 -> {
                topCheckBox?.isChecked = false
                middleCheckBox?.isChecked = true
                bottomCheckBox?.isChecked = false
            }
            2 -> {
                topCheckBox?.isChecked = false
                middleCheckBox?.isChecked = false
                bottomCheckBox?.isChecked = true
            }
        }
        // Cleared after the when block, so later changes made by the user report again.
        settingDefault = false
    }
}
