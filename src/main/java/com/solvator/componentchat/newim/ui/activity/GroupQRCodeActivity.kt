/*
 * Shows a group's avatar, name, id and a QR code for the group's invite link, and lets the user
 * save that code to the gallery, share it, or copy the link. initData fills the header from the
 * routed fields, wires the three buttons and asks the presenter for the link. The presenter
 * answers through getShareInfoSuccess or getShareInfoFail. Success stores the link in shareInfo
 * and renders it as text and as a QR bitmap. Save and share both go through shareQrImage, which
 * inflates a separate share layout, fills it with fillShareView, waits, and then hands it to
 * saveShareImage. saveShareImage renders that layout to a JPEG, copies it into the gallery, and
 * then opens the share screen or shows a toast.
 */
package com.solvator.componentchat.newim.ui.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.cretin.tools.fanpermission.FanPermissionListener
import com.cretin.tools.fanpermission.FanPermissionUtils
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.net.model.newmodel.response.ShareCustomModel
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ActivityGroupQrCodeBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.componentchat.newim.presenter.GroupQrCodePresenter
import com.solvator.zxing.utils.QrCreaterUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

import kotlin.jvm.JvmField

import org.joda.time.DateTime

@Route(name = "群二维码", path = "/chat/group_qr_code")
class GroupQRCodeActivity : MActivity<GroupQrCodePresenter, ActivityGroupQrCodeBinding>(), GroupQrCodePresenter.View, View.OnClickListener {


    @Autowired
    @JvmField
    var groupChatId: String? = null

    @Autowired
    @JvmField
    var groupName: String? = null

    @Autowired
    @JvmField
    var groupIcon: String? = null

    /**
     * Holds the invite link once it has loaded; it starts empty, so copying before a successful
     * load puts an empty string on the clipboard.
     */
    var shareInfo: String? = ""

    /**
     * Passes this activity to the activity component so that its injected dependencies are set.
     */
    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * On failure the activity closes itself, so the user never sees a screen without a QR code.
     */
    override fun getShareInfoFail() {
        CustomToastUtils.showCustomShortView(this, ResUtils.getString2(R.string.chat_weibo_item_get_group_info_fail))
        finish()
    }

    /**
     * The link is kept in shareInfo for later reuse by the copy button and by fillShareView.
     */
    override fun getShareInfoSuccess(inviteLink: String?) {
        shareInfo = inviteLink
        mBinding.tvInviteLink.text = shareInfo
        // The 800x800 bitmap is scaled into whatever size the image view gets just below.
        val bitmap = QrCreaterUtils.createQRCode(inviteLink, 800, 800)
        mBinding.ivQrImage.setImageBitmap(bitmap)
        val layoutParams = mBinding.ivQrImage.layoutParams

        // The view is kept square, one screen width minus the x350 dimension on each side; for
        // example, a 1080 px screen with a 350 px dimension gives a 730x730 view.
        layoutParams.height = ScreenUtils.getScreenWidth() - ResUtils.getDimensionPixelOffset2(R.dimen.x350)
        layoutParams.width = ScreenUtils.getScreenWidth() - ResUtils.getDimensionPixelOffset2(R.dimen.x350)
        mBinding.ivQrImage.layoutParams = layoutParams
    }

