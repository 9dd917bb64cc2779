package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the gateway's user service past sign-in: the phone bound to an account and
 * looked up by its name or that phone, the login password checked and reset, the trade password
 * and the pay password (set, checked, changed, reset), and the QR code login of the web site: the
 * web login page shows a code, the signed-in app scans it and confirms the login.
 * Its state is kept per uid beside GatewayState's users, under the state's lock.
 */
public class SecurityDesk {

    /** How the desk's routes are added to GatewayServer. */
    interface Routes {
        void route(String method, String path, GatewayServer.Handler handler);
    }

    /** A code shown on the web login page: it waits for an app to confirm it, for some minutes. */
    private static class WebLogin {
        final String url;
        final long shown;
        Long uid;

        WebLogin(String url, long shown) {
            this.url = url;
            this.shown = shown;
        }
    }

    /** How long a web login code can be scanned (ms). */
    static final long WEB_LOGIN_TTL = 3 * 60 * 1000;

    private final GatewayState state;
    private final Map<Long, String> tradePasswords = new HashMap<>();
    private final Map<Long, String> payPasswords = new HashMap<>();
    private final Map<String, WebLogin> webLogins = new HashMap<>();

    SecurityDesk(GatewayState state) {
        this.state = state;
    }

    void routes(Routes r) {
        r.route("POST", "/all/*/user/bindPhone", q -> bindPhone(q.number("uid"), q.string("phone")));
        r.route("POST", "/all/*/user/getMobile", q -> mobile(q.string("username"), q.string("timestamp"), q.string("sign")));
        r.route("POST", "/all/*/user/checkPassword", q -> checkPassword(q.string("username"), q.string("password"),
                q.string("timestamp"), q.string("sign")));
        r.route("PUT", "/all/*/user/resetPassword", q -> resetPassword(q.string("username"), q.string("password"),
                q.string("timestamp"), q.string("sign")));
        r.route("POST", "/all/*/user/addTraderPwd", q -> addTradePassword(q.number("uid"), q.string("lc"), q.string("pwd")));
        r.route("POST", "/all/*/user/checkTraderPwd", q -> checkTradePassword(q.number("uid"), q.string("lc"), q.string("pwd")));
        r.route("PUT", "/all/*/user/updateTraderPwd", q -> changeTradePassword(q.number("uid"), q.string("lc"),
                q.string("oldPwd"), q.string("pwd")));
        r.route("PUT", "/all/*/user/resetTraderPwd", q -> resetTradePassword(q.number("uid"), q.string("lc"), q.string("pwd")));
        r.route("POST", "/all/*/user/addPayPwd", q -> addPayPassword(q.number("userId"), q.string("lc"), q.string("pwd")));
        r.route("POST", "/all/*/user/checkPayPwd", q -> checkPayPassword(q.number("userId"), q.string("lc"), q.string("pwd")));
        r.route("PUT", "/all/*/user/updatePayPwd", q -> changePayPassword(q.number("userId"), q.string("lc"),
                q.string("oldPwd"), q.string("pwd")));
        r.route("PUT", "/all/*/user/resetPayPwd", q -> resetPayPassword(q.number("userId"), q.string("lc"), q.string("pwd")));
        r.route("GET", "/all/*/user/queryPayPwd", q -> queryPayPassword(Long.parseLong(q.param("userId")), q.param("lc")));
        r.route("POST", "/all/*/user/qrCodeScan", q -> scanWebLogin(q.string("factor"), q.number("timestamp"), q.string("sign")));
        r.route("POST", "/all/*/user/qrCodeLogin", q -> confirmWebLogin(q.string("factor"), q.string("codeUrl"),
                q.body.getAsJsonObject("loginInfo"), q.number("timestamp"), q.string("sign")));
    }

    private GatewayState.User byName(String username) {
        GatewayState.User user = username == null ? null : state.usersByName.get(username);
        if (user == null) {
            throw new GatewayState.Refused(400, "用户不存在");
        }
        return user;
    }

    private static void signed(String sign, String text) {
        if (!GatewayState.md5(text).equals(sign)) {
            throw new GatewayState.Refused(400, "签名错误");
        }
    }

