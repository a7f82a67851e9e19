/*
 * Lets the user create a follow group (pageType 4) or rename or delete an existing one (pageType
 * 5), with the mode and initial values read from intent extras. initData sets the title and button
 * text for the mode, then attaches the text watcher and click listeners. The keyboard listener
 * recolours the input underline as the keyboard shows or hides. Submit and delete clicks go
 * through the presenter, whose success callbacks post EventBus events, set RESULT_OK and finish.
 * After a group is created, the button label decides the next step: open the add-signal page, or
 * first follow the new group with a request passed in.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.event.ChangeGroupEvent
import com.solvator.basiclib.event.CreateGroupNotifyEvent
import com.solvator.basiclib.event.FollowGroupInCreateEvent
import com.solvator.basiclib.event.RefreshSignalAttentionEvent
import com.solvator.basiclib.event.RefreshSignalFilterEvent
import com.solvator.basiclib.expand.qmui.FmQMUITipDialog
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.dismissDelayed
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.request.CreateGroupRequest
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest
import com.solvator.basiclib.net.model.newmodel.response.CreateGroupResponse
import com.solvator.basiclib.net.model.newmodel.response.GetGroupListResponse
import com.solvator.basiclib.net.model.newmodel.response.RankOfCountryResponse
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse
import com.solvator.basiclib.utils.SoftKeyBoardListener
import com.solvator.basiclib.widget.ConfirmPopupView
import com.solvator.basiclib.widget.line.DividerLine
import com.solvator.basiclib.widget.popupwindow.xpop.CenterPopupView
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.ActivityCreateChangeGroupBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.presenter.SignalScreeningPresenter

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus

@Route(
    path = "/followtraders/create_change_group_activity",
    name = "新建分组、编辑分组页面"
)
/**
 * The activity is the presenter's View, its own click listener, text watcher and keyboard
 * listener, so all of these callbacks land on this one instance.
 */
