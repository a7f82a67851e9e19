/*
 * Shows the follow groups in a vertical list whose rows can be dragged to reorder, with an edit
 * icon per row and the tvFirst view for creating a group. initData builds the adapter over
 * groupList, attaches an ItemTouchHelper whose callback reports moves to the adapter and selection
 * changes back to this activity, and then asks the presenter for the list.
 * getFollowGroupListSuccess replaces the list contents, and onClearView sends the ids in groupList
 * order to changeGroupSort when a drag ends. A RESULT_OK return from the create or edit screen
 * reloads the list, and changeGroupNameSuccess posts a RefreshSignalAttentionEvent.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.RefreshSignalAttentionEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.CreateGroupResponse
import com.solvator.basiclib.net.model.newmodel.response.GetGroupListResponse
import com.solvator.basiclib.net.model.newmodel.response.RankOfCountryResponse
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.GroupManagementAdapter
import com.solvator.componentfollowtraders.databinding.ActivityGroupManagementBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.presenter.SignalScreeningPresenter
import com.solvator.componentfollowtraders.widget.helper.TradeTouchHelperCallback
import org.greenrobot.eventbus.EventBus

@Route(name = "分组管理",path = "/followtraders/group_management_activity")
class GroupManagementActivity :
    MActivity<SignalScreeningPresenter, ActivityGroupManagementBinding>(),
    SignalScreeningPresenter.View,
    View.OnClickListener,
    TradeTouchHelperCallback.ItemSelectedListener {

    /**
     * Stays null until initData runs, so every use goes through a safe call.
     */
    private var adapter: GroupManagementAdapter? = null
    /**
     * The one list handed to the adapter. It is changed in place with clear and addAll, so the
     * adapter keeps reading this same instance.
     */
    private val groupList = arrayListOf<GetGroupListResponse>()
    /**
     * -1 means no row is selected. onSelectedChanged sets it to the held row's position, and
     * onClearView resets it.
     */
    private var selectedPosition = -1
    /**
     * Filled from the intent's "type" extra by the ARouter syringe, and stays -1 when that extra
     * is absent.
     */
    @Autowired
    @JvmField
    var type = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_group_management
    }


    override fun initData() {
        binding?.tvSecond?.text = ResUtils.getString2(R.string.group_management)
        //初始化RecyclerView
        val linearLayoutManager =
            LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        binding?.recyclerView?.layoutManager = linearLayoutManager
        //适配器
        adapter = GroupManagementAdapter(groupList)
        binding?.recyclerView?.adapter = adapter
        adapter?.apply {
            addChildClickViewIds(R.id.iv_edite)
            // The position indexes groupList directly, so adapter positions must line up with
            // groupList indices.
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.iv_edite) {
                    // The edit path passes 5 where the create path passes 4. onActivityResult
                    // reloads the list on RESULT_OK for either code.
                    ActivityRouterHelper.openCreateChangeGroup(
                        this@GroupManagementActivity,
                        5,
                        5,
                        groupList[position].id,
                        groupList[position].groupName,
                        null
                    )
                }
            }
        }
        //ItemTouch
        val callback = TradeTouchHelperCallback()
        // The adapter is the callback's move listener and this activity is its selection listener,
        // so drags reach both.
        adapter?.let { callback.setMoveListenerStrict(it) }
        callback.setSelectedListenerStrict(this@GroupManagementActivity)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding?.recyclerView)
        adapter?.setTouchHelper(itemTouchHelper)
        binding?.tvFirst?.setOnClickListener {
            ActivityRouterHelper.openCreateChangeGroup(
                this@GroupManagementActivity,
                4,
                4,
                "", "", null
            )
        }
        initClickListeners()
        // Runs after the adapter and listeners are in place, so the loaded list has a ready
        // adapter to display it.
        presenter.loadFollowGroupList()
    }


    private fun initClickListeners() {
        binding?.tvSecond?.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_title -> finish()
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        viewHolder?.let { h ->
            h.itemView?.let {
                // Stores the held row's position in the RecyclerView, for example 2 for the third
                // visible group.
                binding?.recyclerView?.getChildPosition(h.itemView)?.apply { selectedPosition = this }
            }
        }
    }

    override fun onClearView() {
        selectedPosition = -1
        // Collects the ids in groupList's current order, for example [b, a, c] after dragging b to
        // the top, and sends them as the new sort order.
        var str = arrayListOf<String>()
        groupList.forEach { str.add(it.id) }
        presenter.changeGroupSort(str)
    }

    override fun getRankOfCountrySuccess(list: MutableList<RankOfCountryResponse>) {
        TODO("not implemented")
    }

    override fun injectComponent(appComponent: ActivityComponent) {
        appComponent.inject(this)
    }

    override fun getFollowGroupListSuccess(list: MutableList<GetGroupListResponse>) {
        // Clearing before adding replaces the whole list instead of appending, so a reload after
        // create or edit leaves no duplicate rows.
        groupList.clear()
        groupList.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code, or without RESULT_OK, leave the list as it is.
        if ((requestCode == 5 || requestCode == 4) && resultCode == Activity.RESULT_OK) {
            presenter.loadFollowGroupList()
        }
    }

    override fun getBestSymbolSuccess(list: List<String>) {
        TODO("not implemented")
    }

    override fun createFollowGroupSuccess(response: CreateGroupResponse) {
        TODO("not implemented")
    }

    override fun followManyToGroupsSuccess(followSymbolId: String?) {

    }

    override fun deleteFollowGroupSuccess(group: String?) {
        TODO("not implemented")
    }

    override fun getResponseCommonFailed(msg: String?) {
        TODO("not implemented")
    }

    override fun changeGroupNameSuccess(isChangeGroupSort: String?) {
        // Posts on the default EventBus so that subscribers of RefreshSignalAttentionEvent can
        // refresh.
        EventBus.getDefault().post(RefreshSignalAttentionEvent())
    }

}
