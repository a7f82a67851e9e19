/*
 * Holds a list of position rows with their count, summed lots and profit, and a broker time-zone
 * value. Each of the three levels (the response, TradePositionOrder and ExBean) implements
 * Parcelable, so the whole tree can be flattened into an Android Parcel and rebuilt. The response
 * writes its rows with writeTypedList, and each row writes its ExBean with writeParcelable. At
 * every level the Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, so a new field has to be added to both places at the same position.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderPositionResponse implements Parcelable {

    private int BrokerTimeZone;
    private int Total;
    private double TotalLots;
    private double TotalProfit;
    /**
     * HasSubscribed and IsHiding are not among the values written or read through the Parcel. A
     * copy rebuilt from a parcel therefore holds false for both, whatever the original held.
     */
    private boolean HasSubscribed;
    private boolean IsHiding;
    private List<TradePositionOrder> Items;

    /**
     * Leaves Items null and every total at zero. Callers iterating getItems on such an object must
     * expect null.
     */
    public OrderPositionResponse() {
    }

    /**
     * Reads the values in the same sequence writeToParcel wrote them, which is not the declaration
     * order: BrokerTimeZone is declared first but read fourth. For example, Total=3,
     * TotalLots=0.5, TotalProfit=-12.4 and BrokerTimeZone=2 are written as int, double, double,
     * int. Reading them back in that order restores each one, but reading BrokerTimeZone first
     * would take Total's bytes and shift every later read.
     */
    protected OrderPositionResponse(Parcel in) {
        Total = in.readInt();
        TotalLots = in.readDouble();
        TotalProfit = in.readDouble();
        BrokerTimeZone = in.readInt();
        // A null list, written by writeTypedList as a -1 size, comes back as null. An empty list
        // comes back as an empty ArrayList, and each element is rebuilt through
        // TradePositionOrder.CREATOR.
        Items = in.createTypedArrayList(TradePositionOrder.CREATOR);
    }

    /**
     * Android rebuilds a Parcelable by finding this public static field named CREATOR.
     * createFromParcel hands off to the Parcel constructor, and newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Creator<OrderPositionResponse> CREATOR = new Creator<OrderPositionResponse>() {
        @Override
        public OrderPositionResponse createFromParcel(Parcel in) {
            return new OrderPositionResponse(in);
        }

        @Override
        public OrderPositionResponse[] newArray(int size) {
            return new OrderPositionResponse[size];
        }
    };

    public int getBrokerTimeZone() {
        return BrokerTimeZone;
    }

    /**
     * Returns the held list reference itself, or null if none was ever set.
     */
    public List<TradePositionOrder> getItems() {
        return Items;
    }

    public int getTotal() {
        return Total;
    }

    public double getTotalLots() {
        return TotalLots;
    }

    public double getTotalProfit() {
        return TotalProfit;
    }

    public boolean isHasSubscribed() {
        return HasSubscribed;
    }

    public boolean isHiding() {
        return IsHiding;
    }

    public void setBrokerTimeZone(int BrokerTimeZone) {
        this.BrokerTimeZone = BrokerTimeZone;
    }

    public void setHasSubscribed(boolean HasSubscribed) {
        this.HasSubscribed = HasSubscribed;
    }

    /**
     * Writes IsHiding, the field read back by isHiding.
     */
    public void setHiding(boolean hiding) {
        IsHiding = hiding;
    }

    public void setItems(List<TradePositionOrder> Items) {
        this.Items = Items;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setTotalLots(double totalLots) {
        TotalLots = totalLots;
    }

    public void setTotalProfit(double totalProfit) {
        TotalProfit = totalProfit;
    }

    /**
     * One position row with prices, volumes, times, costs, trade links, live ask and bid strings
     * and an optional ExBean. All 29 of its fields are parcelled, in the order used by
     * writeToParcel and the Parcel constructor.
     */
    public static class TradePositionOrder implements Parcelable {

        private double ClosePrice;
        private int CloseTime;
        private double CloseVolume;
        private int Cmd;
        private String Comment;
        private double Commission;
        private double ContractSize;
        private int Digits;
        private ExBean Ex;
        private boolean FromPending;
        private int FromTradeID;
        private double OpenPrice;
        private int OpenTime;
        private double Profit;
        private int ProtocolType;
        private String Remark;
        private double SL;
        private double Swap;
        private String Symbol;
        private double TP;
        private double Taxes;
        private int ToTradeID;
        private int TradeID;
        private double Volume;
        /**
         * The "0" defaults apply only to objects made with the no-arg constructor. The Parcel
         * constructor replaces them with whatever string was written, including null if setAsk or
         * setBid stored null.
         */
        private String ask = "0";
        private String bid = "0";

        /**
         * Doubles kept next to the String ask and bid. No method here computes them from those
         * strings; they change only through their setters.
         */
        private double askChange;
        private double bidChange;
        private int ID;

        public TradePositionOrder() {
        }

        /**
         * Mirrors writeToParcel field for field. Any difference in type or position between the
         * two makes every read after it return the wrong data.
         */
        protected TradePositionOrder(Parcel in) {
            ClosePrice = in.readDouble();
            CloseTime = in.readInt();
            CloseVolume = in.readDouble();
            Cmd = in.readInt();
            Comment = in.readString();
            Commission = in.readDouble();
            ContractSize = in.readDouble();
            Digits = in.readInt();
            // The ExBean class loader lets Parcel load the class named in the parcel and find its
            // CREATOR. An Ex that was null when written reads back as null.
            Ex = in.readParcelable(ExBean.class.getClassLoader());
            // FromPending travels as a byte written as 1 or 0, and any nonzero byte is read as
            // true.
            FromPending = in.readByte() != 0;
            FromTradeID = in.readInt();
            OpenPrice = in.readDouble();
            OpenTime = in.readInt();
            Profit = in.readDouble();
            ProtocolType = in.readInt();
            Remark = in.readString();
            SL = in.readDouble();
            Swap = in.readDouble();
            Symbol = in.readString();
            TP = in.readDouble();
            Taxes = in.readDouble();
            ToTradeID = in.readInt();
            TradeID = in.readInt();
            Volume = in.readDouble();
            ask = in.readString();
            bid = in.readString();
            askChange = in.readDouble();
            bidChange = in.readDouble();
            // ID was declared after askChange and bidChange and is also written last, so both
            // sides end on the same int.
            ID = in.readInt();
        }

        /**
         * Used by the response's createTypedArrayList to rebuild each row from the parcel.
         */
        public static final Creator<TradePositionOrder> CREATOR = new Creator<TradePositionOrder>() {
            @Override
            public TradePositionOrder createFromParcel(Parcel in) {
                return new TradePositionOrder(in);
            }

            @Override
            public TradePositionOrder[] newArray(int size) {
                return new TradePositionOrder[size];
            }
        };

        public String getAsk() {
            return ask;
        }

        public double getAskChange() {
            return askChange;
        }

        public String getBid() {
            return bid;
        }

        public double getBidChange() {
            return bidChange;
        }

        public double getClosePrice() {
            return ClosePrice;
        }

        public int getCloseTime() {
            return CloseTime;
        }

        public double getCloseVolume() {
            return CloseVolume;
        }

        public int getCmd() {
            return Cmd;
        }

        public String getComment() {
            return Comment;
        }

        public double getCommission() {
            return Commission;
        }

        public double getContractSize() {
            return ContractSize;
        }

        public int getDigits() {
            return Digits;
        }

        public ExBean getEx() {
            return Ex;
        }

        public int getFromTradeID() {
            return FromTradeID;
        }

        public int getID() {
            return ID;
        }

        public double getOpenPrice() {
            return OpenPrice;
        }

        public int getOpenTime() {
            return OpenTime;
        }

        public double getProfit() {
            return Profit;
        }

        public int getProtocolType() {
            return ProtocolType;
        }

        public String getRemark() {
            return Remark;
        }

        public double getSL() {
            return SL;
        }

        public double getSwap() {
            return Swap;
        }

        public String getSymbol() {
            return Symbol;
        }

        public double getTP() {
            return TP;
        }

        public double getTaxes() {
            return Taxes;
        }

        public int getToTradeID() {
            return ToTradeID;
        }

        public int getTradeID() {
            return TradeID;
        }

        public double getVolume() {
            return Volume;
        }

        public boolean isFromPending() {
            return FromPending;
        }

        public void setAsk(String ask) {
            this.ask = ask;
        }

        public void setAskChange(double askChange) {
            this.askChange = askChange;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public void setBidChange(double bidChange) {
            this.bidChange = bidChange;
        }

        public void setClosePrice(double ClosePrice) {
            this.ClosePrice = ClosePrice;
        }

        public void setCloseTime(int CloseTime) {
            this.CloseTime = CloseTime;
        }

        public void setCloseVolume(double CloseVolume) {
            this.CloseVolume = CloseVolume;
        }

        public void setCmd(int Cmd) {
            this.Cmd = Cmd;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public void setCommission(double Commission) {
            this.Commission = Commission;
        }

        public void setContractSize(double ContractSize) {
            this.ContractSize = ContractSize;
        }

        public void setDigits(int Digits) {
            this.Digits = Digits;
        }

        public void setEx(ExBean Ex) {
            this.Ex = Ex;
        }

        public void setFromPending(boolean FromPending) {
            this.FromPending = FromPending;
        }

        public void setFromTradeID(int FromTradeID) {
            this.FromTradeID = FromTradeID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setOpenPrice(double OpenPrice) {
            this.OpenPrice = OpenPrice;
        }

        public void setOpenTime(int OpenTime) {
            this.OpenTime = OpenTime;
        }

        public void setProfit(double Profit) {
            this.Profit = Profit;
        }

        public void setProtocolType(int ProtocolType) {
            this.ProtocolType = ProtocolType;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setSL(double SL) {
            this.SL = SL;
        }

        public void setSwap(double Swap) {
            this.Swap = Swap;
        }

        public void setSymbol(String Symbol) {
            this.Symbol = Symbol;
        }

        public void setTP(double TP) {
            this.TP = TP;
        }

        public void setTaxes(double Taxes) {
            this.Taxes = Taxes;
        }

        public void setToTradeID(int ToTradeID) {
            this.ToTradeID = ToTradeID;
        }

        public void setTradeID(int TradeID) {
            this.TradeID = TradeID;
        }

        public void setVolume(double Volume) {
            this.Volume = Volume;
        }

        /**
         * Extra details attached to a row. It is parcelled separately and nested inside the row's
         * parcel through writeParcelable.
         */
        public static class ExBean implements Parcelable {

            /**
             * -1 is set only through the no-arg constructor. The Parcel constructor overwrites it
             * with the written value.
             */
            private int FollowStatus = -1;
            private String Other;
            private double StandardLots;
            private String StandardSymbol;
            private String TraderAccount;
            private int TraderBrokerID;
            private String TraderName;
            private int TraderAccountIndex;
            private int TraderTradeID;
            /**
             * CloseType is not among the values written or read through the Parcel, so an ExBean
             * rebuilt from a parcel holds 0 here.
             */
            private int CloseType;

            public ExBean() {
            }

            /**
             * Reads nine values in the same order writeToParcel writes them, starting with
             * FollowStatus and ending with TraderTradeID.
             */
            protected ExBean(Parcel in) {
                FollowStatus = in.readInt();
                Other = in.readString();
                StandardLots = in.readDouble();
                StandardSymbol = in.readString();
                TraderAccount = in.readString();
                TraderBrokerID = in.readInt();
                TraderName = in.readString();
                TraderAccountIndex = in.readInt();
                TraderTradeID = in.readInt();
            }

            public static final Creator<ExBean> CREATOR = new Creator<ExBean>() {
                @Override
                public ExBean createFromParcel(Parcel in) {
                    return new ExBean(in);
                }

                @Override
                public ExBean[] newArray(int size) {
                    return new ExBean[size];
                }
            };

            public int getCloseType() {
                return CloseType;
            }

            public int getFollowStatus() {
                return FollowStatus;
            }

            public String getOther() {
                return Other;
            }

            public double getStandardLots() {
                return StandardLots;
            }

            public String getStandardSymbol() {
                return StandardSymbol;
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

            public String getTraderName() {
                return TraderName;
            }

            public int getTraderTradeID() {
                return TraderTradeID;
            }

            public void setCloseType(int closeType) {
                CloseType = closeType;
            }

            public void setFollowStatus(int FollowStatus) {
                this.FollowStatus = FollowStatus;
            }

            public void setOther(String Other) {
                this.Other = Other;
            }

            public void setStandardLots(double StandardLots) {
                this.StandardLots = StandardLots;
            }

            public void setStandardSymbol(String StandardSymbol) {
                this.StandardSymbol = StandardSymbol;
            }

            public void setTraderAccount(String TraderAccount) {
                this.TraderAccount = TraderAccount;
            }

            public void setTraderAccountIndex(int traderAccountIndex) {
                TraderAccountIndex = traderAccountIndex;
            }

            public void setTraderBrokerID(int TraderBrokerID) {
                this.TraderBrokerID = TraderBrokerID;
            }

            public void setTraderName(String TraderName) {
                this.TraderName = TraderName;
            }

            public void setTraderTradeID(int traderTradeID) {
                TraderTradeID = traderTradeID;
            }

            /**
             * Returning 0 declares that the parcelled contents hold no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(FollowStatus);
                dest.writeString(Other);
                dest.writeDouble(StandardLots);
                dest.writeString(StandardSymbol);
                dest.writeString(TraderAccount);
                dest.writeInt(TraderBrokerID);
                dest.writeString(TraderName);
                dest.writeInt(TraderAccountIndex);
                dest.writeInt(TraderTradeID);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(ClosePrice);
            dest.writeInt(CloseTime);
            dest.writeDouble(CloseVolume);
            dest.writeInt(Cmd);
            dest.writeString(Comment);
            dest.writeDouble(Commission);
            dest.writeDouble(ContractSize);
            dest.writeInt(Digits);
            // Writes the class name followed by Ex's own writeToParcel output, passing the
            // caller's flags down. A null Ex is written as a null name, and the constructor reads
            // that back as null.
            dest.writeParcelable(Ex, flags);
            // Parcel has no plain boolean field write here, so the flag is stored as the byte 1 or
            // 0.
            dest.writeByte((byte) (FromPending ? 1 : 0));
            dest.writeInt(FromTradeID);
            dest.writeDouble(OpenPrice);
            dest.writeInt(OpenTime);
            dest.writeDouble(Profit);
            dest.writeInt(ProtocolType);
            dest.writeString(Remark);
            dest.writeDouble(SL);
            dest.writeDouble(Swap);
            dest.writeString(Symbol);
            dest.writeDouble(TP);
            dest.writeDouble(Taxes);
            dest.writeInt(ToTradeID);
            dest.writeInt(TradeID);
            dest.writeDouble(Volume);
            // ask and bid go in as Strings, so a null value survives the round trip as null rather
            // than being replaced by "0".
            dest.writeString(ask);
            dest.writeString(bid);
            dest.writeDouble(askChange);
            dest.writeDouble(bidChange);
            dest.writeInt(ID);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes is the contract that the protected constructor reads back: Total,
        // TotalLots, TotalProfit, BrokerTimeZone, then Items.
        dest.writeInt(Total);
        dest.writeDouble(TotalLots);
        dest.writeDouble(TotalProfit);
        dest.writeInt(BrokerTimeZone);
        // Writes the list size, or -1 for a null list, and then each element through its own
        // writeToParcel.
        dest.writeTypedList(Items);
    }
}
