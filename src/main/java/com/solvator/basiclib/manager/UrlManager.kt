/*
 * Resolves numeric page codes to web page URLs kept in an ObjectBox store, and keeps that store
 * filled from two server calls. syncJsUrls fetches the code-to-URL table, and saveUrlModels writes
 * each row with the common client query parameters already attached; syncGlobalConfig fetches the
 * web host white list, and updateHostWhitelist rebuilds the HostEntity box from it. The getXxxUrl
 * methods pick a code, put their arguments in a map and call Url.getUrlWithOptions or
 * Url.getUrlByKey. Those read the stored row, fill {{name}} placeholders or append name=value
 * pairs, and add lang. Lookups through getUrlWithOptions and getUrlWithParams also load that row's
 * request URLs into requestUrlList and hand a copy to the one registered
 * PreRequestUrlLoadListener. The string helpers at the end edit queries by plain text search; only
 * appendUserParams builds on Uri.
 */
package com.solvator.basiclib.manager

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.data.objectbox.HostEntity
import com.solvator.basiclib.data.objectbox.RequestUrlEntity
import com.solvator.basiclib.data.objectbox.UrlEntity
import com.solvator.basiclib.expand.kotlin.subscribeOnIo
import com.solvator.basiclib.manager.url.PreRequestUrlLoadListener
import com.solvator.basiclib.net.model.newmodel.request.TrackerOptions
import com.solvator.basiclib.net.model.newmodel.response.UrlModel
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.VersionUtil
import com.google.gson.Gson
import io.objectbox.Box

object UrlManager {
    /**
     * Shared scratch list. Each preload clears it and fills it from one stored row, and
     * notifyPreRequestListener empties it again after handing a copy to the listener, so entries
     * only stay here while no listener is set.
     */
    val requestUrlList: MutableList<RequestUrlEntity> = mutableListOf()
    /**
     * Only one listener is held; setting a new one silently replaces the previous one.
     */
    private var preRequestListener: PreRequestUrlLoadListener? = null

    fun setPreRequestListener(listenerTag: PreRequestUrlLoadListener) {
        this.preRequestListener = listenerTag
    }

    /**
     * Only the listener currently registered can remove itself, and any other instance is ignored.
     * A late removal from an earlier listener therefore does not detach a newer one. A matching
     * removal also drops any pending request URLs.
     */
    fun removePreRequestListener(listenerTag: PreRequestUrlLoadListener) {
        if (listenerTag == preRequestListener) {
            requestUrlList.clear()
            preRequestListener = null
        }
    }

    /**
     * 原生页面标识
     */
    const val NATIVE_MARKER = "__fm_native__"

    /**
     * The CODE_ constants are the keys that rows are stored under and looked up by; the getters
     * further down each map one page to one of them.
     */
    object Url {
        const val CODE_400009 = 400009
        const val CODE_48404001 = 48404001
        const val CODE_400010 = 400010
        const val CODE_48301001 = 48301001
        const val CODE_400011 = 400011
        const val CODE_48407001 = 48407001
        const val CODE_400012 = 400012
        const val CODE_48302001 = 48302001
        const val CODE_400013 = 400013
        const val CODE_48303001 = 48303001
        const val CODE_400014 = 400014
        const val CODE_48406001 = 48406001
        const val CODE_400015 = 400015
        const val CODE_48501001 = 48501001
        const val CODE_400016 = 400016
        const val CODE_48501002 = 48501002
        const val CODE_400017 = 400017
        const val CODE_48502001 = 48502001
        const val CODE_400018 = 400018
        const val CODE_50002006 = 50002006
        const val CODE_400019 = 400019
        const val CODE_50002001 = 50002001
        const val CODE_400020 = 400020
        const val CODE_50002008 = 50002008
        const val CODE_50002010 = 50002010
        const val CODE_50002009 = 50002009
        const val CODE_401001 = 401001
        const val CODE_53001001 = 53001001
        const val CODE_410001 = 410001
        const val CODE_53001002 = 53001002
        const val CODE_410002 = 410002
        const val CODE_54001001 = 54001001
        const val CODE_400022 = 400022
        const val CODE_54001002 = 54001002
        const val CODE_400023 = 400023
        const val CODE_54001003 = 54001003
        const val CODE_400024 = 400024
        const val CODE_54002001 = 54002001
        const val CODE_403001 = 403001
        const val CODE_54301001 = 54301001
        const val CODE_410003 = 410003
        const val CODE_54301002 = 54301002
        const val CODE_410004 = 410004
        const val CODE_54001007 = 54001007
        const val CODE_430001 = 430001
        const val CODE_54401001 = 54401001
        const val CODE_420004 = 420004
        const val CODE_54501001 = 54501001
        const val CODE_430002 = 430002
        const val CODE_55001001 = 55001001
        const val CODE_420003 = 420003
        const val CODE_55001002 = 55001002
        const val CODE_420002 = 420002
        const val CODE_55001003 = 55001003
        const val CODE_310001 = 310001
        const val CODE_420001 = 420001
        const val CODE_55001004 = 55001004
        const val CODE_310002 = 310002
        const val CODE_430003 = 430003
        const val CODE_55001005 = 55001005
        const val CODE_310004 = 310004
        const val CODE_54001006 = 54001006
        const val CODE_55001006 = 55001006
        const val CODE_310005 = 310005
        const val CODE_440001 = 440001
        const val CODE_54601001 = 54601001
        const val CODE_310006 = 310006
        const val CODE_44102001 = 44102001
        const val CODE_54601102 = 54601102
        const val CODE_320001 = 320001
        const val CODE_44102004 = 44102004
        const val CODE_54602008 = 54602008
        const val CODE_320002 = 320002
        const val CODE_44102005 = 44102005
        const val CODE_54701004 = 54701004
        const val CODE_320003 = 320003
        const val CODE_44102006 = 44102006
        const val CODE_58001001 = 58001001
        const val CODE_320004 = 320004
        const val CODE_44102007 = 44102007
        const val CODE_54602001 = 54602001
        const val CODE_320005 = 320005
        const val CODE_433001 = 433001
        const val CODE_54602003 = 54602003
        const val CODE_320006 = 320006
        const val CODE_433002 = 433002
        const val CODE_54602004 = 54602004
        const val CODE_320007 = 320007
        const val CODE_44302001 = 44302001
        const val CODE_61001001 = 61001001
        const val CODE_320008 = 320008
        const val CODE_44102008 = 44102008
        const val CODE_61001002 = 61001002
        const val CODE_320009 = 320009
        const val CODE_44102009 = 44102009
        const val CODE_61001003 = 61001003
        const val CODE_330001 = 330001
        const val CODE_43201001 = 43201001
        const val CODE_63001001 = 63001001
        const val CODE_330002 = 330002
        const val CODE_44102003 = 44102003
        const val CODE_63001003 = 63001003
        const val CODE_340002 = 340002
        const val CODE_47002001 = 47002001
        const val CODE_63001002 = 63001002
        const val CODE_400001 = 400001
        const val CODE_47002002 = 47002002
        const val CODE_400002 = 400002
        const val CODE_47002005 = 47002005
        const val CODE_400003 = 400003
        /**
         * Rows with this code are stored without the common parameters by saveUrlModels and are
         * read back raw by getDirectUrl.
         */
        const val CODE_47002011 = 47002011
        const val CODE_400004 = 400004
        const val CODE_47002012 = 47002012
        const val CODE_400005 = 400005
        const val CODE_44502001 = 44502001
        const val CODE_400006 = 400006
        const val CODE_47002015 = 47002015
        const val CODE_400007 = 400007
        const val CODE_48202001 = 48202001
        const val CODE_400008 = 400008
        const val CODE_48405001 = 48405001

