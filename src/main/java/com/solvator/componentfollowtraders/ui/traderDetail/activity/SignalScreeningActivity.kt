/*
 * Builds the signal filter screen from a list of filter configurations and lets the user edit
 * them. Each configuration is shown as a switch, a range slider, an option grid or a picker row.
 * On start, a stored version number decides between two paths: read the cached configuration from
 * the ObjectBox store and then refresh from the presenter, or load straight from the presenter.
 * conditionConfigSuccess caches new versions and rebuilds itemList from the store. Row listeners
 * edit the ConfigsBean objects in itemList in place, and renderConfigs rebuilds every row from
 * that list. Tapping the header's right title writes itemList back into the stored entities, posts
 * RefreshSignalFilterEvent and closes the screen.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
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
import com.solvator.basiclib.expand.qmui.GuideHelper
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.showAndDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse
import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse.ConfigsBean
import com.solvator.basiclib.net.model.newmodel.response.StatisticsEventModel
import com.solvator.basiclib.utils.DisplayUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.basiclib.utils.get
import com.solvator.basiclib.utils.put
import com.solvator.basiclib.widget.seekbar.rangeseekbar.OnRangeChangedListener
import com.solvator.basiclib.widget.seekbar.rangeseekbar.RangeSeekBar
import com.solvator.basiclib.widget.titlebar.CustomHeaderView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.ActivitySignalScreeingBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.presenter.GroupManagementPresenter
import com.google.android.flexbox.FlexboxLayout
import io.objectbox.Box
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DecimalFormat

/**
 * The activity is the presenter's view and also the click listener for the footer, the description
 * close button and the header's right title (onClickListener).
 */
@Route(path = "/followtraders/trade_signalscreening", name = "信号筛选页面")
class SignalScreeningActivity : MActivity<GroupManagementPresenter, ActivitySignalScreeingBinding>(), View.OnClickListener, GroupManagementPresenter.View, CustomHeaderView.OnClickLister {

    /**
     * The last formatted left and right thumb values seen by updateRange. A vibration fires each
     * time one of them changes. Every range row shares them, and -1 means nothing has been seen
     * yet.
     */
    private var last_left_step = -1
    private var last_right_step = -1
    /**
     * These are shared by every range row. updateRange writes them and applyRangeSelection
     * reads them when a drag ends, so they describe the row dragged last.
     */
    private var selectedMin = 0f
    private var selectedMax = 0f
    /**
     * Points at the reset text in the footer inflated last. renderConfigs replaces it on each
     * rebuild.
     */
    private var resetView: TextView? = null
    /**
     * The description popup that is currently open, if any. showDescriptionGuide closes it before
     * opening another, so at most one is shown.
     */
    private var guidePopup: PopupWindow? = null
    /**
     * The config version read in initData. Zero means no version has been saved yet, so the screen
     * goes to the presenter instead of the cache.
     */
    private var saveVersion = 0
    /**
     * Each of these holds only the row of its kind inflated last. Every row's own listeners
     * capture their local views, not these fields.
     */
    private var switchItemView: View? = null
    private var rangeItemView: View? = null
    private var rangeCheckItemView: View? = null
    private var multiSelectItemView: View? = null
    private var footView: View? = null
    /**
     * The last configuration from the server, or the one restored from the key-value store in
     * buildConfigsFromEntity. It is the baseline for switch change detection and for reset, and
     * "show result" is ignored while it is null.
     */
    private var conditionConfigResponse: ConditionConfigResponse? = null
    /**
     * Collects the cache and save subscriptions so onDestroy can dispose them together.
     */
    private val screenDisposables = CompositeDisposable()
    /**
     * The working list the rows are drawn from. Listeners mutate its beans directly, and onEvent
     * replaces entries by index.
     */
    private var itemList: ArrayList<ConfigsBean> = ArrayList()
    /**
     * The ObjectBox boxes for the stored configuration: a version entity, its per-filter entities
     * and their options. Each is null when FollowMeApp.getBoxStore() returns null, and then every
     * safe-called query or put on it does nothing.
     */
    private val mFirstEntityBox: Box<FirstEntity>?
    private val mSecondEntityBox: Box<SecondEntity>?
    private val mCountryRegionEntityBox: Box<CountryRegionEntity>?

    init {
        // The boxes are resolved once, when the activity instance is constructed.
        mFirstEntityBox = FollowMeApp.getBoxStore()?.boxFor(FirstEntity::class.java)
        mSecondEntityBox = FollowMeApp.getBoxStore()?.boxFor(SecondEntity::class.java)
        mCountryRegionEntityBox = FollowMeApp.getBoxStore()?.boxFor(CountryRegionEntity::class.java)
    }

