/*
 * Drives the user settings screen: initData reads the current user copy to fill the version,
 * language and address rows, and onResume fills the nickname. initData then wires click handlers
 * that open sub-screens, clear the cache, share the app or log out. Location editing returns
 * through onActivityResult, which updates the row, posts an area-change event and asks the
 * presenter to reload user info. The userInfoSuccess callback then runs refreshAreaName.
 * cachedUserId holds the service area seen at startup and is shared by initData and
 * refreshAreaName, so the area dialog can only appear once that value changes.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.NotifyUserAreaChange
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithIntervalIfLogin
import com.solvator.basiclib.manager.GotoMarketManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.viewmodel.MainViewModel
import com.solvator.basiclib.utils.AreaNameUtil
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.parseToLong
import com.solvator.basiclib.widget.TipsPopupView
import com.solvator.basiclib.widget.popupwindow.xpop.OnCancelListener
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentuser.BuildConfig
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivitySettingBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.model.LocationViewModel
import com.solvator.componentuser.mvp.presenter.SettingPresenter
import com.solvator.componentuser.ui.activity.setting.AboutActivity
import com.solvator.componentuser.ui.activity.setting.LocationModifyActivity
import com.solvator.componentuser.widget.LocationChangedDialog
import com.solvator.componentuser.widget.atyui.FollowStarShareView
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

@Route(path = "/user/setting_activity", name = "设置")
class SettingNewActivity : MActivity<SettingPresenter, UserActivitySettingBinding>(),
    SettingPresenter.View {

  /**
   * Request code that onActivityResult matches to recognise the result from the location editor.
   */
  private val locationRequestCode = 790
  /**
   * Despite its name, this holds the user's serviceArea; initData seeds it and refreshAreaName
   * replaces it whenever a different value is seen.
   */
  private var cachedUserId: String? = null
  private var appViewModel: MainViewModel? = null

  @Inject
  lateinit var mNetService: UserNetService

  /**
   * Appends each non-empty part followed by a space, so ("A", "", "C") yields "A C " with a
   * trailing space; all-empty input leaves the row blank.
   */
  private fun setAddressContent(countryValue: String?, provinceValue: String?, cityValue: String?) {
    val builder = StringBuilder()
    if (!TextUtils.isEmpty(countryValue)) {
      builder.append(countryValue + " ")
    }
    if (!TextUtils.isEmpty(provinceValue)) {
      builder.append(provinceValue + " ")
    }
    if (!TextUtils.isEmpty(cityValue)) {
      builder.append(cityValue + " ")
    }
    binding.accountLocation.setContent(builder.toString())
  }

  private fun initListeners() {
    binding.settingClearCache.setOnClickWithIntervalIfLogin {
      // The size label is reset only when deleteCache reports success; on failure the old figure
      // stays.
      if (FileUtil.deleteCache(this)) {
        binding.settingClearCache.setContent("0M")
      }
    }
    binding.settingAccount.setOnClickWithIntervalIfLogin {
      ActivityRouterHelper.openSettingAccount(this)
    }
    binding.settingPrivacySecurity.setOnClickWithIntervalIfLogin {
      ActivityRouterHelper.openPrivacySecurity(this)
    }
    binding.settingTrading.setOnClickWithIntervalIfLogin {
      ActivityRouterHelper.openSettingTrade(this)
    }
    binding.settingNotification.setOnClickWithIntervalIfLogin {
      ActivityRouterHelper.openSettingNotification(this)
    }
    binding.settingGotoScore.setOnClickWithIntervalIfLogin {
      GotoMarketManager.gotoMarket(this)
    }
    binding.settingShareFollowme.setOnClickWithIntervalIfLogin {
      FollowStarShareView(this).shareApp(true)
    }
    binding.settingAbout.setOnClickWithIntervalIfLogin {
      AboutActivity.start(this)
    }
    binding.accountLanguage.setOnClickWithIntervalIfLogin {
      val intent = Intent(this, ChooseLanguageActivity::class.java)
      startActivity(intent)
    }
    binding.accountLocation.setOnClickWithIntervalIfLogin {
      val intent = Intent(this, LocationModifyActivity::class.java)
      // Started for a result so that onActivityResult can pick up the chosen location.
      startActivityForResult(intent, locationRequestCode)
    }
    // Two extra rows, each opening a URL typed into a dialog, are shown and wired only when this
    // build flag is set; otherwise they keep their layout visibility and get no listeners.
    if (BuildConfig.isCanChangeHOST) {
      binding.openWebView.setVisibility(View.VISIBLE)
      binding.openWebViewNoImport.setVisibility(View.VISIBLE)
      binding.openWebView.setOnClickWithIntervalIfLogin {
        val builder = QMUIDialog.EditTextDialogBuilder(this)
        builder.setPlaceholder("请小老弟输入地址")
          .setInputType(InputType.TYPE_CLASS_TEXT)
          .addAction("取消") { dialog, index -> dialog.dismiss() }
          .addAction("确定") { dialog, index ->
            val text = builder.editText.text
            // An empty entry shows a toast and leaves the dialog open so the user can retry.
            if (text != null && text.length > 0) {
              dialog.dismiss()
              ActivityRouterHelper.openNormalWebWithTitle(text.toString(), "测试网页",
                  false, this, true)
            } else {
              ToastUtils.show("地址不能为空")
            }
          }.create(com.qmuiteam.qmui.R.style.QMUI_Dialog)
          .show()
      }
      binding.openWebViewNoImport.setOnClickWithIntervalIfLogin {
        val builder = QMUIDialog.EditTextDialogBuilder(this)
        builder.setPlaceholder("请小老弟输入地址")
          .setInputType(InputType.TYPE_CLASS_TEXT)
          .addAction("取消") { dialog, index -> dialog.dismiss() }
          .addAction("确定") { dialog, index ->
            val text = builder.editText.text
            // Same empty check as above, but the URL goes to EmptyWebViewActivity instead of the
            // titled web route.
            if (text != null && text.length > 0) {
              dialog.dismiss()
              EmptyWebViewActivity.start(this, text.toString())
            } else {
              ToastUtils.show("地址不能为空")
            }
          }.create(com.qmuiteam.qmui.R.style.QMUI_Dialog)
          .show()
      }
    }
    binding.settingLogout.setOnClickWithIntervalIfLogin {
      XPopup.Builder(this)
          .dismissOnBackPressed(false)
          .dismissOnTouchOutside(false)
          .asCustom(TipsPopupView(this)
              .setTitleContent(ResUtils.getString2(R.string.user_setting_logout_desc))
              .setConfirmText(R.string.confirm)
              .setCancelTextColor(ResUtils.getColor(R.color.color_007AFF))
              .setConfirmTextColor(ResUtils.getColor(R.color.color_007AFF))
              .setOnClickListener(OnCancelListener { view ->
                view.dismiss()
                // The popup cannot be dismissed by back press or outside touch, so logout is
                // reached only from this confirm listener.
                logout()
              })
          )
          .show()
    }
  }

  @SuppressLint("CheckResult")
  private fun logout() {
    // doFinally runs whether the request succeeds or fails, so the local logout and finish happen
    // even when the server call errors; the error itself is only printed.
    mNetService.logout("android")
      .compose(bindToLifecycle())
      .subscribeIoObserveMain()
      .doFinally {
        ActivityRouterHelper.logout(false)
        finish()
      }
      .subscribe({ }, { e -> e.printStackTrace() })
  }

  override fun injectComponent(activityComponent: ActivityComponent) {
    activityComponent.inject(this)
  }

  override fun getLayoutId(): Int {
    return R.layout.user_activity_setting
  }

  override fun initData() {
    appViewModel = FollowMeApp.getAppViewModel(MainViewModel::class.java)
    val user = UserManager.getUserCopy()
    // Seeds the baseline that refreshAreaName compares against, so later user-info loads react
    // only to a changed service area.
    cachedUserId = user?.serviceArea

    binding.settingAbout.setContent("V" + AppUtils.getAppVersionName())
    // The About row's red dot follows this LiveData value while the activity is at least started.
    appViewModel?.ensureNetworkState()?.observe(this,
        Observer<Boolean> {
          binding.settingAbout.showRedDot(it)
        })
    val languageName = MultiLanguageUtil.getInstance().languageName
    binding.accountLanguage.setContent(languageName)

    // A missing user or missing fields become empty strings, which setAddressContent then skips.
    val userCountryValue = UserManager.getUserCopy()?.countryValue ?: ""
    val userProvinceValue = UserManager.getUserCopy()?.provinceValue ?: ""
    val userCityValue = UserManager.getUserCopy()?.cityValue ?: ""
    setAddressContent(userCountryValue, userProvinceValue, userCityValue)
    initListeners()
  }

  override fun onResume() {
    super.onResume()
    // Read again on every resume so that a nickname changed in another screen shows on return; an
    // empty name keeps whatever text is already displayed.
    val nickName = UserManager.getUserCopy()?.nickName ?: ""
    if (!TextUtils.isEmpty(nickName)) {
      binding.tvUserName.text = nickName
    }
  }

  /** 刷新获取当前的服务区 */
  private fun refreshAreaName() {
    val user = UserManager.getUserCopy()
    val newServiceArea = user?.serviceArea
    // Kotlin's String?.equals treats two nulls as equal, so a user with no service area both
    // before and after triggers no dialog.
    if (cachedUserId.equals(newServiceArea)) {
      //同一个服务区
      return
    }
    //不同用户ID，或者服务区是不同的，更新并执行相关的逻辑
    cachedUserId = newServiceArea
    //判断登陆时间是否超过10分钟，超过的话不进行弹窗
    try {
      val createTimeSecond = System.currentTimeMillis() / 1000
      // Works in whole seconds: with now at 1,000,000 and createTime parsing to 999,700, the gap
      // is 300, under 600, so the area dialog is shown; a gap of 600 or more skips it.
      if (createTimeSecond - UserManager.getUserCopy()?.createTime.parseToLong() < 60 * 10) {
        //app页面操作的用户注册时间在10分钟内，进行区域提示框的弹窗
        AreaNameUtil.getAreaName().compose(bindToLifecycle())
          .subscribe {
            LocationChangedDialog(this, it.socialServiceAreaName).show()
          }
      }
    } catch (e: Exception) {
      // Exceptions thrown synchronously in this block are printed and the dialog is skipped;
      // cachedUserId has already been updated by then.
      e.printStackTrace()
    }
  }

  override fun userInfoSuccess() {
    // Entry point for the area check from the presenter's View callback.
    refreshAreaName()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // All three conditions are required; a cancelled editor or a missing intent leaves the row
    // unchanged.
    if (requestCode == locationRequestCode && resultCode == Activity.RESULT_OK && data != null) {
      val result = data.getStringExtra(LocationViewModel::class.java.name)
      binding.accountLocation.setContent(result)
      // After the returned text is shown, other subscribers are notified and user info is
      // reloaded, which can reach refreshAreaName through userInfoSuccess.
      EventBus.getDefault().post(NotifyUserAreaChange())
      presenter.loadUserInfo()
    }
  }
}
