package com.solvator.componentsocial.ui.activity.blog

import android.text.Html
import android.text.TextUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.getAccountRoleIconRes
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import com.solvator.basiclib.net.model.newmodel.response.feed.BlogBean
import com.solvator.basiclib.net.model.newmodel.response.feed.CommentInfoBean
import com.solvator.basiclib.net.model.newmodel.response.feed.FileBean
import com.solvator.componentsocial.model.ExtContent
import com.solvator.basiclib.net.model.newmodel.response.feed.RecommendUserResponse
import com.solvator.basiclib.net.model.newmodel.response.feed.SocialFeedPageResponse
import com.solvator.basiclib.net.model.newmodel.response.feed.SocialRecommendFeedNewResponse
import com.solvator.basiclib.net.model.newmodel.response.feed.TagBean
import com.solvator.basiclib.net.model.newmodel.response.feed.TradeBlogInfoBean
import com.solvator.basiclib.net.model.newmodel.response.feed.UserComplexResponse
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.utils.parseToLong
import com.solvator.componentsocial.model.viewModel.feed.FeedAdViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedNewTraderViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedOpinionNormalViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedRecommendUserViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedTradeDynamicViewModel
import com.solvator.componentsocial.model.viewModel.feed.FeedUserCommentViewModel
import com.solvator.componentsocial.model.viewModel.feed.base.FeedBaseViewModel
import com.solvator.componentsocial.model.viewModel.feed.base.FeedBlogBaseViewModel
import com.solvator.componentsocial.model.viewModel.feed.base.FeedBurryModel
import com.solvator.componentsocial.model.viewModel.feed.base.FeedLongBlogImageBaseViewModel
import com.solvator.componentsocial.model.viewModel.feed.base.FeedShortBlogImageBaseViewModel
import com.solvator.componentsocial.model.viewModel.feed.longblog.FeedLongBlogImageArticleViewModel
import com.solvator.componentsocial.model.viewModel.feed.longblog.FeedLongBlogImageDoubleViewModel
import com.solvator.componentsocial.model.viewModel.feed.longblog.FeedLongBlogImageMultiViewModel
import com.solvator.componentsocial.model.viewModel.feed.longblog.FeedLongBlogImageSingleViewModel
import com.solvator.componentsocial.model.viewModel.feed.longblog.FeedLongBlogImageTripleViewModel
import com.solvator.componentsocial.model.viewModel.feed.longblog.FeedLongBlogNormalViewModel
import com.solvator.componentsocial.model.viewModel.feed.longblog.FeedLongBlogVideoViewModel
import com.solvator.componentsocial.model.viewModel.feed.shortblog.FeedShortBlogNormalViewModel
import com.solvator.componentsocial.model.viewModel.feed.shortblog.FeedShortBlogVideoViewModel
import com.solvator.componentsocial.model.viewModel.feed.shortblog.FeedShortShortBlogImageDoubleViewModel
import com.solvator.componentsocial.model.viewModel.feed.shortblog.FeedShortShortBlogImageMultiViewModel
import com.solvator.componentsocial.model.viewModel.feed.shortblog.FeedShortShortBlogImageSingleViewModel
import com.solvator.componentsocial.model.viewModel.feed.shortblog.FeedShortShortBlogImageTripleViewModel
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedHotCommentBeanWrapper
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedHotCommentWrapper
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedImageWrapper
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedLabelBeanWrapper
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedRecommendUserWrapper
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedTagWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Turns the feed responses (blogs, recommend items, user complex items, ads) into the view models
 * the feed providers show. extra carries the page's context: "pageType" (Int) and, for some
 * pages, "sceneEnName" (String).
 *
 * Blog content types: 100 short blog, 101 trade dynamic, 103 short blog with a brand evaluation,
 * any other value a long blog (article).
 */
class FeedPresenterHelper {

    /** The reply used when loading a blog page fails, so the page shows nothing new. */
    fun getBlogNullData(): Response<SocialFeedPageResponse> {
        return Response<SocialFeedPageResponse>().apply { code = -1 }
    }

