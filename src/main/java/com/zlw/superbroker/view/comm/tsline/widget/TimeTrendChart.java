/*
 * Draws an intraday minute price line with volume bars for a set of trading sessions, and lets the
 * user inspect a minute or place a horizontal price line by touch. setTradeTime builds one
 * timestamp per session minute, the horizontal spacing and the time-axis labels. setData then
 * needs those sessions: it fills each missing minute with a placeholder entry and finds a price
 * range symmetric around preSettlement. onDraw turns that shared state into axis labels, the price
 * line, volume bars, condition-order lines, an optional detail box and an optional crosshair line.
 * Touches update touchX or touchY, and taps toggle the detail box or pick a condition line,
 * posting events on the application's RxBus.
 */
package com.zlw.superbroker.view.comm.tsline.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.callback.PositionListener;
import com.zlw.superbroker.base.event.DownUpEvent;
import com.zlw.superbroker.base.event.DrawLine;
import com.zlw.superbroker.base.event.OrderDirect;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.price.model.PriceTsLineModel;
import com.zlw.superbroker.data.price.model.TradeTimeModel;
import com.zlw.superbroker.data.setting.KlineSettingManager2;
import com.zlw.superbroker.data.trade.model.ConditionDetailModel;
import com.zlw.superbroker.view.SuperBrokerApplication;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseTrendChart, whose inherited leftPadding, chartMiddle, chartBottom and textSize set
 * the plot geometry used throughout. SimpleDateFormat is built here without a locale, which is
 * what the lint suppression covers.
 */
@SuppressLint("SimpleDateFormat")
public class TimeTrendChart extends BaseTrendChart {

    /**
     * Width factor for the detail box, which is detailSize * 30 px wide. init overrides it per
     * screen density, so 6.5 only stays below density 2.
     */
    private float detailSize = 6.5F;
    /**
     * Text size in px for every label, also used as a unit for label offsets; it is 18, 22 or 26
     * depending on density.
     */
    private int textSize2 = 18;
    private int strokeWidth = 2;

    private GestureDetector gestureDetector;
    /**
     * When false, touches neither move the crosshair nor toggle anything, and a tap instead calls
     * skipListener with 1.
     */
    private boolean operable = true;
    private PositionListener skipListener;
    private float density;
    private RxBus eventBus;

    //交易时间段
    private List<TradeTimeModel.TradeTime> tradeTimes = new ArrayList<>();
    private List<PriceTsLineModel.DataEntity> dataEntities = new ArrayList<>();
    /**
     * One entry per trading minute across all sessions, in order; timeToX finds a time's position
     * by its index here.
     */
    private List<Long> timeStamps = new ArrayList<>();

    /**
     * isShowingTradeTimes is true while onDraw has only trade-time labels to show (sessions known,
     * no data), and it stops setTradeTime from forcing a redraw.
     */
    private boolean showDetail, isShowingTradeTimes;
    int upColor, neutralColor, downColor;
    /**
     * priceRange is the larger distance of any close from preSettlement, so the price axis runs
     * from preSettlement - priceRange to preSettlement + priceRange.
     */
    private double maxPrice, minPrice, priceRange;
    /**
     * Y of the lowest axis price (preSettlement - priceRange); higher prices map upward from here.
     */
    private float baseY;
    /**
     * pointSpacing is the width in px of one minute; touchX and touchY hold the last touch
     * position for the detail box and the crosshair line.
     */
    private float preSettlement, pointSpacing, touchX, touchY, lineBottom;
    private String[] timeLabels;
    private float[] labelX;
    /**
     * pxPerUnit converts a price distance to px; it is half the upper chart height per priceRange,
     * because the axis spans 2 * priceRange.
     */
    private double minVolume, maxVolume, pxPerUnit;
    private int digits;
    /**
     * DecimalFormat pattern for prices, rebuilt by setDigits.
     */
    private String digitPattern = "0";
    /**
     * Condition orders drawn as dashed lines; yList holds the y of each at the same index, so the
     * two lists stay parallel.
     */
    private List<ConditionDetailModel> conditionDetails = new ArrayList<>();
    private List<Float> yList = new ArrayList<>();
    /**
     * Condition picked or created by the last crosshair tap; null until then.
     */
    private ConditionDetailModel conditionDetailModel = null;
    /**
     * 下单方向
     */
    private String direct = "";
    private String num = "0";
    /**
     * Price under the crosshair line, rewritten on every drawTouchLine call.
     */
    private double price = 0;
    /**
     * Shared paint used only by drawTouchLine; the other draw methods create their own.
     */
    private Paint paint;

    public TimeTrendChart(Context context) {
        super(context);
        init(context);
    }

    public TimeTrendChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeTrendChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Takes effect on the next draw.
     */
    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Order volume as text, shown in the crosshair badge.
     */
    public String getOrderVolume() {
        return num;
    }

    public void setOrderVolume(String num) {
        this.num = num;
    }

    public String getDirect() {
        return direct;
    }

    /**
     * drawTouchLine reads "S" or "B" here; onSingleTapUp also sets it from a picked condition.
     */
    public void setDirect(String direct) {
        this.direct = direct;
    }

    public ConditionDetailModel getConditionDetailModel() {
        return conditionDetailModel;
    }

    public void setConditionDetailModel(ConditionDetailModel conditionDetailModel) {
        this.conditionDetailModel = conditionDetailModel;
    }

