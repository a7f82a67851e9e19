/*
 * Turns a numeric page type plus a map of request arguments into one feed request, converts the
 * server response into FeedBurryModel rows and hands them to the view; it also runs per-row
 * actions such as follow, collect, like, delete, block, dislike and pin. loadFeedPage picks the
 * request for the page type. Some branches zip the feed call with an ad call and splice the ads
 * into the list, and every branch ends in subscribeFeed, which reports success or failure to the
 * view. While mapping, several branches push paging cursors (last id, min id, timestamp, total
 * count) back into the view before the list is delivered. First-page loads of some types start
 * separate brand or theme requests that report through their own callbacks. Every subscription
 * joins mCompositeDisposable, so disposing that composite cancels requests still running.
 */
package com.solvator.componentsocial.ui.activity.blog

import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.io_main
import com.solvator.basiclib.expand.kotlin.subscribeOnIo
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.BlockUserRequest
import com.solvator.basiclib.net.model.newmodel.request.BrandTopBlogBody
import com.solvator.basiclib.net.model.newmodel.request.FeedTopBlogRequest
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.basiclib.net.model.newmodel.response.EvaluationResponse
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.FeedAdViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedIdBrandViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedRecommendBrandViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedThemeViewModel
import com.solvator.componentsocial.model.viewModel.feed.base.FeedBurryModel
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedRecommendBrandWrapper
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedRelatedThemeWrapper
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Page loads go through the constructor-injected socialApi, while the per-row actions further down
 * call the socialApi held by HttpManager.getInstance().
 */