    /** The reply used when loading the ads fails, so the feed shows without ads. */
    fun emptyAdResponse(): Response<List<AdInfoModel>> {
        return Response<List<AdInfoModel>>().apply { code = -1 }
    }

    /** The reply used when loading the recommend feed fails. */
    fun emptyRecommendPage(): ResponsePage2<SocialRecommendFeedNewResponse> {
        return ResponsePage2<SocialRecommendFeedNewResponse>().apply { code = -1 }
    }

    // ---------------------------------------------------------------------------------------------
    // Whole models
    // ---------------------------------------------------------------------------------------------

    fun createFeedModels(extra: Map<String, Any>, blogs: List<BlogBean>?): MutableList<FeedBurryModel> {
        val list = ArrayList<FeedBurryModel>()
        blogs?.forEach { blog -> createFeedModel(extra, blog)?.let { list.add(it) } }
        return list
    }

    /**
     * The card of one blog, or null when there is no blog.
     */
    fun createFeedModel(extra: Map<String, Any>, blog: BlogBean?): FeedBurryModel? {
        blog ?: return null
        val pageType = extra["pageType"] as? Int ?: 0
        val sceneEnName = extra["sceneEnName"] as? String
        val model = buildBlogModel(blog, pageType, extra) ?: return null
        fillBuriedPoint(model, pageType, blog.id, 1, 0, sceneEnName)
        model.commonWrapper.pageType = pageType
        return model
    }

    /**
     * The recommend feed: blogs and recommended users in the server's order, then the ads put in
     * at their own index. An ad whose index lies past the end of the list is dropped.
     */
    fun createRecommendFeedModels(
        extra: Map<String, Any>,
        items: List<SocialRecommendFeedNewResponse>?,
        adItems: List<AdInfoModel>?
    ): MutableList<FeedBurryModel> {
        val pageType = extra["pageType"] as? Int ?: 0
        val sceneEnName = extra["sceneEnName"] as? String
        val list = ArrayList<FeedBurryModel>()
        items?.forEach { item ->
            when (item.type) {
                1 -> item.blog?.let { blog ->
                    buildBlogModel(blog, pageType, extra)?.let { model ->
                        fillBuriedPoint(model, pageType, blog.id, 1, item.sourceId, sceneEnName)
                        fillRecommendCommon(pageType, model, item)
                        fillRecommendReason(model, item.recommendReason, item.recommendReasonDetail, blog)
                        list.add(model)
                    }
                }
                4 -> {
                    val users: List<RecommendUserResponse>? = if (item.extension.isNullOrEmpty()) null else
                        Gson().fromJson(item.extension, object : TypeToken<List<RecommendUserResponse>>() {}.type)
                    if (!users.isNullOrEmpty()) {
                        val userModel = FeedRecommendUserViewModel()
                        users.forEach { user ->
                            fillBuriedPoint(userModel, pageType, user.baseInfo.userId.toString(), 4, item.sourceId, sceneEnName)
                            fillRecommendUser(userModel, user)
                        }
                        list.add(userModel)
                    }
                }
            }
        }
        adItems?.forEach { ad ->
            val adModel = FeedAdViewModel()
            fillBuriedPoint(adModel, pageType, ad.id.toString(), 6, 0, sceneEnName)
            fillAdModel(adModel, ad)
            if (list.size >= adModel.index) {
                list.add(adModel.index, adModel)
            }
        }
        return list
    }

    /**
     * A user's complex feed: their blogs as blog cards and their comments as comment cards.
     */
    fun createUserComplexModels(extra: Map<String, Any>, items: List<UserComplexResponse>?): MutableList<FeedBurryModel> {
        val pageType = extra["pageType"] as? Int ?: 0
        val list = ArrayList<FeedBurryModel>()
        items?.forEach { item ->
            val comment = item.commentItem
            if (comment != null) {
                list.add(createUserCommentModel(pageType, comment))
            } else {
                createFeedModel(extra, item.blogItem)?.let { list.add(it) }
            }
        }
        return list
    }

