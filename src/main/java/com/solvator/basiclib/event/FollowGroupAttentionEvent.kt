/*
 * Wraps one RankPrimeResponse.ListBean as a mutable event payload.
 */
package com.solvator.basiclib.event

import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse

class FollowGroupAttentionEvent(var bean: RankPrimeResponse.ListBean)
