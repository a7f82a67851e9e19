/*
 * Binds each net-equity protection record to one row of item_equity_record. The row shows a label
 * with the protection start and end times, and the protected minimum equity as a dollar amount.
 */
package com.solvator.componentuser.adapter

import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.ProtectRecordResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentuser.R
import com.solvator.quickadapter.AdapterWrap

/**
 * @Description 净值保护记录适配器
 */
class EquityRecordAdapter(dataList: List<ProtectRecordResponse.ListBean>)
    : AdapterWrap<ProtectRecordResponse.ListBean, BaseViewHolder>(R.layout.item_equity_record, dataList) {

    override fun convert(helper: BaseViewHolder, item: ProtectRecordResponse.ListBean) {
        if (item.start_timestamp.isNotEmpty() && item.end_timestamp.isNotEmpty()) {
            // The timestamps are seconds held as strings, so each is parsed with toLong and
            // multiplied by 1000 for millis2String; "90" becomes 90000 ms. Text that is not
            // numeric makes toLong throw.
            helper.setText(R.id.tv_equity_create_time, TextUtils.concat(
                    ResUtils.getString2(R.string.user_protect_time),
                    " ",
                    TimeUtils.millis2String(item.start_timestamp.toLong() * 1000, "yyyy/MM/dd HH:mm:ss"),
                    " - ",
                    TimeUtils.millis2String(item.end_timestamp.toLong() * 1000, "yyyy/MM/dd HH:mm:ss")
            ))
        }

        // This runs on every row, whether or not the time line above was set.
        helper.setText(R.id.tv_protect_value, DoubleUtil.addDollarUnitOf2DecimalAndSetComma(item.min_equity))
    }
}
