/*
 * Models a financial calendar response that extends ResponseDataType and carries its payload in
 * Data. Data holds a flat list of calendar rows plus three event lists for central bank news,
 * holiday reports and financial events. A second shape, FinancialCalendarReponseDataNode, holds
 * the same event kinds and the calendar rows grouped into FinancialCalendar entries, each a Key
 * with its Items. Data does not reach that second shape.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.oldmodel.ResponseDataType;

import java.util.List;

public class FinancialCalendarReponse extends ResponseDataType {

    /**
     * Null until set, so callers must check it before reading any list inside; each of those lists
     * is likewise null, not empty, when not supplied.
     */
    private FinancialCalendarReponseData Data;

    public FinancialCalendarReponseData getData() {
        return Data;
    }

    public void setData(FinancialCalendarReponseData data) {
        Data = data;
    }

    public static class FinancialCalendarReponseData {
        private List<FinancialCalendarDataModel> FinancialCalendarData;
        private List<FinancialEventModel> CentralBankNews;
        private List<FinancialEventModel> HolidayReport;
        private List<FinancialEventModel> FinancialEvent;

        public List<FinancialEventModel> getCentralBankNews() {
            return CentralBankNews;
        }

        public List<FinancialCalendarDataModel> getFinancialCalendarData() {
            return FinancialCalendarData;
        }

        public List<FinancialEventModel> getFinancialEvent() {
            return FinancialEvent;
        }

        public List<FinancialEventModel> getHolidayReport() {
            return HolidayReport;
        }

        public void setCentralBankNews(List<FinancialEventModel> centralBankNews) {
            CentralBankNews = centralBankNews;
        }

        public void setFinancialCalendarData(List<FinancialCalendarDataModel> financialCalendarData) {
            FinancialCalendarData = financialCalendarData;
        }

        public void setFinancialEvent(List<FinancialEventModel> financialEvent) {
            FinancialEvent = financialEvent;
        }

        public void setHolidayReport(List<FinancialEventModel> holidayReport) {
            HolidayReport = holidayReport;
        }

    }

    public static class FinancialCalendarReponseDataNode {

        private List<FinancialEventModel> CentralBankNews;
        /**
         * Rows here come grouped, giving one FinancialCalendar per Key instead of a single flat
         * list.
         */
        private List<FinancialCalendar> FinancialCalendarGroupData;

        /**
         * These names are plural, unlike FinancialEvent and HolidayReport in
         * FinancialCalendarReponseData, so the two shapes use different member names for the same
         * event kinds.
         */
        private List<FinancialEventModel> FinancialEvents;
        private List<FinancialEventModel> HolidayReports;

        public List<FinancialEventModel> getCentralBankNews() {
            return CentralBankNews;
        }

        public List<FinancialCalendar> getFinancialCalendarGroupData() {
            return FinancialCalendarGroupData;
        }

        public List<FinancialEventModel> getFinancialEvents() {
            return FinancialEvents;
        }

        public List<FinancialEventModel> getHolidayReports() {
            return HolidayReports;
        }

        public void setCentralBankNews(List<FinancialEventModel> centralBankNews) {
            CentralBankNews = centralBankNews;
        }

        public void setFinancialCalendarGroupData(List<FinancialCalendar> financialCalendarGroupData) {
            FinancialCalendarGroupData = financialCalendarGroupData;
        }

        public void setFinancialEvents(List<FinancialEventModel> financialEvents) {
            FinancialEvents = financialEvents;
        }

        public void setHolidayReports(List<FinancialEventModel> holidayReports) {
            HolidayReports = holidayReports;
        }

    }

    public static class FinancialCalendar {
        /**
         * Items is package-private while Key is private, and both have a getter and setter. Key is
         * a plain string, and nothing here checks that the Items belong to it.
         */
        List<FinancialCalendarDataModel> Items;
        private String Key;

        public List<FinancialCalendarDataModel> getItems() {
            return Items;
        }

        public String getKey() {
            return Key;
        }

        public void setItems(List<FinancialCalendarDataModel> items) {
            Items = items;
        }

        public void setKey(String key) {
            Key = key;
        }
    }

}
