/*
 * Holds the display state of one user's profile page and its selected trading account, and builds
 * that state from a UserInfoResponse. The companion's fromUserInfo reads the response part by part
 * and falls back to fixed defaults where a part is missing. It turns counts, money, rates and
 * dates into styled CharSequence values with SpanUtils, using colors, sizes and strings from
 * ResUtils, and then calls bindRating to pick the rating colors and label. The properties in the
 * middle give the profile header other names for the same fields, so a read or write through
 * either name uses one backing field. copyFrom overwrites this instance's fields with another
 * instance's values, so an existing object can take fresh data.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.UserInfoResponse
import com.solvator.basiclib.net.model.newmodel.viewmodel.AccountListViewModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.componentfollowtraders.R
import java.io.Serializable
import java.util.Locale
import kotlin.math.abs
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Each instance loads a drawable, a color and a font from app resources as it is constructed. An
 * instance can therefore only be created once FollowMeApp.instance and the app's resources are
 * available.
 */
class UserViewModel : ViewModel(), Serializable {

    //原生类型
    var displayOrder = 0                                    //模块显示顺序
    /**
     * A fresh instance holds -1 here, but fromUserInfo writes 0 when the response has no user.
     */
    var uid = -1                                            //用户id
    var nickname = ""                                       //用户昵称
    /**
     * A negative value means there is no account index. fromUserInfo shows "#index" in headerText
     * and accountSwitchText only when this is >= 0.
     */
    var accountIndex = -1                                   //交易账户Index
    var accountSwitchText: CharSequence = ""                //交易账户切换文本
    var subtitleText: CharSequence = ""                     //头部子标题文本
    var headerText: CharSequence = ""                       //头部文本
    /**
     * fromUserInfo keeps -1 when the response has no account or no brokerId.
     */
    var brokerId = -1                                       //交易账户brokerId
    var accountNo = ""                                      //交易账户No
    var avatar = ""                                         //用户头像
    var bigAvatar = ""                                      //大头像
    var intro = ""                                          //用户简介
    var strategy = ""                                       //用户策略（交易理念）
    var registerDateText: CharSequence = ""                 //用户注册日期+_已加入text
    /**
     * Stays empty when the account's createTime is absent or cannot be parsed as either of the two
     * accepted forms.
     */
    var createTimeText: CharSequence = ""                   //交易账户连接日期+_已连接text

    /**
     * Also written as plain Strings through the location and birthday alias setters further down.
     */
    var locationText: CharSequence = ""                     //用户所在城市Text
    var birthdayText: CharSequence = ""                     //用户出生日期Text
    var genderIcon = 0                                      //用户性别
    /**
     * These count texts start as "0" so a view bound before fromUserInfo runs shows zero.
     * fromUserInfo replaces them with a bold number followed by a label span.
     */
    var attentionText: CharSequence = "0"                   //关注数文本
    var fansText: CharSequence = "0"                        //粉丝数文本
    var readTimeText: CharSequence = "0"                    //人气值文本
    var fans: Int = 0                                       //粉丝数
    var popularity = 0                                      //人气值
    var blogs = 0                                           //博客数
    /**
     * fromUserInfo only fills this when visitTotal is greater than 0; otherwise it stays empty.
     */
    var visitorsText: CharSequence = ""                     //最近访客文本
    var brokerName: String = ""                             //交易商品牌名称
    var serverName: String = ""                             //交易商Server name
    var brokerTagText: CharSequence = ""                    //交易商标签文本

