package com.solvator.basiclib.expand.kotlin

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.widget.dialog.MessageDialogBuilder

/**
 * Tells that a permission was denied for good; confirming opens this app's system settings page,
 * where it can be granted by hand.
 */
fun Context.showPermissionDeniedDialog() {
    MessageDialogBuilder(this)
        .addMsg(ResUtils.getString(R.string.permission_deny_message))
        .addAction(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        .addAction(R.string.sure) { dialog, _ ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
            dialog.dismiss()
        }
        .create()
        .show()
}

/**
 * Same as context.showPermissionDeniedDialog().
 */
@JvmName("showPermissionDeniedDialogOf")
fun showPermissionDeniedDialog(context: Context) {
    context.showPermissionDeniedDialog()
}
