package com.solvator.componentsocial.model

/**
 * One row of the broker symbol quote list: a label and its value. A null value is shown as "--".
 */
data class BrandQuoteItem(
    var title: String? = null,
    var content: String? = null
)
