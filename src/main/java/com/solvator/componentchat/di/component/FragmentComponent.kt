/*
 * Declares the Dagger component that injects the chat module's fragments. It depends on
 * ActivityComponent rather than on AppComponent, so fragments receive only what ActivityComponent
 * exposes plus what this FragmentScope component provides itself. MFragment.initView hands
 * ComponentHelper's shared instance to each fragment's injectComponent, which picks the overload
 * for its own class.
 */
package com.solvator.componentchat.di.component

import com.solvator.basiclib.di.scope.FragmentScope
import com.solvator.componentchat.newim.ui.fragment.ConversationFragment
import com.solvator.componentchat.newim.ui.fragment.MessageFragment
import com.solvator.componentchat.newim.ui.fragment.MessageMainFragment
import com.solvator.componentchat.newim.ui.fragment.NewConversationFragment
import com.solvator.componentchat.newim.ui.fragment.NewConversationSearchFragment
import com.solvator.componentchat.newim.ui.fragment.NotificationFragment
import dagger.Component

@FragmentScope
@Component(dependencies = [ActivityComponent::class])
interface FragmentComponent {
    /**
     *
     * ===============================================================================================================================
     * 这里为app的每一个对使用dagger注入的模块提供注入服务，一般一个针对一个页面的Presenter + Fragment(Activity)，
     * 如果有多个页面使用同一个Presenter的话可以都放在一个Component里，或者共性组件放在公共Component里面
     */


    /**
     * 以下的fragment注入是针对页面的，即每个Fragment的presenter都不一样，一个Fragment只能拥有一个Presenter
     */
    fun inject(conversationFragment: ConversationFragment)
    /**
     * These three overloads share a parameter name; Dagger tells them apart by parameter type
     * alone.
     */
    fun inject(msgMainFragment: MessageFragment)
    fun inject(msgMainFragment: NotificationFragment)
    fun inject(msgMainFragment: MessageMainFragment)
    fun inject(newConversationFragment: NewConversationFragment)
    fun inject(newConversationSearchFragment: NewConversationSearchFragment)
}
