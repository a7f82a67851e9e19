/*
 * Singleton dialog action that only dismisses the dialog it receives.
 */
package com.solvator.componentsocial.ui.fragment.broker

import android.app.Dialog

internal object SixItemDismissAction :(Dialog) -> Unit{
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }

}
