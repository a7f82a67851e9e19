/*
 * Shows a list of brands passed in by route, lets the user open a brand's topic collection, and
 * closes when an item or tvKnow is tapped. ARouter fills brandList from the launch extras.
 * initData copies brandList into items, which is the list given to BrandListAdapter, and then
 * refreshes the adapter. Each row reports its labelId through the adapter's OnListener. The
 * activity sets that listener to open the topic collection and then finish, and finish plays the
 * not/transparent_exit transition.
 */
package com.solvator.followme.ui.dialogActivity

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.response.BrandListResponse
import com.solvator.followme.R
import com.solvator.followme.databinding.ActivityBrandListDialogBinding
import com.solvator.followme.di.component.ActivityComponent
import com.solvator.followme.di.other.MActivity
import com.solvator.quickadapter.AdapterWrap
import kotlin.jvm.JvmField

/**
 * 交易商品牌引导弹框
 */
@Route(path = "/app/band_list_dialog",name = "交易商品牌引导弹框")
class BrandListPopActivity : MActivity<EPresenter, ActivityBrandListDialogBinding>() {
    /**
     * Filled by ARouter from the extra keyed brandList; if the extra is absent it stays null, and
     * the list shows no rows.
     */
    @JvmField
    @Autowired
    var brandList: MutableList<BrandListResponse.ItemsBean> ?= null

    var items=ArrayList<BrandListResponse.ItemsBean>()

    /**
     * Receives items at construction; initData refills items and calls notifyDataSetChanged
     * instead of building a new adapter.
     */
    var adapter=BrandListAdapter(items)

    override fun getLayoutId(): Int = R.layout.activity_brand_list_dialog

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun initData() {
        binding?.run {
            // The empty listener makes the root clickable, so taps outside the children are
            // absorbed and do nothing; the screen closes only through tvKnow or a row.
            rootLayout.setOnClickListener { }
            tvKnow.setOnClickListener { finish()}
            // A row click passes the brand's labelId, which opens the topic collection with a
            // fixed source label; the screen then closes.
            adapter.listener=object :BrandListAdapter.OnListener{
                override fun onItemClick(id: Int) {
                    ActivityRouterHelper.openTopicGather(this@BrandListPopActivity,id,"交易商入驻弹窗")
                    finish()
                }

            }
            recyclerView.adapter=adapter
            recyclerView.layoutManager= LinearLayoutManager(this@BrandListPopActivity)


            // SpanUtils styles the segment appended just before each setter, so only the hashtag
            // and profile phrases get color_b7754a; single spaces join the five phrases.
            tvEnterHint.text=SpanUtils()
                .append(ResUtils.getString2(R.string.social_brand_list_pop_enter_hint_enter))
                .append(" ")
                .append(ResUtils.getString2(R.string.social_brand_list_pop_enter_hint_hashtag))
                .setForegroundColor(ResUtils.getColor(R.color.color_b7754a))
                .append(" ")
                .append(ResUtils.getString2(R.string.social_brand_list_pop_enter_hint_or))
                .append(" ")
                .append(ResUtils.getString2(R.string.social_brand_list_pop_enter_hint_profile))
                .setForegroundColor(ResUtils.getColor(R.color.color_b7754a))
                .append(" ")
                .append(ResUtils.getString2(R.string.social_brand_list_pop_enter_hint_end))
                .create()
        }
        // Clearing first makes a repeated call replace the rows instead of adding to them.
        items.clear()
        brandList?.let { items.addAll(it) }
        adapter.notifyDataSetChanged()
    }

    class BrandListAdapter(data: List<BrandListResponse.ItemsBean>) :
        AdapterWrap<BrandListResponse.ItemsBean?, BaseViewHolder?>(R.layout.social_item_brand_list_pop, data) {

        interface OnListener{
            fun onItemClick(id: Int)
        }

        var listener:OnListener ?=null

        override fun convert(helper: BaseViewHolder?, item: BrandListResponse.ItemsBean?) {
            helper?.setText(R.id.tv_brand_name,item?.title)
            // Hides the divider on the last row: with 3 items, the third has index 2, which equals
            // size - 1, so its divider is gone.
            helper?.setGone(R.id.tv_brand_divider,data.indexOf(item)==data.size-1)
            helper?.itemView?.setOnClickListener {
                // If the item is null or no listener is set, the tap does nothing.
                item?.let {
                    listener?.onItemClick(it.labelId)
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish to set the closing animation: R.anim.not for the screen
        // underneath and transparent_exit for this one.
        overridePendingTransition(R.anim.not, R.anim.transparent_exit)
    }

}
