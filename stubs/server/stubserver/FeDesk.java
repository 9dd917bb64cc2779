package stubserver;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stands in for the gateway's foreign exchange ("fe") trading back end: the /fe/{version}/trade
 * routes of TradeService (place, change and cancel orders, close positions and set their stop loss
 * / take profit; an fe account's positions, resting orders, trades and funds) and the trade events
 * the app's ForeignMqttTradeService reads on the account's topic "FX" + aid (addposition,
 * updposition, delposition, addlimord, updlimord, dellimord, addtrade, getbalance, msg), and each
 * user's fe light order setting (the flash-trade-fe routes of KlineSettingService) and the quotes of
 * the symbols against USD the order screen converts margins with (market/direct-cross). It deals
 * at the account's own quotes, the ones the app shows: a sell at the bid of GatewayState's quote, a
 * buy at its ask plus the spread of the account's symbol. A market order fills at once, as does one
 * priced within the symbol's pending band ("order" points) of the quote. Any other rests and fills
 * at the quote when the quote reaches its price: one placed below the quote when the quote falls to
 * it, one placed above when it rises to it; it is dropped at its expiry. The stop
 * loss / take profit of a position closes it when its closing price (the sell price of a bought
 * position, the buy price of a sold one) reaches them. A position holds as margin its value in USD
 * over the account's lever, and no position opens that takes the margin held past LIMIT_RATIO of
 * the equity; its profit is valued in USD at the closing price. A close books the
 * profit on the account's balance (GatewayState's); a part close leaves the rest as a new position.
 * Every change is made under the GatewayState lock; GatewayState.tick calls onTick after the quotes
 * move.
 */
class FeDesk {

    /** Where the routes go: GatewayServer's route. */
    interface Router {
        void route(String method, String path, GatewayServer.Handler handler);
    }

    /** Where the trade events go: MqttBroker's publish. */
    interface Publisher {
        void publish(String topic, byte[] payload);
    }

    /** The quotes' ask is their bid plus this many steps (GatewayState's fe ticks). */
    static final int QUOTE_SPREAD = 20;

    /** The share of the equity the margin held may reach with a new position (the accounts' limitv). */
    static final double LIMIT_RATIO = 0.8;

    private static class Position {
        String ord;
        String sym;
        /** "B" bought, "S" sold. */
        String side;
        double vol;
        double open;
        /** Take profit and stop loss prices, 0 when not set. */
        double tp;
        double sl;
        long time;
    }

    private static class Pending {
        String ord;
        String sym;
        String side;
        double vol;
        double price;
        double tp;
        double sl;
        /** When it is dropped (ms), 0 for never. */
        long exp;
        long time;
        /** Placed above the quote: fills when the quote rises to its price; else when it falls to it. */
        boolean above;
    }

    /** A closed position (or the closed part of one). */
    private static class Trade {
        Position position;
        double vol;
        double close;
        double prot;
        long time;
    }

    /** One fe account's book. */
    private static class Book {
        final GatewayState.Account account;
        final Map<String, Position> positions = new LinkedHashMap<>();
        final Map<String, Pending> pending = new LinkedHashMap<>();
        final List<Trade> trades = new ArrayList<>();

        Book(GatewayState.Account account) {
            this.account = account;
        }
    }

    private final GatewayState state;
    private final Gson gson = new Gson();
    private final Map<Integer, Book> books = new HashMap<>();
    /** Each user's light order setting, keyed as FeFTResult reads it. */
    private final Map<Long, Map<String, Object>> lights = new HashMap<>();
    private long nextOrd = 5001;
    /** Set by MqttBroker when it starts; without it no event is sent. */
    Publisher publisher;

    FeDesk(GatewayState state) {
        this.state = state;
    }