    /**
     * Rebuilds the whole filter list from itemList. It clears the container, inflates one row per
     * visible bean by its itemType, and appends the reset footer last. Option taps and picker
     * results call it again, so any view state not held in a bean is lost on each rebuild.
     */
    private fun renderConfigs() {
        // Old rows go first, because this is called repeatedly and appends every row anew.
        binding?.linearLayout?.removeAllViews()
        //动态加载
        itemList.forEachIndexed { index, configsBean ->
            if (!configsBean.isVisible) return@forEachIndexed
            // itemType comes from assignItemType. A bean whose type did not match there keeps
            // whatever itemType it already had, and no branch here may handle it.
            when (configsBean.itemType) {
                0 -> {
                    switchItemView = layoutInflater.inflate(R.layout.item_signal_screening_switch, null)
                    binding?.linearLayout?.addView(switchItemView)
                    val tvTitle = switchItemView?.findViewById<TextView>(R.id.item_tv_title)
                    val switchButton = switchItemView?.findViewById<CheckBox>(R.id.switchbutton)
                    tvTitle?.setText(configsBean.name)
                    // The listener is removed before isChecked is set from the bean. Otherwise
                    // restoring the state would call updateSwitchState as if the user had tapped.
                    switchButton?.setOnCheckedChangeListener(null)
                    // A switch is on only when defaultX is exactly 1.0. updateSwitchState writes
                    // 1.0 or 0.0.
                    switchButton?.isChecked = configsBean.defaultX == 1.0
                    switchButton?.setOnCheckedChangeListener { buttonView, isChecked ->
                        updateSwitchState(isChecked, configsBean)
                    }

                    //描述布局
                    tvTitle?.setOnClickListener{
                        showDescriptionGuide(configsBean, it)
                    }
                }
                1 -> {

                    rangeItemView = layoutInflater.inflate(R.layout.item_signal_screening_range, null)
                    binding?.linearLayout?.addView(rangeItemView)
                    // Any exception while filling in this row is only printed. The row view was
                    // already added above, so it stays in the list, possibly half set up.
                    try {
                        val tvNativeLabel = rangeItemView?.findViewById<TextView>(R.id.tv_name_label)
                        val tvTitle = rangeItemView?.findViewById<TextView>(R.id.item_tv_title)
                        // The title is built as a span even though only the plain name is
                        // appended. The optional nameLabel goes to its own TextView.
                        val nativeLabelStr = SpanUtils().append(configsBean.name)
                        if (!TextUtils.isEmpty(configsBean.nameLabel) && tvNativeLabel != null) {
                            tvNativeLabel.setText(configsBean.nameLabel)
                        }
                        tvTitle?.setText(nativeLabelStr.create())
                        val tvRangeTitle = rangeItemView?.findViewById<TextView>(R.id.tv_account_equity_sub)
                        val rangeSeekBar = rangeItemView?.findViewById<RangeSeekBar>(R.id.rangeseekbar)
                        // The last argument is the number of steps between min and max. For
                        // example, min 0, max 100 and step 5 give 20 steps, and the fraction is
                        // dropped by toInt.
                        rangeSeekBar?.setRange(configsBean.min.toInt(), configsBean.max.toInt(), 0f, ((configsBean.max - configsBean.min) / configsBean.step).toInt())
                        // The indicator pattern is built from the step's integer digits.
                        // updateRange uses the same pattern to round the values it stores.
                        rangeSeekBar?.setIndicatorTextDecimalFormat(configsBean.step.toInt().toString())
                        rangeSeekBar?.setOnRangeChangedListener(null)
                        // One-way bars use mode 1 and two-way bars use mode 2. The two colour
                        // resources are swapped between the modes.
                        if (configsBean.isOneWay) {
                            rangeSeekBar?.setSeekBarMode(1)
                            setRangeColors(rangeSeekBar, R.color.color_e6e6e6, R.color.color_666666)
                        } else {
                            rangeSeekBar?.setSeekBarMode(2)
                            setRangeColors(rangeSeekBar, R.color.color_666666, R.color.color_e6e6e6)
                        }
                        if (configsBean.isReverse) {
                            if (configsBean.isOneWay) {
                                // Reversed rows run the bar backwards: a stored value v sits at
                                // max - v + min. With min 0, max 100 and defaultMax 30, the thumb
                                // goes to 70. updateRange and applyRangeSelection undo the
                                // same mapping.
                                rangeSeekBar?.setValue((configsBean.max - configsBean.defaultMax + configsBean.min).toFloat())
                            } else {
                                rangeSeekBar?.setValue((configsBean.max - configsBean.defaultMax + configsBean.min).toFloat(), (configsBean.max - configsBean.defaultMin + configsBean.min).toFloat())
                            }
                        } else {
                            if (configsBean.isOneWay) {
                                // A normal one-way bar has its right end pinned at max, and only
                                // the left thumb carries the stored defaultMin.
                                rangeSeekBar?.setValue(configsBean.defaultMin.toFloat(), configsBean.max.toFloat())
                            } else {
                                rangeSeekBar?.setValue(configsBean.defaultMin.toFloat(), configsBean.defaultMax.toFloat())
                            }
                        }

                        // A reversed bar shows defaultMax on the left and defaultMin on the right.
                        // This matches the order updateRange uses for reversed labels once
                        // dragging starts.
                        val leftValue: Double = if (configsBean.isReverse) configsBean.defaultMax else configsBean.defaultMin
                        val rightValue: Double = if (configsBean.isReverse) configsBean.defaultMin else configsBean.defaultMax
                        val rangeStr: SpanUtils = formatRangeText(leftValue, rightValue, configsBean)
                        tvRangeTitle?.setText(rangeStr.create())

                        // The listener is attached after setValue, so setting the default position
                        // above cannot reach updateRange.
                        rangeSeekBar?.setOnRangeChangedListener(object : OnRangeChangedListener{
                            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                                // Runs on every position change, including intermediate ones while
                                // dragging. It only refreshes the label and the step vibration.
                                updateRange(view, leftValue, rightValue,isFromUser, configsBean, tvRangeTitle)
                            }

                            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

                            }

                            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                                // Selections are written back into configsBean only when a drag
                                // ends. While dragging, updateRange only updates the label and
                                // the vibration.
                                applyRangeSelection(configsBean)
                            }


                        })

                        // Tapping the title shows or hides the row's description popup.
                        tvTitle?.setOnClickListener{
                            showDescriptionGuide(configsBean, it)
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
                2 -> {
                    // Unlike the other row kinds, this row is added to the container only after
                    // its options are filled in.
                    rangeCheckItemView = layoutInflater.inflate(R.layout.item_signal_screening_rangecheck, null)
                    val tvTitle = rangeCheckItemView?.findViewById<TextView>(R.id.item_tv_title)
                    tvTitle?.setText(configsBean.name)
                    val flexboxLayout = rangeCheckItemView?.findViewById<FlexboxLayout>(R.id.flexboxLayout)
                    // The flexbox is emptied before options are added, although a freshly inflated
                    // layout is used here each time.
                    flexboxLayout?.removeAllViews()
                    val tvProfitClear = rangeCheckItemView?.findViewById<TextView>(R.id.tv_profit_clear)
                    // Each option's looks come only from its isChecked flag. Changing the flag has
                    // no visual effect until renderConfigs runs again.
                    for (j in configsBean.options.indices) {
                        val checkBoxView = LayoutInflater.from(this).inflate(R.layout.item_flexlayout_checkbox, null)
                        val radioButton = checkBoxView.findViewById<TextView>(R.id.checkbox)
                        radioButton.setText(configsBean.options[j].name)
                        if (configsBean.options[j].isChecked) {
                            radioButton.setTextColor(ResUtils.getColor(R.color.white))
                            radioButton.background = ResUtils.getDrawable2(R.drawable.shape_radiobutton_choose)
                        } else {
                            radioButton.setTextColor(ResUtils.getColor(R.color.color_666666))
                            radioButton.background = ResUtils.getDrawable2(R.drawable.shape_radiobutton_default)
                        }
                        val params = radioButton.layoutParams as ConstraintLayout.LayoutParams
                        params.topMargin = ResUtils.getDimensionPixelOffset2(R.dimen.y10)
                        // Each option is a quarter of the screen width minus 55dp, so the grid
                        // fits up to four options per line.
                        params.width = (ScreenUtils.getScreenWidth() - DisplayUtils.dip2px(this, 55F)) / 4
                        flexboxLayout?.addView(checkBoxView)
                        radioButton.setOnClickListener(View.OnClickListener {
                            // Tapping option j checks j and every option after it, and unchecks
                            // the ones before. See updateOptionChecks.
                            updateOptionChecks(true, configsBean, j, false)
                        })
                    }
                    // The clear button is shown only while at least one option is checked.
                    tvProfitClear?.visibility = if (configsBean.options.any{ it.isChecked}) View.VISIBLE else View.GONE
                    tvProfitClear?.setOnClickListener(View.OnClickListener {
                        // The row index is passed as position, but the clear branch of
                        // updateOptionChecks does not read position.
                        updateOptionChecks(false, configsBean, index, true)
                    })

                    //描述布局
                    tvTitle?.setOnClickListener{
                        showDescriptionGuide(configsBean, it)
                    }
                    binding?.linearLayout?.addView(rangeCheckItemView)
                }
                3 -> {
                    // A picker row. It only shows a dot when the selection differs from the
                    // defaults and opens another screen on tap.
                    multiSelectItemView = layoutInflater.inflate(R.layout.item_signal_screening_multiselect, null)

                    val tvTitle = multiSelectItemView?.findViewById<TextView>(R.id.item_tv_title)
                    val pointView = multiSelectItemView?.findViewById<View>(R.id.nation_area_point)
                    val layoutOne = multiSelectItemView?.findViewById<View>(R.id.cl_parent_area)
                    tvTitle?.setText(configsBean.name)
                    // The dot follows isItemChange, which onEvent's replacement bean or a reset
                    // can change.
                    pointView?.visibility = if (configsBean.isItemChange) View.VISIBLE else View.GONE
                    binding?.linearLayout?.addView(multiSelectItemView)

                    layoutOne?.setOnClickListener {
                        // The local copy keeps the null check valid while the route is opened.
                        val result = conditionConfigResponse
                        if (result != null) {
                            // The picker screen receives the whole list plus this row's position.
                            // onEvent writes the result back by position, so itemList order must
                            // not change while the picker is open.
                            // Field and product both open the arrangement screen. Other keys in a
                            // multi-select row do nothing on tap.
                            if (configsBean.itemType == 3 && configsBean.key == KEY_FIELD) {//行业
                                // The route passes the response version, this row's index in
                                // itemList (invisible items count too, because forEachIndexed
                                // counts every entry) and REQUEST_CODE, which onActivityResult
                                // checks.
                                ActivityRouterHelper.openDynamicRoute("/followtraders/arrangement_activity", this, result.version, index, itemList, REQUEST_CODE)
                            } else if (configsBean.itemType == 3 && configsBean.key == KEY_BROKER_ID) {//交易商
                                // Broker rows open a separate chooser screen but follow the same
                                // index and request-code contract.
                                ActivityRouterHelper.openDynamicRoute("/followtraders/choose_dealer_activity", this, result.version, index, itemList, REQUEST_CODE)
                            } else if (configsBean.itemType == 3 && configsBean.key == KEY_BEST_SYMBOL) {//产品
                                ActivityRouterHelper.openDynamicRoute("/followtraders/arrangement_activity", this, result.version, index, itemList, REQUEST_CODE)
                            }
                        }

                    }
                }
            }
        }
        //重置等布局加载
        footView = layoutInflater.inflate(R.layout.foot_of_signal_screening, null)
        // The footer is re-inflated on every render, so the reset listener is attached again each
        // time.
        resetView = footView?.findViewById(R.id.tv_reset)
        resetView?.setOnClickListener(this)
        binding?.linearLayout?.addView(footView)
    }