    /**
     * fromUserInfo sets at most one of teamId and brandId, taken from the number after "t/" or
     * "brand/" in the account's brokerUrl. The other one stays -1.
     */
    var teamId = -1                                         //团队id
    var brandId: Int = -1                                   //品牌id
    /**
     * bindRating writes -1.0 here when the response carries no rating. That negative score forces
     * the grey "--" level.
     */
    var ratingScore: Double = 0.0                           //风控评分
    var ratingTotal: Double = 0.0                           //风控满分值
    /**
     * The level drawable and color start as the same grey pair that bindRating uses for unknown
     * levels. An unbound instance looks like the "--" level, except that levelText is still empty.
     */
    var levelDrawable: Drawable = ResUtils.getDrawable(R.drawable.shape_aaaaaa_2)          //风险等级背景
    var levelColor: Int = ResUtils.getColor(R.color.color_aaaaaa)          //风险等级文字颜色
    var levelText: String = ""          //风险等级文字
    /**
     * Returns 180 while the trading account is connected and -1 otherwise.
     */
    fun getArrowRotation(): Int {
        return if (connected) {
            180
        } else {
            -1
        }
    }

    var subscribeText: CharSequence = "0"                   //被订阅数文本
    var subscribeCount = 0                                  //被订阅数
    var subscribingCount = 0                                //订阅数
    var attentionHe = false                                 //是否关注他
    var attentionMe = false                                 //是否关注了我
    var blockedHe = false                                   //是否屏蔽他
    /**
     * fromUserInfo adds profit and positionProfit together to build totalRevenueText.
     */
    var profit: Double = 0.0                                //订单盈亏
    var positionProfit: Double = 0.0                        //未平仓盈亏
    var totalRevenueText: CharSequence = "0"                //订单获利文本
    var returnRateText: CharSequence = "0%"                 //收益率文本
    var netValueText: CharSequence = "0"                    //净值文本
    var equity: Double = 0.0                                //净值
    var maxBackRateText: CharSequence = "0%"                //最大回撤率文本
    var followMoneyText: CharSequence = "0"                 //跟单金额文本
    var bgUrl: String = ""                                  //背景图片

    var accountType = 0                                     //交易账户类型
    var role = 0                                            //用户角色
    var showSubscribe = false                               //是否显示订阅按钮
    var showAccount = false                                 //是否显示交易账户
    var displayed = false                                   //订阅内容是否正在展示
    var signature: String = ""                              //签名
    var status = 0                                          //交易账户状态
    /**
     * fromUserInfo defaults this to true when the account or its connect flag is missing.
     * getArrowRotation and isConnected read it.
     */
    var connected = false                                   //交易账户是否连接
    var defaultTime = 180                                   //图表默认时间范围（天）

    var userDeliberatelyUpdatePwd = false                   //用户密码是否修改
    var accountDeliberatelyUpdatePwd = false                //交易账户密码是否修改
    var countryFlagImg = ""                                 //国家旗帜图片
    /**
     * Nullable by type, but fromUserInfo writes an empty string when im or its id is missing.
     */
    var imId: String? = ""                                    //im id
    var imType = 0                                          //im类型

    //复杂类型
    var socialTags: List<UserInfoResponse.Social.TagsBean>? = null  //用户标签
    var accountTags: List<UserInfoResponse.Social.TagsBean>? = null //交易账户标签
    /**
     * fromUserInfo replaces this with a new list that holds at most the first three visits from
     * the response.
     */
    var visits: MutableList<UserInfoResponse.Social.VisitBean>? = null   //最近访客
    /**
     * Neither fromUserInfo nor copyFrom writes accountList or subscribeButton.
     */
    var accountList: List<AccountListViewModel>? = null     //博主交易账户列表
    var subscribeButton: SubscribeButtonModel? = null       //订阅按钮

    /**
     * Every instance creates its own Typeface from the asset file at construction. fromUserInfo
     * applies it to the bold number spans.
     */
    var typeface: Typeface =
        Typeface.createFromAsset(FollowMeApp.instance.applicationContext.assets, "fonts/dinot_medium_ttf.ttf")

