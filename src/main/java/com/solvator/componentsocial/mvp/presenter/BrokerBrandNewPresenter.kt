/*
 * Presenter for a broker brand page: it loads the brand's details and fans the result out to many
 * view callbacks, fetches a top advert, follows or unfollows a brand, and uploads a brand image.
 * loadBrandData is the main path. From one response it pushes the brand data, the popularity flag
 * and the medal texts, may start a broker type request, may report quote settings for a socket,
 * and starts a small chain that builds the recent visitor line. The image upload runs in two
 * steps: uploadImageFile sends the file, then uploadBrokerImage registers the returned url. All
 * results go to the nullable mView, and every subscription is added to mCompositeDisposable.
 */
package com.solvator.componentsocial.mvp.presenter

import android.annotation.SuppressLint
import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.singleIoToMain
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.withTipDialogAutoDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.FlagResponse
import com.solvator.basiclib.net.model.newmodel.request.AttentionRequest
import com.solvator.basiclib.net.model.newmodel.request.BrokerTypeRequest
import com.solvator.basiclib.net.model.newmodel.request.UploadBrokerImgRequest
import com.solvator.basiclib.net.model.newmodel.response.BrokerBrandTopModel
import com.solvator.basiclib.net.model.newmodel.response.BrokerSymbolsResponse
import com.solvator.basiclib.net.model.newmodel.response.UploadBrandImageResponse
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.R
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The injected socialApi serves uploads, follow and brand loading, while the broker type and
 * advert requests go through the HttpManager singleton.
 */
class BrokerBrandNewPresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<BrokerBrandNewPresenter.View>() {

    /**
     * 获取经纪商类型
     */
    private fun requestBrokerType(brokerTypeRequest: BrokerTypeRequest, bean: BrokerBrandTopModel.TradeQuoteSettingBean) {
        // The same bean goes back to the view on an unsuccessful response and on an error, so
        // brokerTypeFail still receives the quote setting it came from.
        HttpManager.getInstance().tradeApi.getBrokerType(brokerTypeRequest)
            .subscribeIoObserveMain()
            .subscribe({
                if (it.isSuccess && it.data != null) {
                    mView?.brokerTypeSuccess(it.data, bean)
                } else {
                    mView?.brokerTypeFail(bean)
                }
            }) {
                it.printStackTrace()
                mView?.brokerTypeFail(bean)
            }.addToComposite(mCompositeDisposable)
    }

    /**
     * 获取特定广告
     */
    fun requestTopAd(visitedUserId: Int) {

        // Only a successful response with data reaches the view. A failed response is ignored, and
        // an error is only printed, so the view gets no callback in those cases.
        HttpManager.getInstance().socialApi
            .getSingleAd("App_BrandPage_Top_Broker", visitedUserId)
            .subscribeIoObserveMain()
            .subscribe(
                { response ->
                    if (response != null && response.isSuccess && response.data != null) {
                        mView?.getAdSuccess(
                            response.data.image,
                            response.data.mainLink,
                            response.data.imageWidth,
                            response.data.imageHeight
                        )
                    }
                }
                , { it.printStackTrace() }
            ).addToComposite(mCompositeDisposable)

    }

    /**
     * 上传图片文件
     */
    fun uploadImageFile(uploadType:Int,fileBytes: ByteArray?, file: File) {
        // A null or empty byte array, or a file that does not exist, ends the call silently with
        // no view callback. The bytes are only checked; the request body is read from the file
        // itself.
        if (fileBytes != null) {
            if (fileBytes.isNotEmpty()) {
                val builder: MultipartBody.Builder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                if (!file.exists()) {
                    return
                }
                val fileType: String = FileUtil.getFileType(file.name, "jpg")
                // The part name "pic" and the media type "image/<type>" are built from the file's
                // name.
                builder.addFormDataPart(
                    "pic",
                    file.name,
                    RequestBody.create(
                        "image/$fileType".toMediaTypeOrNull(),
                        file
                    )
                )

                val requestbody = builder.build()
                socialApi.singleFileUploadSocial2(requestbody)
                    .compose(RxUtils.applySchedulers())
                    .subscribeIoObserveMain()
                    .withTipDialogAutoDismiss(mView)
                    .subscribe(
                        { response ->
                            if (response != null && response.data != null && !TextUtils.isEmpty(
                                    response.data.url
                                )
                            ) {
                                // This first step counts as successful when it returns a non-empty
                                // url, whatever its success flag says. The second step then
                                // decides whether the view hears success or failure.
                                val url: String = response.data.url
                                uploadBrokerImage(uploadType,url)
                            } else {
                                if (response != null) {
                                    mView?.uploadImageFailed(response.message)
                                } else {
                                    // A null response is reported to the view with an empty
                                    // message.
                                    mView?.uploadImageFailed("")
                                }
                            }

                        }
                    ) { e ->
                        e.printStackTrace()
                        mView?.uploadImageFailed(e.localizedMessage)
                    }.addToComposite(mCompositeDisposable)

            }
        }
    }

