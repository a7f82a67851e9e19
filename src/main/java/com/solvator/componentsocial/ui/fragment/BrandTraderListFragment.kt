/*
 * Acts as a container that places one BrandTraderFragment, set to the day ranking, into
 * R.id.brand_container. initData adds that child only when the container is empty. The guard
 * matters because the fragment manager restores existing children on recreation, and without it a
 * second copy would be stacked on top.
 */
package com.solvator.componentsocial.ui.fragment

import android.os.Bundle
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.FragmentBrandTraderListBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment

class BrandTraderListFragment : MFragment<EPresenter, FragmentBrandTraderListBinding>() {

    override fun initData() {
        // A child that is already restored, for example after a configuration change, is kept as
        // it is.
        if (childFragmentManager.findFragmentById(R.id.brand_container) != null) return
        val fragment = BrandTraderFragment.newInstance(BrandTraderFragment.TYPE_DAY)
        val ft = childFragmentManager.beginTransaction()
        ft.add(R.id.brand_container, fragment)
        ft.commit()

    }

    companion object {
        /**
         * The arguments bundle is empty; BrandTraderListFragment reads nothing from it.
         */
        fun newInstance(): BrandTraderListFragment {
            val args = Bundle()
            val fragment = BrandTraderListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun loadData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_brand_trader_list
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
