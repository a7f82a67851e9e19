/*
 * Keeps unsent drafts of user edits in the ObjectBox box of BlogEditInfoEntity and reads them
 * back. A draft is found by userId plus blogId, and reply or comment drafts also match atUserId.
 * Long and short blog drafts put one of the two fixed type strings in blogId instead of a real
 * blog id. Each save runs inside runInTx as find-first then update-or-insert, and refreshes
 * createTime. Photo lists are stored as Gson JSON strings and decoded back into PhotoModel lists
 * on read. removeExpiredEdits deletes rows whose createTime is more than seven days old.
 */
package com.solvator.basiclib.sdkwrap

import android.text.TextUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.data.objectbox.BlogEditInfoEntity
import com.solvator.basiclib.data.objectbox.BlogEditInfoEntity_
import com.solvator.basiclib.data.objectbox.BlogLabelsEntity
import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.google.gson.Gson
import io.objectbox.relation.ToMany
import org.joda.time.DateTime

/**
 * 操作数据库(ObjectBox)的封装类
 *
 * 保存用户编辑的内容
 */
object SQLWrap {

    /**
     * 保存长微博的内容
     */
    private val longBlogContentType = "TYPE_LONG_BLOG_CONTENT"

    /**
     * 保存短微博的内容
     */
    private val shortBlogContentType = "TYPE_SHORT_BLOG_CONTENT"

    /**
     * Callers can pass this value as blogId to removeEditInfo to delete the long-blog draft,
     * because saveLongBlogContent writes exactly this string into blogId.
     */
    fun getLongBlogContentType() = longBlogContentType

    fun getShortBlogContentType() = shortBlogContentType

    /**
     * 保存回复/评论时的编辑内容（包括图片）
     */
    @JvmStatic
    @JvmOverloads
    fun saveEditInfoWithPhotos(userId: String, blogId: String = "", atUserId: String = "", editInfo: String, photoModels: List<PhotoModel> = emptyList()) {
        // The lookup and the put below run in one transaction, so they commit together.
        FollowMeApp.getBoxStore().runInTx {
            val boxStore = FollowMeApp.getBoxStore()
            val blogEditInfoBox = boxStore?.boxFor(BlogEditInfoEntity::class.java)
            // All three keys must match. blogId and atUserId default to "", so
            // saveEditInfoWithPhotos("u1", editInfo = "hi") stores and later matches only a row
            // whose blogId and atUserId are both "".
            val first = blogEditInfoBox?.query()?.equal(BlogEditInfoEntity_.userId,userId)?.equal(BlogEditInfoEntity_.blogId,blogId)?.equal(BlogEditInfoEntity_.atUserId,atUserId)?.build()?.findFirst()
            // An existing draft is overwritten in place rather than duplicated, and its timestamp
            // is reset, so the seven-day expiry counts from the latest save.
            if (first != null) {
                first.editInfo = editInfo
                first.createTime = DateTime.now().millis
                // Photos are kept as one JSON array string. An empty list encodes as "[]", which
                // queryPhotoModels decodes back to an empty list.
                first.photoModels = Gson().toJson(photoModels)
                blogEditInfoBox?.put(first)
            } else {
                val blogEditInfoEntity = BlogEditInfoEntity().apply {
                    this.userId = userId
                    this.blogId = blogId
                    this.atUserId = atUserId
                    this.editInfo = editInfo
                    createTime = DateTime.now().millis
                    this.photoModels = Gson().toJson(photoModels)
                }
                blogEditInfoBox?.put(blogEditInfoEntity)
            }
        }
    }

