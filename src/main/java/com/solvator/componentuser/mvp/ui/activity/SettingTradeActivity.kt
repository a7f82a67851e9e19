/*
 * Trade-settings screen with three kinds of setting: a trader-sound switch kept only in local
 * preferences, fast-open and fast-close switches saved locally and also sent to the server, and a
 * two-choice minimum lot limit that is only sent to the server. initData asks the presenter for
 * the stored server settings, and getUserSettingSuccess applies them to the switches through
 * setCheckedNoEvent rather than through the toggle handlers. Each fast switch handler passes its
 * own SwitchButton with the update request, so a failed update can flip that switch back and
 * rewrite its preference. The lot choice is kept in lotLimitSetting ("1" or "2"), and
 * updateLotLimitDrawables redraws both options from it.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.expand.qmui.FmQMUITipDialog
import com.solvator.basiclib.expand.qmui.createMessageTipDialog
import com.solvator.basiclib.expand.qmui.dismissTipDialogDelayed
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.UserSettingsModel
import com.solvator.basiclib.widget.switchbutton.SwitchButton
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivitySettingTradeBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.NotificationPresenter

/**
 * @describe 交易管理
 */
@Route(name = "交易", path = "/user/setting_trade")
class SettingTradeActivity :
    MActivity<NotificationPresenter, UserActivitySettingTradeBinding>(),
    NotificationPresenter.View {

    /**
     * These keys are sent as the setting names in updates and are matched against settingType in
     * the loaded list, so both uses must stay identical.
     */
    companion object {
        // 存储value0或1
        private const val fastOpenTradeKey = "IsFastOpenTrade"

        // 快捷平仓, 存储value0或1
        private const val fastCloseTradeKey = "IsFastCloseTrade"

        //  最小手数限制, 存储value 1或2
        private const val minLotLimitKey = "MinLotLimitSetting"
    }


    /**
     * 最小手数限制
     */
    private var lotLimitSetting = "2"

    override fun getLayoutId(): Int {
        return R.layout.user_activity_setting_trade
    }

    override fun initData() {

        // The reply arrives in getUserSettingSuccess or getUserSettingFailed; until then the fast
        // switches and lot options show only their layout state, because they are not read from
        // local preferences here.
        requirePresenter().loadUserSettings()

        // Sound is read from local preferences only; it never reaches the presenter.
        mBinding.switchTraderSound.setCheckedNoEvent(
            SettingSharePrefernce.isTraderSound(
                this
            )
        )
        mBinding.switchTraderSound.setOnCheckedChangeListener { button, isChecked ->
            onTraderSoundToggled(
                button,
                isChecked
            )
        }
        mBinding.switchFastOrderOpen.setOnCheckedChangeListener { button, isChecked ->
            onQuickTakeOrderToggled(
                button,
                isChecked
            )
        }
        mBinding.switchFastOrderClose.setOnCheckedChangeListener { button, isChecked ->
            onQuickPositionToggled(
                button,
                isChecked
            )
        }
        // tvTip01 selects "2" and tvTip02 selects "1"; updateLotLimitDrawables uses the same
        // mapping.
        mBinding.tvTip01.setOnClickListener { view -> onMinLotLimitTwoClicked(view) }
        mBinding.tvTip02.setOnClickListener { view -> onMinLotLimitOneClicked(view) }
    }

    private fun onTraderSoundToggled(button: CompoundButton, isChecked: Boolean) {
        SettingSharePrefernce.setTraderSound(
            this, isChecked
        )
    }

    /**
     * The preference is written before the request, and the switch is passed along so that
     * updateUserSettingFailed can undo this toggle.
     */
    private fun onQuickTakeOrderToggled(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            SettingSharePrefernce.setQuickTakeOrder(this, true)
            requirePresenter().updateUserSetting(fastOpenTradeKey, "1", mBinding.switchFastOrderOpen)
        } else {
            SettingSharePrefernce.setQuickTakeOrder(this, false)
            requirePresenter().updateUserSetting(fastOpenTradeKey, "0", mBinding.switchFastOrderOpen)
        }
    }

    /**
     * Same pattern as the fast-open handler, using the close key and the close switch.
     */
    private fun onQuickPositionToggled(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            SettingSharePrefernce.setQuickPosition(this, true)
            requirePresenter().updateUserSetting(
                fastCloseTradeKey,
                "1",
                mBinding.switchFastOrderClose
            )
        } else {
            SettingSharePrefernce.setQuickPosition(this, false)
            requirePresenter().updateUserSetting(
                fastCloseTradeKey,
                "0",
                mBinding.switchFastOrderClose
            )
        }
    }

    /**
     * The screen changes before the server answers, and null is passed as the switch, so a failed
     * update shows only the message and leaves lotLimitSetting at the new value.
     */
    private fun onMinLotLimitTwoClicked(view: View?) {
        lotLimitSetting = "2"
        updateLotLimitDrawables()
        requirePresenter().updateUserSetting(minLotLimitKey, lotLimitSetting, null)
    }

    private fun onMinLotLimitOneClicked(view: View?) {
        lotLimitSetting = "1"
        updateLotLimitDrawables()
        requirePresenter().updateUserSetting(minLotLimitKey, lotLimitSetting, null)
    }

    /**
     * Only "2" checks tvTip01; any other value, including "1" or unexpected server content such as
     * "3", checks tvTip02.
     */
    private fun updateLotLimitDrawables() {

        if (lotLimitSetting == "2") {
            mBinding.tvTip01.setCompoundDrawablesWithIntrinsicBounds(
                null, null, ResUtils.getDrawable2(
                    R.mipmap.social_icon_comment_right_checked
                ), null
            )
            mBinding.tvTip02.setCompoundDrawablesWithIntrinsicBounds(
                null, null, ResUtils.getDrawable2(
                    R.mipmap.social_icon_comment_right_unchecked
                ), null
            )

        } else {
            mBinding.tvTip01.setCompoundDrawablesWithIntrinsicBounds(
                null, null, ResUtils.getDrawable2(
                    R.mipmap.social_icon_comment_right_unchecked
                ), null
            )
            mBinding.tvTip02.setCompoundDrawablesWithIntrinsicBounds(
                null, null, ResUtils.getDrawable2(
                    R.mipmap.social_icon_comment_right_checked
                ), null
            )
        }
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * A null or empty message shows nothing, so a failed load can pass silently.
     */
    override fun getUserSettingFailed(message: String?) {

        if (!TextUtils.isEmpty(message)) {
            createMessageTipDialog(
                message!!,
                FmQMUITipDialog.Builder.TYPE_ERROR
            ).dismissTipDialogDelayed()
        }
    }

    /**
     * Entries with unknown types are ignored, and a repeated type is applied again, so the last
     * one wins. For example, {MinLotLimitSetting, "1"} sets lotLimitSetting to "1" and checks
     * tvTip02. A fast switch turns on only for exactly "1"; these values do not update local
     * preferences.
     */
    override fun getUserSettingSuccess(model: UserSettingsModel) {

        model.list.forEach {
            when (it.settingType) {
                minLotLimitKey -> {
                    lotLimitSetting = it.settingContent
                    updateLotLimitDrawables()
                }
                fastOpenTradeKey -> {
                    mBinding.switchFastOrderOpen.setCheckedNoEvent(it.settingContent == "1")
                }
                fastCloseTradeKey -> {
                    mBinding.switchFastOrderClose.setCheckedNoEvent(it.settingContent == "1")
                }
                else -> {

                }
            }
        }
    }

    /**
     * tableView is null for lot-limit updates. For a switch, the state is flipped first and the
     * preference is then written from the flipped state. For example, turning fast open on saves
     * true and sends "1"; on failure the switch goes off and false is saved.
     */
    override fun updateUserSettingFailed(message: String?, tableView: SwitchButton?) {
        if (tableView != null) {
            tableView.setCheckedNoEvent(!tableView.isChecked)
            if (tableView == mBinding.switchFastOrderOpen) {
                SettingSharePrefernce.setQuickTakeOrder(
                    this, tableView.isChecked
                )
            } else if (tableView == mBinding.switchFastOrderClose) {
                SettingSharePrefernce.setQuickPosition(
                    this, tableView.isChecked
                )
            }
        }
        if (!TextUtils.isEmpty(message)) {
            createMessageTipDialog(
                message!!, FmQMUITipDialog.Builder.TYPE_ERROR
            ).dismissTipDialogDelayed()
        }
    }

    /**
     * Nothing to do, because the screen and preferences were already updated before the request.
     */
    override fun updateUserSettingSuccess() {

    }


}
