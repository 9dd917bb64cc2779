/*
 * Routes are registered in the constructor, first this class's groups and then the GatewayState
 * desks through route, and dispatch takes the first one in that order whose method matches and
 * whose pattern matches the whole path. It builds a Request from the URL-decoded query and the
 * JSON body, then writes the handler's result back as UTF-8 JSON. A GatewayState.Refused becomes
 * its own status with the error body, any other RuntimeException becomes a 500, and a path with no
 * route becomes a 404. Requests under /webapi/avatar/ and /upload/ never reach dispatch, because
 * the JDK server hands each request to the context with the longest matching path prefix.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Stands in for the gateway's HTTP API (the app's Retrofit interfaces, the *Service.java files
 * under data/, at the gateway, status, web and CDN addresses of RetrofitConnection): one JDK
 * HttpServer on loopback that answers from a GatewayState with the JSON the app's models read.
 * A refused request gets an HTTP error status with the body {"status": code, "error": message}
 * (the app's ErrorModel).
 */
public class GatewayServer {

    /** A request: the query parameters and the JSON body (an empty object when there is none). */
    static class Request {
        final Map<String, String> query;
        final JsonObject body;

        Request(Map<String, String> query, JsonObject body) {
            this.query = query;
            this.body = body;
        }

        String param(String name) {
            return query.get(name);
        }

        String string(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        long number(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? 0 : value.getAsLong();
        }

        double decimal(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
        }
    }

    interface Handler {
        Object handle(Request request);
    }

