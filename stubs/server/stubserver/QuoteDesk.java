package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the gateway's quote-list back end (the PriceService and KlineSettingService routes
 * of the quote screens): the market plates (one per exchange or market of the products) with the
 * ones each user has checked, the plates' quote lists and the banner indices, each user's watchlist
 * (the optionals, with their order), the product search, and each user's K-line settings for ff
 * and fe, which the login result hands back. Prices are the GatewayState quotes; the lists are kept
 * per uid in memory.
 */
public class QuoteDesk {

    /** Registers a route of GatewayServer. */
    interface Router {
        void route(String method, String path, GatewayServer.Handler handler);
    }

    /** One product on a user's watchlist: its business, instrument code and place in the list. */
    private static class Watched {
        final String bc;
        final String code;
        int order;

        Watched(String bc, String code, int order) {
            this.bc = bc;
            this.code = code;
            this.order = order;
        }
    }

    /** The plates' names by the plate code of the products. */
    private static final Map<String, String> PLATE_NAMES = new HashMap<>();

    static {
        PLATE_NAMES.put("SHFE", "上期所");
        PLATE_NAMES.put("DCE", "大商所");
        PLATE_NAMES.put("FX", "外汇");
        PLATE_NAMES.put("METAL", "贵金属");
    }

    /** The K-line setting fields a user may change (the update requests' fields). */
    private static final String[] SETTING_FIELDS = {"upDownColor", "lineStyle", "tradeLine", "placeCancelConfirm",
            "ma1", "ma2", "ma3", "ma4", "ma5", "has_ma1", "has_ma2", "has_ma3", "has_ma4", "has_ma5",
            "bollPeriods", "bollWidth", "macdSmall", "macdLarge", "macdM", "chatStyle"};

    private final GatewayState state;
    private final Map<Long, List<Watched>> optionals = new HashMap<>();
    /** The ff plates (by id) each user has unchecked; all are checked at first. */
    private final Map<Long, Set<Integer>> unchecked = new HashMap<>();
    /** The K-line settings each user has saved, by bc + ":" + uid. */
    private final Map<String, Map<String, Object>> settings = new HashMap<>();

    QuoteDesk(GatewayState state) {
        this.state = state;
    }

    void routes(Router router) {
        router.route("GET", "/ff/*/tape/indices", r -> map("data", ffQuotes(null)));
        router.route("GET", "/fe/*/market/indices", r -> map("bc", "fe", "data", feQuotes(null)));
        router.route("GET", "/ff/*/config/plates", r -> map("data", checkedPlates(uid(r), r.param("lc"))));
        router.route("GET", "/ff/*/config/checked-plates", r -> map("data", ffPlates(uid(r), r.param("lc"))));
        router.route("PUT", "/ff/*/config/checked-plates", r -> map("data",
                checkPlates(r.number("uid"), r.string("lc"), ids(r.body, "adds"), ids(r.body, "dels"))));
        router.route("GET", "/fe/*/config/plates", r -> map("bc", "fe", "data", plates("fe")));
        router.route("GET", "/ff/*/plate/quotes", r -> map("data", ffQuotes(r.param("param"))));
        router.route("GET", "/fe/*/plate/quotes", r -> map("bc", "fe", "data", feQuotes(r.param("param"))));

        router.route("GET", "/all/*/optionals", r -> optionals(uid(r), r.param("lc")));
        for (String bc : new String[]{"ff", "fe"}) {
            router.route("POST", "/" + bc + "/*/optionals",
                    r -> addOptional(r.number("uid"), r.string("lc"), bc, r.string("instrumentId")));
            router.route("DELETE", "/" + bc + "/*/optionals",
                    r -> deleteOptional(uid(r), r.param("lc"), bc, r.param("instrumentId")));
        }
        router.route("PUT", "/all/*/optionals", r -> deleteOptionals(r.number("uid"), r.string("lc"),
                r.body.getAsJsonObject("dels")));
        router.route("PUT", "/all/*/order-optionals", r -> orderOptionals(r.number("uid"), r.string("lc"),
                r.body.getAsJsonObject("optionalMapping")));
        router.route("GET", "/all/*/search", r -> search(uid(r), r.param("lc"), r.param("key")));

        for (String bc : new String[]{"ff", "fe"}) {
            router.route("PUT", "/" + bc + "/*/setting/" + bc + "-setting",
                    r -> saveKLineSetting(r.number("uid"), r.string("lc"), bc, r.body));
            router.route("GET", "/" + bc + "/*/setting/" + bc + "-reset",
                    r -> resetKLineSetting(uid(r), r.param("lc"), bc));
        }
    }

