/*
 * A drawer settings row. Init inflates its layout into itself, sets a minimum height and a
 * selectable background, then fills the title and icon from XML attributes. Later, setTitle,
 * setContent and showDot only change child views that init looked up once.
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
import com.solvator.basiclib.expand.view.setVisibleOrGone

class DrawerSettingItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val tvTitle: TextView
    val ivIcon: ImageView
    val tvContent: TextView
    val redDot: View

    init {
        // attachToRoot is true, so the inflated children hang directly under this view. The
        // findViewById calls below depend on this running first.
        LayoutInflater.from(context).inflate(R.layout.drawer_setting_item_view, this, true)

        minHeight = ResUtils.getDimensionPixelSize(R.dimen.y92)
        background = ResUtils.getDrawable(R.drawable.layerlist_f5f6f7_selectable)
        tvTitle = findViewById(R.id.tv_title)
        ivIcon = findViewById(R.id.iv_icon)
        tvContent = findViewById(R.id.tv_content)
        redDot = findViewById(R.id.view_value_dot)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawerSettingItemView, defStyleAttr, 0)
        var titleStr = typedArray.getString(R.styleable.DrawerSettingItemView_dsiv_title) ?: ""
        // A string-resource title replaces the plain string only when it resolves to non-empty
        // text; otherwise the raw value, or an empty string, stays.
        typedArray.getResourceId(R.styleable.DrawerSettingItemView_dsiv_title, 0).let {
            if (it != 0 && ResUtils.getString(it).isNotEmpty()) {
                titleStr = ResUtils.getString(it)
            }
        }
        // Without the attribute the id is -1, and that value is still passed to setImageResource.
        val imageId = typedArray.getResourceId(R.styleable.DrawerSettingItemView_dsiv_image, -1)

        tvTitle.text = titleStr
        ivIcon.setImageResource(imageId)
        typedArray.recycle()
    }

    fun setContent(content: CharSequence) {
        tvContent.text = content
        // Blank text hides the view: for "  " the text is set but the view becomes gone.
        tvContent.setVisibleOrGone(!content.isBlank())
    }

    fun setTitle(title: CharSequence?) {
        tvTitle.text = title
    }

    fun showDot(show: Boolean = true) {
        redDot.setVisibleOrGone(show)
    }

}
