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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the gateway's H5 web site, the pages the app's browsers open at the addresses of
 * h5-api: the H5 login, which checks the app's session (uid and lc, as H5LoginResult reads the
 * answer) and keeps it in the browser's cookies; the pages of that session's user: real name, trade
 * history (the fills of its accounts), trade summary per account, fund movements, each account's
 * funds, and the experience and payment pages (the payment service is not rebuilt: their title and
 * the user, and the card a card's page names); the news page with an article per instrument, built
 * from its quote; and the guide, share and clause pages, a title each.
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

    /** What a session's page shows of its user; query is the page's query string, or null. */
    private interface Content {
        String of(GatewayState.User user, String lc, String query);
    }

    private final GatewayState state;

    private PageDesk(GatewayState state) {
        this.state = state;
    }

    static void serveOn(HttpServer server, GatewayState state) {
        PageDesk desk = new PageDesk(state);
        server.createContext("/api/webapi/user_login", desk::login);
        desk.session(server, "/api/userapi/realname_info", "实名信息", (user, lc, query) -> rows(state.realNameInfo(user.uid, lc)));
        desk.session(server, "/api/userapi/history", "交易历史", (user, lc, query) -> table(desk.ofUser(state.fills, user)));
        desk.session(server, "/api/userapi/summary", "交易汇总", (user, lc, query) -> table(desk.summary(user)));
        desk.session(server, "/api/userapi/crj", "出入金查询", (user, lc, query) -> {
            List<Map<String, Object>> movements = desk.ofUser(state.movements, user);
            Collections.reverse(movements);
            return table(movements);
        });
        desk.session(server, "/api/userfund/index", "账户资金", (user, lc, query) -> desk.funds(user, lc));
        desk.session(server, "/api/userapi/experience", "模拟体验", PageDesk::named);
        desk.session(server, "/api/payment/pay", "入金", PageDesk::named);
        desk.session(server, "/api/payment/out", "出金", PageDesk::named);
        desk.session(server, "/api/payment/addcard", "添加银行卡", PageDesk::named);
        desk.session(server, "/api/payment/modcard", "修改银行卡", (user, lc, query) -> named(user, lc, query)
                + "<p>cardno: " + (query == null ? "" : query.replaceFirst("^(.*&)?cardno=([^&]*).*$", "$2")) + "</p>");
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

    /** Serves a page of the session's user at a path; a browser with no valid session is refused. */
    private void session(HttpServer server, String path, String title, Content content) {
        server.createContext(path, exchange -> {
            Map<String, String> cookies = new HashMap<>();
            String header = exchange.getRequestHeaders().getFirst("Cookie");
            for (String cookie : header == null ? new String[0] : header.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                cookies.put(pair[0], pair.length > 1 ? pair[1] : "");
            }
            String body;
            try {
                synchronized (state) {
                    GatewayState.User user = state.session(Long.parseLong(cookies.getOrDefault("uid", "0")), cookies.get("lc"));
                    body = content.of(user, cookies.get("lc"), exchange.getRequestURI().getRawQuery());
                }
            } catch (GatewayState.Refused refused) {
                send(exchange, refused.status, "text/html", page(refused.getMessage(), ""));
                return;
            }
            send(exchange, 200, "text/html", page(title, body));
        });
    }

    /** A page that shows only whose it is. */
    private static String named(GatewayState.User user, String lc, String query) {
        return "<p>" + user.name + "</p>";
    }

    /** The rows (fills or fund movements) of the user's accounts. */
    private List<Map<String, Object>> ofUser(List<Map<String, Object>> rows, GatewayState.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (state.accounts.get((Integer) row.get("aid")).uid == user.uid) {
                list.add(row);
            }
        }
        return list;
    }

    /** Each trade account's funds now, as the trade account list shows them. */
    @SuppressWarnings("unchecked")
    private String funds(GatewayState.User user, String lc) {
        Map<String, Object> accounts = state.tradeAccounts(user.uid, lc);
        StringBuilder funds = new StringBuilder();
        if (accounts.get("ffAccountInfo") != null) {
            funds.append(rows((Map<String, Object>) accounts.get("ffAccountInfo")));
        }
        for (Map<String, Object> fe : (List<Map<String, Object>>) accounts.get("feAccountInfos")) {
            funds.append(rows(fe));
        }
        return funds.toString();
    }

    /** Per trade account of the user: its number of fills, the profit they closed, their fees and the balance now. */
    private List<Map<String, Object>> summary(GatewayState.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (GatewayState.Account account : state.accounts.values()) {
            if (account.uid == user.uid) {
                int trades = 0;
                double prot = 0;
                double comm = 0;
                for (Map<String, Object> fill : state.fills) {
                    if (fill.get("aid").equals(account.aid)) {
                        trades++;
                        prot += (Double) fill.get("prot");
                        comm += (Double) fill.get("comm");
                    }
                }
                list.add(GatewayState.map("aid", account.aid, "bc", account.bc, "trades", trades, "prot", prot,
                        "comm", comm, "bal", account.balance));
            }
        }
        return list;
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

    /** A table with a column per key of the first row. */
    private static String table(List<Map<String, Object>> rows) {
        StringBuilder table = new StringBuilder("<table>");
        for (int i = 0; i < rows.size(); i++) {
            if (i == 0) {
                table.append("<tr><th>").append(String.join("</th><th>", rows.get(0).keySet())).append("</th></tr>");
            }
            table.append("<tr>");
            for (Object value : rows.get(i).values()) {
                table.append("<td>").append(value).append("</td>");
            }
            table.append("</tr>");
        }
        return table.append("</table>").toString();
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
