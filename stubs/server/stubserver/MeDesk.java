package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the gateway's services behind the me tab: the profile a user edits (nickname,
 * sex, area, and the avatar picture uploaded to the web address), the bank cards bound through
 * the card screen and the pay pages (add, change, delete, quick-pay unbind, the banks that can be
 * bound and their branches), the cash coupons a new user is given and their recharge into an fe
 * account, and the lever of the fe accounts. Its state sits on GatewayState's users and accounts;
 * every change is made under the GatewayState lock.
 */
class MeDesk {

    /** The levers an fe account may choose (also the lever list of its risk settings). */
    static final String LEVERS = "50,100,200";
    /** The cash coupons of a new user: value in USD, days to expiry, lots to trade before withdrawing. */
    private static final int[][] WELCOME_COUPONS = {{50, 30, 1}, {50, 30, 1}, {50, 30, 1}, {100, 60, 2},
            {100, 60, 2}, {200, 90, 5}, {500, 90, 10}};
    /** The banks a card can be bound at: code and name. */
    private static final String[][] BANKS = {{"ICBC", "中国工商银行"}, {"ABC", "中国农业银行"}, {"BOC", "中国银行"},
            {"CCB", "中国建设银行"}, {"CMB", "招商银行"}};
    /** What quick pay lets a bound card pay (CNY): at once, in a day, in a month. */
    private static final int QUOTA_ONE = 50000, QUOTA_DAY = 200000, QUOTA_MONTH = 1000000;

    private final GatewayState state;
    private final Gson gson = new Gson();
    /** The uploaded avatar pictures by file name, served back under /webapi/avatar/img/. */
    private final Map<String, byte[]> avatars = new HashMap<>();
    private long nextCouponId = 700001;

    MeDesk(GatewayState state) {
        this.state = state;
    }

    /** Where the routes go: GatewayServer's route. */
    interface Router {
        void route(String method, String path, GatewayServer.Handler handler);
    }

    void routes(Router router) {
        router.route("PUT", "/all/*/user/updateUserInfo", r -> updateUserInfo(r.string("sign"), r.body.getAsJsonObject("data")));
        router.route("POST", "/all/*/auth/bankcard", r -> addBankCards(r.number("uid"), r.string("lc"), r.body));
        router.route("PUT", "/all/*/auth/bankcard/upd", r -> updateBankCard(r.number("uid"), r.string("lc"), r.string("bankcard"),
                r.string("bankmoble"), r.string("bankbranchname"), r.string("province"), r.string("city")));
        router.route("PUT", "/all/*/auth/bankcard/del", r -> deleteBankCard(r.number("uid"), r.string("lc"), r.string("bankcard")));
        router.route("POST", "/all/*/cash/pay/shortcut/fastUnbind", r -> unbindBankCard(r.number("uid"), r.string("lc"), r.string("bankcard")));
        router.route("POST", "/all/*/gain/bank/authbank", r -> banks());
        router.route("POST", "/all/*/gain/bank/shortcut", r -> shortcutBanks());
        router.route("POST", "/all/*/gain/area/reveal/branchname/query", r -> branches(r.string("bankcode"),
                r.string("province"), r.string("city")));
        router.route("POST", "/all/*/user/use-cash-coupon", r -> useCoupon(r.number("uid"), r.string("lc"), (int) r.number("aid"),
                (int) r.number("seqno"), r.number("couponid")));
        router.route("PUT", "/fe/*/trade/updlever", r -> updateLever(r.number("uid"), r.string("lc"), r.body));
    }

    // ---------------------------------------------------------------- profile

    /** The profile keys of UserInfo for the user-info answer. */
    Map<String, Object> profile(GatewayState.User user) {
        return GatewayState.map("avatar", user.avatar == null ? "" : user.avatar, "sex", user.sex,
                "province", user.province, "city", user.city);
    }

