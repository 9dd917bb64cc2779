package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Supplier;

/**
 * Stands in for the gateway's back end: what it knows and computes, in memory. Users with their
 * passwords, sessions (the lc token), the SMS it sends out, the products of the futures ("ff")
 * and foreign exchange ("fe") plates with quotes that move by a random walk from a base price,
 * the settings, pages and addresses it hands out at start, the trade accounts a registered user
 * gets (an ff and an fe account with their funds and positions). GatewayServer answers HTTP from it,
 * MqttBroker publishes its quotes.
 */
public class GatewayState {

    /** A refused request: the HTTP status and the message of the gateway's error body. */
    public static class Refused extends RuntimeException {
        public final int status;

        public Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static class User {
        long uid;
        String name;
        String password;
        String nick;
        String tel;
        int ffAid;
        int feAid;
        int payType;
        String realName;
        String idCard;
        /** The review of the ID card photos: 99 until they are sent, then 0 failed, 1 passed, 2 waiting, 3 by hand. */
        int idCardStatus = 99;
        /** The bank cards bound through the pay pages, keyed as AuthBankInfo reads them. */
        final List<Map<String, Object>> bankCards = new ArrayList<>();
        /** The cash coupons, keyed as CouponModel reads them: used once utime is set, expired after exptime (s). */
        final List<Map<String, Object>> coupons = new ArrayList<>();
        /** The profile the user edits (MeDesk): avatar address, sex (1 man, 2 woman), area ids of Area. */
        String avatar;
        int sex;
        int province;
        int city;
    }

    /** One instrument and its quote of today. */
    static class Quote {
        final String code;
        final String bc;
        final int digits;
        final double step;
        final int maxTicks;
        final double settle;
        double open;
        double high;
        double low;
        double last;
        double amount;
        long volume;
        int lastVol;
        /** Its prices minute by minute, for the K-lines and the time-sharing line. */
        final PriceHistory history;

        Quote(String code, String bc, int digits, double step, int maxTicks, double settle) {
            this.code = code;
            this.bc = bc;
            this.digits = digits;
            this.step = step;
            this.maxTicks = maxTicks;
            this.settle = settle;
            open = high = low = last = settle;
            history = new PriceHistory(this);
        }

        /** A step of the walk: up to maxTicks price steps, pulled back when 3% away from the settle price. */
        void move(Random random) {
            int ticks = random.nextInt(2 * maxTicks + 1) - maxTicks;
            if (last > settle * 1.03) {
                ticks = -Math.abs(ticks);
            } else if (last < settle * 0.97) {
                ticks = Math.abs(ticks);
            }
            last = price(last + ticks * step);
            high = Math.max(high, last);
            low = Math.min(low, last);
            lastVol = 1 + random.nextInt(20);
            volume += lastVol;
            amount += last * lastVol;
        }

        double price(double value) {
            return BigDecimal.valueOf(Math.round(value / step) * step).setScale(digits, RoundingMode.HALF_UP).doubleValue();
        }
    }

    /** One live channel: its broadcaster's uid, the partner id and whether it is on air (1) or not (0). */
    static class Channel {
        final long uid;
        final int pid;
        final String name;
        final String nickName;
        final String brief;
        final int status;

        Channel(long uid, int pid, String name, String nickName, String brief, int status) {
            this.uid = uid;
            this.pid = pid;
            this.name = name;
            this.nickName = nickName;
            this.brief = brief;
            this.status = status;
        }
    }

    /** One trade account: an ff account (pid 0) or an fe account of a kind (pid), its funds and open positions. */
    static class Account {
        final int aid;
        final long uid;
        final String bc;
        final int pid;
        /** The static balance: deposits plus closed profit, less fees (CNY for ff, USD for fe). */
        double balance;
        double comm;
        int lever = 100;
        final List<Position> positions = new ArrayList<>();

        Account(int aid, long uid, String bc, int pid, double balance) {
            this.aid = aid;
            this.uid = uid;
            this.bc = bc;
            this.pid = pid;
            this.balance = balance;
        }
    }

    /** An open futures position: bought ("B") or sold ("S") lots at an average price. */
    static class Position {
        final String iid;
        final String side;
        int vol;
        double price;

        Position(String iid, String side, int vol, double price) {
            this.iid = iid;
            this.side = side;
            this.vol = vol;
            this.price = price;
        }
    }

    /** One message the gateway sent to a phone. */
    public static class Sms {
        public final String phone;
        public final String content;
        public final long time;

        Sms(String phone, String content, long time) {
            this.phone = phone;
            this.content = content;
            this.time = time;
        }
    }

    /** The quote push rates (ms) a phone may choose; the broker publishes on a topic per rate. */
    public static final int[] PUSH_RATES = {500, 1000, 3000};

    private final Random random = new Random();
    /** The quote screens' lists and settings per user: plates, watchlists, search, K-line settings. */
    final QuoteDesk quoteDesk = new QuoteDesk(this);
    final Map<Long, User> users = new HashMap<>();
    final Map<String, User> usersByName = new HashMap<>();
    private final Map<String, User> visitorsByImei = new HashMap<>();
    /** The users made by a third-party login, by partner and open id. */
    private final Map<String, User> thirdUsers = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<Long, String> sessionOfUser = new HashMap<>();
    private final List<Sms> outbox = new ArrayList<>();
    private final Map<String, Map<String, Object>> ffProducts = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> feProducts = new LinkedHashMap<>();
    private final Map<String, String> plates = new LinkedHashMap<>();
    private final Map<String, Quote> quotes = new LinkedHashMap<>();
    private final Map<Long, Channel> channels = new LinkedHashMap<>();
    private long nextUid = 10001;
    final Map<Integer, Account> accounts = new HashMap<>();
    private int nextAid = 80001;
    /** The fills of the trade accounts, and their other fund movements (coupons used, credit changes), oldest first. */
    final List<Map<String, Object>> fills = new ArrayList<>();
    final List<Map<String, Object>> movements = new ArrayList<>();
    /** The me tab's profile, bank cards, coupons and fe lever. */
    final MeDesk me = new MeDesk(this);
    /** Phone binding, login, trade and pay passwords, the web's QR code login; account opening. */
    public final SecurityDesk security = new SecurityDesk(this);
    final OpeningDesk opening = new OpeningDesk(this);
    /** The ff accounts' orders, fills, condition orders, stops and credit, and their trade events. */
    final FuturesDesk futures = new FuturesDesk(this);
    /** The fe accounts' orders, positions, trades and funds, and their trade events. */
    final FeDesk forex = new FeDesk(this);
    /** Push registrations, heartbeats and the user messages sent to the phones. */
    public final MessageDesk messages = new MessageDesk(this);