    public List<ConditionDetailModel> getConditionDetailModelList() {
        return conditionDetails;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later removals in onSingleTapUp and
     * clearConditions change that list too.
     */
    public void setConditionDetailModelList(List<ConditionDetailModel> conditionDetailModel) {
        this.conditionDetails = conditionDetailModel;
    }

    /**
     * The application context must be a SuperBrokerApplication, or the cast throws. setRise runs
     * before paint gets neutralColor; otherwise that colour would still be 0.
     */
    private void init(Context context) {
        eventBus = ((SuperBrokerApplication) context.getApplicationContext()).getDataHub();
        gestureDetector = new GestureDetector(context, new TouchListener());
        setRise(KlineSettingManager2.isTipEnabled("ff"));

        // Density buckets: 2 to 2.5 gives sizes 18/2/6, above 2.5 up to 3 gives 22/2/7, and above
        // 3 gives 26/3/8. Below 2 the field defaults stay.
        density = getDensity(context);
        if (density >= 2 && density <= 2.5) {
            textSize2 = 18;
            strokeWidth = 2;
            detailSize = 6;
        } else if (density > 2.5 && density <= 3.0) {
            textSize2 = 22;
            strokeWidth = 2;
            detailSize = 7;
        } else if (density > 3.0) {
            textSize2 = 26;
            strokeWidth = 3;
            detailSize = 8;
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(textSize2);
        paint.setColor(neutralColor);
    }

    /**
     * Feeds every event to the gesture detector first, so taps and flings are seen even when the
     * chart is not operable. Only after that are crosshair and detail moves skipped.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (!operable)
            return true;

        // Keeps a scrolling parent from taking over the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            // ACTION_DOWN falls through into ACTION_MOVE, so a press already moves the line. In
            // crosshair mode only touchY changes. Otherwise touchX is clamped to the plot: width
            // 1080, leftPadding 40 and strokeWidth 2 give the range 40 to 1036.
            case MotionEvent.ACTION_DOWN:

            case MotionEvent.ACTION_MOVE:
                if (AppConfig.crosshairMode) {
                    touchY = event.getY();
                    postInvalidate();
                } else {
                    touchX = event.getX();
                    if (touchX < leftPadding) {
                        touchX = leftPadding;
                    } else if (touchX > getWidth() - leftPadding - 2 - strokeWidth) {
                        touchX = getWidth() - leftPadding - 2 - strokeWidth;
                    }
                    postInvalidate();
                }
                break;
        }
        return true;
    }


    /**
     * isUp true maps rising to red and falling to green, and false swaps them; neutralColor is
     * blue either way. Colours are read when drawing, so a redraw is needed to see a change.
     */
    public void setRise(boolean isUp) {
        neutralColor = ContextCompat.getColor(getContext(), R.color.kline_blue_color);
        if (isUp) {
            downColor = ContextCompat.getColor(getContext(), R.color.kline_green_color);
            upColor = ContextCompat.getColor(getContext(), R.color.kline_red_color);
        } else {
            upColor = ContextCompat.getColor(getContext(), R.color.kline_green_color);
            downColor = ContextCompat.getColor(getContext(), R.color.kline_red_color);
        }
    }

    /**
     * digitPattern comes from PriceFormatter for the given digit count and serves as the
     * DecimalFormat pattern for every price label.
     */
    public void setDigits(int digits) {
        this.digits = digits;
        digitPattern = PriceFormatter.format(0.0F, this.digits);
    }

    /**
     * Replaces the sessions and rebuilds timestamps, spacing and labels. This must run before
     * setData, which reads the first session's open time. It redraws only when data is already
     * shown.
     */
    public void setTradeTime(List<TradeTimeModel.TradeTime> tradeTime) {
        tradeTimes.clear();
        timeStamps.clear();
        tradeTimes.addAll(tradeTime);
        addMinuteTimes();
        if (dataEntities.size() > 0 && !isShowingTradeTimes) {
            postInvalidate();
        }
    }

    /**
     * Fills timeStamps before building labels, because timeToX looks label times up there. It
     * reads getWidth() at call time, so pointSpacing reflects the width at that moment.
     */
    private void addMinuteTimes() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String openT1, openT5;
        int count = 0;
        if (tradeTimes.size() > 0) {
            for (int i = 0; i < tradeTimes.size(); i++) {
                // Minutes per session come from integer division: 09:00 to 11:30 adds 150 minutes
                // and timestamps 09:00 through 11:29.
                count += (int) ((tradeTimes.get(i).getCloseTime() - tradeTimes.get(i).getOpenTime()) / (1000 * 60));
                for (int j = 0; j < (tradeTimes.get(i).getCloseTime() - tradeTimes.get(i).getOpenTime()) / (1000 * 60); j++) {
                    timeStamps.add(tradeTimes.get(i).getOpenTime() + 60 * 1000 * j);
                }
            }
        } else {
            // With no sessions, one point is assumed per 4 px of plot width.
            count = (getWidth() - leftPadding - leftPadding) / 4;
        }
        // Example: a plot width of 1000 px and 240 minutes give about 4.17 px per minute.
        pointSpacing = (getWidth() - leftPadding - leftPadding) / (float) count;

        float halfSpan;
        switch (tradeTimes.size()) {
            case 0:
                timeLabels = new String[]{"00:00", "00:00", "00:00", "00:00", "00:00"};
                break;
            // One session gives five evenly spaced times; for example, 09:00 to 11:00 gives 09:00,
            // 09:30, 10:00, 10:30 and 11:00.
            case 1:
                long startTime = tradeTimes.get(0).getOpenTime();
                long endTime = tradeTimes.get(0).getCloseTime();
                long quarterTime = (endTime - startTime) / 4 + startTime;
                long halfTime = (endTime - startTime) / 2 + startTime;
                long threeQuarterTime = (endTime - startTime) / 4 * 3 + startTime;
                timeLabels = new String[]{sdf.format(startTime), sdf.format(quarterTime), sdf.format(halfTime),
                        sdf.format(threeQuarterTime), sdf.format(endTime)};
                break;
            // Two sessions give the first open, the midpoint of the first session, the close/open
            // boundary, the midpoint of the second session, and the last close. Sessions 09:00 to
            // 11:30 and 13:30 to 15:00 give 09:00, 10:15, 11:30/13:30, 14:15 and 15:00.
            case 2:
                long openTime1_2 = tradeTimes.get(0).getOpenTime();
                long openTime2_2 = tradeTimes.get(tradeTimes.size() - 1).getCloseTime();
                String openT1_2 = sdf.format(openTime1_2);
                String openT4_2 = sdf.format(openTime2_2);

                String middle = sdf.format(tradeTimes.get(0).getCloseTime());
                String openT2_3 = middle + "/" + sdf.format(tradeTimes.get(tradeTimes.size() - 1).getOpenTime());
                int t1 = (int) ((tradeTimes.get(0).getCloseTime() - tradeTimes.get(0).getOpenTime()) / (1000 * 60));
                int t2 = (int) ((tradeTimes.get(1).getCloseTime() - tradeTimes.get(1).getOpenTime()) / (1000 * 60));
                String openT2_2 = sdf.format(openTime1_2 + (t1 / 2) * 60 * 1000);
                String openT4_3 = sdf.format(tradeTimes.get(tradeTimes.size() - 1).getOpenTime() + (t2 / 2) * 60 * 1000);
                timeLabels = new String[]{openT1_2, openT2_2, openT2_3, openT4_3, openT4_2};
                break;
            // Three sessions give four labels: the open, the two session boundaries and the close.
            // labelX holds each label's x offset from leftPadding, with the first at 1 and the
            // last at halfSpan * 2.
            case 3:
                halfSpan = (getWidth() - leftPadding - leftPadding - textSize2) / 2 - textSize2;
                long openTime1_3 = tradeTimes.get(0).getOpenTime();
                long openTime2_3 = tradeTimes.get(tradeTimes.size() - 1).getCloseTime();
                openT1 = sdf.format(openTime1_3);
                openT5 = sdf.format(openTime2_3);
                timeLabels = new String[4];
                timeLabels[0] = openT1;
                timeLabels[3] = openT5;
                for (int i = 1; i < tradeTimes.size(); i++) {
                    timeLabels[i] = sdf.format(tradeTimes.get(i - 1).getCloseTime()) + "/" + sdf.format(tradeTimes.get(i).getOpenTime());
                }

                labelX = new float[4];
                labelX[0] = 1;
                labelX[1] = timeToX(tradeTimes.get(1).getOpenTime());
                labelX[2] = timeToX(tradeTimes.get(2).getOpenTime());
                labelX[3] = halfSpan * 2;
                break;
            // Four or more sessions give five labels, using the boundaries between the first four
            // sessions; sessions past the fourth get no boundary label.
            default: // 多个交易时间段
                halfSpan = (getWidth() - leftPadding - leftPadding - textSize2) / 2 - textSize2;

                long openTime1_4 = tradeTimes.get(0).getOpenTime();
                long openTime2_4 = tradeTimes.get(tradeTimes.size() - 1).getCloseTime();
                openT1 = sdf.format(openTime1_4);
                openT5 = sdf.format(openTime2_4);

                timeLabels = new String[5];
                labelX = new float[5];
                labelX[0] = 1;
                labelX[1] = timeToX(tradeTimes.get(1).getOpenTime());
                labelX[2] = timeToX(tradeTimes.get(2).getOpenTime());
                labelX[3] = timeToX(tradeTimes.get(3).getOpenTime());
                labelX[4] = halfSpan * 2;

                timeLabels[0] = openT1;
                timeLabels[timeLabels.length - 1] = openT5;
                for (int i = 1; i < timeLabels.length - 1; i++) {
                    timeLabels[i] = sdf.format(tradeTimes.get(i - 1).getCloseTime()) + "/" + sdf.format(tradeTimes.get(i).getOpenTime());
                }
                break;
        }
    }

    /**
     * Reference price: the axis is centred on it and placeholder minutes use it. Set it before
     * setData, which copies it into filled entries and measures priceRange from it.
     */
    public void setPreSettlement(float preClose) {
        this.preSettlement = preClose;
    }

    /**
     * Rebuilds dataEntities as one entry per minute, from each session's open up to the last data
     * time. A minute without data gets a new entry that copies code, open, high, low and interval
     * from the previous entry, with preSettlement and zeros in the middle slots and a date one
     * minute later. Empty or null input leaves the old data in place.
     */
    public void setData(List<PriceTsLineModel.DataEntity> datas) {
        if (datas == null || datas.size() == 0) {
            return;
        }

        if (dataEntities != null)
            dataEntities.clear();

        // s1 is the date of the last element, taken as the latest time; it marks how far into the
        // sessions the data is filled.
        long s1 = datas.get(datas.size() - 1).getDate();
        PriceTsLineModel.DataEntity temp = datas.get(0);
        // Seeded one minute before the first open, so a missing first minute gets exactly the open
        // time. tradeTimes must not be empty here.
        PriceTsLineModel.DataEntity de = new PriceTsLineModel.DataEntity(temp.getCode(), temp.getOpen(),
                temp.getHigh(), temp.getLow(),
                preSettlement, 0, 0,
                0, tradeTimes.get(0).getOpenTime() - 60 * 1000, temp.getInterval());

        for (int j = 0; j < tradeTimes.size(); j++) {
            long startTime = (long) tradeTimes.get(j).getOpenTime();
            long endTime = (long) tradeTimes.get(j).getCloseTime();
            // Sessions that start after s1 are skipped. Finished sessions are filled to their
            // close, and the current one up to s1: open 09:00 with s1 at 09:05 gives count 5,
            // covering minutes 09:00 to 09:04.
            if (s1 >= startTime) {
                if (s1 >= endTime) {
                    int count = (int) ((endTime - startTime) / (1000 * 60));
                    for (int i = 0; i < count; i++) {
                        boolean isContains = false;
                        // Searches linearly for an entry at exactly this minute; a match becomes
                        // the new seed for later gaps.
                        for (int y = 0; y < datas.size(); y++) {
                            if (datas.get(y).getDate() == startTime + i * 60 * 1000) {
                                dataEntities.add(datas.get(y));
                                de = datas.get(y);
                                isContains = true;
                                break;
                            }
                        }
                        // For a gap, the previous entry is carried forward one minute.
                        if (!isContains) {
                            de = new PriceTsLineModel.DataEntity(de.getCode(), de.getOpen(),
                                    de.getHigh(), de.getLow(),
                                    preSettlement, 0, 0,
                                    0, de.getDate() + 60 * 1000, de.getInterval());
                            dataEntities.add(de);
                        }
                    }
                } else {
                    // Same fill as above, but it stops at s1's offset instead of the session
                    // close.
                    int count = (int) ((s1 - startTime) / (1000 * 60));
                    for (int i = 0; i < count; i++) {
                        boolean isContains = false;
                        for (int y = 0; y < datas.size(); y++) {
                            if (datas.get(y).getDate() == startTime + i * 60 * 1000) {
                                dataEntities.add(datas.get(y));
                                de = datas.get(y);
                                isContains = true;
                                break;
                            }
                        }
                        if (!isContains) {
                            de = new PriceTsLineModel.DataEntity(de.getCode(), de.getOpen(),
                                    de.getHigh(), de.getLow(),
                                    preSettlement, 0, 0,
                                    0, de.getDate() + 60 * 1000, de.getInterval());
                            dataEntities.add(de);
                        }
                    }
                }
            }
        }

        if (dataEntities.size() == 0)
            return;

        // Scans the filled data, placeholders included, for price and volume extremes.
        PriceTsLineModel.DataEntity d = dataEntities.get(0);
        maxPrice = d.getClose();
        minPrice = d.getClose();
        minVolume = d.getVolume();
        maxVolume = d.getVolume();

        for (PriceTsLineModel.DataEntity data : dataEntities) {
            double price = data.getClose();
            double volume = data.getVolume();
            if (maxPrice < price) {
                maxPrice = price;
            }
            if (minPrice > price) {
                minPrice = price;
            }
            if (minVolume > volume) {
                minVolume = volume;
            }
            if (maxVolume < volume) {
                maxVolume = volume;
            }

        }
        // Example: preSettlement 100 with closes between 98 and 103 gives priceRange 3 and an axis
        // from 97 to 103.
        double temp_high = Math.abs(maxPrice - preSettlement);
        double temp_low = Math.abs(minPrice - preSettlement);
        priceRange = (temp_high > temp_low ? temp_high : temp_low);
        postInvalidate();
    }

    /**
     * Returns a label's x offset for a session minute: the minute's index share of the plot width,
     * minus three text sizes so the text starts left of the point. The int product is divided
     * before the subtraction; index 150 of 345 minutes, width 600 and textSize2 18 give 260 - 54 =
     * 206. A time not in timeStamps gives 0.
     */
    private float timeToX(long time) {

        int index = timeStamps.indexOf(time);
        if (index != -1) {
            return index * (getWidth() - leftPadding - leftPadding) / timeStamps.size() - (textSize2 * 3);
        }

        return 0;
    }

    /**
     * Draws each condition order whose price lies inside the current close range as a grey dashed
     * line with a coloured badge showing side and volume. A y goes into yList for every condition,
     * drawn or not, so onSingleTapUp can map a yList index back to conditionDetails. Any exception
     * is printed and ends condition drawing for this frame.
     */
    private void drawConditions(Canvas canvas, int right) {
        if (conditionDetails.size() > 0) {
            try {
                yList.clear();

                int textSize = textSize2;
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setTextSize(textSize);

                // Dashes are 20 px on and 5 px off.
                float[] linear = {20, 5, 20, 5};
                DashPathEffect effects1 = new DashPathEffect(linear, 1);
                paint.setPathEffect(effects1);
                for (int i = 0; i < conditionDetails.size(); i++) {
                    ConditionDetailModel conditionDetail = conditionDetails.get(i);
                    double showPrice = conditionDetail.getCpr();
                    // Uses the same price-to-y mapping as the price line, so the dashed line lines
                    // up with the chart.
                    float y = (float) (baseY - (Math.abs(priceRange + showPrice - preSettlement) * pxPerUnit));
                    yList.add(y);

                    if (conditionDetail.getSide() != null) {
                        String side = "";
                        // Side "S" shows as sell; any other non-null side shows as buy.
                        if (TextUtils.equals(conditionDetail.getSide(), "S")) {
                            side = "卖";
                        } else {
                            side = "买";
                        }

                        // Only prices within minPrice..maxPrice are drawn, though yList already
                        // holds their y.
                        if (!(showPrice > maxPrice) && !(showPrice < minPrice)) {

                            paint.setColor(Color.GRAY);
                            canvas.drawLine(leftPadding, y, right, y, paint);
                            double volume = conditionDetail.getVol();
                            if (side.equals("卖")) {
                                paint.setColor(downColor);
                            } else {
                                paint.setColor(upColor);
                            }
                            paint.setStyle(Paint.Style.FILL);
                            String tips = "" + side + volume + "手";

                            int len = tips.length();
                            float left = leftPadding;
                            float top = y;
                            // Badge width grows with text length: "买5.0手" has 5 characters, so
                            // with textSize 18 it is 27 + 36 + 40 = 103 px.
                            float right1 = leftPadding + (len - 2) * textSize / 2 + textSize * 2 + 40;
                            float bottom = y + textSize + 20;
                            canvas.drawRect(left, top, right1, bottom, paint);
                            paint.setColor(Color.WHITE);
                            canvas.drawText(tips, leftPadding + 20, bottom - 10, paint);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Recomputes geometry on every frame, then draws in a fixed order: labels and grid, then
     * volume bars and the price line, then the price axis. drawVolumeBars shifts the canvas right
     * by leftPadding and drawPriceAxis shifts it back, so the two must run together, and
     * everything after them uses unshifted coordinates.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int right = getWidth() - leftPadding;
        int bottom = getHeight();
        baseY = chartMiddle;
        // lineBottom - 65, where the detail line ends, equals bottom - 50, the same baseline as
        // the volume bars.
        lineBottom = bottom + 15;
        float volumeLength = getUperChartHeight();
        float timesY = bottom - chartBottom;
        // Example: an upper chart height of 400 and priceRange 3 give about 66.7 px per price
        // unit. A flat range leaves pxPerUnit at 0, so every price sits on baseY.
        pxPerUnit = priceRange == 0 ? 0 : (volumeLength / priceRange) / 2;
        // With sessions but no data, only time labels and grid are drawn, and isShowingTradeTimes
        // is set.
        if (dataEntities == null || dataEntities.isEmpty()) {
            isShowingTradeTimes = false;
            if (tradeTimes.size() > 0) {
                isShowingTradeTimes = true;
                drawHorizontalLines(canvas, right, bottom, timesY);
            }
        } else {
            drawHorizontalLines(canvas, right, bottom, timesY);
            drawVolumeBars(canvas, timesY, bottom, right);
            drawPriceAxis(canvas, bottom, right, timesY, 4);
            if (showDetail) {
                drawDetailBox(canvas, right);
            }
            drawConditions(canvas, right);
            // The crosshair line appears only after a crosshair tap has set lineDrawn.
            if (AppConfig.lineDrawn)
                drawTouchLine(canvas, right, volumeLength);
        }
    }

    /**
     * Draws the price line and one volume bar per minute. Entry i sits at x = 2 + pointSpacing * i
     * after the canvas shift. Each segment joins the previous point to this one, then lastKx moves
     * to this x before the bar is drawn.
     */
    private void drawVolumeBars(Canvas canvas, float timesY, int bottom, int right) {
        if (dataEntities == null) {
            return;
        }
        if (dataEntities.size() == 0) {
            return;
        }

        canvas.translate(leftPadding, 0);
        double lastDu = 0;
        Paint volumePaint = new Paint();
        volumePaint.setTextSize(textSize2);
        volumePaint.setStrokeWidth(strokeWidth);
        volumePaint.setAntiAlias(true);

        // v is the largest volume, so the tallest bar is timesY - 70 px.
        double v = dataEntities.get(0).getVolume();
        float lastKx = 0;
        for (PriceTsLineModel.DataEntity ti : dataEntities) {
            if (v < ti.getVolume()) {
                v = ti.getVolume();
            }
        }

        for (int i = 0; i < dataEntities.size(); i++) {
            PriceTsLineModel.DataEntity data = dataEntities.get(i);
            double pr = data.getClose();
            // The y for a close is baseY minus its distance above the axis bottom. With
            // preSettlement 100, priceRange 3 and 66.7 px per unit, close 100 lands 200 px above
            // baseY and 103 lands 400 px above.
            double du = baseY - (Math.abs(pr + priceRange - preSettlement) * pxPerUnit);
            if (i != 0) {
                volumePaint.setColor(Color.rgb(94, 120, 239));
                canvas.drawLine(lastKx + 2, (float) lastDu, (2 + pointSpacing * i), (float) du, volumePaint);
                lastKx = (pointSpacing * i);
            }
            double volume = data.getVolume();
            // Bar colour follows the minute's own close against its open, with ties counting as
            // up.
            volumePaint.setColor(data.getClose() - data.getOpen() >= 0 ? upColor : downColor);
            // Bar height scales volume to the tallest bar: with timesY 200 and v 1000, a volume of
            // 250 gives 250 * 130 / 1000 = 32.5 px, drawn upward from bottom - 50.
            float temp = (float) (volume / (v / (timesY - 70)));
            if (temp != 0) {
                canvas.drawLine(2 + lastKx, bottom - 50, 2 + lastKx, bottom - 50 - temp, volumePaint);
            }
            lastDu = du;
        }

        // draw volume frame
        if (!showDetail)
            drawFrame(canvas, dataEntities.get(dataEntities.size() - 1).getVolume(), right);
    }


    /**
     * Writes the "VOL:" figure near the right edge, shifted left by one text size per character.
     * It gets the last minute's volume, or the touched minute's volume while the detail box is
     * open.
     */
    private void drawFrame(Canvas canvas, int volume, int right) {
        Paint paint = new Paint();
        paint.setTextSize(32);
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        String volumeStr = "VOL:" + volume;
        canvas.drawText(volumeStr, right - volumeStr.length() * textSize2, baseY + 32, paint);
    }


    /**
     * Draws the time labels along the bottom and the vertical grid. With more than two sessions,
     * labels use labelX and a grid line runs through each inner label. Otherwise five labels sit
     * at fixed fractions of the width and drawColumnLines draws the grid. halfSpan uses int
     * arithmetic, so halfSpan * 2 puts the last label about three text sizes left of right.
     */
    private void drawHorizontalLines(Canvas canvas, int right, int bottom, float timesY) {
        Paint paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize2);
        float halfSpan = (right - leftPadding - textSize2) / 2 - textSize2;
        if (tradeTimes.size() > 2) {
            for (int i = 0; i < timeLabels.length; i++) {
                paint.setColor(Color.GRAY);
                canvas.drawText(timeLabels[i], leftPadding + labelX[i], bottom - textSize, paint);
                paint.setColor(Color.rgb(238, 238, 238));
                paint.setStrokeWidth(1);
                // Adding textSize2 * 3 back undoes the shift in timeToX, so the grid line falls on
                // the session open itself; the first and fifth labels get no line.
                if (i != 0 && i != 4) {
                    canvas.drawLine(leftPadding + labelX[i] + textSize2 * 3, 1, leftPadding + labelX[i] + textSize2 * 3, bottom - 2 - textSize - timesY, paint);
                }
            }
        } else {
            paint.setColor(Color.GRAY);

            if (tradeTimes.size() == 2) {
                int t1 = (int) ((tradeTimes.get(0).getCloseTime() - tradeTimes.get(0).getOpenTime()) / (1000 * 60));
                int t2 = (int) ((tradeTimes.get(1).getCloseTime() - tradeTimes.get(1).getOpenTime()) / (1000 * 60));
                // Equal sessions use the evenly spaced positions; unequal ones place the labels by
                // their share of minutes.
                if (tradeTimes.get(0).getCloseTime() - tradeTimes.get(0).getOpenTime()
                        == tradeTimes.get(1).getCloseTime() - tradeTimes.get(1).getOpenTime()) {
                    canvas.drawText(timeLabels[0], leftPadding + 1, bottom - textSize, paint);
                    canvas.drawText(timeLabels[1], leftPadding + halfSpan / 2 - textSize2 / 2, bottom - textSize, paint);
                    canvas.drawText(timeLabels[2], leftPadding + halfSpan + textSize2 / 2, bottom - textSize, paint);
                    canvas.drawText(timeLabels[3], leftPadding + halfSpan / 2 + halfSpan + textSize2, bottom - textSize, paint);
                    canvas.drawText(timeLabels[4], leftPadding + halfSpan * 2, bottom - textSize, paint);
                } else {
                    float timesString1Width = t1;
                    float timesString2Width = t2;
                    float timesTotal = timesString1Width + timesString2Width;
                    // Example: sessions of 150 and 90 minutes put the first midpoint at 75/240 =
                    // 31% of the width, the boundary at 150/240 = 62.5% and the second midpoint at
                    // 195/240 = 81%, each then nudged left by part of a text size.
                    float timesX1 = (timesTotal - timesString1Width / 2 - timesString2Width) / timesTotal * (right - leftPadding - textSize2) + leftPadding - textSize2;
                    float timesX2 = timesString1Width / timesTotal * (right - leftPadding - textSize2) + leftPadding - textSize2 * 2;
                    float timesX3 = (timesString1Width + timesString2Width / 2) / timesTotal * (right - leftPadding - textSize2) + leftPadding - textSize2 / 2;

                    canvas.drawText(timeLabels[0], leftPadding + 1, bottom - textSize, paint);
                    canvas.drawText(timeLabels[1], timesX1, bottom - textSize, paint);
                    canvas.drawText(timeLabels[2], timesX2, bottom - textSize, paint);
                    canvas.drawText(timeLabels[3], timesX3, bottom - textSize, paint);
                    canvas.drawText(timeLabels[4], leftPadding + halfSpan * 2, bottom - textSize, paint);
                }
            } else {
                canvas.drawText(timeLabels[0], leftPadding + 1, bottom - textSize, paint);
                canvas.drawText(timeLabels[1], leftPadding + halfSpan / 2 - textSize2 / 2, bottom - textSize, paint);
                canvas.drawText(timeLabels[2], leftPadding + halfSpan + textSize2 / 2, bottom - textSize, paint);
                canvas.drawText(timeLabels[3], leftPadding + halfSpan / 2 + halfSpan + textSize2, bottom - textSize, paint);
                canvas.drawText(timeLabels[4], leftPadding + halfSpan * 2, bottom - textSize, paint);
            }

            paint.setColor(Color.rgb(238, 238, 238));
            paint.setStrokeWidth(1);
            drawColumnLines(canvas, paint, right, bottom, timesY);
        }
    }

    /**
     * Shifts the canvas back by leftPadding first, undoing drawVolumeBars. It writes latitudeCount
     * price and percent labels from the axis bottom upward, then the top price at y = textSize,
     * then the min, middle and max volume beside the bars. Example: preSettlement 100 and
     * priceRange 3 give 97, 98.5, 100, 101.5 and 103, with -3.00% to +3.00%.
     */
    private void drawPriceAxis(Canvas canvas, int bottom, int right, float timesY, int latitudeCount) {

        Paint paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize2);
        canvas.translate(-leftPadding, 0);

        double max = preSettlement + priceRange;
        double min = preSettlement - priceRange;
        double spacing = (max - min) / latitudeCount;
        double maxPer = priceRange / preSettlement * 100;
        double minPer = -priceRange / preSettlement * 100;
        double spacingPer = (maxPer - minPer) / latitudeCount;
        paint.setColor(Color.BLACK);

        // y col
        for (int i = 0; i < latitudeCount; i++) {
            double priceTmp = min + i * spacing;
            canvas.drawText(new DecimalFormat(digitPattern).format(priceTmp), 2, (float) (baseY - getLatitudeSpacing() * i), paint);

            double perTmp = minPer + i * spacingPer;
            DecimalFormat df = new DecimalFormat("0.00");
            // Values of zero and above get a "+"; negatives carry their own sign.
            String perStr = (perTmp < 0 ? "" : "+") + df.format(perTmp) + "%";
            // Roughly right-aligned: half the string length, by int division, times the text size.
            canvas.drawText(perStr, right - perStr.length() / 2 * textSize2 - 20, (float) (baseY - getLatitudeSpacing() * i), paint);
        }

        canvas.drawText(new DecimalFormat(digitPattern).format(max), 2, textSize, paint);

        DecimalFormat df2 = new DecimalFormat("0.00");
        String perStr2 = "+" + df2.format(maxPer) + "%";
        canvas.drawText(perStr2, right - perStr2.length() / 2 * textSize2 - 20, textSize, paint);

        paint.setColor(Color.BLACK);

        double midNum = (maxVolume + minVolume) / 2;
        // The minimum volume sits on the bar baseline at bottom - 50.
        canvas.drawText(new DecimalFormat("#").format(minVolume), 2, bottom - 50, paint);
        canvas.drawText(new DecimalFormat("#").format(maxVolume), 2, bottom - timesY + textSize2 * 2, paint);
        canvas.drawText(new DecimalFormat("#").format(midNum), 2, bottom - 50 - (timesY - 50) / 2, paint);
    }

    /**
     * Draws the vertical touch line and a box with time, price, volume and change for the minute
     * under touchX. The box sits at the left and moves to the right edge when the touch is left of
     * centre, keeping it on the side away from the touch.
     */
    private void drawDetailBox(Canvas canvas, int right) {
        float bottom = 4;
        float left = getWidth() - leftPadding;

        float detailLeft = leftPadding;
        float detailRight = leftPadding + this.detailSize * 30;
        float middLineX = (left - leftPadding) / 2 + leftPadding / 2;

        if (touchX < middLineX) {
            detailLeft = left - 4 - this.detailSize * 30;
            detailRight = left - 4;
        }

        Paint cp = new Paint();
        cp.setColor(Color.BLACK);
        cp.setStrokeWidth(2);

        // The minute index comes from truncation: leftPadding 40, pointSpacing 2 and touchX 141
        // give 50. Touches past the last minute snap to it, and touchX moves with them.
        int index = (int) ((touchX - leftPadding) / pointSpacing);
        if (index > dataEntities.size() - 1) {
            index = dataEntities.size() - 1;
            touchX = index * pointSpacing + leftPadding;
        }

        canvas.drawLine(touchX, 2, touchX, lineBottom - 65, cp);
        cp.setColor(Color.argb(220, 71, 71, 71));
        // The box spans y 4 to 142, fitting four text rows at 34, 64, 94 and 124.
        float detailTop = bottom, detailBottom = 142;
        canvas.drawRect(detailLeft, bottom, detailRight, detailBottom, cp);
        Paint lp = new Paint();
        lp.setColor(Color.WHITE);
        canvas.drawLine(detailLeft, detailTop, detailLeft, detailBottom, lp);
        canvas.drawLine(detailLeft, detailTop, detailRight, detailTop, lp);
        canvas.drawLine(detailRight, detailBottom, detailRight, detailTop, lp);
        canvas.drawLine(detailRight, detailBottom, detailLeft, detailBottom, lp);
        Paint p2 = new Paint();
        p2.setTextSize(textSize2);
        p2.setColor(Color.WHITE);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        try {
            PriceTsLineModel.DataEntity am = dataEntities.get(index);
            drawFrame(canvas, am.getVolume(), right);
            float s = 4;
            canvas.drawText("  " + sdf2.format(am.getDate()), detailLeft + 1, s + 30, p2);
            canvas.drawText("现价：", detailLeft + 1, s + 60, p2);
            canvas.drawText("成交：", detailLeft + 1, s + 90, p2);
            canvas.drawText("涨幅：", detailLeft + 1, s + 120, p2);
            canvas.drawText("" + am.getVolume(), detailLeft + 1 + 75, s + 90, p2);
            double close = am.getClose();
            p2.setColor(close > preSettlement ? upColor : downColor);

            canvas.drawText(new DecimalFormat("#.##").format(close), detailLeft + 1 + 75, s + 60, p2);
            p2.setColor(am.getClose() - preSettlement > 0 ? upColor : downColor);

            // Change is a fraction of preSettlement: close 101.234 on 100 shows 1.23%, without a
            // "+".
            double per = (am.getClose() - preSettlement) / preSettlement;
            canvas.drawText(new DecimalFormat("#.##").format(per * 100) + "%", detailLeft + 1 + 75, s + 120, p2);
        } catch (Exception e) {

            // Any failure reading or drawing the entry falls back to dashes in every row.
            drawEmptyDetail(canvas, detailLeft, 4, p2);
        }
    }

    /**
     * Placeholder rows sit at the same heights as in the filled box.
     */
    private void drawEmptyDetail(Canvas canvas, float detailLeft, float bottom, Paint p2) {
        canvas.drawText("时间： --", detailLeft + 1, bottom + 30, p2);
        canvas.drawText("现价： --", detailLeft + 1, bottom + 60, p2);
        canvas.drawText("成交： --", detailLeft + 1, bottom + 90, p2);
        canvas.drawText("涨幅： --", detailLeft + 1, bottom + 120, p2);
    }

    /**
     * false sends taps to skipListener and stops touch moves.
     */
    public void setEnableOperate(boolean canOperate) {
        this.operable = canOperate;
    }

    /**
     * Must be set before any tap on a non-operable chart, which calls it without a null check.
     */
    public void setOnSkipListener(PositionListener skipListener) {
        this.skipListener = skipListener;
    }

    /**
     * Screen density, used in init for the size buckets and in the tap hit test.
     */
    @Override
    public float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Empties the condition list, which may be the caller's own list after
     * setConditionDetailModelList.
     */
    public void clearConditions() {
        if (conditionDetails != null)
            conditionDetails.clear();
    }

    /**
     * drawConditions only rebuilds yList while conditions exist, so after clearConditions this is
     * what empties the stale positions a tap would match.
     */
    public void clearConditionPositions() {
        if (yList != null)
            yList.clear();
    }

    /**
     * Draws the horizontal crosshair line with a ringed handle in the middle and a badge showing
     * price, side and volume. The line is clamped to the upper chart, and the price under it is
     * stored through setPrice, so getPrice follows the line.
     */
    private void drawTouchLine(Canvas canvas, int right, float volumeLength) {
        paint.setColor(neutralColor);

        if (touchY > volumeLength) {
            touchY = volumeLength;
        } else if (touchY < 0) {
            touchY = 0;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        canvas.drawLine(leftPadding, touchY, right, touchY, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        // The handle is three circles: a neutral ring, a white inner ring, then a neutral dot.
        canvas.drawCircle((right - leftPadding) / 2, touchY, 10, paint);

        paint.setColor(Color.WHITE);
        canvas.drawCircle((right - leftPadding) / 2, touchY, 8, paint);

        paint.setColor(neutralColor);
        canvas.drawCircle((right - leftPadding) / 2, touchY, 3, paint);
        paint.setStyle(Paint.Style.FILL);

        double price = priceAt(touchY, volumeLength);
        setPrice(price);

        String p = new DecimalFormat(digitPattern).format(price);
        String d;
        // A switch on a String throws on null, so direct must stay non-null. "S" and "B" pick the
        // sell or buy colour; anything else shows a blank side.
        switch (direct) {
            //卖出
            case "S":
                d = "卖";
                paint.setColor(downColor);
                break;
            //买入
            case "B":
                d = "买";
                paint.setColor(upColor);
                break;
            default:
                d = " ";
                paint.setColor(neutralColor);
                break;
        }
        // Example: price 101.5, side B and num 3 give "101.5,买3手".
        String str = p + "," + d + (num.equals("0") ? "0" : num) + "手";
        int len = str.length();
        float left = leftPadding;
        float top = touchY;
        float right1 = leftPadding + (len - 2) * textSize2 / 2 + textSize2 * 2 + 40;
        float bottom = touchY + textSize2 + 20;
        canvas.drawRect(left, top, right1, bottom, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(str, leftPadding + 20, bottom - 10, paint);

    }

    /**
     * Inverts the price-to-y mapping, with the top of the chart at y 0: touchY 0 gives the axis
     * top and volumeLength gives the bottom. Example: axis 97 to 103, height 400 and touchY 100
     * give 97 + 0.015 * 300 = 101.5.
     */
    private double priceAt(float touchY, float volumeLength) {
        double max = preSettlement + priceRange;
        double min = preSettlement - priceRange;
        float perUnit = (float) ((max - min) / volumeLength);
        return min + perUnit * (volumeLength - touchY);
    }

    /**
     * Handles taps and flings passed on by the gesture detector; both callbacks return false.
     */
    private class TouchListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * A tap on a non-operable chart reports position 1 to skipListener. Outside crosshair mode
         * a tap toggles the detail box. In crosshair mode, and only while no line is drawn, a tap
         * places the line and either selects a condition or starts a new one.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (!operable) {
                skipListener.onPositionChanged(1);
            } else {
                if (!AppConfig.crosshairMode) {
                    showDetail = !showDetail;
                    postInvalidate();
                } else {
                    if (!AppConfig.lineDrawn) {
                        touchY = e.getY();
                        //如果在十字光标模式，首先判断跟条件单是否重合
                        conditionDetailModel = null;
                        if (yList.size() > 0) {
                            int index = -1;
                            for (int i = 0; i < yList.size(); i++) {
                                float conY = yList.get(i);
                                // Hit test: a tap within density * 5 px of a condition's y counts,
                                // e.g. 15 px at density 3. The first match wins and the line snaps
                                // to it.
                                if (!(conY + density * 5 < touchY || conY - density * 5 > touchY)) {
                                    index = i;
                                    touchY = conY;
                                    break;
                                }
                            }
                            if (index != -1) {
                                // conditionStatus 2 marks an existing condition as picked; 1 below
                                // marks a new one.
                                AppConfig.conditionStatus = 2;
                                conditionDetailModel = conditionDetails.get(index);
                                OrderDirect orderDirect = new OrderDirect();
                                orderDirect.setDirect(conditionDetailModel.getSide());
                                direct = conditionDetailModel.getSide();
                                eventBus.post(orderDirect);
                                // Removing the picked condition stops drawConditions from drawing
                                // it. Until the next draw rebuilds yList, yList indexes no longer
                                // match conditionDetails.
                                conditionDetails.remove(index);
                            } else {
                                AppConfig.conditionStatus = 1;
                                conditionDetailModel = new ConditionDetailModel();
                            }
                        } else {
                            AppConfig.conditionStatus = 1;
                            conditionDetailModel = new ConditionDetailModel();
                        }

                        // Setting lineDrawn blocks this branch on later taps and lets onDraw show
                        // the line.
                        AppConfig.lineDrawn = true;

                        DrawLine drawLine = new DrawLine();
                        drawLine.setDraw(true);
                        eventBus.post(drawLine);

                        postInvalidate();
                    }
                }
            }
            return false;
        }

        /**
         * Posts a DownUpEvent of type 0 on a downward fling longer than 700 px with vertical speed
         * above 50, but only when the chart is operable and AppConfig.paintLineClosed is set.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (operable && AppConfig.paintLineClosed) {
                if (e2.getY() - e1.getY() > 700 && Math.abs(velocityY) > 50) {
                    DownUpEvent downUpEvent = new DownUpEvent();
                    downUpEvent.setType(0);
                    eventBus.post(downUpEvent);
                }
            }
            return false;
        }
    }
}
