package com.zlw.superbroker.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zlw.superbroker.base.comm.Comm;

/**
 * The small badge in front of a product row: one flag (a single currency or a metal), two
 * overlapping flags (a currency pair: the base currency top-left, the quote currency
 * bottom-right), or the trading currency of a futures product as text on a coloured tag.
 */
public class FlagView extends FrameLayout {

    private ImageView firstFlag;
    private ImageView secondFlag;
    private TextView currencyText;

    public FlagView(Context context) {
        super(context);
        init(context);
    }

    public FlagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        int flagSize = dp(18);

        firstFlag = new ImageView(context);
        firstFlag.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(firstFlag, new LayoutParams(flagSize, flagSize, Gravity.START | Gravity.TOP));

        secondFlag = new ImageView(context);
        secondFlag.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams secondParams = new LayoutParams(flagSize, flagSize, Gravity.START | Gravity.TOP);
        secondParams.leftMargin = dp(10);
        secondParams.topMargin = dp(8);
        addView(secondFlag, secondParams);

        currencyText = new TextView(context);
        currencyText.setTextColor(Color.WHITE);
        currencyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        currencyText.setGravity(Gravity.CENTER);
        currencyText.setPadding(dp(2), 0, dp(2), 0);
        addView(currencyText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        firstFlag.setVisibility(View.GONE);
        secondFlag.setVisibility(View.GONE);
        currencyText.setVisibility(View.GONE);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * One flag, for a code such as "XAU".
     */
    public void showFlag(String code, Picasso picasso) {
        currencyText.setVisibility(View.GONE);
        secondFlag.setVisibility(View.GONE);
        firstFlag.setVisibility(View.VISIBLE);
        picasso.load(Comm.getFlagRes(code)).into(firstFlag);
    }

    /**
     * Two flags, for a pair such as "EUR/USD" split into "EUR" and "USD".
     */
    public void showDoubleFlag(String baseCode, String quoteCode, Picasso picasso) {
        currencyText.setVisibility(View.GONE);
        firstFlag.setVisibility(View.VISIBLE);
        secondFlag.setVisibility(View.VISIBLE);
        picasso.load(Comm.getFlagRes(baseCode)).into(firstFlag);
        picasso.load(Comm.getFlagRes(quoteCode)).into(secondFlag);
    }

    /**
     * The currency as text, e.g. "HKD" on the drawable backgroundRes.
     */
    public void showCurrency(String currency, int backgroundRes) {
        firstFlag.setVisibility(View.GONE);
        secondFlag.setVisibility(View.GONE);
        currencyText.setVisibility(View.VISIBLE);
        currencyText.setText(currency);
        currencyText.setBackgroundResource(backgroundRes);
    }

    // The watchlist adapter names the same three displays setFlag.

    public void setFlag(String currency, int backgroundRes) {
        showCurrency(currency, backgroundRes);
    }

    public void setFlag(String code, Picasso picasso) {
        showFlag(code, picasso);
    }

    public void setFlag(String baseCode, String quoteCode, Picasso picasso) {
        showDoubleFlag(baseCode, quoteCode, picasso);
    }
}
