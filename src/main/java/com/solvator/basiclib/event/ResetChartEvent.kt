package com.solvator.basiclib.event

import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse

/**
 * 重新绘制图表，携带最新报价
 */
class ResetChartEvent(val response: PriceEventResponse?)