    /**
     * 上传完成后 调用更新接口
     */
    private fun uploadBrokerImage(uploadType:Int,url: String) {
        // This second step sends the uploaded url with its image type. The upload succeeds only
        // when the response succeeds and its statusCode is 0, and the view then receives the url
        // that was sent.
        val builder = UploadBrokerImgRequest()
        builder.url = url
        builder.imageType = uploadType

        socialApi.uploadAvatar(builder)
            .compose(RxUtils.applySchedulers())
            .subscribeIoObserveMain()
            .withTipDialogAutoDismiss(mView)
            .subscribe(
                {
                    if (it != null && it.data != null && it.isSuccess && (it.data as UploadBrandImageResponse).statusCode == 0) {
                        mView?.uploadImageSuccess(url)
                    } else {
                        if (it != null) {
                            mView?.uploadImageFailed(it.message)
                        } else {
                            mView?.uploadImageFailed("")
                        }
                    }

                }
            ) {
                it.printStackTrace()
                mView?.uploadImageFailed(it.localizedMessage)
            }.addToComposite(mCompositeDisposable)
    }

    /**
     * The attention value is passed through unchanged as the action. The response flag chooses
     * attentionSuccess or attentionFail, and an error is only printed, with no view callback.
     */
    fun attentionBrand(attention: Int, toUserId: String) {
        val params = AttentionRequest()
        params.toUserId = toUserId
        params.action = attention
        socialApi
            .attentionBrand(params)
            .subscribeIoObserveMain()
            .withTipDialogAutoDismiss(mView)
            .subscribe({
                if ((it.data as FlagResponse).flag){
                    mView?.attentionSuccess()
                }else{
                    mView?.attentionFail()
                }
            }) { t: Throwable -> t.printStackTrace() }
            .addToComposite(mCompositeDisposable)
    }

    /**
     * 加载品牌详情
     */
    @SuppressLint("CheckResult")
    fun loadBrandData(userId: Int, hasSymbol: Boolean) {
        socialApi.getBrandDataById(userId).subscribeIoObserveMain().subscribe({
            if (it.isSuccess && it.data != null) {
                // The full brand data is pushed first, and the derived callbacks below follow in a
                // fixed order.
                mView?.loadTopicDataSuccess(it.data)
                val list = it.data.otherRanks
                val show = !list.isNullOrEmpty()
                // The brand counts as top popular if popularRank is 1 or it has any other rank.
                // For example, popularRank 2 with otherRanks [3] still gives true.
                mView?.brokerIsTopPopular(it.data.popularRank == 1 || show)

                // For example, otherRanks [2, 5] with popularRank 1 gives two tags: the most
                // valuable dealer text, then the popular top text. The value 5 is ignored.
                val tagList = getMedalList(it.data.otherRanks ?: emptyList(), it.data.popularRank == 1)
                mView?.brokerMedals(tagList)
                // Broker type is requested only when symbols are wanted, brandType is 1,
                // authStatus is 20 and at least one symbol item exists. Otherwise the view gets
                // brokerTypeFail, possibly with a null setting.
                if (hasSymbol && it.data.brandType == 1 && it.data.authStatus == 20 && (it.data.tradeQuoteSetting?.symbolItems?.size
                        ?: 0) > 0
                ) {
                    val mQuoteSettingBean = it.data.tradeQuoteSetting
                    val request = BrokerTypeRequest().apply {
                        brokerID = mQuoteSettingBean.brokerId
                        account = mQuoteSettingBean.mT4Account
                        // toSet keeps the first occurrence of each symbol in order, so [A, B, A]
                        // becomes [A, B].
                        symbols = mQuoteSettingBean.symbolItems.map { item ->
                            return@map item.symbol
                        }.toSet().toList()
                    }
                    requestBrokerType(request, mQuoteSettingBean)
                } else {
                    mView?.brokerTypeFail(it.data.tradeQuoteSetting)
                }

                // This check is separate from the broker type check above. It does not look at
                // brandType or the symbol count, so webSocketSuccess can fire even when the broker
                // type request was skipped.
                if (it.data.tradeQuoteSetting != null && hasSymbol && it.data.authStatus == 20) {
                    val mQuoteSettingBean = it.data.tradeQuoteSetting
                    val symbols = mQuoteSettingBean.symbolItems.map { item ->
                        return@map item.symbol
                    }.toSet().toList()
                    mView?.webSocketSuccess(mQuoteSettingBean.brokerId, mQuoteSettingBean.mT4Account, symbols)
                }

                // 最近访客：最多取 3 个，拼接昵称并返回头像地址
                val info = StringBuffer()
                // Visitors without userInfo are dropped and at most the first 3 are kept. Each
                // nickname is added to info with a trailing comma while its avatar url is mapped,
                // so info is complete by the time toList emits.
                Observable.fromIterable(it.data.visitorInfo?.items ?: emptyList())
                    .filter { item -> item.userInfo != null }
                    .take(3).map { item ->
                        info.append(item.userInfo.nickName).append(",")
                        return@map pickAvatarUrl(item.userInfo)
                    }.toList().singleIoToMain().subscribe({ list ->
                        mView?.loadRecentVisitorsResult(list)
                        // The text uses the server's total visitor count, not the number of names
                        // shown. With totalCount 0 or absent, the zero-visitor text is used
                        // instead.
                        val content = if ((it.data.visitorInfo?.totalCount ?: 0) > 0) {
                            // The trailing comma is cut off, so "A,B," becomes "A,B". An empty
                            // buffer gives an empty name.
                            val name = if (info.isNotEmpty()) info.substring(0, info.length - 1) else ""
                            String.format(ResUtils.getString(R.string.social_broker_brand_visitor), name, NumberTransKUtils.numberIntToStringDownK1Digit(it.data.visitorInfo?.totalCount ?: 0))
                        } else {
                            // This builds "0 " followed by the visitors count string.
                            TextUtils.concat("0 ", ResUtils.getString(R.string.visitors_count)).toString()
                        }
                        mView?.onRecentVisitorsInfo(content)
                    }) { mView?.loadRecentVisitorsResult(null) }
            } else {
                // An unsuccessful response passes its own code. A transport error below passes 0
                // instead.
                mView?.loadTopicDataFail(it.code)
            }
        }) {
            it.printStackTrace()
            mView?.loadTopicDataFail(0)
        }.addToComposite(mCompositeDisposable)
    }