        // The store FollowMeApp holds now (ObjectBoxStartup builds it on each Application start), the same
        // one WebViewHelper.isWhitelistedUrl reads the white list from.
        private val urlBoxFor: Box<UrlEntity>?
            get() = FollowMeApp.getBoxStore()?.boxFor(UrlEntity::class.java)
        /**
         * Like urlBoxFor, this is resolved on every access; when the store is not available, every
         * host read and write is silently skipped.
         */
        private val hostBoxFor: Box<HostEntity>?
            get() = FollowMeApp.getBoxStore()?.boxFor(HostEntity::class.java)

        /**
         * Fetches the global config on the IO scheduler with the fixed client argument "3", the
         * app version name and the saved main_menu_flag (0 when never saved), retrying through
         * RetryObservable(3, 0). Only the webview host white list is taken from the result, and a
         * failure is just printed.
         */
        @JvmStatic
        @SuppressLint("CheckResult")
        fun syncGlobalConfig() {
            subscribeOnIo(
                HttpManager.getInstance().socialApi.getGlobalConfig(
                    "3",
                    "${VersionUtil.getVersionName(FollowMeApp.getInstance())}",
                    SPUtils.getInstance().getInt("main_menu_flag", 0)
                )
                    .retryWhen(RetryObservable(3, 0))
            )
                .subscribe(
                    { response ->
                        if (response.isSuccess && null != response.data) {
                            // A response that is not a success, or has no data, leaves the stored
                            // white list as it was.
                            val remoteHostWhitelist = response.data.webviewWhiteHost
                            updateHostWhitelist(remoteHostWhitelist)
                        }
                    },
                    { it.printStackTrace() }
                )
        }

        /**
         * Rebuilds the host box from scratch: every old row is removed, then each given host is
         * stored as its own row in list order, duplicates included. The default host
         * ".webportal.example" is added at the end unless the list already contains it, so an
         * empty list leaves exactly that one row.
         */
        @JvmStatic
        fun updateHostWhitelist(hostList: List<String>) {
            hostBoxFor?.removeAll()
            var hasDefaultHost = false
            for (host in hostList) {
                val keepItem = HostEntity()
                // Matching is exact through TextUtils.equals, so a host that differs in case or
                // lacks the leading dot still causes the default to be appended.
                if (TextUtils.equals(host, ".webportal.example")) {
                    hasDefaultHost = true
                }
                keepItem.host = host
                hostBoxFor?.put(keepItem)
            }

            if (!hasDefaultHost) {
                val keepItem = HostEntity()
                keepItem.host = ".webportal.example"
                hostBoxFor?.put(keepItem)
            }
        }

        /**
         * Fetches the page table for the current language, the fixed client type "fmApp" and flag
         * "android", the flavor market and the version name. It keeps only the response data and
         * saves it; failures are printed. It also runs whenever a lookup finds no stored URL for a
         * code.
         */
        @JvmStatic
        fun syncJsUrls() {
            subscribeOnIo(
                HttpManager.getInstance().jsApi.getJsUrl(
                    MultiLanguageUtil.getInstance().currentLanguage,
                    "fmApp",
                    "android",
                    FollowMeApp.instance.flavorMarket,
                    "${VersionUtil.getVersionName(FollowMeApp.getInstance())}")
                    .map { it.data }
                    .retryWhen(RetryObservable(3, 0))
            )
                .subscribe(
                    { urlModels -> saveUrlModels(urlModels) },
                    { it.printStackTrace() }
                )
        }

        /**
         * Writes one UrlEntity per model, keyed by the model's code, which is what lets
         * get(key.toLong()) find it later. Codes that are missing from a newer response are not
         * deleted, so their old rows stay usable.
         */
        fun saveUrlModels(urlModels: List<UrlModel>) {
            Log.d("UrlManager", "syn web url success! ")
            urlModels.forEach { urlModel ->
                val urlEntity = UrlEntity().apply {
                    code = urlModel.code.toLong()
                    // Stored URLs already carry lang, clientType, clientFlag, channel, version and
                    // isShowTitle, so later lookups only add what is missing; CODE_47002011 alone
                    // is kept exactly as the server sent it. Example: "/a/b" with isShowTitle
                    // false becomes
                    // "/a/b?lang=en&clientType=fmApp&clientFlag=android&channel=c&version=v&isShowTitle=false".
                    val url = if (urlModel.code == CODE_47002011) {
                        urlModel.url
                    } else {
                        withCommonParams(urlModel.url, urlModel.isShowTitle, true)
                    }
                    this.url = url
                    updateTime = System.currentTimeMillis()
                    showTitle = urlModel.isShowTitle
                    prefetch = urlModel.prefetch
                    msg = urlModel.msg
                    background = urlModel.background
                }
                // Attaching binds the object to the box before its requestUrl relation is changed,
                // which ObjectBox requires for an object whose id is set by hand. Without it, the
                // clear and adds below could not be applied.
                urlBoxFor?.attach(urlEntity)
                // Clearing first makes the server's list replace, not extend, the row's previous
                // request URLs; a null list from the server leaves the row with none.
                urlEntity.requestUrl.clear()
                if (null != urlModel.requestUrl) {
                    urlModel.requestUrl.forEach { bean ->
                        val entity = RequestUrlEntity().apply {
                            url = bean.urlX
                            name = bean.name
                        }
                        urlEntity.requestUrl.add(entity)
                    }
                }
                // The put stores the entity together with its changed request URL relation.
                urlBoxFor?.put(urlEntity)
            }
        }

        @JvmStatic
        fun withCommonParams(originUrl: String, isShowTitle: Boolean, needAddTitle: Boolean): String {
            val l = "lang"
            val lv = MultiLanguageUtil.getInstance().currentLanguage
            // loredTrue is passed as isDefaultParams, which selects the append path of
            // addOrUpdateParameter instead of text replacement.
            val loredTrue = true
            val ct = "clientType"
            val ctv = "fmApp"
            val cf = "clientFlag"
            val cfv = "android"
            val sh = "isShowTitle"
            val channel = "channel"
            val channelV = FollowMeApp.instance.flavorMarket
            val version = "version"
            val versionV = "${VersionUtil.getVersionName(FollowMeApp.getInstance())}"
            val urlWithLang = UrlManager.addOrUpdateParameter(originUrl, l, lv, loredTrue, false)
            var urlWith = UrlManager.addOrUpdateParameter(urlWithLang, ct, ctv, loredTrue, false)
            urlWith = UrlManager.addOrUpdateParameter(urlWith, cf, cfv, loredTrue, false)
            urlWith = UrlManager.addOrUpdateParameter(urlWith, channel, channelV, loredTrue, false)
            urlWith = UrlManager.addOrUpdateParameter(urlWith, version, versionV, loredTrue, false)
            return if (needAddTitle) {
                UrlManager.addOrUpdateParameter(urlWith, sh, isShowTitle.toString(), loredTrue, false)
            } else {
                urlWith
            }
        }

