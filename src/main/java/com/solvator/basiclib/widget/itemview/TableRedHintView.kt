/*
 * A table-style row with a title and an optional subtitle, red hint, right arrow and bottom
 * divider. The shorter constructors chain to the four-argument one. It reads the XML attributes,
 * inflates the layout, caches the children in nullable fields and applies the attribute values.
 * The setters then write into those cached views. The subtitle and red hint are made visible only
 * by their own setters.
 */
package com.solvator.basiclib.widget.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.line.DividerLine

class TableRedHintView : ConstraintLayout {

    /**
     * The view fields stay null until the four-argument constructor has run, and they stay null if
     * the layout lacks a matching id.
     */
    var tvTitle: TextView? = null

    var tvSubTitle: TextView? = null

    var tvRedHint: TextView? = null

    var ivRightArrow: ImageView? = null

    var bottomLine: DividerLine? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
        : super(context, attrs, defStyleAttr, defStyleRes) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.tableHintView, defStyleAttr, 0)
        var titleStr = typedArray.getString(R.styleable.tableHintView_view_title)
        // A non-empty string resource overrides the raw text, which may itself be null.
        typedArray.getResourceId(R.styleable.tableHintView_view_title, 0).let {
            if (it != 0 && ResUtils.getString(it).isNotEmpty()) {
                titleStr = ResUtils.getString(it)
            }
        }

        // Both flags default to false, so the arrow and divider are gone unless the XML enables
        // them.
        val isNeedShowRightArrow =
            typedArray.getBoolean(R.styleable.tableHintView_show_right_arrow, false)
        val isNeedShowBottomLine =
            typedArray.getBoolean(R.styleable.tableHintView_show_bottom_line, false)
        typedArray.recycle()

        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // the lookups below search its children.
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.view_table_red_hint_view, this)

        tvTitle = inflate.findViewById(R.id.tv_title)
        tvSubTitle = inflate.findViewById(R.id.tv_sub_title)
        tvRedHint = inflate.findViewById(R.id.tv_red_hint)
        ivRightArrow = inflate.findViewById(R.id.iv_right_arrow)
        bottomLine = inflate.findViewById(R.id.bottom_line)
        ivRightArrow?.visibility = if (isNeedShowRightArrow) View.VISIBLE else View.GONE
        bottomLine?.visibility = if (isNeedShowBottomLine) View.VISIBLE else View.GONE
        tvTitle?.text = titleStr
    }

    /**
     * The hint is made visible even for an empty string.
     */
    fun setRedHint(hint: String) {
        tvRedHint?.text = hint
        tvRedHint?.visibility = View.VISIBLE
    }

    fun setSubTitle(subTitle: String) {
        tvSubTitle?.text = subTitle
        tvSubTitle?.visibility = View.VISIBLE
    }

    fun setTitle(title: String) {
        tvTitle?.text = title
    }
}
