/*
 * Binds the rows of an account-switching popup list, choosing the row layout and binding logic by
 * each item's type value. Each bound row shows a check icon and a net value or earnings figure
 * taken from the item's account model, or from live order data for the selected active account.
 * Tapping an unselected row hides its checkbox, starts a spinning refresh icon and passes the item
 * and both views to the listener. The adapter itself never stops that spin or shows the checkbox
 * again, so restoring those views is left to whoever receives them.
 */
package com.solvator.basiclib.widget.popupwindow

import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.glide.BannerTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserInfoManager
import com.solvator.basiclib.net.model.newmodel.viewmodel.ChangeAccountModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.helper.TraderTagHelper
import com.solvator.quickadapter.MultiAdapterWrap

/**
 * Each layout is registered under the same number that `convert` switches on, so a row's
 * `item.type` picks both its layout and its binding branch.
 */
class FinalChangeAccountPopAdapter(list: List<ChangeAccountModel>) : MultiAdapterWrap<ChangeAccountModel, BaseViewHolder>(list) {
    /**
     * When this is null, tapping a row still starts the refresh spin, but nothing is notified.
     */
    var setOnCheckedChangeListener: OnCheckedChangeListener? = null

    /**
     * Types 0, 1 and 3 are registered here; `convert` has no branch for any other type, so such a
     * row would be left unbound.
     */
    init {
        this.addItemType(0, R.layout.item_change_account_other)
        this.addItemType(1, R.layout.item_change_account_default)
        this.addItemType(3, R.layout.item_change_account_fake)
        // Taps on the error text go through the base adapter's child-click mechanism rather than
        // through the row click listener set in `convert`.
        this.addChildClickViewIds(R.id.tv_account_error)
    }

