/*
 * Shows market quotes as banner cards in a RecyclerView and keeps them live from a bus of price
 * messages. The list passed to setList is shared, not copied. The bus subscriber set up in the
 * constructor writes price, net change and rate into its entries in place and redraws only the
 * changed row. bindViewHolder turns those values into text, a background and an arrow, and sizes
 * each card to a third of the screen width less 48 dp. Tapping a card reads the same list to open
 * a one-minute chart for that product.
 */
package com.zlw.superbroker.view.price.view.market.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.setting.IndicatorSettings;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.base.math.PriceMath;
import com.zlw.superbroker.comm.app.AppState;
import com.zlw.superbroker.comm.common.DeviceUtils;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.IntervalUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.price.model.MqPriceModel;
import com.zlw.superbroker.data.price.model.view.MarketBannerModel;
import com.zlw.superbroker.view.me.event.ForeignQuoteEvent;
import com.zlw.superbroker.view.me.event.RiseEvent;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class BannerAdapter extends RecyclerView.Adapter {
    private Context context;
    private RxBus bus;
    /**
     * Null until setList is called; until then getItemCount reports zero and the bus subscriber
     * ignores every message.
     */
    private List<MarketBannerModel> markets;

    /**
     * Keeps the caller's list by reference, so later in-place price updates also change the
     * caller's objects; a full redraw follows.
     */
    public void setList(List<MarketBannerModel> markets) {
        this.markets = markets;
        notifyDataSetChanged();
    }

    public BannerAdapter(Context context, RxBus bus) {
        this.context = context;
        this.bus = bus;

        // Messages are observed on the main thread, so the list edits and notify calls below run
        // on the same thread as binding.
        bus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadDataSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                if (markets == null)
                    return;
                if (o instanceof MqPriceModel) {
                    MqPriceModel mqPrice = (MqPriceModel) o;
                    for (int i = 0; i < markets.size(); i++) {
                        MarketBannerModel market = markets.get(i);
                        if (TextUtils.equals(mqPrice.getCode(), market.getCode())) {
                            // An unchanged price causes no redraw. A zero or negative new price
                            // still redraws the row but leaves the stored values as they were.
                            if (market.getNewPrice() != mqPrice.getNew()) {
                                if (mqPrice.getNew() > 0) {
                                    market.setNewPrice(mqPrice.getNew());
                                    // Change is worked out only against a known previous settle,
                                    // or against the settle this tick brings.
                                    if (market.getySettle() > 0) {
                                        // difference gives the amount that is stored as net
                                        // change; relativeChange gives the fraction that
                                        // bindViewHolder multiplies by 100 and shows as a percent.
                                        double markup = PriceMath.relativeChange(mqPrice.getNew(), market.getySettle());
                                        double netChg = PriceMath.difference(mqPrice.getNew(), market.getySettle());
                                        market.setNetChg(netChg);
                                        market.setMarkup(markup);
                                    } else if (mqPrice.getYSettle() > 0) {
                                        // The tick's settle is stored first, so the two
                                        // calculations below use it, and so do later ticks.
                                        market.setySettle(mqPrice.getYSettle());
                                        market.setNetChg(PriceMath.difference(mqPrice.getNew(), market.getySettle()));
                                        market.setMarkup(PriceMath.relativeChange(mqPrice.getNew(), market.getySettle()));
                                    } else {
                                        // With no settle from either the entry or the tick, the
                                        // stored settle and rate are set to zero.
                                        market.setySettle(0);
                                        market.setMarkup(0);
                                    }
                                }
                                notifyItemChanged(i);
                            }
                            // Handling stops at the first matching code, so an entry with the same
                            // code further down the list is not updated by this tick.
                            return;
                        }
                    }
                }

                // Foreign quotes use the sell price as the current price and recompute change only
                // when a settle is already stored. Unlike the branch above, every matching entry
                // is visited.
                if (o instanceof MqForeignPriceModel) {
                    MqForeignPriceModel foreignPrice = (MqForeignPriceModel) o;
                    for (int i = 0; i < markets.size(); i++) {
                        MarketBannerModel market = markets.get(i);
                        if (TextUtils.equals(foreignPrice.getCode(), market.getCode())) {
                            if (market.getNewPrice() != foreignPrice.getSellPrice()) {
                                if (foreignPrice.getSellPrice() > 0) {
                                    market.setNewPrice(foreignPrice.getSellPrice());
                                    if (market.getySettle() > 0) {
                                        double markup = PriceMath.relativeChange(foreignPrice.getSellPrice(), market.getySettle());
                                        double netChg = PriceMath.difference(foreignPrice.getSellPrice(), market.getySettle());
                                        market.setNetChg(netChg);
                                        market.setMarkup(markup);
                                    }
                                }
                                notifyItemChanged(i);
                            }
                        }

                    }
                }
                // These event types carry no row data here, so every row is rebound.
                if(o instanceof RiseEvent || o instanceof ForeignQuoteEvent){
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Picks the rising-price card background; the two drawables swap when isUpDown() is false, and
     * getFallBackgroundRes mirrors this choice.
     */
    private int getRiseBackgroundRes() {
        return IndicatorSettings.UpDownColor.isUpDown() ? R.drawable.bg_price_complex_rise_normal : R.drawable.bg_price_complex_fall_normal;
    }

    private int getFallBackgroundRes() {
        return IndicatorSettings.UpDownColor.isUpDown() ? R.drawable.bg_price_complex_fall_normal : R.drawable.bg_price_complex_rise_normal;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, since RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_banner, parent, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        MarketBannerModel market = markets.get(position);
        holder.nameText.setText(market.getCn());//名称
        // Two decimals is the default; boards ff and fe read their decimal count per product code
        // from the product cache.
        int digit = 2;
        switch (market.getBc()) {
            case "ff":
                digit = CommCache.ProductCache.getDecimalPointDigit(market.getBc(), market.getCode());
                break;
            case "fe":
                digit = CommCache.ProductCache.getDecimalPointDigit(market.getBc(), market.getCode());
                break;
        }
        // A positive change gets an explicit plus sign; zero and negative values are formatted as
        // they are.
        if (market.getNetChg() > 0) {
            holder.floatPriceText.setText("+" + PriceFormatter.format(market.getNetChg(), digit));//涨跌
        } else {
            holder.floatPriceText.setText(PriceFormatter.format(market.getNetChg(), digit));//涨跌
        }
        if (market.getMarkup() > 0) {
            // markup is a fraction: 0.0123 becomes 1.23 before two-decimal formatting, so it is
            // shown as +1.23%.
            holder.floatRateText.setText("+" + PriceFormatter.format((market.getMarkup() * 100), 2) + "%");//涨跌幅
        } else {
            holder.floatRateText.setText(PriceFormatter.format((market.getMarkup() * 100), 2) + "%");//涨跌幅
        }
        // When board ff or fe has no price (zero or below), the default price text replaces both
        // the price and the change text written above.
        switch (market.getBc()) {
            case "ff":
                if (market.getNewPrice() > 0) {
                    holder.priceText.setText(PriceFormatter.format(market.getNewPrice(), digit));
                } else {
                    holder.priceText.setText(context.getString(R.string.default_price));
                    holder.floatPriceText.setText(context.getString(R.string.default_price));
                }
                break;
            case "fe":
                if (market.getNewPrice() > 0) {
                    String price = PriceFormatter.format(market.getNewPrice(), digit);
                    holder.priceText.setText(FormatUtils.buildSizedText(price, 22));
                } else {
                    holder.priceText.setText(context.getString(R.string.default_price));
                    holder.floatPriceText.setText(context.getString(R.string.default_price));
                }
                break;
        }


        // Colour and arrow follow the sign of the net change, not of the rate. With no change,
        // only board ff gets the neutral background and arrow.
        if (market.getNetChg() > 0) {//涨
            holder.itemLayout.setBackground(ContextCompat.getDrawable(context, getRiseBackgroundRes()));
            holder.arrowImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_up_white));
        } else if (market.getNetChg() < 0) {//跌
            holder.itemLayout.setBackground(ContextCompat.getDrawable(context, getFallBackgroundRes()));
            holder.arrowImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_down_white));
        } else {//不变
            switch (market.getBc()) {
                case "ff":
                    holder.itemLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_price_complex_same));
                    holder.arrowImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_same_white));
                    break;
            }
        }


        // Integer division: on a 1080 px screen where 48 dp is 144 px, each card is (1080 - 144) /
        // 3 = 312 px wide. The card is 86 dp high with a 16 dp top margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((AppState.ScreenSettings.getScreenWidth() - DeviceUtils.dpToPx(context, 48)) / 3, DeviceUtils.dpToPx(context, 86));
        params.setMargins(0, DeviceUtils.dpToPx(context, 16), 0, 0);
        holder.itemLayout.setLayoutParams(params);

        LinearLayout.LayoutParams endParams;
        // The last card gets a 16 dp trailing spacer and the others 8 dp. Together with the 16 dp
        // leading spacer on the first card only, this gives 16 dp at both outer edges and 8 dp
        // between cards.
        if (position == markets.size() - 1) {
            endParams = new LinearLayout.LayoutParams(DeviceUtils.dpToPx(context, 16), ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            endParams = new LinearLayout.LayoutParams(DeviceUtils.dpToPx(context, 8), ViewGroup.LayoutParams.MATCH_PARENT);
        }
        holder.endDivider.setLayoutParams(endParams);

        LinearLayout.LayoutParams startParams;
        if (position == 0) {
            startParams = new LinearLayout.LayoutParams(DeviceUtils.dpToPx(context, 16), ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            startParams = new LinearLayout.LayoutParams(DeviceUtils.dpToPx(context, 0), ViewGroup.LayoutParams.MATCH_PARENT);
        }
        holder.startDivider.setLayoutParams(startParams);
    }

    @Override
    public int getItemCount() {
        return markets != null ? markets.size() : 0;
    }

    /**
     * Non-static inner class, so onClick can read the adapter's markets and context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.name_text)
        TextView nameText;
        @Bind(R.id.price_text)
        TextView priceText;
        @Bind(R.id.float_rate_text)
        TextView floatRateText;
        @Bind(R.id.float_price_text)
        TextView floatPriceText;
        @Bind(R.id.item_layout)
        RelativeLayout itemLayout;
        @Bind(R.id.arrow_img)
        ImageView arrowImg;
        @Bind(R.id.end_divider)
        View endDivider;
        @Bind(R.id.start_divider)
        View startDivider;

        @OnClick({R.id.item_layout})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_layout:
                    // getAdapterPosition returns NO_POSITION (-1) while the holder has no settled
                    // position, and the click is ignored then.
                    if (getAdapterPosition() >= 0) {
                        String productChineseName = markets.get(getAdapterPosition()).getCn();
                        String productCode = markets.get(getAdapterPosition()).getCode();
                        String boardCode = markets.get(getAdapterPosition()).getBc();
                        // Both the full product code and the shortened one from removeLastFour are
                        // passed, with the chart set to a one-minute interval.
                        String code = FormatUtils.removeLastFour(productCode);
                        context.startActivity(ActivityIntents.verticalLineIntent(context, boardCode, productChineseName, productCode, code, IntervalUtils.getIntervalMillis(IntervalUtils.One_Min), 0, false));
                    }
                    break;
            }
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching view binder, which also attaches the
            // item click listener.
            ButterKnife.bind(this, itemView);
        }
    }
}
