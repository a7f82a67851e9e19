/*
 * Receives the result of a permission request for BrokerBrandNewActivity. When the permissions are
 * granted, it opens the crop picker with fixed arguments. On any denial, forced or not, it only
 * shows the permission-denied toast.
 */
package com.solvator.componentsocial.ui.activity.broker

import com.cretin.tools.fanpermission.FanPermissionListener
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componentsocial.R

class BrokerBrandNewActivityPermissionListener (val activity: BrokerBrandNewActivity) : FanPermissionListener {

    override fun permissionRequestSuccess() {
        PhotoVideoSelectWrap.getInstance().openCropPicker(activity, 5,2,false)
    }

    override fun permissionRequestFail(grantedPermissions: Array<String>, deniedPermissions: Array<String>, forceDeniedPermissions: Array<String>) {
        val message = ResUtils.getString(R.string.permission_deny_message)
        ToastUtils.show(message)
    }
}