    /**
     * Builds the range label as "left unit - right unit". Values are formatted with commas when
     * format is "money" and with zero decimals otherwise, and a missing unit becomes an empty
     * string.
     */
    private fun formatRangeText(leftValue: Double, rightValue: Double, configsBean: ConfigsBean): SpanUtils {
        var rangeStr: SpanUtils = SpanUtils()
        if (!TextUtils.isEmpty(configsBean.format) && configsBean.format == "money") {
            rangeStr = rangeStr.append(DoubleUtil.formatSetComma(leftValue.toInt().toString()))
                    .append(configsBean.unit ?: "").append("-").append(DoubleUtil.formatSetComma(rightValue.toInt().toString())).append(configsBean.unit
                            ?: "")
        } else {
            rangeStr = rangeStr.append(DoubleUtil.formatDecimal(leftValue, 0)).append(configsBean.unit
                    ?: "").append("-").append(DoubleUtil.formatDecimal(rightValue, 0)).append(configsBean.unit ?: "")
        }
        // The plus sign is added only when the right value equals max exactly. For example, with
        // max 100 and right 100, the label ends in "+".
        if (configsBean.isPlusFlag && rightValue == configsBean.max) {
            rangeStr.append("+")
        }
        return rangeStr;
    }

    /**
     * Rebuilds ConfigsBean objects from a stored version entity and appends the visible ones to
     * itemList. It does not clear the list, so callers that rebuild must clear it first, as
     * conditionConfigSuccess does. It returns itemList itself.
     */
    private fun buildConfigsFromEntity(result: FirstEntity): java.util.ArrayList<ConfigsBean> {
        // The raw server response for this version is restored from the key-value store under the
        // same key cacheConfigs writes. This gives change detection and reset a baseline without a
        // network call.
        val cachedResponse = get("filter_response" + result.version)
        if (cachedResponse != null) {
            conditionConfigResponse = cachedResponse as ConditionConfigResponse
        }
        result.configBeanEntityToOne?.forEach {
            val configsBean = ConditionConfigResponse.ConfigsBean()
            configsBean.isRender = it.render
            configsBean.isVisible = it.visible
            configsBean.isAdvanced = it.advanced
            configsBean.type = it.type
            configsBean.name = it.name
            configsBean.key = it.key
            configsBean.defaultX = it.defaultX
            configsBean.isOneWay = it.oneWay
            configsBean.unit = it.unit
            configsBean.isPlusFlag = it.plusFlag
            configsBean.isReverse = it.reverse
            configsBean.defaultMin = it.defaultMin
            configsBean.defaultMax = it.defaultMax
            configsBean.min = it.min
            configsBean.max = it.max
            configsBean.step = it.step
            configsBean.nameLabel = it.nameLabel
            configsBean.format = it.format
            configsBean.isItemChange = it.itemIsChange
            configsBean.buriedPointName = it.buriedPointName
            configsBean.description = it.description

            //添加item类型
            assignItemType(configsBean)
            //添加多选项
            configsBean.options?.clear()
            // The option entities are filtered by the config's key, because cacheConfigs and
            // onClickListener tag every option with its owning config's key.
            it.countryRegionEntityToMany?.let { countryRegions ->
                val countryList = ArrayList<CountryRegionEntity>()
                countryRegions.forEach { itOfCountry ->
                    if (itOfCountry!!.key == it.key) {
                        countryList.add(itOfCountry)
                    }
                }
                countryList.forEach { itOfCountry ->
                    val optionsBean = ConditionConfigResponse.ConfigsBean.OptionsBean()
                    optionsBean.name = itOfCountry.nationName
                    optionsBean.value = itOfCountry.value
                    optionsBean.isChecked = itOfCountry.isChecked
                    configsBean.options!!.add(optionsBean)
                }
            }
            // Invisible configurations are built but never added, so they are neither rendered nor
            // saved back by onClickListener.
            if (it.visible) {
                itemList.add(configsBean)
            }
        }
        return itemList;
    }

