/*
 * Describes one user entry with counts, signature, role and attention relation, and ConvertModel
 * pairs a nullable list of them with a count and a success flag.
 */
package com.solvator.componentsocial.model.viewModel

import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton

data class CommonUseViewModel(
    var userId: Int = 0,
    var nickName: String = "",
    var attentionNum: Int = 0,
    var fansNum: Int = 0,
    var signature: String = "",
    var accountRole: Int = 0,
    var flag: Int = 0,
    var isNew: Boolean = false,
    var relation: AttentionButton.Relation = AttentionButton.Relation.NO_ATTENTION_RELATION,
) {

    /**
     * Body properties are left out of the generated equals, hashCode, copy and toString.
     */
    var avatarUrl: String = ""

    var relationshipWithObserver: Int = 0

    /**
     * Starts from all defaults and then assigns each argument, so relation keeps
     * NO_ATTENTION_RELATION.
     */
    constructor(
        userId: Int, nickName: String, attentionNum: Int,
        fansNum: Int, signature: String, accountRole: Int, flag: Int, isNew: Boolean, avatarUrl: String,
        RelationshipWithObserver:Int
    ) : this() {
        this.userId = userId
        this.nickName = nickName
        this.attentionNum = attentionNum
        this.fansNum = fansNum
        this.signature = signature
        this.accountRole = accountRole
        this.flag = flag
        this.isNew = isNew
        this.avatarUrl = avatarUrl
        this.relationshipWithObserver = RelationshipWithObserver
    }

    data class ConvertModel(val count: Int, val success: Boolean, val list: List<CommonUseViewModel>?)
}
