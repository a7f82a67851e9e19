package com.solvator.basiclib.event

/**
 * EventBus 通知事件，不带数据
 */
class SendBrandIntroEvent
