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

    /**
     * Connection state is checked once here. Later changes arrive through the socket events below.
     */
    override fun initData() {
        if (!NewAppSocket.Manager.getLazyInstance().isConnected) {
            showConnectFailedTip()
        }
        initListeners()
        symbolFragment = SymbolFragment.newInstance(standardName)
        symbolFragment?.let {
            // commitAllowingStateLoss lets the add go through even after state has been saved, but
            // the transaction is then not restored.
            supportFragmentManager.beginTransaction().add(R.id.container, it).commitAllowingStateLoss()
        }
    }

    private fun initListeners() {
        binding.d.setOnClickWithInterval {
            finish()
        }
        // A tap on the banner reconnects the socket and asks the fragment to load again.
        binding.b.setOnClickWithInterval {
            NewAppSocket.Manager.getLazyInstance().refreshSocket()
            symbolFragment?.tryLazyLoad()
        }
    }

    /**
     * socket 连接已断开，弹出连接失败 tip
     */
    private fun showConnectFailedTip() {
        // Shows the banner with the reconnect prompt and clears any connecting state first.
        binding.b.visibility = View.VISIBLE
        binding.b.dismissConnecting()
        val text = SpanUtils()
            .a(ResUtils.getString2(com.solvator.basiclib.R.string.quote_connect_failed))
            .a("${"   "}").a(
                ResUtils.getString2(com.solvator.basiclib.R.string.reconnect_now)
            )
            .t()
            .p()
        binding.b.setCustomText(text)
    }

    /**
     * This only switches b to its connecting state and leaves visibility alone, so a hidden banner
     * stays hidden.
     */
    private fun showConnecting() {
        binding.b.showConnecting()
    }

    /**
     * Once connected, the banner is hidden and its connecting state cleared.
     */
    private fun hideConnecting() {
        binding.b.visibility = View.GONE
        binding.b.dismissConnecting()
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

    override fun onCallBack(visible: Boolean) {

    }
}
