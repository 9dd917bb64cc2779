/*
 * Draws a scrollable, pinch-zoomable price chart: candles or a time line, with optional volume and
 * MACD panels, MA or BOLL overlays, a long-press detail box and, in crosshair mode, a draggable
 * order line whose price is reported through getPrice. Candles enter kLines through setKLineData,
 * prependKLines and updateLastKLine. updateChart turns scrollOffset, chartWidth and candleWidth
 * into a visible index range, hands that slice to each renderer and asks for a redraw. onDraw
 * splits the view height among the panels by the show flags, then draws legends, time labels, the
 * detail box and the order line on top. Touch handling changes scrollOffset, candleWidth and the
 * cross or pointer positions, and scroll steps are posted through messageHandler. Live updates are
 * ignored until setTradeTimes has supplied session times and candles exist.
 */
package com.zlw.superbroker.view.comm.kline.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.callback.PositionListener;
import com.zlw.superbroker.base.event.DownUpEvent;
import com.zlw.superbroker.base.event.DrawLine;
import com.zlw.superbroker.base.event.OrderDirect;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.DeviceUtils;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.LabelFormat;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.price.model.PriceKLinesModel.KLinesModel;
import com.zlw.superbroker.data.price.model.TradeInfo;
import com.zlw.superbroker.data.price.model.TradeTimeModel;
import com.zlw.superbroker.data.setting.KlineSettingManager2;
import com.zlw.superbroker.data.trade.model.ConditionDetailModel;
import com.zlw.superbroker.data.trade.model.ForeignPendingModel;
import com.zlw.superbroker.view.SuperBrokerApplication;
import com.zlw.superbroker.view.auth.event.ChangeTradeDayEvent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@SuppressLint({"DrawAllocation", "DefaultLocale", "UseValueOf", "UseSparseArrays"})
public class KLineChart extends View {

    // Obtained from the application object in init; fling gestures, order-line taps and a switch
    // to the next trading day post events on it.
    private RxBus eventBus;
    // Cross point of the detail box in view pixels; onLongPress and touch moves set it, and both
    // keep crossX at or below chartWidth.
    private float crossX;
    private float crossY;
    // Lowest y the cross may reach, computed on each long press from the view height and
    // chartStyle; touch moves clamp to it and drawDetail places the box so it ends there at most.
    private float crossMaxY;
    // Y of the order line in crosshair mode; drawCrosshair clamps it into the price area and
    // converts it to the price kept in price.
    private float pointerY;
    private GestureDetector gestureDetector;
    // Set to 0 in init and not changed afterwards, yet every x computation offsets by it, so a
    // nonzero value shifts the whole plot right.
    private int leftPadding;
    // Compared only with "fe" and "ff", which choose crosshair limits, detail rows and trade box
    // texts; any other value takes the default path of each branch.
    private String chartStyle;

    // init replaces the 7 with 21, and pinch zoom moves it in steps of 2 within 3 to 35.
    private int candleWidth = 7;                                                 //width of one candle
    private int viewWidth = 0;                                                   //measured view width
    // Starts as the view width minus leftPadding and 2, then shrinks by one candle per drag step
    // at the newest end and grows back on rightward drags.
    private int chartWidth;                                                      //visible chart width
    // Recomputed as kLines.size() * candleWidth on loading, prepending and zooming; each appended
    // live candle adds one candleWidth.
    private int contentWidth;                                                    //width of all candles
    // Pixels of content scrolled past the left edge: 0 shows the oldest candle first, and
    // contentWidth - chartWidth puts the newest candle at the right edge.
    private int scrollOffset = 0;                                                //horizontal scroll offset

    // Raised with screen density in init; the detail box spans about detailBoxWidth plus
    // detailBoxHeight vertically, and each trade box is detailBoxWidth wide.
    private int detailBoxWidth = 160, detailBoxHeight = 90;                      //size of the detail box
    private int textSize = 16;
    // Set to the newest candle's date by setKLineData and to a period-aligned time by
    // updateLastKLine; compareTimeInSession measures each live update against it.
    private long lastKLineTime;                                                  //time of the last candle, for live updates
    // A live update counts as new volume only when its running total exceeds this value.
    private int lastTotalVol;                                                    //total volume of the last live update
    // Candle length in seconds; comparisons with millisecond dates multiply it by 1000, and the
    // values 3600 and 86400 select the intraday, hourly and daily branches.
    private long period;
    // Set by the first rightward drag at offset 0 so onScrollToEnd fires once; prependKLines
    // clears it so the next drag to the start can ask again.
    private boolean endReached;
    private int greenColor;
    private int redColor;
    private int blueColor;
    private int textColor;

    // Recomputed in every onDraw from the panel layout; drawCrosshair and the detail-box price
    // read it, so they reflect the last drawn layout.
    float priceAreaHeight = 0;                                                   //height of the price area

    private Paint linePaint;
    private Paint crosshairPaint;
    private Paint candlePaint;
    private Paint tradePaint;
    private Paint textPaint;
    private Paint maTextPaint;
    private SimpleDateFormat minuteFormat;
    private SimpleDateFormat dayFormat;
    private SimpleDateFormat timeFormat;
    private SimpleDateFormat monthDayTimeFormat;
    private SimpleDateFormat monthDayFormat;

    private PositionListener skipListener;
    private OnScrollToEndListener scrollEndListener;
    // Updated when the pinch begins and after each zoom step, so each step is measured from the
    // last one.
    private float pinchDistance;                                                 //distance between two fingers, for zooming
    private int touchMode = 0;                                                   //1 - single finger move, 2 - pinch
    // X where the current drag step began; reset after every applied step so distances are
    // incremental.
    private float touchDownX = 0;

    // updateChart feeds every renderer the same visible slice and candle width, so their x
    // positions line up.
    private MacdChart macdRenderer;
    private BollIndicator bollRenderer;
    private PriceLineChart timeLineRenderer;
    private MaIndicator maRenderer;
    private KLineChart2 candleRenderer;
    private VolumeChart volumeRenderer;

    // Rebuilt by setPoint on each updateChart from the visible slice; each map holds one
    // candle-trade pair, so a candle with several trades appears in several maps.
    private List<HashMap<KLinesModel, TradeInfo>> klineTradeMaps = new ArrayList<>();
    // New objects built in setTradeInfos; getTradeInfoLine writes closed volumes into these, not
    // into the caller's list entries.
    private List<TradeInfo> tradeInfos = new ArrayList<>();
    private List<TradeInfo[]> closeTradeLines = new ArrayList<>();
    private List<TradeInfo> unCloseTradeInfos = new ArrayList<>();
    private ForeignPendingModel pendingOrder = null;
    // Order picked by a crosshair-mode tap on an "ff" chart: the condition order whose line was
    // hit, or a fresh empty model when none was.
    private ConditionDetailModel conditionDetail = null;
    // "B" and "S" choose the color and label of the order line price; any other value draws it
    // blue with a blank side.
    private String direct = "";
    private String orderVolume = "0";
    private double price = 0;
    private boolean showTradeLine = true;
    // A vertical fling must travel more than 700 px and exceed 50 px per second to post a
    // DownUpEvent.
    private int flingMinDistance = 700;
    private int flingMinVelocity = 50;
    private int maxMacdCount;
    // Largest MA period, set by setMaPeriods; updateChart prepends max(this, 6) - 1 earlier
    // candles so MA values exist at the left edge of the window.
    private int maxDayCount;
    // Session bounds in milliseconds from setTradeTimes; the open and close lists are parallel,
    // and compareTimeInSession takes the first entry later than a time, so they need ascending
    // order.
    private List<Long> sessionOpenTimes = new ArrayList<>();
    private List<Long> sessionCloseTimes = new ArrayList<>();
    private List<TradeTimeModel.TradeTime> sessionTimes = new ArrayList<>();
    // Sessions of the next trading day; compareTimeInSession swaps them into sessionTimes once a
    // daily update falls inside one.
    private List<TradeTimeModel.TradeTime> nextSessionTimes = new ArrayList<>();

    // All loaded candles, oldest first; candle i covers content pixels i * candleWidth up to (i +
    // 1) * candleWidth.
    private LinkedList<KLinesModel> kLines = new LinkedList<>();

    private boolean enableOperate = true;                                        //whether touch operations are allowed
    private boolean showCandle = true;                                           //candle chart or time line chart
    private boolean showVolume = true;
    private boolean showIndicator = true;                                        //show the MACD chart
    private boolean showSubChartToggle = true;                                   //tapping toggles MA / BOLL
    // Only 1 draws the MACD panel; with 2 the area below the volume stays empty.
    private int subChartMode = 1;
    private boolean showMa = true;
    private boolean showBoll = false;
    // Switched on by a long press and off by a tap; while on, legends show values at the cross
    // instead of the latest ones.
    private boolean showDetail = false;                                          //show the candle detail box

    // DecimalFormat pattern for prices, replaced by setDigits.
    private String priceFormatPattern = "0.00";
    float density = 0;                                                           //screen density