    private fun createUserCommentModel(pageType: Int, comment: CommentInfoBean): FeedUserCommentViewModel {
        val model = FeedUserCommentViewModel()
        fillBuriedPoint(model, pageType, comment.id, 2, 0, null)
        model.pageType = pageType
        model.commentId = comment.id.parseToInt()
        model.blogId = comment.objectId
        model.title = comment.blogTitle
        model.blogContent = comment.blogContent
        model.replyCount = comment.totalCount
        model.likeCount = comment.likesCount
        model.entityStatus = comment.entityStatus
        model.commentContent = comment.content
        model.atUserId = comment.atUserId
        model.time = TimeUtils.formatFeedTime(comment.createTime.parseToLong())
        comment.userBaseInfo?.let { user ->
            model.userId = user.userId.parseToInt()
            model.userName = user.nickName
            model.avatarUrl = if (TextUtils.isEmpty(user.avatarUrlThumbnail)) user.avatarUrl else user.avatarUrlThumbnail
        }
        fillImageList(comment.files, model.imageList)
        return model
    }

    /**
     * A broker's opinion: its title, source site and link, and the publish time.
     */
    fun createBrokerOpinionModel(blog: BlogBean?): FeedOpinionNormalViewModel? {
        blog ?: return null
        val model = FeedOpinionNormalViewModel()
        model.commonWrapper.blogId = blog.id
        model.commonWrapper.contentType = blog.contentType
        model.commonWrapper.isLongBlog = blog.isLongBlog
        model.commonWrapper.OpenMode = blog.openMode
        model.contentType = blog.contentType
        model.title = blog.title
        model.intro = blog.intro
        model.OriginalSite = blog.originalSite
        model.OriginalUrl = blog.originalUrl
        model.time = TimeUtils.formatFeedTime(blog.createTime.parseToLong())
        return model
    }

    /**
     * Picks the card for a blog by its content type and files, and fills everything that comes
     * from the blog itself.
     */
    private fun buildBlogModel(blog: BlogBean, pageType: Int, extra: Map<String, Any>): FeedBlogBaseViewModel? {
        val files = blog.files ?: listOf()
        val isVideo = files.any { it.contentType?.contains("video") == true }
        return when (blog.contentType) {
            100, 103 -> {
                val model: FeedBlogBaseViewModel = when {
                    isVideo -> FeedShortBlogVideoViewModel().also { fillVideoImageList(files, it.imageList) }
                    files.isNotEmpty() -> {
                        val image: FeedShortBlogImageBaseViewModel = when (files.size) {
                            1 -> FeedShortShortBlogImageSingleViewModel()
                            2 -> FeedShortShortBlogImageDoubleViewModel()
                            3 -> FeedShortShortBlogImageTripleViewModel()
                            else -> FeedShortShortBlogImageMultiViewModel()
                        }
                        fillImageList(files, image.imageList)
                        image
                    }
                    blog.contentType == 100 -> traderModelOf(blog) ?: FeedShortBlogNormalViewModel()
                    else -> FeedShortBlogNormalViewModel()
                }
                if (model is FeedShortBlogNormalViewModel) {
                    model.intro = blog.intro
                }
                fillBlogCard(model, blog, blog.contentType == 100 && pageType == 11)
                if (blog.contentType == 103) {
                    fillEvaluation(model, blog, pageType, extra)
                }
                model
            }
            101 -> {
                val model = FeedTradeDynamicViewModel()
                fillBlogCard(model, blog, false)
                fillTradeDynamic(model, blog)
                model
            }
            else -> {
                val model: FeedLongBlogNormalViewModel = when {
                    isVideo -> FeedLongBlogVideoViewModel().also { fillVideoImageList(files, it.imageList) }
                    !blog.cover.isNullOrEmpty() && files.isEmpty() -> FeedLongBlogImageArticleViewModel()
                    files.isNotEmpty() -> {
                        val image: FeedLongBlogImageBaseViewModel = when (files.size) {
                            1 -> FeedLongBlogImageSingleViewModel()
                            2 -> FeedLongBlogImageDoubleViewModel()
                            3 -> FeedLongBlogImageTripleViewModel()
                            else -> FeedLongBlogImageMultiViewModel()
                        }
                        fillImageList(files, image.imageList)
                        image
                    }
                    else -> FeedLongBlogNormalViewModel()
                }
                if (model is FeedLongBlogImageBaseViewModel) {
                    model.cover = blog.cover
                }
                fillBlogCard(model, blog, pageType == 11)
                fillLongBlogTitle(model, blog, true)
                model.intro = blog.intro
                model
            }
        }
    }