    void routes(Router router) {
        router.route("POST", "/fe/*/trade/placeOrder", r -> state.locked(() -> map("ord", place(book(r.number("uid"),
                r.string("lc"), r.number("aid")), r.string("iid"), r.string("side"), r.string("ordtp"),
                r.decimal("vol_d"), r.decimal("pr"), r.decimal("prov"), r.decimal("stopv"), r.number("exp")))));
        router.route("GET", "/fe/*/trade/queryOrders", r -> state.locked(() -> pendingList(book(r))));
        router.route("DELETE", "/fe/*/trade/cancelOrder", r -> state.locked(() -> {
            cancel(book(r), r.param("ord"));
            return map("ord", r.param("ord"));
        }));
        router.route("POST", "/fe/*/trade/updateOrder", r -> state.locked(() -> {
            change(book(r.number("uid"), r.string("lc"), r.number("aid")), r.string("ord"), r.decimal("price"),
                    r.decimal("prov"), r.decimal("stopv"), r.number("exp"));
            return map("ord", r.string("ord"));
        }));
        router.route("POST", "/fe/*/trade/closeTrade", r -> state.locked(() -> {
            close(book(r.number("uid"), r.string("lc"), r.number("aid")), r.string("ord"), r.decimal("vol_d"));
            return map("ord", r.string("ord"));
        }));
        router.route("PUT", "/fe/*/trade/setPosLimStop", r -> state.locked(() -> {
            setStops(book(r.number("uid"), r.string("lc"), r.number("aid")), r.string("ord"), r.decimal("prov"),
                    r.decimal("stopv"));
            return map("ord", r.string("ord"));
        }));
        router.route("GET", "/fe/*/trade/getPositionInfo", r -> state.locked(() -> positionList(book(r))));
        router.route("GET", "/fe/*/trade/balance", r -> state.locked(() -> map("data", funds(book(r)))));
        router.route("GET", "/fe/*/trade/orders", r -> state.locked(() -> tradeList(book(r),
                PriceHistory.dayStart(System.currentTimeMillis()), Long.MAX_VALUE, 1, Integer.MAX_VALUE)));
        router.route("GET", "/fe/*/market/direct-cross", r -> state.locked(() -> {
            List<String> direct = new ArrayList<>();
            for (String code : state.codes("fe")) {
                if (code.contains("USD")) {
                    direct.add(code);
                }
            }
            return state.lastTicks(direct);
        }));
        router.route("GET", "/fe/*/setting/flash-trade-fe", r -> state.locked(() -> {
            state.session(Long.parseLong(r.param("uid")), r.param("lc"));
            return light(Long.parseLong(r.param("uid")));
        }));
        router.route("PUT", "/fe/*/setting/flash-trade-fe", r -> state.locked(() -> {
            state.session(r.number("uid"), r.string("lc"));
            return setLight(r.number("uid"), r.decimal("hand"), (int) r.number("has_open"), (int) r.number("has_win"),
                    (int) r.decimal("stop_win"), (int) r.number("has_lose"), (int) r.number("stop_lose"));
        }));
        router.route("GET", "/fe/*/trade/historyTrade", r -> state.locked(() -> {
            int zone = Integer.parseInt(r.param("zone"));
            return tradeList(book(r), utcMillis(r.param("dt1"), zone), utcMillis(r.param("dt2"), zone),
                    Integer.parseInt(r.param("pageno")), Integer.parseInt(r.param("pagesize")));
        }));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        return GatewayState.map(keysAndValues);
    }

