/*
 * Computes Bollinger-style bands over the closes of a K-line list and draws them as three
 * polylines. calculate must run before draw: it fills the upper, middle and lower arrays for the
 * visible tail of the data. It also sets the price range and yTextScale that draw uses to map
 * prices to pixels. The middle band is a simple moving average. The band width is
 * MovingAverage.rollingStdDev of each close's distance from that average, times stdDevMultiplier.
 */
package com.zlw.superbroker.view.comm.kline.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.zlw.superbroker.data.price.model.PriceKLinesModel;

import java.util.ArrayList;

/**
 * BOLL
 */
public class BollIndicator {
    private float maxValue = 0; // 最大值
    private float minValue = 0; // 最小值
    private int stdDevMultiplier = 2;
    private int period = 20; // 周期
    private float[] upperBand, middleBand, lowerBand;
    /**
     * Holds the bottom, midpoint and top of the price range; for bottom 10 and top 20 it is 10,
     * 15, 20, and draw scales by entries 0 and 2.
     */
    private float[] yTextScale = new float[3];
    private int lineWidth;
    private int dataSize;
    private int textSize;
    private float barSpacing;

    /**
     * Density picks the text size and line width; 2.75 gives 22 and 3. A failed density lookup
     * returns 0, which falls through to 18 and 2.
     */
    public BollIndicator(Context context)
    {
        barSpacing = 7.0f;
        textSize = 18;
        float density = getDensity(context);
        if (density < 2.5 && density >= 2) {
            textSize = 20;
            lineWidth = 2;
        } else if (density < 3.0 && density >= 2.5) {
            textSize = 22;
            lineWidth = 3;
        } else if (density >= 3) {
            textSize = 26;
            lineWidth = 3;
        } else {
            textSize = 18;
            lineWidth = 2;
        }
    }

    public void setBarSpacing(float spacing)
    {
        barSpacing = spacing;
    }

    public void setStdDevMultiplier(int j) {
        this.stdDevMultiplier = j; // 标准偏差乘数
    }

    /**
     * @param period 周期
     */
    public void setPeriod(int period) {
        this.period = period;
    }

    public int getPeriod() {
        return period;
    }

    public int getStdDevMultiplier() {
        return stdDevMultiplier;
    }

    public void calculate(ArrayList<PriceKLinesModel.KLinesModel> values, int fromIndex, int endIndex) {

        // With fewer bars than period nothing is recomputed, and the bands keep their previous
        // arrays, which are null before the first success.
        if (values.size() >= period) {
            computeBands(values, fromIndex, endIndex);
        }
    }

    public float[] getUpperBand() {
        return this.upperBand;
    }

    public float[] getMiddleBand() {
        return this.middleBand;
    }

    public float[] getLowerBand() {
        return this.lowerBand;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    // 计算上中下三条boll线
    private boolean computeBands(ArrayList<PriceKLinesModel.KLinesModel> values, int fromIndex, int endIndex) {
        boolean isSuccess = false;
        this.dataSize = values.size();

        // Only the last endIndex - fromIndex + 1 bars are kept, capped at the list size; fromIndex
        // picks no start of its own. With 100 bars, fromIndex 30 and endIndex 69, the bands hold
        // 40 values for bars 60 to 99. The span must be at least 1, since lower[0] is read.
        int screenDataSize = dataSize;
        if(endIndex-fromIndex+1 < dataSize){
            screenDataSize = endIndex - fromIndex + 1;
        }

        float[] data_closes = new float[this.dataSize];

        float[] data_dev = new float[screenDataSize];
        float[] st_dev = new float[screenDataSize];
        float[] upper = new float[screenDataSize];
        float[] center = new float[screenDataSize];
        float[] lower = new float[screenDataSize];

        for (int i = 0; i < dataSize; i++) {
            data_closes[i] = values.get(i).getClose();
        }

        // moving average (simple) for the data
        MovingAverage.movingAverage(data_closes, center, this.period, 1);

        // center holds the last screenDataSize simple averages computed over all closes, so
        // center[index] lines up with bar from + index.
        int from = dataSize - screenDataSize;
        int index = 0;
        for (int i = from; i > -1 && i < dataSize; i++) {
            data_dev[index] = values.get(i).getClose() - center[index];
            index++;
        }
        // The first period - 1 entries use a shorter window, because rollingStdDev grows its
        // window from the start of the visible slice.
        MovingAverage.rollingStdDev(data_dev, st_dev, this.period);

        for (int i = 0; i < screenDataSize; i++) {
            upper[i] = center[i] + st_dev[i] * this.stdDevMultiplier;
            lower[i] = center[i] - st_dev[i] * this.stdDevMultiplier;
        }

        // The range starts from the bands and is then widened by each visible bar's high and low,
        // so candles and bands share one vertical scale.
        float top = 0;
        float bottom = lower[0];
        for (int i = 0; i < screenDataSize; i++) {
            if (top < upper[i])
                top = upper[i];
            if (bottom > lower[i])
                bottom = lower[i];
        }
        for (int i = dataSize-screenDataSize; i >= 0 && i < dataSize; i++) {
            PriceKLinesModel.KLinesModel k = values.get(i);
            top = k.getHigh() > top ? k.getHigh() : top;
            bottom = k.getLow() < bottom ? k.getLow() : bottom;
        }

        for (int i = 0; i < 3; i++) {
            yTextScale[i] = (top - bottom) / 2 * i + bottom;
        }
        setMaxValue(top);
        setMinValue(bottom);
        this.upperBand = upper;
        this.middleBand = center;
        this.lowerBand = lower;
        isSuccess = true;

        return isSuccess;
    }

    public void draw(Canvas canvas, float x, float y, float width, float height, float paddingLeft, int scxOffset) {
        Paint paint = new Paint();
        paint.setColor(-1);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        float startX = x + paddingLeft + 1.0f - scxOffset;

        Paint pnt = new Paint();
        pnt.setAntiAlias(true);
        pnt.setStrokeWidth(lineWidth);
        canvas.save();
        canvas.clipRect(paddingLeft, y, width + x, height + y);
        for (int i = 0; i < 3; i++) {
            try {
                float[] list = null;
                if (i == 0) {
                    list = upperBand;
                    pnt.setColor(Color.rgb(255, 112, 150));

                } else if (i == 1) {
                    list = middleBand;
                    pnt.setColor(Color.rgb(78, 108, 239));
                } else if (i == 2) {
                    list = lowerBand;
                    pnt.setColor(Color.rgb(255, 176, 6));
                }
                // A band with fewer points than period stops the loop, so the bands after it are
                // skipped too.
                if (list == null || list.length < period) {
                    break;
                }

                for (int j = 0; j < list.length - 1; j++) {
                    float ma = list[j];
                    float ma1 = list[j + 1];
                    // Each segment joins the centres of bars j and j+1; with spacing 7 and j 2 it
                    // starts at startX + 17.5.
                    float startX_c = barSpacing * j + startX;
                    startX_c += barSpacing / 2.0f;
                    float stopX_c = startX_c + barSpacing;
                    // Y maps bottom to the lower edge and top to y; with y 0, height 100 and a
                    // range of 10 to 20, a value of 15 lands at 50.
                    canvas.drawLine(startX_c, y + height - (ma - (float) yTextScale[0]) * height / ((float) yTextScale[2] - (float) yTextScale[0]),
                            stopX_c, y + height - (ma1 - (float) yTextScale[0]) * height / ((float) yTextScale[2] - (float) yTextScale[0]), pnt);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                break;
            }
        }
        canvas.restore();
    }

    private float getDensity(Context context) {
        float density = 0;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return density;
    }
}
