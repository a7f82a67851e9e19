/*
 * Handles a tap on a push notification. It reads the push payload from the launch intent's data
 * URI or from its "JMessageExtra" extra, parses the nested "n_extras" JSON into a PushDataModel,
 * routes the user, and then finishes. A pushType other than "1" sends a feedback request and opens
 * the model's customUrl, while "1" opens a single or group chat with jumpTarget. In both branches,
 * when FollowMeApp reports no main fragment activity, navigation goes through ARouter and the
 * activity finishes on arrival. Otherwise it navigates directly and finishes 500 ms later.
 */
package com.solvator.basiclib.push

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import cn.wildfirechat.message.Message
import cn.wildfirechat.model.Conversation
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.custom.PushDataModel
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

class PushActivity : Activity() {
    private val msgIdKey = "msg_id"
    private val romTypeKey = "rom_type"
    private val titleKey = "n_title"
    private val contentKey = "n_content"
    /**
     * Payload field whose string value is the JSON parsed into PushDataModel.
     */
    private val extrasKey = "n_extras"

    @SuppressLint("CheckResult")
    private fun handleOpenClick() {
        var data: String? = intent.data?.toString()
        // The URI string takes precedence, and the extra is read only when the URI is absent or
        // empty.
        if (TextUtils.isEmpty(data) && intent.extras != null) {
            data = intent.extras!!.getString("JMessageExtra")
        }
        if (data.isNullOrEmpty()) {
            finish()
            return
        }
        val json: JSONObject
        try {
            json = JSONObject(data)
            val extras = json.optString(extrasKey)
            // optString returns an empty string for a missing key, which Gson turns into null, so
            // that case ends the activity here.
            val pushDataModel: PushDataModel = Gson().fromJson<PushDataModel>(extras.toString(), PushDataModel::class.java) ?: run { finish(); return }
            //自定义App内跳转
            if (pushDataModel.pushType != "1") {
                // The feedback call runs on the IO scheduler and is not awaited, and failures only
                // print a stack trace.
                HttpManager.getInstance().socialApi
                       .pushFeedback(pushDataModel.customUrl, pushDataModel.id, 3)
                       .subscribeOn(RxUtils.getSchedulerIO())
                       .subscribe({ resp -> onPushFeedbackSuccess(resp) },
                                { throwable -> throwable.printStackTrace() })
                //自定义app跳转
                if (!FollowMeApp.isContainsMainFragmentActivity()) {
                    ActivityRouterHelper.openSplashWithCustomUrl(this, pushDataModel.customUrl,
                        object : NavCallback() {
                            override fun onArrival(postcard: Postcard?) {
                                finish()
                            }
                        })
                } else {
                    WebviewUrlHelper.launchUrl(this, pushDataModel.customUrl)
                    window.decorView.postDelayed({ finish() }, 500)
                }
            } else {
                //聊天逻辑
                val msg = Message()
                // jumpType "0" selects a single chat and any other value selects a group chat,
                // both keyed by jumpTarget.
                if (pushDataModel.jumpType == "0") {
                    msg.conversation = Conversation(Conversation.ConversationType.Single, pushDataModel.jumpTarget)
                } else {
                    msg.conversation = Conversation(Conversation.ConversationType.Group, pushDataModel.jumpTarget)
                }
                if (!FollowMeApp.isContainsMainFragmentActivity()) {
                    //通过ARouter重启聊天页面
                    ActivityRouterHelper.gotoMainFragment(this, "app-module/ChatRoom",
                        object : NavCallback() {
                        // The chat is opened only after the main-screen route arrives, and then
                        // this activity closes.
                        override fun onArrival(postcard: Postcard?) {
                            ActivityRouterHelper.openChat(msg.conversation)
                            finish()
                        }
                    })
                } else {
                    //主页面已存在时直接进入聊天页面
                    ActivityRouterHelper.openChat(msg.conversation)
                    window.decorView.postDelayed({ finish() }, 500)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            finish()
        }
    }

    private fun onPushFeedbackSuccess(resp: ResponsePage2<*>?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Routing starts straight away on creation, and handleOpenClick finishes the activity on
        // every path shown.
        handleOpenClick()
    }
}
