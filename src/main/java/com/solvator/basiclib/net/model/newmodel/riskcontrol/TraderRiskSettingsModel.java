/*
 * Models a trader's risk settings: position caps, stop-follow weekday periods, a reverse-follow
 * flag and a list of per-symbol RiskSymbol rules. It produces localized summaries: getString gives
 * an overall line, getStopTimeString gives the weekday names, and getSymbolSetString lists the
 * symbols whose rule differs from the account defaults taken from a VALLFollowReportModel.
 * getSendModel builds the outgoing payload with only the account index, caps and stop periods.
 * SymbolList, ReverseFollow and NeverSet are not carried into that payload.
 */
package com.solvator.basiclib.net.model.newmodel.riskcontrol;

import android.content.Context;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.newmodel.response.VALLFollowReportModel;

import java.io.Serializable;
import java.util.List;

public class TraderRiskSettingsModel implements Serializable {


    /**
     * MaxPositionLots : float
     * MaxPositionOrders : float
     * NeverSet : true
     * ReverseFollow : true
     * StopFollowPeriods : [{"Weekday":0,"StartHour":0,"StartMinute":0,"EndHour":0,"EndMinute":0}]
     * SymbolList : [{"Description":"描述","Direction":"Reverse","FollowSize":0,"FollowType":"Any","Locked":true,"StrategyType":"Fixed","Symbol":"EURUSD"}]
     */

    private float MaxPositionLots;
    private float MaxPositionOrders;
    private boolean NeverSet;
    private boolean ReverseFollow;
    private List<SetFollowTimeModel> StopFollowPeriods;
    private List<RiskSymbol> SymbolList ;

    public float getMaxPositionLots() {
        return MaxPositionLots;
    }

    public float getMaxPositionOrders() {
        return MaxPositionOrders;
    }

    /**
     * The account index comes from UserManager.getTempAccountIndex(), not from this model. The
     * stop-period list is passed as the same object, so later changes to it are visible through
     * both models.
     */
    public SendTraderRiskSettingModel getSendModel() {
        SendTraderRiskSettingModel sendTraderRiskSettingModel = new SendTraderRiskSettingModel();
        sendTraderRiskSettingModel.setAccountIndex(UserManager.getTempAccountIndex());
        sendTraderRiskSettingModel.setMaxPositionLots(getMaxPositionLots());
        sendTraderRiskSettingModel.setMaxPositionOrders(getMaxPositionOrders());
        sendTraderRiskSettingModel.setStopFollowPeriods(getStopFollowPeriods());
        return sendTraderRiskSettingModel;
    }

    public List<SetFollowTimeModel> getStopFollowPeriods() {
        return StopFollowPeriods;
    }

    /**
     * Returns an empty string for a null or empty period list. Weekday is used as a 1-based index
     * into the week_tab_names array, so Weekday 1 selects the first name. Periods 1 and 3 give
     * weeks[0] + "、" + weeks[2], and a repeated weekday is listed twice.
     */
    public String getStopTimeString(Context context){
        String timeString = "";
        if(getStopFollowPeriods() != null && getStopFollowPeriods().size()>0 ){
            String[] weeks = context.getResources().getStringArray(R.array.week_tab_names);
            for (SetFollowTimeModel model : getStopFollowPeriods()){
                timeString = timeString + weeks[model.getWeekday()-1] +"、";
            }
            if(timeString.endsWith("、")){
                timeString = timeString.substring(0, timeString.length()-1);
            }
        }
        return timeString;
    }

    /**
     * Builds its fragments in a fixed order: order cap, lot cap, symbol marker, stop-time marker,
     * reverse follow. Each is joined with "; " and the last separator is trimmed. Caps of 0 or
     * less are left out.
     */
    public String getString(Context context, VALLFollowReportModel followReportModel){

        String string = "";
        String fmStrategy;
        if(followReportModel.getStrategyType() == 1){
            fmStrategy = RiskSymbol.STEATEGYTYPEFIXED;
        }else {
            fmStrategy = RiskSymbol.STEATEGYTYPESCALE;
        }
        if(getMaxPositionOrders() >0){
            // The order cap is truncated to an int, so 3.7 prints as 3, while the lot cap keeps
            // its float form.
            string = string + context.getString(R.string.max_order) + " " + (int)getMaxPositionOrders() + context.getString(R.string.order_unti) + "; ";
        }
        if(getMaxPositionLots() >0){
            string = string + context.getString(R.string.max_hand) + " " + getMaxPositionLots() + context.getString(R.string.hand_unti) + "; ";
        }

        // At most one "symbol set" marker is added: the loop stops at the first deviating symbol.
        // The five checks must stay in step with getSymbolSetString so that the marker and the
        // symbol list agree.
        if( getSymbolList()!=null && getSymbolList().size()>0 ){
            for (RiskSymbol riskSymbol : getSymbolList()){
                // Every symbol needs non-null FollowType, Direction and StrategyType, because
                // equals is called on each.
                if(!riskSymbol.getFollowType().equals(RiskSymbol.FOLLOWTYPEANY)){
                    string = string + context.getString(R.string.symbol_haved_set) + "; ";
                    break;
                }else if(!riskSymbol.getDirection().equals(RiskSymbol.DIRECTIONPO)){
                    string = string + context.getString(R.string.symbol_haved_set) + "; ";
                    break;
                }else if(!riskSymbol.getStrategyType().equals(fmStrategy)){
                    string = string + context.getString(R.string.symbol_haved_set) + "; ";
                    break;
                }else if(riskSymbol.getFollowSize()  > (float) followReportModel.getFollowSetting() || (float) followReportModel.getFollowSetting() > riskSymbol.getFollowSize()){
                    string = string + context.getString(R.string.symbol_haved_set) + "; ";
                    break;
                }else if(riskSymbol.isLocked()){
                    string = string + context.getString(R.string.symbol_haved_set) + "; ";
                    break;
                }

            }
        }
        if(getStopFollowPeriods()!=null && getStopFollowPeriods().size() >0){
            // This fragment is resolved through ResUtils.getString2 rather than the supplied
            // context.
            string = string + ResUtils.getString2(R.string.stop_trader_time_have_set) + "; ";
        }
        if(isReverseFollow()){
            // Added without a trailing separator, so when present it is always the last fragment.
            string = string + context.getString(R.string.reverse_follow);
        }
        if(string.endsWith("; ")){
            string = string.substring(0, string.length()-2);
        }
        return string;
    }

