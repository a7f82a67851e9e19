/*
 * Turns one page of recommended feed entries, plus a list of ads, into the ordered list of card
 * view models for the blog feed. buildFeedList walks the entries in order. It picks a view model
 * class from the entry type, the blog's contentType, its files and cover, and for some long posts
 * the entry's position. It then hands each model to one FeedPresenterHelper, whose fill methods
 * copy tracking data, author header, statistics, labels, reasons, hot comments and body text onto
 * it. Entries that match no branch or yield no model add nothing. Ads are inserted last, so their
 * positions apply to the finished list of content cards.
 */
package com.solvator.componentsocial.ui.activity.blog

import android.text.Html
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import com.solvator.basiclib.net.model.newmodel.response.feed.BlogBean
import com.solvator.basiclib.net.model.newmodel.response.feed.RecommendUserResponse
import com.solvator.basiclib.net.model.newmodel.response.feed.SocialRecommendFeedNewResponse
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.componentsocial.model.viewModel.feed.FeedAdViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedIdSingleImageModel
import com.solvator.componentsocial.model.viewModel.feed.FeedIdTextViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedIdTripleImageModel
import com.solvator.componentsocial.model.viewModel.feed.FeedNewTraderViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedRecommendUserViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedTradeDynamicViewModel
import com.solvator.componentsocial.model.viewModel.feed.base.FeedBurryModel
import com.solvator.componentsocial.model.viewModel.feed.base.FeedLongBlogImageBaseViewModel
import com.solvator.componentsocial.model.viewModel.feed.base.FeedShortBlogImageBaseViewModel
import com.solvator.componentsocial.model.viewModel.feed.longblog.FeedLongBlogVideoViewModel
import com.solvator.componentsocial.model.viewModel.feed.shortblog.FeedShortBlogNormalViewModel
import com.solvator.componentsocial.model.viewModel.feed.shortblog.FeedShortBlogVideoViewModel
import com.solvator.componentsocial.model.viewModel.feed.shortblog.FeedShortShortBlogImageDoubleViewModel
import com.solvator.componentsocial.model.viewModel.feed.shortblog.FeedShortShortBlogImageMultiViewModel
import com.solvator.componentsocial.model.viewModel.feed.shortblog.FeedShortShortBlogImageSingleViewModel
import com.solvator.componentsocial.model.viewModel.feed.shortblog.FeedShortShortBlogImageTripleViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Holds no fields: each buildFeedList call makes its own result list and helper, so nothing
 * carries over from one page to the next.
 */
class FeedIdConvertHelper {

    /**
     * 长文的展示类型选择
     */
    private fun pickLongBlogModel(blog: BlogBean): FeedLongBlogImageBaseViewModel {
        // Picks a long-post layout from the cover and the file count, and a cover lowers the bar
        // for the three-image layout from three files to two. For example, a cover with 2 files
        // gives FeedIdTripleImageModel, and a cover with 0 or 1 file gives FeedIdSingleImageModel.
        // Without a cover, 2 files give FeedIdSingleImageModel and no files give
        // FeedIdTextViewModel.
        return if (!blog.cover.isNullOrEmpty()) {
            if (blog.files.size >= 2) {
                FeedIdTripleImageModel()
            } else {
                FeedIdSingleImageModel()
            }
        } else {
            if (blog.files.size >= 3) {
                FeedIdTripleImageModel()
            } else if (blog.files.size in 1..2) {
                FeedIdSingleImageModel()
            } else {
                FeedIdTextViewModel()
            }
        }
    }

