/*
 * A bottom popup that shows a news item's date and HTML content as a card, then turns that card
 * into a JPEG to save, send to chat or share. The popup also copies the item's plain text to the
 * clipboard. Call setNewsModel before the popup is created, because onCreate reads the model once
 * to fill the card. Each action button or share-widget item passes a type code to generatePic.
 * generatePic requests storage permission, writes the bitmap to sharePath, and then shareImage
 * acts on that file according to the code.
 */
package com.solvator.componentsocial.widget.popupwindow

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import android.os.FileUtils
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Html
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.cretin.tools.fanpermission.FanPermissionListener
import com.cretin.tools.fanpermission.FanPermissionUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.im.message.FMImageMessageContent
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.ShareWrap
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.share.CommonShareWidget
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.FireNewsModel

import org.joda.time.DateTime

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Locale

class FireSharePop(private val activity: Activity) : BottomPopupView(activity) {

    private var shareWidget: CommonShareWidget? = null
    private var dataText: AppCompatTextView? = null
    private var contentText: AppCompatTextView? = null
    private var codeImage: AppCompatImageView? = null
    private var saveLayout: LinearLayoutCompat? = null
    private var chatLayout: LinearLayoutCompat? = null
    private var otherLayout: LinearLayoutCompat? = null
    private var rootView: View? = null
    private var scrollView: NestedScrollView? = null
    private var closeImage: ImageView? = null
    /**
     * Read only in onCreate, so setting it after the popup is built does not change the card.
     */
    private var newsModel: FireNewsModel? = null
    /**
     * Stays empty until generatePic writes a file; the save branch in shareImage treats a blank
     * path as a failure.
     */
    private var sharePath = ""
    /**
     * Holds the rendered text with the HTML tags stripped; the copy branch (code 16) puts it on
     * the clipboard.
     */
    private var shareText = ""
    private var fileName = ""

    override fun getImplLayoutId(): Int {
        return R.layout.social_layout_fire_share_pop
    }

    override fun getMaxHeight(): Int {
        return ResUtils.getDimension2(R.dimen.y1334).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        shareWidget = findViewById(R.id.share_widget)
        codeImage = findViewById(R.id.iv_code)
        dataText = findViewById(R.id.tv_data)
        rootView = findViewById(R.id.view_root)
        contentText = findViewById(R.id.tv_content)
        closeImage = findViewById(R.id.iv_close)
        saveLayout = findViewById(R.id.ll_save)
        chatLayout = findViewById(R.id.ll_to_chat)
        otherLayout = findViewById(R.id.ll_to_other)
        scrollView = findViewById(R.id.nets)

        shareWidget?.addSaveToPhone(0)

        // The widget's item type goes straight to generatePic, so it must match one of the codes
        // shareImage handles (17, 6, 15, 16). Any other code still writes the image but then does
        // nothing.
        shareWidget?.setOnItemClickListener { _, type ->
            generatePic(type)
        }

        closeImage?.setOnClickWithInterval {
            dismiss()
        }

        rootView?.setOnClickWithInterval {
            dismiss()
        }

        // 17: save to phone
        saveLayout?.setOnClickWithInterval {
            generatePic(17)
        }

        // 6: send to chat
        chatLayout?.setOnClickWithInterval {
            generatePic(6)
        }

        // 15: share to other apps
        otherLayout?.setOnClickWithInterval {
            generatePic(15)
        }

        // With a null model, the text views keep their layout defaults and shareText stays empty.
        newsModel?.let {
            dataText?.text = TimeUtils.formatDateWithLocale(it.time, "dd MMM yyyy, HH:mm", Locale.ENGLISH)
            contentText?.text = Html.fromHtml(it.content)
            shareText = contentText?.text?.toString() ?: ""
        }

        val userBean = UserManager.getUserCopy()
        // The QR image shows only when serviceArea equals "cn". A null user gives a null area, and
        // Kotlin's nullable equals then returns false, so the image is hidden.
        codeImage?.setVisibleOrGone(userBean?.serviceArea.equals("cn"))

        // The 400 ms delay lets layout finish before the scroll, so the card opens scrolled to its
        // bottom.
        Handler(Looper.getMainLooper()).postDelayed({
            scrollView?.fullScroll(View.FOCUS_DOWN)
        }, 400)
    }

