/*
 * Detects the soft keyboard by reading the window's visible display frame height on each global
 * layout pass and comparing it with a stored baseline height. The first pass only records the
 * baseline. A later drop of more than 200 px reports keyBoardShow, and a rise of more than 200 px
 * reports keyBoardHide; each passes the difference and moves the baseline. setListener builds a
 * child instance on the given root that holds the callback, so destroy must be called to detach
 * both instances.
 */
package com.solvator.basiclib.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class SoftKeyBoardListener(private val rootView: View?): ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * 记录根视图的可见高度
     */
    private  var rootViewVisibleHeight:Int = 0

    private var  onSoftKeyBoardChangeListener:OnSoftKeyBoardChangeListener?=null

    private var attachedListener: SoftKeyBoardListener? = null
    init {
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }
    /*
    销毁当前布局监听
     */
    fun destroy() {
        // Removing this instance's observer alone would leave the child's listener registered, so
        // the child is destroyed too.
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        attachedListener?.destroy()
        attachedListener = null
    }

    override fun onGlobalLayout() {
        //获取当前根视图在屏幕上显示的大小
        val r = Rect()
        rootView?.getWindowVisibleDisplayFrame(r)
        val visibleHeight = r.height()
        // A zero baseline marks the first layout pass, so the height is only recorded and nothing
        // is reported.
        if (rootViewVisibleHeight == 0) {
            rootViewVisibleHeight = visibleHeight
            return
        }

        //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
        if (rootViewVisibleHeight == visibleHeight) {
            return
        }

        //根视图显示高度变小超过200，可以看作软键盘显示了
        if (rootViewVisibleHeight - visibleHeight > 200) {
            if (onSoftKeyBoardChangeListener != null) {
                onSoftKeyBoardChangeListener!!.keyBoardShow(rootViewVisibleHeight - visibleHeight)
            }
            rootViewVisibleHeight = visibleHeight
            return
        }

        //根视图显示高度变大超过200，可以看作软键盘隐藏了
        if (visibleHeight - rootViewVisibleHeight > 200) {
            if (onSoftKeyBoardChangeListener != null) {
                onSoftKeyBoardChangeListener!!.keyBoardHide(visibleHeight - rootViewVisibleHeight)
            }
            rootViewVisibleHeight = visibleHeight
            return
        }
    }



    interface OnSoftKeyBoardChangeListener {
        fun keyBoardHide(height: Int)
        fun keyBoardShow(height: Int)
    }


    fun setListener(root:View,onKeyBoard: OnSoftKeyBoardChangeListener){
        // Destroying any earlier child first keeps only one callback attached.
        attachedListener?.destroy()
        val listener = SoftKeyBoardListener(root)
        listener.onSoftKeyBoardChangeListener = onKeyBoard
        attachedListener = listener
    }

}
