package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the gateway's H5 web site, the pages the app's browsers open at the addresses of
 * h5-api: the H5 login, which checks the app's session (uid and lc, as H5LoginResult reads the
 * answer) and keeps it in the browser's cookies; the user's real-name page for that session; the
 * news page with an article per instrument, built from its quote; and the guide, share and clause
 * pages, a title each.
 */
final class PageDesk {

    /** The pages that carry only their title, by path. */
    private static final Map<String, String> TITLED = new HashMap<>();

    static {
        TITLED.put("/api/guide/index", "新手指引");
        TITLED.put("/api/outer/share", "开户有礼");
        TITLED.put("/broker/notice/fwtk", "服务条款");
        TITLED.put("/broker/notice/fxts", "风险揭示书");
        TITLED.put("/broker/notice/mztk", "免责条款");
    }

    private final GatewayState state;

    private PageDesk(GatewayState state) {
        this.state = state;
    }

    static void serveOn(HttpServer server, GatewayState state) {
        PageDesk desk = new PageDesk(state);
        server.createContext("/api/webapi/user_login", desk::login);
        server.createContext("/api/userapi/realname_info", desk::realName);
        server.createContext("/api/ui_finance/", desk::news);
        for (String path : TITLED.keySet()) {
            server.createContext(path, exchange -> send(exchange, 200, "text/html", page(TITLED.get(path), "")));
        }
    }

    /** The H5 login: status 1 and the session's cookies for the app's session, status 0 for any other. */
    private void login(HttpExchange exchange) throws IOException {
        JsonElement body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        JsonObject login = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        long uid = login.has("uid") ? login.get("uid").getAsLong() : 0;
        String lc = login.has("lc") && !login.get("lc").isJsonNull() ? login.get("lc").getAsString() : null;
        int status = 1;
        try {
            synchronized (state) {
                state.session(uid, lc);
            }
            exchange.getResponseHeaders().add("Set-Cookie", "uid=" + uid + "; Path=/");
            exchange.getResponseHeaders().add("Set-Cookie", "lc=" + lc + "; Path=/");
        } catch (GatewayState.Refused refused) {
            status = 0;
        }
        send(exchange, 200, "application/json", new Gson().toJson(GatewayState.map("status", status)));
    }

    /** The real name and ID card of the session's user; a browser with no valid session is refused. */
    private void realName(HttpExchange exchange) throws IOException {
        Map<String, String> cookies = new HashMap<>();
        String header = exchange.getRequestHeaders().getFirst("Cookie");
        for (String cookie : header == null ? new String[0] : header.split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            cookies.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
        try {
            long uid = Long.parseLong(cookies.getOrDefault("uid", "0"));
            send(exchange, 200, "text/html", page("实名信息", rows(state.realNameInfo(uid, cookies.get("lc")))));
        } catch (GatewayState.Refused refused) {
            send(exchange, refused.status, "text/html", page(refused.getMessage(), ""));
        }
    }

    /** The news page (index): a link to each instrument's article; an article: its quote of today. */
    private void news(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/api/ui_finance/index")) {
            StringBuilder links = new StringBuilder();
            for (String bc : new String[]{"ff", "fe"}) {
                for (String code : state.codes(bc)) {
                    links.append("<p><a href=\"/api/ui_finance/article/").append(code.replace("/", "_")).append("\">")
                            .append(code).append("</a></p>");
                }
            }
            send(exchange, 200, "text/html", page("资讯", links.toString()));
            return;
        }
        String code = path.substring(path.lastIndexOf('/') + 1).replace("_", "/");
        try {
            GatewayState.Quote quote;
            synchronized (state) {
                quote = state.quote(code);
            }
            send(exchange, 200, "text/html", page(code, rows(GatewayState.map("open", quote.open, "high", quote.high,
                    "low", quote.low, "last", quote.last, "volume", quote.volume))));
        } catch (GatewayState.Refused refused) {
            send(exchange, refused.status, "text/html", page(refused.getMessage(), ""));
        }
    }

    private static String rows(Map<String, Object> values) {
        StringBuilder rows = new StringBuilder();
        for (Map.Entry<String, Object> value : values.entrySet()) {
            rows.append("<p>").append(value.getKey()).append(": ").append(value.getValue()).append("</p>");
        }
        return rows.toString();
    }

    private static String page(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + body + "</body></html>";
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
