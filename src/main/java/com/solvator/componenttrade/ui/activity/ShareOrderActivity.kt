/*
 * Lets the user pick closed orders from a paged history list for one account and returns them to
 * the caller as an activity result. initData wires the clicks, builds the adapter, then sets up
 * the request and asks the presenter for accounts. The presenter then drives loading through
 * ShareOrderPresenter.View callbacks such as setAccountIndex, notifyOrdersData, finishRefresh and
 * endLoadMore. orderRequest is shared state: reloadOrders resets it to page 1 and load-more
 * advances the page. shareOrderList holds the loaded rows, and selectedOrders mirrors the rows
 * flagged isSelected, up to shareMaxNum of them. Depending on generatePic, the result carries
 * either rendered screenshot files or the orders' view models.
 */
package com.solvator.componenttrade.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.data.viewmodel.ScreenShotResponse
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.UserOrderRequest
import com.solvator.basiclib.net.model.newmodel.viewmodel.ChangeAccountModel
import com.solvator.basiclib.net.model.newmodel.viewmodel.ShareOrderViewModel
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.popupwindow.CreateAccountPop
import com.solvator.basiclib.widget.popupwindow.FinalChangeAccountPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.recyclerview.WrapLinearLayoutManager
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeActivityShareOrderBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.model.viewmodel.ShareOrdersItemBean
import com.solvator.componenttrade.ui.adapter.ShareOrderView
import com.solvator.componenttrade.ui.adapter.ShareOrdersAdapter
import com.solvator.componenttrade.ui.presenter.ShareOrderPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.DateTime

/**
 * desc   : 分享订单列表
 */
@Route(path = "/trade/share_orders")
class ShareOrderActivity : MActivity<ShareOrderPresenter, TradeActivityShareOrderBinding>(), ShareOrderPresenter.View {

    companion object {
        /**
         * notifyOrdersData treats a page with fewer rows than the requested page size, or an empty
         * page, as the last one and stops load-more.
         */
        const val PAGE_SIZE = 20
    }

    /**
     * Filled from the isGeneratedPic extra. When true, sendOrders renders each selected order to
     * an image file instead of returning the order models.
     */
    @Autowired(name = "isGeneratedPic")
    @JvmField
    var generatePic: Boolean = false

    /**
     * Maximum number of orders that can be selected, read from the mShareMaxNum extra. initRequest
     * replaces 0, which is what remains when the extra is absent, with 5.
     */
    @Autowired(name = "mShareMaxNum")
    @JvmField
    var shareMaxNum: Int = 0

    private lateinit var shareOrdersAdapter: ShareOrdersAdapter

    /**
     * Index of the account whose orders are shown. It stays -1 until the presenter or the account
     * picker sets it, and it is passed to the picker as its current index.
     */
    private var accountIndex = -1

    /**
     * Rows the user ticked. updateSelectedOrders rebuilds this list from the isSelected flags, so
     * after a reload its order follows shareOrderList rather than click order.
     */
    private val selectedOrders: ArrayList<ShareOrdersItemBean> = ArrayList<ShareOrdersItemBean>()
    /**
     * Backing list given to the adapter. It is changed in place and followed by notify calls, and
     * is never replaced.
     */
    private val shareOrderList = ArrayList<ShareOrdersItemBean>()

    private var accountPop: FinalChangeAccountPop? = null

    /**
     * One query object reused for every page request. reloadOrders and the load-more listener
     * change it in place before passing it to the presenter.
     */
    private var orderRequest: UserOrderRequest = UserOrderRequest()

    private var shareOrderView: ShareOrderView? = null

    /**
     * Sets the first time window from 1 up to now in seconds. For example, 1700000000123 ms
     * divided by 1000 gives 1700000000. It then shows the stored account and requests the account
     * list.
     */
    private fun initRequest() {
        orderRequest.apply {
            closeBeginTime = 1
            closeEndTime = DateTime.now().millis / 1000
            page = 0
            pageSize = 15
            orderBy = 5
            orderType = 3
            isOrderAsc = false
            symbols = arrayListOf()
        }
        // A value of 0 means the extra was missing, so the limit falls back to 5.
        if (shareMaxNum == 0) {
            shareMaxNum = 5
        }
        upDataAccountTitle(UserManager.getBrokerId2(), UserManager.getAccount(), UserManager.getAccountIndex2())
        presenter.loadAccountList(UserManager.getUserId())
    }

