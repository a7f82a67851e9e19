/*
 * Request body for a candlestick (K-line) list. The outer RequestDataType subclass wraps one
 * GetSymbolKLineListData, which carries the symbol, bar type name, time range and broker id.
 * Callers build the inner object, set its fields, then pass it to setRequestData. Until then
 * getRequestData returns null.
 */
package com.solvator.followme.httpprotocol.request.onlinetransaction;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class GetSymbolKLineListDataType extends RequestDataType
{
    private GetSymbolKLineListData RequestData;

    public GetSymbolKLineListData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(GetSymbolKLineListData requestData)
    {
        RequestData = requestData;
    }

    /**
     * TypeName, BeginTime and EndTime are public, so other code can write them directly and skip
     * the setters. Symbol and BrokerID can be reached only through their accessors.
     */
    public static class GetSymbolKLineListData
    {

        /**
         * 品种的名称，如GBPUSD
         */
        private String Symbol;
        /**
         * TypeName 对应值 Date：高点小时，Hour：小时，HalfHour：半小时，5Min：5分钟 12 min 对应 12Min，
         * Day：天，Week 周
         */
        public String TypeName;

        /**
         * 开始时间
         */
        public String BeginTime;

        /**
         * 结束时间
         */
        public String EndTime;

        /**
         * BrokerID is a primitive int and reads 0 until set, while the String fields read null.
         */
        private int BrokerID;

        public String getBeginTime()
        {
            return BeginTime;
        }

        public int getBrokerID()
        {
            return BrokerID;
        }

        public String getEndTime()
        {
            return EndTime;
        }

        public String getSymbol()
        {
            return Symbol;
        }

        public String getTypeName()
        {
            return TypeName;
        }

        public void setBeginTime(String beginTime)
        {
            BeginTime = beginTime;
        }

        public void setBrokerID(int brokerID)
        {
            BrokerID = brokerID;
        }

        public void setEndTime(String endTime)
        {
            EndTime = endTime;
        }

        public void setSymbol(String symbol)
        {
            Symbol = symbol;
        }

        public void setTypeName(String typeName)
        {
            TypeName = typeName;
        }

    }

}
