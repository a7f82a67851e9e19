/*
 * Shows a guide card inflated from view_guide into this LinearLayout; the chainable logo, title
 * and content setters store each value and write it straight into the matching child view.
 */
package com.solvator.basiclib.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solvator.basiclib.R

/**
 * @ClassName:      GuideView
 */
class GuideView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with attachToRoot true returns this view itself, so lookups on root search the
     * inflated children.
     */
    var root: View? = null
    var logo: Drawable? = null
    var title: CharSequence = ""
    var content: CharSequence = ""

    init {
        root = LayoutInflater.from(context).inflate(R.layout.view_guide, this, true)
    }

    /**
     * Returns this so calls can be chained; if the layout lacks the image view, the safe call
     * skips the update.
     */
    fun logo(logo: Drawable): GuideView {
        this.logo = logo
        root?.apply {
            findViewById<ImageView>(R.id.iv_pic)?.setImageDrawable(logo)
        }
        return this
    }

    fun title(title: CharSequence): GuideView {
        this.title = title
        root?.apply {
            findViewById<TextView>(R.id.tv_title)?.text = title
        }
        return this
    }

    fun content(content: CharSequence): GuideView {
        this.content = content
        root?.apply {
            findViewById<TextView>(R.id.tv_content)?.text = content
        }
        return this
    }

}
