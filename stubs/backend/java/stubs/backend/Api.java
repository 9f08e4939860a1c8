/*
 * Stand-in for the app's REST backend (not part of the app): the API endpoints the app reaches,
 * their checks (signature, token, rights, balances, room and live state) and the in-memory state
 * they read and change. Paths, form fields and answer shapes follow data/net/ApiService,
 * RestClient and the entities in data/entity. Every answer is {status, message, data}; status 0 is
 * success, -1003/-1004 a bad/expired token (AuthManager.clearAuthIfBadToken).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stubs.backend.Model.Apply;
import stubs.backend.Model.Config;
import stubs.backend.Model.DispatchOrder;
import stubs.backend.Model.Donation;
import stubs.backend.Model.Gift;
import stubs.backend.Model.Live;
import stubs.backend.Model.Order;
import stubs.backend.Model.Product;
import stubs.backend.Model.Room;
import stubs.backend.Model.Seat;
import stubs.backend.Model.Session;
import stubs.backend.Model.Skill;
import stubs.backend.Model.User;

/**
 * Holds all backend state in memory, filled once by the constructor from the seed, and serves each
 * request through call. call walks the routes in the order defineRoutes registered them and takes
 * the first whose method and whole-path regex match. For that route it checks the signature and,
 * unless the route was registered with open, finds the caller from token and uid; then it hands a
 * Call to the handler. Handlers read parameters through Call, which turns a missing or non-numeric
 * value into an ApiError, and build their answers as nested LinkedHashMaps with m. Changes other
 * clients must see, such as a join, a gift or a seat change, go out through RoomBroker as room or
 * user messages. call, sweep and the music upload methods are synchronized on the instance, so the
 * sweep that ends lives and frees seats after missed keepalives cannot run in the middle of a
 * request.
 */
class Api {

    static final int ERR_SIG = -1001;
    static final int ERR_PARAM = -1002;
    static final int ERR_TOKEN = -1003;
    static final int ERR_TOKEN_EXPIRED = -1004;
    static final int ERR_LOGIN = -2001;
    static final int ERR_BALANCE = -3001;
    static final int ERR_RIGHTS = -4003;
    static final int ERR_NOT_FOUND = -4004;
    static final int ERR_STATE = -4009;

    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its parameters, the path groups of its route and the caller. */
    class Call {
        Map<String, String> p;
        String[] g;
        User me;
        long now;

        String s(String key) {
            String v = p.get(key);
            if (v == null) {
                throw new ApiError(ERR_PARAM, "缺少参数 " + key);
            }
            return v;
        }

        String opt(String key, String def) {
            String v = p.get(key);
            return v == null ? def : v;
        }

        long l(String key) {
            return num(key, s(key));
        }

        int i(String key) {
            return (int) l(key);
        }

        long gl(int index) {
            return num("path", g[index]);
        }

        private long num(String key, String v) {
            try {
                return Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(ERR_PARAM, "参数错误 " + key);
            }
        }
    }

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    static class Route {
        String method;
        Pattern pattern;
        boolean open;
        Handler handler;
    }

    private final Config cfg;
    private final RoomBroker broker;
    private final String baseUrl;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();

    final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Set<String> follows = new HashSet<>();
    private final Map<Integer, Skill> skills = new LinkedHashMap<>();
    private final Map<Integer, Gift> gifts = new LinkedHashMap<>();
    private final Map<Long, Room> rooms = new LinkedHashMap<>();
    private final Map<Long, Live> lives = new LinkedHashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<Long, DispatchOrder> dispatchOrders = new LinkedHashMap<>();
    private final List<Donation> donations = new ArrayList<>();
    private final List<Product> products = new ArrayList<>();
    private final Map<String, Long> conversations = new HashMap<>();
    private final List<Map<String, Object>> chatMessages = new ArrayList<>();
    private final Map<String, Long> musicTokens = new HashMap<>();
    private final Map<String, User> wechatProfiles = new HashMap<>();
    private long nextUid, nextRoomId, nextLiveId = 1, nextDispatchId, nextDonationId = 1, nextConversationId = 1, nextChatMsgId = 1;

    Api(Model.Seed seed, RoomBroker broker, String baseUrl) {
        this.cfg = seed.config;
        this.broker = broker;
        this.baseUrl = baseUrl;
        long now = System.currentTimeMillis();
        for (User u : seed.users) {
            users.put(u.uid, u);
            if (u.createTime == 0) {
                u.createTime = now;
            }
            nextUid = Math.max(nextUid, u.uid + 1);
        }
        for (User p : seed.wechatProfiles) {
            wechatProfiles.put(p.thirdId, p);
        }
        for (long[] f : seed.follows) {
            follows.add(f[0] + ">" + f[1]);
        }
        for (Skill s : seed.skills) {
            skills.put(s.id, s);
        }
        for (Gift g : seed.gifts) {
            gifts.put(g.id, g);
        }
        for (Room r : seed.rooms) {
            rooms.put(r.id, r);
            if (r.createTime == 0) {
                r.createTime = r.lastUpdateTime = now;
            }
            nextRoomId = Math.max(nextRoomId, r.id + 1);
        }
        for (Order o : seed.orders) {
            orders.put(o.id, o);
            o.userAvatarUrl = users.containsKey(o.uid) ? users.get(o.uid).avatarUrl : o.userAvatarUrl;
            o.cvAvatarUrl = users.containsKey(o.cvUid) ? users.get(o.cvUid).avatarUrl : o.cvAvatarUrl;
        }
        products.addAll(seed.products);
        for (DispatchOrder o : seed.dispatchOrders) {
            dispatchOrders.put(o.id, o);
            nextDispatchId = Math.max(nextDispatchId, o.id + 1);
        }
        defineRoutes();
    }

    // ------------------------------------------------------------------ dispatch

