package stubserver;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The prices of one quote, from which its K-lines of every period and its time-sharing line are
 * built: the time before the stand-in started, walked back from the settle price by the quote's
 * own random walk (so it closes at the settle price) minute by minute for some days and day by day
 * before them, then the minutes of the feed's ticks since. The feed runs around the clock, so a
 * trading day is a calendar day in the stand-in's time zone.
 */
class PriceHistory {

    static final long MINUTE = 60_000L;
    /** Days walked minute by minute before the stand-in started. */
    static final int MINUTE_DAYS = 10;
    /** Days walked day by day before those, for the daily, weekly and monthly K-lines. */
    static final int DAILY_DAYS = 730;
    /** Walk steps in a minute of the feed, in a walked minute and in a walked day. */
    private static final int FEED_STEPS_PER_MINUTE = 120;
    private static final int STEPS_PER_MINUTE = 6;
    private static final int STEPS_PER_DAY = 240;

    /** One bar: its start (UTC ms), prices, its volume and the volume of its last tick. */
    static class Bar {
        final long time;
        final double open;
        double high;
        double low;
        double close;
        long volume;
        int lastVol;

        Bar(long time, double open) {
            this.time = time;
            this.open = high = low = close = open;
        }

        void add(double high, double low, double close, long volume, int lastVol) {
            this.high = Math.max(this.high, high);
            this.low = Math.min(this.low, low);
            this.close = close;
            this.volume += volume;
            this.lastVol = lastVol;
        }
    }

    private final GatewayState.Quote quote;
    /** The minute the stand-in started: the walked history ends there, where the feed's minutes begin. */
    private final long firstDay;
    private List<Bar> walkedDays;
    private List<Bar> walkedMinutes;
    private final List<Bar> live = new ArrayList<>();

    PriceHistory(GatewayState.Quote quote) {
        this.quote = quote;
        long now = System.currentTimeMillis();
        firstDay = now - Math.floorMod(now, MINUTE);
    }

    /** A tick of the feed, at the quote's latest price and volume. */
    void record(long time, double price, int volume) {
        long minute = time - Math.floorMod(time, MINUTE);
        Bar bar = live.isEmpty() ? null : live.get(live.size() - 1);
        if (bar == null || bar.time != minute) {
            // a minute opens where the one before closed
            bar = new Bar(minute, bar == null ? quote.settle : bar.close);
            live.add(bar);
        }
        bar.add(price, price, price, volume, volume);
    }

    /** Walks the history back from the settle price, on first use. */
    private void walk() {
        if (walkedMinutes != null) {
            return;
        }
        GatewayState.Quote walker = new GatewayState.Quote(quote.code, quote.bc, quote.digits, quote.step,
                quote.maxTicks, quote.settle);
        Random random = new Random();
        Bar[] minutes = new Bar[MINUTE_DAYS * 1440];
        for (int i = minutes.length - 1; i >= 0; i--) {
            // volumes as the feed's
            minutes[i] = walkBack(walker, random, firstDay - (minutes.length - i) * MINUTE, STEPS_PER_MINUTE,
                    FEED_STEPS_PER_MINUTE / STEPS_PER_MINUTE);
        }
        ZonedDateTime firstMinuteDay = Instant.ofEpochMilli(dayStart(minutes[0].time)).atZone(ZoneId.systemDefault());
        Bar[] days = new Bar[DAILY_DAYS];
        for (int i = days.length - 1; i >= 0; i--) {
            long day = firstMinuteDay.minusDays(days.length - i).toInstant().toEpochMilli();
            days[i] = walkBack(walker, random, day, STEPS_PER_DAY, 1440 * FEED_STEPS_PER_MINUTE / STEPS_PER_DAY);
        }
        walkedMinutes = Arrays.asList(minutes);
        walkedDays = Arrays.asList(days);
    }

    /** A bar walked back in time from the walker's price: it closes there and opens where the steps end. */
    private static Bar walkBack(GatewayState.Quote walker, Random random, long time, int steps, int volumeScale) {
        double close = walker.last;
        double high = close;
        double low = close;
        long volume = 0;
        for (int s = 0; s < steps; s++) {
            walker.move(random);
            high = Math.max(high, walker.last);
            low = Math.min(low, walker.last);
            volume += walker.lastVol * volumeScale;
        }
        Bar bar = new Bar(time, walker.last);
        bar.add(high, low, close, volume, walker.lastVol);
        return bar;
    }

    /** The bars of a period ("1", "5", "15", "30", "60", "240" minutes, "D", "W", "M"), oldest first. */
    List<Bar> bars(String period) {
        walk();
        List<Bar> source = new ArrayList<>();
        if (period.equals("D") || period.equals("W") || period.equals("M")) {
            source.addAll(walkedDays);
        }
        source.addAll(walkedMinutes);
        source.addAll(live);
        List<Bar> bars = new ArrayList<>();
        Bar bar = null;
        for (Bar from : source) {
            long start = barStart(period, from.time);
            if (bar == null || bar.time != start) {
                bar = new Bar(start, from.open);
                bars.add(bar);
            }
            bar.add(from.high, from.low, from.close, from.volume, from.lastVol);
        }
        return bars;
    }

    /** The minutes of the trading day under way, oldest first. */
    List<Bar> today() {
        walk();
        long day = dayStart(System.currentTimeMillis());
        List<Bar> minutes = new ArrayList<>();
        List<Bar> source = new ArrayList<>(walkedMinutes);
        source.addAll(live);
        for (Bar minute : source) {
            if (minute.time >= day) {
                minutes.add(minute);
            }
        }
        return minutes;
    }

    /** The length of a period in seconds, as the app counts it (a week of 5 trading days, a month of 20). */
    static long seconds(String period) {
        switch (period) {
            case "D":
                return 86400L;
            case "W":
                return 5 * 86400L;
            case "M":
                return 20 * 86400L;
            default:
                return Long.parseLong(period) * 60;
        }
    }

    /** The start of the bar of a period that holds the time. */
    static long barStart(String period, long time) {
        ZonedDateTime day = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).truncatedTo(ChronoUnit.DAYS);
        switch (period) {
            case "D":
                return day.toInstant().toEpochMilli();
            case "W":
                return day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).toInstant().toEpochMilli();
            case "M":
                return day.withDayOfMonth(1).toInstant().toEpochMilli();
            default:
                long length = Long.parseLong(period) * MINUTE;
                long start = day.toInstant().toEpochMilli();
                return start + (time - start) / length * length;
        }
    }

    /** Midnight of the time's day in the stand-in's time zone. */
    static long dayStart(long time) {
        return barStart("D", time);
    }

    /** The day of the time as yyyyMMdd. */
    static int tradingDay(long time) {
        ZonedDateTime day = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault());
        return day.getYear() * 10000 + day.getMonthValue() * 100 + day.getDayOfMonth();
    }
}