class CreateChangeGroupActivity : MActivity<SignalScreeningPresenter,
        ActivityCreateChangeGroupBinding>(), SignalScreeningPresenter.View, View.OnClickListener,
    TextWatcher, SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

    // 4 新建分组，5 编辑分组
    @Autowired(name = "type")
    @JvmField
    var pageType: Int = -1

    /**
     * Prefilled into the input in edit mode. It is also the baseline the submit button compares
     * against, so with no groupName extra any nonblank text enables submit.
     */
    @Autowired(name = "groupName")
    @JvmField
    var initialGroupName: String = ""

    /**
     * Id of the group being edited or deleted. It is sent unchanged to editFollowGroup and
     * deleteFollowGroup, and compared with the saved signal_group sort setting after a delete.
     */
    @Autowired(name = "uid")
    @JvmField
    var groupUid: String = ""

    /**
     * In create mode its presence makes the button read complete instead of next step. After
     * creation, this object is retargeted to the new group and followed.
     */
    @Autowired(name = "request")
    @JvmField
    var followManyGroupsRequest: FollowManyGroupsRequest? = null

    private var softKeyBoardListener: SoftKeyBoardListener? = null

    /**
     * Mirrors keyBoardShow by dropping focus and greying the underline. The height argument is
     * ignored in both.
     */
    override fun keyBoardHide(height: Int) {
        mBinding!!.run {
            etInputValue.clearFocus()
            viewLineTwo.updateDividerLine(false)
        }
    }

    override fun keyBoardShow(height: Int) {
        mBinding!!.run {
            etInputValue.requestFocus()
            viewLineTwo.updateDividerLine(true)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Runs on every keystroke. updateSubmitButton only empty-checks s and rereads the input itself
     * for the comparison.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        updateSubmitButton(s?.toString())
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun initData() {
        softKeyBoardListener = SoftKeyBoardListener(window.decorView)
        softKeyBoardListener?.setListener(window.decorView, this)
        // Asks for the keyboard to open as the window gains focus, so the input is ready for
        // typing.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // Any other pageType keeps the layout defaults, and submit then does nothing, because
        // onClick also matches only 4 and 5.
        when (pageType) {
            4 -> {
                mBinding!!.run {
                    tvTitle.text = ResUtils.getString2(R.string.create_group)
                    // createFollowGroupSuccess reads this label back to choose what follows
                    // creation, so the two strings must stay distinct.
                    if (followManyGroupsRequest == null) {
                        tvShowResult.text = ResUtils.getString2(R.string.next_step)
                    } else {
                        tvShowResult.text = ResUtils.getString2(R.string.complete)
                    }
                }
            }

            5 -> {
                mBinding!!.run {
                    // Only edit mode shows the reset group and wires tv_delete, so delete clicks
                    // can only come from this mode.
                    groupReset.visibility = View.VISIBLE
                    tvTitle.text = ResUtils.getString2(R.string.reedit_group)
                    etInputValue.setText(initialGroupName)
                    etInputValue.setSelection(initialGroupName.length)
                    tvDelete.setOnClickListener(this@CreateChangeGroupActivity)
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                        ResUtils.getDrawable2(R.mipmap.ic_back_signal),
                        null,
                        null,
                        null
                    )
                }
            }
        }

        bindClickListeners()
        // Starts from the initial name. An empty name disables submit, and in edit mode the
        // prefilled, unchanged name does too.
        updateSubmitButton(initialGroupName)
    }

    // 输入为空或与原分组名相同时不可提交
    private fun updateSubmitButton(s: String?) {
        // Example: with initial name "A", typing " A " is nonempty but trims to "A", so submit
        // stays disabled. Typing "AB" enables it. Disabling means clickable false plus the ff7241
        // background.
        if (TextUtils.isEmpty(s)) {
            mBinding!!.tvShowResult.run {
                background =
                    ResUtils.getDrawable2(R.drawable.shape_round_ff7241)
                isClickable = false
            }
        } else {
            // Compares the live input, trimmed, rather than s, so added surrounding spaces never
            // count as a change.
            if (initialGroupName == mBinding!!.etInputValue.text.toString().trim().toString()) {
                mBinding!!.tvShowResult.run {
                    background =
                        ResUtils.getDrawable2(R.drawable.shape_round_ff7241)
                    isClickable = false
                }
            } else {
                mBinding!!.tvShowResult.run {
                    background =
                        ResUtils.getDrawable2(R.drawable.shape_round_ff6200)
                    isClickable = true
                }
            }
        }
    }

    private fun bindClickListeners() {
        mBinding!!.tvTitle.run {
            this.setOnClickListener(this@CreateChangeGroupActivity)
        }
        mBinding!!.tvShowResult.run {
            this.setOnClickListener(this@CreateChangeGroupActivity)
        }
        mBinding!!.etInputValue.run {
            this.addTextChangedListener(this@CreateChangeGroupActivity)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_change_group
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * Both branches apply the same y4 height, so only the colour differs between focused and
     * unfocused. Reassigning layoutParams makes the view apply the change.
     */
    private fun DividerLine.updateDividerLine(focused: Boolean) {
        // 获取当前View的LayoutParams
        val params = layoutParams as ConstraintLayout.LayoutParams
        if (focused) {
            // 软键盘弹出，设置高度和高亮背景色
            params.height = resources.getDimension(R.dimen.y4).toInt()
            setBackgroundColor(
                ResUtils.getColor(R.color.color_ff6200)
            )
        } else {
            // 软键盘收起，设置高度和默认背景色
            params.height = resources.getDimension(R.dimen.y4).toInt()
            setBackgroundColor(
                ResUtils.getColor(R.color.color_C8CACD)
            )
        }
        layoutParams = params
    }

    /**
     * Posts the new group as a CreateGroupNotifyEvent, marked not followed. Its name is the
     * current input untrimmed, while the create request sent a trimmed name.
     */
    private fun postCreateGroupNotify(uid: String) {
        val groupsBean = RankPrimeResponse.ListBean.GroupsBean()
        groupsBean.id = uid
        groupsBean.groupName = mBinding!!.etInputValue.text.toString()
        groupsBean.setIsFollowing(false)
        EventBus.getDefault().post(CreateGroupNotifyEvent(groupsBean))
    }

    override fun createFollowGroupSuccess(response: CreateGroupResponse) {
        // RESULT_OK and the create notification happen before the branch, so both paths share
        // them.
        setResult(RESULT_OK)
        val uid = response.id
        postCreateGroupNotify(uid)
        mBinding!!.let {
            // Next step means no follow request was given. The new group is selected through
            // ChangeGroupEvent, the add-signal page opens, and this page finishes.
            if (it.tvShowResult.text.toString() == ResUtils.getString2(R.string.next_step)) {
                EventBus.getDefault().post(ChangeGroupEvent(uid))
                ActivityRouterHelper.openAddSignal(this, uid)
                finish()
            } else {
                // The passed request is changed in place: groupIds becomes a one-element list
                // holding the new id. The same object goes to followManyToGroups4 and is later
                // posted in FollowGroupInCreateEvent. finish waits for followManyToGroupsSuccess.
                followManyGroupsRequest?.run {
                    val groupIds = ArrayList<String>()
                    groupIds.add(uid)
                    this.groupIds = groupIds
                    presenter.followManyToGroups4(this, uid)
                }
            }
        }
    }

    override fun changeGroupNameSuccess(msg: String?) {
        // A rename refreshes the attention and filter lists through two events, then hands
        // RESULT_OK back to the caller.
        EventBus.getDefault().post(RefreshSignalAttentionEvent())
        EventBus.getDefault().post(RefreshSignalFilterEvent())
        setResult(RESULT_OK)
        finish()
    }

    override fun deleteFollowGroupSuccess(msg: String?) {
        // If the deleted group was the saved signal_group sort choice, that setting is reset so it
        // no longer names the deleted group.
        if (groupUid == SettingSharePrefernce.getSortBy(this, "signal_group")) {
            SettingSharePrefernce.setSortBy(this, "signal_group", "")
        }

        EventBus.getDefault().post(RefreshSignalAttentionEvent())
        EventBus.getDefault().post(RefreshSignalFilterEvent())
        setResult(RESULT_OK)
        finish()
    }

    override fun getFollowGroupListSuccess(list: MutableList<GetGroupListResponse>) {
    }

    override fun getBestSymbolSuccess(list: List<String>) {
    }

    override fun getRankOfCountrySuccess(list: MutableList<RankOfCountryResponse>) {
    }

    override fun followManyToGroupsSuccess(successGroupUid: String?) {
        // A null uid skips both events, but the page still finishes. RESULT_OK was already set in
        // createFollowGroupSuccess.
        successGroupUid?.let {
            val groupsBean = RankPrimeResponse.ListBean.GroupsBean()
            groupsBean.id = it
            groupsBean.groupName = mBinding!!.etInputValue.text.toString()
            groupsBean.setIsFollowing(true)
            EventBus.getDefault().post(FollowGroupInCreateEvent(followManyGroupsRequest))
            EventBus.getDefault().post(ChangeGroupEvent(successGroupUid))
        }
        finish()
    }

    override fun getResponseCommonFailed(msg: String?) {
        // Only a non-null message shows an error tip, which dismisses itself after a delay. The
        // page stays open, so the action can be retried.
        msg?.let { dismissDelayed(createFmTipDialog(msg, FmQMUITipDialog.Builder.TYPE_ERROR)) }
    }

    override fun onClick(view: View?) {
        val id = view?.id
        // tv_title closes the page in both modes. In edit mode it also shows the back icon.
        if (id == R.id.tv_title) {
            finish()
        } else if (id == R.id.tv_show_result) {
            when (pageType) {
                4 -> {
                    // Names are trimmed before sending in both modes, matching the trimmed
                    // comparison that enables the button.
                    val createGroupRequest = CreateGroupRequest()
                    createGroupRequest.groupName =
                        mBinding!!.etInputValue.text.toString().trim().toString()
                    presenter.createFollowGroup(createGroupRequest)
                }

                5 -> {
                    val followGroupListResponse = GetGroupListResponse()
                    followGroupListResponse.groupName =
                        mBinding!!.etInputValue.text.toString().trim().toString()
                    presenter.editFollowGroup(groupUid, followGroupListResponse)
                }
            }
        } else if (id == R.id.tv_delete) {
            // Hides the keyboard first, so it does not stay over the confirmation popup.
            KeyboardUtils.hideSoftInput(mBinding.etInputValue)

            XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(
                    ConfirmPopupView(this@CreateChangeGroupActivity).setTitleContent(
                        R.string.delete_group,
                        R.string.delete_group_content
                    )
                        .setConfirmText(R.string.delete)
                        .setOnClickListener { confirm: CenterPopupView? ->
                            confirm?.dismiss()
                            // Deletion is requested only from the confirm action. Closing the
                            // popup by back press or outside touch sends nothing.
                            presenter.deleteFollowGroup(groupUid)
                        }
                )
                .show()
        }
    }
}
