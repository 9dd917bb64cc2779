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

/**
 * Stands in for the gateway's back end: what it knows and computes, in memory. Users with their
 * passwords, sessions (the lc token), the SMS it sends out, the products of the futures ("ff")
 * and foreign exchange ("fe") plates with quotes that move by a random walk from a base price,
 * the settings, pages and addresses it hands out at start. GatewayServer answers HTTP from it,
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

        Quote(String code, String bc, int digits, double step, int maxTicks, double settle) {
            this.code = code;
            this.bc = bc;
            this.digits = digits;
            this.step = step;
            this.maxTicks = maxTicks;
            this.settle = settle;
            open = high = low = last = settle;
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
    private final Map<Long, User> users = new HashMap<>();
    private final Map<String, User> usersByName = new HashMap<>();
    private final Map<String, User> visitorsByImei = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<Long, String> sessionOfUser = new HashMap<>();
    private final List<Sms> outbox = new ArrayList<>();
    private final Map<String, Map<String, Object>> ffProducts = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> feProducts = new LinkedHashMap<>();
    private final Map<String, String> plates = new LinkedHashMap<>();
    private final Map<String, Quote> quotes = new LinkedHashMap<>();
    private long nextUid = 10001;

    /** Where the app reaches the stand-in: the HTTP base URL and the MQTT broker's host:port. */
    private String webBase;
    private String mqAddress;

    /** Start state: 0 running, 1 under maintenance. */
    private int serverCode = 0;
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
        feProduct("EURUSD", "欧元美元", "FX", 5, 0.00001, 1.16500);
        feProduct("USDJPY", "美元日元", "FX", 3, 0.001, 110.500);
        feProduct("XAUUSD", "现货黄金", "METAL", 2, 0.01, 1250.00);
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

    private User session(long uid, String lc) {
        Long owner = lc == null ? null : sessions.get(lc);
        if (owner == null || owner != uid) {
            throw new Refused(401, "登录已失效，请重新登录");
        }
        return users.get(uid);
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
        user.nick = "用户" + username.substring(username.length() - 4);
        usersByName.put(username, user);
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
        result.put("realName", "");
        result.put("lc", lc);
        result.put("tardeAuth", "0");
        result.put("heartPeriod", 30);
        result.put("quotationMqAddr", mqAddress);
        result.put("tradeMqAddr", mqAddress);
        result.put("systemSetting", phoneSetting());

        Map<String, Object> ff = new LinkedHashMap<>();
        ff.put("aid", user.ffAid);
        ff.put("ftSetting", map("bc", "ff", "hand", 1, "has_open", 0));
        ff.put("setting", klineSetting("ff", user.uid));
        ff.put("products", ffProducts);
        ff.put("instruments", instruments());
        ff.put("netInfo", map("aid", user.ffAid, "tradeMqAddr", mqAddress, "heart", 30));
        result.put("ff", ff);

        Map<String, Object> fe = new LinkedHashMap<>();
        fe.put("aid", user.feAid);
        fe.put("ftSetting", map("bc", "fe", "hand", 0.1, "has_open", 0, "has_win", 0, "stop_win", 0, "has_lose", 0, "stop_lose", 0));
        fe.put("setting", klineSetting("fe", user.uid));
        fe.put("products", feProducts);
        fe.put("variety", varieties());
        // the fe trade MQ per fe account, keyed by its aid
        Map<String, Object> feNetInfo = new LinkedHashMap<>();
        if (user.feAid != 0) {
            feNetInfo.put(String.valueOf(user.feAid), map("aid", user.feAid, "tradeMqAddr", mqAddress, "heart", 30));
        }
        fe.put("netInfo", feNetInfo);
        result.put("fe", fe);
        return result;
    }

    private List<Map<String, Object>> instruments() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Quote quote : quotes.values()) {
            if (quote.bc.equals("ff")) {
                list.add(map("iid", quote.code, "commission", 5.0, "currency", "CNY", "depositr", 0.1,
                        "digits", quote.digits, "maxsize", 100.0, "step", quote.step, "tenable", 1, "usdhkd", 7.8));
            }
        }
        return list;
    }

    /** The fe symbols per account kind (pid 1000 senior, 1001 mini, 1002 standard). */
    private Map<String, List<Map<String, Object>>> varieties() {
        Map<String, List<Map<String, Object>>> result = new LinkedHashMap<>();
        for (String pid : Arrays.asList("1000", "1001", "1002")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> product : feProducts.values()) {
                String symbol = (String) product.get("code");
                list.add(map("pid", pid, "sym", symbol, "cn", product.get("cn"), "currency", "USD", "enable", 1,
                        "level", 100, "digits", product.get("digits"), "step", product.get("step"), "spread", 20,
                        "stop", 50, "limit", 50, "order", list.size(), "minorder", 0.01, "maxorder", 50.0,
                        "volumeMultiple", symbol.startsWith("XAU") ? 100.0 : 100000.0));
            }
            result.put(pid, list);
        }
        return result;
    }

    private Map<String, Object> klineSetting(String bc, long uid) {
        Map<String, Object> setting = map("bc", bc, "uid", uid, "upDownColor", 0, "lineStyle", 0, "tradeLine", 1,
                "placeCancelConfirm", 1, "ma1", 5, "ma2", 10, "ma3", 20, "ma4", 30, "ma5", 60,
                "has_ma1", 1, "has_ma2", 1, "has_ma3", 1, "has_ma4", 0, "has_ma5", 0, "bollPeriods", 20, "bollWidth", 2);
        if (bc.equals("ff")) {
            setting.putAll(map("macdSmall", 12, "macdLarge", 26, "macdM", 9));
        } else {
            setting.putAll(map("chatStyle", 0, "accparam", new ArrayList<>()));
        }
        return setting;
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
        return map("code", serverCode, "server", "superbroker-gateway-stand-in", "version", "1.0",
                "timestamp", System.currentTimeMillis(), "duration", 0);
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

    // ---------------------------------------------------------------- quotes

    /** Moves every quote one step; returns the ticks by instrument code. */
    public synchronized Map<String, Map<String, Object>> tick() {
        long now = System.currentTimeMillis();
        Map<String, Map<String, Object>> ticks = new LinkedHashMap<>();
        for (Quote quote : quotes.values()) {
            quote.move(random);
            ticks.put(quote.code, quote.bc.equals("ff") ? ffTick(quote, now) : feTick(quote, now));
        }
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
}
