/*
 * Request envelope for upgrading an investor account: the nested payload carries email, phone,
 * real name and ID number strings, an integer ID type, a broker id and a linked account that
 * reuses the InvestorCheckUserData payload from the check request.
 */
package com.solvator.followme.httpprotocol.request.investor;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

/**
 * 投资人账号升级接口
 */
public class InvestorUpgradeDataType extends RequestDataType {
    private InvestorUpgradeData RequestData;

    public InvestorUpgradeData getRequestData() {
        return RequestData;
    }

    public void setRequestData(InvestorUpgradeData requestData) {
        RequestData = requestData;
    }

    /**
     * All fields are public and mirrored by accessors; ints default to 0 and object fields to
     * null, and no format or presence is checked.
     */
    public static class InvestorUpgradeData {
        public String Email;

        public int IDType;

        public String IDNO;

        public String PhoneNumber;

        public String RealName;

        public int BrokerID;

        /**
         * Stores whatever reference is passed in; this payload's BrokerID and the linked account's
         * own BrokerID are separate values that nothing here keeps in step.
         */
        public InvestorCheckUserDataType.InvestorCheckUserData AssociateAccount;

        public String getEmail() {
            return Email;
        }

        public int getIDType() {
            return IDType;
        }

        public String getIDNO() {
            return IDNO;
        }

        public String getPhoneNumber() {
            return PhoneNumber;
        }

        public String getRealName() {
            return RealName;
        }

        public int getBrokerID() {
            return BrokerID;
        }

        public InvestorCheckUserDataType.InvestorCheckUserData getAssociateAccount() {
            return AssociateAccount;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public void setIDType(int IDType) {
            this.IDType = IDType;
        }

        public void setIDNO(String IDNO) {
            this.IDNO = IDNO;
        }

        public void setPhoneNumber(String phoneNumber) {
            PhoneNumber = phoneNumber;
        }

        public void setRealName(String realName) {
            RealName = realName;
        }

        public void setBrokerID(int brokerID) {
            BrokerID = brokerID;
        }

        public void setAssociateAccount(InvestorCheckUserDataType.InvestorCheckUserData associateAccount) {
            AssociateAccount = associateAccount;
        }
    }
}
