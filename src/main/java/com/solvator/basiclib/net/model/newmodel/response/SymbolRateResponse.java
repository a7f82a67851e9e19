/*
 * Plain bean holding buy and sell order counts for one symbol plus a last-update value. Its
 * getters and setters only read and write the four fields.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SymbolRateResponse {

  /**
   * symbol : USDCHF
   * buyOrders : 60
   * sellOrders : 45
   * lastUpdatedAt : 1546047960
   */

  private String symbol;
  private int buyOrders;
  private int sellOrders;
  /**
   * An int holds at most 2147483647, so larger values cannot be stored here.
   */
  private int lastUpdatedAt;

  public int getBuyOrders() {
    return buyOrders;
  }

  public int getLastUpdatedAt() {
    return lastUpdatedAt;
  }

  public int getSellOrders() {
    return sellOrders;
  }

  public String getSymbol() {
    return symbol;
  }

  public void setBuyOrders(int buyOrders) {
    this.buyOrders = buyOrders;
  }

  public void setLastUpdatedAt(int lastUpdatedAt) {
    this.lastUpdatedAt = lastUpdatedAt;
  }

  public void setSellOrders(int sellOrders) {
    this.sellOrders = sellOrders;
  }

  public void setSymbol(String symbol) {
    this.symbol = symbol;
  }
}
