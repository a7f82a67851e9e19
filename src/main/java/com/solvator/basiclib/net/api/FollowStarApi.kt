/*
 * Retrofit description of the follow-star endpoints, with three parameterless GET properties and
 * five query-driven calls, each emitting the server's Response wrapper through an RxJava
 * Observable; the paged calls take pageIndex and pageSize next to the time range.
 */
package com.solvator.basiclib.net.api

import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.FollowStarCommissionModel
import com.solvator.basiclib.net.model.newmodel.response.FollowStarCommissionStatisticsModel
import com.solvator.basiclib.net.model.newmodel.response.FollowStarShareConfigModel
import com.solvator.basiclib.net.model.newmodel.response.FollowStarTeamChildrenModel
import com.solvator.basiclib.net.model.newmodel.response.FollowStarTradingModel
import com.solvator.basiclib.net.model.newmodel.response.FollowStarUserAggregationModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 跟单之星 (hybrid host, see NetworkModule.provideFollowStarApi). Time ranges are unix seconds.
 */
interface FollowStarApi {

    /**
     * 用户聚合信息, with the upgrade task when there is one
     */
    @get:GET("api/v1/followstar/user/aggregation")
    val aggregationUser: Observable<Response<FollowStarUserAggregationModel>>

    /**
     * 最近的收益/提现记录 (type 1 is earned money, anything else a withdrawal)
     */
    @get:GET("api/v1/followstar/balance/log")
    val balanceLog: Observable<Response<List<BalanceLogItem>>>

    /**
     * Annotated on the getter like the two properties above, so each read of the property builds a
     * new request Observable that sends nothing until subscribed.
     */
    @get:GET("api/v1/followstar/share/config")
    val shareConfig: Observable<Response<FollowStarShareConfigModel>>

    /**
     * Commission statistics and team statistics share one response model, and each takes only the
     * start and end of the range.
     */
    @GET("api/v1/followstar/commission/statistics")
    fun getCommissionStatistics(
        @Query("start") start: Int,
        @Query("end") end: Int
    ): Observable<Response<FollowStarCommissionStatisticsModel>>

    /**
     * The Kotlin types make every filter non-null, so all seven values are always sent in the
     * query.
     */
    @GET("api/v1/followstar/commission/list")
    fun getCommissionList(
        @Query("ticket") ticket: String,
        @Query("brokerId") brokerId: String,
        @Query("account") account: String,
        @Query("start") start: Int,
        @Query("end") end: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<Response<FollowStarCommissionModel>>

    @GET("api/v1/followstar/team/statistics")
    fun getTeamStatistics(
        @Query("start") start: Int,
        @Query("end") end: Int
    ): Observable<Response<FollowStarCommissionStatisticsModel>>

    /**
     * Team children and the trade overview take the same seven parameters in the same order;
     * isDesc goes out as the text true or false.
     */
    @GET("api/v1/followstar/team/children")
    fun getTeamChildren(
        @Query("userId") userId: Int,
        @Query("start") start: Int,
        @Query("end") end: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderBy") orderBy: String,
        @Query("isDesc") isDesc: Boolean
    ): Observable<Response<FollowStarTeamChildrenModel>>

    /**
     * Only the endpoint and the response model differ from getTeamChildren.
     */
    @GET("api/v1/followstar/team/trade/overview")
    fun getTradeTeamOverview(
        @Query("userId") userId: Int,
        @Query("start") start: Int,
        @Query("end") end: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderBy") orderBy: String,
        @Query("isDesc") isDesc: Boolean
    ): Observable<Response<FollowStarTradingModel>>

    /**
     * One line of the balance log.
     */
    class BalanceLogItem {
        // The class has a no-argument constructor, so Gson keeps these defaults for any field
        // missing from the JSON.
        var type: Int = 0
        var nickName: String? = null
        var amount: Double = 0.0
    }
}
