/*
 * Shows two swipeable tabs for a member, the users they follow and their themes, with a tab strip
 * kept in step with a ViewPager. The member id and starting tab come from the arguments written by
 * newInstance. When no member id is given, the current user's id is used.
 */
package com.solvator.componentsocial.ui.fragment

import android.os.Bundle
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.expand.kotlin.bindConfigurableTabsNoOptions
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.FragmentThemeAndAttentionBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * 关注的人和专题
 */
class ThemeAndAttentionFragment : MFragment<EPresenter, FragmentThemeAndAttentionBinding>() {
    override fun initData() {

        val titleArray = listOf(
            getString(R.string.social_pop_attention_user),
            getString(R.string.social_pop_attention_theme)
        )
        // Tapping a tab moves the pager to the matching page index.
        mActivity.bindConfigurableTabsNoOptions(
            binding?.tabLayout,
            binding?.viewPager,
            titleArray,
            ResUtils.getDimension2(R.dimen.y40),
            0f,
            true,
            true,
        ) { i ->
            binding?.viewPager?.currentItem = i
        }

        // Falls back to the current user's id both when the arguments are null and when the
        // "userId" key is missing.
        val memberId: Int = arguments?.getInt("userId", UserManager.getUserId()) ?: UserManager.getUserId()
        // Page order must match titleArray: index 0 is users and index 1 is themes.
        val fragment = listOf(
            CommonUserListFragment.newInstance(memberId, 0, false),
            CommonThemeListFragment.newInstanceOfUser(memberId, false)
        )

        binding?.viewPager?.adapter = SimpleFragmentPagerAdapter(childFragmentManager, fragment, titleArray)

        // Links the indicator to pager scrolling, so swipes also update the selected tab.
        ViewPagerHelper.bind(binding?.tabLayout, binding?.viewPager)

        val type = arguments?.getInt("type")
        // Only TYPE_THEME opens on the themes page. TYPE_USER, or a missing type that reads as 0
        // or null, stays on page 0.
        if (type == TYPE_THEME) {
            binding?.viewPager?.currentItem = 1
        }
    }

    companion object {
        /**
         * Kept private and exposed read-only through typeTheme and typeUser for callers of
         * newInstance.
         */
        private const val TYPE_USER = 1
        private const val TYPE_THEME = 2

        val typeTheme: Int
            get() = TYPE_THEME
        val typeUser: Int
            get() = TYPE_USER
        fun newInstance(type: Int, userId: Int): ThemeAndAttentionFragment {
            val fragment = ThemeAndAttentionFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putInt("userId", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_theme_and_attention
    }

    override fun loadData() {

    }
}
