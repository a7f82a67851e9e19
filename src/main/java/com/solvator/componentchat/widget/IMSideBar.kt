/*
 * Shows a vertical list of index letters that the user picks by touching or dragging over it. A
 * touch listener on the RecyclerView maps each touch point to the row beneath it, marks that row
 * through selectByLetter and reports its letter to the registered listener. setSortsLabel replaces
 * the rows. Selection is kept as the isSelected flag on each SideBarDataModel, and the adapter is
 * redrawn after every change.
 */
package com.solvator.componentchat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.model.datamodel.SideBarDataModel
import com.solvator.componentchat.newim.ui.adpter.SideBarAdapter

class IMSideBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var recyclerView: RecyclerView? = null
    private var adapter: SideBarAdapter? = null

    private var letterChangedListener: OnTouchingLetterChangedListener? = null

    init {
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        recyclerView =
            LayoutInflater.from(context).inflate(R.layout.chat_view_side_bar, this, true)
                .findViewById(R.id.recycler_view)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = manager
        // Starts empty, and rows arrive later through setSortsLabel.
        adapter = SideBarAdapter(arrayListOf())
        recyclerView?.adapter = adapter
        recyclerView?.setOnTouchListener { view, ev ->
            val child = this.recyclerView?.findChildViewUnder(ev.x, ev.y)
            if (child != null) {
                val position = this.recyclerView?.getChildLayoutPosition(child)
                // A row is selected from a touch only once a listener is registered. Without one,
                // touches are still consumed but nothing is highlighted.
                if (position != null && this.letterChangedListener != null) {
                    val letter = adapter?.data?.get(position)?.letter
                    this.selectByLetter(letter)
                    this.letterChangedListener?.onTouchingLetterChanged(letter)
                }
            }
            // Returning true consumes every touch, so the list never scrolls or handles clicks on
            // its own.
            true
        }
    }

    fun clearSelection() {
        adapter?.data?.forEach { it.isSelected = false }
        adapter?.notifyDataSetChanged()
    }

    fun selectByLetter(letter: String?) {
        // A null or empty letter keeps the current selection. Otherwise all flags are cleared
        // first, so at most one row ends up selected: the first one with a matching letter, or
        // none if no row matches.
        if (!TextUtils.isEmpty(letter)) {
            adapter?.data?.forEach {
                it.isSelected = false
            }
            val find = adapter?.data?.find { it.letter == letter }
            find?.isSelected = true
        }
        adapter?.notifyDataSetChanged()
    }

    interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(s: String?)
    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener?) {
        this.letterChangedListener = listener
    }

    fun setSortsLabel(indexList: List<SideBarDataModel>) {
        adapter?.setNewInstance(indexList.toMutableList())
        adapter?.notifyDataSetChanged()
    }
}
