/*
 * Loads the prime rank list through SocialApi and adds advertisement entries to it before it
 * reaches subscribers. Both feeds are subscribed on the IO scheduler and combined with zip, so the
 * result emits only once both have answered. The rank response object itself is modified and
 * returned.
 */
package com.solvator.componentfollowtraders.services

import com.solvator.basiclib.expand.kotlin.subscribeOnIo
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse
import com.solvator.basiclib.net.model.newmodel.response.SocialRecommendFeedResponse

import io.reactivex.Observable

import java.util.HashMap

import javax.inject.Inject

class SignalNetService @Inject constructor(
    private val api: SocialApi
) {
    /**
     * Zips the rank feed with the "App_Rank_Feed_Group" ad feed. Each rank item is tagged type 2
     * with orderBy, and each ad becomes a type 4 item inserted at its own index.
     * A failed ad feed counts as no ads, so the ranks still show.
     */
    private fun mergeRankFeeds(socialRecommendFeed: Observable<Response<RankPrimeResponse>>,
        orderBy: String): Observable<Response<RankPrimeResponse>> {
        val isShowUserHome = subscribeOnIo(socialRecommendFeed).onErrorReturn { null }
        val adsFeed = subscribeOnIo(api.getAdFeeds("App_Rank_Feed_Group")).onErrorReturn { Response() }
        return Observable.zip(isShowUserHome, adsFeed, { followPeople, adFeeds ->
            if (followPeople.isSuccess && followPeople.data != null && followPeople.data.list != null) {
                followPeople.data.list.forEach {
                    it.type = 2
                    it.orderby = orderBy
                }
            }
            if (adFeeds.isSuccess && adFeeds.data != null && followPeople.data?.list != null) {
                adFeeds.data.forEach {
                    // Size is read again for each ad because every insertion grows the list. With
                    // 10 ranks, an ad at index 10 is appended, and a following ad at index 11 then
                    // fits too.
                    val size = followPeople.data?.list?.size ?: 0
                    // Ads whose index lies past the current end are dropped. Ads are inserted in
                    // feed order, so an earlier insertion shifts the positions after it.
                    if (size >= it.index) {
                        val feeds = RankPrimeResponse.ListBean()
                        feeds.type = 4
                        val ad = SocialRecommendFeedResponse.ItemsBean.PublicServiceAdvBean()
                        ad.activeLink = it.mainLink
                        ad.advertisementId = it.id
                        ad.imageHeight = it.imageHeight
                        ad.imageWidth = it.imageWidth
                        ad.imageUrl = it.image
                        ad.title = it.title
                        ad.type = 1
                        feeds.adBean = ad
                        followPeople.data.list.add(it.index, feeds)
                    }
                }
            }
            followPeople
        })
    }
    /**
     * Hands the request map to rankPrime unchanged and does no sorting itself; orderBy only labels
     * each returned item.
     */
    fun getRankPrime(request: HashMap<String, String>,orderBy: String):Observable<Response<RankPrimeResponse>>? {
        return mergeRankFeeds(api.rankPrime(request),orderBy)
    }
}
