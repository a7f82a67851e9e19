/*
 * Gives Gson a concrete TypeToken so a JSON array can be deserialized into
 * List<RecommendUserResponse>.
 */
package com.solvator.componentsocial.ui.activity.blog

import com.solvator.basiclib.net.model.newmodel.response.feed.RecommendUserResponse
import com.google.gson.reflect.TypeToken

class FeedRecommendUserListType: TypeToken<List<RecommendUserResponse>>()