class FeedPresenter @Inject constructor(
        private val socialApi: SocialApi
) : WPresenter<FeedPresenter.View>() {

    /** 列表数据逻辑：根据 pageType 分发请求并统一映射为 FeedBurryModel 列表 */
    fun loadFeedPage(pageType: Int, requestExtra: MutableMap<String, Any>) {
        // Alias for this, used inside the mapping lambdas to start the brand and theme side
        // requests from within a running page load.
        val presenter = this
        // extra is handed to every row builder. It always carries pageType, and some branches add
        // userType or sceneEnName before rows are built.
        val extra = mutableMapOf<String, Any>(
            "pageType" to pageType
        )
        // Each branch must yield an Observable of finished rows. requestExtra is read here,
        // synchronously, so a key read with a plain "as" that is missing or of another type throws
        // out of loadFeedPage itself and never reaches loadFeedDataFailed.
        val source: Observable<List<FeedBurryModel>> = when (pageType) {
            // Followed feed, paged by a last-blog cursor, a min-blog cursor and a page index, 15
            // posts per page.
            1 -> {
                val lastBlogId = requestExtra["lastBlogId"] as Int
                val minBlogId = requestExtra["minBlogId"] as Int
                val pageIndex = requestExtra["pageIndex"] as Int
                val pageSize = 15
                // zip emits only once both the post call and the ad call have answered. Each call
                // has onErrorReturn, so a failed call turns into an empty response and the page
                // still arrives without posts or without ads.
                Observable.zip(
                    socialApi.getAttentionBlog(
                        lastBlogId,
                        minBlogId,
                        pageIndex,
                        pageSize
                    ).onErrorReturn { FeedPresenterHelper().getBlogNullData() }.subscribeOnIo(),
                    socialApi.getAdFeeds("App_Following_Feed_Group").subscribeOnIo().onErrorReturn { FeedPresenterHelper().emptyAdResponse() },
                    { it, ad ->
                        if (!it.isSuccess || it.data == null || it.data!!.items.isNullOrEmpty()) {
                            // A failed, null or empty post response gives an empty list. The ads
                            // are then discarded and no cursor or total is updated.
                            arrayListOf()
                        } else {
                            // Cursors are pushed to the view during mapping, before subscribeFeed
                            // delivers the list, so the view's next request is built from the new
                            // values.
                            mView?.setLastBlogId(it.data!!.lastBlogId.parseToInt())
                            mView?.setMinBlogId(it.data!!.minBlogId.parseToInt())
                            mView?.setTotalCount(it.data!!.totalCount)
                            val list = arrayListOf<FeedBurryModel>()
                            it.data!!.items!!.forEach {
                                // A builder may return null for an item it cannot map. Those items
                                // are skipped, so the list can be shorter than items.
                                FeedPresenterHelper().createFeedModel(extra, it)?.let { model -> list.add(model) }
                            }

                            // Ads are used only when the ad call succeeded with data and
                            // isMarketVerify returns true. Otherwise no ad is spliced in.
                            val adItems: List<AdInfoModel> = if (ad.isSuccess && ad.data != null && UmengOnlineConfigAgentUtils.isMarketVerify()) {
                                ad.data!!
                            } else {
                                arrayListOf()
                            }
                            // Ads are inserted one at a time in the order received. Each insert
                            // moves every later row down by one, so positions of later ads count
                            // the ads already placed.
                            adItems.forEach { ad ->
                                val feedAd = FeedAdViewModel()
                                FeedPresenterHelper().fillAdModel(feedAd, ad)
                                // An ad is kept only when the list already holds at least ad.index
                                // rows. For example, with 15 posts an ad at index 20 is dropped
                                // rather than appended. The insert itself uses the index held by
                                // feedAd after fillAdModel.
                                if (list.size >= ad.index) {
                                    list.add(feedAd.index, feedAd)
                                }
                            }
                            list
                        }
                    }
                )
            }

            // Recommended feed. The request always passes 1, and pageIndex only decides whether
            // the first-page brand request runs.
            2 -> {
                val pageIndex = requestExtra["pageIndex"] as Int
                val isChinese = requestExtra["isCNArea"] as Boolean
                // isCNArea chooses both the ad group and, further down, the row builder.
                val groupId = if (isChinese) {
                    "App_Recommended_Feed_Group"
                } else {
                    "App_Social_Composite_Feed_Group"
                }
                Observable.zip(
                    socialApi.getSocialRecommendFeedNew(1).subscribeOnIo().onErrorReturn { FeedPresenterHelper().emptyRecommendPage() },
                    socialApi.getAdFeeds(groupId).subscribeOnIo().onErrorReturn { FeedPresenterHelper().emptyAdResponse() },
                    { it, ad ->
                        if (!it.isSuccess || it.data == null) {
                            // Unlike the followed feed, an empty items list is not turned away
                            // here. It goes to the builders together with the ads.
                            arrayListOf()
                        } else {
                            //广告数据
                            val adItems: List<AdInfoModel> = if (ad.isSuccess && ad.data != null && UmengOnlineConfigAgentUtils.isMarketVerify()) {
                                ad.data!!
                            } else {
                                arrayListOf()
                            }
                            // Chinese-area rows come from FeedPresenterHelper and other areas from
                            // FeedIdConvertHelper. Each receives the ad list along with the items.
                            val list = if (isChinese) {
                                FeedPresenterHelper().createRecommendFeedModels(extra, it.data!!.items, adItems)
                            } else {
                                FeedIdConvertHelper().buildFeedList(extra, it.data!!.items, adItems)
                            }
                            // Every non-failed result of this branch goes to saveData, whereas
                            // scene feeds save only when isNeedCache is true.
                            mView?.saveData(list)
                            // On the first page, and only when isMarketVerify is true, a separate
                            // brand request starts. Its result reaches the view later through
                            // onRecommendBrandResult, apart from this list.
                            if (pageIndex == 1) {
                                if (UmengOnlineConfigAgentUtils.isMarketVerify()) {
                                    // This is the same pageType stored in extra at the top, so
                                    // brand tracking is filled with this page's type.
                                    val pageType = extra["pageType"] as Int
                                    if (isChinese) {
                                        presenter.loadRecommendBrands(pageType)
                                    } else {
                                        presenter.loadTopBrand(pageType)
                                    }
                                }
                            }
                            list
                        }
                    }
                )
            }

            // User posts, with types 3 and 7 sharing one request. The single-call branches have no
            // onErrorReturn, so a failed request ends in loadFeedDataFailed instead of an empty
            // list.
            3, 7 -> {
                val userId = requestExtra["userId"] as Int
                val pageIndex = requestExtra["pageIndex"] as Int
                socialApi.getUserBlog(userId, pageIndex, 15)
                    .map { response ->
                        if (!response.isSuccess || response.data == null || response.data!!.items.isNullOrEmpty()) {
                            arrayListOf()
                        } else {
                            mView?.setTotalCount(response.data!!.totalCount)
                            val list = arrayListOf<FeedBurryModel>()
                            response.data!!.items.forEach {
                                FeedPresenterHelper().createFeedModel(extra, it)?.let { model -> list.add(model) }
                            }
                            list
                        }
                    }
            }

            // Collections: each item wraps its post in blog, and the total is taken from count
            // rather than totalCount.
            4 -> {
                val objectType = requestExtra["objectType"] as Int
                val pageIndex = requestExtra["pageIndex"] as Int
                socialApi.getUserCollection(objectType, pageIndex, 15)
                    .map { response ->
                        if (!response.isSuccess || response.data == null || response.data!!.items.isNullOrEmpty()) {
                            arrayListOf()
                        } else {
                            mView?.setTotalCount(response.data!!.count)
                            val list = arrayListOf<FeedBurryModel>()
                            response.data!!.items.forEach {
                                FeedPresenterHelper().createFeedModel(extra, it.blog)?.let { model -> list.add(model) }
                            }
                            list
                        }
                    }
            }

            // Keyword search: posts sit one level deeper under blogInfo, so data, blogInfo and
            // items are all checked before rows are built.
            5 -> {
                val key = requestExtra["searchKey"] as String
                val pageIndex = requestExtra["pageIndex"] as Int
                socialApi.getBlogByKeyword(key, pageIndex, 15)
                    .map { response ->
                        if (response.isSuccess && response.data != null && response.data!!.blogInfo != null && !response.data!!.blogInfo!!.items.isNullOrEmpty()) {
                            mView?.setTotalCount(response.data!!.blogInfo!!.totalCount)
                            val list = arrayListOf<FeedBurryModel>()
                            response.data!!.blogInfo!!.items.forEach {
                                FeedPresenterHelper().createFeedModel(extra, it)?.let { model -> list.add(model) }
                            }
                            list
                        } else {
                            arrayListOf()
                        }
                    }
            }

            // User activity paged by lastBlogId. The response's lastId becomes the next cursor,
            // and the helper builds the whole list in one call.
            6 -> {
                val userId = requestExtra["userId"] as Int
                val pageIndex = requestExtra["pageIndex"] as Int
                val lastBlogId = requestExtra["lastBlogId"] as Int
                socialApi.getUserComplexNew(userId, pageIndex, 15, lastBlogId)
                    .map { response ->
                        if (!response.isSuccess || response.data == null || response.data!!.items.isNullOrEmpty()) {
                            arrayListOf()
                        } else {
                            mView?.setLastBlogId(response.data!!.lastId.parseToInt())
                            FeedPresenterHelper().createUserComplexModels(extra, response.data!!.items)
                        }
                    }
            }

            // Same shape as type 6, but for the user's comments, with lastId again becoming the
            // next cursor.
            8 -> {
                val userId = requestExtra["userId"] as Int
                val pageIndex = requestExtra["pageIndex"] as Int
                val lastBlogId = requestExtra["lastBlogId"] as Int
                socialApi.getUserCommentNew(userId, pageIndex, 15, lastBlogId)
                    .map { response ->
                        if (!response.isSuccess || response.data == null || response.data!!.items.isNullOrEmpty()) {
                            arrayListOf()
                        } else {
                            mView?.setLastBlogId(response.data!!.lastId.parseToInt())
                            FeedPresenterHelper().createUserComplexModels(extra, response.data!!.items)
                        }
                    }
            }

            // Topic feeds, 15 per page, with total count pushed to the view.
            9,
            10,
            14, 15,
            16 -> {
                val topicId = requestExtra["topicId"] as Int
                val pageIndex = requestExtra["pageIndex"] as Int
                // Types 9 and 14 request hot posts, 10 and 15 request new posts, and 16 requests
                // elite posts.
                val call = when (pageType) {
                    9 -> socialApi.getTopicBlogHot(topicId, pageIndex, 15)
                    10 -> socialApi.getTopicBlogNew(topicId, pageIndex, 15)
                    14 -> socialApi.getTopicBlogHot(topicId, pageIndex, 15)
                    15 -> socialApi.getTopicBlogNew(topicId, pageIndex, 15)
                    16 -> socialApi.getTopicBlogElite(topicId, pageIndex, 15)
                    else -> socialApi.getTopicBlogHot(topicId, pageIndex, 15)
                }
                call.map { response ->
                    if (!response.isSuccess || response.data == null || response.data!!.items.isNullOrEmpty()) {
                        arrayListOf()
                    } else {
                        mView?.setTotalCount(response.data!!.totalCount)
                        val list = arrayListOf<FeedBurryModel>()
                        response.data!!.items.forEach {
                            FeedPresenterHelper().createFeedModel(extra, it)?.let { model -> list.add(model) }
                        }
                        // On a topic's first page, related themes are requested separately and
                        // reach the view through onRelatedThemeResult. Later pages skip that
                        // request.
                        if (pageIndex == 1) {
                            presenter.loadThemeData(topicId)
                        }
                        list
                    }
                }
            }

            // Brand and broker comment lists, where userType chooses the sub-request and its
            // arguments.
            11 -> {
                val userType = requestExtra["userType"] as Int
                // Stored in extra so every row built for this page receives userType along with
                // pageType.
                extra["userType"] = userType

                when (userType) {
                    // Brand comments for userType 3 or 11, ordered by the value under
                    // "OrderCategory".
                    3,
                    11 -> {
                        val id = requestExtra["id"] as Int
                        val pageIndex = requestExtra["pageIndex"] as Int
                        val orderType = requestExtra["OrderCategory"] as Int
                        val call = socialApi.getBrandComment(id, pageIndex, 15, orderType)
                        call.map { response ->
                            if (!response.isSuccess || response.data == null || response.data!!.items.isNullOrEmpty()) {
                                arrayListOf()
                            } else {
                                mView?.setTotalCount(response.data!!.count)
                                val list = arrayListOf<FeedBurryModel>()
                                response.data!!.items.forEach {
                                    FeedPresenterHelper().createFeedModel(extra, it)?.let { model -> list.add(model) }
                                }
                                list
                            }
                        }
                    }

                    // Score filters: userType 4 to 8 send scores 5 down to 1. For example,
                    // userType 6 sends 3, and userType 8 falls to the else branch and sends 1.
                    4,
                    5,
                    6,
                    7,
                    8 -> {
                        val id = requestExtra["id"] as Int
                        val pageIndex = requestExtra["pageIndex"] as Int
                        // 评分筛选项映射为接口的分数值
                        val type = when (userType) {
                            4 -> 5
                            5 -> 4
                            6 -> 3
                            7 -> 2
                            else -> 1
                        }
                        val call = socialApi.getScoreBrandComment(id, type, pageIndex, 15)
                        call.map { response ->
                            if (!response.isSuccess || response.data == null || response.data!!.items.isNullOrEmpty()) {
                                arrayListOf()
                            } else {
                                mView?.setTotalCount(response.data!!.count)
                                FeedPresenterHelper().createFeedModels(extra, response.data!!.items)
                            }
                        }
                    }

                    // More comments from one observed user. The second argument is fixed at 0, and
                    // no total count is set for this list.
                    9 -> {
                        val observedUserId = requestExtra["ObservedUserId"] as Int
                        val pageIndex = requestExtra["pageIndex"] as Int
                        val id = requestExtra["id"] as Int
                        val call = socialApi.getBrandCommentMore(id, 0, observedUserId, pageIndex, 15)
                        call.map { response ->
                            if (!response.isSuccess || response.data == null || response.data!!.items.isNullOrEmpty()) {
                                arrayListOf()
                            } else {
                                FeedPresenterHelper().createFeedModels(extra, response.data!!.items)
                            }
                        }
                    }

                    // Broker activity filtered by FeedType. Each item wraps its post in blogItem,
                    // and no total count is set.
                    10 -> {
                        val userId = requestExtra["userId"] as Int
                        val pageIndex = requestExtra["pageIndex"] as Int
                        val feedType = requestExtra["FeedType"] as Int
                        val call = socialApi.getBrokerComplexNew(userId, feedType, pageIndex, 15)
                        call.map { response ->
                            if (!response.isSuccess || response.data == null || response.data!!.items.isNullOrEmpty()) {
                                arrayListOf()
                            } else {
                                val list = arrayListOf<FeedBurryModel>()
                                response.data!!.items.forEach {
                                    FeedPresenterHelper().createFeedModel(extra, it.blogItem)?.let { model -> list.add(model) }
                                }
                                list
                            }
                        }
                    }

                    else -> {
                        // Any other userType reads brokerId and sends userType itself as the first
                        // argument of the broker comment request.
                        val brokerId = requestExtra["brokerId"] as Int
                        val pageIndex = requestExtra["pageIndex"] as Int
                        val call = socialApi.getBrokerCommentNew(userType, brokerId, pageIndex, 15)
                        call.map { response ->
                            if (!response.isSuccess || response.data == null || response.data!!.items.isNullOrEmpty()) {
                                arrayListOf()
                            } else {
                                FeedPresenterHelper().createFeedModels(extra, response.data!!.items)
                            }
                        }
                    }
                }
            }

            // Latest news, paged only by minBlogId with no page index. Both the new min cursor and
            // the total are pushed to the view.
            13 -> {
                val minBlogId = requestExtra["minBlogId"] as Int
                socialApi.getFeedNews(minBlogId, 15)
                    .map { response ->
                        if (!response.isSuccess || response.data == null || response.data!!.items.isNullOrEmpty()) {
                            arrayListOf()
                        } else {
                            mView?.setMinBlogId(response.data!!.minBlogId.parseToInt())
                            mView?.setTotalCount(response.data!!.totalCount)
                            val list = arrayListOf<FeedBurryModel>()
                            response.data!!.items.forEach {
                                FeedPresenterHelper().createFeedModel(extra, it)?.let { model -> list.add(model) }
                            }
                            list
                        }
                    }
            }

            // Posts for a symbol. Types 17 and 25 share the request, and the value under "type" is
            // sent as its second argument.
            17, 25 -> {
                val symbol = requestExtra["symbol"] as String
                val minType = requestExtra["type"] as Int
                val pageIndex = requestExtra["pageIndex"] as Int
                socialApi.getSymbolBlog(symbol, minType, pageIndex, 15)
                    .map { response ->
                        if (!response.isSuccess || response.data == null || response.data!!.items.isNullOrEmpty()) {
                            arrayListOf()
                        } else {
                            mView?.setTotalCount(response.data!!.totalCount)
                            val list = arrayListOf<FeedBurryModel>()
                            response.data!!.items.forEach {
                                FeedPresenterHelper().createFeedModel(extra, it)?.let { model -> list.add(model) }
                            }
                            list
                        }
                    }
            }

            // Scene recommendation, paged by minBlogId and a server timestamp. The ad group is the
            // area prefix plus sceneEnName, for example "App_Recommended_Feed_Group_" followed by
            // the scene name in the Chinese area.
            18 -> {
                val pageIndex = requestExtra["pageIndex"] as Int
                val sceneId = requestExtra["sceneId"] as Int
                val sceneEnName = requestExtra["sceneEnName"] as String
                // Read with as?, so a missing or non-Boolean value becomes null.
                val refresh = requestExtra["isNeedCache"] as? Boolean
                val minBlogId = requestExtra["minBlogId"] as Int
                val timestamp = requestExtra["timestamp"] as String
                val isChinese = requestExtra["isCNArea"] as Boolean
                val groupId = (if (isChinese) {
                    "App_Recommended_Feed_Group_"
                } else {
                    "App_Social_Composite_Feed_Group_"
                }) + sceneEnName
                Observable.zip(
                    socialApi.getSocialRecommendFeedNew(sceneId, pageIndex, minBlogId.toString(), timestamp).subscribeOnIo().onErrorReturn {
                            FeedPresenterHelper().emptyRecommendPage()
                        },
                    socialApi.getAdFeeds(groupId).subscribeOnIo().onErrorReturn { FeedPresenterHelper().emptyAdResponse() },
                    { it, ad ->
                        if (!it.isSuccess || it.data == null) {
                            arrayListOf()
                        } else {
                            // Both cursors are updated before rows are built. sceneEnName is put
                            // into extra first, so every row built below receives it.
                            mView?.setMinBlogId(it.data!!.minBlogId.parseToInt())
                            mView?.setTimestamp(it.data!!.timestamp)
                            extra["sceneEnName"] = sceneEnName
                            val adItems: List<AdInfoModel> = if (ad.isSuccess && ad.data != null && UmengOnlineConfigAgentUtils.isMarketVerify()) {
                                ad.data!!
                            } else {
                                arrayListOf()
                            }
                            val list: MutableList<FeedBurryModel> = if (isChinese) {
                                FeedPresenterHelper().createRecommendFeedModels(extra, it.data!!.items, adItems)
                            } else {
                                FeedIdConvertHelper().buildFeedList(extra, it.data!!.items, adItems)
                            }
                            // Only true saves the list. Both null and false skip saveData.
                            if (refresh == true) {
                                mView?.saveData(list)
                            }
                            list
                        }
                    })
            }

            // Every argument here uses as? with a default of 0 or an empty name, so missing keys
            // cannot throw as they can in the other branches.
            19 -> {
                val orderType = requestExtra["orderByType"] as? Int ?: 0
                val lastId = requestExtra["lastBlogId"] as? Int ?: 0
                val minBlogId = requestExtra["minBlogId"] as? Int ?: 0
                val pageIndex = requestExtra["pageIndex"] as? Int ?: 0
                val sceneEnName = requestExtra["sceneEnName"] as? String ?: ""
                // The ad group id here is sceneEnName itself, with no area prefix.
                Observable.zip(
                    socialApi.getTradeNodeBlog(orderType, lastId, minBlogId, pageIndex, 15).subscribeOnIo().onErrorReturn {
                            FeedPresenterHelper().getBlogNullData()
                        },
                    socialApi.getAdFeeds(sceneEnName).subscribeOnIo().onErrorReturn { FeedPresenterHelper().emptyAdResponse() },
                    { it, ad ->
                        if (!it.isSuccess || it.data == null) {
                            arrayListOf()
                        } else {
                            // This is reached even when items is empty. Only ads whose index is 0
                            // can then be inserted, since a size of 0 must be at least ad.index.
                            extra["sceneEnName"] = sceneEnName
                            val adItems: List<AdInfoModel> = if (ad.isSuccess && ad.data != null && UmengOnlineConfigAgentUtils.isMarketVerify()) {
                                ad.data!!
                            } else {
                                arrayListOf()
                            }
                            mView?.setLastBlogId(it.data!!.lastBlogId.parseToInt())
                            mView?.setMinBlogId(it.data!!.minBlogId.parseToInt())
                            mView?.setTotalCount(it.data!!.totalCount)
                            val list = arrayListOf<FeedBurryModel>()
                            it.data!!.items.forEach {
                                FeedPresenterHelper().createFeedModel(extra, it)?.let { model -> list.add(model) }
                            }
                            adItems.forEach { ad ->
                                val feedAd = FeedAdViewModel()
                                // Each ad's tracking data is filled from pageType, the ad id and
                                // sceneEnName before fillAdModel fills the ad content.
                                FeedPresenterHelper()
                                    .fillBuriedPoint(
                                        feedAd,
                                        pageType,
                                        ad.id.toString(),
                                        6,
                                        0,
                                        extra["sceneEnName"] as? String
                                    )
                                FeedPresenterHelper().fillAdModel(feedAd, ad)
                                // Same rule as the followed feed: with 10 posts, an ad at index 10
                                // fits and one at index 11 is dropped.
                                if (list.size >= ad.index) {
                                    list.add(feedAd.index, feedAd)
                                }
                            }
                            list
                        }
                    }
                )
            }

            // Broker opinions, paged only by minBlogId with 15 per page.
            22 -> {
                val minBlogId = requestExtra["minBlogId"] as Int
                val id = requestExtra["id"] as Int
                socialApi.getBrokerOpinion(id, minBlogId, 15)
                    .map { response ->
                        if (!response.isSuccess || response.data == null || response.data!!.items.isNullOrEmpty()) {
                            arrayListOf()
                        } else {
                            // The response's minBlogId is the value the view stores through
                            // setLastBlogId for its next request.
                            mView?.setLastBlogId(response.data!!.minBlogId.toInt())
                            val list = arrayListOf<FeedBurryModel>()
                            // Opinion rows are built from the item alone, because extra is not
                            // passed to this builder.
                            response.data!!.items.forEach { blog ->
                                FeedPresenterHelper().createBrokerOpinionModel(blog)?.let { model -> list.add(model) }
                            }
                            list
                        }
                    }
            }

            else -> {
                // Any other page type loads recommended page 1 with no ads and no cursor or total
                // updates. isCNArea picks the builder.
                val isChinese = requestExtra["isCNArea"] as Boolean
                socialApi.getSocialRecommendFeedNew(1)
                    .map { response ->
                        if (!response.isSuccess || response.data == null || response.data!!.items.isNullOrEmpty()) {
                            arrayListOf()
                        } else {
                            if (isChinese) {
                                FeedPresenterHelper().createRecommendFeedModels(extra, response.data!!.items, null)
                            } else {
                                FeedIdConvertHelper().buildFeedList(extra, response.data!!.items, null)
                            }
                        }
                    }
            }
        }
        // This is the single place where the source from every branch is subscribed.
        subscribeFeed(source)
    }


    /**
     * Subscribes a page source through io_main. Success hands the list to the view with needToast
     * left at its default of true. Any error is printed and reported through loadFeedDataFailed.
     */
    private fun subscribeFeed(source: Observable<List<FeedBurryModel>>) {
        val d = source.io_main().subscribe({ data ->
            mView?.loadFeedDataSuccess(data)
        }, { e ->
            e.printStackTrace()
            mView?.loadFeedDataFailed()
        })
        // The disposable joins mCompositeDisposable, so disposing that composite cancels a page
        // request still running.
        d.addToComposite(mCompositeDisposable)
    }

    /** 加载推荐品牌(国内版)：调用品牌曝光接口，将结果映射给 UI */
    fun loadRecommendBrands(pageType: Int) {
        // Builds one FeedRecommendBrandViewModel with a row per exposed brand. A failed or empty
        // response still yields the model, with an empty brandList.
        val d = socialApi.getBrandExposureList(3, 0)
            .map { it ->
                val feedBrand = FeedRecommendBrandViewModel()
                if (it.isSuccess && it.data != null && !it.data!!.items.isNullOrEmpty()) {
                    it.data!!.items.forEach { item ->
                        val model = FeedRecommendBrandWrapper()
                        // The brand id becomes the row's label as a Long.
                        model.labelId = item.brandInfo.brandInfoId.toLong()
                        model.icon = item.avatarThumbnail
                        model.title = item.brandInfo.brandName
                        model.BrandUserId = item.brandInfo.brandUserId
                        item.brandStatistics?.let {
                            // The average evaluation score is rounded to one decimal by
                            // DoubleUtil. The score is left unset when brandStatistics is null.
                            model.brokerScore = DoubleUtil.roundDecimal(
                                1,
                                it.evaluationAvgScore
                            )
                        }
                        item.latestEvaluationBrandBlog?.let {
                            // The latest evaluation post becomes preview text. With an author it
                            // reads as the nickname, a full-width colon, then the text; without
                            // one it is the text alone.
                            val content = StringFormatHelper.formatDataWithText(it.intro, it.files)
                            it.userBaseInfo?.let { user ->
                                model.content = "${user.nickName}：$content"
                            } ?: run {
                                model.content = content
                            }
                            // userScore and evaluationType are set only when the post carries an
                            // evaluation.
                            it.evaluationBrand?.let { eval ->
                                model.userScore = eval.score
                                model.evaluationType = eval.evaluationType
                            }
                        }

                        // Tracking is filled on the shared feedBrand for each item, and the row
                        // takes feedBrand.buriedPointWrapper right after. Each row therefore gets
                        // whatever that property holds at that moment.
                        FeedPresenterHelper().fillBuriedPoint(
                            feedBrand, pageType, item.brandInfo.brandInfoId.toString(),
                            8, 0, "index/recommend/broker"
                        )
                        model.wrapper = feedBrand.buriedPointWrapper
                        feedBrand.brandList.add(model)
                    }
                }
                feedBrand
            }
        // Success passes the model as the first argument with null second. Errors are only
        // printed, and the view gets no callback.
        val disposable = d.io_main().subscribe({ data ->
            mView?.onRecommendBrandResult(data, null)
        }, { e ->
            e.printStackTrace()
        })
        disposable.addToComposite(mCompositeDisposable)
    }

    /** 加载首页顶部品牌(非国内版)：调用首页顶部品牌接口并回调给 UI */
    private fun loadTopBrand(pageType: Int) {
        // Builds a FeedIdBrandViewModel from the home top-brand list. This is the brand request
        // started for areas outside China.
        val d = socialApi.getHomeTopBrand(1)
            .map { it ->
                val idBrand = FeedIdBrandViewModel()
                var serviceArea = false
                if (it.isSuccess && it.data != null && !it.data!!.items.isNullOrEmpty()) {
                    // "Show more" is set when the server returns three or more brands, while at
                    // most three rows are built below.
                    idBrand.isShowMore = it.data!!.items.size >= 3
                    // 有交易量且用户服务区为 "id" 时才展示交易量
                    it.data!!.items.forEach { item ->
                        if (item.volume.parseToDouble() > 0) {
                            // The user is fetched for each brand with positive volume. A null user
                            // gives a null country, which does not match "id".
                            val user = UserManager.getUserCopy()
                            val country = user?.serviceArea
                            if (country == "id") {
                                serviceArea = true
                                return@forEach
                            }
                        }
                    }

                    idBrand.isShowVolume = serviceArea
                    // take(3) limits the rows to the first three brands, even when more were
                    // returned.
                    it.data!!.items.take(3).forEach { item ->
                        val model = FeedRecommendBrandWrapper()
                        model.labelId = item.brandInfo.brandInfoId.toLong()
                        model.icon = item.brandInfo.avatarUrl
                        model.title = item.brandInfo.brandName
                        model.BrandUserId = item.brandInfo.userId
                        model.AuthStatus = item.brandInfo.authStatus
                        model.Volume = item.volume
                        // Each row copies the list-level volume flag decided by the scan above.
                        model.isShowVolume = idBrand.isShowVolume
                        item.evaluation?.let {
                            model.brokerScore = DoubleUtil.roundDecimal(
                                1,
                                it.evaluationAvgScore
                            )
                        }

                        // Same tracking pattern and path as loadRecommendBrands, with each row
                        // taking the wrapper right after it is filled.
                        FeedPresenterHelper().fillBuriedPoint(
                            idBrand, pageType, item.brandInfo.brandInfoId.toString(),
                            8, 0, "index/recommend/broker"
                        )
                        model.wrapper = idBrand.buriedPointWrapper
                        idBrand.brandList.add(model)
                    }
                }
                idBrand
            }
        // The result goes as the second argument with null first, which tells the view which brand
        // list arrived. Errors are only printed.
        val disposable = d.io_main().subscribe({ data ->
            mView?.onRecommendBrandResult(null, data)
        }, { e ->
            e.printStackTrace()
        })
        disposable.addToComposite(mCompositeDisposable)
    }

    /** 关注或取消关注（列表内），回调成功/失败给 UI */
    fun addOrCancelAttention2(toUserId: Int, position: Int) {
        // Toggles follow. Success needs code 0 and data with isResult true; any other response
        // sends the server message through addOrCancelCollectFailed. A thrown error sends the
        // opera_fail string and is printed.
        val disposable = HttpManager.getInstance().socialApi
            .addOrCancelAttention(toUserId).compose(RxUtils.applySchedulers())
            .subscribe(object : Consumer<Response<CommentSocial2Response>> {
                override fun accept(commentSocialResponseResponse: Response<CommentSocial2Response>) {
                    if (commentSocialResponseResponse.code == 0 && commentSocialResponseResponse.data != null
                        && commentSocialResponseResponse.data!!.isResult
                    ) {
                        // position is passed back so the view can update that row.
                        mView?.addOrCancelAttentionSuccess(commentSocialResponseResponse.data!!, position)
                    } else {
                        mView?.addOrCancelCollectFailed(commentSocialResponseResponse.message)
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    mView?.addOrCancelCollectFailed(ResUtils.getString2(R.string.opera_fail))
                    throwable.printStackTrace()
                }
            })

        disposable.addToComposite(
            mCompositeDisposable
        )
    }

    /** 加载话题相关主题并回调给 UI */
    fun loadThemeData(topicId: Int) {
        // Loads page 1 of up to 15 themes for the topic. A failed or empty response still gives an
        // empty FeedThemeViewModel, while a thrown error is only printed.
        val d = socialApi.getThemeData(topicId, 1, 15)
            .map {
                val themeModel = FeedThemeViewModel()
                if (it.isSuccess && it.data != null && !it.data!!.items.isNullOrEmpty()) {
                    it.data!!.items.forEach { item ->
                        val themeModelItem = FeedRelatedThemeWrapper()
                        // Themes are added to themeList in server order, one wrapper each.
                        themeModelItem.type = item.category
                        themeModelItem.themeId = item.id
                        themeModelItem.BrandInfo = item.brandInfo
                        themeModelItem.title = item.title
                        themeModelItem.readCount = item.readCount
                        themeModelItem.commentCount = item.commentCount
                        themeModel.themeList.add(themeModelItem)
                    }
                }
                themeModel
            }
        val disposable = d.io_main().subscribe({ data ->
            mView?.onRelatedThemeResult(data)
        }, { e ->
            e.printStackTrace()
        })

        disposable.addToComposite(
            mCompositeDisposable
        )
    }

    /** 收藏/取消收藏（列表内），回调成功/失败给 UI */
    fun addOrCancelCollect2(blogId: Int, position: Int) {
        // Toggles collect for a post, sending 0 as the second argument. Success reports data and
        // position through addOrCancelCollectSuccess, and failures follow the same rules as the
        // follow toggle.
        val disposable = HttpManager.getInstance().socialApi
            .addOrCancelCollect(blogId, 0).compose(RxUtils.applySchedulers())
            .subscribe(object : Consumer<Response<CommentSocial2Response>> {
                override fun accept(commentSocialResponseResponse: Response<CommentSocial2Response>) {
                    if (commentSocialResponseResponse.code == 0 && commentSocialResponseResponse.data != null
                        && commentSocialResponseResponse.data!!.isResult
                    ) {
                        mView?.addOrCancelCollectSuccess(commentSocialResponseResponse.data!!, position)
                    } else {
                        mView?.addOrCancelCollectFailed(commentSocialResponseResponse.message)
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    mView?.addOrCancelCollectFailed(ResUtils.getString2(R.string.opera_fail))
                    throwable.printStackTrace()
                }
            })

        disposable.addToComposite(
            mCompositeDisposable
        )
    }

    /** 关注用户（列表内推荐用户），回调到 UI */
    fun followUser(toUserId: Int) {
        // Sends the same follow request as addOrCancelAttention2, but success reports toUserId
        // instead of a row position.
        val disposable = HttpManager.getInstance().socialApi
            .addOrCancelAttention(toUserId).compose(RxUtils.applySchedulers())
            .subscribe(object : Consumer<Response<CommentSocial2Response>> {
                override fun accept(commentSocialResponseResponse: Response<CommentSocial2Response>) {
                    if (commentSocialResponseResponse.code == 0 && commentSocialResponseResponse.data != null
                        && commentSocialResponseResponse.data!!.isResult
                    ) {
                        mView?.attentionRecommendUser(commentSocialResponseResponse.data!!, toUserId)
                    } else {
                        mView?.addOrCancelCollectFailed(commentSocialResponseResponse.message)
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    mView?.addOrCancelCollectFailed(ResUtils.getString2(R.string.opera_fail))
                    throwable.printStackTrace()
                }
            })

        disposable.addToComposite(
            mCompositeDisposable
        )
    }

    /** 删除帖子（列表项），回调成功/失败给 UI */
    fun deleteBlog2(blogId: String?, position: Int) {
        // Success is judged by isSuccess rather than code 0, together with isResult. A thrown
        // error calls deleteBlogFailed with an empty message and is not printed.
        val disposable = HttpManager.getInstance().socialApi
            .deleteBlog(blogId).compose(RxUtils.applySchedulers())
            .subscribe(object : Consumer<Response<CommentSocial2Response?>> {
                override fun accept(commentSocial2ResponseResponse: Response<CommentSocial2Response?>) {
                    if (commentSocial2ResponseResponse.isSuccess && commentSocial2ResponseResponse.data != null
                        && commentSocial2ResponseResponse.data!!.isResult
                    ) {
                        mView?.deleteBlogSuccess(position)
                    } else {
                        mView?.deleteBlogFailed(commentSocial2ResponseResponse.message)
                    }
                }
            }, object : Consumer<Throwable?> {
                override fun accept(throwable: Throwable?) {
                    mView?.deleteBlogFailed("")
                }
            })

        disposable.addToComposite(
            mCompositeDisposable
        )
    }

    /** 对博客点赞/取消点赞，回调到 UI */
    fun praiseBlog(likeByUserId: Int, action: String, position: Int) {
        // Sends the current user id from UserManager with likeByUserId and action. Success needs
        // code 0 and isResult, and it reports the row position.
        val disposable = HttpManager.getInstance()
            .socialApi.doStar(UserManager.getUserId(), 1, likeByUserId, action)
            .compose(RxUtils.applySchedulers())
            .subscribe(Consumer { response ->
                if (response.code == 0 && response.data != null
                    && response.data!!.isResult
                ) {
                    mView?.onPraiseBlogSuccess(position)
                } else {
                    mView?.addOrCancelCollectFailed(response.message)
                }
            }, Consumer { throwable ->
                mView?.addOrCancelCollectFailed(ResUtils.getString2(R.string.opera_fail))
                throwable.printStackTrace()
            })
        disposable.addToComposite(
            mCompositeDisposable
        )
    }

    /** 删除评论（列表内），回调成功/失败给 UI */
    fun deleteComment(commentId: Int) {
        // Success is reported by commentId rather than by position. A thrown error gives
        // deleteCommentFailed with an empty message and is printed.
        val d = HttpManager.getInstance()
            .socialApi.delComment(commentId)
            .compose(RxUtils.applySchedulers())
        val disposable = d.io_main().subscribe({ response ->
            if (response.code == 0 && response.data != null && response.data!!.isResult) {
                mView?.deleteCommentSuccess(commentId)
            } else {
                mView?.deleteCommentFailed(response.message)
            }
        }, { e ->
            mView?.deleteCommentFailed("")
            e.printStackTrace()
        })

        disposable.addToComposite(
            mCompositeDisposable
        )
    }

    /** 拉黑/屏蔽用户并通知 UI */
    fun blockUser3(flag: Int, toUser: Int, position: Int) {
        // The request body carries only the flag and the target user id.
        val request = BlockUserRequest()
        request.setFlag(flag)
        request.setToUser(toUser)

        val disposable = HttpManager.getInstance()
            .socialApi.blockUser(request)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : Consumer<Response<CommentSocial2Response>?> {
                override fun accept(response: Response<CommentSocial2Response>?) {
                    // Success here checks only code 0; data and isResult are not inspected.
                    if (response!!.code == 0) {
                        mView?.shieldUserRelationSuccess(position)
                    } else {
                        mView?.addOrCancelCollectFailed(response.message)
                    }
                }
            }, object : Consumer<Throwable?> {
                override fun accept(throwable: Throwable?) {
                    mView?.addOrCancelCollectFailed(ResUtils.getString2(R.string.opera_fail))
                    throwable!!.printStackTrace()
                }
            })

        disposable.addToComposite(
            mCompositeDisposable
        )
    }

    /** 不喜欢（按钮），回调结果到 UI */
    fun disinclinate(targetId: Int, position: Int) {
        // Marks the target as disliked. Success passes data and position to disinclinationSuccess,
        // and failures use the generic failure callback.
        val disposable = HttpManager.getInstance()
            .socialApi.disinclination(targetId).compose(RxUtils.applySchedulers())
            .subscribe(object : Consumer<Response<CommentSocial2Response?>> {
                override fun accept(commentSocial2ResponseResponse: Response<CommentSocial2Response?>) {
                    if (commentSocial2ResponseResponse.code == 0 && commentSocial2ResponseResponse.data != null
                        && commentSocial2ResponseResponse.data!!.isResult
                    ) {
                        mView?.disinclinationSuccess(commentSocial2ResponseResponse.data!!, position)
                    } else {
                        mView?.addOrCancelCollectFailed(commentSocial2ResponseResponse.message)
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    mView?.addOrCancelCollectFailed(ResUtils.getString2(R.string.opera_fail))
                    throwable.printStackTrace()
                }
            })

        disposable.addToComposite(
            mCompositeDisposable
        )
    }

    /** 置顶/取消置顶品牌页帖子，回调给 UI */
    fun topBrandBlog2(blogId: String?, labelId: Int, action: Int, position: Int) {
        // A null or empty blogId returns at once, with no request and no callback.
        // TextUtils.isEmpty is true for null, so blogId is non-null past this point.
        if (TextUtils.isEmpty(blogId)) {
            return
        }
        val request = BrandTopBlogBody()
        // parseToInt converts the id for the request body, while the view callbacks receive the
        // original string.
        request.BlogId = blogId!!.parseToInt()
        request.LabelId = labelId
        request.Action = action
        val disposable = HttpManager.getInstance()
            .socialApi.topBrandBlog(request).compose(RxUtils.applySchedulers())
            .subscribe(object : Consumer<Response<CommentSocial2Response?>> {
                override fun accept(commentSocial2ResponseResponse: Response<CommentSocial2Response?>) {
                    if (commentSocial2ResponseResponse.isSuccess && commentSocial2ResponseResponse.data != null
                        && commentSocial2ResponseResponse.data!!.isResult
                    ) {
                        // action is echoed on both success and failure so the view knows whether
                        // pinning or unpinning was attempted.
                        mView?.topBrandSuccess(blogId, action, position)
                    } else {
                        mView?.topBrandFailed(commentSocial2ResponseResponse.message, action)
                    }
                }
            }, object : Consumer<Throwable?> {
                override fun accept(throwable: Throwable?) {
                    // A thrown error gives an empty message and is not printed.
                    mView?.topBrandFailed("", action)
                }
            })

        disposable.addToComposite(
            mCompositeDisposable
        )
    }

    /** 置顶/取消置顶帖子，回调给 UI */
    fun topBlog2(blogId: String?, action: Int) {
        // Same guard as topBrandBlog2: a null or empty id sends nothing and calls nothing.
        if (TextUtils.isEmpty(blogId)) {
            return
        }
        // Unlike the brand version, there is no label id, and success reports no row position.
        val request = FeedTopBlogRequest()
        request.setBlogId(blogId!!.parseToInt())
        request.setAction(action)
        val disposable = HttpManager.getInstance()
            .socialApi.topBlog(request).compose(RxUtils.applySchedulers())
            .subscribe(object : Consumer<Response<CommentSocial2Response?>> {
                override fun accept(commentSocial2ResponseResponse: Response<CommentSocial2Response?>) {
                    if (commentSocial2ResponseResponse.isSuccess && commentSocial2ResponseResponse.data != null
                        && commentSocial2ResponseResponse.data!!.isResult
                    ) {
                        mView?.topBlogSuccess(blogId, action)
                    } else {
                        mView?.topBlogFailed(commentSocial2ResponseResponse.message, action)
                    }
                }
            }, object : Consumer<Throwable?> {
                override fun accept(throwable: Throwable?) {
                    mView?.topBlogFailed("", action)
                }
            })

        disposable.addToComposite(
            mCompositeDisposable
        )
    }

    /**
     * Callbacks the presenter drives. Every call goes through mView?, so results arriving while
     * mView is null are dropped.
     */
    interface View : IView {
        /**
         * subscribeFeed never passes needToast, so every page load uses its default of true.
         */
        fun loadFeedDataSuccess(data: List<FeedBurryModel>, needToast: Boolean = true)
        fun loadFeedDataFailed()
        /**
         * Receives lastId or lastBlogId cursors from types 1, 6, 8 and 19, and the response's
         * minBlogId for type 22.
         */
        fun setLastBlogId(lastBlogId: Int)
        fun setTotalCount(totalCount: Int)
        /**
         * Receives min-blog cursors from types 1, 13, 18 and 19.
         */
        fun setMinBlogId(minBlogId: Int)
        fun setTimestamp(timestamp: String)
        /**
         * Receives every non-failed recommended page from type 2, but scene pages from type 18
         * only when isNeedCache is true.
         */
        fun saveData(list: MutableList<FeedBurryModel>)
        /**
         * In each call shown, exactly one argument is non-null: the first from loadRecommendBrands
         * and the second from loadTopBrand.
         */
        fun onRecommendBrandResult(feedBrand: FeedRecommendBrandViewModel?, data: FeedIdBrandViewModel?)
        fun addOrCancelAttentionSuccess(data: CommentSocial2Response, position: Int)
        fun attentionRecommendUser(data: CommentSocial2Response?, toUserId: Int)
        /**
         * Serves as the failure report for follow, collect, like, block and dislike alike,
         * carrying either the server message or the opera_fail string.
         */
        fun addOrCancelCollectFailed(message: String?)
        fun onPraiseBlogSuccess(position: Int)
        fun addOrCancelCollectSuccess(data: CommentSocial2Response, position: Int)
        fun disinclinationSuccess(data: CommentSocial2Response, position: Int)
        fun deleteBlogSuccess(position: Int)
        fun deleteBlogFailed(message: String?)
        fun deleteCommentSuccess(commentId: Int)
        fun deleteCommentFailed(message: String?)
        fun onEvaluationInfo(info: EvaluationResponse)
        fun onRelatedThemeResult(data: FeedThemeViewModel)
        fun shieldUserRelationSuccess(position: Int)
        fun topBrandSuccess(blogId: String, action: Int, position: Int)
        fun topBrandFailed(message: String?, action: Int)
        fun topBlogSuccess(blogId: String, action: Int)
        fun topBlogFailed(message: String?, action: Int)
    }
}
