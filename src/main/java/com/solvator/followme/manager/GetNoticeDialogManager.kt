package com.solvator.followme.manager

import android.app.Activity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.UpdateVersionModel
import com.solvator.basiclib.update.UpdateManager
import com.solvator.basiclib.utils.RxUtils
import com.solvator.followme.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 版本更新检查: asks the server whether a newer version exists and shows the update notice dialog.
 */
class GetNoticeDialogManager {

    private var updateDisposable: Disposable? = null

    private var updateManager: UpdateManager? = null

    /**
     * @param activity the page the dialog is shown on; nothing happens without one
     * @param showLatestTip true when the user checks by hand, so "already the latest version" is
     * shown too
     */
    fun checkUpdate(activity: Activity?, showLatestTip: Boolean) {
        if (activity == null) {
            return
        }
        updateDisposable?.dispose()
        updateDisposable = HttpManager.getInstance().socialApi
            .updateAppVersion(AppUtils.getAppVersionName(), AppUtils.getAppPackageName(),
                FollowMeApp.getInstance().flavorMarket)
            .subscribeOn(RxUtils.getSchedulerIO())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: Response<UpdateVersionModel> ->
                val model = response.data
                if (response.isSuccess && model != null && model.isIsUpdate) {
                    showUpdateDialog(activity, model)
                } else if (showLatestTip) {
                    ToastUtils.showShort(ResUtils.getString(R.string.already_latest_version))
                }
            }, { e -> e.printStackTrace() })
    }

    private fun showUpdateDialog(activity: Activity, model: UpdateVersionModel) {
        if (activity.isFinishing) {
            return
        }
        val manager = UpdateManager(activity)
        manager.setForceUpdate(model.isForceUpdate)
        manager.showNoticeDialog(ResUtils.getString(R.string.version_update), model.updateDesc,
            model.newVersion, model.apkUrl, UpdateManager.DOWNLOAD_DIR, "followme_${model.newVersion}.apk")
        updateManager = manager
    }

    /**
     * Stops a running check and a running download.
     */
    fun cancelUpdate() {
        updateDisposable?.dispose()
        updateManager?.cancle()
    }
}