    private fun bindClickListeners() {
        binding?.backImage?.setOnClickListener { onBackPressed() }

        //切换账户
        binding?.chooseAccountLayout?.setOnClickListener {
            // With no accounts there is nothing to switch to, so the create-account popup is shown
            // instead.
            if (presenter.getAccountList().isEmpty()) {
                XPopup.Builder(this).asCustom(CreateAccountPop(this)).show()
                return@setOnClickListener
            }
            // Kept in a field so the check listener below can dismiss this popup after a pick.
            accountPop = FinalChangeAccountPop(this)
            XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .asCustom(accountPop
                    ?.isAddFooterOfCreateAccountView(false)
                    ?.isAbnormalAccountClickable(true)
                    ?.setOnCheckedChangeListener(object : FinalChangeAccountPop.OnCheckedChangeListener {
                        override fun onDismiss(item: ChangeAccountModel?) {

                        }

                        // Picking an account stores its index, which getAccountIndex hands back to
                        // the presenter. It then updates the title, reloads orders from page 1 and
                        // closes the popup.
                        override fun onCheckedChanged(item: ChangeAccountModel, isChecked: Boolean, ivRefreshing: ImageView?, checkBox: CheckBox?) {
                            accountIndex = item.accountModel.accountIndex
                            upDataAccountTitle(item.accountModel.brokerID, item.accountModel.account, accountIndex)
                            reloadOrders()
                            accountPop?.dismiss()
                        }
                    })?.setCurrentIndex(accountIndex)
                    ?.setTitle(ResUtils.getString2(R.string.choose_account))
                    ?.setOriginList(presenter.getAccountList())
            ).show()
        }

        //完成
        binding?.sendText?.setOnClickListener { sendOrders() }
    }


    private fun initRecyclerView() {
        //下拉刷新,上拉加载更多
        binding?.swipeRefreshLayout?.setColorSchemeResources(R.color.main_color_orange)
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            // Without accounts, pull-to-refresh only stops the spinner, because there is no
            // account to load orders for.
            if (presenter.getAccountList().isEmpty()) {
                binding?.swipeRefreshLayout?.isRefreshing = false
            } else {
                reloadOrders()
            }
        }

        shareOrdersAdapter = ShareOrdersAdapter(shareOrderList)
        binding?.recyclerView?.adapter = shareOrdersAdapter
        binding?.recyclerView?.layoutManager = WrapLinearLayoutManager(this)
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        shareOrdersAdapter.setOnItemClickListener { adapter, view, position ->
            if (shareOrderList.size <= position) {
                return@setOnItemClickListener
            }
            // Only rows whose type is 8192 respond to clicks. A new tick is refused with a tip
            // once selectedOrders.size reaches shareMaxNum; for example, with a limit of 5 and 5
            // already ticked, a sixth tick shows the limit message. Unticking is always allowed.
            val item = shareOrderList[position]
            //仅该类型条目可勾选
            if (item.type == 8192) {
                //是否勾选
                if (!item.isSelected && selectedOrders.size >= shareMaxNum) {
                    showTipDialog(createTipDialog(this, String
                        .format(this@ShareOrderActivity.getString(com.solvator.basiclib.R.string.photoselect_max_img_limit_reached), shareMaxNum), QMUITipDialog.Builder.ICON_TYPE_INFO))
                    return@setOnItemClickListener
                }
                // The row's flag and its membership in selectedOrders change together, so the
                // count in updateSendButton matches the ticks shown.
                item.isSelected = !item.isSelected
                if (item.isSelected) {
                    selectedOrders.add(item)
                } else {
                    if (selectedOrders.contains(item)) {
                        selectedOrders.remove(item)
                    }
                }
                adapter.notifyItemChanged(position)
                updateSendButton()
            }
        }

