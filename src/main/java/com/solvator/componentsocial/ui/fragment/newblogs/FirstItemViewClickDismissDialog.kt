/*
 * Dialog callback that only dismisses the dialog it is handed.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import android.app.Dialog

/**
 *第一项点击后弹窗的关闭回调
 */
object FirstItemViewClickDismissDialog : (Dialog) -> Unit {
    override fun invoke(it: Dialog) {
        it.dismiss()
    }
}
