/*
 * Holds what getTargetContext captured: context, parent, detached original view and its former
 * index.
 */
package com.solvator.basiclib.utils.status.core

import android.content.Context
import android.view.View
import android.view.ViewGroup

class TargetContext(
        val context: Context,
        val parentView: ViewGroup?,
        val oldContent: View,
        val childIndex: Int
)
