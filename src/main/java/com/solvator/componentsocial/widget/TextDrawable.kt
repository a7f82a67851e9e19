package com.solvator.componentsocial.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 带图标的文字按钮（评论、点赞、分享）：图标通过 compound drawable 放在文字旁，文字为计数或提示。
 */
class TextDrawable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