    //个人主页头部（UserInfoWrapperView）读取的名称，均指向上面的字段
    val userId get() = uid
    /**
     * The var aliases have no storage of their own. Their setters write straight into the fields
     * above, so a value set through either name is seen through both.
     */
    var nickName: String
        get() = nickname
        set(value) { nickname = value }
    var avatarUrl: String
        get() = avatar
        set(value) { avatar = value }
    val bigAvatarUrl get() = bigAvatar
    var introduction: String
        get() = intro
        set(value) { intro = value }
    /**
     * The getter calls toString, which drops any spans. The setter stores a plain String in the
     * CharSequence field.
     */
    var location: String
        get() = locationText.toString()
        set(value) { locationText = value }
    var birthday: String
        get() = birthdayText.toString()
        set(value) { birthdayText = value }
    val settingTime get() = registerDateText
    val countryUrl get() = countryFlagImg
    val isMainMalicious get() = userDeliberatelyUpdatePwd
    val isAccountMalicious get() = accountDeliberatelyUpdatePwd
    val mainTags get() = socialTags
    val isAttentionHe get() = attentionHe
    val isAttentionMe get() = attentionMe
    val isBlogHe get() = blockedHe
    val attentionCount get() = attentionText
    val fansCount get() = fansText
    val likeCount get() = readTimeText
    val visitors get() = visits
    val visitorCount get() = visitorsText
    val accountRole get() = role
    val account get() = accountNo
    val userAccount get() = headerText
    val accountName get() = accountSwitchText
    val scoreBackground get() = levelDrawable
    val score get() = ratingScore
    val maxScore get() = ratingTotal
    val totalRevenue get() = totalRevenueText
    val totalRevenueTextSize get() = typeface
    val accountData get() = returnRateText
    val maxDrawdown get() = maxBackRateText
    val followAmount get() = followMoneyText
    val linkTime get() = createTimeText
    val traderAccountId get() = brandId
    val followerAccountId get() = teamId
    val isConnected get() = connected
    val isDisplayed get() = displayed
    val subscribeButtonModel get() = subscribeButton

    /**
     * Assigns each listed field from model. Lists, drawables and spanned texts are shared by
     * reference, not duplicated. accountList, subscribeButton, displayed, signature, defaultTime
     * and typeface are not assigned, so the receiver keeps its own values for them.
     */
    fun copyFrom(model: UserViewModel) {
        displayOrder = model.displayOrder
        uid = model.uid
        nickname = model.nickname
        accountIndex = model.accountIndex
        accountSwitchText = model.accountSwitchText
        subtitleText = model.subtitleText
        headerText = model.headerText
        brokerId = model.brokerId
        accountNo = model.accountNo
        avatar = model.avatar
        bigAvatar = model.bigAvatar
        intro = model.intro
        strategy = model.strategy
        registerDateText = model.registerDateText
        createTimeText = model.createTimeText
        locationText = model.locationText
        birthdayText = model.birthdayText
        genderIcon = model.genderIcon
        attentionText = model.attentionText
        fansText = model.fansText
        readTimeText = model.readTimeText
        fans = model.fans
        popularity = model.popularity
        blogs = model.blogs
        visitorsText = model.visitorsText
        brokerName = model.brokerName
        serverName = model.serverName
        brokerTagText = model.brokerTagText

        teamId = model.teamId
        brandId = model.brandId
        ratingScore = model.ratingScore
        ratingTotal = model.ratingTotal
        levelDrawable = model.levelDrawable
        levelColor = model.levelColor
        levelText = model.levelText

        subscribeText = model.subscribeText
        subscribeCount = model.subscribeCount
        subscribingCount = model.subscribingCount
        attentionHe = model.attentionHe
        attentionMe = model.attentionMe
        blockedHe = model.blockedHe
        profit = model.profit
        positionProfit = model.positionProfit
        totalRevenueText = model.totalRevenueText
        returnRateText = model.returnRateText
        netValueText = model.netValueText
        equity = model.equity
        maxBackRateText = model.maxBackRateText
        followMoneyText = model.followMoneyText
        bgUrl = model.bgUrl

        accountType = model.accountType
        role = model.role
        showSubscribe = model.showSubscribe
        showAccount = model.showAccount
        status = model.status
        connected = model.connected

        userDeliberatelyUpdatePwd = model.userDeliberatelyUpdatePwd
        accountDeliberatelyUpdatePwd = model.accountDeliberatelyUpdatePwd
        countryFlagImg = model.countryFlagImg
        imId = model.imId
        imType = model.imType

        //复杂类型
        socialTags = model.socialTags
        accountTags = model.accountTags
        visits = model.visits

    }

