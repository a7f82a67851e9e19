/*
 * Dialog callback that only dismisses the dialog it is given.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import android.app.Dialog

object DeleteCommentDismissAction : Function1<Dialog, Unit> {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
