/*
 * Serves as the common base for symbol models, giving one set of accessors that work whatever
 * concrete subtype an instance is. Several getters test the runtime type against MT4Symbol, Symbol
 * and BrokerSymbol in that order, delegate to the first match's own getter, and fall back to a
 * default otherwise. Identity rests on getSymbolName, which both equals and hashCode use. The
 * Parcelable part carries six fields, and a subclass such as MT4Symbol writes and reads these
 * first before its own.
 */
package com.solvator.basiclib.data.viewmodel.symbol;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.basiclib.net.model.oldmodel.mt4.SessionsModel;

import java.util.List;

public class BaseSymbolModel implements Parcelable {

    /**
     * The three transient fields are skipped by Java serialization and are not written to the
     * parcel, so copies start from these initial values.
     */
    public transient boolean isRefreshing = false;
    public transient boolean isPasswordError = false;
    public transient boolean isGray = true;
    protected String GroupText;
    protected boolean OpenEnable;
    protected boolean TradeEnable;
    protected boolean CloseEnable;
    /**
     * Starts as true for new objects; the parcel constructor overwrites it with the stored value.
     */
    protected boolean isSelected = true;
    protected boolean isUserSelected = false;
    protected String chineseName;
    protected String brokeIdSymbolName;
    protected String description;
    private int LabelID;
    private double Close;
    private boolean IsMiss;
    private List<String> icons;
    private List<List<SessionsModel>> sessions;

    /**
     * Returns 10 to the power of (1 - digits), so 5 digits give 0.0001 and any digits below 1 give
     * 1.
     */
    private static double getPointsizeByDigits(int digits) {
        if (digits < 1)
            return 1;
        else
            return Math.pow(10, -digits + 1);
    }

    public Double getBaseOpen() {
        return getClose();
    }

