package com.solvator.componentchat.newim.annotation

/**
 * Marks a message provider method, taking (View, UiMessageDataModel), as an entry of the
 * long-press menu. Entries are sorted by priority; confirm asks before the action runs.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class MessageMenuItem(
    val tag: String,
    val priority: Int = 0,
    val confirm: Boolean = false
)
