/*
 * Builds leaderboard requests on top of SocialApi. Two calls pass straight through, and
 * getTraderLeaderboard turns a numeric sort code and a type flag into the column name, direction
 * and paired numeric arguments the API takes.
 */
package com.solvator.componentfollowtraders.services

import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.NoticeBean
import com.solvator.basiclib.net.model.newmodel.response.TraderLeaderboardBean
import com.solvator.basiclib.net.model.newmodel.riskcontrol.AccountRiskControlSettingModel

import io.reactivex.Observable

import javax.inject.Inject

class LeaderboardNetService @Inject constructor(private val api: SocialApi) {

    fun getLeaderboardNotice(): Observable<Response<NoticeBean>> {
        return api.getLeaderBoardNotice()
    }

    fun getRiskControlForAccount(accountIndex: Int): Observable<Response<AccountRiskControlSettingModel>> {
        return api.getRiskControlForAccount(accountIndex)
    }

    fun getTraderLeaderboard(
        pageIndex: Int,
        pageSize: Int,
        sort: Int,
        type: Int
    ): Observable<Response<TraderLeaderboardBean>> {
        // Sort codes come in pairs that share a column. Codes outside 0 to 11 fall back to Score,
        // and for 0 or 1 the column also depends on type.
        val orderBy: String
        when (sort) {
            1, 0 -> orderBy = if (type == 0) "Score" else "Money"
            2, 3 -> orderBy = "FactorProfitEquity"
            4, 5 -> orderBy = "Pips"
            6, 7 -> orderBy = "Weeks"
            8, 9 -> orderBy = "TimePossessionAverage"
            10, 11 -> orderBy = "FanCount"
            else -> orderBy = "Score"
        }

        // Even codes sort descending and odd codes ascending, so sort 3 gives FactorProfitEquity
        // asc and sort 4 gives Pips desc.
        val orders = if (sort % 2 == 0) "desc" else "asc"
        // When type is 0 the last two arguments are 13 then 0; any other type sends 0 then 13.
        return api.getTraderLeaderboard(
            pageIndex,
            pageSize,
            orderBy,
            orders,
            if (type == 0) 13 else 0,
            if (type == 0) 0 else 13
        )
    }


}