    /**
     * 生成图片
     */
    private fun generatePic(type: Int) {
        FanPermissionUtils.with(context as Activity).addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).setPermissionsCheckListener(object : FanPermissionListener {
            override fun permissionRequestSuccess() {
                // The name is unique only to the second; "sss" zero-pads seconds to three digits,
                // so 7 seconds becomes "007".
                fileName = DateTime.now().toString("yyyyMMddHHmmsss") + ".jpg"
                sharePath = "${PathUtils.getExternalPicturesPath()}/share/$fileName"
                // Only the view_share subtree is captured, exactly as it is drawn at this moment.
                val bmp = ImageUtils.view2Bitmap(findViewById(R.id.view_share))
                ImageUtils.save(bmp, sharePath, Bitmap.CompressFormat.JPEG)
                // The result of save is not checked, so shareImage runs even if writing the file
                // failed.
                shareImage(type)
            }

            override fun permissionRequestFail(
                grantedPermissions: Array<String>,
                deniedPermissions: Array<String>,
                forceDeniedPermissions: Array<String>
            ) {
                // Because setForceAllPermissionsGranted(true) is set, any denied permission ends
                // up here, and no image is produced or shared.
                ToastUtils.show(ResUtils.getString2(R.string.permission_deny_message))
            }
        }).createConfig().setForceAllPermissionsGranted(true).buildConfig().startCheckPermission()
    }

    /**
     * 分享
     */
    private fun shareImage(type: Int) {
        when(type){
            // save to phone
            17 -> {
                if (sharePath.isBlank()) {
                    ToastUtils.show(R.string.save_fail)
                } else {
                    val file = File(sharePath)
                    // From Android Q on, the image is inserted through MediaStore into DCIM. Older
                    // versions instead ask the media scanner to index the file where it already
                    // is.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        val values = ContentValues()
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                        val contentResolver: ContentResolver = activity.contentResolver
                        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        try {
                            // The bytes are copied from the file at sharePath into the new
                            // MediaStore entry, so the file at sharePath is left in place.
                            val output = contentResolver.openOutputStream(uri!!)!!
                            val inputStream = FileInputStream(file)
                            FileUtils.copy(inputStream, output)
                            inputStream.close()
                            output.close()
                            ToastUtils.show(R.string.save_success)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            ToastUtils.show(R.string.save_fail)
                        }
                    } else {
                        try {
                            // The success toast appears only in the scan callback, after the media
                            // scanner has indexed the file.
                            MediaScannerConnection.scanFile(activity, arrayOf(file.path), arrayOf("image/jpg")) { _, uri ->
                                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                                intent.data = uri
                                activity.sendBroadcast(intent)
                                ToastUtils.show(R.string.save_success)
                            }
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                            ToastUtils.show(R.string.save_fail)
                        }
                    }
                }
                // The popup closes after a save whether it succeeded or failed.
                dismiss()
            }
            // send to chat
            6 -> {
                // The chat message is built from the local file path, so the file written by
                // generatePic must still exist when the conversation opens.
                val fmImageMessageContent = FMImageMessageContent(sharePath)
                ActivityRouterHelper.openNewConversationWithContent(context as? Activity, 3, fmImageMessageContent)
                dismiss()
            }
            // share to other apps
            15 -> {
                // Shares the file at sharePath.
                ShareWrap.shareImage(context, sharePath)
                dismiss()
            }
            // copy text
            16 -> {
                // This branch uses shareText rather than the image file.
                val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("followme", shareText))
                ToastUtils.show(R.string.copy_success)
                dismiss()
            }
            else -> {

            }
        }
    }

    /**
     * Returns this so the call can be chained before the popup is shown.
     */
    fun setNewsModel(newsModel: FireNewsModel?): FireSharePop? {
        this.newsModel = newsModel
        return this
    }


}
