/*
 * Shows a bottom popup with a single- or multi-select list whose content and persistence depend on
 * a numeric type set before the popup is created. For types 1, 9 and 10 to 12, onCreate builds the
 * list itself from SignalFilterTools titles and marks the entry whose index was last saved in
 * SettingSharePrefernce, while types 7 and 8 show the list passed to setList plus a create-group
 * footer. A row click saves the choice under a type-specific key, updates selection, notifies the
 * caller and, except for type 8, closes the popup. The footer opens the create-group screen with
 * the stored request.
 */
package com.solvator.basiclib.widget.popupwindow

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solvator.basiclib.R
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.popupwindow.signalpop.ArrangementAdapter
import com.solvator.basiclib.widget.popupwindow.signalpop.SignalFilterTools
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.recyclerview.MaxHeightRecyclerView

class CommonRadioPop(context: Context) : BottomPopupView(context), View.OnClickListener,
    ArrangementAdapter.OnCheckedChangeListener {

    private var mIvDismiss: ImageView? = null
    private var mRecyclerView: MaxHeightRecyclerView? = null
    /**
     * Backing list for the adapter; the loader methods clear and refill it after the adapter is
     * built and before the adapter is attached to the RecyclerView.
     */
    private val mList = arrayListOf<ArrangementBean>()

    private var mAdapter: ArrangementAdapter? = null
    private var mTvTitle: TextView? = null
    private var mTvConfirm: TextView? = null
    /**
     * Receives forwarded checkbox changes from the adapter, which only happens for type 8.
     */
    var setOnCheckedChangeListener: OnCheckedChangeListener? = null
    var onItemChildClickListener: OnItemChildClickListener? = null
    private var title = ResUtils.getString2(R.string.followtraders_arrangement)
    /**
     * Passed straight to setVisibility on the title, so it takes View constants; the default 0
     * equals View.VISIBLE.
     */
    private var vibility = 0
    /**
     * Type codes: 1 sort order, 7 and 8 group choice (8 being multi-select), 9 order-type filter,
     * 10 to 12 history sort keys; the default is 1.
     */
    private var type = 1
    private var request: FollowManyGroupsRequest? = null
    private var confirmString = ResUtils.getString2(R.string.cancel)
    override fun getImplLayoutId() = R.layout.layout_choose_group_pop

    override fun onCreate() {
        super.onCreate()
        mIvDismiss = findViewById(R.id.iv_dismiss)
        mRecyclerView = findViewById(R.id.maxheight_recyclerview)
        mTvTitle = findViewById(R.id.tv_title)
        mTvConfirm = findViewById(R.id.tv_confirm)
        mIvDismiss?.setOnClickListener(this)
        mTvConfirm?.setOnClickListener(this)
        mTvTitle?.text = title
        mTvTitle?.visibility = vibility
        mTvConfirm?.text = confirmString
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        mRecyclerView?.layoutManager = manager
        mAdapter = ArrangementAdapter(mList)
        // Types 1, 9 and 10 to 12 overwrite anything given through setList, because their loaders
        // clear mList first.
        when (type) {
            1 -> {
                getListOfData()
            }
            7 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.tail_change_group, null)
                val createGroupTextView =
                    view.findViewById<TextView>(R.id.tv_create_group)
                createGroupTextView.setOnClickListener(this)
                // The footer is added only when the adapter has none yet, so the create-group row
                // cannot appear twice.
                if (mAdapter?.footerLayoutCount == 0)
                    mAdapter?.addFooterView(view)
            }
            8 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.tail_change_group, null)
                val createGroupTextView =
                    view.findViewById<TextView>(R.id.tv_create_group)
                createGroupTextView.setOnClickListener(this)
                if (mAdapter?.footerLayoutCount == 0)
                    mAdapter?.addFooterView(view)
                mAdapter?.setOnCheckedChangeListener = this
            }
            9 -> {
                getListOfBuzzCutData()
            }
            in 10..12 -> getListOfHistoryOrder()
        }
        mAdapter?.addChildClickViewIds(R.id.cl_parent)
        mRecyclerView?.adapter = mAdapter
        // Only taps on the row container with id cl_parent are handled; other child views are
        // ignored.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.cl_parent) {
                when (type) {
                    // Types 1 and 9 to 12 store the tapped position as text, which the matching
                    // loader later reads back as an index; type 7 stores the group uid instead and
                    // type 8 stores nothing.
                    1 -> SettingSharePrefernce.setSortBy(context, "sort_by", position.toString())
                    //选择跟单分组
                    7 -> SettingSharePrefernce.setSortBy(
                        context,
                        "signal_group",
                        mList[position].uid
                    )
                    //出入密采
                    9 -> SettingSharePrefernce.setSortBy(
                        context,
                        "key_of_buzz_cut",
                        position.toString()
                    )
                    //历史持仓单
                    10 -> SettingSharePrefernce.setSortBy(
                        context,
                        "key_of_history_order",
                        position.toString()
                    )
                    //历史持仓总盈利
                    11 -> SettingSharePrefernce.setSortBy(
                        context,
                        "key_of_history_order_profit",
                        position.toString()
                    )
                    //交易量
                    12 -> SettingSharePrefernce.setSortBy(
                        context,
                        "key_of_history_order_trade_volume",
                        position.toString()
                    )
                }
                //非多选，处理选中状态
                if (type != 8) {
                    // Single-select: tapping position 2 sets isSelected true only on item 2 and
                    // false on all others; type 8 keeps each item's own state.
                    mList.forEachIndexed { index, arrangementBean ->
                        arrangementBean.isSelected = index == position
                    }
                }
                mAdapter?.notifyDataSetChanged()
                // The caller is notified after selection and preferences are updated, with the
                // bean at the tapped position.
                onItemChildClickListener?.onItemChildClick(bean = mList[position])
                if (type != 8) {
                    dismiss()
                }
            }
        }
    }

    /**
     * Maps the history types to the same preference keys the click handler writes; any type other
     * than 10 or 11 falls to the trade-volume key, which covers type 12.
     */
    private fun getHistoryOrderKey(): String {
        return when (type) {
            10 -> "key_of_history_order"
            11 -> "key_of_history_order_profit"
            else -> "key_of_history_order_trade_volume"
        }
    }

    /*
    * 出入密采
    * */
    private fun getListOfBuzzCutData() {
        // Two entries, order types 0 and 1; an entry is selected when its title equals the title
        // at the index saved under key_of_buzz_cut.
        val strings =
            arrayListOf(
                SignalFilterTools.getOrderTypeTitle(0),
                SignalFilterTools.getOrderTypeTitle(1)
            )
        mList.clear()
        strings.forEachIndexed { index, string ->
            val bean = ArrangementBean(
                string,
                string == SignalFilterTools.getOrderTypeTitle(
                    SettingSharePrefernce.getSortBy(
                        context,
                        "key_of_buzz_cut"
                    ).parseToInt()
                ),
                9,
                SignalFilterTools.getOrderTypeTitle(index),
                ""
            )
            mList.add(bean)
        }

    }

    private fun getListOfData() {
        val strings = arrayListOf<CharSequence>()
        // Thirteen sort titles, indices 0 to 12; the stored sort_by index picks the selected one,
        // and each bean also gets that index's sort type and tracking name.
        for (i in 0..12) {
            strings.add(SignalFilterTools.getSortOfTitle(i))
        }
        mList.clear()
        strings.forEachIndexed { index, string ->
            val bean = ArrangementBean(
                string,
                string.toString() == SignalFilterTools.getSortOfTitle(
                    SettingSharePrefernce.getSortBy(
                        context,
                        "sort_by"
                    ).toInt()
                ).toString(),
                1,
                SignalFilterTools.getSortOfType(index),
                SignalFilterTools.getSortOfBurryName(index)
            )
            mList.add(bean)
        }

    }

    private fun getListOfHistoryOrder() {
        val strings = arrayListOf<String>()
        // Seven history sort titles, indices 0 to 6; the bean's type is the current popup type so
        // items keep 10, 11 or 12.
        for (i in 0..6) {
            strings.add(SignalFilterTools.getHistoryOfType(i))
        }
        mList.clear()
        strings.forEachIndexed { index, string ->
            val bean = ArrangementBean(
                string,
                string == SignalFilterTools.getHistoryOfType(
                    SettingSharePrefernce
                        .getSortBy(
                            context,
                            getHistoryOrderKey()
                        ).parseToInt()
                ),
                type,
                SignalFilterTools.getHistoryOfType(index),
                ""
            )
            mList.add(bean)
        }

    }

    /**
     * Replaces the list contents; intended for types 7 and 8, since the other types rebuild mList
     * in onCreate.
     */
    fun setList(list: ArrayList<ArrangementBean>): CommonRadioPop {
        mList.clear()
        mList.addAll(list)
        return this
    }

    fun setRequest(request: FollowManyGroupsRequest?): CommonRadioPop {
        this.request = request
        return this
    }

    fun setType(type: Int): CommonRadioPop {
        this.type = type
        return this
    }

    fun setTitle(title: String): CommonRadioPop {
        this.title = title
        return this
    }

    fun setConfirmTitle(confirmString: String): CommonRadioPop {
        this.confirmString = confirmString
        return this
    }

    fun setTitleVisibility(visibility: Int): CommonRadioPop {
        this.vibility = visibility
        return this
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener): CommonRadioPop {
        this.setOnCheckedChangeListener = listener
        return this
    }

    fun setOnItemChildClickListener_2(listener: OnItemChildClickListener): CommonRadioPop {
        this.onItemChildClickListener = listener
        return this
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(item: ArrangementBean)
    }

    interface OnItemChildClickListener {
        fun onItemChildClick(bean: ArrangementBean)
    }

    /**
     * Adapter callback that relays a checked change to the caller's listener if one is set.
     */
    override fun onCheckedChanged(item: ArrangementBean) {
        setOnCheckedChangeListener?.onCheckedChanged(item)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The popup is dismissed before navigating; this cast requires the popup to have been
            // created with an Activity context.
            R.id.tv_create_group -> {
                dismiss()
                ActivityRouterHelper.openCreateChangeGroup(
                    context as Activity,
                    4,
                    4,
                    "",
                    "",
                    request
                )
            }
            // Both the close icon and the confirm text simply dismiss; confirming applies nothing
            // further because choices are saved on row click.
            R.id.iv_dismiss, R.id.tv_confirm -> {
                dismiss()
            }
        }
    }
}
