/*
 * Wraps one RankPrimeResponse.ListBean.GroupsBean as a mutable event payload.
 */
package com.solvator.basiclib.event

import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse

class CreateGroupNotifyEvent(var bean: RankPrimeResponse.ListBean.GroupsBean)
