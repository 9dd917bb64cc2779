package com.zlw.superbroker.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.zlw.superbroker.R;

/**
 * The account's risk as a bar in percent: green up to the warning level, then yellow up to the
 * limit level, orange up to the forced-close level and red beyond it. Each level is marked under
 * the bar with its value, and a triangle above the bar points at the current risk, coloured by
 * the risk state the gateway gives (0 safe, 1 warning, 2 limited, 3 forced close).
 */
public class RiskLineView extends View {

    private final int[] stateColors = new int[4];
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path marker = new Path();
    private final float density;

    private int warningLevel;
    private int limitLevel;
    private int forceLevel;
    private double risk;
    private int riskState;

    public RiskLineView(Context context) {
        this(context, null);
    }

    public RiskLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        stateColors[0] = ContextCompat.getColor(context, R.color.pie_color0);
        stateColors[1] = ContextCompat.getColor(context, R.color.pie_color1);
        stateColors[2] = ContextCompat.getColor(context, R.color.pie_color2);
        stateColors[3] = ContextCompat.getColor(context, R.color.pie_color3);
        textPaint.setColor(ContextCompat.getColor(context, R.color.text_gray2));
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The three thresholds, in percent and rising: warning, limited trading, forced close.
     */
    public void setRiskLevels(int warningLevel, int limitLevel, int forceLevel) {
        this.warningLevel = warningLevel;
        this.limitLevel = limitLevel;
        this.forceLevel = forceLevel;
        invalidate();
    }

    /**
     * The current risk in percent and its state (0 to 3).
     */
    public void setRisk(double risk, int riskState) {
        this.risk = risk;
        this.riskState = riskState;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (40 * density), heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + 12 * density;
        float right = getWidth() - getPaddingRight() - 12 * density;
        float barTop = getPaddingTop() + 12 * density;
        float barBottom = barTop + 6 * density;
        if (right <= left) {
            return;
        }
        // The bar runs from 0 to a quarter past the forced-close level, or further when the risk
        // is higher.
        double max = Math.max(Math.max(forceLevel * 1.25, risk), 1);

        float warningX = xOf(warningLevel, max, left, right);
        float limitX = xOf(limitLevel, max, left, right);
        float forceX = xOf(forceLevel, max, left, right);
        drawSegment(canvas, left, warningX, barTop, barBottom, stateColors[0]);
        drawSegment(canvas, warningX, limitX, barTop, barBottom, stateColors[1]);
        drawSegment(canvas, limitX, forceX, barTop, barBottom, stateColors[2]);
        drawSegment(canvas, forceX, right, barTop, barBottom, stateColors[3]);

        float textY = barBottom + 4 * density - textPaint.ascent();
        if (forceLevel > 0) {
            canvas.drawText(warningLevel + "%", warningX, textY, textPaint);
            canvas.drawText(limitLevel + "%", limitX, textY, textPaint);
            canvas.drawText(forceLevel + "%", forceX, textY, textPaint);
        }

        float riskX = xOf(risk, max, left, right);
        float half = 5 * density;
        marker.reset();
        marker.moveTo(riskX - half, barTop - 2 * half);
        marker.lineTo(riskX + half, barTop - 2 * half);
        marker.lineTo(riskX, barTop - 2);
        marker.close();
        barPaint.setColor(stateColors[Math.max(0, Math.min(3, riskState))]);
        canvas.drawPath(marker, barPaint);
    }

    private float xOf(double value, double max, float left, float right) {
        double clamped = Math.max(0, Math.min(value, max));
        return (float) (left + (right - left) * clamped / max);
    }

    private void drawSegment(Canvas canvas, float from, float to, float top, float bottom, int color) {
        if (to > from) {
            barPaint.setColor(color);
            canvas.drawRect(from, top, to, bottom, barPaint);
        }
    }
}
