/*
 * Shows a landscape K-line chart for one trading symbol, with bar history loaded through the
 * presenter and live updates taken from price events. initData checks the socket connection and
 * resolves the symbol. It then sets up styles, the header, the chart's load callback, the popups
 * and the listeners, and queues the first load. The period key is held in klineKey and copied into
 * the chart view and a preference cache, and the two popups drive the period and the indicator
 * types. Leaving through back or close returns the symbol and key as a result, and the share
 * button instead returns a screenshot model.
 */
package com.solvator.componenttrade.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.widget.PopupWindowCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.data.sharepreference.KChartCacheSharePref
import com.solvator.basiclib.data.viewmodel.ScreenShotResponse
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.event.ChangeScreenStatus
import com.solvator.basiclib.event.FrontBackSwitchEvent
import com.solvator.basiclib.event.ResetChartEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.ChartDIYHelper
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.KTimeUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.chart.kchart.KBaseChart
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeActivitySymbolChartLandscapeBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.ui.presenter.SymbolChartPresenter
import com.solvator.componenttrade.widget.KTimeRangePopupWindow
import com.solvator.componenttrade.widget.KTypePop.KTypePopupWindow
import com.solvator.componenttrade.widget.kchart.KChartWithToolView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/trade/symbol_chart")
class SymbolChartActivity :
    MActivity<SymbolChartPresenter, TradeActivitySymbolChartLandscapeBinding>(),
    SymbolChartPresenter.View {

    /**
     * Key into the symbol maps and the filter for incoming price events. It may arrive empty, in
     * which case initData fills it from defaultSymbol, and bindSymbol then overwrites it with the
     * model's symbolName.
     */
    @Autowired
    @JvmField
    var selectSymbol: String? = null

    /**
     * Chooses which header buttons show and whether the DIY menu offers sharing. It also decides
     * whether back and close set a result.
     */
    @Autowired
    @JvmField
    var isShareType = false

    private var timeRangePopup: KTimeRangePopupWindow? = null

    private var typePopup: KTypePopupWindow? = null

    /**
     * klineLabels and klineKeys are parallel lists, so index i of one matches index i of the
     * other, for example "M15" with "15". updateTimeRangeSelection and the period popup's item
     * click both depend on this alignment.
     */
    private var klineLabels: List<String>? = null
    private var klineKeys: List<String>? = null
    /**
     * The default key "15" maps to the label "M15", unless a cached key replaces it in
     * initConstantsData.
     */
    private var klineKey = "15"
    /**
     * Retry counter for short loads, which is also handed to the presenter. It starts at 1, so the
     * first load allows five retries (1→6). After a delivery it resets to 0, so later loads allow
     * six.
     */
    private var loadCount = 1

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.trade_activity_symbol_chart_landscape

    override fun useEventBus(): Boolean = true

    override fun initData() {
        // Without a socket connection the screen closes at once through finish, without calling
        // saveResult, so no result is set.
        if (!NewAppSocket.Manager.instance.isConnected) {
            ToastUtils.show(ResUtils.getString(R.string.trade_service_disconnect))
            finish()
        } else {
            // defaultSymbol can itself return "", and then getSymbolModel finds nothing and
            // bindSymbol leaves the header and the chart's digits untouched.
            if (TextUtils.isEmpty(selectSymbol)) {
                selectSymbol = defaultSymbol()
            }
            // initConstantsData must run before initPopups because the period popup is built from
            // klineLabels. bindSymbol must run before initChart so the chart view already has its
            // symbol and digits.
            initConstantsData()
            initViewStyles()
            initTitleStyle()
            bindSymbol(getSymbolModel())
            initChart()
            initPopups()
            initClickListeners()
            refreshSymbolValue()
            // Posting defers the first fresh, non-load-more request until after all of the setup
            // above has run.
            binding.kChartWithToolsView.post { setLoadMore(false) }
        }
    }

    /**
     * The presenter reads the current bars through this method. The list belongs to the chart
     * view, so clearing it there also empties what the presenter sees.
     */
    override fun getKLineDatas(): MutableList<SymnbolKLineModel>? {
        return binding.kChartWithToolsView.kLineDatas
    }

    override fun getSymbolKLineFailure(throwable: Throwable?) {
        binding.kChartWithToolsView.onLoadFailed(throwable)
    }

    override fun getSymbolKLineSuccess(result: List<SymnbolKLineModel>) {
        binding.kChartWithToolsView.showChartData(result, false)
    }

    override fun onBackPressed() {
        saveResult()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and drops the DIY helper instance kept for this activity
        // class.
        ChartDIYHelper.getOrCreate(this).destroyInstance(SymbolChartActivity::class.java)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PriceEventResponse) {
        // Events for other symbols are ignored. A matching event updates the chart with the
        // symbol's digits and then refreshes the header values.
        if (selectSymbol != event.offersymb) {
            return
        }
        binding.kChartWithToolsView.refreshChart(event, currentDigits())
        refreshSymbolValue()
    }

    override fun onPause() {
        super.onPause()
        // While paused, the price socket is given an empty list. onResume narrows it back to the
        // selected symbol.
        val observer = NewAppSocket.Manager.instance.observer ?: return
        observer.resumeOrderPriceSocket(ArrayList())
    }

    override fun onResume() {
        super.onResume()
        val symbol = selectSymbol ?: return
        val observer = NewAppSocket.Manager.instance.observer ?: return
        observer.resumeOrderPriceSocket(listOf(symbol))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ResetChartEvent) {
        // Unlike a price event, a reset event without a response is dropped, and a matching one
        // does not refresh the header.
        val response = event.response ?: return
        if (selectSymbol != response.offersymb) {
            return
        }
        binding.kChartWithToolsView.refreshChart(response, currentDigits())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FrontBackSwitchEvent) {
        // Reload the chart when the app stayed in the background longer than the threshold
        if (event.diffTime > KTimeUtil.getBeforeStage("5") * 60 * 1000) {
            // Clearing the bars first means the following fresh request rebuilds the chart from
            // scratch rather than merging with stale data.
            binding.kChartWithToolsView.kLineDatas?.clear()
            binding.kChartWithToolsView.requestChartData(false)
        }
    }

    override fun finish() {
        // Portrait is requested before super.finish. The same animation resource is used for both
        // the enter and exit transitions.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.finish()
        overridePendingTransition(com.solvator.basiclib.R.anim.not, com.solvator.basiclib.R.anim.not)
    }

    /**
     * The broker flag selects which map is searched. The result is null when selectSymbol is null
     * or missing from that map.
     */
    private fun getSymbolModel(): BaseSymbolModel? {
        val symbolManager = OnlineOrderDataManager.getInstance()
        val symbols = if (UserManager.isFourthBroker) {
            symbolManager.getSymbolMap()
        } else {
            symbolManager.getMt4SymbolMap()
        }
        return symbols.get(selectSymbol)
    }

    private fun initChart() {
        // Every chart load goes through the presenter with the current bars, loadCount and the
        // previously fetched list. The callback decides between a retry and delivery.
        binding.kChartWithToolsView.setPresenter(object : KChartWithToolView.KChartPresenter {
            override fun loadChartData(
                selectSymbol: String?,
                key: String?,
                isLoadMore: Boolean,
                lastTimeList: MutableList<SymnbolKLineModel>
            ) {
                presenter.loadTradingKLine(
                    selectSymbol, key, isLoadMore,
                    getKLineDatas(), loadCount, lastTimeList
                ) {
                    // Both an empty result and a result with fewer than 15 bars trigger a retry.
                    // For example, 10 bars on the first try raise loadCount from 1 to 2 and load
                    // again as load-more, passing those 10 bars along.
                    if (it.isNullOrEmpty()) {
                        retryLoadChartData(selectSymbol, key, it)
                    } else if (it.size < 15) {
                        retryLoadChartData(selectSymbol, key, it)
                    } else {
                        loadCount = 0
                        getSymbolKLineSuccess(it)
                    }
                }
            }

            // Loads again with the fetched data until at least 15 bars arrive or 6 retries were made
            private fun retryLoadChartData(
                selectSymbol: String?,
                key: String?,
                result: List<SymnbolKLineModel>
            ) {
                // The fetched list is passed on only if it is a MutableList, and otherwise an
                // empty list takes its place.
                if (loadCount < 6) {
                    ++loadCount
                    loadChartData(
                        selectSymbol,
                        key,
                        true,
                        result as? MutableList<SymnbolKLineModel> ?: ArrayList()
                    )
                } else {
                    // Once the limit is reached, whatever arrived is shown, even if it is empty or
                    // short, and the counter is reset.
                    loadCount = 0
                    getSymbolKLineSuccess(result)
                }
            }
        })
        // kIndexChartView may be null, in which case the status change is skipped.
        binding.kChartWithToolsView.kIndexChartView?.onChangeScreenStatus(ChangeScreenStatus(1));

        // The DIY menu's share item captures the screen and opens the screenshot screen, instead
        // of returning a result as the share button does.
        ChartDIYHelper.getOrCreate(this)
            .addListener(object : ChartDIYHelper.SimpleOnChartDIYItemClickListener() {
                override fun onShareChartDIY() {
                    captureScreenShot { model ->
                        ActivityRouterHelper.openScreenShot(this@SymbolChartActivity, model, false)
                    }
                }
            })
    }

    private fun initClickListeners() {
        // The status icon and the back view share one listener, so both save the result before
        // closing.
        binding.imgScreenStatus.setOnClickListener(closeClickListener)
        binding.imgType.setOnClickListener(typePopupClickListener)
        binding.chooseTimeRange.setOnClickListener(timeRangeToggleClickListener)
        binding.imgDraw.setOnClickListener(diyClickListener)
        binding.viewHeaderImageBack.setOnClickListener(closeClickListener)
        binding.shareBtn.setOnClickListener(shareClickListener)
    }

    private fun initConstantsData() {
        // Anonymous ArrayList subclasses fill each list in an init block. Their order defines the
        // index pairing described on the fields.
        klineLabels = object : ArrayList<String>() {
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
        klineKeys = object : ArrayList<String>() {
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
        // A cached key is applied only when it is non-empty, and it is not checked against
        // klineKeys. A key not in that list keeps klineKey as stored, while the label falls back
        // to index 0, "M1".
        val key = KChartCacheSharePref.getKey("key_of_kline_chart")
        if (!TextUtils.isEmpty(key)) {
            applyKlineKey(key)
        }
    }

    /**
     * Walks the popup's selection states by index: 0 sets MACD, 1 sets RSI, and every index from 2
     * up sets the main-chart overlay from the BOLL and MA flags. For example, BOLL with MA2 gives
     * KMAANDBOLL, MA alone gives KMA, and neither gives NONE with false.
     */
    private fun applyChartTypes() {
        val popupWindow = typePopup ?: return
        val selections = popupWindow.getSelectedStates()
        var size = 0
        val length = selections.size
        while (size < length) {
            when (size) {
                0 -> applyChartType(
                    KBaseChart.KLineType.MACD,
                    selections[size]
                )
                1 -> applyChartType(
                    KBaseChart.KLineType.RSI,
                    selections[size]
                )
                else -> if (popupWindow.isBollSelected()) {
                    // When BOLL is selected together with at least one MA line, the combined
                    // overlay is used.
                    applyChartType(
                        if (popupWindow.isMa1Selected() || popupWindow.isMa2Selected() || popupWindow.isMa3Selected() || popupWindow.isMa4Selected() || popupWindow.isMa5Selected()) {
                            KBaseChart.KLineType.KMAANDBOLL
                        } else {
                            KBaseChart.KLineType.KBOLL
                        },
                        true
                    )
                } else if (popupWindow.isMa1Selected() || popupWindow.isMa2Selected() || popupWindow.isMa3Selected() || popupWindow.isMa4Selected() || popupWindow.isMa5Selected()) {
                    applyChartType(KBaseChart.KLineType.KMA, true)
                } else {
                    applyChartType(KBaseChart.KLineType.NONE, false)
                }
            }
            size++
        }
    }

    private fun initPopups() {
        timeRangePopup = KTimeRangePopupWindow(this, klineLabels).also {
            it.setOnItemClickListener(timeRangeItemClickListener)
        }
        updateTimeRangeSelection()
        typePopup = KTypePopupWindow(this).also {
            it.setSelectItemListener(typeSelectListener)
            // initSelection runs before applyChartTypes so the chart starts from the popup's
            // initial selection states.
            it.initSelection()
        }
        applyChartTypes()
    }

    private fun initTitleStyle() {
        // Both side backgrounds of the header view use a colour whose alpha is zero.
        binding.transactionChangeView.setLeftBackground(Color.parseColor("#00000000"))
        binding.transactionChangeView.setRightBackground(Color.parseColor("#00000000"))
        binding.transactionChangeView.setSetTextColor(true)
        binding.transactionChangeView.setCenterTextVisiable(View.GONE)
    }

    private fun initViewStyles() {
        binding.infoLayout.setBackgroundResource(R.color.color_f8f8f8)
        binding.symbolText.textSize = 16.0f
        binding.symbolChinaText.textSize = 14.0f
        binding.imgScreenStatus.setImageResource(R.mipmap.normal_screen_gray3)
        // In share mode, the share button appears and the DIY menu hides its share item, so
        // sharing has only one entry point.
        if (isShareType) {
            binding.viewHeaderImageBack.visibility = View.VISIBLE
            binding.shareBtn.visibility = View.VISIBLE
            binding.imgScreenStatus.visibility = View.GONE
            ChartDIYHelper.getOrCreate(this).setShareVisible(false)
        } else {
            binding.viewHeaderImageBack.visibility = View.VISIBLE
            binding.shareBtn.visibility = View.GONE
            binding.imgScreenStatus.visibility = View.VISIBLE
            ChartDIYHelper.getOrCreate(this).setShareVisible(true)
        }
        binding.imgScreenStatus.visibility = View.GONE
    }

    private fun setLoadMore(isLoadMore: Boolean) {
        binding.kChartWithToolsView.requestChartData(isLoadMore)
    }

    /**
     * The value passed can be null when the symbol is not in the chosen map.
     */
    private fun refreshSymbolValue() {
        val symbolManager = OnlineOrderDataManager.getInstance()
        if (UserManager.isFourthBroker) {
            binding.transactionChangeView.setValue(symbolManager.getSymbolMap().get(selectSymbol))
        } else {
            binding.transactionChangeView.setValue(symbolManager.getMt4SymbolMap().get(selectSymbol))
        }
    }

    /**
     * Keeps the activity's key and the chart view's key equal and updates the label. It does not
     * request data, so callers must start the load themselves.
     */
    private fun applyKlineKey(value: String) {
        klineKey = value
        binding.kChartWithToolsView.key = value
        updateTimeRangeSelection()
    }

    /**
     * Styles all but the last character with the 14 style and the last character with the 12
     * style. For "M15", "M1" gets 14 and "5" gets 12. The labels are never empty, so length - 1 is
     * never negative.
     */
    private fun setTimeRangeText(value: String) {
        val length = value.length
        val spannableString = SpannableString(value)
        spannableString.setSpan(
            TextAppearanceSpan(this, R.style.style_999999_14),
            0,
            length - 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            TextAppearanceSpan(this, R.style.style_999999_12),
            length - 1,
            length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.symbolK2.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * The five MA flags are passed only for KMA and KMAANDBOLL, and null is passed for every other
     * type.
     */
    private fun applyChartType(kLineType: KBaseChart.KLineType, isSelect: Boolean) {
        val popupWindow = typePopup
        val booleanArray = if ((kLineType == KBaseChart.KLineType.KMA || kLineType == KBaseChart.KLineType.KMAANDBOLL) && popupWindow != null) {
            booleanArrayOf(popupWindow.isMa1Selected(), popupWindow.isMa2Selected(), popupWindow.isMa3Selected(), popupWindow.isMa4Selected(), popupWindow.isMa5Selected())
        } else {
            null
        }
        binding.kChartWithToolsView.applyChartType(kLineType, isSelect, booleanArray)
    }

    /**
     * The drawing caches are enabled and read on the main thread. Composing and saving run on the
     * IO scheduler, and the callback runs back on the main thread.
     */
    @SuppressLint("CheckResult")
    private fun captureScreenShot(callback: (ScreenShotResponse) -> Unit) {
        binding.infoLayout.destroyDrawingCache()
        binding.infoLayout.isDrawingCacheEnabled = true
        binding.kChartWithToolsView.destroyDrawingCache()
        binding.kChartWithToolsView.isDrawingCacheEnabled = true

        val chartBitmap = WeakReference(binding.kChartWithToolsView.drawingCache)
        val topBitmap = WeakReference(binding.infoLayout.drawingCache)

        Observable.just(Any())
            .map<ScreenShotResponse?> {
                val paint = Paint().apply {
                    isAntiAlias = true
                    isDither = true
                    color = ResUtils.getColor(R.color.background)
                    style = Paint.Style.FILL
                }
                // When either cache is missing, the result is null, the callback is skipped and
                // the caches are still cleared. Example: a 1920×900 chart under a 1920×120 header
                // gives a 1920×1020 bitmap, with the chart drawn at y = 120.
                if (chartBitmap.get() != null && topBitmap.get() != null) {
                    val bitmap = Bitmap.createBitmap(
                        chartBitmap.get()!!.width,
                        chartBitmap.get()!!.height + topBitmap.get()!!.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    // Fills the header strip with the background colour before the header bitmap
                    // is drawn over it.
                    canvas.drawRect(
                        0.0f,
                        0.0f,
                        chartBitmap.get()!!.width.toFloat(),
                        topBitmap.get()!!.height.toFloat(),
                        paint
                    )
                    canvas.drawBitmap(topBitmap.get()!!, 0.0f, 0.0f, null)
                    canvas.drawBitmap(
                        chartBitmap.get()!!,
                        0.0f,
                        topBitmap.get()!!.height.toFloat(),
                        null
                    )
                    // The file name and the response each call currentTimeMillis separately, so
                    // the two timestamps can differ.
                    val filePath = Config.SAVE_PIC_PATH + "cut" + System.currentTimeMillis()
                    FileUtil.saveImageToSDCard(bitmap, 100, filePath)
                    val width = bitmap.width
                    val height = bitmap.height
                    // Width and height are read before recycle, because the bitmap must not be
                    // used after it is recycled.
                    bitmap.recycle()
                    ScreenShotResponse(
                        filePath,
                        System.currentTimeMillis(),
                        width,
                        height
                    )
                } else {
                    null
                }
            }.subscribeOn(RxUtils.getSchedulerIO())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Caches are cleared on both success and error, which turns off the drawing cache
                // again.
                if (it != null) {
                    callback(it)
                }
                clearDrawingCache()
            }, { throwable ->
                throwable.printStackTrace()
                clearDrawingCache()
            })
    }

    private fun clearDrawingCache() {
        binding.kChartWithToolsView.destroyDrawingCache()
        binding.infoLayout.destroyDrawingCache()
        binding.kChartWithToolsView.isDrawingCacheEnabled = false
        binding.infoLayout.isDrawingCacheEnabled = false
    }

    private fun toggleTimeRangePopup() {
        val popupWindow = timeRangePopup ?: return
        if (popupWindow.isShowing) {
            timeRangePopup?.dismiss()
        } else {
            // The negative x offset shifts the popup left by half the anchor's width.
            timeRangePopup?.showAsDropDown(binding.chooseTimeRange, -binding.chooseTimeRange.width / 2, 0)
        }
    }

    private fun saveResult() {
        if (!isShareType) {
            val intent = Intent()
            // The caller receives the symbol and the period key under the extras "symbol" and
            // "key".
            intent.putExtra("symbol", selectSymbol)
            intent.putExtra("key", klineKey)
            // In share mode, back and close return no result, and only
            // the share button sets one.
            setResult(RESULT_OK, intent)
        }
    }

    /**
     * Only Symbol and MT4Symbol provide digits. For any other subtype the chart's digits stay
     * unchanged, but the chart's symbol is still set.
     */
    private fun updateDigits(symbolModel: BaseSymbolModel) {
        if (symbolModel is Symbol) {
            binding.kChartWithToolsView.setDigit(symbolModel.digits)
        } else if (symbolModel is MT4Symbol) {
            binding.kChartWithToolsView.setDigit(symbolModel.digits)
        }
        binding.kChartWithToolsView.selectSymbol = selectSymbol
    }

    private fun bindSymbol(symbolModel: BaseSymbolModel?) {
        val symbol = symbolModel ?: return
        // The model's own name replaces the requested one, so later lookups and the result use the
        // model's spelling.
        selectSymbol = symbol.symbolName
        binding.symbolText.text = selectSymbol
        updateDigits(symbol)
    }

    private fun updateTimeRangeSelection() {
        // A key not in klineKeys, or a null klineKeys, falls back to index 0. A null klineLabels
        // returns without changing anything.
        var index = klineKeys?.indexOf(klineKey) ?: 0
        if (index < 0) {
            index = 0
        }
        val label = klineLabels?.get(index) ?: return
        setTimeRangeText(label)
        timeRangePopup?.setSelectedItem(label)
    }

    /**
     * Returns the name of the first entry of the list for argument 1, or "" when the list is null
     * or empty.
     */
    private fun defaultSymbol(): String {
        val symbolManager = OnlineOrderDataManager.getInstance()
        if (UserManager.isFourthBroker) {
            val fourSymbol = symbolManager.getSymbolList(1) ?: return ""
            fourSymbol.forEach { symbol ->
                return symbol.offersymb
            }
        } else {
            val mt4Symbol = symbolManager.getMt4SymbolList(1) ?: return ""
            mt4Symbol.forEach { symbol ->
                return symbol.symbol
            }
        }
        return ""
    }

    private fun currentDigits(): Int {
        // Falls back to 1 when there is no symbol or the map has no entry for it.
        var digits = 1
        if (!TextUtils.isEmpty(selectSymbol)) {
            val symbolManager = OnlineOrderDataManager.getInstance()
            if (UserManager.isFourthBroker) {
                val symbol = symbolManager.getSymbolMap()[selectSymbol]
                if (symbol != null) {
                    digits = symbol.digits
                }
            } else {
                val symbol = symbolManager.getMt4SymbolMap()[selectSymbol]
                if (symbol != null) {
                    digits = symbol.digits
                }
            }
        }
        return digits
    }

    /**
     * Behaves like back, but also requests portrait before finish requests it again.
     */
    private val closeClickListener = View.OnClickListener {
        saveResult()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        finish()
    }

    /**
     * The result carries only the screenshot model and replaces any earlier result. If the capture
     * yields null, the callback is not run and the screen stays open.
     */
    private val shareClickListener = View.OnClickListener {
        captureScreenShot { model ->
            val intent = Intent()
            intent.putExtra("model", model)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private val timeRangeItemClickListener =
        KTimeRangePopupWindow.OnItemClickListener { _, position, item ->
            toggleTimeRangePopup()
            // A null klineKeys keeps the current key. The chosen key is cached for the next launch
            // and a fresh load is started.
            val key = klineKeys?.get(position) ?: klineKey
            applyKlineKey(key)
            KChartCacheSharePref.saveSymbol(this, "key_of_kline_chart", klineKey)
            updateTimeRangeSelection()
            setLoadMore(false)
        }

    private val typeSelectListener =
        KTypePopupWindow.SelectItemListener { kLineType, isSelect ->
            applyChartType(kLineType, isSelect)
        }

    private val timeRangeToggleClickListener = View.OnClickListener {
        toggleTimeRangePopup()
    }

    @SuppressLint("RtlHardcoded")
    private val typePopupClickListener = View.OnClickListener {
        // Measuring with 0, 0 (unspecified) gives the popup's width before it is shown. With LEFT
        // gravity, the offset puts the popup's right edge at the icon's centre. For example, a 300
        // px popup and a 48 px icon give an offset of -276.
        typePopup?.let { popup ->
            popup.contentView.measure(0, 0)
            val measuredWidth = popup.contentView.measuredWidth
            PopupWindowCompat.showAsDropDown(
                popup,
                binding.imgType,
                -measuredWidth + binding.imgType.width / 2,
                0,
                Gravity.LEFT
            )
        }
    }

    /**
     * Toggles the DIY panel according to whether the helper reports it as showing.
     */
    private val diyClickListener = View.OnClickListener {
        if (!ChartDIYHelper.getOrCreate(this).isShowing) {
            ChartDIYHelper.getOrCreate(this).show()
        } else {
            ChartDIYHelper.getOrCreate(this).dismiss()
        }
    }
}
