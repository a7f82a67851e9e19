/*
 * Lets a ViewModelProvider build a ConversationListViewModel bound to a fixed set of conversation
 * types and lines.
 */
package com.solvator.componentchat.newim.model.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.wildfirechat.model.Conversation

/**
 * Makes a ConversationListViewModel for the given conversation types and lines.
 */
class ConversationListViewModelFactory(
    private val types: List<Conversation.ConversationType>,
    private val lines: List<Int>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked; the cast only holds when ConversationListViewModel is the
        // class requested.
        return ConversationListViewModel(types, lines) as T
    }
}
