/*
 * Holds one per-symbol follow rule (follow type, direction, strategy, size, lock and pip values)
 * and turns it into a localized summary line. The public getString compares the rule against the
 * account-level strategy and size from a VALLFollowReportModel, collects "; "-separated fragments,
 * and calls the private setFollowSize(Context) overload to format the size. The nested
 * SendRiskSymbol carries the same fields with lower-case names plus an account index, without the
 * description or pip values.
 */
package com.solvator.basiclib.net.model.newmodel.riskcontrol;

import android.content.Context;

import com.solvator.basiclib.R;
import com.solvator.basiclib.net.model.newmodel.response.VALLFollowReportModel;

import java.io.Serializable;

public class RiskSymbol implements Serializable {

    /**
     * Description : 描述
     * Direction : Reverse反跟，Positive正跟
     * FollowSize : float 跟单系数或者跟单量
     * FollowType : Any、Buy、Sell、Cancel
     * Locked : true 禁止交易
     * Symbol : string
     * StrategyType : Fixed或Scaled
     */

    public final static String FOLLOWTYPEANY = "Any";
    public final static String FOLLOWTYPEBUY = "Buy";
    public final static String FOLLOWTYPESELL = "Sell";
    public final static String FOLLOWTYPECANCEL = "Cancel";
    public final static String DIRECTIONRE = "Reverse";
    public final static String DIRECTIONPO = "Positive";
    public final static String STEATEGYTYPEFIXED = "Fixed";
    public final static String STEATEGYTYPESCALE = "Scaled";

    /**
     * Capitalized field names match the keys listed in the comment above, so a name-based JSON
     * mapper can bind them directly.
     */
    private String Description;
    private String Direction;
    private float FollowSize;
    private String FollowType;
    private boolean Locked;
    private String Symbol;
    private float SLPips;
    private float TPPips;
    /**
     * 跟单策略
     */
    private String StrategyType = "";

    public String getDescription() {
        return Description;
    }

    public String getDirection() {
        return Direction;
    }

    public float getFollowSize() {
        return FollowSize;
    }

    public String getFollowType() {
        return FollowType;
    }

    public float getSLPips() {
        return SLPips;
    }

    public String getStrategyType() {
        return StrategyType;
    }

    /**
     * Requires non-null FollowType and Direction, because equals is called on both. Cancel returns
     * only the cancel text; otherwise buy/sell, reverse, size and lock fragments are joined with
     * "; " and the trailing separator is trimmed. For example, Buy, Positive, matching strategy
     * and size, not locked gives only_buy plus the size text from setFollowSize.
     */
    public String getString(Context context, VALLFollowReportModel followReportModel) {
        String string = "";
        boolean isChange = false;
        boolean isStrategyChanged = false;
        /**
         * 当前FM 策略
         */
        String strategy;
        // Report strategy code 1 maps to Fixed; every other code maps to Scaled.
        if (followReportModel.getStrategyType() == 1) {
            strategy = RiskSymbol.STEATEGYTYPEFIXED;
        } else {
            strategy = RiskSymbol.STEATEGYTYPESCALE;
        }
        if (FollowType.equals(RiskSymbol.FOLLOWTYPEBUY)) {
            isChange = true;
            string = context.getString(R.string.only_buy) + "; ";
        } else if (FollowType.equals(RiskSymbol.FOLLOWTYPESELL)) {
            isChange = true;
            string = context.getString(R.string.only_sell) + "; ";
        } else if (FollowType.equals(RiskSymbol.FOLLOWTYPECANCEL)) {
            string = string + context.getString(R.string.cancle_follow);
            return string;
        }
        // At most one branch of this chain adds the size text, so it is never duplicated. Reverse
        // wins over a strategy mismatch, and a strategy mismatch wins over a size difference.
        if (Direction.equals(RiskSymbol.DIRECTIONRE)) {
            isChange = true;
            isStrategyChanged = true;
            string = string + context.getString(R.string.reverse) + "; ";
            string = string + setFollowSize(context);
        } else if (!getStrategyType().equals(strategy)) {
            //策略跟其他的不一致
            isChange = true;
            isStrategyChanged = true;
            string = string + setFollowSize(context);
        } else if (getFollowSize() > (float) followReportModel.getFollowSetting() || (float) followReportModel.getFollowSetting() > getFollowSize()) {
            isChange = true;
            isStrategyChanged = true;
            string = string + setFollowSize(context);
        }
        // Only a Buy or Sell restriction reaches this point with the size not yet written, so its
        // size is appended here.
        if (isChange && !isStrategyChanged) {
            string = string + setFollowSize(context);
        }
        if (isLocked()) {
            // A locked rule with no other deviation still shows its size before the locked text.
            // If the size was already added above, it is not repeated.
            if (!isChange && !isStrategyChanged) {
                //isChange 开仓的加仓分批变更的了。禁买或者禁卖变更了。
                string = string + setFollowSize(context);
            }
            string = string + context.getString(R.string.locked);
        }
        // Strips the separator left by the last fragment. The locked and cancel texts are added
        // without one.
        if (string.endsWith("; ")) {
            string = string.substring(0, string.length() - 2);
        }
        return string;
    }