    /**
     * All three branches reassign the click listener and visibilities on every bind, because
     * holders are reused for different items.
     */
    override fun convert(holder: BaseViewHolder, item: ChangeAccountModel) {
        when (item.type) {
            1 -> {
                val accountModel = item.accountModel
                val ivRefreshing = holder.getView<ImageView>(R.id.iv_refreshing)
                val cbCheck = holder.getView<CheckBox>(R.id.cb_check)
                val tvNetValue = holder.getView<TextView>(R.id.tv_demo_netvalue)
                val tvHasExpires = holder.getView<TextView>(R.id.tv_has_expire)
                val tvNetValueTitle = holder.getView<TextView>(R.id.tv_netvalue_title)

                // An expired row shows its closed earnings (`moneyClose`) under the earnings
                // title. Otherwise it shows net value through `setCommonDataView`.
                tvHasExpires.visibility = if (accountModel.isExpired) View.VISIBLE else View.GONE
                if (accountModel.isExpired) {
                    tvNetValueTitle.text = ResUtils.getString2(com.solvator.basiclib.R.string.shouyi)
                    cbCheck?.buttonDrawable = if (item.isSelected) ResUtils.getDrawable2(com.solvator.basiclib.R.mipmap.ic_account_checked)
                    else ResUtils.getDrawable2(com.solvator.basiclib.R.mipmap.ic_account_default)
                    tvNetValue.text = StringUtils.getChangeAccountNetValueTextStyle(DoubleUtil.setCommaDouble(item.accountModel.moneyClose), 15, 12, context, true, false)
                } else {
                    tvNetValueTitle.text = ResUtils.getString2(com.solvator.basiclib.R.string.jingzhi)
                    //普通体验账号
                    setCommonDataView(cbCheck, tvNetValue, item)
                }
                val parentView = holder.getView<ConstraintLayout>(R.id.cl_parent)
                // Only an unselected row reacts, so the value passed as `isChecked` is always true
                // here.
                parentView.setOnClickListener {
                    if (!item.isSelected) {
                        startImageViewRefreshing(ivRefreshing, cbCheck)
                        setOnCheckedChangeListener?.onCheckedChanged(item, !item.isSelected, ivRefreshing, cbCheck)
                    }
                }
            }
            3 -> {
                val accountModel = item.accountModel
                val ivRefreshing = holder.getView<ImageView>(R.id.iv_refreshing)
                val cbCheck = holder.getView<CheckBox>(R.id.cb_check)
                holder.setText(R.id.tv_broker_name, accountModel.account)
                holder.setText(R.id.tv_server_name, accountModel.serverName)
                // The ternary is inverted compared with type 1, but it gives the same result:
                // checked icon when selected, default icon otherwise.
                cbCheck.buttonDrawable = if (!item.isSelected) ResUtils.getDrawable2(com.solvator.basiclib.R.mipmap.ic_account_default)
                else ResUtils.getDrawable2(com.solvator.basiclib.R.mipmap.ic_account_checked)
                val parentView = holder.getView<ConstraintLayout>(R.id.cl_parent)
                parentView.setOnClickListener {
                    if (!item.isSelected) {
                        startImageViewRefreshing(ivRefreshing, cbCheck)
                        setOnCheckedChangeListener?.onCheckedChanged(item, !item.isSelected, ivRefreshing, cbCheck)
                    }
                }
                // This must come after `setOnClickListener`, which itself makes the view
                // clickable; reversed, expired rows would still take taps.
                val clickable = !accountModel.isExpired
                parentView.isClickable = clickable
            }
            0 -> {
                val accountModel = item.accountModel
                val groupAccountError = holder.getView<Group>(R.id.group_account_error)
                //加载头像
                val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
                GlideApp.with(ivAvatar).load(accountModel.logo)
                    .apply(
                        RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(ResUtils.getDrawable2(com.solvator.basiclib.R.mipmap.ic_mtaccount_default))
                            .error(ResUtils.getDrawable2(com.solvator.basiclib.R.mipmap.ic_mtaccount_default))
                            .transform(BannerTransformation(ResUtils.getDimen(R.dimen.x8)))
                    )
                    .into(ivAvatar)
                val ivRefreshing = holder.getView<ImageView>(R.id.iv_refreshing)
                val tvNetValueTitle = holder.getView<TextView>(R.id.tv_netvalue_title)
                val cbCheck = holder.getView<CheckBox>(R.id.cb_check)
                val tvNetValue = holder.getView<TextView>(R.id.tv_normal_netvalue)
                // When `showStatus` is 1 the row counts as normal. Any other status gets an error
                // line and a figure chosen by status: status 0 shows `moneyClose` as earnings, and
                // every other status shows equity.
                if (item.accountModel.showStatus == 1) {
                    tvNetValueTitle.text = ResUtils.getString2(com.solvator.basiclib.R.string.jingzhi)
                    setCommonDataView(cbCheck, tvNetValue, item) //可用可选中
                } else {
                    // `isEnabled` only decides which check icon a non-normal row gets; the net
                    // value text is overwritten just below either way.
                    if (item.isEnabled) {
                        //没有异常情况(可用，可选中)
                        setCommonDataView(cbCheck, tvNetValue, item)
                    } else {
                        //异常数据--设置勾选图标
                        setUnNormalAccountCheck(cbCheck, !item.isSelected)
                    }
                    //增加错误视图
                    if (item.accountModel.showStatus == 0) {
                        tvNetValueTitle.text = ResUtils.getString2(com.solvator.basiclib.R.string.shouyi)
                        tvNetValue.text = StringUtils.getChangeAccountNetValueTextStyle(DoubleUtil.setCommaDouble(item.accountModel.moneyClose), 15, 12, context, true, false) //设置收益
                    } else {
                        tvNetValueTitle.text = ResUtils.getString2(com.solvator.basiclib.R.string.jingzhi)
                        // A non-positive equity is shown as "--". For example, equity 0.0 gives
                        // "--", while 1500.0 is shown comma-formatted.
                        tvNetValue.text = if (item.accountModel.equity > 0) StringUtils.getChangeAccountNetValueTextStyle(DoubleUtil.setCommaDouble(item.accountModel.equity), 15, 12, context, true, false) else "--"
                    }
                    holder.setText(R.id.tv_account_error, getErrorTitle(item.accountModel.showStatus))
                }
                // The index is shown with a hash prefix, e.g. `accountIndex` 2 becomes "#2".
                holder.setText(R.id.tv_account, "#${accountModel.accountIndex}")
                holder.setText(R.id.tv_broker_name, accountModel.account)
                holder.setText(R.id.tv_server_name, accountModel.serverName)
                val parentView = holder.getView<ConstraintLayout>(R.id.cl_parent)
                parentView.setOnClickListener {
                    if (!item.isSelected) {
                        startImageViewRefreshing(ivRefreshing, cbCheck)
                        // Unlike types 1 and 3, this passes the inverse of the checkbox's own
                        // checked state, not of `item.isSelected`; the code here only swaps
                        // `buttonDrawable` and never changes that state.
                        setOnCheckedChangeListener?.onCheckedChanged(item, !cbCheck.isChecked, ivRefreshing, cbCheck)
                    }
                }
                // This runs after the listener is set, for the same reason as in type 3. A
                // disabled row stays tappable only while `showStatus` is 1.
                if (item.isEnabled) {
                    parentView.isClickable = true
                } else {
                    //非正常情况下，只有showStatus==1可以点击
                    parentView.isClickable = item.accountModel.showStatus == 1
                }

                // The tag container is a TextView that `TraderTagHelper` fills with the tags'
                // pictures. INVISIBLE keeps its space in the layout when there are no tags.
                val flexboxLayout = holder.getView<TextView>(R.id.flexboxLayout)
                val tags = accountModel.tags
                flexboxLayout.visibility = if (tags.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                TraderTagHelper.setTags(context, tags?.map { it.picture }, flexboxLayout)
                // The error group shows for every status other than 1, matching the branch that
                // set the error text above.
                groupAccountError.visibility = if (item.accountModel.showStatus != 1) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Maps a non-normal status to its error message. Status 1 also falls through to the generic
     * error, but `convert` only calls this when status is not 1.
     */
    private fun getErrorTitle(showStatus: Int): Int {
        return when (showStatus) {
            3 -> {
                R.string.app_pass_error
            }

            0 -> {
                R.string.already_disconnected
            }
            2 -> {
                R.string.data_is_applying
            }
            else -> {
                R.string.account_error
            }
        }
    }
    //设置相同View
    private fun setCommonDataView(cbCheck: CheckBox?, tvNetValue: TextView?, item: ChangeAccountModel) {

        // The icon follows selection alone; this helper does not look at enabled or error state.
        cbCheck?.buttonDrawable = if (item.isSelected) ResUtils.getDrawable2(com.solvator.basiclib.R.mipmap.ic_account_checked)
        else ResUtils.getDrawable2(com.solvator.basiclib.R.mipmap.ic_account_default)
        //设置净值
        val data = UserInfoManager.getInstance().getOrderDataChange()
        // The live net value is considered only for the selected account that is also marked
        // active.
        val serverCash = item.isSelected && item.accountModel.isIsActive

        // The live figure wins only if it exists, is nonzero and `item.isChecked` is false. For
        // example, a selected active row with live netValue 1234.5 shows 1234.5, while a netValue
        // of 0.0 falls back to the stored equity.
        if (serverCash && data != null && (data.netValue == 0.0).not() && !item.isChecked) {
            tvNetValue?.text = StringUtils.getChangeAccountNetValueTextStyle(DoubleUtil.setCommaDouble(data.netValue), 15, 12, context, true, false) //设置净值
        } else {
            tvNetValue?.text = StringUtils.getChangeAccountNetValueTextStyle(DoubleUtil.setCommaDouble(item.accountModel.equity), 15, 12, context, true, false) //设置净值
        }
    }

    //异常数据--设置勾选图标
    private fun setUnNormalAccountCheck(cbCheck: CheckBox, uncChecked: Boolean) {
        // The caller passes `!item.isSelected`, so an unselected disabled row gets the uncheck
        // icon and a selected one gets the checked icon.
        cbCheck.buttonDrawable = if (uncChecked) ResUtils.getDrawable2(com.solvator.basiclib.R.mipmap.ic_account_uncheck) else
            ResUtils.getDrawable2(com.solvator.basiclib.R.mipmap.ic_account_checked)
    }

    /**
     * Swaps the checkbox for the spinner in place. INVISIBLE rather than GONE keeps the row's
     * layout from shifting while the spinner shows.
     */
    private fun startImageViewRefreshing(ivRefreshing: ImageView?, cbCheck: CheckBox?) {
        ivRefreshing?.visibility = View.VISIBLE
        cbCheck?.visibility = View.INVISIBLE
        // A new animation is loaded on each tap, and the linear interpolator keeps the rotation
        // speed even instead of easing at each cycle.
        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_circle_rotate)
        animation.interpolator = LinearInterpolator()
        ivRefreshing?.startAnimation(animation)
    }

    /**
     * Receives the tapped item, the requested checked value, and the spinner and checkbox views,
     * so the receiver can restore them after switching.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(item: ChangeAccountModel, isChecked: Boolean, ivRefreshing: ImageView?, checkBox: CheckBox?)
    }
}