        /**
         * Returns false both when the row is missing and when the store is unavailable, so callers
         * cannot tell those cases apart from a stored false.
         */
        @JvmStatic
        fun isShowTitleForKey(key: Int): Boolean {
            urlBoxFor?.get(key.toLong())?.let {
                return it.showTitle
            }
            return false
        }

        /**
         * Loads the row's request URLs exactly as stored, with no placeholder filling, and skips
         * entries already in the list before handing them on. It still notifies when no row
         * exists, so the listener then gets an empty list.
         */
        private fun preloadRequestUrls(key: Int) {
            requestUrlList.clear()
            urlBoxFor?.get(key.toLong())?.run {
                requestUrl?.forEach {
                    if (!requestUrlList.contains(it)) {
                        requestUrlList.add(it)
                    }
                }
            }
            notifyPreRequestListener()
        }

        /**
         * Works like preloadRequestUrls, but first replaces each {{name}} in a request URL with
         * the parameter's toString. For example, "/api/blog/{{}}" with key "" and value 42 becomes
         * "/api/blog/42". The filled URL is written back onto the entity object read from the box,
         * but that object is not put back.
         */
        private fun preloadRequestUrlsWithParams(key: Int, params: Map<String, Any>) {
            requestUrlList.clear()
            urlBoxFor?.get(key.toLong())?.run {
                requestUrl?.forEach {
                    var urlFull = it.url
                    if (params.isNotEmpty()) {
                        params.keys.forEach { name ->
                            urlFull = "\\{\\{$name\\}\\}".toRegex().replace(urlFull, params[name].toString())
                        }
                    }
                    it.url = urlFull
                    if (!requestUrlList.contains(it)) {
                        requestUrlList.add(it)
                    }
                }
            }
            notifyPreRequestListener()
        }

        /**
         * Passes a copy so that the listener keeps its list after the shared one is cleared. With
         * no listener nothing is delivered, and the list keeps its entries until the next preload
         * clears it.
         */
        fun notifyPreRequestListener() {
            preRequestListener?.run {
                val tempList = mutableListOf<RequestUrlEntity>()
                tempList.addAll(requestUrlList)
                preRequestListener?.urlLoad(tempList)
                requestUrlList.clear()
            }
        }

        /**
         * Legacy lookup. For each parameter, the {{name}} placeholder is filled and the pair is
         * also set as a query parameter through addQueryParameterLegacy, so a value can appear
         * both in the path and in the query. lang is then set to the current language, replacing a
         * stored value. With no stored row, the URL stays empty, a resync starts and "" is
         * returned.
         */
        @Deprecated("这个方法有坑，部分url拼接参数会出现问题，除了微博详情用旧版，其他，请用新的getUrl方法")
        @JvmStatic
        fun getUrlWithParams(key: Int, params: Map<String, Any> = mapOf()): String {
            // orEmpty turns a missing store or a missing row into "", which sends the lookup down
            // the resync branch.
            var url = urlBoxFor?.get(key.toLong())?.url.orEmpty()
            if (url.isNotBlank()) {
                // Anything not starting with "http" counts as relative; for example, "/news"
                // becomes Config.getHybridUrl() + "/news".
                if (!url.startsWith("http")) {
                    url = Config.getHybridUrl() + url
                }
                if (params.isNotEmpty()) {
                    params.keys.forEach {
                        url = UrlManager.addQueryParameterLegacy(
                            "\\{\\{$it\\}\\}".toRegex().replace(url, params[it].toString()),
                            it,
                            params[it].toString()
                        )
                    }
                }
            } else {
                // The caller still gets an empty result now; only calls made after the sync
                // completes see the refreshed table.
                syncJsUrls()
            }
            // The request URLs are preloaded even when the URL itself was empty.
            preloadRequestUrlsWithParams(key, params)
            return UrlManager.addQueryParameterLegacy(url, "lang", MultiLanguageUtil.getInstance().currentLanguage)
        }

        /**
         * Defaults to the legacy path; every getter in this object passes false to use the newer
         * one.
         */
        @JvmStatic
        fun getUrlByKey(key: Int, isDeprecated: Boolean = true): String = getUrlWithOptions(key, mapOf(), isDeprecated)

        @JvmStatic
        fun getUrlWithOptions(key: Int, params: Map<String, Any> = mapOf(), isDeprecated: Boolean = true): String {
            if (isDeprecated) {
                return getUrlWithParams(key, params)
            }
            var url = urlBoxFor?.get(key.toLong())?.url.orEmpty()
            if (url.isNotBlank()) {
                // The same relative-path rule as the legacy lookup applies here.
                if (!url.startsWith("http")) {
                    url = Config.getHybridUrl() + url
                }
                if (params.isNotEmpty()) {
                    params.keys.forEach {
                        url = UrlManager.addOrUpdateParameter(
                            url,
                            if (url.contains("{{$it}}")) "{{$it}}" else it,
                            params[it].toString(),
                            !url.contains("{{$it}}"),
                            false
                        )
                    }
                }
            } else {
                syncJsUrls()
            }
            // Request URLs are preloaded from the stored row without the parameters, so {{name}}
            // placeholders in them are left in place, unlike in the legacy path.
            preloadRequestUrls(key)
            // Stored URLs already carry lang from saveUrlModels, so this appends only when the
            // language has changed since the last sync; in that case a second lang pair with the
            // new value is added.
            return UrlManager.addOrUpdateParameter(url, "lang", MultiLanguageUtil.getInstance().currentLanguage, true, false)
        }

        /**
         * Returns the stored string untouched: no hybrid base, no lang, no request-URL preload,
         * and "" when the row or the store is missing.
         */
        @JvmStatic
        fun getUrlForKey(key: Int): String {
            return urlBoxFor?.get(key.toLong())?.url.orEmpty()
        }

        /**
         * Returns the row's background value, or "" when the row or the store is missing.
         */
        @JvmStatic
        fun getBackgroundUrl(key: Int): String {
            return urlBoxFor?.get(key.toLong())?.background.orEmpty()
        }
    }