    /**
     * Content cards are appended in entry order, and ads are then inserted into that list. A null
     * recommendList leaves the list empty, so only an ad whose index is 0 passes the bound test
     * below.
     */
    fun buildFeedList(extra: Map<String, Any>, recommendList: List<SocialRecommendFeedNewResponse>?, adList: List<AdInfoModel>?): MutableList<FeedBurryModel> {
        val modelList = ArrayList<FeedBurryModel>()
        // The hard cast fails when "pageType" is missing or is not an Int, so callers must always
        // supply it, while a missing or non-String "sceneEnName" just becomes null.
        val pageType = extra["pageType"] as Int
        val sceneEnName = extra["sceneEnName"] as? String
        // Reward amounts are requested from fillLabels only on page type 11. This flag goes to the
        // contentType 100 and long-post branches, while the 103 branch calls fillLabels without
        // it.
        val needShowRewardAmount = pageType == 11
        // One helper serves the whole page, and every fill call below goes through it.
        val helper = FeedPresenterHelper()
        // index is the position in recommendList, counting entries that are later skipped, not the
        // position in modelList; only the long-post layout choice uses it.
        recommendList?.forEachIndexed { index, it ->
            when (it.type) {
                // Type 1 entries carry a blog, and a null blog adds nothing; types other than 1
                // and 4 are skipped.
                1 -> {
                    it.blog?.let { blog ->
                        val viewModels = when (blog.contentType) {
                            100 -> {
                                if (!blog.files.isNullOrEmpty()) {
                                    // One file whose contentType contains "video", such as
                                    // "video/mp4", makes the whole post a video card, even when
                                    // the other files are images.
                                    val isVideo = blog.files.any { file -> file.contentType.contains("video") }
                                    if (isVideo) {
                                        // 短文视频
                                        val blogVideo = FeedShortBlogVideoViewModel()
                                        // The fourth argument of fillBuriedPoint is 1 for every
                                        // blog card, 4 for recommended users and 6 for ads; here
                                        // the id passed is the blog id.
                                        helper.fillBuriedPoint(blogVideo, pageType, blog.id, 1, it.sourceId, sceneEnName)
                                        helper.fillRecommendCommon(pageType, blogVideo, it)
                                        helper.fillVideoImageList(blog.files, blogVideo.imageList)

                                        helper.fillHeadInfo(blogVideo, blog)
                                        helper.fillBlogStatistics(blogVideo, blog)
                                        helper.fillLabels(blogVideo, blog, blog.statisticsInfo.rewardAmount, needShowRewardAmount)

                                        helper.fillRecommendReason(blogVideo, it.recommendReason,it.recommendReasonDetail, blog)
                                        // A missing evaluationBrand or brandUserId is passed as 0.
                                        helper.fillHotComments(blogVideo.hotCommentWrapper, blog.hotCommentInfo, blog.contentType,
                                                               blog.evaluationBrand?.brandUserId?:0)
                                        // intro
                                        blogVideo.intro = blog.intro
                                        blogVideo
                                    } else {
                                        // 短文多图
                                        val blogImage: FeedShortBlogImageBaseViewModel = when (blog.files.size) {
                                            1 -> FeedShortShortBlogImageSingleViewModel()
                                            2 -> FeedShortShortBlogImageDoubleViewModel()
                                            3 -> FeedShortShortBlogImageTripleViewModel()
                                            else -> FeedShortShortBlogImageMultiViewModel()
                                        }
                                        helper.fillBuriedPoint(blogImage, pageType, blog.id, 1, it.sourceId, sceneEnName)
                                        helper.fillRecommendCommon(pageType, blogImage, it)
                                        // Image posts use fillImageList while video posts use
                                        // fillVideoImageList, both writing into the model's own
                                        // imageList.
                                        helper.fillImageList(blog.files, blogImage.imageList)

                                        helper.fillHeadInfo(blogImage, blog)
                                        helper.fillBlogStatistics(blogImage, blog)
                                        helper.fillLabels(blogImage, blog, blog.statisticsInfo.rewardAmount, needShowRewardAmount)

                                        helper.fillRecommendReason(blogImage, it.recommendReason,it.recommendReasonDetail, blog)
                                        helper.fillHotComments(blogImage.hotCommentWrapper, blog.hotCommentInfo, blog.contentType,
                                                               blog.evaluationBrand?.brandUserId?:0)
                                        // intro
                                        blogImage.intro = blog.intro
                                        blogImage
                                    }
                                } else {
                                    // 类型 21 的自定义标记，按 _ 分隔为 8 项时展示为交易员卡片
                                    val htmlContent = blog.intro ?: ""
                                    // Records that the trader card was already added, so the
                                    // plain-text fallback below is skipped and this branch yields
                                    // null.
                                    var isHandled = false
                                    if (htmlContent.isNotEmpty()) {
                                        // HTML in intro is turned into plain text before the
                                        // search with tag "21", and only the first returned match
                                        // is read.
                                        val ext = StringFormatHelper.getCustomeRegexp(Html.fromHtml(htmlContent).toString(),
                                                "21")
                                        if (!ext.isNullOrEmpty()) {
                                            val extTrader = ext[0].extra
                                            val traderInfo = extTrader.split("_")
                                            // Seven or nine parts fall through to the plain-text
                                            // card, just as an empty intro or no match does.
                                            if (traderInfo.size == 8) {
                                                val traderModel = FeedNewTraderViewModel()
                                                helper.fillBuriedPoint(traderModel, pageType, blog.id, 1, it.sourceId, sceneEnName)
                                                helper.fillRecommendCommon(pageType, traderModel, it)
                                                helper.fillHeadInfo(traderModel, blog)
                                                helper.fillBlogStatistics(traderModel, blog)

                                                helper.fillRecommendReason(traderModel, it.recommendReason,it.recommendReasonDetail, blog)
                                                helper.fillHotComments(traderModel.hotCommentWrapper, blog.hotCommentInfo, blog.contentType,
                                                                       blog.evaluationBrand?.brandUserId?:0)

                                                // The trader card gets no fillLabels call and no
                                                // intro field set; the intro and the eight parts go
                                                // to fillTraderInfo instead.
                                                helper.fillTraderInfo(traderModel, blog.intro , traderInfo )
                                                isHandled = true
                                                // The card is added here rather than returned, so it
                                                // keeps its place in entry order. The null returned
                                                // below keeps the type check after the when from
                                                // adding it twice.
                                                modelList.add(traderModel)
                                            }
                                        }
                                    }
                                    if (!isHandled) {
                                        // 短文纯文本
                                        val blogNormal = FeedShortBlogNormalViewModel()
                                        helper.fillBuriedPoint(blogNormal, pageType, blog.id, 1, it.sourceId, sceneEnName)
                                        helper.fillRecommendCommon(pageType, blogNormal, it)
                                        helper.fillHeadInfo(blogNormal, blog)
                                        helper.fillBlogStatistics(blogNormal, blog)
                                        helper.fillLabels(blogNormal, blog, blog.statisticsInfo.rewardAmount, needShowRewardAmount)

                                        helper.fillRecommendReason(blogNormal, it.recommendReason,it.recommendReasonDetail, blog)
                                        helper.fillHotComments(blogNormal.hotCommentWrapper, blog.hotCommentInfo, blog.contentType,
                                                               blog.evaluationBrand?.brandUserId?:0)
                                        // intro
                                        blogNormal.intro = blog.intro
                                        blogNormal
                                    } else {
                                        null
                                    }
                                }
                            }
                            // Trade updates ignore files and get no labels or intro;
                            // fillTradeDynamic fills the trade-specific fields last.
                            101 -> {
                                // 交易动态
                                val tradeDynamicModel = FeedTradeDynamicViewModel()
                                helper.fillBuriedPoint(tradeDynamicModel, pageType, blog.id, 1, it.sourceId, sceneEnName)
                                helper.fillRecommendCommon(pageType, tradeDynamicModel, it)
                                helper.fillHeadInfo(tradeDynamicModel, blog)
                                helper.fillBlogStatistics(tradeDynamicModel, blog)

                                helper.fillRecommendReason(tradeDynamicModel, it.recommendReason,it.recommendReasonDetail, blog)
                                helper.fillHotComments(tradeDynamicModel.hotCommentWrapper, blog.hotCommentInfo, blog.contentType,
                                                       blog.evaluationBrand?.brandUserId?:0)

                                helper.fillTradeDynamic(tradeDynamicModel, blog)
                                tradeDynamicModel
                            }
                            // Uses the same layout choice as contentType 100, with three
                            // differences: no trader-marker check, no needShowRewardAmount passed
                            // to fillLabels, and an added fillEvaluation call that also receives
                            // pageType and the whole extra map.
                            103 -> {
                                if (!blog.files.isNullOrEmpty()) {
                                    val isVideo = blog.files.any { file -> file.contentType.contains("video") }
                                    if (isVideo) {
                                        // 短文视频
                                        val blogVideo = FeedShortBlogVideoViewModel()
                                        helper.fillBuriedPoint(blogVideo, pageType, blog.id, 1, it.sourceId, sceneEnName)
                                        helper.fillRecommendCommon(pageType, blogVideo, it)
                                        helper.fillVideoImageList(blog.files, blogVideo.imageList)

                                        helper.fillHeadInfo(blogVideo, blog)
                                        helper.fillBlogStatistics(blogVideo, blog)
                                        helper.fillLabels(blogVideo, blog, blog.statisticsInfo.rewardAmount)

                                        helper.fillRecommendReason(blogVideo, it.recommendReason,it.recommendReasonDetail, blog)
                                        helper.fillHotComments(blogVideo.hotCommentWrapper, blog.hotCommentInfo, blog.contentType,
                                                               blog.evaluationBrand?.brandUserId?:0)

                                        // fillEvaluation runs after the common fills and before
                                        // intro is set, the same order as in the image and
                                        // plain-text cards of this branch.
                                        helper.fillEvaluation(blogVideo, blog, pageType, extra)

                                        // intro
                                        blogVideo.intro = blog.intro
                                        blogVideo
                                    } else {
                                        // 短文多图
                                        val blogImage: FeedShortBlogImageBaseViewModel = when (blog.files.size) {
                                            1 -> FeedShortShortBlogImageSingleViewModel()
                                            2 -> FeedShortShortBlogImageDoubleViewModel()
                                            3 -> FeedShortShortBlogImageTripleViewModel()
                                            else -> FeedShortShortBlogImageMultiViewModel()
                                        }
                                        helper.fillBuriedPoint(blogImage, pageType, blog.id, 1, it.sourceId, sceneEnName)
                                        helper.fillRecommendCommon(pageType, blogImage, it)
                                        helper.fillImageList(blog.files, blogImage.imageList)

                                        helper.fillHeadInfo(blogImage, blog)
                                        helper.fillBlogStatistics(blogImage, blog)
                                        helper.fillLabels(blogImage, blog, blog.statisticsInfo.rewardAmount)

                                        helper.fillRecommendReason(blogImage, it.recommendReason,it.recommendReasonDetail, blog)
                                        helper.fillHotComments(blogImage.hotCommentWrapper, blog.hotCommentInfo, blog.contentType,
                                                               blog.evaluationBrand?.brandUserId?:0)
                                        helper.fillEvaluation(blogImage, blog, pageType, extra)
                                        // intro
                                        blogImage.intro = blog.intro
                                        blogImage
                                    }
                                } else {
                                    // 短文纯文本
                                    val blogNormal = FeedShortBlogNormalViewModel()
                                    helper.fillBuriedPoint(blogNormal, pageType, blog.id, 1, it.sourceId, sceneEnName)
                                    helper.fillRecommendCommon(pageType, blogNormal, it)
                                    helper.fillHeadInfo(blogNormal, blog)

                                    helper.fillBlogStatistics(blogNormal, blog)
                                    helper.fillLabels(blogNormal, blog, blog.statisticsInfo.rewardAmount)

                                    helper.fillRecommendReason(blogNormal, it.recommendReason,it.recommendReasonDetail, blog)
                                    helper.fillHotComments(blogNormal.hotCommentWrapper, blog.hotCommentInfo, blog.contentType,
                                                           blog.evaluationBrand?.brandUserId?:0)

                                    helper.fillEvaluation(blogNormal, blog, pageType, extra)
                                    // intro
                                    blogNormal.intro = blog.intro
                                    blogNormal
                                }
                            }
                            else -> {
                                // An empty file list makes any return false, so a long post
                                // without files takes the image-layout path below.
                                val isVideo = blog.files.any { file -> file.contentType.contains("video") }
                                if (isVideo) {
                                    // 长文视频
                                    val blogVideo = FeedLongBlogVideoViewModel()
                                    // Long video cards get title and intro set directly and,
                                    // unlike long image cards, also call fillHeadInfo.
                                    helper.fillBuriedPoint(blogVideo, pageType, blog.id, 1, it.sourceId, sceneEnName)
                                    helper.fillRecommendCommon(pageType, blogVideo, it)
                                    helper.fillVideoImageList(blog.files, blogVideo.imageList)
                                    helper.fillHeadInfo(blogVideo, blog)
                                    helper.fillBlogStatistics(blogVideo, blog)
                                    helper.fillLabels(blogVideo, blog, blog.statisticsInfo.rewardAmount, needShowRewardAmount)

                                    helper.fillRecommendReason(blogVideo, it.recommendReason,it.recommendReasonDetail, blog)
                                    helper.fillHotComments(blogVideo.hotCommentWrapper, blog.hotCommentInfo, blog.contentType,
                                                           blog.evaluationBrand?.brandUserId?:0)
                                    // title
                                    blogVideo.title = blog.title
                                    // content
                                    blogVideo.intro = blog.intro
                                    blogVideo
                                } else {
                                    // 长文，按位置 index % 5 选择展示样式
                                    val blogImage: FeedLongBlogImageBaseViewModel = when (index % 5) {
                                        1 -> pickLongBlogModel(blog)
                                        // Here and below, and is the non-short-circuit Boolean
                                        // function, so both sides run; text is chosen only when
                                        // there is no cover and no file.
                                        0 -> if (blog.cover.isNullOrEmpty().and(blog.files.size <= 0)) {
                                            FeedIdTextViewModel()
                                        } else {
                                            FeedIdSingleImageModel()
                                        }
                                        2 -> FeedIdTextViewModel()
                                        3 -> if (blog.cover.isNullOrEmpty().and(blog.files.size <= 0)) {
                                            FeedIdTextViewModel()
                                        } else {
                                            FeedIdSingleImageModel()
                                        }
                                        4 -> pickLongBlogModel(blog)
                                        else -> FeedIdTextViewModel()

                                    }
                                    helper.fillBuriedPoint(blogImage, pageType, blog.id, 1, it.sourceId, sceneEnName)
                                    helper.fillRecommendCommon(pageType, blogImage, it)
                                    helper.fillImageList(blog.files, blogImage.imageList)

                                    // Long image cards take the cover straight from the blog and
                                    // skip fillHeadInfo, unlike the short-post cards.
                                    blogImage.cover = blog.cover
                                    helper.fillBlogStatistics(blogImage, blog)
                                    helper.fillLabels(blogImage, blog, blog.statisticsInfo.rewardAmount, needShowRewardAmount)

                                    helper.fillRecommendReason(blogImage, it.recommendReason,it.recommendReasonDetail, blog)
                                    helper.fillHotComments(blogImage.hotCommentWrapper, blog.hotCommentInfo, blog.contentType,
                                                           blog.evaluationBrand?.brandUserId?:0)
                                    // title and intro
                                    helper.fillLongBlogTitle(blogImage, blog, true)
                                    blogImage.intro = blog.intro
                                    blogImage

                                }

                            }
                        }
                        // Filters out the null from the handled trader branch, so only real view
                        // models are appended.
                        if (viewModels is FeedBurryModel) {
                            modelList.add(viewModels)
                        }
                    }
                }
                // Type 4 entries hold a JSON array of recommended users in extension; a null or
                // empty string, or an empty array, adds no card.
                4 -> {
                    /* 推荐用户 */
                    it.extension?.let { extension ->
                        if (!extension.isNullOrEmpty()) {
                            // The anonymous TypeToken keeps the List element type that erasure
                            // would drop, so Gson builds RecommendUserResponse items; malformed
                            // JSON makes Gson throw out of buildFeedList.
                            Gson().fromJson<List<RecommendUserResponse>>(extension, object : TypeToken<List<RecommendUserResponse>>() {}.type)?.let { list ->
                                if (!list.isNullOrEmpty()) {
                                    // 推荐关注
                                    val recommendUserViewModel = FeedRecommendUserViewModel()
                                    // All users go into one FeedRecommendUserViewModel, so each
                                    // type 4 entry yields at most one card. fillBuriedPoint runs
                                    // once per user on that same model, with the user id as a
                                    // string and type 4.
                                    list.forEach { item ->
                                        // 推荐用户单独埋点
                                        helper.fillBuriedPoint(recommendUserViewModel, pageType, item.baseInfo.userId.toString(), 4, it.sourceId, sceneEnName)
                                        helper.fillRecommendUser(recommendUserViewModel, item)
                                    }
                                    modelList.add(recommendUserViewModel)
                                }
                            }
                        }
                    }
                }
            }
        }
        /* ad */
        adList?.forEach {
            // Ads are handled in adList order after all content, so each ad's position counts the
            // ads inserted before it.
            val adViewModel = FeedAdViewModel()
            // Ads are tracked with their own id as a string, type 6 and a sourceId of 0.
            helper.fillBuriedPoint(adViewModel, pageType, it.id.toString(), 6, 0,sceneEnName)
            helper.fillAdModel(adViewModel, it)
            val index = it.index
            // The bound test reads the ad's own index, and the position used is adViewModel.index.
            // ArrayList.add(position, item) accepts 0 up to the size: with 5 cards, an index of 5
            // passes the test and 6 drops the ad. Each insertion shifts the later cards one place.
            if (modelList.size >= index) {
                modelList.add(adViewModel.index, adViewModel)
            }
        }
        // The caller receives this mutable list itself, with ads already in place.
        return modelList
    }
}
