/*
 * Shows a checkable list of options for one filter condition: country/region or best symbol. The
 * condition is picked by `position` out of the condition configs passed in the Intent as
 * "resultList". initData chooses the mode from the condition's key and asks the presenter for
 * option data. The presenter's success callbacks pass that data to applyRankList, which merges it
 * into the condition's options and refills the adapter. Each toggle writes back into resultList
 * and posts an UpdateSignalScreeningEvent. Tapping the header's right text stores every condition
 * in ObjectBox under the current version, posts RefreshSignalFilterEvent and finishes with
 * RESULT_OK.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.data.objectbox.CountryRegionEntity
import com.solvator.basiclib.data.objectbox.FirstEntity
import com.solvator.basiclib.data.objectbox.FirstEntity_
import com.solvator.basiclib.data.objectbox.SecondEntity
import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.event.RefreshSignalFilterEvent
import com.solvator.basiclib.event.UpdateSignalScreeningEvent
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.dismissTipDialogAfter
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse
import com.solvator.basiclib.net.model.newmodel.response.CreateGroupResponse
import com.solvator.basiclib.net.model.newmodel.response.GetGroupListResponse
import com.solvator.basiclib.net.model.newmodel.response.RankOfCountryResponse
import com.solvator.basiclib.net.model.newmodel.response.StatisticsEventModel
import com.solvator.basiclib.widget.popupwindow.signalpop.ArrangementAdapter
import com.solvator.basiclib.widget.titlebar.CustomHeaderView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.ActivityArrangementBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.presenter.SignalScreeningPresenter
import io.objectbox.Box
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * describe：国家与地区、擅长品种页面 Arrangement
 *
 */
