/*
 * Load-more footer built in code rather than from a layout file. getRootView stacks four full-size
 * children in a 48 dp FrameLayout: a centred spinner row and three centred grey texts, each tagged
 * with an id generated once for the class. The four getters look up those children by id in the
 * holder. convert makes only the child matching the status visible, so the stacked children never
 * show on top of each other.
 */
package com.solvator.basiclib.widget.recyclerview

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.quickadapter.LoadMoreView

/**
 * Load-more footer whose "no more data" row shows [endText] (nothing when it is null or empty).
 * Loading shows a spinner, a failed load shows a tap-to-retry text, and a finished page shows
 * nothing.
 */
class CustomLoadMoreView(private val endText: String?) : LoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        val context = parent.context
        val root = FrameLayout(context)
        // The height is fixed at 48 dp in every state; e.g. at density 3 this is 144 px.
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(parent, 48))

        val loading = LinearLayout(context)
        loading.id = ID_LOADING
        loading.gravity = Gravity.CENTER
        val progress = ProgressBar(context)
        loading.addView(progress, LinearLayout.LayoutParams(dp(parent, 20), dp(parent, 20)))
        root.addView(loading, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        // The complete row is an empty text, so a finished page shows a blank 48 dp strip.
        root.addView(text(parent, ID_COMPLETE, ""), matchParent())
        // A null endText becomes an empty string, giving the same blank strip in the end state.
        root.addView(text(parent, ID_END, endText ?: ""), matchParent())
        root.addView(text(parent, ID_FAIL, ResUtils.getString(R.string.data_load_fail)), matchParent())
        return root
    }

    /**
     * Each getter depends on getRootView having added a view with the matching id, so the two must
     * stay in step.
     */
    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(ID_LOADING)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(ID_COMPLETE)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(ID_END)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(ID_FAIL)

    /**
     * Shows the one row that matches the status and hides the others.
     */
    override fun convert(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus) {
        // Each call sets all four visibilities, so a recycled holder does not keep a row from its
        // previous status.
        getLoadingView(holder).visibility = if (loadMoreStatus == LoadMoreStatus.Loading) View.VISIBLE else View.GONE
        getLoadComplete(holder).visibility = if (loadMoreStatus == LoadMoreStatus.Complete) View.VISIBLE else View.GONE
        getLoadFailView(holder).visibility = if (loadMoreStatus == LoadMoreStatus.Fail) View.VISIBLE else View.GONE
        getLoadEndView(holder).visibility = if (loadMoreStatus == LoadMoreStatus.End) View.VISIBLE else View.GONE
    }

    private fun text(parent: ViewGroup, id: Int, content: String): TextView {
        val view = TextView(parent.context)
        view.id = id
        view.gravity = Gravity.CENTER
        view.text = content
        view.setTextColor(ResUtils.getColor(R.color.color_999999))
        return view
    }

    private fun matchParent() =
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; e.g. 48 dp at density 1.33
     * gives 63.84, then 64.34, so 64 px.
     */
    private fun dp(parent: ViewGroup, value: Int): Int =
        (value * parent.resources.displayMetrics.density + 0.5f).toInt()

    companion object {
        // generateViewId values do not collide with build-time resource ids. Being in the
        // companion object, the ids are shared by every instance.
        private val ID_LOADING = View.generateViewId()
        private val ID_COMPLETE = View.generateViewId()
        private val ID_END = View.generateViewId()
        private val ID_FAIL = View.generateViewId()
    }
}
