/*
 * Builds a trading-competition share card in shareView from presenter data and lets the user save
 * it to the gallery, send it in a chat, share it through the system, or post it as a blog.
 * initData asks the presenter for the data, and the presenter calls back onShareDataSuccess and
 * onChartDataSuccess to fill the card. The save, chat and more buttons go through
 * saveImageWithPermission, which writes the card to a JPEG at filePath and then lets
 * handleMenuAction act on it by type code. The share button snapshots the card, uploads it and
 * sends a blog request, with setShareButtonState locking the input while that runs.
 */
package com.solvator.componentsocial.ui.activity

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.FileUtils
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PathUtils
import com.cretin.tools.fanpermission.FanPermissionListener
import com.cretin.tools.fanpermission.FanPermissionUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.im.message.FMImageMessageContent
import com.solvator.basiclib.net.model.newmodel.request.SendBlogRequest
import com.solvator.basiclib.net.model.newmodel.response.TradingInfoResponse
import com.solvator.basiclib.sdkwrap.ShareWrap
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.ConfirmPopupView
import com.solvator.basiclib.widget.popupwindow.xpop.OnCancelListener
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivityTradingShareBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.model.TradingShareChartModel
import com.solvator.componentsocial.mvp.presenter.TradingPresenter
import com.gyf.immersionbar.ImmersionBar

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList

import org.joda.time.DateTime

