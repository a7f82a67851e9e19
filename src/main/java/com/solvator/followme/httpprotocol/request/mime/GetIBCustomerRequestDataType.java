/*
 * Request model for a filtered, sorted and paged customer list. The nested
 * GetIBCustomerRequestData carries a broker id, a user type, a nick name, start and end dates, an
 * ordering string, and a page index and page size. The outer RequestDataType subclass holds it
 * through setRequestData.
 */
package com.solvator.followme.httpprotocol.request.mime;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class GetIBCustomerRequestDataType extends RequestDataType
{

    private GetIBCustomerRequestData RequestData;

    public GetIBCustomerRequestData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(GetIBCustomerRequestData requestData)
    {
        RequestData = requestData;
    }

    public static class GetIBCustomerRequestData
    {

        private int BrokerId;
        /**
         * Dates are plain Strings, so no format or range is checked; a start later than the end is
         * stored as given.
         */
        private String EndDate;
        private String NickName;
        /**
         * Free-form String; this class does not define which values are accepted.
         */
        private String OrderBy;
        /**
         * Ints default to 0 and Strings to null until set, so any filter left unset reads back as
         * 0 or null.
         */
        private int PageIndex;
        private int PageSize;
        private String StartDate;
        private int UserType;

        public int getBrokerId()
        {
            return BrokerId;
        }

        public String getEndDate()
        {
            return EndDate;
        }

        public String getNickName()
        {
            return NickName;
        }

        public String getOrderBy()
        {
            return OrderBy;
        }

        public int getPageIndex()
        {
            return PageIndex;
        }

        public int getPageSize()
        {
            return PageSize;
        }

        public String getStartDate()
        {
            return StartDate;
        }

        public int getUserType()
        {
            return UserType;
        }

        public void setBrokerId(int BrokerId)
        {
            this.BrokerId = BrokerId;
        }

        public void setEndDate(String EndDate)
        {
            this.EndDate = EndDate;
        }

        public void setNickName(String NickName)
        {
            this.NickName = NickName;
        }

        public void setOrderBy(String OrderBy)
        {
            this.OrderBy = OrderBy;
        }

        public void setPageIndex(int PageIndex)
        {
            this.PageIndex = PageIndex;
        }

        public void setPageSize(int PageSize)
        {
            this.PageSize = PageSize;
        }

        public void setStartDate(String StartDate)
        {
            this.StartDate = StartDate;
        }

        public void setUserType(int UserType)
        {
            this.UserType = UserType;
        }
    }
}