    /**
     * 保存长微博正文和标题以及标签
     */
    @JvmStatic
    @JvmOverloads
    fun saveLongBlogContent(userId: String, blogBody: String?, title: String?, list: List<BlogLabelsEntity>, commentRight: Int) {
        FollowMeApp.getBoxStore().runInTx {
            val boxStore = FollowMeApp.getBoxStore()
            val blogEditInfoBox = boxStore?.boxFor(BlogEditInfoEntity::class.java)
            // The long draft is keyed only by userId and the long type string, and atUserId is not
            // matched. When a row is found, apply returns that non-null entity, so the elvis
            // branch that creates a new row runs only when no long draft exists yet.
            blogEditInfoBox?.query()?.equal(BlogEditInfoEntity_.userId,userId)
                ?.equal(BlogEditInfoEntity_.blogId, longBlogContentType)
                ?.build()
                ?.findFirst()?.apply {
                    // The update branch stores a null body or title as "". The insert branch below
                    // assigns blogBody and title as passed.
                    this.blogBody = blogBody ?: ""
                    this.blogTitle = title ?: ""
                    // Clearing and then adding makes the label relation hold exactly the given
                    // list. The change is written when the entity is put.
                    this.blogLabels.clear()
                    this.blogLabels.addAll(list)
                    this.createTime = DateTime.now().millis
                    // commentRight is stored as given, and queryLongCommentRight reads it back
                    // with 0 as the fallback.
                    this.commentRight = commentRight
                    blogEditInfoBox?.put(this)
                } ?: BlogEditInfoEntity().apply {
                this.userId = userId
                this.blogId = longBlogContentType
                this.blogTitle = title
                this.blogLabels.clear()
                this.blogLabels.addAll(list)
                this.blogBody = blogBody
                this.createTime = DateTime.now().millis
                this.commentRight = commentRight
                blogEditInfoBox?.put(this)
            }
        }

    }

    /**
     * 保存短微博正文和标签以及评论权限(还有编辑的图片)
     */
    @JvmStatic
    @JvmOverloads
    fun saveShortBlogContent(userId: String, editInfo: String, list: List<BlogLabelsEntity>, photoModels: List<PhotoModel> = emptyList(), commentRight: Int) {
        FollowMeApp.getBoxStore().runInTx {
            val boxStore = FollowMeApp.getBoxStore()
            val blogEditInfoBox = boxStore?.boxFor(BlogEditInfoEntity::class.java)
            // Same find-or-create pattern as the long draft, keyed by userId and the short type
            // string. Here editInfo holds the body text, and photos are re-encoded as JSON on
            // every save.
            blogEditInfoBox?.query()?.equal(BlogEditInfoEntity_.userId,userId)
                ?.equal(BlogEditInfoEntity_.blogId, shortBlogContentType)
                ?.build()
                ?.findFirst()?.apply {
                    this.editInfo = editInfo
                    this.blogLabels.clear()
                    this.blogLabels.addAll(list)
                    this.createTime = DateTime.now().millis
                    this.photoModels = Gson().toJson(photoModels)
                    this.commentRight = commentRight
                    blogEditInfoBox?.put(this)
                } ?: BlogEditInfoEntity().apply {
                this.userId = userId
                this.blogId = shortBlogContentType
                this.editInfo = editInfo
                this.blogLabels.clear()
                this.blogLabels.addAll(list)
                this.createTime = DateTime.now().millis
                this.photoModels = Gson().toJson(photoModels)
                this.commentRight = commentRight
                blogEditInfoBox?.put(this)
            }
        }
    }

    /**
     * 清除超过一個星期的草稿
     */
    @JvmStatic
    fun removeExpiredEdits() {
        FollowMeApp.getBoxStore().runInTx {
            val boxStore = FollowMeApp.getBoxStore()
            val blogEditInfoBox = boxStore?.boxFor(BlogEditInfoEntity::class.java)
            // The cutoff is the current time minus seven days, in epoch milliseconds. less is
            // strict, so a draft saved exactly at the cutoff survives. For example, with a cutoff
            // of 5,000, a row stamped 4,999 is removed and one stamped 5,000 is kept.
            blogEditInfoBox?.query()?.less(BlogEditInfoEntity_.createTime, DateTime.now().minusDays(7).millis)?.build()?.remove()
        }
    }

