/*
 * Receives a JSON object of instrument quotes through Gson, with one Symbol field for each of 21
 * instrument names. Keys containing a slash, such as "EUR/USD", are bound through @SerializedName
 * because a slash cannot appear in a Java field name. FRA40, GER30, UK100, US30 and USDOLLAR match
 * their JSON keys by field name under Gson's default naming. A key absent from the JSON leaves its
 * field null, so any getter may return null.
 */
package com.solvator.followme.model.mine.onlinetx;

import com.solvator.followme.model.FollowMeModel;
import com.google.gson.annotations.SerializedName;

public class SymbolInfoModel extends FollowMeModel {

    /**
     * The annotation string, not the field name, is the JSON key, so renaming AUD_JPY keeps the
     * binding while editing the string breaks it.
     */
    @SerializedName("AUD/JPY")
    private Symbol AUD_JPY;
    @SerializedName("AUD/USD")
    private Symbol AUD_USD;
    @SerializedName("EUR/CHF")
    private Symbol EUR_CHF;
    @SerializedName("EUR/GBP")
    private Symbol EUR_GBP;
    @SerializedName("EUR/JPY")
    private Symbol EUR_JPY;
    @SerializedName("EUR/USD")
    private Symbol EUR_USD;
    /**
     * With no annotation, the JSON key is the field name itself, so renaming this field changes
     * the key Gson looks for unless the Gson instance uses another naming policy.
     */
    private Symbol FRA40;
    @SerializedName("GBP/JPY")
    private Symbol GBP_JPY;
    @SerializedName("GBP/NZD")
    private Symbol GBP_NZD;
    @SerializedName("GBP/USD")
    private Symbol GBP_USD;
    private Symbol GER30;
    @SerializedName("NZD/USD")
    private Symbol NZD_USD;
    private Symbol UK100;
    private Symbol US30;
    private Symbol USDOLLAR;
    @SerializedName("USD/CAD")
    private Symbol USD_CAD;
    @SerializedName("USD/CHF")
    private Symbol USD_CHF;
    @SerializedName("USD/CNH")
    private Symbol USD_CNH;
    @SerializedName("USD/JPY")
    private Symbol USD_JPY;
    @SerializedName("XAG/USD")
    private Symbol XAG_USD;
    @SerializedName("XAU/USD")
    private Symbol XAU_USD;

    /**
     * Returns null when the parsed JSON had no "AUD/JPY" entry or that entry was null.
     */
    public Symbol getAUD_JPY() {
        return AUD_JPY;
    }

    public Symbol getAUD_USD() {
        return AUD_USD;
    }

    public Symbol getEUR_CHF() {
        return EUR_CHF;
    }

    public Symbol getEUR_GBP() {
        return EUR_GBP;
    }

    public Symbol getEUR_JPY() {
        return EUR_JPY;
    }

    public Symbol getEUR_USD() {
        return EUR_USD;
    }

    public Symbol getFRA40() {
        return FRA40;
    }

    public Symbol getGBP_JPY() {
        return GBP_JPY;
    }

    public Symbol getGBP_NZD() {
        return GBP_NZD;
    }

    public Symbol getGBP_USD() {
        return GBP_USD;
    }

    public Symbol getGER30() {
        return GER30;
    }

    public Symbol getNZD_USD() {
        return NZD_USD;
    }

    public Symbol getUK100() {
        return UK100;
    }

    public Symbol getUS30() {
        return US30;
    }

    /**
     * Returns the object bound to the JSON key USDOLLAR, which comes from the field name; it is
     * null if the key was missing.
     */
    public Symbol getUSDOLLAR() {
        return USDOLLAR;
    }

    public Symbol getUSD_CAD() {
        return USD_CAD;
    }

    public Symbol getUSD_CHF() {
        return USD_CHF;
    }

    public Symbol getUSD_CNH() {
        return USD_CNH;
    }

    public Symbol getUSD_JPY() {
        return USD_JPY;
    }

    public Symbol getXAG_USD() {
        return XAG_USD;
    }

    public Symbol getXAU_USD() {
        return XAU_USD;
    }

    /**
     * Setters replace the stored reference without copying, so later changes to the passed Symbol
     * show through the getter.
     */
    public void setAUD_JPY(Symbol AUD_JPY) {
        this.AUD_JPY = AUD_JPY;
    }

    public void setAUD_USD(Symbol AUD_USD) {
        this.AUD_USD = AUD_USD;
    }

    public void setEUR_CHF(Symbol EUR_CHF) {
        this.EUR_CHF = EUR_CHF;
    }

    public void setEUR_GBP(Symbol EUR_GBP) {
        this.EUR_GBP = EUR_GBP;
    }

    public void setEUR_JPY(Symbol EUR_JPY) {
        this.EUR_JPY = EUR_JPY;
    }

    public void setEUR_USD(Symbol EUR_USD) {
        this.EUR_USD = EUR_USD;
    }

    public void setFRA40(Symbol FRA40) {
        this.FRA40 = FRA40;
    }

    public void setGBP_JPY(Symbol GBP_JPY) {
        this.GBP_JPY = GBP_JPY;
    }

    public void setGBP_NZD(Symbol GBP_NZD) {
        this.GBP_NZD = GBP_NZD;
    }

    public void setGBP_USD(Symbol GBP_USD) {
        this.GBP_USD = GBP_USD;
    }

    public void setGER30(Symbol GER30) {
        this.GER30 = GER30;
    }

    public void setNZD_USD(Symbol NZD_USD) {
        this.NZD_USD = NZD_USD;
    }

    public void setUK100(Symbol UK100) {
        this.UK100 = UK100;
    }

    public void setUS30(Symbol US30) {
        this.US30 = US30;
    }

    public void setUSDOLLAR(Symbol USDOLLAR) {
        this.USDOLLAR = USDOLLAR;
    }

    public void setUSD_CAD(Symbol USD_CAD) {
        this.USD_CAD = USD_CAD;
    }

    public void setUSD_CHF(Symbol USD_CHF) {
        this.USD_CHF = USD_CHF;
    }

    public void setUSD_CNH(Symbol USD_CNH) {
        this.USD_CNH = USD_CNH;
    }

    public void setUSD_JPY(Symbol USD_JPY) {
        this.USD_JPY = USD_JPY;
    }

    public void setXAG_USD(Symbol XAG_USD) {
        this.XAG_USD = XAG_USD;
    }

    /**
     * Like the other setters, this stores the reference as given, null included.
     */
    public void setXAU_USD(Symbol XAU_USD) {
        this.XAU_USD = XAU_USD;
    }
}
