/*
 * Shows a bottom popup that lists TimeSelectorBean choices vertically and reports the one picked.
 * The chained setters only store values, and onCreate reads them when it builds the views, so
 * callers must set them first. Tapping a row that is not yet selected makes it the only selected
 * item, redraws the list, notifies the listener and closes the popup. The dismiss icon and the
 * confirm button only close it.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.R
import com.solvator.basiclib.adapter.TimeSelectorAdapter
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.databinding.LayoutChooseGroupPopBinding
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupBindingView

class TimeSelectorPop(context: Context) :
    BottomPopupBindingView<LayoutChooseGroupPopBinding>(context),
    View.OnClickListener,
    TimeSelectorAdapter.OnCheckedChangeListener {

    var setOnCheckedChangeListener: OnCheckedChangeListener? = null
    /**
     * These are defaults. setTitle and setConfirmTitle replace them, but only values set before
     * onCreate reach the views.
     */
    private var title = ResUtils.getString2(R.string.followtraders_arrangement)
    private var confirmString = ResUtils.getString2(R.string.cancel)

    /**
     * This is the same list object the adapter receives in onCreate, so setList refills it in
     * place.
     */
    private var mList = ArrayList<TimeSelectorBean>()
    private var mAdapter: TimeSelectorAdapter? = null

    override fun getImplLayoutId(): Int = R.layout.layout_choose_group_pop

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener): TimeSelectorPop {
        this.setOnCheckedChangeListener = listener
        return this
    }

    fun setList(list: List<TimeSelectorBean>): TimeSelectorPop {
        // The adapter is not notified here, so a refill after creation is not redrawn by this
        // method.
        mList.clear()
        mList.addAll(list)
        return this
    }

    override fun onCheckedChanged(item: TimeSelectorBean) {
        setOnCheckedChangeListener?.onCheckedChanged(item)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_dismiss, R.id.tv_confirm -> dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        mBinding?.ivDismiss?.setOnClickListener(this)
        mBinding?.tvConfirm?.setOnClickListener(this)
        mBinding?.tvTitle?.text = title
        mBinding?.tvConfirm?.text = confirmString

        mBinding?.maxHeightRecyclerView?.layoutManager = LinearLayoutManager(context).also {
            it.orientation = RecyclerView.VERTICAL
        }

        mAdapter = TimeSelectorAdapter(mList)
        mBinding?.maxHeightRecyclerView?.adapter = mAdapter

        mAdapter?.addChildClickViewIds(R.id.cl_parent)
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.cl_parent) {
                // Tapping the row that is already selected does nothing: there is no redraw, no
                // callback and no dismiss.
                if (!mList[position].isSelected) {
                    // Writes every item's flag, so only the tapped index stays true. For example,
                    // tapping position 2 of 4 leaves only item 2 selected.
                    mList.forEachIndexed { index, item ->
                        item.isSelected = index == position
                    }
                    mAdapter?.notifyDataSetChanged()
                    // The listener receives the item after its flag is updated and before the
                    // popup closes.
                    setOnCheckedChangeListener?.onCheckedChanged(mList[position])
                    dismiss()
                }
            }

        }
    }

    fun setConfirmTitle(confirmString: String): TimeSelectorPop {
        this.confirmString = confirmString
        return this
    }

    fun setTitle(title: String): TimeSelectorPop {
        this.title = title
        return this
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(item: TimeSelectorBean)
    }

}