    private static long uid(GatewayServer.Request r) {
        return Long.parseLong(r.param("uid"));
    }

    private static List<Integer> ids(JsonObject body, String name) {
        List<Integer> ids = new ArrayList<>();
        JsonArray array = body.getAsJsonArray(name);
        if (array != null) {
            for (JsonElement id : array) {
                ids.add(id.getAsInt());
            }
        }
        return ids;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        return GatewayState.map(keysAndValues);
    }

    // ---------------------------------------------------------------- products and their quotes

    /** The products of a business: code (an ff product code, an fe symbol), name and plate. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> products(String bc) {
        return (List<Map<String, Object>>) (bc.equals("ff") ? state.ffProductList() : state.feProductList()).get("data");
    }

    /** The product of an instrument code: an ff instrument is its product code and yyMM. */
    private Map<String, Object> product(String bc, String code) {
        String productCode = bc.equals("ff") ? code.substring(0, code.length() - 4) : code;
        for (Map<String, Object> product : products(bc)) {
            if (product.get("code").equals(productCode)) {
                return product;
            }
        }
        throw new GatewayState.Refused(404, "合约不存在");
    }

    private String name(String bc, String code) {
        return (String) product(bc, code).get(bc.equals("ff") ? "name" : "cn");
    }

    /** The instruments of a business, of one plate or (plate null) of all. */
    private List<String> instruments(String bc, String plate) {
        List<String> codes = new ArrayList<>();
        for (String code : state.codes(bc)) {
            if (plate == null || plate.equals(product(bc, code).get("plate"))) {
                codes.add(code);
            }
        }
        return codes;
    }

    /** An ff instrument's quote as OptionalModel reads it (the one contract quoted is the main one). */
    private Map<String, Object> ffQuote(String code, int order) {
        synchronized (state) {
            GatewayState.Quote q = state.quote(code);
            return map("bc", "ff", "code", q.code, "cn", name("ff", code), "newPrice", q.last,
                    "buyPrice", q.price(q.last + q.step), "sellPrice", q.price(q.last - q.step),
                    "ySettle", q.settle, "yClose", q.settle, "netChg", q.price(q.last - q.settle),
                    "markup", (q.last - q.settle) / q.settle, "isMast", 1, "order", order);
        }
    }

    /** An fe symbol's quote as OptionalModel and ForeignPriceModel read it: sell the bid, buy the ask. */
    private Map<String, Object> feQuote(String code, int order) {
        synchronized (state) {
            GatewayState.Quote q = state.quote(code);
            return map("bc", "fe", "code", q.code, "cn", name("fe", code), "buyPrice", q.price(q.last + 20 * q.step),
                    "sellPrice", q.last, "yClose", q.settle, "order", order);
        }
    }

