/*
 * Lets the signed-in user edit their profile: avatar, cover background, nickname, introduction,
 * gender, birthday and region. initData fills both the widgets and an UpdateUserInfo request from
 * UserManager.getUserCopy(). Gender, birthday and region edits go into that request as they are
 * made, while nickname and intro are copied in only when the header subtitle, which acts as the
 * save button, is tapped. That button's alpha (1f enabled, 0.3f disabled) is also the "unsaved
 * edits" flag that both back paths read. Avatar and background images upload at once and record
 * their URLs in changeEvent, which every exit returns as the activity result.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cretin.tools.fanpermission.FanPermissionListener
import com.cretin.tools.fanpermission.FanPermissionUtils
import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.solvator.basiclib.event.ChangeUserEvent
import com.solvator.basiclib.event.ChangeUserShowBgEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadCircleAvatar
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.UpdateUserInfo
import com.solvator.basiclib.net.model.newmodel.response.AvatarUploadResponse
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap
import com.solvator.basiclib.utils.DateUtils
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.TipsPopupView
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow
import com.solvator.basiclib.widget.popupwindow.xpop.OnCancelListener
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityEditPersonInfoBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.model.LocationViewModel
import com.solvator.componentuser.mvp.presenter.PersonInfoPresenter
import com.solvator.componentuser.ui.activity.setting.LocationModifyActivity
import com.solvator.componentuser.widget.DateBottomPopupWindow
import com.solvator.componentuser.widget.EditInfoSelectPop
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

@Route(path = "/user/personal_edit")
class EditPersonInfoActivity:MActivity<PersonInfoPresenter, UserActivityEditPersonInfoBinding>(), PersonInfoPresenter.View {
    override fun getLayoutId(): Int {
       return R.layout.user_activity_edit_person_info
    }

    /**
     * Built on the first birthday tap and then reused, so the preset from birthDate is applied
     * only once.
     */
    var dateWindow: DateBottomPopupWindow? = null
    /**
     * One prompt window serves the avatar upload, the background upload and their error messages.
     */
    var uploadPromptWindow: PromptPopupWindow? = null
    /**
     * nickName, intro, genderText and the three region values keep the profile as loaded in
     * initData and are not reassigned afterwards. refreshSubmitButton compares the widgets against
     * them.
     */
    var nickName: String? = null
    var intro: String? = null
    var genderText: String? = null
    var countryValue: String? = null
    var provinceValue: String? = null
    var cityValue: String? = null
    /**
     * Recomputed on every refreshSubmitButton call; updateUserSuccess reads it to decide whether
     * to post UserStatusChangeEvent.
     */
    private var regionChanged: Boolean = false
    /**
     * The cap is enforced by truncation in the intro watcher and shown in the "n/150" counter.
     */
    private val maxIntroLength = 150
    /**
     * Year, month, day preset for the date picker. It defaults to today, with one added to
     * DateUtils.getCurrentMonth(). initData overwrites it when the stored birthday parses.
     */
    private var birthDate: IntArray = intArrayOf(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth() + 1, DateUtils.getCurrentDay())
    /**
     * The stored birthday as formatted by UserManager, or the "please select" text;
     * refreshSubmitButton uses it as the birthday baseline.
     */
    private var birthdayText: String = ""
    /**
     * Request body passed to presenter.updateUserInfo; initData seeds it with the stored profile
     * so unchanged fields are resent as they were.
     */
    private var updateInfo: UpdateUserInfo = UpdateUserInfo()
    /**
     * Request code for LocationModifyActivity, matched in onActivityResult.
     */
    private val locationRequestCode = 790
    /**
     * Gathers what changed (uploaded URLs, picked region, saved fields) and goes back in the
     * result intent under ChangeUserEvent's class name on every finish path.
     */
    private var changeEvent:ChangeUserEvent = ChangeUserEvent()

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }
    override fun initData() {
        // Created once here so both upload flows can reuse it.
        uploadPromptWindow = PromptPopupWindow(this)
        uploadPromptWindow?.setPromptText(getString(R.string.upload_avatar),true)

        // The empty-avatar drawable is loaded first, then the stored avatar URL goes into the same
        // view with the same placeholder, replacing it.
        binding.ivAvatar.loadCircleAvatar(
            ResUtils.getDrawable2(R.mipmap.social_icon_brand_avatar_empty),
            this,
            false,
            false,
            R.color.white,
            broderWith = 8,
            placeholder = R.mipmap.social_icon_brand_avatar_empty
        )
        binding.ivAvatar.loadCircleAvatar(
            UserManager.getUserCopy()?.avatar,
            this,
            false,
            false,
            R.color.white,
            broderWith = 8,
            placeholder = R.mipmap.social_icon_brand_avatar_empty
        )

        // The cover is loaded only when a non-empty URL is stored; otherwise ivBg keeps whatever
        // the layout gives it.
        if (UserManager.getUserCopy()?.coverUrl?.isNotEmpty() == true) {
            binding.ivBg.let {
                GlideApp.with(this).load(UserManager.getUserCopy()?.coverUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.color.color_3000)
                    .into(it)
            }
        }
        nickName = UserManager.getUserCopy()?.nickName
        updateInfo.nickName = UserManager.getUserCopy()?.nickName
        intro = UserManager.getUserCopy()?.introduction
        updateInfo.intro = intro
        // A missing gender falls back to 2, both for the displayed name and for updateInfo.gender.
        genderText =
            UserManager.getGenderName(UserManager.getUserCopy()?.gender ?: 2)
        updateInfo.gender = UserManager.getUserCopy()?.gender ?: 2
        countryValue = UserManager.getUserCopy()?.countryValue
        provinceValue = UserManager.getUserCopy()?.provinceValue
        cityValue = UserManager.getUserCopy()?.cityValue
        // A missing birthday is passed as 0L. The text is shown only when it differs from the
        // "please select" string, so a placeholder leaves tvBirthday empty.
        birthdayText=UserManager.formatBirthday(UserManager.getUserCopy()?.birthday ?: 0L)
        if (!TextUtils.equals(birthdayText, ResUtils.getString2(com.solvator.basiclib.R.string.social_please_select_text))) {
            binding.tvBirthday.text = birthdayText
        }
        updateInfo.birthday= UserManager.getUserCopy()?.birthday?:0L
        // Only slash-separated text is parsed, e.g. "1990/05/17" gives [1990, 5, 17]. A
        // non-numeric part throws NumberFormatException, which is caught, and birthDate keeps
        // today's date.
        try {
            if (birthdayText.contains("/")) {
                val bithday = birthdayText.split("/".toRegex()).toTypedArray()
                birthDate = intArrayOf(
                    bithday[0].toInt(),
                    bithday[1].toInt(),
                    bithday[2].toInt()
                )
            }
        }catch (ex:NumberFormatException){
            ex.printStackTrace()
        }
        // As with the birthday, the placeholder gender name is not written into tvSex.
        if (!TextUtils.equals(genderText, ResUtils.getString2(com.solvator.basiclib.R.string.social_please_select_text))) {
            binding.tvSex.text = genderText
        }
        binding.etNickName.setText(UserManager.getUserCopy()?.nickName)
        binding.tvNickName.text=UserManager.getUserCopy()?.nickName
        binding.etIntro.setText(UserManager.getUserCopy()?.introduction)
        // The counter is set only for a non-empty intro, e.g. a 42-character intro shows "42/150".
        if(!TextUtils.isEmpty(UserManager.getUserCopy()?.introduction)) {
            binding.textCount.text = TextUtils.concat(UserManager.getUserCopy()?.introduction?.length?.toString() ?: "0", "/", maxIntroLength.toString())
        }
        if(!TextUtils.isEmpty(countryValue)) {
            binding.tvCountry.text = storedRegionText()
        }
        // Numeric codes become strings for the request; a null code stays null.
        updateInfo.country = UserManager.getUserCopy()?.countryCode?.toString()
        updateInfo.twoCode = UserManager.getUserCopy()?.twoCode
        updateInfo.countryValue = UserManager.getUserCopy()?.countryValue
        updateInfo.provinces = UserManager.getUserCopy()?.provinceCode?.toString()
        updateInfo.provinceValue = UserManager.getUserCopy()?.provinceValue
        updateInfo.city = UserManager.getUserCopy()?.cityCode?.toString()
        updateInfo.cityValue = UserManager.getUserCopy()?.cityValue
        // When nickNameCanChange is not true, the name shows as read-only text and the edit field
        // is hidden.
        if(UserManager.getUserCopy()?.nickNameCanChange==true){
            binding.tvNickName.visibility=View.GONE
            binding.etNickName.visibility=View.VISIBLE
        }else{
            binding.tvNickName.visibility=View.VISIBLE
            binding.etNickName.visibility=View.GONE
        }
        // Listeners are attached only after the setText calls above, so loading the profile does
        // not fire the watchers and enable saving.
        initListeners()
    }

    private fun initListeners() {
        binding.etNickName.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // A different, non-blank name enables save at once. Otherwise refreshSubmitButton
            // rechecks every field, so reverting the name leaves save enabled if another field
            // still differs.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // This compares the untrimmed text, while refreshSubmitButton compares trimmed
                // text.
                if (TextUtils.equals(nickName, text) || TextUtils.isEmpty(text?.trim())) {
                    refreshSubmitButton()
                } else {
                    binding.viewHeaderTextSubtitle.isClickable = true
                    binding.viewHeaderTextSubtitle.alpha=1f
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })

        binding.etIntro.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // There is no blank check here, so clearing the intro counts as a change.
                if (TextUtils.equals(intro, text)) {
                    refreshSubmitButton()
                } else {
                    binding.viewHeaderTextSubtitle.isClickable = true
                    binding.viewHeaderTextSubtitle.alpha=1f
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                // Text over the cap is cut back. For example, pasting up to 160 characters sets
                // the first 150 and moves the cursor to the end. That setText runs the watcher
                // again, and the second pass sets the counter to "150/150".
                if(maxIntroLength>=editable?.length!!){
                    binding.textCount.text= "${editable.length}/$maxIntroLength"
                }else{
                    binding.etIntro.setText(editable.subSequence(0, maxIntroLength))
                    binding.etIntro.setSelection(maxIntroLength)
                }
            }
        })

        // One listener serves all eight clickable views and branches on which view was tapped.
        val listener= { view: View ->
            when {
                view == binding.viewHeaderImageBack -> {
                    // With pending edits, the back arrow asks for confirmation. Otherwise it
                    // returns changeEvent, so uploads already done are still reported.
                    if(binding.viewHeaderTextSubtitle.alpha==1f){
                        showExitConfirm()
                    }else {
                        val resultIntent = intent.putExtra(ChangeUserEvent::class.java.name, changeEvent)
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    }
                }
                // Both images go to takePhoto, which branches on the view to choose crop settings
                // and request code.
                view == binding.ivAvatar -> takePhoto(view)
                view == binding.ivBg -> takePhoto(view)
                view == binding.tvSex -> {
                    val pop = EditInfoSelectPop(this).setItemClickListener(object: EditInfoSelectPop.OnClickListener {
                                override fun onItemClick(right: Int) {
                                    // Item 0 maps to the male label and any other index to the
                                    // female label. The index is stored as updateInfo.gender.
                                    binding.tvSex.text = ResUtils.getString2(if (right == 0) R.string.man else R.string.woman)
                                    updateInfo.gender = right
                                    refreshSubmitButton()
                                }
                            })
                    XPopup.Builder(this).moveUpToKeyboard(false)
                        .setPopupCallback(object : SimpleCallback() {
                            override fun beforeShow() {
                                // Preselects the gender currently in updateInfo each time the
                                // popup opens.
                                pop?.selectItem(updateInfo.gender)
                            }
                        }).asCustom(pop).show()
                }
                view == binding.tvCountry -> {
                    val locationIntent = Intent(this, LocationModifyActivity::class.java)
                    // The "editPerson" flag goes to LocationModifyActivity; its pick comes back in
                    // onActivityResult under locationRequestCode.
                    locationIntent.putExtra("editPerson", true)
                    startActivityForResult(locationIntent, locationRequestCode)
                }
                view == binding.tvBirthday -> {
                    // Later taps reopen the same window instead of rebuilding it from birthDate.
                    if (dateWindow == null) {
                        dateWindow = DateBottomPopupWindow(this, clickListener)
                        dateWindow?.setPresetDate(birthDate)
                    }
                    dateWindow?.showAtLocation(view, Gravity.BOTTOM, 0, 0)
                }
                view == binding.settingPrivacySecurity -> {
                    NormalWebActivity.openWebPageWithCode(UrlManager.getSaveDraftUrl(), 1, "", false, this)
                }
                view == binding.viewHeaderTextSubtitle -> {
                    // Saving goes ahead only when the button is enabled, judged by the same alpha
                    // value the back paths use.
                    if(binding.viewHeaderTextSubtitle.alpha==1f){
                        // Text fields are read only at save time and trimmed, and an empty nickname
                        // keeps the loaded one; gender, birthday and region are already in updateInfo.
                        updateInfo.intro=binding.etIntro.text.toString().trim()
                        updateInfo.nickName=binding.etNickName.text.toString().trim().ifEmpty { nickName }
                        // The presenter answers through updateUserSuccess or updateUserError.
                        presenter.updateUserInfo(updateInfo)
                    }
                }
            }
        }
        binding.viewHeaderImageBack.setOnClickWithInterval(listener = listener)
        binding.ivBg.setOnClickWithInterval(listener = listener)
        binding.ivAvatar.setOnClickWithInterval(listener = listener)
        binding.viewHeaderTextSubtitle.setOnClickWithInterval(listener = listener)
        binding.tvSex.setOnClickWithInterval(listener = listener)
        binding.tvCountry.setOnClickWithInterval(listener = listener)
        binding.tvBirthday.setOnClickWithInterval(listener = listener)
        binding.settingPrivacySecurity.setOnClickWithInterval(listener = listener)

        binding.etNickName.filters = arrayOf<InputFilter>(object : InputFilter {
            override fun filter(source: CharSequence?,start: Int,end: Int,dest: Spanned?,dstart: Int,dend: Int): CharSequence? { // 返回空字符串就代表匹配不成功
                // The length checked is the trimmed text already in the field, before this edit.
                // At 30 characters an insertion still passes. Once the field holds 31, inserted
                // text is replaced by "", a red line and the hint appear, and deletions still go
                // through because their source is already empty.
                val trim = binding.etNickName.text?.trim()?.length ?: 0
                if (trim>30) {
                    binding.tvNameHint.text=ResUtils.getString2(R.string.user_login_set_nickname_max_hint)
                    binding.tvNameHint.visibility=View.VISIBLE;
                    binding.line.setColor(R.color.color_FF7241)
                    return ""
                }
                // Under the limit, the hint is hidden, the line goes back to its normal colour and
                // the input is kept as typed.
                binding.tvNameHint.visibility=View.GONE;
                binding.line.setColor(R.color.color_f3f3f3)
                return source
            }
        })
    }

    private fun refreshSubmitButton() {
        // A blank nickname never counts as a change, which matches the save step keeping the
        // loaded name. Surrounding spaces are ignored, e.g. "Ann " equals "Ann".
        val nickNameChanged =!TextUtils.equals(nickName, binding.etNickName.text.toString().trim()) && !TextUtils.isEmpty(binding.etNickName.text.toString().trim())
        val introChanged=!TextUtils.equals(intro, binding.etIntro.text.toString().trim())
        val genderChanged=!TextUtils.equals(genderText, binding.tvSex.text.toString())
        // A placeholder baseline is compared as "", because initData leaves tvBirthday empty in
        // that case.
        val birthdayChanged=!TextUtils.equals(if (TextUtils.equals(birthdayText, ResUtils.getString2(com.solvator.basiclib.R.string.social_please_select_text))) "" else birthdayText, binding.tvBirthday.text.toString())

        // Stored in a field rather than a local so updateUserSuccess can still see it after the
        // save.
        regionChanged=!TextUtils.equals(storedRegionText(), binding.tvCountry.text.toString())

        // Any one difference enables the button. When all five match, it is disabled and dimmed to
        // 0.3f.
        if (nickNameChanged||introChanged||genderChanged||birthdayChanged||regionChanged) {
            binding.viewHeaderTextSubtitle.isClickable = true
            binding.viewHeaderTextSubtitle.alpha=1f
        } else {
            binding.viewHeaderTextSubtitle.isClickable = false
            binding.viewHeaderTextSubtitle.alpha=0.3f
        }
    }
    /**
     * Joins the non-empty parts with single spaces, e.g. "A", null, "C" gives "A C". An empty
     * country gives "" whatever the province and city hold.
     */
    private fun storedRegionText(): String =
        if (TextUtils.isEmpty(countryValue)) "" else listOf(countryValue, provinceValue, cityValue).filter { !it.isNullOrEmpty() }.joinToString(" ")

    /**
     * 选择生日
     */
    private val clickListener= View.OnClickListener {
        // Confirm handler of the date window. The picked day becomes midnight in the default time
        // zone, is shown as yyyy/MM/dd, e.g. 1990-05-17 as "1990/05/17", and is stored as whole
        // seconds (millis / 1000).
        val yearMonthDay = dateWindow!!.selectedYearMonthDay
        val fullDate = DateTime(yearMonthDay[0], yearMonthDay[1], yearMonthDay[2], 0, 0, 0)
        val birthDay = fullDate.toString("yyyy/MM/dd")
        binding.tvBirthday.text = birthDay
        updateInfo.birthday=fullDate.millis / 1000
        refreshSubmitButton()
        dateWindow?.dismiss()
    }

    @SuppressLint("CheckResult")
    private fun uploadAvatar(fileBytes: ByteArray?,file:File) {
        // Empty or missing bytes end the upload before any request is made.
        if (null == fileBytes || fileBytes.isEmpty()) {
            return
        }
        // Sends one form part named "pic" whose file name is "avatarImg-<current millis>.<type>".
        // The type comes from FileUtil.getFileType with "jpg" as the fallback and is reused for
        // the "image/<type>" media type.
        val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("pic", "avatarImg-" + System.currentTimeMillis() + "." + FileUtil.getFileType(file.name, "jpg"), RequestBody.create(("image/" + FileUtil.getFileType(file.name, "jpg")).toMediaTypeOrNull(), fileBytes)).build()
        // On success, a profile refresh through UserManager.fetchMeInfo starts as a separate
        // subscription, and the same response is passed on unchanged to the subscriber below.
        HttpManager.getInstance().socialApi.avatarUpload(multipartBody).compose(bindToLifecycle()).flatMap { response: Response<AvatarUploadResponse?> ->
            if (response.isSuccess) {
                UserManager.fetchMeInfo().compose(bindToLifecycle()).subscribe({ }, { t ->
                    t.printStackTrace()
                })
            }
            Observable.just(response)
        }.compose(RxUtils.applySchedulers()).subscribe(object: Consumer<Response<AvatarUploadResponse?>> {
            override fun accept(t: Response<AvatarUploadResponse?>) {
                // Success here means non-empty data.content, not the isSuccess flag. The change
                // time is saved under "avatar_change_date", the URL goes into changeEvent, and the
                // local file is shown.
                if (t.data != null && !TextUtils.isEmpty(t.data?.content)) {
                    SPUtils.getInstance().put("avatar_change_date",System.currentTimeMillis().toString())
                    changeEvent.avatarUrl= t.data?.content
                    showAvatarUploaded(file)
                } else {
                    showErrorPrompt(t.message)
                }
            }
        }, object: Consumer<Throwable> {
            override fun accept(t: Throwable) {
                t.printStackTrace()
                // Transport failures show the generic upload-failure text; server-side failures
                // above show the server's message.
                showErrorPrompt(ResUtils.getString2(R.string.upload_fail))
            }
        })
    }
    /**
     * 上传背景
     */
    @SuppressLint("CheckResult")
    private fun uploadBackground(fileBytes: ByteArray?,file: File) {
        if (null == fileBytes || fileBytes.isEmpty()) {
            return
        }
        // Same shape as the avatar upload, but the part is named "file" and the file name is
        // "bgImg-<current millis>.<type>".
        val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "bgImg-" + System.currentTimeMillis() + "." + FileUtil.getFileType(file.name, "jpg"), RequestBody.create(("image/" + FileUtil.getFileType(file.name, "jpg")).toMediaTypeOrNull(), fileBytes)).build()

        // Bound until DESTROY, so a response arriving after the activity is destroyed is not
        // delivered.
        HttpManager.getInstance().socialApi.bgUpload(multipartBody).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxUtils.applySchedulers()).subscribe(object : Consumer<Response<ChangeUserShowBgEvent?>> {
            override fun accept(t: Response<ChangeUserShowBgEvent?>) {
                // Success here is code 0. The success prompt shows even when data is null, but
                // only non-null data updates the cover, changeEvent and the refreshed profile.
                if (t.code == 0) {
                    uploadPromptWindow?.setPromptText(getString(R.string.upload_user_bg_success),false)
                    uploadPromptWindow?.closeLater(2)
                    if (t.data != null) {
                        binding.ivBg.let {
                            GlideApp.with(this@EditPersonInfoActivity).load(t.data?.url?:"")
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.color.color_000)
                                .into(it)
                        }
                        changeEvent.coverUrl= t.data?.url ?:""
                        UserManager.fetchMeInfo().compose(bindToLifecycle()).subscribe({ }, { e ->
                            e.printStackTrace()
                        })
                    }
                } else {
                    showErrorPrompt(t.message)
                }
            }
        }, object : Consumer<Throwable> {
            override fun accept(t: Throwable) {
                t.printStackTrace()
                showErrorPrompt(ResUtils.getString2(R.string.upload_user_bg_fail))
            }
        })
    }

    /**
     * The only way out of this dialog is a button. Confirming discards the unsaved edits, the
     * picked region among them, and finishes, still returning the uploads in changeEvent.
     */
    private fun showExitConfirm() {
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(TipsPopupView(this).setTitleContent(ResUtils.getString2(R.string.user_setting_person_info_back_hint))
                .setConfirmText(R.string.do_not_save)
                .setCancelTextColor(ResUtils.getColor(R.color.color_007AFF))
                .setConfirmTextColor(ResUtils.getColor(R.color.color_FF7241))
                .setOnClickListener(OnCancelListener { view ->
                    view?.dismiss()
                    // Only country and city need clearing. onActivityResult writes them into
                    // changeEvent when a region is picked, while nickname, intro, gender and
                    // birthday reach it only in updateUserSuccess.
                    changeEvent.country = null
                    changeEvent.city = null
                    setResult(Activity.RESULT_OK, intent.putExtra(ChangeUserEvent::class.java.name, changeEvent))
                    finish()
                })
            )
            .show()
    }

    /**
     * 选择照片
     */
    private fun takePhoto(view: View) {
        // Camera and both storage permissions are requested before any picker opens.
        FanPermissionUtils.with(this).addPermissions(Manifest.permission.CAMERA)
            .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            .setPermissionsCheckListener(object : FanPermissionListener {
                override fun permissionRequestFail(grantedPermissions: Array<String?>,
                                                   deniedPermissions: Array<String?>,
                                                   forceDeniedPermissions: Array<String?>) {
                    // On denial, only a toast is shown and no picker opens.
                    ToastUtils.show(ResUtils.getString2(R.string.permission_deny_message))
                }

                override fun permissionRequestSuccess() {
                    if (view == binding.ivAvatar) {
                        // The avatar crop comes back under PhotoVideoSelectWrap.REQUEST_CROP; the
                        // background crop uses request code 10090. onActivityResult routes on
                        // both.
                        PhotoVideoSelectWrap.getInstance().openCropPicker(this@EditPersonInfoActivity, 1, 1, true)
                    } else {
                        PhotoVideoSelectWrap.getInstance().openCropPickerForResult(this@EditPersonInfoActivity, 31, 10, false, 10090)
                    }
                }
            })
            .createConfig()
            .setForceAllPermissionsGranted(false)
            .buildConfig()
            .startCheckPermission()
    }

    private fun showErrorPrompt(err: String) {
        // Reuses the upload prompt, so an error replaces the progress text and closes through
        // closeLater(2).
        uploadPromptWindow?.setPromptText(err,false)
        uploadPromptWindow?.closeLater(2)
    }

    private fun showAvatarUploaded(file: File) {
        uploadPromptWindow?.setPromptText(getString(R.string.upload_avatar_success),false)
        uploadPromptWindow?.closeLater(2)
        // Shows the local file rather than the returned URL, so the new avatar appears without
        // downloading it.
        binding.ivAvatar.loadCircleAvatar(
            file,
            this,
            false,
            false,
            R.color.white,
            broderWith = 8,
            placeholder = R.mipmap.social_icon_brand_avatar_empty
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every branch needs RESULT_OK and a non-null intent; a cancelled pick changes nothing.
        if (resultCode == Activity.RESULT_OK && null != data) {
            if (requestCode == PhotoVideoSelectWrap.REQUEST_CROP) {

                // Only the first parsed item is used; a null item returns without showing a
                // prompt. Inside this block and the next, data refers to the file bytes.
                val photoModel = PhotoVideoSelectWrap.getInstance().parseResult(data)[0] as PhotoModel?
                        ?: return
                // The prompt text is reset before showing because the same window may still hold
                // an earlier success or error message.
                uploadPromptWindow?.setPromptText(getString(R.string.upload_avatar),true)
                uploadPromptWindow?.showAtLocation(binding.ivBg)

                val file = File(photoModel.originalPath)
                val data = FileUtil.File2byte(file)
                uploadAvatar(data,file)
            }

            if (requestCode == 10090) {
                val photoModel = PhotoVideoSelectWrap.getInstance().parseResult(data)[0] as PhotoModel?
                        ?: return

                val file = File(photoModel.originalPath)
                val data = FileUtil.File2byte(file)

                uploadPromptWindow?.setPromptText(getString(R.string.upload_user_bg2),true)
                uploadPromptWindow?.showAtLocation(binding.ivBg)

                uploadBackground(data,file)
            }
            if(requestCode==locationRequestCode){
                val locationJson = data.getStringExtra(LocationViewModel::class.java.name)
                if (!TextUtils.isEmpty(locationJson)) {
                    // The extra is JSON read as UpdateUserInfo. All seven region fields are
                    // copied, nulls included, so a pick without a city clears the previous city
                    // from the request.
                    GsonUtils.fromJson(locationJson, UpdateUserInfo::class.java)?.let { location ->
                        updateInfo.country=location.country
                        updateInfo.twoCode=location.twoCode
                        updateInfo.countryValue=location.countryValue
                        updateInfo.provinces=location.provinces
                        updateInfo.provinceValue=location.provinceValue
                        updateInfo.city=location.city
                        updateInfo.cityValue=location.cityValue
                        // Each non-empty part is added with a trailing space and the last
                        // character is then dropped, e.g. "A " + "C " gives "A C". When a country
                        // is present, this matches storedRegionText, so picking the stored region
                        // again leaves regionChanged false.
                        val spInfo= StringBuilder()
                        if (!TextUtils.isEmpty(location.countryValue)){
                            spInfo.append("${location.countryValue} ")
                            // changeEvent.country and city are set only for non-empty values, so
                            // an empty part keeps any value from an earlier pick.
                            changeEvent.country=location.countryValue
                        }
                        if (!TextUtils.isEmpty(location.provinceValue)){
                            spInfo.append("${location.provinceValue} ")
                        }
                        if (!TextUtils.isEmpty(location.cityValue)){
                            spInfo.append("${location.cityValue} ")
                            changeEvent.city=location.cityValue
                        }
                        val str=if(!TextUtils.isEmpty(spInfo)) spInfo.substring(0,spInfo.length-1) else spInfo.toString()
                        binding.tvCountry.text=str
                        refreshSubmitButton()
                    }

                }
            }

        }
    }

    override fun onBackPressed() {
        // Mirrors the back arrow: pending edits open the confirmation, otherwise changeEvent is
        // returned and the screen finishes.
        if(binding.viewHeaderTextSubtitle.alpha==1f){
            showExitConfirm()
        }else {
            val resultIntent = intent.putExtra(ChangeUserEvent::class.java.name, changeEvent)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
            super.onBackPressed()
        }
    }
    override fun updateUserError(str: String) {
        // The dialog closes after 2000 with no further action, so the screen stays open and the
        // edits are kept for a retry.
        showErrorDialog(str, 2000) { }
    }

    override fun updateUserSuccess(str: String, twoCode: String) {
        // The event uses the server's twoCode and is posted only when the region differed at the
        // last refreshSubmitButton call.
        if(regionChanged){
           EventBus.getDefault().post(UserStatusChangeEvent(twoCode, true))
        }
        // The saved fields are copied from updateInfo, nickname and intro as trimmed at save time,
        // and join any upload URLs already in changeEvent.
        changeEvent.birthday=updateInfo.birthday
        changeEvent.nickName=updateInfo.nickName
        changeEvent.introduction=updateInfo.intro
        changeEvent.gender=updateInfo.gender
        val resultIntent = intent.putExtra(ChangeUserEvent::class.java.name, changeEvent)
        setResult(Activity.RESULT_OK, resultIntent)
        // The result is set before the dialog, and the screen finishes only when the dialog's
        // callback runs.
        showSuccessDialog(str, 2000) { finish() }
    }
}
