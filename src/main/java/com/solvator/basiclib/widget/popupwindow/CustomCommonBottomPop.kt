/*
 * Builds a bottom sheet popup whose rows are made in code. The inner Builder creates title, item,
 * divider, spacer and cancel views and appends them to allViews in call order. Tappable items are
 * also recorded in itemViews. build() wires every item in itemViews to one listener, passing each
 * item's position in that list. onViewAddedFinish then attaches all views in allViews, in order,
 * to the LinearLayout it receives. So rows must be added before that method runs, and items must
 * be added before build() to get a tap listener.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView

class CustomCommonBottomPop(context: Context) : BottomPopupView(context) {

    /**
     * Every row in display order. It is read only in onViewAddedFinish, so this code does not show
     * rows added after that call.
     */
    private var allViews = mutableListOf<View>()

    /**
     * Holds only the rows from addItem. A row's position here is the index passed to itemClick, so
     * titles, lines, spaces and the cancel row are never counted.
     */
    private var itemViews = mutableListOf<TextView>()

    /**
     * Set from the content view in onViewAddedFinish and null until then.
     */
    private var containerLayout: LinearLayout ? = null

    private var titleClickListener: OnTitleClickListener? = null

    private var cancelClickListener: OnCancelClickListener? = null

    private var itemClickListener: OnItemClickListener? = null

    interface OnTitleClickListener{
        fun titleClick(pop: CustomCommonBottomPop)
    }

    interface OnCancelClickListener{
        fun cancleClick(pop: CustomCommonBottomPop)
    }

    interface OnItemClickListener{
        fun itemClick(view: View,index: Int,pop: CustomCommonBottomPop)
    }

    fun createBuilder(): Builder {
        return Builder()
    }


    /**
     * Inner, so its methods write straight into the popup's lists and listener fields. Each setter
     * and add method returns the same Builder, so calls can be chained.
     */
    inner class Builder {

        fun setOnTitleClickListener(titleClick: OnTitleClickListener): Builder {
            titleClickListener = titleClick
            return this
        }

        fun setOnCancelClickListener(cancelClick: OnCancelClickListener): Builder {
            cancelClickListener = cancelClick
            return this
        }

        fun setOnItemClickListener(itemClick: OnItemClickListener): Builder {
            itemClickListener = itemClick
            return this
        }

        // 标题
        fun addTitle(title: String): Builder {
            val textview = TextView(context)
            textview.text = title
            textview.isSingleLine = true
            textview.ellipsize = TextUtils.TruncateAt.END
            val padding = ResUtils.getDimension2(R.dimen.x30).toInt()
            textview.setPadding(0, padding, 0, padding)
            textview.setBackgroundResource(R.drawable.shape_pop_top)
            textview.gravity = Gravity.CENTER
            textview.setTextColor(ResUtils.getColor(R.color.color_333333))
            textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            textview.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            allViews.add(textview)
            // The listener field is read when the title is clicked, so setOnTitleClickListener may
            // be called after addTitle.
            textview.setOnClickListener {
                titleClickListener?.titleClick(this@CustomCommonBottomPop)
            }
            return this
        }


        fun addLine(): Builder {
            val view = View(context)
            view.setBackgroundColor(ResUtils.getColor(R.color.color_e5e6eb))
            view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResUtils.getDimension2(R.dimen.y2).toInt())
            allViews.add(view)
            return this
        }

        /**
         * spaceHeight is in pixels. The default value is converted from a dimension resource.
         */
        fun addSpace(spaceHeight: Int = ResUtils.getDimension2(R.dimen.y24).toInt()): Builder {
            val view = View(context)
            view.setBackgroundColor(Color.TRANSPARENT)
            view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,spaceHeight)
            allViews.add(view)
            return this
        }

        fun addCancel(cancelContent: String = ResUtils.getString(R.string.cancel),config: ItemConfig = ItemConfig()): Builder {
            val textview = getItemView(cancelContent, isTopPadding = true, isBottomPadding = true, config = config)
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0, ResUtils.getDimension2(R.dimen.y24).toInt(), 0, 0)
            }
            // This runs after getItemView, so the grey colour set here replaces config.textColor
            // on the cancel row.
            textview.setTextColor(ResUtils.getColor(R.color.color_999999))
            textview.layoutParams = lp
            allViews.add(textview)
            textview.setOnClickListener {
                // The popup closes before the cancel listener runs. Item taps do not close it.
                dismiss()//点击后关闭弹窗
                cancelClickListener?.cancleClick(this@CustomCommonBottomPop)
            }
            return this
        }

        //添加item
        fun addItem(content: String, isTopPadding: Boolean = false, isBottomPadding: Boolean = false,config: ItemConfig = ItemConfig()): Builder {
            val textView = getItemView(content, isTopPadding, isBottomPadding,config)
            allViews.add(textView)
            itemViews.add(textView)
            return this
        }

        fun build(): CustomCommonBottomPop {
            // Example: addTitle, addItem("A"), addLine, addItem("B") gives A index 0 and B index
            // 1. Items added after build() get no click listener.
            itemViews.forEachIndexed { index, textView ->
                textView.setOnClickListener {
                    itemClickListener?.itemClick(it,index,this@CustomCommonBottomPop)
                }
            }
            return this@CustomCommonBottomPop
        }

        private fun getItemView(
            content: String,
            isTopPadding: Boolean = false,
            isBottomPadding: Boolean = false,
            config: ItemConfig = ItemConfig()
        ):TextView{
            val textview = TextView(context)
            textview.text = content
            // The background follows the two flags. Both flags give shape_pop_top_bottom, one flag
            // gives the matching single-edge shape, and neither gives plain white.
            if (isTopPadding && isBottomPadding) {
                textview.setBackgroundResource(R.drawable.shape_pop_top_bottom)
            } else if (isTopPadding) {
                textview.setBackgroundResource(R.drawable.shape_pop_top)
            } else if (isBottomPadding) {
                textview.setBackgroundResource(R.drawable.shape_pop_bottom)
            } else {
                textview.setBackgroundColor(Color.WHITE)
            }
            with(config) {
                textview.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                textview.isSingleLine = singleLine
                textview.setTextColor(textColor)
                textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSpSize)
                // Bold keeps the TextView's current typeface family and only adds the bold style.
                if (isBold) textview.setTypeface(textview.typeface, Typeface.BOLD)
            }
            textview.ellipsize = TextUtils.TruncateAt.END
            textview.gravity = Gravity.CENTER
            textview.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return textview
        }
    }

    /**
     * The default colour and paddings are read through ResUtils each time an ItemConfig is built
     * without those arguments.
     */
    data class ItemConfig(
        val textSpSize: Float = 20f,
        @ColorInt
        val textColor: Int = ResUtils.getColor(R.color.color_333333),
        val isBold: Boolean = false,
        val singleLine: Boolean = true,
        val paddingLeft: Int = 0,
        val paddingTop: Int = ResUtils.getDimension2(R.dimen.x30).toInt(),
        val paddingRight: Int = 0,
        val paddingBottom: Int = ResUtils.getDimension2(R.dimen.x30).toInt(),
    )

    override fun getImplLayoutId(): Int {
        return R.layout.layout_custom_common_bottom_pop
    }

    override fun onViewAddedFinish(contentView: View) {
        // The cast requires the content view passed in here to be a LinearLayout. Otherwise it
        // throws ClassCastException.
        containerLayout = contentView as LinearLayout
        allViews.forEach { view ->
            containerLayout?.addView(view)
        }
    }
}
