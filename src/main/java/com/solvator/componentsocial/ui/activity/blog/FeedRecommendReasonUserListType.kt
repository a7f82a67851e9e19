/*
 * Gives Gson a concrete TypeToken so a JSON array can be deserialized into
 * List<RecommendReasonUserResponse>.
 */
package com.solvator.componentsocial.ui.activity.blog

import com.solvator.basiclib.net.model.newmodel.response.feed.RecommendReasonUserResponse
import com.google.gson.reflect.TypeToken

class FeedRecommendReasonUserListType: TypeToken<List<RecommendReasonUserResponse>>()
