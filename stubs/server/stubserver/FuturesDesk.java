package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the gateway's futures ("ff") trading back end: the TradeService routes of the
 * order screens, the trade tab's lists (and the fills the K-line marks), the funds screen's credit
 * line, and the trade events the app's MqttTradeService reads on the account's topic "FM" + aid
 * (addord, delord, adddepute, addtrade, addposition, updposition, delposition, updposibal,
 * updposicon, getbalance, addcon, delcon, msg). It fills orders at GatewayState's quotes (bid a step below the last price, ask a
 * step above): a market order at once at the ask (buy) or the bid (sell), a limit order when the
 * quote reaches its price, at that price or better. A condition order places its order when the
 * last price reaches its trigger; the stop profit / loss set on a position closes it when the last
 * price reaches the stop. Positions net per instrument, as the app keeps them: an order against a
 * position closes it first, the rest opens the other side. Each fill charges the fee and books the
 * closed profit on the account's balance; the positions and balance are GatewayState's, the
 * orders, trades, condition orders, stops and the credit line are kept here per ff account. It
 * also keeps each user's light order setting (flash-trade-ff: the lots of a one-tap order from the
 * quote lists, and whether it is on), which the login hands back. Every change is made under the
 * GatewayState lock; GatewayState.tick calls onTick after the quotes move.
 */
class FuturesDesk {

    /** Where the routes go: GatewayServer's route. */
    interface Router {
        void route(String method, String path, GatewayServer.Handler handler);
    }

    /** Where the trade events go: MqttBroker's publish. */
    interface Publisher {
        void publish(String topic, byte[] payload);
    }

    /** Order types ("ordtp") and order states ("ordstat") as FormatUtils shows them. */
    static final String MARKET = "1";
    static final String LIMIT = "2";
    static final String QUEUED = "4";
    static final String FILLED = "6";
    static final String CANCELLED = "9";
    /** The highest credit a user may take: this many times the own funds left (the "mylimit" of the funds). */
    static final double CREDIT_LIMIT = 5.5;

    /** An order: resting while QUEUED, filled all at once. */
    private static class Order {
        String ord;
        String pid;
        String pname;
        String iid;
        String side;
        String ordtp;
        int vol;
        double pr;
        String status = QUEUED;
        int traded;
        double avgpr;
        long time;
        long cancelTime;
        /** What placed it, for the entrust list: "" by hand, else the condition order or the stop. */
        String rmk;
    }

    private static class Trade {
        String tid;
        Order order;
        int vol;
        int closed;
        double pr;
        double prot;
        double comm;
        long time;
    }

    /** A condition order: con 1 triggers at last price >= cpr, 2 at last price <= cpr; ordtp 1 market, 2 limit at pr. */
    private static class Condition {
        String cord;
        String iid;
        String pid;
        String side;
        int con;
        double cpr;
        int ordtp;
        double pr;
        int vol;
        int valid;
        long ctime;
    }

    /**
     * The stop profit / loss on a position, as the app sends it (updPosicon): a flag, price and
     * order type (1 market, 2 limit at the entrust price) for each side, and the lots to close.
     */
    private static class Stop {
        int prosign;
        double prov;
        int protp;
        double lprov;
        int stopsign;
        double stopv;
        int stoptp;
        double lstopv;
        int cvol;
    }

    /** One ff account's book. */
    private static class Book {
        final GatewayState.Account account;
        final List<Order> orders = new ArrayList<>();
        final List<Trade> trades = new ArrayList<>();
        final Map<String, Condition> conditions = new LinkedHashMap<>();
        final Map<GatewayState.Position, Stop> stops = new HashMap<>();
        double credit;

        Book(GatewayState.Account account) {
            this.account = account;
        }
    }

    private final GatewayState state;
    private final Gson gson = new Gson();
    private final Map<Integer, Book> books = new HashMap<>();
    /** The light order setting of each user who changed it: lots, and 1 when it is on. */
    private final Map<Long, int[]> lights = new HashMap<>();
    private long nextId = 1000001;
    /** Set by MqttBroker when it starts; without it no event is sent. */
    Publisher publisher;