    /**
     * Bit 0x8 of the user's flag selects the CVIP page. A null user or flag compares null with 0x8
     * and falls to the other page. Example: flag 0x9 gives CODE_63001003, while flag 0x1 gives
     * CODE_63001001.
     */
    @JvmStatic
    fun getUserCenterUrl(): String {
        val user = UserManager.getUserCopy()
        val isCVIP = user?.flag?.and(0x8) == 0x8
        val keyCode = if (isCVIP) {
            Url.CODE_63001003//CVIP
        } else {
            Url.CODE_63001001//非CVIP
        }
        return Url.getUrlWithOptions(keyCode, isDeprecated = false)
    }

    @JvmStatic
    fun getSaveDraftUrl(): String {
        val map = HashMap<String, Any>().apply {
            this["source"] = "save"
        }
        return Url.getUrlWithOptions(Url.CODE_433002, map, false)
    }

    /**
     * Key names are matched case-sensitively against the {{...}} placeholders, so their
     * capitalization has to match the stored URL, or they are appended as query pairs instead.
     */
    @JvmStatic
    fun getMt4BindUrl(accountIndex: Int, brokerId: Int, userType: Int, userId: Int, mt4Account: String): String {
        val map = HashMap<String, Any>()
        map["AccountIndex"] = accountIndex
        map["BrokerId"] = brokerId
        map["UserType"] = userType
        map["UserId"] = userId
        map["MT4Account"] = mt4Account
        return Url.getUrlWithOptions(Url.CODE_50002006, map, false)
    }

    @JvmStatic
    fun getUrlByCode(code: Int): String = Url.getUrlByKey(code, false)

    @JvmStatic
    fun isShowTitle(key: Int): Boolean = Url.isShowTitleForKey(key)

    @JvmStatic
    fun getFeedBackUrl() = Url.getUrlByKey(Url.CODE_410003, false)

    @JvmStatic
    fun getFeedBackListUrl() = Url.getUrlByKey(Url.CODE_410004, false)

    @JvmStatic
    fun getProductUrl() = Url.getUrlByKey(Url.CODE_320004, false)

    /**
     * renew is written through toString as "true" or "false", like every Boolean parameter here.
     */
    @JvmStatic
    fun getRenewUrl(userId: Int, accountIndex: Int, renew: Boolean, followerAccountIndex: Int): String {
        val map = HashMap<String, Any>()
        map["userId"] = userId
        map["accountIndex"] = accountIndex
        map["renew"] = renew
        return Url.getUrlWithOptions(Url.CODE_400001, map, false)
    }

    @JvmStatic
    fun getProductListUrl(): String {
        return Url.getUrlByKey(Url.CODE_320001, false)
    }

    @JvmStatic
    fun getProductDetailUrl(productId: Long, userId: Int, accountIndex: Int): String {
        val map = HashMap<String, Any>()
        map["productId"] = productId
        map["userId"] = userId
        map["accountIndex"] = accountIndex
        return Url.getUrlWithOptions(Url.CODE_320003, map, false)
    }

    @JvmStatic
    fun getProductInfoUrl(productId: Long): String {
        val map = HashMap<String, Any>()
        map["productId"] = productId
        return Url.getUrlWithOptions(Url.CODE_320005, map, false)
    }

    @JvmStatic
    fun getProductStatusUrl(productId: Long, userId: Int, accountIndex: Int): String {
        val map = HashMap<String, Any>()
        map["productId"] = productId
        map["userId"] = userId
        map["accountIndex"] = accountIndex
        return Url.getUrlWithOptions(Url.CODE_320006, map, false)
    }

    @JvmStatic
    fun getProductUserUrl(userId: Int, accountIndex: Int): String {
        val map = HashMap<String, Any>()
        map["userId"] = userId
        map["accountIndex"] = accountIndex
        return Url.getUrlWithOptions(Url.CODE_320002, map, false)
    }

    @JvmStatic
    fun getAccountListUrl() = Url.getUrlWithOptions(Url.CODE_54602003, isDeprecated = false)

    @JvmStatic
    fun getOpenTraderUrl() = Url.getUrlByKey(Url.CODE_48405001, false)

    @JvmStatic
    fun getTraderApplyUrl(vcode: String): String {
        val map = HashMap<String, Any>().apply {
            this["vcode"] = vcode
        }
        return Url.getUrlWithOptions(Url.CODE_48406001, map, false)
    }

    @JvmStatic
    fun getTraderStatusUrl() = Url.getUrlByKey(Url.CODE_48407001, false)

    @JvmStatic
    fun getTraderListUrl() = Url.getUrlByKey(Url.CODE_48301001, false)

    @JvmStatic
    fun getTraderRankUrl() = Url.getUrlByKey(Url.CODE_48302001, false)

    @JvmStatic
    fun getTraderPageUrl() = Url.getUrlByKey(Url.CODE_48404001, false)

    /**
     * The empty key fills a {{}} placeholder when the stored URL has one, because the blog id has
     * no parameter name of its own.
     */
    @JvmStatic
    fun getBlogUrl(blogID: Long, vcode: String): String {
        val map = HashMap<String, Any>().apply {
            this[""] = blogID
            this["vcode"] = vcode
        }
        return Url.getUrlWithOptions(Url.CODE_400022, map, false)
    }

    @JvmStatic
    fun getBlogDetailUrl(blogID: Long, vcode: String): String {
        val map = HashMap<String, Any>().apply {
            this[""] = blogID
            this["vcode"] = vcode
        }
        return Url.getUrlWithOptions(Url.CODE_400023, map, false)
    }

    @JvmStatic
    fun getPersonalUrl() = Url.getUrlByKey(Url.CODE_54001001, false)

    @JvmStatic
    fun getUserIndexUrl() = Url.getUrlByKey(Url.CODE_54001003, false)

    @JvmStatic
    fun getFollowStatUrl(userId: Int, accountIndex: Int): String {
        val map = HashMap<String, Any>()
        map["userId"] = userId
        map["accountIndex"] = accountIndex
        return Url.getUrlWithOptions(Url.CODE_330001, map, false)
    }

    @JvmStatic
    fun getFollowUserUrl(userId: Int): String {
        val map = HashMap<String, Any>()
        map["userId"] = userId
        return Url.getUrlWithOptions(Url.CODE_330002, map, false)
    }

    @JvmStatic
    fun getSpecialUrl(specialUrl: String): String {
        val map = HashMap<String, Any>()
        map["SpecialUrl"] = specialUrl
        return Url.getUrlWithOptions(Url.CODE_48502001, map, false)
    }

    /**
     * subBrokerIds is sent only when it is non-empty, so the default call yields just
     * only=<brokerId>.
     */
    @JvmStatic
    fun getBrokerUrl(brokerId: String, subBrokerIds: String = ""): String {
        val map = HashMap<String, Any>().apply {
            this["only"] = brokerId
            if (!subBrokerIds.isEmpty()) {
                this["subBrokerIds"] = subBrokerIds
            }
        }
        return Url.getUrlWithOptions(Url.CODE_54002001, map, false)
    }

    @JvmStatic
    fun getFollowerUrl(userId: Int, accountIndex: Int, followerAccountIndex: Int): String {
        val map = HashMap<String, Any>()
        map["userId"] = userId
        map["accountIndex"] = accountIndex
        return Url.getUrlWithOptions(Url.CODE_400002, map, false)
    }

