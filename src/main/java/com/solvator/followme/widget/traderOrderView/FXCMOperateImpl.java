/*
 * Runs order operations for a trading screen over a socket connection. It keeps a price label and
 * the stop-loss and take-profit inputs in step with live "price" events, checks those inputs
 * against computed bounds, and emits JSON requests on the "order" event to open, close, delete, or
 * set stops and limits. Prices come from two static maps in TraderMainFragment, keyed by the
 * order's symbol, and a price-event entry overrides the symbol entry when both exist. setRealPrice
 * fills the views once, then registers a socket listener that posts to a Handler, so the views are
 * refreshed on the Handler's thread; cancelPriceListener unregisters the stored listeners. Stop,
 * close and delete requests are sent only when FollowMeApplication reports a login, while
 * takeOrder relies on its OnlineTradeUtil checks instead.
 */
package com.solvator.followme.widget.traderOrderView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.constants.StaticData;
import com.solvator.followme.event.OrderRefreshEvent;
import com.solvator.followme.httpprotocol.request.onlinetransaction.AddStopLoseWinRequest;
import com.solvator.followme.httpprotocol.request.onlinetransaction.CloseOrderEventRequest;
import com.solvator.followme.httpprotocol.request.onlinetransaction.DeleteGuaDanEventRequest;
import com.solvator.followme.httpprotocol.request.onlinetransaction.ModifyStopLoseWinRequest;
import com.solvator.followme.httpprotocol.request.onlinetransaction.OpenOrderRequest;
import com.solvator.followme.httpprotocol.response.onlinetransaction.PriceEventResponse;
import com.solvator.followme.httpprotocol.socketio.AppSocket;
import com.solvator.followme.httpprotocol.socketio.SocketWrapper;
import com.solvator.followme.model.mine.onlinetx.Symbol;
import com.solvator.followme.model.trader.TraderOrderItem;
import com.solvator.followme.ui.fragment.onlinetrade.TraderMainFragment;
import com.solvator.basiclib.utils.ArithUtils;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.utils.OnlineTradeUtil;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.editText.EditTextWithControl;
import com.google.gson.Gson;

import io.socket.emitter.Emitter;

import org.greenrobot.eventbus.EventBus;

/**
 * Request type codes used below: 1 open, 2 close, 4 or 8 add a stop or limit, 5 delete a pending
 * order, 7 or 9 modify an existing stop or limit; the second code of each pair is used for extra
 * orders.
 */
public class FXCMOperateImpl implements OrderOperate {

    /**
     * Holds the listener from the seven-argument setRealPrice so cancelPriceListener can remove
     * it; a later call replaces the stored reference.
     */
    private Emitter.Listener listener1;
    /**
     * Holds the listener from the two-argument setRealPrice, for the same purpose.
     */
    private Emitter.Listener listener2;
    /**
     * Shared parser and serializer for price events and for close, delete and open requests; the
     * stop and limit methods build their own Gson.
     */
    Gson mGson = new Gson();

    /**
     * Post-incremented on each close, so successive closes from one instance combine the account
     * value with 1, 2, 3 and so on to form the request's tqid.
     */
    private int closeOrderPlusId = 1;

    /**
     * 买入类指令: cmd == 0 || cmd == 4 || cmd == 2
     */
    private boolean isBuy(TraderOrderItem item){
        return  item.getCMD() == 0 || item.getCMD() == 4
                || item.getCMD() == 2;
    }

    /**
     * Command-code overload, used when closing because closeOrder receives CMD separately from the
     * item.
     */
    private boolean isBuy(int CMD){
        return  CMD == 0 || CMD == 4
                || CMD == 2;
    }


