/*
 * Response type whose Data pairs a UserStaticsModel of customer statistics with a list of
 * ProfitDaily entries for the customer's daily figures. Both values sit in the nested
 * UserAccountInfoResponseData and are stored and returned as given.
 */
package com.solvator.followme.httpprotocol.response.user;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.report.ProfitDaily;
import com.solvator.followme.model.user.UserStaticsModel;

import java.util.List;

public class UserAccountInfoResponse extends ResponseDataType {

    private UserAccountInfoResponseData Data;

    public UserAccountInfoResponseData getData() {
        return Data;
    }

    public void setData(UserAccountInfoResponseData Data) {
        this.Data = Data;
    }

    public static class UserAccountInfoResponseData {

        private UserStaticsModel CustomerStatistics;
        private List<ProfitDaily> CustomerDaily;

        public UserStaticsModel getCustomerStatistics() {
            return CustomerStatistics;
        }

        /**
         * The parameter names repeat the field names, so the this. prefix is what makes these
         * setters write the fields instead of reassigning their own parameters.
         */
        public void setCustomerStatistics(UserStaticsModel CustomerStatistics) {
            this.CustomerStatistics = CustomerStatistics;
        }

        public List<ProfitDaily> getCustomerDaily() {
            return CustomerDaily;
        }

        public void setCustomerDaily(List<ProfitDaily> CustomerDaily) {
            this.CustomerDaily = CustomerDaily;
        }
    }
}