    /**
     * Looks up the cached entity for the given version and uses it only if it was saved under the
     * current app language. A cache hit renders immediately and still asks the presenter for a
     * fresh configuration. A miss shows the header spinner and waits for the presenter.
     */
    private fun loadFromCache(version: Int) {
        val disposable = Observable.just("")
                .map {
                    val entity = mFirstEntityBox?.query()?.equal(FirstEntity_.version, version.toLong())?.build()?.findFirst()
                    // When no entity matches, an empty FirstEntity stands in, and the language
                    // check decides the outcome.
                    entity ?: FirstEntity()
                }
                .map {
                    var result: Boolean
                    val isSameLanguage = (it.appLanguage == MultiLanguageUtil.getInstance().currentLanguage)
                    if (isSameLanguage) {
                        // buildConfigsFromEntity runs inside the map step, ahead of the switch
                        // back to the main thread, so the store reads happen before rendering.
                        buildConfigsFromEntity(it)
                        result = true
                    } else {
                        //请求配置接口
                        result = false
                    }
                    result
                }.subscribeIoObserveMain()
                .subscribe({
                    if (it == true) {
                        renderConfigs()
                        // The server is queried even after a cache hit. conditionConfigSuccess
                        // re-renders only if the version is new or the language changed.
                        presenter.loadConditionConfig()
                    } else {
                        binding?.headerView?.showRefreshing()
                        presenter.loadConditionConfig()
                    }
                }, {
                    it.printStackTrace()
                })
        disposable.addToComposite(screenDisposables)
    }

    /**
     * Updates one option row's checked flags and redraws everything. With isClear, every option is
     * unchecked and isItemChange becomes false. Otherwise, an option at index at or after position
     * takes isChecked and earlier ones take its opposite. With four options and position 1, the
     * flags become false, true, true, true.
     */
    private fun updateOptionChecks(isChecked: Boolean, configsBean: ConfigsBean, position: Int, isClear: Boolean) {
        // Any option tap marks the row as changed, even if the resulting flags equal the defaults.
        configsBean.isItemChange  = !isClear
        if (isClear) {
            configsBean.options?.forEach {
                it.isChecked = false
            }
        } else {
            configsBean.options?.forEachIndexed { index, optionsBean ->
                optionsBean.isChecked = if (index >= position) isChecked else !isChecked;
            }
        }
        renderConfigs()
    }

