/*
 * Wraps each region item with a checked flag and editable display text; the factory marks an item
 * checked when its twoCode equals the selected code.
 */
package com.solvator.componentuser.model

import com.solvator.basiclib.net.model.newmodel.response.RegionModel

class LocationDataModel(
    val item: RegionModel.RegionItemBean,
    var isChecked: Boolean = false,
    var highName: CharSequence,
) {

    companion object {
        fun fromRegionItems(originList: List<RegionModel.RegionItemBean>, selectedTwoCode: String?): List<LocationDataModel> {
            return originList.map {
                // Every item whose twoCode matches is checked, so duplicate codes give several
                // checked entries.
                val isChecked = it.twoCode == selectedTwoCode
                LocationDataModel(it, isChecked, it.name)
            }
        }
    }
}
