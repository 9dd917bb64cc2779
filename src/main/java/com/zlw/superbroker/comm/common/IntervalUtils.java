package com.zlw.superbroker.comm.common;

/**
 * K 线周期
 * <p>
 * Each interval has the code sent to the price server (the part after "_" in the kline name)
 * and its length in seconds, which is what the charts and the kline models work with.
 * <p>
 * The chart screens show one page per interval. The page order is the order of the titles in
 * market_ff_vertical_array / market_ff_horizontal_array ("ff") and market_fe_vertical_array /
 * market_fe_horizontal_array ("fe"):
 * <pre>
 * ff: 1分 5分 15分 30分 1小时 4小时 日K 周K 月K 分时   (page 9 is the time-sharing page)
 * fe: 1分 5分 15分 30分 1小时 4小时 日K 周K 月K         (no time-sharing page)
 * </pre>
 */
public enum IntervalUtils {

    One_Min("1", 60L),
    Five_Min("5", 300L),
    Fifteen_Min("15", 900L),
    Thirty_Min("30", 1800L),
    One_Hour("60", 3600L),
    Four_Hour("240", 14400L),
    Day("D", 86400L),
    // 5 trading days and 20 trading days, the lengths FormatUtils.getDateField expects
    Week("W", 432000L),
    Month("M", 1728000L),
    // 分时: one-minute data, but a page of its own, so it gets a length no K line uses
    Fen_SHi("1", 0L);

    private static final IntervalUtils[] FF_PAGES = {One_Min, Five_Min, Fifteen_Min, Thirty_Min,
            One_Hour, Four_Hour, Day, Week, Month, Fen_SHi};

    private static final IntervalUtils[] FE_PAGES = {One_Min, Five_Min, Fifteen_Min, Thirty_Min,
            One_Hour, Four_Hour, Day, Week, Month};

    private final String code;
    private final long seconds;

    IntervalUtils(String code, long seconds) {
        this.code = code;
        this.seconds = seconds;
    }

    private static IntervalUtils[] getPages(String marketType) {
        return "fe".equals(marketType) ? FE_PAGES : FF_PAGES;
    }

    /**
     * 页面位置对应的周期
     */
    public static IntervalUtils getIntervalByPosition(String marketType, int position) {
        return getPages(marketType)[position];
    }

    public static IntervalUtils getIntervalSetting(String marketType, int position) {
        return getIntervalByPosition(marketType, position);
    }

    public static IntervalUtils getLoader(String marketType, int position) {
        return getIntervalByPosition(marketType, position);
    }

    public static IntervalUtils parse(String marketType, int position) {
        return getIntervalByPosition(marketType, position);
    }

    public static IntervalUtils encodeInterval(String marketType, int position) {
        return getIntervalByPosition(marketType, position);
    }

    /**
     * 周期(秒)对应的页面位置，没有则返回0
     */
    public static int getPosition(String marketType, long interval) {
        IntervalUtils[] pages = getPages(marketType);
        for (int i = 0; i < pages.length; i++) {
            if (pages[i].seconds == interval) {
                return i;
            }
        }
        return 0;
    }

    public static int decodeInterval(String marketType, long interval) {
        return getPosition(marketType, interval);
    }

    /**
     * 周期代码
     */
    public static String getCode(IntervalUtils interval) {
        return interval.code;
    }

    public static String toCode(IntervalUtils interval) {
        return interval.code;
    }

    public static String getIntervalParam(IntervalUtils interval) {
        return interval.code;
    }

    public static String getRequestInterval(IntervalUtils interval) {
        return interval.code;
    }

    public static String getPeriodInterval(IntervalUtils interval) {
        return interval.code;
    }

    /**
     * 周期长度(秒)
     */
    public static long getInterval(IntervalUtils interval) {
        return interval.seconds;
    }

    public static long getSeconds(IntervalUtils interval) {
        return interval.seconds;
    }

    public static long getIntervalValue(IntervalUtils interval) {
        return interval.seconds;
    }

    public static long getIntervalMillis(IntervalUtils interval) {
        return interval.seconds;
    }

    public static long toMillis(IntervalUtils interval) {
        return interval.seconds;
    }

    public static long toInterval(IntervalUtils interval) {
        return interval.seconds;
    }

    public static long normalizeInterval(IntervalUtils interval) {
        return interval.seconds;
    }
}
