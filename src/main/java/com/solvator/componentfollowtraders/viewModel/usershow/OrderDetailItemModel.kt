/*
 * Holds one row's title and up to two value texts, each defaulting to empty.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

class OrderDetailItemModel(
    var title: CharSequence = "",
    var value: CharSequence = "",
    var value2: CharSequence = ""
)