    /**
     * Replaces itemList with fresh beans copied from the server response. All options are
     * unchecked and no row is marked changed. This is what the reset footer restores.
     */
    private fun resetConfigs(result: ConditionConfigResponse): java.util.ArrayList<ConfigsBean> {
        val configs = result.configs
        itemList.clear()
        configs.forEach {
            val configsBean = ConditionConfigResponse.ConfigsBean()
            configsBean.isRender = it.isRender
            configsBean.isVisible = it.isVisible
            configsBean.isAdvanced = it.isAdvanced
            configsBean.type = it.type
            configsBean.name = it.name
            configsBean.key = it.key
            configsBean.defaultX = it.defaultX
            configsBean.isOneWay = it.isOneWay
            configsBean.unit = it.unit
            configsBean.isPlusFlag = it.isPlusFlag
            configsBean.isReverse = it.isReverse
            // The defaults are clamped the same way as in cacheConfigs. With min 10 and defaultMin
            // 0, defaultMin becomes 10. With defaultMax 0 or less and max 500, defaultMax becomes
            // 500.
            configsBean.defaultMin = if (it.defaultMin > it.min) it.defaultMin else it.min
            configsBean.defaultMax = if (it.defaultMax > 0) it.defaultMax else it.max
            configsBean.min = it.min
            configsBean.max = it.max
            configsBean.step = it.step
            configsBean.nameLabel = it.nameLabel
            configsBean.format = it.format
            configsBean.buriedPointName = it.buriedPointName
            configsBean.description = it.description
            configsBean.isItemChange = false
            assignItemType(configsBean)
            it.options?.forEach {
                val optionsBean = ConditionConfigResponse.ConfigsBean.OptionsBean()
                optionsBean.name = it.name
                optionsBean.value = it.value
                optionsBean.isChecked = false
                configsBean.options.add(optionsBean)
            }
            // Invisible configurations are kept in the list, unlike buildConfigsFromEntity, and
            // renderConfigs skips them.
            itemList.add(configsBean)
        }
        return itemList
    }

    /**
     * Maps the config type to the row kind used by renderConfigs: switch 0, range 1, rangeCheck 2,
     * multiSelect 3. Invisible or unrecognised configs are left untouched.
     */
    private fun assignItemType(configsBean: ConfigsBean) {
        if (configsBean.isVisible) {
            when (configsBean.type) {
                TYPE_RANGE_CHECK -> {
                    configsBean.itemType = 2
                }
                TYPE_SWITCH -> {
                    configsBean.itemType = 0
                }
                TYPE_MULTI_SELECT ->{
                    configsBean.itemType = 3
                }
                TYPE_RANGE ->{
                    configsBean.itemType = 1
                }
                else ->{

                }

            }
        }
    }


    /**
     * 设置区间颜色
     *
     * @param rangeSeekBar       区间
     * @param progressColor      颜色选择
     * @param progressDefaultColor 默认颜色
     */
    private fun setRangeColors(rangeSeekBar: RangeSeekBar?, progressColor: Int, progressDefaultColor: Int) {
        rangeSeekBar?.setProgressColor(ResUtils.getColor(progressColor))
        rangeSeekBar?.setProgressDefaultColor(ResUtils.getColor(progressDefaultColor))
    }


    /**
     * Each tap first closes any open description popup, then opens a new one only if the item has
     * a non-empty description. A tap on a row without a description therefore just closes the
     * popup.
     */
    private fun showDescriptionGuide(item: ConfigsBean, view: View) {
        val description = item.description
        if (guidePopup != null && guidePopup?.isShowing!!) {
            guidePopup?.dismiss()
            guidePopup = null
        }
        if (!TextUtils.isEmpty(description)) {
            guidePopup = GuideHelper().createChangeAccountGuide(this@SignalScreeningActivity)
            val textView = guidePopup?.contentView?.findViewById<TextView>(R.id.tv_view_trade_change_account_guide)
            textView?.text = description
            textView?.gravity = Gravity.START
            // The popup drops below the tapped title, offset horizontally by the x40 dimension.
            guidePopup?.showAsDropDown(view, resources.getDimensionPixelOffset(R.dimen.x40), 0)
        }
    }

    /**
     * Decides whether an item differs from its stored entity and, if so, adds a widget event named
     * by buriedPointName to mapValue. It must run before onClickListener overwrites the stored
     * fields, because it compares against them.
     */
    private fun collectChangedStats(configsBean: ConfigsBean, secondEntity: SecondEntity, mapValue: java.util.ArrayList<StatisticsEventModel>) {
        var changeStatus = false
        when (configsBean.type) {
            TYPE_SWITCH -> {
                // A switch counts as changed when its changed flag differs from the stored one,
                // not by comparing defaultX.
                changeStatus = configsBean.isItemChange != secondEntity.itemIsChange
            }
            // Option rows are matched to stored options by display name, and a differing checked
            // flag marks a change.
            TYPE_RANGE_CHECK, TYPE_MULTI_SELECT-> {
                configsBean.options.forEach {
                    val countryBeans = secondEntity.countryRegionEntityToMany
                    if (countryBeans != null && countryBeans.isNotEmpty()) {
                        countryBeans.forEach { itOfCountry ->
                            if (it?.name == itOfCountry?.nationName) {
                                if (it.isChecked != itOfCountry.isChecked) {
                                    changeStatus = true
                                    return@forEach
                                }
                            }
                        }
                    } else {
                        // When the entity has no stored options, any checked option counts as a
                        // change.
                        changeStatus = if (it.isChecked) it.isChecked else changeStatus
                        return@forEach
                    }
                }
            }
            TYPE_RANGE -> {
                // A range counts as changed when either stored bound differs.
                changeStatus = !(configsBean.defaultMin == secondEntity.defaultMin && configsBean.defaultMax == secondEntity.defaultMax)
            }
            else -> {

            }
        }

        if (changeStatus) {
            val statisticsEventModel = StatisticsEventModel()
            statisticsEventModel.key = "widget"
            statisticsEventModel.value = configsBean.buriedPointName
            mapValue.add(statisticsEventModel)
        }
    }

