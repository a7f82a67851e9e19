/*
 * Holds one dialog button's label, color flag and click handler. By default the label is the
 * cancel string and a click dismisses the dialog.
 */
package com.solvator.basiclib.expand.qmui

import android.app.Dialog
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils

data class DialogAction(val buttonMsg: CharSequence = ResUtils.getString(R.string.cancel) , val isSubjectColor: Boolean = false,
                                val clickListener:(Dialog)->Unit = {
                                    it.dismiss()
                                }){

}