    private List<Map<String, Object>> ffQuotes(String plate) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String code : instruments("ff", plate)) {
            list.add(ffQuote(code, 0));
        }
        return list;
    }

    private List<Map<String, Object>> feQuotes(String plate) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String code : instruments("fe", plate)) {
            list.add(feQuote(code, 0));
        }
        return list;
    }

    // ---------------------------------------------------------------- plates

    /** The plate codes of a business in the order of its products; a plate's id is its place from 1. */
    private List<String> plateCodes(String bc) {
        Set<String> codes = new LinkedHashSet<>();
        for (Map<String, Object> product : products(bc)) {
            codes.add((String) product.get("plate"));
        }
        return new ArrayList<>(codes);
    }

    /** A plate as PlatesModel reads it: its quotes are loaded from path with the plate code as param. */
    private Map<String, Object> plate(String bc, String code) {
        return map("bc", bc, "name", PLATE_NAMES.get(code), "path", "/" + bc + "/v1/plate/quotes",
                "param", code);
    }

    private List<Map<String, Object>> plates(String bc) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String code : plateCodes(bc)) {
            list.add(plate(bc, code));
        }
        return list;
    }

    /** Every ff plate with its id and whether the user has it checked (QuotationCheckedPlatesModel). */
    private List<Map<String, Object>> ffPlates(long uid, String lc) {
        synchronized (state) {
            state.session(uid, lc);
            Set<Integer> off = unchecked.getOrDefault(uid, new LinkedHashSet<>());
            List<Map<String, Object>> list = new ArrayList<>();
            List<String> codes = plateCodes("ff");
            for (int i = 0; i < codes.size(); i++) {
                Map<String, Object> plate = plate("ff", codes.get(i));
                plate.put("id", i + 1);
                plate.put("type", 0);
                plate.put("isCheck", !off.contains(i + 1));
                list.add(plate);
            }
            return list;
        }
    }

    /** The ff plates the user has checked, the tabs of the market screen. */
    private List<Map<String, Object>> checkedPlates(long uid, String lc) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> plate : ffPlates(uid, lc)) {
            if ((Boolean) plate.remove("isCheck")) {
                plate.remove("id");
                plate.remove("type");
                list.add(plate);
            }
        }
        return list;
    }

    private List<Map<String, Object>> checkPlates(long uid, String lc, List<Integer> adds, List<Integer> dels) {
        synchronized (state) {
            state.session(uid, lc);
            Set<Integer> off = unchecked.computeIfAbsent(uid, k -> new LinkedHashSet<>());
            off.removeAll(adds);
            off.addAll(dels);
            return checkedPlates(uid, lc);
        }
    }

    // ---------------------------------------------------------------- watchlist

    private List<Watched> watchlist(long uid, String lc) {
        state.session(uid, lc);
        return optionals.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    /** The watchlist by business (AllListOptionalV2Model), each entry quoted, with its order. */
    private Map<String, Object> optionals(long uid, String lc) {
        synchronized (state) {
            Map<String, Object> data = new LinkedHashMap<>();
            List<Map<String, Object>> ff = new ArrayList<>();
            List<Map<String, Object>> fe = new ArrayList<>();
            for (Watched watched : watchlist(uid, lc)) {
                if (watched.bc.equals("ff")) {
                    ff.add(ffQuote(watched.code, watched.order));
                } else {
                    fe.add(feQuote(watched.code, watched.order));
                }
            }
            data.put("ff", ff);
            // the fe list goes under the key the watchlist reads it by (OptionalPresenter)
            data.put("", fe);
            return map("bc", "all", "data", data);
        }
    }

    /** Adds an instrument at the end of the watchlist. */
    private Map<String, Object> addOptional(long uid, String lc, String bc, String code) {
        synchronized (state) {
            List<Watched> list = watchlist(uid, lc);
            if (code == null || !state.codes(bc).contains(code)) {
                throw new GatewayState.Refused(404, "合约不存在");
            }
            int last = 0;
            for (Watched watched : list) {
                if (watched.code.equals(code)) {
                    throw new GatewayState.Refused(400, "已在自选中");
                }
                last = Math.max(last, watched.order);
            }
            list.add(new Watched(bc, code, last + 1));
            return map("instrumentId", code);
        }
    }

    private Map<String, Object> deleteOptional(long uid, String lc, String bc, String code) {
        synchronized (state) {
            if (!watchlist(uid, lc).removeIf(watched -> watched.bc.equals(bc) && watched.code.equals(code))) {
                throw new GatewayState.Refused(404, "自选中没有该合约");
            }
            return map("instrumentId", code);
        }
    }

    /** Deletes the listed codes of each business; answers the watchlist left. */
    private Map<String, Object> deleteOptionals(long uid, String lc, JsonObject dels) {
        synchronized (state) {
            List<Watched> list = watchlist(uid, lc);
            for (Map.Entry<String, JsonElement> business : dels.entrySet()) {
                for (JsonElement code : business.getValue().getAsJsonArray()) {
                    list.removeIf(watched -> watched.bc.equals(business.getKey())
                            && watched.code.equals(code.getAsString()));
                }
            }
            return optionals(uid, lc);
        }
    }

    /** Gives the listed codes of each business their new order; answers the watchlist. */
    private Map<String, Object> orderOptionals(long uid, String lc, JsonObject mapping) {
        synchronized (state) {
            List<Watched> list = watchlist(uid, lc);
            for (Map.Entry<String, JsonElement> business : mapping.entrySet()) {
                for (JsonElement element : business.getValue().getAsJsonArray()) {
                    JsonObject entry = element.getAsJsonObject();
                    for (Watched watched : list) {
                        if (watched.bc.equals(business.getKey()) && watched.code.equals(entry.get("code").getAsString())) {
                            watched.order = entry.get("order").getAsInt();
                        }
                    }
                }
            }
            return optionals(uid, lc);
        }
    }

    // ---------------------------------------------------------------- search

    /** The instruments whose code, product code or name contains the key (any case), as SearchModel reads them. */
    private Map<String, Object> search(long uid, String lc, String key) {
        synchronized (state) {
            state.session(uid, lc);
            String word = key == null ? "" : key.trim().toLowerCase();
            List<Map<String, Object>> list = new ArrayList<>();
            for (String bc : new String[]{"ff", "fe"}) {
                for (String code : state.codes(bc)) {
                    Map<String, Object> product = product(bc, code);
                    String name = name(bc, code);
                    if (!word.isEmpty() && (code.toLowerCase().contains(word)
                            || ((String) product.get("code")).toLowerCase().contains(word) || name.contains(word))) {
                        Map<String, Object> quote = bc.equals("ff") ? ffQuote(code, 0) : feQuote(code, 0);
                        list.add(map("bc", bc, "instrumentId", code, "cn", name,
                                "newPrice", quote.getOrDefault("newPrice", quote.get("sellPrice")),
                                "buyPrice", quote.get("buyPrice"), "sellPrice", quote.get("sellPrice"),
                                "isMast", bc.equals("ff") ? 1 : 0));
                    }
                }
            }
            return map("data", list);
        }
    }

    // ---------------------------------------------------------------- K-line settings

    /** What the user has saved of the K-line settings of a business (empty: the defaults). */
    Map<String, Object> savedKLineSetting(String bc, long uid) {
        return settings.getOrDefault(bc + ":" + uid, new HashMap<>());
    }

    private Map<String, Object> saveKLineSetting(long uid, String lc, String bc, JsonObject request) {
        synchronized (state) {
            state.session(uid, lc);
            Map<String, Object> saved = settings.computeIfAbsent(bc + ":" + uid, k -> new HashMap<>());
            for (String field : SETTING_FIELDS) {
                if (request.has(field)) {
                    saved.put(field, request.get(field).getAsInt());
                }
            }
            return state.klineSetting(bc, uid);
        }
    }

    private Map<String, Object> resetKLineSetting(long uid, String lc, String bc) {
        synchronized (state) {
            state.session(uid, lc);
            settings.remove(bc + ":" + uid);
            return state.klineSetting(bc, uid);
        }
    }
}
