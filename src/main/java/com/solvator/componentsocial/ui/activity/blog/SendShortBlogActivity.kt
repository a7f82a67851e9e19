package com.solvator.componentsocial.ui.activity.blog

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.callback.ResponseCallback
import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.basiclib.net.model.newmodel.response.EvaluationBrandBean
import com.solvator.basiclib.sdkwrap.SQLWrap
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivitySendShortBlogBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.mvp.presenter.SendBlogPresenter
import com.solvator.componentsocial.widget.popupwindow.SaveOperatePop

/**
 * Short blog composer opened by the /social/sendBlog openers of ActivityRouterHelper. The text is
 * posted with the pictures passed in, and RESULT_OK is returned once the post succeeds. A new post
 * left unsent can be kept as the user's short-blog draft (SQLWrap, ObjectBox) and comes back the
 * next time the composer opens.
 */
@Route(path = "/social/sendBlog")
class SendShortBlogActivity : MActivity<SendBlogPresenter, SocialActivitySendShortBlogBinding>(),
    SendBlogPresenter.View {

    @Autowired
    @JvmField
    var defaultBody: String? = ""

    @Autowired
    @JvmField
    var blogId = -1

    @Autowired
    @JvmField
    var labelsSelectViewModel: LabelsSelectViewModel? = null

    @Autowired
    @JvmField
    var mSelectPhotos: MutableList<PhotoModel>? = null

    @Autowired
    @JvmField
    var saveSource = 0

    /** A review of a brand (openSendBlogWithLabel from the brand page): its owner, brand id and broker. */
    @Autowired
    @JvmField
    var brokerUserId = 0

    @Autowired
    @JvmField
    var evaluationType = 0

    @Autowired
    @JvmField
    var labelId = 0

    @Autowired
    @JvmField
    var brokerId = 0

    @Autowired
    @JvmField
    var brokerName: String? = ""

    private var commentRight = 0

    private var saveOperatePop: SaveOperatePop? = null

    private val userIdString get() = UserManager.getUserId().toString()

    override fun initData() {
        binding?.editText?.setText(defaultBody)
        val draft = if (isNewPost() && TextUtils.isEmpty(defaultBody))
            SQLWrap.queryShortEditInfo(userIdString) else ""
        val draftPhotos = if (isNewPost() && TextUtils.isEmpty(defaultBody))
            SQLWrap.queryShortPhotoModels(userIdString) else null
        // A draft kept with pictures only has empty text and is restored too.
        val hasDraft = draft.isNotEmpty() || !draftPhotos.isNullOrEmpty()
        if (hasDraft) {
            binding?.editText?.setText(draft)
            if (mSelectPhotos.isNullOrEmpty()) {
                mSelectPhotos = draftPhotos
            }
            commentRight = SQLWrap.queryShortCommentRight(userIdString)
        }
        binding?.btnSend?.setOnClickListener { sendBlog(binding?.editText?.text?.toString() ?: "") }
        // A restored draft keeps its own comment right.
        if (!hasDraft) {
            mPresenter.loadUserRight()
        }
    }

    private fun sendBlog(content: String) {
        if (TextUtils.isEmpty(content) && mSelectPhotos.isNullOrEmpty()) {
            createFmTipDialog(getString(R.string.blog_body_cannot_null)).showDialogForDuration()
            return
        }
        binding?.btnSend?.isEnabled = false
        val callback = object : ResponseCallback<CommentSocial2Response> {
            override fun onSuccess(result: CommentSocial2Response?) {
                // Only a composer that could restore the draft clears it; an edit or a preset text
                // leaves the user's saved draft alone.
                if (isNewPost() && TextUtils.isEmpty(defaultBody)) {
                    SQLWrap.removeEditInfo(userIdString, SQLWrap.getShortBlogContentType())
                }
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onFail(e: Throwable?) {
                binding?.btnSend?.isEnabled = true
                createFmTipDialog(if (e?.message.isNullOrEmpty()) getString(R.string.net_error) else e!!.message!!).showDialogForDuration()
            }
        }
        if (labelId > 0 || !isNewPost()) {
            // A brand review goes out with the brand it rates, and an edit with the post's id (and no
            // brand, so it carries no rating).
            val brand = EvaluationBrandBean()
            brand.brandId = labelId
            brand.brandUserId = brokerUserId
            brand.brokerId = brokerId
            brand.brandName = brokerName
            brand.evaluationType = evaluationType
            MicroBlogBusinessImpl().uploadAndSendBlog(this, blogId, content, ArrayList(mSelectPhotos.orEmpty()), ArrayList(),
                brand.takeIf { labelId > 0 }, saveSource, commentRight)
                .subscribe({ response ->
                    if (response.isSuccess) callback.onSuccess(response.data) else callback.onFail(Throwable(response.message))
                }, { callback.onFail(it) })
            return
        }
        MicroBlogBusinessImpl().sendBlog(this, content, ArrayList(mSelectPhotos.orEmpty()), callback, saveSource, commentRight)
    }

    private fun isNewPost() = blogId <= 0

    /**
     * Leaving a new post with something written asks whether to keep it as the draft.
     */
    override fun onBackPressed() {
        val text = binding?.editText?.text?.toString() ?: ""
        if (!isNewPost() || (text.isEmpty() && mSelectPhotos.isNullOrEmpty())) {
            super.onBackPressed()
            return
        }
        if (saveOperatePop == null) {
            saveOperatePop = SaveOperatePop(this)
            XPopup.Builder(this).moveUpToKeyboard(false).asCustom(
                saveOperatePop!!.setOnItemViewListener(object : SaveOperatePop.OnItemViewListener {
                    override fun onFirstItemViewClick() {
                        saveOperatePop?.dismiss()
                        SQLWrap.saveShortBlogContent(userIdString, binding?.editText?.text?.toString() ?: "",
                            emptyList(), mSelectPhotos ?: emptyList(), commentRight)
                        finish()
                    }

                    override fun onSecondItemViewClick() {
                        saveOperatePop?.dismiss()
                        SQLWrap.removeEditInfo(userIdString, SQLWrap.getShortBlogContentType())
                        finish()
                    }
                }))
        }
        saveOperatePop?.show()
    }

    override fun getUploadVideoTokenFailed(message: String) {
        createFmTipDialog(message).showDialogForDuration()
    }

    override fun setCommentRight(right: Int) {
        commentRight = right
    }

    override fun getLayoutId() = R.layout.social_activity_send_short_blog

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }
}
