/*
 * A presenter that loads a broker brand page and turns server replies into calls on its View.
 * loadBrandData fetches the header data and then starts several independent branches from it: an
 * ad slot, a rank item followed by an evaluation request, a broker symbol request, websocket
 * connection details, and a recent-visitor summary. It also uploads an image in two chained steps,
 * sends a follow action, and converts a page of activity blogs into list items. Every outcome
 * reaches the screen only through View callbacks called as mView?., so a detached view simply
 * receives nothing. The disposables of the requests are collected in the inherited composite.
 */
package com.solvator.componentsocial.mvp.presenter

import android.text.TextUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.singleIoToMain
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.withTipDialogAutoDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.replaceLinkTags
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.FlagResponse
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.AttentionRequest
import com.solvator.basiclib.net.model.newmodel.request.BrokerTypeRequest
import com.solvator.basiclib.net.model.newmodel.request.UploadBrokerImgRequest
import com.solvator.basiclib.net.model.newmodel.response.BrokerBrandTopModel
import com.solvator.basiclib.net.model.newmodel.response.BrokerSymbolsResponse
import com.solvator.basiclib.net.model.newmodel.response.EvaluationResponse
import com.solvator.basiclib.net.model.newmodel.response.TopBlogResponse
import com.solvator.basiclib.net.model.newmodel.response.feed.BlogBean
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.utils.parseToLong
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.BrandAdDataModel
import com.solvator.componentsocial.ui.activity.blog.FeedPresenterHelper
import io.reactivex.Observable
import java.io.File
import java.util.LinkedHashSet
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The only field is the injected API, so any state lives in the View or in values captured by each
 * request's callbacks. Every View call goes through mView?., so it is skipped when no view is
 * attached.
 */
class BrokerBrandPresenter @Inject constructor(private val socialApi: SocialApi) : WPresenter<BrokerBrandPresenter.View>() {


