/*
 * Draws a candlestick price chart on an Android Canvas, with overlays for condition orders, paired
 * open/close trades and single trades linked to the latest close. setVisibleKLines fixes the bars
 * on screen and the price range. drawChart then maps prices to y using scale (price units per
 * pixel), draws grid, bars, wicks, extreme-price arrows, axis labels and condition lines, and
 * records each bar's x span in candleSpans, the last bar's right edge in lastBarX, the chart width
 * in rightMargin and the newest bar in anchorKLine. drawTradeOverlay reads those recorded values,
 * so it has to run after drawChart on the same bars. Rise and fall colors are re-chosen from
 * reverseColors at the start of every drawChart.
 */
package com.zlw.superbroker.view.comm.kline.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.text.TextUtils;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.price.model.Arrow;
import com.zlw.superbroker.data.price.model.PointLine;
import com.zlw.superbroker.data.price.model.PriceKLinesModel;
import com.zlw.superbroker.data.price.model.TradeInfo;
import com.zlw.superbroker.data.trade.model.ConditionDetailModel;
import com.zlw.superbroker.data.trade.model.ForeignPendingModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * K线图绘制
 */
public class KLineChart2 {

    /**
     * K线图最大值
     */
    private float maxPrice = 0.0f;
    /**
     * K线图最小值
     */
    private float minPrice = 0.0f;

    /**
     * K线图最高价（用于标记最高价箭头）
     */
    private float highPeak = 0.0f;
    /**
     * K线图最低价（用于标记最低价箭头）
     */
    private float lowTrough = 0.0f;

    /**
     * K 线宽度
     */
    private float barSpacing = 7.0f;


    /**
     * 最新K线
     */
    private PriceKLinesModel.KLinesModel anchorKLine;

    /**
     * 保存视图最后K线位置，用来绘制交易连线
     */
    private float lastBarX;

    /**
     * Defaults used when the screen density is below 2 or cannot be read; the constructor raises
     * them for denser screens.
     */
    private int textSize = 18;
    private int lineWidth = 2;
    /**
     * 开仓与平仓成对的交易信息
     */
    private List<TradeInfo[]> tradePairs = new ArrayList<>();
    /**
     * 挂单信息
     */
    private List<ForeignPendingModel> pendingOrders = new ArrayList<>();
    /**
     * 条件单信息
     */
    private List<ConditionDetailModel> conditionDetails = new ArrayList<>();
    /**
     * 条件单Y坐标集合
     */
    private List<Float> conditionYs = new ArrayList<>();

    /**
     * Owned copy of the bars on screen, refilled by setVisibleKLines; after drawChart its indexes
     * line up with candleSpans.
     */
    private List<PriceKLinesModel.KLinesModel> visibleKLines = new ArrayList<>();

    /**
     * Full bar series, kept by reference. Its last element's close picks connector colors, and the
     * position of the last visible bar in it gives the off-screen distance to the newest bar.
     */
    private List<PriceKLinesModel.KLinesModel> allKLines = new ArrayList<>();

    /**
     * Single trades that drawTradeConnectors links to the latest close with a dashed line.
     */
    private List<TradeInfo> trades = new ArrayList<>();

    /**
     * Bars whose high equals highPeak (or low equals lowTrough), rebuilt on each drawChart; only
     * the first entry of each list gets an arrow.
     */
    private List<Arrow> highArrows = new ArrayList<>();
    private List<Arrow> lowArrows = new ArrayList<>();

    /**
     * 条件单水平线终点X坐标
     */
    private float lineEndX;
    /**
     * 保存图表的蜡烛条柱坐标
     */
    private List<float[]> candleSpans = new ArrayList<>();
    /**
     * 点线集合
     */
    private List<PointLine> tradeLines = new ArrayList<>();

    /**
     * K线区域宽度，交易点不在可视区间时作为右侧X坐标
     */
    private float rightMargin;
    /**
     * Each color array below is read as red, green and blue at indexes 0 to 2, so every resource
     * array needs at least three entries.
     */
    private Context mContext;
    private int[] fallColors;
    private int[] riseColors;
    private int[] blueColors;
    private int[] grayColors;
    private int[] lightGrayColors;
    /**
     * K线条的颜色方案（true=红涨绿跌，false=绿涨红跌）
     */
    private boolean reverseColors = true;
    /**
     * 阳线是否填充（true=实心，false=空心）
     */
    private boolean fillBodies = true;
    /**
     * Price units per pixel, written by drawChart as (maxPrice - minPrice) / height; stays 0 until
     * the first draw.
     */
    private float scale;
    /**
     * Bar length in seconds. Bar dates are compared with periodSeconds * 1000, so they are
     * milliseconds. computeTradeX divides a long by it, which throws ArithmeticException when it
     * is 0.
     */
    private long periodSeconds;
    /**
     * 小数位数，默认0
     */
    private int decimalDigits = 0;
    /**
     * 小数格式化模式
     */
    private String decimalPattern = "0";

    public KLineChart2(Context context) {
        mContext = context;

        // Starting assignment only; drawChart reloads both arrays from reverseColors before any
        // bar is drawn.
        fallColors = context.getResources().getIntArray(R.array.green_color);
        riseColors = context.getResources().getIntArray(R.array.red_color);
        blueColors = context.getResources().getIntArray(R.array.blue_color);
        grayColors = context.getResources().getIntArray(R.array.gray_color);
        lightGrayColors = context.getResources().getIntArray(R.array.light_gray_color);
        // getDensity returns 0 on failure, which matches no branch and keeps 18/2. For example,
        // density 2.75 falls in the middle branch and gives text size 22 and line width 2.
        float density = getDensity(context);
        if (density >= 2 && density < 2.5) {
            textSize = 20;
            lineWidth = 1;
        } else if (density >= 2.5 && density < 3) {
            textSize = 22;
            lineWidth = 2;
        } else if (density >= 3) {
            textSize = 26;
            lineWidth = 3;
        }
    }

    /**
     * 设置K线颜色偏好
     * @param reverseColors true为红涨绿跌，false为绿涨红跌
     * @param fillBodies 阳线需要实色
     */
    public void setColorOptions(boolean reverseColors, boolean fillBodies) {
        // Neither value is used until the next drawChart, which re-reads the color arrays and the
        // fill rule.
        this.reverseColors = reverseColors;
        this.fillBodies = fillBodies;
    }

    /**
     * 设置小数位数，并更新格式化模式
     */
    public void setDecimalDigits(int digits) {
        this.decimalDigits = digits;
        updateDecimalPattern();
    }