    FuturesDesk(GatewayState state) {
        this.state = state;
    }

    void routes(Router router) {
        router.route("POST", "/ff/*/trade/placeOrder", r -> state.locked(() -> map("ord", place(book(r.number("uid"),
                r.string("lc"), r.number("aid")), r.string("iid"), r.string("side"), r.string("ordtp"),
                (int) r.number("vol"), r.decimal("pr"), "").ord)));
        router.route("GET", "/ff/*/trade/queryOrders", r -> state.locked(() -> orders(book(r), true)));
        router.route("GET", "/ff/*/trade/deputes", r -> state.locked(() -> orders(book(r), false)));
        router.route("GET", "/ff/*/trade/orders", r -> state.locked(() -> trades(book(r))));
        router.route("GET", "/ff/*/trade/historyTrade", r -> state.locked(() -> tradeFlash(book(r), r.param("iid"),
                localMillis(r.param("dt1")), localMillis(r.param("dt2")))));
        router.route("DELETE", "/ff/*/trade/cancelOrder", r -> state.locked(() -> {
            if (!cancel(book(r), r.param("ord"))) {
                throw new GatewayState.Refused(404, "委托不存在或已成交");
            }
            return map("ord", r.param("ord"));
        }));
        // cancels those of the orders that still rest; "value" is how many
        router.route("POST", "/ff/*/trade/cancelOrder", r -> state.locked(() -> {
            Book book = book(r.number("uid"), r.string("lc"), r.number("aid"));
            int cancelled = 0;
            for (JsonElement ord : r.body.getAsJsonArray("ord")) {
                cancelled += cancel(book, ord.getAsString()) ? 1 : 0;
            }
            return map("aid", book.account.aid, "bc", "ff", "value", cancelled);
        }));
        router.route("GET", "/ff/*/trade/queryConditionOrders", r -> state.locked(() -> conditions(book(r))));
        router.route("POST", "/ff/*/trade/conditionOrder", r -> state.locked(() -> map("cord", condition(
                book(r.number("uid"), r.string("lc"), r.number("aid")), r.string("cord"), r.string("iid"),
                (int) r.number("con"), r.decimal("cpr"), (int) r.number("ordtp"), r.decimal("pr"), r.string("side"),
                (int) r.number("vol"), (int) r.number("valid")))));
        router.route("DELETE", "/ff/*/trade/delConditionOrder", r -> state.locked(() -> {
            deleteCondition(book(r), r.param("cord"));
            return map("cord", r.param("cord"));
        }));
        router.route("POST", "/ff/*/trade/updPosicon", r -> state.locked(() -> {
            Stop stop = new Stop();
            stop.prosign = (int) r.number("prosign");
            stop.prov = r.decimal("prov");
            stop.protp = (int) r.number("protp");
            stop.lprov = r.decimal("lprov");
            stop.stopsign = (int) r.number("stopsign");
            stop.stopv = r.decimal("stopv");
            stop.stoptp = (int) r.number("stoptp");
            stop.lstopv = r.decimal("lstopv");
            stop.cvol = (int) r.number("cvol");
            setStop(book(r.number("uid"), r.string("lc"), r.number("aid")), r.string("iid"), stop);
            return map("iid", r.string("iid"));
        }));
        router.route("GET", "/ff/*/setting/flash-trade-ff", r -> state.locked(() -> {
            state.session(Long.parseLong(r.param("uid")), r.param("lc"));
            return light(Long.parseLong(r.param("uid")));
        }));
        router.route("PUT", "/ff/*/setting/flash-trade-ff", r -> state.locked(() -> {
            state.session(r.number("uid"), r.string("lc"));
            if (r.decimal("hand") < 1) {
                throw new GatewayState.Refused(400, "请输入正确的手数");
            }
            lights.put(r.number("uid"), new int[]{(int) r.decimal("hand"), (int) r.number("has_open")});
            return light(r.number("uid"));
        }));
        router.route("GET", "/ff/*/credinfo", r -> state.locked(() -> map("cval", book(r).credit)));
        router.route("PUT", "/ff/*/credinfo", r -> state.locked(() -> map("cval", changeCredit(
                book(r.number("uid"), r.string("lc"), r.number("aid")), (int) r.number("type"), r.decimal("cval")))));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        return GatewayState.map(keysAndValues);
    }

