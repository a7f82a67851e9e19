/*
 * Wraps two social API calls, getTranslate and needTranslate, sending the system language from
 * MultiLanguageUtil with each. Every method maps the response wrapper to its data field.
 * getTranslate and isNeedTranslate also apply subscribeIoObserveMain, while isNeedTranslate2
 * returns the stream without it. Because of the safe calls, any method returns null when the API
 * method returns null.
 */
package com.solvator.basiclib.utils

import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.basemodel.FlagResponse
import com.solvator.basiclib.net.model.newmodel.response.TranslateBean

import io.reactivex.Observable

class TranslateUtils {
    companion object {
        fun getTranslate(text: String): Observable<TranslateBean>? {
            return HttpManager.getInstance().getSocialApi()
                .getTranslate(text, MultiLanguageUtil.getInstance().systemLanguage)
                ?.subscribeIoObserveMain()
                ?.map {
                    it.data
                }
        }

        fun isNeedTranslate(toUserId: Int): Observable<FlagResponse>? {
            return HttpManager.getInstance().getSocialApi()
                .needTranslate(toUserId, MultiLanguageUtil.getInstance().systemLanguage)
                ?.subscribeIoObserveMain()
                ?.map {
                    it.data
                }
        }

        /**
         * This makes the same request as isNeedTranslate but leaves thread scheduling to the
         * caller.
         */
        fun isNeedTranslate2(toUserId: Int): Observable<FlagResponse>? {
            return HttpManager.getInstance().getSocialApi()
                .needTranslate(toUserId, MultiLanguageUtil.getInstance().systemLanguage)
                ?.map {
                    it.data
                }
        }
    }
}