    /**
     * 勋章文案：未知的排名类型忽略
     */
    private fun getMedalList(otherRanks: List<Int>, popularRank: Boolean = false): List<String> {
        // Rank values 1 to 4 map to medal texts in the order of the input list, and any other
        // value is skipped. The popular medal, if any, is always added last.
        val tagList = ArrayList<String>()
        for (otherRank in otherRanks) {
            when (otherRank) {
                1 -> tagList.add(ResUtils.getString(R.string.social_broker_most_potential_trader))
                2 -> tagList.add(ResUtils.getString(R.string.social_broker_most_valuable_dealer))
                3 -> tagList.add(ResUtils.getString(R.string.social_broker_best_experience_trader))
                4 -> tagList.add(ResUtils.getString(R.string.social_broker_best_brand_trader))
            }
        }
        if (popularRank) {
            tagList.add(ResUtils.getString(R.string.social_broker_popular_traders_top))
        }
        return tagList
    }

    // 缩略头像为空时使用原头像
    private fun pickAvatarUrl(it: BrokerBrandTopModel.StatisticsInfoBean.BaseInfoBean): String {
        // The thumbnail is used when it is non-empty; otherwise the full avatar url is returned as
        // it is.
        return if (!TextUtils.isEmpty(it.avatarUrlThumbnail)) it.avatarUrlThumbnail else it.avatarUrl
    }


    /**
     * These are the callbacks the presenter invokes on the attached view. brokerTypeFail,
     * uploadImageFailed and loadRecentVisitorsResult accept null because the paths above can pass
     * null there.
     */
    interface View : IView {
        fun loadTopicDataSuccess(info: BrokerBrandTopModel)
        fun brokerTypeSuccess(
            response: BrokerSymbolsResponse,
            tradeQuoteSettingBean: BrokerBrandTopModel.TradeQuoteSettingBean
        )

        fun brokerTypeFail(tradeQuoteSettingBean: BrokerBrandTopModel.TradeQuoteSettingBean?)
        fun loadTopicDataFail(errorCode: Int)
        fun getAdSuccess(imageUrl: String?, mainLink: String?, imageWidth: Int, imageHeight: Int)
        fun uploadImageSuccess(url: String)
        fun uploadImageFailed(msg: String?)
        fun attentionSuccess()
        fun attentionFail()
        fun webSocketSuccess(brokerId: Int, mT4Account: String, symbolList: List<String>)
        fun brokerIsTopPopular(isPopular: Boolean)
        fun brokerMedals(tagList: List<String>)
        fun onRecentVisitorsInfo(info: String)
        fun loadRecentVisitorsResult(list: List<String>?)
    }
}
