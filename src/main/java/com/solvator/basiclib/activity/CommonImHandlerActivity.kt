/*
 * Entry activity for deep-link URIs, dispatched on the URI host. For "im_handler", it
 * base64-decodes a JSON "data" parameter and then either opens a chat (type 2) or asks the
 * presenter to look up a group by token (type 1). The presenter answers through qrcodeGroupSuccess
 * or qrcodeFailed, and both of those close the activity. For "global_scheme", the type parameter
 * selects a profile list, a web page or a main tab. The token field is kept so that
 * onActivityResult can repeat the group lookup after another screen returns.
 */
package com.solvator.basiclib.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import cn.wildfirechat.model.Conversation
import com.blankj.utilcode.util.EncodeUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.base.BaseActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.presenter.CommonImHandlerContract
import com.solvator.basiclib.mvp.presenter.CommonImHandlerPresenter
import com.solvator.basiclib.net.model.newmodel.response.TeamInfoModel
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.webview.NormalWebActivity
import com.google.gson.Gson

class CommonImHandlerActivity : BaseActivity<CommonImHandlerContract.Presenter>(),
    CommonImHandlerContract.View {

    /**
     * Holds the last group token sent to the presenter, so the lookup can be retried in
     * onActivityResult.
     */
    private var token = ""
    override fun useEventBus(): Boolean = false

    companion object {
        const val REQUEST_CODE = 106
    }

    override fun getContentViewOrResId(): Any {
        return R.layout.activity_common_im_handler
    }

    override fun createPresenter(): CommonImHandlerContract.Presenter {
        return CommonImHandlerPresenter(this)
    }

    /**
     * Acts only on REQUEST_CODE with RESULT_OK. An isCancel extra of true closes the activity;
     * otherwise the group lookup is repeated with the stored token. Any other result leaves the
     * activity open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val isCancel = data?.getBooleanExtra("isCancel", false) ?: false
            if (isCancel) {
                finish()
            } else {
                requestQrcodeGroup(token)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tv_tips)
            .text = ResUtils.getString(R.string.committing)
        try {
            // Without URI data there is nothing to handle, so the activity closes. A host other
            // than the two below matches no branch, which leaves the activity open showing the
            // committing text.
            if (intent == null || intent.data == null) {
                finish()
                return
            }
            when (intent.data!!.host) {
                "im_handler" -> {
                    handleImHandler(intent.data)
                }

                "global_scheme" -> {
                    handleGlobalScheme(intent.data!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    /**
     * isFormat defaults to "0", meaning plain query parameters. A missing or unknown type reaches
     * the else branch and closes the activity. Type "1" calls handleNone, which does nothing, so
     * the activity stays open.
     */
    private fun handleGlobalScheme(data: Uri) {
        val type = data.getQueryParameter("type")
        val isFormat = data.getQueryParameter("isFormat") ?: "0"
        when (type) {
            "1" -> {
                handleNone()
            }

            "2" -> {
                openUserProfile(data, isFormat)
            }

            "3" -> {
                openWebPage()
            }

            "4" -> {
                ActivityRouterHelper.openMainFragmentTab(this, "app-module/account")
            }

            else -> finish()
        }
    }

    /**
     * The activity finishes right after the web page is launched, so nothing here waits for that
     * page's result.
     */
    private fun openWebPage() {
        if (!checkLogin()) return
        NormalWebActivity.openWebPageForResult(
            UrlManager.getTraderRankUrl(),
            48302001
        )
        finish()
    }

    /**
     * userID falls back to 0 when it is absent. When parseParams returns null, no screen opens,
     * but the activity still closes.
     */
    private fun openUserProfile(data: Uri, isFormat: String) {
        if (!checkLogin()) return
        val map = parseParams(data, isFormat.parseToInt())
        map?.let {
            // When isFormat is not 0, the values come from Gson, where a JSON number parses as a
            // Double, so toString yields a form such as "123.0" before parseToInt.
            ActivityRouterHelper.openFriendList(
                this,
                it["userID"]?.toString()?.parseToInt() ?: 0,
                1
            )
        }
        finish()
    }

    private fun handleNone() {

    }

    /**
     * The login check comes before any decoding, so a logged-out user never triggers parsing. A
     * missing or empty data parameter closes the activity.
     */
    private fun handleImHandler(data: Uri?) {
        if (!UserManager.isLoggedIn()) {//未登录
            finish()
            return
        }
        if (data == null) return
        val type = data.getQueryParameter("type")
        val dataDecode = if (data.getQueryParameter("data") == null) {
            null
        } else {
            EncodeUtils.base64Decode(data.getQueryParameter("data"))
        }
        if (dataDecode == null || TextUtils.isEmpty(data.getQueryParameter("data"))) {
            finish()
            return
        }
        val decodedData = String(dataDecode, Charsets.UTF_8)
        val map = Gson().fromJson(decodedData, Map::class.java) as Map<String, Any>
        if (type == "2") {
            if (map.containsKey("openType") && map.containsKey("aimId")) {
                val aimId = map["aimId"] as String?
                val openType = map["openType"] as String?
                ActivityRouterHelper.openChatByType(aimId, (openType ?: "-1").parseToInt() - 1)
            }
            finish()
        } else if (type == "1") {
            // In the token case the activity does not finish here; it shows the joining text and
            // waits for the presenter callback.
            findViewById<TextView>(R.id.tv_tips)
                .text = ResUtils.getString(R.string.im_is_now_join_team)
            if (map.containsKey("token")) {
                val token = map["token"] as String?
                requestQrcodeGroup(token ?: "")
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * The token is stored before the request so that a later retry from onActivityResult uses the
     * same value.
     */
    private fun requestQrcodeGroup(token: String) {
        this.token = token
        presenter.getQrcodeGroup(token)
    }

    /**
     * With isFormat 0, the result is every query parameter except module, type and isFormat, and a
     * null value is stored as "". With any other value, the result is the base64 JSON from "data",
     * or null if that parameter is blank.
     */
    private fun parseParams(data: Uri, isFormat: Int): Map<String, Any?>? {
        if (isFormat == 0) {
            val params = mutableMapOf<String, Any?>()
            val paramNames = data.queryParameterNames
            for (paramName in paramNames) {
                if (paramName == "module" || paramName == "type" || paramName == "isFormat") {
                    continue
                }
                val paramValue = data.getQueryParameter(paramName)
                params[paramName] = paramValue ?: ""
            }
            return params
        } else {
            val dataParam = data.getQueryParameter("data")
            if (dataParam.isNullOrBlank()) {
                return null
            }
            val params = EncodeUtils.base64Decode(dataParam)
            val decodedData = String(params, Charsets.UTF_8)
            val map = Gson().fromJson(decodedData, Map::class.java) as Map<String, Any?>
            return map
        }
    }

    /**
     * Closes the activity when the user is logged out, so callers simply return on false.
     */
    private fun checkLogin(): Boolean {
        if (!UserManager.isLoggedIn()) {
            finish()
            return false
        }
        return true
    }

    override fun qrcodeFailed() {
        finish()
    }

    /**
     * A member of the group goes straight into the group conversation, and anyone else gets the
     * apply-group screen with the link. The activity closes in both cases.
     */
    override fun qrcodeGroupSuccess(link: String, teamInfoModel: TeamInfoModel) {
        if (teamInfoModel.isInGroup()) {
            ActivityRouterHelper.openChat(Conversation(Conversation.ConversationType.Group, teamInfoModel.getId().toString()))
        } else {
            ActivityRouterHelper.openApplyGroupInfo(
                this,
                teamInfoModel.getId().toString(),
                "61", link, -1
            )
        }
        finish()
    }
}