    /**
     * 加载经纪人主页数据
     */
    fun loadBrandData(userId: Int, hasSymbol: Boolean = true) {
        // If the request succeeds with data, the header is shown before anything else, and every
        // later branch reads the same response. A non-success reply or null data reports the
        // server code through loadTopicDataFail. A thrown error reports code 0.
        val disposable = socialApi.getBrandDataById(userId).subscribeIoObserveMain()
            .subscribe(
                { response: Response<BrokerBrandTopModel> ->
                    if (response.isSuccess && response.data != null) {
                        mView?.loadTopicDataSuccess(response.data)
                        mView?.brokerImEnable(
                            response.data.imGroupSetting != null && response.data.imGroupSetting.isEnable
                        )
                        // When authStatus is 20, no ad request is made and an empty ad is
                        // reported: blank image and link, size 0x0, with the same code loadAd
                        // would use. The view therefore gets exactly one getAdSuccess call for
                        // this slot either way.
                        if (response.data.authStatus == 20) {
                            mView?.getAdSuccess("", "", 0, 0, "App_CommentBottom_Brand")
                        } else {
                            loadAd(0, "App_CommentBottom_Brand")
                        }
                        //排名
                        val adList: MutableList<BrandAdDataModel> = mutableListOf()

                        // With exactly one rank name, a type-0 item is built, and a missing
                        // description becomes "". With at least two names and two descriptions, a
                        // type-1 item is built. For example, names [A, B] and descriptions [x, y]
                        // give the title "[A]x" with "[A]" bold, and the subtitle "[B]y". Two
                        // names with one description match neither branch, so no rank item is
                        // added.
                        if (response.data.rankData != null) {
                            if (response.data.rankData.rankName.size == 1) {
                                adList.add(BrandAdDataModel(0).apply {
                                    title = response.data.rankData.rankName[0]
                                    subTitle = response.data.rankData.rankDes.getOrElse(0) { "" }
                                    urlType = response.data.rankData.urlType
                                    id = response.data.rankData.value.parseToInt()
                                })
                            } else if (response.data.rankData.rankName.size >= 2 && response.data.rankData.rankDes.size >= 2) {
                                adList.add(BrandAdDataModel(1).apply {
                                    title = SpanUtils()
                                        .append("[${response.data.rankData.rankName[0]}]").setBold()
                                        .append(response.data.rankData.rankDes[0])
                                        .create()
                                    subTitle = SpanUtils().append("[${response.data.rankData.rankName[1]}]").setBold()
                                        .append(response.data.rankData.rankDes[1])
                                        .create()
                                    urlType = response.data.rankData.urlType
                                    id = response.data.rankData.value.parseToInt()
                                })
                            }
                        }
                        // The list holds zero or one rank item. It is handed on so that evaluation
                        // items are appended after it, and the view receives both in one
                        // getCommentSuccess call.
                        requestEvaluationData(userId, adList)

                        // The symbol request runs only if hasSymbol is true, brandType is 1,
                        // authStatus is 20, and there is at least one symbol item. The elvis
                        // operator binds tighter than >, so a null setting or null item list
                        // counts as size 0. Otherwise brokerTypeFail receives the setting, which
                        // may be null.
                        if (hasSymbol && response.data.brandType == 1 && response.data.authStatus == 20 && response.data.tradeQuoteSetting?.symbolItems?.size
                                ?: 0 > 0
                        ) {
                            val tradeQuoteSettingBean = response.data.tradeQuoteSetting
                            val request = BrokerTypeRequest().apply {
                                brokerID = tradeQuoteSettingBean.brokerId
                                account = tradeQuoteSettingBean.mT4Account
                            }
                            // LinkedHashSet drops duplicate symbols but keeps their first-seen
                            // order, so [A, B, A] becomes [A, B] before it is sent.
                            request.symbols = LinkedHashSet<String>().apply {
                                for (symbolItemsBean in tradeQuoteSettingBean.symbolItems) {
                                    add(symbolItemsBean.symbol)
                                }
                            }.toMutableList()
                            requestBrokerType(request, tradeQuoteSettingBean)
                        } else {
                            mView?.brokerTypeFail(response.data.tradeQuoteSetting)
                        }

                        // The websocket details need only a non-null setting, hasSymbol and
                        // authStatus 20. Neither brandType nor a non-empty symbol list is
                        // required, so this can fire in the same pass as brokerTypeFail.
                        response.data.tradeQuoteSetting?.let { tradeQuoteSettingBean ->
                            if (hasSymbol &&response.data.authStatus == 20) {
                                var symbols = LinkedHashSet<String>().apply {
                                    for (symbolItemsBean in tradeQuoteSettingBean.symbolItems) {
                                        add(symbolItemsBean.symbol)
                                    }
                                }.toMutableList()
                                mView?.webSocketSuccess(
                                    tradeQuoteSettingBean.brokerId,
                                    tradeQuoteSettingBean.mT4Account,
                                    symbols
                                )
                            }
                        }
                        // Nicknames are collected here as a side effect of the map step below,
                        // each followed by a comma. The buffer is read only in the success
                        // callback, after toList has consumed every mapped visitor.
                        val info = StringBuffer()
                        // The first three visitors that have a non-null userInfo are kept in
                        // order. Each becomes an avatar URL, with the thumbnail preferred when it
                        // is non-empty.
                        Observable.fromIterable(response.data?.visitorInfo?.items ?: emptyList())
                            .filter { t -> t.userInfo != null }
                            .take(3)
                            .map {
                                info.append(it.userInfo.nickName)
                                info.append(",")
                                if (TextUtils.isEmpty(it.userInfo.avatarUrlThumbnail)) {
                                    it.userInfo.avatarUrl
                                } else {
                                    it.userInfo.avatarUrlThumbnail
                                }
                            }
                            .toList()
                            .singleIoToMain().subscribe({ result ->
                                mView?.loadRecentVisitorsResult(result)
                                // When totalCount is above zero, the trailing comma is cut, so
                                // "A,B," becomes "A,B". That text and the shortened count fill the
                                // visitor string. If the count is positive but no visitor had
                                // userInfo, the nickname part is "". A count of zero or less gives
                                // "0 " followed by the visitors label.
                                val visitorsText = if ((response.data?.visitorInfo?.totalCount ?: 0) > 0) {
                                    val nicknames = if (info.isNotEmpty()) info.substring(0, info.length - 1) else ""
                                    String.format(
                                        ResUtils.getString(R.string.social_broker_brand_visitor),
                                        nicknames,
                                        NumberTransKUtils.numberIntToStringDownK1Digit(
                                            response.data?.visitorInfo?.totalCount ?: 0
                                        )
                                    )
                                } else {
                                    TextUtils.concat("0 ", ResUtils.getString(R.string.visitors_count))
                                        .toString()
                                }
                                mView?.onRecentVisitorsInfo(visitorsText)
                            }, {
                                // On error the avatar list is reported as null, and
                                // onRecentVisitorsInfo is not called.
                                mView?.loadRecentVisitorsResult(null)
                            })
                    } else {
                        mView?.loadTopicDataFail(response.code)
                    }
                }, { err: Throwable? ->
                    err?.printStackTrace()
                    mView?.loadTopicDataFail(0)
                }
            )
        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * 请求广告接口
     */
    fun loadAd(visitedUserId: Int, adCode: String) {
        // Whatever happens, exactly one getAdSuccess call is made. An empty reply or an error
        // reports blank strings and 0x0 size, carrying the requested adCode so the view can tell
        // which slot it is. The request goes through the HttpManager singleton's API rather than
        // the injected one.
        val disposable = HttpManager.getInstance().socialApi.getSingleAd(adCode, visitedUserId)
            .subscribeIoObserveMain()
            .subscribe({ response ->
                if (response?.isSuccess == true && response.data != null) {
                    mView?.getAdSuccess(
                        response.data.image,
                        response.data.mainLink,
                        response.data.imageWidth,
                        response.data.imageHeight,
                        adCode
                    )
                } else {
                    mView?.getAdSuccess("", "", 0, 0, adCode)
                }
            }, { e ->
                e.printStackTrace()
                mView?.getAdSuccess("", "", 0, 0, adCode)
            })
        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * 请求文件上传 接口1
     * 会发起接口2
     */
    fun uploadSingleFile(uploadType: Int, fileBytes: ByteArray?, file: File) {
        // fileBytes is only checked for being non-null and non-empty; the uploaded part is read
        // from file. Null or empty bytes, or a missing file, return without any callback. The part
        // is named "pic", and its media type is "image/" followed by
        // FileUtil.getFileType(file.name, "jpg").
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        if (fileBytes != null && fileBytes.isNotEmpty()) {
            if (file.exists()) {
                val fileType = FileUtil.getFileType(file.name, "jpg")
                builder.addFormDataPart(
                    "pic",
                    file.name,
                    RequestBody.create("image/$fileType".toMediaTypeOrNull(), file)
                )
            } else {
                return
            }
            val body = builder.build()
            // This is step one. A non-empty returned url starts step two, uploadBrokerImage, with
            // the same uploadType. Any other reply reports the server message, or "" when the
            // response itself is null.
            val disposable = socialApi.singleFileUploadSocial2(body)
                .compose(RxUtils.applySchedulers())
                .subscribeIoObserveMain()
                .withTipDialogAutoDismiss(mView)
                .subscribe({ response ->
                    if (response != null && response.data != null
                        && !TextUtils.isEmpty(response.data.url)
                    ) {
                        val url = response.data.url
                        uploadBrokerImage(uploadType, url)
                    } else {
                        if (response != null) {
                            mView?.uploadImageFailed(response.message)
                        } else {
                            mView?.uploadImageFailed("")
                        }
                    }
                }, { e ->
                    e.printStackTrace()
                    mView?.uploadImageFailed(e.localizedMessage)
                })
            addToComposite(disposable, mCompositeDisposable)
        }
    }

    /**
     * 提交已上传的品牌图片地址
     */
    private fun uploadBrokerImage(uploadType: Int, url: String) {
        // This is step two. uploadType is sent as imageType. Success needs isSuccess, non-null
        // data and statusCode 0 together. The view then receives the url from step one, since this
        // reply carries no url of its own.
        val uploadBrokerImgRequest = UploadBrokerImgRequest().apply {
            this.url = url
            imageType = uploadType
        }
        val disposable = socialApi.uploadAvatar(uploadBrokerImgRequest)
            .compose(RxUtils.applySchedulers())
            .subscribeIoObserveMain()
            .withTipDialogAutoDismiss(mView)
            .subscribe({ response ->
                if (response != null && response.data != null
                    && response.isSuccess && response.data.statusCode == 0
                ) {
                    mView?.uploadImageSuccess(url)
                } else {
                    if (response != null) {
                        mView?.uploadImageFailed(response.message)
                    } else {
                        mView?.uploadImageFailed("")
                    }
                }
            }, { e ->
                e.printStackTrace()
                mView?.uploadImageFailed(e.localizedMessage)
            })
        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * 关注品牌运营主的接口
     */
    fun setAttention(attention: Int, toUserId: String) {
        // The attention value is sent unchanged as the action. The reply's data is cast to
        // FlagResponse, and its flag alone chooses between success and failure. RxJava's lambda
        // subscriber routes an exception thrown in the success handler, such as a failed cast, to
        // the error handler, which also reports attentionFail.
        val request = AttentionRequest().apply {
            this.toUserId = toUserId
            action = attention
        }
        val disposable =
            socialApi
                .attentionBrand(request)
                .subscribeIoObserveMain()
                .withTipDialogAutoDismiss(mView)
                .subscribe({ response ->
                    if ((response.data as FlagResponse).flag) {
                        mView?.attentionSuccess()
                    } else {
                        mView?.attentionFail()
                    }
                }, { e ->
                    e.printStackTrace()
                    mView?.attentionFail()
                })

        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * 获取品牌运营主的活动数
     */
    fun loadBrokerActivityBlogs(userId: Int, pageIndex: Int) {
        // One page holds up to 15 blogs. The view first gets the number of converted items on this
        // page, then only the first three. On error it gets an empty list, and
        // brokerActivityBlogSize is not called.
        val disposable = socialApi.getBrokerActivityBlogs(userId, pageIndex, 15)
            .map { t: Response<TopBlogResponse> ->
                toBrandAdModels(t)
            }
            .subscribeIoObserveMain().subscribe({ list ->
                mView?.brokerActivityBlogSize(list.size)
                mView?.getActivityTopBlogSuccess(list.take(3).toMutableList())
            }, {
                it.printStackTrace()
                mView?.getActivityTopBlogSuccess(mutableListOf())
            })
        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * 获取品牌运营主的brokerType
     */
    private fun requestBrokerType(
        request: BrokerTypeRequest,
        tradeQuoteSettingBean: BrokerBrandTopModel.TradeQuoteSettingBean
    ) {
        // The setting bean is passed to both outcomes, so the view has the broker configuration
        // even when the symbol lookup fails.
        val disposable = HttpManager.getInstance().tradeApi.getBrokerType(request)
            .subscribeIoObserveMain()
            .subscribe(
                { response: Response<BrokerSymbolsResponse> ->
                    if (response.isSuccess && response.data != null) {
                        mView?.brokerTypeSuccess(response.data, tradeQuoteSettingBean)
                    } else {
                        mView?.brokerTypeFail(tradeQuoteSettingBean)
                    }
                },
                { error: Throwable ->
                    error.printStackTrace()
                    mView?.brokerTypeFail(tradeQuoteSettingBean)
                }
            )
        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * 获取品牌运营主 评价的数据
     */
    private fun requestEvaluationData(userId: Int, list: MutableList<BrandAdDataModel>) {
        // The map step appends evaluation items to the very list object passed in, after any rank
        // item, and returns that same reference. A failed or empty reply leaves the list as it
        // was.
        val disposable = socialApi.getEvaluationData(userId)
            .map { response: Response<EvaluationResponse> ->
                if (response.isSuccess && response.data != null) {
                    if (!response.data.items.isNullOrEmpty()) {
                        list.addAll(toEvaluationModels(response.data.items))
                    }
                }
                list
            }
            .subscribeIoObserveMain().subscribe({ list ->
                mView?.getCommentSuccess(list)
            }, {
                // On error the list is passed on as it is, so any rank item already in it is
                // still shown.
                it.printStackTrace()
                mView?.getCommentSuccess(list)
            })
        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * Each blog becomes a type-3 item if it carries brandActivity, or a type-4 item otherwise, in
     * server order. A failed reply, null data or no items gives an empty list.
     */
    private fun toBrandAdModels(it: Response<TopBlogResponse>): MutableList<BrandAdDataModel> {
        val list: MutableList<BrandAdDataModel> = arrayListOf()
        if (it.isSuccess && it.data != null) {
            val items = (it.data as TopBlogResponse).items
            if (!items.isNullOrEmpty()) {
                for (item in (it.data as TopBlogResponse).items) {
                    if (item.brandActivity != null) {
                        list.add(BrandAdDataModel(3).apply {
                            id = item.brandActivity.blogId.parseToInt()
                            title = item.brandActivity.activityName
                            url = item.brandActivity.cover
                            // A timestamp string of 10 characters or fewer is treated as seconds
                            // and multiplied by 1000, so "1700000000" becomes 1700000000000 ms.
                            // Longer strings are used as milliseconds.
                            var exTime = item.brandActivity.startTime.parseToLong()
                            if (item.brandActivity.startTime.length <= 10) {
                                //考虑10位秒的数据 添加转换
                                exTime = item.brandActivity.startTime.parseToLong() * 1000
                            }
                            time = ResUtils.getString(R.string.start_time) + " " +
                                    TimeUtils.formatDate(exTime, "yyyy/MM/dd")
                            // endTime is compared with the current time in seconds and has no
                            // length check. An end time before now marks the activity as expired.
                            isActivityExpire =
                                item.brandActivity.endTime.parseToLong() < (System.currentTimeMillis() / 1000)
                        })
                    } else {
                        list.add(BrandAdDataModel(4).apply {
                            id = item.id.parseToInt()
                            // Long blogs show their title and other blogs their intro. Either text
                            // is combined with the blog's files by StringFormatHelper.
                            title = StringFormatHelper.formatDataWithText(
                                if (item.isLongBlog) item.title else item.intro,
                                item.files
                            )
                            var exTime = item.createTime.parseToLong()
                            if (item.createTime.length <= 10) {
                                //考虑10位秒的数据 添加转换
                                exTime = item.createTime.parseToLong() * 1000
                            }
                            time = TimeUtils.formatFeedTime(exTime)

                        })
                    }
                }
            }
        }
        return list
    }

    /**
     * Each BlogBean becomes one type-2 item, in input order. A null userBaseInfo leaves the avatar
     * url, nickname, time and accountRole unset on that item.
     */
    private fun toEvaluationModels(items: List<BlogBean>): MutableList<BrandAdDataModel> {
        val list: MutableList<BrandAdDataModel> = arrayListOf()
        for (item in items) {
            list.add(BrandAdDataModel(2).apply {
                if (item.userBaseInfo != null) {
                    url = if (TextUtils.isEmpty(item.userBaseInfo.avatarUrlThumbnail)) {
                        item.userBaseInfo.avatarUrl
                    } else {
                        item.userBaseInfo.avatarUrlThumbnail
                    }
                    nickName = item.userBaseInfo.nickName

                    // A null certifications value is passed as "", together with the role and the
                    // raw createTime.
                    time = FeedPresenterHelper().formatCertificationAndTime(
                        item.userBaseInfo.accountRole,
                        item.userBaseInfo.certifications ?: "",
                        item.createTime
                    )
                    accountRole = item.userBaseInfo.accountRole
                }
                // The score is kept only when evaluationType is 1. Any other type shows 0.0.
                evaluationScore = if (item.evaluationBrand.evaluationType == 1) {
                    item.evaluationBrand.score
                } else {
                    0.0
                }
                // The intro is passed through replaceLinkTags before it is shown. The id string is
                // converted with parseToInt.
                title = replaceLinkTags(item.intro)
                id = item.id.parseToInt()
            })
        }
        return list
    }


    /**
     * The view contract implemented by the screen. One loadBrandData call can trigger
     * loadTopicDataSuccess, brokerImEnable, getAdSuccess, getCommentSuccess, one of the brokerType
     * callbacks, webSocketSuccess and the two visitor callbacks, each arriving when its own
     * request finishes.
     */
    interface View : IView {

        /**
         * 获取广告广告接口
         */
        fun getAdSuccess(imageUrl: String?, mainLink: String?, imageWidth: Int, imageHeight: Int, adCode: String)

        /**
         * 获取活动博客的前几条
         */
        fun getActivityTopBlogSuccess(list: MutableList<BrandAdDataModel>)

        /**
         * 获取品牌表头的数据
         */
        fun loadTopicDataSuccess(brokerBrandTopModel: BrokerBrandTopModel)


        /**
         * 获取品牌表头的数据 失败
         */
        fun loadTopicDataFail(errorCode: Int)

        /**
         * 获取 brokerType 成功
         */
        fun brokerTypeSuccess(response: BrokerSymbolsResponse, tradeQuoteSettingBean: BrokerBrandTopModel.TradeQuoteSettingBean)

        /**
         * 获取 brokerType 失败
         */
        fun brokerTypeFail(tradeQuoteSettingBean: BrokerBrandTopModel.TradeQuoteSettingBean?)

        /**
         * 获取活动博客数量
         */
        fun brokerActivityBlogSize(blogSize: Int)

        /**
         * websocket的connect
         */
        fun webSocketSuccess(brokerId: Int, account: String, list: MutableList<String>)

        /**
         * 上传图片成功
         */
        fun uploadImageSuccess(url: String)

        /**
         * 上传图片失败
         */
        fun uploadImageFailed(message: String?)

        /**
         * 关注的结果
         */
        fun attentionSuccess()

        /**
         * 关注的结果
         */
        fun attentionFail()
        /**
         * 获取评价的数据
         */
        fun getCommentSuccess(list: MutableList<BrandAdDataModel>)

        /**
         * 显示 recent visitors
         */
        fun onRecentVisitorsInfo(info: String)

        /**
         * 显示 recent visitors 获取的图片
         */
        fun loadRecentVisitorsResult(list: List<String>?)

        /**
         * 设置 brokerImEnable
         */
        fun brokerImEnable(brokerImEnable: Boolean)

    }

}
