/*
 * Stand-in for the app's back-end, the social directory part (following and fans, search, topics, news flash and calendar, broker brand pages): its routes and the state they keep, for runs and tests on this machine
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
    /** Topics (the fields of CommonTopicModel: id, title, icon, intro, category ...); a post is in a topic when its
     *  labelIds hold the topic's id. */
    public final List<Map<String, Object>> topics = new CopyOnWriteArrayList<>();
    /** Who follows each topic: topic id to user ids. */
    public final Map<Integer, Set<Integer>> topicFollowers = new ConcurrentHashMap<>();
    /** The topics each user pinned to their page (user id to topic ids). */
    public final Map<Integer, Set<Integer>> pinnedTopics = new ConcurrentHashMap<>();
    /** Popular search keywords (the fields of KeyWordResponse: keyword, linkType, linkData). */
    public final List<Map<String, Object>> popularKeywords = new CopyOnWriteArrayList<>();
    /** Brand activities (the fields of BrandActivityDetailResponse.ActivityBean: brandActivityId, collectUserInfo,
     *  brandActivityInfo {activityName, simpleDesc, activityLink, activityFile, startTimestamp}), with the owner's
     *  "userId", the brand's "brandInfoId" and the "blogId" that presents them. */
    public final List<Map<String, Object>> activities = new CopyOnWriteArrayList<>();
    /** Sign-ups to each activity: brandActivityId to (user id to the ApplyRequest fields sent). */
    public final Map<Integer, Map<Integer, Map<String, Object>>> applications = new ConcurrentHashMap<>();
    /** Brand intros (rich text) by the brand's broker id. */
    public final Map<Integer, String> intros = new ConcurrentHashMap<>();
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
        server.route("GET /api/v1-app/social2/search/all", this::searchAll);
        server.route("GET /api/v4/social/search/all", this::searchPosts);
        server.route("GET /api/v4/social/search/recommend/key", r -> Map.of("count", popularKeywords.size(), "items", popularKeywords));
        // the search box's hint: the most popular keyword
        server.route("GET /api/v4/social/search/default/key", r -> popularKeywords.isEmpty() ? Map.of() : popularKeywords.get(0));
        server.route("GET /api/v1-app/topics/searchTopics", this::searchTopics);
        server.route("GET /api/v1-app/topics/topicBlogs", this::topicPage);
        server.route("GET /api/v1-app/me/topics", this::followedTopics);
        server.route("GET /api/v1-app/topics/operate", this::followTopic);
        server.route("GET /api/v4/social/blogs/topic/hot", r -> topicFeed(r, "hot"));
        server.route("GET /api/v4/social/blogs/topic/new", r -> topicFeed(r, "new"));
        server.route("GET /api/v4/social/blogs/topic/elite", r -> topicFeed(r, "elite"));
        server.route("GET /api/v4/social/labels/category/list", this::pickerTopics);
        server.route("GET /api/v1-app/topics/topicIdByName", this::topicIdByName);
        server.route("GET /api/v1-app/topics/labelsById", r -> topicList(r, postTopics(r), "pageIndex", "pageSize"));
        server.route("GET /api/v1-app/topics/relatedTopics", r -> topicList(r, relatedTopics(r), "pageIndex", "pageSize"));
        server.route("GET /api/v4/social/topic/related", r -> topicList(r, relatedTopics(r), "PageIndex", "PageSize"));
        server.route("GET /api/v4/social/label/{id}/modules", this::topicModules);
        server.route("GET /api/v1-app/social2/fire/news", this::fireNews);
        server.route("GET /api/v1-app/social2/calendar-new", this::calendarOfDay);
        server.route("GET /api/v4/brand/overview", this::brandOverview);
        server.route("GET /api/v4/brand/is-brand-user", this::isBrandUser);
        server.route("POST /api/v4/social/attentions", this::followBrand);
        server.route("GET /api/v4/social/evaluation/all/{id}", this::brandReviews);
        server.route("GET /api/v4/brand/detail/{id}", this::brandDetail);
        server.route("GET /api/v3/trade/rank/top-brand/{uid}", this::brandTraders);
        server.route("GET /api/v4/brand/activity/list/{id}", this::brandActivities);
        server.route("GET /api/v4/brand/activity/detail/{id}", this::activityDetail);
        server.route("POST /api/v4/brand/activity/apply/{id}", this::applyActivity);
        server.route("GET /api/v4/social/broker/info", this::brandIntro);
        server.route("POST /api/v4/social/broker/info", this::setBrandIntro);
        // beside the ranking's own two (all brands, most followed), a tab for each figure the traders part ranks
        // brokers by (GET /api/v3/trade/rank/signal/broker's rankType 1, 2, 3)
        server.route("GET /api/v3/trade/rank/signal/broker/config", r -> Map.of("list", List.of(rankTab(1, "Rating"),
                rankTab(2, "Traders' profit"), rankTab(3, "Subscribers' profit"))));
        server.route("GET /api/v3/trade/account/signal/brokers/all", this::brokersByName);
        server.route("GET /api/v3/trade/account/signal/brokers", this::brokersByFans);
        server.route("GET /api/v4/brand/top-rank", this::topBrands);
        server.route("PUT /api/v4/social/label/blog/top", this::pinPost);
        server.route("GET /api/v4/social/top-blogs", this::pinnedPostsPage);
        server.route("GET /api/v4/brand/activities/list", this::allActivities);
        server.route("GET /api/v4/brand/activities/home", this::allActivities);
        server.route("GET /api/v4/brand/activity/symbol/random", this::randomActivity);
        server.route("GET /api/v4/brand/camel/quotes/quality", this::quoteQuality);
        server.route("GET /api/v4/brand/camel/spread/history", this::spreadHistory);
        server.route("GET /api/v4/brand/camel/swap/history", this::swapHistory);
        server.route("PUT /api/v4/account/user/image", this::brandImage);
        server.route("GET /api/v4/social/evaluation/user/{id}", r -> reviewPage(r, brandOwner(lastSegment(r)), intParam(r, "ObservedUserId", 0)));
        server.route("GET /api/v4/social/brands", this::recommendedBrands);
        server.route("GET /api/v4/social/blogs/opinion/{id}", this::brokerOpinions);
    }

    /** A broker ranking tab as BrandTabsResponse: its rank type and name, with a rank and score column. */
    private static Map<String, Object> rankTab(int rankType, String name) {
        return Map.of("rankType", rankType, "tab", name, "title", name, "description", "", "showRank", true, "showScore", true,
                "brokerDesc", "Broker", "brokerRank", name);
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

    // ---- search ----

    private static boolean matches(Object text, String key) {
        return !key.isEmpty() && String.valueOf(text == null ? "" : text).toLowerCase(Locale.ROOT).contains(key);
    }

    private static String key(StandInServer.Request r, String name) {
        return r.query.getOrDefault(name, "").trim().toLowerCase(Locale.ROOT);
    }

    /** Users (by nickname) and topics (by title) that hold the keyword, as GlobalSearchResultInfoModel names them;
     *  followings and followers are the ids among the users the caller follows and that follow the caller. */
    private Object searchAll(StandInServer.Request r) {
        String key = key(r, "keyword");
        Integer me = server.caller(r);
        List<Integer> ids = new ArrayList<>();
        for (Map.Entry<Integer, Map<String, Object>> e : server.users.entrySet()) {
            if (matches(e.getValue().get("nickName"), key)) ids.add(e.getKey());
        }
        ids.sort(null);
        List<Map<String, Object>> users = new ArrayList<>();
        List<String> followings = new ArrayList<>();
        List<String> followers = new ArrayList<>();
        for (int id : ids) {
            Map<String, Object> user = server.users.get(id);
            Map<String, Object> base = new LinkedHashMap<>();
            base.put("userId", String.valueOf(id));
            base.put("nickName", user.getOrDefault("nickName", ""));
            base.put("avatarUrl", user.getOrDefault("headImg", ""));
            base.put("intro", user.getOrDefault("userIntro", ""));
            base.put("accountRole", user.getOrDefault("accountRole", 0));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("baseInfo", base);
            item.put("attentionCount", String.valueOf(server.follows.getOrDefault(id, Set.of()).size()));
            item.put("fansCount", String.valueOf(fans(id).size()));
            users.add(item);
            if (me != null && follows(me, id)) followings.add(String.valueOf(id));
            if (me != null && follows(id, me)) followers.add(String.valueOf(id));
        }
        Map<String, Object> userInfo = new LinkedHashMap<>();
        userInfo.put("items", users);
        userInfo.put("totalCount", users.size());
        userInfo.put("followings", followings);
        userInfo.put("followers", followers);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> t : topics) if (matches(t.get("title"), key)) found.add(topicItem(t, me));
        Map<String, Object> topicInfo = new LinkedHashMap<>();
        topicInfo.put("items", found);
        topicInfo.put("totalCount", found.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userInfo", userInfo);
        data.put("topicInfo", topicInfo);
        data.put("result", true);
        return data;
    }

    /** Posts whose title or text holds the Keyword, newest first, as SocialSearchAllResponse's blogInfo. */
    private Object searchPosts(StandInServer.Request r) {
        String key = key(r, "Keyword");
        List<SocialStandIn.Post> found = new ArrayList<>();
        for (SocialStandIn.Post p : server.social.posts) if (matches(p.title, key) || matches(p.body, key)) found.add(p);
        found.sort(Comparator.comparingLong((SocialStandIn.Post p) -> p.createTime).reversed());
        int index = Math.max(1, intParam(r, "PageIndex", 1));
        int size = Math.max(1, intParam(r, "PageSize", 15));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(found.size(), index * size); i++) items.add(postBean(found.get(i), r));
        Map<String, Object> blogInfo = new LinkedHashMap<>();
        blogInfo.put("items", items);
        blogInfo.put("totalCount", found.size());
        return Map.of("blogInfo", blogInfo);
    }

    /** A post as the app's BlogBean reads it (its text, counts, author and the caller's like). */
    private Map<String, Object> postBean(SocialStandIn.Post p, StandInServer.Request r) {
        Integer me = server.caller(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", String.valueOf(p.id));
        m.put("Body", p.body);
        m.put("Intro", p.body);
        m.put("Title", p.title);
        m.put("Cover", p.cover);
        m.put("ContentType", p.contentType);
        m.put("LongBlog", p.contentType == SocialStandIn.LONG);
        m.put("CreateTime", String.valueOf(p.createTime));
        m.put("Files", p.files);
        long commentCount = server.social.comments.stream().filter(c -> c.blogId == p.id).count();
        m.put("StatisticsInfo", Map.of("LikeCount", p.likes.size(), "CommentCount", commentCount, "ReadCount", 0));
        Map<String, Object> user = server.users.getOrDefault(p.userId, Map.of());
        m.put("UserBaseInfo", Map.of("UserId", String.valueOf(p.userId), "NickName", user.getOrDefault("nickName", ""),
                "AvatarUrl", String.valueOf(user.getOrDefault("avatar", ""))));
        m.put("UserMapObjectInfo", Map.of("IsLikesed", me != null && p.likes.contains(me)));
        return m;
    }

    // ---- topics ----

    /** Adds a topic; returns its id. */
    public int addTopic(String title, String intro) {
        int id = 500 + topics.size() + 1;
        Map<String, Object> t = new ConcurrentHashMap<>();
        t.put("id", id);
        t.put("title", title);
        t.put("intro", intro);
        t.put("icon", "");
        t.put("cover", "");
        t.put("category", 1);
        t.put("createTime", String.valueOf(now()));
        topics.add(t);
        return id;
    }

    private Map<String, Object> topic(int id) throws StandInServer.ApiError {
        for (Map<String, Object> t : topics) if (((Number) t.get("id")).intValue() == id) return t;
        throw new StandInServer.ApiError(404, "no such topic");
    }

    public boolean followsTopic(int userId, int topicId) {
        return topicFollowers.getOrDefault(topicId, Set.of()).contains(userId);
    }

    /** The posts in a topic, newest first. */
    private List<SocialStandIn.Post> topicPosts(int topicId) {
        List<SocialStandIn.Post> list = new ArrayList<>();
        for (SocialStandIn.Post p : server.social.posts) if (p.labelIds.contains(String.valueOf(topicId))) list.add(p);
        list.sort(Comparator.comparingLong((SocialStandIn.Post p) -> p.createTime).reversed());
        return list;
    }

    /** A topic as CommonTopicModel (and the search's topic items) read it, with the caller's follow. */
    private Map<String, Object> topicItem(Map<String, Object> t, Integer me) {
        int id = ((Number) t.get("id")).intValue();
        List<SocialStandIn.Post> posts = topicPosts(id);
        long comments = 0;
        for (SocialStandIn.Post p : posts) comments += server.social.comments.stream().filter(c -> c.blogId == p.id).count();
        Map<String, Object> m = new LinkedHashMap<>(t);
        m.put("readCount", 0);
        m.put("commentCount", comments);
        m.put("statisticsInfo", Map.of("readCount", 0, "commentCount", comments));
        m.put("isFollowed", me != null && followsTopic(me, id));
        m.put("isTop", me != null && pinnedTopics.getOrDefault(me, Set.of()).contains(id));
        return m;
    }

    /** A topic's page as TopicDataByIdModel reads it: the topic with the caller's follow, its post count and
     *  whether it has elite (important) posts. */
    private Object topicPage(StandInServer.Request r) throws StandInServer.ApiError {
        Map<String, Object> t = topic(intParam(r, "topicId", 0));
        Map<String, Object> item = topicItem(t, server.caller(r));
        List<SocialStandIn.Post> posts = topicPosts(((Number) t.get("id")).intValue());
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("Id", String.valueOf(t.get("id")));
        bean.put("Title", t.get("title"));
        bean.put("Intro", t.get("intro"));
        bean.put("Icon", t.get("icon"));
        bean.put("Cover", t.get("cover"));
        bean.put("CreateTime", t.get("createTime"));
        bean.put("IsFollowed", item.get("isFollowed"));
        bean.put("StatisticsInfo", Map.of("ReadCount", 0, "CommentCount", item.get("commentCount")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("BlogTotalCount", String.valueOf(posts.size()));
        data.put("HasEliteBlog", posts.stream().anyMatch(p -> p.important));
        data.put("Topic", bean);
        return data;
    }

    /** The topics userId follows, page pageIndex of pageSize, as CommonTopicModel. */
    private Object followedTopics(StandInServer.Request r) {
        int userId = intParam(r, "userId", 0);
        Integer me = server.caller(r);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> t : topics) if (followsTopic(userId, ((Number) t.get("id")).intValue())) found.add(t);
        int index = Math.max(1, intParam(r, "pageIndex", 1));
        int size = Math.max(1, intParam(r, "pageSize", 15));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(found.size(), index * size); i++) items.add(topicItem(found.get(i), me));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", found.size());
        data.put("items", items);
        return data;
    }

    /** Follows (action 2) or stops following (action 1) the topic topicId; 3 pins a followed topic to the caller's
     *  page and 4 unpins it. */
    private Object followTopic(StandInServer.Request r) throws StandInServer.ApiError {
        int me = server.signedIn(r);
        int action = intParam(r, "action", 0);
        if (action < 1 || action > 4) throw new StandInServer.ApiError(400, "action must be 1 to 4");
        int id = ((Number) topic(intParam(r, "topicId", 0)).get("id")).intValue();
        Set<Integer> followers = topicFollowers.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet());
        Set<Integer> pinned = pinnedTopics.computeIfAbsent(me, k -> ConcurrentHashMap.newKeySet());
        boolean changed;
        if (action == 2) {
            changed = followers.add(me);
        } else if (action == 1) {
            changed = followers.remove(me);
            pinned.remove(id);
        } else if (action == 3) {
            changed = followers.contains(me) && pinned.add(id);
        } else {
            changed = pinned.remove(id);
        }
        return Map.of("flag", changed);
    }

    /** A topic's posts as SocialFeedPageResponse: "new" newest first, "hot" most liked and commented first, "elite"
     *  the important ones newest first. */
    private Object topicFeed(StandInServer.Request r, String kind) throws StandInServer.ApiError {
        int topicId = ((Number) topic(intParam(r, "topicId", 0)).get("id")).intValue();
        List<SocialStandIn.Post> list = topicPosts(topicId);
        if (kind.equals("elite")) list.removeIf(p -> !p.important);
        if (kind.equals("hot")) {
            list.sort(Comparator.comparingLong((SocialStandIn.Post p) -> p.likes.size()
                    + server.social.comments.stream().filter(c -> c.blogId == p.id).count()).reversed());
        }
        return feedPage(r, list);
    }

    /** Page PageIndex (from 1) of PageSize of these posts, as SocialFeedPageResponse. */
    private Map<String, Object> feedPage(StandInServer.Request r, List<SocialStandIn.Post> list) {
        int index = Math.max(1, intParam(r, "PageIndex", 1));
        int size = Math.max(1, intParam(r, "PageSize", 15));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(list.size(), index * size); i++) items.add(postBean(list.get(i), r));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", items);
        data.put("totalCount", list.size());
        data.put("minBlogId", items.isEmpty() ? "0" : items.get(items.size() - 1).get("Id"));
        data.put("lastBlogId", items.isEmpty() ? "0" : items.get(0).get("Id"));
        return data;
    }

    /** Topics whose title holds the keyword (or the topic labelId names), page `index` of `size`. */
    private Object searchTopics(StandInServer.Request r) throws StandInServer.ApiError {
        Integer me = server.caller(r);
        List<Map<String, Object>> found = new ArrayList<>();
        if (r.query.containsKey("labelId")) {
            found.add(topic(intParam(r, "labelId", 0)));
        } else {
            String key = key(r, "keyword");
            for (Map<String, Object> t : topics) if (key.isEmpty() || matches(t.get("title"), key)) found.add(t);
        }
        int index = Math.max(1, intParam(r, "index", 1));
        int size = Math.max(1, intParam(r, "size", 15));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(found.size(), index * size); i++) items.add(topicItem(found.get(i), me));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", found.size());
        data.put("items", items);
        return data;
    }

    /** Topics as CommonTopicModel, with the caller's follow, page `index` of `size` (the query's names). */
    private Object topicList(StandInServer.Request r, List<Map<String, Object>> found, String index, String size) {
        Integer me = server.caller(r);
        int page = Math.max(1, intParam(r, index, 1)), n = Math.max(1, intParam(r, size, 15));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (page - 1) * n; i < Math.min(found.size(), page * n); i++) items.add(topicItem(found.get(i), me));
        return Map.of("count", found.size(), "items", items);
    }

    /** The topics the post blogId carries. */
    private List<Map<String, Object>> postTopics(StandInServer.Request r) throws StandInServer.ApiError {
        int blogId = intParam(r, "blogId", 0);
        SocialStandIn.Post post = server.social.posts.stream().filter(p -> p.id == blogId).findFirst()
                .orElseThrow(() -> new StandInServer.ApiError(404, "no such post"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> t : topics) if (post.labelIds.contains(String.valueOf(t.get("id")))) found.add(t);
        return found;
    }

    /** The topics that share posts with the topic topicId, those sharing the most first. */
    private List<Map<String, Object>> relatedTopics(StandInServer.Request r) throws StandInServer.ApiError {
        Object id = topic(intParam(r, "topicId", 0)).get("id");
        List<SocialStandIn.Post> posts = topicPosts(((Number) id).intValue());
        Map<Object, Long> shared = new ConcurrentHashMap<>();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> t : topics) {
            long n = posts.stream().filter(p -> p.labelIds.contains(String.valueOf(t.get("id")))).count();
            if (n > 0 && !t.get("id").equals(id)) {
                found.add(t);
                shared.put(t.get("id"), n);
            }
        }
        found.sort(Comparator.comparingLong(t -> -shared.get(t.get("id"))));
        return found;
    }

    /** A topic page's header as TopicTopResponse: one module (type 1) under the topic's title with the topic's
     *  important (elite) posts; no module when it has none, and the page hides the header. */
    private Object topicModules(StandInServer.Request r) throws StandInServer.ApiError {
        String[] parts = r.path.split("/");
        Map<String, Object> t = topic(Integer.parseInt(parts[parts.length - 2]));
        List<Map<String, Object>> blogs = new ArrayList<>();
        for (SocialStandIn.Post p : topicPosts(((Number) t.get("id")).intValue())) {
            if (p.important) blogs.add(postBean(p, r));
        }
        return Map.of("list", blogs.isEmpty() ? List.of() : List.of(Map.of("Type", 1, "Title", t.get("title"), "Blogs", blogs)));
    }

    /** The long post's topic picker (SocialLablesListModel): the topics and the labels (server.social.labels, their
     *  LabelType as category) of one Category, or those whose title holds the Keyword; page PageIndex of PageSize. */
    private Object pickerTopics(StandInServer.Request r) {
        Map<String, Map<String, Object>> all = new LinkedHashMap<>();
        for (Map<String, Object> t : topics) {
            all.put(String.valueOf(t.get("id")), Map.of("id", t.get("id"), "title", t.get("title"), "category", t.get("category")));
        }
        for (Map<String, Object> l : server.social.labels) {
            String id = String.valueOf(l.get("Id"));
            if (id.matches("\\d+")) {
                all.putIfAbsent(id, Map.of("id", Integer.parseInt(id), "title", String.valueOf(l.get("Name")),
                        "category", l.getOrDefault("LabelType", 1)));
            }
        }
        String key = key(r, "Keyword"), category = r.query.getOrDefault("Category", "");
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> m : all.values()) {
            boolean in = r.query.containsKey("Keyword") ? matches(m.get("title"), key)
                    : category.isEmpty() || category.equals(String.valueOf(m.get("category")));
            if (in) found.add(m);
        }
        int page = Math.max(1, intParam(r, "PageIndex", 1)), n = Math.max(1, intParam(r, "PageSize", 50));
        return Map.of("items", found.subList(Math.min(found.size(), (page - 1) * n), Math.min(found.size(), page * n)));
    }

    /** The id of the topic titled as the symbol (no case, no '#'); none (data null) when no topic is: the app then
     *  labels the post by its symbol, as a post sent from the symbol's page is labelled. */
    private Object topicIdByName(StandInServer.Request r) {
        String name = r.query.getOrDefault("symbol", "").replace("#", "");
        for (Map<String, Object> t : topics) {
            if (name.equalsIgnoreCase(String.valueOf(t.get("title")).replace("#", ""))) return Map.of("topicId", t.get("id"));
        }
        return null;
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
        m.put("avatar", brandAvatar(brand));
        m.put("relationStatus", relationship(server.caller(r), owner));
        // a signed-in visitor may review the brand; its owner may not
        Integer caller = server.caller(r);
        m.put("myEvaluationInfo", Map.of("canEvaluate", caller != null && caller != owner));
        Map<String, Object> user = server.users.getOrDefault(owner, Map.of());
        Map<String, Object> base = new LinkedHashMap<>();
        base.put("userId", owner);
        base.put("nickName", user.getOrDefault("nickName", ""));
        base.put("accountRole", user.getOrDefault("accountRole", 0));
        Map<String, Object> statistics = new LinkedHashMap<>();
        statistics.put("baseInfo", base);
        statistics.put("fansCount", String.valueOf(fans(owner).size()));
        List<Map<String, Object>> visitList = visits.getOrDefault(owner, List.of());
        statistics.put("visitCount", String.valueOf(visitList.size()));
        m.put("statisticsInfo", statistics);
        // the page's latest visitors, newest first
        List<Map<String, Object>> visitors = new ArrayList<>();
        for (Map<String, Object> v : visitList) {
            Map<String, Object> visitor = server.users.getOrDefault((Integer) v.get("visitorId"), Map.of());
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userId", v.get("visitorId"));
            info.put("nickName", visitor.getOrDefault("nickName", ""));
            info.put("avatarUrl", visitor.getOrDefault("headImg", ""));
            visitors.add(Map.of("userInfo", info));
        }
        m.put("visitorInfo", Map.of("items", visitors, "totalCount", visitors.size()));
        // no brand rankings are kept
        m.put("otherRanks", List.of());
        m.put("popularRank", 0);
        return m;
    }

    /** The company facts of the brand page of the user in the path, as BrandBriefModel names them (capitalised), with
     *  the brand's story (brandStoryTitle, brandStoryFile) when it tells one. */
    private Object brandDetail(StandInServer.Request r) throws StandInServer.ApiError {
        int owner = lastSegment(r);
        Map<String, Object> brand = brands.get(owner);
        if (brand == null) throw new StandInServer.ApiError(404, "no brand page for this user");
        Map<String, Object> info = new LinkedHashMap<>();
        for (String name : List.of("BrandTypeName", "CompanyFullName", "CompanyAddress", "CompanyCreateTimeValue",
                "RegisterCountry", "CompanyEmail", "CompanyWebsite", "Phone", "Email", "PhoneAreaCode", "OtherPhone",
                "OtherPhoneAreaCode", "OtherPhoneExt", "ContactEmail", "MaxLever", "MinDeposit", "PlatformSoftware",
                "BusinessModel", "SpreadType", "PlatformServer")) {
            info.put(name, "");
        }
        info.put("UserId", String.valueOf(owner));
        info.put("BrandName", brand.get("brandName"));
        info.put("SimpleDesc", brand.get("simpleDesc"));
        info.put("BrandType", brand.get("brandType"));
        info.put("SupervisionItems", List.of());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("BrandInfoId", String.valueOf(brand.get("brandInfoId")));
        m.put("BrandInfo", info);
        m.put("BrandStoryTitle", brand.getOrDefault("brandStoryTitle", ""));
        m.put("BrandStoryFile", brand.getOrDefault("brandStoryFile", ""));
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

    /** The reviews written on the brand page of the user in the path, newest first, as a page of BlogBeans. */
    private Object brandReviews(StandInServer.Request r) {
        return reviewPage(r, lastSegment(r), 0);
    }

    /** The reviews written on owner's brand page, newest first. */
    private List<SocialStandIn.Post> reviewsOf(int owner) {
        List<SocialStandIn.Post> found = new ArrayList<>();
        for (SocialStandIn.Post p : server.social.posts) {
            if (p.evaluationBrand != null && p.evaluationBrand.has("BrandUserId")
                    && p.evaluationBrand.get("BrandUserId").getAsInt() == owner) found.add(p);
        }
        found.sort(Comparator.comparingLong((SocialStandIn.Post p) -> p.createTime).reversed());
        return found;
    }

    /** A page of the reviews on owner's brand page (those `author` wrote, when not 0). */
    private Object reviewPage(StandInServer.Request r, int owner, int author) {
        List<SocialStandIn.Post> found = reviewsOf(owner);
        if (author != 0) found.removeIf(p -> p.userId != author);
        int index = Math.max(1, intParam(r, "PageIndex", 1));
        int size = Math.max(1, intParam(r, "PageSize", 15));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(found.size(), index * size); i++) {
            Map<String, Object> item = postBean(found.get(i), r);
            item.put("EvaluationBrand", found.get(i).evaluationBrand);
            items.add(item);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("items", items);
        m.put("count", found.size());
        return m;
    }

    // ---- the brand's traders ----

    /** The traders with accounts at the broker of the brand page of uid (its brokerInfo's brokerId), ranked as the
     *  traders' ranking ranks them; the page sends isDesc as true or false. */
    private Object brandTraders(StandInServer.Request r) throws StandInServer.ApiError {
        Map<String, Object> brand = brands.get(lastSegment(r));
        if (brand == null) throw new StandInServer.ApiError(404, "no brand page for this user");
        Object broker = brand.get("brokerInfo");
        Map<String, String> q = new LinkedHashMap<>(r.query);
        q.put("brokerId", broker instanceof Map ? String.valueOf(((Map<?, ?>) broker).get("brokerId")) : "none");
        if (q.containsKey("isDesc")) q.put("isDesc", "false".equals(q.get("isDesc")) ? "0" : "1");
        @SuppressWarnings("unchecked")
        Map<String, Object> page = (Map<String, Object>) server.traders.rankPrime(
                new StandInServer.Request(r.method, r.path, q, r.body, r.headers));
        // the brand's list shows the subscribers' profits in money too
        for (Object item : (List<?>) page.get("list")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> row = (Map<String, Object>) item;
            row.put("subscriberProfitsMoney", row.get("subscriberProfits"));
        }
        return page;
    }

    // ---- brand activities ----

    /** Adds an activity to `owner`'s brand page, presented by a post with the next id; collectUserInfo names the
     *  fields a sign-up asks for ("Email", "FullName", "Phone", comma separated) or is empty. */
    public Map<String, Object> addActivity(int owner, String name, String desc, String collectUserInfo) {
        Map<String, Object> brand = brands.get(owner);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("activityName", name);
        info.put("simpleDesc", desc);
        info.put("activityLink", "");
        info.put("activityFile", "");
        info.put("startTimestamp", now() / 1000);
        Map<String, Object> activity = new ConcurrentHashMap<>();
        activity.put("brandActivityId", 500 + activities.size() + 1);
        activity.put("blogId", String.valueOf(900000 + activities.size() + 1));
        activity.put("userId", owner);
        activity.put("brandInfoId", brand.get("brandInfoId"));
        activity.put("collectUserInfo", collectUserInfo);
        activity.put("brandActivityInfo", info);
        activities.add(activity);
        return activity;
    }

    /** The activities of the brand whose brandInfoId is in the path, newest first. */
    private Object brandActivities(StandInServer.Request r) {
        int brandInfoId = lastSegment(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Map<String, Object> a = activities.get(i);
            if (((Number) a.get("brandInfoId")).intValue() == brandInfoId) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("brandActivityId", a.get("brandActivityId"));
                item.put("blogId", a.get("blogId"));
                item.put("brandActivityInfo", a.get("brandActivityInfo"));
                list.add(item);
            }
        }
        return Map.of("list", list, "total", list.size());
    }

    private Map<String, Object> activity(String key, Object value) throws StandInServer.ApiError {
        for (Map<String, Object> a : activities) if (String.valueOf(a.get(key)).equals(String.valueOf(value))) return a;
        throw new StandInServer.ApiError(404, "no such activity");
    }

    /** The activity the post in the path presents, its brand's owner, and the caller's sign-up if any. */
    private Object activityDetail(StandInServer.Request r) throws StandInServer.ApiError {
        Map<String, Object> a = activity("blogId", r.path.substring(r.path.lastIndexOf('/') + 1));
        int owner = (Integer) a.get("userId");
        Map<String, Object> user = server.users.getOrDefault(owner, Map.of());
        Map<String, Object> base = new LinkedHashMap<>();
        base.put("userId", String.valueOf(owner));
        base.put("nickName", user.getOrDefault("nickName", ""));
        base.put("avatarUrl", user.getOrDefault("headImg", ""));
        base.put("flag", brands.containsKey(owner) ? 2 : 0);
        Map<String, Object> activity = new LinkedHashMap<>();
        activity.put("brandActivityId", a.get("brandActivityId"));
        activity.put("collectUserInfo", a.get("collectUserInfo"));
        activity.put("brandActivityInfo", a.get("brandActivityInfo"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("activity", activity);
        m.put("blog", Map.of("id", a.get("blogId"), "userBaseInfo", base));
        Integer me = server.caller(r);
        Map<String, Object> mine = me == null ? null : applications.getOrDefault((Integer) a.get("brandActivityId"), Map.of()).get(me);
        if (mine != null) m.put("apply", Map.of("applyActivityInfo", mine));
        return m;
    }

    /** Signs the caller up to the activity in the path with the fields it asks for; signing up again replaces them. */
    private Object applyActivity(StandInServer.Request r) throws StandInServer.ApiError {
        int me = server.signedIn(r);
        Map<String, Object> a = activity("brandActivityId", lastSegment(r));
        Map<String, Object> sent = new LinkedHashMap<>();
        for (String name : List.of("email", "fullName", "phone", "areaCode")) sent.put(name, field(r, name) == null ? "" : field(r, name));
        String asked = String.valueOf(a.getOrDefault("collectUserInfo", ""));
        if ((asked.contains("Email") && sent.get("email").toString().isEmpty())
                || (asked.contains("FullName") && sent.get("fullName").toString().isEmpty())
                || (asked.contains("Phone") && sent.get("phone").toString().isEmpty())) {
            throw new StandInServer.ApiError(400, "a field the activity asks for is empty");
        }
        applications.computeIfAbsent((Integer) a.get("brandActivityId"), k -> new ConcurrentHashMap<>()).put(me, sent);
        return null;
    }

    // ---- brand intro ----

    /** The intro kept for BrokerId (none yet: an empty intro). */
    private Object brandIntro(StandInServer.Request r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("intro", intros.getOrDefault(intParam(r, "BrokerId", 0), ""));
        return m;
    }

    /** A signed-in user keeps the intro of the brokerId in the body. */
    private Object setBrandIntro(StandInServer.Request r) throws StandInServer.ApiError {
        server.signedIn(r);
        String broker = field(r, "brokerId");
        String intro = field(r, "intro");
        if (broker == null || intro == null) throw new StandInServer.ApiError(400, "brokerId or intro missing");
        intros.put(Integer.parseInt(broker), intro);
        return Map.of("flag", true);
    }

    // ---- broker ranking ----

    /** A brand page as a SignalBrokersResponse row: its brand (capitalised fields) and its owner as the broker. */
    private Map<String, Object> brokerRow(Map<String, Object> brand) {
        int owner = (Integer) brand.get("userId");
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("BrandInfoId", brand.get("brandInfoId"));
        b.put("BrandName", brand.get("brandName"));
        b.put("AuthStatus", brand.get("authStatus"));
        b.put("Avatar", brandAvatar(brand));
        Map<String, Object> broker = new LinkedHashMap<>();
        broker.put("SocialUserId", owner);
        broker.put("Name", brand.get("brandName"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("brand", b);
        row.put("broker", broker);
        row.put("value", fans(owner).size());
        return row;
    }

    private Object brokerPage(StandInServer.Request r, List<Map<String, Object>> found) {
        int index = Math.max(1, intParam(r, "pageIndex", 1));
        int size = Math.max(1, intParam(r, "pageSize", 15));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(found.size(), index * size); i++) list.add(brokerRow(found.get(i)));
        return Map.of("list", list, "total", found.size(), "pageIndex", index, "pageSize", size);
    }

    /** Brand pages whose name holds the keyword (all without one), by name. */
    private Object brokersByName(StandInServer.Request r) {
        String key = r.query.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> b : brands.values()) {
            if (key.isEmpty() || String.valueOf(b.get("brandName")).toLowerCase(Locale.ROOT).contains(key)) found.add(b);
        }
        found.sort(Comparator.comparing(b -> String.valueOf(b.get("brandName"))));
        return brokerPage(r, found);
    }

    /** Brand pages, the most followed first. */
    private List<Map<String, Object>> mostFollowed() {
        List<Map<String, Object>> found = new ArrayList<>(brands.values());
        found.sort(Comparator.comparing((Map<String, Object> b) -> fans((Integer) b.get("userId")).size()).reversed()
                .thenComparing(b -> String.valueOf(b.get("brandName"))));
        return found;
    }

    private Object brokersByFans(StandInServer.Request r) {
        return brokerPage(r, mostFollowed());
    }

    /** The feed's brand row: the brand pages as BrandExposureItems (capitalised BrandInfo), the most followed first. */
    private Object topBrands(StandInServer.Request r) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> brand : mostFollowed()) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("UserId", brand.get("userId"));
            info.put("BrandInfoId", brand.get("brandInfoId"));
            info.put("BrandName", brand.get("brandName"));
            info.put("BrandType", brand.get("brandType"));
            info.put("AuthStatus", brand.get("authStatus"));
            info.put("AvatarUrl", brandAvatar(brand));
            items.add(Map.of("BrandInfo", info));
        }
        return Map.of("count", items.size(), "items", items);
    }

    // ---- a brand page's pinned posts, avatar, opinions, quote charts; brand activities, recommended brands ----

    /** The posts each brand page's owner pinned to it: the owner's user id to post ids, the latest pin first. */
    public final Map<Integer, List<Integer>> pinnedPosts = new ConcurrentHashMap<>();

    /** The brand's own avatar (the one its owner uploaded), or else its owner's. */
    private Object brandAvatar(Map<String, Object> brand) {
        return brand.getOrDefault("avatar", server.users.getOrDefault((Integer) brand.get("userId"), Map.of()).getOrDefault("headImg", ""));
    }

    /** A broker's logo: the avatar of the brand page of that broker, or "" when no brand page is of it. */
    String brokerLogo(int brokerId) {
        for (Map<String, Object> b : brands.values()) {
            Object broker = b.get("brokerInfo");
            if (broker instanceof Map && String.valueOf(((Map<?, ?>) broker).get("brokerId")).equals(String.valueOf(brokerId))) {
                return String.valueOf(brandAvatar(b));
            }
        }
        return "";
    }

    /** The owner of the brand page an id names: its owner's user id, or else its broker's id. */
    private int brandOwner(int id) {
        if (brands.containsKey(id)) return id;
        for (Map<String, Object> b : brands.values()) {
            Object broker = b.get("brokerInfo");
            if (broker instanceof Map && String.valueOf(((Map<?, ?>) broker).get("brokerId")).equals(String.valueOf(id))) return (Integer) b.get("userId");
        }
        return id;
    }

    /** The caller pins (Action 1) or unpins (any other) a post of theirs (BlogId) on their brand page (LabelId: its
     *  brandInfoId, or 0). */
    private Object pinPost(StandInServer.Request r) throws StandInServer.ApiError {
        int me = server.signedIn(r);
        Map<String, Object> brand = brands.get(me);
        String label = field(r, "LabelId");
        if (brand == null || !(label == null || label.equals("0") || label.equals(String.valueOf(brand.get("brandInfoId"))))) {
            throw new StandInServer.ApiError(403, "you have no brand page with this label");
        }
        SocialStandIn.Post p = server.social.post(Integer.parseInt(String.valueOf(field(r, "BlogId"))));
        if (p.userId != me) throw new StandInServer.ApiError(403, "not your post");
        List<Integer> pins = pinnedPosts.computeIfAbsent(me, k -> new CopyOnWriteArrayList<>());
        pins.remove((Integer) p.id);
        if ("1".equals(field(r, "Action"))) pins.add(0, p.id);
        return Map.of("result", true);
    }

    /** The posts pinned on userId's brand page (those still kept), the latest pin first, as TopBlogResponse. */
    private Object pinnedPostsPage(StandInServer.Request r) {
        List<SocialStandIn.Post> found = new ArrayList<>();
        for (int id : pinnedPosts.getOrDefault(intParam(r, "userId", 0), List.of())) {
            server.social.posts.stream().filter(p -> p.id == id).findFirst().ifPresent(found::add);
        }
        int index = Math.max(1, intParam(r, "pageIndex", 1));
        int size = Math.max(1, intParam(r, "pageSize", 15));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(found.size(), index * size); i++) {
            Map<String, Object> item = postBean(found.get(i), r);
            item.put("IsTop", true);
            items.add(item);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Items", items);
        m.put("TotalCount", String.valueOf(found.size()));
        m.put("MinBlogId", items.isEmpty() ? "0" : items.get(items.size() - 1).get("Id"));
        m.put("LastBlogId", items.isEmpty() ? "0" : items.get(0).get("Id"));
        return m;
    }

    /** The brand owner's posts (its broker's id in the path) other than reviews, newest first, older than MinBlogId
     *  when it is above 0, as SocialFeedPageResponse. */
    private Object brokerOpinions(StandInServer.Request r) {
        int owner = brandOwner(lastSegment(r));
        int min = intParam(r, "MinBlogId", 0);
        List<SocialStandIn.Post> found = new ArrayList<>();
        for (SocialStandIn.Post p : server.social.posts) {
            if (p.userId == owner && p.evaluationBrand == null && (min <= 0 || p.id < min)) found.add(p);
        }
        found.sort(Comparator.comparingInt((SocialStandIn.Post p) -> p.id).reversed());
        return feedPage(r, found);
    }

    /** The caller's brand page takes the uploaded picture's url as its avatar (imageType 1) or background (2). */
    private Object brandImage(StandInServer.Request r) throws StandInServer.ApiError {
        Map<String, Object> brand = brands.get(server.signedIn(r));
        String url = field(r, "url");
        if (brand == null || url == null || url.isEmpty()) throw new StandInServer.ApiError(400, "no brand page or no url");
        brand.put("2".equals(field(r, "imageType")) ? "backgroundImage" : "avatar", url);
        return Map.of("statusCode", 0);
    }

    /** The brand pages, the most followed first (PageSize of them, of BrandType when not 0), as BrandExposureResponse:
     *  each with its reviews' average score and its latest review. */
    private Object recommendedBrands(StandInServer.Request r) {
        int type = intParam(r, "BrandType", 0);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> brand : mostFollowed()) {
            if (items.size() >= Math.max(1, intParam(r, "PageSize", 3))) break;
            if (type != 0 && ((Number) brand.get("brandType")).intValue() != type) continue;
            int owner = (Integer) brand.get("userId");
            List<SocialStandIn.Post> reviews = reviewsOf(owner);
            double score = reviews.stream().mapToDouble(p -> p.evaluationBrand.has("Score") ? p.evaluationBrand.get("Score").getAsDouble() : 0).average().orElse(0);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("brandInfo", Map.of("brandInfoId", brand.get("brandInfoId"), "brandName", brand.get("brandName"), "brandUserId", owner));
            item.put("avatarThumbnail", brandAvatar(brand));
            item.put("brandStatistics", Map.of("evaluationAvgScore", score));
            if (!reviews.isEmpty()) {
                SocialStandIn.Post p = reviews.get(0);
                Map<String, Object> user = server.users.getOrDefault(p.userId, Map.of());
                Map<String, Object> blog = new LinkedHashMap<>();
                blog.put("intro", p.body);
                blog.put("files", p.files);
                blog.put("userBaseInfo", Map.of("UserId", String.valueOf(p.userId), "NickName", user.getOrDefault("nickName", "")));
                blog.put("evaluationBrand", p.evaluationBrand);
                item.put("latestEvaluationBrandBlog", blog);
            }
            items.add(item);
        }
        return Map.of("items", items);
    }

    // brand activities

    /** An activity as BrandActivityModel reads it: its name, text, cover, post, start (seconds) and brand. */
    private Map<String, Object> activityRow(Map<String, Object> a) {
        @SuppressWarnings("unchecked")
        Map<String, Object> info = (Map<String, Object>) a.get("brandActivityInfo");
        Map<String, Object> brand = brands.getOrDefault((Integer) a.get("userId"), Map.of("userId", a.get("userId")));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", a.get("brandActivityId"));
        m.put("BlogId", a.get("blogId"));
        m.put("ActivityName", info.get("activityName"));
        m.put("Title", info.get("simpleDesc"));
        m.put("Cover", info.get("activityFile"));
        m.put("StartTime", info.get("startTimestamp"));
        m.put("BrandName", brand.getOrDefault("brandName", ""));
        m.put("BrokerName", brand.getOrDefault("brandName", ""));
        m.put("AvatarUrl", brandAvatar(brand));
        return m;
    }

    /** Every brand's activities, newest first (the feed's brand strip counts them, its "More" lists them). */
    private Object allActivities(StandInServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = activities.size() - 1; i >= 0; i--) list.add(activityRow(activities.get(i)));
        return Map.of("list", list, "total", list.size(), "rowCount", list.size());
    }

    /** One brand activity picked at random (none when no brand has one), as SymbolBrandResponse. */
    private Object randomActivity(StandInServer.Request r) {
        if (activities.isEmpty()) return null;
        Map<String, Object> a = activities.get(java.util.concurrent.ThreadLocalRandom.current().nextInt(activities.size()));
        Map<String, Object> row = activityRow(a);
        Map<String, Object> brand = brands.getOrDefault((Integer) a.get("userId"), Map.of());
        Map<String, Object> user = server.users.getOrDefault((Integer) a.get("userId"), Map.of());
        @SuppressWarnings("unchecked")
        Map<String, Object> info = (Map<String, Object>) a.get("brandActivityInfo");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ActivityId", String.valueOf(a.get("brandActivityId")));
        m.put("BrandInfoId", String.valueOf(a.get("brandInfoId")));
        m.put("BlogId", a.get("blogId"));
        m.put("CreateActivityUserId", String.valueOf(a.get("userId")));
        m.put("ActivityName", row.get("ActivityName"));
        m.put("SimpleDesc", row.get("Title"));
        m.put("ActivityLink", info.get("activityLink"));
        m.put("ActivityImage", row.get("Cover"));
        m.put("StartTime", String.valueOf(row.get("StartTime")));
        Map<String, Object> brandInfo = new LinkedHashMap<>();
        brandInfo.put("BrandInfoId", String.valueOf(a.get("brandInfoId")));
        brandInfo.put("BrandName", row.get("BrandName"));
        brandInfo.put("BrandUserId", String.valueOf(a.get("userId")));
        brandInfo.put("AuthStatus", brand.getOrDefault("authStatus", 0));
        brandInfo.put("BrandType", brand.getOrDefault("brandType", 0));
        m.put("Blog", Map.of("Id", a.get("blogId"), "Labels", List.of(Map.of("Id", String.valueOf(a.get("brandInfoId")), "BrandInfo", brandInfo)),
                "UserBaseInfo", Map.of("UserId", String.valueOf(a.get("userId")), "NickName", user.getOrDefault("nickName", ""),
                        "AvatarUrl", row.get("AvatarUrl"), "AccountRole", user.getOrDefault("accountRole", 0))));
        return m;
    }

    // quote charts: computed from the trade part's symbols and its price rule (it quotes each symbol once a second)

    private static long longParam(StandInServer.Request r, String name, long otherwise) {
        String v = r.query.get(name);
        return v == null || v.isEmpty() ? otherwise : Long.parseLong(v);
    }

    private TradeStandIn.Sym quoteSymbol(StandInServer.Request r) throws StandInServer.ApiError {
        TradeStandIn.Sym s = server.trade.symbols.get(r.query.getOrDefault("Symbol", ""));
        if (s == null) throw new StandInServer.ApiError(404, "no such symbol");
        return s;
    }

    /** The spread in points between the ask and the bid the trade part quotes at t (epoch seconds). */
    private static double spreadAt(TradeStandIn.Sym s, long t) {
        double mid = s.mid(t);
        return Math.round((s.round(mid + s.spread / 2) - s.round(mid - s.spread / 2)) * Math.pow(10, s.digits));
    }

    /** The spread's average, max and min in each span of TimeFrame minutes, the last Limit spans up to To (and from
     *  From), each from ten quotes across the span. */
    private Object spreadHistory(StandInServer.Request r) throws StandInServer.ApiError {
        TradeStandIn.Sym s = quoteSymbol(r);
        long step = Math.max(1, intParam(r, "TimeFrame", 5)) * 60L;
        long to = Math.min(longParam(r, "To", Long.MAX_VALUE), System.currentTimeMillis() / 1000);
        long first = Math.max(to - to % step - step * (Math.min(500, Math.max(1, intParam(r, "Limit", 100))) - 1), longParam(r, "From", 0) / step * step);
        List<Map<String, Object>> items = new ArrayList<>();
        for (long t = first; t <= to; t += step) {
            double sum = 0, max = 0, min = Double.MAX_VALUE;
            for (int i = 0; i < 10; i++) {
                double v = spreadAt(s, t + step * i / 10);
                sum += v;
                max = Math.max(max, v);
                min = Math.min(min, v);
            }
            items.add(Map.of("time", String.valueOf(t), "average", sum / 10, "max", max, "min", min));
        }
        return Map.of("symbol", s.name, "items", items);
    }

    /** The days (UTC) from From to To (seconds), up to now. */
    private static List<Long> days(StandInServer.Request r) {
        long to = Math.min(longParam(r, "To", Long.MAX_VALUE), System.currentTimeMillis() / 1000);
        List<Long> days = new ArrayList<>();
        for (long d = Math.max(longParam(r, "From", 0), to - 400 * 86400L) / 86400 * 86400; d <= to; d += 86400) days.add(d);
        return days;
    }

    /** Per day from From to To: the quotes sent (one a second of the day, up to now) and their average spread. The
     *  trade part's quote feed does not drop, so it counts no reconnections. */
    private Object quoteQuality(StandInServer.Request r) throws StandInServer.ApiError {
        TradeStandIn.Sym s = quoteSymbol(r);
        long now = System.currentTimeMillis() / 1000;
        List<Map<String, Object>> ticks = new ArrayList<>();
        for (long d : days(r)) {
            double sum = 0;
            for (int i = 0; i < 24; i++) sum += spreadAt(s, d + i * 3600L);
            ticks.add(Map.of("time", String.valueOf(d), "average", sum / 24, "volume", Math.min(86400, now - d)));
        }
        return Map.of("symbol", s.name, "frequency", "1", "reconnections", "0", "reconnectionCost", "0", "ticks", ticks);
    }

    /** Per day from From to To, the swap on a lot held long and short: the trade part charges none (its orders carry
     *  Swap 0). */
    private Object swapHistory(StandInServer.Request r) throws StandInServer.ApiError {
        TradeStandIn.Sym s = quoteSymbol(r);
        List<Map<String, Object>> items = new ArrayList<>();
        for (long d : days(r)) items.add(Map.of("time", String.valueOf(d), "long", 0, "short", 0));
        return Map.of("symbol", s.name, "items", items);
    }
}
