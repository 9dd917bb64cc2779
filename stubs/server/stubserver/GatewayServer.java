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
    }

    /** The start of the app: status, version, ads, addresses, pages, words, settings, products. */
    private void startRoutes() {
        route("GET", "/*/service-status", r -> state.serverStatus());
        route("GET", "/all/*/system_info/android/version_check",
                r -> state.versionCheck(Integer.parseInt(r.param("version"))));
        route("GET", "/api/outer/adv", r -> state.ads());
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

    /** Visitor login, login, register with an SMS code, user info. */
    private void authRoutes() {
        route("POST", "/all/*/user/visitorLogin", r -> state.visitorLogin(r.string("imei")));
        route("POST", "/all/*/user/login", r -> state.login(r.string("username"), r.string("password"),
                r.string("timestamp"), r.string("sign")));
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