    /** Where the app reaches the stand-in: the HTTP base URL and the MQTT broker's host:port. */
    String webBase;
    private String mqAddress;

    /** Start state: 0 running, 1 under maintenance. */
    private int serverCode = 0;
    /** While under maintenance: when it started and how long it is planned to last (ms). */
    private long maintenanceStart;
    private long maintenanceDuration;
    /** Version check: below minVersion the update is forced, below latestVersion offered. */
    private int latestVersion = 0;
    private int minVersion = 0;

    public GatewayState() {
        String month = new SimpleDateFormat("yyMM").format(monthsAhead(3));
        ffProduct("rb", "螺纹钢", "SHFE", 0, 1, 3800, month);
        ffProduct("cu", "沪铜", "SHFE", 0, 10, 49000, month);
        ffProduct("au", "沪金", "SHFE", 2, 0.05, 270.00, month);
        ffProduct("m", "豆粕", "DCE", 0, 1, 3000, month);
        ffProduct("i", "铁矿石", "DCE", 1, 0.5, 480.0, month);
        feProduct("EUR/USD", "欧元美元", "FX", 5, 0.00001, 1.16500);
        feProduct("USD/JPY", "美元日元", "FX", 3, 0.001, 110.500);
        feProduct("XAU/USD", "现货黄金", "METAL", 2, 0.01, 1250.00);
        channel(new Channel(90001, 1, "早盘解读", "王老师", "开盘前梳理隔夜行情与今日要点", 1));
        channel(new Channel(90002, 2, "外汇夜话", "李老师", "欧美时段的外汇与黄金走势", 1));
        channel(new Channel(90003, 4, "期货学堂", "张老师", "期货交易入门", 0));
    }

    private void channel(Channel channel) {
        channels.put(channel.uid, channel);
    }

    public synchronized void setAddresses(String webBase, String mqAddress) {
        this.webBase = webBase;
        this.mqAddress = mqAddress;
    }

    private static Date monthsAhead(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }

    private void ffProduct(String code, String name, String plate, int digits, double step, double base, String month) {
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("code", code);
        product.put("name", name);
        product.put("curcy", "CNY");
        product.put("decimalPointDigit", digits);
        product.put("step", step);
        ffProducts.put(code, product);
        plates.put(code, plate);
        quotes.put(code + month, new Quote(code + month, "ff", digits, step, 2, base));
    }

    private void feProduct(String symbol, String name, String plate, int digits, double step, double base) {
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("code", symbol);
        product.put("cn", name);
        product.put("digits", digits);
        product.put("step", step);
        feProducts.put(symbol, product);
        plates.put(symbol, plate);
        quotes.put(symbol, new Quote(symbol, "fe", digits, step, 10, base));
    }

    static String md5(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** host:port, with an IPv6 host in brackets. */
    static String hostPort(InetAddress host, int port) {
        String address = host.getHostAddress();
        return (host instanceof Inet6Address ? "[" + address + "]" : address) + ":" + port;
    }

    static String utcTime(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    // ---------------------------------------------------------------- users and sessions

    private User newUser(String name, String password) {
        User user = new User();
        user.uid = nextUid++;
        user.name = name;
        user.password = password;
        users.put(user.uid, user);
        return user;
    }

    private String openSession(User user) {
        // one session per user: a new login ends the one before
        String old = sessionOfUser.remove(user.uid);
        if (old != null) {
            sessions.remove(old);
        }
        String lc = UUID.randomUUID().toString().replace("-", "");
        sessions.put(lc, user.uid);
        sessionOfUser.put(user.uid, lc);
        return lc;
    }

    User session(long uid, String lc) {
        Long owner = lc == null ? null : sessions.get(lc);
        if (owner == null || owner != uid) {
            throw new Refused(401, "登录已失效，请重新登录");
        }
        return users.get(uid);
    }

    /** The user of a session that a request names by its lc alone. */
    User session(String lc) {
        Long owner = lc == null ? null : sessions.get(lc);
        return session(owner == null ? 0 : owner, lc);
    }

    /** rc 3: the number is free to register, 1: it is taken. */
    public synchronized int checkPhone(String phone) {
        return usersByName.containsKey(phone) ? 1 : 3;
    }

    /** Sends an SMS: printed as the phone would show it, and kept in the outbox. */
    public synchronized void sendSms(String phone, String content) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Refused(400, "手机号码格式不正确");
        }
        outbox.add(new Sms(phone, content, System.currentTimeMillis()));
        System.out.println("[SMS to " + phone + "] " + content);
    }

    /** The messages sent to a phone, oldest first. */
    public synchronized List<Sms> smsTo(String phone) {
        List<Sms> list = new ArrayList<>();
        for (Sms sms : outbox) {
            if (sms.phone.equals(phone)) {
                list.add(sms);
            }
        }
        return list;
    }