    /**
     * Applies the changed fields (the request leaves out what is unchanged). The data carries no
     * session: the sign, md5 of the data's JSON, vouches for it. The nickname can be changed once,
     * while it is still the phone number the user registered with.
     */
    private Object updateUserInfo(String sign, JsonObject data) {
        synchronized (state) {
            if (data == null || !GatewayState.md5(gson.toJson(data)).equals(sign)) {
                throw new GatewayState.Refused(400, "签名错误");
            }
            GatewayState.User user = state.users.get(data.get("userid").getAsLong());
            if (user == null) {
                throw new GatewayState.Refused(404, "用户不存在");
            }
            String nickname = string(data, "nickname");
            if (nickname != null && !nickname.equals(user.nick)) {
                if (!user.nick.equals(user.tel)) {
                    throw new GatewayState.Refused(400, "昵称只能修改一次");
                }
                user.nick = nickname;
            }
            if (string(data, "avatar") != null) {
                user.avatar = string(data, "avatar");
            }
            if (string(data, "gender") != null) {
                user.sex = string(data, "gender").equals("男") ? 1 : 2;
            }
            if (string(data, "province") != null && string(data, "city") != null) {
                user.province = Integer.parseInt(string(data, "province"));
                user.city = Integer.parseInt(string(data, "city"));
            }
            return new HashMap<>();
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /**
     * The avatar upload (multipart: the picture under "picurl", time, client_id, sign) and the
     * pictures it keeps, at the web address. The sign is md5(nickname + time + client_id +
     * size in kB + the url-encoded file name), with an empty nickname. The answer is
     * UploadAvatarResult: state 100 and the picture's address in msg.
     */
    void avatar(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        if (exchange.getRequestMethod().equals("GET") && path.startsWith("/webapi/avatar/img/")) {
            byte[] picture;
            synchronized (state) {
                picture = avatars.get(path.substring("/webapi/avatar/img/".length()));
            }
            send(exchange, picture == null ? 404 : 200, "image/png", picture == null ? new byte[0] : picture);
            return;
        }
        Map<String, Object> result;
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (!exchange.getRequestMethod().equals("POST") || !path.equals("/webapi/avatar/avatar_file_up")
                || contentType == null || !contentType.contains("boundary=")) {
            result = GatewayState.map("state", 400, "msg", "请求错误");
        } else {
            Map<String, String> fields = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), fields, files);
            byte[] picture = files.get("picurl");
            String name = fields.get("picurl.filename");
            if (picture == null || name == null) {
                result = GatewayState.map("state", 400, "msg", "没有图片");
            } else if (!GatewayState.md5("" + fields.get("time") + fields.get("client_id") + picture.length / 1000
                    + URLEncoder.encode(name, "UTF-8")).equals(fields.get("sign"))) {
                result = GatewayState.map("state", 400, "msg", "签名错误");
            } else {
                String stored = GatewayState.md5(new String(picture, StandardCharsets.ISO_8859_1)) + name.substring(name.lastIndexOf('.'));
                String address = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/webapi/avatar/img/" + stored;
                synchronized (state) {
                    avatars.put(stored, picture);
                }
                result = GatewayState.map("state", 100, "msg", address);
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Splits a multipart/form-data body: text parts into fields, file parts into files (their file name as name.filename). */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files)
            throws UnsupportedEncodingException {
        // ISO-8859-1 keeps one char per byte, so the binary parts survive the split
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = new String(part.substring(0, headerEnd).getBytes(StandardCharsets.ISO_8859_1), "UTF-8");
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name == null) {
                continue;
            }
            if (fileName != null) {
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                fields.put(name + ".filename", fileName);
            } else {
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), "UTF-8"));
            }
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    // ---------------------------------------------------------------- bank cards

    private static Map<String, Object> card(GatewayState.User user, String number) {
        for (Map<String, Object> card : user.bankCards) {
            if (card.get("bankcard").equals(number)) {
                return card;
            }
        }
        return null;
    }

    /** A bank of BANKS by its code or, as the app's card screen knows the banks, by its name; null when there is none. */
    private static String[] bank(String codeOrName) {
        for (String[] bank : BANKS) {
            if (bank[0].equals(codeOrName) || bank[1].equals(codeOrName)) {
                return bank;
            }
        }
        return null;
    }

    /**
     * Binds a card of the user as the card screen does: a card number of 16 to 19 digits at one
     * of the banks, not bound yet, with the branch, area and the phone number the bank holds for
     * it; bound for quick pay. Keyed as AuthBankInfo reads it.
     */
    Map<String, Object> bindCard(GatewayState.User user, String number, String bankName, String branch,
                                 String province, String city, String mobile) {
        if (number == null || !number.matches("\\d{16,19}")) {
            return GatewayState.map("rc", 400, "msg", "银行卡号格式不正确", "state", "01");
        }
        String[] bank = bank(bankName);
        if (bank == null) {
            return GatewayState.map("rc", 400, "msg", "不支持该银行", "state", "01");
        }
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return GatewayState.map("rc", 400, "msg", "预留手机号格式不正确", "state", "01");
        }
        if (card(user, number) != null) {
            return GatewayState.map("rc", 400, "msg", "该银行卡已绑定", "state", "01");
        }
        user.bankCards.add(GatewayState.map("bankcard", number, "bankcardtype", 1, "bankcode", bank[0], "bankname", bank[1],
                "branchname", branch, "province", province, "city", city, "mobile", Double.parseDouble(mobile),
                "fast", "1", "state", "00", "time", System.currentTimeMillis()));
        return GatewayState.map("rc", 200, "msg", "", "state", "00");
    }

    /** Binds each card of the request (AddBankCardsResult: one answer per card). */
    private Object addBankCards(long uid, String lc, JsonObject body) {
        synchronized (state) {
            GatewayState.User user = state.session(uid, lc);
            List<Map<String, Object>> answers = new ArrayList<>();
            for (JsonElement element : body.getAsJsonArray("bankcards")) {
                JsonObject card = element.getAsJsonObject();
                answers.add(bindCard(user, string(card, "bankcard"), string(card, "bankname"), string(card, "branchname"),
                        string(card, "province"), string(card, "city"), string(card, "mobile")));
            }
            return GatewayState.map("rc", 200, "msg", "", "data", GatewayState.map("banks", answers));
        }
    }

    /** Changes what is given of a bound card's reserved phone, branch and area (UpdateBankCardResult: the card's own rc as text). */
    private Object updateBankCard(long uid, String lc, String number, String mobile, String branch, String province, String city) {
        synchronized (state) {
            Map<String, Object> card = card(state.session(uid, lc), number);
            if (card == null) {
                return GatewayState.map("rc", 200, "msg", "", "data", GatewayState.map("rc", "404", "msg", "银行卡不存在"));
            }
            if (mobile != null) {
                if (!mobile.matches("1\\d{10}")) {
                    return GatewayState.map("rc", 200, "msg", "", "data", GatewayState.map("rc", "400", "msg", "预留手机号格式不正确"));
                }
                card.put("mobile", Double.parseDouble(mobile));
            }
            if (branch != null) {
                card.put("branchname", branch);
                card.put("province", province);
                card.put("city", city);
            }
            return GatewayState.map("rc", 200, "msg", "", "data", GatewayState.map("rc", "200", "msg", ""));
        }
    }

    /** Removes a card (DeleteBankCardResult: the card's own rc as text). */
    private Object deleteBankCard(long uid, String lc, String number) {
        synchronized (state) {
            GatewayState.User user = state.session(uid, lc);
            Map<String, Object> card = card(user, number);
            if (card == null) {
                return GatewayState.map("rc", 200, "msg", "", "data", GatewayState.map("rc", "404", "msg", "银行卡不存在"));
            }
            user.bankCards.remove(card);
            return GatewayState.map("rc", 200, "msg", "", "data", GatewayState.map("rc", "200", "msg", ""));
        }
    }

    /** Ends a card's quick-pay binding; the card stays bound for withdrawals. */
    private Object unbindBankCard(long uid, String lc, String number) {
        synchronized (state) {
            Map<String, Object> card = card(state.session(uid, lc), number);
            if (card == null) {
                return GatewayState.map("rc", 404, "msg", "银行卡不存在");
            }
            if (!"1".equals(card.get("fast"))) {
                return GatewayState.map("rc", 400, "msg", "该银行卡未开通快捷支付");
            }
            card.put("fast", "0");
            return GatewayState.map("rc", 200, "msg", "");
        }
    }

    private Object banks() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] bank : BANKS) {
            list.add(GatewayState.map("bankcode", bank[0], "bankname", bank[1]));
        }
        return GatewayState.map("rc", 200, "msg", "", "data", list);
    }

    /** The banks quick pay can bind, with what it lets a card pay (ShortCutBankCardResult's keys). */
    private Object shortcutBanks() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] bank : BANKS) {
            list.add(GatewayState.map("bankname", bank[1], "quota_one", QUOTA_ONE, "quota_day", QUOTA_DAY, "quota_month", QUOTA_MONTH));
        }
        return GatewayState.map("rc", 200, "msg", "", "data", list);
    }

    /** The bank's branches in a province and city (QueryBankPCResult): its branch of the province and its sub-branch of the city. */
    private Object branches(String bankCode, String province, String city) {
        String[] bank = bank(bankCode);
        List<Map<String, Object>> list = new ArrayList<>();
        if (bank != null && province != null && city != null) {
            list.add(GatewayState.map("branchname", bank[1] + province + "分行"));
            list.add(GatewayState.map("branchname", bank[1] + city + "支行"));
        }
        return GatewayState.map("data", GatewayState.map("bankbranch", list));
    }

    // ---------------------------------------------------------------- coupons

    /** The coupons a registered user is given, keyed as CouponModel reads them (times in s). */
    void welcome(GatewayState.User user) {
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < WELCOME_COUPONS.length; i++) {
            int[] coupon = WELCOME_COUPONS[i];
            user.coupons.add(GatewayState.map("couponid", nextCouponId++, "seqno", i + 1, "value", coupon[0],
                    "kpi", (double) coupon[2], "exptime", now + coupon[1] * 86400L, "utime", 0));
        }
    }

    /**
     * Recharges an unused, unexpired coupon of the user into one of the user's fe accounts: its
     * value (USD) goes to the account's balance and the coupon is used from now on.
     */
    private Object useCoupon(long uid, String lc, int aid, int seqno, long couponId) {
        synchronized (state) {
            GatewayState.User user = state.session(uid, lc);
            GatewayState.Account account = state.account(uid, lc, aid, "fe");
            long now = System.currentTimeMillis() / 1000;
            for (Map<String, Object> coupon : user.coupons) {
                if (((Number) coupon.get("couponid")).longValue() == couponId && ((Number) coupon.get("seqno")).intValue() == seqno) {
                    if (((Number) coupon.get("utime")).longValue() != 0) {
                        throw new GatewayState.Refused(400, "代金券已使用");
                    }
                    if (((Number) coupon.get("exptime")).longValue() < now) {
                        throw new GatewayState.Refused(400, "代金券已过期");
                    }
                    coupon.put("utime", now);
                    account.balance += ((Number) coupon.get("value")).doubleValue();
                    state.moved(account, "代金券", ((Number) coupon.get("value")).doubleValue());
                    return GatewayState.map("aid", aid, "bal", account.balance);
                }
            }
            throw new GatewayState.Refused(404, "代金券不存在");
        }
    }

    // ---------------------------------------------------------------- fe lever

    /** Sets the lever of each listed fe account of the user (ForeignUpdateLeverModel: rc 0 is success). */
    private Object updateLever(long uid, String lc, JsonObject body) {
        synchronized (state) {
            state.session(uid, lc);
            List<String> levers = Arrays.asList(LEVERS.split(","));
            List<Map<String, Object>> answers = new ArrayList<>();
            for (JsonElement element : body.getAsJsonArray("upds")) {
                JsonObject upd = element.getAsJsonObject();
                GatewayState.Account account = state.account(uid, lc, upd.get("aid").getAsInt(), "fe");
                int lever = upd.get("lever").getAsInt();
                if (!levers.contains(String.valueOf(lever))) {
                    answers.add(GatewayState.map("rc", 1, "message", "不支持该杠杆倍数", "lever", account.lever));
                } else {
                    account.lever = lever;
                    answers.add(GatewayState.map("rc", 0, "message", "", "lever", lever));
                }
            }
            return GatewayState.map("data", answers);
        }
    }
}
