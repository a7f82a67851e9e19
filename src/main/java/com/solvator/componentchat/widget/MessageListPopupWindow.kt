/*
 * Shows a floating context menu of text-and-icon items next to a chat message view. updateData
 * refills the shared item list and passes it to the inner adapter, which picks a rounded
 * background for each row by its position. showAtView measures the menu and places it above or
 * below the anchor, depending on which half of the window the anchor is in. It aligns the menu to
 * the anchor's right or left edge by message direction. Tapping a row passes its position to the
 * selector set through setSelector and closes the menu.
 */
package com.solvator.componentchat.widget

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import cn.wildfirechat.message.core.MessageDirection
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.XPopupUtils
import com.solvator.componentchat.R
import com.solvator.quickadapter.AdapterWrap

/**
 * 消息菜单弹窗
 */
class MessageListPopupWindow @JvmOverloads constructor(
    private val context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): PopupWindow(context, attrs, defStyleAttr) {
    val adapter: AdapterWrap<Pair<String, Int>, BaseViewHolder> = MessagePopupAdapter()
    /**
     * Each pair holds a label and an image resource id. This same list object is kept and refilled
     * by updateData.
     */
    var data = mutableListOf<Pair<String, Int>>()
    /**
     *  item选择回调
     */
    private var selector: ((Int) -> Unit)? = null
    var recyclerView: RecyclerView? = null
    inner class MessagePopupAdapter : AdapterWrap<Pair<String, Int>,
            BaseViewHolder>(R.layout.adapter_message_popup_list, data) {
        override fun convert(holder: BaseViewHolder, data: Pair<String, Int>) {
            // The background follows the item's position in the adapter's list. A single item gets
            // the all-round shape; otherwise the first gets top, the last gets bottom and the rest
            // get mid. With three items that is top, mid, bottom.
            if (this.data.size == 1){
                holder.getView<LinearLayout>(R.id.ll_root).background = ResUtils.getDrawable2(R.drawable.chat_selector_menu_item_all)
            } else {
                if (this.data.indexOf(data) == 0) {
                    holder.getView<LinearLayout>(R.id.ll_root).background = ResUtils.getDrawable2(R.drawable.chat_selector_menu_item_top)
                } else if (this.data.indexOf(data) == this.data.size -1) {
                    holder.getView<LinearLayout>(R.id.ll_root).background = ResUtils.getDrawable2(R.drawable.chat_selector_menu_item_bottom)
                } else {
                    holder.getView<LinearLayout>(R.id.ll_root).background = ResUtils.getDrawable2(R.drawable.chat_selector_menu_item_mid)

                }
            }
            holder.setText(R.id.tv_text, data.first)
            holder.getView<ImageView>(R.id.iv_image).setImageResource(data.second)
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout._xpopup_attach_impl_list, null)
        contentView = view
        recyclerView = view.findViewById(R.id.recyclerView)
        // 外部可触摸
        isOutsideTouchable = true
        // 设置动画
        animationStyle = R.style.PopupContextAnimation
        // 设置可以获取焦点
        isFocusable = true
        // 不需要软键盘
        inputMethodMode = INPUT_METHOD_NOT_NEEDED
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED
        contentView.isFocusableInTouchMode = true

        // The position is the row's index in the list given to updateData. The menu closes right
        // after the selector runs.
        adapter.setOnItemClickListener { adapter, view, position ->
            selector?.invoke(position)
            dismiss()
        }
        recyclerView?.adapter = adapter
    }

    fun updateData(data: List<Pair<String, Int>>) : MessageListPopupWindow {
        // The caller's items are copied into the held list rather than kept, so later changes to
        // the caller's list do not reach the menu.
        this.data.clear()
        this.data.addAll(data)
        adapter.setNewInstance(this.data)
        return this
    }

    fun setSelector(action:(Int)->Unit): MessageListPopupWindow {
        this.selector = action
        return this
    }

    /**
     * 显示菜单
     * @param v 锚点 view，菜单显示在其上方或下方
     */
    fun showAtView(v: View, direction: MessageDirection?): MessageListPopupWindow {
        // 测量内容的尺寸
        contentView.measure(0, 0)
        val windowLocArray = IntArray(2)
        // 获取 view 在屏幕中的位置
        v.getLocationOnScreen(windowLocArray)
        // The anchor's bounds in screen coordinates. The menu size used below comes from
        // measure(0, 0), which uses unspecified specs, so it is the content's own preferred size.
        val rect = Rect(
            windowLocArray[0],
            windowLocArray[1],
            windowLocArray[0] + v.measuredWidth,
            windowLocArray[1] + v.measuredHeight
        )
        val showLocationY: Int
        val windowMidY = (rect.top + rect.bottom) / 2
        // With a window height of 2000 and an anchor from 1200 to 1400, the midpoint 1300 is past
        // 1000, so the menu's top is at 1200 minus its height and it opens above the anchor. An
        // anchor in the top half gets the menu at its bottom edge.
        showLocationY = if (windowMidY > XPopupUtils.getWindowHeight(context)/2){
            rect.top - contentView.measuredHeight
        } else {
            rect.bottom
        }
        // 按内容子 View 的 elevation 修正水平位置
        var layoutPadding = 0
        // Elevation exists only from API 21, so older versions get no horizontal correction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val parent = contentView as? ViewGroup
            if (parent != null && parent.childCount > 0) {
                val child = parent.getChildAt(0)
                // The first child's elevation, cut to whole pixels, shifts x: it is added for
                // right alignment and subtracted for left alignment.
                layoutPadding = child?.elevation?.toInt() ?: 0
            }
        }
        // For sent messages, the menu's right edge lines up with the anchor's right edge. Any
        // other direction, including null, lines up the left edges.
        if (direction == MessageDirection.Send){
            showAtLocation(
                v,
                Gravity.NO_GRAVITY,
                rect.right - contentView.measuredWidth + layoutPadding,
                showLocationY
            )
        } else {
            showAtLocation(
                v,
                Gravity.NO_GRAVITY,
                rect.left - layoutPadding,
                showLocationY
            )
        }
        return this
    }
}