    /**
     * 清除对应的草稿
     */
    @JvmStatic
    fun removeEditInfo(userId: String, blogId: String = "") {
        FollowMeApp.getBoxStore().runInTx {
            val boxStore = FollowMeApp.getBoxStore()
            val blogEditInfoBox = boxStore?.boxFor(BlogEditInfoEntity::class.java)
            // Only userId and blogId are matched here, not atUserId. If several reply drafts share
            // a blog, this removes the single row findFirst returns.
            val blogEditInfoEntity = blogEditInfoBox?.query()?.equal(BlogEditInfoEntity_.userId, userId)?.equal(BlogEditInfoEntity_.blogId, blogId)?.build()?.findFirst()
            if (blogEditInfoEntity != null) {
                blogEditInfoBox?.remove(blogEditInfoEntity)
            }
        }

    }

    @JvmStatic
    fun removeEditInfoWithAtUser(userId: String, blogId: String = "", atUserId: String = "") {
        FollowMeApp.getBoxStore().runInTx {
            val boxStore = FollowMeApp.getBoxStore()
            val blogEditInfoBox = boxStore?.boxFor(BlogEditInfoEntity::class.java)
            // Removes the one row matching all three keys, the same key set saveEditInfoWithPhotos
            // writes.
            val blogEditInfoEntity = blogEditInfoBox?.query()?.equal(BlogEditInfoEntity_.userId, userId)?.equal(BlogEditInfoEntity_.blogId, blogId)?.equal(BlogEditInfoEntity_.atUserId, atUserId)?.build()?.findFirst()
            if (blogEditInfoEntity != null) {
                blogEditInfoBox?.remove(blogEditInfoEntity)
            }
        }
    }

    @JvmStatic
    fun queryEditInfo(userId: String, blogId: String = "", atUserId: String = ""): CharSequence {
        // Reads run outside a transaction. The result is "" when no row matches or the stored
        // editInfo is null.
        val boxStore = FollowMeApp.getBoxStore()
        val blogEditInfoBox = boxStore?.boxFor(BlogEditInfoEntity::class.java)
        val findFirst = blogEditInfoBox?.query()?.equal(BlogEditInfoEntity_.userId, userId)?.equal(BlogEditInfoEntity_.blogId, blogId)?.equal(BlogEditInfoEntity_.atUserId, atUserId)?.build()?.findFirst()
        return findFirst?.editInfo ?: ""
    }

    @JvmStatic
    fun queryPhotoModels(userId: String, blogId: String = "", atUserId: String = ""): List<PhotoModel> {
        val models = ArrayList<PhotoModel>()
        val boxStore = FollowMeApp.getBoxStore()
        val blogEditInfoBox = boxStore?.boxFor(BlogEditInfoEntity::class.java)
        val find = blogEditInfoBox?.query()?.equal(BlogEditInfoEntity_.userId, userId)?.equal(BlogEditInfoEntity_.blogId, blogId)?.equal(BlogEditInfoEntity_.atUserId, atUserId)?.build()?.findFirst()
        // A missing row or an empty photo string yields an empty list. Otherwise the JSON is
        // decoded into an array and copied into a new ArrayList.
        val photoModels = find?.photoModels ?: ""
        if (!TextUtils.isEmpty(photoModels)) {
            val fromJson = Gson().fromJson(photoModels, Array<PhotoModel>::class.java)
            if (fromJson != null) {
                models.addAll(fromJson)
            }
        }
        return models
    }

    @JvmStatic
    fun queryLongBlogBody(userId: String): String {
        val boxStore = FollowMeApp.getBoxStore()
        val blogEditInfoBox = boxStore?.boxFor(BlogEditInfoEntity::class.java)
        // The insert branch of saveLongBlogContent can store a null body, and the elvis returns ""
        // for that case as well as for a missing row.
        return blogEditInfoBox?.query()
            ?.equal(BlogEditInfoEntity_.userId,userId)
            ?.equal(BlogEditInfoEntity_.blogId, longBlogContentType)
            ?.build()
            ?.findFirst()
            ?.blogBody ?: ""
    }

    @JvmStatic
    fun queryLongCommentRight(userId: String): Int {
        val boxStore = FollowMeApp.getBoxStore()
        val blogEditInfoBox = boxStore?.boxFor(BlogEditInfoEntity::class.java)
        // The result is 0 both when no long draft exists and when 0 was saved, so callers cannot
        // tell the two apart.
        return blogEditInfoBox?.query()?.equal(BlogEditInfoEntity_.userId,userId)?.equal(BlogEditInfoEntity_.blogId, longBlogContentType)?.build()?.findFirst()?.commentRight ?: 0
    }

