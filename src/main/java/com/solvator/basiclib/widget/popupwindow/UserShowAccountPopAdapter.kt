/*
 * Binds account rows in one of two layouts, chosen per item by item.type. Type 0 rows load an
 * avatar, trader tags and broker, account and server text. Type 1 rows show an expired label and a
 * net value. Both types share setCommonDataView for the checkbox and formatted equity. A tap on an
 * unchecked row runs startImageViewRefreshing and then the external OnCheckedChangeListener. The
 * adapter keeps no selection state of its own: each bind copies item.selected into the checkbox,
 * and nothing here undoes the waiting state a tap starts.
 */
package com.solvator.basiclib.widget.popupwindow

import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.glide.BannerTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.net.model.newmodel.viewmodel.AccountListViewModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.helper.TraderTagHelper
import com.solvator.quickadapter.MultiAdapterWrap

class UserShowAccountPopAdapter(list: MutableList<AccountListViewModel>) :
    MultiAdapterWrap<AccountListViewModel, BaseViewHolder>(list) {
    /**
     * Receives row taps. When it is null, a tap still starts the spinner and hides the checkbox,
     * but nothing is notified.
     */
    var setOnCheckedChangeListener: OnCheckedChangeListener? = null

    init {
        // convert branches on these same values through item.type, so a new type needs both a
        // registration here and a branch there.
        addItemType(0,
            R.layout.item_change_account_usershow)
        addItemType(1,
            R.layout.item_change_account_default)
    }


    /**
     * Used by both row types for their normal state. It syncs the checkbox to item.selected and
     * renders equity through DoubleUtil's comma formatting and StringUtils' styled text. Null
     * views are skipped.
     */
    private fun setCommonDataView(
        checkBox: CheckBox?,
        tvNetValue: TextView?,
        item: AccountListViewModel
    ) {

        checkBox?.apply {
            isChecked = item.selected
        }

        tvNetValue?.apply {
            val text = StringUtils.getChangeAccountNetValueTextStyle(
                DoubleUtil.setCommaDouble(item.equity),
                15,
                12,
                this@UserShowAccountPopAdapter.context,
                true,
                false
            )
            setText(text)
        }
    }

    /**
     * Puts a row into its waiting state. The checkbox goes INVISIBLE rather than GONE, so it keeps
     * its space and the row layout does not shift. Neither change is reverted anywhere in this
     * adapter.
     */
    private fun startImageViewRefreshing(ivRefreshing: ImageView?, checkBox: CheckBox?) {
        ivRefreshing?.apply {
            visibility = View.VISIBLE
        }
        checkBox?.apply {
            visibility = View.INVISIBLE
        }
        // The linear interpolator keeps the rotation speed constant.
        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_circle_rotate)
        val interpolator = LinearInterpolator()
        animation.interpolator = interpolator
        ivRefreshing?.startAnimation(animation)
    }


    override fun convert(helper: BaseViewHolder, item: AccountListViewModel) {
        when (item.type) {
            0 -> {
                val ivAvatar = helper.getView<ImageView>(R.id.iv_avatar)
                // RESOURCE stores only the decoded, transformed image on disk, not the downloaded
                // source. The same default drawable serves as placeholder and error image, so a
                // null or failing logo still shows an icon.
                GlideApp.with(ivAvatar)
                    .load(item.logo)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE) //不缓存源
                            .placeholder(ResUtils.getDrawable2(R.mipmap.ic_mtaccount_default)) // 设置占位图
                            .error(ResUtils.getDrawable2(R.mipmap.ic_mtaccount_default)) //设置错误图
                            .transform(
                                BannerTransformation(
                                    ResUtils.getDimensionPixelOffset2(
                                        R.dimen.x8
                                    )
                                )
                            )
                    )
                    .into(ivAvatar)


                val ivRefreshing = helper.getView<ImageView>(R.id.iv_refreshing)
                val cbCheck = helper.getView<CheckBox>(R.id.cb_check)
                val tvNormalNetvalue = helper.getView<TextView>(R.id.tv_normal_netvalue)
                val tvAccountError = helper.getView<TextView>(R.id.tv_account_error)
                val tvNetvalueTitle = helper.getView<TextView>(R.id.tv_netvalue_title)

                // Set on every bind because recycled rows keep the previous item's state. The else
                // branch sets it again through setCommonDataView.
                cbCheck.isChecked = item.selected
                cbCheck.setButtonDrawable(ResUtils.getDrawable2(R.drawable.account_selector_checkbox))


                // balanceShown switches the row to the shouyi title, the already_disconnected
                // label, balanceText and grey labels. Each branch sets all three colors and the
                // error label's visibility, so a recycled row never keeps the other branch's look.
                if (item.balanceShown) {
                    tvNetvalueTitle.text = ResUtils.getString2(R.string.shouyi)
                    tvAccountError.text = ResUtils.getString2(R.string.already_disconnected)
                    tvAccountError.setVisibleOrGone(true)
                    tvNormalNetvalue.text = item.balanceText
                    helper.getView<TextView>(R.id.tv_broker_name)
                        .setTextColor(ResUtils.getColor(R.color.color_cccccc))
                    helper.getView<TextView>(R.id.tv_account)
                        .setTextColor(ResUtils.getColor(R.color.color_cccccc))
                    helper.getView<TextView>(R.id.tv_server_name)
                        .setTextColor(ResUtils.getColor(R.color.color_cccccc))
                } else {
                    tvNetvalueTitle.text = ResUtils.getString2(R.string.jingzhi)
                    helper.getView<TextView>(R.id.tv_broker_name)
                        .setTextColor(ResUtils.getColor(R.color.color_333333))
                    helper.getView<TextView>(R.id.tv_account)
                        .setTextColor(ResUtils.getColor(R.color.color_333333))
                    helper.getView<TextView>(R.id.tv_server_name)
                        .setTextColor(ResUtils.getColor(R.color.color_747F8F))

                    setCommonDataView(cbCheck, tvNormalNetvalue, item)


                    tvAccountError.setVisibleOrGone(false)
                }

                helper.setText(R.id.tv_account, "#" + item.accountIndex)
                helper.setText(R.id.tv_broker_name, item.accountName)
                helper.setText(R.id.tv_server_name, item.serverName)

                val clParent = helper.getView<ConstraintLayout>(R.id.cl_parent)
                // Only an unchecked row reacts, so tapping the selected account does nothing. The
                // state is read before any change, so the listener always receives true. For
                // example, tapping an unchecked row starts the spinner and calls the listener with
                // (item, true, spinner, checkbox); the checkbox itself stays unchecked.
                clParent.setOnClickListener {
                    if (!cbCheck.isChecked) {
                        startImageViewRefreshing(ivRefreshing, cbCheck)
                        setOnCheckedChangeListener?.onCheckedChanged(
                            item,
                            !cbCheck.isChecked,
                            ivRefreshing,
                            cbCheck
                        )
                    }
                }

                val llTags = helper.getView<TextView>(R.id.flexboxLayout)
                // INVISIBLE keeps the tag area's space when there are no tag pictures. setTags is
                // still called with the null or empty list.
                llTags.visibility =
                    if (!item.tagPictures.isNullOrEmpty()) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                TraderTagHelper.setTags(context, item.tagPictures, llTags)
            }
            1 -> {
                val ivRefreshing = helper.getView<ImageView>(R.id.iv_refreshing)
                val cbCheck = helper.getView<CheckBox>(R.id.cb_check)
                val tvDemoNetvalue = helper.getView<TextView>(R.id.tv_demo_netvalue)
                val llTvExpired = helper.getView<TextView>(R.id.tv_has_expire)
                // item.visible shows the expired label. In that case the checkbox only mirrors
                // item.selected and a fixed "-- USD" replaces the formatted equity.
                llTvExpired.visibility =
                    if (item.visible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                if (item.visible) {
                    cbCheck.isChecked = item.selected
                    tvDemoNetvalue.text = "-- USD"
                } else {
                    setCommonDataView(cbCheck, tvDemoNetvalue, item)
                }


                val clParent = helper.getView<ConstraintLayout>(R.id.cl_parent)
                clParent.setOnClickListener {
                    if (!cbCheck.isChecked) {
                        startImageViewRefreshing(ivRefreshing, cbCheck)
                        setOnCheckedChangeListener?.onCheckedChanged(
                            item,
                            !cbCheck.isChecked,
                            ivRefreshing,
                            cbCheck
                        )
                    }
                }
            }
        }

    }


    /**
     * Receives the tapped item, the requested state and the row's spinner and checkbox, which are
     * left in their waiting state.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(
            item: AccountListViewModel,
            isChecked: Boolean,
            ivRefreshing: ImageView?,
            checkBox: CheckBox?
        )
    }
}
