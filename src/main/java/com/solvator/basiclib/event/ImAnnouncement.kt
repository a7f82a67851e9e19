package com.solvator.basiclib.event

/**
 * 群公告更新
 */
class ImAnnouncement
