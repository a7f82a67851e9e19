/*
 * Shows the first team of a list as a card with its title, avatar and a marquee of the team's last
 * messages, hiding itself when the list is empty. setData(item) fills the binding, builds the
 * marquee adapter through bindMarqueeView and sets a click handler that branches on the team's
 * status. The view intercepts every touch, so taps reach that click handler and not the children.
 */
package com.solvator.componenttrade.widget.symbol

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.R as BasicR
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.FindTeamViewModel
import com.solvator.basiclib.expand.view.setOnSingleClickListener
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.net.model.newmodel.response.UserCenterThemeAndGroupModel
import com.solvator.basiclib.utils.im.JoinTeamHelper
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.SymbolDetailImGroupBinding
import com.solvator.widget.marquee.MarqueeAdapter
import com.solvator.widget.marquee.MarqueeView

class DemoImGroupWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Binds child 0, the layout inflated in init; throws if it carries no data binding.
     */
    private val mBinding by lazy {
        DataBindingUtil.bind<SymbolDetailImGroupBinding>(this.getChildAt(0))!!
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.symbol_detail_im_group, this, true)
    }

    private fun bindMarqueeView(data: FindTeamViewModel, marquee_view: MarqueeView) {
        try {
            // The lookup sits in try so that a marquee without that RecyclerView only logs the
            // exception; the adapter below is still set.
            val recyclerView: RecyclerView = marquee_view.findViewById(BasicR.id.recyclerView)
            //关闭滑动效果
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // parent here is this wrapper's parent, which is allowed to intercept again so
                    // an enclosing scroller can take the gesture.
                    parent.requestDisallowInterceptTouchEvent(false)
                    return super.onInterceptTouchEvent(rv, e)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val marqueeViewAdapter =
            UserCenterMarqueeViewAdapter(data.list, R.layout.item_im_marquee)
        marquee_view.setAdapter(marqueeViewAdapter)
    }

    /**
     * Only data[0] is shown; an empty list hides the card and leaves earlier content and click
     * handler in place.
     */
    fun setData(data: List<FindTeamViewModel>) {
        if (data.isEmpty()) {
            setVisibleOrGone(false)
            return
        } else {
            setData(data[0])
            setVisibleOrGone(true)
        }
    }

    fun setData(item: FindTeamViewModel) {
        mBinding.nameText.text = item.title
        bindMarqueeView(item, mBinding.marquee)
        mBinding.avatar.setAvatarUrl(item.avatar)

        // Status 1 opens the apply screen with source code 62, status 3 jumps to the team page
        // with teamId as a string, and any other status does nothing.
        setOnSingleClickListener {
            if (item.status == 1) {
                ActivityRouterHelper.openApplyGroupInfo(
                    context as? Activity,
                    item.teamId,
                    "62",
                    "",
                    -1
                )
            } else if (item.status == 3) {
                JoinTeamHelper.jumpToTeamPage("" + item.teamId)
            }

        }
    }

    /**
     * 跑马灯适配器
     */
    inner class UserCenterMarqueeViewAdapter(
        datas: List<UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean>, layoutRes: Int
    ) : MarqueeAdapter<UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean>(datas, layoutRes) {
        @SuppressLint("SetTextI18n")
        override fun convert(
            helper: MqrqueeViewHolder?,
            item: UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean?
        ) {
            // A null item renders an empty nickname and a bare ": " content line.
            helper?.getView<TextView>(R.id.tv_nickname)?.text = item?.nickName ?: ""
            helper?.getView<TextView>(R.id.tv_content)?.text = ": ${item?.text ?: ""}"
        }
    }

    /**
     * Returning true for every event sends all touches to this view's own onTouchEvent, so the
     * marquee and other children never receive them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // 拦截所有子控件的触摸事件
        return true
    }
}
