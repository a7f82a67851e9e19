/*
 * Holds the parameters of a paged request in one nested payload object: a type string, a month
 * flag, a start and end date, and a page index and size. Callers fill the payload through its
 * setters and attach it with setRequestData.
 */
package com.solvator.followme.httpprotocol.request.trader.serviceFee;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class GetTraderComissionDataTypeV2 extends RequestDataType
{
    /**
     * Trade and Follow are plain string values declared beside the payload. setType accepts any
     * string and does not check it against them.
     */
    public static final String Trade  = "Trade";

    public static final String Follow = "Follow";

    /**
     * Stays null until setRequestData is called.
     */
    private GetTraderComissionV2RequestData RequestData;

    public GetTraderComissionV2RequestData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(GetTraderComissionV2RequestData requestData)
    {
        RequestData = requestData;
    }

    public static class GetTraderComissionV2RequestData
    {
        /**
         * The fields are public and also have accessors, so a direct write and a setter change the
         * same value. An unset ByMonth reads false, and an unset PageIndex or PageSize reads 0.
         */
        public String  Type;

        public boolean ByMonth;

        //开始时间
        public String StartDate;
        //结束时间
        public String EndDate;

        public int    PageIndex;
        public int    PageSize;

        public boolean isByMonth()
        {
            return ByMonth;
        }

        public void setByMonth(boolean byMonth)
        {
            ByMonth = byMonth;
        }

        /**
         * Both dates are kept as plain strings with no format or order check, so a StartDate later
         * than EndDate passes through unchanged.
         */
        public String getEndDate()
        {
            return EndDate;
        }

        public void setEndDate(String endDate)
        {
            EndDate = endDate;
        }

        public int getPageIndex()
        {
            return PageIndex;
        }

        public void setPageIndex(int pageIndex)
        {
            PageIndex = pageIndex;
        }

        public int getPageSize()
        {
            return PageSize;
        }

        public void setPageSize(int pageSize)
        {
            PageSize = pageSize;
        }

        public String getStartDate()
        {
            return StartDate;
        }

        public void setStartDate(String startDate)
        {
            StartDate = startDate;
        }

        public String getType()
        {
            return Type;
        }

        public void setType(String type)
        {
            Type = type;
        }
    }
}
