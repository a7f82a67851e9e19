/*
 * Extends the shared web presenter to intercept two callback codes from the page. For each of them
 * it sets an activity result, finishes the activity, posts a NotifyPageRefreshEvent on the default
 * EventBus and marks the callback resolved. Any other code goes to WebPresenter's own handling.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.data.viewmodel.WebInfoModel
import com.solvator.basiclib.event.NotifyPageRefreshEvent
import com.solvator.basiclib.mvp.base.WebPresenter
import com.google.gson.Gson
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.json.JSONException

class PayWebPresenter @Inject constructor(
    mGson: Gson
) : WebPresenter<PayWebPresenter.View>(mGson) {

    @Throws(JSONException::class)
    override fun handleWebCode(src: WebInfoModel, callback: CallBackModel): CallBackModel {
        // Both handled codes return early, so super never sees them.
        when (callback.code) {
            400001 -> {
                // run skips the result and finish when no view is attached, but the event is still
                // posted.
                mView?.run {
                    context.setResult(RESULT_CODE_GOTO_MAIN_FRAGMENT_ACT)
                    context.finish()
                }
                EventBus.getDefault().post(NotifyPageRefreshEvent(RESULT_CODE_GOTO_MAIN_FRAGMENT_ACT))
                callback.resolved = true
                return callback
            }
            400002 -> {
                mView?.run {
                    context.setResult(RESULT_CODE_GOTO_MINE_FOLLOW_ACT)
                    context.finish()
                }
                EventBus.getDefault().post(NotifyPageRefreshEvent(RESULT_CODE_GOTO_MAIN_FRAGMENT_ACT))
                callback.resolved = true
                return callback
            }
        }
        return super.handleWebCode(src, callback)
    }

    interface View : WebPresenter.View {

    }

    companion object {
        /**
         * Result codes passed to setResult, and also carried inside NotifyPageRefreshEvent.
         */
        const val RESULT_CODE_GOTO_MAIN_FRAGMENT_ACT = 1001
        const val RESULT_CODE_GOTO_MINE_FOLLOW_ACT = 1002
    }
}
