package com.solvator.basiclib.mvp.presenter

import com.solvator.basiclib.base.BasePresenter
import com.solvator.basiclib.base.BaseView
import com.solvator.basiclib.net.model.newmodel.response.TeamInfoModel

/**
 * 处理 im_handler 跳转（扫码进群）的页面与 Presenter 之间的约定
 */
interface CommonImHandlerContract {

    interface View : BaseView {

        /** The group request failed or was refused; the screen closes. */
        fun qrcodeFailed()

        /** link is the token the group was requested with. */
        fun qrcodeGroupSuccess(link: String, teamInfoModel: TeamInfoModel)
    }

    interface Presenter : BasePresenter {

        fun start()

        fun getQrcodeGroup(token: String)
    }
}