    /**
     * A short text blog whose intro holds a trader tag (custom tag 21 with 8 parts) becomes a
     * trader card; any other blog gives null.
     */
    private fun traderModelOf(blog: BlogBean): FeedNewTraderViewModel? {
        val intro = blog.intro ?: return null
        if (intro.isEmpty()) return null
        val tags = StringFormatHelper.getCustomeRegexp(Html.fromHtml(intro).toString(), "21")
        if (tags.isNullOrEmpty()) return null
        val parts = tags[0].extra.split("_")
        if (parts.size != 8) return null
        val model = FeedNewTraderViewModel()
        fillTraderInfo(model, intro, parts)
        return model
    }

    private fun fillBlogCard(model: FeedBlogBaseViewModel, blog: BlogBean, needShowRewardAmount: Boolean) {
        fillHeadInfo(model, blog)
        fillBlogStatistics(model, blog)
        fillLabels(model, blog, blog.statisticsInfo?.rewardAmount ?: 0.0, needShowRewardAmount)
        fillHotComments(model.hotCommentWrapper, blog.hotCommentInfo, blog.contentType, blog.evaluationBrand?.brandUserId ?: 0)
    }

    // ---------------------------------------------------------------------------------------------
    // Parts
    // ---------------------------------------------------------------------------------------------

    /**
     * What the statistics report when the card is shown or clicked. feedType: 1 blog, 2 comment,
     * 4 recommended user, 6 ad, 8 brand.
     */
    fun fillBuriedPoint(model: FeedBurryModel, pageType: Int, feedId: String?, feedType: Int, sourceId: Int, sceneEnName: String?) {
        model.buriedPointWrapper.pageType = pageType
        model.buriedPointWrapper.feedId = feedId.parseToInt()
        model.buriedPointWrapper.feedType = feedType
        model.buriedPointWrapper.sourceId = sourceId
        model.buriedPointWrapper.sceneEnName = sceneEnName
    }

    /** The recommend ids the card keeps for the statistics. */
    fun fillRecommendCommon(pageType: Int, model: FeedBaseViewModel, item: SocialRecommendFeedNewResponse) {
        model.commonWrapper.pageType = pageType
        model.commonWrapper.sourceId = item.sourceId
        model.commonWrapper.rId = item.rId
    }

    /** Why the blog is recommended, shown above the card. */
    fun fillRecommendReason(model: FeedBlogBaseViewModel, recommendReason: Int, recommendReasonDetail: String?, blog: BlogBean) {
        model.hatWrapper.recommendInfo = if (recommendReason > 0) recommendReasonDetail else null
        model.hatWrapper.recommendIcon = 0
    }

    /** The author, the time and what the current user may do with the blog. */
    fun fillHeadInfo(model: FeedBlogBaseViewModel, blog: BlogBean) {
        model.contentType = blog.contentType
        model.commonWrapper.blogId = blog.id
        model.commonWrapper.contentType = blog.contentType
        model.commonWrapper.isLongBlog = blog.isLongBlog
        model.commonWrapper.OpenMode = blog.openMode

        val head = model.headWrapper
        blog.userBaseInfo?.let { user ->
            head.userId = user.userId
            head.userName = user.nickName
            head.avatar = if (TextUtils.isEmpty(user.avatarUrlThumbnail)) user.avatarUrl else user.avatarUrlThumbnail
            head.accountRole = user.accountRole
            head.certifications = user.certifications
            head.identityImage = getIdentityImageRes(user.accountRole)
            fillTagWrappers(user.tagList, head.tagList)
        }
        head.time = TimeUtils.formatFeedTime(blog.createTime.parseToLong())
        head.isPersonalTop = blog.isPersonalTop
        head.isBrandTop = blog.isTop
        head.isLiked = blog.userMapObjectInfo?.isLikesed == true
        val isSelf = head.userId.parseToInt() == UserManager.getUserId()
        head.isShowMore = true
        head.isEditable = isSelf
        head.isDeletable = isSelf
        head.isCanPersonalTop = isSelf
    }