    @Override
    public boolean equals(Object o) {
        // Any BaseSymbolModel subtype can match, so an MT4Symbol and another subtype with the same
        // symbol name compare equal.
        if (!(o instanceof BaseSymbolModel)) {
            return false;
        }
        if (BaseSymbolModel.this == o) {
            return true;
        }
        // A null name on either side makes distinct objects unequal, even if both names are null.
        if (this.getSymbolName() != null) {
            BaseSymbolModel symbol = (BaseSymbolModel) o;
            if (symbol.getSymbolName() != null) {
                return getSymbolName().equals(symbol.getSymbolName());
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String name = getSymbolName();
        return name != null ? name.hashCode() : 0;
    }

    /**
     * BrokerSymbol's ask is turned into text with String.valueOf; a type matching none of the
     * checks returns an empty string.
     */
    public String getASK() {
        if (this instanceof MT4Symbol) {
            return ((MT4Symbol) this).getAsk();
        } else if (this instanceof Symbol) {
            return ((Symbol) this).getAsk();
        } else if (this instanceof BrokerSymbol) {
            return String.valueOf(((BrokerSymbol) this).getAsk());
        }
        return "";
    }

    /**
     * Only MT4Symbol and Symbol are dispatched; every other type, BrokerSymbol included, yields 0.
     */
    public double getASK_CHANGE() {
        if (this instanceof MT4Symbol) {
            return ((MT4Symbol) this).getAskChange();
        } else if (this instanceof Symbol) {
            return ((Symbol) this).getAskChange();
        }
        return 0;
    }

    public String getBID() {
        if (this instanceof MT4Symbol) {
            return ((MT4Symbol) this).getBid();
        } else if (this instanceof Symbol) {
            return ((Symbol) this).getBid();
        } else if (this instanceof BrokerSymbol) {
            return String.valueOf(((BrokerSymbol) this).getBid());
        }
        return "";
    }


    public double getBID_CHANGE() {
        if (this instanceof MT4Symbol) {
            return ((MT4Symbol) this).getBidChange();
        } else if (this instanceof Symbol) {
            return ((Symbol) this).getBidChange();
        } else if (this instanceof BrokerSymbol) {
            return ((BrokerSymbol) this).getBidChange();
        }
        return 0;
    }

    public String getBrokeIdSymbolName() {
        return brokeIdSymbolName;
    }

    public void setBrokeIdSymbolName(String brokeIdSymbolName) {
        this.brokeIdSymbolName = brokeIdSymbolName;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public double getClose() {
        return Close;
    }

    public void setClose(double Close) {
        this.Close = Close;
    }

    public boolean isCloseEnable() {
        return CloseEnable;
    }

    public void setCloseEnable(boolean CloseEnable) {
        this.CloseEnable = CloseEnable;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Falls back to 2 digits for unmatched types; MT4Symbol overrides this method, so its
     * instances answer from their own field without passing through these checks.
     */
    public int getDigits() {
        if (this instanceof MT4Symbol) {
            return ((MT4Symbol) this).getDigits();
        } else if (this instanceof Symbol) {
            return ((Symbol) this).getDigits();
        } else if (this instanceof BrokerSymbol) {
            return ((BrokerSymbol) this).getDigits();
        }
        return 2;
    }

    public String getGroupText() {
        return GroupText;
    }

    public void setGroupText(String GroupText) {
        this.GroupText = GroupText;
    }

    public List<String> getIcons() {
        return icons;
    }

    public void setIcons(List<String> icons) {
        this.icons = icons;
    }

    public int getIns_Type() {
        if (this instanceof MT4Symbol) {
            return ((MT4Symbol) this).getInsType();
        } else if (this instanceof Symbol) {
            return ((Symbol) this).getInsType();
        }
        return 0;
    }

    public int getLabelID() {
        return LabelID;
    }

    public void setLabelID(int LabelID) {
        this.LabelID = LabelID;
    }

    public boolean isMissEnable() {
        return IsMiss;
    }

    public void setMissEnable(boolean isMiss) {
        IsMiss = isMiss;
    }

    public boolean isOpenEnable() {
        return OpenEnable;
    }

    public void setOpenEnable(boolean OpenEnable) {
        this.OpenEnable = OpenEnable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public List<List<SessionsModel>> getSessions() {
        return sessions;
    }

    public void setSessions(List<List<SessionsModel>> sessions) {
        this.sessions = sessions;
    }

    public double getStdLotRate() {
        if (this instanceof MT4Symbol) {
            return ((MT4Symbol) this).getStdLotRate();
        } else if (this instanceof Symbol) {
            return ((Symbol) this).getStdLotRate();
        }
        return 1;
    }

    /**
     * One unit of the last decimal place: 0.1 raised to getDigits(), so 2 digits give 0.01 and 5
     * give about 0.00001, subject to floating-point rounding.
     */
    public double getSteps() {
        return Math.pow(0.1, getDigits());
    }

    /**
     * Chooses the key used by equals and hashCode: getSymbol for MT4Symbol, getOffersymb for
     * Symbol, getSymbol for BrokerSymbol, and otherwise brokeIdSymbolName.
     */
    public String getSymbolName() {
        if (this instanceof MT4Symbol) {
            return ((MT4Symbol) this).getSymbol();
        } else if (this instanceof Symbol) {
            return ((Symbol) this).getOffersymb();
        } else if (this instanceof BrokerSymbol) {
            return ((BrokerSymbol) this).getSymbol();
        }
        return brokeIdSymbolName;
    }

    public boolean isTradeEnable() {
        return TradeEnable;
    }

    public void setTradeEnable(boolean TradeEnable) {
        this.TradeEnable = TradeEnable;
    }

    public boolean isUserSelected() {
        return isUserSelected;
    }

    public void setUserSelected(boolean userSelected) {
        isUserSelected = userSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.chineseName);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUserSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.brokeIdSymbolName);
        dest.writeString(this.description);
        dest.writeDouble(this.Close);
    }

    public BaseSymbolModel() {
    }

    /**
     * Must read exactly what writeToParcel wrote, in order; subclasses call this first so their
     * own fields follow in the stream.
     */
    protected BaseSymbolModel(Parcel in) {
        this.chineseName = in.readString();
        this.isSelected = in.readByte() != 0;
        this.isUserSelected = in.readByte() != 0;
        this.brokeIdSymbolName = in.readString();
        this.description = in.readString();
        this.Close = in.readDouble();
    }

    /**
     * Android reads this static CREATOR field to rebuild instances from a parcel; the object it
     * makes is always a bare BaseSymbolModel.
     */
    public static final Creator<BaseSymbolModel> CREATOR = new Creator<BaseSymbolModel>() {
        @Override
        public BaseSymbolModel createFromParcel(Parcel source) {
            return new BaseSymbolModel(source);
        }

        @Override
        public BaseSymbolModel[] newArray(int size) {
            return new BaseSymbolModel[size];
        }
    };
}
