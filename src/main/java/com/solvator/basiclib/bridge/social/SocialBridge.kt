package com.solvator.basiclib.bridge.social

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.solvator.basiclib.callback.OnAddHeaderViewCallBack

/**
 * Provided through ARouter at "/social/service" and reached via ServiceBridgeManager.socialBridge.
 */
interface SocialBridge : IProvider {

    /**
     * 品种相关的微博列表
     */
    fun getSymbolBlogSocialFragment(symbol: String, onAddHeaderViewCallBack: OnAddHeaderViewCallBack): Fragment

    /**
     * 品种相关的资讯列表
     */
    fun getSymbolNewsFragment(symbol: String): Fragment

    /**
     * 用户主页
     */
    fun getUserMainFragment(userId: Int, accountRole: Int, detailType: Int, nickName: String, subTabType: String): Fragment
}
