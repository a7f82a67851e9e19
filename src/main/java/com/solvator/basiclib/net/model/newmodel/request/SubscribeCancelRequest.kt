package com.solvator.basiclib.net.model.newmodel.request

/**
 * 取消跟单请求: the id of the subscription to cancel.
 */
class SubscribeCancelRequest(var sid: Int)