    /**
     * A device's local time "yyyy-MM-dd HH:mm:ss" as UTC ms; zone is the app's offset, the hours
     * to add to the local time to get UTC (-8 for UTC+8).
     */
    private static long utcMillis(String local, int zone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(local).getTime() + zone * 3600_000L;
        } catch (ParseException e) {
            throw new GatewayState.Refused(400, "时间格式不正确");
        }
    }

    private Book book(GatewayServer.Request r) {
        return book(Long.parseLong(r.param("uid")), r.param("lc"), Long.parseLong(r.param("aid")));
    }

    /** The signed-in user's fe account's book. */
    private Book book(long uid, String lc, long aid) {
        return book(state.account(uid, lc, (int) aid, "fe"));
    }

    private Book book(GatewayState.Account account) {
        Book book = books.get(account.aid);
        if (book == null) {
            book = new Book(account);
            books.put(account.aid, book);
        }
        return book;
    }

    // ---------------------------------------------------------------- prices and money

    /** The symbol as the account trades it (GatewayState's variety of its kind), or refused. */
    private Map<String, Object> variety(Book book, String sym) {
        for (Map<String, Object> variety : state.variety(book.account.pid)) {
            if (variety.get("sym").equals(sym) && ((Number) variety.get("enable")).intValue() == 1) {
                return variety;
            }
        }
        throw new GatewayState.Refused(400, "该账户不能交易此品种");
    }

    private static double number(Map<String, Object> variety, String key) {
        return ((Number) variety.get(key)).doubleValue();
    }

    private double sellPrice(String sym) {
        return state.quote(sym).last;
    }

    private double buyPrice(Book book, String sym) {
        GatewayState.Quote quote = state.quote(sym);
        return quote.price(quote.last + (QUOTE_SPREAD + number(variety(book, sym), "spread")) * quote.step);
    }

    /** The price a side deals at now: a buy at the buy price, a sell at the sell price. */
    private double dealing(Book book, String sym, String side) {
        return side.equals("B") ? buyPrice(book, sym) : sellPrice(sym);
    }

    /** The price a position closes at now: the other side's. */
    private double closing(Book book, Position position) {
        return dealing(book, position.sym, position.side.equals("B") ? "S" : "B");
    }

    /** The value in USD of lots of a symbol at a price: its units, times the price unless USD is the base currency. */
    private double value(Book book, String sym, double vol, double price) {
        double units = number(variety(book, sym), "volumeMultiple") * vol;
        return sym.startsWith("USD") ? units : units * price;
    }

    private double margin(Book book, String sym, double vol, double price) {
        return value(book, sym, vol, price) / book.account.lever;
    }

    /** The profit in USD of a position closed at a price. */
    private double profit(Book book, Position position, double vol, double close) {
        double units = number(variety(book, position.sym), "volumeMultiple") * vol;
        double inQuoted = (close - position.open) * units * (position.side.equals("B") ? 1 : -1);
        return round2(position.sym.endsWith("USD") ? inQuoted : inQuoted / close);
    }

    private static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /**
     * The funds (ForeignBalanceModel): the balance, the equity (fbal) the balance plus the profit
     * of the open positions, the margin they hold (deposit) and its share of the equity (ratio).
     */
    Map<String, Object> funds(GatewayState.Account account) {
        return funds(book(account));
    }

    private Map<String, Object> funds(Book book) {
        double prot = 0;
        double deposit = 0;
        for (Position position : book.positions.values()) {
            double close = closing(book, position);
            prot += profit(book, position, position.vol, close);
            deposit += margin(book, position.sym, position.vol, close);
        }
        double fbal = book.account.balance + prot;
        return map("bal", round2(book.account.balance), "fbal", round2(fbal), "prot", round2(prot),
                "deposit", round2(deposit), "ratio", fbal > 0 ? Math.round(deposit / fbal * 10000) / 10000.0 : 0,
                "lever", book.account.lever);
    }

    /**
     * Whether the margin held plus that of the lots stays within LIMIT_RATIO of the equity, the
     * bound the order screen counts its most lots by.
     */
    private boolean covered(Book book, String sym, double vol, double price) {
        Map<String, Object> funds = funds(book);
        return number(funds, "deposit") + margin(book, sym, vol, price) <= LIMIT_RATIO * number(funds, "fbal");
    }

    private void checkMargin(Book book, String sym, double vol, double price) {
        if (!covered(book, sym, vol, price)) {
            throw new GatewayState.Refused(400, "可用保证金不足");
        }
    }

    /** Refused unless the take profit lies beyond the price on the winning side and the stop loss on the losing side (0: none). */
    private static void checkStops(String side, double price, double tp, double sl) {
        boolean buy = side.equals("B");
        if (tp != 0 && (buy ? tp <= price : tp >= price)) {
            throw new GatewayState.Refused(400, "止盈价格不正确");
        }
        if (sl != 0 && (buy ? sl >= price : sl <= price)) {
            throw new GatewayState.Refused(400, "止损价格不正确");
        }
    }

    /**
     * Refused unless a resting order has a price and its take profit and stop loss (0: none) lie
     * on their sides of it by at least the symbol's "limit" and "stop" points, as the order screens ask.
     */
    private void checkPending(Map<String, Object> variety, String sym, String side, double price, double tp, double sl) {
        if (price <= 0) {
            throw new GatewayState.Refused(400, "挂单价格不正确");
        }
        double step = state.quote(sym).step * (side.equals("B") ? 1 : -1);
        if (tp != 0 && Math.round((tp - price) / step) < number(variety, "limit")) {
            throw new GatewayState.Refused(400, "止盈价格不正确");
        }
        if (sl != 0 && Math.round((price - sl) / step) < number(variety, "stop")) {
            throw new GatewayState.Refused(400, "止损价格不正确");
        }
    }

    // ---------------------------------------------------------------- orders

    /**
     * Places an order: a "market" order fills now, as does one priced within the symbol's pending
     * band ("order" points) of the quote; any other rests at its price until the quote reaches it.
     */
    private String place(Book book, String sym, String side, String ordtp, double vol, double price, double tp,
                         double sl, long exp) {
        Map<String, Object> variety = variety(book, sym);
        if (!"B".equals(side) && !"S".equals(side)) {
            throw new GatewayState.Refused(400, "买卖方向不正确");
        }
        double min = number(variety, "minorder");
        long steps = Math.round(vol / min);
        if (vol < min || vol > number(variety, "maxorder") || Math.abs(steps * min - vol) > 1e-9) {
            throw new GatewayState.Refused(400, "下单手数不正确");
        }
        String ord = book.account.pid + "/" + nextOrd++;
        GatewayState.Quote quote = state.quote(sym);
        double now = dealing(book, sym, side);
        price = quote.price(price);
        if ("market".equals(ordtp) || Math.abs(price - now) < number(variety, "order") * quote.step) {
            // the position closes at the other side's price
            checkStops(side, dealing(book, sym, side.equals("B") ? "S" : "B"), tp, sl);
            checkMargin(book, sym, vol, now);
            open(book, ord, sym, side, vol, now, tp, sl);
            state.filled(book.account, sym, side, vol, now, 0, 0);
            publishBalance(book);
            return ord;
        }
        checkPending(variety, sym, side, price, tp, sl);
        Pending pending = new Pending();
        pending.ord = ord;
        pending.sym = sym;
        pending.side = side;
        pending.vol = vol;
        pending.price = price;
        pending.tp = tp;
        pending.sl = sl;
        pending.exp = exp;
        pending.time = System.currentTimeMillis();
        pending.above = price > now;
        book.pending.put(ord, pending);
        publish(book, pendingEvent("addlimord", book, pending));
        return ord;
    }

    private Position open(Book book, String ord, String sym, String side, double vol, double price, double tp, double sl) {
        Position position = new Position();
        position.ord = ord;
        position.sym = sym;
        position.side = side;
        position.vol = vol;
        position.open = price;
        position.tp = tp;
        position.sl = sl;
        position.time = System.currentTimeMillis();
        book.positions.put(ord, position);
        publish(book, positionEvent(book, position));
        return position;
    }

    private Pending pending(Book book, String ord) {
        Pending pending = ord == null ? null : book.pending.get(ord);
        if (pending == null) {
            throw new GatewayState.Refused(404, "挂单不存在");
        }
        return pending;
    }

    private void cancel(Book book, String ord) {
        Pending pending = pending(book, ord);
        book.pending.remove(pending.ord);
        publish(book, map("op", "dellimord", "aid", book.account.aid, "ord", pending.ord));
    }

    /** Changes a resting order's price, stops and expiry; it may fill at once at its new price. */
    private void change(Book book, String ord, double price, double tp, double sl, long exp) {
        Pending pending = pending(book, ord);
        price = state.quote(pending.sym).price(price);
        checkPending(variety(book, pending.sym), pending.sym, pending.side, price, tp, sl);
        pending.price = price;
        pending.tp = tp;
        pending.sl = sl;
        pending.exp = exp;
        pending.above = price > dealing(book, pending.sym, pending.side);
        publish(book, pendingEvent("updlimord", book, pending));
        trigger(book, pending);
    }

    /** Fills a resting order at the quote if the quote has reached its price; false if it has not. */
    private boolean trigger(Book book, Pending pending) {
        double now = dealing(book, pending.sym, pending.side);
        if (pending.above ? now < pending.price : now > pending.price) {
            return false;
        }
        book.pending.remove(pending.ord);
        publish(book, map("op", "dellimord", "aid", book.account.aid, "ord", pending.ord));
        if (!covered(book, pending.sym, pending.vol, now)) {
            publish(book, map("op", "msg", "rmk", pending.sym + " 挂单 " + pending.ord + " 保证金不足，未能成交"));
            return true;
        }
        open(book, pending.ord, pending.sym, pending.side, pending.vol, now, pending.tp, pending.sl);
        state.filled(book.account, pending.sym, pending.side, pending.vol, now, 0, 0);
        publishBalance(book);
        return true;
    }

    // ---------------------------------------------------------------- positions

    private Position position(Book book, String ord) {
        Position position = ord == null ? null : book.positions.get(ord);
        if (position == null) {
            throw new GatewayState.Refused(404, "持仓不存在");
        }
        return position;
    }

    /** Closes lots of a position at its closing price; the lots left stay open as a new position. */
    private void close(Book book, String ord, double vol) {
        Position position = position(book, ord);
        if (vol <= 0 || vol > position.vol + 1e-9) {
            throw new GatewayState.Refused(400, "平仓手数不正确");
        }
        close(book, position, vol, closing(book, position));
        publishBalance(book);
    }

    private void close(Book book, Position position, double vol, double price) {
        Trade trade = new Trade();
        trade.position = position;
        trade.vol = vol;
        trade.close = price;
        trade.prot = profit(book, position, vol, price);
        trade.time = System.currentTimeMillis();
        book.trades.add(trade);
        state.filled(book.account, position.sym, position.side.equals("B") ? "S" : "B", vol, price, trade.prot, 0);
        book.positions.remove(position.ord);
        book.account.balance += trade.prot;
        publish(book, tradeEvent(book, trade));
        publish(book, map("op", "delposition", "aid", book.account.aid, "ord", position.ord));
        double rest = Math.round((position.vol - vol) * 100) / 100.0;
        if (rest > 0) {
            Position left = open(book, book.account.pid + "/" + nextOrd++, position.sym, position.side, rest,
                    position.open, position.tp, position.sl);
            left.time = position.time;
        }
    }

    private void setStops(Book book, String ord, double tp, double sl) {
        Position position = position(book, ord);
        checkStops(position.side, closing(book, position), tp, sl);
        position.tp = tp;
        position.sl = sl;
        publish(book, updateEvent(book, position));
    }

    // ---------------------------------------------------------------- light orders

    /** The user's light order setting: closed, 0.1 lots and no stops until the user sets it. */
    Map<String, Object> light(long uid) {
        synchronized (state) {
            Map<String, Object> light = lights.get(uid);
            return light != null ? light : map("bc", "fe", "hand", 0.1, "has_open", 0, "has_win", 0, "stop_win", 0,
                    "has_lose", 0, "stop_lose", 0);
        }
    }

    /** Opens (or closes) light orders with their lots and the points of their stops, at least 30 when set. */
    private Map<String, Object> setLight(long uid, double hand, int open, int win, int stopWin, int lose, int stopLose) {
        if (open == 1 && (hand < 0.01 || Math.abs(Math.round(hand * 100) - hand * 100) > 1e-6)) {
            throw new GatewayState.Refused(400, "下单手数不正确");
        }
        if (open == 1 && (win == 1 && stopWin < 30 || lose == 1 && stopLose < 30)) {
            throw new GatewayState.Refused(400, "止盈止损点数必须>=30");
        }
        Map<String, Object> light = map("bc", "fe", "hand", hand, "has_open", open, "has_win", win, "stop_win", stopWin,
                "has_lose", lose, "stop_lose", stopLose);
        lights.put(uid, light);
        return light;
    }

    // ---------------------------------------------------------------- the quotes move

    /** Drops expired resting orders, fills those the quote reached, closes positions at their stops, then reports the rest. */
    void onTick() {
        long now = System.currentTimeMillis();
        for (Book book : new ArrayList<>(books.values())) {
            boolean changed = false;
            for (Pending pending : new ArrayList<>(book.pending.values())) {
                if (pending.exp != 0 && now >= pending.exp) {
                    book.pending.remove(pending.ord);
                    publish(book, map("op", "dellimord", "aid", book.account.aid, "ord", pending.ord));
                    publish(book, map("op", "msg", "rmk", pending.sym + " 挂单 " + pending.ord + " 已过期"));
                } else {
                    changed |= trigger(book, pending);
                }
            }
            for (Position position : new ArrayList<>(book.positions.values())) {
                double close = closing(book, position);
                boolean up = position.side.equals("B");
                boolean profit = position.tp != 0 && (up ? close >= position.tp : close <= position.tp);
                boolean loss = position.sl != 0 && (up ? close <= position.sl : close >= position.sl);
                if (profit || loss) {
                    close(book, position, position.vol, close);
                    publish(book, map("op", "msg", "rmk", position.sym + " " + position.ord + (profit ? " 止盈平仓 " : " 止损平仓 ")
                            + close));
                    changed = true;
                } else {
                    publish(book, updateEvent(book, position));
                }
            }
            if (changed || !book.positions.isEmpty()) {
                publishBalance(book);
            }
        }
    }

    // ---------------------------------------------------------------- lists and events

    private static int sideCode(String side) {
        return side.equals("B") ? 1 : 2;
    }

    private Map<String, Object> positionList(Book book) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Position position : book.positions.values()) {
            double close = closing(book, position);
            list.add(map("ord", position.ord, "iid", position.sym, "side", position.side, "vol_d", position.vol,
                    "pr", position.open, "curPrice", close, "prot", profit(book, position, position.vol, close),
                    "prov", position.tp, "stopv", position.sl, "holdCost", 0, "poundage", 0, "deputeTime", position.time));
        }
        return map("data", list);
    }

    private Map<String, Object> pendingList(Book book) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Pending pending : book.pending.values()) {
            list.add(map("orderId", pending.ord, "accountId", book.account.aid, "instrumentId", pending.sym,
                    "direct", pending.side, "volume_d", pending.vol, "price", pending.price,
                    "curPrice", dealing(book, pending.sym, pending.side), "prov", pending.tp, "stopv", pending.sl,
                    "deposit", round2(margin(book, pending.sym, pending.vol, pending.price)), "exp", pending.exp,
                    "deputeTime", pending.time));
        }
        return map("data", list);
    }

    /** The trades closed from (inclusive) to (exclusive), newest first, one page (from 1) of them. */
    private Map<String, Object> tradeList(Book book, long from, long to, int pageNo, int pageSize) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = book.trades.size() - 1; i >= 0; i--) {
            Trade trade = book.trades.get(i);
            if (trade.time >= from && trade.time < to) {
                Position position = trade.position;
                list.add(map("orderId", position.ord, "instrumentId", position.sym, "direct", position.side,
                        "vol_d", trade.vol, "orderPrice", position.open, "price", trade.close, "prot", trade.prot,
                        "prov", position.tp, "stopv", position.sl, "holdcost", 0, "commission", 0,
                        "openTime", GatewayState.utcTime(position.time), "tradeTime", GatewayState.utcTime(trade.time)));
            }
        }
        int start = (int) Math.min((long) (pageNo - 1) * pageSize, list.size());
        return map("data", list.subList(start, (int) Math.min((long) start + pageSize, list.size())));
    }

    private Map<String, Object> positionEvent(Book book, Position position) {
        double close = closing(book, position);
        return map("op", "addposition", "aid", book.account.aid, "ord", position.ord, "sym", position.sym,
                "side", sideCode(position.side), "vol", position.vol, "opr", position.open, "pr", close,
                "prot", profit(book, position, position.vol, close), "lim", position.tp, "stop", position.sl,
                "scost", 0, "padg", 0, "dt", GatewayState.utcTime(position.time));
    }

    private Map<String, Object> updateEvent(Book book, Position position) {
        return map("op", "updposition", "aid", book.account.aid, "ord", position.ord,
                "prot", profit(book, position, position.vol, closing(book, position)), "lim", position.tp,
                "stop", position.sl, "scost", 0, "padg", 0);
    }

    private Map<String, Object> tradeEvent(Book book, Trade trade) {
        Position position = trade.position;
        return map("op", "addtrade", "aid", book.account.aid, "ord", position.ord, "sym", position.sym,
                "side", sideCode(position.side), "vol", trade.vol, "opr", position.open, "cpr", trade.close,
                "prot", trade.prot, "lim", position.tp, "stop", position.sl, "scost", 0, "padg", 0,
                "dt", GatewayState.utcTime(position.time), "cdt", GatewayState.utcTime(trade.time));
    }

    private Map<String, Object> pendingEvent(String op, Book book, Pending pending) {
        return map("op", op, "aid", book.account.aid, "ord", pending.ord, "sym", pending.sym,
                "tp", sideCode(pending.side), "vol", pending.vol, "opr", pending.price,
                "pr", dealing(book, pending.sym, pending.side), "lim", pending.tp, "stop", pending.sl,
                "apr", round2(margin(book, pending.sym, pending.vol, pending.price)),
                "exp", pending.exp == 0 ? "" : GatewayState.utcTime(pending.exp), "time", GatewayState.utcTime(pending.time));
    }

    private void publishBalance(Book book) {
        Map<String, Object> funds = funds(book);
        publish(book, map("op", "getbalance", "aid", book.account.aid, "fbal", funds.get("fbal"),
                "prot", funds.get("prot"), "ratio", funds.get("ratio")));
    }

    private void publish(Book book, Map<String, Object> event) {
        if (publisher != null) {
            publisher.publish("FX" + book.account.aid, gson.toJson(event).getBytes(StandardCharsets.UTF_8));
        }
    }
}
