/*
 * Shows each ad result as a square image tile in a row. Glide loads the image, and the tile size
 * comes from the screen width. The horizontal padding depends on the row position: the first and
 * last tiles get x32 on their outer side, and inner sides use x4.
 */
package com.solvator.componentfollowtraders.adapter

import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.net.model.newmodel.response.ad.MultyAdInfoModel
import com.solvator.componentfollowtraders.R
import com.solvator.quickadapter.AdapterWrap

/**
 *
 *@description:交易商列表适配器
 */
class TradeBrokerListAdapter(var dataList: List<MultyAdInfoModel.ResultBean>) :
        AdapterWrap<MultyAdInfoModel.ResultBean, BaseViewHolder>(R.layout.item_trade_broker, dataList) {


    override fun convert(holder: BaseViewHolder, item: MultyAdInfoModel.ResultBean) {
        val parentLayout = holder.getView<ConstraintLayout>(R.id.ll_broker_parent)
        val imageView = holder.getView<ImageView>(R.id.iv_broker_image)
        val rlContainer = holder.getView<RelativeLayout>(R.id.rl_image)

        // Glide loads item.image into the tile's ImageView asynchronously, using the adapter's
        // context.
        GlideApp.with(context).load(item.image).into(imageView)

        val constraintLayoutParams = rlContainer.layoutParams
        // Only ConstraintLayout params are resized. If rl_image sits in another parent type,
        // layoutParams is null and both assignments below are skipped, so the layout keeps its own
        // size.
        val layoutParams = if (constraintLayoutParams is ConstraintLayout.LayoutParams) {
            constraintLayoutParams
        } else {
            null
        }
        // Square tiles are sized from ScreenUtils.getScreenWidth() minus x170, split five ways with integer
        // division; e.g. 1080 and 170 px give (1080 - 170) / 5 = 182 px.
        val imageWidth = (ScreenUtils.getScreenWidth() - ResUtils.getDimensionPixelOffset2(R.dimen.x170)) / 5
        layoutParams?.width = imageWidth
        layoutParams?.height = imageWidth

        // Vertical padding is always y22 top and y26 bottom. Position 0 wins over the last-item
        // test, so a single tile gets x32 start and x4 end padding. The last index comes from the
        // constructor's dataList.
        when {
            holder.layoutPosition == 0 -> {
                parentLayout.setPadding(ResUtils.getDimensionPixelOffset2(R.dimen.x32),
                        ResUtils.getDimensionPixelOffset2(R.dimen.y22),
                        ResUtils.getDimensionPixelOffset2(R.dimen.x4),
                        ResUtils.getDimensionPixelOffset2(R.dimen.y26))
            }
            holder.layoutPosition == dataList.size - 1 -> {
                parentLayout.setPadding(ResUtils.getDimensionPixelOffset2(R.dimen.x4),
                        ResUtils.getDimensionPixelOffset2(R.dimen.y22),
                        ResUtils.getDimensionPixelOffset2(R.dimen.x32),
                        ResUtils.getDimensionPixelOffset2(R.dimen.y26))
            }
            else -> {
                parentLayout.setPadding(ResUtils.getDimensionPixelOffset2(R.dimen.x4),
                        ResUtils.getDimensionPixelOffset2(R.dimen.y22),
                        ResUtils.getDimensionPixelOffset2(R.dimen.x4),
                        ResUtils.getDimensionPixelOffset2(R.dimen.y26))
            }
        }
    }
}
