/*
 * Holds the display fields of one theme row, with defaults so a bare instance is valid.
 * ConvertModel wraps a list of such rows together with a count and a success flag.
 */
package com.solvator.componentsocial.model.viewModel

import com.solvator.basiclib.net.model.newmodel.response.feed.BrandInfoBean

data class ThemeListViewModel (
    val imageUrl : String = "",
    val title: String = "",
    val scanNum : String = "0",
    val discussNum : String = "0",
    val themeId : Int = 0,
    var hasAttention : Boolean = false,
    var isTop : Boolean =  false,
    val isNew: Boolean = false,
    val type: Int = 1,

    ) {
    var category:Int=0
    var brandInfo : BrandInfoBean? = null
    var userId:Int = 0

    data class ConvertModel(
        val count: Int,
        val success: Boolean,
        val list: List<ThemeListViewModel>?
    )

}
