/*
 * Holds one brand activity entry; being a data class, equality and copy span every field.
 */
package com.solvator.basiclib.net.model.newmodel.response

data class BrandActivityModel(
    var ActivityName: String,
    var Title: String,
    var BrokerName: String,
    var StartTime: Long,
    var Cover: String,
    var BlogId: String,
    var Idx: Int,
    var BrandName: String,
    var AvatarUrl: String,
    var Id: Int
)