    /**
     * Buy-side commands show the ask and the others show the bid. The symbol value is written
     * first and the price-event value overwrites it, so the event wins when both exist. A null
     * item, or both sources null, leaves the text unchanged.
     */
    private void setCurrentPrice(TraderOrderItem item,
                                 TextView  editText,
                                 Symbol symbol,
                                 PriceEventResponse response){
        if(item != null){
            boolean isShow = item.getCMD() == 0 || item.getCMD() == 4
                    || item.getCMD() == 2;
            if(isShow){

                if(symbol!=null)editText.setText(symbol.getAsk());
                if(response != null){
                    editText.setText(response.getAsk());
                }

            }else{
                if(symbol!=null)editText.setText(symbol.getBid());
                if(response != null) {
                    editText.setText(response.getBid());
                }
            }

        }
    }

    /**
     * Applies the same ask or bid rule, but reads both maps itself; a map with no entry for the
     * symbol is skipped. The item must be non-null.
     */
    final void setEditTextValue(TraderOrderItem item,TextView  editText){
        PriceEventResponse response = TraderMainFragment.priceMap.get(item.getSYMBOL());
        Symbol symbol = TraderMainFragment.symbolMap.get(item.getSYMBOL());
        if(isBuy(item)){
            //ask
            if(symbol!=null)editText.setText(symbol.getAsk());
            if(response!=null)editText.setText(response.getAsk());
        }else{
            //bid
            if(symbol!=null)editText.setText(symbol.getBid());
            if(response!=null)editText.setText(response.getBid());
        }
    }

