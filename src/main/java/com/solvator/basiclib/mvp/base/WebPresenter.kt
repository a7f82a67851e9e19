/*
 * Bridges JavaScript running in a WebView to native screens, dialogs, sharing, app downloads and
 * account state. The page calls the @JavascriptInterface methods with a JSON string that carries a
 * numeric code, params and the names of a resolve and a reject function. createWebInfoObserver
 * parses and checks that string, a CallBackModel carries the outcome, and handleCallback or
 * handleWebCode picks the action by code. Replies reach the page as javascript: URLs loaded
 * through the view by callbackToWeb, noticeH5Status or callWebMethod. Pre-requests, downloads and
 * shares keep their pending state in fields until an HTTP response, a download listener or
 * onShareActivityResult completes them.
 */
package com.solvator.basiclib.mvp.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import cn.wildfirechat.model.Conversation
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.bridge.ServiceBridgeManager
import com.solvator.basiclib.callback.Pair4
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.data.objectbox.RequestUrlEntity
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.solvator.basiclib.data.viewmodel.ShareModel
import com.solvator.basiclib.data.viewmodel.WebInfoModel
import com.solvator.basiclib.di.module.NetworkModule
import com.solvator.basiclib.event.ImproveAccountInformationEvent
import com.solvator.basiclib.event.NotifyPageRefreshEvent
import com.solvator.basiclib.event.NotifyWebviewLoadApiSuccess
import com.solvator.basiclib.event.RefreshQuoteEvent
import com.solvator.basiclib.event.RefreshSubscribeButtonEvent
import com.solvator.basiclib.event.UserInfoRefreshStrartEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.event.VerifyWebTicketEvent
import com.solvator.basiclib.event.WebLoadFinishEvent
import com.solvator.basiclib.expand.kotlin._main
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.fragment.CommonItemListFragment
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.custom.CommonItemListViewModel
import com.solvator.basiclib.net.model.newmodel.request.SubscribeModel
import com.solvator.basiclib.sdkwrap.CustomerWrap
import com.solvator.basiclib.utils.InputMethodUtil
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.PictureUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.global.GlobalConfig
import com.solvator.basiclib.utils.okhttp.OkHttpUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.webview.M_WebActivity
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.webview.WebCallNativeEvent
import com.solvator.basiclib.webview.WebViewHelper
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.CommonBottomPopup
import com.solvator.basiclib.widget.pickerutils.view.DatePickerDialog
import com.solvator.basiclib.widget.popupwindow.FinalChangeAccountPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.popupwindow.xpop.interfaces.SimpleCallback
import com.solvator.imageviewer.ImageViewerWrap
import com.google.gson.Gson
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable
import java.io.IOException
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Open so that subclasses can override syncAppState, handleCallback and handleWebCode to add or
 * replace codes. The injected Gson parses ShareModel JSON from the page and serializes the current
 * user for GET_USER_INFO.
 */
