/*
 * Lets the user pick up to three orders from a chosen trading account's history, renders a K-line
 * chart image for each, uploads the images, and returns them to the caller as a "data" list of
 * InsertChartModel. initData builds the list, the sort options and the click handlers in that
 * order. initList then asks the presenter for accounts, and getAccountList picks one;
 * selectAccount calls loadOrders, whose results arrive through notifyOrdersList or
 * getOrderDataFailed. All of these steps share the single mutable orderRequest, whose page number
 * is moved forward by loadOrders and moved back by the result callbacks.
 */
package com.solvator.componentsocial.ui.activity.record

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.data.viewmodel.InsertChartModel
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.AddBlogRequest
import com.solvator.basiclib.net.model.newmodel.request.ReqExtContent
import com.solvator.basiclib.net.model.newmodel.request.UserOrderRequest
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.viewmodel.ChangeAccountModel
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.popupwindow.CreateAccountPop
import com.solvator.basiclib.widget.popupwindow.FinalChangeAccountPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.SelectPcOrderAdapter
import com.solvator.componentsocial.databinding.SocialActivitySelectPcOrderBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.model.viewModel.SocialOrderDetailModel
import com.solvator.componentsocial.model.viewModel.SocialOrderModel
import com.solvator.componentsocial.mvp.presenter.SelectPcOrderPresenter
import com.solvator.componentsocial.widget.chart.ChartHelper
import com.solvator.componentsocial.widget.chart.CreateKChartPic
import com.solvator.componentsocial.widget.popupwindow.PcSortBottomPop
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import org.joda.time.DateTime
import kotlin.math.abs

/**
 * 选择平仓订单
 */
