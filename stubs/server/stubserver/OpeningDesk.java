package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stands in for the gateway's account opening: the pay channel chosen, the real name checked
 * against the ID number's own check digit, the ID card photos uploaded (the upload address of
 * the web side) and sent for review, and the trade accounts opened (then listed with the user's
 * other accounts).
 */
class OpeningDesk {

    private final GatewayState state;
    /** The ID card photos uploaded, by their address, and whose they are. */
    private final Map<String, byte[]> photos = new HashMap<>();
    private final Map<String, Long> photoOwners = new HashMap<>();

    OpeningDesk(GatewayState state) {
        this.state = state;
    }

    void routes(SecurityDesk.Routes r) {
        r.route("POST", "/all/*/user/changePayType", q -> changePayType(q.number("uid"), q.string("lc"), (int) q.number("pay_type")));
        r.route("POST", "/all/*/user/realnameAuth", q -> realNameAuth(q.number("uid"), q.string("lc"),
                q.string("realname"), q.string("idcard")));
        r.route("POST", "/all/*/user/saveIdcardImgInfo", q -> saveIdCardImages(q.number("uid"), q.string("lc"),
                q.string("positivePath"), q.string("sidePath"), q.string("handHoldPath")));
        r.route("POST", "/all/*/user/openAccount", q -> openAccounts(q.number("uid"), q.string("lc"),
                q.body.getAsJsonArray("openAccount")));
    }

    Map<String, Object> changePayType(long uid, String lc, int payType) {
        synchronized (state) {
            state.session(uid, lc).payType = payType;
            return GatewayState.map("pay_type", payType);
        }
    }

    /** An 18 character ID number (GB 11643): 17 digits and a check digit (or X) over them. */
    static boolean validIdNumber(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    Map<String, Object> realNameAuth(long uid, String lc, String realName, String idCard) {
        synchronized (state) {
            GatewayState.User user = state.session(uid, lc);
            if (user.realName != null) {
                throw new GatewayState.Refused(400, "已完成实名认证");
            }
            if (realName == null || !realName.trim().matches("[\\u4e00-\\u9fa5·]{2,15}")) {
                throw new GatewayState.Refused(400, "请输入身份证上的姓名");
            }
            if (!validIdNumber(idCard)) {
                throw new GatewayState.Refused(400, "身份证号码不正确");
            }
            for (GatewayState.User other : state.users.values()) {
                if (idCard.equalsIgnoreCase(other.idCard)) {
                    throw new GatewayState.Refused(400, "该身份证已被认证");
                }
            }
            user.realName = realName.trim();
            user.idCard = idCard.toUpperCase();
            return new HashMap<>();
        }
    }

    /**
     * The upload address of the ID card photos (a context of its own: the body is multipart): the
     * three photos with the uid and lc as parts. The answer is IdCardResult: rc 200 with the
     * photos' addresses, or the refusal's status as rc.
     */
    void upload(HttpExchange exchange) throws IOException {
        Map<String, Object> result;
        try {
            result = uploadIdCards(readAll(exchange.getRequestBody()), exchange.getRequestHeaders().getFirst("Content-Type"));
        } catch (GatewayState.Refused refused) {
            result = GatewayState.map("rc", refused.status, "msg", refused.getMessage());
        }
        byte[] bytes = new Gson().toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private Map<String, Object> uploadIdCards(byte[] raw, String type) {
        Map<String, String> fields = new HashMap<>();
        List<byte[]> files = new ArrayList<>();
        if (type == null || !type.startsWith("multipart/") || !type.contains("boundary=")) {
            throw new GatewayState.Refused(400, "上传格式不正确");
        }
        String boundary = type.substring(type.indexOf("boundary=") + 9);
        // ISO-8859-1 keeps each byte as one char, so the photos come back unchanged; the three
        // photos share one part name, so they are kept in their order
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (head.contains("filename=")) {
                files.add(content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                fields.put(head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1"), content);
            }
        }
        synchronized (state) {
            state.session(Long.parseLong(fields.get("uid")), fields.get("lc"));
            if (files.size() != 3) {
                throw new GatewayState.Refused(400, "请上传身份证正面、反面及手持照片");
            }
            List<String> urls = new ArrayList<>();
            for (byte[] file : files) {
                if (file.length == 0) {
                    throw new GatewayState.Refused(400, "照片为空");
                }
                String url = state.webBase + "/upload/ids/" + fields.get("uid") + "-" + (photos.size() + 1) + ".jpg";
                photos.put(url, file);
                photoOwners.put(url, Long.parseLong(fields.get("uid")));
                urls.add(url);
            }
            return GatewayState.map("rc", 200, "data", GatewayState.map("imgurl", urls));
        }
    }

    /** The three photos are sent for review: the status becomes 2, waiting. */
    Map<String, Object> saveIdCardImages(long uid, String lc, String positive, String side, String handHold) {
        synchronized (state) {
            GatewayState.User user = state.session(uid, lc);
            for (String url : new String[]{positive, side, handHold}) {
                Long owner = url == null ? null : photoOwners.get(url);
                if (owner == null || owner != uid) {
                    throw new GatewayState.Refused(400, "照片不存在，请重新上传");
                }
            }
            user.idCardStatus = 2;
            return new HashMap<>();
        }
    }

    /**
     * Opens the trade accounts asked for (bc "ff", or "fe" with its kind pid) for a user whose real
     * name is checked; a kind the user already has is not opened twice. A new account has no funds.
     */
    Map<String, Object> openAccounts(long uid, String lc, Iterable<JsonElement> asked) {
        synchronized (state) {
            GatewayState.User user = state.session(uid, lc);
            if (user.realName == null) {
                throw new GatewayState.Refused(400, "请先完成实名认证");
            }
            List<Map<String, Object>> opened = new ArrayList<>();
            for (JsonElement element : asked) {
                JsonObject bean = element.getAsJsonObject();
                String bc = bean.get("bc").getAsString();
                int pid = bean.get("pid").getAsInt();
                if (!(bc.equals("ff") && pid == 0) && !(bc.equals("fe") && pid >= 1000 && pid <= 1002)) {
                    throw new GatewayState.Refused(400, "账户类型不正确");
                }
                for (GatewayState.Account account : state.accounts.values()) {
                    if (account.uid == uid && account.bc.equals(bc) && account.pid == pid) {
                        throw new GatewayState.Refused(400, "已开通该账户");
                    }
                }
                int aid = state.openAccount(user, bc, pid, 0);
                if (bc.equals("ff")) {
                    user.ffAid = aid;
                } else if (user.feAid == 0) {
                    user.feAid = aid;
                }
                opened.add(GatewayState.map("bc", bc, "pid", pid, "aid", aid));
            }
            return GatewayState.map("data", opened);
        }
    }
}