        val emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null)
        shareOrdersAdapter.apply {
            setEmptyView(emptyView)
            isUseEmpty = true
            // Load-more requests the next page with the same filters. notifyOrdersData appends it
            // because page is no longer 1.
            setOnLoadMoreListener {
                binding?.swipeRefreshLayout?.isRefreshing = true
                orderRequest.page += 1
                presenter.loadHistoryOrders(orderRequest)
            }
        }
    }

    /**
     * Shows the account and its index; for example, account "1234" at index 2 reads "1234 #2".
     */
    @SuppressLint("SetTextI18n")
    override fun upDataAccountTitle(brokerId: Int, account: String, index: Int) {
        binding?.accountText?.text = account + " #" + index
    }

    /**
     * The view is never attached to a window, so it must be measured and laid out by hand before
     * drawing. The final layout uses the measured size, which with EXACTLY specs equals width by
     * height.
     */
    private fun measureAndLayout(v: View, width: Int, height: Int) {
        v.layout(0, 0, width, height)
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
    }

    /**
     * Expects v to be laid out already, because the bitmap takes v.width and v.height; a zero size
     * makes Bitmap.createBitmap throw.
     */
    private fun createBitmap(v: View): Bitmap {
        val w = v.width
        val h = v.height
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.WHITE)
        // 如果不设置canvas画布为白色，则生成透明
        v.layout(0, 0, w, h)
        v.draw(canvas)
        return bmp
    }

    /**
     * For example, with 3 ticked the label is the send string followed by "(3)".
     */
    private fun updateSendButton() {
        binding?.sendText?.text = ResUtils.getString2(R.string.send) + "(" + selectedOrders.size + ")"
    }

    /**
     * Starts again from page 1 with the end time moved to now, and turns load-more back on after
     * an earlier short page switched it off.
     */
    private fun reloadOrders() {
        shareOrdersAdapter.setEnableLoadMore(true)
        orderRequest.page = 1
        orderRequest.closeEndTime = DateTime.now().millis / 1000
        binding?.swipeRefreshLayout?.isRefreshing = true
        presenter.loadHistoryOrders(orderRequest)
        // This runs before the response arrives, so it counts the rows still shown;
        // notifyOrdersData counts again once page 1 replaces them.
        updateSelectedOrders()
        binding?.recyclerView?.invalidate()
    }

    /**
     * With nothing ticked, no result is set and the screen stays open.
     */
    private fun sendOrders() {
        if (selectedOrders.isEmpty()) {
            return
        }
        if (generatePic) {
            if (selectedOrders.size > shareMaxNum) {
                ToastUtils.show(String
                    .format(this@ShareOrderActivity.getString(com.solvator.basiclib.R.string.photoselect_max_img_limit_reached), shareMaxNum))
                return
            }
            // The result is set and the activity finishes only in the success callback. If
            // rendering fails, the error is printed and the screen stays open.
            generateScreenshots {
                val intent = Intent()
                intent.putParcelableArrayListExtra("model", ArrayList(it))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        } else {
            // Rows without an orderItem are skipped, so the result can hold fewer models than were
            // ticked.
            val list: ArrayList<ShareOrderViewModel> = ArrayList<ShareOrderViewModel>()
            for (t in selectedOrders) {
                val item = t.orderItem
                if (item != null) {
                    list.add(item)
                }
            }
            val intent = Intent()
            intent.putParcelableArrayListExtra("model", list)
            setResult(Activity.RESULT_OK, intent)
            finish()

        }
    }

    /**
     * Builds the selection from the rows' isSelected flags rather than from click history, so rows
     * dropped by a reload also leave the selection.
     */
    private fun updateSelectedOrders() {
        selectedOrders.clear()
        for (item in shareOrderList) {
            if (item.isSelected) {
                selectedOrders.add(item)
            }
        }
        updateSendButton()
    }

    @SuppressLint("CheckResult")
    private fun generateScreenshots(callback: (List<ScreenShotResponse>) -> Unit) {
        // Rendering and saving run on the IO scheduler, and the callback runs on the main thread.
        // The map reads selectedOrders directly rather than the emitted value.
        Observable.just(selectedOrders)
            .map { it ->
                val list = ArrayList<ScreenShotResponse>()
                selectedOrders.forEach {
                    val dm = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(dm)
                    val width = dm.widthPixels
                    // Height keeps a fixed 814 to 375 ratio to screen width using integer
                    // division; for example, 1080 px wide gives 1080*814/375 = 2344 px.
                    val height = width * 814 / 375
                    val view = ShareOrderView(this)
                    view.orderItem = it.orderItem
                    //获取view测量规格
                    measureAndLayout(view, width, height)
                    val bitmap = createBitmap(view)
                    // Each file name ends with the current time in milliseconds. The time stored
                    // in ScreenShotResponse is read separately, so the two can differ.
                    val path = Config.SAVE_PIC_PATH + "share_order_" + System.currentTimeMillis()
                    FileUtil.saveImageToSDCard(bitmap, 100, path)
                    list.add(ScreenShotResponse(path, System.currentTimeMillis(), width, height))
                }
                list
            }
            .subscribeOn(RxUtils.getSchedulerIO())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                it.printStackTrace()
            })
    }

    /**
     * loadMoreComplete clears the pending load-more state, then loadMoreEnd marks that no more
     * pages exist until reloadOrders turns load-more back on.
     */
    override fun endLoadMore() {
        shareOrdersAdapter.loadMoreComplete()
        shareOrdersAdapter.loadMoreEnd()
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.trade_activity_share_order
    }

    /**
     * shareOrdersAdapter is lateinit and is used by reloadOrders, notifyOrdersData and
     * endLoadMore, so initRecyclerView must run before initRequest starts the account load that
     * can reach them.
     */
    override fun initData() {
        bindClickListeners()
        initRecyclerView()
        initRequest()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.not, R.anim.translate_alpha_push_out)
    }

    /**
     * Stops both the pull-down spinner and any pending load-more, because both paths show the
     * spinner while a page loads.
     */
    override fun finishRefresh() {
        binding?.swipeRefreshLayout?.apply {
            isRefreshing = false
        }
        shareOrdersAdapter.loadMoreComplete()
    }

    override fun getAccountIndex(): Int {
        return accountIndex
    }

    /**
     * Called back with the account to show; a new index always reloads from page 1.
     */
    override fun setAccountIndex(index: Int) {
        accountIndex = index
        reloadOrders()
    }

    override fun getTimeZoneSuccess(brokerTimeZone: Int) {
        // The value -100 is shown as "UTC--". Other values get a sign and an absolute number; for
        // example, 8 gives "UTC+8", -5 gives "UTC-5" and 0 gives "UTC+0".
        binding?.tvUtc?.text = if (brokerTimeZone == -100) {
            "UTC--"
        } else {
            "UTC" + (if (brokerTimeZone >= 0) "+" else "-") + Math.abs(brokerTimeZone)
        }
    }

    override fun hideAccountTitleView() {
        binding?.chooseAccountLayout?.visibility = View.GONE
    }

    /**
     * Page 1 replaces the list and later pages append. A page shorter than orderRequest.pageSize
     * ends load-more; for example, with pageSize 15 a 9-row page is the last, while a full 15-row
     * page leaves load-more on. The selection is then recounted from the merged list.
     */
    override fun notifyOrdersData(list: List<ShareOrdersItemBean>) {
        finishRefresh()
        if (orderRequest.page == 1) {
            shareOrderList.clear()
            // The adapter is notified right after the clear, so it does not keep positions of
            // removed rows while the new rows are added.
            shareOrdersAdapter.notifyDataSetChanged()
        }
        if (list.isNotEmpty()) {
            if (list.size < orderRequest.pageSize) {
                endLoadMore()
            }
        } else {
            endLoadMore()
        }
        shareOrderList.addAll(list)
        updateSelectedOrders()
        shareOrdersAdapter.notifyDataSetChanged()
    }

}
