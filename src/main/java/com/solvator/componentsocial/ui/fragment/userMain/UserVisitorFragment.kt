/*
 * Shows a paged list of the users who visited one profile and updates it as each page request
 * finishes. newInstance puts the user id and nick name into the arguments that onCreate reads
 * back. initData builds the adapter over the visitors list and wires load-more to loadVisitors,
 * and loadData then asks for the first page. Each request goes through the presenter, and its
 * onGetUserVisitor or onGetUserVisitorFailed callback appends items, moves pageIndex and sets the
 * load-more state.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.BackToTopCallBack
import com.solvator.basiclib.databinding.LayoutRecyclerviewOnlyBinding
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.getAccountRoleIconRes
import com.solvator.basiclib.expand.view.loadAvatar
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.UserVisitResponse
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.recyclerview.CustomLoadMoreView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.quickadapter.AdapterWrap

class UserVisitorFragment : MFragment<UserVisitorPresenter, LayoutRecyclerviewOnlyBinding>(),
    UserVisitorPresenter.View,BackToTopCallBack {
    companion object{
        fun newInstance(userId:Int,nickName: String): UserVisitorFragment {
            val args = Bundle()
            args.putInt("user_id",userId)
            args.putString("nickName",nickName)
            val fragment = UserVisitorFragment()
            fragment.arguments = args
            return fragment
        }
    }
    private var nickName:String = ""
    override fun backToTop() {
        // Halting any fling first keeps it from carrying the list away again after the jump to the
        // top.
        binding?.recyclerView?.stopScroll()
        binding?.recyclerView?.scrollToPosition(0)
    }

    override fun isCanScrollToTop(): Boolean {
        return true
    }

    /**
     * The adapter holds this same list, so items appended in onGetUserVisitor show up after
     * notifyDataSetChanged without handing it a new list.
     */
    private var visitors = arrayListOf<UserVisitResponse.ItemsBean>()
    private var visitorAdapter:UserVisitorAdapter? = null
    private var userId = 0
    /**
     * The total reported by the server. Once the list holds at least this many items, load-more is
     * marked as ended.
     */
    private var  totalCount = 0
    /**
     * The page number for the next request. loadVisitors sends the current value and then advances
     * it, so this is one past the last page asked for.
     */
    private var  pageIndex = 1
    private var  emptyView:TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            userId = arguments?.getInt("user_id") ?: 0
            nickName = arguments?.getString("nickName") ?: ""
        }
    }

    override fun loadData() {
        refreshVisitors()
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
       return R.layout.layout_recyclerview_only
    }

    override fun initData() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(mActivity)
        visitorAdapter = UserVisitorAdapter(visitors)
        binding?.recyclerView?.adapter = visitorAdapter
        // The empty view starts with no text, and onGetUserVisitor fills it in only when no
        // visitors came back.
        emptyView = TextView(context)
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = ResUtils.getDimensionPixelOffset(R.dimen.x20)
        layoutParams.bottomMargin = ResUtils.getDimensionPixelOffset(R.dimen.x20)
        emptyView?.layoutParams = layoutParams
        emptyView?.gravity = Gravity.CENTER
        emptyView?.textSize = 18f
        emptyView?.setTextColor(ResUtils.getColor(R.color.color_999999))
        visitorAdapter?.setEmptyView(emptyView!!)
        visitorAdapter?.setLoadMoreView(CustomLoadMoreView(ResUtils.getResText(R.string.load_more_view_end)))
        visitorAdapter?.setEnableLoadMore(true)
        visitorAdapter?.loadMoreComplete()
        // When the list is scrolled to the end, this calls loadVisitors while the adapter reports
        // isLoading, so the page counter keeps advancing instead of resetting.
        visitorAdapter?.setOnLoadMoreListener { loadVisitors() }
    }
    private fun refreshVisitors() {
        pageIndex = 1
        loadVisitors()
    }

    /**
     * Example: the first call sends page 1 and leaves pageIndex at 2. A load-more then sends 2 and
     * leaves 3. If that page fails, onGetUserVisitorFailed steps back to 2, so the next load-more
     * asks for page 2 again.
     */
    private fun loadVisitors() {
        // Until initData has built the adapter there is nowhere to show results, so no request is
        // made.
        if (visitorAdapter == null) {
            visitorAdapter?.setEnableLoadMore(false)
            return
        }

        // Not triggered by load-more: start again from the first page
        if (visitorAdapter?.isLoading == false) {
            // Load-more stays off while the first page loads, so scrolling cannot request another
            // page at the same time. onGetUserVisitor or onGetUserVisitorFailed turns it back on.
            visitorAdapter?.setEnableLoadMore(false)
            pageIndex = 1
        }

        mPresenter.requestVisitors(userId, pageIndex++)
    }

    override fun onGetUserVisitor(visitors: UserVisitResponse) {
        this.visitors.addAll(visitors.getItems())
        totalCount = visitors.totalCount
        visitorAdapter?.loadMoreComplete()
        visitorAdapter?.setEnableLoadMore(true)
        // Example: with totalCount 20, a first page of 15 leaves load-more on. A second page that
        // brings the list to 20 ends it.
        if (this.visitors.size >= totalCount) {
            visitorAdapter?.loadMoreEnd()
        }
        if (this.visitors.isEmpty()) {
            // The empty text depends on whether the profile shown belongs to the signed-in user.
            if(UserManager.getUserId() == userId){
                emptyView?.text = ResUtils.getResText(R.string.visitor_null)
            }else{
                emptyView?.text = ResUtils.getResText(R.string.visitor_null_ta)
            }

        }
        visitorAdapter?.notifyDataSetChanged()
    }

    override fun onGetUserVisitorFailed() {
        // The page that failed is asked for again by the next load-more.
        pageIndex--
        visitorAdapter?.setEnableLoadMore(true)
        visitorAdapter?.loadMoreFail()
    }

    /**
     * Binds one visitor row: the avatar, the role badge, the nick name, the relative visit time,
     * and a click that opens that visitor's detail page.
     */
    inner class UserVisitorAdapter(visitors: ArrayList<UserVisitResponse.ItemsBean>?) :
        AdapterWrap<UserVisitResponse.ItemsBean?, BaseViewHolder?>(
            R.layout.item_user_visitor_layout, visitors
        ), LoadMoreModule {
        override fun convert(helper: BaseViewHolder?, item: UserVisitResponse.ItemsBean?) {
            helper?.getView<ImageView>(R.id.visitor_icon)?.loadAvatar(
                item?.userInfo?.avatarUrl,
                context
            )
            // A missing role becomes -1, and an icon result of -1 hides the badge. Visibility is
            // set in both branches because rows are recycled and may still show the previous
            // item's state.
            val role = item?.userInfo?.accountRole?:-1
            if (getAccountRoleIconRes(role) == -1) {
                helper?.getView<ImageView>(R.id.visitor_role)?.visibility = View.GONE
            } else {
                helper?.getView<ImageView>(R.id.visitor_role)?.visibility = View.VISIBLE
                helper?.setImageResource(
                    R.id.visitor_role,
                    getAccountRoleIconRes(item?.userInfo!!.accountRole)
                )
            }
            helper?.setText(
                R.id.visitor_name,
                item?.userInfo?.nickName)
            helper?.setText(
                R.id.visit_time,
               TimeUtils.formatRelativeTime(item?.visitTime!!.toLong())
            )
            helper?.getView<ConstraintLayout>(R.id.visitor_layout)?.setOnClickListener {
                // A visitor without user info opens with id -1, and the string is passed as the
                // source label of the detail page.
                ActivityRouterHelper.openTraderDetailBySource(context,
                    item?.userInfo?.userId?:-1,"个人主页-主页-访客列表"
                    )
            }
        }
    }
}
