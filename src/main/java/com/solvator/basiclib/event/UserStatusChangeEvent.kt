/*
 * Event built by one of three constructors. Each constructor sets one group of fields and leaves
 * the rest at their defaults, so a subscriber tells an account switch, an area switch and a status
 * code apart by which field is set. isCN tests twoCode against cn, ignoring case. loginIm fetches
 * IM credentials, stores them with SPUtils and connects ChatManager with them.
 */
package com.solvator.basiclib.event

import cn.wildfirechat.remote.ChatManager
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.newmodel.request.im.ImTokenRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 用户状态变化：登录、切换账号、切换地区
 */
class UserStatusChangeEvent {

    /** 是否是切换交易账号 */
    var isChangeAccount: Boolean = false

    /** 是否是切换地区 */
    var isChangeArea: Boolean = false

    /** 切换后的地区二字码 */
    var twoCode: String = ""

    /**
     * Set only by the Int constructor and 0 otherwise.
     */
    var status: Int = 0

    constructor(isChangeAccount: Boolean) {
        this.isChangeAccount = isChangeAccount
    }

    constructor(twoCode: String, isChangeArea: Boolean) {
        this.twoCode = twoCode
        this.isChangeArea = isChangeArea
    }

    constructor(status: Int) {
        this.status = status
    }

    /** 切换后的地区是否是中国区 */
    val isCN: Boolean
        get() = "cn".equals(twoCode, ignoreCase = true)

    /**
     * 获取 IM 的 id 和 token，保存后连接 IM
     */
    fun loginIm() {
        // The request runs on the io scheduler, and its result is handled on the Android main
        // thread.
        HttpManager.getInstance().socialApi.getNewImToken(ImTokenRequest())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val data = it.data
                // Nothing is stored or connected unless the call succeeded and both id and token
                // are non-empty.
                if (it.isSuccess && data != null && !data.id.isNullOrEmpty() && !data.token.isNullOrEmpty()) {
                    SPUtils.getInstance().put("im_wildfirechat_id", data.id)
                    SPUtils.getInstance().put("im_wildfirechat_token", data.token)
                    // A missing resize parameter is saved as an empty string, so the key is
                    // overwritten on every successful login.
                    SPUtils.getInstance().put("im_pic_suffix", data.imageResizeParam ?: "")
                    ChatManager.Instance().connect(data.id, data.token)
                }
            }, {
                // A failed request is only printed; there is no retry, and earlier stored
                // credentials are left as they were.
                it.printStackTrace()
            })
    }
}