    companion object {

        /**
         * Builds a new instance in a single pass over data. Plain values come first, then styled
         * texts that depend on them, and then the rating through bindRating. Each missing nested
         * part falls back to a default instead of throwing, except where noted. The order matters
         * in one place: the fans and popularity texts read model.fans and model.popularity, so
         * those counts must be assigned first.
         */
        fun fromUserInfo(data: UserInfoResponse): UserViewModel {
            val model = UserViewModel()
            model.uid = data.user?.uid ?: 0
            model.avatar = data.user?.avatar ?: ""
            model.bigAvatar = data.user?.bigAvatar ?: ""
            model.nickname = data.user?.nickname ?: ""
            model.accountIndex = data.account?.index ?: -1
            model.accountNo = data.account?.account ?: ""
            model.brokerId = data.account?.brokerId ?: -1
            model.status = data.account?.status ?: 0
            model.profit = data.statistics?.profit ?: 0.0
            model.positionProfit = data.statistics?.possitionProfit ?: 0.0
            model.userDeliberatelyUpdatePwd = data.user?.isDeliberatelyUpdatePwd ?: false
            model.accountDeliberatelyUpdatePwd = data.account?.isDeliberatelyUpdatePwd ?: false
            // An absent account counts as connected, unlike the other boolean flags, which default
            // to false.
            model.connected = data.account?.isConnect ?: true
            // Takes the text after the last "brand/" (checked first) or, failing that, after the
            // last "t/" in brokerUrl. For example, a path ending in "brand/123" gives brandId 123.
            // A tail that is not an integer throws NumberFormatException; the catch prints it and
            // leaves both ids at -1.
            try {
                val url = data.account?.brokerUrl
                if (url?.contains("brand/") == true) {
                    model.brandId = url.split("brand/").last().toInt()
                } else if (url?.contains("t/") == true) {
                    model.teamId = url.split("t/").last().toInt()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            model.brokerName = data.account?.brokerName ?: ""
            model.serverName = data.account?.serverName ?: ""
            model.role = data.user?.role ?: 0
            model.showSubscribe = data.account?.isShowSubscribe ?: false
            model.showAccount = data.user?.isShowAccount ?: false
            model.bgUrl = data.user?.bgUrl ?: ""
            model.imId = data.im?.id ?: ""
            model.imType = data.im?.type ?: 0
            model.socialTags = data.social?.tags
            model.accountTags = data.account?.tags
            model.countryFlagImg = data.user?.countryFlag?.img ?: ""
            model.attentionHe = data.social?.attention?.isAttentionHe ?: false
            model.attentionMe = data.social?.attention?.isAttentionMe ?: false
            model.blockedHe = data.social?.block?.isBlockedHe ?: false
            // Shows social.force, or 0 when missing, formatted by numberIntToStringWithK1Digit in
            // bold dark text. It is followed by an x4 dimension gap and the attention label.
            model.attentionText =
                SpanUtils().append(NumberTransKUtils.numberIntToStringWithK1Digit(data.social?.force ?: 0))
                    .setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x4))
                    .append(ResUtils.getString(R.string.attention)).create()
            model.blogs = data.social?.blogs ?: 0
            model.fans = data.social?.fans ?: 0
            model.fansText = SpanUtils().append(NumberTransKUtils.numberIntToStringWithK1Digit(model.fans)).setBold().setForegroundColor(
                ResUtils.getColor(
                    R.color.color_333333
                )
            ).appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x4)).append(ResUtils.getString(R.string.fans)).create()
            model.popularity = data.social?.popularity ?: 0
            model.readTimeText = SpanUtils().append(NumberTransKUtils.numberIntToStringWithK1Digit(model.popularity)).setBold()
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x4))
                .append(ResUtils.getString(R.string.followtraders_time_read))
                .create()
            model.visits = ArrayList()
            // Keeps only the first three visits; take(3) returns fewer when the list is shorter.
            model.visits?.addAll(data.social?.visit?.take(3) ?: ArrayList())
            // With no total, or a total of zero or less, visitorsText keeps its empty default.
            if ((data.social?.visitTotal ?: 0) > 0) {
                model.visitorsText = SpanUtils().append(DoubleUtil.setCommaDouble(data.social?.visitTotal ?: 0))
                    .setForegroundColor(ResUtils.getColor(R.color.color_323438))
                    .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x4))
                    .append(ResUtils.getString(R.string.visitors_count))
                    .create()
            }

            // registerTime is treated as epoch seconds and multiplied by 1000 to get the
            // milliseconds Joda's DateTime expects. It is formatted as day, short English month
            // name and year, followed by the joined label.
            if (data.user != null && data.user.registerTime > 0) {
                val date = DateTime(data.user.registerTime * 1000)
                val day = date.toString("dd MMM yyyy", Locale.US)
                model.registerDateText =
                    day + " " + ResUtils.getString(R.string.social_blog_feed_enter)
            }

            // Joins country and city with a comma only when both are non-empty. Country "A" with
            // city "B" gives "A,B"; with only a city, just the city is shown.
            model.locationText = SpanUtils().append(data.user?.country ?: "").apply {
                if (!TextUtils.isEmpty(data.user?.country)) {
                    if (!TextUtils.isEmpty(data.user?.city)) {
                        append(",")
                    }
                }
            }.append(data.user?.city ?: "").create()

            // Genders 0 and 1 both map to a mipmap icon. Any other or missing gender gives 0.
            model.genderIcon = when (data.user?.gender) {
                0 -> R.mipmap.person_icon_setting_time
                1 -> R.mipmap.person_icon_setting_time
                else -> 0
            }

            // Like registerTime, birthday is epoch seconds, but only the day and month are shown.
            if (data.user?.birthday != null && data.user.birthday > 0) {
                val date = DateTime(data.user.birthday * 1000)
                model.birthdayText = date.toString("dd MMM", Locale.US)
            }
            model.intro = data.user?.intro ?: ""

            /// 交易账号、交易商
            val tempStr = if (model.accountIndex >= 0) {
                SpanUtils().append("#" + model.accountIndex).setBold()
                    .setFontSize(14, true)
            } else {
                SpanUtils().append("")
            }
            // When serverName is present, a light grey 12sp "|" is placed between two x10 gaps. A
            // line break follows, so the server name sits on its own line at 12sp.
            if (!TextUtils.isEmpty(data.account?.serverName)) {
                tempStr.appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x10))
                    .append("|")
                    .setForegroundColor(ResUtils.getColor(R.color.color_e6e6e6))
                    .setFontSize(12, true)
                    .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x10))
                    .appendLine().append(data.account?.serverName ?: "").setFontSize(12, true)
            }

            model.headerText = tempStr.create()
            // Uses index > 0, not >= 0 as headerText does, so index 0 or a missing index shows
            // "#--". The " | " separator and the server name are added only when serverName is not
            // blank.
            model.subtitleText = SpanUtils().append(
                "#${if ((data.account?.index ?: -1) > 0) {
                    data.account?.index
                } else {
                    "--"
                }}"
            ).setForegroundColor(ResUtils.getColor(R.color.white_60)).setFontSize(12, true)
                .append(if (data.account?.serverName.isNullOrBlank()) "" else " | ")
                .setForegroundColor(ResUtils.getColor(R.color.white_20))
                .setFontSize(12, true)
                .append(if (data.account?.serverName.isNullOrBlank()) "" else data.account?.serverName ?: "")
                .setForegroundColor(ResUtils.getColor(R.color.white_60)).setFontSize(12, true).create()
            // A negative index gives an empty text, with no triangle image.
            model.accountSwitchText = if (model.accountIndex >= 0) {
                SpanUtils().append("#" + model.accountIndex).setVerticalAlign(2)
                    .appendImage(ResUtils.getDrawable(R.mipmap.person_page_change_account_triangle)).create()
            } else {
                ""
            }

            // bindRating reads the rating straight from data, so it does not depend on any field
            // set above.
            bindRating(data, model)

            // Shows the subscription label, an x4 gap and statistics.subscribe formatted by
            // setCommaDouble, or 0 when missing, in bold with the instance's typeface.
            model.subscribeText =
                SpanUtils().append(ResUtils.getString(com.solvator.basiclib.R.string.subscription_n))
                    .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x4))
                    .append(DoubleUtil.setCommaDouble(data.statistics?.subscribe ?: 0))
                    .setBold().setTypeface(model.typeface).setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .create()
            model.subscribeCount = data.statistics?.subscribe ?: 0         //被订阅数
            model.subscribingCount = data.statistics?.subscribing ?: 0     //订阅数
            // moneyRat is parsed once per check. An absolute value of exactly 10000.0 shows "N/A"
            // without a percent sign. An absolute value under 0.01 shows "0.00%", so -0.004 gives
            // "0.00%". Anything else shows format2 of the parsed value followed by "%".
            model.returnRateText = if (abs(DoubleUtil.parseDouble(data.statistics?.moneyRat)) == 10000.0) {
                SpanUtils().append(ResUtils.getString(R.string.trader_msg_shouyilv)).setFontSize(14, true)
                    .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                    .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x4))
                    .append("N/A")
                    .setTypeface(model.typeface).setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()
            } else {
                SpanUtils().append(ResUtils.getString(R.string.trader_msg_shouyilv)).setFontSize(14, true)
                    .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                    .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x4))
                    .append(if (abs(DoubleUtil.parseDouble(data.statistics?.moneyRat)) < 0.01) {
                        "0.00"
                    } else {
                        DoubleUtil.format2(
                            DoubleUtil.parseDouble(data.statistics?.moneyRat)

                        )
                    } + "%")
                    .setTypeface(model.typeface).setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()
            }
            // Each of positionProfit and profit is first formatted by format2Decimal and parsed
            // back before they are added. The sum therefore uses the two-decimal forms rather than
            // the raw doubles. The result is formatted with the value 12 passed to the helper.
            var total = DoubleUtil.format2DecimalAndSetCommaEndSmall(
                DoubleUtil.parseDouble(DoubleUtil.format2Decimal(model.positionProfit)) + DoubleUtil.parseDouble(
                    DoubleUtil.format2Decimal(
                        model.profit
                    )
                ), 12
            )
            // The formatted total gets " USD" appended before it goes into the span after the
            // total revenue label.
            model.totalRevenueText = SpanUtils().append(ResUtils.getString(R.string.total_revenue)).setFontSize(14, true)
                .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x4))
                .append(total.append(" USD"))
                .setTypeface(model.typeface).setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .create()
            // A missing equity becomes 0.0, which is then formatted the same way as the total,
            // with " USD" after it.
            model.equity = data.statistics?.equity ?: 0.0
            model.netValueText =
                SpanUtils().append(ResUtils.getString(R.string.jingzhi)).setFontSize(14, true)
                    .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                    .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x4))
                    .append(
                        DoubleUtil.format2DecimalAndSetCommaEndSmall(
                            model.equity,
                            12
                        ).append(" USD")
                    )
                    .setTypeface(model.typeface).setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .create()
            // maxRetracementRate is shown exactly as the server sends it; only a null value is
            // replaced by "N/A".
            model.maxBackRateText =
                SpanUtils().append(ResUtils.getString(R.string.followtrader_max_back_rate)).setFontSize(14, true)
                    .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                    .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x4))
                    .append(data.statistics?.maxRetracementRate ?: "N/A")
                    .setTypeface(model.typeface).setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .create()
            // A missing followMoney becomes 0.0 and is formatted like equity.
            model.followMoneyText =
                SpanUtils().append(ResUtils.getString(R.string.followtrader_subscribe_total2)).setFontSize(14, true)
                    .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                    .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x4))
                    .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(data.statistics?.followMoney ?: 0.0, 12).append(" USD"))
                    .setTypeface(model.typeface).setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .create()
            // createTime may arrive as digits, read as epoch seconds, or as "yyyy-MM-dd HH:mm:ss".
            // Both forms end as day, month and year plus the connected label. Any exception while
            // parsing is printed and gives an empty text.
            model.createTimeText = if (data.account?.createTime != null) {
                try {
                    val createTimeStr = data.account.createTime
                    if (TextUtils.isDigitsOnly(createTimeStr)) {
                        val formatter = DateTime(createTimeStr.toLong() * 1000).toString("dd MMM yyyy", Locale.US)
                        formatter + " " + ResUtils.getString(R.string.connected)
                    } else {
                        val dateTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(createTimeStr)
                        DateTime(dateTime.millis).toString("dd MMM yyyy", Locale.US) + " " + ResUtils.getString(R.string.connected)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            } else {
                ""
            }
            // When brokerName is non-empty, a bold 14sp "@" with vertical align 3 is placed before
            // the name. The !! runs only after that emptiness check.
            model.brokerTagText = if (!TextUtils.isEmpty(data.account?.brokerName)) {
                SpanUtils().append("@").setBold()
                    .setFontSize(14, true)
                    .setVerticalAlign(3)
                    .append(data.account?.brokerName!!)
                    .create()
            } else {
                ""
            }
            model.strategy = data.account?.strategy ?: ""
            model.accountType = data.account?.type ?: 0
            return model
        }

        /**
         * Copies the score and total into userViewModel, using -1.0 when the rating is missing. It
         * then chooses the level drawable, color and text from the response's level. Levels 1 to 4
         * use the rating_c, rating_b, rating_a and rating_s resource sets in that order.
         */
        fun bindRating(res: UserInfoResponse, userViewModel: UserViewModel) {
            userViewModel.ratingScore = res.statistics?.rating?.score ?: -1.0
            userViewModel.ratingTotal = res.statistics?.rating?.total ?: -1.0
            // A negative score writes -1 back into the response's own rating level, so this call
            // changes res as well. The when below then falls to the grey default. If rating is
            // null, the safe call writes nothing and the null level still reaches the default.
            if (userViewModel.ratingScore < 0) {
                res.statistics?.rating?.level = -1
            }
            when (res.statistics?.rating?.level) {
                1 -> {
                    userViewModel.levelDrawable = ResUtils.getDrawable(R.drawable.shape_aaaaaa_2)
                    userViewModel.levelColor = ResUtils.getColor(R.color.color_aaaaaa)
                    userViewModel.levelText = ResUtils.getString(R.string.followtraders_rating_c)
                }
                2 -> {
                    userViewModel.levelDrawable = ResUtils.getDrawable(R.drawable.shape_576780_2)
                    userViewModel.levelColor = ResUtils.getColor(R.color.color_576780)
                    userViewModel.levelText = ResUtils.getString(R.string.followtraders_rating_b)
                }
                3 -> {
                    userViewModel.levelDrawable = ResUtils.getDrawable(R.drawable.shape_c69371_2)
                    userViewModel.levelColor = ResUtils.getColor(R.color.color_C69371)
                    userViewModel.levelText = ResUtils.getString(R.string.followtraders_rating_a)
                }
                4 -> {
                    userViewModel.levelDrawable = ResUtils.getDrawable(R.drawable.shape_level_s)
                    userViewModel.levelColor = ResUtils.getColor(R.color.color_ff7241)
                    userViewModel.levelText = ResUtils.getString(R.string.followtraders_rating_s)
                }
                else -> {
                    // A missing level, -1 or any value outside 1 to 4 resets to the same grey
                    // drawable and color as the field initializers and shows "--".
                    userViewModel.levelDrawable = ResUtils.getDrawable(R.drawable.shape_aaaaaa_2)
                    userViewModel.levelColor = ResUtils.getColor(R.color.color_aaaaaa)
                    userViewModel.levelText = "--"
                }
            }
        }
    }
}
