/*
 * Request body holding an ordered, mutable list of symbol strings, initially empty.
 */
package com.solvator.basiclib.net.model.newmodel.request

import java.util.ArrayList

class SetOptionalSymbolRequest {
    var prioritySymbols:ArrayList<String> = ArrayList()
}