    public String getSymbol() {
        return Symbol;
    }

    public float getTPPips() {
        return TPPips;
    }

    public boolean isLocked() {
        return Locked;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setDirection(String Direction) {
        this.Direction = Direction;
    }

    public void setFollowSize(float FollowSize) {
        this.FollowSize = FollowSize;
    }

    public void setFollowType(String FollowType) {
        this.FollowType = FollowType;
    }

    public void setLocked(boolean Locked) {
        this.Locked = Locked;
    }

    public void setSLPips(float SLPips) {
        this.SLPips = SLPips;
    }

    public void setStrategyType(String StrategyType) {
        this.StrategyType = StrategyType;
    }

    public void setSymbol(String Symbol) {
        this.Symbol = Symbol;
    }

    public void setTPPips(float TPPips) {
        this.TPPips = TPPips;
    }

    /**
     * Private overload, distinct from the float setter: it formats the size instead of storing it.
     * It returns an empty string when FollowSize is 0 or less. Fixed gives fixed text, the size, a
     * space, the hand unit and "; ", for example fixed + "0.5 " + hand unit. Any other
     * StrategyType, empty included, uses the scaled text and the multiple unit.
     */
    private String setFollowSize(Context context) {
        String str = "";
        if (getFollowSize() > 0) {
            if (StrategyType.equals(RiskSymbol.STEATEGYTYPEFIXED)) {
                str = context.getString(R.string.fixed) + getFollowSize() + " " + context.getString(R.string.hand_unti) + "; ";
            } else {
                str = context.getString(R.string.scaled) + getFollowSize() + " " + context.getString(R.string.multiple) + "; ";
            }
        }
        return str;
    }

    /**
     * Outgoing per-symbol payload. Unlike the outer class it does not implement Serializable.
     */
    public static class SendRiskSymbol {

        private String symbol;
        private String followType;
        /**
         * 禁止
         */
        private boolean locked;

        private String direction;

        /**
         * 跟单策略
         */
        private String strategyType;

        /**
         * Not filled from RiskSymbol anywhere in this code; callers must set it themselves.
         */
        private int accountIndex;

        public int getAccountIndex() {
            return accountIndex;
        }

        public void setAccountIndex(int accountIndex) {
            this.accountIndex = accountIndex;
        }

        public String getDirection() {
            return direction;
        }

        public float getFollowSize() {
            return followSize;
        }

        private float followSize;

        public String getFollowType() {
            return followType;
        }

        public String getStrategyType() {
            return strategyType;
        }

        public String getSymbol() {
            return symbol;
        }

        public boolean isLocked() {
            return locked;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public void setFollowSize(float followSize) {
            this.followSize = followSize;
        }

        public void setFollowType(String followType) {
            this.followType = followType;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public void setStrategyType(String strategyType) {
            this.strategyType = strategyType;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
}
