/*
 * Request body holding a list of integer trade IDs, empty by default.
 */
package com.solvator.basiclib.net.model.newmodel.request

import java.util.ArrayList

class BatchCloseRequest {
    var tradeIDs:List<Int> = ArrayList()
}
