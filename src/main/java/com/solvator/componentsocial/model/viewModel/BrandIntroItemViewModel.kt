/*
 * Holds one key and value pair plus an Order number.
 */
package com.solvator.componentsocial.model.viewModel

class BrandIntroItemViewModel {
    var Order = 0

    var Key: String = ""

    var Value: String = ""
}
