package com.zlw.superbroker.view.comm.tsline.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Frame of a time-sharing chart: the price chart on top (from 0 down to chartMiddle, the line of
 * the lowest price), a strip for the time labels, then the volume bars from chartBottom to the
 * bottom. Draws the price chart's border and its latitude lines; subclasses draw the data.
 */
public class BaseTrendChart extends View {

    /**
     * Rows of the price chart; the middle latitude is the previous settlement.
     */
    private static final int LATITUDE_COUNT = 4;

    /**
     * Left and right margin of the charts, in px.
     */
    protected int leftPadding;
    /**
     * Height kept for one row of labels, in px.
     */
    protected int textSize;
    /**
     * y of the lowest price: the bottom of the price chart.
     */
    protected float chartMiddle;
    /**
     * y where the volume area starts, one label row below chartMiddle.
     */
    protected int chartBottom;

    private Paint gridPaint;
    private Paint dashPaint;

    public BaseTrendChart(Context context) {
        super(context);
        init(context);
    }

    public BaseTrendChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseTrendChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        float density = getDensity(context);
        leftPadding = (int) (4 * density);
        textSize = (int) (9 * density);

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1);
        gridPaint.setColor(Color.rgb(221, 221, 221));

        dashPaint = new Paint(gridPaint);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));
    }

    public float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Two thirds of the height for prices, the rest for the time labels and the volume.
        chartMiddle = h * 2 / 3f - textSize;
        chartBottom = (int) chartMiddle + textSize + 2;
    }

    /**
     * Height of the price chart, which starts at the top of the view.
     */
    public float getUperChartHeight() {
        return chartMiddle;
    }

    /**
     * Distance between two latitude lines of the price chart.
     */
    public int getLatitudeSpacing() {
        return (int) (chartMiddle / LATITUDE_COUNT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int right = getWidth() - leftPadding;
        canvas.drawRect(leftPadding, 1, right, chartMiddle, gridPaint);
        for (int i = 1; i < LATITUDE_COUNT; i++) {
            float y = chartMiddle - getLatitudeSpacing() * i;
            canvas.drawLine(leftPadding, y, right, y, dashPaint);
        }
        canvas.drawLine(leftPadding, chartBottom, right, chartBottom, gridPaint);
    }

    /**
     * Vertical lines at the quarters of the price chart, for sessions whose boundaries give no
     * line of their own. timesY is the height below chartBottom (bottom - chartBottom).
     */
    protected void drawColumnLines(Canvas canvas, Paint paint, int right, int bottom, float timesY) {
        float lineBottom = bottom - 2 - textSize - timesY;
        float step = (right - leftPadding) / 4f;
        for (int i = 1; i < 4; i++) {
            float x = leftPadding + step * i;
            canvas.drawLine(x, 1, x, lineBottom, paint);
        }
    }
}
