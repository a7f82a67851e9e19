/*
 * Holds one name-value pair per country, both kept as text.
 */
package com.solvator.basiclib.net.model.newmodel.response

class RankOfCountryResponse {
    var name = ""
    var value = ""
}
