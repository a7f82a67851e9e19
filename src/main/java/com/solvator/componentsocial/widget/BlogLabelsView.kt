/*
 * A label bar for composing a blog: a horizontal list of at most five removable labels, shown with
 * topic, symbol, record and order text views. The labels live in labelsList, which the adapter
 * shares, so each change to the list is followed by notifyDataSetChanged. Callers add labels,
 * query them through labelsItems or containsLabel, and prune them with removeLabelsNotIn. They
 * reach the four text views through getters to set up their own clicks. The record view can be
 * styled as enabled or disabled, and a guide can point at the order view while its saved flag is
 * unset.
 */
package com.solvator.componentsocial.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel
import com.solvator.basiclib.expand.qmui.showNewGuide
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.AreaMatchUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialViewBlogLabelsBinding
import com.solvator.quickadapter.AdapterWrap
import com.solvator.widget.popup.GuidePop

class BlogLabelsView @SuppressLint("SetTextI18n") @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var binding: SocialViewBlogLabelsBinding? = null
    private var adapter: LabelsAdapter? = null
    private var selectedItem: LabelsSelectViewModel? = null

    /**
     * Passed to LabelsAdapter as its data, so changes made here and removals made through the
     * adapter's close clicks act on the same list.
     */
    private val labelsList = arrayListOf<LabelsSelectViewModel>()

    /**
     * Returns labelsList itself, not a copy, so callers see later additions and removals.
     */
    val labelsItems: List<LabelsSelectViewModel>
        get() = labelsList

    init {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.social_view_blog_labels,
                this,
                true
            )
        AreaMatchUtils.isChineseUnLogin()
        binding?.topicText?.setText(ResUtils.getString2(R.string.topic_theme))

        binding?.symbolText?.setText(ResUtils.getString2(R.string.symbol))


        binding?.recordText?.setText(ResUtils.getString2(R.string.record_txt))
        binding?.orderText?.setText(ResUtils.getString2(R.string.order))
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = LabelsAdapter(labelsList)
        // Adds x14 of space to the right of every item, including the last one.
        binding?.recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.right = ResUtils.getDimensionPixelOffset2(R.dimen.x14)
            }
        })
        binding?.recyclerView?.adapter = adapter
        adapter?.notifyDataSetChanged()

        adapter?.addChildClickViewIds(R.id.ivLableClose)
        adapter?.setOnItemChildClickListener { _, childView, position ->
            when (childView.id) {
                R.id.ivLableClose -> {
                    // Removes the label at the tapped adapter position from the shared list.
                    labelsList.removeAt(position)
                    adapter?.notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * Once five labels are present, further labels are ignored. A label that is already in the
     * list, compared by equals, is also ignored. An accepted label makes the list visible. With A
     * and B present, adding B changes nothing, and adding C gives A, B, C.
     */
    fun addLabel(model: LabelsSelectViewModel) {
        if (labelsList.size >= 5) {
            return
        }
        if (!labelsItems.contains(model)) {
            labelsList.add(model)
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.recyclerView?.adapter?.notifyDataSetChanged()
        }
    }

    fun clearLabels() {
        labelsList.clear()
        adapter?.notifyDataSetChanged()
    }

    /**
     * These getters throw if binding is null; init assigns binding from the inflate call.
     */
    fun getSymbolTextView() = binding?.symbolText!!

    fun getTopicTextView() = binding?.topicText!!

    fun getRecordTextView() = binding?.recordText!!

    fun getOrderTextView() = binding?.orderText!!

    fun hideRecordAndOrderViews() {
        binding?.recordText?.visibility = View.GONE
        binding?.orderText?.visibility = View.GONE
    }

    fun hideTopicTextView() {
        binding?.topicText?.visibility = View.GONE
    }


    class LabelsAdapter(list: ArrayList<LabelsSelectViewModel>) :
        AdapterWrap<LabelsSelectViewModel, BaseViewHolder>(
            R.layout.social_item_sendblog_labels_layout,
            list
        ) {

        /**
         * Each icon is hidden when its flag is false. The title comes from getConvertTitle, which
         * removeLabelsNotIn also matches against.
         */
        override fun convert(helper: BaseViewHolder, item: LabelsSelectViewModel) {
            helper.setGone(R.id.iv_brand_settle, !item.isShowSettle)
            helper.setGone(R.id.iv_brand_arrow, !item.isShowArrow)
            helper.setGone(R.id.ivLableClose, !item.isShowClose)
            helper.setText(R.id.tvLableTitle, item.getConvertTitle())
        }


    }

    fun containsLabel(model: LabelsSelectViewModel): Boolean {
        return labelsItems.contains(model)
    }

    fun showInsertRecordGuide() {
        // 插入记录引导
        if (!SPUtils.getInstance("guide")
                .getBoolean(
                    "social_insert_record_or_order",
                    false
                )
        ) {

            // The soft keyboard is hidden before the guide opens, but only when the context is an
            // Activity.
            if (context is Activity) {
                KeyboardUtils.hideSoftInput(context as Activity)
            }

            val skipBean = GuidePop.GuideBean(
                0,
                binding?.orderText,
                ResUtils.getString2(R.string.social_insert_record_guide_txt),
                "",
                "",
                -ResUtils.getDimensionPixelOffset2(R.dimen.x80), 0, 0
            )
            getOrderTextView().showNewGuide("social_insert_record_or_order", skipBean, null, 0)
        }
    }
    
    /**
     * Changes the enabled state, text color and icon together, so the record view's look matches
     * whether it accepts clicks.
     */
    fun setRecordEnabled(isEnable:Boolean){
        if (isEnable) {
            binding?.recordText?.isEnabled = true
            binding?.recordText?.setTextColor(ResUtils.getColor(R.color.color_333333))
            binding?.recordText?.setCompoundDrawablesWithIntrinsicBounds(ResUtils.getDrawable2(R.mipmap.icon_record_labels), null, null, null)
        } else {
            binding?.recordText?.isEnabled = false
            binding?.recordText?.setTextColor(ResUtils.getColor(R.color.color_D8D8D8))
            binding?.recordText?.setCompoundDrawablesWithIntrinsicBounds(
                ResUtils.getDrawable2(R.mipmap.icon_record_labels_unenable), null, null, null
            )
        }
    }

    /**
     * Keeps only labels whose converted title appears in labels. With titles A, B and C and labels
     * ["B"], A and C are removed. When no labels remain, the list is hidden.
     */
    fun removeLabelsNotIn(labels:ArrayList<String>) {
        // remove
        val removeLabels = arrayListOf<LabelsSelectViewModel>()
        // Matches are collected first and removed afterwards, because removing from labelsList
        // inside forEach would break the iteration.
        labelsList.forEach{
            if (!labels.contains(it.getConvertTitle())) {
                removeLabels.add(it)
            }
        }
        labelsList.removeAll(removeLabels)
        binding?.recyclerView?.adapter?.notifyDataSetChanged()
        if (labelsList.size == 0) {
            binding?.recyclerView?.visibility = View.GONE
        }
    }
}
