/*
 * Stand-in for the app's back-end, the social directory part (following and fans, news flash and calendar, broker brand pages): its routes and the state they keep, for runs and tests on this machine
 * only. It registers its routes on the StandInServer it belongs to and shares that server's users and tokens.
 */
package standin;

import com.google.gson.JsonElement;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class SocialDirectoryStandIn {
    private final StandInServer server;

    // ---- state ----
    /** When each follow began ("follower>followed" to epoch millis), so lists show the newest first. */
    private final Map<String, Long> followedAt = new ConcurrentHashMap<>();
    /** Visits to each user's page: the visited user's id to its visits ({visitorId, time}), newest first. */
    public final Map<Integer, List<Map<String, Object>>> visits = new ConcurrentHashMap<>();
    /** News flash items (the fields of FirewireNewsModel: Id, Title, UpdateTime in millis, StarLevel, Details ...). */
    public final List<Map<String, Object>> news = new CopyOnWriteArrayList<>();
    /** Calendar data rows (the fields of FinancialCalendarDataModel; Date is yyyy-MM-dd, Time HH:mm). */
    public final List<Map<String, Object>> calendar = new CopyOnWriteArrayList<>();
    /** Calendar events (the fields of FinancialEventModel, FinancialDate yyyy-MM-dd) with "Kind": FinancialEvent,
     *  CentralBankNews or HolidayReport. */
    public final List<Map<String, Object>> calendarEvents = new CopyOnWriteArrayList<>();
    /** Brand pages by the id of the user who owns them (the fields of BrokerBrandTopModel: brandName, simpleDesc,
     *  brandInfoId, brandType, authStatus, brokerInfo ...). */
    public final Map<Integer, Map<String, Object>> brands = new ConcurrentHashMap<>();
    private final AtomicLong clock = new AtomicLong();

    SocialDirectoryStandIn(StandInServer server) {
        this.server = server;
        server.route("PUT /api/v1-app/social2/attention/deal", this::followOrUnfollow);
        server.route("GET /api/v1-app/social2/me/attentions", r -> page(r, followed(server.signedIn(r)), server.signedIn(r)));
        server.route("GET /api/v1-app/social2/me/fans", r -> page(r, fans(server.signedIn(r)), server.signedIn(r)));
        server.route("GET /api/v1-app/social2/attentions/{userId}", r -> page(r, followed(lastSegment(r)), server.caller(r)));
        server.route("GET /api/v1-app/social2/fans/{userId}", r -> page(r, fans(lastSegment(r)), server.caller(r)));
        server.route("GET /api/v4/social/user/visit/", this::visitorPage);
        server.route("GET /api/v4/social/user/visit", this::visitList);
        server.route("POST /api/v1-app/me/visit/set", this::recordVisit);
        server.route("GET /api/v1-app/social2/blog/user/search", this::searchUsers);
        server.route("GET /api/v1-app/social2/fire/news", this::fireNews);
        server.route("GET /api/v1-app/social2/calendar-new", this::calendarOfDay);
        server.route("GET /api/v4/brand/overview", this::brandOverview);
        server.route("GET /api/v4/brand/is-brand-user", this::isBrandUser);
        server.route("POST /api/v4/social/attentions", this::followBrand);
    }

    /** Millis that only move forward, so two follows in the same millisecond still keep their order. */
    private long now() {
        return clock.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
    }

    private static int lastSegment(StandInServer.Request r) {
        return Integer.parseInt(r.path.substring(r.path.lastIndexOf('/') + 1));
    }

    private static int intParam(StandInServer.Request r, String name, int otherwise) {
        String v = r.query.get(name);
        return v == null || v.isEmpty() ? otherwise : Integer.parseInt(v);
    }

    private static String field(StandInServer.Request r, String name) {
        if (r.body == null || !r.body.isJsonObject()) return null;
        JsonElement e = r.body.getAsJsonObject().get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- following ----

    public boolean follows(int follower, int followed) {
        Set<Integer> set = server.follows.get(follower);
        return set != null && set.contains(followed);
    }

    /** The users `userId` follows, newest follow first. */
    private List<Integer> followed(int userId) {
        List<Integer> ids = new ArrayList<>(server.follows.getOrDefault(userId, Set.of()));
        ids.sort(Comparator.comparing((Integer id) -> followedAt.getOrDefault(userId + ">" + id, 0L)).reversed());
        return ids;
    }

    /** The users who follow `userId`, newest follow first. */
    private List<Integer> fans(int userId) {
        List<Integer> ids = new ArrayList<>();
        for (Map.Entry<Integer, Set<Integer>> e : server.follows.entrySet()) {
            if (e.getValue().contains(userId)) ids.add(e.getKey());
        }
        ids.sort(Comparator.comparing((Integer id) -> followedAt.getOrDefault(id + ">" + userId, 0L)).reversed());
        return ids;
    }

    /** Follows the user in the form's toUserId, or stops following them when already following. */
    private Object followOrUnfollow(StandInServer.Request r) throws StandInServer.ApiError {
        int me = server.signedIn(r);
        String to = field(r, "toUserId");
        if (to == null) throw new StandInServer.ApiError(400, "toUserId missing");
        int other = Integer.parseInt(to);
        if (other == me) throw new StandInServer.ApiError(400, "you cannot follow yourself");
        if (!server.users.containsKey(other)) throw new StandInServer.ApiError(404, "no such user");
        Set<Integer> mine = server.follows.computeIfAbsent(me, k -> ConcurrentHashMap.newKeySet());
        if (mine.remove(other)) {
            followedAt.remove(me + ">" + other);
        } else {
            mine.add(other);
            followedAt.put(me + ">" + other, now());
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", true);
        return m;
    }

    /** A user's counts and profile, as SocialUserInfo names them (baseInfo nested, and flat for visitor rows). */
    private Map<String, Object> userInfo(int id) {
        Map<String, Object> user = server.users.getOrDefault(id, Map.of());
        Map<String, Object> base = new LinkedHashMap<>();
        base.put("userId", id);
        base.put("nickName", user.getOrDefault("nickName", ""));
        base.put("userIntro", user.getOrDefault("userIntro", ""));
        base.put("accountRole", user.getOrDefault("accountRole", 0));
        base.put("headImg", user.getOrDefault("headImg", ""));
        base.put("headImgThumbnail", user.getOrDefault("headImg", ""));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("baseInfo", base);
        info.put("userId", id);
        info.put("nickName", base.get("nickName"));
        info.put("intro", base.get("userIntro"));
        info.put("accountRole", base.get("accountRole"));
        info.put("avatarUrlThumbnail", base.get("headImg"));
        info.put("attentionCount", server.follows.getOrDefault(id, Set.of()).size());
        info.put("fansCount", fans(id).size());
        info.put("flag", brands.containsKey(id) ? 2 : 0);
        return info;
    }

    /** 1 both follow each other, 2 the observer follows the user, 3 neither, 4 the user follows the observer. */
    private int relationship(Integer observer, int user) {
        boolean he = observer != null && follows(observer, user);
        boolean me = observer != null && follows(user, observer);
        return he && me ? 1 : he ? 2 : me ? 4 : 3;
    }

    /** One page (pageIndex from 1) of users, each as GetMyAttentionResponse, as seen by `observer`. */
    private Object page(StandInServer.Request r, List<Integer> ids, Integer observer) {
        int index = Math.max(1, intParam(r, "pageIndex", intParam(r, "PageIndex", 1)));
        int size = Math.max(1, intParam(r, "pageSize", intParam(r, "PageSize", 15)));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(ids.size(), index * size); i++) {
            int id = ids.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("userInfo", userInfo(id));
            item.put("attentionHe", observer != null && follows(observer, id));
            item.put("attentionMe", observer != null && follows(id, observer));
            item.put("relationshipWithObserver", relationship(observer, id));
            item.put("isNew", false);
            items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", ids.size());
        data.put("items", items);
        return data;
    }

    // ---- visitors ----

    /** A signed-in user opened the page of the user in the body's toUser. */
    private Object recordVisit(StandInServer.Request r) throws StandInServer.ApiError {
        int me = server.signedIn(r);
        String to = field(r, "toUser");
        if (to == null) throw new StandInServer.ApiError(400, "toUser missing");
        int visited = Integer.parseInt(to);
        if (visited != me) {
            List<Map<String, Object>> list = visits.computeIfAbsent(visited, k -> new CopyOnWriteArrayList<>());
            list.removeIf(v -> v.get("visitorId").equals(me));
            Map<String, Object> visit = new LinkedHashMap<>();
            visit.put("visitorId", me);
            visit.put("time", now());
            list.add(0, visit);
        }
        return null;
    }

    private List<Integer> visitors(int userId) {
        List<Integer> ids = new ArrayList<>();
        for (Map<String, Object> v : visits.getOrDefault(userId, List.of())) ids.add((Integer) v.get("visitorId"));
        return ids;
    }

    /** The visitors of UserId, as the fans and attention lists give them. */
    private Object visitorPage(StandInServer.Request r) {
        return page(r, visitors(intParam(r, "UserId", 0)), server.caller(r));
    }

    /** The visitors of UserId as UserVisitResponse: items of {userInfo, visitTime}. */
    private Object visitList(StandInServer.Request r) {
        int userId = intParam(r, "UserId", 0);
        int index = Math.max(1, intParam(r, "PageIndex", 1));
        int size = Math.max(1, intParam(r, "PageSize", 15));
        List<Map<String, Object>> all = visits.getOrDefault(userId, List.of());
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            int id = (Integer) all.get(i).get("visitorId");
            Map<String, Object> user = server.users.getOrDefault(id, Map.of());
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userId", id);
            info.put("nickName", user.getOrDefault("nickName", ""));
            info.put("avatarUrl", user.getOrDefault("headImg", ""));
            info.put("accountRole", user.getOrDefault("accountRole", 0));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("userInfo", info);
            item.put("visitTime", String.valueOf(all.get(i).get("time")));
            items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", items);
        data.put("totalCount", all.size());
        return data;
    }

    // ---- user search ----

    /** Users whose nickname contains the key (any case), with the ids among them the caller follows. */
    private Object searchUsers(StandInServer.Request r) {
        String key = r.query.getOrDefault("key", "").trim().toLowerCase(Locale.ROOT);
        List<Integer> ids = new ArrayList<>();
        if (!key.isEmpty()) {
            for (Map.Entry<Integer, Map<String, Object>> e : server.users.entrySet()) {
                if (String.valueOf(e.getValue().getOrDefault("nickName", "")).toLowerCase(Locale.ROOT).contains(key)) {
                    ids.add(e.getKey());
                }
            }
        }
        ids.sort(null);
        int index = Math.max(1, intParam(r, "pageIndex", 1));
        int size = Math.max(1, intParam(r, "pageSize", 15));
        Integer me = server.caller(r);
        List<Map<String, Object>> items = new ArrayList<>();
        List<Integer> followed = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(ids.size(), index * size); i++) {
            items.add(userInfo(ids.get(i)));
            if (me != null && follows(me, ids.get(i))) followed.add(ids.get(i));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", items);
        data.put("attentionUserIds", followed);
        data.put("totalCount", ids.size());
        return data;
    }

    // ---- news flash and calendar ----

    private static long millis(Object updateTime) {
        return Long.parseLong(String.valueOf(updateTime));
    }

    /** Newest first, pageIndex from 1; starLevel above 0 keeps the items of that level or higher; newsCount is the
     *  number of items newer than lastMaxTimestamp (none when it is 0). Items are grouped by day (Key yyyy-MM-dd). */
    private Object fireNews(StandInServer.Request r) {
        int index = Math.max(1, intParam(r, "pageIndex", 1));
        int size = Math.max(1, intParam(r, "pageSize", 15));
        int star = intParam(r, "starLevel", -1);
        long lastMax = Long.parseLong(r.query.getOrDefault("lastMaxTimestamp", "0"));
        List<Map<String, Object>> kept = new ArrayList<>();
        for (Map<String, Object> item : news) {
            if (star <= 0 || ((Number) item.getOrDefault("StarLevel", 0)).intValue() >= star) kept.add(item);
        }
        kept.sort(Comparator.comparing((Map<String, Object> m) -> millis(m.get("UpdateTime"))).reversed());
        int newer = 0;
        if (lastMax > 0) {
            for (Map<String, Object> item : kept) if (millis(item.get("UpdateTime")) > lastMax) newer++;
        }
        Map<String, Map<String, Object>> days = new LinkedHashMap<>();
        for (int i = (index - 1) * size; i < Math.min(kept.size(), index * size); i++) {
            Map<String, Object> item = kept.get(i);
            String day = Instant.ofEpochMilli(millis(item.get("UpdateTime"))).atZone(ZoneId.systemDefault()).toLocalDate().toString();
            Map<String, Object> node = days.computeIfAbsent(day, k -> {
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("Key", k);
                n.put("Items", new ArrayList<>());
                return n;
            });
            @SuppressWarnings("unchecked")
            List<Object> nodeItems = (List<Object>) node.get("Items");
            nodeItems.add(item);
            node.put("TotalCount", nodeItems.size());
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pageIndex", index);
        data.put("pageSize", size);
        data.put("total", kept.size());
        data.put("newsCount", newer);
        data.put("list", new ArrayList<>(days.values()));
        return data;
    }

    /** The calendar of the day timeStamp (millis) falls on: its rows grouped by time (Key), and its events by kind. */
    private Object calendarOfDay(StandInServer.Request r) throws StandInServer.ApiError {
        String stamp = r.query.get("timeStamp");
        if (stamp == null || stamp.isEmpty()) throw new StandInServer.ApiError(400, "timeStamp missing");
        String day = Instant.ofEpochMilli(Long.parseLong(stamp)).atZone(ZoneId.systemDefault()).toLocalDate().toString();
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : calendar) if (day.equals(row.get("Date"))) rows.add(row);
        rows.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.getOrDefault("Time", ""))));
        for (Map<String, Object> row : rows) {
            Map<String, Object> group = groups.computeIfAbsent(String.valueOf(row.getOrDefault("Time", "")), k -> {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("Key", k);
                g.put("Items", new ArrayList<>());
                return g;
            });
            @SuppressWarnings("unchecked")
            List<Object> items = (List<Object>) group.get("Items");
            items.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("FinancialCalendarGroupData", new ArrayList<>(groups.values()));
        data.put("FinancialEvents", eventsOf(day, "FinancialEvent"));
        data.put("CentralBankNews", eventsOf(day, "CentralBankNews"));
        data.put("HolidayReports", eventsOf(day, "HolidayReport"));
        return data;
    }

    private List<Map<String, Object>> eventsOf(String day, String kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> e : calendarEvents) {
            if (kind.equals(e.get("Kind")) && day.equals(e.get("FinancialDate"))) list.add(e);
        }
        return list;
    }

    /** Adds a news flash item published at `millis`; returns its id. */
    public String addNews(String title, int starLevel, long millis) {
        String id = String.valueOf(news.size() + 1);
        Map<String, Object> item = new ConcurrentHashMap<>();
        item.put("Id", id);
        item.put("NewsId", id);
        item.put("Title", title);
        item.put("StarLevel", starLevel);
        item.put("UpdateTime", String.valueOf(millis));
        item.put("FirstPubTime", String.valueOf(millis));
        item.put("Details", title);
        news.add(item);
        return id;
    }

    /** Adds a calendar data row on `date` at `time` (HH:mm). */
    public void addCalendarRow(LocalDate date, String time, String countryCode, String content, int weightiness,
                               String previous, String predict, String current) {
        Map<String, Object> row = new ConcurrentHashMap<>();
        row.put("Id", calendar.size() + 1);
        row.put("Date", date.toString());
        row.put("Time", time);
        row.put("CountryCode", countryCode);
        row.put("CountryName", countryCode);
        row.put("Content", content);
        row.put("Weightiness", String.valueOf(weightiness));
        row.put("Previous", previous);
        row.put("Predict", predict);
        row.put("CurrentValue", current);
        calendar.add(row);
    }

    // ---- brand pages ----

    /** Makes `userId`'s brand page; returns its fields (brandName and simpleDesc given, the rest the page's defaults). */
    public Map<String, Object> addBrand(int userId, String brandName, String simpleDesc) {
        Map<String, Object> brand = new ConcurrentHashMap<>();
        brand.put("userId", userId);
        brand.put("brandInfoId", 1000 + brands.size() + 1);
        brand.put("brandName", brandName);
        brand.put("simpleDesc", simpleDesc);
        brand.put("brandType", 2);
        brand.put("authStatus", 20);
        brands.put(userId, brand);
        return brand;
    }

    /** The brand page of userId with the caller's relation to its owner and the owner's fans and visits. */
    private Object brandOverview(StandInServer.Request r) throws StandInServer.ApiError {
        int owner = intParam(r, "userId", 0);
        Map<String, Object> brand = brands.get(owner);
        if (brand == null) throw new StandInServer.ApiError(404, "no brand page for this user");
        Map<String, Object> m = new LinkedHashMap<>(brand);
        m.put("relationStatus", relationship(server.caller(r), owner));
        Map<String, Object> user = server.users.getOrDefault(owner, Map.of());
        Map<String, Object> base = new LinkedHashMap<>();
        base.put("userId", owner);
        base.put("nickName", user.getOrDefault("nickName", ""));
        base.put("accountRole", user.getOrDefault("accountRole", 0));
        Map<String, Object> statistics = new LinkedHashMap<>();
        statistics.put("baseInfo", base);
        statistics.put("fansCount", String.valueOf(fans(owner).size()));
        statistics.put("visitCount", String.valueOf(visits.getOrDefault(owner, List.of()).size()));
        m.put("statisticsInfo", statistics);
        return m;
    }

    /** Follows or stops following the owner of a brand page (toUserId). The action is 2 to stop, 3 or 4 to follow
     *  (the page sends its relation status: 1 and 2 followed, 3 and 4 not), and 1 turns the follow over. */
    private Object followBrand(StandInServer.Request r) throws StandInServer.ApiError {
        int me = server.signedIn(r);
        String to = field(r, "toUserId");
        String action = field(r, "action");
        if (to == null || action == null) throw new StandInServer.ApiError(400, "toUserId or action missing");
        int owner = Integer.parseInt(to);
        if (!brands.containsKey(owner)) throw new StandInServer.ApiError(404, "no brand page for this user");
        if (owner == me) throw new StandInServer.ApiError(400, "you cannot follow yourself");
        int a = Integer.parseInt(action);
        boolean follow = a == 3 || a == 4 || (a == 1 && !follows(me, owner));
        Set<Integer> mine = server.follows.computeIfAbsent(me, k -> ConcurrentHashMap.newKeySet());
        if (follow && mine.add(owner)) followedAt.put(me + ">" + owner, now());
        if (!follow && mine.remove(owner)) followedAt.remove(me + ">" + owner);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("flag", true);
        return m;
    }

    /** Whether userId owns a brand page (a topic id is taken and not used: brands here are users'). */
    private Object isBrandUser(StandInServer.Request r) {
        int userId = intParam(r, "userId", 0);
        Map<String, Object> brand = brands.get(userId);
        // a user the back-end marks as a brand's account without a kept brand page
        Object brandId = server.users.getOrDefault(userId, Map.of()).get("brandId");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", userId);
        m.put("isBrandUser", brand != null || brandId != null);
        m.put("brandId", brand != null ? brand.get("brandInfoId") : brandId != null ? brandId : 0);
        m.put("authStatus", brand != null ? brand.get("authStatus") : brandId != null ? 1 : 0);
        return m;
    }
}