    private static class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            // "*" stands for one path segment, e.g. the {version} of the app's routes
            this.path = Pattern.compile(path.replace("*", "[^/]+"));
            this.handler = handler;
        }
    }

    private final GatewayState state;
    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new Gson();

    public GatewayServer(final GatewayState state) throws IOException {
        this.state = state;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::dispatch);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "gateway-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        startRoutes();
        authRoutes();
        liveRoutes();
        meRoutes();
        tradeRoutes();
        priceRoutes();
        state.quoteDesk.routes(this::route);
        state.messages.routes(this::route);
        state.me.routes(this::route);
        server.createContext("/webapi/avatar/", state.me::avatar);
        PictureDesk.serveOn(server);
        PageDesk.serveOn(server, state);
        state.security.routes(this::route);
        state.opening.routes(this::route);
        server.createContext("/upload/", state.opening::upload);
        state.futures.routes(this::route);
        state.forex.routes(this::route);
    }

    /** The start of the app: status, version, ads, addresses, pages, words, settings, products. */
    private void startRoutes() {
        route("GET", "/*/service-status", r -> state.serverStatus());
        route("GET", "/all/*/system_info/android/version_check",
                r -> state.versionCheck(Integer.parseInt(r.param("version"))));
        route("GET", "/api/outer/adv", r -> state.ads());
        route("GET", "/all/*/advert/outer-img", r -> state.advertImages());
        route("GET", "/all/*/config/net-infos", r -> state.mqAddresses());
        route("GET", "/all/*/h5-api", r -> state.h5Pages());
        route("GET", "/all/*/share-words", r -> state.shareWords());
        route("GET", "/ff/*/system-config", r -> state.systemSetting());
        route("GET", "/all/*/setting/system-setting", r -> state.phoneSetting());
        route("GET", "/all/*/setting/kline-setting", r -> state.phoneKLineSetting());
        route("GET", "/ff/*/products", r -> state.ffProductList());
        route("GET", "/fe/*/products", r -> state.feProductList());
        route("GET", "/ff/*/product", r -> state.ffProduct(r.param("productCode")));
    }

    /** Visitor login, login, third-party login, register with an SMS code, user info. */
    private void authRoutes() {
        route("POST", "/all/*/user/visitorLogin", r -> state.visitorLogin(r.string("imei")));
        route("POST", "/all/*/user/login", r -> state.login(r.string("username"), r.string("password"),
                r.string("timestamp"), r.string("sign")));
        route("POST", "/all/*/user/appThirdLogin", r -> state.thirdLogin(r.string("partner"), r.string("openid"),
                r.string("sign"), r.string("nickname"), r.string("avatar")));
        // AuthCloudDs.checkPhone sends the number under an empty parameter name
        route("GET", "/all/*/user/checkPhoneNumber", r -> GatewayState.map("rc", state.checkPhone(r.param(""))));
        route("POST", "/all/*/user/sendMessage", r -> {
            state.sendSms(r.string("phone"), r.string("content"));
            return new HashMap<>();
        });
        route("POST", "/all/*/user/userRegister", r -> state.register(r.string("username"), r.string("password"),
                r.string("timestamp"), r.string("sign")));
        route("POST", "/all/*/user/getUserInfo", r -> {
            List<Long> uids = new ArrayList<>();
            JsonArray array = r.body.getAsJsonArray("uids");
            for (JsonElement uid : array) {
                uids.add(uid.getAsLong());
            }
            return state.userInfos(r.number("uid"), r.string("lc"), uids);
        });
        route("POST", "/all/*/user/queryPayType", r -> state.payType(r.number("uid"), r.string("lc")));
    }

    /** The live channels, a channel's stream address and the live disclaimer. */
    private void liveRoutes() {
        route("GET", "/all/*/broadcast/channels",
                r -> state.liveChannels(Long.parseLong(r.param("uid")), r.param("lc")));
        route("GET", "/all/*/broadcast/pullstreams", r -> state.pullStream(Long.parseLong(r.param("uid")),
                r.param("lc"), Long.parseLong(r.param("bid")), r.param("suffix")));
        route("GET", "/all/*/broadcast/disclaimer", r -> state.liveDisclaimer());
    }

    /** What the me tab's screens load: real name and ID card review, bank cards, coupons, trade accounts. */
    private void meRoutes() {
        route("POST", "/all/*/user/realnameAuthInfo", r -> state.realNameInfo(r.number("uid"), r.string("lc")));
        route("POST", "/all/*/user/idcardImgInfo", r -> state.idCardImgInfo(r.number("uid"), r.string("lc")));
        route("POST", "/all/*/auth/info", r -> state.bankCards(r.number("uid"), r.string("lc")));
        // AuthCloudDs sends the uid and the lc of the coupon list and the account list under the same
        // blank name: the lc, put last, is what the query holds under ""
        route("GET", "/all/*/user/cash-coupon", r -> state.coupons(r.param(""),
                Integer.parseInt(r.param("pageno")), Integer.parseInt(r.param("pagesize")),
                Integer.parseInt(r.param("status"))));
        route("GET", "/all/*/trade/account", r -> state.tradeAccounts(Long.parseLong(r.param("uid")), r.param("lc")));
    }

    /** The trade accounts and what the trade screens load of them: funds, positions, resting orders, symbols, point values. */
    private void tradeRoutes() {
        route("GET", "/all/*/user/accountInfos", r -> state.accountInfos(r.param("")));
        route("GET", "/ff/*/trade/getBalanceInfo", r -> state.ffBalance(uid(r), r.param("lc"), aid(r)));
        route("GET", "/ff/*/trade/getPositionInfo", r -> state.ffPositions(uid(r), r.param("lc"), aid(r)));
        route("GET", "/fe/*/trade/variety", r -> state.feVariety(uid(r), r.param("lc"), aid(r)));
        route("POST", "/fe/*/trade/pointVal", r -> state.fePointValue(r.number("uid"), r.string("lc"),
                (int) r.number("aid"), r.string("iid")));
    }

    private static long uid(Request r) {
        return Long.parseLong(r.param("uid"));
    }

    private static int aid(Request r) {
        return Integer.parseInt(r.param("aid"));
    }

    /** The chart screens' prices: K-lines, the time-sharing line, the tape, five prices, trade times, last ticks, hot searches. */
    private void priceRoutes() {
        // a K-line name is code + "_" + period, under "klName" (ff) or "klname" (fe)
        route("GET", "/ff/*/klines", r -> state.kLines(klCode(r.param("klName")), klPeriod(r.param("klName")),
                Integer.parseInt(r.param("amount")), Long.parseLong(r.param("startDate"))));
        route("GET", "/ff/*/klines_memery", r -> state.memoryKLines(klCode(r.param("klName")), klPeriod(r.param("klName"))));
        route("GET", "/ff/*/kline/tsklines", r -> state.tsLine(klCode(r.param("klName"))));
        route("GET", "/ff/*/trading-times", r -> state.tradeTimes(r.param("code")));
        route("GET", "/ff/*/tapes", r -> state.handicap(r.param("code")));
        route("GET", "/ff/*/tape/five-prices", r -> state.fivePrices(r.param("code")));
        route("GET", "/fe/*/klines", r -> state.memoryKLines(klCode(r.param("klname")), klPeriod(r.param("klname"))));
        route("GET", "/fe/*/kline/history-kline", r -> state.kLines(r.param("code"), r.param("interval"),
                Integer.parseInt(r.param("amount")), Long.parseLong(r.param("startdate"))));
        route("GET", "/fe/*/kline/trading-times", r -> state.tradeTimes(r.param("code")));
        route("POST", "/fe/*/kline/last-tick-price", r -> {
            List<String> codes = new ArrayList<>();
            for (JsonElement code : r.body.getAsJsonArray("code")) {
                codes.add(code.getAsString());
            }
            return state.lastTicks(codes);
        });
        route("GET", "/all/*/hot-searchs", r -> state.hotSearches());
    }

    private static String klCode(String klName) {
        return klName.substring(0, klName.lastIndexOf('_'));
    }

    private static String klPeriod(String klName) {
        return klName.substring(klName.lastIndexOf('_') + 1);
    }

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL of the stand-in, e.g. http://127.0.0.1:40123 (no trailing slash). */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + GatewayState.hostPort(address.getAddress(), address.getPort());
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        int status = 200;
        Object result;
        try {
            String path = exchange.getRequestURI().getPath();
            Route route = find(exchange.getRequestMethod(), path);
            if (route == null) {
                throw new GatewayState.Refused(404, "no route " + exchange.getRequestMethod() + " " + path);
            }
            result = route.handler.handle(new Request(query(exchange.getRequestURI().getRawQuery()), body(exchange)));
        } catch (GatewayState.Refused refused) {
            status = refused.status;
            result = GatewayState.map("status", refused.status, "error", refused.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            result = GatewayState.map("status", 500, "error", String.valueOf(e));
        }
        byte[] bytes = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Route find(String method, String path) {
        for (Route route : routes) {
            if (route.method.equals(method) && route.path.matcher(path).matches()) {
                return route;
            }
        }
        return null;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return query;
    }

    private static JsonObject body(HttpExchange exchange) {
        JsonElement body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }
}
