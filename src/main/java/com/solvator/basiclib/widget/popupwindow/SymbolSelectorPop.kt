/*
 * Full-screen popup for picking symbols from a list with an "all" header row; in TYPE_ORDER mode
 * it also offers three radio-style tabs: trade, deposit/withdraw and symbol filter. Callers chain
 * the setters before the popup is created, because onCreate copies title, confirm text, pageType
 * and orderType into the views. mOriginList backs the adapter, and mCheckedList plus each item's
 * isSelected flag track the choice; every click handler updates both. Confirm reports the chosen
 * tab constant and the checked set to setResultListener.
 */
package com.solvator.basiclib.widget.popupwindow

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.R
import com.solvator.basiclib.adapter.SymbolSelectorAdapter
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.databinding.LayoutChooseSymbolsPopBinding
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.clickWithTrigger
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.widget.popupwindow.xpop.FullScreenPopupView
import com.gyf.immersionbar.ImmersionBar

class SymbolSelectorPop(context: Context,private var pageType: Int = TYPE_ONLY_LIST) : FullScreenPopupView<LayoutChooseSymbolsPopBinding>(context) {
    /**
     * Tab opened first in TYPE_ORDER mode when setOrderType is not called.
     */
    private var orderType = ORDER_DEPOSIT_WITHDRAW
    private var title = ResUtils.getString(R.string.symbol_selection)
    private var confirmString = ResUtils.getString(R.string.sure)
    var setResultListener: OnCheckedChangeListener? = null
    private var mAdapter: SymbolSelectorAdapter? = null
    private val mOriginList = arrayListOf<TimeSelectorBean>()
    /**
     * Current selection. setList may fill it with the caller's instances rather than those in
     * mOriginList.
     */
    private val mCheckedList:MutableSet<TimeSelectorBean> = mutableSetOf()
    private var allCb: CheckBox? = null

    companion object {
        const val TYPE_ONLY_LIST = 0 //只有币种列表
        const val TYPE_ORDER = 1
        const val ORDER_TRADE = 0
        const val ORDER_DEPOSIT_WITHDRAW = 1 //充提订单
        const val ORDER_SYMBOLS = 2 //币种筛选
    }

    private fun initListener() {
        mBinding?.imageView?.clickWithTrigger(action = {
            dismiss()
        })

        // The ORDER_* value is taken from whichever tab box is checked, with ORDER_SYMBOLS as the
        // fallback. The set passed on is mCheckedList itself, not a copy.
        mBinding?.roundButton?.clickWithTrigger(action = {
            val index = if(mBinding?.checkBoxTwo?.isChecked == true){
                ORDER_TRADE
            }else if(mBinding?.checkBoxThree?.isChecked == true){
                ORDER_DEPOSIT_WITHDRAW
            }else ORDER_SYMBOLS
            setResultListener?.onSymbols(index,mCheckedList)
            dismiss()
        })
    }

    /**
     * Partial selection shows the half-check drawable, e.g. 3 of 5 checked. A full selection
     * restores the normal drawable. If the set is larger than the list, no branch matches and the
     * box is left as is.
     */
    private fun setCbButton() {
        if (mCheckedList.isNotEmpty() && mCheckedList.size < mOriginList.size) {
            allCb?.setButtonDrawable(R.drawable.symbol_selector_half_checkbox)
            allCb?.isChecked = true
        } else if (mCheckedList.isEmpty()) {
            allCb?.isChecked = false
        } else if (mCheckedList.size == mOriginList.size) {
            allCb?.setButtonDrawable(R.drawable.symbol_selector_item_checkbox)
            allCb?.isChecked = true
        }
    }

    private fun setHeader() {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_selection_symbol_pop, null, false)
        val textView = view?.findViewById<TextView>(R.id.tv_title)
        textView?.text = ResUtils.getString(R.string.all)
        allCb = view?.findViewById(R.id.cb_check)
        // The header occupies adapter position 0, so item index i is drawn at position i+1.
        mAdapter?.addHeaderView(view)

        setCbButton()
        // Select-all adds every item and marks it selected. Deselect clears the set and unmarks
        // all items, then the whole list is redrawn.
        view?.setOnClickListener {
            allCb?.apply {
                val isChecked = !this.isChecked
                if (isChecked) {
                    mCheckedList.addAll(mOriginList)
                    allCb?.setButtonDrawable(R.drawable.symbol_selector_item_checkbox)
                } else mCheckedList.clear()
                mOriginList.forEach {
                    it.isSelected = isChecked
                }
                this.isChecked = isChecked
                mAdapter?.notifyDataSetChanged()
            }
        }

