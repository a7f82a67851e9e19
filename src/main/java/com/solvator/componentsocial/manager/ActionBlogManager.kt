/*
 * Adds a share action to blog view models. It picks a link, title, text and image by blog kind,
 * strips HTML from the title and text, then opens the share screen. The cleanup runs in an Rx
 * chain through the project's scheduler transformer, and errors are only printed.
 */
package com.solvator.componentsocial.manager

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.utils.HtmlUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.BlogItemViewModel
import io.reactivex.Observable

@SuppressLint("CheckResult")
fun BlogItemViewModel.shareBlog(context: Context) {
    var pics = ""

    val shareUrl: String
    val shareContent: String
    // A positive longBlogId marks a long blog, which shares its own title, cleaned intro and
    // image. Any other blog uses a title from a string resource filled with userName and shares
    // its body as is.
    val shareTitle = if (longBlogId > 0) {
        // Events use the blog URL and other long blogs the detail URL; both carry the current user
        // id.
        shareUrl = if (isEvent) {
            UrlManager.getBlogUrl(id.toLong(), UserManager.getUserIdString())
        } else {
            UrlManager.getBlogDetailUrl(id.toLong(), UserManager.getUserIdString())
        }

        // Strips highlight span tags and &nbsp; entities from the intro before sharing.
        shareContent = longBlogIntro.replace("<span class=\"highlight\">".toRegex(), "")
            .replace("</span>".toRegex(), "")
            .replace("&nbsp;", "")
        longBlogImg.run { if (!TextUtils.isEmpty(this)) pics = this }
        longBlogTitle
    } else {
        shareUrl = UrlManager.getBlogShareUrl(id.toLong(), UserManager.getUserIdString())
        shareContent = blogBody
        context.getString(R.string.share_who_blog, userName)
    }

    Observable.just(shareContent)
        .map {
            val plainTitle = HtmlUtil.delHTMLTag(shareTitle)
            val plainContent = HtmlUtil.delHTMLTag(shareContent)
            Pair(plainTitle, plainContent)
        }
        .compose(RxUtils.applySchedulers())
        .subscribe({
            ShareActivity.launchWithBlog(
                context,
                shareUrl,
                it.first,
                it.second,
                pics,
                id.toString()
            )
        }) { it.printStackTrace() }
}
