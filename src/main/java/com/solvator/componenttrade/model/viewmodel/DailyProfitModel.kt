package com.solvator.componenttrade.model.viewmodel

/**
 * Pairs one day's profit figure with its date string.
 */
data class DailyProfitModel(
    val profit :Double,
    val date :String,
    )