    @JvmStatic
    fun queryLongBlogLabels(userId: String): ToMany<BlogLabelsEntity>? {
        val boxStore = FollowMeApp.getBoxStore()
        val blogEditInfoBox = boxStore?.boxFor(BlogEditInfoEntity::class.java)
        // Returns the entity's ToMany relation itself, not a copy, or null when there is no long
        // draft.
        return blogEditInfoBox?.query()
            ?.equal(BlogEditInfoEntity_.userId,userId)
            ?.equal(BlogEditInfoEntity_.blogId, longBlogContentType)
            ?.build()
            ?.findFirst()
            ?.blogLabels
    }

    @JvmStatic
    fun queryLongBlogTitle(userId: String): String {
        val boxStore = FollowMeApp.getBoxStore()
        val blogEditInfoBox = boxStore?.boxFor(BlogEditInfoEntity::class.java)
        // Returns "" when there is no long draft or its stored title is null.
        return blogEditInfoBox?.query()?.equal(BlogEditInfoEntity_.userId,userId)?.equal(BlogEditInfoEntity_.blogId, longBlogContentType)?.build()?.findFirst()?.blogTitle ?: ""
    }

    @JvmStatic
    fun queryShortCommentRight(userId: String): Int {
        val boxStore = FollowMeApp.getBoxStore()
        val blogEditInfoBox = boxStore?.boxFor(BlogEditInfoEntity::class.java)
        // Short-draft counterpart of queryLongCommentRight, with the same 0 fallback.
        return blogEditInfoBox?.query()?.equal(BlogEditInfoEntity_.userId,userId)?.equal(BlogEditInfoEntity_.blogId, shortBlogContentType)?.build()?.findFirst()?.commentRight ?: 0
    }

    @JvmStatic
    fun queryShortBlogLabels(userId: String): List<BlogLabelsEntity>? {
        val boxStore = FollowMeApp.getBoxStore()
        val blogEditInfoBox = boxStore?.boxFor(BlogEditInfoEntity::class.java)
        // Returns the relation of the short draft typed as a read-only List, or null when none
        // exists.
        return blogEditInfoBox?.query()?.equal(BlogEditInfoEntity_.userId,userId)?.equal(BlogEditInfoEntity_.blogId, shortBlogContentType)?.build()?.findFirst()?.blogLabels
    }

    @JvmStatic
    fun queryShortPhotoModels(userId: String): ArrayList<PhotoModel> {
        val list = ArrayList<PhotoModel>()
        val boxStore = FollowMeApp.getBoxStore()
        val blogEditInfoBox = boxStore?.boxFor(BlogEditInfoEntity::class.java)
        // Decodes the short draft's photos the same way queryPhotoModels does, but keyed only by
        // userId and the short type string.
        val photoModels = blogEditInfoBox?.query()?.equal(BlogEditInfoEntity_.userId,userId)?.equal(BlogEditInfoEntity_.blogId, shortBlogContentType)?.build()?.findFirst()?.photoModels ?: ""
        if (!TextUtils.isEmpty(photoModels)) {
            val fromJson = Gson().fromJson(photoModels, Array<PhotoModel>::class.java)
            if (fromJson != null) {
                list.addAll(fromJson)
            }
        }
        return list
    }

    @JvmStatic
    fun queryShortEditInfo(userId: String):String {
        val boxStore = FollowMeApp.getBoxStore()
        val blogEditInfoBox = boxStore?.boxFor(BlogEditInfoEntity::class.java)
        // The short draft keeps its body in editInfo, not blogBody. The result is "" when nothing
        // is stored.
        return blogEditInfoBox?.query()?.equal(BlogEditInfoEntity_.userId,userId)?.equal(BlogEditInfoEntity_.blogId, shortBlogContentType)?.build()?.findFirst()?.editInfo  ?: ""
    }
}