    /**
     * Saves the raw response in the key-value store under a version key, then stores a FirstEntity
     * tagged with the current language. It has one SecondEntity per config and one option entity
     * per option, each option tagged with its config's key so buildConfigsFromEntity can match it
     * later.
     */
    private fun cacheConfigs(result: ConditionConfigResponse) {
        put(("filter_response" + result.version), result)
        val firstEntity = FirstEntity()
        firstEntity.version = result.version.toLong()
        firstEntity.isCN = result.isCN
        firstEntity.appLanguage = MultiLanguageUtil.getInstance().currentLanguage
        result.configs.forEachIndexed { indexOfConfigs, it ->
            val secondEntity = SecondEntity()
            secondEntity.render = it.isRender
            secondEntity.visible = it.isVisible
            secondEntity.advanced = it.isAdvanced
            secondEntity.type = it.type
            secondEntity.name = it.name
            secondEntity.key = it.key
            secondEntity.defaultX = it.defaultX
            secondEntity.oneWay = it.isOneWay
            secondEntity.unit = it.unit
            secondEntity.plusFlag = it.isPlusFlag
            secondEntity.reverse = it.isReverse
            secondEntity.defaultMin = if (it.defaultMin > it.min) it.defaultMin else it.min
            secondEntity.defaultMax = if (it.defaultMax > 0) it.defaultMax else it.max
            secondEntity.min = it.min
            secondEntity.max = it.max
            secondEntity.step = it.step
            secondEntity.nameLabel = it.nameLabel
            secondEntity.format = it.format
            secondEntity.buriedPointName = it.buriedPointName
            secondEntity.description = it.description
            // The child is linked before its options are added. Both go into the store with the
            // single put on the version entity below.
            firstEntity.configBeanEntityToOne.add(secondEntity)
            it.options?.forEach {
                val countryRegionEntity = CountryRegionEntity()
                countryRegionEntity.key = result.configs[indexOfConfigs]?.key
                countryRegionEntity.nationName = it.name
                countryRegionEntity.value = it.value
                secondEntity.countryRegionEntityToMany!!.add(countryRegionEntity)
            }
        }
        mFirstEntityBox?.put(firstEntity)
    }

    /**
     * 开关
     *
     * @param isChecked     开关状态
     * @param configsBean 开关配置项
     */
    fun updateSwitchState(isChecked: Boolean, configsBean: ConfigsBean) {
        configsBean.defaultX = if (isChecked) 1.0 else 0.0
        conditionConfigResponse?.configs?.let {
            val bean: ConditionConfigResponse.ConfigsBean? = it.firstOrNull {
                return@firstOrNull(it.key == configsBean.key && it.type == configsBean.type)
            }
            if (bean != null) {
                configsBean.isItemChange = !(bean.defaultX == configsBean.defaultX)
            }
        }
    }

    /**
     * 区间
     */
    fun updateRange(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean, configsBean: ConfigsBean, tv_range_title: TextView?) {
        val leftFormat = DecimalFormat(configsBean.step.toInt().toString()).format(leftValue)
        // The rounded value goes through the step-based pattern and back to float. This keeps
        // selectedMin and selectedMax consistent with the indicator text.
        selectedMin = leftFormat.toFloat()
        val rightFormat = DecimalFormat(configsBean.step.toInt().toString()).format(rightValue)
        selectedMax = rightFormat.toFloat()
        tv_range_title?.let {
            val rangeStr: SpanUtils
            if (configsBean.isReverse) {
                if (configsBean.isOneWay) {
                    rangeStr = formatRangeText(configsBean.max - selectedMin + configsBean.min, configsBean.min, configsBean)
                } else {
                    rangeStr = formatRangeText(configsBean.max - selectedMin + configsBean.min, configsBean.max - selectedMax + configsBean.min, configsBean)
                }
            } else {
                if (configsBean.isOneWay) {
                    // A non-reversed one-way label always ends at max, which also triggers the
                    // plus sign when isPlusFlag is set.
                    rangeStr = formatRangeText(selectedMin.toDouble(), configsBean.max, configsBean)
                } else {
                    rangeStr = formatRangeText(selectedMin.toDouble(), selectedMax.toDouble(), configsBean)
                }
            }
            it.text = rangeStr.create()
        }
        // The same rounding is used for vibration, so one pulse fires per rounded change of each
        // thumb, not per pixel of movement.
        val left_step = DecimalFormat(configsBean.step.toInt().toString()).format(leftValue).toInt()
        val right_step = DecimalFormat(configsBean.step.toInt().toString()).format(rightValue).toInt()
        if (last_left_step != left_step) {
            last_left_step = left_step
            VibratorUtil.Vibrate(this, 10)
        }
        if (last_right_step != right_step) {
            last_right_step = right_step
            VibratorUtil.Vibrate(this, 10)
        }
    }

