package com.solvator.componentchat.newim.model.datamodel

/**
 * One letter of the contact side bar.
 */
class SideBarDataModel(var letter: String?) {
    var isSelected: Boolean = false
}
