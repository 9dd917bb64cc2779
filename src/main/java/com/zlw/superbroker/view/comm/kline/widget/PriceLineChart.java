/*
 * Draws a price line chart joining consecutive closes, with a grid and five price labels. setData
 * copies the K-lines, finds the highest high and lowest low, and builds one LineModel segment per
 * neighbouring pair of closes. draw then maps those segments into the given box using the stored
 * extremes, so setData must come before draw. setDecimalDigits controls label formatting, and
 * stroke width is chosen from screen density at construction.
 */
package com.zlw.superbroker.view.comm.kline.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.price.model.LineModel;
import com.zlw.superbroker.data.price.model.PriceKLinesModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * K线绘制
 */
public class PriceLineChart {

    // k线图宽度
    private float barWidth = 7;
    // k线最大价格
    private float maxPrice = 0;
    // k线最小价格
    private float minPrice = 0;
    // 字体大小
    private int textSize = 18;
    //画笔线宽
    private int strokeWidth = 2;

    //K线数组
    private List<PriceKLinesModel.KLinesModel> klineList = new ArrayList<>();
    //折现模型数组
    private List<LineModel> lineModels = new ArrayList<>();
    private List<Float> valueHistory = new ArrayList<>();
    /**
     * DecimalFormat pattern for the labels, rebuilt by updateFormatPattern whenever decimalDigits
     * changes.
     */
    private String formatPattern = "0";
    private int decimalDigits;
    /**
     * RGB triples from resources; entries 0 to 2 become the paint colour.
     */
    private int[] greenColors;
    private int[] redColors;

    public PriceLineChart(Context context) {
        //根据不同分辨率设定线宽
        updateStrokeWidth(context);

        this.greenColors = context.getResources().getIntArray(R.array.green_color);
        this.redColors = context.getResources().getIntArray(R.array.red_color);
    }

    public float getMaxPrice() {
        return maxPrice;
    }

    public float getMinPrice() {
        return minPrice;
    }

