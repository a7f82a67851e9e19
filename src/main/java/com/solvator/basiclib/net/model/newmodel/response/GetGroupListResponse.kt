/*
 * Holds one group's fields; numbers default to zero and texts to empty strings.
 */
package com.solvator.basiclib.net.model.newmodel.response

class GetGroupListResponse {
    var deletedAt = 0
    var groupSort = 0
    var groupType = 0
    var isPublic = 0
    var id = ""
    var userId = ""
    var groupName = ""
    var description = ""
    var createdAt = ""
}
