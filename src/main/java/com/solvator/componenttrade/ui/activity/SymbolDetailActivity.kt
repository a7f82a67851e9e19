/*
 * Shows one SymbolFragment for standardName inside R.id.container, with a connection-failure
 * banner that follows socket events. initData shows the banner if the socket is already down,
 * wires the clicks, then adds the fragment. Unlike the tabbed symbol screen, the connecting state
 * is drawn by the banner view itself, not by a tab indicator.
 */
package com.solvator.componenttrade.ui.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.event.ShowSocketConnectingProgressEvent
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.ActivitySymbolDetailBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.ui.fragment.SymbolFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/trade/symbol_detail", name = "品种页面")
class SymbolDetailActivity : MActivity<EPresenter, ActivitySymbolDetailBinding>(), SymbolFragment.CallBack {

    private var symbolFragment: SymbolFragment? = null

    /**
     * A missing extra makes this null. It is passed to SymbolFragment unchanged.
     */
    @JvmField
    @Autowired
    var standardName: String? = ""

    @JvmField
    @Autowired
    var key: String = "15"

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_symbol_detail
    }

    override fun initData() {
        // Checked once at start. Later changes arrive through the onEvent handlers.
        if (!NewAppSocket.Manager.instance.isConnected) {
            showConnectFailedTip()
        }
        initListeners()
        symbolFragment = SymbolFragment.newInstance(standardName)
        symbolFragment?.let {
            // commitAllowingStateLoss lets the add go through even after the state has been saved.
            // The add is lost if the activity is later restored from that saved state.
            supportFragmentManager.beginTransaction().add(R.id.container, it).commitAllowingStateLoss()
        }
    }

    private fun initListeners() {
        binding.ivBack.setOnClickWithInterval {
            finish()
        }
        // A tap always reconnects and lets the fragment retry its load. There is no account-status
        // branch here.
        binding.connectfailview.setOnClickWithInterval {
            NewAppSocket.Manager.instance.reconnectSocket()
            symbolFragment?.tryLazyLoad()
        }
    }

    /**
     * socket 连接已断开，弹出连接失败 tip
     */
    private fun showConnectFailedTip() {
        binding.connectfailview.visibility = View.VISIBLE
        // Clears any connecting spinner before the failure text is shown.
        binding.connectfailview.dismissConnecting()
        val text = SpanUtils()
            .append(ResUtils.getString2(com.solvator.basiclib.R.string.quote_connect_failed))
            .append("${"   "}").append(
                ResUtils.getString2(com.solvator.basiclib.R.string.reconnect_now)
            )
            .setBold()
            .create()
        binding.connectfailview.setCustomText(text)
    }

    private fun showConnecting() {
        // Leaves the banner's visibility as it is and only switches the banner into its connecting
        // state.
        binding.connectfailview.showConnecting()
    }

    private fun hideConnecting() {
        binding.connectfailview.visibility = View.GONE
        binding.connectfailview.dismissConnecting()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnDisconnectEvent) {
        showConnectFailedTip()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowSocketConnectingProgressEvent) {
        showConnecting()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketLoadDataSucccessEvent) {
        hideConnecting()
    }

    /**
     * Empty body: SymbolFragment's visibility callback changes nothing on this screen.
     */
    override fun onCallBack(visible: Boolean) {

    }
}
