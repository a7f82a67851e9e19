/*
 * Shows a trading account summary (balance, used and free margin, net value, floating and total
 * profit) above a three-tab pager of order lists, and keeps that summary live. requestOrderInfo
 * fetches the order summary over HTTP. On success, broker 4 fills balance and margin from that
 * response, while other brokers emit a socket request whose code-222 MT4 result fills them
 * instead. A one-second Timer then posts to a Handler, which runs updateSummaryViews against the
 * latest prices held in static maps of MT4TraderMainFragment and TraderMainFragment. Balance and
 * used margin are kept only as "$" text in the views and are parsed back on each tick, and every
 * change is broadcast as an OrderDataChange.
 */
package com.solvator.followme.ui.fragment.onlinetrade;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.ResponseHandler;
import com.solvator.followme.business.UserService;
import com.solvator.basiclib.event.OrderDataChange;
import com.solvator.followme.event.PositionOrderChange;
import com.solvator.followme.event.SocketConnectEvent;
import com.solvator.followme.event.TradeOrderSearchbarEvent;
import com.solvator.followme.httpprotocol.request.order.GetOrderInfoRequest;
import com.solvator.followme.httpprotocol.response.onlinetransaction.MT4ResultEventResponse;
import com.solvator.followme.httpprotocol.response.onlinetransaction.PriceEventResponse;
import com.solvator.followme.httpprotocol.response.onlinetransaction.ResultEventResponse;
import com.solvator.followme.httpprotocol.socketio.AppSocket;
import com.solvator.followme.model.mine.onlinetx.MT4Symbol;
import com.solvator.followme.model.mine.onlinetx.Symbol;
import com.solvator.followme.model.trader.UserOrderSummaryModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.adapter.SimpleFragmentPagerAdapter;
import com.solvator.followme.ui.fragment.mine.MineTraderDetailFragment;
import com.solvator.followme.ui.fragment.mt4trade.MT4TraderMainFragment;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.utils.OnlineTradeUtil;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.NoTouchScrollViewpager;
import com.viewpagerindicator.TabPageIndicator;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds two parallel summary blocks: the first, with floating profit, is shown on the first tab,
 * and the second on the other tabs. Both are written together so switching tabs shows the same
 * figures.
 */
public class OrderFragment extends BaseFragment {


    public static OrderFragment newInstance() {
        OrderFragment fragment = new OrderFragment();
        return fragment;
    }

    private TabPageIndicator tabIndicator;

    private NoTouchScrollViewpager pager;

    private UserModel user;

    /**
     * contentParent and contentParent2 are the tappable headers, and foldContainer and
     * foldContainer2 are the detail areas they expand or collapse.
     */
    RelativeLayout foldContainer, foldContainer2, contentParent, contentParent2;

    private RequestQueue requestQueue;

    TextView
            floatProfitView,
            netValueView,
            freeMarginView,
            usedMarginView,
            totalProfitView,
            balanceView;

    /**
     * Mirrors the first block's views except floating profit, which has no copy in the second
     * block.
     */
    TextView
            netValueView2,
            freeMarginView2,
            usedMarginView2,
            totalProfitView2,
            balanceView2;

    ImageView foldImage, foldImage2;

