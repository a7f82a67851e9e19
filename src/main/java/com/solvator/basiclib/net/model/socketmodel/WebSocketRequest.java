/*
 * Body of a quote/signal socket request: type takes an ActionType value, identity names the
 * account, and data is left as Object so each action can attach its own payload. Mt4Account bases
 * equality and hash on broker id and account, so duplicate accounts collapse in hash-based
 * collections.
 */
package com.solvator.basiclib.net.model.socketmodel;

/**
 * 报价/信号 WebSocket 请求结构: type (see ActionType), the account it is about and optional data.
 */
public class WebSocketRequest {

    private int type;

    private Mt4Account identity;

    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Mt4Account getIdentity() {
        return identity;
    }

    public void setIdentity(Mt4Account identity) {
        this.identity = identity;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * 账号标识; equal when broker and account are equal, so it can be kept in a set.
     */
    public static class Mt4Account {

        private int brokerID;

        private String account;

        /**
         * Set only here and with no setters, so the hash stays fixed while an instance sits in a
         * set.
         */
        public Mt4Account(int brokerID, String account) {
            this.brokerID = brokerID;
            this.account = account;
        }

        public int getBrokerID() {
            return brokerID;
        }

        public String getAccount() {
            return account;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Mt4Account)) {
                return false;
            }
            Mt4Account that = (Mt4Account) o;
            // Two null accounts are equal: (5, null) equals (5, null) but not (5, "a").
            return brokerID == that.brokerID && (account == null ? that.account == null : account.equals(that.account));
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals; e.g. (2, null) hashes to 31 * 2 + 0 = 62.
            return 31 * brokerID + (account == null ? 0 : account.hashCode());
        }
    }
}