    private Book book(GatewayServer.Request r) {
        return book(Long.parseLong(r.param("uid")), r.param("lc"), Long.parseLong(r.param("aid")));
    }

    /** The signed-in user's ff account's book. */
    private Book book(long uid, String lc, long aid) {
        return book(state.account(uid, lc, (int) aid, "ff"));
    }

    private Book book(GatewayState.Account account) {
        Book book = books.get(account.aid);
        if (book == null) {
            book = new Book(account);
            books.put(account.aid, book);
        }
        return book;
    }

    private String nextId(String prefix) {
        return prefix + nextId++;
    }

    // ---------------------------------------------------------------- prices and money

    private static double ask(GatewayState.Quote quote) {
        return quote.price(quote.last + quote.step);
    }

    private static double bid(GatewayState.Quote quote) {
        return quote.price(quote.last - quote.step);
    }

    /** An ff quote, or refused. */
    private GatewayState.Quote ffQuote(String iid) {
        GatewayState.Quote quote = state.quote(iid);
        if (!quote.bc.equals("ff")) {
            throw new GatewayState.Refused(404, "合约不存在");
        }
        return quote;
    }

    private static GatewayState.Position position(GatewayState.Account account, String iid) {
        for (GatewayState.Position position : account.positions) {
            if (position.iid.equals(iid)) {
                return position;
            }
        }
        return null;
    }

    /** The lots of an order that open a position: those the position on the other side does not take. */
    private static int opening(GatewayState.Account account, String iid, String side, int vol) {
        GatewayState.Position position = position(account, iid);
        int closing = position == null || position.side.equals(side) ? 0 : Math.min(vol, position.vol);
        return vol - closing;
    }

    /** The margin and fee an order holds while it rests, or needs to be placed. */
    private static double needs(GatewayState.Account account, String iid, String side, int vol, double price) {
        return opening(account, iid, side, vol) * price * GatewayState.FF_LOT * GatewayState.FF_MARGIN_RATE
                + vol * GatewayState.FF_COMMISSION;
    }

    /** The funds the resting orders of an ff account hold (GatewayState.ffFunds). */
    double frozen(GatewayState.Account account) {
        Book book = books.get(account.aid);
        double frozen = 0;
        if (book != null) {
            for (Order order : book.orders) {
                if (order.status.equals(QUEUED)) {
                    frozen += needs(account, order.iid, order.side, order.vol, order.pr);
                }
            }
        }
        return frozen;
    }

    /** The credit line of an ff account (GatewayState.ffFunds). */
    double credit(GatewayState.Account account) {
        Book book = books.get(account.aid);
        return book == null ? 0 : book.credit;
    }

    /** The stop profit / loss fields of a position, keyed as PositionDetailInfoModel reads them (GatewayState.ffPosition). */
    Map<String, Object> stopFields(GatewayState.Position position) {
        Stop stop = null;
        for (Book book : books.values()) {
            if (book.stops.containsKey(position)) {
                stop = book.stops.get(position);
            }
        }
        if (stop == null) {
            stop = new Stop();
        }
        return map("prosign", stop.prosign, "prov", stop.prov, "protp", stop.protp, "lprov", stop.lprov,
                "stopsign", stop.stopsign, "stopv", stop.stopv, "stoptp", stop.stoptp, "lstopv", stop.lstopv,
                "cvol", stop.prosign == 1 || stop.stopsign == 1 ? stop.cvol : position.vol);
    }

