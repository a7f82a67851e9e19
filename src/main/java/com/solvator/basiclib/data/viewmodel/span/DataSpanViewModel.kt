/*
 * A mutable holder for span text, a data string and a color that defaults to the app link color
 * resource when an instance is created.
 */
package com.solvator.basiclib.data.viewmodel.span

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils

class DataSpanViewModel {
    var span: String = ""
    var data: String = ""
    var color: Int = ResUtils.getColor(R.color.app_color_link)

}
