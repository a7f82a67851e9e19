/*
 * Shows a bottom sheet with a vertical list of choice titles, the current choice highlighted, and
 * a cancel row appended as a list footer. Callers chain the setters. setChoosePosition and the
 * colors must come before setTitles, because setTitles fixes each row's color and size from them,
 * and the cancel settings must come before onCreate, which reads them once. setTitles turns the
 * strings into Model rows in items, the same list onCreate hands to PcCustomBottomPopAdapter.
 * Tapping an unselected row moves the highlight, dismisses the sheet and reports the title and
 * index.
 */
package com.solvator.componentsocial.widget.popupwindow

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.line.DividerLine
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.recyclerview.MaxHeightRecyclerView
import com.solvator.componentsocial.R
import com.solvator.quickadapter.AdapterWrap

class PcSortBottomPop(context: Context) : BottomPopupView(context), View.OnClickListener {
    private var recyclerView: MaxHeightRecyclerView? = null
    private var adapter: PcCustomBottomPopAdapter? = null
    /**
     * Row models for the list; refilled by setTitles and read by both the adapter and the row
     * click handler.
     */
    private val items = ArrayList<Model>()

    private var dismissTextView: TextView? = null
    /**
     * These cancel-row settings are applied only in onCreate, so changing them after onCreate has
     * run does not alter the shown view.
     */
    private var cancelTextSize = 16F
    private var cancelTextColor = R.color.color_999999
    private var cancelText: String = ResUtils.getString2(R.string.cancel)
    private var chooseColor = R.color.color_FF7241
    private var chooseTextSize = 16F
    private var normalColor = R.color.color_333333
    private var normalTextSize = 16F
    /**
     * Index that setTitles highlights; a value outside the titles' range leaves every row in the
     * normal color and size.
     */
    private var choosePosition = 0


    private var itemChildClickListener: OnItemChildClickListener? = null


    fun setCancelText(text: String): PcSortBottomPop {
        cancelText = text
        return this
    }

    fun setCancelTextColor(textColor: Int): PcSortBottomPop {
        cancelTextColor = textColor
        return this
    }

    fun setCancelTextSize(textSize: Float): PcSortBottomPop {
        cancelTextSize = textSize
        return this
    }

    fun setChooseColor(chooseColor: Int): PcSortBottomPop {
        this.chooseColor = chooseColor
        return this
    }


    fun setChoosePosition(choosePosition: Int): PcSortBottomPop {
        this.choosePosition = choosePosition
        return this
    }

