/*
 * Lets the user pick one of a user's trading accounts and a date range, previews a trade-record
 * chart for that range, then renders the chart to an image, uploads it and hands it back to the
 * caller as the activity result. initData asks the presenter for accounts, and getAccountList
 * chooses one. A range, either from the route's edit string or from the time-range screen through
 * onActivityResult, goes to showDateRange, which requests the trade profile; reqDataSuc or
 * reqDataFailer answers. chartBean, tradeAccountKey and chartKey are shared by these steps and
 * must be filled before share runs.
 */
package com.solvator.componentsocial.ui.activity.record

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.CheckBox
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.InsertChartModel
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.AddBlogRequest
import com.solvator.basiclib.net.model.newmodel.request.ReqExtContent
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.SocialAccHistoryTradeModel
import com.solvator.basiclib.net.model.newmodel.viewmodel.ChangeAccountModel
import com.solvator.basiclib.utils.DateUtils
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.popupwindow.CreateAccountPop
import com.solvator.basiclib.widget.popupwindow.FinalChangeAccountPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivityInsertRecordBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.model.viewModel.RecordChartBean
import com.solvator.componentsocial.mvp.presenter.InsertTradeRecordPresenter
import com.solvator.componentsocial.widget.chart.ChartHelper
import com.solvator.componentsocial.widget.chart.CreateRecordChartPic
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import org.joda.time.DateTime
import kotlin.math.abs

