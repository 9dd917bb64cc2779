/*
 * Draws a radio button that, when checked, gets a rounded frame stroked in the main colour on top
 * of what RadioButton itself draws. Both constructors set the paint up once through init, and
 * onDraw reuses that paint and one rectangle on every pass.
 */
package com.zlw.superbroker.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.zlw.superbroker.R;

/**
 * A radio button shown as a card (account type icon and name): the checked one gets a frame in
 * the main colour.
 */
public class RadioButtonWidget extends RadioButton {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();

    public RadioButtonWidget(Context context) {
        super(context);
        init();
    }

    public RadioButtonWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        framePaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp in pixels, so at density 2 it is 4 px wide.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isChecked()) {
            // A stroke is centred on its path, so insetting by half its width keeps the whole line
            // inside the view; a 4 px stroke puts the frame at 2 px from each edge.
            float inset = framePaint.getStrokeWidth() / 2;
            // The corner radius is 4 dp, taken from the display density on each draw.
            float radius = 4 * getResources().getDisplayMetrics().density;
            frame.set(inset, inset, getWidth() - inset, getHeight() - inset);
            canvas.drawRoundRect(frame, radius, radius, framePaint);
        }
    }
}