        // Registered after the first setCbButton, so it reacts only to later changes. It fires
        // only when the checked state actually flips. For example, going from 1 checked item to 0
        // unchecks the box and disables confirm, while going from 2 to 1 keeps it checked and
        // leaves confirm enabled.
        allCb?.setOnCheckedChangeListener { _, _ ->
            if(mBinding?.checkBoxOne?.isChecked == true) {
                mBinding?.roundButton?.isEnabled = mCheckedList.size > 0
            }
        }
    }

    private fun setTopView(){
        mBinding?.layoutTwo?.setVisibleOrGone(pageType == TYPE_ORDER)
        mBinding?.layoutThree?.setVisibleOrGone(pageType == TYPE_ORDER)
        mBinding?.layoutOne?.setVisibleOrGone(pageType == TYPE_ORDER)

        // Each tab ignores clicks when it is already active and unchecks the other two. The trade
        // and deposit tabs hide the list and always allow confirm.
        mBinding?.layoutTwo?.setOnClickListener {
            if(mBinding?.checkBoxTwo?.isChecked != true){
                mBinding?.checkBoxTwo?.isChecked = true
                mBinding?.checkBoxThree?.isChecked = false
                mBinding?.checkBoxOne?.isChecked = false
                mBinding?.recyclerView?.visibility = View.GONE
                mBinding?.roundButton?.isEnabled = true
            }
        }
        mBinding?.layoutThree?.setOnClickListener {
            if(mBinding?.checkBoxThree?.isChecked != true){
                mBinding?.checkBoxThree?.isChecked = true
                mBinding?.checkBoxTwo?.isChecked = false
                mBinding?.checkBoxOne?.isChecked = false
                mBinding?.recyclerView?.visibility = View.GONE
                mBinding?.roundButton?.isEnabled = true
            }
        }
        // The symbol tab shows the list and allows confirm only when at least one item is checked.
        mBinding?.layoutOne?.setOnClickListener {
            if(mBinding?.checkBoxOne?.isChecked != true){
                mBinding?.checkBoxOne?.isChecked = true
                mBinding?.recyclerView?.visibility = View.VISIBLE
                mBinding?.checkBoxThree?.isChecked = false
                mBinding?.checkBoxTwo?.isChecked = false
                mBinding?.roundButton?.isEnabled = mCheckedList.size > 0
            }
        }

        // TYPE_ONLY_LIST always opens the symbol tab. callOnClick runs the handler even while the
        // tabs are hidden, so checkBoxOne ends up checked and confirm reports ORDER_SYMBOLS.
        // Unknown orderType values also land on the symbol tab.
        when (if (pageType == TYPE_ONLY_LIST) ORDER_SYMBOLS else orderType) {
            ORDER_TRADE -> {
                mBinding?.layoutTwo?.callOnClick()
            }
            ORDER_DEPOSIT_WITHDRAW -> {
                mBinding?.layoutThree?.callOnClick()
            }
            else -> {
                mBinding?.layoutOne?.callOnClick()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_choose_symbols_pop
    }

    override fun onCreate() {
        super.onCreate()

        mBinding?.textViewTwo?.text = title
        mBinding?.roundButton?.text = confirmString
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        // The adapter shares mOriginList, so setList changes are shown on the next notify.
        mAdapter = SymbolSelectorAdapter(mOriginList).apply {
            addChildClickViewIds(R.id.cl_parent)
            setOnItemChildClickListener { adapter, view, i ->
                if(view.id == R.id.cl_parent){
                    mOriginList[i].apply {
                        isSelected = !isSelected
                        if(isSelected) mCheckedList.add(this)
                        else mCheckedList.remove(this)
                    }
                    setCbButton()
                    // Offset by one for the header row.
                    mAdapter?.notifyItemChanged(i+1)
                }
            }
        }
        mBinding?.recyclerView?.adapter = mAdapter

        (context as? Activity)?.let {
            val flTitle = popupContentView
            (flTitle.layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.TOP
            }.let { params ->
                flTitle.layoutParams = params
            }
            flTitle.setPadding(
                flTitle.paddingLeft,
                flTitle.paddingTop + ImmersionBar.getStatusBarHeight(it),
                flTitle.paddingRight,
                flTitle.paddingBottom
            )
        }

        // setHeader must run before the first setCbButton-driven checks so allCb exists. The tab
        // setup only reads mCheckedList.
        setTopView()
        setHeader()
        initListener()
        mAdapter?.notifyDataSetChanged()
    }

    fun setConfirmTitle(confirmString:String): SymbolSelectorPop {
        this.confirmString = confirmString
        return this
    }

    fun setList(list: List<TimeSelectorBean>,checkedList: Set<TimeSelectorBean>): SymbolSelectorPop {
        mOriginList.clear()
        mOriginList.addAll(list)

        mCheckedList.clear()
        mCheckedList.addAll(checkedList)
        // All items are cleared first, then an item is marked when any checked entry has the same
        // title. This means equal-titled copies in the list show as selected even when they are
        // different instances.
        if(checkedList.isNotEmpty()){
            mOriginList.forEach { it.isSelected = false }
            mCheckedList.forEach { it.isSelected = true }
            mOriginList.forEach { orign->
                mCheckedList.forEach {
                    if(orign.title == it.title) orign.isSelected = true
                }
            }
        }else{
            // An empty checked set means everything is selected. For example, [A,B,C] with {}
            // gives three checked items and a fully checked header.
            mOriginList.forEach { it.isSelected = true }
            mCheckedList.addAll(mOriginList)
        }
        return this
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener): SymbolSelectorPop {
        this.setResultListener = listener
        return this
    }

    fun setOrderType(type: Int): SymbolSelectorPop {
        this.orderType = type
        return this
    }

    fun setPageType(type: Int): SymbolSelectorPop {
        this.pageType = type
        return this
    }

    fun setTitle(title:String): SymbolSelectorPop {
        this.title = title
        return this
    }

    /**
     * type is one of the ORDER_* constants; item is the live selection set.
     */
    interface OnCheckedChangeListener{
        fun onSymbols(type: Int,item: Set<TimeSelectorBean>)
    }

}