    /**
     * JvmOverloads gives Java callers a variant without renew, which then sends Renew=false.
     */
    @JvmStatic
    @JvmOverloads
    fun getCopyOrderUrl(traderAccount: String, followerAccount: String, traderNickName: String, followerNickName: String, price: Double, renew: Boolean = false): String {
        val map = HashMap<String, Any>()
        map["TraderAccount"] = traderAccount
        map["FollowerAccount"] = followerAccount
        map["TraderNickname"] = traderNickName
        map["FollowerNickname"] = followerNickName
        map["Price"] = price
        map["Renew"] = renew
        return Url.getUrlWithOptions(Url.CODE_47002001, map, false)
    }

    /**
     * Both values are fixed, so every call returns the same charge page URL.
     */
    @JvmStatic
    fun getChargeUrl(): String {
        val map = HashMap<String, Any>()
        map["source"] = "app_my_charge"
        map["appId"] = 0
        return Url.getUrlWithOptions(Url.CODE_47002002, map, false)
    }

    @JvmStatic
    fun getOrderUrl(): String {
        return Url.getUrlWithOptions(Url.CODE_47002005, HashMap(), false)
    }

    /**
     * Returns the raw stored value for CODE_47002011, which saveUrlModels kept without common
     * parameters, so the result has none of them and no lang.
     */
    @JvmStatic
    fun getDirectUrl() = Url.getUrlForKey(Url.CODE_47002011)

    @JvmStatic
    fun getSubAccountUrl(subId: Int, accountIndex: Int): String {
        val map = HashMap<String, Any>()
        map["subId"] = subId
        map["accountIndex"] = accountIndex
        return Url.getUrlWithOptions(Url.CODE_47002012, map, false)
    }

    @JvmStatic
    fun getPersonalProfileUrl(): String {
        return Url.getUrlWithOptions(Url.CODE_44102007, HashMap(), false)
    }

    /**
     * Null arguments become empty strings, so each placeholder is still filled, or each key is
     * still appended, just with no value.
     */
    @JvmStatic
    fun getReportUrl(messageId: String?, violatorUserId: String?, content: String?, clientMessageId: String?): String {
        val map = HashMap<String, Any>()
        map["messageId"] = messageId ?: ""
        map["violatorUserId"] = violatorUserId ?: ""
        map["content"] = content ?: ""
        map["clientMessageId"] = clientMessageId ?: ""
        return Url.getUrlWithOptions(Url.CODE_420002, map, false)
    }

    @JvmStatic
    fun getMessageUrl(messageId: String): String {
        val map = HashMap<String, Any>()
        map["messageId"] = messageId
        return Url.getUrlWithOptions(Url.CODE_420003, map, false)
    }

    @JvmStatic
    fun getMt4AccountUrl(mt4Account: String, brokerId: Int): String {
        val map = HashMap<String, Any>()
        map["mt4Account"] = mt4Account
        map["brokerId"] = brokerId
        return Url.getUrlWithOptions(Url.CODE_47002015, map, false)
    }

    @JvmStatic
    fun getViolatorUrl(violatorUserId: String): String {
        val map = HashMap<String, Any>()
        map["violatorUserId"] = violatorUserId
        return Url.getUrlWithOptions(Url.CODE_420001, map, false)
    }

    @JvmStatic
    fun getTopicUrl(topicId: String, vcode: String): String {
        val map = HashMap<String, Any>().apply {
            this["topicId"] = topicId
            this["vcode"] = vcode
        }
        return Url.getUrlWithOptions(Url.CODE_43201001, map, false)
    }

    /**
     * vcode is the current user's id string, not the viewed user's id; tab is sent only when
     * subTab has non-blank text.
     */
    @JvmStatic
    fun getTabUrl(userID: Int, subTab: String): String {
        val map = HashMap<String, Any>().apply {
            this["userId"] = userID
            this["vcode"] = UserManager.getUserIdString()
        }
        if (!subTab.isBlank()) {
            map["tab"] = subTab
        }
        return Url.getUrlWithOptions(Url.CODE_54301001, map, false)
    }

    /**
     * An accountIndex of 0 or below sends an empty accountIndex and drops any subTab, so tab is
     * only ever sent together with a positive index.
     */
    @JvmStatic
    fun getAccountTabUrl(userID: Int, accountIndex: Int, subTab: String): String {
        val map = HashMap<String, Any>().apply {
            this["userId"] = userID
            this["vcode"] = UserManager.getUserIdString()
            if (accountIndex <= 0) {
                this["accountIndex"] = ""
            } else {
                this["accountIndex"] = accountIndex
                if (!subTab.isBlank()) {
                    this["tab"] = subTab
                }
            }
        }
        return Url.getUrlWithOptions(Url.CODE_54301002, map, false)
    }

    /**
     * Here the viewed user's id goes under "user" rather than "userId"; a non-positive
     * accountIndex is sent as an empty value.
     */
    @JvmStatic
    fun getUserUrl(userID: Int, accountIndex: Int): String {
        val map = HashMap<String, Any>().apply {
            this["user"] = userID
            this["vcode"] = UserManager.getUserIdString()
            if (accountIndex <= 0) {
                this["accountIndex"] = ""
            } else {
                this["accountIndex"] = accountIndex
            }
        }
        return Url.getUrlWithOptions(Url.CODE_440001, map, false)
    }

    @JvmStatic
    fun getRecommendUrl() = Url.getUrlByKey(Url.CODE_44502001, false)

    @JvmStatic
    fun getAdUrl() = Url.getUrlByKey(Url.CODE_310002, false)

    @JvmStatic
    fun getStrategyListUrl() = Url.getUrlByKey(Url.CODE_53001001, false)

    @JvmStatic
    fun getStrategyPageUrl() = Url.getUrlByKey(Url.CODE_53001002, false)

    @JvmStatic
    fun getSettingsUrl() = Url.getUrlWithOptions(Url.CODE_54701004, isDeprecated = false)

    @JvmStatic
    fun getTopicDetailUrl(brokerId: Int, topicId: Int): String {
        val map = HashMap<String, Any>()
        map["brokerId"] = brokerId
        map["topicId"] = topicId
        return Url.getUrlWithOptions(Url.CODE_48501001, map, false)
    }

    @JvmStatic
    fun getBrokerListUrl(brokerId: Int): String {
        val map = HashMap<String, Any>()
        map["brokerId"] = brokerId
        return Url.getUrlWithOptions(Url.CODE_48501002, map, false)
    }

    @JvmStatic
    fun getBrokerPageUrl(brokerId: Int, appId: Int): String {
        val map = HashMap<String, Any>()
        map["brokerId"] = brokerId
        map["appId"] = appId
        return Url.getUrlWithOptions(Url.CODE_310004, map, false)
    }