    // Created on the constructing thread's looper; what 0 recomputes the window, 1 only redraws,
    // and 4 zooms to the Integer width carried in obj.
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    updateChart();
                    break;
                case 1:
                    KLineChart.this.postInvalidate();
                    break;
                case 4:
                    int newwidth = (int) msg.obj;
                    changeCandleWidth(newwidth);
                    break;
            }
            return false;
        }
    });

    public String getBc() {
        return chartStyle;
    }

    public void setBc(String bc) {
        this.chartStyle = bc;
    }

    // Pending orders are kept and drawn by the candle renderer, not by this view; nothing is
    // redrawn here.
    public void setForeignPendingModelList(List<ForeignPendingModel> foreignPendingModelList) {
        if (candleRenderer != null) {
            candleRenderer.setPendingOrders(foreignPendingModelList);
        }
    }

    public ForeignPendingModel getForeignPendingModel() {
        return pendingOrder;
    }

    public void setForeignPendingModel(ForeignPendingModel foreignPendingModel) {
        pendingOrder = foreignPendingModel;
    }

    public ConditionDetailModel getConditionDetailModel() {
        return conditionDetail;
    }

    public void setConditionDetailModel(ConditionDetailModel c) {
        conditionDetail = c;
    }

    public void setConditionDetailModelList(List<ConditionDetailModel> conditionDetailList) {
        if (candleRenderer != null) {
            candleRenderer.setConditionDetails(conditionDetailList);
        }
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getOrderVolume() {
        return orderVolume;
    }

    public void setOrderVolume(String volume) {
        this.orderVolume = volume;
    }

    public double getPrice() {
        return this.price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void clearPendingOrders() {
        if (candleRenderer != null) {
            candleRenderer.clearPendingOrders();
        }
    }

    public void clearConditionDetails() {
        if (candleRenderer != null) {
            candleRenderer.clearConditionDetails();
        }
    }

    public void clearConditionYs() {
        if (candleRenderer != null) {
            candleRenderer.clearConditionYs();
        }
    }

    // Only clears fields; neither the window nor the screen is refreshed, so a following
    // setKLineData or updateChart applies the zero offset.
    public void resetDisplayState() {
        crossX = 0;
        crossY = 0;
        scrollOffset = 0;
        showDetail = false;
    }

    // Leaves contentWidth, scrollOffset and every renderer's data as they are; onDraw draws
    // nothing while the list is empty.
    public void clearKLines() {
        if (!kLines.isEmpty()) {
            kLines.clear();
        }
    }

    public float getDensity(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.density;
    }

    public KLineChart(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        init(context);
    }

    public KLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KLineChart(Context context) {
        super(context);
        init(context);
    }

    // Builds the formats, colors, paints and renderers and sizes text by density; e.g. density
    // 2.75 gives textSize 24 and a 220 by 110 detail box, while below 2.0 the field defaults 16,
    // 160 and 90 stay.
    private void init(Context context) {
        minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        timeFormat = new SimpleDateFormat("HH:mm");
        monthDayTimeFormat = new SimpleDateFormat("MM/dd HH:mm");
        monthDayFormat = new SimpleDateFormat("MM/dd");
        eventBus = ((SuperBrokerApplication) context.getApplicationContext()).getDataHub();

        greenColor = ContextCompat.getColor(context, R.color.kline_green_color);
        redColor = ContextCompat.getColor(context, R.color.kline_red_color);
        blueColor = ContextCompat.getColor(context, R.color.kline_blue_color);
        textColor = ContextCompat.getColor(context, R.color.kline_text_color);

        candleWidth = 21;

        density = getDensity(context);
        leftPadding = 0;

        if (density >= 2.0 && density < 2.5) {
            textSize = 18;
            detailBoxWidth = 180;
            detailBoxHeight = 100;
        } else if (density >= 2.5 && density < 3.0) {
            textSize = 24;
            detailBoxWidth = 220;
            detailBoxHeight = 110;
        } else if (density >= 3.0) {
            textSize = 30;
            detailBoxWidth = 280;
            detailBoxHeight = 130;
        }

        linePaint = new Paint();
        linePaint.setStrokeWidth(3);
        linePaint.setTextSize(textSize);
        linePaint.setColor(Color.rgb(102, 122, 149));

        crosshairPaint = new Paint();
        crosshairPaint.setAntiAlias(true);
        crosshairPaint.setStyle(Style.STROKE);
        crosshairPaint.setTextSize(textSize);
        crosshairPaint.setColor(blueColor);

        candlePaint = new Paint();
        candlePaint.setStyle(Style.STROKE);
        candlePaint.setAntiAlias(true);
        candlePaint.setStrokeWidth(3);
        // The STROKE style set above is overwritten here, so candle bodies are filled.
        candlePaint.setStyle(Style.FILL);

        tradePaint = new Paint();
        tradePaint.setAntiAlias(true);
        tradePaint.setTextSize(textSize);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setStrokeWidth(3);

        maTextPaint = new Paint();
        maTextPaint.setAntiAlias(true);
        maTextPaint.setTextSize(textSize);
        maTextPaint.setStrokeWidth(3);

        macdRenderer = new MacdChart(getContext());
        bollRenderer = new BollIndicator(getContext());
        timeLineRenderer = new PriceLineChart(getContext());
        maRenderer = new MaIndicator(getContext());
        candleRenderer = new KLineChart2(getContext());
        volumeRenderer = new VolumeChart(getContext());
        // onTouchEvent feeds every event here before its own handling, so a long press or tap can
        // change showDetail before the move logic reads it.
        gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            // Last accepted long-press point; a press outside the allowed area restores it instead
            // of moving the cross.
            float savedX, savedY;

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            // Acts only while operations are enabled and AppConfig.paintLineClosed is true. An
            // upward fling posts type 1, a downward one type 0; e.g. start y 900 and end y 150 is
            // 750 px up, above 700, so type 1 is posted if the vertical speed exceeds 50.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (enableOperate && AppConfig.paintLineClosed) {
                    if (e1.getY() - e2.getY() > flingMinDistance && Math.abs(velocityY) > flingMinVelocity) {
                        DownUpEvent downUpEvent = new DownUpEvent();
                        downUpEvent.setType(1);
                        eventBus.post(downUpEvent);
                    } else if (e2.getY() - e1.getY() > flingMinDistance && Math.abs(velocityY) > flingMinVelocity) {
                        DownUpEvent downUpEvent = new DownUpEvent();
                        downUpEvent.setType(0);
                        eventBus.post(downUpEvent);
                    }
                }
                return false;
            }

            // Ignored in crosshair mode. crossMaxY depends on the layout: "fe" uses height - 50,
            // "ff" with MACD height / 2 + 10, "ff" without it height * 2 / 3 - 50; e.g. a 1000 px
            // view gives 950, 510 or about 617. Other styles keep the previous value.
            @Override
            public void onLongPress(MotionEvent e) {
                if (!AppConfig.crosshairMode && enableOperate) {
                    crossX = e.getX();
                    crossY = e.getY();
                    crossX = crossX > chartWidth ? chartWidth : crossX;
                    float height = getBottom() - getTop();
                    if ("fe".equals(chartStyle)) {
                        crossMaxY = height - 50;
                    } else if ("ff".equals(chartStyle)) {
                        if (showIndicator) {
                            crossMaxY = height / 2 + 10;
                        } else {
                            crossMaxY = height * 2 / 3 - 50;
                        }
                    }
                    // A press below crossMaxY, on the left padding or with no data puts the cross
                    // back at the last accepted point; otherwise the point is saved and the box is
                    // switched on once.
                    if (crossY > crossMaxY || crossX <= leftPadding || kLines == null || kLines.size() <= 0) {
                        crossX = savedX;
                        crossY = savedY;
                    } else {
                        savedX = crossX;
                        savedY = crossY;
                        if (!showDetail) {
                            showDetail = true;
                            postInvalidate();
                        }
                    }
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            // With operations disabled every tap reports position 0 to skipListener. Outside
            // crosshair mode a tap toggles MA/BOLL in the price area or hides an open detail box;
            // in crosshair mode the first tap places the order line.
            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                if (enableOperate) {
                    if (!AppConfig.crosshairMode) {
                        if (!showDetail) {
                            if (showSubChartToggle) {
                                //a tap on the price area toggles MA / BOLL
                                float y = motionEvent.getY();
                                float height = getBottom() - getTop();
                                // Styles other than "fe" and "ff" use height - 50, the same limit
                                // as "fe".
                                float maxY = height - 50;
                                if ("fe".equals(chartStyle)) {
                                    maxY = height - 50;
                                } else if ("ff".equals(chartStyle)) {
                                    if (showIndicator) {
                                        maxY = height / 2 + 10;
                                    } else {
                                        maxY = height * 2 / 3 - 50;
                                    }
                                }
                                if (y < maxY) {
                                    if (kLines != null && kLines.size() > 0) {
                                        // With both overlays off the tap turns MA on; otherwise
                                        // both flags flip, so when exactly one is on they swap.
                                        if (!(showMa || showBoll)) {
                                            showMa = true;
                                            showBoll = false;
                                        } else {
                                            showMa = !showMa;
                                            showBoll = !showBoll;
                                        }
                                        updateChart();
                                    }
                                }
                            }
                        } else {
                            //a tap hides the detail box
                            showDetail = false;
                            postInvalidate();
                        }
                    } else {
                        // While lineDrawn stays true further crosshair-mode taps do nothing; the
                        // first tap records the y, picks an order on "ff" charts, then posts
                        // DrawLine and redraws.
                        if (!AppConfig.lineDrawn) {
                            if (candleRenderer != null) {
                                pointerY = motionEvent.getY();
                                if ("ff".equals(chartStyle)) {
                                    //pick the condition order whose line was tapped
                                    List<Float> conditionYs = candleRenderer.getConditionYs();
                                    conditionDetail = null;
                                    int index = -1;
                                    // A condition line is hit when the tap lies within 5
                                    // density-scaled pixels of it; e.g. density 3 gives 15 px
                                    // either way. The first hit in list order wins and the pointer
                                    // snaps to that line's y.
                                    if (conditionYs.size() > 0) {
                                        for (int i = 0; i < conditionYs.size(); i++) {
                                            float conditionY = conditionYs.get(i);
                                            if (conditionY + 5 * density >= pointerY && conditionY - 5 * density <= pointerY) {
                                                index = i;
                                                pointerY = conditionY;
                                                break;
                                            }
                                        }
                                        // A hit sets conditionStatus 2, adopts the order's side,
                                        // posts it as an OrderDirect and removes the order from
                                        // the renderer's list; a miss, or no lines at all, sets
                                        // status 1 with a fresh model.
                                        if (index != -1) {
                                            AppConfig.conditionStatus = 2;
                                            conditionDetail = (ConditionDetailModel) candleRenderer.getConditionDetails().get(index);
                                            OrderDirect o = new OrderDirect();
                                            o.setDirect(conditionDetail.getSide());
                                            direct = conditionDetail.getSide();
                                            eventBus.post(o);
                                            candleRenderer.getConditionDetails().remove(index);
                                        } else {
                                            AppConfig.conditionStatus = 1;
                                            conditionDetail = new ConditionDetailModel();
                                        }
                                    } else {
                                        AppConfig.conditionStatus = 1;
                                        conditionDetail = new ConditionDetailModel();
                                    }
                                }
                            }
                            AppConfig.lineDrawn = true;
                            DrawLine drawLine = new DrawLine();
                            drawLine.setDraw(true);
                            eventBus.post(drawLine);
                            postInvalidate();
                        }
                    }
                } else {
                    skipListener.onPositionChanged(0);
                }
                return false;
            }
        });
    }

    // Only width changes reset chartWidth, to the full width minus leftPadding and 2, which also
    // undoes any narrowing from drags at the newest end.
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw) {
            viewWidth = (int) getMeasuredWidth();
            chartWidth = viewWidth - leftPadding - 2;
        }
    }

    // The gesture detector sees the event first. While operations are enabled the parent is asked
    // not to intercept, so horizontal drags stay with the chart; the switch then handles drag,
    // pinch and cross moves.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        if (enableOperate) {
            getParent().requestDisallowInterceptTouchEvent(true);
            float touchDistanceX;
            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    touchDownX = ev.getX();
                    touchMode = 1;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Records the distance between the first two pointers; pinch mode starts only
                    // above 10 px.
                    pinchDistance = (float) Math.sqrt((ev.getX(0) - ev.getX(1)) * (ev.getX(0) - ev.getX(1)) + (ev.getY(
                            0) - ev.getY(1)) * (ev.getY(0) - ev.getY(1)));
                    if (pinchDistance > 10f) {
                        touchMode = 2;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // In crosshair mode a move drags the order line vertically and never scrolls.
                    if (AppConfig.crosshairMode) {
                        //move the order line
                        pointerY = ev.getY();
                        postInvalidate();
                        return false;
                    } else {
                        if (showDetail) {
                            //move the cross of the detail box
                            float x = ev.getX();
                            float y = ev.getY();
                            if (y > crossMaxY) {
                                y = crossMaxY;
                            }
                            // The y is first clamped to crossMaxY; moves above the top or at the
                            // horizontal edges are ignored, keeping the cross where it was.
                            if (y < 0 || x <= leftPadding || x >= getWidth() - 1) {
                                return false;
                            }
                            crossX = x > chartWidth ? chartWidth : x;
                            crossY = y;
                            postInvalidate();
                            return false;
                        } else if (touchMode == 1) {
                            float x = ev.getX();
                            int distance;
                            int move = 0;
                            // move 1 is a leftward finger movement, which scrolls toward newer
                            // candles; move 2 is rightward, toward older ones.
                            if (x > touchDownX) {
                                distance = (int) (x - touchDownX);
                                move = 2;
                            } else {
                                distance = (int) (touchDownX - x);
                                move = 1;
                            }
                            // A step applies only after the finger moves more than one candle
                            // width; then the whole distance is used and touchDownX is reset. E.g.
                            // width 21, content 2100, chart 1000, offset 400, 50 px left: 2100 -
                            // 400 - 1000 = 700 > 50, so the offset becomes 450.
                            if (distance > candleWidth) {
                                if (1 == move) {//scroll left
                                    if (contentWidth - scrollOffset - chartWidth > distance) {
                                        scrollOffset += distance;
                                    } else {
                                        // At the newest end the chart narrows by one candle per
                                        // step until it drops below five sixths of the view,
                                        // leaving empty space right of the last candle, and the
                                        // offset pins to the end.
                                        if (chartWidth >= (viewWidth - (viewWidth / 6))) {
                                            chartWidth -= candleWidth;
                                        }
                                        scrollOffset = contentWidth - chartWidth;
                                    }
                                    Message msg = new Message();
                                    msg.what = 0;
                                    msg.obj = scrollOffset;
                                    messageHandler.sendMessage(msg);
                                } else if (2 == move) {//scroll right
                                    // A rightward drag first widens chartWidth by the drag
                                    // distance while it is below viewWidth - 2, then scrolls older
                                    // candles in.
                                    if (chartWidth < (viewWidth - 2)) {
                                        chartWidth += distance;
                                    }
                                    // Reaching offset 0 asks the listener for older data once;
                                    // endReached stays set until prependKLines runs.
                                    if (scrollOffset == 0 && !endReached) {
                                        endReached = true;
                                        if (scrollEndListener != null) {
                                            scrollEndListener.onScrollToEnd();
                                        }
                                    }
                                    if (scrollOffset > 0) {
                                        if (scrollOffset - distance > 0) {
                                            scrollOffset -= distance;
                                        } else {
                                            scrollOffset = 0;
                                        }
                                        Message msg = new Message();
                                        msg.what = 0;
                                        msg.obj = scrollOffset;
                                        messageHandler.sendMessage(msg);
                                    }
                                }
                                touchDownX = x;
                            }
                        } else if (touchMode == 2) {
                            float newPinchDistance = (float) Math.sqrt((ev.getX(0) - ev.getX(1)) * (ev.getX(0) - ev.getX(
                                    1)) + (ev.getY(0) - ev.getY(1)) * (ev.getY(0) - ev.getY(1)));
                            // Each 14 px change in finger distance moves candleWidth by 2 and
                            // resets the reference distance; e.g. spreading from 200 to 214 px
                            // turns 21 into 23. Widths past 3 or 35 are refused, but the reference
                            // still moves.
                            if (newPinchDistance > 10f) {
                                if (newPinchDistance > pinchDistance) {
                                    touchDistanceX = newPinchDistance - pinchDistance;
                                    if (touchDistanceX >= 14f) {
                                        int newCandleWidth = candleWidth + 2;
                                        if (newCandleWidth <= 35) {
                                            changeCandleWidth(newCandleWidth);
                                        }
                                        pinchDistance = newPinchDistance;
                                    }
                                } else {
                                    if (pinchDistance > newPinchDistance) {
                                        touchDistanceX = pinchDistance - newPinchDistance;
                                        if (touchDistanceX >= 14f) {
                                            int newCandleWidth = candleWidth - 2;
                                            if (newCandleWidth >= 3) {
                                                changeCandleWidth(newCandleWidth);
                                            }
                                            pinchDistance = newPinchDistance;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                // Lifting one finger sets mode 0 rather than 1, so the remaining finger neither
                // scrolls nor zooms until a new gesture starts.
                case MotionEvent.ACTION_POINTER_UP:
                    touchMode = 0;
                    break;
                case MotionEvent.ACTION_UP:
                    touchDownX = 0;
                    touchMode = 0;
                    break;
            }
        }
        return true;
    }

    // Panel layout for view height h: with MACD, price takes (h - 20) / 2 and MACD (h - 20) / 4
    // when volume shows, else price 2/3 and MACD 1/3; without MACD, price takes 3/5 with volume or
    // h - 80 without. E.g. h 1020 with all panels: price 500, and the MACD plot starts at 30 + 500
    // + 250 + 35 = 815 and is 150 high. Renderers draw first, then legends, the detail box and the
    // order line.
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (kLines == null || kLines.isEmpty()) {
            return;
        }
        this.setBackgroundColor(Color.WHITE);
        float chartRight = chartWidth + 2;
        float height = getBottom() - getTop();
        float volTop = 0;
        textPaint.setColor(Color.BLACK);

        // Pixels of the first visible candle hidden past the left edge, scrollOffset modulo
        // candleWidth; e.g. offset 450 with width 21 gives 450 - 21 * 21 = 9.
        int startPaddingLeft = scrollOffset - scrollOffset / candleWidth * candleWidth;
        if (showIndicator) {
            if (showCandle) {
                if (showVolume) {
                    priceAreaHeight = (height - 20) / 2;
                    volTop = priceAreaHeight;
                    float macdViewHeight = (height - 20) / 4;
                    candleRenderer.drawChart(canvas, 0, 30, viewWidth, chartRight, priceAreaHeight, leftPadding,
                            startPaddingLeft);
                    if (showTradeLine) {
                        candleRenderer.drawTradeOverlay(canvas, 30, priceAreaHeight, leftPadding, 0);
                    }
                    drawVolumePanel(canvas, 0, 30, chartRight, height, priceAreaHeight, startPaddingLeft);
                    float macdChartHeight = macdViewHeight - 100;//leave room for the legend
                    if (subChartMode == 1) {
                        if (!showDetail) {
                            drawMacdPanel(canvas, height, -1);
                        }
                        macdRenderer.draw(canvas, 0, 30 + volTop + macdViewHeight + 35, viewWidth, chartRight,
                                macdChartHeight, leftPadding, startPaddingLeft);
                    } else if (subChartMode == 2) {
                    }
                } else {
                    priceAreaHeight = (height - 20) * 2 / 3;
                    volTop = priceAreaHeight;
                    float macdViewHeight = (height - 20) / 3;
                    candleRenderer.drawChart(canvas, 0, 30, viewWidth, chartRight, priceAreaHeight, leftPadding,
                            startPaddingLeft);
                    if (showTradeLine) {
                        candleRenderer.drawTradeOverlay(canvas, 30, priceAreaHeight, leftPadding, 0);
                    }
                    macdViewHeight -= 100;//leave room for the legend
                    if (subChartMode == 1) {
                        if (!showDetail) {
                            drawMacdPanel(canvas, height, -1);
                        }
                        macdRenderer.draw(canvas, 0, 30 + volTop + 35, viewWidth, chartRight, macdViewHeight, leftPadding,
                                startPaddingLeft);
                    } else if (subChartMode == 2) {
                    }
                }
            } else {
                // The time line takes the full height, so no volume or MACD panel is drawn beside
                // it.
                timeLineRenderer.draw(canvas, 0, 30, chartRight, height - 40, leftPadding, startPaddingLeft);
            }
            // drawTimeLabels adds 30 to its base, so the labels sit at height - 10.
            drawTimeLabels(canvas, 0, height - 40, chartWidth + 2);
        } else {
            if (showCandle) {
                if (showVolume) {
                    priceAreaHeight = (height - 20) * 3 / 5;
                    volTop = priceAreaHeight;
                    candleRenderer.drawChart(canvas, 0, 30, viewWidth, chartRight, priceAreaHeight, leftPadding,
                            startPaddingLeft);
                    if (showTradeLine) {
                        candleRenderer.drawTradeOverlay(canvas, 30, priceAreaHeight, leftPadding, 0);
                    }
                    drawVolumePanel(canvas, 0, 30, chartRight, height, priceAreaHeight, startPaddingLeft);
                } else {
                    priceAreaHeight = height - 80;
                    volTop = priceAreaHeight;
                    candleRenderer.drawChart(canvas, 0, 30, viewWidth, chartRight, priceAreaHeight, leftPadding,
                            startPaddingLeft);
                    if (showTradeLine) {
                        candleRenderer.drawTradeOverlay(canvas, 30, volTop, leftPadding, 0);
                    }
                }
            } else {
                timeLineRenderer.draw(canvas, 0, 30, chartRight, height - 80, leftPadding, startPaddingLeft);
            }
            drawTimeLabels(canvas, 0, height - 40, chartWidth + 2);
        }

        //volume legend
        if (showCandle && showVolume) {
            if (!showDetail) {
                String volumeText = "VOL:" + volumeRenderer.getVolumeAt(-1);
                canvas.drawText(volumeText, viewWidth - (volumeText.length() * textSize / 2) - 30,
                        30 + volTop + 50 - textSize / 2, textPaint);
            } else {
                //volume of the candle under the cross
                int currentIndex = (int) ((crossX - leftPadding) / candleWidth) + 1;
                String volumeText = "VOL:" + volumeRenderer.getVolumeAt(currentIndex);
                canvas.drawText(volumeText, viewWidth - (volumeText.length() * textSize / 2) - 30,
                        30 + volTop + 50 - textSize / 2, textPaint);
            }
        }
        // MA and BOLL use the price area height, or h - 80 for the time line, which is why volTop
        // stands in for it when candles show.
        if (showMa) {
            drawMaPanel(canvas, 0, 30, showCandle ? volTop : height - 80, startPaddingLeft);
        }

        if (showBoll) {
            float bollViewHeight = showCandle ? volTop : height - 80;
            bollRenderer.draw(canvas, 0, 30, chartRight, bollViewHeight, leftPadding, startPaddingLeft);
            if (!showDetail) {
                try {
                    // Without the detail box the legend shows the newest band values; an empty
                    // band array makes index -1 throw, which is caught so only the legend is lost.
                    int upperLength = bollRenderer.getUpperBand().length;
                    int index = upperLength - 1;
                    float[] upper = bollRenderer.getUpperBand();
                    float[] mid = bollRenderer.getMiddleBand();
                    float[] lower = bollRenderer.getLowerBand();

                    drawBollLegend(canvas, upper[index], mid[index], lower[index]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (showDetail) {
            drawDetail(canvas, height);
        }

        // Drawn last so the order line sits above every panel; only "ff" charts after a
        // crosshair-mode tap has set lineDrawn.
        if (AppConfig.lineDrawn && "ff".equals(chartStyle)) {
            drawCrosshair(canvas, 30, priceAreaHeight);
        }
    }

    /**
     * Converts a y coordinate of the price area to a price.
     */
    private double pixelToPrice(float pixelY, int paddingTop, float canvasHeight) {
        // Inverse of the candle mapping: the bottom of the area, y = paddingTop + canvasHeight,
        // gives the minimum price and each pixel up adds getScale(). E.g. scale 0.01, min 100, top
        // 30, height 500, y 280: 0.01 * 250 + 100 = 102.5.
        return candleRenderer != null ? candleRenderer.getScale() * (paddingTop + canvasHeight - pixelY) + candleRenderer.getMinPrice() : 0;
    }

    // Clamps pointerY, draws the full-width line with a ring at mid-width, stores the price under
    // the line with setPrice, then draws a filled label at the left with price, side and
    // orderVolume.
    private void drawCrosshair(Canvas canvas, int paddingTop, float canvasHeight) {
        crosshairPaint.setColor(blueColor);

        if (pointerY > canvasHeight) {
            pointerY = canvasHeight;
        } else if (pointerY < paddingTop) {
            pointerY = paddingTop;
        }

        crosshairPaint.setStyle(Style.FILL);
        crosshairPaint.setStrokeWidth(3);
        canvas.drawLine(leftPadding, pointerY, getWidth(), pointerY, crosshairPaint);

        crosshairPaint.setStyle(Style.STROKE);
        crosshairPaint.setStrokeWidth(4);
        // draw ring
        canvas.drawCircle((getWidth() - leftPadding) / 2, pointerY, 10, crosshairPaint);
        crosshairPaint.setColor(Color.WHITE);
        canvas.drawCircle((getWidth() - leftPadding) / 2, pointerY, 8, crosshairPaint);
        crosshairPaint.setColor(blueColor);
        canvas.drawCircle((getWidth() - leftPadding) / 2, pointerY, 3, crosshairPaint);
        crosshairPaint.setStyle(Style.FILL);

        // Storing the price here makes getPrice return exactly what the label shows.
        double price = pixelToPrice(pointerY, paddingTop, canvasHeight);
        setPrice(price);
        DecimalFormat priceFormat = new DecimalFormat(priceFormatPattern);
        String priceStr = priceFormat.format(price);
        String tempDirect;
        // "S" and "B" choose a color and a fixed escaped side label; anything else, including the
        // empty default, leaves a blank.
        switch (direct) {
            case "S":
                crosshairPaint.setColor(greenColor);
                tempDirect = "\u5356";
                break;
            case "B":
                crosshairPaint.setColor(redColor);
                tempDirect = "\u4e70";
                break;
            default:
                crosshairPaint.setColor(blueColor);
                tempDirect = " ";
                break;
        }

        String priceText = priceStr + "," + tempDirect + (orderVolume.equals("0") ? "0" : orderVolume) + "\u624b";

        // draw price label
        float arrowRight = leftPadding + (priceText.length() - 2) * textSize / 2 + textSize * 2 + 40;
        float arrowBottom = pointerY + textSize + 20;
        canvas.drawRect(leftPadding, pointerY, arrowRight, arrowBottom, crosshairPaint);

        crosshairPaint.setColor(Color.WHITE);
        canvas.drawText(priceText, leftPadding + 20, arrowBottom - 10, crosshairPaint);
    }

    // Gathers every trade that setPoint mapped to this candle; the HashMap lookup matches on
    // KLinesModel equality, and the maps hold candles of the current visible slice only.
    private List<TradeInfo> findTradesForKLine(KLinesModel kline) {
        List<TradeInfo> tradeInfos = new ArrayList<>();
        if (!klineTradeMaps.isEmpty()) {
            for (int i = 0; i < klineTradeMaps.size(); i++) {
                TradeInfo tradeInfo = klineTradeMaps.get(i).get(kline);
                if (tradeInfo != null) {
                    tradeInfos.add(tradeInfo);
                }
            }
        }
        return tradeInfos;
    }

    /**
     * Sets the number of decimal digits of prices.
     *
     * @param digit
     */
    public void setDigits(int digit) {
        // Also updates the candle and time line renderers; MACD and percent texts keep their fixed
        // two decimals.
        setFormat(digit);
        candleRenderer.setDecimalDigits(digit);
        timeLineRenderer.setDecimalDigits(digit);
    }

    private void setFormat(int digit) {
        priceFormatPattern = PriceFormatter.getPattern(0.0F, digit);
    }

    /**
     * Draws the MA legend.
     */
    private void drawMaLegend(Canvas canvas, float ma5, float ma10, float ma15, float ma20, float ma30) {
        // Zero values are skipped so an MA without data leaves no gap; each label advances by half
        // textSize per character plus 40. E.g. "MA5:102.50" at textSize 24 moves the next label 10
        // * 12 + 40 = 160 px right. Colors and periods follow the argument order.
        float[] ma_values = new float[]{ma5, ma10, ma15, ma20, ma30};
        ArrayList<Integer> dayCounts = maRenderer.getDayCounts();
        List<Integer> colors = DeviceUtils.getChartColors();
        int width = 0;
        for (int i = 0; i < ma_values.length; i++) {
            if (ma_values[i] != 0) {
                maTextPaint.setColor(colors.get(i));
                DecimalFormat df = new DecimalFormat(priceFormatPattern);
                String string = "MA" + dayCounts.get(i) + ":" + df.format(ma_values[i]);
                canvas.drawText(string, leftPadding + 4 + width, 25, maTextPaint);
                int textWidth = string.length() * textSize / 2;
                width += (textWidth + 40);
            }
        }
    }

    /**
     * Draws the BOLL legend.
     */
    private void drawBollLegend(Canvas canvas, float upper, float mid,
                                float floor) {
        maTextPaint.setColor(Color.GRAY);
        String string = LabelFormat.buildBollLabel(
            bollRenderer.getPeriod(),
            bollRenderer.getStdDevMultiplier());
        // Items are laid out left to right with the same width estimate as the MA legend, half
        // textSize per character plus 40 px between items.
        canvas.drawText(string, leftPadding + 4, 25, maTextPaint);
        int textWidth = string.length() * textSize / 2;
        int width = textWidth + 40;
        maTextPaint.setColor(Color.rgb(255, 112, 150));
        DecimalFormat df = new DecimalFormat(priceFormatPattern);
        string = "UPPER:" + df.format(upper);
        canvas.drawText(string, leftPadding + 4 + width, 25, maTextPaint);
        textWidth = string.length() * textSize / 2;
        width += textWidth + 40;
        maTextPaint.setColor(Color.rgb(78, 108, 239));
        string = "MID:" + df.format(mid);
        canvas.drawText(string, leftPadding + 4 + width, 25, maTextPaint);
        textWidth = string.length() * textSize / 2;
        width += textWidth + 40;
        maTextPaint.setColor(Color.rgb(255, 176, 6));
        string = "LOWER:" + df.format(floor);
        canvas.drawText(string, leftPadding + 4 + width, 25, maTextPaint);
    }

    /**
     * Draws the MACD legend at the given y coordinate.
     */
    private void drawMacdLegend(Canvas canvas, float macdValue, float difValue, float deaValue, float y) {
        // Uses a fresh Paint, so maTextPaint's color is untouched, and always prints two decimals
        // whatever priceFormatPattern is.
        int textSize = this.textSize;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(3);
        paint.setTextSize(textSize);
        paint.setColor(Color.GRAY);
        String concat = LabelFormat.buildMacdLabel(
            macdRenderer.getShortPeriod(),
            macdRenderer.getLongPeriod(),
            macdRenderer.getSignalPeriod());
        canvas.drawText(concat, leftPadding + 4, y, paint);
        int length2 = concat.length() * textSize / 2 + 40;
        paint.setColor(Color.rgb(255, 112, 150));
        String string2 = String.format("MACD:%.02f", macdValue);
        canvas.drawText(string2, leftPadding + 10 + length2, y, paint);
        length2 += string2.length() * textSize / 2 + 40;
        paint.setColor(Color.rgb(78, 108, 239));
        String string3 = String.format("DIFF:%.02f", difValue);
        canvas.drawText(string3, leftPadding + 10 + length2, y, paint);
        length2 += textSize * string3.length() / 2 + 40;
        paint.setColor(Color.rgb(255, 176, 6));
        canvas.drawText(String.format("DEA:%.02f", deaValue), length2 + (leftPadding + 10), y, paint);
    }

    /**
     * Draws the cross and the detail box of the candle under it.
     *
     * @param canvas
     * @param height
     */
    private void drawDetail(Canvas canvas, float height) {
        // touchIndex is the content x under the cross, and dividing by candleWidth gives the
        // candle; e.g. offset 450, crossX 100, width 21: 550 / 21 = 26. An index past the end
        // falls back to the newest candle.
        int touchIndex = scrollOffset + (int) (crossX - leftPadding);
        int currentIndex = touchIndex > 0 ? touchIndex / candleWidth : 0;
        KLinesModel temp = getKLineAt(currentIndex);
        temp = temp != null ? temp : kLines.get(kLines.size() - 1);
        // The previous candle's close is the reference for every color and change below; at index
        // 0 the first candle is compared with itself.
        KLinesModel lastLeft = getKLineAt(currentIndex - 1 > 0 ? currentIndex - 1 : 0);
        lastLeft = lastLeft != null ? lastLeft : kLines.get(kLines.size() - 1);

        // index of the candle within the visible range
        int offset = (int) ((crossX - leftPadding - 2 - candleWidth / 2) / candleWidth) + 1;
        if (showMa) {
            float ma1 = maRenderer.getMaValue(0, offset);
            float ma2 = maRenderer.getMaValue(1, offset);
            float ma3 = maRenderer.getMaValue(2, offset);
            float ma4 = maRenderer.getMaValue(3, offset);
            float ma5 = maRenderer.getMaValue(4, offset);
            drawMaLegend(canvas, ma1, ma2, ma3, ma4, ma5);
        }
        if (showBoll) {
            try {
                float[] upper = bollRenderer.getUpperBand();
                float[] mid = bollRenderer.getMiddleBand();
                float[] lower = bollRenderer.getLowerBand();

                // An offset outside the band arrays throws and is caught, leaving the BOLL legend
                // off this frame.
                drawBollLegend(canvas, upper[offset], mid[offset], lower[offset]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (showIndicator) {
            drawMacdPanel(canvas, height, offset);
        }

        boolean showFeText = false;
        List<TradeInfo> tradeInfos = null;
        if (showCandle){
            tradeInfos = findTradesForKLine(temp);
            showFeText = tradeInfos != null && tradeInfos.size() > 0;
        }

        // The horizontal line stops at the box: the box sits on the left when the cross is in the
        // right half, on the right otherwise.
        if (crossX >= (getWidth() - leftPadding) / 2) {
            canvas.drawLine(leftPadding + detailBoxWidth, crossY, getWidth(), crossY, linePaint);
        } else {
            canvas.drawLine(leftPadding, crossY, getWidth() - detailBoxWidth, crossY, linePaint);
        }

        float tempX = crossX > chartWidth ? chartWidth : crossX;
        canvas.drawLine(tempX, 30, tempX, getHeight() - 55, linePaint);

        float tempY = crossY >= 30 ? crossY : 30;
        canvas.drawCircle(tempX, tempY, 8, linePaint); // the indicator of current cross point

        if (!showCandle) {
            // highlight the candle under the cross on the time line chart
            float height1 = height - 40;
            float max = timeLineRenderer.getMaxPrice();
            float min = timeLineRenderer.getMinPrice();
            float viewport = max - min;
            // Price-to-pixel scale over height - 80; rising candles are red, others green, with
            // top and bottom taken from close and open accordingly.
            float scale = viewport / (height - 30 - 50);
            float top = 0;
            float bottom = 0;
            int[] col = getResources().getIntArray(R.array.light_gray_color);
            if (temp.getOpen() < temp.getClose()) {
                candlePaint.setColor(redColor);
                top = height1 - (temp.getClose() - min) / scale;
                bottom = height1 - (temp.getOpen() - min) / scale;
            } else {
                candlePaint.setColor(greenColor);
                top = height1 - (temp.getOpen() - min) / scale;
                bottom = height1 - (temp.getClose() - min) / scale;
            }

            // When all four prices are equal the body is a 2 px line colored from the first three
            // entries of the resource array as RGB; when only open equals close it is a 2 px body
            // in the green set above.
            if ((temp.getOpen() == temp.getClose()) && (temp.getHigh() == temp.getLow())
                && (temp.getOpen() == temp.getHigh())) {
                candlePaint.setColor(Color.rgb(col[0], col[1], col[2]));
                top = height1 - (temp.getOpen() - min) / scale;
                bottom = top + 2;
            } else if (temp.getOpen() == temp.getClose()) {
                top = height1 - (temp.getOpen() - min) / scale;
                bottom = top + 2;
            }
            // k line body
            canvas.drawRect(offset * candleWidth + candleWidth / 2, top, (offset + 1) * candleWidth + candleWidth / 2, bottom,
                candlePaint);
            // k line wick
            top = height1 - (temp.getHigh() - min) / scale;
            // The wick runs through the body's center at (offset + 1) * candleWidth, from high to
            // low.
            bottom = height1 - (temp.getLow() - min) / scale;
            canvas.drawLine((offset + 1) * candleWidth, top, (offset + 1) * candleWidth, bottom, candlePaint);
        }

        //detail box
        linePaint.setColor(Color.argb(220, 27, 27, 27));
        float left = 0, right = 0, top = 0, bottom = 0;
        // The box top is pulled up so the box ends at crossMaxY, set to 30 near the top, or
        // centered on crossY; this vertical extent uses detailBoxWidth.
        if (crossX >= (getWidth() - leftPadding) / 2) {
            // box on the left side
            if (crossY + detailBoxWidth / 2 > crossMaxY) {
                left = leftPadding + 1;
                top = crossMaxY - detailBoxWidth;
                bottom = crossMaxY;
                right = leftPadding + detailBoxWidth;
            } else if (crossY - detailBoxWidth / 2 < 0) {
                left = leftPadding + 1;
                top = 30;
                bottom = detailBoxWidth;
                right = leftPadding + detailBoxWidth;
            } else {
                left = leftPadding + 1;
                top = crossY - detailBoxWidth / 2;
                bottom = crossY + detailBoxWidth / 2;
                right = leftPadding + detailBoxWidth;
            }
        } else {
            if (crossY + detailBoxWidth / 2 > crossMaxY) {
                left = getWidth() - detailBoxWidth;
                top = crossMaxY - detailBoxWidth;
                bottom = crossMaxY;
                right = getWidth() - 1;
            } else if (crossY - detailBoxWidth / 2 < 0) {
                left = getWidth() - detailBoxWidth;
                top = 30;
                bottom = detailBoxWidth;
                right = getWidth() - 1;
            } else {
                left = getWidth() - detailBoxWidth;
                top = crossY - detailBoxWidth / 2;
                bottom = crossY + detailBoxWidth / 2;
                right = getWidth() - 1;
            }

            // With trades on this candle the right-side box moves left by another box width,
            // leaving room for the trade boxes drawn beside it.
            if (showFeText) {
                left = getWidth() - 2 - detailBoxWidth * 2;
                right = getWidth() - 3 - detailBoxWidth;
            }
        }

        RectF r = new RectF();
        r.left = left;
        r.top = top;
        r.right = right;
        // Total box height is the span chosen above plus detailBoxHeight, which holds the lower
        // rows.
        r.bottom = bottom + detailBoxHeight;
        canvas.drawRoundRect(r, 10, 10, linePaint);
        textPaint.setColor(Color.BLACK);
        canvas.drawLine(left, top + 40 + textSize, right, top + 40 + textSize, textPaint);

        String time = "";
        // Periods up to an hour show date and time; longer ones show the trading day when it is
        // nonzero, else the candle date.
        if (period <= 3600L) {
            time = minuteFormat.format(temp.getDate());
        } else {
            if (temp.getTradingDay() == 0) {
                time = dayFormat.format(temp.getDate());
            } else {
                time = dayFormat.format(temp.getTradingDay());
            }
        }
        float timeX = 0;
        if (crossX >= (getWidth() - leftPadding) / 2) {
            timeX = (detailBoxWidth - (time.length() * textSize / 2)) / 2;
        } else {
            if (showFeText) {
                timeX = getWidth() - detailBoxWidth * 2 + (detailBoxWidth - (time.length() * textSize / 2)) / 2;
            } else {
                timeX = getWidth() - detailBoxWidth + (detailBoxWidth - (time.length() * textSize / 2)) / 2;
            }
        }
        textPaint.setColor(Color.rgb(255, 255, 255));
        canvas.drawText(time, timeX, top + 20 + textSize, textPaint);

        DecimalFormat format = new DecimalFormat(priceFormatPattern);
        // price at the cross position
        String crossPrice = format.format((priceAreaHeight - crossY + 30) * candleRenderer.getScale() + candleRenderer.getMinPrice());

        canvas.drawText(crossPrice, left + 2, top + 60 + textSize * 2, textPaint);
        // The rows use fixed escaped labels spaced 15 px plus one textSize apart; values are
        // right-aligned against right by the half-textSize width estimate.
        canvas.drawText(" \u5f00\u76d8\u4ef7", left + 2, top + 75 + textSize * 3, textPaint);
        canvas.drawText(" \u6700\u9ad8\u4ef7", left + 2, top + 90 + textSize * 4, textPaint);
        canvas.drawText(" \u6700\u4f4e\u4ef7", left + 2, top + 105 + textSize * 5, textPaint);
        canvas.drawText(" \u6536\u76d8\u4ef7", left + 2, top + 120 + textSize * 6, textPaint);
        canvas.drawText(" \u6da8\u8dcc\u5e45", left + 2, top + 135 + textSize * 7, textPaint);
        if (!"fe".equals(chartStyle)) {
            canvas.drawText(" \u6210\u4ea4\u91cf", left + 2, top + 150 + textSize * 8, textPaint);
        }

        // draw k line info text content
        float lastClose = lastLeft.getClose();
        float open = temp.getOpen();
        // Each value is red when at or above the previous close and green below it.
        if (open - lastClose >= 0) {
            textPaint.setColor(redColor);
        } else {
            textPaint.setColor(greenColor);
        }
        String open_str = format.format(open);
        //open
        canvas.drawText(open_str, right - textSize * open_str.length() / 2 - 10, top + 75 + textSize * 3, textPaint);

        float high = temp.getHigh();
        if (high - lastClose >= 0) {
            textPaint.setColor(redColor);
        } else {
            textPaint.setColor(greenColor);
        }
        String high_str = format.format(high);
        // high
        canvas.drawText(high_str, right - textSize * high_str.length() / 2 - 10, top + 90 + textSize * 4, textPaint);

        float low = temp.getLow();
        if (low - lastClose >= 0) {
            textPaint.setColor(redColor);
        } else {
            textPaint.setColor(greenColor);
        }
        String low_str = format.format(low);
        //low
        canvas.drawText(low_str, right - textSize * low_str.length() / 2 - 10, top + 105 + textSize * 5, textPaint);

        float close = temp.getClose();
        if (close - lastClose >= 0) {
            textPaint.setColor(redColor);
        } else {
            textPaint.setColor(greenColor);
        }
        String close_str = format.format(close);
        //close
        canvas.drawText(close_str, right - textSize * close_str.length() / 2 - 10, top + 120 + textSize * 6, textPaint);

        float difference = temp.getClose() - lastClose;
        String gains;
        // Non-"fe" charts show change and percent on one row and volume on the next; "fe" charts
        // put change and percent on separate rows and show no volume. E.g. close 105 after 100
        // gives "5.00/5.00%".
        if (!"fe".equals(chartStyle)) {
            String increase = String.format("%.02f", difference / lastLeft.getClose() * 100);
            if (difference >= 0) {
                textPaint.setColor(redColor);
            } else {
                textPaint.setColor(greenColor);
            }
            gains = String.format("%.02f", difference) + "/" + increase + "%";
            //increase
            canvas.drawText(gains, right - textSize * gains.length() / 2, top + 135 + textSize * 7, textPaint);
            if (difference >= 0) {
                textPaint.setColor(redColor);
            } else {
                textPaint.setColor(greenColor);
            }
            //volume
            String volume = temp.getVolume() + " ";
            canvas.drawText(volume, right - textSize * volume.length() / 2, top + 150 + textSize * 8, textPaint);
        } else {
            String fe_temp = String.format("%.02f", difference / lastLeft.getClose() * 100);
            if (difference >= 0) {
                textPaint.setColor(redColor);
            } else {
                textPaint.setColor(greenColor);
            }
            String difference_fe = format.format(difference);
            String fe_temp_str = fe_temp + "%";
            gains = "" + difference_fe;
            //increase
            canvas.drawText(gains, right - textSize * difference_fe.length() / 2 - 10, top + 135 + textSize * 7, textPaint);
            canvas.drawText(fe_temp_str, right - textSize * fe_temp_str.length() / 2 - 10, top + 150 + textSize * 8,
                textPaint);
        }

        // One box per trade is stacked downward from top, just right of the detail box. b2 is true
        // when the trade has an empty openIds list, or no list and zero cvol; such boxes are
        // shorter and show no profit row.
        if (showCandle && showFeText) {
            //trade boxes beside the detail box
            float tempLeft = right + 2;
            float tempRight = right + 2 + detailBoxWidth;
            float tempTop = top;
            float tempBottom = top;
            for (int j = 0; j < tradeInfos.size(); j++) {
                TradeInfo ti = tradeInfos.get(j);
                String direct = ti.getSide();
                long datetime = ti.getDt();
                String fe_time = minuteFormat.format(datetime);
                double pr = ti.getPr();
                double vol = ti.getVol();
                List<Map<String, Object>> openIds = ti.getOpenIds();
                boolean b2 = false;
                if (openIds == null) {
                    b2 = ti.getCvol() == 0;
                } else {
                    b2 = openIds.size() == 0;
                }
                String fe_state = "";
                // "fe" labels also vary with b2, while "ff" labels only show the side; the text is
                // red for "B" and green for "S".
                if ("fe".equals(chartStyle)) {
                    if ("B".equals(direct)) {
                        if (b2) {
                            fe_state = " \u591a\u5f00 "+ pr;
                        } else {
                            fe_state = " \u591a\u5e73 "+ pr;
                        }
                        tradePaint.setColor(redColor);
                    } else if ("S".equals(direct)) {
                        if (b2) {
                            fe_state = " \u7a7a\u5f00 "+ pr;
                        } else {
                            fe_state = " \u7a7a\u5e73 "+ pr;
                        }
                        tradePaint.setColor(greenColor);
                    }
                } else if ("ff".equals(chartStyle)) {
                    if ("B".equals(direct)) {
                        fe_state = " \u4e70 "+ pr;
                        tradePaint.setColor(redColor);
                    } else if ("S".equals(direct)) {
                        fe_state = " \u5356 "+ pr;
                        tradePaint.setColor(greenColor);
                    }
                }
                // b2 boxes are detailBoxWidth * 2 / 5 + 10 high and the others * 3 / 5 - 10, each
                // later box starting 2 px below the previous; e.g. width 220 gives 98 and 122 px.
                if (b2) {
                    if (j != 0) {
                        tempTop = tempBottom + 2;
                        tempBottom += detailBoxWidth * 2 / 5 + 10;
                    } else {
                        tempBottom += detailBoxWidth * 2 / 5 + 10;
                    }
                    RectF r2 = new RectF();
                    r2.left = tempLeft;
                    r2.top = tempTop;
                    r2.right = tempRight;
                    r2.bottom = tempBottom;
                    canvas.drawRoundRect(r2, 10, 10, linePaint);
                    canvas.drawText(fe_state, 4 + right, tempTop + 5 + textSize, tradePaint);
                    tradePaint.setColor(Color.WHITE);
                    canvas.drawText(vol + "\u624b", (float) (4 + right + textSize * 1.5), tempTop + 10 + textSize * 2,
                        tradePaint);
                    tradePaint.setColor(textColor);
                    canvas.drawText(fe_time, 4 + right + (detailBoxWidth - fe_time.length() / 2 * textSize) / 2,
                        tempTop + 15 + textSize * 3, tradePaint);
                } else {
                    double prot = ti.getProt();
                    String feName = ti.getCurrency();
                    if (j != 0) {
                        tempTop = tempBottom + 2;
                        tempBottom += detailBoxWidth * 3 / 5 - 10;
                    } else {
                        tempBottom += detailBoxWidth * 3 / 5 - 10;
                    }
                    RectF r2 = new RectF();
                    r2.left = tempLeft;
                    r2.top = tempTop;
                    r2.right = tempRight;
                    r2.bottom = tempBottom;
                    canvas.drawRoundRect(r2, 10, 10, linePaint);
                    canvas.drawText(fe_state, 4 + right, tempTop + 5 + textSize, tradePaint);
                    // Profit shows its absolute value, red when positive and green otherwise, with
                    // a sign-dependent escaped label beside it.
                    tradePaint.setColor(prot > 0 ? redColor : greenColor);
                    canvas.drawText("" + Math.abs(prot), (float) (8 + right + textSize * 3.5), tempTop + 15 + textSize * 3,
                        tradePaint);
                    tradePaint.setColor(Color.WHITE);
                    canvas.drawText(vol + "\u624b", (float) (4 + right + textSize * 1.5), tempTop + 10 + textSize * 2,
                        tradePaint);
                    canvas.drawText(prot > 0 ? "\u76c8\u5229" : "\u4e8f\u635f", (float) (4 + right + textSize * 1.5),
                        tempTop + 15 + textSize * 3, tradePaint);
                    double currencyX = 20 + right + textSize * 3.5;
                    // The currency name's x comes from the profit text's character count halved
                    // with integer division, times textSize.
                    canvas.drawText(feName, (float) (String.valueOf(prot).length() / 2 * textSize + currencyX + 5.0),
                        tempTop + 15 + textSize * 3, tradePaint);
                    tradePaint.setColor(textColor);
                    canvas.drawText(fe_time, 4 + right + (detailBoxWidth - fe_time.length() / 2 * textSize) / 2,
                        tempTop + 20 + textSize * 4, tradePaint);
                }
            }
        }
    }

    /**
     * Draws the volume chart below the price area.
     *
     * @param canvas   canvas to draw on
     * @param paddingX horizontal padding
     * @param paddingY vertical padding
     * @param width    right edge of the chart
     * @param height   total height of the view
     * @param startPro height of the price area
     * @param offset   scroll offset within the first candle
     */
    private void drawVolumePanel(Canvas canvas, int paddingX, int paddingY, float width, float height, float startPro, int offset) {
        // The volume area begins 50 px below the price area; with MACD its height is h - price -
        // (h - 20) / 4 - 90, else h - price - 120. E.g. h 1020 and price 500 with MACD: 1020 - 500
        // - 250 - 90 = 180.
        float pHeight = 0;
        if (showIndicator) {
            pHeight = (height - 20) / 4;
            pHeight = height - startPro - pHeight - 90;
        } else {
            pHeight = height - startPro - 120;
        }
        volumeRenderer.draw(canvas, paddingX, 50 + (paddingY + startPro), viewWidth, width, pHeight, leftPadding, offset);
    }

    /**
     * Draws the MA lines and, when no detail box is shown, their legend.
     *
     * @param canvas
     * @param paddingX   horizontal padding
     * @param paddingY   vertical padding
     * @param height     height of the price area
     * @param startPoint scroll offset within the first candle
     */
    private void drawMaPanel(Canvas canvas, int paddingX, int paddingY, float height, int startPoint) {
        // Lines are scaled with the candle renderer's max and min so they share its price axis,
        // and end half a candle before the right edge.
        maRenderer.draw(canvas, paddingX, paddingY, chartWidth + 2 - candleWidth / 2, height, leftPadding, candleRenderer.getMaxPrice(),
            candleRenderer.getMinPrice(), startPoint);
        if (!showDetail) {
            drawMaLegend(canvas, maRenderer.getLastMaValue(0), maRenderer.getLastMaValue(1), maRenderer.getLastMaValue(2),
                maRenderer.getLastMaValue(3), maRenderer.getLastMaValue(4));
        }
    }

    /**
     * Maps each trade to the candle whose time range contains it.
     *
     * @param kLinesModels
     * @return
     */
    private List<HashMap<KLinesModel, TradeInfo>> mapTradesToKLines(List<KLinesModel> kLinesModels) {
        // Pairs each trade with candle k when date[k] <= dt < date[k + 1]; the last candle takes
        // trades within one period after its start. E.g. candles at 0 and 60000 ms, period 60: a
        // trade at 30000 maps to the first, one at 90000 to the second. Trades outside the slice
        // are not mapped.
        List<HashMap<KLinesModel, TradeInfo>> maps;
        if (this.tradeInfos == null || this.tradeInfos.size() == 0) {
            maps = new ArrayList<>();
        } else {
            maps = new ArrayList<>();
            for (int k = 0; k < kLinesModels.size() - 1; k++) {
                for (int t = 0; t < this.tradeInfos.size(); t++) {
                    long tradeTime = this.tradeInfos.get(t).getDt();
                    long klineCurrTime = kLinesModels.get(k).getDate();
                    long klineNextTime = kLinesModels.get(k + 1).getDate();
                    if (tradeTime >= klineCurrTime && tradeTime < klineNextTime) {
                        HashMap<KLinesModel, TradeInfo> map = new HashMap<>();
                        map.put(kLinesModels.get(k), this.tradeInfos.get(t));
                        maps.add(map);
                    }
                }
            }
            if (this.tradeInfos.size() > 0) {
                for (int t = 0; t < this.tradeInfos.size(); t++) {
                    long tradeTime = this.tradeInfos.get(t).getDt();
                    if (kLinesModels.size() != 0) {
                        long timeoffset = tradeTime - kLinesModels.get(kLinesModels.size() - 1).getDate();
                        if (timeoffset >= 0 && timeoffset <= period * 1000) {
                            HashMap<KLinesModel, TradeInfo> map = new HashMap<>();
                            map.put(kLinesModels.get(kLinesModels.size() - 1), this.tradeInfos.get(t));
                            maps.add(map);
                        }
                    }
                }
            }
        }

        return maps;
    }

    /**
     * Pairs closing trades with the trades they closed.
     *
     * @return List<TradeInfo[]>  0 - open trade, 1 - close trade
     */
    private List<TradeInfo[]> getTradeInfoLine() {
        // Indexes trades by tid, later duplicates replacing earlier ones, then for each trade with
        // openIds emits one [open, closing] pair per entry and copies the entry's cvol into the
        // open trade when it differs. Entries must hold a String under "tradeid" and a Double
        // under "cvol", as the casts require.
        List<TradeInfo[]> tradeInfoList = new ArrayList<>();
        Map<String, TradeInfo> hashMap = new HashMap<>();
        List<String> tempList = new ArrayList<>();

        for (TradeInfo tradeInfo : this.tradeInfos) {
            hashMap.put(tradeInfo.getTid(), tradeInfo);
        }

        for (String key : hashMap.keySet()) {
            tempList.add(key);
        }

        for (int i = 0; i < hashMap.size(); i++) {
            TradeInfo tradeInfo_1 = hashMap.get(tempList.get(i));
            List<Map<String, Object>> openIds = tradeInfo_1.getOpenIds();
            if (openIds != null && openIds.size() > 0) {
                for (int j = 0; j < openIds.size(); j++) {
                    Map<String, Object> openMap = openIds.get(j);
                    String tid = (String) openMap.get("tradeid");
                    double cvol = (double) openMap.get("cvol");
                    TradeInfo openTradeInfo = hashMap.get(tid);
                    if (cvol >= 0 && openTradeInfo.getCvol() != cvol) {
                        openTradeInfo.setCvol((int) cvol);
                    }
                    tradeInfoList.add(new TradeInfo[]{openTradeInfo, tradeInfo_1});
                }
            }
        }
        return tradeInfoList;
    }

    /**
     * Returns the trades that are not fully closed.
     *
     * @return
     */
    private List<TradeInfo> getUnCloseTradeInfo() {
        // Trades whose vol differs from cvol, one per tid, returned in HashMap key order rather
        // than input order.
        List<TradeInfo> resultList = new ArrayList<>();
        Map<String, TradeInfo> hashMap = new HashMap<>();
        List<String> tempList = new ArrayList<>();

        for (TradeInfo tradeInfo : this.tradeInfos) {
            hashMap.put(tradeInfo.getTid(), tradeInfo);
        }

        for (String key : hashMap.keySet()) {
            tempList.add(key);
        }

        for (int i = 0; i < hashMap.size(); i++) {
            TradeInfo tradeInfo = hashMap.get(tempList.get(i));
            if (tradeInfo.getVol() != tradeInfo.getCvol()) {
                resultList.add(tradeInfo);
            }
        }
        return resultList;
    }

    public List<TradeInfo[]> getCloseFeList() {
        return closeTradeLines;
    }

    public void setCloseFeList(List<TradeInfo[]> closeFeList) {
        this.closeTradeLines = closeFeList;
    }

    public List<TradeInfo> getUnCloseFeList() {
        return unCloseTradeInfos;
    }

    public void setUnCloseFeList(List<TradeInfo> unCloseFeList) {
        this.unCloseTradeInfos = unCloseFeList;
    }

    /**
     * Sets the K line data and scrolls to its end.
     *
     * @param kLinesModels
     */
    public void setKLineData(List<KLinesModel> kLinesModels, long period) {
        // Replaces all candles and jumps to the newest; e.g. 200 candles at width 21 give content
        // 4200, and with chart 1000 the offset becomes 3200. Null or empty input is ignored and
        // keeps the old data. Before layout chartWidth is 0, so the offset equals contentWidth.
        try {
            if (kLinesModels != null && kLinesModels.size() > 0) {
                this.period = period;
                if (!kLines.isEmpty()) {
                    kLines.clear();
                }
                kLines.addAll(kLinesModels);
                // Live updates are measured from the newest loaded candle.
                lastKLineTime = kLinesModels.get(kLinesModels.size() - 1).getDate();
                candleRenderer.setAllKLines(this.kLines);
                candleRenderer.setPeriodSeconds(period);
                contentWidth = kLines.size() * candleWidth;
                if (contentWidth <= chartWidth) {
                    this.scrollOffset = 0;
                } else {
                    scrollOffset = contentWidth - chartWidth;
                }
                updateChart();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recalculates the visible candles and the indicators.
     */
    private void updateChart() {
        // start = offset / width, end = (offset + chartWidth) / width, or the last index when
        // scrolled exactly to the end; e.g. offset 3000, chart 1000, width 21 with 200 candles
        // gives start 142, end 190. The loop also stops at the list end.
        ArrayList<KLinesModel> tempKLines = new ArrayList<>();
        ArrayList<KLinesModel> tempKLines4Ma = new ArrayList<>();
        ArrayList<KLinesModel> tempKLines4Boll = new ArrayList<>();
        // MACD gets the whole series plus the window bounds; MA and BOLL get the slice with just
        // enough earlier candles prepended.
        ArrayList<KLinesModel> tempKLines4Macd = new ArrayList<>(this.kLines);
        if (this.kLines.size() > 0) {
            int startPosition = 0;
            int endPosition = 0;
            if (scrollOffset > 0) {
                startPosition = scrollOffset / candleWidth;
            }
            if (scrollOffset + chartWidth == contentWidth) {
                endPosition = kLines.size() - 1;
            } else {
                endPosition = (scrollOffset + chartWidth) / candleWidth;
            }
            for (int i = startPosition; i <= endPosition && i < kLines.size(); i++) {
                tempKLines.add(kLines.get(i));
            }
            // MA needs the candles before the visible range
            tempKLines4Ma.addAll(tempKLines);
            int temp = maxDayCount > 6 ? maxDayCount : 6;
            int j = startPosition - 1;
            // e.g. maxDayCount 30 prepends 29 candles, fewer near the start of the list.
            while (j > startPosition - temp && j >= 0) {
                tempKLines4Ma.add(0, kLines.get(j));
                j--;
            }
            tempKLines4Boll.addAll(tempKLines);
            j = startPosition - 1;
            int bollPeriod = bollRenderer.getPeriod();
            // BOLL prepends bollPeriod - 1 earlier candles, fewer near the start of the list.
            while (j > startPosition - bollPeriod && j >= 0) {
                tempKLines4Boll.add(0, kLines.get(j));
                j--;
            }
            candleRenderer.setBarSpacing(candleWidth);
            candleRenderer.setLineEndX(viewWidth);
            candleRenderer.setVisibleKLines(tempKLines);
            if (showVolume) {
                volumeRenderer.setBarWidth((float) this.candleWidth);
                volumeRenderer.setKLines(tempKLines);
            }
            setPoint(tempKLines);
            if (!showCandle) {
                timeLineRenderer.setBarWidth((float) this.candleWidth);
                timeLineRenderer.setData(tempKLines);
            }
            maRenderer.setBarSpacing((float) this.candleWidth);
            maRenderer.calculate(tempKLines4Ma, startPosition, endPosition);
            macdRenderer.setBarWidth((float) this.candleWidth);
            macdRenderer.calculateMacd(tempKLines4Macd, startPosition, endPosition);
            bollRenderer.setBarSpacing((float) this.candleWidth);
            bollRenderer.calculate(tempKLines4Boll, startPosition, endPosition);

            // With BOLL shown the candle price range widens to the band extremes so the bands fit
            // the price area; MA follows since drawMaPanel reads the same max and min.
            float high = candleRenderer.getMaxPrice();
            float low = candleRenderer.getMinPrice();
            if (showBoll) {
                if (high < bollRenderer.getMaxValue()) {
                    candleRenderer.setMaxPrice(bollRenderer.getMaxValue());
                }
                if (low > bollRenderer.getMinValue()) {
                    candleRenderer.setMinPrice(bollRenderer.getMinValue());
                }
            }
            postInvalidate();
        }
    }

    // Replaces the stored trades with new TradeInfo objects built from each entry's getters;
    // unlike setTradeInfoList nothing is recomputed or redrawn.
    public void setTradeInfos(List<TradeInfo> tradeInfos) {
        this.tradeInfos.clear();
        if (tradeInfos.size() > 0) {
            for (TradeInfo info : tradeInfos) {
                TradeInfo tradeInfo = new TradeInfo(info.getIid(), info.getPid(), info.getCvol(), info.getSide(),
                    info.getVol(), info.getPr(), info.getDt(), info.getComm(), info.getCurrency(),
                    info.getTid(), info.getProt(), info.getOpenIds());
                this.tradeInfos.add(tradeInfo);
            }
        }
    }

    public void setTradeInfoList(List<TradeInfo> tradeInfoList) {
        setTradeInfos(tradeInfoList);
        updateChart();
    }

    /**
     * Adds older K lines in front of the current ones.
     *
     * @param kLineModels
     */
    public void prependKLines(List<KLinesModel> kLineModels) {
        // Merges a fetched batch, oldest first, with the local list: a local end candle sharing a
        // time with either end of the batch is dropped first. The batch goes in front when its
        // first candle is older than the newest local one or its last is newer than the oldest;
        // otherwise it replaces everything. Only redraws, so renderers keep their old slice until
        // the next updateChart.
        if (kLines.size() > 0) {
            int preKLinesSize = kLines.size();
            KLinesModel firstLocalKLine = kLines.getFirst();
            KLinesModel lastLocalKLine = kLines.getLast();
            KLinesModel firstNetKLine = kLineModels.get(0);
            KLinesModel lastNetKLine = kLineModels.get(kLineModels.size() - 1);
            if (firstLocalKLine.getDate() == firstNetKLine.getDate() || firstLocalKLine.getDate() == lastNetKLine.getDate()) {
                kLines.removeFirst();
            } else if (lastLocalKLine.getDate() == firstNetKLine.getDate() || lastLocalKLine.getDate() == lastNetKLine.getDate()) {
                kLines.removeLast();
            }
            // offerFirst in reverse keeps the batch's order. The offset puts the newest fetched
            // candle at the left edge: content - width * (old size + 1); e.g. 100 old plus 50 new
            // at 21 px: 3150 - 21 - 2100 = 1029, the start of candle 49.
            if (firstNetKLine.getDate() < lastLocalKLine.getDate()) {
                for (int i = kLineModels.size() - 1; i >= 0; i--) {
                    KLinesModel kLine = kLineModels.get(i);
                    this.kLines.offerFirst(kLine);
                }
                int count = this.kLines.indexOf(lastNetKLine);
                if (count != -1) {
                    this.contentWidth = kLines.size() * this.candleWidth;
                    if (this.contentWidth <= this.chartWidth) {
                        this.scrollOffset = 0;
                    } else {
                        this.scrollOffset = this.contentWidth - this.candleWidth - this.candleWidth * preKLinesSize;
                    }
                }
            } else if (lastNetKLine.getDate() > firstLocalKLine.getDate()) {
                for (int i = kLineModels.size() - 1; i >= 0; i--) {
                    KLinesModel kLine = kLineModels.get(i);
                    this.kLines.offerFirst(kLine);
                }
                int count = this.kLines.indexOf(lastNetKLine);
                if (count != -1) {
                    this.contentWidth = this.kLines.size() * this.candleWidth;
                    if (this.contentWidth <= this.chartWidth) {
                        this.scrollOffset = 0;
                    } else {
                        this.scrollOffset = this.contentWidth - this.candleWidth - this.candleWidth * preKLinesSize;
                    }
                }
            } else {
                this.kLines.clear();
                this.kLines.addAll(kLineModels);
            }
        } else {
            this.kLines.addAll(kLineModels);
        }
        candleRenderer.setAllKLines(this.kLines);
        // Clearing endReached lets the next drag to offset 0 request more data.
        if (endReached) {
            endReached = false;
        }
        postInvalidate();
    }

    private void setSessionTimes(List<Long> openTimes, List<Long> closeTimes,
                                 List<TradeTimeModel.TradeTime> tradeTimes, List<TradeTimeModel.TradeTime> nextTradeTimes) {
        // Keeps the given lists themselves; updateLastKLine and compareTimeInSession read them on
        // each update.
        sessionOpenTimes = openTimes;
        sessionCloseTimes = closeTimes;
        sessionTimes = tradeTimes;
        nextSessionTimes = nextTradeTimes;
    }

    /**
     * Sets the trading sessions.
     *
     * @param tradeTimeModel
     */
    public void setTradeTimes(TradeTimeModel tradeTimeModel) {
        // Reads data[0] as the current sessions: one session is kept, and the first two merge when
        // the first closes exactly as the second opens, dropping any later ones; both cases
        // rewrite the model's own list. data[1], if present, becomes the next day's sessions.
        if (tradeTimeModel.getData() != null && tradeTimeModel.getData().size() != 0) {
            List<TradeTimeModel.TradeTime> tradeTimes = (List<TradeTimeModel.TradeTime>) tradeTimeModel.getData().get(0);
            TradeTimeModel.TradeTime t = new TradeTimeModel.TradeTime();
            if (tradeTimes.size() == 1) {
                t.setOpenTime(tradeTimes.get(0).getOpenTime());
                t.setCloseTime(tradeTimes.get(0).getCloseTime());
                tradeTimes.clear();
                tradeTimes.add(t);
            } else if (tradeTimes.get(0).getCloseTime() == tradeTimes.get(1).getOpenTime()) { //merge adjacent sessions
                t.setOpenTime(tradeTimes.get(0).getOpenTime());
                t.setCloseTime(tradeTimes.get(1).getCloseTime());
                tradeTimes.clear();
                tradeTimes.add(t);
            }
            List<Long> openTimes = new ArrayList<>();
            List<Long> closeTimes = new ArrayList<>();
            List<TradeTimeModel.TradeTime> tradeTimes_mobile = new ArrayList<>();
            for (int i = 0; i < tradeTimes.size(); i++) {
                TradeTimeModel.TradeTime time = tradeTimes.get(i);
                long openTime = time.getOpenTime();
                long closeTime = time.getCloseTime();
                openTimes.add(openTime);
                closeTimes.add(closeTime);

                TradeTimeModel.TradeTime trime_temp = new TradeTimeModel.TradeTime();
                trime_temp.setOpenTime(openTime);
                trime_temp.setCloseTime(closeTime);
                tradeTimes_mobile.add(trime_temp);
            }
            List<TradeTimeModel.TradeTime> nextTimes = new ArrayList<>();
            if (tradeTimeModel.getData().size() > 1) {//next trading day
                nextTimes.addAll((Collection<TradeTimeModel.TradeTime>) tradeTimeModel.getData().get(1));
            }
            setSessionTimes(openTimes, closeTimes, tradeTimes_mobile, nextTimes);
        }
    }

    /**
     * Compares a live update time with the time of the last candle.
     *
     * @param oldTime time of the last candle
     * @param newTime time of the live update
     * @return -1 not applicable, 0 same candle, 1 a new candle starts
     */
    private int compareTimeInSession(long oldTime, long newTime, int type, String chartStyle) {
        // Intraday: walks from oldTime in period-long candles, jumping the closed gap between a
        // session close and the next open, until the candle holding newTime is found; 0 means
        // oldTime's own candle, 1 a later one. Longer periods compare sessions or
        // FormatUtils.getDateField values. E.g. period 60 and newTime 30 s after oldTime: it is
        // before the first boundary, so the walk stops at once and returns 0.
        try {
            int closeSize = sessionCloseTimes.size();
            int openSize = sessionOpenTimes.size();
            if (newTime < oldTime) {
                return -1;
            }
            if (period <= 3600L) {
                long firstTime = oldTime;
                while (firstTime >= sessionOpenTimes.get(0) && firstTime <= sessionCloseTimes.get(closeSize - 1)) {
                    long index = -1;
                    long closeTime = -1;
                    long openTime = -1;
                    for (int i = 0; i < openSize; i++) {
                        if (sessionOpenTimes.get(i) > firstTime) {
                            openTime = sessionOpenTimes.get(i);
                            break;
                        }
                    }
                    for (int i = 0; i < closeSize; i++) {
                        if (sessionCloseTimes.get(i) > firstTime) {
                            closeTime = sessionCloseTimes.get(i);
                            break;
                        }
                    }
                    // When less than a period is left before the close, the boundary adds the
                    // closed gap; e.g. close 11:30, next open 13:00, period 60 and a candle at
                    // 11:29:30 give 11:30:30 plus 90 minutes, 13:00:30.
                    if (openTime != -1 || closeTime != -1) {
                        if ((closeTime - firstTime) >= period * 1000) {
                            index = firstTime + period * 1000;
                        } else {
                            index = firstTime + period * 1000 + (openTime - closeTime);
                        }
                        if (newTime >= firstTime && newTime < index) {
                            break;
                        } else {
                            if (index == closeTime) {
                                if (newTime >= firstTime && newTime <= index) {
                                    break;
                                }
                                firstTime = openTime > index ? openTime : index;
                            } else {
                                firstTime = index;
                            }
                        }
                    } else {
                        break;
                    }
                }
                // A walk that left the session range also ends here; result 1 additionally needs
                // oldTime above 0.
                return firstTime == oldTime ? 0 : firstTime > oldTime && oldTime > 0 ? 1 : -1;
            } else if (period == 86400L) {
                // Non-"fe" daily: 0 while newTime lies in a current session; inside a next-day
                // session it adopts those sessions, posts ChangeTradeDayEvent and returns 1.
                if (!"fe".equals(chartStyle)) {
                    for (int i = 0; i < sessionTimes.size(); i++) {
                        if (newTime >= sessionTimes.get(i).getOpenTime() && newTime < sessionTimes.get(i).getCloseTime()) {
                            return 0;
                        }
                    }
                    if (nextSessionTimes.size() > 0) {
                        for (int i = 0; i < nextSessionTimes.size(); i++) {
                            if (newTime >= nextSessionTimes.get(i).getOpenTime() && newTime < nextSessionTimes.get(i).getCloseTime()) {
                                sessionTimes = nextSessionTimes;
                                if (eventBus != null) {
                                    ChangeTradeDayEvent event = new ChangeTradeDayEvent();
                                    eventBus.post(event);
                                }
                                return 1;//next trading day
                            }
                        }
                    }
                } else {
                    long oldDate = FormatUtils.getDateField(period, oldTime);
                    long newDate = FormatUtils.getDateField(period, newTime);
                    if (oldDate == newDate) {
                        return 0;
                    } else if (oldDate < newDate) {
                        return 1;
                    }
                }
            } else {
                // Other periods: non-"fe" charts first move newTime to the open of the session
                // holding it, then both styles compare FormatUtils.getDateField values for the
                // period.
                if (!"fe".equals(chartStyle)) {
                    for (int i = 0; i < sessionTimes.size(); i++) {
                        if (newTime >= sessionTimes.get(i).getOpenTime() && newTime < sessionTimes.get(i).getCloseTime()) {
                            newTime = sessionTimes.get(i).getOpenTime();
                        }
                    }
                }
                long oldDate = FormatUtils.getDateField(period, oldTime);
                long newDate = FormatUtils.getDateField(period, newTime);
                if (oldDate == newDate) {
                    return 0;
                } else if (oldDate < newDate) {
                    return 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for an earlier newTime, a caught exception such as empty session lists, or any
        // case with no match.
        return -1;
    }

    /**
     * Sets the total volume of the last live update.
     */
    public void setLastTotalVol(int lastTotalVol) {
        // updateLastKLine compares each update's running total with this value and raises it when
        // the total grows.
        this.lastTotalVol = lastTotalVol;
    }

    /**
     * Applies a live price update to the last candle or appends a new one.
     *
     * @param kLinesModel
     * @param chartStyle
     */
    public void updateLastKLine(KLinesModel kLinesModel, String chartStyle) {
        // Ignored until sessions and candles exist; result 0 merges into the last candle, 1
        // appends a new one, -1 drops the update.
        if (sessionOpenTimes.size() == 0 || sessionCloseTimes.size() == 0 || kLines.size() == 0) {
            return;
        }
        long kLineIntervalTime = kLinesModel.getDate();
        int timeFlag = this.compareTimeInSession(lastKLineTime, kLineIntervalTime, 1, chartStyle);
        if (timeFlag == 0) {
            // A same-candle result still becomes a new candle when the last candle predates the
            // first session open and the update falls after it (intraday only); its date is
            // floored to a period boundary from the open, e.g. open 09:00, period 300, update
            // 09:07 gives 09:05.
            if (lastKLineTime < sessionOpenTimes.get(0) && kLineIntervalTime >= sessionOpenTimes.get(0)
                    && period <= 3600L) {
                kLinesModel.setVolume(kLinesModel.getLastVol());
                long temp = sessionOpenTimes.get(0);
                lastKLineTime = temp + (int) (((kLinesModel.getDate() - temp) / 1000 / period)) * period * 1000;
                kLinesModel.setDate(lastKLineTime);
                kLines.add(kLinesModel);
                // Only when the right edge of the content is in view (or the content is narrower
                // than the chart) does the offset move to the new right end, so the new candle
                // scrolls in. Otherwise the user's scrolled position is kept and only the content
                // grows.
                if (this.scrollOffset + chartWidth >= contentWidth) {
                    this.contentWidth += this.candleWidth;
                    this.scrollOffset = Math.max(0, this.contentWidth - chartWidth);
                } else {
                    this.contentWidth += this.candleWidth;
                }
                updateChart();
            } else { //same candle, update the last one
                // Close always takes the update; low and high only widen.
                KLinesModel kLinesModel_old = kLines.get(kLines.size() - 1);
                kLinesModel_old.setClose(kLinesModel.getClose());
                if (kLinesModel_old.getLow() > kLinesModel.getLow()) {
                    kLinesModel_old.setLow(kLinesModel.getLow());
                }
                if (kLinesModel_old.getHigh() < kLinesModel.getHigh()) {
                    kLinesModel_old.setHigh(kLinesModel.getHigh());
                }
                int tempVol = kLinesModel.getVolume();
                // Volume grows by lastVol only when the running total rose, so repeated snapshots
                // with one total are not counted twice; e.g. lastTotalVol 500 and an update with
                // total 520 and lastVol 20 add 20 and store 520.
                if (tempVol > this.lastTotalVol) {
                    kLinesModel_old.setVolume(kLinesModel_old.getVolume() + kLinesModel.getLastVol());
                    setLastTotalVol(tempVol);
                }
                kLines.set(kLines.size() - 1, kLinesModel_old);
                // Outside the right edge the last candle is not visible, so no redraw is
                // requested. Content narrower than the chart is always fully visible.
                if (this.scrollOffset + chartWidth >= contentWidth) {
                    postInvalidate();
                }
            }
        } else if (timeFlag == 1) { // a new candle starts
            KLinesModel kLinesModel_old = kLines.get(kLines.size() - 1);
            int totalVol = kLinesModel.getVolume();
            // The new candle starts with lastVol when the running total rose, else with 0.
            kLinesModel.setVolume(totalVol > this.lastTotalVol ? kLinesModel.getLastVol() : 0);
            if (totalVol > this.lastTotalVol) {
                setLastTotalVol(totalVol);
            }
            // Intraday: previous candle date plus whole periods elapsed, e.g. previous 10:00,
            // period 60, update 10:02:40 gives 10:02. Longer periods align the period start to the
            // first session's open time on that day.
            if (period <= 3600L) {
                long temp = kLinesModel_old.getDate();
                lastKLineTime = temp + (int) ((kLinesModel.getDate() - temp)/1000/period)*period*1000;
            } else {
                lastKLineTime = alignToTradingDay(FormatUtils.getPeriodStartTime(period, kLinesModel.getDate()));
            }
            kLinesModel.setDate(lastKLineTime);
            kLines.add(kLinesModel);
            // The offset follows only when the right edge was in view; otherwise only the content
            // grows and the window is not recomputed.
            if (this.scrollOffset + chartWidth >= contentWidth) {
                this.contentWidth += this.candleWidth;
                this.scrollOffset = Math.max(0, this.contentWidth - chartWidth);
                updateChart();
            } else {
                this.contentWidth += this.candleWidth;
            }
        }
    }

    //moves a candle time to the opening time of the first session on that day
    private long alignToTradingDay(long klineTime) {
        // Joins the candle's day in yyyy-MM-dd with the first session open's HH:mm and parses the
        // result; returns -1 when no sessions are set.
        String openTime;
        long newTime = -1;
        if (sessionOpenTimes.size() != 0) {
            long time = sessionOpenTimes.get(0);
            openTime = timeFormat.format(time);
            String dayPart = dayFormat.format(klineTime);
            newTime = FormatUtils.parseTime(LabelFormat.joinDateTime(dayPart, openTime), "yyyy-MM-dd HH:mm");
        }

        return newTime;
    }

    /**
     * Changes the candle width and keeps the center of the chart in place.
     */
    private void changeCandleWidth(int newCandleWidth) {
        // Keeps the candle at mid-chart fixed: center index = (offset + chart / 2) / old width,
        // new offset = index * new width - chart / 2, clamped to 0 and to the new right end. E.g.
        // offset 1000, chart 1000, 200 candles, 21 to 23: 1500 / 21 = 71, 71 * 23 - 500 = 1133.
        // Nothing happens before layout or without candles.
        int temp = 0;
        int size = kLines.size();
        if (size > 0 && viewWidth > 0) {
            // Content that fit before, or fits after zooming, is shown from the start.
            if (contentWidth <= chartWidth) { // the content fits in the chart
                scrollOffset = 0;
                contentWidth = size * newCandleWidth;
            } else if (newCandleWidth * size <= chartWidth) { // the new content fits in the chart
                scrollOffset = 0;
                contentWidth = size * newCandleWidth;
            } else {
                temp = (scrollOffset + chartWidth / 2) / candleWidth * newCandleWidth - chartWidth / 2;
                scrollOffset = temp >= 0 ? (kLines.size() * newCandleWidth - temp < chartWidth ? kLines.size() * newCandleWidth - chartWidth
                    : temp) : 0;
                contentWidth = kLines.size() * newCandleWidth;
            }
            candleWidth = newCandleWidth;
            updateChart();
        }
    }

    /**
     * Maps the trades to the visible candles.
     *
     * @param tempKLines
     */
    private void setPoint(List<KLinesModel> tempKLines) {
        // Replaces the trade mapping with one for the given slice; an empty slice leaves it empty.
        List<HashMap<KLinesModel, TradeInfo>> listMap = mapTradesToKLines(tempKLines);
        if (!klineTradeMaps.isEmpty()) {
            klineTradeMaps.clear();
        }
        if (tempKLines != null && !tempKLines.isEmpty()) {
            klineTradeMaps.addAll(listMap);
        }
    }

    /**
     * Draws the MACD legend for the given index, or for the last value.
     *
     * @param canvas
     * @param height
     * @param index
     */
    private void drawMacdPanel(Canvas canvas, float height, int index) {
        // With volume the legend y sits half a textSize above the MACD plot top from onDraw.
        // Without the detail box the newest values are shown; an out-of-range index throws and is
        // caught, skipping the legend.
        float y = 0;
        if (showVolume) {
            y = ((height - 20) / 2) + 30 + 35 + ((height - 20) / 4) - textSize / 2;
        } else {
            y = ((height - 20) * 2 / 3) + 30 + 10 + textSize / 2;
        }
        ArrayList<Float> macds = macdRenderer.getMacdValues();
        if (macds != null && macds.size() > 0) {
            ArrayList<Float> difs = macdRenderer.getDifValues();
            ArrayList<Float> deas = macdRenderer.getDeaValues();
            try {
                if (showDetail) {
                    drawMacdLegend(canvas, macds.get(index), difs.get(index), deas.get(index), y);
                } else {
                    drawMacdLegend(canvas, macds.get(macds.size() - 1), difs.get(difs.size() - 1), deas.get(deas.size() - 1),
                        y);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Draws the time labels below the chart.
     *
     * @param canvas
     * @param offsetX horizontal offset
     * @param baseY   y coordinate of the labels, minus 30
     * @param right   right edge of the chart
     */
    private void drawTimeLabels(Canvas canvas, float offsetX, float baseY, float right) {
        // Up to five labels at 0, 1/4, 1/2, 3/4 and the full chart width, each naming the candle
        // at that content x; a label is skipped when too few candles exist to reach it. Under an
        // hour shows HH:mm, an hour MM/dd HH:mm, longer MM/dd, and a 00:00 label switches to MM/dd
        // HH:mm. Daily "ff" charts use the trading day.
        try {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(3);
            paint.setColor(Color.rgb(104, 114, 122));
            paint.setTextSize(textSize);
            SimpleDateFormat sdf = null;
            if (period < 3600L) {
                sdf = timeFormat;
            } else if (period == 3600L) {
                sdf = monthDayTimeFormat;
            } else {
                sdf = monthDayFormat;
            }
            boolean isDayLine = false;
            if ("ff".equals(chartStyle)) {
                isDayLine = period == 86400L;
            }
            int index = 0;
            int size = kLines.size();
            if (size > 0) {
                if (scrollOffset > 0) {
                    index = scrollOffset / candleWidth;
                }
                index = index >= kLines.size() ? kLines.size() - 1 : index;

                KLinesModel tempKModel = kLines.get(index);
                long time = isDayLine ? tempKModel.getTradingDay() : tempKModel.getDate();
                String timeStr = sdf.format(time);
                timeStr = timeStr.equals("00:00") ? monthDayTimeFormat.format(time) : timeStr;
                canvas.drawText(timeStr, leftPadding + offsetX + 2, 30 + baseY, paint);
            }

            // E.g. chartWidth 1000 and width 21: the quarter label needs more than 250 / 21 = 11
            // candles.
            if (size > (chartWidth / 4) / candleWidth) {
                index = (scrollOffset + ((chartWidth) / 4)) / candleWidth;
                index = index >= kLines.size() ? kLines.size() - 1 : index;
                KLinesModel temp = kLines.get(index);
                long time = isDayLine ? temp.getTradingDay() : temp.getDate();
                String timeStr = sdf.format(time);
                timeStr = timeStr.equals("00:00") ? monthDayTimeFormat.format(time) : timeStr;
                float textWidth = paint.measureText(timeStr);
                float x = leftPadding + offsetX + (right - leftPadding) / 4 - textWidth / 2f;
                canvas.drawText(timeStr, x, 30 + baseY, paint);
            }

            if (size > (chartWidth / 2) / candleWidth) {
                index = (scrollOffset + ((chartWidth) / 2)) / candleWidth;
                index = index >= kLines.size() ? kLines.size() - 1 : index;
                KLinesModel temp = kLines.get(index);
                long time = isDayLine ? temp.getTradingDay() : temp.getDate();
                String timeStr = sdf.format(time);
                timeStr = timeStr.equals("00:00") ? monthDayTimeFormat.format(time) : timeStr;
                float textWidth = paint.measureText(timeStr);
                float x = leftPadding + offsetX + (right - leftPadding) / 2 - textWidth / 2f;
                canvas.drawText(timeStr, x, 30 + baseY, paint);
            }

            if (size > (chartWidth / 4 * 3) / candleWidth) {
                index = (scrollOffset + ((chartWidth / 4) * 3)) / candleWidth;
                index = index >= kLines.size() ? kLines.size() - 1 : index;
                KLinesModel temp = kLines.get(index);
                long time = isDayLine ? temp.getTradingDay() : temp.getDate();
                String timeStr = sdf.format(time);
                timeStr = timeStr.equals("00:00") ? monthDayTimeFormat.format(time) : timeStr;
                float textWidth = paint.measureText(timeStr);
                float x = leftPadding + offsetX + (right - leftPadding) / 4 * 3 - textWidth / 2f;
                canvas.drawText(timeStr, x, 30 + baseY, paint);
            }

            if (size > chartWidth / candleWidth) {
                index = (scrollOffset + chartWidth) / candleWidth;
                index = index >= kLines.size() ? kLines.size() - 1 : index;
                KLinesModel temp = kLines.get(index);
                long time = isDayLine ? temp.getTradingDay() : temp.getDate();
                String timeStr = sdf.format(time);
                timeStr = timeStr.equals("00:00") ? monthDayTimeFormat.format(time) : timeStr;
                float textWidth = paint.measureText(timeStr);
                canvas.drawText(timeStr, offsetX + right - textWidth - 2, 30 + baseY, paint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the K line at the position, or null when out of range.
     *
     * @param position
     * @return
     */
    private KLinesModel getKLineAt(int position) {
        if (kLines.size() > 0 && position >= 0 && position < kLines.size()) {
            return kLines.get(position);
        } else {
            return null;
        }
    }

    // Reads four flags from KlineSettingManager2 for the key and passes them in order as
    // showMaxMin, showCandle, showTradeLine and showSubChartToggle.
    public void setKLineStyle(String strategy) {
        setIndicatorVisibility(KlineSettingManager2.isTipEnabled(strategy),
                KlineSettingManager2.isDeputeShakeEnabled(strategy),
                KlineSettingManager2.isDealVoiceEnabled(strategy),
                KlineSettingManager2.isDeputeVoiceEnabled(strategy));
    }

    /**
     * Sets the display options of the chart.
     *
     * @param showMaxMin
     * @param showCandle
     * @param showTradeLine
     * @param showSubChartToggle
     */
    public void setIndicatorVisibility(boolean showMaxMin, boolean showCandle, boolean showTradeLine, boolean showSubChartToggle) {
        // The showCandle argument only sets renderer colors, not the field that picks candles or
        // the time line. With the toggle on, MA is made visible if both overlays are off; with it
        // off both are hidden.
        this.showSubChartToggle = showSubChartToggle;
        setShowTradeLine(showTradeLine);
        this.candleRenderer.setColorOptions(showMaxMin, showCandle);
        this.macdRenderer.setColorInverted(showMaxMin, showCandle);
        this.volumeRenderer.setColorInverted(showMaxMin, showCandle);

        if (showSubChartToggle) {
            if (!showMa && !showBoll) {
                showMa = true;
                showBoll = false;
            }
        } else {
            showMa = false;
            showBoll = false;
        }

        postInvalidate();
    }

    public void setMaxDayCount(int count) {
        maxDayCount = count;
    }

    public void setMaxMACDCount(int count) {
        maxMacdCount = count;
    }

    public void setMAParams(String chartStyle) {
        setMaPeriods(KlineSettingManager2.getMa1Period(chartStyle),
                KlineSettingManager2.getMa2Period(chartStyle),
                KlineSettingManager2.getMa3Period(chartStyle),
                KlineSettingManager2.getMa4Period(chartStyle),
                KlineSettingManager2.getMa5Period(chartStyle));
    }

    /**
     * Sets the day counts of the five MA lines.
     *
     * @param ma5
     * @param ma10
     * @param ma15
     * @param ma20
     * @param ma30
     */
    public void setMaPeriods(int ma5, int ma10, int ma15, int ma20, int ma30) {
        // Sorting a copy finds the largest period for maxDayCount, while the renderer gets the
        // periods in argument order, which fixes legend order and colors; e.g. 5, 10, 20, 60, 30
        // gives 60. The window is recomputed at once.
        int[] dayCountArray = new int[]{ma5, ma10, ma15, ma20, ma30};
        Arrays.sort(dayCountArray);

        setMaxDayCount(dayCountArray[4]);
        ArrayList<Integer> dayCounts = new ArrayList<>();
        dayCounts.add(ma5);
        dayCounts.add(ma10);
        dayCounts.add(ma15);
        dayCounts.add(ma20);
        dayCounts.add(ma30);
        maRenderer.setDayCounts(dayCounts);

        updateChart();
    }

    public void setBollParams(String chartStyle) {
        setBollPeriods(KlineSettingManager2.getPrimaryValue(chartStyle),
                KlineSettingManager2.getSecondaryValue(chartStyle));
    }

    // Not recomputed here; the new period and multiplier apply on the next updateChart.
    public void setBollPeriods(int boll, int bollK) {
        bollRenderer.setPeriod(boll);
        bollRenderer.setStdDevMultiplier(bollK);
    }

    public void setMACDParams(String chartStyle) {
        setMacdPeriods(KlineSettingManager2.getFfMacdSmall(chartStyle),
                KlineSettingManager2.getFfMacdLarge(chartStyle),
                KlineSettingManager2.getFfMacdM(chartStyle));
    }

    /**
     * Sets the MACD parameters.
     *
     * @param macdFast
     * @param macdSlow
     * @param macdM
     */
    public void setMacdPeriods(int macdFast, int macdSlow, int macdM) {
        // maxMacdCount becomes the largest of the three; as with BOLL, values change only on the
        // next updateChart.
        int[] dayCountArray = new int[]{macdFast, macdSlow, macdM};
        Arrays.sort(dayCountArray);

        setMaxMACDCount(dayCountArray[2]);

        macdRenderer.setShortPeriod(macdFast);
        macdRenderer.setLongPeriod(macdSlow);
        macdRenderer.setSignalPeriod(macdM);
    }

    /**
     * Sets whether the chart reacts to touch.
     *
     * @param enableOperate
     */
    public void setEnableOperate(boolean enableOperate) {
        // When false, taps report to skipListener and drags, pinches, flings and long presses are
        // ignored.
        this.enableOperate = enableOperate;
    }

    /**
     * Sets whether the candle chart (true) or the time line chart (false) is shown.
     *
     * @param showCandle
     */
    public void setShowCandleLine(boolean showCandle) {
        // updateChart feeds the time line renderer only while this is false, so switching needs an
        // updateChart before the line has data; no redraw is requested.
        this.showCandle = showCandle;
    }

    /**
     * Sets whether the volume chart is shown.
     *
     * @param showVolume
     */
    public void setShowVolume(boolean showVolume) {
        // The volume renderer is fed only while this is true, so turning it on needs an
        // updateChart.
        this.showVolume = showVolume;
    }

    /**
     * Sets whether the MACD chart is shown.
     *
     * @param showIndicator
     */
    public void setShowIndicator(boolean showIndicator) {
        // Changes the onDraw layout and the crosshair limit on the next long press; no redraw is
        // requested.
        this.showIndicator = showIndicator;
    }

    public void setOnScrollToEndListener(OnScrollToEndListener scrollToEndListener) {
        this.scrollEndListener = scrollToEndListener;
    }

    public void setShowTradeLine(boolean showTradeLine) {
        this.showTradeLine = showTradeLine;
    }

    // Does not redraw; the next onDraw picks it up.
    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }

    public void setOnSkipListener(PositionListener listener) {
        this.skipListener = listener;
    }

    // Called once per drag that reaches the oldest candle; see endReached.
    public interface OnScrollToEndListener {
        void onScrollToEnd();
    }
}
