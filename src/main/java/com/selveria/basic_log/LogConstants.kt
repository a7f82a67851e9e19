/*
 * Top-level constants; logTag is used as the Datadog logger's name in LogService.
 */
package com.selveria.basic_log

/**
 *
 * @Description: 自用的静态常量
 */
const val logTag = "ExampleApp-Android"

const val appPackageName = "com.example.app"
