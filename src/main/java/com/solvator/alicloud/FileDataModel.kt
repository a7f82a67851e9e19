package com.solvator.alicloud

/**
 * A local file to upload; fileOriginUrl is its path on the device.
 */
class FileDataModel(var fileOriginUrl: String = "")