@Route(path = "/social/select_pc_order_act", name = "选择平仓订单")
class SelectPcOrderActivity :
    MActivity<SelectPcOrderPresenter, SocialActivitySelectPcOrderBinding>(),
    SelectPcOrderPresenter.View {

    /**
     * Inflated once in initList and refilled by updateEmptyView each time a page of orders
     * arrives.
     */
    private var emptyView: View? = null
    /**
     * Shown in initList and dismissed by getAccountFail, getOrderDataFailed, notifyOrdersList, or
     * by getAccountList when no saved account matches.
     */
    private var ordersLoadingDialog: QMUITipDialog? = null
    private var type = 0
    /**
     * These four start from UserManager and are replaced whenever an account is chosen; the
     * presenter reads them through getUserId, getAccountIndex and isTrader.
     */
    private var trader = UserManager.isTrader()
    private var userId = UserManager.getUserId()
    private var accountIndex = UserManager.getAccountIndex2()
    private var brokerId = UserManager.getBrokerId2()
    /**
     * The adapter holds this same list instance, so changing orders and then calling
     * notifyDataSetChanged is enough to redraw the rows.
     */
    private val orders = ArrayList<SocialOrderModel>()
    private val adapter = SelectPcOrderAdapter(orders)
    //选中的订单
    private var selectedOrders = ArrayList<SocialOrderModel>()
    //账户数据
    private var accountList = ArrayList<AccountListModel>()
    /**
     * Rebuilt on every open of the account picker and kept so the checked-change listener can
     * dismiss it.
     */
    private var accountPop: FinalChangeAccountPop? = null
    //账户昵称
    private var nickName = UserManager.getNickname()
    /**
     * The request's page, ordering and closeEndTime are rewritten by initList, applySort,
     * loadOrders and the result callbacks, so every later load reuses the last values set.
     */
    private var orderRequest = UserOrderRequest()

    companion object {
        const val ORDER_PIC_KEY = "order_pic"
    }

    override fun getLayoutId(): Int {
        return R.layout.social_activity_select_pc_order
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * initSortOptions must run before initListeners, because initListeners hands sortTitles to the
     * sort popup.
     */
    override fun initData() {
        initList()
        initSortOptions()
        initListeners()
    }

    /**
     * 确定
     */
    private fun confirm() {
        // Every selected order starts its own asynchronous chain of topic lookup, chart load and
        // image upload, and these chains may finish in any order.
        val loadingDialog =
            createTipDialog(this, ResUtils.getString(R.string.social_generating_order_pic_txt), QMUITipDialog.Builder.ICON_TYPE_LOADING)
        loadingDialog.show()
        val dataList = arrayListOf<InsertChartModel>()
        // Counts orders that have finished, whether they succeeded or failed.
        var size = 0
        // Counts one finished order and sends the result once every selected order is counted.
        fun countAndFinish() {
            size++
            if (size == selectedOrders.size) {
                loadingDialog.dismiss()
                val intent = Intent()
                intent.putParcelableArrayListExtra("data", dataList)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        // Example: with three orders selected, if one chart fails to load and two uploads succeed,
        // size still reaches 3 and the result holds two entries.
        for (order in selectedOrders) {
            if (!order.child.isNullOrEmpty()) {
                // The symbol comes from the first child row and serves both as the topic lookup
                // key and as the label text.
                val symbol = (order.child!![0] as SocialOrderDetailModel).symbol.toString()
                // When no topic id comes back, the symbol itself is used as the label's id.
                presenter.loadTopicId(symbol) { topicId, _ ->
                    val labelsSelect = if (!topicId.isNullOrEmpty()) {
                        LabelsSelectViewModel(topicId, "2", symbol, "", true, false)
                    } else {
                        LabelsSelectViewModel(symbol, "2", symbol, "", true, false)
                    }
                    // A fresh chart is built for each order; its data-load listener decides
                    // whether an image gets uploaded.
                    val chart = CreateKChartPic(this@SelectPcOrderActivity)
                    chart.setOnDataLoadListener(object : CreateKChartPic.OnDataLoadListener {
                        override fun onLoadFail() {
                            ToastUtils.show(ResUtils.getString(R.string.opera_fail))
                            countAndFinish()
                        }

                        override fun onLoadSuc() {
                            // The rendered chart is written to a file, and that file is what gets
                            // uploaded.
                            val file = ChartHelper.saveKChartImage(
                                this@SelectPcOrderActivity, chart
                            )
                            presenter.uploadImage(file) { url, _ ->
                                if (!url.isNullOrEmpty()) {
                                    //这里可能上传图片失败
                                    val model = InsertChartModel(
                                        url, order.OrderId.toString(), "",
                                        buildFileBean(url, order), labelsSelect
                                    )
                                    dataList.add(model)
                                }

                                // size counts every upload callback, including ones that return an
                                // empty url. The result is sent once every selected order has been
                                // counted, so failed uploads are simply missing from dataList.
                                countAndFinish()
                            }
                        }
                    })
                    // A null OrderId is sent as 0, and the trader flag is taken from the currently
                    // selected account.
                    chart.loadOrderDetails(order.OrderId ?: 0, trader, order.digits)
                }
            } else {
                // An order without child rows has no symbol to chart, so it is counted here.
                countAndFinish()
            }
        }
    }

    /**
     * Builds the upload's file description. The ext content is JSON holding the first child's
     * standard and broker symbols, the order id and noteType 2. The symbols are left unset when
     * the order has no child rows.
     */
    private fun buildFileBean(url: String, bean: SocialOrderModel): AddBlogRequest.FilesBean {
        val fileBean = AddBlogRequest.FilesBean()
        fileBean.url = url
        val typeFile = FileUtil.getFileType(url, "png")
        fileBean.contentType = typeFile
        fileBean.extType = 2
        val content = ReqExtContent()
        if (!bean.child.isNullOrEmpty()) {
            content.standardSymbol = (bean.child!![0] as SocialOrderDetailModel).symbol.toString()
            content.brokerSymbol = (bean.child!![0] as SocialOrderDetailModel).brokerSymbol.toString()
        }
        content.tradeId = bean.OrderId ?: 0
        content.noteType = 2
        val ext = Gson().toJson(content)
        fileBean.extContent = ext.toString()
        return fileBean
    }

    /**
     * 创建空布局
     */
    private fun updateEmptyView(): View? {
        // emptyView is null only before initList inflates it; notifyOrdersList unwraps this result
        // with !!.
        emptyView?.findViewById<TextView>(R.id.layout_status_text)?.text =
            ResUtils.getString(R.string.no_history_order)
        emptyView?.findViewById<ImageView>(R.id.layout_status_image)
            ?.setImageResource(R.mipmap.ic_order_empty_d)
        return emptyView
    }

    /**
     * Rotates around the view's centre. fillAfter keeps the final angle, so the arrow stays
     * flipped while its popup is open.
     */
    private fun rotateArrow(imageView: ImageView, fromDegrees: Float, toDegrees: Float) {
        val rotateAnimation = RotateAnimation(
            fromDegrees,
            toDegrees,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.fillAfter = true
        rotateAnimation.duration = 500 // 设置动画持续时间（毫秒）
        rotateAnimation.interpolator = LinearInterpolator()
        imageView.startAnimation(rotateAnimation)
    }

    private fun initListeners() {
        // ivRight acts as the back button, and tvTitle doubles as the confirm button whose label
        // shows the selection count.
        binding?.ivRight?.setOnClickListener {
            //返回
            onBackPressed()
        }

        binding?.tvTitle?.setOnClickListener {
            //确认
            confirm()
        }

        // Both the account label and its arrow open the same account picker.
        binding?.tvLeft?.setOnClickListener {
            //切换账户
            onAccountClick()
        }
        binding?.ivArrow?.setOnClickListener {
            onAccountClick()
        }

        // Built once here and reused every time the sort label is tapped.
        val sortPop = PcSortBottomPop(this)
            .setTitles(sortTitles)
            .setOnItemChildClickListener(
                object : PcSortBottomPop.OnItemChildClickListener {
                    override fun setOnDismiss() {
                        //关闭弹窗
                        setPcPopState(false)
                    }

                    override fun setOnItemChildClick(title: String, position: Int) {
                        //排序
                        binding?.tvCenter?.text = sortTitles[position]
                        // The tapped position picks a title and the title picks a condition; for
                        // example, position 1 gives the by_profit title and condition 1.
                        val condition: Int = sortMap[sortTitles[position]]!!
                        applySort(condition)
                    }
                }
            )

        binding?.tvCenter?.setOnClickListener {
            //弹出选择排序方式
            setPcPopState(true)
            // Keeps the bottom popup from shifting when a keyboard is shown.
            XPopup.Builder(this)
                //把这个设置为false即可
                .moveUpToKeyboard(false)
                .asCustom(sortPop)
                .show()
        }
    }

    /**
     * A LinkedHashMap keeps insertion order, so sortTitles lists the options as conditions 0, 1,
     * 2; two titles with the same text would collapse into one entry.
     */
    val sortMap = LinkedHashMap<String, Int>()
    val sortTitles = ArrayList<String>()

    private fun initSortOptions() {
        sortMap[ResUtils.getString(R.string.by_pingcag)] = 0
        sortMap[ResUtils.getString(R.string.by_profit)] = 1
        sortMap[ResUtils.getString(R.string.by_profit_asc)] = 2
        sortTitles.addAll(sortMap.keys)
    }

    private fun initList() {
        updateConfirmButton(0)
        setAccountText(ResUtils.getString(R.string.social_please_select_trade_account_hint), true)
        // The close-time window runs from 1 to now in seconds; for example, 1700000000123 millis
        // becomes 1700000000.
        orderRequest.closeBeginTime = 1
        orderRequest.closeEndTime = DateTime.now().millis / 1000
        // This page value is overwritten with 1 by loadOrders(false) when the first account is
        // selected.
        orderRequest.page = 0
        orderRequest.pageSize = 15
        // orderBy 5 descending is the same setting that applySort uses for its default condition
        // 0.
        orderRequest.orderBy = 5
        orderRequest.orderType = 3
        orderRequest.isOrderAsc = false
        orderRequest.symbols = arrayListOf()

        //请求数据
        ordersLoadingDialog = createTipDialog(this, "", QMUITipDialog.Builder.ICON_TYPE_LOADING)
        ordersLoadingDialog?.show()
        // Uses UserManager's user id rather than the userId field, because no account has been
        // chosen yet.
        presenter.loadAccounts(UserManager.getUserId())
        emptyView = LayoutInflater.from(this)
            .inflate(R.layout.layout_status_error, null, false)
        // Keeps the empty placeholder hidden until a page of results has been handled.
        adapter.isUseEmpty = false
        binding?.recycler?.layoutManager = LinearLayoutManager(this)
        (binding?.recycler?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        adapter.loadMoreModule.isEnableLoadMore = true
        binding?.recycler?.adapter = adapter

        //上拉刷新
        adapter.setOnLoadMoreListener({ loadOrders(true) })

        //点击事件
        adapter.addChildClickViewIds(R.id.content)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.content) {
                val bean = orders[position]
                // isSelected must be set on every row model, since a null value throws here.
                if (bean.isSelected!!) {
                    bean.isSelected = false

                    //删除订单
                    if (selectedOrders.contains(bean)) {
                        selectedOrders.remove(bean)
                    }

                } else {
                    // A fourth tap only shows a toast and leaves that row unselected.
                    if (selectedOrders.size >= 3) {
                        //最多选择3条
                        ToastUtils.show(ResUtils.getString(R.string.social_insert_max_order_num_txt))
                    } else {
                        bean.isSelected = true
                        //添加订单
                        selectedOrders.add(bean)
                    }
                }

                // The confirm label is enabled only while at least one order is selected, and its
                // text shows the count.
                binding?.tvTitle?.isEnabled = selectedOrders.size > 0
                updateConfirmButton(selectedOrders.size)
                // Only the tapped row is redrawn.
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Conditions 1 and 2 sort by orderBy 2, descending and ascending; any other value falls back
     * to orderBy 5 descending. closeEndTime is reset to now, so orders closed since the screen
     * opened are included.
     */
    private fun applySort(condition: Int) {
        when (condition) {
            1 -> {
                orderRequest.closeEndTime = DateTime.now().millis / 1000
                orderRequest.page = 1
                orderRequest.orderBy = 2
                orderRequest.isOrderAsc = false
            }

            2 -> {
                orderRequest.closeEndTime = DateTime.now().millis / 1000
                orderRequest.page = 1
                orderRequest.orderBy = 2
                orderRequest.isOrderAsc = true
            }

            else -> {
                orderRequest.closeEndTime = DateTime.now().millis / 1000
                orderRequest.page = 1
                orderRequest.orderBy = 5
                orderRequest.isOrderAsc = false
            }
        }
        loadOrders(false)
    }

    /**
     * A refresh goes back to page 1 and clears the selection, since the rows it referred to are
     * about to be replaced.
     */
    private fun loadOrders(isSlideLoadMore: Boolean) {
        if (isSlideLoadMore) {
            orderRequest.page += 1
        } else {
            orderRequest.page = 1
            selectedOrders.clear()
            binding?.tvTitle?.isEnabled = false
            updateConfirmButton(0)
        }
        presenter.loadHistoryOrders(orderRequest)
    }

    /**
     * Hint text is drawn light grey, and a chosen account is drawn dark.
     */
    private fun setAccountText(text: String, isHint: Boolean) {
        binding?.tvLeft?.text = text
        binding?.tvLeft?.setTextColor(
            ResUtils.getColor(if (isHint) R.color.color_cccccc else R.color.color_333333)
        )
    }

    private fun updateConfirmButton(size: Int) {
        // For example, a size of 2 gives the localized confirm word followed by "(2)".
        binding?.tvTitle?.text = ResUtils.getString(R.string.confirm) + "(" + size + ")"
    }

    /**
     * Copies the account's ids into the fields the presenter reads, then reloads from page 1.
     */
    private fun selectAccount(accountModel: AccountListModel) {
        setAccountText("#" + accountModel.accountIndex + " " + accountModel.account, false)
        userId = accountModel.userID
        accountIndex = accountModel.accountIndex
        brokerId = accountModel.brokerID
        trader = UserManager.isTraderType(accountModel.userType)

        //加载列表
        loadOrders(false)
    }

    override fun getAccountFail() {
        ordersLoadingDialog?.dismiss()
    }

    override fun getAccountIndex(): Int {
        return accountIndex
    }

    /**
     * The account matching UserManager.getAccountIndex2() is preferred over the first account. In
     * that branch ordersLoadingDialog stays open until notifyOrdersList or getOrderDataFailed closes
     * it.
     */
    override fun getAccountList(data: List<AccountListModel>) {
        accountList.clear()
        accountList.addAll(data)

        //选择和上次一样的账户
        val isSelect = accountList.any {
            it.accountIndex == UserManager.getAccountIndex2()
        }
        if (isSelect) {
            val model = accountList.first {
                it.accountIndex == UserManager.getAccountIndex2()
            }
            selectAccount(model)
        } else {
            //取第一个账户
            if (data.isNotEmpty()) {
                selectAccount(data[0])
            }
            // Dismissed right away in this branch, including when data is empty.
            ordersLoadingDialog?.dismiss()
        }

        //没账户，弹出窗口提示绑定
        if (accountList.isEmpty()) {
            val pop = CreateAccountPop(this)
            XPopup.Builder(this).asCustom(pop).show()
        }
    }

    /**
     * Rolls the page back so the next load-more retries the same page; a failure on page 1 leaves
     * the page unchanged.
     */
    override fun getOrderDataFailed() {
        ordersLoadingDialog?.dismiss()
        if (orderRequest.page > 1) {
            orderRequest.page -= 1
            adapter.loadMoreFail()
        }
    }

    /**
     * Prints "UTC--" for -100, and otherwise a sign with the absolute value; for example, -5 gives
     * "UTC-5" and 8 gives "UTC+8".
     */
    override fun getTimeZoneSuccess(brokerTimeZone: Int) {
        binding?.tvRight?.text =
            if (brokerTimeZone == -100) {
                "UTC--"
            } else {
                ("UTC" + (if (brokerTimeZone >= 0) "+" else "-")) + abs(
                    brokerTimeZone
                )
            }
    }

    override fun getType(): Int {
        return type
    }

    override fun getUserId(): Int {
        return userId
    }

    override fun getUserNicKName(nicKName: String) {
        nickName = nicKName
    }

    override fun isTrader(): Boolean {
        return trader
    }

    /**
     * Page 1 replaces the list. An empty page moves the page back and turns off load-more; for
     * example, an empty page 3 leaves the page at 2 until a sort or an account change refreshes
     * the list.
     */
    override fun notifyOrdersList(mutableList: List<SocialOrderModel>) {
        ordersLoadingDialog?.dismiss()
        adapter.loadMoreComplete()
        if (orderRequest.page == 1) {
            orders.clear()
        }
        if (mutableList.isEmpty()) {
            orderRequest.page -= 1
            adapter.loadMoreModule.isEnableLoadMore = false
        } else {
            orders.addAll(mutableList)
            adapter.loadMoreModule.isEnableLoadMore = true
        }
        adapter.notifyDataSetChanged()
        // Relies on initList having inflated emptyView, since a null here throws.
        adapter.setEmptyView(updateEmptyView()!!)
    }

    /**
     * Only updates the label and reloads, so the caller must set the account fields beforehand.
     */
    private fun onAccountSelected(item: AccountListModel) {
        setAccountText("#" + item.accountIndex + " " + item.account, false)
        loadOrders(false)
    }

    /**
     * Opens the account picker, or the create-account prompt when there are no accounts.
     */
    private fun onAccountClick() {
        if (accountList.isEmpty()) {
            XPopup.Builder(this).asCustom(CreateAccountPop(this)).show()
        } else {
            setAccountPopState(true)
            accountPop = FinalChangeAccountPop(this)
            XPopup.Builder(this).moveUpToKeyboard(false).asCustom(
                accountPop
                    ?.isAddFooterOfCreateAccountView(false)
                    ?.isAbnormalAccountClickable(true)
                    ?.setOnCheckedChangeListener(object : FinalChangeAccountPop.OnCheckedChangeListener {
                        override fun onCheckedChanged(
                            item: ChangeAccountModel,
                            isChecked: Boolean, ivRefreshing: ImageView?, checkBox: CheckBox?
                        ) {
                            // These are assigned before onAccountSelected so that the reload reads
                            // the new account through the getters.
                            accountIndex = item.accountModel.accountIndex
                            trader = UserManager.isTraderType(item.accountModel.userType)
                            brokerId = item.accountModel.brokerID
                            userId = item.accountModel.userID
                            //更新交易账号
                            onAccountSelected(item.accountModel)
                            accountPop?.dismiss()
                            presenter.loadUserInfo(
                                item.accountModel.userID.toString(),
                                item.accountModel.accountIndex.toString()
                            )
                        }

                        override fun onDismiss(item: ChangeAccountModel?) {
                            setAccountPopState(false)
                        }
                    })
                    ?.setCurrentIndex(accountIndex)
                    ?.setTitle(ResUtils.getString(R.string.choose_account))
                    ?.setOriginList(accountList)
            ).show()
        }
    }

    /**
     * Colours the account label and arrow orange and flips the arrow while the picker is open, and
     * reverses both on dismiss; this replaces any hint colour set earlier.
     */
    private fun setAccountPopState(isShowPop: Boolean) {
        val mColor = ResUtils.getColor(
            if (isShowPop) com.solvator.basiclib.R.color.color_FF7241
            else com.solvator.basiclib.R.color.color_333333
        )
        binding?.tvLeft?.setTextColor(mColor)
        binding?.ivArrow?.setColorFilter(mColor)
        if (isShowPop) {
            rotateArrow(binding!!.ivArrow, 0f, 180f)
        } else {
            rotateArrow(binding!!.ivArrow, 180f, 0f)
        }
    }

    /**
     * Does the same as setAccountPopState for the sort label and its ivClear arrow.
     */
    private fun setPcPopState(isShowPop: Boolean) {
        val mColor = ResUtils.getColor(
            if (isShowPop) com.solvator.basiclib.R.color.color_FF7241
            else com.solvator.basiclib.R.color.color_333333
        )
        binding?.tvCenter?.setTextColor(mColor)
        binding?.ivClear?.setColorFilter(mColor)
        if (isShowPop) {
            rotateArrow(binding!!.ivClear, 0f, 180f)
        } else {
            rotateArrow(binding!!.ivClear, 180f, 0f)
        }
    }
}
