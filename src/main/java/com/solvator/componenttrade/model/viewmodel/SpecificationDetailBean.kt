/*
 * Pairs a title with a value and a display color, which has no default.
 */
package com.solvator.componenttrade.model.viewmodel

data class SpecificationDetailBean(
    val title: String = "",
    val value: String = "",
    val color: Int,
)