open class WebPresenter<V : WebPresenter.View> @Inject constructor(val mGson: Gson)
    : WPresenter<V>() {
    
    companion object {
        /**
         * Passed to every ShareActivity launch that expects a result; onShareActivityResult
         * ignores results with any other request code.
         */
        const val SHARE_REQUEST_CODE = 256
        const val RESULT_CODE_GOTO_MINE_FOLLOW_ACT = 1002
    }

    /**
     * Set by the SHARE code in handleCallback and consumed once in onShareActivityResult, which
     * clears it. A second SHARE before a result arrives replaces the first model, so only the
     * later page callback gets an answer.
     */
    private var shareCallBack: CallBackModel? = null
    /**
     * first is the success function name and second the failure name, both as given to
     * shareForMobile; the pair is cleared after one share result.
     */
    private var shareCallBackMethod: Pair<String, String>? = null // 保存 分享的成功失败回调函数

    /**
     * These three strings become the "code" field of the JSON that onEvent pushes to the page
     * through noticeH5Status, for login, logout and account change.
     */
    private val LOGINCODE = "10000"

    private val LOGINOUTCODE = "10002"

    private val CHANGEACCOUNTCODE = "10001"

    // 预请求
    val requestMap: MutableMap<String, String> = mutableMapOf()

    /**
     * Every OkHttp call started by doPreRequest is kept here so cancelPreRequest can cancel them
     * all; entries are removed only by cancelPreRequest, not when a call completes.
     */
    val requestCalls: MutableList<Call> = mutableListOf()

    /**
     * Holds the most recent download task built by downloadApp; starting another download replaces
     * the reference.
     */
    private var listener: BaseDownloadTask? = null

    /**
     * Set by the DOWNLOAD_APP branch before downloadApp runs; its resolve and reject names are
     * copied into the result JSON by downloadResultJson.
     */
    private var downloadCallBack: CallBackModel? = null

    /**
     * Registration happens at construction, so every instance, subclasses included, receives
     * UserStatusChangeEvent until onDestroy unregisters it.
     */
    init {
        EventBus.getDefault().register(this)
    }

    // region 预请求
    /**
     * 预请求
     * @param urlList 需要预请求列表
     */
    fun doPreRequest(urlList: List<RequestUrlEntity>?) {
        // index counts arrived responses and totalTime joins their durations with commas; costs of
        // 120 and 85 ms give "120,85". The log is written only when index reaches the list size,
        // so one failed call (onFailure does nothing) means no log.
        var index = 0
        var totalTime = ""
        // A null list returns at once; an empty list starts nothing.
        for (model in urlList ?: return) {
            // Each call is stored for cancellation. The trailing lambda receives the response
            // text, which may be null and is then treated as an empty string.
            requestCalls.add(OkHttpUtils.doGet(model.url, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                }

                override fun onResponse(call: Call, response: okhttp3.Response) {
                    // 记录每个预请求的耗时
                    val costTime = response.receivedResponseAtMillis - response.sentRequestAtMillis
                    totalTime = if (totalTime.isEmpty()) costTime.toString() else "$totalTime,$costTime"
                    index++
                    if (index == urlList.size) {
                        LogUtils.d("preRequest cost: $totalTime")
                    }
                }
            }, { response ->
                if (requestMap.containsKey(model.name)) {
                    callBackToH5(requestMap[model.name] ?: "", response ?: "")
                    requestMap.remove(model.name)
                } else {
                    // A model with a null name throws here, inside the response callback.
                    requestMap[model.name!!] = response ?: ""
                }
            }))
        }
    }

    /**
     * 取消预请求
     */
    fun cancelPreRequest() {
        // Cancels every tracked call, finished ones included, and empties the list so a later
        // doPreRequest starts from an empty list.
        for (c in requestCalls) {
            c.cancel()
        }
        requestCalls.clear()
    }
    // endregion

    // region 下载App
    private fun downloadApp(appInfo: List<Any>?) {
        // appInfo must hold exactly three entries in the order DOWNLOAD_APP builds them:
        // applicationId, download URL, icon. When the storage permission is missing, getPermission
        // asks for it and this call returns without downloading, so the page has to ask again
        // after the grant.
        if (appInfo.isNullOrEmpty() || appInfo.size != 3 || getPermission() == false) {
            return
        }
        // The default target is the app's internal files dir plus /fb/apks/ and a timestamp name
        // ending in .apk. When external storage is mounted, the first external files dir replaces
        // it.
        var path = FollowMeApp.instance.getApplication().getFilesDir()
            .absolutePath + "/fb/apks/" + DateTime.now()
            .toString("yyyyMMddHHmmsss") + ".apk"
        var state = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED == state) {
            // The view must be attached here: its context is forced non-null.
            var extFilesDirs = ContextCompat.getExternalFilesDirs(mView?.getContext()!!, null)
            if (extFilesDirs.isNotEmpty()) {
                extFilesDirs[0]?.let { path = it.absolutePath + "/fb/apks/" + DateTime.now().toString("yyyyMMddHHmmsss") + ".apk" }
            }
        }
        // A file already at the same path is deleted so the download writes a fresh file.
        if (FileUtils.isFileExists(path)) {
            FileUtils.delete(path)
        }
        ToastUtils.show(ResUtils.getString2(R.string.start_download_app))
        // FileDownloader is set up with the application before getImpl is used; appInfo[1], the
        // download URL, is the source.
        FileDownloader.setup(FollowMeApp.instance.getApplication())
        listener = FileDownloader.getImpl().create(appInfo[1].toString()).setPath(path)
            .setListener(object : FileDownloadListener() {
                override fun warn(task: BaseDownloadTask?) {

                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                }

                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                }

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                }

                // On completion, appInfo[0], the applicationId, and the local path go to
                // downloadAppSuccess, which installs and then claims the reward.
                override fun completed(task: BaseDownloadTask?) {
                    ToastUtils.show(ResUtils.getString2(R.string.download_app_success))
                    downloadAppSuccess(appInfo[0].toString(), path)
                }

                // If downloadCallBack is null, the name fields are missing from the JSON and
                // getMethodName throws; runCatching keeps that exception inside the listener.
                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    ToastUtils.show(ResUtils.getString2(R.string.download_app_fail))
                    runCatching {
                        callbackToWeb(false, downloadResultJson("fail"))
                    }
                }
            })
        listener?.start()
    }

    /**
     * Produces {"status":...,"resolveName":...,"rejectName":...}. callbackToWeb(Boolean, String)
     * reads the chosen name back out of this same object and passes the whole object to that
     * function. A null name is dropped by JSONObject.put, which removes the key.
     */
    private fun downloadResultJson(status: String): String {
        return JsonBuilder().putString("status", status)
            .putString("resolveName", downloadCallBack?.successName)
            .putString("rejectName", downloadCallBack?.failName)
            .toJsonString()
    }

    @SuppressLint("CheckResult")
    private fun downloadAppSuccess(id: String, appPath: String) {
        // Installation is started before the reward request; only the reward response decides
        // whether the page hears "success", and any request error sends "fail".
        AppUtils.installApp(appPath) //开始安装
        HttpManager.getInstance().socialApi
            .getDownloadAppReward(id)
            .compose(RxUtils.applySchedulers())
            .subscribe({
                runCatching {
                    callbackToWeb(
                        it.isSuccess,
                        downloadResultJson(if (it.isSuccess) "success" else "fail")
                    )
                }
            }, {
                it.printStackTrace()
                runCatching {
                    callbackToWeb(false, downloadResultJson("fail"))
                }
            })
    }
    // endregion

    private fun equalsPath(firstUrl: String, secondUrl: String): Boolean {
        // True when firstUrl contains the path part of secondUrl, whatever the host or query; a
        // secondUrl with path "/news/list" matches any first URL containing "/news/list". An
        // unparsable secondUrl makes URL throw.
        return firstUrl.contains(URL(secondUrl).path)
    }

    // region 预请求获取数据
    @JavascriptInterface
    fun getApiDataFromNative(json: String) {
        // callbackModel is captured in doOnNext so the error handler can still call the reject
        // function when a later step fails. If parsing or validation fails before the map runs, it
        // stays null and the page gets no reply.
        var callbackModel: CallBackModel? = null
        val disposable = createWebInfoObserver(json)
            .map {
                Pair(it, CallBackModel(it.code, it.resolveName, it.rejectName))
            }
            .doOnNext {
                callbackModel = it.second
            }
            ._main()
            .subscribe({
                // A missing "name" key throws here; RxJava routes that exception to the error
                // handler, which calls the reject function.
                val name = it.first.params.get("name")

                // The other half of the meeting point in doPreRequest. If the body already
                // arrived, the page is answered now with {"text": body}. Otherwise the page's own
                // request JSON is parked under the name, so the response handler in doPreRequest
                // later replays it through callBackToH5.
                if (requestMap.containsKey(name)) {
                    val value = requestMap[name] ?: ""
                    callbackModel?.data = JSONObject().put("text", value).toString()
                    callbackModel?.resolved = true
                    callbackToWeb(callbackModel!!)
                } else {
                    requestMap[name.toString()] = json
                }
            }) {
                it.printStackTrace()
                callbackModel?.let { model -> callbackToWeb(model) }
            }
        addToComposite(disposable, mCompositeDisposable)
    }
    // endregion

    fun createWebInfoObserver(json: String): Observable<WebInfoModel> {
        // Steps: "code" must be an int. "params" is read as a string and parsed as an object; if
        // that parse fails, the raw string is kept in jsonParams, for example a JSON array string.
        // A missing "params" makes the second getString in the catch throw too, so the stream
        // errors. Missing name keys also end the stream with an error.
        LogUtils.d(json)
        return Observable.just(json)
            .map({
                val jsonObject = JSONObject(it)
                WebInfoModel().apply {
                    code = jsonObject.getInt("code")
                    try {
                        val paramsStr = jsonObject.getString("params")
                        params = JSONObject(paramsStr)
                    } catch (e: JSONException) {
                        jsonParams = jsonObject.getString("params")
                    }
                    rejectName = jsonObject.getString("rejectName")
                    resolveName = jsonObject.getString("resolveName")
                }
            }).doOnNext {
                // require throws IllegalArgumentException, which ends the stream in onError. At
                // least one of params or jsonParams must be present, and both function names must
                // be non-blank.
                require(!(it.params == null && (it.jsonParams == null))) {
                    "WebPresenter json's params can't be null. " +
                            "WebInfoModel=$it \n json=$json"
                }
                require(!(it.rejectName.isBlank() or it.resolveName.isBlank())) {
                    "WebPresenter json's rejectName or resolveName can't be empty.  " +
                            "WebInfoModel=$it \n json=$json"
                }
            }
    }

    @JavascriptInterface
    open fun syncAppState(json: String) {
        // Code 0 echoes the params object back to the page's syncAppState through noticeH5Status;
        // params {"a":1} become javascript:window.app.syncAppState({"a":1});. Any other code goes
        // to handleCallback.
        LogUtils.e("syncAppState $json ${mView?.javaClass?.simpleName}")
        var callbackModel: CallBackModel? = null
        val disposable = createWebInfoObserver(json)
            .map {
                Pair(it, CallBackModel(it.code, it.resolveName, it.rejectName))
            }
            .doOnNext {
                callbackModel = it.second
            }
            ._main()
            .subscribe({
                // Exceptions thrown while handling, such as a missing key rejected by getParams,
                // reach the error handler below, which calls the page's reject function with the
                // model's current data.
                if (it.first.code != 0) {
                    handleCallback(it)
                } else {
                    noticeH5Status(it.first.params.toString())
                }
            }) {
                it.printStackTrace()
                callbackModel?.let { model ->
                    callbackToWeb(model)
                }
            }
        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * Codes that need user interaction or finish later are handled here and reply on their own:
     * share, save picture, date picker, select dialog, account switch. REFRESH_QUOTE, OPEN_FOLLOW
     * and PREVENT_DEFAULT send no reply at all. Every other code goes to handleWebCode, whose
     * returned model is sent to the page at once.
     */
    open fun handleCallback(it: Pair<WebInfoModel, CallBackModel>) {
        when (it.second.code) {
            //region 分享
            MethodCode.SHARE -> {
                // The model is only stored here; the reply is sent from onShareActivityResult.
                // With null params nothing happens and nothing is replied.
                if (it.first.params != null) {
                    val params = it.first.params!!
                    shareCallBack = it.second
                    handleNewShare(params)
                }
            }
            MethodCode.SAVE_PIC -> {
                val params = it.first.params
                // The "image" key is required; the host must be an Activity because of the hard
                // cast below. PictureUtil reports success or failure, which picks the resolve or
                // reject function.
                val url = getParams(params, "image")[0].toString()
                PictureUtil.savePic(url, mView?.getActivityInstance() as Activity) { isSuccess ->
                    it.second.resolved = isSuccess
                    callbackToWeb(it.second)
                }
            }
            //endregion
            //region 刷新行情并切换到行情页
            MethodCode.REFRESH_QUOTE -> {
                EventBus.getDefault().post(RefreshQuoteEvent())
                ActivityRouterHelper.openMainFragmentTab(mView?.getActivityInstance(), "app-module/market")
            }
            //endregion
            //region 切换到跟单页
            MethodCode.OPEN_FOLLOW -> {
                ActivityRouterHelper.openMainFragmentTab(mView?.getActivityInstance(), "app-module/Follow")
            }
            //endregion
            //region 日期选择 SDK
            MethodCode.DATE_PICKER -> {
                val params = it.first.params
                // "startAt" and "endAt" must be numeric strings or numbers; they feed the dialog's
                // first and second date arguments, with 0 when absent. A non-numeric value throws
                // NumberFormatException.
                var currentDate: Long? = params.get("startAt")?.toString()?.toLong()
                var minDate: Long? = params.get("endAt")?.toString()?.toLong()
                DatePickerDialog(mView?.getContext()!!, currentDate
                        ?: 0, minDate
                        ?: 0) { startAt, endAt ->
                    it.second.data = JsonBuilder().putString("startAt", startAt.toString())
                        .putString("endAt", endAt.toString())
                        .toJsonString()
                    it.second.resolved = true
                    callbackToWeb(it.second)
                }.show()
            }
            MethodCode.SELECT_DIALOG -> {
                val params = it.first.params
                // pitchOn is an object whose "value" marks the preselected item; list is an array
                // of {label, value}. With pitchOn {"value":"b"} and list
                // [{"label":"A","value":"a"},{"label":"B","value":"b"}], only the second item is
                // marked selected. An empty list returns with no dialog and no reply.
                val pitchOnValue = params.get("pitchOn") as JSONObject
                val pitchOn = pitchOnValue.getString("value")
                val listValue = params.get("list") as JSONArray
                if (listValue.length() == 0)
                    return
                val datas = ArrayList<CommonItemListViewModel>()
                for (i in 0 until listValue.length()) {
                    val label = (listValue.get(i) as JSONObject).getString("label")
                    val data = (listValue.get(i) as JSONObject).getString("value")
                    datas.add(CommonItemListViewModel(label, data, data == pitchOn))
                }
                showSelectDialog(it.second, datas)
            }
            //endregion
            //region 切换账号 SDK
            MethodCode.CHANGE_ACCOUNT -> {
                val params = it.first.params
                // The reply resolves with {"accountIndex": "..."} only when a different account is
                // picked. Picking the current one still calls callbackToWeb with resolved false
                // and empty data, which produces a call to the reject function with no argument.
                val index = params.get("accountIndex")
                val pop = FinalChangeAccountPop(mView?.getContext()!!)
                XPopup.Builder(mView?.getContext())
                        .asCustom(pop.isAddFooterOfCreateAccountView(false)
                                .isDropDemoAccount(false)
                                .isDropExpiredDemoAccount(true)
                                .isDropAbnormityAccount(true)
                                .setCurrentIndex(index.toString().parseToInt())
                                .setOriginList(AccountManager.getVisibleAccounts(), true)
                                .setOnCheckedChangeListener { accountIndex ->
                                    pop.dismiss()
                                    if (accountIndex.toString() != index.toString()) {
                                        it.second.data = JsonBuilder().putString("accountIndex", accountIndex.toString()).toJsonString()
                                        it.second.resolved = true
                                    }
                                    callbackToWeb(it.second)
                                })
                        .show()
            }
            //endregion
            //region 禁用webview回退事件 SDK
            MethodCode.PREVENT_DEFAULT -> {
                val params = it.first.params
                val prevent = params.get("prevent")
                // Only a value whose string form is exactly "true" turns prevention on; anything
                // else, "1" for example, turns it off.
                mView?.preventDefault(prevent.toString() == "true")
            }
            //endregion
            else -> {
                callbackToWeb(handleWebCode(it.first, it.second))
            }
        }
    }

    /**
     * The caller sends whatever this returns, so a branch that leaves resolved false makes the
     * page's reject function run with the model's data. Unmatched codes fall through and are
     * rejected. Unlike the other branches, SUBSCRIBE_RISK leaves the when and reaches the final
     * return.
     */
    open fun handleWebCode(src: WebInfoModel, callback: CallBackModel): CallBackModel {
        var result: CallBackModel = callback
        when (result.code) {
            // 切换到跟单页
            MethodCode.CODE_400001 -> {
                // The tab is opened only when a view exists, but the refresh event is posted and
                // the call resolves either way.
                mView?.let { view ->
                    ActivityRouterHelper.openMainFragmentTabType(view.getContext(), "app-module/Follow", 0)
                }
                EventBus.getDefault().post(NotifyPageRefreshEvent(1001))
                result.resolved = true
                return result
            }
            MethodCode.CODE_400002 -> {
                result.resolved = true
                return result
            }
            MethodCode.CODE_400003 -> {
                // CODE_400003 and CODE_400004 do the same thing: they post a WebCallNativeEvent
                // with code 400004 and the params string, then finish the host activity. The reply
                // is still produced for the page.
                EventBus.getDefault().post(WebCallNativeEvent(400004, listOf(src.params.toString())))
                mView?.getContext()?.finish()
                result.resolved = true
                return result
            }
            MethodCode.CODE_400004 -> {
                EventBus.getDefault().post(WebCallNativeEvent(400004, listOf(src.params.toString())))
                mView?.getContext()?.finish()
                result.resolved = true
                return result
            }
            // 跳转跟单设置
            MethodCode.SUBSCRIBE_RISK -> {
                // subscribeTrader resolves only when params is an object.
                result = subscribeTrader(src, callback)
            }
            //分享SDK
            MethodCode.CODE_401003 -> {
                // This code needs params that did not parse as an object, such as an array of
                // share models, which createWebInfoObserver keeps in jsonParams. Object params
                // leave jsonParams null, so the reply is a rejection.
                src.jsonParams?.let { json ->
                    val shareJson = mGson.fromJson(json, Array<ShareModel>::class.java)
                    ShareActivity.launchForResultWithModels(mView?.getContext(),
                            shareJson, -1)
                    result.resolved = true
                }
                return result
            }
            //获取当前用户信息 SDK
            MethodCode.GET_USER_INFO -> {
                // Resolves with the auth header, client type, current and system language, app and
                // SDK info, and the user object. When there is no user, putObject with null
                // removes the key, so "user" is absent rather than null.
                if (src.params != null) {
                    var user = ""
                    if (GlobalConfig.getUser() != null) {
                        user = mGson.toJson(GlobalConfig.getUser())
                    }
                    result.data = JsonBuilder().putString("USER_TOKEN", UserManager.getAuthHeader())
                            .putString("clientType", "fmApp")
                            .putString("lang", MultiLanguageUtil.getInstance().currentLanguage)
                            .putString("xAppInfo", NetworkModule.appInfo)
                            .putString("xSDKInfo", NetworkModule.sdkInfo)
                            .putString("systemLanguage", MultiLanguageUtil.getInstance().systemLanguage)
                            .putObject("user", if (TextUtils.isEmpty(user)) null else JSONObject(user))
                            .toJsonString()
                    result.resolved = true
                }
                return result
            }
            //客服备注
            MethodCode.CUSTOMER_REMARK -> {
                src.params?.let { params ->
                    CustomerWrap.setRemark(getParams(params, "remark")[0] as String)
                    CustomerWrap.openChat()
                    result.resolved = true
                }
                return result
            }
            //隐藏 app 头部
            MethodCode.HIDE_TITLE -> {
                val params = src.params
                // getParams here only checks that isHidden is present; only an M_WebActivity host
                // has its header changed. The model is returned unresolved, so the reject function
                // is called.
                getParams(params, "isHidden")
                if (mView?.getContext() is M_WebActivity<*,*>) {
                    val activity = mView?.getContext()
                    (activity as M_WebActivity<*, *>).setHeaderView(true)
                }
                return result
            }
            //改变状态栏字体颜色、背景颜色 SDK
            MethodCode.BG_COLOR -> {
                val params = src.params
                // bgColor must be a color string Color.parseColor accepts, such as "#RRGGBB", and
                // isBlack must be a JSON boolean, or the cast throws. Only an M_WebActivity host
                // is restyled; the reply is unresolved.
                val values = getParams(params, "bgColor", "isBlack")
                if (mView?.getContext() is M_WebActivity<*, *>) {
                    val activity = mView?.getContext()
                    (activity as M_WebActivity<*, *>).setStatusBarStyle(Color.parseColor(values[0].toString()), values[1] as Boolean)
                }
                return result
            }
            //跳转交易单详情
            MethodCode.OPEN_TRADE_ORDER -> {
                val params = src.params
                // All five keys must be present, although only userId and accountIndex go into the
                // follower list URL.
                val values = getParams(params, "userId", "accountIndex", "brokerId", "nickname", "MT4Account")
                NormalWebActivity.openWebPageWithCode(UrlManager.getFollowerListUrl(values[0].toString().parseToInt(),
                    values[1].toString().parseToInt()), 54001002)
                return result
            }
            // 跳转策略详情
            MethodCode.CODE_411002 -> {
                val params = src.params
                // source is compared with Int literals, so a JSON number 1 or 2 picks a specific
                // label while the string "1" or any other value gives the default label.
                val values = getParams(params, "userId", "accountIndex", "source")
                var source = "其他"
                when(values[2]) {
                    1 ->  source = "策略页"
                    2 -> source = "策略-筛选结果"
                }
                ActivityRouterHelper.openTraderDetailByFields(mView?.getContext(), "",
                    values[0].toString().parseToInt(), values[1].toString().parseToInt(), -1, 1, source)
                return result
            }
            // 跳转其他几个tab
            MethodCode.CODE_411004 -> {
                val params = src.params
                val values = getParams(params, "type")
                // type 0 to 4 selects home, Follow, market, Competition or account; any other
                // number falls back to home. For example, type 3 opens "app-module/Competition".
                val tabType = values[0].toString().parseToInt()
                val pageRoute = when (tabType) {
                    0 -> "app-module/home"
                    1 -> "app-module/Follow"
                    2 -> "app-module/market"
                    3 -> "app-module/Competition"
                    4 -> "app-module/account"
                    else -> "app-module/home"
                }
                ActivityRouterHelper.openMainFragmentTab(mView?.getContext(), pageRoute)
                return result
            }
            //根据品种名称跳转交易 SDK
            MethodCode.SEARCH_SYMBOL -> {
                val params = src.params
                val values = getParams(params, "symbolName")[0].toString()
                // Every "$" is removed from the name before the lookup.
                ActivityRouterHelper.openSymbolByName(values.replace("$", ""))
                return result
            }
            //跳转交易员详情SDK
            MethodCode.OPEN_PROFILE -> {
                val activity = mView?.getContext()
                // Reads a nested "params" object. source gets a label only when it is the integer
                // 3. userId takes precedence over nickname; the nickname is trimmed and "&nbsp;"
                // is removed. With neither key, nothing opens. The reply is unresolved.
                val option = src.params.get("params") as JSONObject
                var sourceString = ""
                if (option.has("source")) {
                    val sourceValue = option.get("source")
                    if (sourceValue is Int) {
                        when(sourceValue.toInt()) {
                            3 ->  sourceString = "微博详情页"
                        }
                    }
                }
                if (option.has("userId")) {
                    ActivityRouterHelper.openTraderDetailBySource(activity, option.get("userId").toString().parseToInt(), sourceString)
                } else if (option.has("nickname")){
                    ActivityRouterHelper.openTraderDetailWithSourceNick(activity, option.get("nickname").toString().trim().replace("&nbsp;",""), sourceString)
                }
                return result
            }
            //图片预览SDK
            MethodCode.IMAGE_VIEWER -> {
                val params = src.params
                val values = getParams(params, "options")
                // The options value is turned back into a string and parsed again. nowIndex is the
                // position of the last entry whose url equals nowUrl, or 0 when none match. With
                // an empty imgList, the viewer shows nowUrl alone.
                val json = JSONObject(values[0].toString())

                val nowUrl = json.get("nowUrl").toString()
                val imgList = json.get("imgList") as JSONArray
                val photoModels: ArrayList<PhotoModel> = ArrayList()
                var nowIndex = 0
                for (i in 0 until imgList.length()) {
                    val model = PhotoModel()
                    model.originalPath = (imgList.get(i) as JSONObject)["url"] as String
                    photoModels.add(model)
                    if (nowUrl == model.originalPath) {
                        nowIndex = i
                    }
                }
                if (photoModels.isEmpty()) {
                    photoModels.add(PhotoModel(nowUrl))
                }

                val previewList = arrayListOf<String>()
                photoModels.forEach {
                    previewList.add(it.originalPath)
                }

                ImageViewerWrap.getInstance().previewUrls(mView?.getActivityInstance() as Activity, nowIndex, previewList)
                return result
            }
            // 跳转话题抽屉页
            MethodCode.TOPIC_GATHER -> {
                val params = src.params
                val values = getParams(params, "id")
                // With a labelType key, the id goes through String.toInt and throws on non-numeric
                // text. Without it, the id goes through parseToInt into the ARouter route.
                if (params.has("labelType")) {
                    ActivityRouterHelper.openTopicGather(mView?.getContext(), values[0].toString().toInt(), "微博详情页")
                    return result
                }
                ARouter.getInstance().build("/social/topicgather")
                    .withInt("id", values[0].toString().parseToInt())
                    .navigation(mView?.getContext())
                return result
            }
            // 分享
            MethodCode.SHARE_MOBILE -> {
                // options must be a JSON object, or the cast throws. Gson maps it to ShareModel,
                // and its url, title, text and image fields feed the share screen; the reply is
                // unresolved.
                val option = src.params.get("options") as JSONObject
                val message = mGson.fromJson(option.toString(), ShareModel::class.java)
                ShareActivity.launch(mView?.getActivityInstance(),
                    message.url, message.title, message.text, message.image)
                return result
            }
            // 分享
            MethodCode.SHARE_OPTIONS -> {
                val params = src.params
                val option = getParams(params, "options")
                val message = mGson.fromJson(option[0].toString(), ShareModel::class.java)
                ShareActivity.launch(mView?.getActivityInstance(),
                    message.url, message.title, message.text, message.image)
                return result
            }
            // 系统分享
            MethodCode.SHARE_PLATFORM -> {
                // Resolves only when params is non-null; options is turned into a string and
                // parsed with Gson, so an object value is expected.
                src.params?.let { params ->
                    val message = mGson.fromJson(params.get("options").toString(), ShareModel::class.java)
                    ShareActivity.launchWithIndex(mView?.getContext(),
                        message.url, message.title, message.text, message.image, message.type, true)
                    result.resolved = true
                }
                return result
            }
            // 跳转个人页
            MethodCode.OPEN_USER -> {
                val params = src.params
                val values = getParams(params, "userId")
                mView?.getContext()?.let { context ->
                    ActivityRouterHelper.openBrokerBrandNew(context, values[0].toString().parseToInt(), "")
                }
                return result
            }
            // 下载App
            MethodCode.DOWNLOAD_APP -> {
                // The callback is stored before downloadApp runs. This method still returns the
                // model unresolved, so handleCallback sends a rejection right away; the download
                // outcome is sent later through callbackToWeb(isSuccess, json).
                src.params?.let { params ->
                    downloadCallBack = result
                    downloadApp(getParams(params, "applicationId", "AndroidDownloadUrl", "Icon"))
                }
                return result
            }
            // 跟单详情
            MethodCode.SUBSCRIBE_TRADER -> {
                val activity = mView?.getContext()
                // Every option key is required and read with get, getBoolean or getInt; a missing
                // key throws JSONException, which the stream turns into a rejection. followType
                // true selects "isfollow", false selects "history".
                val option = src.params.get("options") as JSONObject
                ActivityRouterHelper.openFollowDetail(activity, option.get("SubscriptionId").toString().parseToInt(),
                        option.get("userId").toString().parseToInt(), option.get("accountIndex").toString().parseToInt(),
                        option.get("tradeIndex").toString().parseToInt(), option.get("userType").toString().parseToInt(),
                        if (option.getBoolean("followType")) {
                            "isfollow"
                        } else {
                            "history"
                        },
                        option.getInt("BrokerId"),option.getInt("FollowBrokerID"))
                result.resolved = true
                return result
            }
            // H5网页加载完成
            MethodCode.WEB_LOAD_FINISH -> {
                EventBus.getDefault().post(WebLoadFinishEvent())
                return result
            }
            // 用户信息刷新
            MethodCode.USER_INFO_REFRESH -> {
                EventBus.getDefault().post(UserInfoRefreshStrartEvent())
                return result
            }
            // 打开常规web页
            MethodCode.OPEN_WEB_VIEW -> {
                // The page receives the URL that was actually opened, as {"url": "..."}.
                result.data = JsonBuilder().putString("url", openWebViewByParams(src.params)).toJsonString()
                result.resolved = true
                return result
            }
            // 关闭webview
            MethodCode.CLOSE_RESULT -> {
                // The result code is set before closeWebView finishes the activity, so the screen
                // that opened it receives that code.
                mView?.getContext()?.setResult(1003)
                EventBus.getDefault().post(RefreshSubscribeButtonEvent())
                closeWebView("")
                result.resolved = true
                return result
            }
            // 完善用户信息
            MethodCode.IMPROVE_ACCOUNT_INFO -> {
                EventBus.getDefault().post(ImproveAccountInformationEvent())
                return result
            }
            // 账号检测
            MethodCode.ACCOUNT_INDEX_CHECK -> {
                // A missing accountIndex key throws before resolving; any present value resolves
                // the call.
                val values = src.params.get("accountIndex").toString().parseToInt()
                result.resolved = true
                return result
            }
            // 切换到账户页
            MethodCode.OPEN_ACCOUNT_PAGE -> {
                ActivityRouterHelper.openMainFragmentTab(mView?.getContext(), "app-module/account")
                result.resolved = true
                return result
            }
            // 用户微博详情-post讨论页-post推荐详情-排行榜-Mates
            MethodCode.OPEN_BLOG -> {
                val params = src.params
                val values = getParams(params, "blogId")
                mView?.getContext()?.let { context ->
                    ActivityRouterHelper.openBrandActivitiesDetail(context, values[0].toString())
                }
                result.resolved = true
                return result
            }
            // 埋点事件
            MethodCode.TRACK_EVENT -> {
                // The whole params map, eventName included, goes to the tracking bridge. When the
                // bridge is null nothing is tracked, but the call still resolves.
                val map = getMap(src.params)
                if (map != null) {
                    ServiceBridgeManager.trackBridge?.appsFlyerTrackEvent(map.get("eventName").toString(), map)
                }
                result.resolved = true
                return result
            }
            MethodCode.WEBVIEW_LOAD_API_SUCCESS -> {
                EventBus.getDefault().post(NotifyWebviewLoadApiSuccess())
                result.resolved = true
                return result
            }
            MethodCode.BACK_PRESSED -> {
                mView?.getContext()?.onBackPressed()
                result.resolved = true
                return result
            }
            // Nothing is done and the model stays unresolved, so the page's reject function is
            // called.
            MethodCode.CODE_1148301002 -> {
                return result
            }
            MethodCode.VERIFY_TICKET -> {
                val params = src.params
                // The ticket is handed on through EventBus; the reply is sent unresolved.
                val ticket = getParams(params, "ticket")[0].toString()
                EventBus.getDefault().post(VerifyWebTicketEvent(ticket))
                return result
            }
            //微博详情页
            MethodCode.BLOG_DETAIL -> {
                val params = src.params
                val values = getParams(params, "blogId")
                val info = BlogDetailModel(values[0].toString().parseToInt(), 0, "",
                    false, "", false, false, null)
                mView?.getContext()?.let { context ->
                    ActivityRouterHelper.openDetailWeb(context, info, 0)
                }
                return result
            }
            //打开聊天页面
            MethodCode.OPEN_CHAT -> {
                val params = src.params
                // chatType 1 opens a group conversation and any other value a single one, with
                // chatId as the target.
                val values = getParams(params, "chatId", "chatType")
                mView?.getContext()?.let {
                    if (values.size == 2) {
                        ActivityRouterHelper.openChatWithContext(
                                Conversation(if (values[1].toString().parseToInt() == 1) Conversation.ConversationType.Group else Conversation.ConversationType.Single, values[0].toString())
                                , it)
                    }
                }
                return result
            }
            //持仓分享
            MethodCode.SHARE_ROUTE -> {
                val params = src.params
                // The nested "params" must be a JSON object. brokerId must be a JSON integer and
                // account a JSON string, or the casts throw; shareUrl accepts any type.
                val item = getParams(params, "params")[0] as JSONObject
                val shareValues = getParams(item, "brokerId",
                        "account", "shareUrl")
                mView?.getContext()?.let {
                    if (shareValues.size == 3) {
                        ActivityRouterHelper.openTradingShare(it, shareValues[0] as Int, shareValues[1] as String, shareValues[2].toString())
                    }
                }
                return result
            }
            //注销账号
            MethodCode.CANCEL_ACCOUNT -> {
                // The NavCallback does nothing on arrival. The call resolves even when there is no
                // context to navigate from.
                mView?.getContext()?.let { context ->
                    ARouter.getInstance().build("/base/CancelAccountSuccessActivity")
                        .navigation(context, object : NavCallback() {
                            override fun onArrival(postcard: Postcard?) {
                            }
                        })
                }
                result.resolved = true
                return result
            }
        }
        // Reached by SUBSCRIBE_RISK and by codes no branch matched.
        return result
    }

    /**
     * userId and accountIndex must be JSON integers and nickName a string, or the casts throw. The
     * follow settings screen opens as not editable. Null params return the callback unresolved.
     */
    private fun subscribeTrader(webInfoModel: WebInfoModel, callback: CallBackModel): CallBackModel {
        webInfoModel.params?.let { json ->
            val values = getParams(json, "userId",
                    "accountIndex", "nickName")
            val bundle = Bundle()
            bundle.putBoolean("isEditable", false)
            bundle.putInt("userId", values[0] as Int)
            bundle.putInt("accountIndex", values[1] as Int)
            bundle.putInt("accountIndex", values[1] as Int)
            bundle.putString("nickName", values[2] as String)
            ActivityRouterHelper.openSetFollow(mView?.getContext(), bundle)
            callback.resolved = true
        }
        return callback
    }

    /**
     * Each key is read with getInt or getString, which throw JSONException when the key is missing
     * or of the wrong type; the filled model stays local to this method.
     */
    private fun toSubscribeRisk(json: JSONObject) {
        val model = SubscribeModel()
        model.subId = json.getInt("subId")
        model.traderNickName = json.getString("traderNickName")
        model.traderAccountIndex = json.getInt("traderAccountIndex")
        model.traderAccount = json.getString("traderAccount")
        model.traderBrokerId = json.getInt("traderBrokerId")
        model.traderUserId = json.getInt("traderUserId")
        model.account = json.getString("followerAccount")
        model.brokerId = json.getInt("followerBrokerId")
        model.accountIndex = json.getInt("followerAccountIndex")
        model.followerAccountIndex = json.getInt("followerAccountIndex")
        model.followerAccount = json.getString("followerAccount")
    }

    /**
     * "code" is required and goes through parseToInt. The optional "params" object is copied key
     * by key into the options map used to build the URL, so {"code":C,"params":{"id":5}} gives the
     * options {id=5}. dismissWhenOpenNewWeb only counts when its text is "true", ignoring case.
     */
    private fun openWebViewByParams(params: JSONObject): String {
        val data = HashMap<String, Any>()

        val code = params.get("code").toString().parseToInt()
        val paramsJson = if (params.has("params")) params.get("params") as JSONObject else JSONObject()
        val dismissWhenOpenNewWeb = if (params.has("dismissWhenOpenNewWeb")) params.get("dismissWhenOpenNewWeb").toString().toBoolean() else false

        for (i in paramsJson.keys()) {
            val value = paramsJson.get(i)
            data.put(i, value)
        }
        val url = UrlManager.Url.getUrlWithOptions(code, data, false)

        // The current page is finished before the new one is launched.
        if (dismissWhenOpenNewWeb) {
            closeWebView("")
        }
        NormalWebActivity.openWebPageWithCode(url, code)
        return url
    }

    private fun showSelectDialog(callback: CallBackModel, datas: ArrayList<CommonItemListViewModel>) {
        mView?.getContext()?.let {
            val commonItemFragment = CommonItemListFragment.newInstance(datas)
            var commonBottomPopup : CommonBottomPopup ?= null
            commonBottomPopup = CommonBottomPopup(mView?.getContext()!!, commonItemFragment, mView?.getContext()?.supportFragmentManager!!)
            // Popup height is one y100 per item plus one y140. For example, 4 items give 4×y100 +
            // y140.
            val height : Float =  datas.size * ResUtils.getDimension2(R.dimen.y100) + ResUtils.getDimension2(R.dimen.y140)
            commonBottomPopup.setViewHeight(height)
            XPopup.setAnimationDuration(300)
            var xPopup = XPopup.Builder(mView?.getContext()!!)
                .setPopupCallback(object : SimpleCallback() {
                    // onDismiss runs for every close. Because the selection listener sets resolved
                    // before it dismisses, the reject function is called only when the popup
                    // closes without a choice.
                    override fun onDismiss() {
                        // 未选择时关闭弹窗，走失败回调
                        if (!callback.resolved) {
                            callbackToWeb(callback)
                        }
                    }
                })
                .dismissOnTouchOutside(true)
                .asCustom(commonBottomPopup)
                .show()

            // Each pick resolves with {"value": item.value}, sends the reply, then dismisses; the
            // order keeps onDismiss from sending a second reply.
            commonItemFragment.setListener { item ->
                callback.data = JsonBuilder().putString("value", item.value).toJsonString()
                callback.resolved = true
                callbackToWeb(callback)
                xPopup.dismiss()
            }
        }
    }

    /**
     * 初始化分享的一些初始信息
     */
    private fun handleNewShare(params: JSONObject) {
        // options must be a JSON object. A missing url, title, text or image becomes "", a missing
        // type becomes 0, and the URL is passed through withCommonParams before the share screen
        // opens.
        val option = params.get("options") as JSONObject
        val url = if (option.has("url")) {
            option.get("url").toString()
        } else {
            ""
        }
        val title = if (option.has("title")) {
            option.get("title").toString()
        } else {
            ""
        }
        val text = if (option.has("text")) {
            option.get("text").toString()
        } else {
            ""
        }
        val type = if (option.has("type")) {
            option.get("type").toString().parseToInt()
        } else {
            0
        }
        val image = if (option.has("image")) {
            option.get("image").toString()
        } else {
            ""
        }

        val platforms = arrayListOf<Int>()

        // platforms is parsed by Gson as an int array; a value that is not such an array throws.
        if (option.has("platforms")) {
            val typeString = option.get("platforms").toString()
            val type = mGson.fromJson(typeString, Array<Int>::class.java)
            platforms.addAll(type)
        }

        ShareActivity.launchForResultWithPlatforms(mView?.getContext(), UrlManager.Url.withCommonParams(url, false, false), title, text, image, type, platforms, SHARE_REQUEST_CODE)
    }

    // 检查存储写入权限，未授权时发起申请
    private fun getPermission(): Boolean {
        // Below API 23 storage access is assumed and true is returned. From API 23 up, a missing
        // grant starts a request with code 111 and returns false; the answer to that request is
        // not handled here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val mPermissionList: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (ContextCompat.checkSelfPermission(mView?.getContext()!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mView?.getContext()!!, mPermissionList, 111)
                return false
            }
        }
        return true
    }

    /**
     * H5 调起原生分享，分享结果通过 sussFun / failFun 回调给 H5
     */
    @JavascriptInterface
    fun shareForMobile(jsonModel: String, sussFun: String, failFun: String) {
        // The names are stored only after the models parse. A parse error is only logged, so the
        // page gets no reply.
        val disposable = Observable.just(jsonModel)
            .map { mGson.fromJson(jsonModel, Array<ShareModel>::class.java) }
            .subscribe({
                shareCallBackMethod = Pair(sussFun, failFun)
                ShareActivity.launchForResultWithModels(mView?.getContext(), it, SHARE_REQUEST_CODE)
            }) {
                it.printStackTrace()
            }
        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * 分享结果回调
     */
    fun onShareActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This branch answers a share started by shareForMobile and needs non-null data. RESULT_OK
        // together with a "resultCode" extra of 2 calls the success function; anything else calls
        // the failure function. Either is called with no argument, for example
        // javascript:onFail().
        if (requestCode == SHARE_REQUEST_CODE && data != null) {
            shareCallBackMethod?.let {
                var nextMethod = if (resultCode == Activity.RESULT_OK) {
                    val platformResult = data.getIntExtra("platform", 0)
                    val shareResult = data.getIntExtra("resultCode", 0)
                    if (shareResult == 2) {
                        shareCallBackMethod?.first
                    } else {
                        shareCallBackMethod?.second
                    }
                } else {
                    shareCallBackMethod?.second
                }
                mView?.loadUrl("javascript:$nextMethod()")
                shareCallBackMethod = null
            }
        }
        // This branch answers a SHARE started via handleCallback, and it also runs when data is
        // null. If both kinds of share are pending, both branches run for the same result.
        if (requestCode == SHARE_REQUEST_CODE && shareCallBack != null) {
            shareCallBack?.resolved = true
            val platformResult = data?.getIntExtra("platform", 0)
            val shareResult = data?.getIntExtra("resultCode", 1)
            // The extra is mapped 2→0, 1→2, anything else→1. A missing extra defaults to 1 and
            // gives 2; null data gives null and then 1. For example, extra 2 replies
            // {"shareResult":0}, always through the resolve function.
            var tempResult = when (shareResult) {
                2 -> 0
                1 -> 2
                else -> 1
            }
            shareCallBack?.data = "{\"shareResult\":$tempResult}"
            callbackToWeb(shareCallBack!!)
            shareCallBack = null
        }
    }

    // H5 调用原生的方法码
    object MethodCode {
        /**
         * handleCallback and handleWebCode compare the page's code against these values; a code
         * used in both whens runs only in handleCallback, and within one when the first matching
         * branch wins.
         */
        const val SAVE_PIC = 44102014
        const val SUBSCRIBE_TRADER = 44102002
        const val CODE_46201001 = 46201001
        const val CODE_48001001 = 48001001
        const val CODE_48001002 = 48001002
        const val CODE_46502001 = 46502001
        const val USER_INFO_REFRESH = 47002002
        const val OPEN_WEB_VIEW = 47002003
        const val CLOSE_RESULT = 47002004
        const val IMPROVE_ACCOUNT_INFO = 47002016
        const val CODE_43701001 = 43701001
        const val WEB_LOAD_FINISH = 44502008
        const val MSG_44502001 = "msg-44502001"
        const val MSG_43701001 = "msg-43701001"
        const val MSG_50002001 = "msg-50002001"
        const val MSG_60000001 = "msg-60000001"
        const val ACCOUNT_INDEX_CHECK = 48202001
        const val WEBVIEW_LOAD_API_SUCCESS = 1148301001
        const val CODE_1148301002 = 1148301002
        const val BACK_PRESSED = 1148301003
        const val OPEN_ACCOUNT_PAGE = 50002001
        const val VERIFY_TICKET = 1153001001
        const val DATE_PICKER = 1154001001
        const val SELECT_DIALOG = 1154001002
        const val CHANGE_ACCOUNT = 1154001003
        const val OPEN_FOLLOW = 54601003
        const val REFRESH_QUOTE = 50002002
        const val CODE_400001 = 400001
        const val PREVENT_DEFAULT = 1159001001
        const val CODE_400002 = 400002
        const val OPEN_USER = 430009
        const val CODE_400003 = 400003
        const val BLOG_DETAIL = 1159001002
        const val CODE_400004 = 400004
        const val OPEN_CHAT = 1159001003
        const val SUBSCRIBE_RISK = 401001
        const val SHARE_ROUTE = 1159001004
        const val CODE_401003 = 401003
        const val TRACK_EVENT = 54601004
        const val GET_USER_INFO = 401004
        const val CANCEL_ACCOUNT = 1159001005
        const val CUSTOMER_REMARK = 401005
        const val OPEN_BLOG = 50220713
        const val HIDE_TITLE = 410001
        const val BG_COLOR = 410002
        const val OPEN_TRADE_ORDER = 411001
        const val CODE_411002 = 411002
        const val CODE_411004 = 411004
        const val SEARCH_SYMBOL = 430001
        const val OPEN_PROFILE = 430002
        const val IMAGE_VIEWER = 430003
        const val CODE_430004 = 430004
        const val TOPIC_GATHER = 430005
        const val SHARE_MOBILE = 430006
        const val SHARE_OPTIONS = 430007
        const val SHARE_PLATFORM = 430008
        const val DOWNLOAD_APP = 433002
        const val CODE_433003 = 433003
        const val SHARE = 44102010
        const val CODE_432001 = 432001
    }

    /**
     * loadUrl receives the javascript: URLs built by the callback helpers; preventDefault defaults
     * to doing nothing; setMainTitle receives the titles the page sends to getWebTitle.
     */
    interface View : IView {
        fun loadUrl(url: String)
        fun preventDefault(request: Boolean) {}
        fun setMainTitle(title: String)
    }

    /**
     * resolved chooses successName or failName when the model is sent. data is placed verbatim as
     * the JavaScript argument, so it must be a valid expression such as a JSON object; empty data
     * yields a call with no argument.
     */
    class CallBackModel(val code: Int,
                        val successName: String,
                        val failName: String) {
        var resolved: Boolean = false
        var data: String = ""
    }

    class JsonBuilder() {
        /**
         * Public so that nested builders can be placed whole inside a parent, as onEvent does for
         * "data".
         */
        val jsonObject: JSONObject = JSONObject()

        fun putString(key: String, value: String?): JsonBuilder {
            try {
                jsonObject.put(key, value)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return this
        }

        fun putInt(key: String, value: Int): JsonBuilder {
            try {
                jsonObject.put(key, value)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return this
        }

        /**
         * Keys must be Strings; any other key type throws ClassCastException, which is not caught,
         * while JSONException from put is only logged.
         */
        fun putAll(map: Map<*, *>): JsonBuilder {
            for ((key, value) in map) {
                try {
                    jsonObject.put(key as String, value)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            return this
        }

        fun remove2(key: String): JsonBuilder {
            jsonObject.remove(key)
            return this
        }

        fun putObject(key: String, value: Any?): JsonBuilder {
            try {
                jsonObject.put(key, value)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return this
        }

        fun toJsonString(): String {
            return jsonObject.toString()
        }
    }

    /**
     * Builds javascript:window.__fm_native_callback__.<name>(<json>); with json inserted unquoted.
     * Name "ok" and json {"a":1} give ...__fm_native_callback__.ok({"a":1});
     */
    fun callbackToWeb(methodName: String, json: String) {
        val disposable = Observable.just(Pair(methodName, json))
                .map { "javascript:window.__fm_native_callback__.${it.first}(${it.second});" }
                ._main()
                .subscribe({
                    mView?.loadUrl(it)
                }) {
                    it.printStackTrace()
                }
        addToComposite(disposable, mCompositeDisposable)
    }

    fun callbackToWeb(callBackModel: CallBackModel) {
        // The name is chosen from resolved when this method runs; later changes to the model do
        // not affect this reply.
        val disposable = Observable.just(Pair(if (callBackModel.resolved) callBackModel.successName else callBackModel.failName, callBackModel.data))
                .map {
                    val jsCode = "javascript:window.__fm_native_callback__.${it.first}(${it.second});"
                    jsCode
                }
                .doOnNext {
                }
                ._main()
                .subscribe({
                    mView?.loadUrl(it)
                }) {
                    it.printStackTrace()
                }
        addToComposite(disposable, mCompositeDisposable)
    }

    fun callbackToWeb(isSuccess: Boolean, json: String) {
        // Runs outside any stream, so JSON without the chosen name key throws straight to the
        // caller; the download paths wrap it in runCatching for that reason.
        val methodName = getMethodName(JSONObject(json), isSuccess)
        callbackToWeb(methodName, json)
    }

    fun getMethodName(json: JSONObject, isSuccess: Boolean): String {
        // Only the name under resolveName or rejectName is read; the JSON must store it as a
        // string, or the cast throws.
        return if (isSuccess) {
            json.get("resolveName") as String
        } else {
            json.get("rejectName") as String
        }
    }

    //通知h5用户的授权状态发生变化
    fun noticeH5Status(json: String) {
        // Blank input is filtered out, so nothing is loaded.
        val disposable = Observable.just(json)
            .filter { it.isNotBlank() }
            .map { "javascript:window.app.syncAppState($it);" }
            ._main()
            .subscribe({
                mView?.loadUrl(it)
            }) {
                it.printStackTrace()
            }
        addToComposite(disposable, mCompositeDisposable)
    }

    fun callWebMethod(json: String) {
        // Sends json as the init object of a 'native-message' CustomEvent dispatched on window.
        // The URL is loaded directly on the calling thread, with no stream.
        val url = "javascript:window.dispatchEvent(new CustomEvent('native-message', $json));"
        LogUtils.e("url:$url")
        mView?.loadUrl(url)
    }

    /**
     * Every name is checked before any value is read, so a missing key throws
     * IllegalArgumentException naming it and nothing is returned. Values come back in argument
     * order, for example getParams(o, "a", "b") gives [o.a, o.b].
     */
    fun getParams(json: JSONObject, vararg paramNames: String): List<Any> {
        paramNames.forEach {
            require(json.has(it)) { "WebPresenter json's params is Error: $it is null" }
        }
        return paramNames.map { json.get(it) }
    }

    /**
     * 模拟H5函数方法回调
     */
    fun callBackToH5(json: String, data : String) {

        // json is a request the page sent earlier, parked in requestMap. The reply always resolves
        // with {"text": data} unless the parked JSON fails to parse, in which case the model stays
        // null and nothing is sent.
        var callbackModel: CallBackModel? = null
        val disposable = createWebInfoObserver(json)
            .map {
                Pair(it, CallBackModel(it.code, it.resolveName, it.rejectName))
            }
            .doOnNext {
                callbackModel = it.second
            }
            ._main()
            .subscribe({
                callbackModel?.data = JSONObject().put("text", data).toString()
                callbackModel?.resolved = true
                callbackToWeb(callbackModel!!)
            }) {
                it.printStackTrace()
                callbackModel?.let { model ->
                    callbackToWeb(model)
                }
            }

        addToComposite(disposable, mCompositeDisposable)

    }

    @JavascriptInterface
    fun closeWebView(json: String) {
        // The argument is ignored; any call finishes the host activity.
        mView?.getContext()?.finish()
    }

    /**
     * @param delayTimeMillis webview 关闭前的延迟（ms为单位）
     */
    fun delayClose(delayTimeMillis: Long) {
        // The timer is bound to the activity's DESTROY event, so a host destroyed before the delay
        // ends is not finished a second time. This subscription is not added to the presenter's
        // composite.
        Observable.timer(delayTimeMillis, TimeUnit.MILLISECONDS)
            .compose(mView?.getContext()?.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe({
                mView?.getContext()?.finish()
            }) {
                it.printStackTrace()
            }
    }

    /**
     * 切换软键盘显示状态
     *
     * @param json
     */
    @JavascriptInterface
    fun showKeyboard(json: String) {
        // The argument is ignored; each call toggles the soft keyboard through InputMethodUtil.
        InputMethodUtil.changeInputMethodStatus(mView?.getContext()!!)
    }

    @JavascriptInterface
    fun toLoginPage(json: String) {
        // Blank input is ignored. Otherwise the page's resolve function receives {"token":
        // authHeader} before the login screen opens, so the JSON must carry a string resolveName.
        val observable = Observable.just(json)
            .filter { it.isNotBlank() }
            .map {
                val jsonObject = JSONObject(it)
                val token = UserManager.getAuthHeader()
                val ds = JsonBuilder().putString("token", token).toJsonString()
                Pair(jsonObject, ds)
            }
        val disposable = observable
            ._main()
            .subscribe({
                callbackToWeb(getMethodName(it.first, true), it.second)
                ActivityRouterHelper.toLoginActivity()
            }) {
                it.printStackTrace()
            }
        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * 打开新的web页
     *
     * @param json
     */
    @JavascriptInterface
    fun openWebView(json: String) {
        val disposable = Observable.just(json)
            .map { toMap(json) }
            .filter { it?.get("path") != null }
            .map {
                val path = it?.get("path") ?: ""
                val url = if (path.startsWith("http") || path.startsWith("followmeapp://")) {
                    path
                } else if (path.startsWith("/")) {
                    Config.getHybridUrl() + path
                } else {
                    Config.getHybridUrl() + "/" + path
                }
                val showTitle = it?.get("showTitle")
                val background = it?.get("background") ?: ""
                // String.toBoolean is true only for "true", ignoring case, so a missing showTitle
                // means true and any other text means false; dismissWhenOpenNewWeb defaults to
                // false the same way.
                val showTitleStatus = showTitle?.toBoolean() ?: true

                val dismissWhenOpenNewWeb = it?.get("dismissWhenOpenNewWeb")
                val dismissWhenOpenNewWebStatus = dismissWhenOpenNewWeb?.toBoolean() ?: false
                Pair4(url, showTitleStatus, background, dismissWhenOpenNewWebStatus)
            }
            ._main()
            .subscribe({
                // App-scheme URLs go to WebviewUrlHelper. Upgrade URLs open only when a user copy
                // exists. Whitelisted URLs open in an in-app web page and all others in the
                // external browser.
                when {
                    it.r1.startsWith("followmeapp://") -> {
                        WebviewUrlHelper.launchUrl(mView?.getContext(), it.r1)
                    }
                    else -> {
                        when {
                            it.r1.indexOf("/upgrade") != -1 || it.r1.indexOf("upgrade/") != -1 -> {
                                if (UserManager.getUserCopy() != null) {
                                    ARouter.getInstance().build("/user/open_account_web").withString("url", it.r1).navigation()
                                }
                            }
                            // 暂时对特殊字段产品 先跳过走向外webview逻辑
                            it.r1.indexOf("product/") != -1 || it.r1.indexOf("/product") != -1 -> {
                            }
                            WebViewHelper.isWhitelistedUrl(it.r1) -> {
                                ActivityRouterHelper.openNormalWebNewTask(it.r1, "", 0, false, null, it.r2, it.r3)
                            }
                            else -> {
                                mView?.getContext()?.let { context ->
                                    WebViewHelper.openInBrowser(context, it.r1)
                                }
                            }
                        }
                    }
                }

                // The current page is closed after routing in every branch when the flag is set.
                if (it.r4) {
                    closeWebView("")
                }
            }) {
                it.printStackTrace()
            }
        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * Returns null when "params" is absent or empty. Otherwise it reads every value with
     * getString, so numbers and booleans become strings. "params" must hold a JSON object or its
     * string form.
     */
    fun toMap(json: String): Map<String, String>? {
        val jsonObject = JSONObject(json)
        var map: MutableMap<String, String>? = null
        if (jsonObject.has("params")) {
            val jsonParams = jsonObject.getString("params")
            if (!TextUtils.isEmpty(jsonParams)) {
                val paramsObject = JSONObject(jsonParams)
                map = HashMap()
                val iterator = paramsObject.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    map.put(key.toString(), paramsObject.getString(key.toString()))
                }
            }
        }
        return map
    }

    @JavascriptInterface
    fun getWebTitle(title: String) {
        // The title goes to the view through a stream added to the presenter's composite.
        val disposable = Observable.just(title)
            ._main()
            .subscribe({
                mView?.setMainTitle(it)
            }) {
                it.printStackTrace()
            }
        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * Copies every top-level key with its raw value, nested JSONObject and JSONArray included;
     * null is returned only when a JSONException is caught.
     */
    fun getMap(jsonObject: JSONObject): HashMap<String, Any>? {
        try {
            val keys = jsonObject.keys()
            val map = HashMap<String, Any>()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = jsonObject.get(key)
                map[key] = value
            }
            return map
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Account change sends {"data":{"accountIndex":"<index>"},"code":CHANGEACCOUNTCODE}. Otherwise
     * login sends the auth header as "token" under LOGINCODE, and logout sends empty data under
     * LOGINOUTCODE. All three go to the page's syncAppState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        if (event.isChangeAccount) {
            noticeH5Status(JsonBuilder()
                    .putObject("data", JsonBuilder().putString("accountIndex", UserManager.getAccountIndex2().toString()).jsonObject)
                    .putString("code", CHANGEACCOUNTCODE)
                    .toJsonString())
        } else {
            if (UserManager.isLogin()) {
                noticeH5Status(JsonBuilder()
                        .putObject("data", JsonBuilder().putString("token", UserManager.getAuthHeader()).jsonObject)
                        .putString("code", LOGINCODE)
                        .toJsonString())
            } else {
                noticeH5Status(JsonBuilder()
                        .putString("data", "")
                        .putString("code", LOGINOUTCODE)
                        .toJsonString())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the registration in init; without it EventBus would keep
        // delivering events to this presenter.
        EventBus.getDefault().unregister(this)
    }

}