    /** Like and comment counts. */
    fun fillBlogStatistics(model: FeedBlogBaseViewModel, blog: BlogBean) {
        blog.statisticsInfo?.let { statistics ->
            model.bottomWrapper.likeCount = statistics.likeCount
            model.bottomWrapper.commentCount = statistics.commentCount
        }
    }

    /** The blog's labels (topics, symbols, brands). */
    fun fillLabels(model: FeedBlogBaseViewModel, blog: BlogBean, rewardAmount: Double, needShowRewardAmount: Boolean = false) {
        model.labelWrapper.labelBeanList.clear()
        blog.labels?.forEach { label ->
            val wrapper = FeedLabelBeanWrapper()
            wrapper.id = label.id
            wrapper.name = label.name
            wrapper.labelType = label.labelType
            wrapper.BrandUserId = label.brandUserId
            wrapper.BrandInfoId = label.brandInfoId
            wrapper.AuthStatus = label.authStatus
            model.labelWrapper.labelBeanList.add(wrapper)
        }
    }

    /**
     * The hot comments under the card. A comment by the evaluated brand's own account is marked
     * with the broker tag.
     */
    fun fillHotComments(wrapper: FeedHotCommentWrapper, comments: List<CommentInfoBean>?, contentType: Int, brandUserId: Int) {
        wrapper.hotCommentList.clear()
        comments?.forEach { comment ->
            val bean = FeedHotCommentBeanWrapper()
            bean.content = comment.content
            bean.userName = comment.userBaseInfo?.nickName
            bean.showBrokerTag = contentType == 103 && brandUserId != 0 && comment.userBaseInfo?.userId.parseToInt() == brandUserId
            wrapper.hotCommentList.add(bean)
        }
    }

    /** The brand a blog evaluates, with the link to the brand page. */
    fun fillEvaluation(model: FeedBlogBaseViewModel, blog: BlogBean, pageType: Int, extra: Map<String, Any>) {
        val evaluation = blog.evaluationBrand ?: return
        model.brandWrapper.brandName = evaluation.brandName
        model.brandWrapper.userId = evaluation.brandUserId
        // On the brand's own page the link would lead back to the same page.
        model.brandWrapper.isShowBrandLink = evaluation.brandUserId != 0 && extra["brandUserId"] as? Int != evaluation.brandUserId
    }

    /** The images of a blog, in order. */
    fun fillImageList(files: List<FileBean>?, imageList: MutableList<FeedImageWrapper>) {
        files?.forEach { file -> imageList.add(imageWrapperOf(file)) }
    }

    /** A video blog shows the video's cover picture. */
    fun fillVideoImageList(files: List<FileBean>?, imageList: MutableList<FeedImageWrapper>) {
        files?.firstOrNull { it.contentType?.contains("video") == true }?.let { imageList.add(imageWrapperOf(it)) }
    }

    private fun imageWrapperOf(file: FileBean): FeedImageWrapper {
        return FeedImageWrapper().apply {
            url = file.url
            urlThumbnail = file.urlThumbnail
            width = file.width
            height = file.height
            extType = file.extType
            type = if (file.contentType?.contains("video") == true) 1 else 0
            // a trade record's or an order's picture carries its note, which a tap opens
            if (!file.extContent.isNullOrEmpty()) Gson().fromJson(file.extContent, ExtContent::class.java).let {
                noteWrapper.beginDate = it.beginDate
                noteWrapper.endDate = it.endDate
                noteWrapper.userId = it.userId
                noteWrapper.blogId = it.blogId
                noteWrapper.tradeId = it.tradeId
                noteWrapper.accountIndex = it.accountIndex
            }
        }
    }