    /**
     * Dispatches on the clicked view's id; a null view matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_save_to_phone -> {
                // Work continues only from the success callback; when the permission is denied,
                // the empty fail callback means nothing happens.
                FanPermissionUtils.with(this).addPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                        .setPermissionsCheckListener(object : FanPermissionListener {
                            override fun permissionRequestSuccess() {
                                // false means save only, so saveShareImage ends with a success
                                // toast instead of opening the share screen.
                                shareQrImage(false)
                            }

                            override fun permissionRequestFail(grantedPermissions: Array<out String>,
                                                               deniedPermissions: Array<out String>,
                                                               forceDeniedPermissions: Array<out String>) {
                            }

                        }).createConfig().setForceAllPermissionsGranted(false).buildConfig().startCheckPermission()
                return
            }
            R.id.tv_share_qr_code -> {
                FanPermissionUtils.with(this).addPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                        .setPermissionsCheckListener(object : FanPermissionListener {
                            override fun permissionRequestSuccess() {
                                // true makes saveShareImage open the share screen with the saved
                                // file after the gallery copy.
                                shareQrImage(true)
                            }

                            override fun permissionRequestFail(grantedPermissions: Array<out String>,
                                                               deniedPermissions: Array<out String>,
                                                               forceDeniedPermissions: Array<out String>) {
                            }

                        }).createConfig().setForceAllPermissionsGranted(false).buildConfig().startCheckPermission()
                return
            }
            R.id.tv_invite -> {
                ToastUtils.show(ResUtils.getString2(R.string.has_copy))
                // The "copied" toast is shown before the clip is actually set.
                val clipboard: ClipboardManager = this.getContext().getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Label", shareInfo)
                clipboard.setPrimaryClip(clip)
                return
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_group_qr_code

    @SuppressLint("SetTextI18n")
    override fun initData() {
        GlideApp.with(this).load(groupIcon)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate()).into(mBinding.ivGroupImage)
        mBinding.tvGroupName.text = groupName
        mBinding.tvGroupId.text = ResUtils.getString2(R.string.chat_followme_group_id) + " " + groupChatId
        mBinding.tvSaveToPhone.setOnClickListener(this)
        mBinding.tvShareQrCode.setOnClickListener(this)
        mBinding.tvInvite.setOnClickListener(this)
        // A missing group id is sent to the presenter as an empty string.
        presenter.loadShareInfo(groupChatId ?: "")
    }


    @SuppressLint("SetTextI18n")
    private fun fillShareView(view: View?) {
        if (shareInfo.isNullOrEmpty()) return
        val clGroupParent = view?.findViewById<ConstraintLayout>(R.id.cl_group_parent)
        val ivGroupImage = view?.findViewById<ImageView>(R.id.iv_group_image)
        val ivQrImage = view?.findViewById<ImageView>(R.id.iv_qr_image)
        val tvGroupName = view?.findViewById<TextView>(R.id.tv_group_name)
        val tvGroupId = view?.findViewById<TextView>(R.id.tv_group_id)
        val layoutParams = ivQrImage?.layoutParams
        layoutParams?.height = ScreenUtils.getScreenWidth() - ResUtils.getDimensionPixelOffset2(R.dimen.x350)
        layoutParams?.width = ScreenUtils.getScreenWidth() - ResUtils.getDimensionPixelOffset2(R.dimen.x350)
        ivQrImage?.layoutParams = layoutParams
        if (ivGroupImage != null) {
            GlideApp.with(this).load(groupIcon)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate()).into(ivGroupImage)
        }
        tvGroupName?.text = groupName
        tvGroupId?.text = ResUtils.getString2(R.string.chat_followme_group_id) + " " + groupChatId

        // The QR code is generated again from shareInfo rather than taken from the on-screen image
        // view.
        val bitmap = QrCreaterUtils.createQRCode(shareInfo, 800, 800)
        ivQrImage?.setImageBitmap(bitmap)
    }

    private fun shareQrImage(isShare:Boolean) {
        // Inflated with no parent, so this view is never shown on screen; it exists only to be
        // rendered into an image.
        val qrView = layoutInflater.inflate(R.layout.activity_group_qr_code_share, null)
        fillShareView(qrView)

        // The prompt stays up until saveShareImage hides it on each of its paths.
        showPromptWindowWithText(R.string.please_wait, true)
        // give the off-screen share layout time to load before it is captured
        mBinding.tvGroupName.postDelayed({
            // Posted through a view, so the save runs on the main thread after 1500 ms, with the
            // activity passed in explicitly.
            saveShareImage(qrView,this,isShare)
        }, 1500)
    }

    /**
     * Helpers that take the activity as an argument instead of using this.
     */
    companion object{
        private fun saveShareImage(view: View,groupQRCodeActivity: GroupQRCodeActivity,isShare:Boolean) {
            val format = "yyyyMMddHHmmsss"
            // The file is named after the current local time.
            var timestamp: String = DateTime.now().toString(format)
            val fileName = "$timestamp.jpg"
            val saveFilePath = PathUtils.getExternalPicturesPath() + "/share/" + fileName
            // Only the share_view subtree of the inflated layout is rendered. The JPEG goes to the
            // app's external pictures path under share/, and later steps read it back from that
            // path.
            ImageUtils.save(ImageUtils.view2Bitmap(view.findViewById(R.id.share_view)),
                    saveFilePath,
                    Bitmap.CompressFormat.JPEG)

            val file = File(saveFilePath)
            // On API 29 and later, a new DCIM entry is inserted through the MediaStore and the
            // saved file's bytes are streamed into it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // copy the saved image into the gallery through the MediaStore
                val value = ContentValues()
                value.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                value.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                value.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                val resolver = groupQRCodeActivity.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value);
                try {
                    resolver.openOutputStream(uri!!)!!.use { out ->
                        FileInputStream(file).use { inputStream ->
                            FileUtils.copy(inputStream, out)
                        }
                    }
                } catch (e: IOException) {
                    // On a copy failure the prompt is hidden. A save stops here; a share still
                    // goes on, using the file already written.
                    e.printStackTrace()
                    groupQRCodeActivity.hidePromptWindow()
                    if (!isShare) return
                }
            } else {
                try {
                    // Before API 29, the image is inserted directly from its absolute path and a
                    // media scan is requested for the file.
                    MediaStore.Images.Media.insertImage(groupQRCodeActivity.contentResolver,
                            file.getAbsolutePath(), fileName, null)
                    MediaScannerConnection.scanFile(groupQRCodeActivity, arrayOf(file.path),
                            arrayOf("image/jpg")) { path: String?, uri: Uri? ->
                        notifyMediaScanner(groupQRCodeActivity,path, uri
                        )
                    }
                } catch (e: FileNotFoundException) {
                    // Same rule as the other branch: a failed save stops here, while a share
                    // continues.
                    e.printStackTrace()
                    groupQRCodeActivity.hidePromptWindow()
                    if (!isShare) return
                }
            }
            // Reached after either branch, and after a caught exception only when sharing, so the
            // prompt goes away before the share screen or the toast appears.
            groupQRCodeActivity.hidePromptWindow()
            if (isShare) {
                // The share screen receives the local file path, not the gallery entry.
                ShareActivity.launchWithCustomModel(groupQRCodeActivity, ShareCustomModel(saveFilePath), true)
            }else{
                CustomToastUtils.showCustomShortView(groupQRCodeActivity, ResUtils.getString2(R.string.save_success))
            }

        }

        /**
         * Called from the scan callback; broadcasts a scan request for the uri the scanner
         * returned.
         */
        private fun notifyMediaScanner(groupQRCodeActivity: GroupQRCodeActivity,path: String?, uri: Uri?) {
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            mediaScanIntent.data = uri
            groupQRCodeActivity.sendBroadcast(mediaScanIntent)
        }
    }
}
