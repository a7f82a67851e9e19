/*
 * Lets the user pick brokers for one signal-filter condition, the entry at position in the
 * condition list passed in the "resultList" extra. A logged-in user first gets the all-trader
 * broker data through the presenter, then the account brokers, then an empty search; a guest goes
 * straight to the empty search. Each search result is merged into that condition's options by
 * restoreList, which builds the sectioned broker list and then calls updateUI to rebuild the tag
 * row from the checked options. Row checks and tag taps change the options and post
 * UpdateSignalScreeningEvent. Confirming writes every condition to ObjectBox, posts
 * RefreshSignalFilterEvent and finishes with RESULT_OK.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.data.objectbox.CountryRegionEntity
import com.solvator.basiclib.data.objectbox.FirstEntity
import com.solvator.basiclib.data.objectbox.FirstEntity_
import com.solvator.basiclib.data.objectbox.SecondEntity
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.event.RefreshSignalFilterEvent
import com.solvator.basiclib.event.UpdateSignalScreeningEvent
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.qmui.FmQMUITipDialog
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.showAndDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.ChooseBrokerResponse
import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse
import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse.ConfigsBean
import com.solvator.basiclib.net.model.newmodel.response.GetAllBrokerResponse
import com.solvator.basiclib.net.model.newmodel.response.SearchGroupResponse
import com.solvator.basiclib.net.model.newmodel.response.StatisticsEventModel
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.get
import com.solvator.basiclib.utils.put
import com.solvator.basiclib.widget.textview.DrawableCenterTextView
import com.solvator.basiclib.widget.titlebar.CustomHeaderView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.ChooseBrokerAdapter
import com.solvator.componentfollowtraders.databinding.ActivityChooseDealerBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.presenter.ChooseDealerPresenter
import com.solvator.componentfollowtraders.viewModel.ChooseBrokerBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import io.objectbox.Box
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 *    desc   : 跟单搒索条件，选择交易商
 */
