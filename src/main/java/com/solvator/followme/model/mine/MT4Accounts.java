/*
 * Wraps a list of trading accounts plus an auditing count, and offers lookups over that list: the
 * first active account and the number of accounts left after subtracting the auditing count. Each
 * Accounts entry holds audit status, broker, activity flag, account string and user type.
 */
package com.solvator.followme.model.mine;

import java.util.List;

public class MT4Accounts {

    private List<Accounts> Accounts;
    private int Auditing;

    public List<Accounts> getAccounts() {
        return Accounts;
    }

    /**
     * Scans in list order and returns the first entry whose IsActive equals 1; returns null when
     * the list is null or no entry matches.
     */
    public Accounts getActiveAccounts(){
        if (Accounts != null) {
            for (Accounts accounts : Accounts) {
                if (accounts.getIsActive()==1){
                    return accounts;
                }
            }
        }
        return null;
    }

    public int getAuditing() {
        return Auditing;
    }

    /**
     * List size minus Auditing, e.g. 5 accounts with Auditing 2 gives 3; throws
     * NullPointerException if Accounts is null, and goes negative if Auditing exceeds the size.
     */
    public int getNoAuditSize(){
        return Accounts.size() - Auditing;
    }

    public void setAccounts(List<Accounts> Accounts) {
        this.Accounts = Accounts;
    }

    public void setAuditing(int Auditing) {
        this.Auditing = Auditing;
    }

    public static class Accounts {

        private int AuditStatus;
        private int BrokerId;
        private int IsActive;
        private String MT4Account;
        private int UserType;

        public int getAuditStatus() {
            return AuditStatus;
        }

        public int getBrokerId() {
            return BrokerId;
        }

        public int getIsActive() {
            return IsActive;
        }

        public String getMT4Account() {
            return MT4Account;
        }

        public int getUserType() {
            return UserType;
        }

        public void setAuditStatus(int AuditStatus) {
            this.AuditStatus = AuditStatus;
        }

        public void setBrokerId(int BrokerId) {
            this.BrokerId = BrokerId;
        }

        public void setIsActive(int IsActive) {
            this.IsActive = IsActive;
        }

        public void setMT4Account(String MT4Account) {
            this.MT4Account = MT4Account;
        }

        public void setUserType(int UserType) {
            this.UserType = UserType;
        }
    }
}
