/*
 * Stand-in for the app's back-end, the copy-trading part (trader ranking, signal groups, trader detail, subscriptions): its routes and the state they keep, for runs and tests on this machine
 * only. It registers its routes on the StandInServer it belongs to and shares that server's users and tokens.
 *
 * The traders are users of the shared server.users; their trading accounts and the records of their trades are
 * kept here, and the ranking, the trader page's figures and charts are computed from those records. Any other
 * user's account, kept by the trading part only, is answered on his pages from that account's orders as they stand
 * (the ranking lists only the traders' accounts).
 * Payment for a subscription is a billing service: the stand-in for it (Billing) answers "unpaid" until a test's
 * own call sets an order paid; only a paid order makes a subscription.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.ToDoubleFunction;

public final class TradersStandIn {
    private static final long DAY = 24L * 3600 * 1000;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private final StandInServer server;

    /** One trade of a trader's account; closeTime 0 while it is open (its profit is then the floating one). */
    public static final class Trade {
        public final long orderId;
        public final String symbol;
        /** 0 buy, 1 sell. */
        public final int cmd;
        public final double lots;
        public final double profit;
        public final double pips;
        public final long openTime;
        public final long closeTime;

        Trade(long orderId, String symbol, int cmd, double lots, double profit, double pips, long openTime, long closeTime) {
            this.orderId = orderId;
            this.symbol = symbol;
            this.cmd = cmd;
            this.lots = lots;
            this.profit = profit;
            this.pips = pips;
            this.openTime = openTime;
            this.closeTime = closeTime;
        }

        boolean closed() {
            return closeTime > 0;
        }
    }

    /**
     * A trader's trading account: user id and index, broker, deposit, monthly price (0: free) and its trades; or one
     * only the trading part keeps, with that account's number, server, user and account type and status.
     */
    public static final class Account {
        public final int userId;
        public final int index;
        public final String account;
        public final int brokerId;
        public final String brokerName;
        public final String serverName;
        /** The app's user type (1: a trader's account), account type and status. */
        public final int userType, accountType, status;
        public final double deposit;
        public volatile double price;
        public final List<Trade> trades = new CopyOnWriteArrayList<>();

        Account(int userId, int index, int brokerId, String brokerName, double deposit, double price) {
            this.userId = userId;
            this.index = index;
            this.account = String.valueOf(800000 + userId * 10 + index);
            this.brokerId = brokerId;
            this.brokerName = brokerName;
            this.serverName = brokerName + "-Live";
            this.userType = this.accountType = this.status = 1;
            this.deposit = deposit;
            this.price = price;
        }

        Account(TradeStandIn.Account held, double deposit) {
            this.userId = held.userId;
            this.index = held.index;
            this.account = held.number;
            this.brokerId = held.brokerId;
            this.brokerName = held.brokerName;
            this.serverName = held.serverName;
            this.userType = held.userType;
            this.accountType = held.accountType;
            this.status = held.status;
            this.deposit = deposit;
        }
    }

    /** A follower's subscription to a trader's account; endedAt 0 while it runs. */
    public static final class Subscription {
        public final int id;
        public final int followerId;
        public final int followerIndex;
        public final int traderId;
        public final int traderIndex;
        public final double payedAmount;
        public final long startAt;
        public volatile long endAt;
        public volatile long endedAt;
        public volatile boolean refunded;

        Subscription(int id, int followerId, int followerIndex, int traderId, int traderIndex, double payedAmount, long startAt) {
            this.id = id;
            this.followerId = followerId;
            this.followerIndex = followerIndex;
            this.traderId = traderId;
            this.traderIndex = traderIndex;
            this.payedAmount = payedAmount;
            this.startAt = startAt;
            this.endAt = startAt + 30 * DAY;
        }

        public boolean running() {
            return endedAt == 0;
        }
    }

    /** A follow group of a user: its name, place and the trader accounts ("userId_index") followed into it. */
    public static final class Group {
        public final String id;
        public volatile String groupName;
        public volatile int groupSort;
        public final long createdAt = System.currentTimeMillis();
        public final Set<String> members = ConcurrentHashMap.newKeySet();

        Group(String id, String groupName, int groupSort) {
            this.id = id;
            this.groupName = groupName;
            this.groupSort = groupSort;
        }
    }

    /**
     * Billing service stand-in: each subscription order stays unpaid (no subscription) until a test's own call
     * sets it paid, which makes the subscription.
     */
    public final class Billing {
        /** Subscription orders by id: follower, follower's account index, trader and trader's account index. */
        public final Map<Integer, int[]> orders = new ConcurrentHashMap<>();
        private final AtomicInteger lastOrder = new AtomicInteger();

        /** Opens an order (as the pay page does) and returns its id; it stays unpaid. */
        public int order(int followerId, int followerIndex, int traderId, int traderIndex) {
            int id = lastOrder.incrementAndGet();
            orders.put(id, new int[] {followerId, followerIndex, traderId, traderIndex});
            return id;
        }

        /** A test's call only: the order is paid, so the follower's subscription to the trader starts. */
        public Subscription setPaid(int orderId) {
            int[] o = orders.remove(orderId);
            if (o == null) throw new IllegalArgumentException("no unpaid order " + orderId);
            Account trader = account(o[2], o[3]);
            Subscription s = new Subscription(lastSubscription.incrementAndGet(), o[0], o[1], o[2], o[3],
                    trader == null ? 0 : trader.price, System.currentTimeMillis());
            subscriptions.add(s);
            return s;
        }
    }

    /** Trader accounts by user id, then by account index. */
    public final Map<Integer, Map<Integer, Account>> accounts = new ConcurrentHashMap<>();
    /** Every subscription made (running and ended), oldest first. */
    public final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    /** Follow groups by the user that made them. */
    public final Map<Integer, List<Group>> groups = new ConcurrentHashMap<>();
    /** The trader accounts ("userId_index") each brand page's owner pinned to the top of its Signal tab. */
    public final Map<Integer, Set<String>> pins = new ConcurrentHashMap<>();
    /** The leaderboard's notice banner (srcUrl, link); null: none. */
    public volatile Map<String, Object> notice;
    /** Version of the signal filter's condition config; a change tells the app its cached conditions are old. */
    public volatile int conditionVersion = 1;
    public final Billing billing = new Billing();

    private final AtomicInteger lastSubscription = new AtomicInteger();
    private final AtomicInteger lastGroup = new AtomicInteger();
    private final AtomicLong lastOrderId = new AtomicLong(50000000);

    TradersStandIn(StandInServer server) {
        this.server = server;
        // ranking and its filters
        server.route("GET /api/v3/trade/rank/prime", this::rankPrime);
        server.route("GET /api/v3/trade/rank/condition/config", r -> conditionConfig());
        server.route("GET /api/v3/trade/rank/best/symbol", r -> bestSymbols());
        server.route("GET /api/v3/trade/rank/country", r -> countries());
        server.route("GET /api/v3/trade/rank/all/trader-brokers", r -> Map.of("list", brokers(null)));
        server.route("GET /api/v3/trade/account/search-brokers", r -> searchBrokers(r.query.get("keyword")));
        server.route("GET /api/v2/tactics/rank/traderList", this::traderList);
        server.route("GET /api/v1-app/other/notice", r -> notice == null ? Map.of("srcUrl", "", "link", "") : notice);
        // the brand list's ranking tabs (brokers by their traders' figures); a brand pins traders on its Signal tab
        server.route("GET /api/v3/trade/rank/signal/broker", this::brokerRank);
        server.route("PUT /api/v4/brand/top/trader", this::pinTrader);
        // follow groups
        server.route("GET /api/v2/strategy/user-follow/groups", r -> groupList(server.signedIn(r)));
        server.route("POST /api/v2/strategy/user-follow/group", this::createGroup);
        server.route("PUT /api/v2/strategy/user-follow/group/{id}", this::editGroup);
        server.route("DELETE /api/v2/strategy/user-follow/group/{id}", this::deleteGroup);
        server.route("POST /api/v2/strategy/user-follow/groups/sort", this::sortGroups);
        server.route("POST /api/v2/strategy/user-follow/group/infos", this::followToGroups);
        server.route("POST /api/v2/strategy/user-follow/groups/unfollow", this::unfollowFromGroups);
        server.route("GET /api/v3/trade/account/group/infos", this::groupMembers);
        // the user / trader pages
        server.route("GET /api/v1-app/account/users/{userIdAndIndex}", this::accountUser);
        server.route("GET /api/v3/trade/users/{uid}/info", r -> userInfo(r, pathInt(r, 4)));
        server.route("GET /api/v3/account/common/show/{uid}", r -> otherAccounts(pathInt(r, 5)));
        server.route("GET /api/v3/trade/account/users/{uid}/close-profit", r -> Map.of("profit",
                closedProfit(required(r))));
        server.route("GET /api/v3/trade/account/users/{uid}/overview", r -> overview(required(r)));
        server.route("GET /api/v3/trade/chart/balance-equity", r -> balanceEquity(required(r), days(r)));
        server.route("GET /api/v3/trade/chart/total/profit", r -> totalProfit(required(r), days(r)));
        server.route("GET /api/v3/trade/chart/month/analysis-report", r -> monthChart(required(r)));
        server.route("GET /api/v3/trade/chart/tradinglots", r -> tradingLots(required(r), days(r),
                r.query.getOrDefault("symbolType", "")));
        server.route("GET /api/v3/trade/chart/symbol/lots", r -> symbolLots(required(r), days(r)));
        server.route("GET /api/v3/trade/chart/symbol/profit", r -> symbolProfit(required(r), days(r)));
        server.route("GET /api/v3/trade/chart/position/time", r -> positionTime(required(r), days(r)));
        server.route("GET /api/v3/trade/chart/close-open/profit", r -> closeOpen(required(r), days(r)));
        server.route("GET /api/v3/trade/chart/rating", r -> rating(required(r)));
        server.route("GET /api/v3/trade/users/{nickname}", this::userByNickname);
        server.route("GET /api/v3/social/user/relations/with", r -> relation(server.caller(r),
                Integer.parseInt(r.query.getOrDefault("userId", "0"))));
        server.route("GET /api/v4/im2/user/extra/card/{id}", this::groupAndTopicCard);
        // subscriptions
        server.route("GET /api/v2/strategy/zone/subscribe/button/first", this::subscribeButton);
        server.route("GET /api/v3/trade/subscription/show-list/{uid}/{index}", this::subscriberList);
        server.route("GET /api/v2/strategy/subscription/detail/{buyerAccountIndex}", this::subscribeDetails);
        server.route("GET /api/v2/strategy/subscription/detail/button/{buyerAccountIndex}", this::subscribeDetailButton);
        server.route("GET /api/v2/strategy/subscription/detail/orders/{myAccountIndex}", this::subscriptionOrders);
        server.route("POST /api/v2/strategy/subscription/cancel/{buyerAccountIndex}", this::cancelSubscription);
        server.route("POST /api/v2/strategy/refund/{buyerAccountIndex}", this::refund);
        server.route("GET /api/v3/trade/chart/trader/subscribe", this::subscribeChart);
        server.route("GET /api/v3/trade/chart/follower/profit", this::followerProfitChart);
        server.route("GET /api/v3/trade/chart/subscribe/detail/profit", this::comparisonChart);
        // the SMS code a cancel asks for: right when it is the last code the user part sent to that phone
        server.route("POST /api/v1-app/auth/smscode/verify", r -> {
            server.signedIn(r);
            JsonObject o = r.body == null ? new JsonObject() : r.body.getAsJsonObject();
            String sent = o.has("mobile") ? server.user.lastCode(o.get("mobile").getAsString()) : null;
            return Map.of("flag", sent != null && o.has("smscode") && sent.equals(o.get("smscode").getAsString()));
        });
        server.route("GET /api/v1-app/trade/orders/{orderId}/follow-orders", this::followOrdersOfOrder);
        // the web host's pages of this part: a trader's followers (from the subscribe button) and the subscribe
        // page, whose payment opens an unpaid order of the billing stand-in
        server.pages.put(54001002, "/h5/54001002");
        server.pages.put(400001, "/strategy/subscribe");
        server.route("GET /strategy/subscribe", this::subscribePage);
    }

    // ---- the records: traders, their accounts and trades (tests add them as a back office would) ----

    /** Adds a trader: a user with these profile fields and one trading account (index 1) at this broker. */
    public int addTrader(String nickName, String nation, int brokerId, String brokerName, double deposit, double price) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("nickName", nickName);
        profile.put("nation", nation);
        int id = server.addUser(profile);
        addAccount(id, 1, brokerId, brokerName, deposit, price);
        return id;
    }

    public Account addAccount(int userId, int index, int brokerId, String brokerName, double deposit, double price) {
        Account a = new Account(userId, index, brokerId, brokerName, deposit, price);
        accounts.computeIfAbsent(userId, k -> new ConcurrentHashMap<>()).put(index, a);
        // the trading part keeps the same account, whose orders the trader page's order tab lists
        List<TradeStandIn.Account> held = server.trade.accounts.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
        held.removeIf(t -> t.index == index);
        held.add(new TradeStandIn.Account(userId, index, brokerId, brokerName, a.account, brokerName + " Live", deposit));
        return a;
    }

    /** Records a trade of the account; closeDaysAgo < 0 leaves it open. Returns its order id. */
    public long addTrade(int userId, int index, String symbol, int cmd, double lots, double profit, double pips,
            int openDaysAgo, int closeDaysAgo) {
        long now = System.currentTimeMillis();
        long id = lastOrderId.incrementAndGet();
        Trade t = new Trade(id, symbol, cmd, lots, profit, pips, now - openDaysAgo * DAY,
                closeDaysAgo < 0 ? 0 : now - closeDaysAgo * DAY);
        account(userId, index).trades.add(t);
        order(server.trade.account(userId, index), t);
        return id;
    }

    /**
     * Puts the trade among the orders of the trading part's account: a closed one in its history (its profit in
     * the balance), an open one among its positions. The prices are the symbol's at the close (open: its quote now),
     * the open price set so that the order's profit is the recorded one (an open one's then moves with the price).
     */
    private void order(TradeStandIn.Account held, Trade t) {
        TradeStandIn.Sym s = server.trade.symbols.get(t.symbol);
        if (held == null || s == null) return;
        TradeStandIn.Order o = new TradeStandIn.Order((int) t.orderId, t.symbol, t.cmd, t.lots);
        long at = t.closeTime / 1000;
        double close = !t.closed() ? (t.cmd == 0 ? s.bid : s.ask)
                : s.round(t.cmd == 0 ? s.mid(at) - s.spread / 2 : s.mid(at) + s.spread / 2);
        double diff = t.profit / (t.lots * s.contractSize) * (s.name.startsWith("USD") ? close : 1);
        o.openPrice = s.round(t.cmd == 0 ? close - diff : close + diff);
        o.openTime = t.openTime / 1000;
        o.profit = t.profit;
        if (t.closed()) {
            o.closePrice = close;
            o.closeTime = at;
            held.history.add(o);
            held.balance += t.profit;
        } else {
            held.positions.add(o);
        }
    }

    /** The trader's account, else the one only the trading part keeps (made anew from its orders), else null. */
    Account account(int userId, int index) {
        Account a = accounts.getOrDefault(userId, Map.of()).get(index);
        if (a != null) return a;
        for (TradeStandIn.Account t : server.trade.accounts.getOrDefault(userId, List.of())) if (t.index == index) return held(t);
        return null;
    }

    /** The trading part's account as it stands: its closed and open orders, its balance less their closed profit. */
    private Account held(TradeStandIn.Account held) {
        double closed = 0;
        for (TradeStandIn.Order o : held.history) closed += o.profit;
        Account a = new Account(held, held.balance - closed);
        List<TradeStandIn.Order> orders = new ArrayList<>(held.history);
        orders.addAll(server.trade.positionsOf(held));
        for (TradeStandIn.Order o : orders) {
            double pips = (o.isBuy() ? o.closePrice - o.openPrice : o.openPrice - o.closePrice)
                    * Math.pow(10, server.trade.symbols.get(o.symbol).digits - 1);
            a.trades.add(new Trade(o.tradeId, o.symbol, o.cmd, o.volume, o.profit, Math.round(pips * 100) / 100.0,
                    o.openTime * 1000, o.closeTime * 1000));
        }
        return a;
    }

    private Collection<Account> allAccounts() {
        List<Account> all = new ArrayList<>();
        for (Map<Integer, Account> m : accounts.values()) all.addAll(m.values());
        all.sort(Comparator.comparingInt((Account a) -> a.userId).thenComparingInt(a -> a.index));
        return all;
    }

    // ---- figures computed from the records ----

    private static List<Trade> closedSince(Account a, int days) {
        long from = days <= 0 ? Long.MIN_VALUE : System.currentTimeMillis() - days * DAY;
        List<Trade> out = new ArrayList<>();
        for (Trade t : a.trades) if (t.closed() && t.closeTime >= from) out.add(t);
        out.sort(Comparator.comparingLong(t -> t.closeTime));
        return out;
    }

    private static double sum(Collection<Trade> trades, ToDoubleFunction<Trade> f) {
        double s = 0;
        for (Trade t : trades) s += f.applyAsDouble(t);
        return s;
    }

    static double closedProfit(Account a) {
        return sum(closedSince(a, 0), t -> t.profit);
    }

    static double floatingProfit(Account a) {
        double s = 0;
        for (Trade t : a.trades) if (!t.closed()) s += t.profit;
        return s;
    }

    static double balance(Account a) {
        return a.deposit + closedProfit(a);
    }

    static double equity(Account a) {
        return balance(a) + floatingProfit(a);
    }

    /** Largest fall of the balance from an earlier top, in percent of that top. */
    static double maxDrawdown(Account a) {
        double bal = a.deposit, top = a.deposit, dd = 0;
        for (Trade t : closedSince(a, 0)) {
            bal += t.profit;
            top = Math.max(top, bal);
            if (top > 0) dd = Math.max(dd, (top - bal) / top * 100);
        }
        return dd;
    }

    static double roi(Account a, int days) {
        return a.deposit <= 0 ? 0 : sum(closedSince(a, days), t -> t.profit) / a.deposit * 100;
    }

    /** Share of winning closed trades, in percent. */
    static double winRate(Account a) {
        List<Trade> closed = closedSince(a, 0);
        if (closed.isEmpty()) return 0;
        int won = 0;
        for (Trade t : closed) if (t.profit > 0) won++;
        return won * 100.0 / closed.size();
    }

    /** Weeks since the account's first trade. */
    static int weeks(Account a) {
        long first = Long.MAX_VALUE;
        for (Trade t : a.trades) first = Math.min(first, t.openTime);
        return first == Long.MAX_VALUE ? 0 : (int) ((System.currentTimeMillis() - first) / (7 * DAY));
    }

    /** The account's rating, 0..100: half its win rate, plus its return, less its worst drawdown. */
    static double score(Account a) {
        if (closedSince(a, 0).isEmpty()) return 0;
        double s = winRate(a) / 2 + Math.min(roi(a, 0), 50) - maxDrawdown(a) / 2;
        return Math.round(Math.max(0, Math.min(100, s)) * 10) / 10.0;
    }

    static String bestSymbol(Account a) {
        Map<String, Double> bySymbol = new TreeMap<>();
        for (Trade t : closedSince(a, 0)) bySymbol.merge(t.symbol, t.profit, Double::sum);
        return bySymbol.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse("");
    }

    /** What the trade copies of a subscription made: the trader's closed profit while it ran. */
    double followProfit(Subscription s) {
        Account a = account(s.traderId, s.traderIndex);
        if (a == null) return 0;
        long end = s.running() ? Long.MAX_VALUE : s.endedAt;
        double p = 0;
        for (Trade t : a.trades) if (t.closed() && t.closeTime >= s.startAt && t.closeTime <= end) p += t.profit;
        return p;
    }

    private List<Subscription> subscriptionsOf(Account a, boolean runningOnly) {
        List<Subscription> out = new ArrayList<>();
        for (Subscription s : subscriptions) {
            if (s.traderId == a.userId && s.traderIndex == a.index && (!runningOnly || s.running())) out.add(s);
        }
        return out;
    }

    private double subscriberProfits(Account a, int days) {
        long from = days <= 0 ? Long.MIN_VALUE : System.currentTimeMillis() - days * DAY;
        double p = 0;
        for (Subscription s : subscriptionsOf(a, false)) if (s.startAt >= from || s.running()) p += followProfit(s);
        return p;
    }

    // ---- ranking ----

    private static String fmt(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private static final Map<String, Integer> PERIODS = Map.of("Month", 30, "Quarter", 90, "Year", 365);

    /** The figure the rank list sorts by, for the app's orderBy key. */
    private double sortValue(Account a, String orderBy) {
        for (Map.Entry<String, Integer> p : PERIODS.entrySet()) {
            if (orderBy.equals("traderProfits" + p.getKey())) return sum(closedSince(a, p.getValue()), t -> t.profit);
            if (orderBy.equals("subscriberProfits" + p.getKey())) return subscriberProfits(a, p.getValue());
        }
        switch (orderBy) {
            case "traderProfits": return closedProfit(a);
            case "subscriberProfits": return subscriberProfits(a, 0);
            case "price": return a.price;
            case "score": return score(a);
            case "subscribers": return subscriptionsOf(a, false).size();
            case "runningSubscribers": return subscriptionsOf(a, true).size();
            case "subscriberProfitsMoney": return subscriptionsOf(a, true).size() * equity(a);
            default: return closedProfit(a);
        }
    }

    /** Whether the account passes the filter the query names (the condition config's keys). */
    private boolean passes(Account a, Map<String, String> q) {
        Map<String, Object> user = server.users.getOrDefault(a.userId, Map.of());
        if (!within(roi(a, 0), q, "Roi") || !within(maxDrawdown(a), q, "Maxdd") || !within(a.price, q, "Price")) {
            return false;
        }
        if (q.containsKey("weeks") && weeks(a) < Double.parseDouble(q.get("weeks"))) return false;
        if ("1".equals(q.get("isFree")) && a.price > 0) return false;
        if (!inList(q.get("field"), String.valueOf(user.getOrDefault("nation", "")))) return false;
        if (!inList(q.get("brokerId"), String.valueOf(a.brokerId))) return false;
        return inList(q.get("bestSymbol"), bestSymbol(a));
    }

    private static boolean within(double v, Map<String, String> q, String key) {
        String min = q.get("min" + key), max = q.get("max" + key);
        return (min == null || v >= Double.parseDouble(min)) && (max == null || v <= Double.parseDouble(max));
    }

    private static boolean inList(String list, String value) {
        return list == null || list.isEmpty() || Arrays.asList(list.split(",")).contains(value);
    }

    private Map<String, Object> rankItem(Account a, Integer caller) {
        Map<String, Object> user = server.users.getOrDefault(a.userId, Map.of());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", a.userId);
        m.put("accountIndex", a.index);
        m.put("account", a.account);
        m.put("brokerId", a.brokerId);
        m.put("brokerName", a.brokerName);
        m.put("nickName", user.getOrDefault("nickName", ""));
        m.put("avatar", user.getOrDefault("avatar", ""));
        m.put("nation", user.getOrDefault("nation", ""));
        m.put("equity", fmt(equity(a)));
        m.put("maxdd", fmt(maxDrawdown(a)));
        m.put("roi", fmt(roi(a, 0)));
        m.put("price", (int) a.price);
        m.put("score", score(a));
        m.put("weeks", weeks(a));
        m.put("rateProfit", winRate(a));
        m.put("bestSymbol", bestSymbol(a));
        m.put("factorProfitEquity", equity(a) <= 0 ? 0 : closedProfit(a) / equity(a));
        m.put("traderProfits", fmt(closedProfit(a)));
        m.put("totalProfits", fmt(closedProfit(a)));
        for (Map.Entry<String, Integer> p : PERIODS.entrySet()) {
            m.put("traderProfits" + p.getKey(), fmt(sum(closedSince(a, p.getValue()), t -> t.profit)));
            m.put("subscriberProfits" + p.getKey(), fmt(subscriberProfits(a, p.getValue())));
        }
        m.put("subscriberProfits", fmt(subscriberProfits(a, 0)));
        // the money copying him: his equity for each running subscription (the app's "amount following" sort)
        m.put("subscriberProfitsMoney", fmt(subscriptionsOf(a, true).size() * equity(a)));
        m.put("subscribers", String.valueOf(subscriptionsOf(a, false).size()));
        m.put("runningSubscribers", subscriptionsOf(a, true).size());
        List<Map<String, Object>> gs = new ArrayList<>();
        if (caller != null) {
            for (Group g : sortedGroups(caller)) {
                gs.add(Map.of("id", g.id, "groupName", g.groupName, "isFollowing",
                        g.members.contains(a.userId + "_" + a.index)));
            }
        }
        m.put("groups", gs);
        return m;
    }

    Object rankPrime(StandInServer.Request r) {
        Map<String, String> q = r.query;
        String orderBy = q.getOrDefault("orderBy", "subscriberProfitsMonth");
        boolean desc = !"0".equals(q.get("isDesc"));
        List<Account> ranked = new ArrayList<>();
        for (Account a : allAccounts()) if (passes(a, q)) ranked.add(a);
        Comparator<Account> byValue = Comparator.comparingDouble(a -> sortValue(a, orderBy));
        ranked.sort(desc ? byValue.reversed() : byValue);
        // a brand's Signal tab (this list for top-brand/{owner}) shows the accounts its owner pinned first
        Set<String> pinned = r.path.startsWith("/api/v3/trade/rank/top-brand/")
                ? pins.getOrDefault(Integer.parseInt(lastSegment(r)), Set.of()) : Set.of();
        ranked.sort(Comparator.comparing((Account a) -> !pinned.contains(a.userId + "_" + a.index)));
        return page(ranked, q, a -> {
            Map<String, Object> m = rankItem(a, server.caller(r));
            m.put("isTop", pinned.contains(a.userId + "_" + a.index));
            return m;
        });
    }

    /** What each broker ranking tab (its rankType) ranks brokers by: a figure of the traders' accounts at each. */
    private static final List<String> BROKER_RANKS = List.of("", "score", "traderProfitsMonth", "subscriberProfitsMonth");

    /** Brokers ranked by their traders' accounts (type 1: their average rating, 2: their profit of the month, 3: their
     *  subscribers' profit of the month), each with its brand page where one is kept for the broker. */
    private Object brokerRank(StandInServer.Request r) throws StandInServer.ApiError {
        int type = Integer.parseInt(r.query.getOrDefault("type", "0"));
        if (type < 1 || type >= BROKER_RANKS.size()) throw new StandInServer.ApiError(400, "no such rank type");
        Map<Integer, List<Account>> byBroker = new TreeMap<>();
        for (Account a : allAccounts()) byBroker.computeIfAbsent(a.brokerId, k -> new ArrayList<>()).add(a);
        Map<Integer, Double> value = new TreeMap<>();
        for (Map.Entry<Integer, List<Account>> e : byBroker.entrySet()) {
            double v = 0;
            for (Account a : e.getValue()) v += sortValue(a, BROKER_RANKS.get(type));
            value.put(e.getKey(), type == 1 ? v / e.getValue().size() : v);
        }
        List<Integer> ranked = new ArrayList<>(byBroker.keySet());
        ranked.sort(Comparator.comparingDouble((Integer b) -> value.get(b)).reversed());
        Integer caller = server.caller(r);
        return page(ranked, r.query, b -> {
            Map<String, Object> broker = new LinkedHashMap<>();
            broker.put("BrokerId", b);
            broker.put("Name", byBroker.get(b).get(0).brokerName);
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map<String, Object> brand : server.socialDirectory.brands.values()) {
                Object info = brand.get("brokerInfo");
                if (!(info instanceof Map) || !String.valueOf(((Map<?, ?>) info).get("brokerId")).equals(String.valueOf(b))) continue;
                int owner = (Integer) brand.get("userId");
                broker.put("SocialUserId", owner);
                // the live accounts linked at the broker: every user's accounts there that the trading part keeps
                long linked = server.trade.accounts.values().stream().flatMap(List::stream).filter(t -> t.brokerId == b).count();
                m.put("brand", Map.of("BrandInfoId", brand.get("brandInfoId"), "BrandName", brand.get("brandName"),
                        "AuthStatus", brand.get("authStatus"), "RealAccountCount", linked,
                        "Avatar", server.users.getOrDefault(owner, Map.of()).getOrDefault("avatar", "")));
            }
            m.put("broker", broker);
            m.put("brokerId", String.valueOf(b));
            m.put("rankType", type);
            m.put("value", value.get(b));
            // "linked" when the caller has an account at the broker
            m.put("connectStatus", caller != null && server.trade.accounts.getOrDefault(caller, List.of()).stream()
                    .anyMatch(t -> t.brokerId == b) ? 1 : 0);
            return m;
        });
    }

    /** A brand page's owner pins (topAction true) or unpins a trader's account (traderUserId, mT4Account) on its
     *  Signal tab. */
    private Object pinTrader(StandInServer.Request r) throws StandInServer.ApiError {
        int owner = server.signedIn(r);
        if (!server.socialDirectory.brands.containsKey(owner)) throw new StandInServer.ApiError(403, "not a brand page's owner");
        JsonObject o = r.body == null ? new JsonObject() : r.body.getAsJsonObject();
        int trader = o.has("traderUserId") ? o.get("traderUserId").getAsInt() : 0;
        String number = o.has("mT4Account") ? o.get("mT4Account").getAsString() : "";
        Account a = accounts.getOrDefault(trader, Map.of()).values().stream().filter(x -> x.account.equals(number))
                .findFirst().orElseThrow(() -> new StandInServer.ApiError(404, "no such account"));
        Set<String> mine = pins.computeIfAbsent(owner, k -> ConcurrentHashMap.newKeySet());
        if (o.has("topAction") && o.get("topAction").getAsBoolean()) mine.add(a.userId + "_" + a.index);
        else mine.remove(a.userId + "_" + a.index);
        return null;
    }

    private static <T> Map<String, Object> page(List<T> all, Map<String, String> q,
            java.util.function.Function<T, Object> item) {
        int pageIndex = Integer.parseInt(q.getOrDefault("pageIndex", "1"));
        int pageSize = Integer.parseInt(q.getOrDefault("pageSize", "15"));
        List<Object> list = new ArrayList<>();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(all.size(), pageIndex * pageSize); i++) {
            list.add(item.apply(all.get(i)));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pageIndex", pageIndex);
        m.put("pageSize", pageSize);
        m.put("total", all.size());
        m.put("rowCount", all.size());
        m.put("list", list);
        return m;
    }

    /** The filters the signal screening page offers, with the ranges the kept traders span. */
    private Object conditionConfig() {
        List<Map<String, Object>> configs = new ArrayList<>();
        configs.add(range("roi", "ROI", -100, 1000, "%", false));
        configs.add(range("maxdd", "Max drawdown", 0, 100, "%", false));
        configs.add(range("price", "Price", 0, 1000, "$", false));
        configs.add(range("weeks", "Trading weeks", 0, 520, "", true));
        Map<String, Object> free = new LinkedHashMap<>(base("switch", "isFree", "Free only"));
        free.put("itemType", 2);
        configs.add(free);
        configs.add(multi("field", "Country and region"));
        configs.add(multi("brokerId", "Broker"));
        configs.add(multi("bestSymbol", "Best symbol"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("version", conditionVersion);
        m.put("cN", false);
        m.put("configs", configs);
        return m;
    }

    private static Map<String, Object> base(String type, String key, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("key", key);
        m.put("name", name);
        m.put("description", name);
        m.put("visible", true);
        m.put("render", true);
        m.put("buriedPointName", key);
        m.put("options", List.of());
        return m;
    }

    private static Map<String, Object> range(String key, String name, double min, double max, String unit, boolean oneWay) {
        Map<String, Object> m = base("range", key, name);
        m.put("itemType", 1);
        m.put("min", min);
        m.put("max", max);
        m.put("defaultMin", min);
        m.put("defaultMax", max);
        m.put("step", 1);
        m.put("unit", unit);
        m.put("oneWay", oneWay);
        return m;
    }

    private static Map<String, Object> multi(String key, String name) {
        Map<String, Object> m = base("multiSelect", key, name);
        m.put("itemType", 3);
        return m;
    }

    private Object bestSymbols() {
        Set<String> s = new LinkedHashSet<>();
        for (Account a : allAccounts()) if (!bestSymbol(a).isEmpty()) s.add(bestSymbol(a));
        return new ArrayList<>(s);
    }

    private Object countries() {
        Set<String> s = new LinkedHashSet<>();
        for (Account a : allAccounts()) {
            Object nation = server.users.getOrDefault(a.userId, Map.of()).get("nation");
            if (nation != null && !nation.toString().isEmpty()) s.add(nation.toString());
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (String n : s) out.add(Map.of("name", n, "value", n));
        return out;
    }

    private List<Map<String, Object>> brokers(String keyword) {
        Map<Integer, String> byId = new TreeMap<>();
        for (Account a : allAccounts()) byId.put(a.brokerId, a.brokerName);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Integer, String> e : byId.entrySet()) {
            if (keyword == null || e.getValue().toLowerCase().contains(keyword.toLowerCase())) {
                out.add(Map.of("name", e.getValue(), "brokerId", e.getKey()));
            }
        }
        return out;
    }

    private Object searchBrokers(String keyword) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : brokers(keyword == null ? "" : keyword)) {
            list.add(Map.of("name", b.get("name"), "brokerId", String.valueOf(b.get("brokerId"))));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", "brokerId");
        m.put("list", list);
        return m;
    }

    /** The older trader leaderboard (by score or money, profit factor, pips, weeks, holding time, fans). */
    private Object traderList(StandInServer.Request r) {
        Map<String, String> q = r.query;
        String field = q.getOrDefault("pageField", "Score");
        Integer caller = server.caller(r);
        List<Account> ranked = new ArrayList<>(allAccounts());
        Comparator<Account> c = Comparator.comparingDouble(a -> {
            switch (field) {
                case "Money": return closedProfit(a);
                case "FactorProfitEquity": return equity(a) <= 0 ? 0 : closedProfit(a) / equity(a);
                case "Pips": return sum(closedSince(a, 0), t -> t.pips);
                case "Weeks": return weeks(a);
                case "FanCount": return subscriptionsOf(a, false).size();
                case "TimePossessionAverage": return averageHours(closedSince(a, 0));
                default: return score(a);
            }
        });
        ranked.sort("asc".equals(q.get("pageSort")) ? c : c.reversed());
        Map<String, Object> paged = page(ranked, q, a -> {
            Map<String, Object> user = server.users.getOrDefault(a.userId, Map.of());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("UserID", a.userId);
            m.put("AccountIndex", a.index);
            m.put("BrokerID", a.brokerId);
            m.put("BrokerName", a.brokerName);
            m.put("NickName", user.getOrDefault("nickName", ""));
            m.put("Avatar", user.getOrDefault("avatar", ""));
            m.put("Score", score(a));
            m.put("Money", closedProfit(a));
            m.put("FactorProfitEquity", equity(a) <= 0 ? 0 : closedProfit(a) / equity(a));
            m.put("Pips", sum(closedSince(a, 0), t -> t.pips));
            m.put("OrderCount", a.trades.size());
            m.put("FanCount", subscriptionsOf(a, false).size());
            m.put("IsFree", a.price == 0);
            m.put("IsFollowing", caller != null && hasRunning(caller, a));
            m.put("PriceList", Map.of("month", Map.of("sourcePrice", fmt(a.price), "rebatePrice", fmt(a.price))));
            return m;
        });
        return Map.of("items", paged.get("list"), "total", paged.get("total"));
    }

    private boolean hasRunning(int followerId, Account a) {
        for (Subscription s : subscriptionsOf(a, true)) if (s.followerId == followerId) return true;
        return false;
    }

    private static double averageHours(List<Trade> trades) {
        return trades.isEmpty() ? 0 : sum(trades, t -> (t.closeTime - t.openTime) / 3600000.0) / trades.size();
    }

    // ---- follow groups ----

    private List<Group> sortedGroups(int userId) {
        List<Group> gs = new ArrayList<>(groups.getOrDefault(userId, List.of()));
        gs.sort(Comparator.comparingInt(g -> g.groupSort));
        return gs;
    }

    private Object groupList(int userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Group g : sortedGroups(userId)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", g.id);
            m.put("userId", String.valueOf(userId));
            m.put("groupName", g.groupName);
            m.put("groupSort", g.groupSort);
            m.put("description", "");
            m.put("createdAt", Instant.ofEpochMilli(g.createdAt).toString());
            out.add(m);
        }
        return out;
    }

    private Group group(int userId, String id) throws StandInServer.ApiError {
        for (Group g : groups.getOrDefault(userId, List.of())) if (g.id.equals(id)) return g;
        throw new StandInServer.ApiError(404, "no such group");
    }

    private static String groupName(JsonElement body) throws StandInServer.ApiError {
        JsonObject o = body == null || !body.isJsonObject() ? new JsonObject() : body.getAsJsonObject();
        String name = o.has("groupName") && !o.get("groupName").isJsonNull() ? o.get("groupName").getAsString().trim() : "";
        if (name.isEmpty()) throw new StandInServer.ApiError(400, "group name missing");
        return name;
    }

    private Object createGroup(StandInServer.Request r) throws StandInServer.ApiError {
        int userId = server.signedIn(r);
        String name = groupName(r.body);
        List<Group> mine = groups.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
        for (Group g : mine) if (g.groupName.equals(name)) throw new StandInServer.ApiError(409, "a group of this name exists");
        Group g = new Group(String.valueOf(lastGroup.incrementAndGet()), name, mine.size());
        mine.add(g);
        // the traders picked before the group existed are followed into it
        JsonObject o = r.body.getAsJsonObject();
        if (o.has("idList") && o.get("idList").isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray("idList")) addMember(g, e);
        }
        return Map.of("id", g.id);
    }

    private static void addMember(Group g, JsonElement item) {
        if (item != null && item.isJsonObject()) {
            JsonObject i = item.getAsJsonObject();
            if (i.has("userId") && i.has("accountIndex")) {
                g.members.add(i.get("userId").getAsInt() + "_" + i.get("accountIndex").getAsInt());
            }
        }
    }

    private Object editGroup(StandInServer.Request r) throws StandInServer.ApiError {
        int userId = server.signedIn(r);
        Group g = group(userId, lastSegment(r));
        g.groupName = groupName(r.body);
        return null;
    }

    private Object deleteGroup(StandInServer.Request r) throws StandInServer.ApiError {
        int userId = server.signedIn(r);
        Group g = group(userId, lastSegment(r));
        groups.get(userId).remove(g);
        return null;
    }

    private Object sortGroups(StandInServer.Request r) throws StandInServer.ApiError {
        int userId = server.signedIn(r);
        JsonArray ids = r.body.getAsJsonObject().getAsJsonArray("idList");
        for (int i = 0; i < ids.size(); i++) group(userId, ids.get(i).getAsString()).groupSort = i;
        return null;
    }

    private Object followToGroups(StandInServer.Request r) throws StandInServer.ApiError {
        int userId = server.signedIn(r);
        JsonObject o = r.body.getAsJsonObject();
        if (!o.has("groupIds") || o.getAsJsonArray("groupIds").size() == 0) {
            throw new StandInServer.ApiError(400, "no group chosen");
        }
        for (JsonElement id : o.getAsJsonArray("groupIds")) {
            Group g = group(userId, id.getAsString());
            for (JsonElement item : o.getAsJsonArray("items")) addMember(g, item);
        }
        return null;
    }

    private Object unfollowFromGroups(StandInServer.Request r) throws StandInServer.ApiError {
        int userId = server.signedIn(r);
        JsonObject o = r.body.getAsJsonObject();
        String member = o.get("userId").getAsInt() + "_" + o.get("accountIndex").getAsInt();
        List<String> ids = new ArrayList<>();
        if (o.has("id") && !o.get("id").isJsonNull()) ids.add(o.get("id").getAsString());
        if (o.has("groupIds") && !o.get("groupIds").isJsonNull()) ids.addAll(Arrays.asList(o.get("groupIds").getAsString().split(",")));
        if (ids.isEmpty()) {
            for (Group g : groups.getOrDefault(userId, List.of())) g.members.remove(member);
        }
        for (String id : ids) if (!id.isEmpty()) group(userId, id).members.remove(member);
        return null;
    }

    /** The traders followed into one group, as the rank list shows them. */
    private Object groupMembers(StandInServer.Request r) throws StandInServer.ApiError {
        int userId = server.signedIn(r);
        Group g = group(userId, r.query.getOrDefault("groupId", ""));
        List<Account> members = new ArrayList<>();
        for (Account a : allAccounts()) if (g.members.contains(a.userId + "_" + a.index)) members.add(a);
        return page(members, r.query, a -> rankItem(a, userId));
    }

    // ---- the user / trader pages ----

    private static String lastSegment(StandInServer.Request r) {
        return r.path.substring(r.path.lastIndexOf('/') + 1);
    }

    private static int pathInt(StandInServer.Request r, int segment) {
        return Integer.parseInt(r.path.split("/")[segment + 1]);
    }

    private static int days(StandInServer.Request r) {
        return Integer.parseInt(r.query.getOrDefault("timeAt", "-1"));
    }

    /** The trader account the query's uid and index name (or the path's uid), or an error. */
    private Account required(StandInServer.Request r) throws StandInServer.ApiError {
        String uid = r.query.get("uid");
        if (uid == null) uid = r.path.split("/")[6];
        Account a = account(Integer.parseInt(uid), Integer.parseInt(r.query.getOrDefault("index", "0")));
        if (a == null) throw new StandInServer.ApiError(404, "no such account");
        return a;
    }

    private Map<String, Object> user(int userId) throws StandInServer.ApiError {
        Map<String, Object> u = server.users.get(userId);
        if (u == null) throw new StandInServer.ApiError(404, "no such user");
        return u;
    }

    /** A trader's first account, else the account the user switched to in the trading part, else 0. */
    private int defaultIndex(int userId) {
        Map<Integer, Account> mine = accounts.get(userId);
        if (mine != null && !mine.isEmpty()) return new TreeMap<>(mine).firstKey();
        return server.trade.accounts.containsKey(userId) ? server.trade.activeAccount(userId).index : 0;
    }

    private Object accountUser(StandInServer.Request r) throws StandInServer.ApiError {
        String[] idAndIndex = lastSegment(r).split("_");
        int userId = Integer.parseInt(idAndIndex[0]);
        Map<String, Object> u = user(userId);
        int index = Integer.parseInt(idAndIndex[1]);
        Account a = account(userId, index > 0 ? index : defaultIndex(userId));
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("nickName", u.getOrDefault("nickName", ""));
        user.put("nickname", u.getOrDefault("nickName", ""));
        user.put("defaultIndex", defaultIndex(userId));
        user.put("defaultAccountType", accounts.containsKey(userId) ? 1 : 0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user", user);
        m.put("account", Map.of("type", a == null ? 0 : a.userType));
        return m;
    }

    private Object userInfo(StandInServer.Request r, int userId) throws StandInServer.ApiError {
        Map<String, Object> u = user(userId);
        int asked = Integer.parseInt(r.query.getOrDefault("index", "-1"));
        Account a = account(userId, asked > 0 ? asked : defaultIndex(userId));
        Integer caller = server.caller(r);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", userId);
        user.put("nickname", u.getOrDefault("nickName", ""));
        user.put("avatar", u.getOrDefault("avatar", ""));
        user.put("country", u.getOrDefault("nation", ""));
        user.put("intro", u.getOrDefault("intro", ""));
        user.put("showAccount", true);
        user.put("role", accounts.containsKey(userId) ? 1 : 0);
        user.put("defaultIndex", defaultIndex(userId));
        user.put("defaultAccountType", accounts.containsKey(userId) ? 1 : 0);
        Map<String, Object> social = new LinkedHashMap<>();
        int fans = 0;
        for (Set<Integer> f : server.follows.values()) if (f.contains(userId)) fans++;
        social.put("fans", fans);
        Map<String, Object> relation = relation(caller, userId);
        social.put("attention", Map.of("attentionHe", relation.get("attentionHe"), "attentionMe", relation.get("attentionMe")));
        social.put("block", Map.of("blockedHe", relation.get("blocked")));
        social.put("visit", List.of());
        social.put("tags", List.of());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user", user);
        m.put("social", social);
        if (a != null) {
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("uid", userId);
            account.put("index", a.index);
            account.put("account", a.account);
            account.put("brokerId", a.brokerId);
            account.put("brokerName", a.brokerName);
            account.put("serverName", a.serverName);
            account.put("status", a.status);
            account.put("type", a.userType);
            account.put("showSubscribe", true);
            account.put("isConnect", true);
            account.put("tags", List.of());
            m.put("account", account);
            Map<String, Object> statistics = new LinkedHashMap<>();
            statistics.put("maxRetracementRate", fmt(maxDrawdown(a)));
            statistics.put("equity", equity(a));
            statistics.put("moneyRat", fmt(roi(a, 0)));
            statistics.put("followMoney", subscriptionsOf(a, true).size() * equity(a));
            statistics.put("subscribe", subscriptionsOf(a, false).size());
            statistics.put("subscribing", subscriptionsOf(a, true).size());
            statistics.put("profit", closedProfit(a));
            statistics.put("possitionProfit", floatingProfit(a));
            statistics.put("rating", Map.of("total", 100, "score", score(a), "level", (int) (score(a) / 20)));
            m.put("statistics", statistics);
        }
        return m;
    }

    /** The caller's relation to the user: whether each follows the other, and whether the caller blocked him. */
    private Map<String, Object> relation(Integer caller, int userId) {
        boolean in = caller != null;
        return Map.of("attentionHe", in && server.follows.getOrDefault(caller, Set.of()).contains(userId),
                "attentionMe", in && server.follows.getOrDefault(userId, Set.of()).contains(caller),
                "blocked", in && server.user.blocks.getOrDefault(caller, Set.of()).contains(userId));
    }

    /** The user a name on the ranking stands for: the user of that nickname (a trader first). */
    private Object userByNickname(StandInServer.Request r) throws StandInServer.ApiError {
        String nick = lastSegment(r);
        return server.users.values().stream().filter(u -> nick.equals(u.get("nickName")))
                .min(Comparator.comparing((Map<String, Object> u) -> !accounts.containsKey((Integer) u.get("id")))
                        .thenComparing(u -> (Integer) u.get("id")))
                .map(u -> Map.of("uid", u.get("id")))
                .orElseThrow(() -> new StandInServer.ApiError(404, "no user of this nickname"));
    }

    /**
     * A user page's card: the chat group the user owns (else the first he is in), with the caller's standing in it and
     * its last text messages, and the topic he pinned to his page, with its comment count and latest commenters.
     */
    private Object groupAndTopicCard(StandInServer.Request r) {
        int userId = Integer.parseInt(lastSegment(r));
        Integer caller = server.caller(r);
        String callerIm = caller == null ? "" : ChatStandIn.imId(caller);
        Map<String, Object> m = new LinkedHashMap<>();
        server.chat.groups.values().stream().filter(g -> g.members.containsKey(ChatStandIn.imId(userId)))
                .min(Comparator.comparing((ChatStandIn.Group g) -> g.ownerId != userId).thenComparing(g -> Long.parseLong(g.id)))
                .ifPresent(g -> {
                    List<Map<String, Object>> said = new ArrayList<>();
                    for (JsonObject msg : server.chat.received(g.ownerId)) {
                        JsonObject c = msg.getAsJsonObject("conversation"), p = msg.getAsJsonObject("payload");
                        if (c.get("type").getAsInt() != 1 || !c.get("target").getAsString().equals(g.id)
                                || p.get("contentType").getAsInt() != 1) continue;
                        int from = Integer.parseInt(msg.get("sender").getAsString().substring(4));
                        Map<String, Object> u = server.users.getOrDefault(from, Map.of());
                        said.add(Map.of("userId", from, "createTime", msg.get("serverTime").getAsLong(), "text",
                                p.get("searchableContent").getAsString(), "nickName", u.getOrDefault("nickName", ""),
                                "avatarUrl", u.getOrDefault("avatar", "")));
                    }
                    Map<String, Object> group = new LinkedHashMap<>();
                    group.put("groupId", Long.parseLong(g.id));
                    group.put("name", g.name);
                    group.put("icon", g.icon);
                    group.put("introduction", g.introduction);
                    group.put("isAudit", g.audit);
                    group.put("memberCount", g.members.size());
                    // 3: the caller is in it, 4: he asked to join, 1: he may join
                    group.put("status", g.members.containsKey(callerIm) ? 3 : caller != null && g.applicants.contains(caller) ? 4 : 1);
                    group.put("lastMessages", said.subList(Math.max(0, said.size() - 3), said.size()));
                    m.put("group", group);
                });
        Set<Integer> pinned = server.socialDirectory.pinnedTopics.getOrDefault(userId, Set.of());
        for (Map<String, Object> t : server.socialDirectory.topics) {
            if (!pinned.contains(((Number) t.get("id")).intValue())) continue;
            Set<Integer> posts = new HashSet<>();
            for (SocialStandIn.Post p : server.social.posts) if (p.labelIds.contains(String.valueOf(t.get("id")))) posts.add(p.id);
            List<SocialStandIn.Comment> comments = new ArrayList<>();
            for (SocialStandIn.Comment c : server.social.comments) if (posts.contains(c.blogId)) comments.add(c);
            comments.sort(Comparator.comparingLong((SocialStandIn.Comment c) -> c.createTime).reversed());
            Set<Integer> latest = new LinkedHashSet<>();
            for (SocialStandIn.Comment c : comments) if (latest.size() < 3) latest.add(c.userId);
            List<Map<String, Object>> avatars = new ArrayList<>();
            for (int id : latest) avatars.add(Map.of("avatarUrl", server.users.getOrDefault(id, Map.of()).getOrDefault("avatar", "")));
            m.put("label", Map.of("id", t.get("id"), "title", t.get("title"), "category", t.get("category"),
                    "commentCount", comments.size(), "userListForLastComment", avatars));
            break;
        }
        return m;
    }

    /** The user's accounts: his traders' accounts and those only the trading part keeps, by index. */
    private Object otherAccounts(int userId) {
        Set<Integer> indexes = new TreeSet<>(accounts.getOrDefault(userId, Map.of()).keySet());
        for (TradeStandIn.Account t : server.trade.accounts.getOrDefault(userId, List.of())) indexes.add(t.index);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int index : indexes) {
            Account a = account(userId, index);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("UserID", a.userId);
            m.put("AccountIndex", a.index);
            m.put("Account", a.account);
            m.put("BrokerID", a.brokerId);
            m.put("BrokerName", a.brokerName);
            m.put("ServerName", a.serverName);
            m.put("UserType", a.userType);
            m.put("AccountType", a.accountType);
            m.put("Balance", balance(a));
            m.put("MoneyClose", balance(a));
            m.put("Logo", server.socialDirectory.brokerLogo(a.brokerId));
            m.put("Equity", equity(a));
            m.put("Status", a.status);
            m.put("IsActive", true);
            m.put("ShowToPublic", true);
            m.put("OrdersCount", a.trades.size());
            items.add(m);
        }
        return Map.of("items", items);
    }

    private Map<String, Object> overview(Account a) {
        List<Trade> closed = closedSince(a, 0);
        List<Trade> won = new ArrayList<>(), lost = new ArrayList<>();
        for (Trade t : closed) (t.profit > 0 ? won : lost).add(t);
        long last = 0;
        for (Trade t : a.trades) last = Math.max(last, t.openTime);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orders", closed.size());
        m.put("avgProfitMoney", won.isEmpty() ? 0 : sum(won, t -> t.profit) / won.size());
        m.put("avgLossMoney", lost.isEmpty() ? 0 : sum(lost, t -> t.profit) / lost.size());
        m.put("maxRetracement", maxDrawdown(a));
        m.put("maxRetracementRate", fmt(maxDrawdown(a)));
        m.put("money", closedProfit(a));
        m.put("balance", balance(a));
        m.put("deposit", a.deposit);
        m.put("withdraw", 0);
        m.put("equity", equity(a));
        m.put("weeks", weeks(a));
        m.put("lastOpenTime", last / 1000);
        m.put("brokerId", a.brokerId);
        m.put("rateProfit", winRate(a));
        m.put("moneyRat", roi(a, 0));
        m.put("possitionProfit", floatingProfit(a));
        return m;
    }

    /** The symbols a kept trader's account traded, or null when this part keeps no such account. */
    public List<String> tradedSymbols(int userId, int index) {
        Account a = account(userId, index);
        return a == null ? null : symbols(a);
    }

    private static List<String> symbols(Account a) {
        Set<String> s = new LinkedHashSet<>();
        for (Trade t : a.trades) s.add(t.symbol);
        return new ArrayList<>(s);
    }

    private static String day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate().format(DATE);
    }

    /** Days from the first trade (or the window's start) to today, each with the balance at its end. */
    private Object balanceEquity(Account a, int days) {
        List<Trade> closed = closedSince(a, 0);
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        LocalDate first = today;
        for (Trade t : a.trades) {
            LocalDate d = Instant.ofEpochMilli(t.openTime).atZone(ZoneOffset.UTC).toLocalDate();
            if (d.isBefore(first)) first = d;
        }
        if (days > 0 && first.isBefore(today.minusDays(days))) first = today.minusDays(days);
        List<Map<String, Object>> charts = new ArrayList<>();
        for (LocalDate d = first; !d.isAfter(today); d = d.plusDays(1)) {
            long end = d.plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            double bal = a.deposit, dayProfit = 0;
            for (Trade t : closed) {
                if (t.closeTime < end) bal += t.profit;
                if (t.closeTime < end && t.closeTime >= end - DAY) dayProfit += t.profit;
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("date", d.format(DATE));
            c.put("balance", bal);
            c.put("equity", d.equals(today) ? bal + floatingProfit(a) : bal);
            c.put("profit", dayProfit);
            c.put("deposit", d.equals(first) ? a.deposit : 0);
            c.put("withdraw", 0);
            c.put("isConnect", true);
            charts.add(c);
        }
        return Map.of("charts", charts);
    }

    private Object totalProfit(Account a, int days) {
        List<Map<String, Object>> charts = new ArrayList<>();
        double total = 0;
        Map<String, Double> byDay = new TreeMap<>();
        for (Trade t : closedSince(a, days)) byDay.merge(day(t.closeTime), t.profit, Double::sum);
        for (Map.Entry<String, Double> e : byDay.entrySet()) {
            total += e.getValue();
            charts.add(Map.of("date", e.getKey(), "profit", total));
        }
        Map<String, Object> overview = new LinkedHashMap<>(overview(a));
        overview.put("profit", sum(closedSince(a, days), t -> t.profit));
        overview.put("isHavePositionOrder", floatingProfit(a) != 0 || a.trades.stream().anyMatch(t -> !t.closed()));
        return Map.of("charts", charts, "overview", overview);
    }

    /** Each month's closed profit as a percent of the balance the month began with. */
    private Object monthChart(Account a) {
        Map<String, Double> byMonth = new TreeMap<>();
        for (Trade t : closedSince(a, 0)) byMonth.merge(day(t.closeTime).substring(0, 7), t.profit, Double::sum);
        List<Map<String, Object>> charts = new ArrayList<>();
        double bal = a.deposit;
        for (Map.Entry<String, Double> e : byMonth.entrySet()) {
            charts.add(Map.of("date", e.getKey(), "amount", bal <= 0 ? 0 : e.getValue() / bal * 100));
            bal += e.getValue();
        }
        return Map.of("charts", charts);
    }

    private Object tradingLots(Account a, int days, String symbolType) {
        Set<String> only = symbolType.isEmpty() ? null : new HashSet<>(Arrays.asList(symbolType.split(",")));
        long from = days <= 0 ? Long.MIN_VALUE : System.currentTimeMillis() - days * DAY;
        Map<String, Double> byDay = new TreeMap<>();
        for (Trade t : a.trades) {
            if (t.openTime >= from && (only == null || only.contains(t.symbol))) byDay.merge(day(t.openTime), t.lots, Double::sum);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<String, Double> e : byDay.entrySet()) items.add(Map.of("date", e.getKey(), "amount", e.getValue()));
        return Map.of("items", items);
    }

    private Object symbolLots(Account a, int days) {
        Map<String, Double> bySymbol = new TreeMap<>();
        for (Trade t : closedSince(a, days)) bySymbol.merge(t.symbol, t.lots, Double::sum);
        List<Map<String, Object>> charts = new ArrayList<>();
        for (Map.Entry<String, Double> e : bySymbol.entrySet()) charts.add(Map.of("symbol", e.getKey(), "total", e.getValue()));
        return Map.of("charts", charts);
    }

    private Object symbolProfit(Account a, int days) {
        Map<String, double[]> bySymbol = new TreeMap<>();
        for (Trade t : closedSince(a, days)) {
            double[] v = bySymbol.computeIfAbsent(t.symbol, k -> new double[4]);
            v[t.cmd == 0 ? 0 : 1] += t.lots;
            v[2] += t.lots;
            v[3] += t.profit;
        }
        List<Map<String, Object>> charts = new ArrayList<>();
        for (Map.Entry<String, double[]> e : bySymbol.entrySet()) {
            double[] v = e.getValue();
            charts.add(Map.of("symbol", e.getKey(), "long", v[0], "short", v[1], "lots", v[2], "profit", v[3]));
        }
        charts.sort(Comparator.comparingDouble((Map<String, Object> c) -> (Double) c.get("profit")).reversed());
        return Map.of("charts", charts);
    }

    private Object positionTime(Account a, int days) {
        List<Trade> closed = closedSince(a, days);
        List<Trade> won = new ArrayList<>(), lost = new ArrayList<>();
        List<Map<String, Object>> charts = new ArrayList<>();
        for (Trade t : closed) {
            (t.profit > 0 ? won : lost).add(t);
            charts.add(Map.of("duration", (t.closeTime - t.openTime) / 3600000.0, "pips", t.pips, "profit", t.profit,
                    "standardLots", t.lots));
        }
        return Map.of("charts", charts, "position", Map.of("average", averageHours(closed), "profit",
                averageHours(won), "loss", averageHours(lost)));
    }

    /** Per week: the profit closed in it and, for the current week, the profit still open. */
    private Object closeOpen(Account a, int days) {
        Map<LocalDate, Double> byWeek = new TreeMap<>();
        for (Trade t : closedSince(a, days)) {
            LocalDate d = Instant.ofEpochMilli(t.closeTime).atZone(ZoneOffset.UTC).toLocalDate();
            byWeek.merge(d.minusDays(d.getDayOfWeek().getValue() - 1), t.profit, Double::sum);
        }
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        LocalDate thisWeek = today.minusDays(today.getDayOfWeek().getValue() - 1);
        byWeek.putIfAbsent(thisWeek, 0.0);
        List<Map<String, Object>> charts = new ArrayList<>();
        for (Map.Entry<LocalDate, Double> e : byWeek.entrySet()) {
            charts.add(Map.of("date", e.getKey().format(DATE), "close", e.getValue(), "open",
                    e.getKey().equals(thisWeek) ? floatingProfit(a) : 0.0));
        }
        return Map.of("charts", charts);
    }

    private Object rating(Account a) {
        Map<String, Object> overview = new LinkedHashMap<>();
        overview.put("gradeScore", score(a));
        overview.put("maxDrawdown", maxDrawdown(a));
        overview.put("fundSize", equity(a));
        overview.put("timeWeightedRoi", roi(a, 0));
        overview.put("nonluckyProfitRoi", roi(a, 0));
        overview.put("lowerPartialStdDev", 0);
        overview.put("accessAdvantage", winRate(a));
        return Map.of("overview", overview, "charts", List.of(Map.of("createTime", day(System.currentTimeMillis()),
                "gradeScore", score(a))));
    }

    // ---- subscriptions ----

    private Subscription running(int followerId, Account a) {
        for (Subscription s : subscriptionsOf(a, true)) if (s.followerId == followerId) return s;
        return null;
    }

    /**
     * The trader page's subscribe button: 3 (can subscribe, with the price) for a follower without a running
     * subscription to this account; 2 (shown, not clickable) while one runs or on the trader's own page.
     */
    private Object subscribeButton(StandInServer.Request r) throws StandInServer.ApiError {
        Account a = account(Integer.parseInt(r.query.getOrDefault("traderId", "0")),
                Integer.parseInt(r.query.getOrDefault("traderIndex", "0")));
        if (a == null) throw new StandInServer.ApiError(404, "no such account");
        Integer caller = server.caller(r);
        Map<String, Object> m = new LinkedHashMap<>();
        // the app reads the price as a whole number of its text
        m.put("price", String.valueOf((long) a.price));
        m.put("code", 0);
        if (caller != null && (caller == a.userId || running(caller, a) != null)) {
            m.put("status", 2);
            m.put("text", caller == a.userId ? "" : "Subscribed");
        } else {
            m.put("status", 3);
            m.put("text", "");
        }
        m.put("toast", "");
        return m;
    }

    /** The subscribe page of a trader's account (userId, accountIndex): it opens an unpaid order for the caller. */
    private Object subscribePage(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        int traderId = Integer.parseInt(r.query.getOrDefault("userId", "0"));
        Account a = account(traderId, Integer.parseInt(r.query.getOrDefault("accountIndex", "0")));
        if (a == null) throw new StandInServer.ApiError(404, "no such account");
        if (caller == traderId) throw new StandInServer.ApiError(400, "a trader cannot subscribe to himself");
        int order = billing.order(caller, Integer.parseInt(r.query.getOrDefault("followerAccountIndex", "1")), a.userId, a.index);
        return Map.of("orderId", order, "price", a.price, "paid", false);
    }

    /** A trader account's subscribers: filterType 2 those following now, 1 the ended ones. */
    private Object subscriberList(StandInServer.Request r) throws StandInServer.ApiError {
        String[] p = r.path.split("/");
        Account a = account(Integer.parseInt(p[p.length - 2]), Integer.parseInt(p[p.length - 1]));
        if (a == null) throw new StandInServer.ApiError(404, "no such account");
        boolean current = !"1".equals(r.query.get("filterType"));
        String nick = r.query.getOrDefault("nickName", "");
        List<Subscription> list = new ArrayList<>();
        for (Subscription s : subscriptionsOf(a, false)) {
            String name = String.valueOf(server.users.getOrDefault(s.followerId, Map.of()).getOrDefault("nickName", ""));
            if (s.running() == current && (nick.isEmpty() || name.contains(nick))) list.add(s);
        }
        return page(list, r.query, s -> {
            Map<String, Object> u = server.users.getOrDefault(s.followerId, Map.of());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("subId", s.id);
            m.put("userId", s.followerId);
            m.put("nickName", u.getOrDefault("nickName", ""));
            m.put("avatarUrl", u.getOrDefault("avatar", ""));
            m.put("accountIndex", s.followerIndex);
            m.put("brokerId", a.brokerId);
            m.put("serverName", a.brokerName + "-Live");
            m.put("followStatus", s.running() ? 1 : 2);
            m.put("followType", 1);
            m.put("followSize", 1);
            m.put("followProfit", followProfit(s));
            m.put("startAt", Instant.ofEpochMilli(s.startAt).toString());
            m.put("days", ChronoUnit.DAYS.between(Instant.ofEpochMilli(s.startAt),
                    Instant.ofEpochMilli(s.running() ? System.currentTimeMillis() : s.endedAt)));
            return m;
        });
    }

    /** The caller's subscription of this id (as follower or as its trader). */
    private Subscription subscription(StandInServer.Request r, int id) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        for (Subscription s : subscriptions) {
            if (s.id == id && (s.followerId == caller || s.traderId == caller)) return s;
        }
        throw new StandInServer.ApiError(404, "no such subscription");
    }

    private Object subscribeDetails(StandInServer.Request r) throws StandInServer.ApiError {
        Subscription s = subscription(r, Integer.parseInt(r.query.getOrDefault("id", "0")));
        Account a = account(s.traderId, s.traderIndex);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", true);
        m.put("sellerId", s.traderId);
        m.put("sellerName", server.users.getOrDefault(s.traderId, Map.of()).getOrDefault("nickName", ""));
        m.put("sellerAccountIndex", s.traderIndex);
        m.put("sellerAccount", a.account);
        m.put("sellerBrokerId", a.brokerId);
        m.put("sellerBrokerName", a.brokerName);
        m.put("buyerAccountIndex", s.followerIndex);
        m.put("payedAmount", s.payedAmount);
        m.put("days", ChronoUnit.DAYS.between(Instant.ofEpochMilli(s.startAt), Instant.ofEpochMilli(s.endAt)));
        m.put("startEndTime", day(s.startAt) + " ~ " + day(s.endAt));
        List<Map<String, Object>> followList = new ArrayList<>();
        for (Trade t : a.trades) if (!t.closed() || t.closeTime >= s.startAt) followList.add(Map.of("standardlots", t.lots));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("bizProfit", followProfit(s));
        info.put("bizFollowAmount", equity(a));
        info.put("followList", followList);
        info.put("chart", List.of());
        m.put("followInfo", info);
        return m;
    }

    private Map<String, Object> buttons(Subscription s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", true);
        m.put("mainButtonText", s.running() ? "" : "Subscribe again");
        m.put("mainButtonStatus", s.running() ? 0 : 1);
        m.put("secondButtonText", "");
        m.put("attributes", Map.of("isShowCancel", s.running(), "isShowRefund", s.running() && !s.refunded && s.payedAmount > 0,
                "isShowContinue", false));
        return m;
    }

    private Object subscribeDetailButton(StandInServer.Request r) throws StandInServer.ApiError {
        return buttons(subscription(r, Integer.parseInt(r.query.getOrDefault("id", "0"))));
    }

    private Object subscriptionOrders(StandInServer.Request r) throws StandInServer.ApiError {
        Subscription s = subscription(r, Integer.parseInt(r.query.getOrDefault("id", "0")));
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("id", s.id);
        bill.put("createdAt", s.startAt / 1000);
        bill.put("payedAmount", s.payedAmount);
        bill.put("startAt", s.startAt / 1000);
        bill.put("endAt", s.endAt / 1000);
        return page(List.of(bill), r.query, b -> b);
    }

    private Object cancelSubscription(StandInServer.Request r) throws StandInServer.ApiError {
        JsonObject o = r.body == null ? new JsonObject() : r.body.getAsJsonObject();
        Subscription s = subscription(r, o.has("sid") ? o.get("sid").getAsInt() : 0);
        if (!s.running()) throw new StandInServer.ApiError(409, "the subscription has ended");
        s.endedAt = System.currentTimeMillis();
        s.endAt = s.endedAt;
        Map<String, Object> m = new LinkedHashMap<>(buttons(s));
        m.put("attributes", List.of(m.get("attributes")));
        return m;
    }

    private Object refund(StandInServer.Request r) throws StandInServer.ApiError {
        JsonObject o = r.body == null ? new JsonObject() : r.body.getAsJsonObject();
        Subscription s = subscription(r, o.has("subId") ? o.get("subId").getAsInt() : 0);
        if (s.refunded || s.payedAmount <= 0) throw new StandInServer.ApiError(409, "nothing to refund");
        s.refunded = true;
        s.endedAt = System.currentTimeMillis();
        s.endAt = s.endedAt;
        Map<String, Object> m = new LinkedHashMap<>(buttons(s));
        m.put("attributes", List.of(m.get("attributes")));
        return m;
    }

    // ---- the subscription charts, by UTC day ----

    /** The days from the day of `from` to today. */
    private static List<LocalDate> daysFrom(long from) {
        List<LocalDate> out = new ArrayList<>();
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        for (LocalDate d = Instant.ofEpochMilli(Math.min(from, System.currentTimeMillis())).atZone(ZoneOffset.UTC).toLocalDate();
                !d.isAfter(today); d = d.plusDays(1)) out.add(d);
        return out;
    }

    private static long endOf(LocalDate d) {
        return d.plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    /** A chart's start: its first event, but no earlier than `days` ago (days <= 0: all). */
    private static long chartStart(int days, long first) {
        return days > 0 ? Math.max(first, System.currentTimeMillis() - days * DAY) : first;
    }

    private static int runningAt(List<Subscription> subs, long time) {
        int n = 0;
        for (Subscription s : subs) if (s.startAt <= time && (s.running() || time <= s.endedAt)) n++;
        return n;
    }

    /**
     * A trader account's subscription chart (type): "quantity" the subscriptions running at each day's end, "money"
     * the money copying him then (his balance, today his equity, for each), "profit" what the copies made that day
     * (each running subscription copies his closed trade); amount: the last day's figure, for "profit" their sum.
     */
    private Object subscribeChart(StandInServer.Request r) throws StandInServer.ApiError {
        Account a = required(r);
        String type = r.query.getOrDefault("type", "");
        if (!List.of("quantity", "money", "profit").contains(type)) throw new StandInServer.ApiError(400, "no such chart");
        List<Subscription> subs = subscriptionsOf(a, false);
        long first = System.currentTimeMillis();
        for (Subscription s : subs) first = Math.min(first, s.startAt);
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        List<Map<String, Object>> charts = new ArrayList<>();
        double amount = 0;
        for (LocalDate d : daysFrom(chartStart(days(r), first))) {
            long end = endOf(d);
            double v = 0, balance = a.deposit;
            for (Trade t : closedSince(a, 0)) {
                if (t.closeTime < end) balance += t.profit;
                if (t.closeTime < end && t.closeTime >= end - DAY) v += t.profit * runningAt(subs, t.closeTime);
            }
            int running = runningAt(subs, Math.min(end, System.currentTimeMillis()));
            if (type.equals("quantity")) v = running;
            if (type.equals("money")) v = running * (d.equals(today) ? equity(a) : balance);
            amount = type.equals("profit") ? amount + v : v;
            charts.add(Map.of("date", d.format(DATE), "amount", v));
        }
        return Map.of("charts", charts, "amount", amount);
    }

    /**
     * A follower account's profit by day: its own closed orders' (the trading part's history) and its subscriptions'
     * copies', each day's and summed, and the two totals.
     */
    private Object followerProfitChart(StandInServer.Request r) {
        int uid = Integer.parseInt(r.query.getOrDefault("uid", "0")), index = Integer.parseInt(r.query.getOrDefault("index", "0"));
        TreeMap<Long, double[]> made = new TreeMap<>();
        TradeStandIn.Account own = server.trade.account(uid, index);
        if (own != null) for (TradeStandIn.Order o : own.history) made.computeIfAbsent(o.closeTime * 1000, k -> new double[2])[0] += o.profit;
        for (Subscription s : subscriptions) {
            Account a = account(s.traderId, s.traderIndex);
            if (s.followerId != uid || s.followerIndex != index || a == null) continue;
            long end = s.running() ? Long.MAX_VALUE : s.endedAt;
            for (Trade t : closedSince(a, 0)) {
                if (t.closeTime >= s.startAt && t.closeTime <= end) made.computeIfAbsent(t.closeTime, k -> new double[2])[1] += t.profit;
            }
        }
        long from = chartStart(days(r), made.isEmpty() ? System.currentTimeMillis() : made.firstKey());
        double self = 0, follow = 0;
        List<Map<String, Object>> charts = new ArrayList<>();
        for (LocalDate d : daysFrom(from)) {
            double[] day = new double[2];
            for (double[] v : made.subMap(Math.max(from, endOf(d) - DAY), endOf(d)).values()) {
                day[0] += v[0];
                day[1] += v[1];
            }
            self += day[0];
            follow += day[1];
            charts.add(Map.of("date", d.format(DATE), "daySelfProfit", day[0], "dayFollowProfit", day[1],
                    "selfProfit", self, "followProfit", follow, "totalProfit", self + follow));
        }
        return Map.of("selfProfit", self, "followProfit", follow, "charts", charts);
    }

    /**
     * A subscription's comparison, day by day (at noon UTC) from its start to its end: the trader's closed profit since
     * its start and what its copies made (the same trades, copied one for one while it ran), with the strategy it
     * copied by (fixed lots, 1), as the subscriber list shows it.
     */
    private Object comparisonChart(StandInServer.Request r) throws StandInServer.ApiError {
        int sid = Integer.parseInt(r.query.getOrDefault("sid", "0"));
        Subscription s = subscriptions.stream().filter(x -> x.id == sid).findFirst()
                .orElseThrow(() -> new StandInServer.ApiError(404, "no such subscription"));
        Account a = account(s.traderId, s.traderIndex);
        long stop = s.running() ? System.currentTimeMillis() : s.endedAt;
        double trader = 0, follower = 0;
        List<Map<String, Object>> charts = new ArrayList<>();
        for (LocalDate d : daysFrom(s.startAt)) {
            long end = endOf(d);
            if (end - DAY > stop) break;
            for (Trade t : closedSince(a, 0)) {
                if (t.closeTime < Math.max(s.startAt, end - DAY) || t.closeTime >= end) continue;
                trader += t.profit;
                if (t.closeTime <= stop) follower += t.profit;
            }
            charts.add(Map.of("date", end - DAY / 2, "trader", trader, "follower", follower));
        }
        return Map.of("charts", charts, "history", List.of(Map.of("date", day(s.startAt), "strategytype", 1, "followsize", 1)));
    }

    /** The copies of a trader's order made for the followers subscribed when it opened. */
    private Object followOrdersOfOrder(StandInServer.Request r) throws StandInServer.ApiError {
        String[] p = r.path.split("/");
        long orderId = Long.parseLong(p[p.length - 2]);
        for (Account a : allAccounts()) {
            for (Trade t : a.trades) {
                if (t.orderId != orderId) continue;
                List<Map<String, Object>> copies = new ArrayList<>();
                for (Subscription s : subscriptionsOf(a, false)) {
                    if (s.startAt > t.openTime || (!s.running() && s.endedAt < t.openTime)) continue;
                    // the names of the app's FollowTraderOrderItem (the old order API's)
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("TICKET", (int) t.orderId);
                    m.put("CustomerNickName", server.users.getOrDefault(s.followerId, Map.of()).getOrDefault("nickName", ""));
                    m.put("AccountCurrentIndexPad", "#" + s.followerIndex);
                    m.put("FollowBrokerID", a.brokerId);
                    m.put("SYMBOL", t.symbol);
                    m.put("CMD", t.cmd);
                    m.put("VOLUME", t.lots);
                    m.put("StandardLots", t.lots);
                    m.put("PROFIT", t.profit);
                    m.put("OPEN_TIME", Instant.ofEpochMilli(t.openTime).toString());
                    m.put("CLOSE_TIME", t.closed() ? Instant.ofEpochMilli(t.closeTime).toString() : "");
                    m.put("Status", t.closed() ? "CLOSE" : "--");
                    copies.add(m);
                }
                return page(copies, r.query, c -> c);
            }
        }
        throw new StandInServer.ApiError(404, "no such order");
    }
}
