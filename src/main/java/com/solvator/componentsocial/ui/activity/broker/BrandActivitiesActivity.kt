/*
 * Shows a brand activity's details with a sign-up form and submits that form. initData checks the
 * login, wires the click listeners and three text watchers, and asks the presenter to load data by
 * blogId. The presenter calls back loadActivitiesDataSuccess, which fills the header, uses
 * collectUserInfo to pick which of the email, full name and phone fields to show, sets the
 * matching required flags and prefills any earlier application. Every text change, agreement
 * toggle and data load runs updateSubmitState, which enables submit only when the user has agreed
 * and each required field is filled. Submit sends an ApplyRequest through the presenter, and the
 * area code comes back from a picker through onActivityResult.
 */
package com.solvator.componentsocial.ui.activity.broker

import android.content.Intent
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.solvator.basiclib.activity.ChooseAreaCodeActivity
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.ShareModel
import com.solvator.basiclib.expand.qmui.FmQMUITipDialog
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.ApplyRequest
import com.solvator.basiclib.net.model.newmodel.response.BrandActivityDetailResponse
import com.solvator.basiclib.utils.AreaCodeUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.parseToLong
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.ActivityBrandActivitiesDetailBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.helper.ComponentHelper
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.mvp.presenter.BrandActivitiesPresenter
import org.joda.time.DateTime
import java.util.Locale

