/*
 * Screen for editing a group's name, description and icon: it starts from the TeamInfoModel passed
 * in, lights the submit button only while something differs from it, and sends just the changed
 * fields through the presenter. A newly picked icon is uploaded to cloud storage first, and the
 * returned URL is then submitted. The upload callbacks and the presenter's edit callbacks share
 * `icon`, `imagePath` and the loading dialog. On success the new values go back to the caller as a
 * result Intent.
 */
package com.solvator.componentchat.newim.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.callback.AliCloudUploadCallback
import com.solvator.basiclib.expand.qmui.FmQMUITipDialog
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.net.model.newmodel.response.TeamInfoModel
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap
import com.solvator.basiclib.utils.AliCloudUploadUtils
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ActivityEditeGroupInfoBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.componentchat.newim.presenter.GroupAnnoucementPresenter
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

@Route(path = "/chat/edite_group_info", name = "编辑群信息")
class EditGroupInfoActivity : MActivity<GroupAnnoucementPresenter, ActivityEditeGroupInfoBinding>(),
    GroupAnnoucementPresenter.View, View.OnClickListener, AliCloudUploadCallback {

    /**
     * Filled from the intent extra "teamInfoModel" by the router injection; if it stays null the
     * fields stay blank and submitGroupInfo sends nothing.
     */
    @JvmField
    @Autowired(name = "teamInfoModel")
    var teamInfo: TeamInfoModel? = null

    /**
     * Icon URL to submit and return: starts as the group's current icon and is replaced by the
     * uploaded URL in onSuccess.
     */
    var icon: String = ""
    private var iconChanged: Boolean = false //头像是否改变
    private var uploadLoadingDialog: FmQMUITipDialog? = null //显示正在加载弹出框2
    /**
     * Local path of a picked image that is not uploaded yet; non-empty makes the submit button
     * upload before editing.
     */
    private var imagePath: String = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_edite_group_info
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        teamInfo?.apply {
            this@EditGroupInfoActivity.icon = this.icon
            binding.etGroupName.setText(this.name)
            binding.etGroupDesc.setText(this.introduction)
            // Focus with the cursor after the existing name, while the keyboard stays hidden until
            // the user taps.
            binding.etGroupName.requestFocus()
            binding.etGroupName.setSelection(binding.etGroupName.text.length)
            KeyboardUtils.hideSoftInput(this@EditGroupInfoActivity)
            // Placeholder shown until Glide finishes loading the icon.
            binding.ivGroupImage.setImageDrawable(
                ResUtils.getDrawable2(R.drawable.corner_solid_4d000000)
            )
            GlideApp.with(this@EditGroupInfoActivity)
                .load(icon)
                .apply(
                    RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                )
                .into(binding.ivGroupImage)
            // Counter shows characters against 30, e.g. "Team" gives "4/30"; nothing in this class
            // enforces the limit.
            binding.tvGroupNameNumber.text = "${this.name.length}/30"

        }

        binding.customTvLeft.setOnClickListener(this)
        binding.customTvRight.setOnClickWithInterval {
            // With a pending image, the edit is sent from onSuccess once the upload returns a URL,
            // and without the presenter's loading because the upload dialog is already up.
            if (imagePath.isNotEmpty()) {
                showUploadLoadingDialog()
                AliCloudUploadUtils.getInstance()?.uploadVideoAndImageView(imagePath, this)
            } else {
                submitGroupInfo(true)
            }
        }
        // Tapping the icon opens the picker; the chosen file arrives in onActivityResult.
        binding.ivGroupImage.setOnClickListener(this)

        binding.etGroupName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvGroupNameNumber.text = "${s?.toString()?.length}/30"
                // Each edit re-checks the submit conditions so the button follows the text.
                refreshSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.etGroupDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                refreshSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Sets the initial state, normally disabled because the fields match teamInfo.
        refreshSubmitButton()
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.custom_tv_left -> finish()
            R.id.iv_group_image -> {
                val selectWrap = PhotoVideoSelectWrap.getInstance()
                selectWrap.openSingleVideoPicker(this)
            }
        }
    }

    /**
     * Nulled so the next showUploadLoadingDialog builds a fresh dialog.
     */
    private fun dismissUploadLoadingDialog() {
        uploadLoadingDialog?.dismiss()
        uploadLoadingDialog = null
    }

    /**
     * Always sends groupId and adds only the fields that changed, so unchanged values are left as
     * they are on the server.
     */
    private fun submitGroupInfo(isShowLoading: Boolean) {
        teamInfo?.apply {
            val params = HashMap<String, String>()
            params["groupId"] = id.toString()
            if (iconChanged) {
                params["icon"] = this@EditGroupInfoActivity.icon
            }
            // The description may be cleared to empty and is still sent.
            if (binding.etGroupDesc.text.toString() != introduction) {
                params["introduction"] = binding.etGroupDesc.text.toString()
            }
            // An emptied name counts as unchanged and is not sent, so a group name can never be
            // blanked here.
            if (binding.etGroupName.text.toString() != name && binding.etGroupName.text?.isNotEmpty() == true) {
                params["name"] = binding.etGroupName.text.toString()
            }
            presenter.editGroupInfo(params, isShowLoading)
        }
    }

    /**
     * 显示正在加载弹出框2
     */
    private fun showUploadLoadingDialog() {
        // Long.MAX_VALUE duration and no cancel keep it up until dismissUploadLoadingDialog, so the
        // user cannot back out mid-upload.
        uploadLoadingDialog = createFmTipDialog(this, "", QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                showDialogForDuration(Long.MAX_VALUE)
                if (!isShowing) {
                    show()
                }
            }
    }

    /**
     * 刷新提交按钮
     */
    private fun refreshSubmitButton() {
        // Must match the field checks in submitGroupInfo: e.g. name "Team" edited to "" with
        // nothing else changed gives false. With a null teamInfo the description check is always
        // true.
        val canSubmit =
            iconChanged || binding.etGroupDesc.text.toString() != teamInfo?.introduction ||
                    (binding.etGroupName.text.toString() != teamInfo?.name && binding.etGroupName.text?.isNotEmpty() == true)

        binding.customTvRight.isEnabled = canSubmit
        binding.customTvRight.setBackgroundResource(if (canSubmit) R.drawable.shape_round_ff6200 else R.drawable.shape_round_ff7241)
    }

    override fun getGroupInfoSuccess(model: TeamInfoModel?) {
    }

    override fun getGroupInfoFail(message: String) {
    }

    /**
     * 修改群资料成功
     */
    override fun editGroupInfoSuccess() {
        dismissUploadLoadingDialog()
        val intent = Intent()
        // An empty name field falls back to the original name, matching what submitGroupInfo left
        // unchanged.
        intent.putExtra("CONTENT_PARAMETER", binding.etGroupName.text?.toString()?.takeIf { it.isNotEmpty() } ?: teamInfo?.name)
        intent.putExtra("CONTENT_PARAMETER_2", binding.etGroupDesc.text?.toString())
        intent.putExtra("CONTENT_PARAMETER_3", icon)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 修改失败
     */
    override fun editTeamNoticeFail(message: String) {
        // Closes the upload dialog when the edit after an upload fails, so the user can retry.
        dismissUploadLoadingDialog()
        CustomToastUtils.showCustomShortView(this@EditGroupInfoActivity, message)
    }

    /**
     * 修改成功
     */
    override fun editTeamNoticeSuccess() {
    }

    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?, url: String?) {
        if (url != null) {
            this.icon = url
            // Clearing the path means a retry after a failed edit reuses this URL instead of
            // uploading again; iconChanged stays true so the icon is still sent.
            imagePath = ""
            submitGroupInfo(false)
        }
    }

    override fun onGetTokenFailedOrFileError(
        isFileExist: Boolean,
        message: String?,
        code: Int
    ) {
        dismissUploadLoadingDialog()
        // No toast when the upload layer gives no message.
        message?.let {
            CustomToastUtils.showCustomShortView(this@EditGroupInfoActivity, it)
        }
    }

    override fun onFailure(
        request: PutObjectRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        dismissUploadLoadingDialog()
        // Upload failures show one generic message; the exception details are not shown.
        CustomToastUtils.showCustomShortView(this@EditGroupInfoActivity, ResUtils.getString2(R.string.change_fail_2))
    }

    override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick with this request code is handled; a cancel leaves the current
        // icon and state unchanged.
        if (requestCode == PhotoVideoSelectWrap.REQUEST_PICK_PHOTO && resultCode == Activity.RESULT_OK) {
            val selectList = PhotoVideoSelectWrap.getInstance().parseResult(data)
            // Only the first selected item is used.
            if (selectList.size > 0) {
                GlideApp.with(this@EditGroupInfoActivity)
                    .load(selectList[0].originalPath)
                    .apply(RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                    .into(binding.ivGroupImage)
                iconChanged = true
                imagePath = selectList[0].originalPath
                // A picked image always enables submit, even if it is the same picture.
                refreshSubmitButton()
            }
        }
    }
}