    @JvmStatic
    fun getBrokerInfoUrl(brokerId: String): String {
        val map = HashMap<String, Any>().apply {
            this["only"] = brokerId
        }
        return Url.getUrlWithOptions(Url.CODE_50002009, map, false)
    }

    @JvmStatic
    fun getBrokerTraderUrl(appId: Int, brokerId: Int): String {
        val map = HashMap<String, Any>().apply {
            this["appId"] = appId
            this["brokerId"] = brokerId
        }
        return Url.getUrlWithOptions(Url.CODE_50002010, map, false)
    }

    @JvmStatic
    fun getTraderTypeUrl(): String {
        val map = HashMap<String, Any>().apply {
            this["type"] = "trader"
        }
        return Url.getUrlWithOptions(Url.CODE_310005, map, false)
    }

    @JvmStatic
    fun getMemberUrl() = Url.getUrlWithOptions(Url.CODE_61001003, isDeprecated = false)

    @JvmStatic
    fun getDateAnalysisUrl(): String {
        val map = HashMap<String, Any>().apply {
            this[""] = "date-analysis-page"
        }
        return Url.getUrlWithOptions(Url.CODE_54401001, map, false)
    }

    @JvmStatic
    fun getSupportUrl() = Url.getUrlByKey(Url.CODE_44102008, false)

    @JvmStatic
    fun getServicePageUrl() = Url.getUrlByKey(Url.CODE_44102009, false)

    @JvmStatic
    fun getRiskWarningUrl() = Url.getUrlByKey(Url.CODE_400004, false)

    /**
     * Uses the same code as getRiskWarningUrl, so both return the same page.
     */
    @JvmStatic
    fun getRiskNoticeUrl() = Url.getUrlByKey(Url.CODE_400004, false)

    @JvmStatic
    fun getHelpCenterUrl() = Url.getUrlWithOptions(Url.CODE_44102006, HashMap(), false)

    @JvmStatic
    fun getVersionNoteUrl() = Url.getUrlByKey(Url.CODE_400013, false)

    @JvmStatic
    fun getGrowthValueUrl() = Url.getUrlByKey(Url.CODE_44302001, false)