@Route(path = "/social/brand_activities_detail", name = "品牌专页活动详情")
class BrandActivitiesActivity : MActivity<BrandActivitiesPresenter, ActivityBrandActivitiesDetailBinding>(),
    BrandActivitiesPresenter.View, View.OnClickListener {

    /**
     * Agreement checkbox state; it starts checked, so submit is gated only by the required fields
     * until the user unchecks it.
     */
    var isAgreed = true

    /**
     * Set only by loadActivitiesDataSuccess; shareActivity does nothing while it is null.
     */
    private var detailResponse: BrandActivityDetailResponse? = null

    /**
     * 区号
     */
    private var areaCode = ""

    /**
     * Filled only from the area code picker result, where it is paired with areaCode for display.
     */
    private var countryName = ""

    /**
     * Holds the string form of the loaded activity id; a null id becomes the text "null" through
     * Kotlin's nullable toString.
     */
    private var brandActivityId = ""

    /**
     * Opened after a successful submit, and only when it is non-empty.
     */
    private var activityLink = ""

    /**
     * These three flags are set together on each load and read by updateSubmitState.
     */
    private var isEmailRequired = false

    private var isFullNameRequired = false

    private var isPhoneRequired = false

    @JvmField
    @Autowired(name = "BlogId")
    var blogId = ""

    /**
     * Dependencies come from ComponentHelper.getActivityComponent() and not from the passed
     * component.
     */
    override fun injectComponent(component: ActivityComponent) {
        ComponentHelper.getActivityComponent().inject(this)
    }

    /**
     * Presenter callback that fills the screen and the form from the loaded detail, then
     * recomputes the submit state.
     */
    override fun loadActivitiesDataSuccess(info: BrandActivityDetailResponse) {
        detailResponse = info

        GlideApp.with(this)
            .load(info.activity?.brandActivityInfo?.activityFile)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.social_icon_brand_bg)
            .into(binding.activitiesImage)

        // This id and the link are cached because the submit and success handlers need them after
        // this method returns.
        brandActivityId = info.activity?.brandActivityId.toString()
        activityLink = info.activity?.brandActivityInfo?.activityLink ?: ""

        binding.activitiesTitleText.text = info.activity?.brandActivityInfo?.activityName
        binding.activitiesDescText.text = Html.fromHtml(info.activity?.brandActivityInfo?.simpleDesc)
        binding.selectHintText.text = ResUtils.getFormattedString(
                R.string.social_brand_activities_private_agree,
                info.blog?.userBaseInfo?.nickName
        )

        // 活动开始时间
        binding.startTimeText.text = TextUtils.concat(
                " ",
                DateTime((info.activity?.brandActivityInfo?.startTimestamp ?: 0) * 1000)
                    .toString("dd MMM yyyy, HH:mm", Locale.US)
        )

        // A positive flag puts the certification icon on the right of the name, and anything else
        // clears it; both branches set the drawable, so a reload never leaves a stale icon.
        if ((info.blog?.userBaseInfo?.flag ?: 0) > 0) {
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ResUtils.getDrawable(R.mipmap.icon_activity_certification), null
            )
        } else {
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        GlideApp.with(this).load(info.blog?.userBaseInfo?.avatarUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.social_icon_brand_avatar_empty).into(binding.avatarImage)
        binding.titleText.text = info.blog?.userBaseInfo?.nickName

        // Each check is a substring test, so a value such as "Email,Phone" shows the email and
        // phone rows and hides full name.
        if (!TextUtils.isEmpty(info.activity?.collectUserInfo)) {
            // 邮箱
            if (info.activity?.collectUserInfo?.contains("Email")!!) {
                isEmailRequired = true
                binding.emailTitleText.visibility = View.VISIBLE
                binding.emailEditText.visibility = View.VISIBLE
                binding.device01View.visibility = View.VISIBLE
            } else {
                isEmailRequired = false
                binding.emailTitleText.visibility = View.GONE
                binding.emailEditText.visibility = View.GONE
                binding.device01View.visibility = View.GONE
            }
            // 姓名
            if (info.activity?.collectUserInfo?.contains("FullName")!!) {
                isFullNameRequired = true
                binding.fullNameTitleText.visibility = View.VISIBLE
                binding.fullNameEditText.visibility = View.VISIBLE
                binding.device02View.visibility = View.VISIBLE
            } else {
                isFullNameRequired = false
                binding.fullNameTitleText.visibility = View.GONE
                binding.fullNameEditText.visibility = View.GONE
                binding.device02View.visibility = View.GONE
            }
            // 手机号
            if (info.activity?.collectUserInfo?.contains("Phone")!!) {
                isPhoneRequired = true
                binding.phoneTitleText.visibility = View.VISIBLE
                binding.phoneEditText.visibility = View.VISIBLE
                binding.countryCodeLayout.visibility = View.VISIBLE
                binding.phoneDeviceView.visibility = View.VISIBLE
            } else {
                isPhoneRequired = false
                binding.phoneTitleText.visibility = View.GONE
                binding.phoneEditText.visibility = View.GONE
                binding.countryCodeLayout.visibility = View.GONE
                binding.phoneDeviceView.visibility = View.GONE
            }
        } else {
            // With nothing to collect, the whole form is hidden and all flags are false, so only
            // the agreement gates submit.
            isEmailRequired = false
            isFullNameRequired = false
            isPhoneRequired = false
            binding.contentLayout.visibility = View.GONE
        }

        // Submit is disabled before prefilling and then re-evaluated at the end, so it reflects
        // the final field contents.
        binding.submitText.alpha = 0.3f
        binding.submitText.isClickable = false

        val apply = info.apply
        val applyInfo = apply?.applyActivityInfo
        // Only visible fields are prefilled from an earlier application, and setSelection puts the
        // cursor at the end of each value.
        if (apply != null && applyInfo != null) {
            if (binding.emailEditText.visibility == View.VISIBLE) {
                binding.emailEditText.setText(applyInfo.email)
                binding.emailEditText.setSelection(applyInfo.email.length)
            }
            if (binding.fullNameEditText.visibility == View.VISIBLE) {
                binding.fullNameEditText.setText(applyInfo.fullName)
                binding.fullNameEditText.setSelection(applyInfo.fullName.length)
            }
            if (binding.phoneEditText.visibility == View.VISIBLE) {
                // Storing the saved area code lets the phone check pass without the user reopening
                // the picker.
                areaCode = applyInfo.areaCode
                binding.countryCodeText.text = AreaCodeUtil.getAreaCodeWithName(applyInfo.areaCode)
                binding.phoneEditText.setText(applyInfo.phone)
                binding.phoneEditText.setSelection(applyInfo.phone.length)
            }
        }
        updateSubmitState()
    }

    /**
     * An empty server message falls back to the generic failure string.
     */
    override fun loadActivitiesDataFail(message: String) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message)
        } else {
            ToastUtils.show(R.string.op_fail)
        }
    }

    override fun attentionSuccess(attention: Int) {
        // nothing to do
    }

    override fun attentionFail(attention: Int) {
        // A value of 1 means a follow request failed, and any other value means an unfollow
        // failed.
        var message = if (attention == 1) {
            ResUtils.getString(R.string.attention_fail)
        } else {
            ResUtils.getString(R.string.cancel_attention_fail)
        }

        showMessage(message)
    }

    override fun getLayoutId() = R.layout.activity_brand_activities_detail

    /**
     * Only an OK result with request code 512 and non-null data updates the code; a missing extra
     * becomes an empty string, which keeps a required phone invalid.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (requestCode == 512 && data != null) {
                areaCode = data.getStringExtra("COUNTRY_DIAL_CODE") ?: ""
                countryName = data.getStringExtra("COUNTRY_NAME") ?: ""
                binding.countryCodeText.text = AreaCodeUtil.getAreaCodeWithName(areaCode, countryName)
            }
        }
    }

    /**
     * A logged-out user is sent to the splash screen and the activity finishes before any listener
     * or load is set up.
     */
    override fun initData() {
        if (!UserManager.isLoggedIn()) {
            ActivityRouterHelper.openSplashActivity(this)
            finish()
            return
        }
        // When the intent has a data URI, its "blogId" query parameter replaces the injected
        // value, and an absent parameter leaves it empty.
        readBlogIdFromIntent()
        binding.imageBack.setOnClickListener(this)
        binding.checkImage.setOnClickListener(this)
        binding.countryCodeLayout.setOnClickListener(this)
        binding.submitText.setOnClickListener(this)
        binding.moreImage.setOnClickListener(this)


        // Each watcher re-runs updateSubmitState on every edit, so the button tracks the fields as
        // the user types.
        binding.phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.fullNameEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Loading starts last, so the watchers are already attached when the callback prefills the
        // fields.
        presenter.loadActivitiesData(blogId)
    }

    private fun readBlogIdFromIntent() {
        val uri = intent.data
        if (uri != null) {
            blogId = uri.getQueryParameter("blogId") ?: ""
        }
    }

    /**
     * The shared URL is built from the blog author's user id and the blog id, with empty strings
     * when these are missing.
     */
    private fun shareActivity() {
        val data = detailResponse ?: return
        val shareModel = ShareModel()
        shareModel.url = UrlManager.getBlogAuthorUrl(
                data.blog?.userBaseInfo?.userId ?: "",
                data.blog?.id ?: ""
        )
        shareModel.title = data.activity?.brandActivityInfo?.activityName ?: ""
        shareModel.text = data.activity?.brandActivityInfo?.simpleDesc ?: ""
        shareModel.image = data.activity?.brandActivityInfo?.activityFile ?: ""

        ShareActivity.launchWithBlog(
            this, shareModel.url, shareModel.title, shareModel.text, shareModel.image,
                data.blog?.id ?: ""
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.image_back -> finish()
            R.id.iv_check -> {
                // Toggling swaps the checkbox image and re-evaluates submit, since agreement is
                // one of its conditions.
                isAgreed = !isAgreed
                if (!isAgreed) {
                    binding.checkImage.setBackgroundResource(R.mipmap.icon_activity_unselect)
                } else {
                    binding.checkImage.setBackgroundResource(R.mipmap.icon_activity_select)
                }
                updateSubmitState()
            }
            R.id.ll_country_code -> {
                ChooseAreaCodeActivity.startForResult(this)
            }
            // A user who logged out meanwhile is routed to login; otherwise all three field values
            // are sent, including fields that are hidden.
            R.id.tv_submit -> {
                if (!UserManager.isLoggedIn()) {
                    ActivityRouterHelper.openLastLoginDefault()
                } else {
                    val email = binding.emailEditText.text?.toString()
                    val fullName = binding.fullNameEditText.text?.toString()
                    val phone = binding.phoneEditText.text?.toString()
                    val request = ApplyRequest()
                    request.email = email
                    request.phone = phone
                    request.fullName = fullName
                    request.areaCode = areaCode
                    presenter.applyActivity(brandActivityId, request)
                }
            }
            R.id.mine_more -> shareActivity()
        }
    }

    /**
     * The success tip shows for 1000 ms while the activity link, if any, opens in a web view at
     * the same time.
     */
    override fun submitActivitiesDataSuccess() {
        var tipDescStr = ResUtils.getString(R.string.commit_success)
        val dialog = createFmTipDialog(this, tipDescStr, FmQMUITipDialog.Builder.TYPE_SUCCESS)
        dialog.showDialogForDuration(1000)

        if(!TextUtils.isEmpty(activityLink)) {
            WebviewUrlHelper.launchUrlWithSource(this, activityLink, "", false)
        }
    }

    /**
     * A field passes when it is not required or is non-empty, and a required phone also needs an
     * area code. For example, with phone required, phone "123" and an empty areaCode, the button
     * stays at 0.3 alpha and unclickable. Whitespace counts as non-empty, because
     * TextUtils.isEmpty only checks the length.
     */
    private fun updateSubmitState() {
        val email = binding.emailEditText.text?.toString()
        val fullName = binding.fullNameEditText.text?.toString()
        val phone = binding.phoneEditText.text?.toString()

        val isEmailValid = (isEmailRequired && !TextUtils.isEmpty(email)) || !isEmailRequired
        val isFullNameValid = (isFullNameRequired && !TextUtils.isEmpty(fullName)) || !isFullNameRequired
        val isPhoneValid = (isPhoneRequired && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(areaCode))
                || !isPhoneRequired

        if (isAgreed && isEmailValid && isFullNameValid && isPhoneValid) {
            binding.submitText.alpha = 1.0f
            binding.submitText.isClickable = true
        } else {
            binding.submitText.alpha = 0.3f
            binding.submitText.isClickable = false
        }
    }
}
