/*
 * Hosts a web view that loads a URL passed in the fragment arguments, and sets up a send-blog
 * popup only when sourceType is 0. newInstance stores url and sourceType in a bundle; initData
 * reads them back and prepares the web view with a listener, and loadData loads the URL once it is
 * non-blank. The popup's choices open blog composers or the photo picker, and onActivityResult
 * sends picked photos to the blog composer. preventDefault lets the page stop parent views from
 * taking its touch events.
 */
package com.solvator.componentsocial.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.databinding.FragmentWebBinding
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.viewmodel.MainViewModel
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.webview.WebListener
import com.solvator.basiclib.widget.dialog.FMLoadingDialog
import com.solvator.basiclib.widget.popupwindow.SendBlogPop
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.mvp.presenter.TradingPresenter
import com.gyf.immersionbar.ImmersionBar

class TradingCompetitionFragment : MFragment<TradingPresenter, FragmentWebBinding>(),
    SendBlogPop.SendBlogPopListener {
    /**
     * Assigned only when sourceType is 0, so it stays null otherwise.
     */
    private var mainViewModel: MainViewModel? = null
    /**
     * Created only when sourceType is 0, with this fragment as its listener for the send actions
     * below.
     */
    private var sendBlogPop: SendBlogPop? = null
    /**
     * Starts as "" and is replaced in initData; it becomes null if the fragment has no arguments
     * at all.
     */
    var url: String? = ""
    var sourceType: Int = 0

    companion object {
        private const val TAG = "TradingCompetitionFragment"
        private const val ARG_URL = "url"
        private const val ARG_SOURCE_TYPE = "sourceType"
        /**
         * The values go into the arguments bundle under the same keys that initData reads back.
         */
        fun newInstance(url: String, sourceType: Int): TradingCompetitionFragment {
            val fragment = TradingCompetitionFragment()
            val bundle = Bundle()
            bundle.putString(ARG_URL, url)
            bundle.putInt(ARG_SOURCE_TYPE, sourceType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Built on first access, so activityInstance is read only when initData first asks for the
     * dialog.
     */
    private val mLoadingView: FMLoadingDialog by lazy { FMLoadingDialog(activityInstance) }

    private val loadingDialog: FMLoadingDialog
        private get() = mLoadingView

    /**
     * A non-null URL is loaded even when blank, and a blank or null one is also logged and
     * flushed. So "" both loads and logs, while null only logs.
     */
    private fun loadCompetitionUrl(url: String?) {
        if (url != null) {
            loadWebUrl(url)
        }
        if (url.isNullOrBlank()) {
            FMLoggerWrap.logSocket(TAG, "TradingCompetitionFragment:URL为空")
            FMLoggerWrap.flush()
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        // The default "" covers a missing key, but a missing arguments bundle leaves url null.
        url = this.getArguments()?.getString(ARG_URL, "")
        sourceType = this.getArguments()?.getInt(ARG_SOURCE_TYPE) ?: 0
        initWebView(binding?.webView, loadingDialog, object : WebListener() {
            override fun onUrlChanged(url: String?) {
                super.onUrlChanged(url)
            }

            override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
                // The tag joins the account and account index so that load errors can be traced to
                // the signed-in account.
                FMLoggerWrap.logSocket(
                    "TradingCompetitionFragment " + UserManager.getAccount() + "_" + UserManager.getAccountIndex2(),
                    "getCurrentAccountModel onReceiveError==$failingUrl $description $errorCode"
                )
                super.onReceivedError(errorCode, description, failingUrl)
            }

            override fun onPageFinished() {
                super.onPageFinished()
                loadCompetitionUrl(url)
            }
        })
        if (sourceType == 0) {
            mainViewModel = FollowMeApp.getAppViewModel(
                MainViewModel::class.java
            )
            sendBlogPop = SendBlogPop(context)
            sendBlogPop?.setSendBlogPopListener(this)

            // beforeShow fetches banner data again each time the popup is about to appear.
            XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .setPopupCallback(object : SimpleCallback() {
                    override fun beforeShow() {
                        sendBlogPop?.getBannerData()
                    }
                })
                .asCustom(sendBlogPop)
        }
    }

    override fun onViewInflated() {
        super.onViewInflated()
        binding?.run {
            this.blogsHeader?.run {
                // Only the top padding changes, set to the status bar height so the header sits
                // below it; the other sides keep their padding.
                this.setPadding(
                    this.paddingLeft,
                    ImmersionBar.getStatusBarHeight(this@TradingCompetitionFragment.context),
                    this.paddingRight,
                    this.paddingBottom
                )
            }
        }
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int = com.solvator.basiclib.R.layout.fragment_web

    /**
     * Null or blank URLs are skipped here, so this path never reaches the logging in
     * loadCompetitionUrl.
     */
    override fun loadData() {
        url?.let {
            if (!it.isNullOrBlank()) {
                loadCompetitionUrl(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the photo-pick request is handled; cancels and other
        // requests fall through.
        if (requestCode == PhotoVideoSelectWrap.REQUEST_PICK_PHOTO && resultCode == Activity.RESULT_OK) {
            val items = PhotoVideoSelectWrap.getInstance().parseResult(data)
            ActivityRouterHelper.openSendBlogWithPhotos(items)
        }
    }

    override fun onSendArticleClick() {
        ActivityRouterHelper.openSendLongBlog(context, 103)
    }

    override fun onSendBlogClick() {
        ActivityRouterHelper.openSendBlogForResult(context, "", -1, 123)
    }

    override fun onSendVideoClick() {
        // The picker starts from this fragment with an empty starting list; the REQUEST_PICK_PHOTO
        // branch above handles what it returns.
        PhotoVideoSelectWrap.getInstance().openPickerFromFragment(this, ArrayList<PhotoModel>(), 9)
    }

    override fun preventDefault(request: Boolean) {
        // true stops the web view's ancestors from taking its touch events so the page can handle
        // gestures itself; false hands them back.
        binding?.webView?.requestDisallowInterceptTouchEvent(request)
    }
}
