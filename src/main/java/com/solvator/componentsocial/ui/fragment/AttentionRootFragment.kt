/*
 * Shows two swipeable pages, a user list and a theme list, for the id passed to newInstance, under
 * a tab indicator. initData reads that id, builds the two titles, binds the tab strip to the
 * ViewPager, then creates the two child pages and installs them through an adapter. The titles
 * list and the fragments list are matched by index, so their order must stay the same. Taps on the
 * strip switch the pager through the tab callback, and ViewPagerHelper.bind moves the indicator
 * when the user swipes.
 */
package com.solvator.componentsocial.ui.fragment

import android.os.Bundle
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.expand.kotlin.bindConfigurableTabsNoOptions
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.FragmentAttentionRootBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper

class AttentionRootFragment : MFragment<EPresenter, FragmentAttentionRootBinding>() {

    /**
     * Stays 0 until initData reads it from the arguments.
     */
    private var contentParameter = 0

    companion object {
        fun newInstance(userId: Int) =
            AttentionRootFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the read in initData, and the value is stored there under
                    // the name userId.
                    putInt("CONTENT_PARAMETER", userId)
                }
            }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_attention_root
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun initData() {
        // Falls back to 0 when the fragment was built without arguments.
        contentParameter = arguments?.getInt("CONTENT_PARAMETER") ?: 0

        val mTitles = listOf(ResUtils.getString2(R.string.social_indicator_user), ResUtils.getString2(R.string.social_indicator_theme))

        // The trailing lambda gets the tapped tab index; setting currentItem with it keeps the
        // pager in step with the strip.
        mActivity.bindConfigurableTabsNoOptions(
            binding?.tabLayout,
            binding?.viewPager,
            mTitles,
            ResUtils.getDimension2(R.dimen.y30),
            isAdjustMode = false,
            needBold = true
        ) {
            binding?.viewPager?.currentItem = it
        }

        // Index 0 is the user list and index 1 the theme list, matching the order of mTitles.
        val mFragments = listOf(
            CommonUserListFragment.newInstance(contentParameter, 0),
            CommonThemeListFragment.newInstanceOfUser(contentParameter)
        )

        // Uses childFragmentManager because these pages are nested inside this fragment.
        binding?.viewPager?.adapter =
            SimpleFragmentPagerAdapter(childFragmentManager, mFragments, mTitles)
        // Moves the indicator on swipes; the tab callback above handles the other direction.
        ViewPagerHelper.bind(binding?.tabLayout, binding?.viewPager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun loadData() {

    }

}