    /** Adds (type 1) or gives back (type 2) credit; the credit may reach CREDIT_LIMIT times the own funds left. */
    private double changeCredit(Book book, int type, double value) {
        if (value <= 0 || (type != 1 && type != 2)) {
            throw new GatewayState.Refused(400, "请输入正确的金额");
        }
        if (type == 2) {
            if (value > book.credit) {
                throw new GatewayState.Refused(400, "减少的额度超过已授信资金");
            }
            book.credit -= value;
        } else {
            double own = ((Number) state.ffFunds(book.account).get("avai")).doubleValue();
            if (book.credit + value > own * CREDIT_LIMIT) {
                throw new GatewayState.Refused(400, "超过可授信额度");
            }
            book.credit += value;
        }
        state.moved(book.account, "授信", type == 1 ? value : -value);
        publishBalance(book);
        return book.credit;
    }

    /** A user's light order setting, keyed as FfFTResult reads it: one lot and off until changed. */
    Map<String, Object> light(long uid) {
        int[] light = lights.containsKey(uid) ? lights.get(uid) : new int[]{1, 0};
        return map("bc", "ff", "hand", light[0], "has_open", light[1]);
    }

    // ---------------------------------------------------------------- orders

    /**
     * Places an order: checks it and the funds it needs, fills a market order at once and a limit
     * order that the quote already reaches, and leaves any other limit order resting.
     */
    private Order place(Book book, String iid, String side, String ordtp, int vol, double pr, String rmk) {
        GatewayState.Quote quote = ffQuote(iid);
        if (!"B".equals(side) && !"S".equals(side)) {
            throw new GatewayState.Refused(400, "买卖方向错误");
        }
        if (!MARKET.equals(ordtp) && !LIMIT.equals(ordtp)) {
            throw new GatewayState.Refused(400, "订单类型错误");
        }
        if (vol <= 0) {
            throw new GatewayState.Refused(400, "委托数量错误");
        }
        if (LIMIT.equals(ordtp) && pr <= 0) {
            throw new GatewayState.Refused(400, "委托价格错误");
        }
        double price = side.equals("B") ? ask(quote) : bid(quote);
        double take = ((Number) state.ffFunds(book.account).get("take")).doubleValue();
        if (needs(book.account, iid, side, vol, MARKET.equals(ordtp) ? price : pr) > take) {
            throw new GatewayState.Refused(400, "可用资金不足");
        }
        Order order = new Order();
        order.ord = nextId("");
        order.iid = iid;
        order.pid = iid.substring(0, iid.length() - 4);
        order.pname = (String) state.ffProduct(iid).get("name");
        order.side = side;
        order.ordtp = ordtp;
        order.vol = vol;
        order.pr = pr;
        order.time = System.currentTimeMillis();
        order.rmk = rmk;
        book.orders.add(order);
        if (MARKET.equals(ordtp) || (side.equals("B") ? price <= pr : price >= pr)) {
            fill(book, order, price, false);
        } else {
            publish(book, orderEvent("addord", order));
            publish(book, orderEvent("adddepute", order));
            publishBalance(book);
        }
        return order;
    }

    /**
     * Fills an order at a price: the position of its instrument, the fee and the closed profit,
     * then the events (a resting order first leaves the pending list).
     */
    private void fill(Book book, Order order, double price, boolean rested) {
        GatewayState.Account account = book.account;
        GatewayState.Quote quote = state.quote(order.iid);
        List<Map<String, Object>> positionEvents = new ArrayList<>();
        GatewayState.Position position = position(account, order.iid);
        double profit = 0;
        int closed = 0;
        if (position != null && !position.side.equals(order.side)) {
            closed = Math.min(order.vol, position.vol);
            profit = (price - position.price) * closed * GatewayState.FF_LOT * (position.side.equals("B") ? 1 : -1);
            position.vol -= closed;
            if (position.vol == 0) {
                account.positions.remove(position);
                book.stops.remove(position);
                positionEvents.add(map("op", "delposition", "aid", account.aid, "iid", order.iid));
                position = null;
            } else {
                positionEvents.add(positionEvent("updposition", book, position));
            }
        }
        int opened = order.vol - closed;
        if (opened > 0) {
            boolean added = position == null;
            if (added) {
                position = new GatewayState.Position(order.iid, order.side, 0, 0);
                account.positions.add(position);
            }
            position.price = quote.price((position.price * position.vol + price * opened) / (position.vol + opened));
            position.vol += opened;
            positionEvents.add(positionEvent(added ? "addposition" : "updposition", book, position));
        }
        double fee = order.vol * GatewayState.FF_COMMISSION;
        account.balance += profit - fee;
        account.comm += fee;

        order.status = FILLED;
        order.traded = order.vol;
        order.avgpr = price;
        Trade trade = new Trade();
        trade.tid = nextId("T");
        trade.order = order;
        trade.vol = order.vol;
        trade.closed = closed;
        trade.pr = price;
        trade.prot = profit;
        trade.comm = fee;
        trade.time = System.currentTimeMillis();
        book.trades.add(trade);
        state.filled(account, order.iid, order.side, order.vol, price, profit, fee);

        if (rested) {
            publish(book, map("op", "delord", "aid", account.aid, "ord", order.ord));
        }
        publish(book, orderEvent("adddepute", order));
        publish(book, tradeEvent(trade));
        for (Map<String, Object> event : positionEvents) {
            publish(book, event);
        }
        publishBalance(book);
    }

