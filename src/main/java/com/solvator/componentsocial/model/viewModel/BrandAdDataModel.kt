/*
 * Holds one brand ad entry's display fields, and its itemType, fixed at construction and exposed
 * through MultiItemEntity, tells a multi-type list adapter which layout to use.
 */
package com.solvator.componentsocial.model.viewModel

import com.chad.library.adapter.base.entity.MultiItemEntity

class BrandAdDataModel(override val itemType: Int) : MultiItemEntity {

    /**广告ID**/
    var id: Int = 0

    var urlType: Int = 0

    var url: String = ""

    var isActivityExpire: Boolean = false
    var titleList: MutableList<String> = mutableListOf()
    /**
     * Nullable CharSequence, so the title can carry styled text or be unset.
     */
    var title: CharSequence? = null
    var subTitle: CharSequence? = null
    var avatarUrl: String = ""
    var time: String = ""
    var mainLink: String = ""
    var nickName: String = ""
    var brandName: String = ""
    var accountRole: Int = 0
    var evaluationScore: Double = 0.0

}
