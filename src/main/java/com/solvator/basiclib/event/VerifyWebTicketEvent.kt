package com.solvator.basiclib.event

/**
 * 滑块验证完成，携带验证票据
 */
class VerifyWebTicketEvent(var ticket: String)