@Route(path = "/social/insert_trade_record_act", name = "插入交易战绩")
class InsertTradeRecordActivity :
    MActivity<InsertTradeRecordPresenter, SocialActivityInsertRecordBinding>(),
    InsertTradeRecordPresenter.View {

    companion object {
        /**
         * Request code for the time-range screen; onActivityResult reacts only to results carrying
         * it with RESULT_OK.
         */
        const val REQUEST_CHART = 100
    }

    /**
     * Filled by ARouter from the route. When non-empty, it puts the screen in edit mode and is
     * split on underscores in loadAccounts, which needs at least four parts with numeric time
     * values.
     */
    @Autowired
    @JvmField
    var mEditData = ""  // userId_accountIndex_startTime_endTime
    private var tipDialog: QMUITipDialog? = null
    /**
     * True while the range and key come from mEditData. toCalendar and resetChartDisplay clear it,
     * after which chartKey is rebuilt from chartBean.
     */
    private var hasEditData = false

    private var accountPop: FinalChangeAccountPop? = null
    /**
     * Account index to preselect when the list arrives; it starts from UserManager and is replaced
     * by the index in mEditData.
     */
    private var accountIndex = UserManager.getAccountIndex2()
    private var accountList: ArrayList<AccountListModel> = ArrayList()
    /**
     * Has the form userId_accountIndex. It stays empty until an account is applied, and toCalendar
     * refuses to open while it is empty.
     */
    private var tradeAccountKey = ""
    /**
     * Key of the shown range, userId_accountIndex_start_end; buildFilesBean reads its third and
     * fourth parts as the begin and end dates.
     */
    private var chartKey = ""

    /**
     * Collects account, nickname, range and trade data; the preview draws it, and share binds it
     * again to the picture it renders.
     */
    private var chartBean = RecordChartBean()
    /**
     * Range bounds in seconds taken from mEditData, used once the account list arrives.
     */
    private var startTimeMillis: Long? = 0
    private var endTimeMillis: Long? = 0
    private var rangeDayText: String? = ""

    /**
     * Loading starts before the listeners are attached; its results return later through the View
     * callbacks below.
     */
    override fun initData() {
        loadAccounts()
        initEvent()
    }

    //==============================================================================================
    // Lifecycle
    //==============================================================================================

    override fun getLayoutId(): Int = R.layout.social_activity_insert_record

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    //==============================================================================================
    // Event Handling
    //==============================================================================================

    private fun initEvent() {
        binding?.closeAct?.setOnClickListener {
            onBackClick(it)
        }

        binding?.confirm?.setOnClickListener {
            onShareClick(it)
        }

        binding?.tvTradeAccount?.setOnClickListener {
            onAccountClick(it)
        }

        // Both date areas open the same range picker.
        binding?.leftTimeLayout?.let { it.setOnClickWithInterval { toCalendar() } }
        binding?.rightTimeLayout?.let { it.setOnClickWithInterval { toCalendar() } }
    }

    private fun onBackClick(view: View?) {
        onBackPressed()
    }

    private fun onShareClick(view: View?) {
        share()

    }

    private fun onAccountClick(view: View?) {
        showAccountListPop()
    }

    //==============================================================================================
    // Data Loading
    //==============================================================================================

    private fun loadAccounts() {
        // getAccountList or getAcFail dismisses this loading dialog.
        tipDialog = createTipDialog(this, "", QMUITipDialog.Builder.ICON_TYPE_LOADING)
        tipDialog?.show()

        if (!TextUtils.isEmpty(mEditData)) {
            hasEditData = true
            val editList = mEditData.split("_")
            // Only user id and account index form the account key, the same shape applyAccount
            // builds.
            tradeAccountKey = "${editList[0]}_${editList[1]}"
            accountIndex = editList[1].parseToInt()
            startTimeMillis = editList[2].toLong()
            endTimeMillis = editList[3].toLong()
            // Inclusive day count in seconds: bounds 0 and 172800 give 172800 / 86400 = 2, plus 1,
            // so 3 days; abs makes the order of the two bounds irrelevant.
            rangeDayText = ((abs(
                (editList[2].toLong() - editList[3].toLong())) / 86400) + 1).toString() + " ${
                ResUtils.getString2(
                    R.string.social_day_txt
                )
            }"
            // In edit mode, the accounts of the user named in the key are loaded, not those of the
            // signed-in user.
            presenter.loadAccounts(editList[0].parseToInt())
        } else {
            // Without edit data, the dates stay hidden and the gap reads zero days until a range
            // is picked.
            setDateVisibility(false)
            binding?.tvGapTime?.text = "0 ${ResUtils.getString2(R.string.social_day_txt)}"
            presenter.loadAccounts(UserManager.getUserId())
        }
    }

    //==============================================================================================
    // Account Selection
    //==============================================================================================

    private fun showAccountListPop() {
        // With no accounts there is nothing to choose, so the create-account popup opens instead.
        if (accountList.isEmpty()) {
            XPopup.Builder(this)
                .asCustom(CreateAccountPop(this))
                .show()
            return
        }

        // The arrow turns over while the list is open; onDismiss turns it back.
        rotateArrow(0f, 180f)

        accountPop = FinalChangeAccountPop(this)

        XPopup.Builder(this)
            .moveUpToKeyboard(false)
            .asCustom(
                accountPop
                    ?.isAddFooterOfCreateAccountView(false)
                    ?.isAbnormalAccountClickable(true)
                    ?.setOnCheckedChangeListener(object :
                        FinalChangeAccountPop.OnCheckedChangeListener {
                        override fun onCheckedChanged(
                            item: ChangeAccountModel, isChecked: Boolean,
                            ivRefreshing: ImageView?, checkBox: CheckBox?
                        ) {
                            // A pick copies the account into chartBean, clears role, resets the
                            // preview through selectAccount and reloads the nickname. Because
                            // selectAccount disables confirm, a new range must be picked
                            // afterwards.
                            chartBean.userId = item.accountModel.userID
                            chartBean.accountIndex = item.accountModel.accountIndex
                            chartBean.role = ""
                            chartBean.brokerName = item.accountModel.brokerName.toString()
                            chartBean.broker = item.accountModel.brokerName.toString()
                            chartBean.brokerId = item.accountModel.brokerID
                            chartBean.isTrader = UserManager.isTraderType(item.accountModel.userType)
                            selectAccount(item.accountModel)
                            presenter.loadUserInfo(
                                item.accountModel.userID.toString(),
                                item.accountModel.accountIndex.toString()
                            )
                            accountPop?.dismiss()
                        }

                        override fun onDismiss(item: ChangeAccountModel?) {
                            rotateArrow(180f, 0f)
                        }
                    })?.setCurrentIndex(chartBean.accountIndex)
                    ?.setTitle(ResUtils.getString2(R.string.choose_account))
                    ?.setOriginList(accountList)
            ).show()
    }

    private fun rotateArrow(from: Float, to: Float) {
        val rotate = RotateAnimation(
            from, to,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f,
        )
        // fillAfter keeps the arrow at the end angle once the 500 ms run ends; the pivot is the
        // view's centre.
        rotate.fillAfter = true
        rotate.duration = 500
        rotate.interpolator = LinearInterpolator()
        binding?.ivArrow?.startAnimation(rotate)
    }

    //==============================================================================================
    // Calendar
    //==============================================================================================

    private fun toCalendar() {
        // The range picker needs the account key, since the key is passed to that screen.
        if (tradeAccountKey.isEmpty()) {
            ToastUtils.show(ResUtils.getString2(R.string.social_please_select_trade_account_hint))
            return
        }
        // Leaving edit mode here makes the next showDateRange build chartKey from chartBean
        // instead of reusing mEditData.
        hasEditData = false
        // The chosen range comes back in onActivityResult under REQUEST_CHART.
        ActivityRouterHelper.openSelectTimeRange(this, tradeAccountKey, REQUEST_CHART)
    }

    //==============================================================================================
    // Chart Display
    //==============================================================================================

    private fun resetChartDisplay() {
        // Returns the screen to its no-range state: dates hidden, zero days, grey hint, chart
        // hidden, and confirm disabled until showDateRange runs again.
        setDateVisibility(false)
        binding?.tvGapTime?.text = "0 ${ResUtils.getString2(R.string.social_day_txt)}"
        binding?.tvShowRChartHint?.setTextColor(ResUtils.getColor(R.color.color_999999))
        binding?.tvShowRChartHint?.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResUtils.getDimension2(R.dimen.x24))
        binding?.tvShowRChartHint?.text =
            ResUtils.getString2(R.string.social_show_record_chart_hint)
        binding?.tvShowRChartHint?.visibility = View.VISIBLE
        binding?.orderChart?.visibility = View.GONE
        binding?.confirm?.isEnabled = false
        hasEditData = false
    }


    private fun share() {
        val tipDialog = createTipDialog(
            this, ResUtils.getString2(R.string.social_generating_record_pic_txt),
            QMUITipDialog.Builder.ICON_TYPE_LOADING
        )
        tipDialog.show()
        // A separate view is built and bound for the picture; the on-screen chart is not used.
        val rootView = CreateRecordChartPic(this)
        rootView.bindData(chartBean)
        // Handler() binds to this thread's looper, so uploadImg runs on the main thread 600 ms
        // later, while the tip dialog is showing.
        Handler().postDelayed({
            uploadImg(rootView, tipDialog)
        }, 600)
    }

    private fun uploadImg(rootView: CreateRecordChartPic, tipDialog: QMUITipDialog) {
        // Receives the picture view and its twoChartJump value and returns the file path that is
        // then uploaded.
        val filePath = ChartHelper.saveRecordChartImage(
            this@InsertTradeRecordActivity,
            rootView, rootView.twoChartJump
        )
        // The dialog closes as soon as the upload answers. With an empty url nothing else happens
        // and the screen stays open.
        presenter.uploadImage(filePath) { imgUrl, imgPath ->
            tipDialog.dismiss()
            val intent = Intent()
            if (!imgUrl.isNullOrEmpty()) {
                presenter.loadTopicId(chartBean.symbol) { topicId, topicName ->
                    val topic = if (topicId.isNullOrEmpty()) {
                        LabelsSelectViewModel(
                            chartBean.symbol,
                            "2",
                            chartBean.symbol,
                            "",
                            true,
                            false
                        )
                    } else {
                        LabelsSelectViewModel(
                            topicId,
                            "2",
                            chartBean.symbol,
                            "",
                            true,
                            false
                        )
                    }
                    // The caller gets the url, chartKey, a files bean and the topic under the key
                    // data.
                    intent.putExtra(
                        "data",
                        InsertChartModel(
                            imgUrl,
                            "",
                            chartKey,
                            buildFilesBean(imgUrl),
                            topic
                        )
                    )
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Shows a range given in seconds and requests its trade profile. Both bounds must be non-null
     * here, because the !! at the end throws otherwise.
     */
    private fun showDateRange(starTime: Long?, endTime: Long?, rangDay: String) {
        val startTimeStr = DateUtils.numberDateFormat(starTime.toString(), "yyyy/MM/dd")
        val endTimeStr = DateUtils.numberDateFormat(endTime.toString(), "yyyy/MM/dd")

        // starTime is multiplied by 1000 because DateTime takes milliseconds; a range starting in
        // the current year drops the year from its labels.
        val isYear = DateTime(System.currentTimeMillis()).year().get() == DateTime((starTime
            ?: 1) * 1000).year().get()
        if (isYear) {
            binding?.tvStartTime?.text = DateUtils.numberDateFormat(starTime.toString(), "MM/dd")
            binding?.tvEndTime?.text = DateUtils.numberDateFormat(endTime.toString(), "MM/dd")
        } else {
            binding?.tvStartTime?.text = startTimeStr
            binding?.tvEndTime?.text = endTimeStr
        }
        setDateVisibility(true)
        binding?.confirm?.isEnabled = true
        binding?.tvGapTime?.text = rangDay
        // chartBean keeps the full yyyy/MM/dd form whatever the labels show.
        chartBean?.startTime = startTimeStr
        chartBean?.endTime = endTimeStr
        // Edit mode reuses the passed key; otherwise user 7, account 2 and bounds 100 and 200 give
        // 7_2_100_200.
        chartKey = if (hasEditData) {
            mEditData
        } else {
            "${chartBean.userId}_${chartBean.accountIndex}_${starTime}_${endTime}"
        }
        binding?.tvShowRChartHint?.visibility = View.VISIBLE
        binding?.tvShowRChartHint?.setTextColor(ResUtils.getColor(R.color.color_666666))
        binding?.tvShowRChartHint?.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResUtils.getDimension2(R.dimen.x28))
        binding?.tvShowRChartHint?.text =
            ResUtils.getString2(R.string.social_generating_record_chart_pro_text)
        // The answer arrives in reqDataSuc or reqDataFailer.
        presenter.loadTradeProfile(tradeAccountKey, starTime!!, endTime!!)
    }

    private fun buildFilesBean(filePath: String?): AddBlogRequest.FilesBean {
        val filesBean = AddBlogRequest.FilesBean()
        filesBean.url = filePath
        filesBean.contentType = FileUtil.getFileType(filePath, "png")
        filesBean.extType = 1
        val extContent = ReqExtContent()
        extContent.standardSymbol = chartBean.symbol
        extContent.brokerSymbol = chartBean.brokerSymbol
        extContent.userId = chartBean.userId
        extContent.accountIndex = chartBean.accountIndex
        extContent.brokerId = chartBean.brokerId
        extContent.noteType = 1
        // With an empty chartKey the begin and end dates stay unset; otherwise parts 2 and 3 are
        // parsed, so a shorter key or non-numeric bounds throw.
        if (chartKey.isNotEmpty()) {
            val itemKey = chartKey.split("_")
            extContent.beginDate = itemKey[2].toLong()
            extContent.endDate = itemKey[3].toLong()
        }
        // The extra content is attached as a JSON string.
        val gson = Gson().toJson(extContent)
        filesBean.setExtContent(gson.toString())
        return filesBean
    }

    //==============================================================================================
    // Utility Methods
    //==============================================================================================

    fun selectAccount(item: AccountListModel?) {
        // Called from the popup listener. It clears the previous range first, so the old chart
        // cannot be confirmed for the newly chosen account.
        resetChartDisplay()
        tradeAccountKey = "${item?.userID}_${item?.accountIndex}"
        binding?.tvTradeAccount?.text = "#${item?.accountIndex} ${item?.account}"
        binding?.ivArrow?.setColorFilter(ResUtils.getColor(com.solvator.basiclib.R.color.color_333333))
    }

    @SuppressLint("SetTextI18n")
    private fun applyAccount(account: AccountListModel) {
        chartBean.userId = account.userID
        chartBean.accountIndex = account.accountIndex
        // Here, unlike in the popup path, role gets the trader label when the account's user type
        // is a trader.
        chartBean.role = if (UserManager.isTraderType(account.userType)) ResUtils.getString2(R.string.trader) else ""
        chartBean.brokerName = account.brokerName.toString()
        chartBean.broker = account.brokerName.toString()
        chartBean.brokerId = account.brokerID
        chartBean.isTrader = UserManager.isTraderType(account.userType)
        // The nickname arrives in getUserNicKName.
        presenter.loadUserInfo(account.userID.toString(), account.accountIndex.toString())
        tradeAccountKey = "${account.userID}_${account.accountIndex}"
        binding?.tvTradeAccount?.text = "#${account.accountIndex} ${account.account}"
    }

    private fun setDateVisibility(isShow: Boolean) {
        binding?.tvStartTime?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.tvEndTime?.visibility = if (isShow) View.VISIBLE else View.GONE
        // The titles shrink to x24 when the dates are visible and grow to x48 when they are
        // hidden.
        val rawValue = ResUtils.getDimension2(if (isShow) com.solvator.basiclib.R.dimen.x24 else com.solvator.basiclib.R.dimen.x48)
        binding?.tvStartTimeTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX,rawValue)
        binding?.tvEndTimeTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX,rawValue)
    }

    //==============================================================================================
    // Presenter View Callbacks
    //==============================================================================================

    override fun getAccountList(data: List<AccountListModel>) {
        // The list's contents are replaced, not appended to.
        accountList.clear()
        accountList.addAll(data)

        var hasAccount: AccountListModel? = null
        // The first account whose index matches accountIndex wins; only the index is compared, not
        // the user id.
        for (item in accountList) {
            if (item.accountIndex == accountIndex) {
                hasAccount = item
                break
            }
        }
        if (hasAccount != null) {
            applyAccount(hasAccount)
            if (hasEditData) {
                // The saved range is shown only when the matching account is found; on the
                // fallback to the first account, the edit range is not shown.
                showDateRange(startTimeMillis, endTimeMillis, rangeDayText!!)
            }
        } else if (data.isNotEmpty()) {
            applyAccount(data[0])
        }
        tipDialog?.dismiss()

        // An empty list offers account creation after the loading dialog closes.
        if (accountList.isEmpty()) {
            XPopup.Builder(this)
                .asCustom(
                    CreateAccountPop(this)
                ).show()
        }
    }

    override fun getUserNicKName(nicKName: String) {
        chartBean.nickName = nicKName
        // Only in edit mode is the preview redrawn with the name through setDelayData; otherwise
        // the name is in chartBean when reqDataSuc next calls setData.
        if (hasEditData) {
            binding?.orderChart?.setDelayData(chartBean)
        }
    }

    override fun reqDataSuc(data: SocialAccHistoryTradeModel) {
        binding?.apply {
            tvShowRChartHint?.visibility = View.GONE
            orderChart.visibility = View.VISIBLE
            // The trade data is merged into chartBean before the chart draws it.
            ChartHelper.fillRecordChartBean(chartBean, data)
            orderChart.setData(chartBean)
        }
    }

    /**
     * Shows the no-order hint and hides the chart. Confirm stays as showDateRange left it, which
     * is enabled.
     */
    override fun reqDataFailer() {
        binding?.tvShowRChartHint?.visibility = View.VISIBLE
        binding?.tvShowRChartHint?.setTextColor(ResUtils.getColor(R.color.color_999999))
        binding?.tvShowRChartHint?.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResUtils.getDimension2(R.dimen.x24))
        binding?.tvShowRChartHint?.text =
            ResUtils.getString2(R.string.social_calanler_noorder_text)
        binding?.apply {
            orderChart.visibility = View.GONE
        }
    }

    /**
     * Only closes the dialog; accountList and tradeAccountKey stay empty, so toCalendar keeps
     * showing its hint.
     */
    override fun getAcFail() {
        tipDialog?.dismiss()
    }

    //==============================================================================================
    // Activity Result
    //==============================================================================================

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CHART && resultCode == RESULT_OK) {
            // Extras are read under startTime, entTime and totalDay, with missing ones defaulting
            // to 0. A null intent yields null bounds, which the !! in showDateRange rejects.
            val startDate = data?.getLongExtra("startTime", 0)
            val endDate = data?.getLongExtra("entTime", 0)
            val day = data?.getIntExtra("totalDay", 0)
            showDateRange(startDate, endDate, "$day " + ResUtils.getString2(R.string.social_day_txt))
        }
    }
}
