package com.solvator.componentchat.newim.model.datamodel

import com.solvator.componentchat.newim.annotation.MessageMenuItem
import java.lang.reflect.Method

/**
 * One entry of a message's long-press menu: the annotated method to call, and menu, its title
 * and icon.
 */
class MessageMenuItemDataModel(
    val annotation: MessageMenuItem?,
    val method: Method,
    val menu: Pair<String, Int>
)
