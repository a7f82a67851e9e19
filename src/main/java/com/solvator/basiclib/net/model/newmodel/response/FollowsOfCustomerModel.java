/*
 * A mutable data model for one follow record, with its trading totals, subscription figures, a
 * nested risk-control block and a nested button-state block. Gson fills it from JSON by field
 * name; only the two renamed fields in RiskControlBean use explicit keys. All four classes
 * implement Parcelable, so a record can travel through a Parcel and be rebuilt from the same byte
 * sequence. Each writeToParcel and its matching Parcel constructor must list the same fields in
 * the same order, nested beans included. The only computed member is getSymbolSetString, which
 * compares the per-symbol risk rules against this record's own strategy type and follow size.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FollowsOfCustomerModel implements Parcelable {

    private int ID;
    private int TraderBrokerID;
    private String TraderBrokerName;
    private String TraderAccount;
    private int BrokerID;
    private String Account;
    /**
     * Read by getSymbolSetString, where 1 is treated as "Fixed" and any other value, 0 included,
     * as "Scaled".
     */
    private int StrategyType;
    /**
     * Compared with exact double inequality against each per-symbol FollowSize in
     * getSymbolSetString.
     */
    private double FollowSize;
    /**
     * Stored as an int here, while the per-symbol bean holds its direction as a String compared
     * with "Positive".
     */
    private int Direction;
    private String StartTime;
    private String EndTime;
    private String TraderNickName;
    private int Status;
    private int TraderAccountIndex;
    private String UpdateTime;
    private String CreateTime;
    private boolean FollowGuard;
    //累计盈利
    private String TotalProfits;
    //累计跟随标准手
    private double TotalStdLots;
    //累计单数
    private String TotalTrades;
    private int SubscriptionId;
    private int ExpiredTime;//到期剩余(天)
    private int ValidityTime;//有效期时长(天)
    private int SubscriptionStatus;
    private int IsBreakOff;
    private int IsCopy;//是否跟单
    private int TraderUserId;
    private boolean NeedShowTime;
    private String Avatar;
    /**
     * getSymbolSetString dereferences this without a null check, so it must be set before that
     * method is called.
     */
    private RiskControlBean RiskControl;
    /**
     * Carries the display text and visibility flags for the action buttons tied to this record.
     */
    private ButtonStatusBean ButtonStatus;

    public String getAccount() {
        return Account;
    }

    public String getAvatar() {
        return Avatar;
    }

    public int getBrokerID() {
        return BrokerID;
    }

    public ButtonStatusBean getButtonStatus() {
        return ButtonStatus;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getDirection() {
        return Direction;
    }

    public String getEndTime() {
        return EndTime;
    }

    public int getExpiredTime() {
        return ExpiredTime;
    }

    public double getFollowSize() {
        return FollowSize;
    }

    public int getID() {
        return ID;
    }

    public int getIsBreakOff() {
        return IsBreakOff;
    }

    public int getIsCopy() {
        return IsCopy;
    }

    public RiskControlBean getRiskControl() {
        return RiskControl;
    }

    public String getStartTime() {
        return StartTime;
    }

    public int getStatus() {
        return Status;
    }

    public int getStrategyType() {
        return StrategyType;
    }

    public int getSubscriptionId() {
        return SubscriptionId;
    }

    public int getSubscriptionStatus() {
        return SubscriptionStatus;
    }

    // Joins the symbols whose risk-control settings differ from the account-level follow settings
    public String getSymbolSetString() {
        // The list is read once here, but the size check and the loop below fetch it again from
        // RiskControl, so both reads must return the same list.
        List<RiskControlBean.FollowerRiskControlForSymbolBean> followerRiskControlForSymbol = RiskControl.getFollowerRiskControlForSymbol();
        // Stays empty when the list is null or has no entries, and that empty string is then
        // returned unchanged.
        String symbolSetString = "";
        if (followerRiskControlForSymbol != null && RiskControl.getFollowerRiskControlForSymbol().size() > 0) {
            // Turns the int strategy type into the label the per-symbol beans use, e.g.
            // StrategyType 1 gives "Fixed" and StrategyType 2 gives "Scaled".
            String strategyTypeCheckString = getStrategyType() == 1 ? "Fixed" : "Scaled";
            // A symbol is added as soon as one check finds a difference, in this order: follow
            // type not "Any", direction not "Positive", strategy label different, follow size
            // different, or the rule locked. Each symbol is appended at most once per pass.
            for (RiskControlBean.FollowerRiskControlForSymbolBean followerRiskControlForSymbolBean : RiskControl.getFollowerRiskControlForSymbol()) {
                // equals is called on the bean's string, so FollowType, Direction and StrategyType
                // must be non-null in each entry whenever the earlier checks let execution reach
                // them.
                if (!followerRiskControlForSymbolBean.getFollowType().equals("Any")) {
                    symbolSetString += (followerRiskControlForSymbolBean.getSymbol() + "、");
                } else {
                    if (!followerRiskControlForSymbolBean.getDirection().equals("Positive")) {
                        symbolSetString += (followerRiskControlForSymbolBean.getSymbol() + "、");
                    } else {
                        if (!followerRiskControlForSymbolBean.getStrategyType().equals(strategyTypeCheckString)) {
                            symbolSetString += (followerRiskControlForSymbolBean.getSymbol() + "、");
                        } else {
                            // Exact comparison: with a record FollowSize of 0.1, an entry holding
                            // 0.1 passes on to the lock check, but one holding 0.2 is added at
                            // once.
                            if (followerRiskControlForSymbolBean.getFollowSize() != getFollowSize()) {
                                symbolSetString += (followerRiskControlForSymbolBean.getSymbol() + "、");
                            } else {
                                // This is the last test, so a symbol whose rule matches every
                                // account-level value is still listed when it is locked.
                                if (followerRiskControlForSymbolBean.isLocked()) {
                                    symbolSetString += (followerRiskControlForSymbolBean.getSymbol() + "、");
                                }
                            }
                        }

                    }
                }
            }
            // Removes the trailing separator. Example: symbols X and Y both differ, the string
            // builds as "X、Y、", and the method returns "X、Y". If no symbol differs the string is
            // empty, this test fails and "" is returned.
            if(symbolSetString.endsWith("、")){
                return symbolSetString.substring(0, symbolSetString.length() - 1);
            }
        }
        return symbolSetString;
    }

    public String getTotalProfits() {
        return TotalProfits;
    }

    public double getTotalStdLots() {
        return TotalStdLots;
    }

    public String getTotalTrades() {
        return TotalTrades;
    }

    public String getTraderAccount() {
        return TraderAccount;
    }

    public int getTraderAccountIndex() {
        return TraderAccountIndex;
    }

    public int getTraderBrokerID() {
        return TraderBrokerID;
    }

    public String getTraderBrokerName() {
        return TraderBrokerName;
    }

    public String getTraderNickName() {
        return TraderNickName;
    }

    public int getTraderUserId() {
        return TraderUserId;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public int getValidityTime() {
        return ValidityTime;
    }

    public boolean isFollowGuard() {
        return FollowGuard;
    }

    public boolean isNeedShowTime() {
        return NeedShowTime;
    }

    /**
     * The setters only assign. None of them validates or copies, so objects and lists passed in
     * stay shared with the caller.
     */
    public void setAccount(String account) {
        Account = account;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public void setBrokerID(int brokerID) {
        BrokerID = brokerID;
    }

    public void setButtonStatus(ButtonStatusBean buttonStatus) {
        ButtonStatus = buttonStatus;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setDirection(int direction) {
        Direction = direction;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setExpiredTime(int expiredTime) {
        ExpiredTime = expiredTime;
    }

    public void setFollowGuard(boolean followGuard) {
        FollowGuard = followGuard;
    }

    public void setFollowSize(double followSize) {
        FollowSize = followSize;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIsBreakOff(int isBreakOff) {
        IsBreakOff = isBreakOff;
    }

    public void setIsCopy(int isCopy) {
        IsCopy = isCopy;
    }

    public void setNeedShowTime(boolean needShowTime) {
        NeedShowTime = needShowTime;
    }

    /**
     * The bean is stored by reference, so later changes the caller makes to it show up in
     * getSymbolSetString and in what is written to a parcel.
     */
    public void setRiskControl(RiskControlBean riskControl) {
        RiskControl = riskControl;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setStrategyType(int strategyType) {
        StrategyType = strategyType;
    }

    public void setSubscriptionId(int subscriptionId) {
        SubscriptionId = subscriptionId;
    }

    public void setSubscriptionStatus(int subscriptionStatus) {
        SubscriptionStatus = subscriptionStatus;
    }

    public void setTotalProfits(String totalProfits) {
        TotalProfits = totalProfits;
    }

    public void setTotalStdLots(double totalStdLots) {
        TotalStdLots = totalStdLots;
    }

    public void setTotalTrades(String totalTrades) {
        TotalTrades = totalTrades;
    }

    public void setTraderAccount(String traderAccount) {
        TraderAccount = traderAccount;
    }

    public void setTraderAccountIndex(int traderAccountIndex) {
        TraderAccountIndex = traderAccountIndex;
    }

    public void setTraderBrokerID(int traderBrokerID) {
        TraderBrokerID = traderBrokerID;
    }

    public void setTraderBrokerName(String traderBrokerName) {
        TraderBrokerName = traderBrokerName;
    }

    public void setTraderNickName(String traderNickName) {
        TraderNickName = traderNickName;
    }

    public void setTraderUserId(int traderUserId) {
        TraderUserId = traderUserId;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public void setValidityTime(int validityTime) {
        ValidityTime = validityTime;
    }


    /**
     * The risk-control block of a record. It holds position limits, a never-set flag, time periods
     * and the per-symbol rules that getSymbolSetString walks.
     */
    public static class RiskControlBean implements Parcelable {
        /**
         * The JSON key "MaxPositionLots" is mapped onto this X-suffixed field. Gson uses the
         * annotation, not the field name, so the field can be renamed freely.
         */
        @SerializedName("MaxPositionLots")
        private double MaxPositionLotsX;
        @SerializedName("MaxPositionOrders")
        private double MaxPositionOrdersX;
        /**
         * Read and written as a flag only; nothing in this class acts on it.
         */
        private boolean NeverSet;
        /**
         * One entry per weekday with a list of hours, as held by PeriodBean.
         */
        private List<PeriodBean> Period;
        /**
         * Walked by the outer getSymbolSetString, which treats a null or empty list as "no
         * differing symbols".
         */
        private List<FollowerRiskControlForSymbolBean> FollowerRiskControlForSymbol;

        public List<FollowerRiskControlForSymbolBean> getFollowerRiskControlForSymbol() {
            return FollowerRiskControlForSymbol;
        }

        public double getMaxPositionLotsX() {
            return MaxPositionLotsX;
        }

        public double getMaxPositionOrdersX() {
            return MaxPositionOrdersX;
        }

        public List<PeriodBean> getPeriod() {
            return Period;
        }

        public boolean isNeverSet() {
            return NeverSet;
        }

        public void setFollowerRiskControlForSymbol(List<FollowerRiskControlForSymbolBean> followerRiskControlForSymbol) {
            FollowerRiskControlForSymbol = followerRiskControlForSymbol;
        }

        public void setMaxPositionLotsX(double maxPositionLotsX) {
            MaxPositionLotsX = maxPositionLotsX;
        }

        public void setMaxPositionOrdersX(double maxPositionOrdersX) {
            MaxPositionOrdersX = maxPositionOrdersX;
        }

        public void setNeverSet(boolean neverSet) {
            NeverSet = neverSet;
        }

        public void setPeriod(List<PeriodBean> period) {
            Period = period;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes two doubles, one flag byte and two typed lists. The parcel constructor below
            // must read them in exactly this order, or every later value is misread.
            dest.writeDouble(this.MaxPositionLotsX);
            dest.writeDouble(this.MaxPositionOrdersX);
            dest.writeByte(this.NeverSet ? (byte) 1 : (byte) 0);
            // writeTypedList writes each element through its own writeToParcel, so PeriodBean and
            // the per-symbol bean must keep their own write and read orders in step too.
            dest.writeTypedList(this.Period);
            dest.writeTypedList(this.FollowerRiskControlForSymbol);
        }

        /**
         * Leaves every field at its default: both limits 0, NeverSet false, both lists null.
         */
        public RiskControlBean() {
        }

        protected RiskControlBean(Parcel in) {
            this.MaxPositionLotsX = in.readDouble();
            this.MaxPositionOrdersX = in.readDouble();
            this.NeverSet = in.readByte() != 0;
            // createTypedArrayList needs the element CREATOR to rebuild each entry. A list that
            // was null when written comes back as null.
            this.Period = in.createTypedArrayList(PeriodBean.CREATOR);
            this.FollowerRiskControlForSymbol = in.createTypedArrayList(FollowerRiskControlForSymbolBean.CREATOR);
        }

        /**
         * Lets the outer model's readParcelable rebuild this bean. It must stay public static and
         * keep the name CREATOR.
         */
        public static final Parcelable.Creator<RiskControlBean> CREATOR = new Parcelable.Creator<RiskControlBean>() {
            @Override
            public RiskControlBean createFromParcel(Parcel source) {
                return new RiskControlBean(source);
            }

            @Override
            public RiskControlBean[] newArray(int size) {
                return new RiskControlBean[size];
            }
        };

        /**
         * One schedule entry: a weekday number plus the hours that apply on it, read straight from
         * the JSON keys Weekday and Hours.
         */
        public static class PeriodBean implements Parcelable {

            private int Weekday;
            private List<Integer> Hours;

            public List<Integer> getHours() {
                return Hours;
            }

            public int getWeekday() {
                return Weekday;
            }

            public void setHours(List<Integer> Hours) {
                this.Hours = Hours;
            }

            public void setWeekday(int Weekday) {
                this.Weekday = Weekday;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.Weekday);
                // writeList tags each element with its type, which is why the reader passes a
                // class loader to readList.
                dest.writeList(this.Hours);
            }

            public PeriodBean() {
            }

            protected PeriodBean(Parcel in) {
                this.Weekday = in.readInt();
                // readList fills an existing list instead of creating one, so the list is
                // allocated first and Hours is never null after reading from a parcel.
                this.Hours = new ArrayList<Integer>();
                in.readList(this.Hours, Integer.class.getClassLoader());
            }

            public static final Parcelable.Creator<PeriodBean> CREATOR = new Parcelable.Creator<PeriodBean>() {
                @Override
                public PeriodBean createFromParcel(Parcel source) {
                    return new PeriodBean(source);
                }

                @Override
                public PeriodBean[] newArray(int size) {
                    return new PeriodBean[size];
                }
            };
        }

        /**
         * One per-symbol risk rule. Its follow type, strategy type and direction are Strings,
         * unlike the outer model's ints, and getSymbolSetString compares them with literal labels.
         */
        public static class FollowerRiskControlForSymbolBean implements Parcelable {

            private String Symbol;
            private String Description;
            /**
             * getSymbolSetString treats any value other than "Any" as a difference from the
             * account-level settings.
             */
            private String FollowType;
            private String StrategyType;
            private String Direction;
            /**
             * Compared by exact equality with the outer record's FollowSize.
             */
            private double FollowSize;
            private int SLPips;
            private int TPPips;
            /**
             * A locked rule is always listed by getSymbolSetString, even when every other value
             * matches.
             */
            private boolean Locked;
            private String StartTime;
            private String EndTime;

            public String getDescription() {
                return Description;
            }

            public String getDirection() {
                return Direction;
            }

            public String getEndTime() {
                return EndTime;
            }

            public double getFollowSize() {
                return FollowSize;
            }

            public String getFollowType() {
                return FollowType;
            }

            public int getSLPips() {
                return SLPips;
            }

            public String getStartTime() {
                return StartTime;
            }

            public String getStrategyType() {
                return StrategyType;
            }

            public String getSymbol() {
                return Symbol;
            }

            public int getTPPips() {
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

            /**
             * 结束时间
             *
             * @param endTime
             */
            public void setEndTime(String endTime) {
                EndTime = endTime;
            }

            public void setFollowSize(double FollowSize) {
                this.FollowSize = FollowSize;
            }

            public void setFollowType(String FollowType) {
                this.FollowType = FollowType;
            }

            public void setLocked(boolean Locked) {
                this.Locked = Locked;
            }

            public void setSLPips(int SLPips) {
                this.SLPips = SLPips;
            }

            public void setStartTime(String startTime) {
                StartTime = startTime;
            }

            public void setStrategyType(String StrategyType) {
                this.StrategyType = StrategyType;
            }

            public void setSymbol(String Symbol) {
                this.Symbol = Symbol;
            }

            public void setTPPips(int TPPips) {
                this.TPPips = TPPips;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes eleven values: five strings, a double, two ints, a flag byte, then two
                // more strings. The constructor below reads them back in this order.
                dest.writeString(this.Symbol);
                dest.writeString(this.Description);
                dest.writeString(this.FollowType);
                dest.writeString(this.StrategyType);
                dest.writeString(this.Direction);
                dest.writeDouble(this.FollowSize);
                dest.writeInt(this.SLPips);
                dest.writeInt(this.TPPips);
                dest.writeByte(this.Locked ? (byte) 1 : (byte) 0);
                dest.writeString(this.StartTime);
                dest.writeString(this.EndTime);
            }

            public FollowerRiskControlForSymbolBean() {
            }

            protected FollowerRiskControlForSymbolBean(Parcel in) {
                this.Symbol = in.readString();
                this.Description = in.readString();
                this.FollowType = in.readString();
                this.StrategyType = in.readString();
                this.Direction = in.readString();
                this.FollowSize = in.readDouble();
                this.SLPips = in.readInt();
                this.TPPips = in.readInt();
                // Any non-zero byte reads as true, matching the 1 or 0 written for Locked.
                this.Locked = in.readByte() != 0;
                this.StartTime = in.readString();
                this.EndTime = in.readString();
            }

            /**
             * Used by RiskControlBean's createTypedArrayList to rebuild each list entry.
             */
            public static final Parcelable.Creator<FollowerRiskControlForSymbolBean> CREATOR = new Parcelable.Creator<FollowerRiskControlForSymbolBean>() {
                @Override
                public FollowerRiskControlForSymbolBean createFromParcel(Parcel source) {
                    return new FollowerRiskControlForSymbolBean(source);
                }

                @Override
                public FollowerRiskControlForSymbolBean[] newArray(int size) {
                    return new FollowerRiskControlForSymbolBean[size];
                }
            };

        }
    }

    /**
     * The state for the record's action buttons: a label, a description and five flags. Gson fills
     * the flags from keys named exactly like the fields, such as "isShowContinue", even though the
     * setters drop the "is" prefix.
     */
    public static class ButtonStatusBean implements Parcelable {
        private String showText;
        private String desc;
        private boolean isShowContinue;
        private boolean isShowCancel;
        private boolean isShowRefund;
        private boolean isFollow;
        private boolean enableFollow;

        public String getDesc() {
            return desc;
        }

        public String getShowText() {
            return showText;
        }

        public boolean isEnableFollow() {
            return enableFollow;
        }

        public boolean isFollow() {
            return isFollow;
        }

        public boolean isShowCancel() {
            return isShowCancel;
        }

        public boolean isShowContinue() {
            return isShowContinue;
        }

        public boolean isShowRefund() {
            return isShowRefund;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEnableFollow(boolean enableFollow) {
            this.enableFollow = enableFollow;
        }

        public void setFollow(boolean follow) {
            isFollow = follow;
        }

        public void setShowCancel(boolean showCancel) {
            isShowCancel = showCancel;
        }

        public void setShowContinue(boolean showContinue) {
            isShowContinue = showContinue;
        }

        public void setShowRefund(boolean showRefund) {
            isShowRefund = showRefund;
        }

        public void setShowText(String showText) {
            this.showText = showText;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes two strings, then five flag bytes. The constructor below must read the flags
            // in this same order, because they carry no names in the parcel.
            dest.writeString(this.showText);
            dest.writeString(this.desc);
            dest.writeByte(this.isShowContinue ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isShowCancel ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isShowRefund ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isFollow ? (byte) 1 : (byte) 0);
            dest.writeByte(this.enableFollow ? (byte) 1 : (byte) 0);
        }

        public ButtonStatusBean() {
        }

        /**
         * Reads the values in the order writeToParcel wrote them, mapping each non-zero byte to
         * true.
         */
        protected ButtonStatusBean(Parcel in) {
            this.showText = in.readString();
            this.desc = in.readString();
            this.isShowContinue = in.readByte() != 0;
            this.isShowCancel = in.readByte() != 0;
            this.isShowRefund = in.readByte() != 0;
            this.isFollow = in.readByte() != 0;
            this.enableFollow = in.readByte() != 0;
        }

        /**
         * Used by the outer model's readParcelable to rebuild this bean.
         */
        public static final Parcelable.Creator<ButtonStatusBean> CREATOR = new Parcelable.Creator<ButtonStatusBean>() {
            @Override
            public ButtonStatusBean createFromParcel(Parcel source) {
                return new ButtonStatusBean(source);
            }

            @Override
            public ButtonStatusBean[] newArray(int size) {
                return new ButtonStatusBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the scalar fields in declaration order, then the two nested beans. The parcel
        // constructor mirrors this sequence value for value, so any field added here must be read
        // at the same position there.
        dest.writeInt(this.ID);
        dest.writeInt(this.TraderBrokerID);
        dest.writeString(this.TraderBrokerName);
        dest.writeString(this.TraderAccount);
        dest.writeInt(this.BrokerID);
        dest.writeString(this.Account);
        dest.writeInt(this.StrategyType);
        dest.writeDouble(this.FollowSize);
        dest.writeInt(this.Direction);
        dest.writeString(this.StartTime);
        dest.writeString(this.EndTime);
        dest.writeString(this.TraderNickName);
        dest.writeInt(this.Status);
        dest.writeInt(this.TraderAccountIndex);
        dest.writeString(this.UpdateTime);
        dest.writeString(this.CreateTime);
        dest.writeByte(this.FollowGuard ? (byte) 1 : (byte) 0);
        dest.writeString(this.TotalProfits);
        dest.writeDouble(this.TotalStdLots);
        dest.writeString(this.TotalTrades);
        dest.writeInt(this.SubscriptionId);
        dest.writeInt(this.ExpiredTime);
        dest.writeInt(this.ValidityTime);
        dest.writeInt(this.SubscriptionStatus);
        dest.writeInt(this.IsBreakOff);
        dest.writeInt(this.IsCopy);
        dest.writeInt(this.TraderUserId);
        dest.writeByte(this.NeedShowTime ? (byte) 1 : (byte) 0);
        // writeParcelable records the bean's class name before its contents, so the reader can
        // find the right CREATOR, and it accepts a null bean.
        dest.writeParcelable(this.RiskControl, flags);
        dest.writeParcelable(this.ButtonStatus, flags);
    }

    public FollowsOfCustomerModel() {
    }

    protected FollowsOfCustomerModel(Parcel in) {
        // Reads back exactly the sequence writeToParcel wrote, ints, strings, doubles and flag
        // bytes alike. A missing or swapped read shifts every later value.
        this.ID = in.readInt();
        this.TraderBrokerID = in.readInt();
        this.TraderBrokerName = in.readString();
        this.TraderAccount = in.readString();
        this.BrokerID = in.readInt();
        this.Account = in.readString();
        this.StrategyType = in.readInt();
        this.FollowSize = in.readDouble();
        this.Direction = in.readInt();
        this.StartTime = in.readString();
        this.EndTime = in.readString();
        this.TraderNickName = in.readString();
        this.Status = in.readInt();
        this.TraderAccountIndex = in.readInt();
        this.UpdateTime = in.readString();
        this.CreateTime = in.readString();
        this.FollowGuard = in.readByte() != 0;
        this.TotalProfits = in.readString();
        this.TotalStdLots = in.readDouble();
        this.TotalTrades = in.readString();
        this.SubscriptionId = in.readInt();
        this.ExpiredTime = in.readInt();
        this.ValidityTime = in.readInt();
        this.SubscriptionStatus = in.readInt();
        this.IsBreakOff = in.readInt();
        this.IsCopy = in.readInt();
        this.TraderUserId = in.readInt();
        this.NeedShowTime = in.readByte() != 0;
        // The nested class's loader is passed so readParcelable can resolve the class name written
        // by writeParcelable and find its CREATOR.
        this.RiskControl = in.readParcelable(RiskControlBean.class.getClassLoader());
        this.ButtonStatus = in.readParcelable(ButtonStatusBean.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract to rebuild records, and arrays of records, from a
     * parcel. It must stay public static and be named CREATOR.
     */
    public static final Creator<FollowsOfCustomerModel> CREATOR = new Creator<FollowsOfCustomerModel>() {
        @Override
        public FollowsOfCustomerModel createFromParcel(Parcel source) {
            return new FollowsOfCustomerModel(source);
        }

        @Override
        public FollowsOfCustomerModel[] newArray(int size) {
            return new FollowsOfCustomerModel[size];
        }
    };
}
