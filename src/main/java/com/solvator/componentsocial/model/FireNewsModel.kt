/*
 * Flattens grouped fire news nodes into one list of adapter items, one per nested entry, and
 * splits each entry's time into a day label and a clock label. Every converted item gets type 0,
 * which itemType returns, so these items share one view type.
 */
package com.solvator.componentsocial.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.net.model.newmodel.response.FirewireNewsModel
import com.solvator.basiclib.net.model.newmodel.response.FirewireNewsModelNode
import com.solvator.basiclib.utils.parseToLong
import java.util.Locale

class FireNewsModel : MultiItemEntity {

    var id: String = "0"

    var type: Int = 0

    override val itemType: Int get() {
        return type
    }

    var data: String? = null
    var title: String? = null
    var content: String? = null
    var url: String? = null
    var time: Long = 0

    var starLevel:Int = 0


    companion object {

        /**
         * 数据转换
         */
        fun convertToNewsModel(list: List<FirewireNewsModelNode>): List<FireNewsModel> {

            val models = ArrayList<FireNewsModel>()
            for (node in list) {
                for (firewireNewsModel: FirewireNewsModel in node.items) {
                    // Values shorter than 13 characters are taken as seconds and scaled to
                    // milliseconds. For example, a 10-digit value is multiplied by 1000, while a
                    // 13-digit one is used as is.
                    var time = if ((firewireNewsModel.updateTime.length) < 13)
                        parseToLong(firewireNewsModel.updateTime) * 1000
                    else
                        parseToLong(firewireNewsModel.updateTime)
                    val fireNewsModel = FireNewsModel()
                    fireNewsModel.id = firewireNewsModel.id
                    fireNewsModel.type = 0
                    // data gets the "dd MMM" day label and title the "HH:mm:ss" clock label, both
                    // formatted with English month names; the headline itself goes into content.
                    fireNewsModel.data = TimeUtils.formatDateWithLocale(
                        time, "dd MMM",
                        Locale.ENGLISH
                    )
                    fireNewsModel.title = TimeUtils.formatDateWithLocale(
                        time, "HH:mm:ss",
                        Locale.ENGLISH
                    )
                    fireNewsModel.content = firewireNewsModel.title
                    fireNewsModel.time = parseToLong(firewireNewsModel.updateTime)
                    fireNewsModel.starLevel = firewireNewsModel.starLevel
                    models.add(fireNewsModel)
                }
            }
            return models
        }
    }
}
