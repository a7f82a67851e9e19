/*
 * Stand-in for the app's back-end, the account part (componentuser: login, register, password, bindings, profile, settings): its routes and the state they keep, for runs and tests on this machine
 * only. It registers its routes on the StandInServer it belongs to and shares that server's users and tokens.
 * Verification codes are not sent anywhere: they go to the outbox, which tests read as the user reads an SMS or mail.
 * Passwords are kept as the app sends them (encrypted by the app) and compared as such.
 * It also answers the drawer (counts from the follows and posts kept, the brand page, F-coin rewards kept here).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class UserStandIn {
    /** Answer codes of the account routes' refusals. */
    static final int WRONG_PASSWORD = 2010001;
    static final int ACCOUNT_EXISTS = 2010002;
    static final int NO_ACCOUNT = 2010003;
    static final int WRONG_CODE = 2010004;

    /** What the back-end keeps of an account beside its profile in server.users. */
    public static final class Account {
        public final int userId;
        /** The password as the app sent it (encrypted by the app). */
        public volatile String password = "";
        /** Third-party logins bound to it: platform to its user id there (openid) and nickname. */
        public final Map<String, String[]> bindings = new ConcurrentHashMap<>();

        Account(int userId) {
            this.userId = userId;
        }
    }

    private final StandInServer server;
    /** Accounts by user id (the user's profile is server.users.get(id)). */
    public final Map<Integer, Account> accounts = new ConcurrentHashMap<>();
    /** Every verification code sent, oldest first: to (phone or e-mail), nation, code, and the body's fields. */
    public final List<Map<String, String>> outbox = new CopyOnWriteArrayList<>();
    /** Codes not yet used, by the phone or e-mail they went to. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Numbers a one-click (carrier) login token stands for, as the carrier resolves them. */
    public final Map<String, String> carrierNumbers = new ConcurrentHashMap<>();
    /** Third-party identities waiting to be bound to an account, by the signature handed out for them. */
    private final Map<String, String[]> pendingThird = new ConcurrentHashMap<>();
    /** Whom each user blocked. */
    public final Map<Integer, Set<Integer>> blocks = new ConcurrentHashMap<>();
    /** Every feedback sent (suggestion, phone, imgUrls, nickName, userId), oldest first. */
    public final List<JsonElement> feedbacks = new CopyOnWriteArrayList<>();
    /** Trading strategies the users described, by "userId/accountIndex". */
    public final Map<String, String> strategies = new ConcurrentHashMap<>();
    /** Languages the app may switch to (name, fullCode). */
    public final List<Map<String, Object>> languages = new CopyOnWriteArrayList<>(List.of(
            Map.of("name", "English", "fullCode", "en-US"),
            Map.of("name", "简体中文", "fullCode", "zh-CN"),
            Map.of("name", "繁體中文", "fullCode", "zh-TW")));
    /** Regions by the code of the region they lie in (0: the countries): name, twoCode, code. */
    public final Map<Long, List<Map<String, Object>>> regions = new ConcurrentHashMap<>(Map.of(
            0L, List.of(region("United Kingdom", "GB", 826), region("Australia", "AU", 36)),
            826L, List.of(region("England", "GB", 82601), region("Scotland", "GB", 82602)),
            82601L, List.of(region("London", "GB", 8260101), region("Manchester", "GB", 8260102)),
            36L, List.of(region("New South Wales", "AU", 3601))));
    private final AtomicInteger lastFile = new AtomicInteger();
    /** The brokers' deposit pages, by broker id. */
    public final Map<Integer, String> depositPages = new ConcurrentHashMap<>();
    /** FollowStar: who invited each user (invited id to inviter id) and when they joined (unix seconds). */
    public final Map<Integer, Integer> invitedBy = new ConcurrentHashMap<>();
    public final Map<Integer, Long> joinedAt = new ConcurrentHashMap<>();
    /** FollowStar: each user's commissions (closeTime in unix seconds, clientName, amount, brokerName, account, lots, ticket). */
    public final Map<Integer, List<Map<String, Object>>> commissions = new ConcurrentHashMap<>();
    /** FollowStar: each user's trading as the team overview shows it (deposit, withdrawal, balance, standardLots, profit, commission). */
    public final Map<Integer, Map<String, Object>> trading = new ConcurrentHashMap<>();
    /** FollowStar: star levels (1 when not set). */
    public final Map<Integer, Integer> starLevels = new ConcurrentHashMap<>();
    /** Users the IM white list holds: they chat without being asked to bind a phone or e-mail. */
    public final Set<Integer> chatWhiteList = ConcurrentHashMap.newKeySet();
    /** Each user's F-coin rewards, oldest first: bonus, status (2: ready to claim) and the applicationId of a download's. */
    public final Map<Integer, List<Map<String, Object>>> fcoinRewards = new ConcurrentHashMap<>();
    /** The F-coins a download of each application (by its id) earns. */
    public final Map<String, Double> appRewards = new ConcurrentHashMap<>();

    UserStandIn(StandInServer server) {
        this.server = server;
        placeByIp("London", "8260101");
        server.route("POST /api/v3/auth/action/code", this::sendCode);
        server.route("POST /api/v3/auth/action/code/verify", this::verifyCode);
        server.route("POST /api/v3/auth/users/check-exist", r -> flag(find(field(r, "mobile"), field(r, "nation"), field(r, "email")) != null));
        server.route("POST /api/v3/auth/sso/login-password", this::passwordLogin);
        server.route("POST /api/v3/auth/sso/login-code", this::codeLogin);
        server.route("POST /api/v3/auth/sso/register/mobile", r -> register(field(r, "mobile"), field(r, "nation"), "", field(r, "code"), field(r, "password"), null));
        server.route("POST /api/v3/auth/sso/register/email", r -> register("", "", field(r, "email"), field(r, "code"), field(r, "password"), null));
        server.route("POST /api/v3/auth/users/password/new", this::forgetPassword);
        server.route("POST /api/v3/auth/users/password/updateByOld", this::updatePassword);
        server.route("POST /api/v3/auth/sso/logout", this::logout);
        server.route("GET /api/v3/auth/users/me/info", r -> meInfo(server.signedIn(r)));
        server.route("POST /api/v3/auth/third/login", this::thirdLogin);
        server.route("POST /api/v3/auth/third/loginByAuthToken", this::thirdLoginByAuthToken);
        server.route("POST /api/v3/auth/third/login-three-network", this::carrierLogin);
        server.route("POST /api/v3/auth/third/register/email", r -> register("", "", field(r, "email"), field(r, "code"), field(r, "password"), third(r)));
        server.route("POST /api/v3/auth/third/register/mobile", r -> register(field(r, "mobile"), field(r, "nation"), "", field(r, "code"), field(r, "password"), third(r)));
        server.route("POST /api/v3/auth/third/register-three-network", this::carrierRegister);
        server.route("POST /api/v3/auth/users/bind/check", this::checkNewAccount);
        server.route("POST /api/v3/auth/users/bind", r -> {
            verified(r);
            Object done = bindAccount(r);
            pendingThird.remove(field(r, "signature"));
            return done;
        });
        server.route("POST /api/v3/auth/users/code/bind", this::bindAccount);
        server.route("POST /api/v3/auth/users/nickname-avatar", this::nickAndAvatar);
        server.route("POST /api/v3/auth/users/cover/upload", this::coverUpload);
        server.route("GET /api/v3/auth/action/language-config", r -> Map.of("list", languages));
        server.route("GET /api/v3/auth/action/region", this::regionList);
        server.route("GET /api/v1-app/account/lists", this::bindingList);
        server.route("POST /api/v1-app/account/operate", this::operateBinding);
        server.route("POST /api/v1-app/account/bind", this::bindPhoneOrEmail);
        server.route("POST /api/v1-app/me/info", this::updateInfo);
        server.route("POST /api/v1-app/file/avatar", this::avatarUpload);
        server.route("GET /api/v4/account/user/settings", r -> settings());
        server.route("PUT /api/v1-app/trade/accounts/{index}/strategy", this::setStrategy);
        server.route("GET /api/v4/im2/block/list", this::blockedList);
        server.route("PUT /api/v4/im2/set/relation", this::setRelation);
        server.route("POST /api/v1-app/other/feedback", this::feedback);
        server.route("POST /api/v1-app/other/feedback/upload", this::feedbackImage);
        server.route("GET /api/v1-app/common/sam/config", r -> samConfig());
        server.route("GET /api/v1/followstar/user/aggregation", this::followStarUser);
        server.route("GET /api/v1/followstar/balance/log", this::balanceLog);
        server.route("GET /api/v1/followstar/commission/statistics", r -> daily(commissionsOf(server.signedIn(r), r), "closeTime", "amount"));
        server.route("GET /api/v1/followstar/commission/list", this::commissionList);
        server.route("GET /api/v1/followstar/team/statistics", this::teamStatistics);
        server.route("GET /api/v1/followstar/team/children", this::teamChildren);
        server.route("GET /api/v1/followstar/team/trade/overview", this::teamTrading);
        server.route("POST /api/v1/cs-im/chat/getregisterinfo", r -> Map.of("isWhileList", chatWhiteList.contains(server.signedIn(r))));
        server.route("GET /api/v1-app/common/pop/detail", this::serviceAreaName);
        server.route("GET /api/v1-app/auth/captcha", this::captcha);
        server.route("GET /api/v1-app/account/broker/rules/{brokerId}", this::brokerRules);
        server.route("GET /api/v1-app/me/personal", this::personal);
        server.route("GET /api/v4/brand/user", this::brandOfUser);
        server.route("GET /api/v1-app/fcoin/users/reward-pool", r -> Map.of("list", fcoinRewards.getOrDefault(server.signedIn(r), List.of())));
        server.route("GET /api/v1-app/fcoin/applications/downloaded/reward", this::downloadReward);
    }

    // ---- accounts ----

    /** Adds an account (phone with its area code, or e-mail) with this password as the app sends it; returns its user id. */
    public int addAccount(String mobile, String nation, String email, String sentPassword, String nickName) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("nickName", nickName);
        profile.put("accountMobile", mobile == null ? "" : mobile);
        profile.put("nation", mobile == null || mobile.isEmpty() ? "" : nation);
        profile.put("accountEmail", email == null ? "" : email);
        profile.put("avatar", "");
        profile.put("introduction", "");
        profile.put("gender", 0);
        profile.put("birthday", "0");
        profile.put("coverUrl", "");
        profile.put("countryCode", "0");
        profile.put("provinceCode", "0");
        profile.put("cityCode", "0");
        int id = server.addUser(profile);
        Account a = new Account(id);
        a.password = sentPassword == null ? "" : sentPassword;
        accounts.put(id, a);
        return id;
    }

    /** The newest code sent to this phone or e-mail, or null. */
    public String lastCode(String to) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (to.equals(outbox.get(i).get("to"))) return outbox.get(i).get("code");
        }
        return null;
    }

    /** The account with this phone (and area code) or this e-mail, or null. */
    Account find(String mobile, String nation, String email) {
        for (Account a : accounts.values()) {
            Map<String, Object> u = server.users.get(a.userId);
            if (u == null) continue;
            if (!isEmpty(mobile) && mobile.equals(u.get("accountMobile"))
                    && (isEmpty(nation) || "0".equals(nation) || nation.equals(String.valueOf(u.get("nation"))))) {
                return a;
            }
            if (!isEmpty(email) && email.equalsIgnoreCase(String.valueOf(u.get("accountEmail")))) return a;
        }
        return null;
    }

    private Account findByAccount(String account, String nation) {
        return account.contains("@") ? find("", "", account) : find(account, nation, "");
    }

    private Object sendCode(StandInServer.Request r) throws StandInServer.ApiError {
        String to = r.query.getOrDefault("m", "");
        if (to.isEmpty()) throw new StandInServer.ApiError(400, "no phone or e-mail to send the code to");
        String code = String.valueOf(1000 + (int) (Math.random() * 9000));
        codes.put(to, code);
        Map<String, String> mail = new LinkedHashMap<>();
        mail.put("to", to);
        mail.put("code", code);
        if (r.body != null && r.body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) mail.put(e.getKey(), e.getValue().getAsString());
            }
        }
        outbox.add(mail);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isOk", true);
        m.put("isShowVoice", false);
        m.put("isExist", findByAccount(to, mail.getOrDefault("signature", "")) != null);
        return m;
    }

    /** True when the code is the one sent to this phone or e-mail (it stays usable). */
    private boolean codeMatches(String to, String code) {
        return !isEmpty(to) && !isEmpty(code) && code.equals(codes.get(to));
    }

    /** Checks the code and uses it up, or refuses. */
    private void useCode(String to, String code) throws StandInServer.ApiError {
        if (!codeMatches(to, code)) throw new StandInServer.ApiError(WRONG_CODE, "Wrong verification code");
        codes.remove(to);
    }

    private Object verifyCode(StandInServer.Request r) {
        String email = field(r, "email");
        return flag(codeMatches(isEmpty(email) ? field(r, "mobile") : email, field(r, "code")));
    }

    private Object passwordLogin(StandInServer.Request r) throws StandInServer.ApiError {
        Account a = findByAccount(field(r, "account"), field(r, "nation"));
        if (a == null || !a.password.equals(field(r, "password"))) {
            throw new StandInServer.ApiError(WRONG_PASSWORD, "Wrong account or password");
        }
        return loginResponse(a);
    }

    private Object codeLogin(StandInServer.Request r) throws StandInServer.ApiError {
        String mobile = field(r, "mobile");
        Account a = find(mobile, field(r, "nation"), "");
        if (a == null) throw new StandInServer.ApiError(NO_ACCOUNT, "This account does not exist");
        useCode(mobile, field(r, "code"));
        return loginResponse(a);
    }

    private Object register(String mobile, String nation, String email, String code, String password, String[] third)
            throws StandInServer.ApiError {
        if (isEmpty(mobile) && isEmpty(email)) throw new StandInServer.ApiError(400, "phone or e-mail missing");
        if (find(mobile, nation, email) != null) throw new StandInServer.ApiError(ACCOUNT_EXISTS, "This account already exists");
        useCode(isEmpty(email) ? mobile : email, code);
        Account a = accounts.get(addAccount(mobile, nation, email, password, isEmpty(email) ? mobile : email.split("@")[0]));
        if (third != null) a.bindings.put(third[0], new String[] {third[1], third[2]});
        return loginResponse(a);
    }

    private Object forgetPassword(StandInServer.Request r) throws StandInServer.ApiError {
        String account = field(r, "account");
        Account a = findByAccount(account, field(r, "nation"));
        if (a == null) throw new StandInServer.ApiError(NO_ACCOUNT, "This account does not exist");
        useCode(account, field(r, "code"));
        a.password = field(r, "password");
        return flag(true);
    }

    private Object updatePassword(StandInServer.Request r) throws StandInServer.ApiError {
        Account a = accounts.get(server.signedIn(r));
        if (a == null || !a.password.equals(field(r, "oldpwd"))) {
            throw new StandInServer.ApiError(WRONG_PASSWORD, "The old password is wrong");
        }
        a.password = field(r, "newpwd");
        return flag(true);
    }

    private Object logout(StandInServer.Request r) {
        List<String> auth = r.headers.get("Authorization");
        if (auth != null && !auth.isEmpty() && auth.get(0).startsWith("Bearer ")) {
            server.tokens.remove(auth.get(0).substring(7).trim());
        }
        return flag(true);
    }

    private Map<String, Object> loginResponse(Account a) {
        Map<String, Object> user = new LinkedHashMap<>(server.users.get(a.userId));
        user.put("token", server.newToken(a.userId));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user", user);
        m.put("ticket", "");
        m.put("newGuide", "");
        return m;
    }

    private Object meInfo(int id) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[] {"accountEmail", "accountMobile", "avatar", "cityValue", "countryValue",
                "createTime", "idNO", "nation", "nickName", "provinceValue", "serviceArea", "twoCode", "introduction",
                "coverUrl"}) {
            m.put(k, "");
        }
        for (String k : new String[] {"cityCode", "countryCode", "provinceCode", "birthday"}) m.put(k, "0");
        m.putAll(server.users.getOrDefault(id, Map.of()));
        m.put("id", id);
        m.putIfAbsent("nickNameCanChange", true);
        return m;
    }

    // ---- third-party and one-click logins ----

    private Account bound(String platform, String openid) {
        for (Account a : accounts.values()) {
            String[] b = a.bindings.get(platform);
            if (b != null && b[0].equals(openid)) return a;
        }
        return null;
    }

    private String pending(String platform, String openid, String nickname) {
        String signature = java.util.UUID.randomUUID().toString();
        pendingThird.put(signature, new String[] {platform, openid, nickname});
        return signature;
    }

    private String[] third(StandInServer.Request r) throws StandInServer.ApiError {
        String[] t = pendingThird.get(field(r, "signature"));
        if (t == null) throw new StandInServer.ApiError(400, "unknown signature");
        return t;
    }

    private Object thirdLogin(StandInServer.Request r) {
        Account a = bound(field(r, "platform"), field(r, "openid"));
        Map<String, Object> m = a == null ? new LinkedHashMap<>() : loginResponse(a);
        m.put("next", a == null);
        if (a == null) m.put("signature", pending(field(r, "platform"), field(r, "openid"), ""));
        return m;
    }

    private Object thirdLoginByAuthToken(StandInServer.Request r) {
        Account a = bound(field(r, "platform"), field(r, "authToken"));
        Map<String, Object> m = a == null ? new LinkedHashMap<>() : loginResponse(a);
        m.put("flag", a != null);
        return m;
    }

    private Object carrierLogin(StandInServer.Request r) throws StandInServer.ApiError {
        String mobile = carrierNumbers.get(field(r, "token"));
        if (mobile == null) throw new StandInServer.ApiError(400, "The one-click login token is not valid");
        Account a = find(mobile, "", "");
        Map<String, Object> m = a == null ? new LinkedHashMap<>() : loginResponse(a);
        m.put("next", a == null);
        m.put("mobile", mobile);
        if (a == null) m.put("signature", pending("carrier", mobile, ""));
        return m;
    }

    private Object carrierRegister(StandInServer.Request r) throws StandInServer.ApiError {
        String[] t = third(r);
        String mobile = field(r, "mobile");
        if (!"carrier".equals(t[0]) || !t[1].equals(mobile)) throw new StandInServer.ApiError(400, "unknown signature");
        if (find(mobile, "", "") != null) throw new StandInServer.ApiError(ACCOUNT_EXISTS, "This account already exists");
        pendingThird.remove(field(r, "signature"));
        return loginResponse(accounts.get(addAccount(mobile, "86", "", field(r, "password"), mobile)));
    }

    // ---- bindings ----

    private Object bindingList(StandInServer.Request r) throws StandInServer.ApiError {
        Account a = accounts.get(server.signedIn(r));
        List<Map<String, Object>> list = new ArrayList<>();
        if (a != null) {
            for (Map.Entry<String, String[]> e : a.bindings.entrySet()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Platform", e.getKey());
                m.put("UserIdentification", e.getValue()[0]);
                m.put("NickName", e.getValue()[1]);
                m.put("AccountType", "google".equals(e.getKey()) ? 5 : "facebook".equals(e.getKey()) ? 6 : 0);
                list.add(m);
            }
        }
        return Map.of("List", list);
    }

    private Object operateBinding(StandInServer.Request r) throws StandInServer.ApiError {
        Account a = accounts.get(server.signedIn(r));
        if (a == null) throw new StandInServer.ApiError(NO_ACCOUNT, "This account does not exist");
        String platform = field(r, "platform");
        if ("untie".equals(field(r, "type"))) {
            a.bindings.remove(platform);
        } else {
            Account other = bound(platform, field(r, "openid"));
            if (other != null && other != a) throw new StandInServer.ApiError(ACCOUNT_EXISTS, "This account is bound to another user");
            a.bindings.put(platform, new String[] {field(r, "openid"), field(r, "nickname")});
        }
        return flag(true);
    }

    /** Checks the code sent to a new phone or e-mail and hands out the signature that binds it. */
    private Object checkNewAccount(StandInServer.Request r) throws StandInServer.ApiError {
        server.signedIn(r);
        String email = field(r, "email");
        String to = isEmpty(email) ? field(r, "mobile") : email;
        if (!codeMatches(to, field(r, "code"))) throw new StandInServer.ApiError(WRONG_CODE, "Wrong verification code");
        return Map.of("signature", pending("verified", to, ""));
    }

    /** Checks the signature handed out when the user's present phone or e-mail was checked with a code. */
    private void verified(StandInServer.Request r) throws StandInServer.ApiError {
        String[] t = pendingThird.get(field(r, "signature"));
        if (t == null || !"verified".equals(t[0])) throw new StandInServer.ApiError(400, "unknown signature");
    }

    private Object bindAccount(StandInServer.Request r) throws StandInServer.ApiError {
        int id = server.signedIn(r);
        String account = field(r, "account");
        String type = field(r, "type");
        String nation = field(r, "nation");
        Account other = "email".equals(type) ? find("", "", account) : find(account, nation, "");
        if (other != null && other.userId != id) throw new StandInServer.ApiError(ACCOUNT_EXISTS, "This account already exists");
        useCode(account, field(r, "code"));
        Map<String, Object> u = server.users.get(id);
        if ("email".equals(type)) {
            u.put("accountEmail", account);
        } else {
            u.put("accountMobile", account);
            u.put("nation", nation);
        }
        return flag(true);
    }

    private Object bindPhoneOrEmail(StandInServer.Request r) throws StandInServer.ApiError {
        int id = server.signedIn(r);
        String account = field(r, "account");
        useCode(account, field(r, "code"));
        Map<String, Object> u = server.users.get(id);
        if (account.contains("@")) {
            u.put("accountEmail", account);
        } else {
            u.put("accountMobile", account);
            u.put("nation", field(r, "countryCode"));
        }
        return flag(true);
    }

    // ---- profile ----

    private Object nickAndAvatar(StandInServer.Request r) throws StandInServer.ApiError {
        Map<String, Object> u = server.users.get(server.signedIn(r));
        if (!isEmpty(field(r, "nickname"))) u.put("nickName", field(r, "nickname"));
        if (!isEmpty(field(r, "avatar"))) u.put("avatar", field(r, "avatar"));
        return flag(true);
    }

    private Object updateInfo(StandInServer.Request r) throws StandInServer.ApiError {
        Map<String, Object> u = server.users.get(server.signedIn(r));
        JsonObject b = r.body == null || !r.body.isJsonObject() ? new JsonObject() : r.body.getAsJsonObject();
        String[][] names = {{"nickName", "nickName"}, {"intro", "introduction"}, {"twoCode", "twoCode"},
                {"country", "countryCode"}, {"countryValue", "countryValue"}, {"provinces", "provinceCode"},
                {"provinceValue", "provinceValue"}, {"city", "cityCode"}, {"cityValue", "cityValue"},
                {"birthday", "birthday"}};
        for (String[] n : names) {
            if (b.has(n[0]) && !b.get(n[0]).isJsonNull()) u.put(n[1], b.get(n[0]).getAsString());
        }
        if (b.has("gender") && !b.get("gender").isJsonNull()) u.put("gender", b.get("gender").getAsInt());
        return flag(true);
    }

    /** Keeps an uploaded file on this host and returns its URL. */
    private String keepFile(StandInServer.Request r, String part) throws StandInServer.ApiError {
        if (r.body == null || !r.body.isJsonObject() || !r.body.getAsJsonObject().has(part)
                || !r.body.getAsJsonObject().get(part).isJsonObject()) {
            throw new StandInServer.ApiError(400, "no file in " + part);
        }
        JsonObject f = r.body.getAsJsonObject().getAsJsonObject(part);
        String path = "/files/" + lastFile.incrementAndGet() + "-" + f.get("filename").getAsString();
        server.files.put(path, Base64.getDecoder().decode(f.get("base64").getAsString()));
        return server.baseUrl() + path;
    }

    private Object avatarUpload(StandInServer.Request r) throws StandInServer.ApiError {
        Map<String, Object> u = server.users.get(server.signedIn(r));
        String url = keepFile(r, "pic");
        u.put("avatar", url);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Content", url);
        m.put("Filename", url.substring(url.lastIndexOf('/') + 1));
        m.put("Key", url);
        m.put("StateCode", 1);
        m.put("ErrorMessage", "");
        return m;
    }

    private Object coverUpload(StandInServer.Request r) throws StandInServer.ApiError {
        Map<String, Object> u = server.users.get(server.signedIn(r));
        String part = r.body != null && r.body.isJsonObject() ? firstFilePart(r.body.getAsJsonObject()) : "file";
        String url = keepFile(r, part);
        u.put("coverUrl", url);
        return Map.of("url", url);
    }

    private static String firstFilePart(JsonObject parts) {
        for (Map.Entry<String, JsonElement> e : parts.entrySet()) {
            if (e.getValue().isJsonObject()) return e.getKey();
        }
        return "file";
    }

    /** Where the location-by-IP look-up (the hybrid host's cityjson script, not in the envelope) places callers. */
    public void placeByIp(String cityName, String cityId) {
        server.files.put("/cityjson", ("var returnCitySN = {\"cip\": \"127.0.0.1\", \"cid\": \"" + cityId
                + "\", \"cname\": \"" + cityName + "\"};").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private Object regionList(StandInServer.Request r) {
        String code = r.query.getOrDefault("code", "0");
        long key = code.isEmpty() ? 0 : Long.parseLong(code);
        return Map.of("regionItem", regions.getOrDefault(key, List.of()));
    }

    private static Map<String, Object> region(String name, String twoCode, long code) {
        return Map.of("name", name, "twoCode", twoCode, "code", code);
    }

    // ---- settings, blocked users, feedback ----

    private Object settings() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String> e : server.userSettings.entrySet()) {
            list.add(Map.of("settingType", e.getKey(), "settingContent", e.getValue()));
        }
        return Map.of("list", list);
    }

    private Object setStrategy(StandInServer.Request r) throws StandInServer.ApiError {
        int id = server.signedIn(r);
        String strategy = field(r, "strategy");
        if (isEmpty(strategy)) throw new StandInServer.ApiError(400, "strategy missing");
        strategies.put(id + "/" + r.path.substring(r.path.indexOf("/accounts/") + 10, r.path.lastIndexOf('/')), strategy);
        return null;
    }

    private Object blockedList(StandInServer.Request r) throws StandInServer.ApiError {
        int id = server.signedIn(r);
        int page = Integer.parseInt(r.query.getOrDefault("PageIndex", "1"));
        int size = Integer.parseInt(r.query.getOrDefault("PageSize", "15"));
        List<Integer> ids = new ArrayList<>(blocks.getOrDefault(id, Set.of()));
        java.util.Collections.sort(ids);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(ids.size(), page * size); i++) {
            Map<String, Object> u = server.users.getOrDefault(ids.get(i), Map.of());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", String.valueOf(ids.get(i)));
            m.put("nickName", u.getOrDefault("nickName", ""));
            m.put("avatarUrl", u.getOrDefault("avatar", ""));
            items.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", ids.size());
        m.put("items", items);
        return m;
    }

    private Object setRelation(StandInServer.Request r) throws StandInServer.ApiError {
        int id = server.signedIn(r);
        int toUser = Integer.parseInt(field(r, "toUser"));
        Set<Integer> mine = blocks.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet());
        if ("1".equals(field(r, "flag"))) mine.add(toUser);
        else mine.remove(toUser);
        return Map.of("result", true);
    }

    private Object feedback(StandInServer.Request r) throws StandInServer.ApiError {
        if (isEmpty(field(r, "suggestion"))) throw new StandInServer.ApiError(400, "suggestion missing");
        feedbacks.add(r.body);
        return Map.of("result", Map.of("url", ""));
    }

    private Object feedbackImage(StandInServer.Request r) throws StandInServer.ApiError {
        String image = field(r, "imgBase64");
        if (isEmpty(image)) throw new StandInServer.ApiError(400, "image missing");
        String path = "/files/" + lastFile.incrementAndGet() + "-feedback.jpg";
        server.files.put(path, image.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return Map.of("result", Map.of("url", server.baseUrl() + path));
    }

    private Object samConfig() {
        List<Map<String, Object>> list = new ArrayList<>();
        depositPages.forEach((broker, url) -> list.add(Map.of("brokerID", broker, "depositUrl", url)));
        return list;
    }

    // ---- FollowStar: the referral team and its commissions ----

    /** The invited user joins the inviter's team now. */
    public void invite(int inviter, int invited) {
        invitedBy.put(invited, inviter);
        joinedAt.put(invited, System.currentTimeMillis() / 1000);
    }

    /** A commission the user earned from a trade of a team member. */
    public void addCommission(int userId, Map<String, Object> record) {
        commissions.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(new LinkedHashMap<>(record));
    }

    private List<Integer> children(int userId) {
        List<Integer> ids = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : invitedBy.entrySet()) {
            if (e.getValue() == userId) ids.add(e.getKey());
        }
        java.util.Collections.sort(ids);
        return ids;
    }

    private double sum(List<Map<String, Object>> rows, String field) {
        double total = 0;
        for (Map<String, Object> row : rows) total += ((Number) row.getOrDefault(field, 0)).doubleValue();
        return total;
    }

    private Object followStarUser(StandInServer.Request r) throws StandInServer.ApiError {
        int id = server.signedIn(r);
        Map<String, Object> u = server.users.getOrDefault(id, Map.of());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userInfo", Map.of("avatarUrl", u.getOrDefault("avatar", ""), "nickName", u.getOrDefault("nickName", ""),
                "level", starLevels.getOrDefault(id, 1)));
        m.put("balance", Map.of("balance", String.format(java.util.Locale.ROOT, "%.2f",
                sum(commissions.getOrDefault(id, List.of()), "amount"))));
        m.put("childCount", children(id).size());
        m.put("brokers", List.of());
        m.put("tasks", List.of());
        return m;
    }

    private Object balanceLog(StandInServer.Request r) throws StandInServer.ApiError {
        List<Map<String, Object>> log = new ArrayList<>();
        for (Map<String, Object> c : commissions.getOrDefault(server.signedIn(r), List.of())) {
            log.add(Map.of("type", 1, "nickName", c.getOrDefault("clientName", ""), "amount", c.getOrDefault("amount", 0)));
        }
        return log;
    }

    private static long queryLong(StandInServer.Request r, String name, long fallback) {
        String v = r.query.getOrDefault(name, "");
        return v.isEmpty() ? fallback : Long.parseLong(v);
    }

    /** The caller's commissions closed within start..end. */
    private List<Map<String, Object>> commissionsOf(int id, StandInServer.Request r) {
        long start = queryLong(r, "start", 0), end = queryLong(r, "end", Long.MAX_VALUE);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : commissions.getOrDefault(id, List.of())) {
            long t = ((Number) c.getOrDefault("closeTime", 0)).longValue();
            if (t >= start && t <= end) rows.add(c);
        }
        return rows;
    }

    /** Rows summed by day (date yyyy-MM-dd, volume) and in total. */
    private static Object daily(List<Map<String, Object>> rows, String timeField, String valueField) {
        Map<String, Double> days = new java.util.TreeMap<>();
        double total = 0;
        for (Map<String, Object> row : rows) {
            String day = java.time.Instant.ofEpochSecond(((Number) row.get(timeField)).longValue()).toString().substring(0, 10);
            double v = valueField == null ? 1 : ((Number) row.getOrDefault(valueField, 0)).doubleValue();
            days.merge(day, v, Double::sum);
            total += v;
        }
        List<Map<String, Object>> items = new ArrayList<>();
        days.forEach((d, v) -> items.add(Map.of("date", d, "volume", v)));
        return Map.of("items", items, "total", total);
    }

    private static <T> List<T> page(List<T> rows, StandInServer.Request r) {
        int index = (int) queryLong(r, "pageIndex", 1), size = (int) queryLong(r, "pageSize", 15);
        return rows.subList(Math.min(rows.size(), (index - 1) * size), Math.min(rows.size(), index * size));
    }

    private Object commissionList(StandInServer.Request r) throws StandInServer.ApiError {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : commissionsOf(server.signedIn(r), r)) {
            String ticket = r.query.getOrDefault("ticket", ""), account = r.query.getOrDefault("account", "");
            if (!ticket.isEmpty() && !ticket.equals(String.valueOf(c.get("ticket")))) continue;
            if (!account.isEmpty() && !account.equals(String.valueOf(c.get("account")))) continue;
            rows.add(c);
        }
        return Map.of("items", page(rows, r), "sum", Map.of("totalLots", sum(rows, "lots"), "totalRebates", sum(rows, "amount")));
    }

    private Object teamStatistics(StandInServer.Request r) throws StandInServer.ApiError {
        long start = queryLong(r, "start", 0), end = queryLong(r, "end", Long.MAX_VALUE);
        List<Map<String, Object>> joins = new ArrayList<>();
        for (int child : children(server.signedIn(r))) {
            long t = joinedAt.getOrDefault(child, 0L);
            if (t >= start && t <= end) joins.add(Map.of("joined", t));
        }
        return daily(joins, "joined", null);
    }

    /** The team's owner first, then the members they invited. */
    private List<Integer> team(StandInServer.Request r) throws StandInServer.ApiError {
        server.signedIn(r);
        int owner = (int) queryLong(r, "userId", 0);
        List<Integer> ids = new ArrayList<>();
        ids.add(owner);
        ids.addAll(children(owner));
        return ids;
    }

    private Object teamChildren(StandInServer.Request r) throws StandInServer.ApiError {
        List<Integer> ids = team(r);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int id : ids) {
            Map<String, Object> u = server.users.getOrDefault(id, Map.of());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", id);
            m.put("nickName", u.getOrDefault("nickName", ""));
            m.put("avatarUrl", u.getOrDefault("avatar", ""));
            m.put("level", starLevels.getOrDefault(id, 1));
            m.put("registerTime", joinedAt.getOrDefault(id, 0L));
            m.put("isOwner", id == ids.get(0));
            m.put("childCount", children(id).size());
            items.add(m);
        }
        return Map.of("items", page(items, r));
    }

    private Object teamTrading(StandInServer.Request r) throws StandInServer.ApiError {
        List<Integer> ids = team(r);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int id : ids) {
            Map<String, Object> u = server.users.getOrDefault(id, Map.of());
            Map<String, Object> m = new LinkedHashMap<>(Map.of("deposit", "0", "withdrawal", "0", "balance", 0,
                    "standardLots", 0, "profit", 0, "commission", 0));
            m.putAll(trading.getOrDefault(id, Map.of()));
            m.put("userId", id);
            m.put("nickName", u.getOrDefault("nickName", ""));
            m.put("avatarUrl", u.getOrDefault("avatar", ""));
            m.put("level", starLevels.getOrDefault(id, 1));
            m.put("isOwner", id == ids.get(0));
            items.add(m);
        }
        return Map.of("items", page(items, r), "sum", Map.of("volume", sum(items, "standardLots"), "rebates", sum(items, "commission")));
    }

    // ---- the drawer, F-coins, the service area, the captcha and the open-account steps ----

    /** The drawer's counts: whom the user follows, who follows them, the posts they wrote and collected; role and tags from the profile. */
    private Object personal(StandInServer.Request r) throws StandInServer.ApiError {
        int id = server.signedIn(r);
        Map<String, Object> u = server.users.getOrDefault(id, Map.of());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("attentionCount", server.follows.getOrDefault(id, Set.of()).size());
        m.put("fansCount", server.follows.values().stream().filter(f -> f.contains(id)).count());
        m.put("blogCount", server.social.posts.stream().filter(p -> p.userId == id).count());
        m.put("collectCount", server.social.posts.stream().filter(p -> p.collects.contains(id)).count());
        m.put("accountRole", u.getOrDefault("accountRole", 0));
        m.put("tagList", ((List<?>) u.getOrDefault("tags", List.of())).stream().map(t -> Map.of("picture", t)).toArray());
        m.put("avatar", u.getOrDefault("avatar", ""));
        m.put("rewardPoolBalance", claimable(id));
        return m;
    }

    private double claimable(int id) {
        return fcoinRewards.getOrDefault(id, List.of()).stream().filter(f -> Integer.valueOf(2).equals(f.get("status")))
                .mapToDouble(f -> ((Number) f.get("bonus")).doubleValue()).sum();
    }

    /** Whether the user owns a brand page (server.socialDirectory.brands) and its state. */
    private Object brandOfUser(StandInServer.Request r) throws StandInServer.ApiError {
        Map<String, Object> brand = server.socialDirectory.brands.get(server.signedIn(r));
        if (brand == null) return Map.of("IsBrandPagesUser", false);
        return Map.of("IsBrandPagesUser", true, "UserBrand", Map.of("Status", brand.get("authStatus"),
                "BrandType", brand.get("brandType"), "BrandInfoId", String.valueOf(brand.get("brandInfoId"))));
    }

    /** A download of an application that earns F-coins credits them, once, to the user's rewards, ready to claim. */
    private Object downloadReward(StandInServer.Request r) throws StandInServer.ApiError {
        int id = server.signedIn(r);
        String app = r.query.getOrDefault("applicationId", "");
        Double bonus = appRewards.get(app);
        if (bonus == null) throw new StandInServer.ApiError(404, "no reward for this application");
        List<Map<String, Object>> mine = fcoinRewards.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>());
        if (mine.stream().anyMatch(f -> app.equals(f.get("applicationId")))) throw new StandInServer.ApiError(409, "already rewarded");
        mine.add(Map.of("bonus", bonus, "status", 2, "applicationId", app));
        return null;
    }

    /** The name of the user's service area: the country whose two-letter code it is. */
    private Object serviceAreaName(StandInServer.Request r) throws StandInServer.ApiError {
        String area = String.valueOf(server.users.getOrDefault(server.signedIn(r), Map.of()).getOrDefault("serviceArea", ""));
        return Map.of("socialServiceAreaName", regions.getOrDefault(0L, List.of()).stream()
                .filter(c -> area.equalsIgnoreCase(String.valueOf(c.get("twoCode")))).map(c -> c.get("name")).findFirst().orElse(area));
    }

    /** 3x5 pixel digits 0-9, rows top to bottom. */
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    /** An image captcha: four random digits drawn as a PNG (base64) for the token's device. */
    private Object captcha(StandInServer.Request r) throws StandInServer.ApiError {
        int scale = 6;
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(4 * 4 * scale + scale, 7 * scale, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, 0xFFFFFF);
        for (int d = 0; d < 4; d++) {
            String glyph = DIGITS[(int) (Math.random() * 10)];
            for (int i = 0; i < 15; i++) {
                if (glyph.charAt(i) == '0') continue;
                for (int x = 0; x < scale; x++) for (int y = 0; y < scale; y++) img.setRGB(scale + (d * 4 + i % 3) * scale + x, scale + i / 3 * scale + y, 0x333333);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", png);
        } catch (java.io.IOException e) {
            throw new StandInServer.ApiError(500, e.getMessage());
        }
        return Map.of("token", r.query.getOrDefault("Token", ""), "image", Base64.getEncoder().encodeToString(png.toByteArray()));
    }

    /** A broker's account-opening steps: open the account at the broker, bind it here, then deposit (a follower, where
     *  the broker has a deposit page) or describe the trading strategy (a trader). */
    private Object brokerRules(StandInServer.Request r) {
        int broker = Integer.parseInt(r.path.substring(r.path.lastIndexOf('/') + 1));
        List<Map<String, Object>> follower = new ArrayList<>(List.of(step(1, "Open an account", "openBrokerAccount"), step(2, "Bind the account", "bindAccount")));
        if (depositPages.containsKey(broker)) follower.add(step(3, "Deposit", "deposit"));
        return Map.of("followerRules", follower, "traderRules", List.of(follower.get(0), follower.get(1), step(3, "Trading strategy", "strategy")));
    }

    private static Map<String, Object> step(int index, String name, String action) {
        return Map.of("stepIndex", index, "stepName", name, "stepAction", action);
    }

    // ---- helpers ----

    private static Map<String, Object> flag(boolean flag) {
        return Map.of("flag", flag);
    }

    /** A field of the request's JSON or form body as text ("" when missing). */
    static String field(StandInServer.Request r, String name) {
        if (r.body == null || !r.body.isJsonObject()) return "";
        JsonElement e = r.body.getAsJsonObject().get(name);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