    /**
     * Runs one API request. Returns null when no route matches the path (the server answers 404).
     * path has no leading slash.
     */
    synchronized Object call(String method, String path, Map<String, String> params) throws Exception {
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (!r.method.equals(method) || !m.matches()) {
                continue;
            }
            Call c = new Call();
            c.p = params;
            c.g = new String[m.groupCount() + 1];
            for (int i = 0; i <= m.groupCount(); i++) {
                c.g[i] = m.group(i);
            }
            c.now = System.currentTimeMillis();
            checkSignature(params);
            if (!r.open) {
                c.me = checkToken(params, c.now);
            }
            return r.handler.handle(c);
        }
        return null;
    }

    private void on(String method, String regex, Handler h) {
        Route r = new Route();
        r.method = method;
        r.pattern = Pattern.compile(regex);
        r.handler = h;
        routes.add(r);
    }

    private void open(String method, String regex, Handler h) {
        on(method, regex, h);
        routes.get(routes.size() - 1).open = true;
    }

    private void defineRoutes() {
        open("POST", "login", this::login);
        open("POST", "thirdLogin", this::thirdLogin);
        on("POST", "logout", this::logout);
        on("POST", "account/completeRegister", this::completeRegister);
        on("POST", "account/setLocation", this::setLocation);
        on("POST", "api/buildUpMusicUrl", this::buildUpMusicUrl);
        on("POST", "room/roomId", this::roomId);
        on("POST", "room/livingRooms", this::livings);
        on("GET", "room/(\\d+)", this::roomInfo);
        on("POST", "room/(\\d+)/join", this::roomJoin);
        on("POST", "room/(\\d+)/quit", this::roomQuit);
        on("POST", "room/(\\d+)/close", this::roomClose);
        on("POST", "room/(\\d+)/open", this::roomOpen);
        on("POST", "room/(\\d+)/update", this::roomUpdate);
        on("POST", "room/(\\d+)/audiences", this::audiences);
        on("POST", "room/(\\d+)/comment", this::comment);
        on("POST", "room/(\\d+)/comment/recently", this::recentComments);
        on("POST", "room/(\\d+)/order", this::dispatchOrder);
        on("POST", "room/(\\d+)/orders", this::dispatchOrders);
        on("POST", "room/(\\d+)/setOrderEnd", this::closeDispatchOrder);
        on("POST", "gift/list", this::giftList);
        on("POST", "gift/donationV2", this::donate);
        on("POST", "live", this::liveStart);
        on("GET", "live/(\\d+)", this::liveInfo);
        on("POST", "live/(\\d+)/over", this::liveOver);
        on("POST", "live/(\\d+)/quit", this::liveQuit);
        on("POST", "live/(\\d+)/keepAlive", this::liveKeepalive);
        on("POST", "live/(\\d+)/setMicStatus", this::setMicStatus);
        on("POST", "live/(\\d+)/inviteDeputyHost", this::inviteDeputy);
        on("POST", "live/(\\d+)/deputyHost/apply", this::deputyApply);
        on("POST", "live/(\\d+)/deputyHost/cancelApply", this::deputyCancelApply);
        on("POST", "live/(\\d+)/deputyHost/applies", this::deputyApplies);
        on("POST", "live/(\\d+)/deputyHost/(up|down)", this::deputyOp);
        on("POST", "live/(\\d+)/keepAlive/deputyHost", this::deputyKeepalive);
        on("POST", "message/sendMsg4Lullaby", this::sendChatMsg);
        on("POST", "wxLullaby/order/message", this::orderList);
        on("POST", "wxLullaby/order/accept", this::acceptOrder);
        on("POST", "wxLullaby/order/confirmRefund", this::confirmRefund);
        on("POST", "wxLullaby/auditionsOrderList", this::auditionList);
        on("POST", "wxLullaby/userInfoCard", this::userInfoCard);
        on("GET", "wxLullaby/allSkills", this::allSkills);
        on("POST", "wxLullaby/billboard/week/userLiveCharm", c -> rank(c, true));
        on("POST", "wxLullaby/billboard/week/userLivePresent", c -> rank(c, false));
        on("POST", "wallet/detail", this::walletDetail);
        on("GET", "api/products4RechargePageShow", this::rechargeProducts);
        on("POST", "user/(\\d+)/follows", c -> followList(c, true));
        on("POST", "user/(\\d+)/followers", c -> followList(c, false));
    }

    // ------------------------------------------------------------------ signature, token, password

    /**
     * SigInterceptor/SignUtils: every parameter but sig, sorted by key, joined as k=v&k=v with the
     * raw values, HMAC-SHA1 with the sig key, Base64. The app takes String.getBytes() in the
     * platform charset (UTF-8 on Android), so the JVM's own charset is tried as well.
     */
    private void checkSignature(Map<String, String> params) throws Exception {
        if (!cfg.apiKey.equals(params.get("apikey"))) {
            throw new ApiError(ERR_SIG, "apikey 无效");
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!"sig".equals(e.getKey())) {
                sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        String sig = params.get("sig");
        String text = sb.toString();
        if (!hmac(text, StandardCharsets.UTF_8).equals(sig) && !hmac(text, Charset.defaultCharset()).equals(sig)) {
            System.err.println("[backend] bad sig " + sig + " for: " + text);
            throw new ApiError(ERR_SIG, "签名错误");
        }
    }

    private String hmac(String text, Charset charset) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(cfg.sigKey.getBytes(charset), "HmacSHA1"));
        return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(charset)));
    }

    /** AuthInterceptor sends token and uid as parameters. */
    private User checkToken(Map<String, String> params, long now) {
        Session s = sessions.get(params.get("token"));
        if (s == null || !String.valueOf(s.uid).equals(params.get("uid")) || !users.containsKey(s.uid)) {
            throw new ApiError(ERR_TOKEN, "登录已失效，请重新登录");
        }
        if (s.expireTime < now) {
            sessions.remove(params.get("token"));
            throw new ApiError(ERR_TOKEN_EXPIRED, "登录已过期，请重新登录");
        }
        return users.get(s.uid);
    }

    /** Reverses BackAES.encrypt(password, key, 0): Base64, then AES/ECB/PKCS5Padding. */
    private String decryptPassword(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(cfg.aesKey.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiError(ERR_PARAM, "密码格式错误");
        }
    }

    private String newToken(long uid, long now) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        Session s = new Session();
        s.uid = uid;
        s.expireTime = now + cfg.tokenDays * 24 * 3600 * 1000L;
        sessions.put(sb.toString(), s);
        return sb.toString();
    }

    // ------------------------------------------------------------------ account

    private Object login(Call c) {
        String mobile = c.s("mobile");
        String password = decryptPassword(c.s("password"));
        User u = null;
        for (User x : users.values()) {
            if (mobile.equals(x.mobile)) {
                u = x;
            }
        }
        if (u == null) {
            throw new ApiError(ERR_LOGIN, "该手机号未注册");
        }
        if (!password.equals(u.password)) {
            throw new ApiError(ERR_LOGIN, "密码错误");
        }
        return accountData(u, newToken(u.uid, c.now), false);
    }

    /**
     * The stand-in cannot ask the third party who the user is, so the account is found by
     * loginType:openId (or loginType:code when there is no openId), and made on first sight, with
     * the WeChat user info the seed gives for that account, as the real backend asks WeChat for it.
     */
    private Object thirdLogin(Call c) {
        String type = c.s("loginType");
        String id = c.opt("openId", c.opt("code", ""));
        if (type.isEmpty() || id.isEmpty()) {
            throw new ApiError(ERR_PARAM, "授权失败");
        }
        String thirdId = type + ":" + id;
        User u = null;
        for (User x : users.values()) {
            if (thirdId.equals(x.thirdId)) {
                u = x;
            }
        }
        if (u == null) {
            u = new User();
            u.uid = nextUid++;
            u.thirdId = thirdId;
            u.nickName = "";
            u.status = 0;
            u.createTime = c.now;
            User profile = wechatProfiles.get(thirdId);
            if (profile != null) {
                u.nickName = profile.nickName;
                u.avatarUrl = baseUrl + profile.avatarUrl;
                u.sex = profile.sex;
                u.province = profile.province;
                u.city = profile.city;
            }
            users.put(u.uid, u);
        }
        return accountData(u, newToken(u.uid, c.now), u.status == 0);
    }

    private Object logout(Call c) {
        sessions.remove(c.p.get("token"));
        return true;
    }

    /** accountJson: {sex, province, city, avatarUrl, nickName} */
    private Object completeRegister(Call c) {
        JsonObject json = gson.fromJson(c.s("accountJson"), JsonObject.class);
        User u = c.me;
        if (json.has("nickName")) {
            u.nickName = json.get("nickName").getAsString();
        }
        if (json.has("avatarUrl")) {
            u.avatarUrl = json.get("avatarUrl").getAsString();
        }
        if (json.has("sex")) {
            u.sex = json.get("sex").getAsInt();
        }
        if (json.has("province")) {
            u.province = json.get("province").getAsString();
        }
        if (json.has("city")) {
            u.city = json.get("city").getAsString();
        }
        u.status = 1;
        return m();
    }

    /** There is no geocoder: the answer is the address kept for the account. */
    private Object setLocation(Call c) {
        c.me.longitude = c.s("longitude");
        c.me.latitude = c.s("latitude");
        return m("addressInfo", m("province", c.me.province, "city", c.me.city, "district", c.me.district));
    }

    private Object buildUpMusicUrl(Call c) {
        String token = null;
        for (Map.Entry<String, Long> e : musicTokens.entrySet()) {
            if (e.getValue() == c.me.uid) {
                token = e.getKey();
            }
        }
        if (token == null) {
            token = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
            musicTokens.put(token, c.me.uid);
        }
        return m("upUrl", baseUrl + "music/up/" + token);
    }

    /** The uid a music upload page token belongs to, or null. */
    synchronized Long musicTokenOwner(String token) {
        return musicTokens.get(token);
    }

    /** After an upload through the page: MusicDownloadMsg (push 1/9) to the user. */
    synchronized void musicUploaded(long uid, String name, long size, String url) {
        broker.publishUser(uid, 1, 9, m("uid", uid, "resourceUrl", url, "name", name, "size", size,
                "pushTime", System.currentTimeMillis()));
    }

    // ------------------------------------------------------------------ rooms

    private Object roomId(Call c) {
        Room own = ownRoom(c.me.uid);
        if (own == null && c.me.canOpenLive) {
            own = new Room();
            own.id = nextRoomId++;
            own.uid = c.me.uid;
            own.title = c.me.nickName + "的房间";
            own.coverUrl = "https://res.example/app/live_room_bg.png";
            own.createTime = own.lastUpdateTime = c.now;
            rooms.put(own.id, own);
        }
        return m("roomId", own == null ? 0 : own.id);
    }

    private Object roomInfo(Call c) {
        return roomResult(room(c.gl(1)), c.me, c.now);
    }

    private Object roomJoin(Call c) {
        Room r = room(c.gl(1));
        if (r.status == 1 && !canManage(r, c.me.uid)) {
            throw new ApiError(ERR_STATE, "房间已关闭");
        }
        r.audience.remove(c.me.uid);
        r.audience.put(c.me.uid, c.now);
        Object result = roomResult(r, c.me, c.now);
        User u = c.me;
        broker.publishRoom(r.id, r.liveId, RoomBroker.NEW_AUDIENCE, m("uid", u.uid, "nickName", u.nickName,
                "avatarUrl", u.avatarUrl, "audienceCount", r.audience.size(), "level", u.level,
                "deputyHostRecentlyPostId", 0, "identity", u.identity, "relativeIdentity", 0));
        return result;
    }

    /** Leaving the room also drops the user's seat or queued application in its live. */
    private Object roomQuit(Call c) {
        Room r = room(c.gl(1));
        r.audience.remove(c.me.uid);
        Live l = currentLive(r);
        if (l != null) {
            Apply a = pendingApply(l, c.me.uid);
            if (a != null) {
                a.status = 4;
                rerank(l);
                publishApply(l, a);
            }
            int seat = seatIndex(l, c.me.uid);
            if (seat >= 0) {
                takeDown(l, seat);
            }
        }
        broker.publishRoom(r.id, r.liveId, RoomBroker.QUIT_ROOM, m("uid", c.me.uid, "realAudienceCount", r.audience.size()));
        return m();
    }

    /** Closing ends the running live and disbands the room's audience. */
    private Object roomClose(Call c) {
        Room r = room(c.gl(1));
        requireManage(r, c.me.uid);
        r.status = 1;
        r.lastUpdateTime = c.now;
        Live l = currentLive(r);
        if (l != null) {
            endLive(l, c.now);
        }
        broker.publishRoom(r.id, 0, RoomBroker.ROOM_DISBAND, m());
        r.audience.clear();
        return m();
    }

    private Object roomOpen(Call c) {
        Room r = room(c.gl(1));
        requireManage(r, c.me.uid);
        r.status = 2;
        r.lastUpdateTime = c.now;
        return m();
    }

    private Object roomUpdate(Call c) {
        Room r = room(c.gl(1));
        requireManage(r, c.me.uid);
        String title = c.opt("title", "").trim();
        String cover = c.opt("coverUrl", "").trim();
        if (!title.isEmpty()) {
            r.title = title;
        }
        if (!cover.isEmpty()) {
            r.coverUrl = cover;
        }
        r.agreement = c.opt("agreement", r.agreement);
        r.announcement = c.opt("announcement", r.announcement);
        r.lastUpdateTime = c.now;
        Live l = currentLive(r);
        if (l != null) {
            l.title = r.title;
            l.coverUrl = r.coverUrl;
        }
        broker.publishRoom(r.id, r.liveId, RoomBroker.UPDATE, m("room", roomView(r), "live", l == null ? null : liveView(l)));
        return m();
    }

    /** Open rooms, the ones on air first; context is the offset of the next page. */
    private Object livings(Call c) {
        List<Room> list = new ArrayList<>();
        for (Room r : rooms.values()) {
            if (r.status != 1) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparingLong((Room r) -> currentLive(r) == null ? 0 : -currentLive(r).createTime)
                .thenComparingLong(r -> -r.lastUpdateTime));
        long newest = 0;
        for (Live l : lives.values()) {
            newest = Math.max(newest, l.endTime == 0 ? l.id : 0);
        }
        Map<String, Object> page = page(list, c, this::roomView);
        page.put("newestLiveId", newest);
        return page;
    }

    private Object audiences(Call c) {
        Room r = room(c.gl(1));
        List<Long> uids = new ArrayList<>(r.audience.keySet());
        java.util.Collections.reverse(uids);
        return page(uids, c, uid -> simple(users.get(uid)));
    }

    private Object comment(Call c) {
        Room r = room(c.gl(1));
        requireInRoom(r, c.me.uid);
        int cmtType = (int) Long.parseLong(c.opt("cmtType", "1"));
        String content = c.opt("content", "");
        String resourceJson = c.opt("resourceJson", "");
        JsonElement resource = resourceJson.isEmpty() ? null : gson.fromJson(resourceJson, JsonElement.class);
        if (cmtType == 1 && content.trim().isEmpty()) {
            throw new ApiError(ERR_PARAM, "评论内容不能为空");
        }
        if (cmtType != 1 && resource == null) {
            throw new ApiError(ERR_PARAM, "缺少参数 resourceJson");
        }
        Live l = currentLive(r);
        User u = c.me;
        Map<String, Object> cmt = m("uid", u.uid, "avatarUrl", u.avatarUrl, "nickName", u.nickName,
                "content", content, "contentColor", "", "level", u.level, "expDesc", expDesc(u),
                "isHost", l != null && l.uid == u.uid, "isFollow", false, "isGiftSend", false, "fromSys", false,
                "msgId", Long.toHexString(random.nextLong() & Long.MAX_VALUE), "identity", u.identity,
                "relativeIdentity", 0, "cmtType", cmtType, "resourceInfo", resource, "status", 0);
        r.comments.add(cmt);
        while (r.comments.size() > cfg.commentsKept) {
            r.comments.remove(0);
        }
        broker.publishRoom(r.id, l != null ? l.id : Long.parseLong(c.opt("liveId", "0")), RoomBroker.COMMENT, cmt);
        return m();
    }

    private Object recentComments(Call c) {
        Room r = room(c.gl(1));
        return m("list", new ArrayList<>(r.comments.subList(Math.max(0, r.comments.size() - 20), r.comments.size())));
    }

    // ------------------------------------------------------------------ gifts and wallet

    private Object giftList(Call c) {
        String type = c.opt("type", null);
        List<Gift> list = new ArrayList<>();
        for (Gift g : gifts.values()) {
            if (g.status == 1 && (type == null || String.valueOf(g.type).equals(type))) {
                list.add(g);
            }
        }
        return m("list", list);
    }

    /**
     * Every receiver must be the host or on a seat of the room's running live; the sender pays
     * price*num per receiver, each receiver's income and the live's income grow by that worth.
     */
    private Object donate(Call c) {
        Gift g = gifts.get(c.i("giftId"));
        if (g == null || g.status != 1) {
            throw new ApiError(ERR_NOT_FOUND, "礼物不存在");
        }
        int num = c.i("num");
        if (num <= 0) {
            throw new ApiError(ERR_PARAM, "礼物数量错误");
        }
        Room r = room(c.l("relatedId"));
        Live l = currentLive(r);
        if (l == null) {
            throw new ApiError(ERR_STATE, "主播未开播");
        }
        List<User> receivers = new ArrayList<>();
        for (String s : c.s("receiverUidArrayStr").split(",")) {
            User to = users.get(Long.parseLong(s.trim()));
            if (to == null || (to.uid != l.uid && seatIndex(l, to.uid) < 0)) {
                throw new ApiError(ERR_STATE, "对方不在麦上");
            }
            receivers.add(to);
        }
        long worth = (long) g.price * num;
        if (c.me.coin < worth * receivers.size()) {
            throw new ApiError(ERR_BALANCE, "余额不足，请充值");
        }
        c.me.coin -= worth * receivers.size();
        Map<String, Object> history = null;
        for (User to : receivers) {
            to.money += worth;
            l.income += worth;
            Donation d = new Donation();
            d.id = nextDonationId++;
            d.roomId = r.id;
            d.liveId = l.id;
            d.uid = c.me.uid;
            d.receiverUid = to.uid;
            d.giftId = g.id;
            d.num = num;
            d.worth = worth;
            d.time = c.now;
            donations.add(d);
            history = m("id", d.id, "nickName", c.me.nickName, "avatarUrl", c.me.avatarUrl, "uid", c.me.uid,
                    "giftId", g.id, "giftName", g.name, "giftGifImgUrl", g.imgGifUrl, "giftImgUrl", g.imgUrl,
                    "giftDescription", g.description, "giftExpendTime", g.giftExpendTime, "price", g.price,
                    "num", num, "bizType", c.opt("bizType", String.valueOf(g.type)), "relatedId", r.id,
                    "worth", worth, "worthDy", 0, "receiverUid", to.uid, "otherIncome", worth);
            broker.publishRoom(r.id, l.id, RoomBroker.GIFT_DONATE, m("uid", c.me.uid, "nickName", c.me.nickName,
                    "avatarUrl", c.me.avatarUrl, "receiverUid", to.uid, "receiverNickName", to.nickName,
                    "otherIncome", worth, "giftId", String.valueOf(g.id), "giftName", g.name, "giftImgUrl", g.imgUrl,
                    "giftCount", num, "level", c.me.level, "identity", c.me.identity, "relativeIdentity", 0));
        }
        return m("history", history);
    }

    private Object walletDetail(Call c) {
        return m("coin", c.me.coin, "money", c.me.money, "txMoney", c.me.txMoney, "mhCoin", 0, "exchangeRate", cfg.exchangeRate);
    }

    private Object rechargeProducts(Call c) {
        return m("products", products);
    }

    /** Week (from Monday 00:00) ranks of a room: worth received (charm) or given (present). */
    private Object rank(Call c, boolean charm) {
        long roomId = c.l("roomId");
        ZoneId zone = ZoneId.systemDefault();
        long weekStart = LocalDate.now(zone).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                .atStartOfDay(zone).toInstant().toEpochMilli();
        Map<Long, Long> sums = new HashMap<>();
        for (Donation d : donations) {
            if (d.roomId == roomId && d.time >= weekStart) {
                sums.merge(charm ? d.receiverUid : d.uid, d.worth, Long::sum);
            }
        }
        List<Map.Entry<Long, Long>> sorted = new ArrayList<>(sums.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Long, Long> e : sorted.subList(0, Math.min(50, sorted.size()))) {
            User u = users.get(e.getKey());
            list.add(m("nickName", u.nickName, "avatarUrl", u.avatarUrl, "sex", u.sex, "expDesc", expDesc(u),
                    "value", e.getValue(), "rank", list.size() + 1));
        }
        return m("list", list);
    }

    // ------------------------------------------------------------------ lives

    /** Only the owner or a user with host permission starts a live, one at a time per room. */
    private Object liveStart(Call c) {
        Room r = room(c.l("requestRoomId"));
        if (r.status == 1) {
            throw new ApiError(ERR_STATE, "房间已关闭");
        }
        if ((permission(r, c.me.uid) & 1) == 0) {
            throw new ApiError(ERR_RIGHTS, "没有开播权限");
        }
        Live running = currentLive(r);
        if (running != null) {
            if (running.uid == c.me.uid) {
                return liveResult(running);
            }
            throw new ApiError(ERR_STATE, "房间正在直播");
        }
        for (Live l : lives.values()) {
            if (l.endTime == 0 && l.uid == c.me.uid) {
                throw new ApiError(ERR_STATE, "你正在其他房间直播");
            }
        }
        Live l = new Live();
        l.id = nextLiveId++;
        l.roomId = r.id;
        l.uid = c.me.uid;
        l.title = r.title;
        l.coverUrl = r.coverUrl;
        l.createTime = l.lastKeepalive = c.now;
        l.encrypt = !c.opt("pwd", "").isEmpty();
        l.seats = new Seat[cfg.seats];
        lives.put(l.id, l);
        r.liveId = r.recentlyLiveId = l.id;
        r.lastUpdateTime = c.now;
        broker.publishRoom(r.id, l.id, RoomBroker.LIVE_START, m("uid", l.uid, "realAudienceCount", r.audience.size(), "encrypt", l.encrypt));
        return liveResult(l);
    }

    private Object liveInfo(Call c) {
        return liveResult(live(c.gl(1)));
    }

    /** The host, the room owner or a manager ends a live; ending an ended one answers it again. */
    private Object liveOver(Call c) {
        Live l = live(c.gl(1));
        requireLiveRights(l, c.me.uid);
        if (l.endTime == 0) {
            endLive(l, c.now);
        }
        return m("live", liveView(l));
    }

    /** A listener leaves the live and stays in its room; seats and applications go by their own calls. */
    private Object liveQuit(Call c) {
        return m("subConfig", subConfig(live(c.gl(1)).roomId));
    }

    private Object liveKeepalive(Call c) {
        Live l = runningLive(c.gl(1));
        if (l.uid != c.me.uid) {
            throw new ApiError(ERR_RIGHTS, "你不是主播");
        }
        l.lastKeepalive = c.now;
        return m();
    }

    /** Anyone on the mic sets their own status; the host (owner, manager) sets a deputy's. */
    private Object setMicStatus(Call c) {
        Live l = runningLive(c.gl(1));
        long other = c.l("otherUid");
        int status = c.i("status");
        if (other == l.uid) {
            if (c.me.uid != l.uid) {
                throw new ApiError(ERR_RIGHTS, "没有权限");
            }
            l.hostMicStatus = status;
        } else {
            int seat = seatIndex(l, other);
            if (seat < 0) {
                throw new ApiError(ERR_STATE, "对方不在麦上");
            }
            if (other != c.me.uid) {
                requireLiveRights(l, c.me.uid);
            }
            l.seats[seat].micStatus = status;
        }
        broker.publishRoom(l.roomId, l.id, RoomBroker.MIC_STATUS, m("uid", other, "status", status));
        return m();
    }

    private Object inviteDeputy(Call c) {
        Live l = runningLive(c.gl(1));
        requireLiveRights(l, c.me.uid);
        User to = user(c.l("otherUid"));
        if (!rooms.get(l.roomId).audience.containsKey(to.uid) || to.uid == l.uid || seatIndex(l, to.uid) >= 0) {
            throw new ApiError(ERR_STATE, "对方不能被邀请上麦");
        }
        if (!l.invites.contains(to.uid)) {
            l.invites.add(to.uid);
        }
        broker.publishRoom(l.roomId, l.id, RoomBroker.INVITE_DEPUTY, m("uid", to.uid, "avatarUrl", to.avatarUrl, "nickName", to.nickName));
        return m();
    }

    // ------------------------------------------------------------------ seats (deputy hosts)

    private Object deputyApply(Call c) {
        Live l = runningLive(c.gl(1));
        requireInRoom(rooms.get(l.roomId), c.me.uid);
        int type = c.i("type");
        int position = c.i("position");
        if (type < 1 || type > 3 || position < 0 || position >= l.seats.length) {
            throw new ApiError(ERR_PARAM, "参数错误");
        }
        if (c.me.uid == l.uid || seatIndex(l, c.me.uid) >= 0) {
            throw new ApiError(ERR_STATE, "你已经在麦上");
        }
        if (pendingApply(l, c.me.uid) != null) {
            throw new ApiError(ERR_STATE, "你已经申请过了");
        }
        Apply a = new Apply();
        a.uid = c.me.uid;
        a.type = type;
        a.position = position;
        a.createTime = c.now;
        l.applies.add(a);
        rerank(l);
        publishApply(l, a);
        return m("liveDeputyHostApply", applyView(l, a));
    }

    /** One's own application, or (host, owner, manager) someone else's. */
    private Object deputyCancelApply(Call c) {
        Live l = runningLive(c.gl(1));
        long other = c.l("otherUid");
        if (other != c.me.uid) {
            requireLiveRights(l, c.me.uid);
        }
        Apply a = pendingApply(l, other);
        if (a == null) {
            throw new ApiError(ERR_STATE, "没有待处理的申请");
        }
        a.status = 4;
        rerank(l);
        publishApply(l, a);
        return m();
    }

    private Object deputyApplies(Call c) {
        Live l = runningLive(c.gl(1));
        int type = c.i("type");
        List<Object> list = new ArrayList<>();
        for (Apply a : sortedApplies(l)) {
            if (a.status == 1 && a.type == type) {
                list.add(applyView(l, a));
            }
        }
        return m("list", list);
    }

    /**
     * up: the host (owner, manager) seats an applicant, on the seat asked for when it is free,
     * else on the first free one (seat 0 is the boss seat of a dispatch room). down: the deputy
     * or the host (owner, manager) frees the seat.
     */
    private Object deputyOp(Call c) {
        Live l = runningLive(c.gl(1));
        User target = user(c.l("deputyHostUid"));
        if ("up".equals(c.g[2])) {
            requireLiveRights(l, c.me.uid);
            Apply a = pendingApply(l, target.uid);
            if (a == null) {
                throw new ApiError(ERR_STATE, "对方没有申请上麦");
            }
            int seat = freeSeat(l, a);
            if (seat < 0) {
                throw new ApiError(ERR_STATE, "麦位已满");
            }
            Seat s = new Seat();
            s.uid = target.uid;
            s.type = a.type;
            s.lastKeepalive = c.now;
            l.seats[seat] = s;
            l.invites.remove(target.uid);
            a.status = 2;
            a.position = seat;
            rerank(l);
            publishApply(l, a);
        } else {
            if (target.uid != c.me.uid) {
                requireLiveRights(l, c.me.uid);
            }
            int seat = seatIndex(l, target.uid);
            if (seat < 0) {
                throw new ApiError(ERR_STATE, "对方不在麦上");
            }
            takeDown(l, seat);
        }
        return m();
    }

    private Object deputyKeepalive(Call c) {
        Live l = runningLive(c.gl(1));
        int seat = seatIndex(l, c.me.uid);
        if (seat < 0) {
            throw new ApiError(ERR_STATE, "你不在麦上");
        }
        l.seats[seat].lastKeepalive = c.now;
        return m();
    }

    private int freeSeat(Live l, Apply a) {
        boolean dispatch = rooms.get(l.roomId).type == 2;
        if (dispatch && a.type == 2) {
            return l.seats[0] == null ? 0 : -1;
        }
        int first = dispatch ? 1 : 0;
        if (a.position >= first && l.seats[a.position] == null) {
            return a.position;
        }
        for (int i = first; i < l.seats.length; i++) {
            if (l.seats[i] == null) {
                return i;
            }
        }
        return -1;
    }

    private void takeDown(Live l, int seat) {
        Seat s = l.seats[seat];
        l.seats[seat] = null;
        Apply a = new Apply();
        for (Apply x : l.applies) {
            if (x.uid == s.uid && x.status == 2) {
                a = x;
            }
        }
        a.uid = s.uid;
        a.type = s.type;
        a.position = seat;
        a.status = 3;
        publishApply(l, a);
    }

    private Apply pendingApply(Live l, long uid) {
        for (Apply a : l.applies) {
            if (a.uid == uid && a.status == 1) {
                return a;
            }
        }
        return null;
    }

    private List<Apply> sortedApplies(Live l) {
        List<Apply> list = new ArrayList<>(l.applies);
        list.sort(Comparator.comparingLong(a -> a.createTime));
        return list;
    }

    /** Ranks are the 1-based queue places of the waiting applications of each type. */
    private void rerank(Live l) {
        Map<Integer, Integer> counts = new HashMap<>();
        for (Apply a : sortedApplies(l)) {
            if (a.status == 1) {
                a.rank = counts.merge(a.type, 1, Integer::sum);
            }
        }
    }

    private void publishApply(Live l, Apply a) {
        User u = users.get(a.uid);
        broker.publishRoom(l.roomId, l.id, RoomBroker.APPLY_DEPUTY_HOST, m("deputyHost", a.uid,
                "deputyHostNickName", u.nickName, "deputyHostAvatarUrl", u.avatarUrl, "deputyHostPosition", a.position,
                "deputyHostType", a.type, "deputyHostRank", a.rank, "host", l.uid, "status", a.status));
    }

    private Map<String, Object> applyView(Live l, Apply a) {
        User u = users.get(a.uid);
        return m("type", a.type, "uid", a.uid, "position", a.position, "avatarUrl", u.avatarUrl, "nickName", u.nickName,
                "roomId", l.roomId, "liveId", l.id, "rank", a.rank, "status", a.status, "createTime", a.createTime);
    }

    private void endLive(Live l, long now) {
        for (int i = 0; i < l.seats.length; i++) {
            if (l.seats[i] != null) {
                takeDown(l, i);
            }
        }
        for (Apply a : l.applies) {
            if (a.status == 1) {
                a.status = 4;
            }
        }
        l.endTime = now;
        Room r = rooms.get(l.roomId);
        if (r.liveId == l.id) {
            r.liveId = 0;
        }
        broker.publishRoom(l.roomId, l.id, RoomBroker.LIVE_CLOSE, m("live", liveView(l)));
    }

    /** Ends lives whose host, and frees seats whose deputy, stopped sending keepalives. */
    synchronized void sweep() {
        long now = System.currentTimeMillis();
        long timeout = cfg.keepaliveTimeoutSeconds * 1000;
        for (Live l : lives.values()) {
            if (l.endTime != 0) {
                continue;
            }
            if (now - l.lastKeepalive > timeout) {
                endLive(l, now);
                continue;
            }
            for (int i = 0; i < l.seats.length; i++) {
                if (l.seats[i] != null && now - l.seats[i].lastKeepalive > timeout) {
                    takeDown(l, i);
                }
            }
        }
    }

    // ------------------------------------------------------------------ chat

    private Object sendChatMsg(Call c) {
        User to = user(c.l("toUid"));
        if (to.uid == c.me.uid) {
            throw new ApiError(ERR_STATE, "不能给自己发消息");
        }
        int type = c.i("chatMsgType");
        String content = c.opt("content", "");
        String resourceJson = c.opt("resourceJson", "");
        JsonObject res = resourceJson.isEmpty() ? null : gson.fromJson(resourceJson, JsonObject.class);
        if (type < 1 || type > 7 || (type == 1 && content.trim().isEmpty()) || (type == 4 && res == null)) {
            throw new ApiError(ERR_PARAM, "消息内容错误");
        }
        String pair = Math.min(c.me.uid, to.uid) + ":" + Math.max(c.me.uid, to.uid);
        Long conversationId = conversations.get(pair);
        if (conversationId == null) {
            conversationId = nextConversationId++;
            conversations.put(pair, conversationId);
        }
        String msgId = String.valueOf(nextChatMsgId++);
        Map<String, Object> resourceInfo = res == null ? null : m("resourceUrl", str(res, "resourceUrl"),
                "coverUrl", str(res, "coverUrl"), "resourceType", res.has("resourceType") ? res.get("resourceType").getAsInt() : 0,
                "width", res.has("resourceWidth") ? res.get("resourceWidth").getAsInt() : 0,
                "height", res.has("resourceHeight") ? res.get("resourceHeight").getAsInt() : 0,
                "resourceDuration", res.has("resourceDuration") ? res.get("resourceDuration").getAsLong() : 0);
        Map<String, Object> msg = m("conversationId", conversationId, "msgId", msgId, "chatMsgType", type,
                "senderUid", c.me.uid, "senderAvatarUrl", c.me.avatarUrl, "senderNickname", c.me.nickName,
                "content", content, "identity", c.me.identity, "relativeIdentity", 0, "resourceInfo", resourceInfo,
                "createTime", c.now, "unlockPrice", -1);
        chatMessages.add(m("toUid", to.uid, "msg", msg));
        broker.publishUser(to.uid, 2, type, msg);
        return m("msgId", msgId, "conversationId", conversationId, "tips", "发送成功");
    }

    // ------------------------------------------------------------------ dispatch orders, auditions, paid orders

    /** The host (owner, manager) of a dispatch room's live orders for the boss on seat 0. */
    private Object dispatchOrder(Call c) {
        Room r = room(c.gl(1));
        if (r.type != 2) {
            throw new ApiError(ERR_STATE, "该房间不能派单");
        }
        Live l = currentLive(r);
        if (l == null || l.id != c.l("liveId")) {
            throw new ApiError(ERR_STATE, "没有开播");
        }
        requireLiveRights(l, c.me.uid);
        long target = c.l("targetUid");
        if (l.seats[0] == null || l.seats[0].uid != target) {
            throw new ApiError(ERR_STATE, "没有老板");
        }
        Skill skill = skills.get(c.i("skillId"));
        if (skill == null) {
            throw new ApiError(ERR_NOT_FOUND, "技能不存在");
        }
        String content = c.opt("content", "").trim();
        if (content.isEmpty()) {
            throw new ApiError(ERR_PARAM, "请填写要求");
        }
        DispatchOrder o = new DispatchOrder();
        o.id = nextDispatchId++;
        o.uid = c.me.uid;
        o.targetUid = target;
        o.skillId = skill.id;
        o.skillTitle = skill.title;
        o.skillIcon = skill.icon;
        o.sex = c.i("sex");
        o.relatedRoomId = r.id;
        o.relatedLiveId = l.id;
        o.content = content;
        o.createTime = c.now;
        dispatchOrders.put(o.id, o);
        return m();
    }

    private Object dispatchOrders(Call c) {
        Room r = room(c.gl(1));
        long liveId = c.l("liveId");
        Live l = lives.get(liveId);
        if (!canManage(r, c.me.uid) && (l == null || l.uid != c.me.uid)) {
            throw new ApiError(ERR_RIGHTS, "没有权限");
        }
        List<DispatchOrder> list = new ArrayList<>();
        for (DispatchOrder o : dispatchOrders.values()) {
            if (o.relatedRoomId == r.id && (liveId <= 0 || o.relatedLiveId == liveId)) {
                list.add(0, o);
            }
        }
        return m("list", list);
    }

    private Object closeDispatchOrder(Call c) {
        Room r = room(c.gl(1));
        DispatchOrder o = dispatchOrders.get(c.l("orderId"));
        if (o == null || o.relatedRoomId != r.id) {
            throw new ApiError(ERR_NOT_FOUND, "派单不存在");
        }
        Live l = lives.get(o.relatedLiveId);
        if (o.uid != c.me.uid && !canManage(r, c.me.uid) && (l == null || l.uid != c.me.uid)) {
            throw new ApiError(ERR_RIGHTS, "没有权限");
        }
        o.status = 0;
        return m();
    }

    /** Dispatch orders asking for the caller's sex, newest first. */
    private Object auditionList(Call c) {
        List<Object> list = new ArrayList<>();
        for (DispatchOrder o : dispatchOrders.values()) {
            if (c.me.sex < 0 || o.sex == c.me.sex) {
                Room r = rooms.get(o.relatedRoomId);
                list.add(0, m("id", o.id, "skillTitle", o.skillTitle, "skillIcon", o.skillIcon, "content", o.content,
                        "sex", o.sex, "skillId", o.skillId, "relatedRoomId", o.relatedRoomId, "relatedLiveId", o.relatedLiveId,
                        "relatedRoomTitle", r == null ? "" : r.title, "status", o.status));
            }
        }
        return m("list", list.subList(0, Math.min(50, list.size())));
    }

    /** Paid orders served by the caller, newest first; the cursor key is "contex" (sic). */
    private Object orderList(Call c) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.cvUid == c.me.uid) {
                list.add(o);
            }
        }
        list.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        Map<String, Object> page = page(list, c, o -> o);
        page.put("contex", page.remove("context"));
        return page;
    }

    private Order myOrder(Call c) {
        Order o = orders.get(c.i("historyId"));
        if (o == null || o.cvUid != c.me.uid) {
            throw new ApiError(ERR_NOT_FOUND, "订单不存在");
        }
        return o;
    }

    private Object acceptOrder(Call c) {
        Order o = myOrder(c);
        if (o.status != 1) {
            throw new ApiError(ERR_STATE, "订单状态已变化");
        }
        o.status = 2;
        o.startTime = o.lastUpdateTime = c.now;
        o.autoCompleteTime = c.now + o.num * 3600 * 1000L;
        return m();
    }

    /** vote 1 agrees to the refund (-2 to -3), vote 0 refuses it (-2 back to 2). */
    private Object confirmRefund(Call c) {
        Order o = myOrder(c);
        if (o.status != -2) {
            throw new ApiError(ERR_STATE, "订单状态已变化");
        }
        o.status = c.i("vote") == 1 ? -3 : 2;
        o.refundRequired = false;
        o.lastUpdateTime = c.now;
        return m();
    }

    private Object userInfoCard(Call c) {
        User u = user(c.l("toUid"));
        Object cv = null;
        if (!u.skillIds.isEmpty()) {
            List<Object> services = new ArrayList<>();
            for (Integer id : u.skillIds) {
                Skill s = skills.get(id);
                if (s != null) {
                    services.add(m("id", s.id, "uid", u.uid, "channel", m("id", s.id, "title", s.title, "pic", s.icon,
                            "icon", s.icon, "description", s.description, "score", "5.0")));
                }
            }
            cv = m("id", u.uid, "uid", u.uid, "price", u.cvPrice, "skillServices", services);
        }
        boolean following = follows.contains(c.me.uid + ">" + u.uid);
        return m("uid", u.uid, "nickName", u.nickName, "avatarUrl", u.avatarUrl, "sex", u.sex, "age", u.age,
                "sign", u.sign, "cv", cv, "expDesc", expDesc(u),
                "relationship", following ? (follows.contains(u.uid + ">" + c.me.uid) ? 2 : 1) : 0);
    }

    /** The users the path's user follows (or who follow them), in uid order, as FollowListEntity. */
    private Object followList(Call c, boolean following) {
        long uid = user(c.gl(1)).uid;
        List<User> list = new ArrayList<>();
        for (User u : users.values()) {
            if (follows.contains(following ? uid + ">" + u.uid : u.uid + ">" + uid)) {
                list.add(u);
            }
        }
        Map<String, Object> page = page(list, c, this::userInfo);
        page.put("users", page.remove("list"));
        return page;
    }

    private Object allSkills(Call c) {
        return m("list", new ArrayList<>(skills.values()));
    }

    // ------------------------------------------------------------------ lookups, rights, views

    private User user(long uid) {
        User u = users.get(uid);
        if (u == null) {
            throw new ApiError(ERR_NOT_FOUND, "用户不存在");
        }
        return u;
    }

    private Room room(long id) {
        Room r = rooms.get(id);
        if (r == null) {
            throw new ApiError(ERR_NOT_FOUND, "房间不存在");
        }
        return r;
    }

    private Room ownRoom(long uid) {
        for (Room r : rooms.values()) {
            if (r.uid == uid) {
                return r;
            }
        }
        return null;
    }

    private Live live(long id) {
        Live l = lives.get(id);
        if (l == null) {
            throw new ApiError(ERR_NOT_FOUND, "直播不存在");
        }
        return l;
    }

    private Live runningLive(long id) {
        Live l = live(id);
        if (l.endTime != 0) {
            throw new ApiError(ERR_STATE, "直播已结束");
        }
        return l;
    }

    private Live currentLive(Room r) {
        return r.liveId == 0 ? null : lives.get(r.liveId);
    }

    /** Bit 1: may host (owner or listed host); bit 2: manager (owner or listed manager). */
    private int permission(Room r, long uid) {
        return (r.uid == uid || r.hosts.contains(uid) ? 1 : 0) | (r.uid == uid || r.managers.contains(uid) ? 2 : 0);
    }

    private boolean canManage(Room r, long uid) {
        return (permission(r, uid) & 2) != 0;
    }

    private void requireManage(Room r, long uid) {
        if (!canManage(r, uid)) {
            throw new ApiError(ERR_RIGHTS, "没有权限");
        }
    }

    private void requireLiveRights(Live l, long uid) {
        if (l.uid != uid && !canManage(rooms.get(l.roomId), uid)) {
            throw new ApiError(ERR_RIGHTS, "没有权限");
        }
    }

    private void requireInRoom(Room r, long uid) {
        Live l = currentLive(r);
        if (!r.audience.containsKey(uid) && (l == null || (l.uid != uid && seatIndex(l, uid) < 0))) {
            throw new ApiError(ERR_STATE, "请先进入房间");
        }
    }

    private int seatIndex(Live l, long uid) {
        for (int i = 0; i < l.seats.length; i++) {
            if (l.seats[i] != null && l.seats[i].uid == uid) {
                return i;
            }
        }
        return -1;
    }

    private Map<String, Object> accountData(User u, String token, boolean fromReg) {
        Room own = ownRoom(u.uid);
        return m("accountInfo", userInfo(u),
                "tokenInfo", m("token", token, "tokenExpireTime", sessions.get(token).expireTime),
                "signIn", false, "fromReg", fromReg, "authenticationUser", false, "hasMaster", false,
                "offlineTips", "", "roomId", own == null ? null : own.id, "forcePublishCallInvite", false,
                "officaial", false, "freeCallTicket", 0, "canOpenLive", u.canOpenLive, "defaultChannelId", 0);
    }

    private Map<String, Object> userInfo(User u) {
        int followsCount = 0, followersCount = 0;
        for (String f : follows) {
            followsCount += f.startsWith(u.uid + ">") ? 1 : 0;
            followersCount += f.endsWith(">" + u.uid) ? 1 : 0;
        }
        return m("uid", u.uid, "dNo", u.uid, "userName", u.mobile, "mobile", u.mobile, "sex", u.sex,
                "nickName", u.nickName, "avatarUrl", u.avatarUrl, "sign", u.sign, "province", u.province,
                "city", u.city, "followsCount", followsCount, "followersCount", followersCount, "online", true,
                "school", u.school, "status", u.status, "level", u.level, "createTime", u.createTime,
                "identity", u.identity);
    }

    private Map<String, Object> simple(User u) {
        return m("uid", u.uid, "nickName", u.nickName, "avatarUrl", u.avatarUrl, "sign", u.sign, "sex", u.sex, "age", u.age);
    }

    private Map<String, Object> expDesc(User u) {
        return m("title", u.expTitle, "currentExp", u.exp, "level", (int) u.level);
    }

    private Map<String, Object> roomView(Room r) {
        User owner = users.get(r.uid);
        Live l = currentLive(r);
        Live recent = lives.get(r.recentlyLiveId);
        List<Object> deputies = new ArrayList<>();
        if (l != null) {
            for (Seat s : l.seats) {
                if (s != null) {
                    deputies.add(simple(users.get(s.uid)));
                }
            }
        }
        return m("id", r.id, "uid", r.uid, "avatarUrl", owner.avatarUrl, "nickName", owner.nickName, "title", r.title,
                "announcement", r.announcement, "showAddress", owner.city, "coverUrl", r.coverUrl, "favorite", false,
                "realAudienceCount", r.audience.size(), "curLivingUser", l == null ? 0 : l.uid,
                "createTime", r.createTime, "lastUpdateTime", r.lastUpdateTime,
                "recentlyLive", recent == null ? null : liveView(recent), "type", r.type, "status", r.status,
                "recentlyLiveId", r.recentlyLiveId, "agreement", r.agreement, "notice", r.notice,
                "voiceNoticePlayMode", 3, "deputyHostList", deputies);
    }

    private Map<String, Object> liveView(Live l) {
        User host = users.get(l.uid);
        Room r = rooms.get(l.roomId);
        List<Object> deputies = new ArrayList<>();
        for (int i = 0; i < l.seats.length; i++) {
            Seat s = l.seats[i];
            if (s != null) {
                User u = users.get(s.uid);
                deputies.add(m("uid", u.uid, "nickName", u.nickName, "avatarUrl", u.avatarUrl, "position", i, "micStatus", s.micStatus));
            }
        }
        List<Object> audiences = new ArrayList<>();
        if (l.endTime == 0) {
            for (Long uid : r.audience.keySet()) {
                if (audiences.size() < 20) {
                    audiences.add(simple(users.get(uid)));
                }
            }
        }
        return m("id", l.id, "roomId", l.roomId, "uid", l.uid, "roomOwner", r.uid, "avatarUrl", host.avatarUrl,
                "nickName", host.nickName, "title", l.title, "coverUrl", l.coverUrl, "roomTitle", r.title,
                "createTime", l.createTime, "endTime", l.endTime, "encrypt", l.encrypt, "creater", l.uid,
                "income", l.income, "deputyHostList", deputies, "hostMicStatus", l.hostMicStatus,
                "showTreasureBox", false, "deputyHostLimitCount", l.seats.length,
                "audienceCount", l.endTime == 0 ? r.audience.size() : 0, "audiences", audiences);
    }

    private Map<String, Object> subConfig(long roomId) {
        return m("topic", RoomBroker.TOPIC, "subTopic", RoomBroker.subTopic(roomId));
    }

    private Map<String, Object> roomResult(Room r, User me, long now) {
        return m("relativeIdentity", 0, "permission", permission(r, me.uid), "subConfig", subConfig(r.id),
                "room", roomView(r), "timeStamp", now);
    }

    private Map<String, Object> liveResult(Live l) {
        return m("live", liveView(l), "subConfig", subConfig(l.roomId), "hostIncome", l.income, "relativeIdentity", 0);
    }

    interface View<T> {
        Object of(T item);
    }

    /** {list, context, hasMore} of one page; context is the offset of the next page. */
    private <T> Map<String, Object> page(List<T> all, Call c, View<T> view) {
        String ctx = c.opt("context", "");
        int from = ctx.isEmpty() ? 0 : Math.min(all.size(), Math.max(0, Integer.parseInt(ctx)));
        int size = Integer.parseInt(c.opt("size", "20"));
        int to = Math.min(all.size(), from + Math.max(1, size));
        List<Object> list = new ArrayList<>();
        for (T item : all.subList(from, to)) {
            list.add(view.of(item));
        }
        return m("list", list, "context", String.valueOf(to), "hasMore", to < all.size());
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }
}
