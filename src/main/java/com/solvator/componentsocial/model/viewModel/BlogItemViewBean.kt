/*
 * Describes one entry in a mixed social feed: a bean whose type picks the layout and whose data
 * carries the matching payload. The adapter reads itemType, which simply returns type, to choose a
 * view. The view then reads data, which is one of the nested BlogItemData classes. type and data
 * are separate constructor arguments and are not checked against each other, so whoever builds the
 * bean must pair them. With no arguments, the bean is TYPE_NULL holding BlogNull(TYPE_NULL), and
 * its id fields are -1.
 */
package com.solvator.componentsocial.model.viewModel

import android.text.SpannableStringBuilder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.net.model.newmodel.response.BlogCommentResponse
import com.solvator.basiclib.net.model.newmodel.response.EvaluationBrandBean
import com.solvator.basiclib.net.model.newmodel.response.SocialRecommendFeedResponse
import com.solvator.basiclib.net.model.newmodel.response.TagByUserResponse
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import com.solvator.componentsocial.widget.BlogImageView

/**
 * 通过类型不同区分用混型新鲜事实体
 */
class BlogItemViewBean(
    val blogId: Int = -1,//主键ID
    val type: Int = TYPE_NULL,//实际类型
    val sourceId: Int = -1, //发布者ID
    val RID: Int = -1,//资源id
    val data: BlogItemData = BlogNull(TYPE_NULL),//穿插数据显示实体
    val pageType: Int = -1,//页面来源
) : MultiItemEntity {
    /**
     * Item type codes. Every constant here has a different value, so each one can serve as its own
     * adapter view type.
     */
    companion object {

        //新鲜事类型（⽤户动态、公告、活动、直播）
        const val TYPE_BLOG = 1
        /**
         * The values are not in sequence; new codes must avoid all of the numbers already used
         * here.
         */
        const val TYPE_BANNER = 99// banner
        const val TYPE_RECOMMEND_USER = 4// 推荐关注
        const val TYPE_GATHER_TRADER_DYNAMIC = 11// 多个交易员动态聚合
        const val TYPE_GATHER_TRADER_DYNAMIC_SINGLE = 10006// 单个交易员动态聚合
        /**
         * The default for both type and the BlogNull payload when a bean is built without
         * arguments.
         */
        const val TYPE_NULL = 94
        const val TYPE_AD = 6 //广告

        /**
         * The 10001–10005 codes split blog posts by media layout, so each layout gets its own view
         * type.
         */
        const val TYPE_BLOG_DYNAMIC = 10001 //动态
        const val TYPE_BLOG_VIDEO = 10002 //视频动态
        const val TYPE_BLOG_SINGLE_IMG = 10003 //单张图片动态
        const val TYPE_BLOG_TWO_IMG = 10004 //两张图片动态
        const val TYPE_BLOG_MULTI_IMG = 10005 //多张图片动态
        /**
         * Uses 998, which sits apart from the other ad code, TYPE_AD = 6; the two are separate
         * view types.
         */
        const val TYPE_BLOG_FEED_AD = 998 //新鲜事信息流广告类型
        const val TYPE_BLOG_BRAND_COMMENT = 10009  // 测评评论

        /**
         * TYPE_BLOG_CAUGHT_VIDEO uses 10007, while the other caught codes use the 95–98 range.
         */
        const val TYPE_BLOG_CAUGHT_VIDEO = 10007 //视频
        const val TYPE_BLOG_CAUGHT_PICTURES = 97 //多张图片
        const val TYPE_BLOG_CAUGHT_TWO_PICTURES = 96 //两张图片
        const val TYPE_BLOG_CAUGHT_SINGLE_PICTURE = 95 //单张图片
        /**
         * According to its comment, items of this kind are split further by the type inside each
         * item.
         */
        const val TYPE_BLOG_CAUGHT = 98 //通过其item里面的不同的type来进行细分

        const val TYPE_RECOMMEND_BROKER = 5// 推荐经纪商
        const val TYPE_RELATED_THEME = 10//关联主题
        const val TYPE_BLOG_TRADER_ENTER = 10010 //交易员入驻
        /**
         * Uses 10008, which lies between 10007 and 10009 above.
         */
        const val TYPE_BLOG_COMMENT = 10008 //新增评论item类型
    }

    /**
     * Read by the adapter each time it needs a view type, so it always returns the current type
     * value.
     */
    override val itemType: Int
        get() = type

    /**
     * A marker interface with no members. Only the classes that implement it can be stored in
     * data. List elements such as BlogBanner and BlogRecommendItemUser do not implement it, so
     * they reach data only inside their wrapper classes.
     */
    interface BlogItemData

    /**
     * banner数据
     */
    data class BlogBanners(val banners: List<BlogBanner>) : BlogItemData

    /**
     * A single banner entry inside BlogBanners. It is not a BlogItemData and cannot be used as
     * data on its own.
     */
    data class BlogBanner(
        val imageUrl: String,
        val url: String,
    )

    /**
     * 新鲜事为null的数据
     */
    data class BlogNull(
        val type: Int
    ) : BlogItemData

    /**
     * 广告
     */
    data class BlogAD(
        val type: Int,
        val title: String,
        val imageUrl: String,
        val url: String,
        val sourceId: Int,
        val adId: Int,
        var hasAd: Boolean = true,
        var imageHeight: Int = 0,
        var imageWidth: Int = 0,
        var adCache: AdInfoModel?,
    ) : BlogItemData

    /**
     * 新鲜事数据
     */
    data class Blog(
        val blogId: Int,
        val avatarUrl: String, //用户头像
        val name: String, //用户名
        val time: String, //时间
        val title: String, //标题
        val content: String, //内容
        val videoUrl: String, //视频url
        val videoImageUrl: String, //视频背景
        val imageList: List<BlogImageView.ImageBean>, //图片
        var topic: ArrayList<SocialRecommendFeedResponse.ItemsBean.BlogBean.TopicsBean>?, //话题
        var labels: ArrayList<SocialRecommendFeedResponse.ItemsBean.BlogBean.LabelsBean>?, //标签
        val hot: SocialRecommendFeedResponse.ItemsBean.BlogBean.HotBean?, //热点
        val shareCount: Int, //分享
        val commentCount: Int, //评论
        var praiseCount: Int, //赞
        var isPraised: Boolean, //是否点赞
        var attentioned: Boolean,//是否关注
        var favorites: Boolean,//是否收藏
        val isLongBlog: Boolean,
        var isTradeBlog: Boolean,
        val orderDynamicBean: SocialRecommendFeedResponse.ItemsBean.BlogBean.OrderDynamicBean?,
        //        开盘晒单
        val userId: Int,//用户id
        var identityVisible: Int,//身份工具是否显示
        var identityImage: Int,//身份图片资源id
        var pta: Boolean,//是否是pta用户
        var videoTime: String,//视频时间
        var isEvent: Boolean,//是否活动
        var dynamicVisible: Int,// 动态布局
        var blogImageViewVisible: Int,// blogImageView是否显示
        var contentExpend: Boolean,// 展开
        var contentContract: Boolean,// 收起
        var expandString: String,// "查看更多"字符串
        var tradeContent: SpannableStringBuilder,//交易摘要
        var priceText: String,//价格
        var followerText: String,
        var avatarList: ArrayList<String>,
        var socialBlogMore: Int,
        var titleVisible: Int,
        var titleContent: String,
        var createTimeStamp: String = "",
        var recommendTipsInfo: SpannableStringBuilder,// 新鲜事推荐
        var isTop: Boolean,// 是否置顶
        var isElite: Boolean,// 是否精华
        var tagList: List<TagByUserResponse>,
        var eventCode: Int,//事件改变
        var entityStatus: Int,//状态
        var createTime: String,//时间
        var isPersonalTop: Boolean,//是否是动态置顶
        var commentItem: BlogCommentResponse.ItemsBean.CommentItemBean?,//动态item里面的评论
        var traderEnterItem: BlogItemTraderEnter?//动态item里面的交易员入驻
    ) : BlogItemData {
        // Declared in the class body rather than the constructor, so copy, equals, hashCode and
        // toString ignore it. Code that copies a Blog must set it again.
        var category: Int = 0
        // Like category, this is left out of the data class methods and starts as null.
        var evaluationBrand: EvaluationBrandBean? = null
    }


    /**
     * Wraps a list of trader entries so that the whole list fits in one data slot; an empty list
     * is not rejected.
     */
    data class BlogTraderDynamic(
        val list: List<BlogItemTraderDynamic>
    ) : BlogItemData

    /**
     * One element of BlogTraderDynamic. It is not a BlogItemData, and isFollow and tagList can be
     * changed after it is created.
     */
    data class BlogItemTraderDynamic(
        val dynamicId: Int = 0, //动态id
        val avatarUrl: String, //用户头像
        val nickname: String = "", //用户名
        var isFollow: Boolean, //关注
        val userId: Int = 0,//用户id
        val info: SpannableStringBuilder, //信息
        val profit: String = "",//益损数
        val followerNum: Int = 0,//跟单人数
        val accountIndex: Int = 0,
        val avatarList: ArrayList<String>,
        var tagList: List<TagByUserResponse>
    )

    /**
     * Wraps the recommended users into one data value so that they take up a single feed entry.
     */
    data class BlogRecommendUser(
        val list: List<BlogRecommendItemUser>
    ) : BlogItemData

    /**
     * A list element only. The follow flags and text fields are var, so they can be changed in
     * place without building a new entry.
     */
    data class BlogRecommendItemUser(
        val userId: Int,//用户id
        val imageUrl: String, //用户头像
        val name: String, //用户名
        val label: String,//标签
        var attentionHe: Boolean,
        var attentionMe: Boolean,
        var identityVisible: Int,//身份工具
        var identityImage: Int,//身份图片
        val likeCount: String, //点赞数
        val news: String,//新增
        var pta: Boolean,//pta

        var blogTitle: String,//标题
        var blogContent: String, //内容


        var commendTitle: String,//标题
        var commendContent: String, //内容

        var popularityTitle: String,//标题
        var popularityContent: String, //内容

        var filePicCount: Int,
        var fileVideoCount: Int,
        var blogLiveLikeCount: Int
    )


    /**
     * Unlike the other recommendation payloads, it holds a single entry rather than a list. The
     * two Visible fields are kept as Int values, next to the strings they go with.
     */
    data class BlogRecommendBroker(
        val brokerName: String, //经纪商名称
        val brokerId: Int,//经纪商id
        val imageUrl: String, //图片
        val title: String, //标题
        val labels: List<String>, //标签
        val url: String, //url
        val supervision: String,//监管机构
        val supervisionVisible: Int,//监管是否显示
        val averageSpread: String,//平均点差
        val averageSpreadVisible: Int//平均点差是否显示
    ) : BlogItemData

    /**
     * Wraps a list of BlogItemRelatedTheme for one data slot.
     */
    data class BlogRelatedTheme(
        val list: List<BlogItemRelatedTheme>
    ) : BlogItemData

    /**
     * Every field except themeId has a default, so a theme can be built from its id alone; type
     * starts at 1.
     */
    data class BlogItemRelatedTheme(
        val themeId: Int, //主题id
        val title: String = "",//主题名称
        val scanNum: String = "",//围观数量
        val discussNum: String = "",//讨论数量
        val type: Int = 1,
    ) {
        /**
         * Set after construction and left out of equals and copy; it stays null until a caller
         * assigns it.
         */
        var settledPermissions: Long? = null
        /**
         * Starts at 0 and, like settledPermissions, is not part of the data class methods.
         */
        var userId: Int = 0
    }

    /**
     * 交易员入驻
     */
    data class BlogItemTraderEnter(
        val UserId: Int,
        val Account: String,
        val AccountIndex: Int,
        val BrokerId: Int,
        val BrokerName: String = "",
        val BrokerSpecialUrl: String = "",
        val Equity: String = "",
        val HistoryProfit: String = "",

        )

}