    public void setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
        updateFormatPattern();
    }

    /**
     * Builds "0." plus one zero per digit: 3 digits give "0.000", so 12.5 prints as 12.500. Zero
     * digits give "0", which rounds to whole numbers.
     */
    private void updateFormatPattern() {
        if (decimalDigits == 0) {
            formatPattern = "0";
        } else {
            StringBuilder patternBuilder = new StringBuilder();
            patternBuilder.append("0.");
            for (int i = 0; i < decimalDigits; i++) {
                patternBuilder.append("0");
            }
            formatPattern = patternBuilder.toString();
        }
    }

    /**
     * Clears previous data first. A list with fewer than two K-lines leaves no segments, so draw
     * renders only the grid and labels, while maxPrice and minPrice keep their values from an
     * earlier call.
     */
    public void setData(List<PriceKLinesModel.KLinesModel> klines) {
        //清空K线数据
        klineList.clear();
        lineModels.clear();
        valueHistory.clear();
        if (klines.size() > 1) {
            //K线数组
            klineList.addAll(klines);
            PriceKLinesModel.KLinesModel kk = klines.get(0);
            maxPrice = kk.getHigh();
            minPrice = kk.getLow();
            int n = klines.size();
            for (int i = 0; i < n; i++) {
                PriceKLinesModel.KLinesModel kline = klines.get(i);
                //获取K线中最大值
                if (kline.getHigh() > maxPrice) {
                    maxPrice = kline.getHigh();
                }
                //获取K线中最小值
                if (kline.getLow() < minPrice) {
                    minPrice = kline.getLow();
                }
                //填充折线model
                if (i < n - 1) {
                    LineModel lm = new LineModel();
                    lm.setStartPrice(klines.get(i).getClose());
                    lm.setEndPrice(klines.get(i + 1).getClose());
                    lineModels.add(lm);
                }
            }
        }
    }

    /**
     * Segments start at x shifted left by highlightOffset and step by barWidth, clipped
     * horizontally from startPoint to x + width. Grid lines and labels are drawn after the clip is
     * restored.
     */
    public void draw(Canvas canvas, int x, int y, float width, float height, int startPoint,
                     int highlightOffset) {

        Paint linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(Color.rgb(greenColors[0], greenColors[1], greenColors[2]));

        float startXt = x - highlightOffset;
        // Price units per pixel: min 10, max 20 and height 100 give 0.1, so a close of 15 sits at
        // y + 100 - 5 / 0.1 = y + 50. When all prices are equal this is 0, and lines are drawn at
        // mid-height instead of dividing by it.
        float realHeightDeno = (maxPrice - minPrice) / height;
        // A quarter of the height; the horizontal grid lines and the middle three labels sit one,
        // two and three sections down.
        float section = (float) height / 4;
        if (!lineModels.isEmpty()) {
            canvas.save();
            canvas.clipRect(startPoint, (float) y, (float) (x + width), (float) (y + height));
            for (int i = 0; i < lineModels.size(); i++) {
                LineModel line = lineModels.get(i);
                float startXr = startXt + barWidth * i;
                float endXr = startXr + barWidth;
                float startYr = realHeightDeno == 0 ? y + height / 2
                        : y + height - (line.getStartPrice() - minPrice) / realHeightDeno;
                float endYr = realHeightDeno == 0 ? y + height / 2
                        : y + height - (line.getEndPrice() - minPrice) / realHeightDeno;
                canvas.drawLine(startXr, startYr, endXr, endYr, linePaint);
            }
            canvas.restore();
        }

        Paint bgLine = new Paint();
        bgLine.setStyle(Paint.Style.STROKE);
        bgLine.setColor(Color.rgb(238, 238, 238));
        canvas.drawLine(startXt, y + section, x + width, (float) y + section, bgLine);
        canvas.drawLine(startXt, y + section * 2, x + width, (float) y + section * 2, bgLine);
        canvas.drawLine(startXt, y + section * 3, x + width, (float) y + section * 3, bgLine);
        // Vertical grid lines sit at a quarter, half and three quarters of (width - x) to the
        // right of x.
        canvas.drawLine(((float) width - (float) x) / 4 + x, (float) y, ((float) width - (float) x) / 4 + x, (float) y + height, bgLine);
        canvas.drawLine(((float) width - (float) x) / 2 + x, (float) y, ((float) width - (float) x) / 2 + x, (float) y + height, bgLine);
        canvas.drawLine(((float) width - (float) x) / 4 * 3 + x, (float) y, ((float) width - (float) x) / 4 * 3 + x, (float) y + height, bgLine);
        canvas.drawLine(x, (float) y, x + width, (float) y, bgLine);
        canvas.drawLine(x + width - 1, (float) y, x + width - 1, (float) y + height, bgLine);
        canvas.drawLine(x, (float) (y + height - 1), x + width, (float) (y + height - 1), bgLine);
        canvas.drawLine(x, (float) y, x, (float) y + height, bgLine);

        // Label step: the five labels run from maxPrice down to minPrice in equal quarters, e.g.
        // 20, 17.5, 15, 12.5, 10.
        float space = (maxPrice - minPrice) / 4;
        Paint linep = new Paint();
        linep.setTextSize(textSize);
        linep.setStrokeWidth(3);
        linep.setAntiAlias(true);
        // Top two labels use the red array, the middle one is black, and the bottom two use the
        // green array.
        linep.setColor(Color.rgb(redColors[0], redColors[1], redColors[2]));
        //绘制剩下的部分文字,是在画布左边
        canvas.drawText(new DecimalFormat(formatPattern).format(maxPrice), x + 4, y + 25, linep);
        canvas.drawText(new DecimalFormat(formatPattern).format(maxPrice - space), x + 4, y
                + section + 4, linep);
        linep.setColor(Color.BLACK);
        canvas.drawText(new DecimalFormat(formatPattern).format(maxPrice - 2 * space), x + 4, y
                + section * 2 + 4, linep);
        linep.setColor(Color.rgb(greenColors[0], greenColors[1], greenColors[2]));
        canvas.drawText(new DecimalFormat(formatPattern).format(maxPrice - 3 * space), x + 4, y
                + section * 3 + 4, linep);
        canvas.drawText(new DecimalFormat(formatPattern).format(minPrice), x + 4, y + height - 2,
                linep);
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /**
     * A density below 2, including 0 from a failed lookup, keeps the default width of 2.
     */
    private void updateStrokeWidth(Context context) {
        float mDensity = getDensity(context);
        //根据分辨率修改画笔线宽
        if (mDensity >= 2 && mDensity < 2.5) {
            strokeWidth = 2;
        } else if (mDensity >= 2.5 && mDensity < 3.0) {
            strokeWidth = 3;
        } else if (mDensity >= 3.0) {
            strokeWidth = 4;
        }
    }

    private float getDensity(Context context) {
        float density = 0;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return density;
    }


}