    /**
     * Fills the price label, sets the step and decimal count of both inputs from the symbol's
     * point size and digits, writes bound labels (tx2 for the stop input editText2, tx1 for the
     * take-profit input editText1), then seeds the inputs. The symbol must be present in
     * symbolMap, since it is used without a null check.
     */
    final void setEditTextValue(TraderOrderItem item,
                                TextView editText,
                                EditTextWithControl editText1,
                                EditTextWithControl editText2,
                                TextView tx1,
                                TextView tx2,
                                boolean isclose){


        Symbol  symbol = TraderMainFragment.symbolMap.get(item.getSYMBOL());
        setCurrentPrice(item,editText,symbol,TraderMainFragment.priceMap.get(item.getSYMBOL()));
        editText2.setStep(symbol.getPointsize().floatValue());
        editText1.setStep(symbol.getPointsize().floatValue());
        editText2.setDigitsAfterZero(symbol.getDigits());
        editText1.setDigitsAfterZero(symbol.getDigits());
        // With isclose, the bounds come from the open price. For a buy, stop is below open minus
        // spread minus condDistEntryStop, and limit is above open plus condDistEntryLimit. A sell
        // mirrors this. Example: open 1.2000, ask 1.2003, bid 1.2000, zero distances gives a
        // spread of 0.0003, so the buy labels are "<1.1997" and ">1.2000".
        if(isclose){
            // The spread uses the symbolMap ask and bid strings, not the price-event values. A
            // non-numeric string throws NumberFormatException.
            double spread = ArithUtils.sub(Double.valueOf(symbol.getAsk()).doubleValue(), Double.valueOf(symbol.getBid()).doubleValue());
            if(isBuy(item)){
                tx2.setText(String.format("<%s",StringUtils.getStringByDigits(
                        ArithUtils.sub(ArithUtils.sub(item.getOPEN_PRICE(),spread),symbol.getCondDistEntryStop().intValue()),symbol.getDigits().intValue())));
                tx1.setText(">"+StringUtils.getStringByDigits(
                        ArithUtils.add(item.getOPEN_PRICE(),symbol.getCondDistEntryLimit().intValue()),symbol.getDigits().intValue()));
            }else{
                tx2.setText(String.format(">%s",StringUtils.getStringByDigits(
                        ArithUtils.add(ArithUtils.add(item.getOPEN_PRICE(),spread),symbol.getCondDistEntryStop().intValue()),symbol.getDigits().intValue())));
                tx1.setText("<"+StringUtils.getStringByDigits(
                        ArithUtils.sub(item.getOPEN_PRICE(),symbol.getCondDistEntryLimit().intValue()),symbol.getDigits().intValue()));
            }

        }else {
            if (isBuy(item)) {
                tx2.setText(String.format("<%s",StringUtils.getStringByDigits(
                        ArithUtils.sub(Double.valueOf(symbol.getBid()).doubleValue(),symbol.getCondDistStopForTrade().intValue()),symbol.getDigits().intValue())));
                tx1.setText(">"+StringUtils.getStringByDigits(
                        ArithUtils.add(Double.valueOf(symbol.getBid()).doubleValue(),symbol.getCondDistStopForTrade().intValue()),symbol.getDigits().intValue()));
            } else {
                tx2.setText(String.format(">%s",StringUtils.getStringByDigits(
                        ArithUtils.add(Double.valueOf(symbol.getAsk()).doubleValue(),symbol.getCondDistStopForTrade().intValue()),symbol.getDigits().intValue())));
                tx1.setText("<"+StringUtils.getStringByDigits(
                        ArithUtils.sub(Double.valueOf(symbol.getAsk()).doubleValue(),symbol.getCondDistStopForTrade().intValue()),symbol.getDigits().intValue()));
            }
        }

        // With no stop set (0.0) and a non-empty label, the label's leading sign is dropped by
        // substring(1) and the number is nudged by DoubleUtil to become the input's empty value.
        // Otherwise a zero input is filled with the existing stop, but a non-zero input is kept,
        // so a user's edit survives each price refresh.
        if(item.getSL() == 0.0 && tx2.getText().length() > 0){
            if(isBuy(item)){
                editText2.setEmptyValue(DoubleUtil.subLast(tx2.getText().toString().trim().substring(1)));
            }else{
                editText2.setEmptyValue(DoubleUtil.addLast(tx2.getText().toString().trim().substring(1)));
            }

        }else if(editText2.getValue() == 0.0){
            editText2.setValue(StringUtils.getStringByDigits(item.getSL(),item.getDIGITS()));
        }

        // Mirrors the stop logic for take-profit. The nudge direction is reversed (addLast for
        // buy, subLast for sell) because the limit bound lies on the other side of the price.
        if(item.getTP() == 0.0 && tx1.getText().length() > 0){
            if(isBuy(item)){
                editText1.setEmptyValue(DoubleUtil.addLast(tx1.getText().toString().trim().substring(1)));
            }else{
                editText1.setEmptyValue(DoubleUtil.subLast(tx1.getText().toString().trim().substring(1)));
            }

        }else if(editText1.getValue() == 0.0){
            editText1.setValue(StringUtils.getStringByDigits(item.getTP(),item.getDIGITS()));
        }

    }



    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one. The handler re-reads the static maps rather than the parsed event, which is used
     * only to match the symbol.
     */
    @SuppressLint("HandlerLeak")
    @Override
    public void setRealPrice(final TraderOrderItem item,final TextView editText){

        setEditTextValue(item,editText);


        final Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                setEditTextValue(item,editText);
            }
        };

        listener2 = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                PriceEventResponse response = mGson.fromJson(args[0].toString(),PriceEventResponse.class);
                // String.valueOf makes a null symbol compare as "null" instead of throwing; events
                // for other symbols are ignored.
                if(String.valueOf(item.getSYMBOL()).equals(response.getOffersymb())){
                    handler.sendEmptyMessage(0);
                }

            }
        };
        // The listener is kept in listener2 so the same instance can later be passed to off.
        AppSocket.getInstance().on("price",listener2);
    }


    /**
     * Same pattern as the two-argument version, but each matching event refreshes the full set of
     * price, bound labels and inputs.
     */
    @Override
    public void setRealPrice(final TraderOrderItem item,
                             final TextView editText,
                             final EditTextWithControl editText1,
                             final EditTextWithControl editText2,
                             final TextView tx1,
                             final TextView tx2,
                             final boolean isclose){



        setEditTextValue(item,editText,editText1,editText2,tx1,tx2,isclose);
        final Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                setEditTextValue(item,editText,editText1,editText2,tx1,tx2,isclose);
            }
        };

        listener1 = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                PriceEventResponse response = mGson.fromJson(args[0].toString(),PriceEventResponse.class);
                if(String.valueOf(item.getSYMBOL()).equals(response.getOffersymb())){
                    handler.sendEmptyMessage(0);
                }
            }
        };
        AppSocket.getInstance().on("price",listener1);

    }

    /**
     * Each listener is removed only if it was ever created. The fields are not cleared, so a
     * repeat call passes the same instances to off again.
     */
    @Override
    public void cancelPriceListener(){

        if(listener1 != null){
            AppSocket.getInstance().off("price",listener1);
        }

        if(listener2 != null){
            AppSocket.getInstance().off("price",listener2);
        }
    }


    /**
     * Looks up the symbol and delegates, passing isExtraOrder as isOrder; the private overload
     * uses the symbol without a null check.
     */
    @Override
    public void setStopWin(TraderOrderItem item,final double stopWin, boolean isExtraOrder) {

        Symbol symbol = TraderMainFragment.symbolMap.get(item.getSYMBOL());
        setStopWin(item,isExtraOrder,stopWin,symbol);
    }

    @Override
    public void setStopLose(TraderOrderItem item, final double stopLose,boolean isExtraOrder) {

        Symbol symbol = TraderMainFragment.symbolMap.get(item.getSYMBOL());
        setStopLose(item,isExtraOrder,stopLose,symbol);
    }

    /**
     * If either input reads the literal "0.", that input shows an error and false is returned,
     * with the stop input checked first. Otherwise the bounds are parsed from the labels and
     * compared with the inputs.
     */
    @Override
    public boolean checkStopLimit(TraderOrderItem item,
                                  EditTextWithControl editText1
            , EditTextWithControl editText2
            , TextView tx1, TextView tx2,boolean isclose) {
        if(TextUtils.equals(editText2.getValueStr(),"0.")){
            editText2.showError();
        }else if(TextUtils.equals(editText1.getValueStr(),"0.")){
            editText1.showError();
        }else {
            // tx1_d is the stop bound from tx2 and tx2_d is the limit bound from tx1. The sign
            // character and thousands commas are stripped, so the labels must already be filled:
            // an empty label makes substring(1) throw.
            double tx1_d = Double.valueOf(tx2.getText().toString().trim().substring(1).replace(",","")).doubleValue();
            double tx2_d = Double.valueOf(tx1.getText().toString().trim().substring(1).replace(",","")).doubleValue();

            double ed1 = editText2.getValue();
            double ed2 = editText1.getValue();

            // Because && binds tighter than ||, any value of 1000000 or more fails regardless of
            // the rest. Example: buy with isclose, stop bound 1.1997 and stop input 1.1999 gives
            // ed1 >= tx1_d, so the stop input is flagged.
            if (isBuy(item)) {
                if (ed1 >= tx1_d && ed1 != 0.0 && isclose
                        || ed1 >= 1000000) {
                    editText2.showError();
                    return false;
                } else if (ed2 <= tx2_d && ed2 != 0.0 && !isclose
                        || ed2 >= 1000000) {
                    editText1.showError();
                    return false;
                }

            } else {

                if (ed1 <= tx1_d && ed1 != 0.0 && isclose
                        || ed1 >= 1000000) {
                    editText2.showError();
                    return false;
                } else if (ed2 >= tx2_d && ed2 != 0.0 && !isclose
                        || ed2 >= 1000000) {
                    editText1.showError();
                    return false;
                }

            }
            // Reached only when no rule fired. The final false below is reached only through the
            // "0." branches.
            return true;
        }
        return  false;

    }

    /**
     * 设置止损
     */
    private void setStopLose(TraderOrderItem item,boolean isOrder,double stopLose,Symbol symbol){
        // Nothing is sent without a login. A stop of 0 means no order exists yet, so an add
        // request is built; otherwise the existing stop order, identified by getSLOrderID, is
        // modified.
        if (FollowMeApplication.isLoggedIn()) {
            if(item.getSL() == 0){
                AddStopLoseWinRequest request = new AddStopLoseWinRequest();
                // Extra orders use setBs, type 8 and the extraderid; normal orders use setBS, type
                // 4 and the ticket number.
                if(isOrder){
                    request.setBs(isBuy(item) ? "B" : "S");
                    request.setType(8);
                    request.setTraid(item.getExtraderid());
                }else{
                    request.setBS(isBuy(item) ? "B" : "S");
                    request.setType(4);
                    request.setTraid(""+item.getTICKET());
                }

                request.setToken(AppSocket.getToken());
                request.setDrate(stopLose);
                // Limorstop 2 marks the stop-loss side, and setStopWin uses 1. The amount is the
                // item's volume, and the offer id needs a non-null symbol.
                request.setLimorstop(2);
                request.setIamt(item.getVOLUME());
                request.setOfd(symbol.getOfferid());
                request.setUserID(""+ FollowMeApplication.currentUser.getId());
                AppSocket.getInstance().emit("order", new Gson().toJson(request));

            }else{
                ModifyStopLoseWinRequest request = new ModifyStopLoseWinRequest();
                request.setToken(AppSocket.getToken());
                request.setDrate(stopLose);
                request.setLimorstop(2);
                request.setOrdid(item.getSLOrderID());
                if(isOrder){
                    request.setMainorderid(""+item.getTICKET());
                    request.setType(9);
                }else{
                    request.setTraid(""+item.getTICKET());
                    request.setType(7);
                }

                request.setUserID(""+FollowMeApplication.currentUser.getId());
                AppSocket.getInstance().emit("order", new Gson().toJson(request));
                // Only the modify path posts an OrderRefreshEvent after emitting; the add path
                // does not.
                EventBus.getDefault().post(new OrderRefreshEvent());
            }

        }
    }


    /**
     * 设置止盈
     */
    private void setStopWin(TraderOrderItem item,boolean isOrder,double stopWin,Symbol symbol){
        if (FollowMeApplication.isLoggedIn()) {
            // Same add-or-modify split as setStopLose, keyed on take-profit being 0 and using
            // getTPOrderID for modifications.
            if(item.getTP() == 0){
                AddStopLoseWinRequest request = new AddStopLoseWinRequest();
                if(isOrder){
                    request.setBs(isBuy(item)?"B":"S");
                    request.setTraid(item.getExtraderid());
                    request.setType(8);

                }else{
                    request.setBS(isBuy(item) ? "B" : "S");
                    request.setTraid(""+item.getTICKET());
                    request.setType(4);
                }

                request.setToken(AppSocket.getToken());
                request.setDrate(stopWin);
                request.setLimorstop(1);
                request.setIamt(item.getVOLUME());
                request.setOfd(symbol.getOfferid());
                request.setUserID(""+ FollowMeApplication.currentUser.getId());
                AppSocket.getInstance().emit("order", new Gson().toJson(request));
            }else{
                ModifyStopLoseWinRequest request = new ModifyStopLoseWinRequest();
                request.setToken(AppSocket.getToken());
                request.setDrate(stopWin);
                request.setLimorstop(1);
                request.setOrdid(item.getTPOrderID());
                if(isOrder){
                    request.setMainorderid(""+item.getTICKET());
                    request.setType(9);
                }else{
                    request.setTraid(""+item.getTICKET());
                    request.setType(7);
                }

                request.setUserID(""+FollowMeApplication.currentUser.getId());
                AppSocket.getInstance().emit("order", new Gson().toJson(request));
                EventBus.getDefault().post(new OrderRefreshEvent());
            }

        }
    }

    /**
     * Builds a close request (type 2, iac 1) for bidOLots. The side comes from the CMD argument,
     * not from the item.
     */
    private void doOperateToPincang(TraderOrderItem item,
                                    int bidOLots,
                                    int CMD){


        CloseOrderEventRequest request = new CloseOrderEventRequest();
        request.setToken(AppSocket.getToken());
        request.setUserID(""+ FollowMeApplication.currentUser.getId());


        int lots = bidOLots;
        request.setIclsamt(lots);

        // Takes the offer id from the first symbolList entry whose offersymb matches. The
        // symbolMap entry below overwrites it, as a string, when present; if neither source
        // matches, ofd stays unset.
        for(Symbol symbol1 : StaticData.symbolList){
            if(symbol1.getOffersymb().equals(item.getSYMBOL())){
                request.setOfd(symbol1.getOfferid());
                break;
            }
        }

        request.setBS(isBuy(CMD) ? "B" : "S");
        request.setType(2);
        request.setIac(1);
        request.setInsmt(item.getSYMBOL());
        request.setTqid(AppSocket.getMT4Account() + closeOrderPlusId++);
        request.setTraid(String.valueOf(item.getTICKET()));


        Symbol symbol = TraderMainFragment.symbolMap.get(item.getSYMBOL());
        if(symbol!=null)request.setOfd(String.valueOf(symbol.getOfferid()));


        final SocketWrapper socket =  AppSocket.getInstance();
        // With no socket, nothing is sent and the request is only logged as missing.
        if(socket ==null)LogUtils.i("Socket is null");

        if(socket != null) {
            LogUtils.i("emit order");
            String str = mGson.toJson(request);
            LogUtils.i("CLose "+str);
            socket.emit("order", str);
        }


    }


    /**
     * 平仓
     */
    @Override
    public void closeOrder(TraderOrderItem item,int volume,int CMD){

        // Closes only when logged in; otherwise the call does nothing.
        if (FollowMeApplication.isLoggedIn()) {
            doOperateToPincang(item,volume,CMD);
        }

    }

    /**
     * 删除挂单
     */
    @Override
    public void deleteOrder(TraderOrderItem item) {

        // Deletes a pending order by its ticket with type 5. Unlike the close path, the socket is
        // not null-checked before emitting.
        if (FollowMeApplication.isLoggedIn()) {
            DeleteGuaDanEventRequest request = new DeleteGuaDanEventRequest();
            request.setOrdid(String.valueOf(item.getTICKET()));
            request.setToken(AppSocket.getToken());
            request.setUserID(String.valueOf(FollowMeApplication.currentUser.getId()));
            request.setType(5);
            String response = mGson.toJson(request);
            SocketWrapper socket =  AppSocket.getInstance();
            socket.emit("order",response);
        }
    }


    /**
     * Returns true only after the request has been emitted. Any exception along the way, such as a
     * symbol missing from symbolMap, is logged and yields false.
     */
    @Override
    public boolean takeOrder(Context context,String symbol, EditTextWithControl editText, boolean isBuy) {
        boolean successful = false;

        OpenOrderRequest request = new OpenOrderRequest();

        try {
            Symbol _symbol =TraderMainFragment.symbolMap.get(symbol);
            // The current time in milliseconds serves as this request's tqid.
            request.setTqid(String.valueOf(System.currentTimeMillis()));
            request.setUserID(FollowMeApplication.currentUser.getId());
            request.setOfd(_symbol.getOfferid());
            request.setToken(AppSocket.getToken());
            request.setType(1);
            // The field value is scaled by 100 and rounded, so 1.5 gives 150 and 0.29 gives 29.
            request.setIamt((int) Math.round(editText.getValue() * 100));

            request.setBS(isBuy?"B":"S");


            // Both OnlineTradeUtil checks run after the request is built but before anything is
            // sent; if either fails, false is returned and nothing is emitted.
            if(!OnlineTradeUtil.shoushuCheck(_symbol,editText))
               return false;
            if(!OnlineTradeUtil.mmrCheck(context,_symbol,editText.getValue())) {
                return false;
            }

            String str = mGson.toJson(request);
            AppSocket.getInstance().emit("order", str);
            successful  = true;

        }catch (Exception e) {
            LogUtils.e(e.toString());
        }
        return successful;
    }


}
