/*
 * Holds a last-update time string and a list of symbols, each wrapped in a SymbolListBean that
 * carries only the symbol text.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SymbolAnalysisResponse {
    private String lastUpdateTime;
    private List<SymbolListBean> symbolList;

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public List<SymbolListBean> getSymbolList() {
        return symbolList;
    }

    public void setSymbolList(List<SymbolListBean> symbolList) {
        this.symbolList = symbolList;
    }

    /**
     * Each entry wraps a single string, so reading the symbols means calling getSymbol on every
     * element.
     */
    public static class SymbolListBean {
        private String symbol;

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
}
