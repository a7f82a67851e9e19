/*
 * Lets the user pick who may comment, from three choices: all (0), only subscribers (1) or none
 * (2). Tapping a choice row reports its index through OnClickListener.onItemClick and then
 * dismisses the sheet. The three checkboxes are kept mutually exclusive by onCheckedChanged.
 * setCommentRight presets the current choice, and it only has an effect after onCreate has
 * assigned the checkbox fields.
 */
package com.solvator.componentsocial.widget.popupwindow

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentsocial.R

class CommentRightPop(context: Context) : BottomPopupView(context), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    private var closeIcon: ImageView? = null
    private var allLayout: ConstraintLayout? = null
    private var onlySubscribeLayout: ConstraintLayout? = null
    private var noneLayout: ConstraintLayout? = null

    private var allCheckBox: CheckBox? = null
    private var onlySubscribeCheckBox: CheckBox? = null
    private var noneCheckBox: CheckBox? = null

    /**
     * Looked up with the same id as onlySubscribeCheckBox, so both fields refer to the same
     * checkbox view.
     */
    private var subscribeCheckBoxAlt: CheckBox? = null

    private var clickListener: OnClickListener? = null

    override fun getImplLayoutId(): Int = R.layout.social_layout_comment_right_pop

    fun setListener(listener: OnClickListener): CommentRightPop {
        clickListener = listener
        return this
    }

    /**
     * Only a box turning on clears the other two. The unchecks it triggers arrive here with
     * isChecked false and do nothing, so the callbacks do not loop.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.cb_all -> {
                if (isChecked) {
                    onlySubscribeCheckBox?.isChecked = false
                    noneCheckBox?.isChecked = false
                }
            }

            R.id.cb_only_subscribe -> {
                if (isChecked) {
                    allCheckBox?.isChecked = false
                    noneCheckBox?.isChecked = false
                }
            }

            R.id.cb_none -> {
                if (isChecked) {
                    allCheckBox?.isChecked = false
                    onlySubscribeCheckBox?.isChecked = false
                }
            }
        }

    }

    /**
     * The close icon only dismisses; each row reports its fixed index before dismissing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_down -> {
                dismiss()
            }

            R.id.cl_right_all -> {
                clickListener?.onItemClick(0)
                dismiss()
            }

            R.id.cl_right_only_subscribe -> {
                clickListener?.onItemClick(1)
                dismiss()
            }


            R.id.cl_right_none -> {
                clickListener?.onItemClick(2)
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        closeIcon = findViewById(R.id.iv_down)
        allLayout = findViewById(R.id.cl_right_all)
        onlySubscribeLayout = findViewById(R.id.cl_right_only_subscribe)
        noneLayout = findViewById(R.id.cl_right_none)

        allCheckBox = findViewById(R.id.cb_all)
        onlySubscribeCheckBox = findViewById(R.id.cb_only_subscribe)
        noneCheckBox = findViewById(R.id.cb_none)
        // The only-subscribe box gets its checked-change listener through this field.
        subscribeCheckBoxAlt = findViewById(R.id.cb_only_subscribe)
        closeIcon?.setOnClickListener(this)
        allLayout?.setOnClickListener(this)
        onlySubscribeLayout?.setOnClickListener(this)
        noneLayout?.setOnClickListener(this)
        allCheckBox?.setOnCheckedChangeListener(this)
        noneCheckBox?.setOnCheckedChangeListener(this)
        subscribeCheckBoxAlt?.setOnCheckedChangeListener(this)
    }

    /**
     * Before onCreate the checkbox fields are null, so the safe calls make this a no-op. A value
     * other than 0–2 leaves the current state unchanged.
     */
    fun setCommentRight(commentRight: Int) {
        when (commentRight) {
            0 -> {
                allCheckBox?.isChecked = true
                onlySubscribeCheckBox?.isChecked = false
                noneCheckBox?.isChecked = false
            }

            1 -> {
                allCheckBox?.isChecked = false
                onlySubscribeCheckBox?.isChecked = true
                noneCheckBox?.isChecked = false
            }

            2 -> {
                allCheckBox?.isChecked = false
                onlySubscribeCheckBox?.isChecked = false
                noneCheckBox?.isChecked = true
            }

        }
    }

    interface OnClickListener {

        /**
         * Receives 0 for all, 1 for only subscribers, and 2 for none.
         */
        fun onItemClick(right: Int)
    }

}