    /** A trade or pay password: six digits. */
    private static String sixDigits(String password) {
        if (password == null || !password.matches("\\d{6}")) {
            throw new GatewayState.Refused(400, "密码须为6位数字");
        }
        return password;
    }

    // ---------------------------------------------------------------- phone

    /** Binds a phone to the account; a phone is bound to one account only. */
    Map<String, Object> bindPhone(long uid, String phone) {
        synchronized (state) {
            GatewayState.User user = state.users.get(uid);
            if (user == null) {
                throw new GatewayState.Refused(400, "用户不存在");
            }
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new GatewayState.Refused(400, "手机号码格式不正确");
            }
            for (GatewayState.User other : state.users.values()) {
                if (other != user && (phone.equals(other.tel) || phone.equals(other.name))) {
                    throw new GatewayState.Refused(400, "该手机号已被绑定");
                }
            }
            user.tel = phone;
            return new HashMap<>();
        }
    }

    /**
     * The phone bound to an account, "" when none; the account is named by its login name or by
     * its bound phone. The sign is md5(timestamp + username).
     */
    Map<String, Object> mobile(String username, String timestamp, String sign) {
        synchronized (state) {
            signed(sign, timestamp + username);
            for (GatewayState.User other : state.users.values()) {
                if (!state.usersByName.containsKey(username) && other.tel != null && other.tel.equals(username)) {
                    username = other.name;
                }
            }
            GatewayState.User user = byName(username);
            return GatewayState.map("msg", user.tel == null ? "" : user.tel);
        }
    }

    // ---------------------------------------------------------------- login password

    /** Checks a login password; the sign is md5(password + timestamp + username). */
    Map<String, Object> checkPassword(String username, String password, String timestamp, String sign) {
        synchronized (state) {
            signed(sign, password + timestamp + username);
            if (!byName(username).password.equals(password)) {
                throw new GatewayState.Refused(400, "密码错误");
            }
            return new HashMap<>();
        }
    }

    /** Sets a new login password, which the next login needs; signed as checkPassword. */
    Map<String, Object> resetPassword(String username, String password, String timestamp, String sign) {
        synchronized (state) {
            signed(sign, password + timestamp + username);
            GatewayState.User user = byName(username);
            if (password == null || password.length() < 6) {
                throw new GatewayState.Refused(400, "密码至少6位");
            }
            user.password = password;
            return new HashMap<>();
        }
    }

    // ---------------------------------------------------------------- trade password

    /** "1" when the user has set a trade password (the login result's tardeAuth), else "0". */
    String tradeAuth(long uid) {
        synchronized (state) {
            return tradePasswords.containsKey(uid) ? "1" : "0";
        }
    }

    Map<String, Object> addTradePassword(long uid, String lc, String pwd) {
        synchronized (state) {
            state.session(uid, lc);
            if (tradePasswords.containsKey(uid)) {
                throw new GatewayState.Refused(400, "交易密码已设置");
            }
            tradePasswords.put(uid, sixDigits(pwd));
            return GatewayState.map("msg", "设置成功");
        }
    }

    private String tradePassword(long uid, String lc) {
        state.session(uid, lc);
        String password = tradePasswords.get(uid);
        if (password == null) {
            throw new GatewayState.Refused(400, "尚未设置交易密码");
        }
        return password;
    }

    Map<String, Object> checkTradePassword(long uid, String lc, String pwd) {
        synchronized (state) {
            if (!tradePassword(uid, lc).equals(pwd)) {
                throw new GatewayState.Refused(400, "交易密码错误");
            }
            return new HashMap<>();
        }
    }

    Map<String, Object> changeTradePassword(long uid, String lc, String oldPwd, String pwd) {
        synchronized (state) {
            if (!tradePassword(uid, lc).equals(oldPwd)) {
                throw new GatewayState.Refused(400, "原交易密码错误");
            }
            tradePasswords.put(uid, sixDigits(pwd));
            return new HashMap<>();
        }
    }

    /** A forgotten trade password: the app has checked a code sent to the bound phone. */
    Map<String, Object> resetTradePassword(long uid, String lc, String pwd) {
        synchronized (state) {
            tradePassword(uid, lc);
            tradePasswords.put(uid, sixDigits(pwd));
            return new HashMap<>();
        }
    }

    // ---------------------------------------------------------------- pay password: status "0" is success

    Map<String, Object> addPayPassword(long uid, String lc, String pwd) {
        synchronized (state) {
            state.session(uid, lc);
            if (payPasswords.containsKey(uid)) {
                throw new GatewayState.Refused(400, "支付密码已设置");
            }
            payPasswords.put(uid, sixDigits(pwd));
            return GatewayState.map("status", "0");
        }
    }

    private String payPassword(long uid, String lc) {
        state.session(uid, lc);
        String password = payPasswords.get(uid);
        if (password == null) {
            throw new GatewayState.Refused(400, "尚未设置支付密码");
        }
        return password;
    }

    Map<String, Object> checkPayPassword(long uid, String lc, String pwd) {
        synchronized (state) {
            if (!payPassword(uid, lc).equals(pwd)) {
                throw new GatewayState.Refused(400, "支付密码错误");
            }
            return GatewayState.map("status", "0");
        }
    }

    Map<String, Object> changePayPassword(long uid, String lc, String oldPwd, String pwd) {
        synchronized (state) {
            if (!payPassword(uid, lc).equals(oldPwd)) {
                throw new GatewayState.Refused(400, "原支付密码错误");
            }
            payPasswords.put(uid, sixDigits(pwd));
            return GatewayState.map("status", "0");
        }
    }

    /** A forgotten pay password: the app has checked the SMS code and the real name on record. */
    Map<String, Object> resetPayPassword(long uid, String lc, String pwd) {
        synchronized (state) {
            state.session(uid, lc);
            payPasswords.put(uid, sixDigits(pwd));
            return GatewayState.map("status", "0");
        }
    }

    /** status "0" when a pay password is set, "1" when not. */
    Map<String, Object> queryPayPassword(long uid, String lc) {
        synchronized (state) {
            state.session(uid, lc);
            return GatewayState.map("status", payPasswords.containsKey(uid) ? "0" : "1");
        }
    }

    // ---------------------------------------------------------------- QR code login of the web site

    /** The web login page shows a new code, printed as the page shows it: the QR text is its address, ending with the code (factor). */
    public String showWebLoginCode() {
        synchronized (state) {
            String factor = UUID.randomUUID().toString().replace("-", "");
            WebLogin login = new WebLogin(state.webBase + "/api/webapi/qrlogin/" + factor, System.currentTimeMillis());
            webLogins.put(factor, login);
            System.out.println("[web login page] QR code: " + login.url);
            return login.url;
        }
    }

    /** The user a web login code was confirmed for, or null while it waits. */
    public Long webLoginUser(String qrText) {
        synchronized (state) {
            WebLogin login = webLogins.get(qrText.substring(qrText.lastIndexOf('/') + 1));
            return login == null ? null : login.uid;
        }
    }

    private WebLogin waiting(String factor) {
        WebLogin login = factor == null ? null : webLogins.get(factor);
        if (login == null || login.uid != null || System.currentTimeMillis() - login.shown > WEB_LOGIN_TTL) {
            return null;
        }
        return login;
    }

    /** The app scanned a code: "100" with the page address while it waits, "101" once used or expired. */
    Map<String, Object> scanWebLogin(String factor, long timestamp, String sign) {
        synchronized (state) {
            signed(sign, factor + timestamp);
            WebLogin login = waiting(factor);
            if (login == null) {
                return GatewayState.map("status", "101", "msg", "二维码已失效，请刷新网页后重新扫描");
            }
            return GatewayState.map("status", "100", "msg", login.url);
        }
    }

    /** The signed-in app confirms the web login for its user. */
    Map<String, Object> confirmWebLogin(String factor, String codeUrl, JsonObject info, long timestamp, String sign) {
        synchronized (state) {
            signed(sign, factor + codeUrl + timestamp);
            long uid = Long.parseLong(info.get("userid").getAsString());
            state.session(uid, info.get("lc").getAsString());
            WebLogin login = waiting(factor);
            if (login == null || !login.url.equals(codeUrl)) {
                return GatewayState.map("status", "101", "msg", "二维码已失效，请刷新网页后重新扫描");
            }
            login.uid = uid;
            return GatewayState.map("status", "100", "msg", "登录成功");
        }
    }
}
