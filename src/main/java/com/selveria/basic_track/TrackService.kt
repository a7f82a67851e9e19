/*
 * Sends analytics events to AppsFlyer and Firebase Analytics behind the TrackBridge interface, and
 * is registered with ARouter at "/track/service". Every method that has a body first returns early
 * when FollowMeApp.instance.isCanChangeHost is true, so no SDK call is made in that case. Each
 * reporting call tags the event with the UserManager user id in two ways: it sets the id as the
 * SDK-level user id and also copies it into the event payload. init(Application) registers an
 * AppsFlyer conversion listener that only writes the attribution data to the log, and then starts
 * the SDK.
 */
package com.selveria.basic_track

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.bridge.track.TrackBridge
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.VersionUtil
import com.google.firebase.analytics.FirebaseAnalytics

@Route(path = "/track/service", name = "埋点上报服务")
class TrackService : TrackBridge {
    override fun init(context: Context?) {
    }

    /**
     * "login" becomes af_login and "sign_up" becomes af_complete_registration, and any other
     * string is logged unchanged as the event name. For example, "share" is logged as "share". The
     * customer user id is set on the SDK before logEvent, so it is in place for this event.
     */
    override fun appsFlyerLoginSignUp(eventType: String) {
        if (FollowMeApp.instance.isCanChangeHost) {
            return
        }
        AppsFlyerLib.getInstance().setCustomerUserId("${UserManager.getUserId()}")
        val eventValues: MutableMap<String?, Any?> = HashMap()
        eventValues["af_customer_user_id"] = "${UserManager.getUserId()}"
        val eventName: String
        if (eventType == "login") {
            eventName = "af_login"
        } else if (eventType == "sign_up") {
            eventName = "af_complete_registration"
        } else {
            eventName = eventType
        }
        AppsFlyerLib.getInstance().logEvent(FollowMeApp.instance, eventName, eventValues)
    }

    /**
     * A null map logs nothing at all. An empty map still logs the event, carrying only
     * af_customer_user_id.
     */
    override fun appsFlyerTrackEvent(eventType: String, eventMap: Map<String, Any>?) {
        if (FollowMeApp.instance.isCanChangeHost) {
            return
        }
        if (eventMap == null) return
        AppsFlyerLib.getInstance().setCustomerUserId("${UserManager.getUserId()}")
        val eventValues: MutableMap<String?, Any?> = HashMap()
        eventValues["af_customer_user_id"] = "${UserManager.getUserId()}"

        // Caller entries are copied after the user id is stored, so a caller key named
        // af_customer_user_id replaces the value set above.
        for ((key, value) in eventMap) {
            eventValues[key] = value
        }

        AppsFlyerLib.getInstance().logEvent(FollowMeApp.instance, eventType, eventValues)
    }

    /**
     * The bundle always carries category "android" together with uid, version and label. The
     * action parameter is set only for "login" and "sign_up", so any other event type is logged
     * without one.
     */
    override fun fireBaseLoginSignUp(eventType: String) {
        if (FollowMeApp.instance.isCanChangeHost) {
            return
        }
        val analytics = FirebaseAnalytics.getInstance(FollowMeApp.instance)
        analytics.setUserId("${UserManager.getUserId()}")

        val bundle = Bundle()
        bundle.putString("category", "android")
        bundle.putString("uid", "${UserManager.getUserId()}")
        bundle.putString("version", "${VersionUtil.getVersionName(FollowMeApp.getInstance())}")
        if (eventType == "login") {
            bundle.putString("action", "login")
        } else if (eventType == "sign_up") {
            bundle.putString("action", "sign_up")
        }
        bundle.putString("label", "${UserManager.getUserId()}")
            // Known types map to the Firebase predefined LOGIN and SIGN_UP event names, and
            // anything else is used as given.
            val eventName: String = if (eventType == "login") {
                FirebaseAnalytics.Event.LOGIN
            } else if (eventType == "sign_up") {
                FirebaseAnalytics.Event.SIGN_UP
            } else {
                eventType
            }
        analytics.logEvent(eventName, bundle)
    }

    /**
     * Builds the same fixed category, uid and version fields as fireBaseLoginSignUp, and passes
     * label and value through unchanged; value goes under FirebaseAnalytics.Param.VALUE.
     */
    override fun fireBaseTrackEvent(eventName: String, label: String, value: String) {
        if (FollowMeApp.instance.isCanChangeHost) {
            return
        }
        val analytics = FirebaseAnalytics.getInstance(FollowMeApp.instance)
        analytics.setUserId("${UserManager.getUserId()}")
        val bundle = Bundle()
        bundle.putString("category", "android")
        bundle.putString("uid", "${UserManager.getUserId()}")
        bundle.putString("version", "${VersionUtil.getVersionName(FollowMeApp.getInstance())}")
        bundle.putString("label", label)
        bundle.putString(FirebaseAnalytics.Param.VALUE, value)
        analytics.logEvent(eventName, bundle)
    }

    override fun init(application: Application) {
        if (FollowMeApp.instance.isCanChangeHost) {
            return
        }
        // None of the callbacks stores anything; attribution and conversion data reach only the
        // log.
        val appsflyerConversionListener = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
                for (attrName in conversionData.keys) {
                    LogUtils.e("conversion_attribute:  $attrName = ${conversionData[attrName]}")
                }
            }

            // This callback and onAttributionFailure write the same message prefix, so the log
            // alone does not show which of the two failed.
            override fun onConversionDataFail(errorMessage: String) {
                LogUtils.e("error onAttributionFailure :  $errorMessage")
            }

            override fun onAppOpenAttribution(attributionData: Map<String, String>) {
                for (attrName in attributionData.keys) {
                    LogUtils.e("onAppOpen_attribute: $attrName = ${attributionData[attrName]}")
                }
            }

            override fun onAttributionFailure(errorMessage: String) {
                LogUtils.e("error onAttributionFailure :  $errorMessage")
            }
        }
        AppsFlyerLib.getInstance()
            .init("YOUR_APPSFLYER_DEV_KEY", appsflyerConversionListener, application)
        // start is called after init, so the listener and key are registered before the SDK begins
        // tracking.
        AppsFlyerLib.getInstance().start(application)
    }

}