    /**
     * Static, so it is shared by every instance and readable elsewhere. It stays -1 until the
     * first updateSummaryViews run, which sets it to net value minus used margin.
     */
    public static double availableMargin = -1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, which is longer than the view, so events
        // can arrive while the views are being recreated.
        EventBus.getDefault().register(this);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (contentParent == view) {
                // Both the new visibility and the icon are derived from the state before the
                // toggle: a visible container becomes GONE and gets followme_v2_icon_zhankai, a
                // hidden one becomes VISIBLE and gets followme_v2_icon_shouqi.
                int v = foldContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                int image = foldContainer.getVisibility() == View.VISIBLE ? R.mipmap.followme_v2_icon_zhankai : R.mipmap.followme_v2_icon_shouqi;
                foldContainer.setVisibility(v);
                foldImage.setImageResource(image);
            } else if (contentParent2 == view) {
                int v = foldContainer2.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                int image = foldContainer2.getVisibility() == View.VISIBLE ? R.mipmap.followme_v2_icon_zhankai : R.mipmap.followme_v2_icon_shouqi;
                foldContainer2.setVisibility(v);
                foldImage2.setImageResource(image);
            }
        }
    };
    private RelativeLayout line;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // onDestroyView cancels the timer and nulls it, and a cancelled java.util.Timer cannot
        // schedule again, so a fresh one is needed whenever the view is rebuilt.
        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        if (timer == null)
            timer = new Timer();
        tabIndicator = (TabPageIndicator) view.findViewById(R.id.tpi_tab);
        pager = (NoTouchScrollViewpager) view.findViewById(R.id.vp_pager);

        foldContainer = (RelativeLayout) view.findViewById(R.id.fold_container);
        foldContainer2 = (RelativeLayout) view.findViewById(R.id.fold_container_2);

        contentParent = (RelativeLayout) view.findViewById(R.id.content_parent);
        contentParent2 = (RelativeLayout) view.findViewById(R.id.content_parent_2);
        // The pager starts on tab 0, which uses the first block, so the second block starts
        // hidden.
        contentParent2.setVisibility(View.GONE);

        foldImage = (ImageView) view.findViewById(R.id.floder_image);
        foldImage2 = (ImageView) view.findViewById(R.id.floder_image_2);

        balanceView = (TextView) view.findViewById(R.id.ye_value);
        balanceView2 = (TextView) view.findViewById(R.id.yue_value_2);

        floatProfitView = (TextView) view.findViewById(R.id.fdyk_value);

        netValueView = (TextView) view.findViewById(R.id.jz_value);
        netValueView2 = (TextView) view.findViewById(R.id.jingzhi_value_2);

        freeMarginView = (TextView) view.findViewById(R.id.kybzj_value);
        freeMarginView2 = (TextView) view.findViewById(R.id.kybzj_value_2);

        usedMarginView = (TextView) view.findViewById(R.id.yybzj_value);
        usedMarginView2 = (TextView) view.findViewById(R.id.yybzj_value_2);

        totalProfitView = (TextView) view.findViewById(R.id.zsy_value);
        totalProfitView2 = (TextView) view.findViewById(R.id.zsy_value_2);

        line = (RelativeLayout) view.findViewById(R.id.line1);

        contentParent.setOnClickListener(clickListener);
        contentParent2.setOnClickListener(clickListener);

        user = FollowMeApplication.currentUser;
        // Without a current user the pager gets no adapter and the tabs stay empty, but the
        // summary request below is still sent.
        if (user != null) {
            int accountType = user.getAccountInfo().getAccountIndex();
            // The leading arguments 1, 2 and 0 are in the same order as the titles array, so page
            // i shows titles[i].
            Fragment[] fragments = new Fragment[] {
                    MineTraderDetailFragment.newInstance(1, user.getId(), user.getUserType(), accountType, true),
                    MineTraderDetailFragment.newInstance(2, user.getId(), user.getUserType(), accountType, true),
                    MineTraderDetailFragment.newInstance(0, user.getId(), user.getUserType(), accountType, true)
            };
            String[] titles = new String[] {
                    getString(R.string.positions), getString(R.string.guadan), getString(R.string.history)
            };
            // With exactly three pages, a limit of 3 keeps every child fragment alive while tabs
            // are switched.
            pager.setOffscreenPageLimit(3);

            pager.setAdapter(new SimpleFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
            tabIndicator.setViewPager(pager);
            tabIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Broadcasts the selected tab index, then shows the first summary block only
                    // on tab 0 and the second on every other tab.
                    EventBus.getDefault().post(new TradeOrderSearchbarEvent(position));
                    if (position == 0) {
                        contentParent2.setVisibility(View.GONE);
                        contentParent.setVisibility(View.VISIBLE);
                    }else {
                        contentParent2.setVisibility(View.VISIBLE);
                        contentParent.setVisibility(View.GONE);
                    }
                }
            });
        }

        // Runs on every view creation, so each time the view is rebuilt the summary and the
        // one-second refresh start again.
        requestOrderInfo();
        return view;
    }
    /**
     * Field initializer; onCreateView only replaces this Timer after onDestroyView has cancelled
     * it and set it to null.
     */
    Timer timer = new Timer();
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops the one-second task so no more ticks reach the handler for the old
        // views. Setting the field to null also makes responseHandler skip scheduling until a new
        // view creates a new Timer.
        if (timer != null)
            timer.cancel();
        timer = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvnet(SocketConnectEvent event) {
        requestOrderInfo();
    }

    /**
     * One instance is reused for every broadcast: it is reset, refilled and posted again, so
     * subscribers always receive the same object.
     */
    OrderDataChange dataChange = new OrderDataChange();
    /**
     * Updated from every MT4 result whatever its code, and added into net value by
     * updateSummaryViews.
     */
    double credit = 0;
    /**
     * Has no threadMode, so it runs on the thread that posts the event, and the view updates below
     * happen on that thread.
     */
    @Subscribe
    public void onEvent(MT4ResultEventResponse response) {
        int kind = response.getRcmd();
        // Only successful results with rcmd 210 or 211 trigger a re-fetch of the order summary.
        if (response.getCode() == 0 && (kind == 210 || kind == 211) )  {

            LogUtils.i("********MT4 user Position size change , code = "+ response.getCode() + "  R_cmd = " + response.getRcmd());
            requestOrderInfo();
        }

        // 222 is the code sent by sendOrderSocketRequest. A successful result writes balance, used
        // margin and free margin into both blocks and broadcasts them, and updateSummaryViews
        // later reads balance back from balanceView.
        if (response.getRcmd() == 222 && response.getCode() == 0) {
            LogUtils.i("Balance = " + response.getBalance() + " margin  = " + response.getMargin());
            setDollarText(balanceView, response.getBalance());
            setDollarText(balanceView2, response.getBalance());

            setDollarText(usedMarginView, response.getMargin());
            setDollarText(usedMarginView2, response.getMargin());

            setDollarText(freeMarginView, response.getMargin_free());
            setDollarText(freeMarginView2, response.getMargin_free());

            dataChange.reset();
            dataChange.setData(OrderDataChange.WitchData.balance, response.getBalance());
            dataChange.setData(OrderDataChange.WitchData.usedMargin, response.getMargin());
            dataChange.setData(OrderDataChange.WitchData.canUseMargin, response.getMargin_free());
            EventBus.getDefault().post(dataChange);
        }
        credit = response.getCredit();
    }

    @Subscribe
    public void onEvent(ResultEventResponse response) {
        LogUtils.i("********MT4 user Position size change , code = 2");
    }

    UserOrderSummaryModel orderSummary = null;

    @Subscribe
    public void onEvent(final PositionOrderChange change) {
        // Compares the pushed position count with the size of the last fetched summary list and
        // re-fetches only when they differ. Nothing happens before the first summary arrives or
        // when its list is null.
        LogUtils.i("Position order refresh : size = " + change.position);
        if (orderSummary != null) {
            List<UserOrderSummaryModel.UserOrderSummary> sData = orderSummary.getUserOrderSummary();
            if (sData == null) return;
            LogUtils.i("Position order refresh  : sData size = " + sData.size());

            if (change.position != sData.size()) {
                requestOrderInfo();
            }
        }
    }

    /**
     * Open profit from the last HTTP summary; updateSummaryViews adds floating profit to it to get
     * the total profit.
     */
    double openProfit = 0;
    /**
     * 获取用户持仓详情
     */
    private void requestOrderInfo() {
        GetOrderInfoRequest request = new GetOrderInfoRequest();
        GetOrderInfoRequest.GetOrderInfoRequestData data = new GetOrderInfoRequest.GetOrderInfoRequestData();
        request.setRequestData(data);
        request.setRequestType(124);
        LogUtils.i("AppSocket.getToken() = " + AppSocket.getToken());
        data.setToken(AppSocket.getToken());

        UserService userService = new UserService();
        getActivity();
        userService.getUserOrderSummaryInfo(requestQueue, request, responseHandler, TAG);
    }

    private ResponseHandler responseHandler = new ResponseHandler() {
        @Override
        public void onSuccess(Object responseInfo) {
            UserOrderSummaryModel response = (UserOrderSummaryModel) responseInfo;
            if (response != null) {
                orderSummary = response;

                int brokerId = FollowMeApplication.currentUser.getAccountInfo().getBrokerId();
                dataChange.reset();
                // Brokers other than 4 get balance and margin from the socket reply, so only the
                // request is sent here. Broker 4 reads them straight from this response.
                if (brokerId != 4) {
                    sendOrderSocketRequest();
                }else {
                    // Each field is parsed inside its own try, so a missing or non-numeric string
                    // only skips that field's views and data.
                    try {
                        setDollarText(balanceView, Double.parseDouble(response.getBALANCE()));
                        setDollarText(balanceView2, Double.parseDouble(response.getBALANCE()));
                        dataChange.setData(OrderDataChange.WitchData.balance, Double.parseDouble(response.getBALANCE()));
                    }catch (Exception e){
                    }

                    try {
                        setDollarText(usedMarginView, Double.parseDouble(response.getMARGIN()));
                        setDollarText(usedMarginView2, Double.parseDouble(response.getMARGIN()));
                        dataChange.setData(OrderDataChange.WitchData.usedMargin, Double.parseDouble(response.getMARGIN()));
                    }catch (Exception e){
                    }

                }

                try {
                    setDollarText(totalProfitView, Double.parseDouble(response.getOpenProfit()));
                    setDollarText(totalProfitView2, Double.parseDouble(response.getOpenProfit()));
                    dataChange.setData(OrderDataChange.WitchData.totalProfit, Double.parseDouble(response.getOpenProfit()));
                }catch (Exception e){
                }

                try {
                    openProfit = Double.valueOf(response.getOpenProfit());
                }catch (Exception e ){}

                // Balance and margin are posted only for broker 4, because dataChange was reset
                // before the branch; other brokers post just total profit here.
                EventBus.getDefault().post(dataChange);

                // Refresh the summary every second
                if (timer != null)
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(0);
                    }
                }, 0 ,1000);
            }
        }
        @Override
        public void onError(String message) {
            LogUtils.e("load user summary error " + message);
        }
    };

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skipped while logged out. Any exception from the update, such as a null result when
            // the order list is null, is caught and logged.
            if (FollowMeApplication.isLoggedIn()) {
                int brokerId = FollowMeApplication.currentUser.getAccountInfo().getBrokerId();
                try {
                    updateSummaryViews(OrderFragment.this, brokerId, orderSummary);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        }
    };

    /**
     * Used on the non-4 broker path. Orders with no entry in priceEvents are skipped. Buys (CMD 0)
     * are valued at the bid and other orders at the ask. Returns {profit in points, profit in
     * dollars, used margin}.
     */
    private double[] calcSummary(List<UserOrderSummaryModel.UserOrderSummary> list) {
        if (list == null) return null;
        double dollar = 0.0, profit = 0.0;

        for (int j = 0; j < list.size(); j++) {
            UserOrderSummaryModel.UserOrderSummary order = list.get(j);
            PriceEventResponse price = MT4TraderMainFragment.priceEvents.get(order.getSYMBOL());
            MT4Symbol symbol = MT4TraderMainFragment.symbols.get(order.getSYMBOL());
            if (price != null) {
                double openPrice = order.getOpen_price();
                double price2 = DoubleUtil.parseDouble(order.getCMD() == 0 ? price.getBid() : price.getAsk());
                // Example: buy at 1.1000, bid 1.1012, digits 4 gives x = 10000 and adds 12 points.
                double x = Math.pow(10, symbol.getDigits());
                profit += order.getCMD() == 0 ? DoubleUtil.round2Decimal(x *(price2 - openPrice)) : DoubleUtil.round2Decimal(x * (openPrice - price2));

                double what = order.getCMD() == 0 ? price2 - openPrice : openPrice - price2;
                double contractsize = 0.0D;
                // Contract size comes from profitcal: 0 or 1 use contractsize, 2 uses
                // tickprice/ticksize, and any other value leaves 0, so that order adds no dollars.
                switch (symbol.getProfitcal()) {
                    case 0:
                    case 1:
                        contractsize = symbol.getContractsize();
                        break;
                    case 2:
                        contractsize = symbol.getTickprice() / symbol.getTicksize();
                        break;
                }
                // Example: a 0.0012 move at volume 0.5 and contract size 100000 gives 60 before
                // the OnlineTradeUtil.getExchangeMT4 factor is applied.
                double orderDollar = what * Float.valueOf(order.getBizVolume()) * contractsize;
                dollar += orderDollar * OnlineTradeUtil.getExchangeMT4(order.getSYMBOL(), price.getPconcur(), order.getCMD() == 0 ? "B" : "S");
            }
        }
        double baozj = 0;
        try {
            parseAmount(usedMarginView);
            // Used margin is not calculated here; it is read back from the second block's text and
            // becomes 0 if that text cannot be parsed.
            baozj = parseAmount(usedMarginView2);
        }catch (Exception e) {
            LogUtils.e(e.toString());
            baozj = 0;
        }
        return new double[]{profit, dollar, baozj};
    }


    /**
     * The leading "$" written here is the single character that parseAmount strips before parsing.
     */
    static void setDollarText(TextView view, double dollar) {
        view.setText("$" + DoubleUtil.format2Decimal(dollar));
    }

    // Recomputes floating profit, margins, net value and balance from the latest prices
    static void updateSummaryViews(OrderFragment instance, int brokerId, UserOrderSummaryModel symbolSummary) {
        // Returns with no change when there is no summary yet or when both price maps are empty.
        if (symbolSummary == null) return ;
        double earn = 0.0;
        if (MT4TraderMainFragment.symbols.size() <= 0 && TraderMainFragment.symbolMap.size() <= 0) return;
        double[] result = null;
        List<UserOrderSummaryModel.UserOrderSummary> listSummary = symbolSummary.getUserOrderSummary();
        if (brokerId == 4)
            result = getUserSummaryC2(listSummary);
        else
            result = instance.calcSummary(listSummary);
        // Only result[1] (dollars) and result[2] (margin) are used below; result[0], the points
        // total, is not used.
        result[1] = DoubleUtil.round2Decimal(result[1]);
        double url = result[2];
        url = DoubleUtil.round2Decimal(url);
        instance.dataChange.reset();
        setDollarText(instance.floatProfitView, result[1]);
        TextViewUtil.setColorWithDollar(instance.getActivity(), instance.floatProfitView, result[1], true);
        setDollarText(instance.usedMarginView, url);
        setDollarText(instance.usedMarginView2, url);

        instance.dataChange.setData(OrderDataChange.WitchData.floatProfit, result[1]);
        instance.dataChange.setData(OrderDataChange.WitchData.usedMargin, url);

        // Example: balance text "$1000.00", floating -25.50 and credit 100 give a net value of
        // 1074.50; with used margin 200, free margin is 874.50.
        earn = parseAmount(instance.balanceView) + result[1] + instance.credit;
        setDollarText(instance.netValueView, earn);
        setDollarText(instance.netValueView2, earn);
        instance.dataChange.setData(OrderDataChange.WitchData.netValue, earn);

        double kyu = earn - url;
        availableMargin = kyu;

        setDollarText(instance.freeMarginView, kyu);
        setDollarText(instance.freeMarginView2, kyu);
        setDollarText(instance.floatProfitView, result[1]);
        instance.dataChange.setData(OrderDataChange.WitchData.canUseMargin, kyu);
        // Total profit is this tick's floating profit plus openProfit from the last HTTP summary.
        double total = result[1] + instance.openProfit;
        setDollarText(instance.netValueView, earn);
        setDollarText(instance.netValueView2, earn);
        instance.dataChange.setData(OrderDataChange.WitchData.netValue, earn);

        double totalBanlence = 0;
        try {
            // Balance is parsed from the first block and written back to both blocks, so the
            // second block's balance always ends up matching the first.
            totalBanlence = parseAmount(instance.balanceView);
        }catch (Exception e) {
            LogUtils.e(e.toString());
        }
        setDollarText(instance.balanceView, totalBanlence);
        setDollarText(instance.balanceView2, totalBanlence);
        setDollarText(instance.totalProfitView, total);
        setDollarText(instance.totalProfitView2, total);

        instance.dataChange.setData(OrderDataChange.WitchData.balance, totalBanlence);
        instance.dataChange.setData(OrderDataChange.WitchData.totalProfit, total);



        // Posts the refilled shared dataChange once per tick.
        EventBus.getDefault().post(instance.dataChange);
    }

    /**
     * Used for broker 4, with prices from TraderMainFragment.symbolMap; orders whose symbol is
     * missing from that map are skipped. Returns {pips, dollars, margin}.
     */
    static double[] getUserSummaryC2(List<UserOrderSummaryModel.UserOrderSummary> listSummary) {
        if (listSummary == null) return null;
        double earn =0, dollar = 0, baozj = 0;

        for (int i = 0; i < listSummary.size(); i++) {
            UserOrderSummaryModel.UserOrderSummary order = listSummary.get(i);
            String symbolSelector = order.getSYMBOL();
            Symbol symbol = TraderMainFragment.symbolMap.get(symbolSelector);
            if (symbol == null) continue;
            double cProce = order.getOpen_price();
            double bid = DoubleUtil.parseDouble(order.getCMD() == 0 ? symbol.getBid() : symbol.getAsk());
            double margin = symbol.getMmr();
            int volume = 0;
            // Pip multiplier: XAU/USD uses 100, the listed index symbols use 1, and all others use
            // 10^(digits-1). List membership is a substring search for the symbol followed by a
            // comma.
            if ("XAU/USD".equals(symbolSelector)) {
                volume = 100;
            }else if ("UK100,USDOLLAR,GER30,FRA40,US30,".indexOf(symbolSelector + ",") >= 0) {
                volume = 1;
            }else {
                volume = (int) Math.pow(10, symbol.getDigits() - 1);
            }

            // Example: digits 5 gives volume 10000; a buy opened at 1.10000 with bid 1.10120 earns
            // 12.0 pips.
            double earnPips = order.getCMD() == 0 ? bid - cProce : cProce - bid;
            earnPips = DoubleUtil.round2Decimal(earnPips * volume);
            earn += earnPips;
            // Pips are valued at 50 for XAG/USD, 100 for USDOLLAR and 10 otherwise, then
            // multiplied by the order size and the OnlineTradeUtil.getExchange factor. For
            // example, 12 pips at size 0.1 gives 12 before that factor.
            dollar += ("XAG/USD".equals(order.getSYMBOL()) ? 50 :("USDOLLAR".equals(order.getSYMBOL()) ? 100 : 10 )) * (earnPips * Float.valueOf(order.getBizVolume()))
            * OnlineTradeUtil.getExchange(order.getSYMBOL(), symbol.getPconcur(), order.getCMD() == 0 ? "B" : "S");
            // Symbols in this list count margin once (volume times mmr); all others count it
            // twice.
            if (("USD/CNH,EUR/JPY,AUD/JPY,AUD/USD,USD/JPY,EUR/CHF,GBP/JPY,USD/CHF,").indexOf(order.getSYMBOL() + ",") >= 0) {
                baozj += order.getVolume() * margin;
            }else {
                baozj += order.getVolume() * margin * 2;
            }
        }

        return new double[] {earn, dollar, baozj};
    }

    /**
     * Does nothing when no socket instance exists. The JSON is built by string concatenation, and
     * tqid is the MT4 account followed by a literal "2".
     */
    static void sendOrderSocketRequest() {
        if (AppSocket.getInstance() != null) {
            String MT4AccountId = FollowMeApplication.currentUser.getAccountInfo().getMT4Account();
            String data = "{\"code\":222,\"token\":\"" + AppSocket.getToken() +
                    "\",\"userID\":\"" + FollowMeApplication.currentUser.getId() + "\",\"tqid\":\"" + MT4AccountId + "2" + "\"}";
            AppSocket.getInstance().emit("order", data);
        }
    }

    /**
     * Drops the first character, the "$" added by setDollarText, and parses the rest; "$12.30"
     * gives 12.3. Any exception, such as text too short for substring(1), is logged and the method
     * returns 0.
     */
    private static double parseAmount(TextView textView) {
        String str;
        double res = 0;
        try {
            str = textView.getText().toString();
            str = str.substring(1, str.length());
            res = DoubleUtil.parseDouble(str);
        }catch (Exception e) {
            LogUtils.e(e.toString());
            e.printStackTrace();
        }
        return res;
    }

}
