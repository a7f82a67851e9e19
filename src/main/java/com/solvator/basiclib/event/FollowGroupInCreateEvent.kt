package com.solvator.basiclib.event

import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest

/**
 * 创建分组时选择的跟随分组
 */
class FollowGroupInCreateEvent(var request: FollowManyGroupsRequest?)
