/*
 * Wraps a list of symbol entries. Each entry holds a user count, a custom flag, a Chinese name, a
 * symbol name and a nested PercentBean with buy and sell percentages as strings. Only the setters
 * change state, and no value is parsed or checked.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * @desc 用户偏好的品种
 */

public class UserSymbolBean {


    /**
     * Null until setSymbols is called, so it must be checked before iterating.
     */
    private List<SymbolsBean> symbols;

    public List<SymbolsBean> getSymbols() {
        return symbols;
    }

    public void setSymbols(List<SymbolsBean> symbols) {
        this.symbols = symbols;
    }

    /**
     * One symbol entry. Field names start with capitals and match the parameter names, so the
     * setters need "this." to reach the fields.
     */
    public static class SymbolsBean {
        @Override
        public String toString() {
            // PercentBean does not override toString, so Percent prints as the class name and a
            // hash, or as null when it is unset.
            return "SymbolsBean{" +
                    "CustomUserCount=" + CustomUserCount +
                    ", IsCustom=" + IsCustom +
                    ", Percent=" + Percent +
                    ", SymbolCNName='" + SymbolCNName + '\'' +
                    ", SymbolName='" + SymbolName + '\'' +
                    '}';
        }

        private int CustomUserCount;
        /**
         * Defaults to false; isIsCustom reads it and setIsCustom writes it.
         */
        private boolean IsCustom;
        /**
         * Null until setPercent is called.
         */
        private PercentBean Percent;
        private String SymbolCNName;
        private String SymbolName;

        public int getCustomUserCount() {
            return CustomUserCount;
        }

        public void setCustomUserCount(int CustomUserCount) {
            this.CustomUserCount = CustomUserCount;
        }

        public boolean isIsCustom() {
            return IsCustom;
        }

        public void setIsCustom(boolean IsCustom) {
            this.IsCustom = IsCustom;
        }

        public PercentBean getPercent() {
            return Percent;
        }

        public void setPercent(PercentBean Percent) {
            this.Percent = Percent;
        }

        public String getSymbolCNName() {
            return SymbolCNName;
        }

        public void setSymbolCNName(String SymbolCNName) {
            this.SymbolCNName = SymbolCNName;
        }

        public String getSymbolName() {
            return SymbolName;
        }

        public void setSymbolName(String SymbolName) {
            this.SymbolName = SymbolName;
        }

        public static class PercentBean {

            /**
             * Both percentages are kept as text; a caller needing numbers must parse them, and a
             * null string cannot be parsed.
             */
            private String BuyPercent;
            private String SellPercent;
            /**
             * Separate from SymbolsBean's field of the same name; the two can hold different
             * values.
             */
            private String SymbolCNName;

            public String getBuyPercent() {
                return BuyPercent;
            }

            public void setBuyPercent(String BuyPercent) {
                this.BuyPercent = BuyPercent;
            }

            public String getSellPercent() {
                return SellPercent;
            }

            public void setSellPercent(String SellPercent) {
                this.SellPercent = SellPercent;
            }

            public String getSymbolCNName() {
                return SymbolCNName;
            }

            public void setSymbolCNName(String SymbolCNName) {
                this.SymbolCNName = SymbolCNName;
            }
        }
    }
}
