package com.zlw.superbroker.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.superbroker.R;

/**
 * The two-way switch beside a stop-profit or stop-loss field: enter the stop in points (away from
 * the price) or as a price. It starts disabled, as the stop itself starts off. A tap on the
 * unselected side selects it and tells the listener.
 */
public class StpPointAndPriceView extends LinearLayout {

    private TextView pointText;
    private TextView priceText;
    private boolean pointSelected = true;
    private PointAndPriceListener listener;

    public StpPointAndPriceView(Context context) {
        super(context);
        init(context);
    }

    public StpPointAndPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        pointText = createOption(context, R.string.stp_point);
        priceText = createOption(context, R.string.stp_price);
        addView(pointText, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(priceText, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        pointText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!pointSelected) {
                    pointSelected = true;
                    updateViews();
                    if (listener != null) {
                        listener.onPointMode();
                        listener.onPointSelected();
                        listener.onPointClick();
                        listener.onIncrease();
                    }
                }
            }
        });
        priceText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pointSelected) {
                    pointSelected = false;
                    updateViews();
                    if (listener != null) {
                        listener.onPriceMode();
                        listener.onPriceSelected();
                        listener.onPriceClick();
                        listener.onDecrease();
                    }
                }
            }
        });
        disable();
    }

    private TextView createOption(Context context, int textRes) {
        TextView option = new TextView(context);
        option.setText(textRes);
        option.setGravity(Gravity.CENTER);
        option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        return option;
    }

    public void setPointAndPriceOnClickListenter(PointAndPriceListener listener) {
        this.listener = listener;
    }

    /**
     * Turns the switch on, in point mode, without calling the listener.
     */
    public void enable() {
        pointSelected = true;
        setEnabled(true);
        pointText.setEnabled(true);
        priceText.setEnabled(true);
        updateViews();
    }

    /**
     * Turns the switch off: neither side can be tapped and both show grey.
     */
    public void disable() {
        pointSelected = true;
        setEnabled(false);
        pointText.setEnabled(false);
        priceText.setEnabled(false);
        updateViews();
    }

    /**
     * Shows an existing stop: on, in point mode.
     */
    public void selectPoint() {
        enable();
    }

    /**
     * Shows an existing stop again: on, in point mode.
     */
    public void refresh() {
        enable();
    }

    private void updateViews() {
        int selectedColor = isEnabled()
                ? ContextCompat.getColor(getContext(), R.color.main_color)
                : ContextCompat.getColor(getContext(), R.color.gray_text_color);
        styleOption(pointText, isEnabled() && pointSelected, selectedColor);
        styleOption(priceText, isEnabled() && !pointSelected, selectedColor);
    }

    private void styleOption(TextView option, boolean selected, int color) {
        GradientDrawable background = new GradientDrawable();
        background.setStroke((int) getResources().getDisplayMetrics().density, color);
        background.setColor(selected ? color : Color.TRANSPARENT);
        option.setBackgroundDrawable(background);
        option.setTextColor(selected ? Color.WHITE : color);
    }

    /**
     * Callbacks of the switch. Each screen overrides the pair it uses, under its own names; the
     * rest do nothing. The point side calls onPointMode, onPointSelected, onPointClick and
     * onIncrease; the price side onPriceMode, onPriceSelected, onPriceClick and onDecrease.
     */
    public abstract static class PointAndPriceListener {

        public void onPointMode() {
        }

        public void onPriceMode() {
        }

        public void onPointSelected() {
        }

        public void onPriceSelected() {
        }

        public void onPointClick() {
        }

        public void onPriceClick() {
        }

        public void onIncrease() {
        }

        public void onDecrease() {
        }
    }
}
