/*
 * Shows a list of either brand ads or a broker's recommended activities, chosen by the
 * activityType argument. initData reads the arguments, binds BrandAdAdapter to the shared
 * dataList, sets the title and asks the presenter to load. The presenter answers through
 * ActivitiesDataSuccess, which refills dataList in place. A tap on a row opens blog detail, and a
 * tap on a child view opens brand activity detail; both index dataList by position. The close
 * button reports to the callback given to setListener.
 */
package com.solvator.componentsocial.ui.fragment.broker

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.sdkwrap.AppStatisticsWrap
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialFragmentBrandActivityBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.model.viewModel.BrandAdDataModel
import com.solvator.componentsocial.mvp.presenter.BrandActivityPresenter
import com.solvator.componentsocial.ui.fragment.newblogs.dapter.BrandAdAdapter

class BrandActivityFragment :
    MFragment<BrandActivityPresenter, SocialFragmentBrandActivityBinding>(),
    BrandActivityPresenter.View {

    companion object {

        /**
         * TYPE_BRAND_AD loads home activities; any other value, not just TYPE_RECOMMEND, loads
         * broker activities for the userId argument.
         */
        const val TYPE_BRAND_AD = 0
        const val TYPE_RECOMMEND = 1

        /**
         * Both parameters default to 0, so newInstance() gives brand-ad mode with userId 0.
         */
        fun newInstance(
            activityType: Int = 0,
            userId: Int = 0
        ): BrandActivityFragment {
            val fragment = BrandActivityFragment()
            val bundle = Bundle()
            bundle.putInt("CONTENT_PARAMETER", activityType)
            bundle.putInt("CONTENT_PARAMETER_2", userId)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Invoked with true when the close button is tapped; while it is null the tap does nothing.
     */
    private var listener: ((Boolean) -> Unit)? = null
    /**
     * This same list instance is handed to the adapter, so it must be changed in place rather than
     * reassigned, or the adapter would keep showing the old list.
     */
    private var dataList: MutableList<BrandAdDataModel> = ArrayList()
    private var adapter: BrandAdAdapter? = null
    private var contentType: Int = 0

    private fun openBlogDetail(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Position i is used directly as an index into dataList, which matches the adapter because
        // both share one list.
        val blogId = dataList[i].id
        // 11 is the brand comment blog type
        val blogSource: String = AppStatisticsWrap.getFeedPageSource(11)
        val data = BlogDetailModel(blogId, 0, blogSource, false, "", false, false, null)
        ActivityRouterHelper.openDetailWeb(context, data, 101)
    }

    private fun openBrandAdDetail(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val data = dataList[i]
        ActivityRouterHelper.openBrandActivitiesDetail(context, data.id.toString())
    }

    override fun initData() {
        // A bottom padding equal to the navigation bar height keeps the last rows from sitting
        // under the navigation bar.
        binding?.brandRecycler?.setPadding(0, 0, 0, BarUtils.getNavBarHeight())

        contentType = arguments?.getInt("CONTENT_PARAMETER") ?: 0
        val userId = arguments?.getInt("CONTENT_PARAMETER_2") ?: 0

        adapter = BrandAdAdapter(dataList)

        binding?.apply {
            brandRecycler?.apply {
                layoutManager = LinearLayoutManager(mActivity)
                // The qualifier is needed because inside apply on the RecyclerView, a bare adapter
                // would mean the RecyclerView's own property.
                adapter = this@BrandActivityFragment.adapter
            }
        }

        binding?.ivClose.setOnClickWithInterval {
            listener?.invoke(true)
        }

        if (contentType == TYPE_BRAND_AD) {
            binding?.tvPopTitle?.run {
                text =
                    ResUtils.getString2(R.string.social_banner_brand_ad)
            }
            presenter.loadHomeActivities()
        } else {
            binding?.tvPopTitle?.run {
                text =
                    ResUtils.getString2(R.string.recommend)
            }
            presenter.loadBrokerActivities(userId, 1)
        }

        adapter?.setOnItemClickListener { adapter, view, i ->
            openBlogDetail(adapter, view, i)
        }

        adapter?.setOnItemChildClickListener { adapter, view, i ->
            openBrandAdDetail(adapter, view, i)
        }
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.social_fragment_brand_activity

    override fun loadData() {
    }

    /**
     * Returns this fragment through apply, so the call can be chained onto newInstance.
     */
    fun setListener(listener: (Boolean) -> Unit) = apply {
        this.listener = listener
    }

    override fun ActivitiesDataSuccess(list: List<BrandAdDataModel>) {
        // An empty result is ignored, so the earlier items stay on screen instead of being
        // cleared; otherwise the whole list is replaced and redrawn.
        if (list.isNotEmpty()) {
            dataList.clear()
            dataList.addAll(list)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
