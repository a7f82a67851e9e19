package com.solvator.componentchat.newim.model.datamodel

/**
 * One group invitation or application of the group notification page. The field names are the
 * ones the page reads; each holds what its comment says.
 */
class GroupNotificationDataModel {
    /** Id of the notification. */
    var id: Int = 0

    /** Id of the group the notification is about. */
    var avatarUrl: String? = null

    /** Category of the notification; 160006 is an invitation from a group owner. */
    var count: Int = 0

    /** Id of the user the owner invited. */
    var detail: String? = null

    /** Invitation id, sent back when applying to join. */
    var extra: String? = null

    /** Avatar url of the user or group. */
    var title: String? = null

    /** Name of the user who applied or invited. */
    var memberName: String? = null

    /** Text of the notification. */
    var createTime: String? = null

    /** Time the notification was sent, formatted. */
    var type: String? = null

    /** Outcome shown once it is handled. */
    var content: String? = null

    /** Still waiting for an answer: the refuse and agree buttons show. */
    var isRead: Boolean = false
}
