/*
 * Plain mutable holder for a symbol, profit text and profit color. The color is resolved from
 * resources at construction, and type defaults to TYPE_OF_SECOND.
 */
package com.solvator.basiclib.data.viewmodel

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils

class ClosePositionPopModel {

    companion object {
        const val TYPE_OF_SECOND = 1
    }

    var type = TYPE_OF_SECOND
    var symbol: String? = ""
    var profit: String = ""
    var profitColor = ResUtils.getColor(R.color.color_1fbb95)
}