    /**
     * 根据小数位数更新格式化模式
     * 例如：2位小数 = "0.00"，3位小数 = "0.000"，0位小数 = "0"
     */
    private void updateDecimalPattern() {
        // A negative count skips the loop and leaves the pattern as "0.".
        if (decimalDigits == 0) {
            decimalPattern = "0";
        } else {
            StringBuilder sb = new StringBuilder("0.");
            for (int i = 0; i < decimalDigits; i++) {
                sb.append("0");
            }
            decimalPattern = sb.toString();
        }
    }

    /**
     * Valid only after a drawChart call, and only for the price range in use at that time.
     */
    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setPeriodSeconds(long periodSeconds) {
        this.periodSeconds = periodSeconds;
    }

    /**
     * Stored by reference, so later changes to the caller's list show up in the next overlay draw.
     */
    public void setAllKLines(List<PriceKLinesModel.KLinesModel> allKLines) {
        this.allKLines = allKLines;
    }

    /**
     * drawChart may replace this with the last visible bar (see the date test there), so a value
     * set here can be overwritten on the next draw.
     */
    public void setAnchorKLine(PriceKLinesModel.KLinesModel anchorKLine) {
        this.anchorKLine = anchorKLine;
    }

    public void setLastBarX(float lastBarX) {
        this.lastBarX = lastBarX;
    }

    /**
     * drawChart overwrites this with its width argument on every call.
     */
    public void setRightMargin(float rightMargin) {
        this.rightMargin = rightMargin;
    }

    public void setLineEndX(float lineEndX) {
        this.lineEndX = lineEndX;
    }

    public void setBarSpacing(float barSpacing) {
        this.barSpacing = barSpacing;
    }

    public void setPendingOrders(List<ForeignPendingModel> pendingOrders) {
        this.pendingOrders = pendingOrders;
    }

    public List<ConditionDetailModel> getConditionDetails() {
        return conditionDetails;
    }

    public void setConditionDetails(List<ConditionDetailModel> conditionDetails) {
        this.conditionDetails = conditionDetails;
    }

    /**
     * The list set through setPendingOrders is held by reference, so this also empties the
     * caller's list; the same holds for clearConditionDetails.
     */
    public void clearPendingOrders() {
        pendingOrders.clear();
    }

    public void clearConditionDetails() {
        conditionDetails.clear();
    }

    /**
     * Live list, not a copy. drawChart refills it in conditionDetails order, one y per condition,
     * including conditions whose price lies outside the range.
     */
    public List<Float> getConditionYs() {
        return conditionYs;
    }

    public void clearConditionYs() {
        if (null != conditionYs) {
            conditionYs.clear();
        }
    }

    public void setVisibleKLines(List<PriceKLinesModel.KLinesModel> kLines) {
        // An empty list returns at once and keeps the previous bars and range; a null list throws.
        if (kLines.size() == 0) return;
        visibleKLines.clear();
        visibleKLines.addAll(kLines);

        // The range is seeded from the first bar and widened by the scan. After it, highPeak
        // always equals maxPrice and lowTrough equals minPrice. For example, highs 10, 12, 11 give
        // maxPrice 12.
        PriceKLinesModel.KLinesModel firstItem = kLines.get(0);
        maxPrice = firstItem.getHigh();
        minPrice = firstItem.getLow();
        highPeak = firstItem.getHigh();
        lowTrough = firstItem.getLow();

        for (PriceKLinesModel.KLinesModel item : kLines) {
            if (item.getHigh() > maxPrice) {
                maxPrice = item.getHigh();
                highPeak = item.getHigh();
            }
            if (item.getLow() < minPrice) {
                minPrice = item.getLow();
                lowTrough = item.getLow();
            }
        }
    }

