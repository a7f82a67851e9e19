package com.solvator.basiclib.event

/**
 * 分享结果
 */
class ShareSuccess(var isSuccess: Boolean)
