/*
 * Loads one page of the users following a topic, turns each one into a display row, and reports
 * the rows or a failure to the attached view. It can also send a follow request for a single user.
 * requestTopicFollower asks for the view's current page with 15 rows and passes each response
 * through loadPage in the stream's map step. loadPage pushes the row count to the view and builds
 * rows with convertToModel, and the outcome reaches applyModel or onLoadError. Every view call
 * goes through the nullable mView, so it is skipped when no view is attached.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.solvator.basiclib.callback.ResponseCallback
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.model.basemodel.ResponsePage
import com.solvator.basiclib.net.model.newmodel.response.SymbolFollowResponse
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.SymbolFollowerViewModel
import javax.inject.Inject

class SymbolFollowerPresenter @Inject constructor() : WPresenter<SymbolFollowerPresenter.View>() {

    interface View : IView {
        fun getCurrentPage(): Int
        fun setTraderList(it: List<SymbolFollowerViewModel>)
        fun loadFailed()
        fun setCount(it: Int)
        fun onFollowResult(result: Boolean)
    }


    /**
     * This runs in the map step, so setCount fires before applyModel delivers the list. A failed
     * page still reads rowCount and yields success=false, which applyModel turns into loadFailed.
     */
    private fun loadPage(page: ResponsePage<SymbolFollowResponse>): SymbolFollowerViewModel.ConvertModel {
        return if (page.isSuccess) {
            mView?.setCount(page.data.rowCount)
            convertToModel(page)
        } else {
            SymbolFollowerViewModel.ConvertModel(page.data.rowCount, false, null)
        }
    }

    private fun convertToModel(page: ResponsePage<SymbolFollowResponse>): SymbolFollowerViewModel.ConvertModel {
        val list = ArrayList<SymbolFollowerViewModel>()
        // Entries that are null or lack userInfo or baseInfo are skipped, so the list can be
        // shorter than the page while rowCount is passed through unchanged.
        page.data.list.forEach { response ->
            if (response != null && response.userInfo != null && response.userInfo.baseInfo != null) {
                // An empty userId becomes 0; any other value goes through parseToInt.
                val userId = if (TextUtils.isEmpty(response.userInfo.baseInfo.userId)) {
                    0
                } else {
                    response.userInfo.baseInfo.userId.parseToInt()
                }
                val headUrl = response.userInfo.baseInfo.avatarUrl
                val nikeName = response.userInfo.baseInfo.nickName
                // Builds the stats line in the form "<micro_blog> N <funs> M". The blog count is
                // formatted by numberIntToStringWithK1Digit, while the fans count is shown raw.
                val builder = SpannableStringBuilder()
                builder.append("${ResUtils.getString2(R.string.micro_blog)} ")
                val string = SpannableString(
                    NumberTransKUtils.numberIntToStringWithK1Digit(
                        response.userInfo.blogCount.parseToInt()
                    )
                )
                val colorSpan = ForegroundColorSpan(
                    ResUtils.getColor(R.color.color_333333)
                )
                // SPAN_EXCLUSIVE_EXCLUSIVE over the whole string colours only the number, so text
                // appended to the builder afterwards does not inherit the colour.
                string.setSpan(
                    colorSpan, 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.append(string)
                builder.append(" ")
                builder.append("${ResUtils.getString2(R.string.funs)} ")
                val fansText = SpannableString(response.userInfo.fansCount.toString())
                val fansColorSpan = ForegroundColorSpan(
                    ResUtils.getColor(R.color.color_333333)
                )
                fansText.setSpan(
                    fansColorSpan, 0, fansText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.append(fansText)
                val number = builder

                // Both branches prefix the personal_introduce label and a full-width colon. An
                // empty intro falls back to the no_personal_introduce text, and toString keeps
                // plain text only.
                val introText = if (TextUtils.isEmpty(response.userInfo.baseInfo.intro)) {
                    TextUtils.concat(
                        ResUtils.getString2(R.string.personal_introduce), "：",
                        ResUtils.getString2(R.string.no_personal_introduce)
                    ).toString()
                } else {
                    TextUtils.concat(
                        ResUtils.getString2(R.string.personal_introduce), "：", response.userInfo.baseInfo.intro
                    ).toString()
                }
                val isAttentionHe = response.isAttentionHe
                val isAttentionMe = response.isAttentionMe
                list.add(
                    SymbolFollowerViewModel(
                        userId, headUrl, nikeName, number, introText, isAttentionHe, isAttentionMe
                    )
                )
            }
        }
        // success is true even when every entry was skipped and the list is empty.
        return SymbolFollowerViewModel.ConvertModel(page.data.rowCount, true, list)
    }


    /**
     * A null id is ignored without any callback to the view.
     */
    fun attentionUser(userId: Int?) {
        if (userId == null) {
            return
        }
        MicroBlogBusinessImpl().attentionUser(
            mView?.activityInstance,
            userId,
            object : ResponseCallback<Boolean> {
                // A null result is reported as false, the same as onFail, so the view cannot tell
                // a failed request from a false result.
                override fun onSuccess(result: Boolean?) {
                    if (result != null) {
                        mView?.onFollowResult(result)
                    } else {
                        mView?.onFollowResult(false)
                    }
                }

                override fun onFail(throwable: Throwable?) {
                    mView?.onFollowResult(false)
                }

            }
        )
    }

    @SuppressLint("CheckResult")
    fun requestTopicFollower(topicId: Int) {
        // The page size is fixed at 15, and the page falls back to 1 when no view is attached. The
        // returned disposable is not kept, so this request is not added to mCompositeDisposable.
        TradeBusinessImpl().getTopicFollower(mView?.activityInstance, topicId, mView?.getCurrentPage() ?: 1, 15)
            .map { page: ResponsePage<SymbolFollowResponse> -> this.loadPage(page) }.subscribeIoObserveMain()
            .subscribe(
                { convertModel: SymbolFollowerViewModel.ConvertModel -> this.applyModel(convertModel) },
                { throwable: Throwable -> this.onLoadError(throwable) }
            )
    }

    /**
     * A null or unsuccessful model ends in loadFailed, and a null list is replaced by an empty
     * one.
     */
    private fun applyModel(convertModel: SymbolFollowerViewModel.ConvertModel?) {
        if (convertModel == null || !convertModel.success) {
            mView?.loadFailed()
            return
        }
        mView?.setTraderList(convertModel.list ?: ArrayList())
    }

    private fun onLoadError(throwable: Throwable) {
        throwable.printStackTrace()
        mView?.loadFailed()
    }
}
