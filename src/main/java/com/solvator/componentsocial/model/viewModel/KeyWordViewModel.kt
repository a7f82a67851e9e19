/*
 * Turns a paged keyword response into list rows for a multi-type adapter. Each row gets a keyword
 * that always starts with "#", the icon and link fields with nulls replaced by empty strings, and
 * a color int parsed from a loose hex string. The `type` field is returned as `itemType` and
 * defaults to the item type.
 */
package com.solvator.componentsocial.model.viewModel

import android.graphics.Color
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.KeyWordResponse
import com.solvator.componentsocial.R

class KeyWordViewModel : MultiItemEntity {

    companion object {
        var TYPE_TITLE = 0
        var TYPE_ITEM = 1

    }

    /**
     * #前缀话题标题
     */
    var keyword = ""

    /**
     * 颜色
     */
    var color = 0

    /**
     * 图标地址
     */
    var icon = ""

    /**
     * 链接
     */
    var linkData = ""

    /**
     * 链接类型
     */
    var linkType = 0

    var type = TYPE_ITEM
    override val itemType: Int get() {
        return type
    }
}


/**
 * A null `data` or null `items` yields an empty list.
 */
fun ResponsePage2<KeyWordResponse>.convertToKeyWordViewModel(): List<KeyWordViewModel> {
    return data?.items?.map {
        KeyWordViewModel().apply {
            // "news" becomes "#news", and "#news" is kept as is.
            keyword = it.keyword?.let {
                if (it.startsWith("#")) {
                    it
                } else {
                    "#$it"
                }
            } ?: ""
            icon = it.extra?.icon ?: ""
            linkData = it.linkData ?: ""
            linkType = it.linkType
            // If parsing throws, the exception is only printed and `color` keeps its initial 0.
            try {
                color = padColorString(it.extra?.color)
            } catch (e: Throwable) {
                e.printStackTrace()
            }

        }
    } ?: listOf()
}

/**
 * The pattern rewrites each run of three hex digits, so "abc" becomes "aabbcc".
 */
fun convertToSixDigit(hexColor: String): String {
    return hexColor.replace(
        "([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])".toRegex(),
        "$1$1$2$2$3$3"
    )
}

/**
 * A blank or null input returns the resource color. Otherwise all "#" characters are stripped and
 * the rest is normalized before parsing.
 */
fun padColorString(colorString: String?): Int {

    if (colorString.isNullOrBlank()) {
        return ResUtils.getColor(R.color.color_333333)
    } else {
        var color = colorString.replace("#", "")

        color = if (color.length == 3) {
            convertToSixDigit(color)
        } else if (color.length < 6) {
            while (color.length < 6) color = "F$color"
            color
        } else {
            color
        }

        // `Color.parseColor` throws for strings it cannot parse, such as a length of 7 or non-hex
        // characters.
        return Color.parseColor("#$color")
    }
}