    /**
     * Above API 20 (KITKAT_WATCH) the stored URL is used as it is; on older versions every
     * "https:" in it, including any inside query values, is turned into "http:".
     */
    @JvmStatic
    fun getWebUrl(): String = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
        Url.getUrlByKey(Url.CODE_400017, false)
    } else {
        Url.getUrlByKey(Url.CODE_400017, false).replace("https:", "http:")
    }

    /** The page shown after a web page fails to load: the H5 table has no page of its own for it, so the web home. */
    @JvmStatic
    fun getSearchUrl(): String = getWebUrl()

    /**
     * Looks up the notice page as usual, then adds vcode and, when logged in, pid and nickname.
     */
    @JvmStatic
    fun getNoticeUrlWithUserParams(): String = appendUserParams(getNoticeUrl())

    @JvmStatic
    fun getWebUrlWithUserParams(): String = appendUserParams(getWebUrl())

    @JvmStatic
    fun getAppStatusUrl() = Url.getUrlByKey(Url.CODE_400018, false)

    /**
     * 获取余额
     */
    @JvmStatic
    fun getDepositUrl() = Url.getUrlByKey(Url.CODE_50002008, false)

    @JvmStatic
    fun getOrdersUrl(): String = Url.getUrlByKey(Url.CODE_54601001, false)

    @JvmStatic
    fun getAccountDetailUrl(accountIndex: Int): String {
        val map = HashMap<String, Any>().apply {
            this["accountIndex"] = accountIndex
        }
        return Url.getUrlWithOptions(Url.CODE_54602004, map, false)
    }

    /**
     * 获取仓位
     */
    @JvmStatic
    fun getPositionListUrl(accountIndex: Int): String {
        val map = HashMap<String, Any>().apply {
            this["accountIndex"] = accountIndex
            this["vcode"] = UserManager.getUserIdString()
            this["showHead"] = false
        }
        return Url.getUrlWithOptions(Url.CODE_61001001, map, false)
    }

    /**
     * 获取相应市场（mt4/mt5）下的仓位
     */
    @JvmStatic
    fun getPositionUrl(accountIndex: Int): String {
        val map = HashMap<String, Any>().apply {
            this["accountIndex"] = accountIndex
            this["vcode"] = UserManager.getUserIdString()
            this["showHead"] = false
        }
        return Url.getUrlWithOptions(Url.CODE_61001002, map, false)
    }

    /**
     * 获取历史订单
     */
    @JvmStatic
    fun getOrderHistoryUrl(accountIndex: Int, showHead: Boolean = true): String {
        val map = HashMap<String, Any>().apply {
            this["accountIndex"] = accountIndex
            this["vcode"] = UserManager.getUserIdString()
            this["showHead"] = showHead
        }
        return Url.getUrlWithOptions(Url.CODE_54601102, map, false)
    }

    /**
     * The fixed number is sent only as the "code" query parameter and is not looked up as a page
     * code.
     */
    @JvmStatic
    fun getBrokerAppUrl(appId: Int, brokerId: Int): String {
        val map = HashMap<String, Any>().apply {
            this["appId"] = appId
            this["brokerId"] = brokerId
            this["code"] = 50002002
        }
        return Url.getUrlWithOptions(Url.CODE_54602008, map, false)
    }

    @JvmStatic
    fun getAccountInfoUrl(showHead: Boolean = false): String {
        val map = HashMap<String, Any>().apply {
            this["showHead"] = showHead
        }
        return Url.getUrlWithOptions(Url.CODE_54602001, map, false)
    }

    @JvmStatic
    fun getAboutUrl() = Url.getUrlByKey(Url.CODE_44102003, false)

    @JvmStatic
    fun getItemUrl(itemType: String): String {
        val map = HashMap<String, Any>().apply {
            this[""] = itemType
        }
        return Url.getUrlWithOptions(Url.CODE_54501001, map, false)
    }

    @JvmStatic
    fun getNoticeTitleUrl() = Url.getUrlByKey(Url.CODE_400019, false)

    @JvmStatic
    fun getPrivacyUrl() = Url.getUrlByKey(Url.CODE_400010, false)

    @JvmStatic
    fun getAgreementUrl() = Url.getUrlByKey(Url.CODE_400012, false)

    @JvmStatic
    fun getTermsUrl() = Url.getUrlByKey(Url.CODE_400006, false)

    /**
     * 入金
     */
    @JvmStatic
    fun getTopUpUrl() = Url.getUrlByKey(Url.CODE_50002001, false)

    @JvmStatic
    fun getLicenseUrl() = Url.getUrlWithOptions(Url.CODE_44102004, HashMap(), false)

    @JvmStatic
    fun getFAQUrl() = Url.getUrlWithOptions(Url.CODE_44102005, HashMap(), false)

    /** Same page as getFAQUrl (常见问题). */
    @JvmStatic
    fun getFaqUrl() = getFAQUrl()

    /**
     * Falls back to a fixed address when the lookup is blank, which happens before the first
     * successful sync or while the store is unavailable.
     */
    @JvmStatic
    fun getRegAgreementUrl(): String {
        return Url.getUrlByKey(Url.CODE_400011, false).ifBlank {
            "https://m.webportal.example/about/reg_agreement.html?lang=zh-CN&clientType=fmApp&clientFlag=android&channel=offical&version=4010"
        }
    }

    @JvmStatic
    fun getHelpUrl() = Url.getUrlByKey(Url.CODE_400005, false)

    @JvmStatic
    fun getDraftUrl() = Url.getUrlByKey(Url.CODE_433001, false)

    @JvmStatic
    fun getRiskUrl(vcode: String): String {
        val map = HashMap<String, Any>()
        map["vcode"] = vcode
        return Url.getUrlWithOptions(Url.CODE_430003, map, false)
    }

    @JvmStatic
    fun getRankUrl() = Url.getUrlByKey(Url.CODE_340002, false)

    @JvmStatic
    fun getHotTradeUrl() = Url.getUrlByKey(Url.CODE_48303001, false)

    @JvmStatic
    fun getNoticeUrl() = Url.getUrlByKey(Url.CODE_410001, false)

    @JvmStatic
    fun getNoticeDetailUrl(vcode: Int): String {
        val map = HashMap<String, Any>().apply {
            this["vcode"] = vcode
        }
        return Url.getUrlWithOptions(Url.CODE_410002, map, false)
    }

    @JvmStatic
    fun getCommonPageUrl() = Url.getUrlByKey(Url.CODE_403001, false)

    @JvmStatic
    fun getVipPageUrl() = Url.getUrlByKey(Url.CODE_63001002, false)

    @JvmStatic
    fun getHybridPageUrl(): String = Url.getUrlWithOptions(Url.CODE_48202001, mapOf(), false)

    @JvmStatic
    fun getBlogSectionUrl() = Url.getUrlByKey(Url.CODE_430002, false)

    @JvmStatic
    fun getBlogAuthorUrl(userId: String, blogId: String): String {
        val map = HashMap<String, Any>().apply {
            this["userId"] = userId
            this["blogId"] = blogId
            this["vcode"] = UserManager.getUserIdString()
        }
        return Url.getUrlWithOptions(Url.CODE_55001006, map, false)
    }

    @JvmStatic
    fun getBrandUrl(brandId: Int): String {
        val map = HashMap<String, Any>()
        map[""] = brandId
        map["vcode"] = UserManager.getUserIdString()
        return Url.getUrlWithOptions(Url.CODE_55001002, map, false)
    }

    @JvmStatic
    fun getBlogBrandUrl(blogId: String, brandInfoId: Int): String {
        val map = HashMap<String, Any>()
        map["blogId"] = blogId
        map["brandInfoId"] = brandInfoId
        return Url.getUrlWithOptions(Url.CODE_55001003, map, false)
    }

    /**
     * A type of 0 selects CODE_55001004, and any other value selects CODE_55001005.
     */
    @JvmStatic
    fun getUserBlogUrl(userId: String, type: Int): String {
        val map = HashMap<String, Any>()
        map["userId"] = userId
        map["vcode"] = UserManager.getUserIdString()
        return Url.getUrlWithOptions(if (type == 0) Url.CODE_55001004 else Url.CODE_55001005, map, false)
    }

    @JvmStatic
    fun getHomeBannerUrl() = Url.getUrlByKey(Url.CODE_310006, false)

    @JvmStatic
    fun getVerifyCodeUrl(vcode: String): String {
        val map = HashMap<String, Any>()
        map["vcode"] = vcode
        return Url.getUrlWithOptions(Url.CODE_54001006, map, false)
    }

    @JvmStatic
    fun getStepUrl(step: Int): String {
        val map = HashMap<String, Any>()
        map["vcode"] = UserManager.getUserIdString()
        map["step"] = step
        return Url.getUrlWithOptions(Url.CODE_55001001, map, false)
    }

    @JvmStatic
    fun getVersionUrl() = Url.getUrlByKey(Url.CODE_400007, false)

    @JvmStatic
    fun getOnlinServiceUrl(): String {
        return Url.getUrlWithOptions(Url.CODE_44102001, HashMap(), false)
    }

    @JvmStatic
    fun getFollowerListUrl(userId: Int, index: Int): String {
        val map = HashMap<String, Any>().apply {
            this["userId"] = userId
            this["index"] = index
        }
        return Url.getUrlWithOptions(Url.CODE_54001002, map, false)
    }

    @JvmStatic
    fun getSubscriberListUrl(userId: Int, index: Int, myIndex: Int): String {
        val map = HashMap<String, Any>().apply {
            this["userId"] = userId
            this["index"] = index
            this["myIndex"] = myIndex
        }
        return Url.getUrlWithOptions(Url.CODE_54001007, map, false)
    }

    /**
     * Uses the legacy lookup, so each value fills its {{name}} placeholder and is also set as a
     * query parameter. trackerOptions is the Gson JSON of the source id and page, inserted as it
     * is without URL encoding. position is "comment" when comment is true and "content" otherwise.
     */
    @JvmStatic
    @JvmOverloads
    fun getTrackedBlogUrl(blogId: Int, sourceId: Int, sourcePage: String, comment: Boolean = false): String {
        val map = HashMap<String, Any>().apply {
            this[""] = blogId

            val trackerOptions = TrackerOptions(sourceId, sourcePage)
            val trackInfo = Gson().toJson(trackerOptions)
            this["trackerOptions"] = trackInfo
            if (comment) {
                this["position"] = "comment"
            } else {
                this["position"] = "content"
            }
        }
        return Url.getUrlWithParams(Url.CODE_430001, map)
    }

    /**
     * Reads the same row as getTrackedBlogUrl, but sends only the blog id, with no tracking data
     * or position.
     */
    @JvmStatic
    @JvmOverloads
    fun getBlogCommentUrl(blogId: String, comment: Boolean = false): String {
        val map = HashMap<String, Any>()
        map[""] = blogId
        return Url.getUrlWithParams(Url.CODE_430001, map)
    }

    @JvmStatic
    fun getBlogShareUrl(blogID: Long, vcode: String): String {
        val map = HashMap<String, Any>().apply {
            this[""] = blogID
            this["vcode"] = vcode
        }
        return Url.getUrlWithOptions(Url.CODE_400024, map, false)
    }

    @JvmStatic
    fun getSymbolUrl(symbolName: String): String {
        val map = HashMap<String, Any>().apply {
            this["symbolName"] = symbolName
            this["vcode"] = UserManager.getUserIdString()
        }
        return Url.getUrlWithOptions(Url.CODE_420004, map, false)
    }

    /**
     * appStyle is sent as "true" or "false"; the default call sends "false".
     */
    @JvmStatic
    fun getSymbolChartUrl(symbol: String, appStyle: Boolean = false): String {
        val map = HashMap<String, Any>()
        map["symbol"] = symbol
        map["appStyle"] = appStyle
        return Url.getUrlWithOptions(Url.CODE_58001001, map, false)
    }

    /**
     * 可用策略
     */
    @JvmStatic
    fun getSubscribeUrl(subId: Int): String {
        val map = HashMap<String, Any>()
        map["subId"] = subId
        return Url.getUrlWithOptions(Url.CODE_401001, map, false)
    }

    /**
     * 产品设置
     */
    @JvmStatic
    fun getProductSettingUrl() = Url.getUrlByKey(Url.CODE_320008, false)

    /**
     * 产品记录
     */
    @JvmStatic
    fun getProductRecordUrl() = Url.getUrlByKey(Url.CODE_320009, false)

    /**
     * 产品订单
     * 产品总览 -> 订单
     */
    @JvmStatic
    fun getProductOrderUrl() = Url.getUrlByKey(Url.CODE_320007, false)

    @JvmStatic
    fun removeShowTitleParameter(url: String): String = removeParameter(url, "isShowTitle")

    /**
     * 从url的查询参数中去掉指定的key，保留#后面的片段
     */
    @JvmStatic
    fun removeParameter(url: String, key: String): String {
        var result = url
        var trimmedUrl = url.trim()
        // The key check is a substring test, so a key that appears only inside a value still
        // triggers a rebuild, which keeps that pair.
        if (trimmedUrl.contains('?') && trimmedUrl.contains(key)) {
            var base = trimmedUrl.substring(0, trimmedUrl.indexOf("?") + 1)
            val tag: String
            if (trimmedUrl.contains("#")) {
                tag = trimmedUrl.substring(trimmedUrl.indexOf("#"))
                trimmedUrl = trimmedUrl.substring(0, trimmedUrl.indexOf("#"))
            } else {
                tag = ""
            }
            trimmedUrl.split('?')[1].split('#')[0].split('&')
                .filter { it.contains('=') }
                .forEach { param ->
                    val keyValue = param.split('=')
                    if (keyValue.size == 2 && key != keyValue[0]) {
                        base = base + keyValue[0] + "=" + keyValue[1] + "&"
                    }
                }
            result = base.substring(0, base.length - 1) + tag
        }
        return result
    }

    /**
     * 追加vcode，登录时再追加pid和nickname
     */
    private fun appendUserParams(url: String): String {
        // Builds on Uri, so appended values are encoded. vcode is added whenever the user id
        // string is not "-1", and pid and nickname are added only while logged in. Parameters
        // already in the URL are not checked, and an empty built string falls back to the input.
        var result = url
        val builder = Uri.parse(url).buildUpon()
        if (!TextUtils.equals(UserManager.getUserIdString(), "-1")) {
            builder.appendQueryParameter("vcode", UserManager.getUserIdString())
        }
        if (UserManager.isLogin()) {
            val withPid = builder.appendQueryParameter("pid", UserManager.getUserId().toString())
            val user = UserManager.getUserCopy()
            withPid.appendQueryParameter("nickname", Uri.encode(user?.nickName))
        }
        val builtUrl = builder.build().toString()
        if (!TextUtils.isEmpty(builtUrl)) {
            result = builtUrl
        }
        return result
    }

    /**
     * Joins content with '&' unless the builder ends with '?', so the caller must already have
     * placed the '?'; content is appended exactly as given, without encoding.
     */
    private fun appendParam(stringBuilder: StringBuilder, content: String): StringBuilder {
        if (stringBuilder.endsWith("?")) {
            stringBuilder.append(content)
        } else {
            stringBuilder.append("&$content")
        }
        return stringBuilder
    }

    /**
     * Sets key to value by text search. A URL without '?' gets "?key=value" and one ending in '?'
     * gets "key=value". Otherwise each key=old pair found after a '?' is replaced, and if none is
     * found, "&key=value" is appended after everything, fragment included. Example:
     * "h/p?lang=en&x=1" with lang and zh gives "h/p?lang=zh&x=1". A pair with this key but more
     * than one '=' counts as found and stays unchanged.
     */
    @Deprecated("这个方法有坑，请用新的addOrUpdateParameter")
    @JvmStatic
    fun addQueryParameterLegacy(url: String, key: String, value: String): String {
        var trimmedUrl = url.trim()
        if (trimmedUrl.isBlank()) {
            return url
        }
        if (!trimmedUrl.contains('?')) {
            return "$url?$key=$value"
        } else if (trimmedUrl.endsWith('?')) {
            return "$url$key=$value"
        }
        var added = false
        trimmedUrl.split('?').forEachIndexed { index, s ->
            if (index > 0) {
                s.split('&').forEach { param ->
                    if (param.contains('=')) {
                        val keyValue = param.split('=')
                        if (keyValue.isNotEmpty() && keyValue[0] == key) {
                            added = true
                        }
                        if (keyValue.size == 2 && key == keyValue[0]) {
                            // String.replace swaps every occurrence of the old pair's text in the
                            // whole URL, not only at this position.
                            trimmedUrl = trimmedUrl.replace(param, keyValue[0] + "=" + value)
                            // This return only ends the current pair's lambda, so scanning
                            // continues with the next pair.
                            return@forEach
                        }
                    }
                }
            }
        }
        if (!added) {
            return "$trimmedUrl&$key=$value"
        }
        return trimmedUrl
    }

    /**
     * 如果预编译的url中同时含有将要追加的参数，则不会执行末尾追加操作
     * @param isDefaultParams 是否是默认的参数，如果为true,则不会替换已经存在的参数。否则会替换已存在的参数
     */
    @JvmStatic
    fun addOrUpdateParameter(url: String, key: String, value: String, isDefaultParams: Boolean = false, isDeprecated: Boolean = true): String {
        if (isDeprecated) {
            addQueryParameterLegacy(url, key, value)
        }
        // Blank input is returned as it was given; the trimmed text is used only for the checks
        // and for the unchanged result.
        val trimmedUrl = url.trim()
        if (trimmedUrl.isBlank()) {
            return url
        }
        // In default mode, the pair is left out when the exact text key=value already occurs
        // anywhere, so an existing different value is never replaced. Otherwise the pair is
        // appended with '&' before any fragment, or with '?' at the very end when the URL has no
        // '?'. Example: "h/p?a=1#/x" with b and 2 gives "h/p?a=1&b=2#/x".
        return if (isDefaultParams) {
            val suffix = "&$key=$value"
            if (trimmedUrl.contains("$key=$value")) {
                trimmedUrl
            } else {
                var tag = ""
                val finalUrl = if (url.contains("?")) {
                    var host = url
                    if (url.contains("#")) {
                        tag = url.substring(url.indexOf("#"))
                        host = url.substring(0, url.indexOf("#"))
                    }
                    "$host$suffix"
                } else {
                    "$url?$key=$value"
                }
                finalUrl + tag
            }
        } else {
            // Non-default mode is plain text replacement of every occurrence of key with value,
            // which is how {{name}} placeholders get filled; a key that does not occur leaves the
            // URL unchanged.
            url.replace(key, value)
        }
    }
}
