package com.solvator.basiclib.event

import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse

/**
 * 信号筛选条件修改
 */
class UpdateSignalScreeningEvent(var position: Int, var isChanged: Boolean, var bean: ConditionConfigResponse.ConfigsBean?)
