package com.solvator.basiclib.net.model.newmodel.custom

import com.solvator.basiclib.manager.socketio.ActiveSocketReceiveListener

/**
 * A push receiver registered on the active-value socket with the message codes it wants; a code
 * of -1 means every code.
 */
class ActiveSocketReceiveModel<T>(
    val activeSocketReceiveListener: ActiveSocketReceiveListener<T>?,
    val codes: List<Int>
)
