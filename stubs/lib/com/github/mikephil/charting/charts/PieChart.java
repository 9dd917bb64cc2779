// Stand-in for MPAndroidChart 3.0.0-beta1 (com.github.mikephil.charting), which no registry serves: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;
import java.util.Locale;

/**
 * Draws the slices of its PieData clockwise from 12 o'clock, each slice's value on it, an
 * optional hole with a translucent ring around it, a center text inside the hole and a
 * description in the bottom-right corner. Offsets, slice space and selection shift are in dp.
 * It does not rotate by touch.
 */
public class PieChart extends View {

    private static final float HOLE_RADIUS_PERCENT = 0.5f;
    private static final float TRANSPARENT_CIRCLE_RADIUS_PERCENT = 0.55f;

    private PieData data;
    private Highlight[] highlights;
    private boolean usePercentValues;
    private String description;
    private float offsetLeft;
    private float offsetTop;
    private float offsetRight;
    private float offsetBottom;
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private boolean drawCenterText = true;
    private CharSequence centerText;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        valuePaint.setColor(Color.BLACK);
        valuePaint.setTextSize(12 * density);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextSize(12 * density);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /**
     * Null clears the highlights.
     */
    public void highlightValues(Highlight[] highlights) {
        // The highlights are only stored, and onDraw never moves a highlighted slice outward as
        // the library does. The radius still leaves room for the selection shift, though.
        this.highlights = highlights;
        invalidate();
    }

    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    /**
     * Kept for drag rotation, which this chart does not do.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /**
     * Drawn at alpha 100 around the hole.
     */
    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This stub never draws a legend, and with no data it draws no message. The library draws
        // a legend by default and shows a no-data text when data is missing.
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        if (!TextUtils.isEmpty(description)) {
            valuePaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - 5 * density,
                    getHeight() - getPaddingBottom() - 5 * density, valuePaint);
            valuePaint.setTextAlign(Paint.Align.CENTER);
        }
        if (data == null || data.getDataSet() == null) {
            return;
        }
        PieDataSet dataSet = data.getDataSet();
        List<PieEntry> entries = dataSet.getEntries();
        float total = 0;
        for (PieEntry entry : entries) {
            total += Math.abs(entry.getValue());
        }
        float left = getPaddingLeft() + offsetLeft * density;
        float top = getPaddingTop() + offsetTop * density;
        float width = getWidth() - getPaddingRight() - offsetRight * density - left;
        float height = getHeight() - getPaddingBottom() - offsetBottom * density - top;
        float radius = Math.min(width, height) / 2f - dataSet.getSelectionShift() * density;
        if (radius <= 0 || total == 0) {
            return;
        }
        float centerX = left + width / 2f;
        float centerY = top + height / 2f;
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // The slice space becomes an angle at the rim, taken half from each side of a slice.
        float gap = entries.size() > 1 ? (float) Math.toDegrees(dataSet.getSliceSpace() * density / radius) : 0;
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / total * 360f;
            if (sweep > gap) {
                slicePaint.setColor(dataSet.getColor(i));
                canvas.drawArc(oval, angle + gap / 2f, sweep - gap, true, slicePaint);
            }
            angle += sweep;
        }

        if (drawHole) {
            slicePaint.setColor(transparentCircleColor);
            slicePaint.setAlpha(Color.alpha(transparentCircleColor) * 100 / 255);
            canvas.drawCircle(centerX, centerY, radius * TRANSPARENT_CIRCLE_RADIUS_PERCENT, slicePaint);
            slicePaint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, radius * HOLE_RADIUS_PERCENT, slicePaint);
        }

        // Values sit midway across the ring (or the filled disc when there is no hole).
        float labelRadius = drawHole ? radius * (1 + TRANSPARENT_CIRCLE_RADIUS_PERCENT) / 2f : radius * 0.6f;
        angle = 270f;
        for (PieEntry entry : entries) {
            float value = entry.getValue();
            float sweep = Math.abs(value) / total * 360f;
            if (sweep > 0) {
                double middle = Math.toRadians(angle + sweep / 2f);
                // This stub adds the percent sign and a fixed single decimal here. In the library,
                // percent mode only converts the values, and a percent formatter adds the sign.
                String text = usePercentValues
                        ? String.format(Locale.getDefault(), "%.1f %%", Math.abs(value) / total * 100f)
                        : String.format(Locale.getDefault(), "%.1f", value);
                canvas.drawText(text,
                        centerX + (float) Math.cos(middle) * labelRadius,
                        centerY + (float) Math.sin(middle) * labelRadius - (valuePaint.ascent() + valuePaint.descent()) / 2f,
                        valuePaint);
            }
            angle += sweep;
        }

        if (drawCenterText && !TextUtils.isEmpty(centerText)) {
            int textWidth = (int) ((drawHole ? radius * HOLE_RADIUS_PERCENT : radius) * 2 * 0.9f);
            StaticLayout layout = new StaticLayout(centerText, centerTextPaint, textWidth,
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(centerX - textWidth / 2f, centerY - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