    public List<RiskSymbol> getSymbolList() {
        return SymbolList;
    }

    /**
     * Uses the same five deviation tests as getString but does not stop early. It joins the name
     * of every symbol that fails any test with "、". For example, if EURUSD is locked and GBPUSD
     * matches everything, the result is "EURUSD". It returns an empty string when the list is null
     * or empty, or when nothing deviates.
     */
    public String getSymbolSetString(Context context, VALLFollowReportModel followReportModel){
        String string = "";
        if(getSymbolList()!=null && getSymbolList().size()>0 ) {
            String fmStrategy = "";
            if(followReportModel.getStrategyType() == 1){
                fmStrategy = RiskSymbol.STEATEGYTYPEFIXED;
            }else {
                fmStrategy = RiskSymbol.STEATEGYTYPESCALE;
            }
            for (RiskSymbol riskSymbol : getSymbolList()){
                if(!riskSymbol.getFollowType().equals(RiskSymbol.FOLLOWTYPEANY)){
                    string = string + riskSymbol.getSymbol() + "、";
                }else if(!riskSymbol.getDirection().equals(RiskSymbol.DIRECTIONPO)){
                    string = string + riskSymbol.getSymbol() + "、";
                }else if(!riskSymbol.getStrategyType().equals(fmStrategy)){
                    string = string + riskSymbol.getSymbol() + "、";
                }else if(riskSymbol.getFollowSize()  > (float) followReportModel.getFollowSetting() || (float) followReportModel.getFollowSetting() > riskSymbol.getFollowSize()){
                    string = string + riskSymbol.getSymbol() + "、";
                }else if(riskSymbol.isLocked()){
                    string = string + riskSymbol.getSymbol() + "、";
                }

            }
            if(string.endsWith("、")){
                string = string.substring(0, string.length()-1);
            }
        }
        return string;
    }


    public boolean isNeverSet() {
        return NeverSet;
    }

    public boolean isReverseFollow() {
        return ReverseFollow;
    }

    public void setMaxPositionLots(float MaxPositionLots) {
        this.MaxPositionLots = MaxPositionLots;
    }

    public void setMaxPositionOrders(float MaxPositionOrders) {
        this.MaxPositionOrders = MaxPositionOrders;
    }

    public void setNeverSet(boolean NeverSet) {
        this.NeverSet = NeverSet;
    }

    public void setReverseFollow(boolean ReverseFollow) {
        this.ReverseFollow = ReverseFollow;
    }

    public void setStopFollowPeriods(List<SetFollowTimeModel> StopFollowPeriods) {
        this.StopFollowPeriods = StopFollowPeriods;
    }

    public void setSymbolList(List<RiskSymbol> SymbolList) {
        this.SymbolList = SymbolList;
    }

    /**
     * Outgoing settings payload with lower-case field names. It is filled only by getSendModel in
     * this code.
     */
    public static class SendTraderRiskSettingModel implements Serializable {

        private int accountIndex;
        private float maxPositionLots;
        private float maxPositionOrders;
        private List<SetFollowTimeModel> stopFollowPeriods;

        public int getAccountIndex() {
            return accountIndex;
        }

        public float getMaxPositionLots() {
            return maxPositionLots;
        }

        public float getMaxPositionOrders() {
            return maxPositionOrders;
        }

        public List<SetFollowTimeModel> getStopFollowPeriods() {
            return stopFollowPeriods;
        }

        public void setAccountIndex(int accountIndex) {
            this.accountIndex = accountIndex;
        }

        public void setMaxPositionLots(float maxPositionLots) {
            this.maxPositionLots = maxPositionLots;
        }

        public void setMaxPositionOrders(float maxPositionOrders) {
            this.maxPositionOrders = maxPositionOrders;
        }

        public void setStopFollowPeriods(List<SetFollowTimeModel> stopFollowPeriods) {
            this.stopFollowPeriods = stopFollowPeriods;
        }
    }
}
