/*
 * Shows a landscape candlestick chart for one demo symbol, with live bid/ask labels, period and
 * indicator pickers, and screenshot sharing. initData first makes sure the socket is connected. It
 * then restores the last period and resolves the routed symbol against the data manager's symbol
 * cache. Chart loading goes through a presenter callback that retries short results. Demo price
 * pushes arrive on the main thread through the event bus and feed both the chart and the labels,
 * filtered by the resolved symbolName. The fields resolution, standardName/symbolName and
 * retryCount are shared state read by several handlers, and every exit path goes through finish,
 * which forces portrait.
 */
package com.solvator.componenttrade.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.widget.PopupWindowCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.data.sharepreference.KChartCacheSharePref
import com.solvator.basiclib.data.viewmodel.ScreenShotResponse
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.event.ChangeScreenStatus
import com.solvator.basiclib.event.DemoPriceEventResponse
import com.solvator.basiclib.event.FrontBackSwitchEvent
import com.solvator.basiclib.event.SocketOnConnectEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.ChartDIYHelper
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.KTimeUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.chart.kchart.KBaseChart
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeActivitySymbolChartDemoLandscapeBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.ui.presenter.SymbolChartPresenter
import com.solvator.componenttrade.widget.KTimeRangePopupWindow
import com.solvator.componenttrade.widget.KTypePop.KTypePopupWindow
import com.solvator.componenttrade.widget.kchart.KChartWithToolView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * K线折线图界面
 */
