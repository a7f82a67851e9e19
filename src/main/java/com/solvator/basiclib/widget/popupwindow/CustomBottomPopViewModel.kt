/*
 * Holds one popup row's display state; color is a color resource id, and itemType should be one of
 * the constants below.
 */
package com.solvator.basiclib.widget.popupwindow

class CustomBottomPopViewModel {
	var title: CharSequence = ""
	var isChoose: Boolean = false
	var itemType: Int = 0
	var textSize: Float = 0f
	var color: Int = 0

	companion object {
		/**
		 * The default itemType of 0 matches none of these, so the adapter draws such a row with
		 * shape_pop_normal.
		 */
		const val ITEM_NORMAL = 0x890
		const val ITEM_TOP = 0x887
		const val ITEM_MIDDLE = 0x888
		const val ITEM_BOTTOM = 0x889
	}
}
