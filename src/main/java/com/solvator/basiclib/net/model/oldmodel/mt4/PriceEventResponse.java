/*
 * Holds one symbol's quote (offersymb, pconcur, bid and ask as strings, lutime, pointsize, profit)
 * and implements Parcelable so it can cross Android parcels. The static helpers publish a quote on
 * the default EventBus. For a real account they find the symbol in the symbol map, reuse the
 * socket observer's cached response for it or build one from the symbol, and post it bare. For
 * other accounts they do the same with the MT4 map and post it inside a ResetChartEvent. The demo
 * helper uses the demo map and posts a DemoPriceEventResponse. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.solvator.basiclib.net.model.oldmodel.mt4;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol;
import com.solvator.basiclib.data.viewmodel.symbol.Symbol;
import com.solvator.basiclib.event.DemoPriceEventResponse;
import com.solvator.basiclib.event.ResetChartEvent;
import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.manager.socketio.NewAppSocket;

import org.greenrobot.eventbus.EventBus;

public class PriceEventResponse implements Parcelable {

    protected String offersymb;
    protected String pconcur;
    protected String bid;
    protected String ask;
    protected Double lutime;
    /**
     * pointsize and profit are never set by the static helpers below, so responses built there
     * leave them null.
     */
    protected Double pointsize;
    protected Double profit;

    public PriceEventResponse() {
    }

    /**
     * Posts nothing on any early return, and any exception is caught and only printed, so callers
     * get no sign of failure. The lutime argument is used only when a response is built from the
     * symbol; a cached response keeps its own lutime.
     */
    public static void postPriceResponse(String offersymb, Double lutime) {
        try {
            // The account kind picks both the map that is searched and the kind of event that is
            // posted.
            if (UserManager.isRealAccount()) {
                if (offersymb == null) {
                    return;
                }
                if (OnlineOrderDataManager.getInstance() == null || OnlineOrderDataManager.getInstance().getSymbolMap() == null) {
                    return;
                }
                // Both containsKey and the later null check return quietly, so an unknown symbol
                // and a symbol mapped to null are skipped alike.
                if (!OnlineOrderDataManager.getInstance().getSymbolMap().containsKey(offersymb)) {
                    return;
                }
                Symbol symbol = OnlineOrderDataManager.getInstance().getSymbolMap().get(offersymb);
                if (symbol == null) {
                    return;
                }
                PriceEventResponse response;
                // prefer the latest price cached by the socket, else build one from the symbol
                if (NewAppSocket.Manager.Companion.getInstance().getObserver() != null && NewAppSocket.Manager.Companion.getInstance().getObserver().getPriceResponses().get(symbol.getOffersymb()) != null) {
                    response = NewAppSocket.Manager.Companion.getInstance().getObserver().getPriceResponses().get(symbol.getOffersymb());
                } else {
                    response = new PriceEventResponse();
                    response.setAsk(symbol.getAsk());
                    response.setBid(symbol.getBid());
                    response.setOffersymb(symbol.getOffersymb());
                    response.setLutime(lutime);
                    response.setPconcur(symbol.getPconcur());
                }
                EventBus.getDefault().post(response);
            } else {
                // A missing manager or MT4 map skips posting without any error.
                if (OnlineOrderDataManager.getInstance() != null && OnlineOrderDataManager.getInstance().getMT4SymbolMap() != null) {
                    if (!OnlineOrderDataManager.getInstance().getMT4SymbolMap().containsKey(offersymb)) {
                        return;
                    }
                    MT4Symbol symbol = OnlineOrderDataManager.getInstance().getMT4SymbolMap().get(offersymb);
                    if (symbol == null) {
                        return;
                    }
                    PriceEventResponse response;
                    if (NewAppSocket.Manager.Companion.getInstance().getObserver() != null && NewAppSocket.Manager.Companion.getInstance().getObserver().getPriceResponses().get(symbol.getSymbol()) != null) {
                        response = NewAppSocket.Manager.Companion.getInstance().getObserver().getPriceResponses().get(symbol.getSymbol());
                    } else {
                        // This fallback sets no pconcur, so it stays null, unlike the real-account
                        // fallback above.
                        response = new PriceEventResponse();
                        response.setAsk(symbol.getAsk());
                        response.setBid(symbol.getBid());
                        response.setLutime(lutime);
                        response.setOffersymb(symbol.getSymbol());
                    }
                    // Here the response is wrapped in a ResetChartEvent instead of being posted
                    // bare.
                    EventBus.getDefault().post(new ResetChartEvent(response));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Does the same lookup against the demo symbol map and posts a DemoPriceEventResponse. The
     * null check on offersymb sits outside the try, and failures inside it are printed and
     * swallowed as above.
     */
    public  static void postPriceDemoResponse(String offersymb, Double lutime) {
        if (offersymb == null) {
            return;
        }
        try {
            if (OnlineOrderDataManager.getInstance() != null && OnlineOrderDataManager.getInstance().getDemoSymbolMap() != null) {
                if (!OnlineOrderDataManager.getInstance().getDemoSymbolMap().containsKey(offersymb)) {
                    return;
                }
                MT4Symbol symbol = OnlineOrderDataManager.getInstance().getDemoSymbolMap().get(offersymb);
                if (symbol == null) {
                    return;
                }
                // A fresh response is made first and then replaced when the observer caches one
                // for the symbol, so the fallback setters only ever run on the fresh object.
                DemoPriceEventResponse response = new DemoPriceEventResponse();
                if (NewAppSocket.Manager.Companion.getInstance().getObserver() != null && NewAppSocket.Manager.Companion.getInstance().getObserver().getDemoPriceResponses().get(symbol.getSymbol()) != null) {
                    response = NewAppSocket.Manager.Companion.getInstance().getObserver().getDemoPriceResponses().get(symbol.getSymbol());
                } else {
                    response.setAsk(symbol.getAsk());
                    response.setBid(symbol.getBid());
                    response.setOffersymb(symbol.getSymbol());
                    response.setLutime(lutime);
                }
                EventBus.getDefault().post(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getAsk() {
        return ask;
    }

    public String getBid() {
        return bid;
    }

    public Double getLutime() {
        return lutime;
    }

    public String getOffersymb() {
        return offersymb;
    }

    public String getPconcur() {
        return pconcur;
    }

    public Double getPointsize() {
        return pointsize;
    }

    public Double getProfit() {
        return profit;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setLutime(Double lutime) {
        this.lutime = lutime;
    }

    public void setOffersymb(String offersymb) {
        this.offersymb = offersymb;
    }

    public void setPconcur(String pconcur) {
        this.pconcur = pconcur;
    }

    public void setPointsize(Double pointsize) {
        this.pointsize = pointsize;
    }

    public void setProfit(Double profit) {
        this.profit = profit;
    }

    /**
     * profit is not included in the string.
     */
    @Override
    public String toString() {
        return "PriceEventResponse{" +
                "offersymb='" + offersymb + '\'' +
                ", pconcur='" + pconcur + '\'' +
                ", bid='" + bid + '\'' +
                ", ask='" + ask + '\'' +
                ", lutime=" + lutime +
                ", pointsize=" + pointsize +
                '}';
    }

    /**
     * 0 means the parcel holds no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings use writeString and the Double fields use writeValue, which keeps null distinct from
     * zero. The order here must match the Parcel constructor, and subclasses append their own
     * fields after these.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.offersymb);
        dest.writeString(this.pconcur);
        dest.writeString(this.bid);
        dest.writeString(this.ask);
        dest.writeValue(this.lutime);
        dest.writeValue(this.pointsize);
        dest.writeValue(this.profit);
    }

    protected PriceEventResponse(Parcel in) {
        this.offersymb = in.readString();
        this.pconcur = in.readString();
        this.bid = in.readString();
        this.ask = in.readString();
        // readValue returns the boxed Double, or null where writeValue wrote null.
        this.lutime = (Double)in.readValue(Double.class.getClassLoader());
        this.pointsize = (Double)in.readValue(Double.class.getClassLoader());
        this.profit = (Double)in.readValue(Double.class.getClassLoader());
    }


    /**
     * Parcelable lookup uses this CREATOR to rebuild instances; newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<PriceEventResponse> CREATOR = new Creator<PriceEventResponse>() {
        @Override
        public PriceEventResponse createFromParcel(Parcel source) {
            return new PriceEventResponse(source);
        }

        @Override
        public PriceEventResponse[] newArray(int size) {
            return new PriceEventResponse[size];
        }
    };
}
