/*
 * Mutable holder that pairs an integer blog id with a string topic id.
 */
package com.solvator.basiclib.event

class TopBrandBlogEvent {
    var blogId = 0
    var topicId = ""
}
