/*
 * Computes several simple moving averages of K-line closes, one per entry in dayCounts, and draws
 * each as a coloured polyline. dayCounts comes from a resource array unless replaced. Colours are
 * looked up by the same index, so the colour list needs at least as many entries as there are day
 * counts. calculate fills maValues with one list per day count, trimmed to the visible tail of
 * bars. draw then scales those lists to the given price range, and the value getters read them
 * after calculate.
 */
package com.zlw.superbroker.view.comm.kline.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.DeviceUtils;
import com.zlw.superbroker.data.price.model.PriceKLinesModel;

import java.util.ArrayList;

@SuppressLint("DrawAllocation")
public class MaIndicator {
    private float maxValue = 0; // 最大值
    private float minValue = 0; // 最小值
    private float barSpacing;
    private ArrayList<PriceKLinesModel.KLinesModel> kLines;
    private ArrayList<ArrayList<Float>> maValues;
    private ArrayList<Integer> dayCounts;
    private int strokeWidth;
    private ArrayList<Integer> colors;
    public MaIndicator(Context context) {
        barSpacing = 7.0f;
        strokeWidth = 2;
        kLines = new ArrayList<PriceKLinesModel.KLinesModel>();
        maValues = new ArrayList<ArrayList<Float>>();
        dayCounts = new ArrayList<Integer>();
        updateStrokeWidth(context);

        // default count ma
        dayCounts.clear();
        int[] defaultValues = context.getResources().getIntArray(R.array.kline_avg_index_dayCount);
        for (int i = 0; i < defaultValues.length; i++) {
            dayCounts.add(defaultValues[i]);
        }

        colors = DeviceUtils.getChartColors();
    }

    public void setDayCounts(ArrayList<Integer> values) {
        // Stores the given list itself, so later changes to it show up in the next calculate.
        dayCounts = values;
    }

    public ArrayList<Integer> getDayCounts() {
        return this.dayCounts;
    }

    /**
     * A density below 2, or an unreadable one returned as 0, leaves the stroke at 2.
     */
    private void updateStrokeWidth(Context context) {
        float density = getDensity(context);
        if (density >= 2    && density < 2.5) {
            strokeWidth = 2;
        } else if (density >= 2.5    && density < 3) {
            strokeWidth = 3;
        } else if (density >= 3) {
            strokeWidth = 3;
        }
    }

    public void setBarSpacing(float spacing) {
        barSpacing = spacing;
    }

    /**
     * Returns the newest kept value of line index, or 0 when no lines exist or the line is empty;
     * index must be in range once lines exist.
     */
    public float getLastMaValue(int index) {
        if (maValues.size() > 0) {
            int count = maValues.get(index).size();
            if (count > 0) {
                Float v = maValues.get(index).get(count - 1);
                if (v != null) {
                    return v;
                }
            }
        }
        return 0;
    }

    /**
     * A negative or out-of-range pos falls back to the newest value of the line.
     */
    public float getMaValue(int index, int pos) {
        if (maValues.size() > 0 && pos > -1 && maValues.get(index).size() > pos) {
            Float v = maValues.get(index).get(pos);
            if (v != null) {
                return v;
            }
        }
        return getLastMaValue(index);
    }

    public void calculate(ArrayList<PriceKLinesModel.KLinesModel> values, int fromIndex, int endIndex) {
        kLines.clear();
        kLines.addAll(values);
        maValues.clear();
        ArrayList<Float> vs = new ArrayList<Float>();
        for (int i = 0; i < dayCounts.size(); i++) {
            int day = dayCounts.get(i);
            // A zero day count, or one larger than the bar count, yields an empty list, so
            // maValues stays index-aligned with dayCounts and colours.
            if (day != 0 && values.size() >= day) {
                vs.clear();
                for (int j = kLines.size() - 1; j >= 0; j--) {
                    float sum = 0;
                    int count = 0;
                    // Sums up to day closes ending at bar j; near the start fewer bars exist, so
                    // bar 0 averages only itself and bar 1 averages two.
                    for (int k = j; k >= 0 && k > j - day; k--) {
                        sum += kLines.get(k).getClose();
                        count++;
                    }
                    float value = sum / count;
                    // The first value of each line resets the range, so after the loop maxValue
                    // and minValue reflect only the last line computed, over all bars.
                    if (vs.size() == 0) {
                        maxValue = value;
                        minValue = value;
                    } else {
                        if (value > maxValue) {
                            maxValue = value;
                        } else if (value < minValue) {
                            minValue = value;
                        }
                    }
                    // Inserting at the front while walking backwards leaves vs in bar order.
                    vs.add(0, value);
                }

                // 只保留屏幕展示范围内的均线数据
                ArrayList<Float> mas = new ArrayList<Float>();
                int totalCount = vs.size();
                int toCount = totalCount;
                // Keeps the last endIndex - fromIndex + 1 values. With 100 values, fromIndex 30
                // and endIndex 69, beginIndex is 60 and values 60 to 99 remain. A span of zero or
                // less keeps the whole list.
                if (endIndex - fromIndex + 1 < totalCount) {
                    toCount = endIndex - fromIndex + 1;
                }
                int beginIndex = totalCount - toCount;
                if (totalCount > 0 && toCount > 0) {
                    for (int j = beginIndex; j >= 0 && j < totalCount; j++) {
                        mas.add(vs.get(j));
                    }
                } else {
                    mas.addAll(vs);
                }
                maValues.add(mas);
            } else {
                maValues.add(new ArrayList<Float>());
            }
        }
    }

    public void draw(Canvas canvas, float x, float y, float width, float height, float paddingLeft, float maxValue, float minValue, int scxOffset) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        // The passed range replaces the one from calculate, so the caller decides the shared
        // scale.
        this.maxValue = maxValue;
        this.minValue = minValue;
        try {
            int size = maValues.size();
            if (size > 0) {
                canvas.save();
                canvas.clipRect(paddingLeft, y, width + x, height + y);
                for(int i = 0; i < size; i++) {
                    ArrayList<Float> values = maValues.get(i);
                    if (values.size() != 0) {
                        paint.setColor(colors.get(i));

                        float startX = x + paddingLeft + 6.0f - scxOffset;
                        // Y is y + height - (value - min) / scaleY; with a range of 10 to 20 and
                        // height 100, scaleY is 0.1 and 15 lands 50 pixels above the bottom.
                        float scaleY = (this.maxValue - this.minValue) / height;

                        for (int j = 0; j < values.size() - 1; j++) {
                            float value = values.get(j);
                            float nextValue = values.get(j + 1);
                            float startX_c = barSpacing * j + startX + barSpacing / 2.0f;
                            float stopX = startX_c + barSpacing;
                            float startY = y + height - ((value - this.minValue) / scaleY);
                            float stopY = y + height - ((nextValue - this.minValue) / scaleY);
                            canvas.drawLine(startX_c, startY, stopX, stopY, paint);
                        }
                    }
                }
                canvas.restore();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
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
