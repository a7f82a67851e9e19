/*
 * Stand-in for the app's back-end, the social feed part (posts, comments, likes, collections, drafts' uploads, competition shares): its routes and the state they keep, for runs and tests on this machine
 * only. It registers its routes on the StandInServer it belongs to and shares that server's users and tokens.
 * The feed's ads and banners are an outside service: it keeps none and answers none (banners: an empty list).
 * The translation of a bio or a comment (api/v4/region/google/translate) is an outside service too: a plain
 * stand-in that answers the text marked as translated to the asked language.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class SocialStandIn {
    /** Content types the app sends and reads: 100 a short post, 200 a titled (long) post. */
    public static final int SHORT = 100;
    public static final int LONG = 200;

    /** A post (blog), as the back-end keeps it. */
    public static final class Post {
        public final int id;
        public final int userId;
        public int contentType = SHORT;
        public String title = "";
        public String body = "";
        public String cover = "";
        public int rightsStatus;
        /** Each file as the app sends it: Url, ContentType, ExtType, ExtContent. */
        public final List<Map<String, Object>> files = new CopyOnWriteArrayList<>();
        /** Topic/label ids the post carries. */
        public final List<String> labelIds = new CopyOnWriteArrayList<>();
        /** The brand a review rates (EvaluationBrand as the app sends it), or null for a plain post. */
        public volatile JsonObject evaluationBrand;
        /** On the "important" (hot) feed. */
        public volatile boolean important;
        /** Pinned on the author's page. */
        public volatile boolean personalTop;
        /** Pinned on top of the recommend feed. */
        public volatile boolean top;
        public final long createTime;
        public final Set<Integer> likes = ConcurrentHashMap.newKeySet();
        public final Set<Integer> collects = ConcurrentHashMap.newKeySet();

        Post(int id, int userId, long createTime) {
            this.id = id;
            this.userId = userId;
            this.createTime = createTime;
        }
    }

    /** A comment on a post; a reply has the id of the comment it answers as parentId (0: none). */
    public static final class Comment {
        public final int id;
        public final int blogId;
        public final int userId;
        public final int parentId;
        public final int toUserId;
        public final String body;
        public final long createTime;
        public final Set<Integer> likes = ConcurrentHashMap.newKeySet();

        Comment(int id, int blogId, int userId, int parentId, int toUserId, String body, long createTime) {
            this.id = id;
            this.blogId = blogId;
            this.userId = userId;
            this.parentId = parentId;
            this.toUserId = toUserId;
            this.body = body;
            this.createTime = createTime;
        }
    }

    private final StandInServer server;

    /** Every post, oldest first (other parts may read it: search and topics match against it). */
    public final List<Post> posts = new CopyOnWriteArrayList<>();
    /** Every comment and reply, oldest first. */
    public final List<Comment> comments = new CopyOnWriteArrayList<>();
    /** Posts each user asked not to be recommended again: user id to post ids. */
    public final Map<Integer, Set<Integer>> notInterested = new ConcurrentHashMap<>();
    /** Scenes (tabs) of the recommend feed beside "recommend": Id, Type, SceneShowName, SceneEnName, Url. */
    public final List<Map<String, Object>> scenes = new CopyOnWriteArrayList<>();
    /** Labels (topics) a post may carry: Id, Name, LabelType. */
    public final List<Map<String, Object>> labels = new CopyOnWriteArrayList<>();
    /** The names of the label categories (a label's LabelType, a topic's category) the topic picker shows as tabs. */
    public final Map<Integer, String> labelCategories = new ConcurrentHashMap<>(Map.of(1, "Topics", 2, "Symbols"));
    /** Who may comment on a user's new posts, by user id (the RightsStatus a post is saved with; 0: anyone). */
    public final Map<Integer, Integer> postRights = new ConcurrentHashMap<>();
    /** Paths of the pictures uploaded for posts (served from the files of this host), oldest first. */
    public final List<String> uploads = new CopyOnWriteArrayList<>();
    /** Contest accounts one may share as a post, by "brokerId/account": the fields of the app's
     *  TradingInfoResponse (Item: nickName, account, ...; Performance: Equity, ...). */
    public final Map<String, Map<String, Object>> contestAccounts = new ConcurrentHashMap<>();
    /** Users a moderator muted, to the time (ms) the mute ends (Long.MAX_VALUE: for good); they may not post or
     *  comment meanwhile. A moderator holds the audit rights of their profile's "auditRights" (1 delete any post,
     *  2 take a user out of the recommend feed, 3 mute). */
    public final Map<Integer, Long> mutedUntil = new ConcurrentHashMap<>();
    /** Users a moderator took out of the recommend feed. */
    public final Set<Integer> unrecommendedUsers = ConcurrentHashMap.newKeySet();
    /** Every share of a post the app reported (shareTo, Id), oldest first. */
    public final List<JsonElement> shares = new CopyOnWriteArrayList<>();
    private final AtomicInteger lastId = new AtomicInteger(5000);
    private final AtomicInteger clock = new AtomicInteger();

    SocialStandIn(StandInServer server) {
        this.server = server;
        server.route("GET /api/v4/social/recommend/scene", r -> page(new ArrayList<>(scenes), null));
        server.route("GET /api/v4/social/blogs/top", r -> Map.of("items",
                visible(r, p -> p.top).stream().map(p -> blogBean(p, r)).collect(Collectors.toList())));
        server.route("GET /api/v4/social/recommend", this::recommend);
        server.route("GET /api/v4/social/blogs/attentions", this::attentions);
        server.route("GET /api/v4/social/blogs/important", this::important);
        server.route("GET /api/v4/social/blogs/by-user", this::byUser);
        server.route("GET /api/v1-app/social2/personal/{userId}/new-blogs", r -> Map.of("totalCount",
                String.valueOf(ofUser(pathId(r)).size())));
        server.route("GET /api/v1-app/social2/users/{userId}/top-blogs", r -> {
            int userId = pathId(r);
            List<Post> pinned = ofUser(userId).stream().filter(p -> p.personalTop).collect(Collectors.toList());
            return Map.of("TotalCount", String.valueOf(pinned.size()),
                    "Items", pinned.stream().map(p -> blogBean(p, r)).collect(Collectors.toList()));
        });
        server.route("GET /api/v4/social/user/information", this::userComplex);
        server.route("GET /api/v4/social/user/comment", this::userComments);
        server.route("POST /api/v4/social/likes", this::like);
        server.route("PUT /api/v1-app/social2/praise/deal", this::praise);
        server.route("PUT /api/v1-app/social2/collect/deal", this::collect);
        server.route("POST /api/v1-app/social2/recommand/disinclination", this::disinclination);
        server.route("DELETE /api/v4/social/blog/delete/{id}", this::deleteBlog);
        server.route("POST /api/v4/social/top-blog", this::topBlog);
        server.route("PUT /api/v1-app/social2/mine/top-blog", r -> {
            Post p = ownPost(r, intField(r, "blogId"));
            p.personalTop = !p.personalTop;
            return result(true);
        });
        server.route("GET /api/v1-app/social2/blog/{id}/new-detail", this::detail);
        server.route("GET /api/v4/social/blog/{id}", r -> blogBean(post(pathId(r)), r));
        server.route("GET /api/v4/social/blogs/rights", this::rights);
        server.route("GET /api/v4/social/blogs/rights-config", r -> Map.of("Status",
                postRights.getOrDefault(server.signedIn(r), 0)));
        server.route("POST /api/v1-app/social2/comment/add", this::addComment);
        server.route("GET /api/v1-app/social2/comment/subcomments/{commentId}", this::subComments);
        server.route("DELETE /api/v1-app/social2/comment/del/{id}", this::deleteComment);
        server.route("POST /api/v4/social/blog/save", this::saveBlog);
        server.route("POST /api/v1-app/social2/file/upload", this::upload);
        server.route("GET /api/o/v1/trading-contest/contest/user/accounts/shared", r -> {
            Map<String, Object> shared = contestAccounts.get(intQuery(r, "brokerId", 0) + "/"
                    + r.query.getOrDefault("account", ""));
            if (shared == null) throw new StandInServer.ApiError(404, "no such contest account");
            return shared;
        });
        server.route("GET /api/v4/social/labels/list", r -> Map.of("items", pickerTabs()));
        server.route("GET /api/v4/social/user/attentions/search", this::followedByName);
        server.route("GET /api/v1-app/trade/daily-deal-close/{account}", this::dailyDealClose);
        server.route("GET /api/v1-app/trade/history-trade-profile/{account}", this::tradeProfile);
        server.route("GET /api/v4/trade/symbol/{userId}/{accountIndex}", r -> {
            String[] parts = r.path.split("/");
            List<TradeStandIn.Order> closed = closedOrders(parts[parts.length - 2] + "_" + parts[parts.length - 1], 0,
                    Long.MAX_VALUE);
            return Map.of("symbol", mostTraded(closed));
        });
        // a symbol page's discussion: the posts that name the symbol (carry its label, as a post sent from that
        // page does), newest first
        server.route("GET /api/v4/social/blogs/new-symbol", r -> {
            String symbol = r.query.getOrDefault("Symbol", "");
            List<Post> list = visible(r, p -> p.labelIds.contains(symbol));
            Map<String, Object> m = feedPage(slice(list, intQuery(r, "PageIndex", 1), intQuery(r, "PageSize", 15)), r);
            m.put("totalCount", list.size());
            return m;
        });
        server.route("GET /api/v4/social/blogs/favorites", this::favorites);
        server.route("GET /api/v4/social/recommend/attention", this::recommendUsers);
        server.route("POST /api/v1-app/other/banners", r -> Map.of("list", List.of()));
        server.route("GET /api/v4/social/audit/rights", r -> Map.of("rights", auditRights(server.caller(r))));
        server.route("POST /api/v1-app/social2/user/banOrCancel", this::banOrCancel);
        server.route("POST /api/v1-app/social2/user/notRecommended", r -> {
            moderator(r, 2);
            unrecommendedUsers.add(post(intField(r, "id")).userId);
            return result(true);
        });
        server.route("POST /api/v4/region/google/translate", r -> Map.of("value",
                "[" + field(r, "lang") + "] " + field(r, "text")));
        server.route("POST /api/v1-app/common/need/translate", this::needTranslate);
        server.route("POST /api/v1-app/fcoin/users/share-blog", r -> {
            post(intField(r, "Id"));
            shares.add(r.body);
            return "";
        });
    }

    /** Adds a post by this user, as a save does; returns it. */
    public Post addPost(int userId, String body) {
        Post p = new Post(lastId.incrementAndGet(), userId, System.currentTimeMillis() + clock.incrementAndGet());
        p.body = body;
        posts.add(p);
        return p;
    }

    /** Adds a comment by this user on the post (parentId 0), or a reply under a comment; returns it. */
    public Comment addComment(int blogId, int userId, int parentId, String body) {
        Comment c = new Comment(lastId.incrementAndGet(), blogId, userId, parentId, 0, body,
                System.currentTimeMillis() + clock.incrementAndGet());
        comments.add(c);
        return c;
    }

    public Post post(int id) throws StandInServer.ApiError {
        for (Post p : posts) {
            if (p.id == id) return p;
        }
        throw new StandInServer.ApiError(404, "no such post");
    }

    // ---- feeds ----

    /** Posts newest first, less those the caller asked not to see, that match the filter. */
    private List<Post> visible(StandInServer.Request r, Predicate<Post> filter) {
        Integer caller = server.caller(r);
        Set<Integer> hidden = caller == null ? Set.of() : notInterested.getOrDefault(caller, Set.of());
        return posts.stream().filter(p -> !hidden.contains(p.id)).filter(filter)
                .sorted(Comparator.comparingLong((Post p) -> p.createTime).reversed()).collect(Collectors.toList());
    }

    private List<Post> ofUser(int userId) {
        return posts.stream().filter(p -> p.userId == userId)
                .sorted(Comparator.comparingLong((Post p) -> p.createTime).reversed()).collect(Collectors.toList());
    }

    private static <T> List<T> slice(List<T> all, int pageIndex, int pageSize) {
        int from = Math.max(0, (Math.max(pageIndex, 1) - 1) * pageSize);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + pageSize));
    }

    private static Map<String, Object> page(List<?> items, String lastId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", items.size());
        m.put("items", items);
        m.put("lastId", lastId);
        return m;
    }

    private Object recommend(StandInServer.Request r) {
        int pageIndex = intQuery(r, "PageIndex", 1);
        List<Object> items = new ArrayList<>();
        for (Post p : slice(visible(r, p -> !unrecommendedUsers.contains(p.userId)), pageIndex, 15)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("type", 1);
            item.put("blog", blogBean(p, r));
            item.put("rId", String.valueOf(p.id));
            items.add(item);
        }
        return page(items, null);
    }

    /** Posts of the users the caller follows. */
    private Object attentions(StandInServer.Request r) throws StandInServer.ApiError {
        Set<Integer> followed = server.follows.getOrDefault(server.signedIn(r), Set.of());
        return feedPage(visible(r, p -> followed.contains(p.userId)), r);
    }

    private Object important(StandInServer.Request r) {
        int minBlogId = intQuery(r, "MinBlogId", 0);
        List<Post> list = visible(r, p -> p.important && (minBlogId <= 0 || p.id < minBlogId));
        return feedPage(slice(list, 1, intQuery(r, "PageSize", 15)), r);
    }

    private Object byUser(StandInServer.Request r) {
        List<Post> list = ofUser(intQuery(r, "userId", 0));
        Map<String, Object> m = feedPage(slice(list, intQuery(r, "PageIndex", 1), intQuery(r, "PageSize", 15)), r);
        m.put("totalCount", list.size());
        return m;
    }

    private Map<String, Object> feedPage(List<Post> list, StandInServer.Request r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("items", list.stream().map(p -> blogBean(p, r)).collect(Collectors.toList()));
        m.put("totalCount", list.size());
        m.put("minBlogId", list.isEmpty() ? "0" : String.valueOf(list.get(list.size() - 1).id));
        m.put("lastBlogId", list.isEmpty() ? "0" : String.valueOf(list.get(0).id));
        return m;
    }

    /** A user's posts and comments, newest first (the "complex" tab of a user's page). */
    private Object userComplex(StandInServer.Request r) {
        int userId = intQuery(r, "UserId", 0);
        List<Object[]> all = new ArrayList<>();
        for (Post p : ofUser(userId)) all.add(new Object[] {p.createTime, Map.of("blogItem", blogBean(p, r))});
        for (Comment c : comments) {
            if (c.userId == userId) all.add(new Object[] {c.createTime, Map.of("commentItem", commentInfo(c))});
        }
        all.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
        List<Object> items = slice(all, intQuery(r, "PageIndex", 1), intQuery(r, "PageSize", 15)).stream()
                .map(a -> a[1]).collect(Collectors.toList());
        return page(items, "0");
    }

    private Object userComments(StandInServer.Request r) {
        int userId = intQuery(r, "UserId", intQuery(r, "userId", 0));
        List<Comment> list = comments.stream().filter(c -> c.userId == userId).collect(Collectors.toList());
        Map<String, Object> m = page(slice(list, intQuery(r, "PageIndex", 1), intQuery(r, "PageSize", 15)).stream()
                .map(c -> Map.of("commentItem", commentInfo(c))).collect(Collectors.toList()), "0");
        m.put("totalCount", list.size());
        return m;
    }

    /** The users the caller follows whose nickname holds NickName (the @mention picker), a page of them. */
    private Object followedByName(StandInServer.Request r) throws StandInServer.ApiError {
        String key = r.query.getOrDefault("NickName", "").toLowerCase(java.util.Locale.ROOT);
        List<Integer> ids = server.follows.getOrDefault(server.signedIn(r), Set.of()).stream()
                .filter(id -> nickName(id).toLowerCase(java.util.Locale.ROOT).contains(key)).sorted()
                .collect(Collectors.toList());
        Map<String, Object> m = page(slice(ids, intQuery(r, "PageIndex", 1), intQuery(r, "PageSize", 15)).stream()
                .map(this::userInfo).collect(Collectors.toList()), null);
        m.put("count", ids.size());
        return m;
    }

    // ---- a trade record (the closed orders of the trade part's accounts) ----

    /** The closed orders of the account "userId_index" whose close time (seconds) lies in [start, end]. */
    private List<TradeStandIn.Order> closedOrders(String account, long start, long end) throws StandInServer.ApiError {
        String[] key = account.split("_");
        TradeStandIn.Account a = key.length == 2 && key[0].matches("\\d+") && key[1].matches("\\d+")
                ? server.trade.account(Integer.parseInt(key[0]), Integer.parseInt(key[1])) : null;
        if (a == null) throw new StandInServer.ApiError(404, "no such account");
        return a.history.stream().filter(o -> o.closeTime >= start && o.closeTime <= end)
                .sorted(Comparator.comparingLong(o -> o.closeTime)).collect(Collectors.toList());
    }

    private static String mostTraded(List<TradeStandIn.Order> orders) {
        return orders.stream().collect(Collectors.groupingBy(o -> o.symbol, LinkedHashMap::new, Collectors.counting()))
                .entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse("");
    }

    /** How many orders the account closed each day (GMT+8, as the calendar counts) between startTime and endTime. */
    private Object dailyDealClose(StandInServer.Request r) throws StandInServer.ApiError {
        long day = 24 * 3600, zone = 8 * 3600;
        Map<Long, Long> perDay = new java.util.TreeMap<>();
        for (TradeStandIn.Order o : closedOrders(pathSegment(r, 0), longQuery(r, "startTime", 0),
                longQuery(r, "endTime", Long.MAX_VALUE))) {
            perDay.merge((o.closeTime + zone) / day * day - zone, 1L, Long::sum);
        }
        List<Object> list = new ArrayList<>();
        perDay.forEach((t, n) -> list.add(Map.of("time", String.valueOf(t), "value", String.valueOf(n))));
        return Map.of("list", list);
    }

    /** The account's closed trades between startTime and endTime: their count, lots, profit and the profit curve. */
    private Object tradeProfile(StandInServer.Request r) throws StandInServer.ApiError {
        List<TradeStandIn.Order> closed = closedOrders(pathSegment(r, 0), longQuery(r, "startTime", 0),
                longQuery(r, "endTime", Long.MAX_VALUE));
        double profit = 0, lots = 0;
        List<Object> curve = new ArrayList<>();
        for (TradeStandIn.Order o : closed) {
            profit += o.profit;
            lots += o.volume;
            curve.add(Map.of("time", String.valueOf(o.closeTime), "value", String.valueOf(Math.round(profit * 100) / 100.0)));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("symbol", mostTraded(closed));
        m.put("moneyClose", Math.round(profit * 100) / 100.0);
        m.put("lots", Math.round(lots * 100) / 100.0);
        m.put("dealClose", String.valueOf(closed.size()));
        m.put("dealCloseCF", "0");
        m.put("moneyCF", 0);
        m.put("moneyCloseList", curve);
        m.put("moneyCloseCFList", List.of());
        return m;
    }

    /** The posts the caller collected (the drawer's Favorites), newest first, each under "blog". */
    private Object favorites(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        List<Post> list = visible(r, p -> p.collects.contains(caller));
        Map<String, Object> m = page(slice(list, intQuery(r, "PageIndex", 1), intQuery(r, "PageSize", 15)).stream()
                .map(p -> Map.of("blog", blogBean(p, r))).collect(Collectors.toList()), null);
        m.put("count", list.size());
        return m;
    }

    /** Users the caller neither follows nor blocked, most followed first, as cards to follow (type 1). */
    private Object recommendUsers(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        Set<Integer> followed = server.follows.getOrDefault(caller, Set.of());
        Set<Integer> blocked = server.user.blocks.getOrDefault(caller, Set.of());
        List<Object> items = server.users.keySet().stream()
                .filter(id -> id != caller && !followed.contains(id) && !blocked.contains(id))
                .sorted(Comparator.comparingLong((Integer id) -> -fans(id)).thenComparing(id -> id)).limit(20)
                .map(id -> {
                    Map<String, Object> base = new LinkedHashMap<>(userInfo(id));
                    base.put("AccountRole", server.users.get(id).getOrDefault("accountRole", 0));
                    Map<String, Object> user = new LinkedHashMap<>();
                    user.put("baseInfo", base);
                    user.put("isAttentionMe", server.follows.getOrDefault(id, Set.of()).contains(caller));
                    user.put("isAttentionHe", false);
                    user.put("blogCount", String.valueOf(ofUser(id).size()));
                    user.put("fansCount", String.valueOf(fans(id)));
                    return Map.of("type", 1, "user", user);
                }).collect(Collectors.toList());
        return page(items, null);
    }

    private long fans(int userId) {
        return server.follows.values().stream().filter(s -> s.contains(userId)).count();
    }

    // ---- moderation and translation ----

    /** The audit rights the user's profile holds ("auditRights"), none for a user without. */
    private List<Integer> auditRights(Integer userId) {
        Object rights = userId == null ? null : server.users.getOrDefault(userId, Map.of()).get("auditRights");
        return rights instanceof Collection ? ((Collection<?>) rights).stream()
                .map(x -> Integer.parseInt(String.valueOf(x))).collect(Collectors.toList()) : List.of();
    }

    private void moderator(StandInServer.Request r, int right) throws StandInServer.ApiError {
        if (!auditRights(server.signedIn(r)).contains(right)) throw new StandInServer.ApiError(403, "no such right");
    }

    private boolean muted(int userId) {
        return mutedUntil.getOrDefault(userId, 0L) > System.currentTimeMillis();
    }

    /** The signed-in caller, refused while muted. */
    private int unmuted(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        if (muted(caller)) throw new StandInServer.ApiError(403, "you are muted");
        return caller;
    }

    /** cancel true lifts the user's mute; otherwise mutes them for bannedDays days, or for good without days. */
    private Object banOrCancel(StandInServer.Request r) throws StandInServer.ApiError {
        moderator(r, 3);
        int userId = intField(r, "userId");
        String days = field(r, "bannedDays");
        if ("true".equals(field(r, "cancel"))) mutedUntil.remove(userId);
        else mutedUntil.put(userId, days.matches("\\d+") && Integer.parseInt(days) > 0
                ? System.currentTimeMillis() + Integer.parseInt(days) * 86_400_000L : Long.MAX_VALUE);
        return result(true);
    }

    /** Flag: the other user's language (their profile's "language") differs from the caller's (the caller's
     *  profile's, else the lang sent), by the language part of the code ("zh" of "zh-CN"). */
    private Object needTranslate(StandInServer.Request r) throws StandInServer.ApiError {
        Integer caller = server.caller(r);
        int other = intField(r, "toUserId");
        String theirs = language(other, "");
        String mine = language(caller == null ? -1 : caller, field(r, "lang"));
        return Map.of("flag", (caller == null || caller != other) && !theirs.isEmpty() && !mine.isEmpty()
                && !theirs.equalsIgnoreCase(mine));
    }

    private String language(int userId, String fallback) {
        Object lang = server.users.getOrDefault(userId, Map.of()).getOrDefault("language", fallback);
        return String.valueOf(lang).split("[-_]")[0];
    }

    // ---- acting on a post ----

    private Object like(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        Post p = post(intField(r, "ObjectId"));
        if ("Del".equalsIgnoreCase(field(r, "Action"))) p.likes.remove(caller);
        else p.likes.add(caller);
        return result(true);
    }

    /** Toggles the caller's like of a post (type 1) or a comment (type 2). */
    private Object praise(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        int objId = intField(r, "objId");
        Set<Integer> likes = intField(r, "type") == 2 ? comment(objId).likes : post(objId).likes;
        boolean now = likes.add(caller) || !likes.remove(caller);
        Map<String, Object> m = result(true);
        m.put("flag", now ? 1 : 0);
        return m;
    }

    private Object collect(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        Post p = post(intField(r, "objId"));
        boolean now = p.collects.add(caller) || !p.collects.remove(caller);
        Map<String, Object> m = result(true);
        m.put("flag", now ? 1 : 0);
        return m;
    }

    private Object disinclination(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        Post p = post(intField(r, "RecommendId"));
        notInterested.computeIfAbsent(caller, k -> ConcurrentHashMap.newKeySet()).add(p.id);
        return result(true);
    }

    private Post ownPost(StandInServer.Request r, int id) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        Post p = post(id);
        if (p.userId != caller) throw new StandInServer.ApiError(403, "not your post");
        return p;
    }

    /** Deletes the caller's post, or any post for a moderator with right 1. */
    private Object deleteBlog(StandInServer.Request r) throws StandInServer.ApiError {
        Post p = auditRights(server.signedIn(r)).contains(1) ? post(pathId(r)) : ownPost(r, pathId(r));
        posts.remove(p);
        comments.removeIf(c -> c.blogId == p.id);
        return result(true);
    }

    /** Action 1 pins the post on its author's page, 2 unpins it. */
    private Object topBlog(StandInServer.Request r) throws StandInServer.ApiError {
        Post p = ownPost(r, intField(r, "blogId"));
        p.personalTop = intField(r, "action") == 1;
        return result(true);
    }

    private Object rights(StandInServer.Request r) throws StandInServer.ApiError {
        server.signedIn(r);
        post(intQuery(r, "blogId", 0));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("enableBlogRightsConfig", false);
        m.put("rightsList", List.of());
        return m;
    }

    private Object detail(StandInServer.Request r) throws StandInServer.ApiError {
        Post p = post(pathId(r));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("blogId", p.id);
        m.put("userInfo", Map.of("userId", p.userId));
        m.put("title", p.title);
        m.put("isLongBlog", p.contentType == LONG);
        m.put("personalTop", p.personalTop);
        m.put("rightsStatus", p.rightsStatus);
        m.put("banned", muted(p.userId));
        m.put("notRecommended", unrecommendedUsers.contains(p.userId));
        m.put("createTime", String.valueOf(p.createTime));
        m.put("labels", p.labelIds.stream().map(this::labelBean).collect(Collectors.toList()));
        m.put("files", p.files.stream().map(f -> Map.of("contentType", f.getOrDefault("ContentType", ""),
                "imageUrl", f.getOrDefault("Url", ""))).collect(Collectors.toList()));
        return m;
    }

    /** Saves a new post of the caller's, or changes one of theirs (Id > 0). */
    private Object saveBlog(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = unmuted(r);
        JsonObject b = r.body == null ? new JsonObject() : r.body.getAsJsonObject();
        String body = str(b, "Body");
        JsonArray files = b.has("Files") && b.get("Files").isJsonArray() ? b.getAsJsonArray("Files") : new JsonArray();
        if (body.isBlank() && files.size() == 0) throw new StandInServer.ApiError(400, "empty post");
        int id = b.has("Id") ? b.get("Id").getAsInt() : 0;
        Post p = id > 0 ? ownPost(r, id) : new Post(lastId.incrementAndGet(), caller,
                System.currentTimeMillis() + clock.incrementAndGet());
        p.body = body;
        p.title = str(b, "Title");
        p.cover = str(b, "Cover");
        p.contentType = b.has("ContentType") ? b.get("ContentType").getAsInt() : SHORT;
        p.rightsStatus = b.has("RightsStatus") ? b.get("RightsStatus").getAsInt() : 0;
        p.files.clear();
        for (JsonElement f : files) {
            JsonObject o = f.getAsJsonObject();
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("Url", str(o, "Url"));
            file.put("ContentType", str(o, "ContentType"));
            file.put("ExtType", o.has("ExtType") ? o.get("ExtType").getAsInt() : 0);
            file.put("ExtContent", extContent(str(o, "ExtContent"), p.id));
            p.files.add(file);
        }
        p.labelIds.clear();
        if (b.has("BlogLabels") && b.get("BlogLabels").isJsonArray()) {
            for (JsonElement l : b.getAsJsonArray("BlogLabels")) p.labelIds.add(str(l.getAsJsonObject(), "Id"));
        }
        p.evaluationBrand = b.has("EvaluationBrand") && b.get("EvaluationBrand").isJsonObject()
                ? b.getAsJsonObject("EvaluationBrand") : null;
        if (id <= 0) posts.add(p);
        Map<String, Object> m = result(true);
        m.put("objectId", p.id);
        return m;
    }

    /** Keeps an uploaded picture among the files this host serves and answers its URL. */
    private Object upload(StandInServer.Request r) throws StandInServer.ApiError {
        server.signedIn(r);
        JsonObject form = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
        if (!form.has("pic") || !form.get("pic").isJsonObject()) throw new StandInServer.ApiError(400, "pic missing");
        JsonObject pic = form.getAsJsonObject("pic");
        String path = "/uploads/" + lastId.incrementAndGet() + "-" + str(pic, "filename");
        server.files.put(path, java.util.Base64.getDecoder().decode(str(pic, "base64")));
        uploads.add(path);
        Map<String, Object> m = result(true);
        m.put("url", server.baseUrl() + path);
        return m;
    }

    // ---- comments ----

    public Comment comment(int id) throws StandInServer.ApiError {
        for (Comment c : comments) {
            if (c.id == id) return c;
        }
        throw new StandInServer.ApiError(404, "no such comment");
    }

    private Object addComment(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = unmuted(r);
        JsonObject b = r.body == null ? new JsonObject() : r.body.getAsJsonObject();
        Post p = post(b.has("blogId") ? b.get("blogId").getAsInt() : 0);
        String content = str(b, "content");
        if (content.isBlank() && (!b.has("files") || b.getAsJsonArray("files").size() == 0)) {
            throw new StandInServer.ApiError(400, "empty comment");
        }
        int parentId = b.has("parentId") ? b.get("parentId").getAsInt() : 0;
        if (parentId > 0) comment(parentId);
        Comment c = new Comment(lastId.incrementAndGet(), p.id, caller, Math.max(parentId, 0),
                b.has("toUserId") ? b.get("toUserId").getAsInt() : p.userId, content,
                System.currentTimeMillis() + clock.incrementAndGet());
        comments.add(c);
        Map<String, Object> m = result(true);
        m.put("objectId", c.id);
        return m;
    }

    /** The replies under a comment, oldest first, after LastSubCommentId when one is given. */
    private Object subComments(StandInServer.Request r) throws StandInServer.ApiError {
        Comment parent = comment(pathId(r));
        int after = intQuery(r, "LastSubCommentId", 0);
        List<Comment> all = comments.stream().filter(c -> c.parentId == parent.id).collect(Collectors.toList());
        List<Comment> page = all.stream().filter(c -> after <= 0 || c.id > after)
                .limit(intQuery(r, "pageSize", 20)).collect(Collectors.toList());
        Integer caller = server.caller(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("TotalCount", String.valueOf(all.size()));
        m.put("LastCommentId", page.isEmpty() ? "0" : String.valueOf(page.get(page.size() - 1).id));
        List<Object> items = new ArrayList<>();
        for (Comment c : page) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Id", String.valueOf(c.id));
            item.put("ParentId", String.valueOf(c.parentId));
            item.put("Body", c.body);
            item.put("CreateTime", String.valueOf(c.createTime));
            item.put("UserId", String.valueOf(c.userId));
            item.put("LikesCount", c.likes.size());
            item.put("UserBaseInfo", userInfo(c.userId));
            item.put("UserMapObjectInfo", Map.of("ObjectId", String.valueOf(c.id),
                    "Likesed", caller != null && c.likes.contains(caller)));
            items.add(item);
        }
        m.put("Items", items);
        return m;
    }

    /** Deletes the caller's comment (or one on the caller's post) with its replies. */
    private Object deleteComment(StandInServer.Request r) throws StandInServer.ApiError {
        int caller = server.signedIn(r);
        Comment c = comment(pathId(r));
        if (c.userId != caller && post(c.blogId).userId != caller) {
            throw new StandInServer.ApiError(403, "not your comment");
        }
        comments.removeIf(x -> x.id == c.id || x.parentId == c.id);
        Map<String, Object> m = result(true);
        m.put("objectId", c.id);
        return m;
    }

    // ---- shapes the app reads ----

    /** A post as the app's BlogBean reads it, with the caller's like and collection. */
    private Map<String, Object> blogBean(Post p, StandInServer.Request r) {
        Integer caller = server.caller(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", String.valueOf(p.id));
        m.put("Body", p.body);
        m.put("Intro", p.body);
        m.put("Title", p.title);
        m.put("Cover", p.cover);
        m.put("ContentType", p.contentType);
        m.put("LongBlog", p.contentType == LONG);
        m.put("RightsStatus", p.rightsStatus);
        m.put("IsTop", p.top);
        m.put("IsPersonalTop", p.personalTop);
        m.put("CreateTime", String.valueOf(p.createTime));
        m.put("Files", p.files);
        m.put("Labels", p.labelIds.stream().map(this::labelBean).collect(Collectors.toList()));
        long commentCount = comments.stream().filter(c -> c.blogId == p.id).count();
        m.put("StatisticsInfo", Map.of("LikeCount", p.likes.size(), "CommentCount", commentCount, "ReadCount", 0));
        m.put("UserBaseInfo", userInfo(p.userId));
        m.put("UserMapObjectInfo", Map.of("IsLikesed", caller != null && p.likes.contains(caller)));
        return m;
    }

    private Map<String, Object> commentInfo(Comment c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", String.valueOf(c.id));
        m.put("ObjectId", String.valueOf(c.blogId));
        m.put("Content", c.body);
        m.put("LikesCount", c.likes.size());
        m.put("CreateTime", String.valueOf(c.createTime));
        m.put("UserBaseInfo", userInfo(c.userId));
        return m;
    }

    /** The topic picker's tabs: each category that a kept topic or label is in, with its name, in number order. */
    private List<Map<String, Object>> pickerTabs() {
        Set<Integer> used = new java.util.TreeSet<>();
        server.socialDirectory.topics.forEach(t -> used.add(((Number) t.get("category")).intValue()));
        labels.forEach(l -> used.add(((Number) l.getOrDefault("LabelType", 1)).intValue()));
        used.retainAll(labelCategories.keySet());
        return used.stream().map(c -> Map.<String, Object>of("category", String.valueOf(c),
                "displayName", labelCategories.get(c), "sortNum", String.valueOf(c))).collect(Collectors.toList());
    }

    private Map<String, Object> labelBean(String id) {
        for (Map<String, Object> l : labels) {
            if (id.equals(String.valueOf(l.get("Id")))) return l;
        }
        // a topic's label is named by the topic's title
        for (Map<String, Object> t : server.socialDirectory.topics) {
            if (id.equals(String.valueOf(t.get("id")))) return Map.of("Id", id, "Name", t.get("title"), "LabelType", t.get("category"));
        }
        // a symbol's label (a post sent from the symbol's page carries it) is named by the symbol
        if (server.trade.symbols.containsKey(id)) return Map.of("Id", id, "Name", id, "LabelType", 2);
        return Map.of("Id", id);
    }

    /** A user as the app's UserBaseInfo reads it: id, nickname and avatar. */
    private Map<String, Object> userInfo(int userId) {
        Map<String, Object> user = server.users.getOrDefault(userId, Map.of());
        return Map.of("UserId", String.valueOf(userId), "NickName", nickName(userId),
                "AvatarUrl", String.valueOf(user.getOrDefault("avatar", "")));
    }

    private String nickName(int userId) {
        Map<String, Object> user = server.users.get(userId);
        return user == null ? "" : String.valueOf(user.getOrDefault("nickName", ""));
    }

    private static Map<String, Object> result(boolean ok) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", ok);
        return m;
    }

    private static int pathId(StandInServer.Request r) throws StandInServer.ApiError {
        String[] parts = r.path.split("/");
        for (int i = parts.length - 1; i >= 0; i--) {
            if (parts[i].matches("\\d+")) return Integer.parseInt(parts[i]);
        }
        throw new StandInServer.ApiError(400, "id missing");
    }

    /** The path's segment this many places from its end (0: the last). */
    private static String pathSegment(StandInServer.Request r, int fromEnd) {
        String[] parts = r.path.split("/");
        return parts[parts.length - 1 - fromEnd];
    }

    private static long longQuery(StandInServer.Request r, String name, long fallback) {
        String v = r.query.get(name);
        return v != null && v.matches("-?\\d+") ? Long.parseLong(v) : fallback;
    }

    private static String field(StandInServer.Request r, String name) {
        return r.body != null && r.body.isJsonObject() ? str(r.body.getAsJsonObject(), name) : "";
    }

    private static int intField(StandInServer.Request r, String name) throws StandInServer.ApiError {
        String v = field(r, name);
        if (!v.matches("-?\\d+")) throw new StandInServer.ApiError(400, name + " missing");
        return Integer.parseInt(v);
    }

    private static int intQuery(StandInServer.Request r, String name, int fallback) {
        String v = r.query.get(name);
        return v != null && v.matches("-?\\d+") ? Integer.parseInt(v) : fallback;
    }

    /** A picture's note (a trade record's or an order's) as the back-end keeps it: the keys the app sent, with a
     *  capital first letter as the app's ExtContent reads them, and the post's id as BlogId. */
    private static String extContent(String sent, int blogId) {
        if (!sent.startsWith("{")) return sent;
        JsonObject kept = new JsonObject();
        JsonParser.parseString(sent).getAsJsonObject().entrySet().forEach(e ->
                kept.add(Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1), e.getValue()));
        kept.addProperty("BlogId", blogId);
        return kept.toString();
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
