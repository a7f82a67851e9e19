/*
 * Turns a text view into a dropdown-style filter. setSelections copies the given models and calls
 * initDialog, which shows the selected model's name and installs a click handler. Each click
 * builds a bottom-sheet dialog with one row per model plus a trailing cancel row, and switches the
 * text and arrow to the selected style. The dialog's dismiss listener switches them back. Picking
 * a model row marks only that model as selected and passes its name and parsed tag to the
 * listener.
 */
package com.solvator.basiclib.widget.chart

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.custom.FollowStarFilterModel
import com.solvator.basiclib.utils.parseToInt
import com.solvator.widget.dialog.RectRoundBottomSheetTextDialog

class SelectionView : AppCompatTextView {
    private var mainNormalColor = R.color.color_797c86
    private var mainSelectedColor = R.color.color_4968c4
    private var mainNormalDrawableRight = R.mipmap.icon_down_new
    private var mainSelectDrawableRight = R.mipmap.icon_up_new

    /**
     * The type is nullable, but the list is created non-null and never reassigned; only its
     * contents change.
     */
    private val selections:MutableList<FollowStarFilterModel>? = mutableListOf()

    private var mListener: OnItemChildClickListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Every setSelections call runs this again, and the new click listener replaces the previous
     * one.
     */
    private fun initDialog() {
        setOnClickListener {
            val dialog = RectRoundBottomSheetTextDialog(context)
                .setLeftDividers(2)
            dialog.setSingleChoice(true)
            dialog.setSelectedColor(Color.parseColor("#4968C4"))
            dialog.setDismissListener(DialogInterface.OnDismissListener {
                    //恢复现状
                    setTextColor(ResUtils.getColor(mainNormalColor))
                    val right = ResUtils.getDrawable2(mainNormalDrawableRight)
                    //动态设置图片always same size
                    setCompoundDrawablesWithIntrinsicBounds(null,null,right,null)
                })
            dialog.setItemClickWithTagListener { itemDialog, _, position, tag ->
                    itemDialog?.dismiss()
                    // Int tags (the cancel item) are not selections
                    if (tag !is Int) {
                        selections?.forEach { item ->
                            item.isSelect = false
                        }
                        // position indexes selections directly, which holds because model rows are
                        // added first, in list order, and cancel comes after them.
                        var model = selections?.get(position)
                        model?.isSelect = true

                        // The title falls back to an empty string if the model or its name is
                        // null; the type is tag.toString() run through parseToInt.
                        mListener?.setOnItemChildClick(selections?.get(position)?.name?:"", parseToInt(tag.toString()))
                    }
                }
            // Each row receives its model's current isSelect, so the last pick shows as checked
            // when the dialog reopens.
            selections?.forEach { item ->
                dialog.addTextWithStateColorAndOptions(
                    item.name,ResUtils.getColorStateList2(R.color.color_followstar_filteritem_popupwindow),ResUtils.getDimension2(com.solvator.widget.R.dimen.x40),
                    item.commitValue,1,item.isSelect,0)
            }
            dialog.addTextWithOptions(
                ResUtils.getString2(R.string.cancel),ResUtils.getColor(R.color.color_999999),ResUtils.getDimension2(R.dimen.x40),
                R.id.cancel,2,false,0)
                ?.create()?.show()
            // The selected style and up arrow apply while the sheet is open, and the dismiss
            // listener reverts them.
            setTextColor(ResUtils.getColor(mainSelectedColor))
            //动态设置图片always same size
            val right = ResUtils.getDrawable2(mainSelectDrawableRight)
            setCompoundDrawablesWithIntrinsicBounds(null,null,right,null)
        }

        // Shows the selected model's name with the normal arrow. If several models are selected
        // the last one wins, and if none is selected the text and icon are left unchanged.
        selections?.forEach { item ->
            if(item.isSelect){
                text = item.name
                //动态设置图片always same size
                val right = ResUtils.getDrawable2(mainNormalDrawableRight)
                setCompoundDrawablesWithIntrinsicBounds(null,null,right,null)
            }
        }
    }


    /**
     * These setters store resource ids and return the view for chaining. The color and arrow ids
     * are read when the dialog opens or closes, but the initial arrow uses the normal-arrow id as
     * it stood at setSelections.
     */
    fun setMainNormalColor(mainNormalColor:Int):TextView
    {
        this.mainNormalColor = mainNormalColor
        return this
    }
    fun setNormalRight(right:Int):TextView
    {
        this.mainNormalDrawableRight = right
        return this
    }

    fun setMainSelectedColor(mainSelectedColor:Int):TextView
    {
        this.mainSelectedColor = mainSelectedColor
        return this
    }
    fun setMainSelectedRight(right:Int):TextView
    {
        this.mainSelectDrawableRight = right
        return this
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener):TextView
    {
        mListener = listener
        return this
    }

    interface OnItemChildClickListener
    {
        fun setOnItemChildClick(title:String,type:Int)
    }


    /**
     * The list is copied, so later changes to the caller's list are not seen, and null clears it.
     * The model objects are shared, though, so a pick flips their isSelect flags in place.
     */
    fun setSelections(selections:MutableList<FollowStarFilterModel>?):TextView
    {
        this.selections?.clear()
        this.selections?.addAll(selections?: mutableListOf())
        initDialog()
        return this
    }
}
