/*
 * Holds one bottom-sheet option's type, title and selection flag, unselected by default.
 */
package com.solvator.componentfollowtraders.viewModel

data class TraderBottomSheetViewModel(
    var type: Int = -1,
    var title: CharSequence = "",
    var isSelect: Boolean = false
)
