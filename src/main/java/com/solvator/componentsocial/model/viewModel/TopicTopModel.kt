/*
 * Turns topic top responses into one flat list of row models for a multi-type list adapter, where
 * itemType picks each row's layout. Only responses with type 1 and at least one blog are used;
 * each adds a header row (type 0) and then one row per blog. The row kind comes from the blog's
 * files: none gives a text row (3), any video gives a video row (4), otherwise the first image
 * gives an image row (2). A blog whose files hold neither video nor image adds no row.
 */
package com.solvator.componentsocial.model.viewModel

import android.text.Html
import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.net.model.newmodel.response.TopicTopResponse
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.basiclib.utils.parseToLong

/**
 * Mutable row model; type decides the adapter layout through itemType and defaults to 2.
 */
class TopicTopModel : MultiItemEntity {

    companion object {
        fun convertToTopicTopModel(list: List<TopicTopResponse>): List<TopicTopModel> {
            return mutableListOf<TopicTopModel>().apply {
                list.forEach {
                    // Responses of any other type, or with no blogs, are skipped whole, so a
                    // header never appears without rows under it.
                    if (it.type == 1 && it.blogs.size > 0) {
                        add(
                            TopicTopModel().apply {
                                // Header rows keep blogId "0", the same as the field default,
                                // since they stand for no blog.
                                blogId = "0"
                                title = it.title
                                type = 0  //0分类标题
                            }
                        )
                        it.blogs.forEach { blog ->
                            if (blog.files == null || blog.files.size <= 0) {
                                add(
                                    TopicTopModel().apply {
                                        blogId = blog.id
                                        // The title is the HTML title turned into plain text; when
                                        // it is null or empty, the intro run through filterFml
                                        // with the filter list is used instead.
                                        title = if (!blog.title.isNullOrEmpty()) Html.fromHtml(blog.title).toString()
                                            else StringFormatHelper.filterFml(blog.intro, filter)
                                        // The subtitle reads "nickname · time"; with no
                                        // userBaseInfo the nickname part is empty, giving " · "
                                        // followed by the time.
                                        subTitle = TextUtils.concat(
                                            blog.userBaseInfo?.nickName ?: "",
                                            " · ",
                                            TimeUtils.formatFeedTime(parseToLong(blog.createTime))
                                        ) as String
                                        type = 3  //3-纯文本
                                    }
                                )
                                // return@forEach only ends this blog's lambda and moves on to the
                                // next blog.
                                return@forEach
                            }
                            // Video wins over images: files [image, video] give a type 4 row using
                            // the video file's thumbnail.
                            if (blog.files.any { f -> f.contentType.contains("video") }) {
                                blog.files.firstOrNull { f -> f.contentType.contains("video") }?.let { f ->
                                    add(
                                        TopicTopModel().apply {
                                            blogId = blog.id
                                            title = if (!blog.title.isNullOrEmpty()) Html.fromHtml(blog.title).toString()
                                            else StringFormatHelper.filterFml(blog.intro, filter)
                                            imageUrl = f.urlThumbnail
                                            subTitle = TextUtils.concat(
                                                blog.userBaseInfo?.nickName ?: "",
                                                " · ",
                                                TimeUtils.formatFeedTime(parseToLong(blog.createTime))
                                            ) as String
                                            type = 4  //4-视频
                                        }
                                    )
                                }
                                return@forEach
                            }
                            // Reached only when files exist but none is a video; files holding
                            // only non-image types, for example a single PDF, add nothing.
                            blog.files.firstOrNull { f -> f.contentType.contains("image") }?.let { f ->
                                add(
                                    TopicTopModel().apply {
                                        blogId = blog.id
                                        title = if (!blog.title.isNullOrEmpty()) Html.fromHtml(blog.title).toString()
                                        else StringFormatHelper.filterFml(blog.intro, filter)
                                        imageUrl = f.urlThumbnail
                                        subTitle = TextUtils.concat(
                                            blog.userBaseInfo?.nickName ?: "",
                                            " · ",
                                            TimeUtils.formatFeedTime(parseToLong(blog.createTime))
                                        ) as String
                                        type = 2  //2-图片
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
        /**
         * List passed to filterFml whenever a title falls back to the intro.
         */
        val filter = arrayListOf("7", "8", "21")
    }

    var blogId = "0"  // 动态的id
    var title = ""
    var subTitle = ""
    var imageUrl = ""
    /**
     * The values used are 0 (header), 2 (image), 3 (text) and 4 (video).
     */
    var type = 2

    override val itemType: Int get() {
        return type
    }
}