    /** Registers a phone number as user name; the sign is md5(username + password + timestamp). */
    public synchronized Map<String, Object> register(String username, String password, String timestamp, String sign) {
        if (!md5(username + password + timestamp).equals(sign)) {
            throw new Refused(400, "签名错误");
        }
        if (username == null || !username.matches("1\\d{10}")) {
            throw new Refused(400, "手机号码格式不正确");
        }
        if (password == null || password.isEmpty()) {
            throw new Refused(400, "密码不能为空");
        }
        if (usersByName.containsKey(username)) {
            throw new Refused(400, "该手机号已注册");
        }
        User user = newUser(username, password);
        user.tel = username;
        user.nick = username;
        usersByName.put(username, user);
        openAccounts(user);
        me.welcome(user);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("userid", user.uid);
        result.put("lc", openSession(user));
        return result;
    }

    /** Password login; the sign is md5(password + timestamp + username). */
    public synchronized Map<String, Object> login(String username, String password, String timestamp, String sign) {
        if (!md5(password + timestamp + username).equals(sign)) {
            throw new Refused(400, "签名错误");
        }
        User user = usersByName.get(username);
        if (user == null || !user.password.equals(password)) {
            throw new Refused(400, "用户名或密码错误");
        }
        return loginResult(user, openSession(user));
    }

    /** A visitor is one per device (imei): the same visitor comes back on the same device. */
    public synchronized Map<String, Object> visitorLogin(String imei) {
        User user = visitorsByImei.get(imei);
        if (user == null) {
            user = newUser(null, null);
            user.name = "visitor" + user.uid;
            user.nick = "游客";
            visitorsByImei.put(imei, user);
        }
        return loginResult(user, openSession(user));
    }

    /**
     * A QQ, Weibo or WeChat login; the sign is md5(openid + partner). The first login of a
     * platform account makes its user, with the platform's nickname and avatar; the account
     * signs in as that user from then on.
     */
    public synchronized Map<String, Object> thirdLogin(String partner, String openId, String sign, String nickname, String avatar) {
        if (!md5(openId + partner).equals(sign)) {
            throw new Refused(400, "签名错误");
        }
        if (partner == null || !partner.matches("qq|sina|weixin") || openId == null || openId.isEmpty()) {
            throw new Refused(400, "不支持的登录方式");
        }
        User user = thirdUsers.get(partner + "/" + openId);
        if (user == null) {
            user = newUser(null, null);
            user.name = partner + "_" + user.uid;
            user.nick = nickname;
            user.avatar = avatar;
            openAccounts(user);
            me.welcome(user);
            thirdUsers.put(partner + "/" + openId, user);
        }
        return loginResult(user, openSession(user));
    }

    public synchronized Map<String, Object> userInfos(long uid, String lc, List<Long> uids) {
        session(uid, lc);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Long id : uids) {
            User user = users.get(id);
            if (user != null) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("uid", user.uid);
                info.put("nname", user.nick);
                info.put("avatar", "");
                info.put("sex", 0);
                info.put("province", 0);
                info.put("city", 0);
                info.put("email", "");
                info.put("tel", user.tel == null ? "" : user.tel);
                info.put("introduce", "");
                info.putAll(me.profile(user));
                list.add(info);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("ulist", list);
        return result;
    }

    public synchronized Map<String, Object> payType(long uid, String lc) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("pay_type", session(uid, lc).payType);
        return result;
    }

    private Map<String, Object> loginResult(User user, String lc) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("uid", user.uid);
        result.put("uname", user.name);
        result.put("nname", user.nick);
        result.put("realName", user.realName == null ? "" : user.realName);
        result.put("lc", lc);
        result.put("tardeAuth", security.tradeAuth(user.uid));
        result.put("heartPeriod", 30);
        result.put("quotationMqAddr", mqAddress);
        result.put("tradeMqAddr", mqAddress);
        result.put("systemSetting", phoneSetting());

        Map<String, Object> ff = new LinkedHashMap<>();
        ff.put("aid", user.ffAid);
        ff.put("ftSetting", futures.light(user.uid));
        ff.put("setting", klineSetting("ff", user.uid));
        ff.put("products", ffProducts);
        ff.put("instruments", instruments());
        ff.put("netInfo", map("aid", user.ffAid, "tradeMqAddr", mqAddress, "heart", 30));
        result.put("ff", ff);

