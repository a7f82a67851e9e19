/*
 * Declares the Dagger component that does field injection into the chat module's activities. It is
 * built on AppComponent, so bindings exposed by AppComponent can be used here under ActivityScope.
 * ComponentHelper builds one shared instance, and MActivity.initView passes it to each subclass's
 * injectComponent, which calls the matching inject overload below. FragmentComponent in turn takes
 * this component as its own dependency.
 */
package com.solvator.componentchat.di.component

import com.solvator.basiclib.di.component.AppComponent
import com.solvator.basiclib.di.scope.ActivityScope
import com.solvator.componentchat.newim.ui.activity.ApplyGroupInfoActivity
import com.solvator.componentchat.newim.ui.activity.ContactMoreActivity
import com.solvator.componentchat.newim.ui.activity.ConversationActivity
import com.solvator.componentchat.newim.ui.activity.ConversationInfoActivity
import com.solvator.componentchat.newim.ui.activity.EditGroupInfoActivity
import com.solvator.componentchat.newim.ui.activity.GroupAnnoucementActivity
import com.solvator.componentchat.newim.ui.activity.GroupInfoDetailActivity
import com.solvator.componentchat.newim.ui.activity.GroupMemberListActivity
import com.solvator.componentchat.newim.ui.activity.GroupNotificationActivity
import com.solvator.componentchat.newim.ui.activity.GroupQRCodeActivity
import com.solvator.componentchat.newim.ui.activity.IMSearchActivity
import com.solvator.componentchat.newim.ui.activity.MessageSettingActivity
import com.solvator.componentchat.newim.ui.activity.NewConversationActivity
import com.solvator.componentchat.newim.ui.activity.OperateGroupMemberActivity
import com.solvator.componentchat.ui.session.activity.FindTeamActivity
import dagger.Component

/**
 * Activity专用的Component，一般用于载入同一个Activity中所需的不同对象。
 *
 * 具体说明请自行查看Dagger2文档
 */
@ActivityScope
@Component(dependencies = [AppComponent::class])
interface ActivityComponent {
    /**
     * 项目级别的包含所有的
     */
    fun inject(conversationActivity: ConversationActivity)
    fun inject(conversationInfoActivity: ConversationInfoActivity)
    fun inject(newConversationActivity: NewConversationActivity)
    fun inject(applyGroupInfoActivity: ApplyGroupInfoActivity)
    fun inject(contactMoreActivity: ContactMoreActivity)
    fun inject(editGroupInfoActivity: EditGroupInfoActivity)
    fun inject(groupAnnoucementActivity: GroupAnnoucementActivity)
    fun inject(groupQRCodeActivity: GroupQRCodeActivity)
    fun inject(groupNotificationActivity: GroupNotificationActivity)
    fun inject(iMSearchActivity: IMSearchActivity)
    fun inject(messageSettingActivity: MessageSettingActivity)
    fun inject(groupInfoDetailActivity: GroupInfoDetailActivity)
    /**
     * The parameter name differs from its type; Dagger goes only by the type
     * OperateGroupMemberActivity.
     */
    fun inject(addGroupMemberActivity: OperateGroupMemberActivity)
    fun inject(groupMemberListActivity: GroupMemberListActivity)

    fun inject(findTeamActivity: FindTeamActivity)
}