@Route(path = "/social/trading_share", name = "交易大赛分享")
class TradingShareActivity :
    MActivity<TradingPresenter, SocialActivityTradingShareBinding>(),
    TradingPresenter.View {

    @Autowired
    @JvmField
    var brokerId: Int = 0

    @Autowired
    @JvmField
    var account: String = ""

    /**
     * Defaults to a string resource unless the route supplies a URL, and is handed to the card
     * together with the trading data.
     */
    @Autowired
    @JvmField
    var shareUrl: String = ResUtils.getString(R.string.social_trading_share_website)

    /**
     * Both are blank until a permission grant renders the card, and are overwritten on each later
     * press, so handleMenuAction always reads the newest file.
     */
    private var fileName = ""
    private var filePath = ""
    /**
     * Null when the inflated root is not a TextView, in which case every ?. text update below is
     * skipped.
     */
    private var toastView: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.social_activity_trading_share
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.color_b00)
            .fitsSystemWindows(false)
            .navigationBarColor(R.color.white)
            .keyboardEnable(true)
            .init()
    }

    override fun initData() {
        presenter.shareData(brokerId, account)
        binding.tvSave.setOnClickWithInterval {
            saveImageWithPermission(17)
        }
        binding.tvShareChat.setOnClickWithInterval {
            saveImageWithPermission(6)
        }
        binding.tvShareMore.setOnClickWithInterval {
            saveImageWithPermission(15)
        }
        binding.tvShare.setOnClickWithInterval {
            uploadAndSendBlog()
        }
        // The 400 ms delay lets fullScroll run after the content has been laid out, so the scroll
        // view can reach its bottom.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }, 400)
    }

    /**
     * Runs after super.onCreate, which has to have created binding, and puts the share button into
     * its enabled state.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        toastView = layoutInflater.inflate(R.layout.layout_toast_feed, null) as? TextView
        binding.ivBack.setOnClickWithInterval { finish() }
        setShareButtonState(true)
    }

    override fun onChartDataSuccess(model: TradingShareChartModel) {
        binding.shareView.setData(model)
    }

    override fun onShareDataFailed(error: String?) {
        // A null error shows nothing.
        error?.let {
            toastView?.text = error
            CustomToastUtils.showCustomShortView(toastView)
        }
    }

    override fun onShareDataSuccess(model: TradingInfoResponse) {
        binding.shareView.bindData(model, shareUrl)
    }

    override fun onSendBlogSuccess(response: Boolean) {
        // On true, a reviewing notice is shown and the screen closes one second later. On false,
        // the button is unlocked so the user can retry.
        if (response) {
            toastView?.text = ResUtils.getString(R.string.social_send_blog_wait_reviewing)
            CustomToastUtils.showCustomShortView(toastView)
            finishDelayed()
        } else {
            setShareButtonState(true)
            toastView?.text = ResUtils.getString(R.string.share_failed)
            CustomToastUtils.showCustomShortView(toastView)
        }
    }

    override fun onPause() {
        super.onPause()
        // Zero resource ids turn off the transition animation while leaving.
        this.overridePendingTransition(0, 0)
    }

    override fun onSendBlogFailed(error: String?, code: Int) {
        // Unlocked first, so every failure path leaves the user able to retry.
        setShareButtonState(true)
        // This single code gets a dismissable dialog that shows the server text, or a fallback
        // string when that text is empty. Any other code only toasts a non-null error.
        if (code == 87010067) {
            var s = if (TextUtils.isEmpty(error)) {
                ResUtils.getString(R.string.social_tip_send_bolg_word)
            } else {
                error
            }
            XPopup.Builder(this).dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(
                    ConfirmPopupView(this)
                        .setTitleContent("", s)
                        .setConfirmTextColor(ResUtils.getColor(R.color.color_007AFF))
                        .setConfirmText(ResUtils.getString(R.string.Iknow))
                        .hideCancelBtn()
                        .setOnClickListener(OnCancelListener {
                            it?.dismiss()
                        })
                )
                .show()
        } else if (error != null) {
            toastView?.text = error
            CustomToastUtils.showCustomShortView(toastView)
        }
    }

    /**
     * 保存图片，并进行相关操作
     * @param type 类型
     */
    private fun saveImageWithPermission(type: Int) {
        // The card is written only inside the success callback. A denial shows a toast and nothing
        // is saved or shared.
        FanPermissionUtils.with(this)
            .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            .setPermissionsCheckListener(object : FanPermissionListener {
                override fun permissionRequestSuccess() {
                    // Each grant builds a new name from the current time, under a share folder in
                    // the external pictures path.
                    fileName = DateTime.now().toString("yyyyMMddHHmmsss") + ".jpg"
                    filePath = PathUtils.getExternalPicturesPath() + "/share/" + fileName
                    // Captures shareView as it is drawn right now. If the save fails, the method
                    // returns early, so handleMenuAction never runs with an unwritten file.
                    if (!ImageUtils.save(
                            ImageUtils.view2Bitmap(binding.shareView),
                            filePath,
                            Bitmap.CompressFormat.JPEG
                        )
                    ) {
                        toastView?.text = ResUtils.getString(R.string.save_fail)
                        CustomToastUtils.showCustomShortView(toastView)
                        return
                    }
                    handleMenuAction(type)
                }

                override fun permissionRequestFail(
                    grantedPermissions: Array<String>,
                    deniedPermissions: Array<String>,
                    forceDeniedPermissions: Array<String>
                ) {
                    ToastUtils.show(ResUtils.getString(R.string.permission_deny_message))
                }
            })
            .createConfig()
            .setForceAllPermissionsGranted(true)
            .buildConfig()
            .startCheckPermission()
    }

    /**
     * 处理菜单功能
     * @param position 类型
     */
    private fun handleMenuAction(position: Int) {
        // The codes match the buttons in initData: 17 saves to the gallery, 6 opens a chat, and 15
        // starts a system share.
        when (position) {
            17 -> {
                // Guards against a blank filePath before any file I/O.
                if (filePath.isBlank()) {
                    toastView?.text = ResUtils.getString(R.string.save_fail)
                    CustomToastUtils.showCustomShortView(toastView)
                    return
                }
                // On Q and later, inserts a MediaStore row with DCIM as its relative path and
                // streams the JPEG bytes into it, so the gallery copy is separate from the file at
                // filePath.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val fileToSave = File(filePath)
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileToSave.name)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                        put(
                            MediaStore.MediaColumns.RELATIVE_PATH,
                            Environment.DIRECTORY_DCIM
                        )
                    }
                    val resolver = contentResolver
                    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    try {
                        // A null uri or a null stream becomes an IOException, so one catch gives
                        // the save_fail toast for every failure.
                        val outputStream = resolver.openOutputStream(uri ?: throw IOException("No media store entry"))
                            ?: throw IOException("No output stream")
                        // use closes both streams even when the copy throws.
                        outputStream.use {
                            FileInputStream(fileToSave).use { inputStream ->
                                FileUtils.copy(inputStream, outputStream)
                            }
                        }
                        toastView?.text =
                            ResUtils.getString(R.string.save_success)
                        CustomToastUtils.showCustomShortView(toastView)
                        // The screen closes only after a successful copy. A failure keeps it open.
                        finishDelayed()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        toastView?.text = ResUtils.getString(R.string.save_fail)
                        CustomToastUtils.showCustomShortView(toastView)
                    }
                } else {
                    try {
                        val fileToSave = File(filePath)
                        // Below Q the file is scanned where it already is. The success toast and
                        // the delayed finish run inside the scan callback, not straight after this
                        // call.
                        MediaScannerConnection.scanFile(
                            this,
                            arrayOf(fileToSave.path),
                            arrayOf("image/jpg")
                        ) { _, uri ->
                            val mediaScanIntent =
                                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                            mediaScanIntent.data = uri
                            sendBroadcast(mediaScanIntent)
                            toastView?.text =
                                ResUtils.getString(R.string.save_success)
                            CustomToastUtils.showCustomShortView(toastView)
                            finishDelayed()
                        }
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        toastView?.text = ResUtils.getString(R.string.save_fail)
                        CustomToastUtils.showCustomShortView(toastView)
                    }
                }
            }
            16 -> {
                // 拷贝文本信息
                val cmb =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // Puts a plain-text clip on the clipboard, confirms with a toast and closes.
                cmb.setPrimaryClip(ClipData.newPlainText("followme", ""))
                ToastUtils.show(R.string.copy_success)
                finish()
            }
            6 -> {
                // Opens a new conversation that carries an image message built from the saved file
                // path, then closes this screen.
                ActivityRouterHelper.openNewConversationWithContent(
                    this,
                    3, FMImageMessageContent(filePath)
                )
                finish()
            }
            15 -> {
                // Passes the saved path to the share wrapper and closes.
                ShareWrap.shareImage(this, filePath)
                finish()
            }
        }
    }


    /**
     * 上传图片与发送wordy
     */
    private fun uploadAndSendBlog() {
        // Hides the keyboard and locks the button and text field before the upload starts, so
        // repeated taps cannot send twice while a request is pending.
        KeyboardUtils.hideSoftInput(binding.inputContainer)
        setShareButtonState(false)
        // The snapshot is only compressed to bytes in memory and is never written to disk.
        val byteArray = ImageUtils.bitmap2Bytes(ImageUtils.view2Bitmap(binding.shareView))
        presenter.uploadBitmap(byteArray) { bean, errorMsg ->
            if (bean != null) {
                LogUtils.d("upLoadImg:  ,url = ${bean.url}")
                val request = SendBlogRequest()
                request.body = binding.etContent.text.toString()
                val files = java.util.ArrayList<SendBlogRequest.FilesBean>()
                files.add(bean)
                request.files = files
                // These fields are set to fixed values, and the label list is left empty.
                request.contentType = 100
                request.saveSource = 1
                request.blogLabels = ArrayList()
                request.rightsStatus = 0
                // The outcome arrives in onSendBlogSuccess or onSendBlogFailed, and both unlock
                // the button again on failure.
                presenter.sendBlog(request)
            } else {
                // The upload failed, so the button is unlocked. The message from the upload is
                // shown if there is one, otherwise a generic upload failure.
                setShareButtonState(true)
                if (!TextUtils.isEmpty(errorMsg)) {
                    toastView?.text = errorMsg
                    CustomToastUtils.showCustomShortView(toastView)
                } else {
                    toastView?.text =
                        ResUtils.getString(R.string.upload_picture_fail)
                    CustomToastUtils.showCustomShortView(toastView)
                }
            }
        }
    }

    /**
     * Locks or unlocks the text field and the share button together. The locked state shows a wait
     * label in #80ffffff, which is white at 128/255 alpha, about half opacity.
     */
    private fun setShareButtonState(canClick: Boolean) {
        if (canClick) {
            binding.etContent.isEnabled = true
            binding.tvShare.isEnabled = true
            binding.tvShare.setTextColor(Color.parseColor("#ffffff"))
            binding.tvShare.setText(R.string.share_to_live)
        } else {
            binding.etContent.isEnabled = false
            binding.tvShare.isEnabled = false
            binding.tvShare.setText(R.string.social_share_please_wait)
            binding.tvShare.setTextColor(Color.parseColor("#80ffffff"))
        }
    }

    private fun finishDelayed() {
        // The one-second delay keeps the toast visible before the activity closes.
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, 1000)
    }
}
