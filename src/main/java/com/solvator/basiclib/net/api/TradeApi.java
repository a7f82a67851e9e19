package com.solvator.basiclib.net.api;

import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.request.BatchCloseRequest;
import com.solvator.basiclib.net.model.newmodel.request.BrokerTypeRequest;
import com.solvator.basiclib.net.model.newmodel.request.ExportOrderRequest;
import com.solvator.basiclib.net.model.newmodel.request.HistoryOrderRequest;
import com.solvator.basiclib.net.model.newmodel.request.KlineRequest;
import com.solvator.basiclib.net.model.newmodel.request.PendingOrderRequest;
import com.solvator.basiclib.net.model.newmodel.request.SetOptionalSymbolRequest;
import com.solvator.basiclib.net.model.newmodel.request.TradeOpenOrderRequest;
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderCloseRequest;
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderPositionRequest;
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderUpdateRequest;
import com.solvator.basiclib.net.model.newmodel.request.TradePendingOrderRequest;
import com.solvator.basiclib.net.model.newmodel.request.TradeSingleOrderIdRequest;
import com.solvator.basiclib.net.model.newmodel.request.UserOrderRequest;
import com.solvator.basiclib.net.model.newmodel.response.AccountSummaryResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrokerSymbolsResponse;
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse;
import com.solvator.basiclib.net.model.newmodel.response.TradedSymbolsResponse;
import com.solvator.basiclib.net.model.newmodel.response.TradingViewDetailHistoryResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * 交易服务 (trade host, see NetworkModule.provideTradeApi). Every account call is addressed by
 * user id and account index, as the query parameters uid and index that NetworkModule's trade-host
 * interceptor reads.
 */
public interface TradeApi {

    /**
     * K 线历史
     */
    @POST("api/v3/trade/kline")
    Observable<Response<TradingViewDetailHistoryResponse>> getTradingViewDetailHistory(@Query("uid") int userId,
                                                                                      @Query("index") int accountIndex,
                                                                                      @Body KlineRequest request);

    /**
     * 账户资产信息
     */
    @POST("api/v3/trade/info")
    Observable<Response<AccountSummaryResponse>> getAccountInfo(@Query("uid") int userId,
                                                                @Query("index") int accountIndex);

    /**
     * 持仓单
     */
    @POST("api/v3/trade/positions")
    Observable<Response<OrderPositionResponse>> getPositions(@Query("uid") int userId,
                                                             @Query("index") int accountIndex,
                                                             @Body TradeOrderPositionRequest request);

    /**
     * 挂单
     */
    @POST("api/v3/trade/pendings")
    Observable<Response<OrderPositionResponse>> getPenddingOrders(@Query("uid") int userId,
                                                                  @Query("index") int accountIndex,
                                                                  @Body PendingOrderRequest request);

    /**
     * 历史订单
     */
    @POST("api/v3/trade/histories")
    Observable<Response<OrderPositionResponse>> getHistoryOrder(@Query("uid") int userId,
                                                                @Query("index") int accountIndex,
                                                                @Body UserOrderRequest request);

    /**
     * 历史订单 (new history screen)
     */
    @POST("api/v3/trade/histories")
    Observable<Response<OrderPositionResponse>> getHistoryOrder(@Query("uid") int userId,
                                                                @Query("index") int accountIndex,
                                                                @Body HistoryOrderRequest request);

    /**
     * 交易过的品种
     */
    @POST("api/v3/trade/symbols")
    Observable<Response<List<TradedSymbolsResponse>>> getTradedSymbols(@Query("uid") int userId,
                                                                       @Query("index") int accountIndex);

    /**
     * 市价开仓
     */
    @POST("api/v3/trade/open")
    Observable<Response<OrderPositionResponse.TradePositionOrder>> open(@Query("uid") int userId,
                                                                       @Query("index") int accountIndex,
                                                                       @Body TradeOpenOrderRequest request);

    /**
     * 下挂单
     */
    @POST("api/v3/trade/pending")
    Observable<Response<OrderPositionResponse.TradePositionOrder>> pending(@Query("uid") int userId,
                                                                          @Query("index") int accountIndex,
                                                                          @Body TradePendingOrderRequest request);

    /**
     * 平仓
     */
    @POST("api/v3/trade/close")
    Observable<Response<OrderPositionResponse.TradePositionOrder>> closeOrder(@Query("uid") int userId,
                                                                             @Query("index") int accountIndex,
                                                                             @Body TradeOrderCloseRequest request);

    /**
     * 批量平仓
     */
    @POST("api/v3/trade/batch-close")
    Observable<Response<OrderPositionResponse>> batchCloseOrder(@Query("uid") int userId,
                                                                @Query("index") int accountIndex,
                                                                @Body BatchCloseRequest request);

    /**
     * 修改持仓止盈止损
     */
    @PUT("api/v3/trade/order")
    Observable<Response<OrderPositionResponse.TradePositionOrder>> updateOrder(@Query("uid") int userId,
                                                                              @Query("index") int accountIndex,
                                                                              @Body TradeOrderUpdateRequest request);

    /**
     * 修改挂单
     */
    @PUT("api/v3/trade/pending")
    Observable<Response<OrderPositionResponse.TradePositionOrder>> modifyPendingOrder(@Query("uid") int userId,
                                                                                     @Query("index") int accountIndex,
                                                                                     @Body TradeOrderUpdateRequest request);

    /**
     * 删除挂单
     */
    @POST("api/v3/trade/pending/cancel")
    Observable<Response<Object>> cancelPending(@Query("uid") int userId,
                                               @Query("index") int accountIndex,
                                               @Body TradeSingleOrderIdRequest request);

    /**
     * 设置自选/优先品种
     */
    @POST("api/v3/trade/optional-symbols")
    Observable<Response<Object>> setOptionalSymbols(@Query("uid") int userId,
                                                    @Query("index") int accountIndex,
                                                    @Body SetOptionalSymbolRequest request);

    /**
     * 导出历史订单到邮箱
     */
    @POST("api/v3/trade/orders/export")
    Observable<Response<Object>> exportOrders(@Body ExportOrderRequest request);

    /**
     * 经纪商品种
     */
    @POST("api/v3/trade/broker/symbols")
    Observable<Response<BrokerSymbolsResponse>> getBrokerType(@Body BrokerTypeRequest request);
}
