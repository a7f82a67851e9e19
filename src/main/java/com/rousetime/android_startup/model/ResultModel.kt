package com.rousetime.android_startup.model

/**
 * 代表 Startup 的执行结果
 *
 * @param T 声明 Startup 的执行结果的类型
 * @property result 结果的不可变数据
 */
data class ResultModel<T>(val result: T?)