        Map<String, Object> fe = new LinkedHashMap<>();
        fe.put("aid", user.feAid);
        fe.put("ftSetting", forex.light(user.uid));
        fe.put("setting", klineSetting("fe", user.uid));
        fe.put("products", feProducts);
        fe.put("variety", varieties(user));
        // the fe trade MQ per fe account, keyed by its aid
        Map<String, Object> feNetInfo = new LinkedHashMap<>();
        if (user.feAid != 0) {
            feNetInfo.put(String.valueOf(user.feAid), map("aid", user.feAid, "tradeMqAddr", mqAddress, "heart", 30));
        }
        fe.put("netInfo", feNetInfo);
        result.put("fe", fe);
        return result;
    }

    /** The ff instruments: the fee and the margin (at the settle price) of one lot, which the order screens' lot limits use. */
    private List<Map<String, Object>> instruments() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Quote quote : quotes.values()) {
            if (quote.bc.equals("ff")) {
                list.add(map("iid", quote.code, "commission", FF_COMMISSION, "currency", "CNY",
                        "depositr", quote.settle * FF_LOT * FF_MARGIN_RATE,
                        "digits", quote.digits, "maxsize", 100.0, "step", quote.step, "tenable", 1, "usdhkd", 7.8));
            }
        }
        return list;
    }

    /** The fe symbols each fe account of the user trades, keyed by its aid (VarietyCache's key). */
    private Map<String, List<Map<String, Object>>> varieties(User user) {
        Map<String, List<Map<String, Object>>> result = new LinkedHashMap<>();
        for (Account account : accounts.values()) {
            if (account.uid == user.uid && account.bc.equals("fe")) {
                result.put(String.valueOf(account.aid), variety(account.pid));
            }
        }
        return result;
    }

    /**
     * The fe symbols of an account kind (pid 1000 senior, 1001 mini, 1002 standard): level -1 is
     * margin by the account's lever, order the points from the quote a pending order must keep.
     */
    List<Map<String, Object>> variety(int pid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> product : feProducts.values()) {
            String symbol = (String) product.get("code");
            list.add(map("pid", String.valueOf(pid), "sym", symbol, "cn", product.get("cn"), "currency", "USD", "enable", 1,
                    "level", -1, "digits", product.get("digits"), "step", product.get("step"), "spread", 20,
                    "stop", 50, "limit", 50, "order", 20, "minorder", 0.01, "maxorder", 50.0,
                    "volumeMultiple", volumeMultiple(symbol)));
        }
        return list;
    }

    /** Units per lot of an fe symbol. */
    private static double volumeMultiple(String symbol) {
        return symbol.startsWith("XAU") ? 100.0 : 100000.0;
    }

    Map<String, Object> klineSetting(String bc, long uid) {
        Map<String, Object> setting = map("bc", bc, "uid", uid, "upDownColor", 0, "lineStyle", 0, "tradeLine", 1,
                "placeCancelConfirm", 1, "ma1", 5, "ma2", 10, "ma3", 20, "ma4", 30, "ma5", 60,
                "has_ma1", 1, "has_ma2", 1, "has_ma3", 1, "has_ma4", 0, "has_ma5", 0, "bollPeriods", 20, "bollWidth", 2);
        if (bc.equals("ff")) {
            setting.putAll(map("macdSmall", 12, "macdLarge", 26, "macdM", 9));
        } else {
            setting.putAll(map("chatStyle", 0, "accparam", offsets(uid)));
        }
        setting.putAll(quoteDesk.savedKLineSetting(bc, uid));
        return setting;
    }

    /** Runs a desk's handler under the state's lock. */
    synchronized <T> T locked(Supplier<T> work) {
        return work.get();
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    // ---------------------------------------------------------------- start

    public synchronized Map<String, Object> serverStatus() {
        if (serverCode == 1) {
            return map("code", serverCode, "server", "superbroker-gateway-stand-in", "version", "1.0",
                    "timestamp", maintenanceStart, "duration", maintenanceDuration);
        }
        return map("code", serverCode, "server", "superbroker-gateway-stand-in", "version", "1.0",
                "timestamp", System.currentTimeMillis(), "duration", 0);
    }

    /** Puts the service under maintenance from now for the given time (ms), or back to running. */
    public synchronized void setMaintenance(boolean on, long duration) {
        serverCode = on ? 1 : 0;
        maintenanceStart = System.currentTimeMillis();
        maintenanceDuration = on ? duration : 0;
    }

    /** status 0 up to date, 1 an update is offered, 2 the update is required. */
    public synchronized Map<String, Object> versionCheck(int version) {
        int status = version < minVersion ? 2 : version < latestVersion ? 1 : 0;
        String message = status == 0 ? "已是最新版本" : "发现新版本 " + latestVersion;
        return map("status", status, "message", message, "downloadPath", webBase + "/download/superbroker.apk");
    }

    public synchronized List<Map<String, Object>> ads() {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(map("imgurl", "/adv/start.png", "title", "开户有礼", "url", webBase + "/api/outer/share"));
        return list;
    }

    /** The pages of the daily advert the main screen shows, keyed as ImageModel reads them. */
    public synchronized List<Map<String, Object>> advertImages() {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(map("url", webBase + "/api/outer/share", "imgurl", "/adv/daily-1.png", "type", "0", "title", "开户有礼"));
        list.add(map("url", webBase + "/api/guide/index", "imgurl", "/adv/daily-2.png", "type", "0", "title", "新手指南"));
        return list;
    }

    /** The MQ brokers: quotes, trade events and messages all go through the one stand-in broker. */
    public synchronized Map<String, Object> mqAddresses() {
        return map("quotationMqAddr", mqAddress, "tradeMqAddr", mqAddress, "messageMqAddr", mqAddress);
    }

    /** The H5 pages by key, on the stand-in's web address. */
    public synchronized Map<String, Object> h5Pages() {
        String[][] pages = {
                {"trader-webapi-user-login", "/api/webapi/user_login"},
                {"trader-userapi-summary", "/api/userapi/summary"},
                {"trader-userapi-history", "/api/userapi/history"},
                {"trader-info-dynamic", "/api/ui_finance/index"},
                {"m-notice-service-term", "/broker/notice/fwtk"},
                {"m-notice-risk-warn", "/broker/notice/fxts"},
                {"m-notice-escape-clause", "/broker/notice/mztk"},
                {"trader-userapi-experience", "/api/userapi/experience"},
                {"trader-userapi-guide", "/api/guide/index"},
                {"trader-outer-adv", "/api/outer/adv"},
                {"trader-outer-share", "/api/outer/share"},
                {"trader-api-payment-out", "/api/payment/out"},
                {"trader-api-payment-pay", "/api/payment/pay"},
                {"trader-api-userfund", "/api/userfund/index"},
                {"trader-userapi-crj", "/api/userapi/crj"},
                {"trader-api-userapi-realname", "/api/userapi/realname_info"},
                {"trader-api-payment-addcard", "/api/payment/addcard"},
                {"trader-api-payment-modcard", "/api/payment/modcard"},
        };
        Map<String, Object> data = new LinkedHashMap<>();
        for (String[] page : pages) {
            data.put(page[0], map("url", webBase + page[1]));
        }
        return map("data", data);
    }

    public synchronized Map<String, Object> shareWords() {
        List<Map<String, Object>> profit = new ArrayList<>();
        profit.add(map("content", "这一单赚到了，跟我一起来交易吧！"));
        profit.add(map("content", "行情看得准，收益稳稳的。"));
        List<Map<String, Object>> lose = new ArrayList<>();
        lose.add(map("content", "胜败乃兵家常事，下一单再来。"));
        return map("data", map("position-profit", profit, "position-lose", lose));
    }

    public synchronized Map<String, Object> systemSetting() {
        Map<String, Object> indicator = map("MA", map("v1", 5, "v2", 10, "v3", 20), "BOLL", map("v1", 20, "v2", 2));
        return map("setting", map("indicator", indicator, "showOrderTip", true));
    }

    public synchronized Map<String, Object> phoneSetting() {
        List<Map<String, Object>> rates = new ArrayList<>();
        for (int rate : PUSH_RATES) {
            rates.add(map("value", rate, "name", rate / 1000.0 + "秒"));
        }
        return map("deputeVoice", true, "deputeShake", false, "dealVoice", true, "dealShake", false,
                "cancelVoice", true, "cancelShake", false, "pushRate", 1000, "wifiPushRate", 500,
                "pushRates", rates, "wifiPushRates", rates);
    }

    public synchronized Map<String, Object> phoneKLineSetting() {
        return map("lineStyle", 0, "upDownColor", 0, "macdSmall", 12, "macdLarge", 26, "macdM", 9);
    }

    public synchronized Map<String, Object> ffProductList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> product : ffProducts.values()) {
            Map<String, Object> item = new LinkedHashMap<>(product);
            item.put("plate", plates.get(product.get("code")));
            list.add(item);
        }
        return map("data", list);
    }

    public synchronized Map<String, Object> feProductList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> product : feProducts.values()) {
            Map<String, Object> item = new LinkedHashMap<>(product);
            item.put("plate", plates.get(product.get("code")));
            list.add(item);
        }
        return map("data", list);
    }

    /** One ff product, by product code or by an instrument code (product code + yyMM). */
    public synchronized Map<String, Object> ffProduct(String code) {
        Map<String, Object> product = ffProducts.get(code);
        if (product == null && code != null && code.length() > 4) {
            product = ffProducts.get(code.substring(0, code.length() - 4));
        }
        if (product == null) {
            throw new Refused(404, "商品不存在");
        }
        return product;
    }

    // ---------------------------------------------------------------- live

    /** The channels, keyed as ChannelsModel reads them; the pictures are on the stand-in's web address. */
    public synchronized Map<String, Object> liveChannels(long uid, String lc) {
        session(uid, lc);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Channel channel : channels.values()) {
            list.add(map("uid", channel.uid, "pid", channel.pid, "name", channel.name, "nickName", channel.nickName,
                    "brief", channel.brief, "headPortraitUrl", webBase + "/broadcast/avatar/" + channel.uid + ".png",
                    "screenShotUrl", webBase + "/broadcast/shot/" + channel.uid + ".jpg", "status", channel.status));
        }
        return map("bc", "live", "data", list);
    }

    /** The pull address of a channel on air, in the format the suffix asks for. */
    public synchronized Map<String, Object> pullStream(long uid, String lc, long bid, String suffix) {
        session(uid, lc);
        Channel channel = channels.get(bid);
        if (channel == null) {
            throw new Refused(404, "频道不存在");
        }
        if (channel.status != 1) {
            throw new Refused(400, "该频道未开播");
        }
        return map("bc", "live", "url", webBase + "/broadcast/live/" + bid + (suffix == null ? "" : suffix));
    }

    public synchronized Map<String, Object> liveDisclaimer() {
        return map("content", "直播内容仅代表主播个人观点，不构成投资建议。投资有风险，入市需谨慎。");
    }

    // ---------------------------------------------------------------- me: real name, ID card, bank cards, coupons, trade accounts

    public synchronized Map<String, Object> realNameInfo(long uid, String lc) {
        User user = session(uid, lc);
        return map("done", user.realName != null, "black", false,
                "realname", user.realName == null ? "" : user.realName, "idcard", user.idCard == null ? "" : user.idCard);
    }

    public synchronized Map<String, Object> idCardImgInfo(long uid, String lc) {
        return map("data", map("status", session(uid, lc).idCardStatus));
    }

    /** The user's bank cards; rc 200 is success. */
    public synchronized Map<String, Object> bankCards(long uid, String lc) {
        return map("rc", 200, "msg", "", "data", map("banks", session(uid, lc).bankCards));
    }

    /** One page (from 1) of the user's coupons of a status (0 unused, 1 used, 2 expired), with the count of each. */
    public synchronized Map<String, Object> coupons(String lc, int pageNo, int pageSize, int status) {
        long now = System.currentTimeMillis() / 1000;
        int[] counts = new int[3];
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Map<String, Object> coupon : session(lc).coupons) {
            int of = ((Number) coupon.get("utime")).longValue() != 0 ? 1
                    : ((Number) coupon.get("exptime")).longValue() < now ? 2 : 0;
            counts[of]++;
            if (of == status) {
                matching.add(coupon);
            }
        }
        int from = Math.min((pageNo - 1) * pageSize, matching.size());
        return map("count", counts[0], "userCount", counts[1], "expireCount", counts[2],
                "data", matching.subList(from, Math.min(from + pageSize, matching.size())));
    }

    /** The user's trade accounts (TradeAccountInfoModel), each with its funds as ffBalance and feBalance give them. */
    public synchronized Map<String, Object> tradeAccounts(long uid, String lc) {
        User user = session(uid, lc);
        Map<String, Object> ff = null;
        if (user.ffAid != 0) {
            Map<String, Object> funds = ffBalance(uid, lc, user.ffAid);
            ff = map("aid", user.ffAid, "bc", "ff", "bal", funds.get("bal"), "prot", funds.get("prot"),
                    "fbal", funds.get("fbal"), "risk", funds.get("risk"));
        }
        List<Map<String, Object>> fe = new ArrayList<>();
        for (Account account : accounts.values()) {
            if (account.uid == uid && account.bc.equals("fe")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> funds = (Map<String, Object>) feBalance(uid, lc, account.aid).get("data");
                fe.add(map("aid", account.aid, "bc", "fe", "pid", account.pid, "bal", funds.get("bal"),
                        "prot", funds.get("prot"), "fbal", funds.get("fbal"), "ratio", funds.get("ratio"),
                        "lever", account.lever));
            }
        }
        return map("ffAccountInfo", ff, "feAccountInfos", fe);
    }

    // ---------------------------------------------------------------- trade accounts: funds, positions, orders

    /** What a new user's accounts start with: CNY on the ff account, USD on the fe account. */
    public static final double FF_START_BALANCE = 100000;
    public static final double FE_START_BALANCE = 10000;
    /** The ff contracts: units per lot, the share of a position's value held as margin, the fee per lot. */
    static final int FF_LOT = 10;
    static final double FF_MARGIN_RATE = 0.1;
    static final double FF_COMMISSION = 5.0;

    /** A registered user's accounts: one ff account and one fe account of the standard kind (pid 1002). */
    private void openAccounts(User user) {
        user.ffAid = openAccount(user, "ff", 0, FF_START_BALANCE);
        user.feAid = openAccount(user, "fe", 1002, FE_START_BALANCE);
    }

    int openAccount(User user, String bc, int pid, double balance) {
        Account account = new Account(nextAid++, user.uid, bc, pid, balance);
        accounts.put(account.aid, account);
        return account.aid;
    }

    /** Keeps a fill: the lots of an instrument bought (B) or sold (S) at a price, the profit it closed and its fee. */
    void filled(Account account, String iid, String side, double vol, double price, double prot, double comm) {
        fills.add(map("time", utcTime(System.currentTimeMillis()), "aid", account.aid, "iid", iid, "side", side,
                "vol", vol, "price", price, "prot", prot, "comm", comm));
    }

    /** Keeps a movement of an account's funds other than a fill: what moved them, and by how much. */
    void moved(Account account, String item, double amount) {
        movements.add(map("time", utcTime(System.currentTimeMillis()), "aid", account.aid, "item", item, "amount", amount));
    }

    /** One of the signed-in user's accounts, of the business ff or fe. */
    Account account(long uid, String lc, int aid, String bc) {
        session(uid, lc);
        Account account = accounts.get(aid);
        if (account == null || account.uid != uid || !account.bc.equals(bc)) {
            throw new Refused(404, "资金账户不存在");
        }
        return account;
    }

    /** user/accountInfos: the ff account and the fe accounts with their balances. */
    public synchronized Map<String, Object> accountInfos(String lc) {
        User user = session(lc);
        List<Map<String, Object>> fe = new ArrayList<>();
        for (Account account : accounts.values()) {
            if (account.uid == user.uid && account.bc.equals("fe")) {
                fe.add(map("aid", account.aid, "pid", account.pid, "bal", account.balance));
            }
        }
        return map("ff", map("aid", user.ffAid), "fe", map("data", fe));
    }

    /** The fe accounts' risk settings (K-line setting accparam, read as OffsetBean): lever choices and margin ratio levels. */
    private List<Map<String, Object>> offsets(long uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Account account : accounts.values()) {
            if (account.uid == uid && account.bc.equals("fe")) {
                list.add(map("aid", account.aid, "pid", account.pid, "pnm", "标准账户", "bc", "fe", "offset", 0,
                        "lever", account.lever, "list", MeDesk.LEVERS, "warnv", 0.5, "limitv", FeDesk.LIMIT_RATIO, "forcev", 1.0,
                        "forcesafe", 0.5, "forcetp", 0));
            }
        }
        return list;
    }

    /**
     * Fills a market order of the user's ff account at the quote's last price, as the exchange
     * would: the lots join the position of that side (at the average price) and the fee is
     * charged. The order screens' routes come with their own work; tests open positions here.
     */
    public synchronized void openPosition(long uid, String iid, String side, int vol) {
        Quote quote = quotes.get(iid);
        if (quote == null || !quote.bc.equals("ff")) {
            throw new Refused(404, "合约不存在");
        }
        Account account = accounts.get(users.get(uid).ffAid);
        Position position = null;
        for (Position open : account.positions) {
            if (open.iid.equals(iid) && open.side.equals(side)) {
                position = open;
            }
        }
        if (position == null) {
            position = new Position(iid, side, 0, 0);
            account.positions.add(position);
        }
        position.price = quote.price((position.price * position.vol + quote.last * vol) / (position.vol + vol));
        position.vol += vol;
        account.comm += FF_COMMISSION * vol;
        account.balance -= FF_COMMISSION * vol;
        filled(account, iid, side, vol, quote.last, 0, FF_COMMISSION * vol);
    }

    /** The profit of a position at the last price. */
    private double floating(Position position) {
        double last = quotes.get(position.iid).last;
        return (last - position.price) * position.vol * FF_LOT * (position.side.equals("B") ? 1 : -1);
    }

    /** The margin a position holds at the last price. */
    private double margin(Position position) {
        return quotes.get(position.iid).last * position.vol * FF_LOT * FF_MARGIN_RATE;
    }

    /** 0 safe, 1 warning, 2 limited, 3 forced close: the band a risk ratio is in. */
    private static int riskColor(double risk, double warning, double limit, double force) {
        return risk < warning ? 0 : risk < limit ? 1 : risk < force ? 2 : 3;
    }

    /**
     * An ff account's funds at the last prices (BalanceInfoModel): equity (fbal) is the balance
     * plus the floating profit and the credit, the own funds (avai) what the margin and the funds
     * frozen by resting orders leave of the balance and profit, the available funds (take) what
     * they leave of the equity; position risk is (margin + frozen) / equity (warning 60%, limit
     * 70%, force 80%), funds risk credit / own funds, overnight risk margin / own funds.
     */
    public synchronized Map<String, Object> ffBalance(long uid, String lc, int aid) {
        return ffFunds(account(uid, lc, aid, "ff"));
    }

    synchronized Map<String, Object> ffFunds(Account account) {
        double prot = 0;
        double deposit = 0;
        for (Position position : account.positions) {
            prot += floating(position);
            deposit += margin(position);
        }
        double credit = futures.credit(account);
        double frozen = futures.frozen(account);
        double fbal = account.balance + prot + credit;
        double avai = account.balance + prot - deposit - frozen;
        double risk = fbal > 0 ? (deposit + frozen) / fbal : 1;
        double myrisk = credit / Math.max(avai, 1);
        double nextrisk = avai > 0 ? deposit / avai : 1;
        return map("bc", "ff", "bal", account.balance, "fbal", fbal, "avai", avai, "take", Math.max(fbal - deposit - frozen, 0),
                "mycash", account.balance, "deposit", deposit, "frozen", frozen, "credit", credit,
                "prot", prot, "sprot", prot, "cprot", 0, "scprot", 0, "comm", account.comm,
                "risk", risk, "color", riskColor(risk, 0.6, 0.7, 0.8), "warning", 0.6, "limit", 0.7, "force", 0.8,
                "myrisk", myrisk, "mycolor", riskColor(myrisk, 4.0, 5.5, 6.0), "mywarning", 4.0, "mylimit", 5.5, "myforce", 6.0,
                "nextrisk", nextrisk, "nextcolor", nextrisk > 1 ? 3 : 0, "nextmultiple", 1.0, "nextlimit", 1.0,
                "nextwarn", 600, "nextforce", 300);
    }

    /** An ff account's open positions (PositionDetailInfoModel), valued at the last prices, with the stops set on them. */
    public synchronized Map<String, Object> ffPositions(long uid, String lc, int aid) {
        Account account = account(uid, lc, aid, "ff");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Position position : account.positions) {
            list.add(ffPosition(position));
        }
        return map("data", list);
    }

    /** One ff position's fields, keyed as PositionDetailInfoModel reads them. */
    synchronized Map<String, Object> ffPosition(Position position) {
        String product = position.iid.substring(0, position.iid.length() - 4);
        double value = quotes.get(position.iid).last * position.vol * FF_LOT;
        double prot = floating(position);
        Map<String, Object> fields = map("iid", position.iid, "pid", product, "pname", ffProducts.get(product).get("name"),
                "currency", "CNY", "side", position.side, "vol", position.vol, "avai", position.vol,
                "pr", position.price, "spr", position.price, "prot", prot, "sprot", prot, "uprot", prot, "usprot", prot,
                "balance", value, "ubalance", value, "deposit", margin(position), "udeposit", margin(position));
        fields.putAll(futures.stopFields(position));
        return fields;
    }

    /** An fe account's funds (ForeignBalanceModel), with its positions valued at the quotes (FeDesk). */
    public synchronized Map<String, Object> feBalance(long uid, String lc, int aid) {
        return map("data", forex.funds(account(uid, lc, aid, "fe")));
    }

    /**
     * The value in USD of one point (the last digit of the price) on one lot of an fe symbol, as
     * the order screens value stops and profits: the point times the lot's units, divided by the
     * price when the symbol is not quoted in USD.
     */
    public synchronized Map<String, Object> fePointValue(long uid, String lc, int aid, String symbol) {
        account(uid, lc, aid, "fe");
        Quote quote = quotes.get(symbol);
        if (quote == null || !quote.bc.equals("fe")) {
            throw new Refused(404, "品种不存在");
        }
        double value = Math.pow(10, -quote.digits) * volumeMultiple(symbol);
        if (!symbol.endsWith("USD")) {
            value /= quote.last;
        }
        return map("aid", aid, "bc", "fe", "value", value);
    }

    /** The symbols an fe account trades. */
    public synchronized Map<String, Object> feVariety(long uid, String lc, int aid) {
        return map("data", variety(account(uid, lc, aid, "fe").pid));
    }

    // ---------------------------------------------------------------- quotes

    /** Moves a quote to a last price, as the market may jump (the walk goes on from there); tests steer the market with it. */
    public synchronized void setLast(String code, double last) {
        Quote quote = quote(code);
        quote.last = quote.price(last);
        quote.high = Math.max(quote.high, quote.last);
        quote.low = Math.min(quote.low, quote.last);
    }

    /** Moves every quote one step; returns the ticks by instrument code. */
    public synchronized Map<String, Map<String, Object>> tick() {
        long now = System.currentTimeMillis();
        Map<String, Map<String, Object>> ticks = new LinkedHashMap<>();
        for (Quote quote : quotes.values()) {
            quote.move(random);
            quote.history.record(now, quote.last, quote.lastVol);
            ticks.put(quote.code, quote.bc.equals("ff") ? ffTick(quote, now) : feTick(quote, now));
        }
        futures.onTick();
        forex.onTick();
        return ticks;
    }

    /** The instrument codes, which are also the quote topics' names. */
    public synchronized List<String> codes(String bc) {
        List<String> list = new ArrayList<>();
        for (Quote quote : quotes.values()) {
            if (quote.bc.equals(bc)) {
                list.add(quote.code);
            }
        }
        return list;
    }

    /** A futures tick, keyed as MqPriceModel reads it. */
    private Map<String, Object> ffTick(Quote q, long now) {
        Map<String, Object> tick = map("c", q.code, "n", q.last, "o", q.open, "h", q.high, "l", q.low,
                "hp", q.high, "lp", q.low, "ys", q.settle, "yc", q.settle, "s", 0, "tc", 0,
                "nc", q.price(q.last - q.settle), "m", (q.last - q.settle) / q.settle, "sw", (q.high - q.low) / q.settle,
                "v", q.volume, "lv", q.lastVol, "a", q.amount, "cjje", q.amount,
                "ap", q.volume == 0 ? 0 : q.price(q.amount / q.volume), "yopi", 0, "st", 0, "ut", utcTime(now));
        for (int i = 1; i <= 5; i++) {
            tick.put("b" + i, q.price(q.last - i * q.step));
            tick.put("a" + i, q.price(q.last + i * q.step));
            tick.put("bv" + i, 1 + random.nextInt(200));
            tick.put("av" + i, 1 + random.nextInt(200));
        }
        return tick;
    }

    /** A foreign exchange tick, keyed as MqForeignPriceModel reads it: bid, ask (bid + 20 steps) and their ranges. */
    private Map<String, Object> feTick(Quote q, long now) {
        double spread = 20 * q.step;
        return map("s", q.code, "b", q.last, "a", q.price(q.last + spread), "lb", q.low, "hb", q.high,
                "la", q.price(q.low + spread), "ha", q.price(q.high + spread), "bs", 0, "as", 0, "d", utcTime(now));
    }

    // ---------------------------------------------------------------- prices: K-lines, time-sharing line, tape, trade times

    Quote quote(String code) {
        Quote quote = code == null ? null : quotes.get(code);
        if (quote == null) {
            throw new Refused(404, "合约不存在");
        }
        return quote;
    }

    /** A K-line, keyed as PriceKLinesModel.KLinesModel reads it; the interval in seconds. */
    private Map<String, Object> kLine(Quote q, PriceHistory.Bar bar, String period) {
        return map("code", q.code, "open", bar.open, "high", bar.high, "low", bar.low, "close", bar.close,
                "volume", bar.volume, "lastVol", bar.lastVol, "interval", PriceHistory.seconds(period), "date", bar.time,
                "tradingDay", PriceHistory.tradingDay(bar.time));
    }

    /**
     * Up to amount finished bars of a period that start before end (UTC ms), oldest first: the app
     * pages back with the date of the oldest bar it has. The bar under way is in memoryKLines.
     */
    public synchronized Map<String, Object> kLines(String code, String period, int amount, long end) {
        Quote q = quote(code);
        List<PriceHistory.Bar> bars = q.history.bars(period);
        // the bar under way is the one holding now, even before the feed's first tick in it
        long current = PriceHistory.barStart(period, System.currentTimeMillis());
        int to = bars.size();
        while (to > 0 && (bars.get(to - 1).time >= end || bars.get(to - 1).time >= current)) {
            to--;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = Math.max(0, to - amount); i < to; i++) {
            list.add(kLine(q, bars.get(i), period));
        }
        return map("data", list);
    }

    /** The bars of a period kept in memory, newest first: those of the trading day under way and the bar under way. */
    public synchronized Map<String, Object> memoryKLines(String code, String period) {
        Quote q = quote(code);
        List<PriceHistory.Bar> bars = q.history.bars(period);
        long day = PriceHistory.dayStart(System.currentTimeMillis());
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = bars.size() - 1; i >= 0 && (i == bars.size() - 1 || bars.get(i).time >= day); i--) {
            list.add(kLine(q, bars.get(i), period));
        }
        return map("data", list);
    }

    /** The minutes of the trading day under way, newest first, each with the volume through it, and yesterday's close. */
    public synchronized Map<String, Object> tsLine(String code) {
        Quote q = quote(code);
        List<Map<String, Object>> list = new ArrayList<>();
        long total = 0;
        for (PriceHistory.Bar minute : q.history.today()) {
            total += minute.volume;
            list.add(0, map("code", q.code, "open", minute.open, "high", minute.high, "low", minute.low,
                    "close", minute.close, "volume", minute.volume, "volumeTotal", total, "lastVol", minute.lastVol,
                    "date", minute.time, "interval", 60));
        }
        return map("yClose", q.settle, "data", list);
    }

    /** The sessions of the trading day under way and of the next (UTC ms): the feed runs around the clock, one session a day. */
    public synchronized Map<String, Object> tradeTimes(String code) {
        quote(code);
        long day = PriceHistory.dayStart(System.currentTimeMillis());
        long next = PriceHistory.dayStart(day + 36 * 3600_000L);
        long after = PriceHistory.dayStart(next + 36 * 3600_000L);
        List<Object> days = new ArrayList<>();
        days.add(Arrays.asList(map("openTime", day, "closeTime", next)));
        days.add(Arrays.asList(map("openTime", next, "closeTime", after)));
        return map("data", days);
    }

    /** The tape of a futures instrument, keyed as HandicapModel reads it: bid and ask a step either side. */
    public synchronized Map<String, Object> handicap(String code) {
        Quote q = quote(code);
        return map("bc", q.bc, "code", q.code, "date", utcTime(System.currentTimeMillis()), "newPrice", q.last,
                "open", q.open, "high", q.high, "low", q.low, "ask", q.price(q.last + q.step), "bid", q.price(q.last - q.step),
                "volume", q.volume, "lastVolume", q.lastVol, "amount", q.amount, "ySettle", q.settle);
    }

    /** The five bids and asks around the latest price, keyed as FivePriceModel reads them, as the ticks carry them. */
    public synchronized Map<String, Object> fivePrices(String code) {
        Quote q = quote(code);
        Map<String, Object> five = map("ySettle", q.settle);
        for (int i = 1; i <= 5; i++) {
            five.put("bid" + i, q.price(q.last - i * q.step));
            five.put("ask" + i, q.price(q.last + i * q.step));
            five.put("bidVol" + i, 1 + random.nextInt(200));
            five.put("askVol" + i, 1 + random.nextInt(200));
        }
        return five;
    }

    /** The latest prices of foreign exchange symbols, keyed as ForeignTickPriceModel reads them: sell the bid, buy the ask. */
    public synchronized Map<String, Object> lastTicks(List<String> codes) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String code : codes) {
            Quote q = quote(code);
            list.add(map("code", q.code, "buyPrice", q.price(q.last + 20 * q.step), "sellPrice", q.last, "yClose", q.settle));
        }
        return map("bc", "fe", "data", list);
    }

    /** The product names, most traded today first, keyed as SearchHotModel reads them. */
    public synchronized Map<String, Object> hotSearches() {
        List<Quote> list = new ArrayList<>(quotes.values());
        list.sort((a, b) -> Long.compare(b.volume, a.volume));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Quote q : list) {
            data.add(map("keyWord", q.bc.equals("ff") ? ffProduct(q.code).get("name") : feProducts.get(q.code).get("cn")));
        }
        return map("data", data);
    }
}
