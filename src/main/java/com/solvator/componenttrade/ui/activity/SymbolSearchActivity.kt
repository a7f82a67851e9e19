/*
 * Lets the user search tradeable symbols by name and add or remove them from the optional list
 * kept by OnlineOrderDataManager. initData builds the search views and one tab per non-empty
 * symbol type, then copies symbols from either the broker-specific maps or the MT4 maps, chosen by
 * UserManager.isFourthBroker. Typing filters the copied tradeable symbols into the list shown by
 * searchAdapter. Toggling an item shows a loading dialog and asks the presenter, which answers
 * through onSymbolResult; that callback edits the manager's cached list and saves it. finish
 * compares the manager's list with the copy taken at open time and reports the result to the
 * caller.
 */
package com.solvator.componenttrade.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.expand.kotlin.bindLineIndicatorTabs
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeActivitySymbolSearchBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.ui.adapter.SymbolSearchAdapter
import com.solvator.componenttrade.ui.fragment.OtherSymbolFragment
import com.solvator.componenttrade.ui.presenter.SymbolSearchPresenter
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import net.lucode.hackware.magicindicator.ViewPagerHelper
import java.util.Locale

class SymbolSearchActivity : MActivity<SymbolSearchPresenter, TradeActivitySymbolSearchBinding>(), SymbolSearchPresenter.View, SymbolSearchAdapter.OnItemClickListener, View.OnClickListener {

    private var tipDialog: QMUITipDialog? = null
    private val dataManager by lazy {
        OnlineOrderDataManager.getInstance()
    }
    /**
     * This is the same list instance handed to searchAdapter, so filterSymbols clears and refills
     * it in place rather than replacing it.
     */
    private var searchResults = ArrayList<BaseSymbolModel>()
    /**
     * Source set for searching, filled once by loadSymbols; filterSymbols never searches the
     * manager's maps directly.
     */
    private var tradeableSymbols = ArrayList<BaseSymbolModel>()
    /**
     * Copy of the optional list taken when the screen opens. onSymbolResult changes only the
     * manager's list, so finish can compare the two to detect a change.
     */
    private var optionalSymbols = ArrayList<BaseSymbolModel>()

    private var searchAdapter = SymbolSearchAdapter(searchResults)

    override fun getLayoutId(): Int {
        return R.layout.trade_activity_symbol_search
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * loadSymbols runs last, so tradeableSymbols stays empty until the views and tabs exist, and
     * any filtering before then finds nothing.
     */
    override fun initData() {
        initViews()
        initViewPager()
        loadSymbols()
    }

    private fun loadSymbols() {
        tradeableSymbols.clear()
        optionalSymbols.clear()
        // A symbol is kept when it is not missing, is trade-enabled, and is either open- or
        // close-enabled. For example, trade-enabled and close-only passes, but open-enabled
        // without trade-enabled fails. The contains checks skip duplicates by equality.
        if (UserManager.isFourthBroker) {
            OnlineOrderDataManager.getInstance().symbolMap.values.forEach {
                if (!it.isMiss() && (it.isTradeEnable() && it.isOpenEnable() || it.isTradeEnable() && it.isCloseEnable())
                    && !tradeableSymbols.contains(it)) {
                    tradeableSymbols.add(it)
                }
            }

            OnlineOrderDataManager.getInstance().optionalList.forEach {
                if (!optionalSymbols.contains(it)) {
                    optionalSymbols.add(it)
                }
            }
        } else {
            OnlineOrderDataManager.getInstance().mt4SymbolMap.values.forEach {
                if (!it.isMiss() && (it.isTradeEnable() && it.isOpenEnable() || it.isTradeEnable() && it.isCloseEnable())
                    && !tradeableSymbols.contains(it)) {
                    tradeableSymbols.add(it)
                }
            }

            OnlineOrderDataManager.getInstance().mt4OptionalList.forEach {
                if (!optionalSymbols.contains(it)) {
                    optionalSymbols.add(it)
                }
            }
        }
    }

    private fun initViews() {
        mBinding!!.etSearch.clearFocus()

        // afterTextChanged only swaps panels: the results panel and clear icon show for non-empty
        // text, and the category tabs and dim background show for empty text. Each edit also
        // vibrates for 20.
        mBinding!!.etSearch.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s:Editable?) {
                VibratorUtil.Vibrate(this@SymbolSearchActivity, 20)
                if (!TextUtils.isEmpty(s)) {
                    mBinding!!.llSearch.visibility = View.VISIBLE
                    mBinding!!.ivClear.visibility = View.VISIBLE
                    mBinding!!.llCategory.visibility = View.GONE
                    mBinding!!.llBlackBg.visibility = View.GONE
                } else {
                    mBinding!!.ivClear.visibility = View.GONE
                    mBinding!!.llSearch.visibility = View.GONE
                    mBinding!!.llCategory.visibility = View.VISIBLE
                    mBinding!!.llBlackBg.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s:CharSequence?,start:Int,count:Int,after:Int) {}
            override fun onTextChanged(s:CharSequence?,start:Int,before:Int,count:Int) {
                // The key is upper-cased here and the names are upper-cased in filterSymbols, so
                // matching ignores case. For example, typing "eur" becomes "EUR" and matches
                // "EURUSD".
                val str = s.toString().uppercase(Locale.getDefault())
                filterSymbols(str)
            }
        })

