/*
 * Lifecycle ViewModel keeping a symbol search keyword and a time frame string that starts as "15".
 */
package com.solvator.componenttrade.model.viewmodel

import androidx.lifecycle.ViewModel

class SymbolViewModel : ViewModel() {
    var searchKeyword: String? = ""
    var timeFrame: String = "15"
}
