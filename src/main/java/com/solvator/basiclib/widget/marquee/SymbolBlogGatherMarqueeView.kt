/*
 * A ConstraintLayout that inflates a marquee layout into itself. It declares an adapter that
 * renders each pair as a bold label followed by its value.
 */
package com.solvator.basiclib.widget.marquee

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.R
import com.solvator.widget.marquee.MarqueeAdapter

class SymbolBlogGatherMarqueeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.layout_symbol_blog_gather_marquee_view, this)
    }

    fun bindData(list: List<Pair<String, String>>, themeName: String?, discussNum: Int) {
    }

    /**
     * Being inner, each adapter holds a reference to the enclosing view. It takes the pair list
     * and the item layout resource.
     */
    inner class MarqueeViewAdapter(datas: List<Pair<String, String>>, layoutRes: Int) :
        MarqueeAdapter<Pair<String, String>>(datas, layoutRes) {

        // Shows "first：second" in the item's content text
        override fun convert(helper: MarqueeAdapter.MqrqueeViewHolder?, item: Pair<String, String>?) {
            val view = helper?.getView(R.id.tv_content) as TextView?
            if (view != null) {
                // A null item prints as "null：" with an empty value, because the template turns
                // the null first into text.
                val utils = SpanUtils().append("${item?.first}：").setBold()
                view.text = utils.append(item?.second ?: "").create()
            }
        }
    }
}
