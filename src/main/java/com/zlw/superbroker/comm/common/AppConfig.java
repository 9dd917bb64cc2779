package com.zlw.superbroker.comm.common;

/**
 * App constants and the state shared by the screens and services of one process.
 * <p>
 * One field per value; the signed-in state is not kept here but in AuthManager.
 */
public class AppConfig {

    /**
     * API 版本 (the {version} path segment of the gateway's routes)
     */
    public static final String VERSION = "v1";
    public static final String version = VERSION;
    public static final String apiVersion = VERSION;
    public static final String authApi = VERSION;
    public static final String loginApi = VERSION;
    public static final String visitorLoginApi = VERSION;
    public static final String tradeUrl = VERSION;
    public static final String tradeUrlAlt = VERSION;
    public static final String PRICE_KEY = VERSION;
    public static final String OPTIONAL_KEY = VERSION;
    public static final String PRODUCT_INDEX_KEY = VERSION;
    public static final String SEARCH_KEY = VERSION;

    // 外汇账户号 (fe aid): the fe account that fe orders, funds and quotes' spreads go to. Chosen at
    // sign-in (ForeignPointUtils.getForeignTrade, or the last order record), switched on the trade tab
    // and by the fe order screen; it also keys the fe varieties, offsets and trade MQ addresses.
    public static int currentAid;

    // 业务类型 "ff" / "fe": business is the plate shown on the market tab; currentBc the type of the
    // selected trade account (with currentAid).
    public static String business = "ff";
    public static String currentBc = "ff";

    // 自选筛选 "all" / "ff" / "fe"
    public static String filterType = "all";
    public static boolean optionalChanged;

    // 网络状态 (set by PhoneStateService)
    public static boolean connected = true;
    /**
     * 2 = wifi, 1 = mobile, 0 = none
     */
    public static int networkType;
    public static boolean autoReconnect = true;

    // set when the splash screen enters the main screen
    public static boolean appStarted;
    public static boolean loginRequired;

    // started, not yet stopped activities (BaseActivity): > 0 while the app is in the foreground
    public static int activityActiveCount;
    public static double cachedValue;
    /**
     * 行情刷新频率事件中 ff 页面的类型
     */
    public static int ffPageType = 1;

    // 快捷下单、直播
    public static boolean quickOrderGuideShown;
    public static boolean isLiveGuideShown;
    public static boolean lightOrderVisible;

    // K 线周期, shared by the chart card and the vertical and horizontal chart screens
    public static IntervalUtils ffInterval = IntervalUtils.One_Min;
    public static IntervalUtils feInterval = IntervalUtils.One_Min;

    // 画线下单、条件单: crosshairMode is the order-line mode of the charts, lineDrawn is set once a
    // line is drawn in it, paintLineClosed is false while drawing (no quick order, no page fling)
    public static boolean crosshairMode;
    public static boolean lineDrawn;
    public static boolean paintLineClosed = true;
    /**
     * 1 = new condition, 2 = existing condition selected
     */
    public static int conditionStatus;

    /**
     * 设备信息，下单时随请求发送
     */
    public static class DeviceInfo {

        private static String imei = "";
        private static String mac = "";

        public static String getImei() {
            return imei;
        }

        public static void setImei(String imei) {
            DeviceInfo.imei = imei;
        }

        public static String getMac() {
            return mac;
        }

        public static String getWifiMac() {
            return mac;
        }

        public static void setMacAddress(String mac) {
            DeviceInfo.mac = mac;
        }
    }

    public static class Client {
        public static final String platform = "android";
    }

    /**
     * Intent extra keys
     */
    public static class ExtraKeys {
        public static final String EXTRA_PARAM = "param";
        public static final String LAUNCH_TYPE = "launch_type";
        public static final String LIVE_ENTRY = "live_entry";
        public static final String TYPE = "type";
    }

    /**
     * Intent / fragment argument keys
     */
    public static class IntentExtras {
        public static final String ACTION_TYPE = "action_type";
        public static final String LIVE_ENTRY = "live_entry";
        public static final String ORDER_TYPE = "order_type";
        public static final String SOURCE_ID = "source_id";
        public static final String STATUS = "status";
        public static final String TYPE = "type";
    }

    /**
     * 外汇下单方向和方式
     */
    public static class Order {
        public static final String DIRECTION_BUY = "B";
        public static final String DIRECTION_SELL = "S";
        public static final String ORDER_TYPE_PEND = OrderType.LIMIT;
    }

    /**
     * 外汇下单方式 (ordtp)
     */
    public static class OrderType {
        public static final String LIMIT = "limit";
        public static final String QUICK = "market";
    }

    public static class OrderDefaults {
        public static final String BUY = Order.DIRECTION_BUY;
        public static final String BUY_DIRECTION = Order.DIRECTION_BUY;
        public static final String BUY_SIDE = Order.DIRECTION_BUY;
        public static final String SELL_SIDE = Order.DIRECTION_SELL;
        public static final String DEFAULT_VALIDITY = OrderType.QUICK;
        public static final String feOrderType = OrderType.QUICK;
        public static final String orderType = OrderType.LIMIT;

        public static final String INSTRUMENT_ID = "instrument_id";
        public static final String IS_BUY = "is_buy";
        public static final String ORDER_REF = "order_ref";
        public static final String PENDING_MODEL = "pending_model";
        public static final String POSITION_MODEL = "position_model";
    }
}