    /** Cancels an order if it still rests; false when there is no such resting order. */
    private boolean cancel(Book book, String ord) {
        Order order = null;
        for (Order each : book.orders) {
            if (each.ord.equals(ord) && each.status.equals(QUEUED)) {
                order = each;
            }
        }
        if (order == null) {
            return false;
        }
        order.status = CANCELLED;
        order.cancelTime = System.currentTimeMillis();
        publish(book, map("op", "delord", "aid", book.account.aid, "ord", order.ord));
        publish(book, orderEvent("adddepute", order));
        publishBalance(book);
        return true;
    }

    /** The resting orders (queryOrders) or all orders of the day (deputes), keyed as PendingDetailInfoModel / EntrustDetailInfoModel read them. */
    private Map<String, Object> orders(Book book, boolean resting) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order order : book.orders) {
            if (!resting || order.status.equals(QUEUED)) {
                list.add(map("orderId", order.ord, "productId", order.pid, "productName", order.pname,
                        "instrumentId", order.iid, "direct", order.side, "orderType", order.ordtp,
                        "orderState", order.status, "volume", order.vol, "price", order.pr,
                        "canCancelVolume", order.status.equals(QUEUED) ? order.vol - order.traded : 0,
                        "tradeVolume", order.traded, "tradeAvgPrice", order.avgpr, "deputeTime", order.time,
                        "cancelTime", order.cancelTime, "deadLine", 0, "rmk", order.rmk));
            }
        }
        return map("data", list);
    }

    /** The fills of the day, keyed as TransitionDetailModel reads them. */
    private Map<String, Object> trades(Book book) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Trade trade : book.trades) {
            list.add(map("tradeId", trade.tid, "orderId", trade.order.ord, "productId", trade.order.pid,
                    "instrumentId", trade.order.iid, "direct", trade.order.side, "volume", trade.vol, "price", trade.pr,
                    "tradeTime", trade.time, "currency", "CNY", "orderType", trade.order.ordtp,
                    "orderPrice", trade.order.pr, "commission", trade.comm, "exchangeMatchNo", "E" + trade.tid.substring(1)));
        }
        return map("data", list);
    }

    /** A time as the app sends it (yyyy-MM-dd HH:mm:ss, the phone's local time, which is this machine's). */
    private static long localMillis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw new GatewayState.Refused(400, "时间格式错误");
        }
    }

    /** The fills of an instrument between two times, keyed as TradeInfo reads them (the order marks of the K-line). */
    private Map<String, Object> tradeFlash(Book book, String iid, long from, long to) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Trade trade : book.trades) {
            if (trade.order.iid.equals(iid) && trade.time >= from && trade.time <= to) {
                list.add(map("iid", iid, "pid", trade.order.pid, "cvol", trade.closed, "side", trade.order.side,
                        "vol", trade.vol, "pr", trade.pr, "dt", trade.time, "comm", trade.comm, "currency", "CNY",
                        "tid", trade.tid, "prot", trade.prot));
            }
        }
        return map("data", list);
    }

    // ---------------------------------------------------------------- condition orders and stops

    /** Adds a condition order (no cord) or changes one; returns its cord. */
    private String condition(Book book, String cord, String iid, int con, double cpr, int ordtp, double pr, String side,
                             int vol, int valid) {
        ffQuote(iid);
        if (!"B".equals(side) && !"S".equals(side)) {
            throw new GatewayState.Refused(400, "买卖方向错误");
        }
        if ((con != 1 && con != 2) || cpr <= 0) {
            throw new GatewayState.Refused(400, "触发条件错误");
        }
        if ((ordtp != 1 && ordtp != 2) || (ordtp == 2 && pr <= 0)) {
            throw new GatewayState.Refused(400, "委托价格错误");
        }
        if (vol <= 0) {
            throw new GatewayState.Refused(400, "委托数量错误");
        }
        Condition condition;
        if (cord == null || cord.isEmpty()) {
            condition = new Condition();
            condition.cord = nextId("C");
            condition.ctime = System.currentTimeMillis();
            book.conditions.put(condition.cord, condition);
        } else {
            condition = book.conditions.get(cord);
            if (condition == null) {
                throw new GatewayState.Refused(404, "条件单不存在");
            }
        }
        condition.iid = iid;
        condition.pid = iid.substring(0, iid.length() - 4);
        condition.con = con;
        condition.cpr = cpr;
        condition.ordtp = ordtp;
        condition.pr = pr;
        condition.side = side;
        condition.vol = vol;
        condition.valid = valid;
        publish(book, map("op", "addcon", "aid", book.account.aid, "cord", condition.cord, "type", 0, "status", "0",
                "con", con, "cpr", cpr, "iid", iid, "pid", condition.pid, "side", side, "pr", pr, "vol", vol,
                "ctime", GatewayState.utcTime(condition.ctime), "valid", valid, "ordtp", String.valueOf(ordtp)));
        return condition.cord;
    }

    private void deleteCondition(Book book, String cord) {
        if (book.conditions.remove(cord) == null) {
            throw new GatewayState.Refused(404, "条件单不存在");
        }
        publish(book, map("op", "delcon", "aid", book.account.aid, "cord", cord));
    }

    /** The condition orders waiting for their trigger, keyed as ConditionDetailModel reads them. */
    private Map<String, Object> conditions(Book book) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Condition condition : book.conditions.values()) {
            list.add(map("cord", condition.cord, "type", 0, "status", "0", "con", condition.con, "cpr", condition.cpr,
                    "iid", condition.iid, "pid", condition.pid, "side", condition.side, "pr", condition.pr,
                    "vol", condition.vol, "ctime", condition.ctime, "valid", condition.valid, "ordtp", condition.ordtp));
        }
        return map("data", list);
    }

    /** Sets (or, with both flags off, clears) the stop profit / loss of the position of an instrument. */
    private void setStop(Book book, String iid, Stop stop) {
        GatewayState.Position position = position(book.account, iid);
        if (position == null) {
            throw new GatewayState.Refused(404, "持仓不存在");
        }
        if (stop.prosign != 1 && stop.stopsign != 1) {
            book.stops.remove(position);
        } else {
            if (stop.cvol <= 0 || stop.cvol > position.vol) {
                throw new GatewayState.Refused(400, "平仓数量错误");
            }
            book.stops.put(position, stop);
        }
        publish(book, positionEvent("updposicon", book, position));
    }

    // ---------------------------------------------------------------- the quotes move

    /** Fills the resting orders the quotes reach, fires the condition orders and stops, and sends the new values of the positions. */
    void onTick() {
        for (Book book : new ArrayList<>(books.values())) {
            for (Order order : new ArrayList<>(book.orders)) {
                if (order.status.equals(QUEUED)) {
                    GatewayState.Quote quote = state.quote(order.iid);
                    if (order.side.equals("B") ? ask(quote) <= order.pr : bid(quote) >= order.pr) {
                        fill(book, order, order.side.equals("B") ? Math.min(order.pr, ask(quote)) : Math.max(order.pr, bid(quote)), true);
                    }
                }
            }
            for (Condition condition : new ArrayList<>(book.conditions.values())) {
                double last = state.quote(condition.iid).last;
                if (condition.con == 1 ? last >= condition.cpr : last <= condition.cpr) {
                    book.conditions.remove(condition.cord);
                    publish(book, map("op", "delcon", "aid", book.account.aid, "cord", condition.cord));
                    trigger(book, condition.iid, condition.side, condition.ordtp == 1 ? MARKET : LIMIT, condition.vol,
                            condition.pr, "条件单" + condition.cord);
                }
            }
            for (Map.Entry<GatewayState.Position, Stop> entry : new ArrayList<>(book.stops.entrySet())) {
                GatewayState.Position position = entry.getKey();
                Stop stop = entry.getValue();
                double last = state.quote(position.iid).last;
                boolean up = position.side.equals("B");
                boolean profit = stop.prosign == 1 && (up ? last >= stop.prov : last <= stop.prov);
                boolean loss = stop.stopsign == 1 && (up ? last <= stop.stopv : last >= stop.stopv);
                if (profit || loss) {
                    book.stops.remove(position);
                    publish(book, positionEvent("updposicon", book, position));
                    int type = profit ? stop.protp : stop.stoptp;
                    trigger(book, position.iid, up ? "S" : "B", type == 2 ? LIMIT : MARKET,
                            Math.min(stop.cvol, position.vol), profit ? stop.lprov : stop.lstopv, profit ? "止盈" : "止损");
                }
            }
            if (!book.account.positions.isEmpty()) {
                for (GatewayState.Position position : book.account.positions) {
                    publish(book, positionEvent("updposibal", book, position));
                }
                publishBalance(book);
            }
        }
    }

    /**
     * Places the order of a condition order or a stop, a market one at the last price (the price
     * its deal notice shows); a refusal is told to the user as a message.
     */
    private void trigger(Book book, String iid, String side, String ordtp, int vol, double pr, String rmk) {
        try {
            place(book, iid, side, ordtp, vol, MARKET.equals(ordtp) ? state.quote(iid).last : pr, rmk);
        } catch (GatewayState.Refused refused) {
            publish(book, map("op", "msg", "aid", book.account.aid, "rmk", rmk + "触发下单失败：" + refused.getMessage()));
        }
    }

    // ---------------------------------------------------------------- events

    private Map<String, Object> orderEvent(String op, Order order) {
        return map("op", op, "ord", order.ord, "orderSource", order.ord, "pid", order.pid,
                "pname", order.pname, "iid", order.iid, "side", order.side, "ordtp", order.ordtp, "ordstat", order.status,
                "vol", order.vol, "pr", order.pr, "avai", order.status.equals(QUEUED) ? order.vol - order.traded : 0,
                "tradevol", order.traded, "avgpr", order.avgpr, "dt", GatewayState.utcTime(order.time));
    }

    private Map<String, Object> tradeEvent(Trade trade) {
        return map("op", "addtrade", "tid", trade.tid, "ord", trade.order.ord, "pid", trade.order.pid,
                "iid", trade.order.iid, "side", trade.order.side, "vol", trade.vol, "cvol", trade.closed, "pr", trade.pr,
                "prot", trade.prot, "dt", GatewayState.utcTime(trade.time), "currency", "CNY", "ordtp", trade.order.ordtp,
                "ordpr", trade.order.pr, "comm", trade.comm, "eid", "E" + trade.tid.substring(1));
    }

    private Map<String, Object> positionEvent(String op, Book book, GatewayState.Position position) {
        Map<String, Object> event = map("op", op, "aid", book.account.aid);
        event.putAll(state.ffPosition(position));
        event.put("npr", state.quote(position.iid).last);
        return event;
    }

    private void publishBalance(Book book) {
        Map<String, Object> event = map("op", "getbalance", "aid", book.account.aid);
        event.putAll(state.ffFunds(book.account));
        publish(book, event);
    }

    private void publish(Book book, Map<String, Object> event) {
        event.put("aid", book.account.aid);
        if (publisher != null) {
            publisher.publish("FM" + book.account.aid, gson.toJson(event).getBytes(StandardCharsets.UTF_8));
        }
    }
}
