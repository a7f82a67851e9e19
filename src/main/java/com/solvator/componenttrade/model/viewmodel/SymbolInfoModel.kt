/*
 * Holds a symbol's digits, spread and enabled flag, which stay zero or false until set.
 */
package com.solvator.componenttrade.model.viewmodel

class SymbolInfoModel {
    var digits = 0
    var spread = 0
    var enabled = false
}