    /**
     * Writes the last dragged selection into the bean, undoing the reversal. In the reversed
     * two-way example with thumbs at 20 and 70 (min 0, max 100), defaultMin becomes 30 and
     * defaultMax becomes 80. This relies on selectedMin and selectedMax having been set by
     * updateRange for the same row.
     */
    fun applyRangeSelection(configsBean: ConfigsBean) {
        if (configsBean.isReverse) {
            if (configsBean.isOneWay) {
                // A reversed one-way bar always keeps the lower bound at min. Only the upper bound
                // follows the thumb.
                configsBean.defaultMin = configsBean.min
                configsBean.defaultMax = configsBean.max - selectedMin + configsBean.min
            } else {
                configsBean.defaultMin = configsBean.max - selectedMax + configsBean.min
                configsBean.defaultMax = configsBean.max - selectedMin + configsBean.min
            }
        } else {
            if (configsBean.isOneWay) {
                configsBean.defaultMin = selectedMin.toDouble()
                configsBean.defaultMax = configsBean.max.toDouble()
            } else {
                configsBean.defaultMin = selectedMin.toDouble()
                configsBean.defaultMax = selectedMax.toDouble()
            }
        }
        // isItemChange is judged on raw thumb positions. A one-way bar counts as changed once its
        // thumb leaves min, and a two-way bar once either thumb leaves its end.
        if (configsBean.isOneWay) {
            configsBean.isItemChange = selectedMin > configsBean.min
        } else {
            configsBean.isItemChange = selectedMin > configsBean.min || selectedMax < configsBean.max
        }
    }

    /****************************MVP callback********************************/
    override fun conditionConfigFailed(errorMessage: String?) {
        // The spinner is stopped whether or not a message is shown. A null message fails silently.
        binding?.headerView?.stopRefreshing()
        if (errorMessage != null) {
            showAndDismiss(createFmTipDialog(errorMessage, FmQMUITipDialog.Builder.TYPE_ERROR))
        }
    }

    /**
     * Records the server configuration and saves its version, so the next initData reads the
     * cache. It rebuilds itemList from the store only when this version is not cached yet or was
     * cached under another language. Otherwise the current list, possibly already edited, is kept.
     */
    override fun conditionConfigSuccess(response: ConditionConfigResponse) {
        binding?.headerView?.stopRefreshing()
        conditionConfigResponse = response
        SPUtils.getInstance().put("key_of_is_cn", response.isCN)
        // The version is stored as a string through setSortBy under "version", and initData reads
        // it back through getSortBy.
        SettingSharePrefernce.setSortBy(this, "version", response.version.toString())
        val disposable = Observable.just(response)
                .map { configResponse ->
                    var result: Boolean
                    val entity: FirstEntity? = mFirstEntityBox?.query()?.equal(FirstEntity_.version, configResponse.version.toLong())?.build()?.findFirst()
                    if (entity == null) {
                        // A new version is cached from the full response, and the same store
                        // entity is read back below to build itemList.
                        cacheConfigs(response)
                        result = true
                    } else {
                        // A language change only rewrites the names and descriptions of the stored
                        // entities matched by type and key. The user's stored selections stay as
                        // they were.
                        if (entity.appLanguage != MultiLanguageUtil.getInstance().currentLanguage) {
                            entity.appLanguage = MultiLanguageUtil.getInstance().currentLanguage
                            response.configs.forEach { itOfConfig->
                                entity.configBeanEntityToOne?.let {
                                    val configEntityBean = it.filter { it!!.type == itOfConfig!!.type && it.key == itOfConfig.key }
                                    configEntityBean.getOrNull(0)?.let {
                                        it.name = itOfConfig.name
                                        it.description = itOfConfig.description
                                        mSecondEntityBox?.put(it)
                                    }
                                }
                            }
                            mFirstEntityBox?.put(entity)
                            result = true
                        } else {
                            result = false
                        }
                    }
                    result
                }.map {
                    if (it) {
                        // itemList is cleared before rebuilding, because buildConfigsFromEntity
                        // appends to it.
                        mFirstEntityBox?.query()?.equal(FirstEntity_.version, response.version.toLong())?.build()?.findFirst()?.let { entity ->
                            itemList.clear()
                            buildConfigsFromEntity(entity)
                        }
                    }
                    it
                }.subscribeIoObserveMain()
                .subscribe({
                    // Rendering happens only when the list was rebuilt. When the cache already
                    // matched, the screen is not redrawn.
                    if (it == true) {
                        renderConfigs()
                    }
                }, {
                    it.printStackTrace()
                })
        disposable.addToComposite(screenDisposables)
    }

    companion object {
        /**
         * 开关
         */
        const val TYPE_SWITCH = "switch"
        /**
         * 区间
         */
        const val TYPE_RANGE = "range"
        /**
         * 多选区间
         */
        const val TYPE_RANGE_CHECK = "rangeCheck"
        /**
         * 多选
         */
        const val TYPE_MULTI_SELECT = "multiSelect"
        /**
         * 行业
         */
        const val KEY_FIELD = "field"
        /**
         * 经纪商
         */
        const val KEY_BROKER_ID = "brokerId"
        /**
         * 交易产品
         */
        const val KEY_BEST_SYMBOL = "bestSymbol"

        /**
         * The request code passed to the picker screens and checked in onActivityResult.
         */
        const val REQUEST_CODE = 85

    }

