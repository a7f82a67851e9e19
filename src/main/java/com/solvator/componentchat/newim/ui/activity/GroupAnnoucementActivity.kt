/*
 * Shows a group announcement and lets group owners and managers edit and save it, then returns the
 * saved text to the caller. The caller passes an AnnoucementDataModel. When its notify flag is
 * set, the current announcement is fetched through the presenter and arrives in
 * getGroupInfoSuccess; otherwise the model's own fields fill the screen. The editState field
 * drives refreshEditMode, which switches the input, keyboard, buttons and text watcher between
 * viewing and editing. Saving goes through editTeamNotice, and the screen closes only in
 * editTeamNoticeSuccess; leaving with changed text first asks whether to save.
 */
package com.solvator.componentchat.newim.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.wildfirechat.model.GroupMember
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.qmui.DialogAction
import com.solvator.basiclib.expand.qmui.createTwoButtonDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.im.ImHelper
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.net.model.newmodel.response.TeamInfoModel
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.parseToLong
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ActivityGroupAnnoucementBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.componentchat.newim.model.datamodel.AnnoucementDataModel
import com.solvator.componentchat.newim.presenter.GroupAnnoucementPresenter

@Route(name = "群公告页面", path = "/chat/group_annoucement")
class GroupAnnoucementActivity : MActivity<GroupAnnoucementPresenter, ActivityGroupAnnoucementBinding>(), GroupAnnoucementPresenter.View, View.OnClickListener, TextWatcher {