    /**
     * Clears items first, so a second call replaces the rows rather than appending. Each row gets
     * a position type: with three titles, index 0 is TYPE_FIRST, 1 is TYPE_MIDDLE and 2 is
     * TYPE_LAST, while a single title gets TYPE_SINGLE. An empty list leaves only the cancel
     * footer.
     */
    fun setTitles(titleList: ArrayList<String>): PcSortBottomPop {
        items.clear()
        val mSize = titleList.size
        for (mIndex in titleList.indices) {
            val model = Model()
            model.isSelected = choosePosition == mIndex
            if (choosePosition == mIndex) {
                model.textColor = chooseColor
                model.textSize = chooseTextSize
            } else {
                model.textColor = normalColor
                model.textSize = normalTextSize
            }
            model.text = titleList[mIndex]
            if (mSize == 1) {
                model.bgResId = Model.TYPE_SINGLE
            } else {
                when (mIndex) {
                    0 -> {
                        model.bgResId = Model.TYPE_FIRST
                    }
                    mSize - 1 -> {
                        model.bgResId = Model.TYPE_LAST
                    }
                    else -> {
                        model.bgResId = Model.TYPE_MIDDLE
                    }
                }
            }
            items.add(model)
        }
        // The adapter is null until onCreate, so before that this refresh is skipped and the rows
        // simply wait in items.
        adapter?.notifyDataSetChanged()
        return this
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener): PcSortBottomPop {
        this.itemChildClickListener = listener
        return this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bottom_dissmiss -> dismiss()
        }
    }

    /**
     * The cancel row and a row tap both close through here, so the listener hears setOnDismiss in
     * either case, after the sheet has been told to close.
     */
    override fun dismiss() {
        super.dismiss()
        itemChildClickListener?.setOnDismiss()
    }

    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.maxheight_recyclerview)

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = layoutManager
        adapter = PcCustomBottomPopAdapter(items)
        recyclerView?.adapter = adapter
        // The cancel row is inflated on its own and added as an adapter footer, so it sits after
        // the last title and scrolls with the list inside the max-height view.
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_view_pc_bottom_pop, null)
        dismissTextView = view.findViewById(R.id.bottom_dissmiss)
        dismissTextView?.text = cancelText
        dismissTextView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, cancelTextSize)
        dismissTextView?.setTextColor(ResUtils.getColor(cancelTextColor))
        dismissTextView?.setOnClickListener(this)
        adapter?.addFooterView(view)
        // Only taps on a row's text view reach the child-click handler below.
        adapter?.addChildClickViewIds(com.solvator.basiclib.R.id.textview)
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val model = items[position]
            // Tapping the row that is already selected does nothing and keeps the sheet open.
            if (!model.isSelected) {
                items.forEachIndexed { index, model ->
                    model.isSelected = index == position
                    model.textColor = if (index == position) chooseColor else normalColor
                }
                this@PcSortBottomPop.adapter?.notifyDataSetChanged()
                // dismiss runs first, so the listener receives setOnDismiss before
                // setOnItemChildClick with the tapped title and its index.
                dismiss()
                itemChildClickListener?.setOnItemChildClick(model.text.toString(), position)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_pc_custom_bottom_pop
    }

    /**
     * Binds one Model per row: text, size in sp and color resource. The divider is hidden for
     * TYPE_LAST and TYPE_SINGLE rows, so no line follows the final title above the cancel footer.
     */
    class PcCustomBottomPopAdapter(list: List<Model>) :
        AdapterWrap<Model, BaseViewHolder>(R.layout.social_item_pc_custom_bottom_top, list) {
        override fun convert(helper: BaseViewHolder?, item: Model?) {
            val view = helper?.getView<TextView>(com.solvator.basiclib.R.id.textview)
            val dividerLine = helper?.getView<DividerLine>(com.solvator.basiclib.R.id.divider_line)
            if (item != null) {
                view?.text = item.text
                view?.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize)
                view?.setTextColor(ResUtils.getColor(item.textColor))
                dividerLine?.visibility =
                    if (item.bgResId == Model.TYPE_LAST || item.bgResId == Model.TYPE_SINGLE) View.GONE else View.VISIBLE
            }
        }
    }


    /**
     * Receives the sheet's results; on a row tap both methods are called, with setOnDismiss first.
     */
    interface OnItemChildClickListener {
        /**
         * 条目点击取消后的操作
         */
        fun setOnItemChildClick(title: String, position: Int)

        /**
         * 弹框消失
         */
        fun setOnDismiss()
    }


    class Model {
        var bgResId = 0
        var textColor = 0
        var textSize = 0f
        var text: CharSequence = ""
        var isSelected = false

        /**
         * Position types stored in bgResId; convert compares a row's value with TYPE_LAST and
         * TYPE_SINGLE to decide whether its divider is shown.
         */
        companion object {
            /**
             * 第一个 item
             */
            const val TYPE_FIRST = 2183

            /**
             * 中间的 item
             */
            const val TYPE_MIDDLE = TYPE_FIRST + 1

            /**
             * 最后一个 item
             */
            const val TYPE_LAST = TYPE_MIDDLE + 1

            /**
             * 只有一个 item
             */
            const val TYPE_SINGLE = TYPE_LAST + 7
        }
    }
}
