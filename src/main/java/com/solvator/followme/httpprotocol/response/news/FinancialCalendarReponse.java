/*
 * Holds the decoded body of a financial calendar reply, on top of the shared ResponseDataType
 * fields. Data points to a nested holder with four lists. Three of those lists use the event
 * model, while the calendar list uses its own data model. Nothing here creates the lists, so each
 * stays null until its setter is called.
 */
package com.solvator.followme.httpprotocol.response.news;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.news.FinancialCalendarDataModel;
import com.solvator.followme.model.news.FinancialEventModel;

import java.util.List;

public class FinancialCalendarReponse extends ResponseDataType{

    /**
     * Not initialised, so getData returns null until setData runs.
     */
    private FinancialCalendarReponseData Data;

    public FinancialCalendarReponseData getData() {
        return Data;
    }

    public void setData(FinancialCalendarReponseData data) {
        Data = data;
    }

    /**
     * Setters keep the given list reference as is, so later changes made by the caller show
     * through the getters.
     */
    public static class FinancialCalendarReponseData{
        private List<FinancialEventModel> CentralBankNews;

        private List<FinancialCalendarDataModel> FinancialCalendarData;

        private List<FinancialEventModel> FinancialEvent;

        private List<FinancialEventModel> HolidayReport;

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
}
