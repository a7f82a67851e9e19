/*
 * Turns a share request into an instant-message content object and hands it to a callback, either
 * at once or, for a blog, after loading the blog's details over the network. buildShareContent
 * switches on the type code. The text and image cases build their message and call back
 * synchronously. The blog case goes through fetchBlogDetail, whose response handler
 * onBlogDetailLoaded maps the returned BlogBean into a BlogMessageContent. For trade blogs,
 * buildTradeBlogText turns the body JSON into a localized summary. toUserCardContent is a separate
 * path that maps a string parameter map into a UserCardContent.
 */
package com.solvator.basiclib.im

import cn.wildfirechat.message.MessageContent
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.im.message.BlogMessageContent
import com.solvator.basiclib.im.message.FMImageMessageContent
import com.solvator.basiclib.im.message.FMMessageContent
import com.solvator.basiclib.im.message.FMTextMessageContent
import com.solvator.basiclib.im.message.UserCardContent
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.ShareCustomModel
import com.solvator.basiclib.net.model.newmodel.response.feed.BlogBean
import com.solvator.basiclib.net.model.newmodel.response.feed.TradeBlogInfoBean
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.utils.parseToInt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.Disposable

object ShareMessageManager {

    /**
     * The result comes only through callback: type -2 builds a text message from shareText, -1 an
     * image message from shareLink, 103 a blog message after a network round trip, and any other
     * type gives null at once; the Disposable from fetchBlogDetail is not kept, so the blog
     * request cannot be cancelled from here.
     */
    @JvmStatic
    fun buildShareContent(
        type: Int,
        blogId: String?,
        shareText: String,
        shareLink: String,
        callback: (MessageContent?) -> Unit
    ) {
        when (type) {
            -2 -> {
                val msg = FMTextMessageContent()
                msg.content = shareText
                msg.isSharing = true
                callback(msg)
            }
            -1 -> {
                val msg: FMMessageContent = FMImageMessageContent(shareLink)
                msg.isSharing = true
                callback(msg)
            }
            103 -> {
                // A null or blank blogId returns without ever invoking callback, so the caller
                // gets neither a message nor null.
                if (blogId.isNullOrBlank()) return
                // On a network error the error is printed and this lambda gets null. blogMsg is
                // null when the request failed, or the response was unsuccessful or had no data.
                fetchBlogDetail(blogId) { blogMsg: BlogMessageContent? ->
                    blogMsg?.isSharing = true
                    // Safe calls let a null blog result pass straight to callback; on success the
                    // blog link is set from shareLink, not from the fetched data.
                    blogMsg?.weiboLink = shareLink
                    callback(blogMsg)
                }
            }
            else -> {
                callback(null)
            }
        }
    }

    /**
     * Always returns a non-null object; when customModel or its params are null the card is empty
     * and isSharing stays unset. Each count field falls back to 0 when its key is absent, and
     * is_trader is 1 or 0 from UserManager.isTraderType.
     */
    @JvmStatic
    fun toUserCardContent(customModel: ShareCustomModel?): UserCardContent? {
        val content = UserCardContent()
        customModel?.params?.let { params ->
            content.userId = params["userId"]
            content.avatar = params["image"]
            content.nickName = params["nickname"]
            content.blogs = params["blogCount"]?.parseToInt() ?: 0
            content.fans = params["fansCount"]?.parseToInt() ?: 0
            content.followed = params["popularityCount"]?.parseToInt() ?: 0
            content.grade = params["grade"]
            content.account_role = params["accountRole"]
            content.is_trader = if (UserManager.isTraderType(params["userType"]?.parseToInt() ?: 0)) 1 else 0
            content.accountIndex = params["accountIndex"]?.parseToInt() ?: 0
            content.subTabType = params["subTabType"]
            content.subscriptions = params["subscriptions"]?.parseToInt() ?: 0
            // Gson returns null for a null string, so a missing "medalList" key leaves medalList
            // null; malformed JSON throws out of this method, since nothing here catches it.
            content.medalList = Gson().fromJson(
                params["medalList"],
                object : TypeToken<List<String>>() {}.type
            )
            content.isSharing = true
        }
        return content
    }

    /**
     * A null id is sent as 0. On success the response goes to onBlogDetailLoaded; on error the
     * stack trace is printed and callback gets null.
     */
    @JvmStatic
    fun fetchBlogDetail(id: String?, callback: (BlogMessageContent?) -> Unit): Disposable? {
        return HttpManager.getInstance().socialApi
            .getBlogDetail(id?.parseToInt() ?: 0).subscribeIoObserveMain()
            .subscribe({ response ->
                onBlogDetailLoaded(callback, response)
            }, { error ->
                printError(error)
                callback(null)
            })
    }

    private fun onBlogDetailLoaded(
        callback: (BlogMessageContent?) -> Unit,
        response: Response<*>
    ) {
        // A failed flag or missing data ends with null, so callers see the same null as for a
        // network error.
        if (response.data == null || !response.isSuccess) {
            callback(null)
            return
        }
        val blogMessage = BlogMessageContent()
        // The cast requires the payload to be a BlogBean.
        val blogBean = response.data as BlogBean
        blogMessage.weiboId = blogBean.id
        blogMessage.title = blogBean.title
        // For a trade blog the body holds JSON, so it is rendered into readable text first; any
        // other blog keeps its body as is.
        blogMessage.content = (if (blogBean.isTradeBlog) buildTradeBlogText(blogBean.body) else blogBean.body)
        val coverThumbnail = blogBean.coverThumbnail
        val videoExist =
            blogBean.files.any { it.contentType.contains("video") }
        // Any file whose content type contains "video" makes this 10, otherwise 0; for example
        // files of "image/png" and "video/mp4" give 10.
        blogMessage.contentType = (if (videoExist) 10 else 0)
        blogMessage.imageUrl =
            (if (blogBean.files.size > 0) blogBean.files[0].urlThumbnail else "")
        // Only long blogs carry a cover; all others get an empty string.
        blogMessage.cover = (if (!blogBean.isLongBlog) "" else coverThumbnail)
        blogMessage.portraitUrl = blogBean.userBaseInfo.avatarUrl
        blogMessage.nickName = blogBean.userBaseInfo.nickName
        callback(blogMessage)
    }

    private fun printError(e: Throwable) {
        e.printStackTrace()
    }


    /**
     * Fills the trade_blog_share_message format with the parsed fields in a fixed order;
     * accountIndex 5 appears as "#5", and tradeType 0 picks the buyin label while any other value
     * picks sold_out. Any exception, such as malformed JSON or a null field, falls back to the
     * generic trader_dynamic text.
     */
    private fun buildTradeBlogText(trades: String): String {
        return try {
            val tradeBlog =
                Gson().fromJson(trades, TradeBlogInfoBean::class.java)
            ResUtils.getFormattedString(
                R.string.trade_blog_share_message,
                tradeBlog.followers.toString(), DoubleUtil.format2DecimalAndSetComma(tradeBlog.followersTotalProfit),
                tradeBlog.symbolName, "#${tradeBlog.accountIndex}",
                tradeBlog.mt4Account, tradeBlog.brokerName,
                tradeBlog.openPrice, tradeBlog.closePrice,
                if (tradeBlog.tradeType == 0) ResUtils.getString2(R.string.buyin) else ResUtils.getString2(R.string.sold_out),
                DoubleUtil.format2Decimal(tradeBlog.volumn),
                DoubleUtil.format2DecimalAndSetComma(tradeBlog.profit.parseToDouble())
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ResUtils.getString2(R.string.trader_dynamic)
        }
    }
}