    override fun injectComponent(appComponent: ActivityComponent) {
        appComponent.inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When a picker screen returns RESULT_OK for this request, this screen closes as well.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            finish()
        }
    }

    /**
     * onClick func
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Reset needs a server response to restore from. Before one exists, the tap does
            // nothing.
            R.id.tv_reset -> {
                //重置筛选
                conditionConfigResponse?.let {
                    resetConfigs(it)
                    renderConfigs()
                    // The view is rebuilt first and then scrolled to the top so the first filters
                    // are visible.
                    binding?.scrollView?.scrollTo(0, 0)
                    ToastUtils.show(ResUtils.getString(R.string.followstar_reset_selection))
                }
            }
            R.id.iv_close_description ->{
                // Saves the flag that hides the description, so initData keeps it hidden on later
                // visits.
                SPUtils.getInstance("filter_sp_name").put("filter_sp_key", false)
                binding?.groupDescription?.visibility = View.GONE
            }
        }
    }

    /*************右上角点击,展示结果**************/
    override fun onClickListener(v: View) {
        // Returns early until conditionConfigResponse is set.
        val response = conditionConfigResponse ?: return
        binding?.headerView?.showRefreshing()
        // Needs conditionConfigResponse, which comes from the cache or the server. The tap is
        // ignored before either has set it.
        val disposable = Observable.just(response)
                .map {
                    // Without a stored entity for this version, nothing is saved, but the
                    // subscriber below still posts the refresh event and closes the screen.
                    val entity = mFirstEntityBox?.query()?.equal(FirstEntity_.version, it.version.toLong())?.build()?.findFirst()
                    if (entity != null) {
                        val mapValue = java.util.ArrayList<StatisticsEventModel>()
                        val configsEntityList = entity.configBeanEntityToOne
                        itemList.forEach { item ->
                            val secondEntity = configsEntityList?.filter { return@filter it.key == item.key }?.getOrNull(0)
                            secondEntity?.let {
                                // Statistics are collected before the stored fields are
                                // overwritten, because collectChangedStats compares against the
                                // previous stored values.
                                collectChangedStats(item, it, mapValue)
                                it.itemIsChange = item.isItemChange
                                it.defaultMin = item.defaultMin
                                it.defaultMax = item.defaultMax
                                it.defaultX = item.defaultX
                                val countryList = it.countryRegionEntityToMany
                                if (countryList != null && countryList.isNotEmpty()) {
                                    // If the item now has no options, every stored option is
                                    // unchecked.
                                    if (item.options == null || item.options!!.isEmpty()) {
                                        countryList.forEach { itOfCountry ->
                                            itOfCountry.isChecked = false
                                            mCountryRegionEntityBox?.put(itOfCountry)
                                        }
                                    }

                                    // Stored options take the checked state of the item option
                                    // with the same display name. Options with no name match keep
                                    // their stored state.
                                    item.options?.forEach { itOption ->
                                        countryList.forEach { itOfCountry ->
                                            if (itOption.name == itOfCountry.nationName) {
                                                itOfCountry.isChecked = itOption.isChecked
                                                mCountryRegionEntityBox?.put(itOfCountry)
                                            }
                                        }
                                    }
                                } else {
                                    // With no stored options yet, new option entities are created
                                    // from the item's options and tagged with its key, so
                                    // buildConfigsFromEntity finds them next time.
                                    item.options?.forEach { itOption ->
                                        val countryRegionEntity = CountryRegionEntity()
                                        countryRegionEntity.nationName = itOption?.name
                                        countryRegionEntity.value = itOption?.value
                                        countryRegionEntity.isChecked = itOption.isChecked
                                        countryRegionEntity.key = item.key
                                        secondEntity.countryRegionEntityToMany!!.add(countryRegionEntity)
                                    }
                                }
                                // Putting the parent entity also saves the option entities just
                                // added to its relation.
                                mSecondEntityBox?.put(secondEntity)
                            }
                        }
                    }
                }
                .subscribeIoObserveMain()
                .subscribe({
                    binding?.headerView?.stopRefreshing()
                    // Other screens are told to reload with the saved filters before this one
                    // closes.
                    EventBus.getDefault().post(RefreshSignalFilterEvent())
                    finish()
                }, {
                    binding?.headerView?.stopRefreshing()
                    it.printStackTrace()
                })
        disposable.addToComposite(screenDisposables)
    }

    /**
     * Receives the edited bean from a picker screen. The position is the itemList index passed
     * when the picker opened. A null bean only triggers a redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateSignalScreeningEvent) {
        val bean = event.bean
        if (bean != null) {
            itemList[event.position] = bean
        }
        renderConfigs()
    }

    override fun getLayoutId()  = R.layout.activity_signal_screeing

    override fun initData() {
        // The stored string is parsed as an integer. It is "0" until conditionConfigSuccess has
        // saved a version.
        saveVersion = SettingSharePrefernce.getSortBy(this, "version").toInt()
        // The description banner stays visible until it is closed once, and onClick stores the
        // false flag.
        val showTips = SPUtils.getInstance("filter_sp_name").getBoolean("filter_sp_key", true);
        binding?.groupDescription?.visibility = if(showTips) View.VISIBLE else View.GONE
        binding?.headerView?.setLeftTitle(ResUtils.getString(R.string.filtrate))
        binding?.headerView?.setRightTitle(ResUtils.getString(R.string.show_result))
        binding?.headerView?.setDrawableStartOfLeft(R.mipmap.ic_delete_new)
        binding?.headerView?.bindActivity(this)
        // Tapping the right title runs onClickListener, which saves the filters and closes the
        // screen.
        binding?.headerView?.setonRightTextViewClickListener(this)
        binding?.ivCloseDescription?.setOnClickListener(this)
        //首次进入 加载loading
        if (saveVersion == 0) {
            // With no saved version, only the network path runs, and conditionConfigSuccess fills
            // the cache and renders.
            binding?.headerView?.showRefreshing()
            presenter.loadConditionConfig()
        } else {
            //加载本地缓存
            binding?.headerView?.stopRefreshing()
            // The spinner is stopped here. loadFromCache starts it again only when the cached copy
            // cannot be used.
            loadFromCache(saveVersion)
        }

    }

    /**
     * Registers the activity with EventBus so onEvent receives picker results.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun onDestroy() {
        // Disposing first keeps the cache and save subscriptions from reaching views after the
        // activity is destroyed.
        screenDisposables.dispose()
        super.onDestroy()
    }


}