        // The dim background appears only while the field has focus and no text.
        mBinding!!.etSearch.setOnFocusChangeListener { _,hasFocus ->
            if (hasFocus && TextUtils.isEmpty(mBinding!!.etSearch.text)) {
                mBinding!!.llBlackBg.visibility = View.VISIBLE
            } else {
                mBinding!!.llBlackBg.visibility = View.GONE
            }
        }
        // The listener returns false, so Enter is never consumed and normal key handling still
        // runs after focus is requested.
        mBinding!!.etSearch.setOnKeyListener { v,keyCode,event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                mBinding!!.etSearch.requestFocus()
            }
            false
        }
        mBinding!!.rvSearch.layoutManager = LinearLayoutManager(this)
        mBinding!!.rvSearch.adapter = searchAdapter
        searchAdapter.onItemClickListener = this
        mBinding!!.ivClear.setOnClickListener(this)
        mBinding!!.tvCancel.setOnClickListener(this)
        mBinding!!.llBlackBg.setOnClickListener(this)
    }

    private fun initViewPager() {
        val titles = arrayListOf<String>()
        val fragments = arrayListOf<Fragment>()
        // only symbol types that have symbols get a tab
        dataManager.symbolTypeMap.forEach {
            // Tabs use the same broker switch as loadSymbols, so a type gets a tab only if it has
            // symbols in the active set of maps.
            val list = if (UserManager.isFourthBroker) {
                dataManager.getSymbolListByType(it.getTypeIdInteger())
            } else {
                dataManager.getMt4SymbolListByType(it.getTypeIdInteger())
            }
            if (!list.isNullOrEmpty()) {
                titles.add(it.symbolTitle)
                fragments.add(OtherSymbolFragment.newInstance(it.getTypeIdInteger()))
            }
        }

        // Tapping a tab moves the pager to that index. Titles and fragments are added together, so
        // the indices line up.
        bindLineIndicatorTabs(
            R.color.color_999999, R.color.color_333333, mBinding!!.indicatorSearch,
            titles, false, ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x30),
        ) { mBinding!!.viewpagerSearch.currentItem = it }
        mBinding!!.viewpagerSearch.setScrollble(false)
        mBinding!!.viewpagerSearch.adapter = object : FragmentStatePagerAdapter(this.supportFragmentManager) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]
        }
        // The limit equals the page count, so every type page stays created while the user
        // switches tabs.
        mBinding!!.viewpagerSearch.offscreenPageLimit = fragments.size
        ViewPagerHelper.bind(mBinding!!.indicatorSearch, mBinding!!.viewpagerSearch)
    }

    /**
     * An empty key skips every symbol, so the results end up cleared and the panel shows nothing.
     */
    private fun filterSymbols(searchKey: String) {
        searchResults.clear()
        tradeableSymbols.forEach {
            if (TextUtils.isEmpty(searchKey)) {
                return@forEach
            }
            if (!TextUtils.isEmpty(it.getSymbolName()) && it.getSymbolName()!!.uppercase(Locale.getDefault()).contains(searchKey)) {
                searchResults.add(it)
            }
        }
        // Every kept item has a non-empty name, so the non-null assertions hold. String.compareTo
        // is case-sensitive, so the order is by character code.
        searchResults.sortWith { s1,s2 -> if (!TextUtils.isEmpty(s1.getSymbolName())) s1.getSymbolName()!!.compareTo(s2.getSymbolName()!!) else -1 }
        // The adapter receives the upper-cased key, matching what was searched.
        searchAdapter.setSearchKey(searchKey)
        searchAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(item:BaseSymbolModel) {}

    /**
     * The dialog is stored so onSymbolResult can dismiss it when the presenter replies.
     */
    override fun onCheckChange(item:BaseSymbolModel) {
        tipDialog = createTipDialog(this, "", QMUITipDialog.Builder.ICON_TYPE_LOADING)
        tipDialog?.show()
        presenter.onSymbolSelected(item)
    }

    /**
     * isUserSelected still reflects the state before the toggle: selected means remove, unselected
     * means insert at the front of the list. The cast to MT4Symbol or Symbol follows the same
     * broker switch used when loading.
     */
    override fun onSymbolResult(result:Boolean,symbol:BaseSymbolModel) {
        tipDialog?.dismiss()
        if (result) {
            ActivityTools.playSound(this, R.raw.do_success)
            // mirror the change in the cached optional list and symbol map
            if (!UserManager.isFourthBroker) {
                if (symbol.isUserSelected()) {
                    dataManager.mt4OptionalList.remove(symbol)
                } else {
                    dataManager.mt4OptionalList.add(0, symbol as MT4Symbol)
                }
                // The map entry with the same name has its selected flag inverted, so later reads
                // see the new state. If the name is not in the map, nothing changes.
                dataManager.mt4SymbolMap[symbol.getSymbolName()]?.setUserSelected(!dataManager.mt4SymbolMap[symbol.getSymbolName()]?.isUserSelected()!!)
            } else {
                if (symbol.isUserSelected()) {
                    dataManager.optionalList.remove(symbol)
                } else {
                    dataManager.optionalList.add(0, symbol as Symbol)
                }
                dataManager.symbolMap[symbol.getSymbolName()]?.setUserSelected(!dataManager.symbolMap[symbol.getSymbolName()]?.isUserSelected()!!)
            }
            // The adapter is refreshed so the item reflects the new selection.
            searchAdapter.notifyDataSetChanged()

            // The edited list is persisted only after a successful toggle.
            OnlineOrderDataManager.getInstance().saveOptionalList()
        } else {
            ActivityTools.playSound(this, R.raw.do_failed)
            // The failure text is picked from the unchanged selection state: delete failed if the
            // symbol was selected, add failed otherwise.
            if (symbol.isUserSelected()) {
                showDialogForDuration(createTipDialog(this, ResUtils.getString(R.string.delete_fail), QMUITipDialog.Builder.ICON_TYPE_FAIL), 1000)
            } else {
                showDialogForDuration(createTipDialog(this, ResUtils.getString(R.string.add_fail), QMUITipDialog.Builder.ICON_TYPE_FAIL), 1000)
            }
        }
    }

    override fun onClick(v:View?) {
        when (v?.id) {
            R.id.iv_clear -> {
                mBinding!!.etSearch.setText("")
            }
            R.id.tv_cancel -> {
                finish()
            }
            // Tapping the dim background drops focus and hides the keyboard without clearing the
            // text.
            R.id.ll_black_bg -> {
                mBinding!!.etSearch.clearFocus()
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    override fun finish() {
        // tell the caller whether the optional list was changed here
        val bundle = Bundle()
        if (UserManager.isFourthBroker) {
            // ArrayList equality compares elements in order. For example, with a snapshot of
            // [A,B], removing B and adding it again gives [B,A], which is still reported as
            // changed.
            bundle.putBoolean("listChanged", this.dataManager.optionalList != optionalSymbols)
        } else {
            bundle.putBoolean("listChanged", this.dataManager.mt4OptionalList != optionalSymbols)
        }
        intent.putExtras(bundle)
        // The result is always RESULT_CANCELED, so the caller must read listChanged from the
        // extras.
        this.setResult(Activity.RESULT_CANCELED, intent)
        super.finish()
    }

    /**
     * While the dim background is visible, Back only dismisses it and the keyboard. A second Back
     * runs the normal finish path.
     */
    override fun onBackPressed() {
        if (mBinding!!.llBlackBg.visibility == View.VISIBLE) {
            mBinding!!.etSearch.clearFocus()
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            mBinding!!.llBlackBg.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }
}