    /**
     * Changes only the plotted range, not highPeak or lowTrough, so arrows still mark the visible
     * extremes. Prices outside a narrowed range map above or below the chart area.
     */
    public void setMaxPrice(float maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(float minPrice) {
        this.minPrice = minPrice;
    }

    public float getMaxPrice() {
        return maxPrice;
    }

    public float getMinPrice() {
        return minPrice;
    }

    /**
     * 绘制网格线、蜡烛图、价格轴和条件单线（不包含交易信息）
     *
     * @param canvas        画布
     * @param left          X轴偏移量
     * @param top           Y轴偏移量
     * @param length        图表宽度
     * @param width         K线总宽度
     * @param height        K线总高度
     * @param interval      K线绘制区域左边界
     * @param startPosition K线图滚动时的起始位置偏移量
     */
    public void drawChart(Canvas canvas, int left, int top, float length, float width, float height, int interval, int startPosition) {

        // With reverseColors true, rises are red and falls green; otherwise the two swap.
        if (reverseColors) {
            fallColors = mContext.getResources().getIntArray(R.array.green_color);
            riseColors = mContext.getResources().getIntArray(R.array.red_color);
        } else {
            riseColors = mContext.getResources().getIntArray(R.array.green_color);
            fallColors = mContext.getResources().getIntArray(R.array.red_color);
        }
        // Arrow candidates are rebuilt each pass so that marks from an earlier scroll position do
        // not linger.
        highArrows.clear();
        lowArrows.clear();
        // The chart width becomes the x used for trade ends to the right of the view.
        setRightMargin(width);

        float firstX = left;
        // If maxPrice equals minPrice this is 0, and float division later gives infinite or NaN y
        // values without throwing. Example: max 110, min 100, height 200 gives 0.05 per pixel, so
        // price 105 maps to y = top + 200 - 100 = top + 100.
        float itemHeight = (maxPrice - minPrice) / height;
        // The chart is split into four equal rows; the three inner grid lines sit at one, two and
        // three quarters of the height.
        float firstStartY = height / 4;
        setScale(itemHeight);

        Paint textPaint2 = new Paint();
        textPaint2.setStyle(Paint.Style.STROKE);
        textPaint2.setColor(android.graphics.Color.rgb(238, 238, 238));
        // 画横线
        canvas.drawLine(firstX, firstStartY + top, firstX + length, firstStartY + top, textPaint2);
        // The horizontal grid lines are drawn before the bars so the bars paint over them.
        canvas.drawLine(firstX, 2 * firstStartY + top, firstX + length, 2 * firstStartY + top, textPaint2);
        canvas.drawLine(firstX, 3 * firstStartY + top, firstX + length, 3 * firstStartY + top, textPaint2);

        // 画纵线
        canvas.drawLine((length - firstX) / 4 + firstX, top, (length - firstX) / 4 + firstX, top + height, textPaint2);
        canvas.drawLine((length - firstX) / 2 + firstX, top, (length - firstX) / 2 + firstX, top + height, textPaint2);
        canvas.drawLine((length - firstX) / 4 * 3 + firstX, top, (length - firstX) / 4 * 3 + firstX, top + height, textPaint2);
        // Bars start just right of interval, and scrolling moves them left by startPosition
        // pixels.
        float lineStartX = (firstX + interval + 1) - startPosition;
        Paint candlePaint = new Paint();
        candlePaint.setStyle(Paint.Style.STROKE);
        candlePaint.setAntiAlias(true);
        candlePaint.setStrokeWidth(lineWidth);
        // 画K线
        if (visibleKLines != null && !visibleKLines.isEmpty()) {
            // Save and clip limit bars and arrows to the chart area; the matching restore follows
            // the arrow drawing.
            canvas.save();
            //设置矩形区域, KLine图表区域
            canvas.clipRect(interval, top, firstX + width, top + height);

            int klineLength = visibleKLines.size();
            candleSpans.clear();
            for (int i = 0; i < klineLength; i++) {
                PriceKLinesModel.KLinesModel data = visibleKLines.get(i);
                // Bar i takes one barSpacing slot with a one-pixel inset on each side. Example:
                // lineStartX 100, spacing 7, i = 2 gives startX 114, which becomes 115, and endX
                // 120, so the body is 5 px wide with a 2 px gap to its neighbours.
                float startX = lineStartX + barSpacing * i;
                float endX = barSpacing + startX - 1;
                startX = startX + 1;
                // lastBarX is where connectors end when the newest bar is on screen.
                if (i == klineLength - 1) {
                    setLastBarX(endX);
                    // The anchor is replaced unless it is at least one period later than the last
                    // visible bar. With a 60 s period, an anchor at 12:05 and a last bar at 12:00,
                    // 12:05 < 12:01 is false and the anchor stays. When the last bar is 12:05
                    // itself it is refreshed.
                    if (anchorKLine == null) {
                        setAnchorKLine(data);
                    } else if (anchorKLine.getDate() < data.getDate() + periodSeconds * 1000) {
                        setAnchorKLine(data);
                    }
                }
                float startY = 0;
                float endY = 0;
                // 阳线按设置空心或实心，阴线实心
                if (data.getOpen() < data.getClose()) {
                    // 涨
                    if (fillBodies) {
                        // Rising bars are hollow or solid per fillBodies, and their body runs from
                        // the close (higher, so smaller y) down to the open.
                        candlePaint.setStyle(Paint.Style.FILL);
                    } else {
                        candlePaint.setStyle(Paint.Style.STROKE);
                    }
                    candlePaint.setColor(android.graphics.Color.rgb(riseColors[0], riseColors[1], riseColors[2]));
                    startY = top + height - ((data.getClose() - minPrice) / itemHeight);
                    endY = top + height - ((data.getOpen() - minPrice) / itemHeight);
                } else {
                    // 跌
                    candlePaint.setStyle(Paint.Style.FILL);
                    // Falling bars, and bars with open equal to close, take this branch and are
                    // always filled.
                    candlePaint.setColor(android.graphics.Color.rgb(fallColors[0], fallColors[1], fallColors[2]));
                    endY = top + height - ((data.getClose() - minPrice) / itemHeight);
                    startY = top + height - ((data.getOpen() - minPrice) / itemHeight);

                }
                // A bar whose four prices are equal becomes a 2 px gray dash. A bar with only open
                // equal to close becomes a 2 px dash in the fall color chosen above.
                if (data.getOpen() == data.getClose() && data.getHigh() == data.getLow() && data.getOpen() == data.getHigh()) {
                    candlePaint.setColor(android.graphics.Color.rgb(lightGrayColors[0], lightGrayColors[1], lightGrayColors[2]));
                    startY = top + height - ((data.getOpen() - minPrice) / itemHeight);
                    endY = startY + 2;
                } else if (data.getOpen() == data.getClose()) {
                    startY = top + height - ((data.getOpen() - minPrice) / itemHeight);
                    endY = startY + 2;
                }

                // 画K线整条柱子
                canvas.drawRect(startX, startY, endX, endY, candlePaint);

                // 画影线
                float startLineX = i * barSpacing + lineStartX + (int) (barSpacing / 2);
                // 最高价和最低价的Y坐标
                float y0 = top + height - (data.getHigh() - minPrice) / itemHeight;
                // The wick x is the slot start plus half the spacing truncated to int; spacing 7
                // gives an offset of 3. The wick is drawn in two parts, high to body top and body
                // bottom to low, so it does not cross the body.
                float y1 = top + height - (data.getLow() - minPrice) / itemHeight;
                canvas.drawLine(startLineX, y0, startLineX, startY, candlePaint);
                canvas.drawLine(startLineX, endY, startLineX, y1, candlePaint);
                // The else-if means a bar holding both the peak and the trough gets only a
                // high-arrow candidate.
                if (data.getHigh() == highPeak) {
                    Arrow arrow = new Arrow();
                    arrow.setPrice(data.getHigh());
                    arrow.setX(startLineX);
                    arrow.setY(y0);
                    highArrows.add(arrow);
                } else if (data.getLow() == lowTrough) {
                    Arrow arrow = new Arrow();
                    arrow.setPrice(data.getLow());
                    arrow.setX(startLineX);
                    arrow.setY(y1);
                    lowArrows.add(arrow);
                }
                // Each span holds the wick x and the body's right edge; trade dots are centred at
                // their midpoint, and the index matches visibleKLines.
                float[] candleSpan = {startLineX, endX};
                candleSpans.add(candleSpan);
            }
            // Arrow drawing errors are printed and skipped so the rest of the chart still draws.
            try {
                if (highArrows.size() > 0) {
                    // 最高价箭头
                    Arrow arrow = highArrows.get(0);
                    float arrowX = arrow.getX();
                    // In the left half, the arrow's line runs from 50 px right of the wick to the
                    // wick and its price is written to the right of it; in the right half this is
                    // mirrored. The high arrow sits 30 px below the high's y.
                    if (arrowX < width / 2) {
                        drawArrow(canvas, (int) (50 + arrowX), (int) (arrow.getY() + 30), (int) arrowX, (int) (arrow.getY() + 30), true, true, arrow.getPrice());
                    } else {
                        drawArrow(canvas, (int) (arrowX - 50), (int) (arrow.getY() + 30), (int) arrowX, (int) (arrow.getY() + 30), true, false, arrow.getPrice());
                    }

                }
                if (lowArrows.size() > 0) {
                    // 最低价箭头
                    Arrow arrow = lowArrows.get(0);
                    float arrowX = arrow.getX();

                    // The low arrow uses the same left/right rule but sits 30 px above the low's
                    // y, and it is colored in the fall color.
                    if (arrowX < width / 2) {
                        drawArrow(canvas, (int) (50 + arrowX), (int) (arrow.getY() - 30), (int) (arrowX), (int) (arrow.getY() - 30), false, true, arrow.getPrice());
                    } else {
                        drawArrow(canvas, (int) (arrowX - 50), (int) (arrow.getY() - 30), (int) (arrowX), (int) (arrow.getY() - 30), false, false, arrow.getPrice());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            canvas.restore();
        }
        // The frame is drawn after restore, so clipping does not cut it.
        textPaint2.setColor(android.graphics.Color.rgb(238, 238, 238));
        // 实框
        canvas.drawLine(firstX, top, firstX + length, top, textPaint2);
        canvas.drawLine(firstX + length - 1, top, firstX + length - 1, top + height, textPaint2);
        canvas.drawLine(firstX, top + height - 1, firstX + length, top + height - 1, textPaint2);
        canvas.drawLine(firstX, top, firstX, top + height, textPaint2);

        // 间隔
        float gap = (maxPrice - minPrice) / 4;
        // 画价格刻度
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Labels step down from maxPrice by a quarter of the range to line up with the grid lines.
        // Example: 110 to 100 gives 110, 107.5, 105, 102.5 and 100; with 0 digits DecimalFormat's
        // half-even rounding prints 107.5 as 108 and 102.5 as 102.
        paint.setTextSize(textSize);// 设置字体大小
        paint.setStrokeWidth(3);
        paint.setAntiAlias(true);// 反锯齿
        // *****标记的最大值、最小值、三平分*****
        // 高值 最高价，在最上面
        paint.setColor(android.graphics.Color.rgb(riseColors[0], riseColors[1], riseColors[2]));
        // The top label is drawn 25 px below the top and the bottom one 2 px above the bottom
        // edge, so they stay inside the frame.
        canvas.drawText(new DecimalFormat(decimalPattern).format(maxPrice), firstX + 4, top + 25, paint);

        canvas.drawText(new DecimalFormat(decimalPattern).format(maxPrice - gap), firstX + 4, top + firstStartY + 4, paint);
        // The top two labels use the rise color, the middle one black and the bottom two the fall
        // color.
        paint.setColor(android.graphics.Color.BLACK);
        canvas.drawText("" + new DecimalFormat(decimalPattern).format(maxPrice - 2 * gap), firstX + 4, top + 2 * firstStartY + 4, paint);

        paint.setColor(android.graphics.Color.rgb(fallColors[0], fallColors[1], fallColors[2]));
        canvas.drawText(new DecimalFormat(decimalPattern).format(maxPrice - gap * 3), firstX + 4, top + 3 * firstStartY + 4, paint);
        // 低值 最低价，在最下面
        canvas.drawText(new DecimalFormat(decimalPattern).format(minPrice), firstX + 4, top + height - 2, paint);

        if (conditionDetails.size() > 0) {
            try {
                // Rebuilt every draw, so indexes match conditionDetails only for the latest pass.
                conditionYs.clear();
                int textsize = textSize;
                //画条件单的水平线
                float y = 0;

                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                p.setAlpha(10);
                p.setAntiAlias(true);
                p.setStyle(Paint.Style.STROKE);
                p.setStrokeWidth(2);
                p.setTextSize(textsize);
                // Dash pattern is 20 px on and 5 px off.
                PathEffect effects = new DashPathEffect(new float[]{20, 5, 20, 5}, 1);
                p.setPathEffect(effects);
                for (int i = 0; i < conditionDetails.size(); i++) {
                    ConditionDetailModel condition = conditionDetails.get(i);
                    //条件单价格
                    double price = condition.getCpr();
                    // The price comes as a double and is mapped with the same formula as the bars;
                    // y is recorded before the side and range checks.
                    y = (float) (top + height - (price - minPrice) / itemHeight);
                    conditionYs.add(y);
                    if (condition.getSide() != null) {
                        String side;
                        // Only "S" counts as sell; any other non-null side is shown as buy.
                        if (TextUtils.equals(condition.getSide(), "S")) {
                            side = "卖";
                        } else {
                            side = "买";
                        }
                        // An out-of-range condition gets no line or label but still has its y
                        // recorded.
                        if (price > maxPrice || price < minPrice) {
                            // 价格超出范围不予显示
                        } else {

                            p.setColor(Color.GRAY);

                            // The line ends at lineEndX as set by the caller, not at the chart
                            // width.
                            canvas.drawLine(interval, y, lineEndX, y, p);

                            //数量
                            double vol = condition.getVol();
                            //绘制条件单的背景
                            if (side.equals("卖")) {
                                // The label box uses the fall color for sell and the rise color
                                // for buy.
                                p.setColor(android.graphics.Color.rgb(fallColors[0], fallColors[1], fallColors[2]));
                            } else {
                                p.setColor(android.graphics.Color.rgb(riseColors[0], riseColors[1], riseColors[2]));
                            }
                            p.setStyle(Paint.Style.FILL);
                            //条件单文字内容
                            String s = side + vol + "手";
                            // The box width is estimated from character count. Example: at text
                            // size 20, "买1.0手" has 5 characters, so w = 3 × 20 / 2 = 30 and the
                            // box reaches interval + 30 + 40 + 40 = interval + 110, with a height
                            // of 40.
                            int w = (s.length() - 2) * textsize / 2;
                            canvas.drawRect(interval, y, w + interval + textsize * 2 + 40, y + textsize + 20, p);
                            p.setColor(Color.WHITE);
                            // The baseline is 10 px above the box bottom, with the text starting
                            // 20 px in from the left.
                            canvas.drawText(s, interval + 20, y + textsize + 20 - 10, p);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 绘制交易信息覆盖层（交易点线、连接线）
     *
     * @param canvas    画布
     * @param top       Y轴偏移量
     * @param height    K线总高度
     * @param interval  K线绘制区域左边界
     * @param rightGap  右侧间隙
     */
    public void drawTradeOverlay(Canvas canvas, int top, float height, int interval, int rightGap) {
        // Scale is recomputed from the current range, while rightMargin, candleSpans and lastBarX
        // come from the last drawChart.
        float itemHeight = (maxPrice - minPrice) / height;
        drawTradeLines(canvas, top, height, itemHeight, interval, rightGap, rightMargin);
        drawTradeConnectors(canvas, top, height, itemHeight);
    }

    /**
     * 计算不在可视区间的交易点X坐标，side为1时计算终点，否则计算起点
     */
    private float computeTradeX(int side, int baseX, TradeInfo current, TradeInfo other) {
        // Counts whole periods between a trade and the visible edge, truncating, and steps that
        // many bar widths outward. For the end, with a 60 s period and a close 5 minutes after the
        // last bar at spacing 7, x = rightMargin + 35. For the start, the count runs back from the
        // first bar and is subtracted from baseX.
        float x;
        if (side == 1) {
            long interval = (other.getDt() - visibleKLines.get(visibleKLines.size() - 1).getDate()) / periodSeconds / 1000;
            x = rightMargin + (int) interval * barSpacing;
        } else {
            long interval = (visibleKLines.get(0).getDate() - current.getDt()) / periodSeconds / 1000;
            x = baseX - (int) interval * barSpacing;
        }
        return x;
    }

    private void drawTradeLines(Canvas canvas, int top, float height, float itemHeight, int interval, int rightGap, float gapPx) {
        // With no bars there are no spans to place points on, so nothing is drawn.
        if (visibleKLines.size() <= 0) return;
        tradeLines.clear();
        if (tradePairs != null && tradePairs.size() > 0) {
            // The window runs from the first bar's start to one period after the last bar. Pairs
            // opened after it or closed before it are skipped; pairs that only partly overlap are
            // kept.
            long firstBarTime = visibleKLines.get(0).getDate();
            long lastBarTime = visibleKLines.get(visibleKLines.size() - 1).getDate() + periodSeconds * 1000;
            for (TradeInfo[] pair : tradePairs) {
                if (pair[0].getDt() > lastBarTime || pair[1].getDt() < firstBarTime) {
                    continue;
                }
                float cxOpen = interval;    //起点x坐标
                float cxClose = interval;     //终点x坐标
                float cyOpen = 0;    //起点y坐标
                float cyClose = 0;     //终点y坐标
                double priceOpen = 0;
                double priceClose = 0;
                int dir = 1;    //1:买， 0:卖

                // Index -1 means that side of the pair is not inside any visible bar.
                int[] indices = findKLineIndexes(pair);

                TradeInfo tr1 = pair[0];
                TradeInfo tr2 = pair[1];
                // Here buy is 1 and sell 0, the reverse of drawTradeConnectors.
                dir = tr1.getSide().equals("B") ? 1 : 0;
                priceOpen = tr1.getPr();
                priceClose = tr2.getPr();
                // Dot radius is a quarter of bar spacing, truncated; spacing 7 gives 1.
                int radius = (int) (barSpacing / 4);
                cyOpen = (float) (top + height - ((priceOpen - minPrice) / itemHeight));
                // Y is clamped between 30 and height, not top + height, keeping 30 px clear for
                // the extreme-price arrows.
                if (cyOpen > height) cyOpen = height;
                if (cyOpen < 30) cyOpen = 30;  //预留上下30像素给箭头标志

                cyClose = (float) (top + height - ((priceClose - minPrice) / itemHeight));
                if (cyClose > height) cyClose = height;
                if (cyClose < 30) cyClose = 30;  //预留上下30像素给箭头标志

                // Each point sits at the middle of its bar's span, shifted left by the radius.
                // Example: span {103, 107} and radius 1 give 104.
                if (indices[0] != -1 && indices[1] != -1) {
                    cxOpen = candleSpans.get(indices[0])[0] + (candleSpans.get(indices[0])[1] - candleSpans.get(indices[0])[0]) / 2f - radius;
                    cxClose = candleSpans.get(indices[1])[0] + (candleSpans.get(indices[1])[1] - candleSpans.get(indices[1])[0]) / 2f - radius;
                } else if (indices[0] == -1 && indices[1] != -1) {
                    // 起点不在可视区间
                    cxClose = candleSpans.get(indices[1])[0] + (candleSpans.get(indices[1])[1] - candleSpans.get(indices[1])[0]) / 2f - radius;
                    // The open's y is rebuilt from the possibly clamped close y plus the price
                    // difference, so the line keeps its price slope, and this off-screen end is
                    // not clamped.
                    if (priceClose < priceOpen) {
                        cyOpen = (float) (cyClose - (priceOpen - priceClose) / itemHeight);
                    } else {
                        cyOpen = (float) (cyClose + (priceClose - priceOpen) / itemHeight);
                    }
                    // The open point is extrapolated left of interval by the number of periods
                    // before the first bar.
                    cxOpen = computeTradeX(0, interval, tr1, tr2);
                } else if (indices[0] != -1 && indices[1] == -1) {
                    //终点不在可视区间
                    cxOpen = candleSpans.get(indices[0])[0] + (candleSpans.get(indices[0])[1] - candleSpans.get(indices[0])[0]) / 2f - radius;
                    // Mirror of the open-missing case: the close's y follows from the clamped open
                    // y and the price difference.
                    if (priceClose < priceOpen) {
                        cyClose = (float) (cyOpen + (priceOpen - priceClose) / itemHeight);
                    } else {
                        cyClose = (float) (cyOpen - (priceClose - priceOpen) / itemHeight);
                    }
                    cxClose = computeTradeX(1, interval, tr1, tr2);
                } else if (indices[0] == -1 && indices[1] == -1) {
                    // 起点和终点都不在可视区间
                    cxOpen = computeTradeX(0, interval, tr1, tr2);
                    // Both ends are extrapolated and keep their clamped y values.
                    cxClose = computeTradeX(1, interval, tr1, tr2);
                }

                // Lines are gathered first and drawn in a second pass inside a single clip.
                tradeLines.add(new PointLine(cxOpen, cxClose, cyOpen, cyClose, priceOpen, priceClose, dir, radius));
            }
        }

        if (tradeLines.size() > 0) {
            Paint paint = new Paint();
            Paint crossShape = new Paint(Paint.ANTI_ALIAS_FLAG);
            crossShape.setAntiAlias(true);
            canvas.save();
            // The clip covers interval to rightGap + rightMargin, so extrapolated ends outside it
            // are cut off.
            canvas.clipRect(interval, top, rightGap + gapPx, top + height);
            for (int i = 0; i < tradeLines.size(); i++) {
                PointLine p = tradeLines.get(i);
                float cxOpen = p.getCxOpen();
                float cxClose = p.getCxClose();
                float cyOpen = p.getCyOpen();
                float cyClose = p.getCyClose();
                int radius = p.getRadius();
                // The line is drawn before the dots so the dots sit on top of it.
                drawPointLine(crossShape, canvas, cxOpen, cyOpen, cxClose, cyClose, p.getPriceOpen(), p.getPriceClose(), p.getDir());
                //画圆点
                if (cxOpen == interval && cxClose == rightMargin) continue;
                // These tests compare exact coordinates. An extrapolated open equals interval only
                // when zero periods lie between it and the first bar, so other off-screen ends
                // fall to the last branch, where their dot is drawn and then clipped.
                if (cxOpen == interval) {
                    // 起点不在可视区间，只画终点
                    paint.setStrokeWidth(4);
                    // Each dot is a white disc of radius + 3 with a gray disc of radius on top,
                    // giving a white ring.
                    paint.setColor(android.graphics.Color.WHITE);
                    canvas.drawCircle(cxClose, cyClose, radius + 3, paint);
                    paint.setColor(android.graphics.Color.rgb(grayColors[0], grayColors[1], grayColors[2]));
                    canvas.drawCircle(cxClose, cyClose, radius, paint);
                } else if (cxClose == rightMargin) {
                    // 终点不在可视区间，只画起点
                    paint.setStrokeWidth(4);
                    paint.setColor(android.graphics.Color.WHITE);
                    canvas.drawCircle(cxOpen, cyOpen, radius + 3, paint);
                    paint.setColor(android.graphics.Color.rgb(grayColors[0], grayColors[1], grayColors[2]));
                    canvas.drawCircle(cxOpen, cyOpen, radius, paint);
                } else {
                    // 起终点都在可视区间
                    paint.setStrokeWidth(4);
                    paint.setColor(android.graphics.Color.WHITE);
                    canvas.drawCircle(cxOpen, cyOpen, radius + 3, paint);
                    canvas.drawCircle(cxClose, cyClose, radius + 3, paint);
                    paint.setColor(android.graphics.Color.rgb(grayColors[0], grayColors[1], grayColors[2]));
                    canvas.drawCircle(cxOpen, cyOpen, radius, paint);
                    canvas.drawCircle(cxClose, cyClose, radius, paint);
                }
            }
            canvas.restore();
        }
    }

    private void drawTradeConnectors(Canvas canvas, int top, float height, float itemHeight) {
        // Same empty-bars guard as drawTradeLines; this pass draws without clipping.
        if (visibleKLines.size() <= 0) return;
        if (trades.size() > 0) {
            for (TradeInfo trade : trades) {
                // Trades inside a visible bar are drawn from that bar. Trades before the first bar
                // are drawn from the first bar. Trades after the visible bars match neither branch
                // and are skipped.
                int idx = findKLineIndex(trade);
                float cxOpen;    //起点x坐标
                float cxClose;     //终点x坐标
                float cyOpen;    //起点y坐标
                float cyClose;     //终点y坐标
                float cyLast;     //画线到最新K线收盘价
                int dir;    //0:买， 1:卖
                int radius = (int) (barSpacing / 4);
                if (idx != -1) {
                    // 交易时间在可视区间
                    cxOpen = candleSpans.get(idx)[0] + (candleSpans.get(idx)[1] - candleSpans.get(idx)[0]) / 2f - radius;
                    cyOpen = (float) (top + height - ((trade.getPr() - minPrice) / itemHeight));
                    // cyClose follows the last visible close; cyLast follows the anchor close, or
                    // the last visible close when there is no anchor.
                    cyClose = (float) (top + height - ((visibleKLines.get(visibleKLines.size() - 1).getClose() - minPrice) / itemHeight));
                    cyLast = (float) (top + height - ((anchorKLine != null ? (anchorKLine.getClose() - minPrice) : (visibleKLines.get(visibleKLines.size() - 1).getClose() - minPrice)) / itemHeight));
                    if (cyOpen > height) cyOpen = height;
                    if (cyOpen < 30) cyOpen = 30;  //预留上下30像素给箭头标志
                    if (cyClose > height) cyClose = height;
                    if (cyClose < 30) cyClose = 30;  //预留上下30像素给箭头标志
                    if (cyLast > height) cyLast = height;
                    if (cyLast < 30) cyLast = 30;  //预留上下30像素给箭头标志
                    // Here buy is 0 and sell 1.
                    dir = trade.getSide().equals("B") ? 0 : 1;
                    // The color compares the trade price with the close of the last bar in
                    // allKLines, which throws if that list is empty. Example: a buy at 105 against
                    // a latest close of 103 gets 1, the fall color; a sell at 105 gets 2.
                    int crossShape = 1;    //1:跌色， 2:涨色
                    // 买
                    if (dir == 0) {
                        if (trade.getPr() > allKLines.get(allKLines.size() - 1).getClose()) {
                            crossShape = 1;
                        } else {
                            crossShape = 2;
                        }
                    } else {
                        // 卖
                        if (trade.getPr() > allKLines.get(allKLines.size() - 1).getClose()) {
                            crossShape = 2;
                        } else {
                            crossShape = 1;
                        }
                    }
                    // When the last visible bar is not older than the anchor (a missing anchor
                    // counts as 0), the line ends at the centre of the last bar with a blue end
                    // dot.
                    if (visibleKLines.get(visibleKLines.size() - 1).getDate() >= (anchorKLine != null ? anchorKLine.getDate() : 0)) {
                        //可视区间包含最新K线：画到最后一根K线
                        drawDashedConnector(canvas, cxOpen, cyOpen, (float) (lastBarX - barSpacing / 2), cyClose, true, crossShape, false);
                    } else {
                        //最新K线在可视区间之外：画到最新K线位置
                        int lastIndex = allKLines.indexOf(visibleKLines.get(visibleKLines.size() - 1));
                        // Otherwise the line runs past the view to where the newest bar would be,
                        // with no end dot. Example: 100 bars with the last visible one at index 89
                        // gives rightMargin + 11 × barSpacing. If indexOf finds no match it
                        // returns -1 and the distance grows by one bar.
                        drawDashedConnector(canvas, cxOpen, cyOpen, (float) (rightMargin + (allKLines.size() - lastIndex) * barSpacing), cyLast, false, crossShape, false);
                    }
                } else if (trade.getDt() < visibleKLines.get(0).getDate()) {
                    // 交易时间不在可视区间（比可视区域的第一根K线早）
                    cxOpen = candleSpans.get(0)[0] + (candleSpans.get(0)[1] - candleSpans.get(0)[0]) / 2f - radius;
                    // For a trade older than the view, the start is pinned to the first visible
                    // bar at the trade's price, and the last argument hides its start dot.
                    cyOpen = (float) (top + height - ((trade.getPr() - minPrice) / itemHeight));
                    cyClose = (float) (top + height - ((visibleKLines.get(visibleKLines.size() - 1).getClose() - minPrice) / itemHeight));
                    cyLast = (float) (top + height - ((anchorKLine != null ? (anchorKLine.getClose() - minPrice) : (visibleKLines.get(visibleKLines.size() - 1).getClose() - minPrice)) / itemHeight));
                    if (cyOpen > height) cyOpen = height;
                    if (cyOpen < 30) cyOpen = 30;  //预留上下30像素给箭头标志
                    if (cyClose > height) cyClose = height;
                    if (cyClose < 30) cyClose = 30;  //预留上下30像素给箭头标志
                    if (cyLast > height) cyLast = height;
                    if (cyLast < 30) cyLast = 30;  //预留上下30像素给箭头标志
                    dir = trade.getSide().equals("B") ? 0 : 1;
                    int crossShape = 1;    //1:跌色， 2:涨色
                    // 买
                    if (dir == 0) {
                        if (trade.getPr() > allKLines.get(allKLines.size() - 1).getClose()) {
                            crossShape = 1;
                        } else {
                            crossShape = 2;
                        }
                    } else {
                        // 卖
                        if (trade.getPr() > allKLines.get(allKLines.size() - 1).getClose()) {
                            crossShape = 2;
                        } else {
                            crossShape = 1;
                        }
                    }
                    if (visibleKLines.get(visibleKLines.size() - 1).getDate() >= (anchorKLine != null ? anchorKLine.getDate() : 0)) {
                        //可视区间包含最新K线：画到最后一根K线
                        drawDashedConnector(canvas, cxOpen, cyOpen, (float) (lastBarX - barSpacing / 2), cyClose, true, crossShape, true);
                    } else {
                        //最新K线在可视区间之外：画到最新K线位置
                        int lastIndex = allKLines.indexOf(visibleKLines.get(visibleKLines.size() - 1));
                        drawDashedConnector(canvas, cxOpen, cyOpen, (float) (rightMargin + (allKLines.size() - lastIndex) * barSpacing), cyLast, false, crossShape, true);
                    }
                }
            }
        }
    }

    // 根据时间找到交易点在那根K线里
    private int findKLineIndex(TradeInfo trade) {
        // Bar i covers [date_i, date_{i+1}); the last bar covers [date_last, date_last + period],
        // inclusive at both ends. Example: dates 0, 60000, 120000 with a 60 s period put a trade
        // at 130000 in bar 2. Any exception is printed and the result is -1.
        try {
            long t1 = trade.getDt();
            for (int i = 0; i < visibleKLines.size() - 1; i++) {
                long t2 = visibleKLines.get(i).getDate();
                long t3 = visibleKLines.get(i + 1).getDate();
                if (t1 >= t2 && t1 < t3) {
                    return i;
                }
            }
            if (visibleKLines.size() > 0) {
                long t0 = t1 - visibleKLines.get(visibleKLines.size() - 1).getDate();
                if (t0 >= 0 && t0 <= periodSeconds * 1000) {
                    //还在最后一根K线区间
                    return visibleKLines.size() - 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    // 根据时间找到交易点在那根K线里
    private int[] findKLineIndexes(TradeInfo trades[]) {
        // Same bar rule as findKLineIndex, applied to both trades in one scan. The scan returns as
        // soon as both are found. There is no try/catch, and an empty list throws at the last-bar
        // check, so callers check the size first.
        int[] indexes = {-1, -1};
        long t1 = trades[0].getDt();
        long t4 = trades[1].getDt();
        for (int i = 0; i < visibleKLines.size() - 1; i++) {
            long t2 = visibleKLines.get(i).getDate();
            long t3 = visibleKLines.get(i + 1).getDate();
            if (t1 >= t2 && t1 < t3) {
                indexes[0] = i;
            }
            if (t4 >= t2 && t4 < t3) {
                indexes[1] = i;
            }
            if (indexes[0] != -1 && indexes[1] != -1) {
                return indexes;
            }
        }
        // The last bar is tested after the loop, because the loop only looks at bars that have a
        // following bar.
        long t0 = t1 - visibleKLines.get(visibleKLines.size() - 1).getDate();
        if (t0 >= 0 && t0 <= periodSeconds * 1000) {
            //还在最后一根K线区间
            indexes[0] = visibleKLines.size() - 1;
        }
        t0 = t4 - visibleKLines.get(visibleKLines.size() - 1).getDate();
        if (t0 >= 0 && t0 <= periodSeconds * 1000) {
            //还在最后一根K线区间
            indexes[1] = visibleKLines.size() - 1;
        }
        return indexes;
    }


    /*
     * @param lineStartX  起点x坐标
     * @param lineStartY  起点y坐标
     * @param lineEndX    终点x坐标
     * @param lineEndY    终点y坐标
     * @param showDot     是否在终点画圆点
     * @param crossShape  1为跌色，其他为涨色
     * @param hideLeftDot 是否隐藏起点圆点
     */
    private void drawDashedConnector(Canvas canvas, float lineStartX, float lineStartY, float lineEndX, float lineEndY,
                                     boolean showDot, int crossShape, boolean hideLeftDot) {
        // The dashed line is 20 px on, 5 px off, 4 px wide, colored by crossShape: 1 is the fall
        // color, anything else the rise color.
        Path path = new Path();
        path.moveTo(lineStartX, lineStartY);
        path.lineTo(lineEndX, lineEndY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        if (crossShape == 1) {
            paint.setColor(android.graphics.Color.rgb(fallColors[0], fallColors[1], fallColors[2]));
        } else {
            paint.setColor(android.graphics.Color.rgb(riseColors[0], riseColors[1], riseColors[2]));
        }
        paint.setStrokeWidth(4);
        PathEffect effect = new DashPathEffect(new float[]{20, 5, 20, 5}, 1);
        paint.setPathEffect(effect);
        canvas.drawPath(path, paint);
        int radius = (int) (barSpacing / 4);
        // A new Paint uses the default fill style, so both circles are solid discs.
        if (!hideLeftDot) {
            // 起点圆点
            paint = new Paint();
            paint.setStrokeWidth(4);
            paint.setColor(android.graphics.Color.WHITE);
            canvas.drawCircle(lineStartX, lineStartY, radius + 3, paint);
            paint.setColor(android.graphics.Color.rgb(grayColors[0], grayColors[1], grayColors[2]));
            canvas.drawCircle(lineStartX, lineStartY, radius, paint);
        }

        if (showDot) {
            // 终点圆点
            int radius1 = (int) (barSpacing / 4 + 6);
            // The end marker is three stacked discs: translucent blue, then white, then solid
            // blue. At spacing 7 their radii are 7, 5 and 2 after truncation.
            paint = new Paint();
            paint.setStrokeWidth(4);
            paint.setColor(android.graphics.Color.argb(100, blueColors[0], blueColors[1], blueColors[2]));
            canvas.drawCircle(lineEndX, lineEndY, radius1, paint);

            radius1 = (int) (barSpacing / 3 + 3);
            paint.setColor(android.graphics.Color.WHITE);
            canvas.drawCircle(lineEndX, lineEndY, radius1, paint);

            radius1 = (int) (barSpacing / 3);
            paint.setColor(android.graphics.Color.rgb(blueColors[0], blueColors[1], blueColors[2]));
            canvas.drawCircle(lineEndX, lineEndY, radius1, paint);
        }

    }

    /**
     * 绘制点线
     *
     * @param paint
     * @param canvas
     * @param cxOpen      起点x坐标
     * @param cyOpen      起点y坐标
     * @param cxClose     终点x坐标
     * @param cyClose     终点y坐标
     * @param priceOpen
     * @param priceClose
     * @param dir         1:买， 其他:卖
     */
    private void drawPointLine(Paint paint, Canvas canvas, float cxOpen, float cyOpen, float cxClose, float cyClose, double priceOpen, double priceClose, int dir) {
        // A white 8 px stroke is drawn first and the 4 px colored stroke on the same path, leaving
        // a white outline around the colored line.
        paint.setStrokeWidth(8);
        paint.setColor(android.graphics.Color.WHITE);
        canvas.drawLine(cxOpen, cyOpen, cxClose, cyClose, paint);

        paint.setStrokeWidth(4);
        // A buy that closes at or above its open gets the rise color; a sell that closes at or
        // above its open gets the fall color. Equal prices therefore give rise for a buy and fall
        // for a sell.
        if (dir == 1) {
            // 买：根据平仓价和开仓价的大小确定颜色
            if (priceClose >= priceOpen) {
                paint.setColor(android.graphics.Color.rgb(riseColors[0], riseColors[1], riseColors[2]));
            } else {
                paint.setColor(android.graphics.Color.rgb(fallColors[0], fallColors[1], fallColors[2]));
            }
        } else {
            // 卖：根据平仓价和开仓价的大小确定颜色
            if (priceClose >= priceOpen) {
                paint.setColor(android.graphics.Color.rgb(fallColors[0], fallColors[1], fallColors[2]));
            } else {
                paint.setColor(android.graphics.Color.rgb(riseColors[0], riseColors[1], riseColors[2]));
            }
        }
        canvas.drawLine(cxOpen, cyOpen, cxClose, cyClose, paint);
    }

    /**
     * 获取屏幕密度，失败时返回0
     */
    public float getDensity(Context ctx) {
        // A failure is printed and 0 is returned, which the constructor treats as low density.
        float tempDensity = 0.0f;
        try {
            tempDensity = ctx.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempDensity;
    }


    /**
     * value selects the rise color (true, high arrow) or the fall color; isVisual selects whether
     * the price text is placed right or left of the start point.
     */
    public void drawArrow(Canvas canvas, int startX, int startY, int endX, int endY, boolean value, boolean isVisual, float price) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        if (value) {
            paint.setColor(android.graphics.Color.rgb(riseColors[0], riseColors[1], riseColors[2]));
        } else {
            paint.setColor(android.graphics.Color.rgb(fallColors[0], fallColors[1], fallColors[2]));
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        // Head depth h is 8 and half-width l is 3.5, so each head edge is sqrt(64 + 12.25) ≈ 8.73
        // px at atan(3.5 / 8) ≈ 23.6° from the shaft.
        double lenth = 8;
        int h = (int) lenth;//箭头高度
        double l = h * 3.5 / 8;

        //箭头顶点与直线中点的偏差距离
        double[] tmp1 = rotateVec((int) endX - startX, (int) endY - startY, Math.atan((double) l / h), true, Math.sqrt(h * h + l * l));
        // The shaft vector, from start toward end, is rotated both ways and scaled to the edge
        // length. The head's corners are placed off the start point, and y is subtracted so that
        // the two rotations mirror each other.
        double[] tmp2 = rotateVec((int) endX - startX, (int) endY - startY, -Math.atan((double) l / h), true, Math.sqrt(h * h + l * l));
        double px1 = startX + tmp1[0];
        double py1 = endY - tmp1[1];
        double px2 = startX + tmp2[0];
        double py2 = endY - tmp2[1];
        int x0 = new Double(px1).intValue();
        int y0 = new Double(py1).intValue();
        int x1 = new Double(px2).intValue();
        int y1 = new Double(py2).intValue();
        //画直线
        canvas.drawLine(startX, startY, endX, endY, paint);

        //画箭口
        Path path = new Path();
        // The closed triangle has its apex on the start point and is stroked, not filled, since
        // the paint is still in STROKE style.
        path.moveTo(startX, startY);
        path.lineTo(x0, y0);
        path.lineTo(x1, y1);
        path.close();
        canvas.drawPath(path, paint);

        // The price text reuses the paint after switching it to fill style.
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);// 反锯齿
        paint.setTextSize(textSize);
        String priceStr = new DecimalFormat(decimalPattern).format(price);
        // textSize / 2 is integer division and lowers the baseline by half a text height so the
        // text is roughly centred on the shaft.
        if (isVisual) {
            canvas.drawText(priceStr, startX + 10, textSize / 2 + startY, paint);
        } else {
            // To the left, the text width is estimated as characters × textSize / 2 so the text
            // ends about 10 px before the start point.
            canvas.drawText(priceStr, startX - 10 - priceStr.length() * textSize / 2, textSize / 2 + startY, paint);
        }
    }

    /**
     * @param x          向量x分量
     * @param y          向量y分量
     * @param theta      旋转角
     * @param isChLenth  是否改变长度
     * @param newLenth   新长度
     * @return 旋转后的向量
     */
    public double[] rotateVec(int x, int y, double theta, boolean isChLenth, double newLenth) {
        // Rotates (x, y) by theta radians using the standard 2D rotation matrix.
        double[] result = new double[2];
        double cosThea = Math.cos(theta);
        double sinThea = Math.sin(theta);
        result[0] = (x * cosThea - y * sinThea);
        result[1] = (x * sinThea + y * cosThea);
        // Rescaling divides by the rotated length; a zero vector gives 0 / 0 and therefore NaN
        // components. drawArrow always passes a 50 px shaft.
        if (isChLenth) {
            double d = Math.sqrt(result[0] * result[0] + result[1] * result[1]);
            result[0] = result[0] / d * newLenth;
            result[1] = result[1] / d * newLenth;
        }
        return result;
    }
}