    /**
     * Filled from the "dataModel" extra in initData. Its imageUrl field holds the announcement
     * text and is updated after a fetch, so view mode can restore that text.
     */
    var annoucementDataModel : AnnoucementDataModel? = null
    private var editState : Int = 0 // 0查看，1编辑，2保存成功后退出
    /**
     * Announcement text as last loaded. It is compared, trimmed, against the input to decide
     * whether the save button is enabled and whether leaving needs a prompt.
     */
    private var originalAnnoucement : String? = ""
    override fun getLayoutId(): Int =  R.layout.activity_group_annoucement

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        annoucementDataModel = intent.getParcelableExtra("dataModel")
        annoucementDataModel?.apply {
            // Only the empty fallback is trimmed here; a non-null imageUrl is stored exactly as
            // received.
            originalAnnoucement = imageUrl?:"".trim()
            binding.etInputAnnoucement.setText(imageUrl)
            // On this path summary is parsed to a long for the creation time, publishTime is shown
            // as the editor name and title is loaded as the avatar.
            binding.tvCreateTime.text = TimeUtils.formatDateTime(parseToLong(summary))
            showGroupHeader(publishTime,title)
            binding.tvEditeAnnoucement.visibility = if(isOwnerOrManager(memberType)) View.VISIBLE else View.GONE
            // With notify set, the mode is chosen later in getGroupInfoSuccess after the fetch, so
            // refreshEditMode is not called here.
            if(notify){
                presenter.fetchGroupInfo(author?:"")
            }else{
                // An empty announcement opens straight into edit mode for owners and managers;
                // other members stay in view mode.
                if(binding.etInputAnnoucement.text.toString().trim().isEmpty() && isOwnerOrManager(annoucementDataModel?.memberType)){
                    editState = 1
                }
                refreshEditMode()
            }
        }
        binding.customTvLeft.setOnClickListener(this)
        binding.tvEditeAnnoucement.setOnClickListener(this)
        binding.tvSaveAnnoucement.setOnClickListener(this)
        // This is added after the first refreshEditMode call, whose view branch removes the
        // watcher. So the watcher stays registered until refreshEditMode next runs in view mode.
        binding.etInputAnnoucement.addTextChangedListener(this)
        binding.clGroupOwner.setOnClickListener(this)
    }

    /**
     * True when the argument equals the Owner value or the model's memberType equals the Manager
     * value; every caller here passes the model's memberType.
     */
    private fun isOwnerOrManager(groupMemberType: Int?): Boolean {
        return (groupMemberType == GroupMember.GroupMemberType.Owner.value())
            || (annoucementDataModel?.memberType == GroupMember.GroupMemberType.Manager.value())
    }

    private fun confirmExit() {
        // Texts are compared trimmed, so whitespace-only changes leave without a prompt. Cancel
        // discards the edits and closes; Save only sends the request, and the screen stays open if
        // the request fails.
        if(this.originalAnnoucement?.trim() != binding.etInputAnnoucement.text.toString().trim()){
            createTwoButtonDialog(ResUtils.getString(R.string.chat_followme_save_annouce_tip),
                DialogAction(ResUtils.getString(R.string.cancel)){ dialog ->
                    dialog.dismiss()
                    this@GroupAnnoucementActivity.finish()
                },
                "",
                DialogAction(ResUtils.getString(R.string.save), true){ dialog ->
                    dialog.dismiss()
                    if(annoucementDataModel!=null){
                        presenter.editTeamNotice(binding.etInputAnnoucement.text.toString().trim(), annoucementDataModel!!.author)
                    }
                }
            ).show()
        }else{
            finish()
        }
    }

    private fun refreshEditMode(){
        if(editState == 1){
            binding.etInputAnnoucement.isEnabled = true
            // The field is focused and the cursor moved to the end of the existing text. The
            // keyboard call is posted so it runs after pending work on the view's message queue.
            binding.etInputAnnoucement.requestFocus()
            binding.etInputAnnoucement.setSelection(binding.etInputAnnoucement.text.length)
            binding.etInputAnnoucement.post {
                KeyboardUtils.showSoftInput(binding.etInputAnnoucement)
            }
            binding.etInputAnnoucement.addTextChangedListener(this)
            binding.tvEditeAnnoucement.visibility = View.GONE
            binding.tvSaveAnnoucement.visibility = View.VISIBLE
            binding.groupOfEditor.visibility = View.GONE
            // Save starts disabled when there is no original announcement or the text still
            // matches it, and onTextChanged re-evaluates it as the user types. Example: with
            // original "" and typed "Hi", onTextChanged compares "" with "Hi" and enables save.
            updateSaveButton(originalAnnoucement?.trim().isNullOrEmpty() || originalAnnoucement?.trim() == binding.etInputAnnoucement.text.toString().trim())
            binding.etInputAnnoucement.hint = ResUtils.getString(R.string.chat_followme_edit_group_notice)
        }else{
            binding.etInputAnnoucement.isEnabled = false
            KeyboardUtils.hideSoftInput(this)
            // With the watcher removed, the setText below does not change the save button.
            binding.etInputAnnoucement.removeTextChangedListener(this)
            binding.tvEditeAnnoucement.visibility = if(isOwnerOrManager(annoucementDataModel?.memberType)) View.VISIBLE else View.GONE
            binding.tvSaveAnnoucement.visibility = View.GONE
            binding.etInputAnnoucement.hint = ResUtils.getString(R.string.chat_followme_no_notice)
            // In viewing state the editor row is hidden only when there is no text and the user
            // cannot edit. The text is then reset to imageUrl, which drops any unsaved edits.
            if(editState == 0){
                if(binding.etInputAnnoucement.text.toString().isEmpty()){
                    if(!isOwnerOrManager(annoucementDataModel?.memberType)){
                        binding.groupOfEditor.visibility = View.GONE
                    }else{
                        binding.groupOfEditor.visibility = View.VISIBLE
                    }
                }else{
                    binding.groupOfEditor.visibility = View.VISIBLE
                }
                binding.etInputAnnoucement.setText(annoucementDataModel?.imageUrl)
            }
        }
    }

    private fun doSaveAnnoucement(){
        // Without a data model there is no author to send with the request, so the user sees a
        // failure toast instead.
        if(annoucementDataModel == null){
            CustomToastUtils.showCustomShortView(this, ResUtils.getString(R.string.chat_weibo_item_get_group_info_fail))
            return
        }
        // Empty text means clearing the announcement, which needs confirmation; non-empty text is
        // sent directly. Both paths send the trimmed text with the model's author.
        if(binding.etInputAnnoucement.text.toString().trim().isEmpty()){
            createTwoButtonDialog(ResUtils.getString(R.string.chat_followme_clear_annouce_tip),
                    DialogAction(ResUtils.getString(R.string.cancel)){ dialog ->
                        dialog.dismiss()
                    },
                    "",
                    DialogAction(ResUtils.getString(R.string.chat_followme_clear), true){ dialog ->
                        dialog.dismiss()
                        if(annoucementDataModel!=null){
                            presenter.editTeamNotice(binding.etInputAnnoucement.text.toString().trim(), annoucementDataModel!!.author)
                        }
                    }
            ).show()
        }else{
            if(annoucementDataModel!=null){
                presenter.editTeamNotice(binding.etInputAnnoucement.text.toString().trim(), annoucementDataModel!!.author)
            }
        }
    }

    /**
     * The fields passed here come from the model's publishTime and title in initData.
     */
    private fun showGroupHeader(ownerName: String?, ownerImage: String?) {
        binding.tvLordName.text = ownerName
        GlideApp.with(this)
                .load(ownerImage)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate())
                .into(binding.ivLordImage)
    }

    private fun updateSaveButton(disable: Boolean) {
        // disable=true picks the shape_round_ff7f52_enable background and turns clicks off; false
        // does the reverse.
        binding.tvSaveAnnoucement.setBackgroundResource(if (disable) R.drawable.shape_round_ff7f52_enable else R.drawable.shape_round_ff7f52)
        binding.tvSaveAnnoucement.isEnabled = !disable
    }

    private fun bindAnnoucement(annoucement: String?, owner: String?, ownerImage: String?, time: Long?) {
        // A null time is formatted as 0. Unlike initData, this reads the editor name and avatar
        // from the fetched group info.
        binding.tvCreateTime.text = TimeUtils.formatDateTime(time?:0)
        binding.etInputAnnoucement.setText(annoucement)
        binding.tvLordName.text = owner
        GlideApp.with(this)
                .load(ownerImage)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate())
                .into(binding.ivLordImage)
    }

    override fun onBackPressed() {
        confirmExit()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.custom_tv_left -> {
                confirmExit()
            }
            R.id.tv_edite_annoucement -> {
                editState = 1
                refreshEditMode()
            }
            R.id.tv_save_annoucement -> {
                doSaveAnnoucement()
            }
            R.id.cl_group_ownner -> {
                annoucementDataModel?.apply {
                    // Opens the trader detail for the user id extracted from the model's content,
                    // with "IM聊天" as the source label.
                    ActivityRouterHelper.openTraderDetailBySource(this@GroupAnnoucementActivity, ImHelper.extractFmUserId(content), "IM聊天")
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Example: with original "Notice" and input "Notice  ", both trim to the same text, so
        // save is disabled.
        updateSaveButton(originalAnnoucement?.trim() == s?.toString()?.trim())
    }

    override fun getGroupInfoSuccess(teamInfoModel: TeamInfoModel?) {
        if(teamInfoModel!=null){
            bindAnnoucement(annoucement = teamInfoModel.announcement,
                    owner = teamInfoModel.announcementEditorNickName,
                    ownerImage = teamInfoModel.announcementEditorAvatar,
                    time = teamInfoModel.createTime
            )
            // The baseline becomes the fetched text as shown, trimmed. Writing it into imageUrl
            // lets the view-mode reset restore it, and a null teamInfoModel changes nothing.
            originalAnnoucement = binding.etInputAnnoucement.text.toString().trim()
            annoucementDataModel?.imageUrl = teamInfoModel.announcement
            if(binding.etInputAnnoucement.text.toString().trim().isEmpty() && isOwnerOrManager(annoucementDataModel?.memberType)){
                editState = 1
            }
            refreshEditMode()
        }
    }

    override fun getGroupInfoFail(message: String) {
        CustomToastUtils.showCustomShortView(this, ResUtils.getString(R.string.chat_weibo_item_get_group_info_fail))
    }

    override fun editTeamNoticeSuccess() {
        // The trimmed text is returned under "CONTENT_PARAMETER" with RESULT_OK.
        editState = 2
        val intent = Intent()
        intent.putExtra("CONTENT_PARAMETER", binding.etInputAnnoucement.text.toString().trim())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun editTeamNoticeFail(message: String) {
        CustomToastUtils.showCustomShortView(this, message)
    }

    override fun editGroupInfoSuccess() {
    }

    companion object {

        private const val STATE_VIEW = 0
        private const val STATE_EDIT = 1
        private const val STATE_SAVED = 2

        /**
         * Launches for a result with request code 119; after a save the caller reads the new text
         * from "CONTENT_PARAMETER".
         */
        fun start(activity: Activity, dataModel: AnnoucementDataModel) {
            val intent = Intent(activity, GroupAnnoucementActivity::class.java)
            intent.putExtra("dataModel", dataModel)
            activity.startActivityForResult(intent, 119)
        }
    }
}