    /** The title of a long blog; with showSubTitle its start is shown under the title. */
    fun fillLongBlogTitle(model: FeedLongBlogNormalViewModel, blog: BlogBean, showSubTitle: Boolean) {
        model.title = blog.title
        model.subTitle = if (showSubTitle) blog.intro else null
    }

    /**
     * A trader card from the 8 parts of the trader tag: user id, account index, account, broker,
     * net worth, profit, topic id and the profit as shown.
     */
    fun fillTraderInfo(model: FeedNewTraderViewModel, intro: String?, parts: List<String>) {
        model.accountIndex = parts[1].parseToInt()
        model.account = parts[2]
        model.broker = parts[3]
        model.netWorth = parts[4]
        model.profit = parts[5].parseToDouble()
        model.topicId = parts[6].parseToInt()
        model.profitString = parts[7]
        model.intro = intro
    }

    /** A trade of the author's account, from the trade info the blog's body holds as JSON. */
    fun fillTradeDynamic(model: FeedTradeDynamicViewModel, blog: BlogBean) {
        val trade = try {
            Gson().fromJson(blog.body, TradeBlogInfoBean::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        model.symbol = trade.symbolName
        model.broker = trade.brokerName
        model.accountIndex = trade.accountIndex
        model.price = trade.openPrice
        model.lots = trade.volumn.toString()
        model.profit = trade.profit.parseToDouble()
        model.profitString = trade.profit
        model.followerCount = trade.followers.toString()
        model.followerProfit = trade.followersTotalProfit.toString()
    }

    /** One recommended user of a recommend-users card. */
    fun fillRecommendUser(model: FeedRecommendUserViewModel, user: RecommendUserResponse) {
        val wrapper = FeedRecommendUserWrapper()
        val baseInfo = user.baseInfo
        wrapper.userId = baseInfo.userId.toString()
        wrapper.userName = baseInfo.nickName
        wrapper.avatar = if (TextUtils.isEmpty(baseInfo.avatarUrlThumbnail)) baseInfo.avatarUrl else baseInfo.avatarUrlThumbnail
        wrapper.certifications = baseInfo.certifications
        wrapper.identityImage = getIdentityImageRes(baseInfo.accountRole)
        fillTagWrappers(baseInfo.tagList, wrapper.tagList)
        wrapper.isAttentionHe = user.isAttentionHe
        wrapper.isAttentionMe = user.isAttentionMe
        wrapper.publishCount = NumberTransKUtils.numberToStringWithK(user.blogCount.toDouble())
        wrapper.fansCount = NumberTransKUtils.numberToStringWithK(user.fansCount.toDouble())
        wrapper.recommendReasonType = user.recommendReason
        model.userList.add(wrapper)
    }

    /** An ad card: its picture, its size, its link and where it goes in the list. */
    fun fillAdModel(model: FeedAdViewModel, ad: AdInfoModel) {
        model.id = ad.id
        model.imageUrl = ad.image
        model.imageWidth = ad.imageWidth
        model.imageHeight = ad.imageHeight
        model.linkUrl = ad.mainLink
        model.index = ad.index
    }

    /** The badges next to a user's name. */
    fun fillTagWrappers(tags: List<TagBean>?, target: MutableList<FeedTagWrapper>) {
        target.clear()
        tags?.forEach { tag ->
            target.add(FeedTagWrapper().apply {
                englishName = tag.englishName
                picture = tag.picture
            })
        }
    }

    /** The certification badge of an account role, or -1 when the role has none. */
    fun getIdentityImageRes(accountRole: Int): Int {
        return getAccountRoleIconRes(accountRole)
    }

    /**
     * The line under a user's name: the certification of a certified account, then the time.
     * A time given in milliseconds is formatted; any other text is shown as it is.
     */
    fun formatCertificationAndTime(accountRole: Int, certifications: String, time: String?): String {
        val timeText = time?.toLongOrNull()?.let { TimeUtils.formatFeedTime(it) } ?: time ?: ""
        return if (getIdentityImageRes(accountRole) != -1 && certifications.isNotEmpty()) {
            if (timeText.isEmpty()) certifications else "$certifications · $timeText"
        } else {
            timeText
        }
    }
}
