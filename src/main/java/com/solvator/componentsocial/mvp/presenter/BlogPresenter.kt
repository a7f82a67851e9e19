/*
 * Turns callbacks from the blog web page into actions on the hosting view, and runs two network
 * calls for blog rights and for pinning a brand blog. handleCallback reads the callback code from
 * the WebPresenter.CallBackModel and its payload from the WebInfoModel params. Codes it does not
 * list go to WebPresenter. Most branches take the "options" payload and parse it into a ShareModel
 * with Gson or into a photo list, and then call one View method. getBlogRights and topBrandBlog
 * add their Rx subscriptions to mCompositeDisposable. Every result goes through the nullable
 * mView, so a result that arrives while mView is null is dropped.
 */
package com.solvator.componentsocial.mvp.presenter

import android.content.Context
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.ResponseCallback
import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.solvator.basiclib.data.viewmodel.ShareModel
import com.solvator.basiclib.data.viewmodel.WebInfoModel
import com.solvator.basiclib.event.TopBrandBlogEvent
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.enableDialogCancelOnDelayAutoDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl
import com.solvator.basiclib.net.model.newmodel.request.BlogCommentOrReplyOptions
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.basiclib.net.model.newmodel.response.RightsListOnBlogResponse
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.R
import com.solvator.componentsocial.net.SocialMicroBlogBusinessImpl
import com.solvator.componentsocial.widget.chart.ChartHelper
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class BlogPresenter @Inject constructor(mGson:Gson) : WebPresenter<BlogPresenter.View>(mGson) {

    /**
     * Only uploadCommentImage uses this.
     */
    private val microBlogBusiness= MicroBlogBusinessImpl()

    /**
     * Methods the hosting screen implements. The ones that take a CallBackModel get the page's
     * callback passed through unchanged.
     */
    interface View : WebPresenter.View {
        fun showBigPicture(curPos: Int, list: ArrayList<PhotoModel>)
        fun showInputDialog(blogBody: String, callback: WebPresenter.CallBackModel)
        fun showSubComment(commentItem: String, callback: WebPresenter.CallBackModel)
        fun share(shareModel: ShareModel)
        fun oneShare(shareModel: ShareModel)
        fun showBlogOperate(shareModel: ShareModel, callback: WebPresenter.CallBackModel)
        fun getBlogInfo(callback: WebPresenter.CallBackModel)
        fun getBlogRightsSuccess(data: RightsListOnBlogResponse?, json: String, callback: WebPresenter.CallBackModel)
        fun getBlogRightsFailed(message: String?)
    }
    /**
     * The request uses only blogId and blogOwnerId. json and callback are handed back to the view
     * with the result. A thrown error only prints its stack trace, so the view gets neither the
     * success nor the failure call.
     */
    fun getBlogRights(blogId: String, blogOwnerId: Int, json: String, callback: WebPresenter.CallBackModel) {

        val disposable = HttpManager.getInstance().socialApi.getBlogRights(blogId, blogOwnerId)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (response.isSuccess) {
                    // The cast is nullable, so a response with null data still reaches the view as
                    // a success with null.
                    mView?.getBlogRightsSuccess(response.data as RightsListOnBlogResponse?, json, callback)
                } else {
                    mView?.getBlogRightsFailed(response.message)
                }
            }, { it.printStackTrace() })
        disposable.addToComposite(mCompositeDisposable)
    }
    /**
     * Each listed code maps to exactly one view method or router call. Any other code is handled
     * by WebPresenter.
     */
    override fun handleCallback(pair: Pair<WebInfoModel, WebPresenter.CallBackModel>) {
        when (pair.second.code) {
            430004 -> {
                val params = pair.first.params
                // The !! throws if the page sent no params. Only the first options entry is passed
                // to the input dialog, as a string.
                val options = getParams(params!!, "options")
                mView?.run {
                    showInputDialog(options[0].toString(), pair.second)
                }
            }
            // Sends the whole params object as a string rather than one option.
            43701001 -> {
                mView?.run {
                    showSubComment(pair.first.params.toString(), pair.second)
                }
            }
            // Builds the gallery for the big-picture viewer. For example, with three images whose
            // second url equals nowUrl, curPos becomes 1. If no url matches, curPos stays 0. If
            // two urls match, the last one wins, because the loop keeps going. A missing "nowUrl"
            // or "imgList" key makes the JSONObject lookup throw.
            430003 -> {
                LogUtils.e("handleCallback WEIBO_COMMENT "+pair.first.params.toString())
                val params = pair.first.params
                val options = getParams(params!!, "options")
                val jo = JSONObject(options[0].toString())
                val nowUrl = jo["nowUrl"].toString()
                val imgList = (jo["imgList"] as JSONArray)
                val picList= arrayListOf<PhotoModel>()
                var curPos=0
                for (i in 0 until imgList.length()){
                    val im=PhotoModel()
                    val img=imgList[i] as JSONObject
                    im.originalPath=img["url"] as String
                    picList.add(im)
                    if(nowUrl==im.originalPath) curPos=i
                }
                // An empty imgList still opens the viewer, with nowUrl as its single photo at
                // position 0.
                if (picList.size==0)  picList.add(PhotoModel(nowUrl))
                mView?.run {
                    showBigPicture(curPos, picList)
                }
            }
            // The view answers the page itself through the passed callback.
            433003->{
                mView?.run {
                    getBlogInfo(pair.second)
                }
            }
            // Reads "options" directly as a JSONObject and deserializes the whole object, not the
            // first entry from getParams.
            430006->{//仅一键分享
                val params = pair.first.params
                val options = params["options"] as JSONObject
                val shareModel = mGson.fromJson(options.toString(), ShareModel::class.java)
                mView?.run {
                    oneShare(shareModel)
                }
            }
            // Deserializes the first options entry and opens the share view rather than the
            // one-click share.
            430007->{//一键分享
                val params = pair.first.params
                val options = getParams(params!!, "options")
                val shareModel = mGson.fromJson(options[0].toString(), ShareModel::class.java)
                mView?.run {
                    share(shareModel)
                }
            }
            // Uses the same parsing as code 430007, but also passes the callback to the operate
            // menu.
            432001->{
                val params = pair.first.params
                val options = getParams(params!!, "options")
                val shareModel = mGson.fromJson(options[0].toString(), ShareModel::class.java)
                mView?.run {
                    showBlogOperate(shareModel, pair.second)
                }
            }
            // The id is stringified and then passed through parseToInt. The other router arguments
            // are fixed.
            46201001->{
                val data = pair.first.params["id"]
                ActivityRouterHelper.openFans(mView?.context,0,-1,10000, data.toString().parseToInt())
            }
            // getInt and getString throw JSONException if a key is missing, and that ends the
            // branch before any route opens.
            48001001->{
                val uid=pair.first.params.getInt("userId")
                val awardsId = pair.first.params.getInt("accountIndex")
                val to = pair.first.params.getString("beginDate")
                val from = pair.first.params.getString("endDate")
                pair.first.params.getInt("blogId")
                ActivityRouterHelper.openRankingUserList(mView?.context,to,from,-1,uid,awardsId)
            }
            // The order details open only when both the view and its context are present.
            48001002->{
                pair.first.params.getInt("blogId")
                val currentUid = pair.first.params.getInt("id")

                mView?.run {
                    context?.run {
                        ChartHelper.showOrderDetails(
                            this,
                            currentUid,
                            -1,
                            0
                        )
                    }
                }
            }
            else->super.handleCallback(pair)
        }
    }

    /**
     * topicId is parsed to an int for the request, but the original string goes into the event.
     * When action is 1 the "top" messages are used, and any other value uses the "cancel top"
     * messages. If the call returns null, nothing is subscribed or tracked.
     */
    fun topBrandBlog(blogId: Int, topicId: String, action: Int) {
        SocialMicroBlogBusinessImpl().topBrandBlog(mView?.activityInstance, blogId, topicId.parseToInt(), action)
            ?.subscribe({
                // Success needs all three checks: isSuccess, non-null data, and isResult true on
                // the cast data. Any other outcome counts as failure.
                if (it.isSuccess && it.data != null && (it.data as CommentSocial2Response).isResult) {
                    val event = TopBrandBlogEvent()
                    event.blogId = blogId
                    event.topicId = topicId
                    // The event is posted even when no activity is available to show the tip.
                    EventBus.getDefault().post(event)
                    if (action == 1) {
                        mView?.activityInstance?.run {
                            this.createTipDialog(ResUtils.getString(R.string.social_top_to_homepage_success), QMUITipDialog.Builder.ICON_TYPE_NOTHING)?.enableDialogCancelOnDelayAutoDismiss()
                        }
                    } else {
                        mView?.activityInstance?.run {
                            this.createTipDialog(ResUtils.getString(R.string.social_cancel_top_to_homepage_success), QMUITipDialog.Builder.ICON_TYPE_NOTHING)?.enableDialogCancelOnDelayAutoDismiss()
                        }
                    }
                } else {
                    // A non-empty server message takes priority over the local failure text.
                    if (!it.message.isNullOrEmpty()) {
                        mView?.activityInstance?.run {
                            this.createTipDialog(it.message, QMUITipDialog.Builder.ICON_TYPE_NOTHING)?.enableDialogCancelOnDelayAutoDismiss()
                        }
                    } else {
                        if (action == 1) {
                            mView?.activityInstance?.run {
                                this.createTipDialog(ResUtils.getString(R.string.social_top_fail), QMUITipDialog.Builder.ICON_TYPE_NOTHING)?.enableDialogCancelOnDelayAutoDismiss()
                            }
                        } else {
                            mView?.activityInstance?.run {
                                this.createTipDialog(ResUtils.getString(R.string.social_cancel_top_fail), QMUITipDialog.Builder.ICON_TYPE_NOTHING)?.enableDialogCancelOnDelayAutoDismiss()
                            }
                        }
                    }
                }
            }, {
                // A thrown error always shows the local failure text for the action.
                it.printStackTrace()
                if (action == 1) {
                    mView?.activityInstance?.run {
                        this.createTipDialog(ResUtils.getString(R.string.social_top_fail), QMUITipDialog.Builder.ICON_TYPE_NOTHING)?.enableDialogCancelOnDelayAutoDismiss()
                    }
                } else {
                    mView?.activityInstance?.run {
                        this.createTipDialog(ResUtils.getString(R.string.social_cancel_top_fail), QMUITipDialog.Builder.ICON_TYPE_NOTHING)?.enableDialogCancelOnDelayAutoDismiss()
                    }
                }

            })?.run {
                // Tracking the subscription lets the presenter's composite dispose it.
                addToComposite(mCompositeDisposable)
            }
    }

    //上传评论图片
    fun uploadCommentImage(context: Context, blogId:Int, photoModels:ArrayList<PhotoModel>,dialog: QMUITipDialog,callback: ResponseCallback<List<BlogCommentOrReplyOptions.FileInfoDto>?>){
        // Delegates to addComment2, which gets this method's callback. The result reaches the
        // caller only through that callback.
        microBlogBusiness.addComment2(context,blogId, photoModels, callback)
    }
}