@Route(path = "/followtraders/arrangement_activity", name = "国家与地区、擅长品种页面")
class ArrangementActivity : MActivity<SignalScreeningPresenter, ActivityArrangementBinding>(),
    SignalScreeningPresenter.View, ArrangementAdapter.OnCheckedChangeListener, CustomHeaderView.OnClickLister {

    /**
     * initData compares the selected condition's key with these two values to choose mode 2 or
     * mode 3.
     */
    companion object {
        /**
         * 用于传递数据的键值对
         * 根据key来判断是国家与地区还是擅长品种
         */
        const val FIELD_TYPE = "field"
        const val BEST_SYMBOL_TYPE = "bestSymbol"
    }

    /**
     * Index into resultList of the condition this screen edits, filled from the "position" extra.
     * Every lookup first checks resultList.size > position, so an out-of-range index gives an
     * empty list rather than an exception.
     */
    @Autowired
    @JvmField
    var position = 0

    private var hasChanged = false
    /**
     * 该界面两种功能的复用，
     * 2：国家与地区 3：擅长品种
     */
    var type = 0

    private var adapter: ArrangementAdapter? = null

    private val disposables = CompositeDisposable()

    /**
     * Filled from the "version" extra; killChangedOptions uses it to find the stored FirstEntity
     * whose version field matches.
     */
    @Autowired
    @JvmField
    var version = 0

    /**
     * Backs the adapter. refreshAdapterData clears and refills this same list in place, so the
     * adapter keeps its reference.
     */
    private var beanList = ArrayList<ArrangementBean>()

    /**
     * A parallel set of beans built from the same options as beanList, but as separate objects, so
     * toggles on the adapter rows do not change them.
     */
    private var copyBeanList = ArrayList<ArrangementBean>()

    var resultList = ArrayList<ConditionConfigResponse.ConfigsBean>()

    /**
     * key and buriedPointName are copied from the condition at position in initData; both stay ""
     * if the index is out of range.
     */
    var key = ""

    var buriedPointName = ""

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops pending load and save subscriptions from touching
        // the view after the screen is gone.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Stops the header spinner started in initData or onClickListener, and shows a failure tip
     * only when a message is present.
     */
    override fun getResponseCommonFailed(msg: String?) {
        binding?.headerView!!.stopRefreshing()
        msg?.let {
            createTipDialog(it, QMUITipDialog.Builder.ICON_TYPE_FAIL).dismissTipDialogAfter()
        }
    }

    /**
     * Finds the option in the current condition whose value equals item.uid, copies the row's
     * selection into it, and recomputes isItemChange. The condition is then posted to the event
     * bus. Example: two rows with only one checked; unchecking it makes isItemChange false.
     */
    override fun onCheckedChanged(item: ArrangementBean) {
        val key = type
        hasChanged = false;
        when (key) {
            2, 3 -> {
                Observable.just(item).map { _ ->
                    if (resultList.size > position) {
                        for (configsBean in resultList[position].options) {
                            if (configsBean.value == item.uid) {
                                configsBean.isChecked = item.isSelected
                                break
                            }
                        }
                        // Reads beanList, not the options, so the flag is true while at least one
                        // adapter row is selected.
                        resultList[position].isItemChange = beanList.any { it.isSelected }
                    }
                }.subscribeOn(Schedulers.io())
                    .subscribeIoObserveMain()
                    .subscribe {
                            // The event carries the position and the updated condition, so a
                            // receiver can replace its own entry at that index.
                            EventBus.getDefault().post(UpdateSignalScreeningEvent(position,hasChanged,resultList.get(position)))
                    }.addToComposite(CompositeDisposable())

            }
        }
    }

    override fun changeGroupNameSuccess(msg: String?) {
        TODO("not implemented")
    }

    override fun getFollowGroupListSuccess(followGroupBeans: MutableList<GetGroupListResponse>) {
        TODO("not implemented")
    }

    override fun createFollowGroupSuccess(response: CreateGroupResponse) {
        TODO("not implemented")
    }

    override fun deleteFollowGroupSuccess(msg: String?) {
        TODO("not implemented")
    }

    override fun getRankOfCountrySuccess(response: MutableList<RankOfCountryResponse>) {
        binding?.headerView!!.stopRefreshing()
        applyRankList(response)
    }

    /**
     * A symbol list has no separate labels, so each string becomes both name and value of a
     * RankOfCountryResponse before going through the same merge as the country data.
     */
    override fun getBestSymbolSuccess(symbolList: List<String>) {
        binding?.headerView!!.stopRefreshing()
        val mapValue = ArrayList<RankOfCountryResponse>()
        symbolList.forEach {
            val bean = RankOfCountryResponse()
            bean.name = it
            bean.value = it
            mapValue.add(bean)
        }
        applyRankList(mapValue)
    }

    override fun followManyToGroupsSuccess(msg: String?) {
        TODO("not implemented")
    }

    /**
     * Triggered by the header's right text, registered in initData. The spinner stays visible
     * until the save subscription stops it.
     */
    override fun onClickListener(v: View) {
        binding?.headerView!!.showRefreshing();
        saveConditions()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_arrangement
    }

    override fun initData() {
        binding?.headerView!!.setRightTitle(ResUtils.getString2(R.string.show_result))
        binding?.headerView!!.bindActivity(this)
        binding?.headerView!!.setonRightTextViewClickListener(this)
        // A missing extra gives an empty list, so key stays "", neither mode branch runs and the
        // list stays empty.
        resultList =
            intent.getParcelableArrayListExtra<ConditionConfigResponse.ConfigsBean>("resultList") ?: ArrayList()
        if (resultList.size > position) {
            key = resultList[position].key
            buriedPointName = resultList[position].buriedPointName
        }
        //国家与地区、擅长品种
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.recyclerView!!.layoutManager = linearLayoutManager
        adapter = ArrangementAdapter(beanList)
        binding?.recyclerView!!.adapter = adapter
        adapter?.setOnCheckedChangeListener = this

        // Sets the mode, the title and which presenter load runs. The matching success callback,
        // getRankOfCountrySuccess or getBestSymbolSuccess, later fills the list.
        when (key) {
            FIELD_TYPE -> {
                type = 2
                binding?.headerView!!.setLeftTitle(ResUtils.getString2(R.string.trade_nation_area))
                presenter.loadRankOfCountry()
            }
            BEST_SYMBOL_TYPE -> {
                type = 3
                binding?.headerView!!.setLeftTitle(ResUtils.getString2(R.string.trade_good_breed))
                presenter.loadBestSymbol()
            }
        }
        // Shown in every case, including an unknown key. Only the success and failure callbacks
        // stop it.
        binding?.headerView!!.showRefreshing();
    }

    private fun saveConditions() {
        // Runs killChangedOptions inside the map step. On success it stops the spinner, posts the
        // refresh event and finishes with RESULT_OK. On error it only prints the trace, so the
        // spinner keeps running and the screen stays open.
        Observable.just("").map {
            killChangedOptions()
        }.subscribeIoObserveMain()
            .subscribe({
                binding?.headerView!!.stopRefreshing()
                EventBus.getDefault().post(RefreshSignalFilterEvent())
                setResult(Activity.RESULT_OK)
                finish()
            }, {
                it.printStackTrace()
            }).addToComposite(disposables)
    }

    private fun killChangedOptions() {
        // Uses the first FirstEntity with the matching version; if there is none, or a box is
        // null, nothing is stored but saveConditions still finishes.
        val bean = firstEntityBox?.query()?.equal(FirstEntity_.version, version.toLong())?.build()?.findFirst()
        bean?.let {
            val changedEvents = ArrayList<StatisticsEventModel>()
            val secondEntity = it.configBeanEntityToOne
            resultList.forEach { resultBean ->
                val sb =
                    secondEntity?.firstOrNull { value ->
                        resultBean.key == value.key
                    }
                // Statistics are compared before the run block overwrites the stored fields,
                // because addChangedStatistics reads the old SecondEntity values.
                sb?.let { changedOptions ->
                    addChangedStatistics(resultBean, changedOptions, changedEvents)
                }
                sb?.run {
                    itemIsChange = resultBean.isItemChange
                    defaultMin = resultBean.defaultMin
                    defaultMax = resultBean.defaultMax
                    //更新国家与地区数据库
                    val entitys = this.countryRegionEntityToMany
                    // With no stored rows, a CountryRegionEntity is created for every option.
                    // Otherwise only existing rows whose value matches an option get their
                    // isChecked updated and are put. Options without a matching row are not added.
                    if (entitys.isNullOrEmpty()) {
                        resultBean.options?.forEach { opBean ->
                            entitys.add(CountryRegionEntity().apply {
                                nationName = opBean.name
                                value = opBean.value
                                isChecked = opBean.isChecked
                                key = resultBean.key
                            })
                        }
                    } else {
                        resultBean.options?.forEach { opBean ->
                            entitys.filter {
                                it.value == opBean.value
                            }.forEach { item ->
                                item.isChecked = opBean.isChecked
                                countryRegionEntityBox?.put(item)
                            }
                        }
                    }
                    // Stores the updated itemIsChange, defaultMin and defaultMax on the
                    // SecondEntity.
                    secondEntityBox?.put(this)
                }
            }
        }

    }

    /**
     * Decides, per condition type, whether the current config differs from the stored
     * SecondEntity. When it does, a "widget" event carrying the condition's buriedPointName is
     * added to mapValue.
     */
    private fun addChangedStatistics(
        currentData: ConditionConfigResponse.ConfigsBean,
        oriData: SecondEntity,
        mapValue: ArrayList<StatisticsEventModel>
    ) {
        val changed = when (currentData.type) {
            "switch" -> {
                currentData.isItemChange != oriData.itemIsChange
            }
            "range" -> {
                currentData.defaultMin != oriData.defaultMin
                        || currentData.defaultMax != oriData.defaultMax
            }
            "multiSelect", "rangeCheck" -> {
                // With no stored rows, any checked option counts as a change. Otherwise an option
                // counts when a stored row has the same name with a different isChecked. Example:
                // stored "A" unchecked, current "A" checked gives true. return@forEach only skips
                // to the next option, and changed is never reset.
                var changed = false
                currentData.options.forEach { item ->
                    if (oriData.countryRegionEntityToMany.isNullOrEmpty()) {
                        if (item.isChecked) {
                            changed = item.isChecked
                        }
                    } else {
                        val changedItem = oriData.countryRegionEntityToMany.firstOrNull {
                            item.name == it.nationName && item.isChecked != it.isChecked
                        }
                        if (changedItem != null) {
                            changed = true
                            return@forEach
                        }
                    }
                }
                changed
            }
            else -> {
                // Any other type never records an event.
                false
            }
        }
        if (changed) {
            mapValue.add(StatisticsEventModel().apply {
                key = "widget"
                value = currentData.buriedPointName
            })
        }

    }

    /**
     * Each box is null when the store is null. Every use goes through ?., so saving then skips the
     * writes.
     */
    private val firstEntityBox: Box<FirstEntity>? =
        FollowMeApp.getBoxStore()?.boxFor(FirstEntity::class.java)
    private val secondEntityBox: Box<SecondEntity>? =
        FollowMeApp.getBoxStore()?.boxFor(SecondEntity::class.java)
    private val countryRegionEntityBox: Box<CountryRegionEntity>? =
        FollowMeApp.getBoxStore()?.boxFor(CountryRegionEntity::class.java)

    /**
     * Merges the loaded entries into the condition's options in place, matching by value. A match
     * only gets its name replaced and keeps its isChecked. A non-match is appended with only name
     * and value set. Example: options [a checked], response [a, b] gives [a checked, b]. Options
     * missing from the response are kept.
     */
    private fun applyRankList(response: List<RankOfCountryResponse>) {
        Observable.just(response).map {
            val item: MutableList<ConditionConfigResponse.ConfigsBean.OptionsBean>
            if (resultList.size > position) {
                item = resultList[position].options
                //赋值给item
                for (configsBean in response) {
                    var bean = item.firstOrNull {
                        configsBean.value == it.value
                    }
                    if(bean==null){
                        bean = ConditionConfigResponse.ConfigsBean.OptionsBean()
                        bean.name = configsBean.name
                        bean.value = configsBean.value
                        item.add(bean)
                    }else{
                        bean.name = configsBean.name
                    }
                }
            } else {
                // An out-of-range position yields an empty list, so the adapter is cleared.
                item = ArrayList()
            }
            return@map item
        }.subscribeOn(Schedulers.io())
            .subscribeIoObserveMain()
            .subscribe({
                refreshAdapterData(it)
            }, {
                it.printStackTrace()
            }).addToComposite(disposables)
    }

    /**
     * Rebuilds both lists from the options. Each bean gets name, checked state, the current mode,
     * value and buriedPointName. A null list leaves both lists empty.
     */
    private fun refreshAdapterData(item:List<ConditionConfigResponse.ConfigsBean.OptionsBean>?){
        beanList.clear()
        copyBeanList.clear()
        item?.forEach {
           beanList.add(ArrangementBean(it.name, it.isChecked,type,it.value,buriedPointName))
           copyBeanList.add(ArrangementBean(it.name, it.isChecked,type,it.value,buriedPointName))
        }
        adapter?.notifyDataSetChanged()
    }
}