@Route(path = "/followtraders/choose_dealer_activity", name = "选择交易商")
class ChooseDealerActivity : MActivity<ChooseDealerPresenter, ActivityChooseDealerBinding>(),
    ChooseDealerPresenter.View, View.OnClickListener,TextWatcher,
    ChooseBrokerAdapter.OnCheckedChangeListener, CustomHeaderView.OnClickLister {
    /**
     * Each box is null when the app's BoxStore getter returns null, and every database access
     * below uses safe calls, so in that case confirmFilter writes nothing yet still finishes
     * successfully.
     */
    private val firstBox: Box<FirstEntity>? = FollowMeApp.getBoxStore()?.boxFor(FirstEntity::class.java)
    private val secondBox: Box<SecondEntity>? = FollowMeApp.getBoxStore()?.boxFor(SecondEntity::class.java)
    private val countryRegionBox: Box<CountryRegionEntity>? = FollowMeApp.getBoxStore()?.boxFor(
        CountryRegionEntity::class.java)

    /**
     * version and position are injected by ARouter from the route extras. version selects the
     * FirstEntity record and is part of both cache keys, and position indexes filterSettings.
     */
    @JvmField
    @Autowired
    var version = 0

    //跟单搜索条件的位置
    @JvmField
    @Autowired
    var position = 0

    //交易商列表适配器
    private var brokerAdapter: ChooseBrokerAdapter? = null
    //交易商列表
    private var brokerBeans: MutableList<ChooseBrokerBean> = ArrayList()

    /**
     * restoreList reads this list, and searchBrokersSuccess rebuilds it after every search as the
     * account brokers (logged in, empty search box) followed by the search brokers.
     */
    private var displayedOptions: MutableList<ConditionConfigResponse.ConfigsBean.OptionsBean> = ArrayList()  //需要显示的数据
    /**
     * Replaced as a whole in getAccountBrokerSuccess, and never filled for a guest.
     */
    private var myBrokerList: MutableList<ConditionConfigResponse.ConfigsBean.OptionsBean> = ArrayList()  //账户交易商数据
    /**
     * Rebuilt from each search response, skipping groups with an empty name.
     */
    private var searchBrokerList: MutableList<ConditionConfigResponse.ConfigsBean.OptionsBean> = ArrayList()  //搜索交易商或所有交易商数据

    //subscription filter settings
    var filterSettings = ArrayList<ConditionConfigResponse.ConfigsBean>()

    /**
     * Both values are copied from filterSettings[position] in initData when that entry exists, and
     * otherwise stay empty.
     */
    var key = ""
    private var buriedPointName = ""

    //交易商的tag的adapter
    private var tagAdapter: TagAdapter<ChooseBrokerResponse>? = null
    /**
     * Backs tagAdapter, so the indices passed to the tag select listener point into this list; it
     * is refilled in place by updateUI.
     */
    private val recommendVtContentsTags = ArrayList<ChooseBrokerResponse>()
    /**
     * Holds the tags picked in the most recent tag selection, rebuilt on every select callback.
     */
    private val selectedTags = ArrayList<ChooseBrokerResponse>()
    /**
     * Keeps the latest search response, assigned before the lists are rebuilt.
     */
    private var searchResult: SearchGroupResponse? = null

    //选择的交易商的类型
    var type = 6

    /**
     * The parts are concatenated with no separator, so the user id and the version digits run
     * together, e.g. user 12 with version 3 gives "all_broker_response123" followed by the
     * language.
     */
    private fun getCacheKey() = "all_broker_response" + UserManager.getUserId() + version + MultiLanguageUtil.getInstance().currentLanguage

    /**
     * Set to false before each UpdateSignalScreeningEvent and sent as that event's second
     * argument.
     */
    private var isChanged = false

    //页面订阅，在 onDestroy 时释放
    private val chooseDealerDisposables = CompositeDisposable()

    /**
     * Rebuilds the tag row: takes the options of the current condition, keeps only the checked
     * ones and turns each into a ChooseBrokerResponse carrying its name and value, then hands the
     * result to the main thread.
     */
    private fun updateUI() {
        // 更新 UI 的逻辑
        Observable.just("")
            .map {
                // An out-of-range position yields no options, so the tag row is hidden.
                val dbList = if (filterSettings.size > position) {
                    filterSettings[position].options
                } else {
                    arrayListOf<ConfigsBean.OptionsBean>()
                }
                dbList
            }
            .map {
                // Only checked options become tags.
                val arrayList = it.filter { bean ->
                    bean.isChecked
                }

                // Order follows the options list, so tags appear in the same order the brokers
                // were merged in.
                arrayList.map { bean ->
                    ChooseBrokerResponse(bean.name,bean.value)
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribeIoObserveMain()
            .subscribe(
                { tags ->
                    // This list backs tagAdapter, so it is cleared and refilled rather than replaced.
                    recommendVtContentsTags.clear()
                    recommendVtContentsTags.addAll(tags)
                    // With no checked broker the whole tag row is removed from the layout instead
                    // of showing an empty strip.
                    binding.recyclerTab.visibility =
                        if (recommendVtContentsTags.isNotEmpty())
                            View.VISIBLE
                        else
                            View.GONE

                    // Existing tag views are dropped before notifying, so the flow layout inflates
                    // every tag again from the refilled list.
                    binding.recyclerTab.removeAllViews()
                    tagAdapter?.notifyDataChanged()
                },
                { err ->
                    err.printStackTrace()
                }
            )
            .addToComposite(chooseDealerDisposables)
    }
    /**
     * 重新加载数据
     */
    private fun restoreList(){
        // Merges the latest displayed options into filterSettings[position].options by value, so
        // check states survive new searches. For example, if the options hold a checked value 7
        // and a search returns value 7 under a new name plus a value 9, then 7 is renamed and
        // stays checked, and 9 is appended with its own state.
        Observable
            .just(displayedOptions)
            .map {
                val dbList = if (filterSettings.size > position) {
                    val options = filterSettings[position].options
                    it.forEach { bean ->
                        val find = options.find { b ->
                            bean.value == b.value
                        }

                        if (find == null) {
                            // The appended bean is the same object held in displayedOptions, so
                            // later changes to its check state are seen through both lists.
                            options.add(bean)
                        } else {
                            find.name = bean.name
                        }
                    }
                    options
                } else {
                    arrayListOf<ConfigsBean.OptionsBean>()
                }
                // This mutated options list, not displayedOptions, is what the rows below are
                // built from.
                dbList
            }
            .map { dbList ->
                val brokerBeans = ArrayList<ChooseBrokerBean>()
                //如果是账户交易商，且搜索框为空。在列表中最前面添加【最近使用】交易商和【常用】交易商
                if (UserManager.isLogin()) {
                    // With a logged-in user and an empty search box the order is: a "have used"
                    // title (only when account brokers exist), the account brokers, a "common
                    // used" title, then the search brokers. Any search text replaces all of that
                    // with a single "search result" title before the results.
                    if (TextUtils.isEmpty(binding.etSearchBroker.text.toString())) {
                        if (myBrokerList.isNotEmpty()) {
                            // Title rows pass false, 1 and 0 and carry no option value; broker
                            // rows pass their check state, 2, their index within the section and
                            // the option value.
                            brokerBeans.add(
                                ChooseBrokerBean(
                                    ResUtils.getString2(R.string.followtraders_have_used),
                                    false, 1, 0
                                )
                            )
                        }

                        // intersect keeps the merged options that equal an entry of myBrokerList
                        // under OptionsBean's equals, in dbList order and without duplicates,
                        // because it returns a set.
                        val arrayList = dbList.toMutableList().intersect(myBrokerList)
                        arrayList.forEachIndexed { index, optionsBean ->
                            brokerBeans.add(
                                ChooseBrokerBean(
                                    optionsBean.name,
                                    optionsBean.isChecked,
                                    2,
                                    index,
                                    optionsBean.value
                                )
                            )
                        }
                        // This title is added even when no search brokers follow it.
                        brokerBeans.add(
                            ChooseBrokerBean(
                                ResUtils.getString2(R.string.common_used),
                                false,
                                1,
                                0
                            )
                        )
                    }else{
                        brokerBeans.add(
                            ChooseBrokerBean(
                                ResUtils.getString2(R.string.followtrader_search_result),
                                false, 1, 0
                            )
                        )
                    }
                } else {
                    //非账户交易商，再列表前面加一条【常用】交易商或【搜索结果】
                    if (TextUtils.isEmpty(binding.etSearchBroker.text.toString())) {
                        // A guest never sees the account section, only one title followed by the
                        // search brokers.
                        brokerBeans.add(
                            ChooseBrokerBean(
                                ResUtils.getString2(R.string.common_used),
                                false, 1, 0
                            )
                        )
                    }else{
                        brokerBeans.add(
                            ChooseBrokerBean(
                                ResUtils.getString2(R.string.followtrader_search_result),
                                false, 1, 0
                            )
                        )
                    }
                }

                // Numbering restarts at 0 here, so indices are counted per section and not across
                // the whole list.
                dbList.toMutableList().intersect(searchBrokerList).forEachIndexed { index, optionsBean ->
                    brokerBeans.add(
                        ChooseBrokerBean(
                            optionsBean.name,
                            optionsBean.isChecked,
                            2,
                            index,
                            optionsBean.value
                        )
                    )
                }

                // Keeps only the first row for each title, so a broker already listed in the
                // account section is not repeated among the search brokers.
                brokerBeans.distinctBy { it.title }
            }
            .subscribeOn(Schedulers.io())
            .subscribeIoObserveMain()
            .subscribe(
                {
                    // The lambda's brokerBeans was a local list; the field backs the adapter, so
                    // it is cleared and refilled in place.
                    brokerBeans.clear()
                    brokerBeans.addAll(it)
                    binding.recyclerView.removeAllViews()
                    brokerAdapter?.notifyDataSetChanged()
                    // Called after the list so the tags reflect options the merge may have just
                    // renamed or appended.
                    updateUI()
                },
                { err ->
                    err.printStackTrace()
                }
            )
            .addToComposite(chooseDealerDisposables)
    }

    /**
     * Any failed presenter call stops the header spinner and shows the message in an error tip.
     */
    override fun getResponseCommonFailed(message: String) {
        binding.headerView.stopRefreshing()
        createFmTipDialog(message, FmQMUITipDialog.Builder.TYPE_ERROR).showAndDismiss()
    }

    /**
     * Clearing the input also fires onTextChanged, which starts a fresh empty search.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_title -> {
                finish()
            }

            R.id.iv_clear_input -> {

                binding.etSearchBroker.setText("")
                binding.ivClearInput.visibility = View.GONE
            }
        }
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId() = R.layout.activity_choose_dealer

    /**
     * The adapter is attached before any data is loaded, so the responses only need to refill
     * brokerBeans and notify.
     */
    override fun initData() {
        binding.headerView.bindActivity(this)
        binding.headerView.setonRightTextViewClickListener(this@ChooseDealerActivity)

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager

        brokerAdapter = ChooseBrokerAdapter(brokerBeans)
        binding.recyclerView.adapter = brokerAdapter

        //获取signalFilter
        val signalFilterList = intent.getParcelableArrayListExtra<ConfigsBean>("resultList")
            ?: arrayListOf<ConfigsBean>()
        // A missing extra becomes an empty list, and every position-guarded step then does
        // nothing.
        filterSettings = signalFilterList

        if (signalFilterList.size > position) {
            key = filterSettings[position].key
            buriedPointName = filterSettings[position].buriedPointName
        }

        // For a logged-in user the cached all-trader value is handed to the presenter, which is
        // expected to answer through getAllTraderBrokerSuccess, which in turn leads to
        // getAccountBrokerSuccess and then the first search.
        if (UserManager.isLogin()) {
            //如果是账户交易商
            binding.headerView.showRefreshing()
            val cacheKey = SettingSharePrefernce.getAllTraderKey(version)
            val allTraderCache = get(cacheKey)
            presenter.loadAllTraderBrokers(allTraderCache)
        }else{
            binding.headerView.showRefreshing()
            searchBrokers("")
        }

        // The text listener is registered after the first search has already been started.
        binding.etSearchBroker.addTextChangedListener(this)
        binding.ivClearInput.setOnClickListener(this)

        // Row check changes are reported to onCheckedChanged.
        brokerAdapter?.checkedChangeListener = this

        //交易商的tags
        tagAdapter = object : TagAdapter<ChooseBrokerResponse>(recommendVtContentsTags) {
            override fun getView(
                parent: FlowLayout?,
                position: Int,
                t: ChooseBrokerResponse
            ): View {
                // Inflated with attachToRoot false, so the flow layout attaches each returned tag
                // view itself.
                val tv = layoutInflater.inflate(
                    R.layout.item_choose_reason,
                    binding.recyclerTab,
                    false
                ) as DrawableCenterTextView

                tv.text = t.name
                return tv
            }
        }

        binding.recyclerTab.adapter = tagAdapter
        // The listener receives the set of selected tag indices. Each selected tag unchecks its
        // broker: the matching rows lose isSelected, the matching options lose isChecked, and
        // updateUI then removes the tag. For example, with tags [A, B], tapping B gives {1}, so B
        // is unchecked and only A remains.
        binding.recyclerTab.setOnSelectListener {
            selectedTags.clear()
            it.forEach { integer ->
                selectedTags.add(recommendVtContentsTags[integer])
            }
            //将建议标签类型的交易商选择置为无
            brokerBeans.forEach { bean ->
                if (selectedTags.any { it.value == bean.value }) {
                    bean.isSelected = false
                }
            }

            brokerAdapter?.notifyDataSetChanged()

            isChanged = false
            //修改信号筛选的state
            if (filterSettings.size > position) {
                filterSettings[position].options.forEach { bbean ->
                    if (selectedTags.any { it.value == bbean.value }) {
                        bbean.isChecked = false
                    }
                }

                // The condition counts as changed while any broker row is still selected.
                val b = brokerBeans.any { bbean ->
                    bbean.isSelected
                }

                filterSettings[position].isItemChange = b
            }

            val event = UpdateSignalScreeningEvent(position, isChanged, filterSettings[position])
            EventBus.getDefault().post(event)

            //更新UI
            updateUI()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Every keystroke toggles the clear icon and starts a new search; the results arrive in
     * searchBrokersSuccess.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        var isEmpty = TextUtils.isEmpty(s)
        if (isEmpty) {
            binding.ivClearInput.visibility = View.GONE
        } else {
            binding.ivClearInput.visibility = View.VISIBLE
        } 
        searchBrokers(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {

    }

    /**
     * 查询交易商，当关键字变更时调用
     */
    private fun searchBrokers(s: String) {
        presenter.searchBrokers2(s)
    }

    /**
     * Each kept group becomes an option whose value is its brokerId, and its check state is only
     * restored by the merge in restoreList.
     */
    override fun searchBrokersSuccess(bean: SearchGroupResponse) {
        searchResult = bean
        binding.headerView.stopRefreshing()

        //搜索交易商或所有交易商数据
        displayedOptions.clear()
        searchBrokerList.clear()
        bean.list.filter { it.name.isNotEmpty() }.forEach { businessGroup ->
            val newItem = ConfigsBean.OptionsBean()
            newItem.name = businessGroup.name
            newItem.value = businessGroup.brokerId
            searchBrokerList.add(newItem)
        }


        displayedOptions.clear()
        //如果是账户交易商，且searchContent为空，在账户交易商列表最前添加【最近使用】【常用】
        if (UserManager.isLogin()) {
            if (TextUtils.isEmpty(binding.etSearchBroker.text.toString())) {
                displayedOptions.addAll(myBrokerList)
            }
        }
        displayedOptions.addAll(searchBrokerList)
        restoreList()
    }

    /**
     * The response is always cached under getCacheKey; the account brokers are loaded only when
     * needDeal is true.
     */
    override fun getAllTraderBrokerSuccess(response: GetAllBrokerResponse, needDeal: Boolean) {
        put(getCacheKey(), response)
        if (needDeal) {
            presenter.loadAccountBrokers(response)
        }
    }

    /**
     * For a logged-in user this empty search is what builds the first broker list.
     */
    override fun getAccountBrokerSuccess(list: List<ConfigsBean.OptionsBean>) {
        myBrokerList.clear()
        myBrokerList.addAll(list)
        searchBrokers("")
    }

    /**
     * The header's right text button confirms the selection.
     */
    override fun onClickListener(v: View) {
        binding.headerView.showRefreshing()
        confirmFilter()
    }

    /**
     * 确定按钮被点击
     */
    private fun confirmFilter() {
        // Runs on the io scheduler. It looks up the first FirstEntity with this version and, for
        // each condition, the stored SecondEntity with the same key in that record's
        // configBeanEntityToOne. Changes are collected, the flag and range are copied over, and
        // the options are synced into the countryRegionEntityToMany relation.
        Observable.just("")
            .map {

                val dbList = firstBox?.query()
                    ?.equal(FirstEntity_.version, version.toLong())
                    ?.build()
                    ?.findFirst()

                // When no record matches the version, nothing is stored, but the success path
                // still runs and the screen closes.
                if (dbList != null){
                    val selectedStatistics = ArrayList<StatisticsEventModel>()
                    val secondBean = dbList.configBeanEntityToOne
                    filterSettings.forEach { b ->
                        val config = secondBean?.find { bean ->
                            b.key == bean.key
                        }

                        if (config != null) {
                            // Must run before the copies below, because it compares the new values
                            // against the stored ones.
                            statisticalChanges(b, config, selectedStatistics)
                            config.itemIsChange = b.isItemChange
                            config.defaultMin = b.defaultMin
                            config.defaultMax = b.defaultMax
                            //同步选项状态到数据库
                            val countryEntity = config.countryRegionEntityToMany
                            // With no stored options, every option becomes a new entity added to
                            // the relation and stored through the later put of config.
                            if (countryEntity.isNullOrEmpty()) {
                                b.options?.forEach { bean ->
                                    val region = CountryRegionEntity().apply {
                                        nationName = bean.name
                                        value = bean.value
                                        isChecked = bean.isChecked
                                        key = b.key
                                    }
                                    config.countryRegionEntityToMany.add(region)
                                }
                            } else {
                                b.options?.forEach { bean ->
                                    val find = countryEntity.find { entity ->
                                        bean.value == entity.value
                                    }
                                    if (find == null) {
                                        val region = CountryRegionEntity().apply {
                                            nationName = bean.name
                                            value = bean.value
                                            isChecked = bean.isChecked
                                            key = b.key
                                        }
                                        config.countryRegionEntityToMany.add(region)
                                    } else {
                                        // A known value only has its check state updated and is
                                        // put right away. A new one is added to the relation like
                                        // in the empty case.
                                        find.isChecked = bean.isChecked
                                        countryRegionBox?.put(find)
                                    }
                                }
                            }
                            secondBox?.put(config)
                        }
                    }
                }

            }
            .subscribeIoObserveMain()
            .subscribe(
                {
                    // Only a completed write closes the screen; on error the spinner stops and the
                    // user stays here.
                    binding.headerView.stopRefreshing()
                    EventBus.getDefault().post(RefreshSignalFilterEvent())
                    setResult(Activity.RESULT_OK)
                    finish()
                },
                { err ->
                    binding.headerView.stopRefreshing()
                    err.printStackTrace()
                }
            )
            .addToComposite(chooseDealerDisposables)
    }

    /**
     * Appends one "widget" event, named by the condition's buriedPointName, when the condition
     * differs from the stored entity. Other types are never counted. The "switch" type compares
     * the change flag. The "range" type compares min or max, e.g. stored 0 to 100 against 10 to
     * 100 counts as changed.
     */
    private fun statisticalChanges(
        configsBean: ConditionConfigResponse.ConfigsBean,
        secondEntity: SecondEntity,
        mapValue: ArrayList<StatisticsEventModel>,
    ) {
        var result = false
        when (configsBean.type) {
            "switch" -> {
                result = configsBean.isItemChange != secondEntity.itemIsChange
            }

            "range" -> {
                result = configsBean.defaultMin != secondEntity.defaultMin || configsBean.defaultMax != secondEntity.defaultMax
            }

            "rangeCheck",
            "multiSelect",
            -> {
                // With no stored options, any checked option counts as a change. Otherwise an
                // option counts only when a stored entity has the same value but a different check
                // state. return@forEach only ends the current lambda call, but result is never
                // reset to false, so a single hit is enough.
                configsBean.options.forEach { bean ->
                    val options = secondEntity.countryRegionEntityToMany
                    if (options.isNullOrEmpty()) {
                        if (bean.isChecked) {
                            result = bean.isChecked
                            return@forEach
                        }
                    } else {
                        options.forEach { bbean ->
                            if (bean.value == bbean.value) {
                                if (bean.isChecked != bbean.isChecked) {
                                    result = true
                                    return@forEach
                                }
                            }
                        }
                    }
                }

            }
        }
        if (result) {
            val model = StatisticsEventModel()
            model.key = "widget"
            model.value = configsBean.buriedPointName
            mapValue.add(model)
        }
    }

    /**
     * Only handled while type is the default 6. The check state is read from item.isSelected
     * rather than the isChecked argument, so the adapter must update the row before calling. The
     * matching option gets that state, and the change flag becomes true while any row is selected.
     */
    override fun onCheckedChanged(item: ChooseBrokerBean, isChecked: Boolean) {
        if (type == 6) {
            isChanged = false
            //同步勾选状态到筛选条件
            Observable.just(item)
                .map { _ ->
                    if (filterSettings.size > position) {

                        val find = filterSettings[position].options.find { config ->
                            config.value == item.value
                        }
                        find?.isChecked = item.isSelected

                        filterSettings[position].isItemChange = brokerBeans.any { broker ->
                            broker.isSelected
                        }
                    }
                    updateUI()
                }
                .subscribeOn(Schedulers.io())
                .subscribeIoObserveMain()
                .subscribe {
                    EventBus.getDefault().post(
                        UpdateSignalScreeningEvent(
                            position,
                            isChanged,
                            filterSettings[position]
                        )
                    )
                }
                .addToComposite(chooseDealerDisposables)
        }

    }

    /**
     * Disposing cancels every pending load and write, so no callback touches binding after the
     * activity is destroyed.
     */
    override fun onDestroy() {
        chooseDealerDisposables.dispose()
        super.onDestroy()
    }
}
