/*
 * Backs a reply-thread screen for one comment: it sends replies, toggles praise, deletes comments,
 * loads blog rights, pages sub-comments and asks whether translation is needed. Most public
 * methods start an Rx request, and a private handler turns the response into a call on the
 * attached View. Each subscription goes into mCompositeDisposable from WPresenter. sendReply is
 * the exception: it hands its result straight to the caller's callback. Requests through socialApi
 * are skipped when injection has not set it. Errors are mostly just printed, though delete and
 * translate failures also notify the view.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import android.content.Context

import com.solvator.basiclib.callback.ResponseCallback
import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.qmui.autoDismissDialog
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.FlagResponse
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.basiclib.net.model.newmodel.response.RightsListOnBlogResponse
import com.solvator.basiclib.net.model.newmodel.response.SubCommentsResponse
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.TranslateUtils
import com.solvator.componentsocial.R
import com.solvator.basiclib.net.api.inter.MicroBlogBusiness
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import java.util.ArrayList

import javax.inject.Inject

class SubCommentPresenter @Inject constructor() : WPresenter<SubCommentPresenter.View>() {
    /**
     * Field-injected after construction, so it is null until then; every `?.` chain on it then
     * starts no request, and no view callback fires.
     */
    @Inject
    @JvmField
    var socialApi: SocialApi? = null

    /**
     * Created eagerly with its own implementation rather than injected, so sendReply works even
     * before injection.
     */
    private var microBlogBusiness: MicroBlogBusiness?
            = MicroBlogBusinessImpl()

    /**
     * Passes parentId and blogId to replyComment in that method's own order, which differs from
     * this signature; no view callback is involved.
     */
    fun sendReply(f: Context, userId: Int, blogId: Int, commentBody: String,
                  parentId: Int, photoModels: ArrayList<PhotoModel>,
                  callback: ResponseCallback<CommentSocial2Response>) {
        microBlogBusiness?.replyComment(f, userId, commentBody, photoModels, parentId, blogId, callback)
    }

    /**
     * The response is cast to CommentSocial2Response inside map, so a payload of another type
     * reaches onPraiseError. isHeader is not sent and only comes back to the view.
     */
    fun addOrCancelPraise(userId: Int, commentId: Int, isHeader: Boolean, type: Int = 2) {
        socialApi?.addOrCancelPraise(userId, commentId, type)
                ?.map {
                    toCommentData(it)
                }
                ?.subscribeIoObserveMain()
                ?.subscribe({
                    onPraiseChanged(commentId, isHeader, it)
                }, {
                    onPraiseError(it)
                })
                ?.addToComposite(mCompositeDisposable)
    }

    /**
     * 删除评论
     */
    fun deleteComment(commentId: Int, isHeader: Boolean) {
        // The handler, not the transport, decides success, because a delivered response can still
        // report failure in its envelope or payload.
        socialApi?.delComment(commentId)?.subscribeIoObserveMain()
                ?.subscribe({
                    onCommentDeleted(isHeader, it)
                }, {
                    onDeleteError(it)
                })?.addToComposite(mCompositeDisposable)
    }

    /**
     * Uses the HttpManager singleton and RxUtils scheduling instead of the injected socialApi, so
     * it runs even when injection has not happened. parentId, userName and replyUserId are not
     * sent; they are only carried through to the view.
     */
    fun loadBlogRights(blogId: String, blogOwnerId: Int, parentId: Int, userName: String, replyUserId: Int) {
        HttpManager.getInstance().socialApi
                .getBlogRights(blogId, blogOwnerId)
                .compose(RxUtils.applySchedulers())
                .subscribe({
                    onBlogRightsLoaded(parentId, userName, replyUserId, it)
                }, {
                    onBlogRightsError(it)
                }).addToComposite(mCompositeDisposable)
    }

    fun loadSubComments(commentId: Int, pageIndex: Int, lastSubCommentId: Int, blogId: Int) {
        // Page size is fixed at 15; pageIndex and lastSubCommentId are both sent with the request.
        socialApi?.getSubCommentByPid(commentId, pageIndex, 15, lastSubCommentId, blogId)?.subscribeIoObserveMain()
                ?.subscribe({
                    onSubCommentsLoaded(it)
                }, {
                    onSubCommentsError(it)
                })?.addToComposite(mCompositeDisposable)
    }

    fun checkNeedTranslate(toUserId: Int) {
        // No scheduler is applied here. If isNeedTranslate returns null, nothing subscribes and
        // the view gets no answer.
        TranslateUtils.isNeedTranslate(toUserId)
                ?.subscribe({ flagResponse: FlagResponse ->
                    onTranslateFlag(flagResponse)
                }
                ) { throwable: Throwable ->
                    onNeedTranslateError(throwable)
                }
                ?.addToComposite(mCompositeDisposable)
    }

    private fun onTranslateFlag(response: FlagResponse) {
        mView?.isNeedTranslate(response.flag)
    }

    private fun onNeedTranslateError(e: Throwable) {
        // A failed check is reported as false, so the view treats the text as not needing
        // translation.
        mView?.isNeedTranslate(false)
        e.printStackTrace()
    }

    private fun toCommentData(response: Response<*>) = response.data as CommentSocial2Response

    private fun onPraiseChanged(commentId: Int, isHeader: Boolean, response: CommentSocial2Response) {
        // The view receives only the id and flag and updates its own praise state.
        mView?.addOrCancelPraiseChange(commentId, isHeader)
    }

    private fun onPraiseError(e: Throwable) {
        e.printStackTrace()
    }

    private fun onCommentDeleted(isHeader: Boolean, response: Response<*>) {
        // Success needs both the envelope's isSuccess and the payload's isResult. The view then
        // gets the payload's objectId, not the id that was requested.
        if (response.isSuccess && (response.data as CommentSocial2Response).isResult) {
            mView?.deleteCommentSuccess((response.data as CommentSocial2Response).objectId, isHeader)
        } else {
            // A non-empty server message is shown in a tip dialog; otherwise the generic
            // delete_fail text is shown.
            if ((response.data as CommentSocial2Response).message.isNotEmpty()) {
                // The dialog needs an activity; without one, nothing is shown for this failure.
                mView?.activityInstance?.apply {
                    createFmTipDialog(
                            activity = this,
                            msg = (response.data as CommentSocial2Response).message,
                            iconType = QMUITipDialog.Builder.ICON_TYPE_NOTHING)?.apply {
                        autoDismissDialog()
                    }
                }
            } else {
                (mView as IView?)?.showMessage(ResUtils.getString2(R.string.delete_fail))
            }
        }
    }

    private fun onDeleteError(e: Throwable) {
        // Transport or parse failures show the same generic text as a refused delete with no
        // server message.
        e.printStackTrace()
        (mView as IView?)?.showMessage(ResUtils.getString2(R.string.delete_fail))
    }

    private fun onBlogRightsLoaded(parentId: Int, userName: String, replyUserId: Int, response: Response<*>) {
        if (response.isSuccess) {
            mView?.getBlogRightsSuccess(response.data as RightsListOnBlogResponse?, parentId, userName, replyUserId)
        } else {
            // On refusal the envelope's message, which may be null, is passed to the view.
            mView?.getBlogRightsFailed(response.message)
        }
    }

    private fun onBlogRightsError(e: Throwable) {
        e.printStackTrace()
    }

    private fun onSubCommentsLoaded(response: Response<*>) {
        // The payload is cast as non-null, so the view never receives a missing list.
        mView?.onGetSubComments(response.data as SubCommentsResponse)
    }

    private fun onSubCommentsError(e: Throwable) {
        e.printStackTrace()
    }

    interface View : IView {
        fun getBlogRightsSuccess(data: RightsListOnBlogResponse?, parentId: Int, userName: String, replyUserId: Int)
        fun getBlogRightsFailed(message: String?)
        fun addOrCancelPraiseChange(commentId: Int, isHeader: Boolean)
        fun deleteCommentSuccess(commentId: Int, isHeader: Boolean)
        fun isNeedTranslate(result: Boolean)
        fun onGetSubComments(subComments: SubCommentsResponse)
    }
}
