/*
 * Shows an outside URL on a notice screen and lets the user open it in an external browser. start
 * routes here through ARouter with the URL, and on arrival closes NormalWebActivity. initData
 * finishes at once on a blank url; otherwise it shows the URL and wires the back and go buttons.
 * openInBrowser fires a VIEW intent and finishes this screen whether or not that succeeds. The
 * presenter is optional: createPresenter returns it only when injection has set it.
 */
package com.solvator.basiclib.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.base.WActivity
import com.solvator.basiclib.databinding.ActivityRouterBrowserBinding
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithIntervalIfLogin
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.webview.NormalWebActivity
import javax.inject.Inject

@Route(
    path = "/base/RouterBrowserActivity",
    name = "风险提示"
)
class RouterBrowserActivity :
        WActivity<EPresenter, ActivityRouterBrowserBinding>() {
    companion object {
        fun start(url: String, context: Context? = null) {
            ARouter.getInstance()
                    .build("/base/RouterBrowserActivity")
                    .withString("url", url)
                    .navigation(context, object : NavCallback() {
                        // onArrival runs once the route has been reached, so the web screen closes
                        // only after this screen is launched.
                        override fun onArrival(postcard: Postcard?) {
                            ActivityUtils.finishActivity(NormalWebActivity::class.java)
                        }
                    })
        }
    }

    @Inject
    lateinit var mPresenter: EPresenter

    /**
     * The isInitialized check avoids UninitializedPropertyAccessException when nothing injected
     * mPresenter; WActivity then gets null.
     */
    override fun createPresenter() = if (::mPresenter.isInitialized){
        mPresenter
    }else{
        null
    }

    /**
     * Set from the "url" extra by the generated Autowired injector; it stays "" when the extra is
     * missing.
     */
    @Autowired
    @JvmField
    var url: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_router_browser
    }

    override fun initView() {
    }

    override fun initData() {
        // isBlank also rejects whitespace-only URLs, not just empty ones.
        if (url.isBlank()) {
            finish()
            return
        }
        binding.ivBack.setOnClickWithIntervalIfLogin {
            finish()
        }
        binding.tvUrl.text = url
        binding.btnGo.setOnClickWithIntervalIfLogin {
            openInBrowser()
        }
    }

    private fun openInBrowser() {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val uri = Uri.parse(url)
            intent.data = uri
            // A match in the "android" package is the system resolver, which shows its own picker,
            // so the plain intent is started. A single default app or no match (res null) goes
            // through an explicit chooser titled with choose_browser.
            val res: ResolveInfo? = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (res != null && "android" == res.activityInfo.packageName) {
                startActivity(intent)
            } else {
                startActivity(Intent.createChooser(intent, ResUtils.getString2(R.string.choose_browser)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs after both success and a caught exception, so this screen always closes after
            // the go button.
            finish()
        }
    }

    @JvmField
    val browserViewCache = mutableMapOf<Int, View>()

    override fun clearViewCache() {
        browserViewCache.clear()
    }

    override fun findCachedView(viewId: Int): View? {
        // A missing view returns null without being cached, so that id is searched again next
        // time.
        return browserViewCache.getOrPut(viewId) { findViewById<View>(viewId) ?: return null }
    }
}
