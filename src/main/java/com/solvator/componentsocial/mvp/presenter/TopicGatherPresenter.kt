/*
 * Loads one topic by id and toggles following it, reporting each outcome to the attached View on
 * the main thread. Both calls subscribe on IO and add their disposable to the base presenter's
 * mCompositeDisposable. Neither keeps other state, so they can be called in any order.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.withTipDialogAutoDismiss
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.TopicDataByIdModel
import javax.inject.Inject

/**
 *  主题聚合 Presenter
 */
class TopicGatherPresenter @Inject constructor(private  val socialApi: SocialApi):WPresenter<TopicGatherPresenter.View>() {

    fun loadTopicData(topicId: Int) {
        val disposable = socialApi.getTopicDataById(topicId)
                .subscribeIoObserveMain()
                .subscribe(
                        {
                            // A response that arrives but is not marked successful is reported the
                            // same way as a thrown error.
                            if (it.isSuccess) {
                                mView?.loadTipicDataSuccess(it.data)
                            }else {
                                mView?.loadTipicDataFail()
                            }
                        },

                        {
                            it.printStackTrace()
                            mView?.loadTipicDataFail()
                        }
                )

        disposable.addToComposite(mCompositeDisposable)
    }

    fun attentionTopic(attention: Boolean, topicId: Int) {
        // Action code 2 is sent when attention is true, and 1 otherwise. The attention value is
        // echoed back in every callback.
        val disposable = socialApi.attentionTheme(if (attention) 2 else 1, topicId)
                .subscribeIoObserveMain()
                .withTipDialogAutoDismiss(mView)
                .subscribe(
                        {
                            if (it.data.flag) {
                                mView?.attentionSuccess(attention)
                            }else {
                                mView?.attentionFail(attention, false)
                            }
                        },

                        {
                            it.printStackTrace()
                            mView?.attentionFail(attention, true)
                        }
                )

        disposable.addToComposite(mCompositeDisposable)
    }

    interface View : IView {
        fun loadTipicDataSuccess(data : TopicDataByIdModel)

        fun loadTipicDataFail()

        fun attentionSuccess(attention: Boolean)

        /**
         * systemError is true when the request threw, and false when the server answered with a
         * false flag.
         */
        fun attentionFail(attention: Boolean, systemError: Boolean)
    }
}