@Route(path = "/trade/symbol_chart_demo")
class SymbolChartDemoActivity :
    MActivity<SymbolChartPresenter, TradeActivitySymbolChartDemoLandscapeBinding>(),
    SymbolChartPresenter.View {

    companion object {
        /**
         * Preference key under which the last chosen period is saved in onTimeRangeItemClick and
         * read back in initConstantsData.
         */
        private const val CHART_KEY_CACHE = "key_of_kline_chart"
        /**
         * Upper bound for retryCount. A short or empty load can trigger at most this many extra
         * load-more requests before the data is shown as is.
         */
        private const val MAX_RETRY_TIMES = 6
    }

    /** K线时间周期常量 */
    private lateinit var timeRanges: List<String>
    /**
     * Parallel to timeRanges by index: the same position pairs a label with its resolution key.
     * For example, index 4 pairs "1H" with "60", and index 5 pairs "4H" with "240".
     */
    private lateinit var chartKeys: List<String>

    /** 当前品种名称 */
    var symbolName: String? = null

    /** 是否为分享模式 */
    @Autowired(name = "isShareType")
    @JvmField
    var shareType = false

    /** K线时间周期弹窗 */
    private var timeRangePopup: KTimeRangePopupWindow? = null

    /** K线指标类型弹窗 */
    private var typePopup: KTypePopupWindow? = null

    /** 品种标识 */
    @Autowired(name = "showSymbol")
    @JvmField
    var standardName: String? = ""

    /** 当前周期 */
    private var resolution: String = "15"

    /** 重试次数 */
    private var retryCount: Int = 0

    /** MT4 数据管理器（懒加载） */
    private val dataManagerLazy = lazy { OnlineOrderDataManager.getInstance() }
    /**
     * The manager instance is fetched on first access, which first happens through findSymbolModel
     * during initData.
     */
    private val dataManager get() = dataManagerLazy.value

    override fun getLayoutId(): Int {
        return R.layout.trade_activity_symbol_chart__demo_landscape
    }

    override fun initData() {
        val manager = NewAppSocket.Manager.instance
        if (!manager.isConnected) {
            ToastUtils.show(ResUtils.getString2(R.string.trade_service_disconnect_tip))
            finish()
            return
        }

        // Stores the routed symbol under a per-user key. This runs before selectSymbol may replace
        // standardName, so the value saved is the one from the intent.
        SPUtils.getInstance().put("symbol_last_k_chart_" + UserManager.getUserId(), standardName)
        manager.recheckSocket()
        // initConstantsData must run first, because setResolution indexes chartKeys and
        // timeRanges. The time range popup doesn't exist yet at that point, so its selection
        // update is skipped through the null-safe call.
        initConstantsData()
        applyScreenLayout()
        initBidAskTexts()
        // Sets symbolName, which the price event filter, the chart's selected symbol and
        // finishWithResult all read.
        selectSymbol()
        initChart()
        initPopups()
        initClickListeners()
        // 视图布局完成后再加载图表数据
        binding!!.kChartWithToolsView.post { reloadChartData(false) }
    }

    /**
     * Listeners are built once as fields; exitClickListener is shared by the screen-status icon
     * and the header back button.
     */
    private val exitClickListener = View.OnClickListener { v -> onExitClick(v)}
    private val shareClickListener = View.OnClickListener { v -> onShareClick(v) }
    private val timeRangeItemClickListener =
        KTimeRangePopupWindow.OnItemClickListener { v, pos, data -> onTimeRangeItemClick(v, pos, data) }
    private val typeSelectListener =
        KTypePopupWindow.SelectItemListener { type, isSelect -> onKTypeSelected(type, isSelect) }
    private val timeRangeClickListener = View.OnClickListener { v -> onTimeRangeClick(v) }

    @SuppressLint("RtlHardcoded")
    private val typeClickListener = View.OnClickListener { v -> onTypeClick(v) }

    private val diyClickListener = View.OnClickListener { v -> onDiyClick(v) }

    /**
     * 处理图表自定义（DIY）按钮点击事件
     *
     * DIY面板未显示时显示，已显示时隐藏
     *
     * @param v 被点击的视图
     */
    private fun onDiyClick(v: View) {
        // getOrCreate is keyed by this activity, so the same helper instance is configured in
        // applyScreenLayout and initChart and is released in onDestroy.
        val helper = ChartDIYHelper.getOrCreate(this)
        if (!helper.isShowing()) {
            helper.show()
        } else {
            helper.dismiss()
        }
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * 初始化图表配置和数据加载
     *
     * 返回数据为空或不足15条时以加载更多方式重试，最多重试6次
     */
    private fun initChart() {
        // retryCount is a shared field, so retries count across the nested load-more calls.
        // Suppose every response has fewer than 15 rows: retryCount goes 0 to 6 over six retries,
        // and the seventh short response is displayed and resets it to 0. That makes at most seven
        // requests in total.
        binding!!.kChartWithToolsView.setPresenter(object : KChartWithToolView.KChartPresenter {
            override fun loadChartData(
                symbolName: String?, resolution: String?,
                isLoadMore: Boolean, lastTimeList: MutableList<SymnbolKLineModel>
            ) {
                presenter.loadDemoKLine(
                    symbolName, resolution, isLoadMore, getKLineDatas(),
                    retryCount, lastTimeList
                ) { t ->
                    if (t.isEmpty()) {
                        if (retryCount < MAX_RETRY_TIMES) {
                            // The short result is passed back as lastTimeList for the next
                            // load-more request. A result that is not a MutableList is replaced by
                            // an empty list.
                            retryCount++
                            loadChartData(
                                symbolName,
                                resolution,
                                true,
                                (t as? MutableList<SymnbolKLineModel>) ?: ArrayList()
                            )
                        } else {
                            retryCount = 0
                            getSymbolKLineSuccess(t)
                        }
                        return@loadDemoKLine
                    }
                    // Empty results were handled above, so this branch sees 1 to 14 rows. Fifteen
                    // or more rows are shown at once and reset the counter.
                    if (t.size < 15) {
                        if (retryCount < MAX_RETRY_TIMES) {
                            retryCount++
                            loadChartData(
                                symbolName, resolution,
                                true, (t as? MutableList<SymnbolKLineModel>) ?: ArrayList()
                            )
                        } else {
                            retryCount = 0
                            getSymbolKLineSuccess(t)
                        }
                    } else {
                        retryCount = 0
                        getSymbolKLineSuccess(t)
                    }
                }
            }
        })

        val kChartView = binding!!.kChartWithToolsView.kIndexChartView
        kChartView?.onChangeScreenStatus(ChangeScreenStatus(1))

        ChartDIYHelper.getOrCreate(this)
            .addListener(object : ChartDIYHelper.SimpleOnChartDIYItemClickListener() {
                override fun onShareChartDIY() {
                    // The DIY panel's share item reuses the screenshot pipeline. Unlike
                    // onShareClick, it opens the screenshot screen instead of returning a result.
                    takeScreenShot { screenShotResponse ->
                        ActivityRouterHelper.openScreenShot(
                            this@SymbolChartDemoActivity, screenShotResponse, false
                        )
                    }
                }
            })
    }

    override fun finish() {
        // Every exit, including onShareClick and the disconnected case in initData, restores
        // portrait here before the activity closes.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.finish()
        // Called after super.finish so the "not" animation resources replace the default close
        // transition for both enter and exit.
        overridePendingTransition(com.solvator.basiclib.R.anim.not, com.solvator.basiclib.R.anim.not)
    }

    override fun getKLineDatas(): MutableList<SymnbolKLineModel>? {
        // The presenter reads this live list when appending older candles. reloadChartData clears
        // it first, so a fresh load starts from an empty list.
        return binding!!.kChartWithToolsView.kLineDatas
    }

    override fun getSymbolKLineFailure(throwable: Throwable?) {
        binding!!.kChartWithToolsView.onLoadFailed(throwable)
    }

    override fun getSymbolKLineSuccess(it: List<SymnbolKLineModel>) {
        binding!!.kChartWithToolsView.showChartData(it)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other outcome, or a missing or empty "standardName" extra, keeps the current symbol
        // and chart.
        if (resultCode == RESULT_OK && data != null) {
            // 刷新品种名称
            if (!TextUtils.isEmpty(data.getStringExtra("standardName"))) {
                standardName = data.getStringExtra("standardName")
                // selectSymbol runs before the labels and the reload so that standardName and
                // symbolName are already updated for them. If no cached symbol matches, the
                // previous symbolName stays in effect.
                selectSymbol()
                initBidAskTexts()
                reloadChartData(false)
            }
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called; the result is set and then finish closes the page.
        finishWithResult()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the helper instance registered for this activity class.
        ChartDIYHelper.getOrCreate(this).destroyInstance(this::class.java)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(demoPriceEventResponse: DemoPriceEventResponse) {
        // 将DemoPriceEventResponse转换为PriceEventResponse
        val priceEventResponse = PriceEventResponse()
        // Copies the six fields the chart needs. symbolName is null until selectSymbol finds a
        // model, so every push is ignored until then.
        priceEventResponse.setOffersymb(demoPriceEventResponse.offersymb)
        priceEventResponse.setPconcur(demoPriceEventResponse.pconcur)
        priceEventResponse.setBid(demoPriceEventResponse.bid)
        priceEventResponse.setAsk(demoPriceEventResponse.ask)
        priceEventResponse.setLutime(demoPriceEventResponse.lutime)
        priceEventResponse.setPointsize(demoPriceEventResponse.pointsize)

        // 仅处理当前品种推送
        if (symbolName != priceEventResponse.offersymb) {
            return
        }

        // 推动图表自身刷新
        binding!!.kChartWithToolsView.refreshChartForDemo(priceEventResponse, getSymbolDigits())

        // 展示实时报价变化
        val symbol = findSymbolModel()
        if (symbol != null) {
            // Both labels are colored by the cached symbol's BID_CHANGE, not by comparison with
            // the previous push.
            val bidChange = symbol.getBID_CHANGE()
            updatePriceTexts(
                priceEventResponse.bid,
                priceEventResponse.ask,
                getSymbolDigits(),
                bidChange
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // 未连接时重新连接socket
        val manager = NewAppSocket.Manager.instance
        // Unlike initData, a disconnected socket here only triggers a recheck; the page stays
        // open.
        if (!manager.isConnected) {
            manager.recheckSocket()
        }
    }

    /** 当前品种的小数位数，找不到品种时为2 */
    private fun getSymbolDigits(): Int {
        val symbol = findSymbolModel()
        // Falls back to 2 digits when the symbol is not in the cache.
        return symbol?.digits ?: 2
    }

    /**
     * 根据K线类型弹窗中的选中状态设置各指标
     */
    private fun applyKTypeSelection() {
        // 检查弹窗是否已初始化
        if (typePopup != null) {
            // 获取各指标的选中状态
            val chartTypeSelect = typePopup!!.getSelectedStates()

            // 遍历所有选中状态并应用
            for (i in chartTypeSelect.indices) {
                // Index 0 drives MACD and index 1 drives RSI. Every index from 2 up runs the else
                // branch, so the same main-chart overlay is applied once per extra index.
                when (i) {
                    0 -> {
                        setKLineType(KBaseChart.KLineType.MACD, chartTypeSelect[i])
                    }

                    1 -> {
                        setKLineType(KBaseChart.KLineType.RSI, chartTypeSelect[i])
                    }

                    else -> {
                        // BOLL with no MA gives KBOLL, BOLL with any MA gives KMAANDBOLL, MA only
                        // gives KMA, and neither gives NONE with false, which clears the overlay.
                        if (typePopup!!.isBollSelected()) {
                            if (!typePopup!!.isMa1Selected() && !typePopup!!.isMa2Selected() && !typePopup!!.isMa3Selected() && !typePopup!!.isMa4Selected() && !typePopup!!.isMa5Selected()) {
                                setKLineType(KBaseChart.KLineType.KBOLL, true)
                            } else {
                                setKLineType(KBaseChart.KLineType.KMAANDBOLL, true)
                            }
                        } else {
                            if (!typePopup!!.isMa1Selected() && !typePopup!!.isMa2Selected() && !typePopup!!.isMa3Selected() && !typePopup!!.isMa4Selected() && !typePopup!!.isMa5Selected()) {
                                setKLineType(KBaseChart.KLineType.NONE, false)
                            } else {
                                setKLineType(KBaseChart.KLineType.KMA, true)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initPopups() {
        // The popup is built from the timeRanges labels, so initConstantsData must have run before
        // this.
        timeRangePopup = KTimeRangePopupWindow(this, timeRanges)
        timeRangePopup!!.setOnItemClickListener(timeRangeItemClickListener)

        typePopup = KTypePopupWindow(this)
        typePopup!!.setSelectItemListener(typeSelectListener)

        // Initializes the popup's states first, so applyKTypeSelection makes the chart match what
        // the popup shows.
        typePopup?.initSelection()
        applyKTypeSelection()
    }

    /**
     * 初始化买卖价格文本
     */
    private fun initBidAskTexts() {
        // Shows the raw cached values without digit formatting or arrows until the first price
        // push. If the symbol is not found, the labels are set to null.
        binding!!.priceSoldOut.text = findSymbolModel()?.getBID()

        binding!!.priceBuyIn.text = findSymbolModel()?.getASK()
    }

    /**
     * 初始化常量数据
     */
    private fun initConstantsData() {
        // Order must match chartKeys entry by entry, since both lists are indexed by the same
        // position.
        timeRanges = object : ArrayList<String>() {
            init {
                add("M1")
                add("M5")
                add("M15")
                add("M30")
                add("1H")
                add("4H")
                add("1D")
                add("1W")
                add("MO")
            }
        }
        chartKeys = object : ArrayList<String>() {
            init {
                add("1")
                add("5")
                add("15")
                add("30")
                add("60")
                add("240")
                add("D")
                add("W")
                add("M")
            }
        }

        // 取出最后一次的选择值
        val key = KChartCacheSharePref.getKey(CHART_KEY_CACHE)
        // With nothing cached, resolution keeps its default "15", which maps to the "M15" label.
        if (!TextUtils.isEmpty(key)) {
            setResolution(key)
        }
    }

    /**
     * 配置屏幕布局相关参数
     */
    private fun applyScreenLayout() {
        // 设置统一背景色
        binding!!.infoLayout.setBackgroundResource(R.color.color_f8f8f8)

        // 设置缩放按钮图标
        binding!!.imgScreenStatus.setImageResource(R.mipmap.normal_screen_gray3)

        if (shareType) {
            binding!!.viewHeaderImageBack.visibility = View.VISIBLE
            binding!!.shareBtn.visibility = View.VISIBLE
            binding!!.imgScreenStatus.visibility = View.GONE
            ChartDIYHelper.getOrCreate(this).setShareVisible(false)
        } else {
            binding!!.viewHeaderImageBack.visibility = View.VISIBLE
            binding!!.shareBtn.visibility = View.GONE
            binding!!.imgScreenStatus.visibility = View.VISIBLE
            ChartDIYHelper.getOrCreate(this).setShareVisible(true)
        }
        binding!!.imgScreenStatus.visibility = View.GONE
    }

    /**
     * 绑定各按钮点击事件
     */
    private fun initClickListeners() {
        binding!!.imgScreenStatus.setOnClickListener(exitClickListener)
        binding!!.imgType.setOnClickListener(typeClickListener)
        binding!!.chooseTimeRange.setOnClickListener(timeRangeClickListener)
        binding!!.imgDraw.setOnClickListener(diyClickListener)
        binding!!.viewHeaderImageBack.setOnClickListener(exitClickListener)
        binding!!.shareBtn.setOnClickListener(shareClickListener)
    }

    private fun onTimeRangeClick(view: View) {
        toggleTimeRangePopup()
    }

    private fun onTypeClick(view: View) {
        val popupWindow = typePopup
        if (popupWindow != null) {
            // measure(0, 0) uses unspecified specs, so the width is known before the popup is
            // first shown. The x offset places the popup's right edge at the icon's center: for a
            // 300 px popup and a 60 px icon, the offset is -270.
            popupWindow.contentView.measure(0, 0)
            val width = popupWindow.contentView.measuredWidth
            PopupWindowCompat.showAsDropDown(
                popupWindow, binding!!.imgType,
                -width + binding!!.imgType.width / 2, 0, Gravity.LEFT
            )
        }
    }

    /** K线类型选择监听器 */
    private fun onKTypeSelected(type: KBaseChart.KLineType, isSelect: Boolean) {
        setKLineType(type, isSelect)
    }

    /** 刷新当前周期图表数据 */
    private fun reloadChartData(isLoadMore: Boolean) {
        // Clearing first makes the request start from no candles, which also means getKLineDatas
        // hands the presenter an empty list.
        binding!!.kChartWithToolsView.kLineDatas?.clear()
        binding!!.kChartWithToolsView.requestChartData(isLoadMore)
    }

    /**
     * 时间范围选择事件
     */
    private fun onTimeRangeItemClick(view: View, position: Int, data: Long) {
        toggleTimeRangePopup()
        // position indexes chartKeys; for example, position 5 gives "240", whose label is "4H".
        val value = chartKeys[position]
        setResolution(value)
        // Persisted so that the next launch restores this period in initConstantsData.
        KChartCacheSharePref.saveSymbol(this, CHART_KEY_CACHE, resolution)
        updateTimeRangeSelection()
        reloadChartData(false)
    }

    /**
     * 根据涨跌设置价格文本样式
     */
    fun setPriceText(textView: TextView, price: String?, change: Double) {
        // A null or empty price leaves both text and color unchanged, which is why the later
        // non-null assertions cannot throw.
        if (TextUtils.isEmpty(price)) {
            return
        }

        // Only the sign of change matters. Zero appends four no-break spaces in place of an arrow
        // and uses gray.
        if (change > 0) {
            // 上涨显示绿色
            textView.text = TextUtils.concat(
                StringUtils.getOnlineTxString(price!!), "\u2191"
            )
            textView.setTextColor(ResUtils.getColor(R.color.color_00b876))
        } else if (change < 0) {
            // 下跌显示红色
            textView.text = TextUtils.concat(
                StringUtils.getOnlineTxString(price!!), "\u2193"
            )
            textView.setTextColor(ResUtils.getColor(R.color.color_f56262))
        } else {
            // 不变显示灰色
            textView.text = TextUtils.concat(
                StringUtils.getOnlineTxString(price!!), "\u00a0\u00a0\u00a0\u00a0"
            )
            textView.setTextColor(ResUtils.getColor(R.color.color_b7bac4))
        }
    }

    /**
     * 更新多空价格标签
     */
    private fun updatePriceTexts(
        bidValue: String,
        askValue: String, digits: Int, change: Double
    ) {
        // 设置卖出价
        setPriceText(
            binding!!.priceSoldOut, StringUtils.getStringByDigits(bidValue, digits),
            change
        )

        // 设置买入价
        setPriceText(
            binding!!.priceBuyIn, StringUtils.getStringByDigits(askValue, digits),
            change
        )
    }

    /**
     * 设置当前K线周期
     */
    private fun setResolution(value: String) {
        // Keeps the field, the chart's key and the label in step. It needs binding to be ready and
        // chartKeys to be set.
        resolution = value
        binding!!.kChartWithToolsView.key = resolution
        updateTimeRangeSelection()
    }

    /**
     * 设置K线周期文本
     */
    private fun setTimeRangeText(text: String) {
        // The last character gets the smaller style: "M15" renders "M1" at the 14 style and "5" at
        // the 12 style. The text must have at least one character.
        val length = text.length
        val spannableString = SpannableString(text)

        // 设置除最后一个字符外部分的样式
        spannableString.setSpan(
            TextAppearanceSpan(this, R.style.style_999999_14),
            0, length - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 设置最后一个字符的样式
        spannableString.setSpan(
            TextAppearanceSpan(this, R.style.style_999999_12),
            length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 更新K线频率文本
        binding!!.symbolK2.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /** 设置K线指标类型 */
    private fun setKLineType(kType: KBaseChart.KLineType, isSelect: Boolean) {
        // Stays null for every type except KMA and KMAANDBOLL.
        var kdjTypeSelect: BooleanArray? = null
        val popup = typePopup

        // 均线和布林线组合类型需带上各均线的选中状态
        if ((kType == KBaseChart.KLineType.KMA || kType == KBaseChart.KLineType.KMAANDBOLL) &&
            popup != null
        ) {
            // The five flags follow the order MA1 to MA5.
            kdjTypeSelect = booleanArrayOf(
                popup.isMa1Selected(),
                popup.isMa2Selected(),
                popup.isMa3Selected(),
                popup.isMa4Selected(), popup.isMa5Selected()
            )
        }

        // 应用图表类型配置
        binding!!.kChartWithToolsView.applyChartType(kType, isSelect, kdjTypeSelect)
    }

    /**
     * 截取屏幕分享图片
     */
    @SuppressLint("CheckResult")
    private fun takeScreenShot(callback: (ScreenShotResponse) -> Unit) {
        // 准备截图所需组件
        binding!!.infoLayout.destroyDrawingCache()
        // Each cache is destroyed and then re-enabled so that drawingCache is rebuilt from the
        // current frame. This has to happen on the main thread, before the worker runs.
        binding!!.infoLayout.isDrawingCacheEnabled = true
        binding!!.kChartWithToolsView.destroyDrawingCache()
        binding!!.kChartWithToolsView.isDrawingCacheEnabled = true

        // The bitmaps are held weakly; if one is reclaimed before the worker reads it,
        // buildScreenShot returns null.
        val chartLayoutBitmapWeakReference = WeakReference(binding!!.kChartWithToolsView.drawingCache)
        val infoLayoutBitmapWeakReference = WeakReference(binding!!.infoLayout.drawingCache)

        // map runs on the IO scheduler, and both the success and error consumers run on the main
        // thread, where the views are touched.
        Observable.just(Any())
            .map { it ->
                buildScreenShot(
                    chartLayoutBitmapWeakReference, infoLayoutBitmapWeakReference, it
                )
            }
            .subscribeOn(RxUtils.getSchedulerIO())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { screenShotResponse ->
                    onScreenShotReady(callback, screenShotResponse)
                },
                Consumer { throwable ->
                    onScreenShotError(throwable)
                }
            )
    }

    private fun buildScreenShot(
        chartLayoutBitmapWeakReference: WeakReference<Bitmap?>,
        infoLayoutBitmapWeakReference: WeakReference<Bitmap?>, it: Any
    ): ScreenShotResponse? {
        val cacheBitmap: Bitmap?
        val tempBitmap: Bitmap?
        val paint: Paint
        paint = Paint()
        paint.isAntiAlias = true
        paint.isDither = true
        // The background paint fills only the strip behind the info layout.
        paint.color = ResUtils.getColor(R.color.background)
        paint.style = Paint.Style.FILL
        cacheBitmap = chartLayoutBitmapWeakReference.get()
        tempBitmap = infoLayoutBitmapWeakReference.get()
        if (cacheBitmap != null && tempBitmap != null) {
            val width: Int = cacheBitmap.width
            val height: Int = cacheBitmap.height
            // The composite is as wide as the chart and stacks the info layout above it. A
            // 1920×900 chart under a 120 px info strip gives 1920×1020.
            val pngImage =
                Bitmap.createBitmap(width, height + tempBitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(pngImage)
            canvas.drawRect(
                0f, 0f,
                cacheBitmap.width.toFloat(), tempBitmap.height.toFloat(), paint
            )
            canvas.drawBitmap(tempBitmap, 0f, 0f, null)
            canvas.drawBitmap(cacheBitmap, 0f, tempBitmap.height.toFloat(), null)
            //存为图片
            val imagePath = Config.SAVE_PIC_PATH + "cut" + System.currentTimeMillis()
            // Saved at quality 100 under SAVE_PIC_PATH with a "cut" prefix and a millisecond
            // timestamp.
            FileUtil.saveImageToSDCard(pngImage, 100, imagePath)
            val w: Int = pngImage.width
            val h: Int = pngImage.height
            // The width and height are read before recycling, since the response carries them.
            pngImage.recycle()
            return ScreenShotResponse(imagePath, System.currentTimeMillis(), w, h)
        }
        // Reached when either bitmap was reclaimed. onScreenShotReady then skips the callback, so
        // nothing is shared or returned.
        return null
    }

    /**
     * 处理截图成功后的操作
     *
     * 主要完成以下任务：
     * 1. 在有效的截图响应时调用回调函数
     * 2. 清理图表绘图缓存
     *
     * @param callback 截图处理完成后的回调函数，接收截图响应
     * @param it 截图响应数据，包含截图文件的相关信息
     */
    private fun onScreenShotReady(
        callback: (ScreenShotResponse) -> Unit,
        it: ScreenShotResponse?
    ) {
        // Caches are cleared on both the success and error paths, which turns drawing cache off
        // again after each screenshot.
        if (it != null) {
            callback(it)
        }

        // 清理截图过程中使用的绘图缓存
        clearDrawingCache()
    }

    /**
     * 处理截图过程中的错误
     *
     * 打印异常堆栈信息并清理图表绘图缓存
     *
     * @param throwable 截图过程中抛出的异常对象
     */
    private fun onScreenShotError(throwable: Throwable) {
        throwable.printStackTrace()

        // 发生错误时也清理缓存
        clearDrawingCache()
    }

    /**
     * 清理图表和信息容器的绘图缓存
     */
    private fun clearDrawingCache() {
        binding!!.kChartWithToolsView.destroyDrawingCache()
        binding!!.infoLayout.destroyDrawingCache()
        binding!!.kChartWithToolsView.isDrawingCacheEnabled = false
        binding!!.infoLayout.isDrawingCacheEnabled = false
    }

    /**
     * 分享按钮点击事件
     *
     * 功能：
     * 1. 截取当前屏幕作为分享图片
     * 2. 将截图结果返回给调用页面
     * 3. 关闭当前页面
     *
     * @param v 被点击的视图对象
     */
    private fun onShareClick(v: View) {
        // 截取屏幕作为分享图片
        takeScreenShot { screenShotResponse ->
            // 将截图结果传递给调用页面
            val intent = Intent().apply {
                // The page closes only after the asynchronous screenshot arrives. If the
                // screenshot is null, the callback never runs and the page stays open.
                putExtra("model", screenShotResponse)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 切换时间周期选择弹窗的显示/隐藏状态
     *
     * 逻辑：
     * 1. 如果弹窗已显示则隐藏，否则显示
     * 2. 以控件宽度的一半作为水平偏移量
     * 3. 以下拉方式显示弹窗
     */
    private fun toggleTimeRangePopup() {
        if (timeRangePopup != null) {
            if (timeRangePopup!!.isShowing()) {
                timeRangePopup!!.dismiss()
            } else {
                val width = binding!!.chooseTimeRange.width
                // Shifts the popup left by half the anchor's width.
                timeRangePopup!!.showAsDropDown(binding!!.chooseTimeRange, -width / 2, 0)
            }
        }
    }

    /**
     * 关闭页面并返回处理结果
     *
     * 当非分享模式时，将当前品种和K线周期返回给调用页面
     */
    private fun finishWithResult() {
        // In share mode this sets nothing, so leaving by back or exit returns no result;
        // onShareClick supplies the result in that mode.
        if (!shareType) {
            val intent = Intent().apply {
                putExtra("symbol", symbolName)
                putExtra("key", resolution)
                putExtra("standardName", standardName)
            }
            setResult(RESULT_OK, intent)
        }
    }

    /**
     * 根据标准名称查找对应的品种模型
     *
     * 遍历所有缓存品种，返回第一个与当前品种标识匹配的品种信息。
     */
    private fun findSymbolModel(): BaseSymbolModel? {
        // 从数据管理器的缓存中获取所有可用品种
        val cacheSymbols = dataManager.getSymbolMap()
        // 遍历查找匹配当前品种ID的品种
        for (cacheSymbol in cacheSymbols.values) {
            // TextUtils.equals accepts nulls. The first match in the map's iteration order wins.
            if (TextUtils.equals(cacheSymbol.getBrokeIdSymbolName(), standardName)) {
                return cacheSymbol
            }
        }
        return null
    }

    /**
     * 获取品种信息并设置相关参数
     *
     * 该方法根据品种类型(Symbol或MT4Symbol)将小数位数设置到图表中，
     * 同时更新当前选中的品种名称。
     *
     * @param s 品种信息对象，可以是Symbol或MT4Symbol类型
     * **/
    private fun applySymbolDetails(s: BaseSymbolModel) {
        // 根据不同类型的品种设置对应的小数位数
        if (s is Symbol) {
            // Symbol subtypes other than these two keep the digits the chart already has.
            binding!!.kChartWithToolsView.setDigit(s.digits)
        } else if (s is MT4Symbol) {
            binding!!.kChartWithToolsView.setDigit(s.digits)
        }
        // 设置当前选中的品种名称
        binding!!.kChartWithToolsView.selectSymbol = symbolName
    }

    /**
     * 选择当前品种并应用相关设置
     *
     * 查找当前品种，找到后更新UI显示，
     * 并应用品种详情设置到相关组件中。
     *
     */
    private fun selectSymbol() {
        // 根据名称查找对应的品种模型
        val brokeIdSymbolModel = findSymbolModel()
        // With no match, standardName, symbolName and the header text keep their previous values.
        if (brokeIdSymbolModel == null) {
            return
        }
        // 更新品种ID和名称显示
        standardName = brokeIdSymbolModel.getBrokeIdSymbolName()
        symbolName = brokeIdSymbolModel.getSymbolName()
        // Shows the name wrapped as "#name#".
        binding!!.symbolText.text = TextUtils.concat("#", standardName, "#")
        // 应用品种详细设置
        applySymbolDetails(brokeIdSymbolModel)
    }

    /**
     * 更新时间范围选择器的文本和选中项
     *
     * 该方法根据当前设置的周期(resolution)找到对应的时间范围文本，
     * 并更新时间范围显示文本和弹出窗口中的选中状态。
     *
     */
    private fun updateTimeRangeSelection() {
        // 获取当前周期在chartKeys列表中的索引位置
        // 如果找不到对应索引，则默认为0
        val index = chartKeys.indexOf(resolution)
        // An unknown resolution shows the "M1" label while the resolution field itself keeps its
        // value.
        val safeIndex = if (index >= 0) index else 0
        // 根据索引获取对应的时间范围文本
        val timeRangeText = timeRanges.getOrNull(safeIndex)
        if (timeRangeText != null) {
            setTimeRangeText(timeRangeText)
            // timeRangePopup is still null when this runs from initConstantsData, so only the
            // label is updated then.
            timeRangePopup?.setSelectedItem(timeRangeText)
        }
    }

    /**
     * 退出按钮点击事件
     *
     * 处理页面关闭逻辑，包括：
     * 1. 设置返回结果
     * 2. 恢复屏幕方向
     * 3. 关闭页面
     *
     * @param view 被点击的视图对象
     */
    private fun onExitClick(view: View?) {
        // 设置返回结果
        finishWithResult()

        // 恢复屏幕方向为竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // 关闭当前页面
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnConnectEvent) {
        NewAppSocket.Manager.instance.recheckSocket()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FrontBackSwitchEvent) {
        // Reloads only when the time away exceeds getBeforeStage("5") multiplied by 60 000.
        if (event.diffTime > KTimeUtil.getBeforeStage("5") * 60 * 1000) {
            reloadChartData(false)
        }
    }

    override fun useEventBus(): Boolean {
        // Returning true subscribes this activity's onEvent handlers to the event bus.
        return true
    }
}
