/*
 * Holds one row of a multi-type list, with optional radar and score data. itemType returns the
 * type value, which a multi-type adapter reads to pick the row layout.
 */
package com.solvator.componentfollowtraders.viewModel

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.componentfollowtraders.widget.radarview.RadarItemInfo

data class TradeInfoItemBean(
    /**
     * 标题
     */
    var title: String,
    /**
     * 内容
     */
    var content: CharSequence = "",
    /**
     * 类型
     */
    var type: Int,
    /**
     * 雷达图信息
     */
    var radarItemInfo: RadarItemInfo? = null,
    /**
     * 评分
     */
    var scoreItemInfo: ScoreItemInfo? = null,
    /**
     * 附加文本
     */
    var extra: CharSequence? = ""
) : MultiItemEntity {

    // 列表项类型
    companion object {
        val TYPE_1 = 1
        val TYPE_2 = 2
        val TYPE_3 = 3
        val TYPE_4 = 4
        val TYPE_5 = 5
        val TYPE_6 = 6
        val TYPE_7 = 7
    }

    override val itemType: Int
        get() {
            return type
        }

    /**
     * Returns a new bean and leaves this one unchanged. It copies the first, second and third
     * scores, remark and label from the current scoreItemInfo, if there is one, into a fresh
     * ScoreItemInfo, sets fourthScore to scoreMax and resets extra to empty. For example,
     * addScoreMax(5.0) on a bean with no score gives a ScoreItemInfo with fourthScore 5.0 and its
     * other fields left at their defaults.
     */
    fun addScoreMax(scoreMax: Double): TradeInfoItemBean {
        val scoreItemInfo = ScoreItemInfo()
        this.scoreItemInfo?.let {
            scoreItemInfo.firstScore = it.firstScore
            scoreItemInfo.secondScore = it.secondScore
            scoreItemInfo.thirdScore = it.thirdScore
            scoreItemInfo.remark = it.remark
            scoreItemInfo.label = it.label
        }
        scoreItemInfo.fourthScore = scoreMax
        return TradeInfoItemBean(
            title = title,
            content = content,
            type = type,
            radarItemInfo = radarItemInfo,
            scoreItemInfo = scoreItemInfo,
            extra = ""
        )
    }

}
