/*
 * Implements SocialBridge as an ARouter service at /social/service so that other modules can get
 * this module's fragments without a direct dependency. Both symbol methods build a
 * RecommendFragment with refresh set to false and differ only in the key passed (17 or 25). The
 * user page is built by a UserMainFragment factory.
 */
package com.solvator.componentsocial.service

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.bridge.social.SocialBridge
import com.solvator.basiclib.callback.OnAddHeaderViewCallBack
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment
import com.solvator.componentsocial.ui.fragment.userMain.UserMainFragment

@Route(name = "social服务", path = "/social/service")
class SocialService : SocialBridge {
    override fun getSymbolBlogSocialFragment(
        symbol: String,
        onAddHeaderViewCallBack: OnAddHeaderViewCallBack
    ): Fragment {
        // The header callback is attached after construction, on the same instance that is
        // returned, so the caller's callback is in place before the fragment is added.
        val fragment = RecommendFragment.
        newInstanceWithKeyAndRefresh(17, symbol, false)
        fragment.setAddHeaderViewCallback(onAddHeaderViewCallBack)
        return fragment
    }

    // 品种新闻
    override fun getSymbolNewsFragment(symbol: String): Fragment {


        return RecommendFragment.newInstanceWithKeyAndRefresh(25, symbol, false)


    }

    override fun getUserMainFragment(
        userId: Int,
        accountRole: Int,
        detailType: Int,
        nickName: String,
        subTabType: String
    ): Fragment {

        // All five arguments are passed through unchanged as named parameters, so parameters of
        // the same type, such as userId and accountRole, cannot be swapped.
        return UserMainFragment.
        newInstance(
            userId = userId,
            accountRole = accountRole,
            detailType = detailType,
            nickName = nickName,
            subTabType = subTabType
        )
    }

    /**
     * Left empty: this service needs no setup when ARouter initialises it.
     */
    override fun init(context: Context?) {
    }
}
