/*
 * Feeds a market list of foreign exchange products from a bus. Live ticks patch the matching
 * MarketBannerModel in place and redraw one row, while three other event types force a full
 * redraw. A detail row sits just below the product row it belongs to, and its pager view id is
 * built from groupIndex and its position. Its buttons check login, an fe account and tradability
 * before they open an order screen or hand a priced light order to ForeignOrderListener. Adapter
 * positions map to list indices through selectedPosition, which comes from the base adapter, so
 * lookups shift by one at or after the detail row.
 */
package com.zlw.superbroker.view.price.view.market.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.comm.Comm;
import com.zlw.superbroker.base.comm.ForeignPointUtils;
import com.zlw.superbroker.base.event.MessageEvent;
import com.zlw.superbroker.base.math.PriceMath;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.FeFTResult;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.price.model.view.MarketBannerModel;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountActivity;
import com.zlw.superbroker.view.auth.userauth.view.activity.LoginActivity;
import com.zlw.superbroker.view.comm.adapter.BaseExpandRecyclerAdapter;
import com.zlw.superbroker.view.me.event.ForeignQuoteEvent;
import com.zlw.superbroker.view.me.event.RiseEvent;
import com.zlw.superbroker.view.trade.view.order.feorder.event.OrderState;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FeOrderActivity;
import com.zlw.superbroker.view.trade.view.order.feorder.view.LightOrderActivity;
import com.zlw.superbroker.view.widget.FlagView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * market fragment foreign exchange list adapter: the fe counterpart of ProductListAdapter. A row
 * shows the sell price; the expand row holds the K-line card and the buy, sell and quick-order
 * buttons.
 */
public class ForeignListAdapter extends BaseExpandRecyclerAdapter {

    /**
     * Mixed into the detail pager's view id, so lists created with different groupIndex values get
     * different ids.
     */
    private int groupIndex;
    /**
     * Null until setList; while it is null the item count is 0 and bus events are ignored. The
     * list passed in is kept, and price ticks change its models in place.
     */
    private List<MarketBannerModel> bannerModels;
    /**
     * Hosts the fragments of each detail row's ForeignViewPagerAdapter.
     */
    private FragmentManager fragmentManager;
    private Picasso imageLoader;
    /**
     * Receives the light orders built in checkAndPlaceOrder.
     */
    private ForeignOrderListener orderListener;

    /**
     * Receives one-tap orders while light ordering is open for fe. exchange is the side, "B" or
     * "S"; sl and tp are the stop-loss and take-profit prices, 0 when not set.
     */
    public interface ForeignOrderListener {
        void placeForeignOrder(String code, String exchange, double price, double sl, double tp, double size, int digits);
    }

    public ForeignListAdapter(Context context, int groupIndex, FragmentManager fragmentManager, Picasso imageLoader,
                              RxBus dataRepository, OnExpandListener expandListener,
                              ForeignOrderListener orderListener) {
        super(context, dataRepository, expandListener);
        this.groupIndex = groupIndex;
        this.fragmentManager = fragmentManager;
        this.imageLoader = imageLoader;
        this.orderListener = orderListener;
        // Events are observed on the main thread, so updatePrice and the notify calls run there.
        addSubscription(dataRepository.toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Ticks and events that arrive before setList are dropped, not queued.
                        if (bannerModels == null) {
                            return;
                        }
                        if (o instanceof MqForeignPriceModel) {
                            updatePrice((MqForeignPriceModel) o);
                        }
                        // Any of these three event types rebinds every row, which re-reads the
                        // rise and fall colors and the fe light-order state used during binding.
                        if (o instanceof RiseEvent || o instanceof ForeignQuoteEvent || o instanceof OrderState) {
                            notifyDataSetChanged();
                        }
                    }
                }));
    }

    /**
     * The row shows the sell price, and the change is measured against the previous close
     * (kept as ySettle). Only the first row with the tick's code is updated.
     */
    private void updatePrice(MqForeignPriceModel priceModel) {
        for (int i = 0; i < bannerModels.size(); i++) {
            MarketBannerModel bannerModel = bannerModels.get(i);
            // Matched with TextUtils.equals, so two null codes also count as a match.
            if (TextUtils.equals(priceModel.getCode(), bannerModel.getCode())) {
                // A non-positive price in the tick counts as missing, so each side is overwritten
                // only by a positive price.
                if (priceModel.getSellPrice() > 0) {
                    bannerModel.setSellPrice(priceModel.getSellPrice());
                    bannerModel.setNewPrice(priceModel.getSellPrice());
                    // Markup and net change are recomputed only when ySettle is positive;
                    // otherwise the earlier values remain.
                    if (bannerModel.getySettle() > 0) {
                        bannerModel.setMarkup(PriceMath.relativeChange(priceModel.getSellPrice(), bannerModel.getySettle()));
                        bannerModel.setNetChg(PriceMath.difference(priceModel.getSellPrice(), bannerModel.getySettle()));
                    }
                }
                if (priceModel.getBuyPrice() > 0) {
                    bannerModel.setBuyPrice(priceModel.getBuyPrice());
                }
                // Converts a list index to an adapter position: with the detail row at 3, index 2
                // redraws item 2 and index 3 redraws item 4, because the detail row sits between
                // them.
                if (selectedPosition == -1 || i < selectedPosition) {
                    notifyItemChanged(i);
                } else {
                    notifyItemChanged(i + 1);
                }
                break;
            }
        }
    }

    public void setList(List<MarketBannerModel> bannerModels) {
        this.bannerModels = bannerModels;
        // Collapses any open detail row, since the old selectedPosition may point past the end or
        // at a different product in the new list.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is the detail row; every other type gets a product row.
        if (viewType == 0) {
            return new ExpandViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_fragment_price_product, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_fragment_price_optional_recycler, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            // The detail row takes its code and name from the product one above it: with the
            // detail row at position 4, list index 3 is used.
            MarketBannerModel bannerModel = bannerModels.get(position - 1);
            ExpandViewHolder expandViewHolder = (ExpandViewHolder) holder;
            // A new pager adapter is built on every bind of the detail row.
            ForeignViewPagerAdapter adapter = new ForeignViewPagerAdapter(fragmentManager, context,
                    bannerModel.getCode(), bannerModel.getCn());
            // Distinct from ProductListAdapter's ids (300000 + ...) in the shared FragmentManager.
            expandViewHolder.viewPager.setId(400000 + groupIndex * 1000 + position);
            // For groupIndex 2 and position 5, the id set above is 402005.
            expandViewHolder.viewPager.setAdapter(adapter);
            // The dot indicator and the tab layout both follow the same pager.
            expandViewHolder.titles.setViewPager(expandViewHolder.viewPager);
            expandViewHolder.tabLayout.setupWithViewPager(expandViewHolder.viewPager);
            // The button labels follow the fe light-order state at the time of binding.
            expandViewHolder.updateOrderButtons();
            return;
        }

        MarketBannerModel model;
        // With the detail row at 3, position 5 shows list index 4, while position 2 shows index 2.
        if (selectedPosition == -1 || position < selectedPosition) {
            model = bannerModels.get(position);
        } else {
            model = bannerModels.get(position - 1);
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.nameText.setText(model.getCn());
        viewHolder.codeText.setText(model.getCode());
        // The currency label, and the mask tag below, are hidden on every foreign row.
        viewHolder.currencyText.setVisibility(View.GONE);
        // A code that yields two flag codes shows a pair of flags and one that yields a single
        // code shows one flag; any other count skips setFlag.
        String[] flags = Comm.getFlagCodeDouble(model.getCode());
        if (flags.length == 2) {
            viewHolder.flagView.setFlag(flags[0], flags[1], imageLoader);
        } else if (flags.length == 1) {
            viewHolder.flagView.setFlag(flags[0], imageLoader);
        }
        // The decimal places come from the product cache by bc and code, so the sell price shows
        // with that product's precision.
        int digit = CommCache.ProductCache.getDecimalPointDigit(model.getBc(), model.getCode());
        // A sell price of 0 or below shows the default_price string instead of a number.
        if (model.getSellPrice() > 0) {
            viewHolder.priceText.setText(PriceFormatter.format(model.getSellPrice(), digit));
        } else {
            viewHolder.priceText.setText(context.getString(R.string.default_price));
        }
        // Markup is a fraction: 0.0123 becomes 1.23, which is formatted to 2 places with "+" added
        // only when positive. Zero and negative values take the fall color and get no added sign.
        if (model.getMarkup() > 0) {
            viewHolder.floatText.setTextColor(ContextCompat.getColor(context, getRiseColor()));
            viewHolder.floatText.setText("+" + PriceFormatter.format(model.getMarkup() * 100, 2) + "%");
        } else {
            viewHolder.floatText.setTextColor(ContextCompat.getColor(context, getFallColor()));
            viewHolder.floatText.setText(PriceFormatter.format(model.getMarkup() * 100, 2) + "%");
        }
        // The row is highlighted when the detail row sits directly below this position.
        viewHolder.updateSelection(position);
        viewHolder.maskTag.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // One extra item counts the detail row while it is open.
        return bannerModels == null ? 0
                : selectedPosition != -1 ? bannerModels.size() + 1 : bannerModels.size();
    }

    /**
     * Product row holder; ButterKnife.bind fills its fields through
     * ForeignListAdapter$ViewHolder$$ViewBinder when it is constructed.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.flag_view) FlagView flagView;
        @Bind(R.id.currency_text) TextView currencyText;
        @Bind(R.id.name_text) TextView nameText;
        @Bind(R.id.code_text) TextView codeText;
        @Bind(R.id.price_text) TextView priceText;
        @Bind(R.id.float_text) TextView floatText;
        @Bind(R.id.parent_layout) RelativeLayout parentLayout;
        @Bind(R.id.line_view) View lineView;
        @Bind(R.id.mask_tag) View maskTag;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.parent_layout)
        void onRowClick(View view) {
            // selectedPosition is read after onItemClick, so the listener gets the state the click
            // left: true when a detail row is open afterwards.
            onItemClick(getAdapterPosition());
            listener.onExpandChanged(selectedPosition != -1, getAdapterPosition());
        }

        void updateSelection(int position) {
            // Only the row directly above the detail row matches: with the detail row at 4, row 3
            // turns white and loses its divider.
            if (selectedPosition == position + 1) {
                parentLayout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
                lineView.setVisibility(View.GONE);
            } else {
                parentLayout.setBackgroundResource(R.drawable.bg_price_optional_item);
                lineView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Detail row holder built from item_fragment_price_product; its buttons act on the product in
     * the row above it.
     */
    class ExpandViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.viewpager) ViewPager viewPager;
        @Bind(R.id.tab_layout) TabLayout tabLayout;
        @Bind(R.id.titles) CirclePageIndicator titles;
        @Bind(R.id.quick_text) TextView quickText;
        @Bind(R.id.buy_text) TextView buyText;
        @Bind(R.id.sell_text) TextView sellText;

        ExpandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void updateOrderButtons() {
            // While light ordering is open for fe, the buttons read as quick buy and sell;
            // otherwise they read as ordinary buy in and sell out.
            if (TradeCache.FtLightState.isOpen("fe")) {
                quickText.setText(context.getString(R.string.quick_order_open));
                buyText.setText(context.getString(R.string.quick_order_buy));
                sellText.setText(context.getString(R.string.quick_order_sell));
            } else {
                quickText.setText(context.getString(R.string.quick_order_close));
                buyText.setText(context.getString(R.string.buy_in));
                sellText.setText(context.getString(R.string.sell_out));
            }
        }

        @OnClick({R.id.buy_layout, R.id.sell_layout, R.id.quick_layout})
        void onButtonClick(View view) {
            MarketBannerModel model = bannerModels.get(getAdapterPosition() - 1);
            // Login is checked first, then the fe account; either failure opens its own screen and
            // ends the click without an order.
            if (!isAuthorized()) {
                context.startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            if (!AuthManager.hasAidType("fe")) {
                context.startActivity(new Intent(context, OpenAccountActivity.class));
                return;
            }
            switch (view.getId()) {
                case R.id.buy_layout:
                    checkAndPlaceOrder(model, true);
                    break;
                case R.id.sell_layout:
                    checkAndPlaceOrder(model, false);
                    break;
                // The quick button opens LightOrderActivity, passing 5 when light ordering is open
                // for fe and 6 when it is not.
                case R.id.quick_layout:
                    boolean isOpen = TradeCache.FtLightState.isOpen("fe");
                    context.startActivity(LightOrderActivity.newIntent(context, "fe", isOpen ? 5 : 6, model.getCode()));
                    break;
            }
        }
    }

    /**
     * Ends in one of three outcomes: an error message on the bus when the product is not tradable,
     * the full order screen when light ordering is off, or an immediate order through
     * orderListener.
     */
    private void checkAndPlaceOrder(MarketBannerModel model, boolean isBuy) {
        if (!TradeCache.isTradable("fe", model.getCode())) {
            dataRepository.post(new MessageEvent(false, context.getString(R.string.is_trade)));
            return;
        }
        if (!TradeCache.FtLightState.isOpen("fe")) {
            context.startActivity(FeOrderActivity.createIntent(context, model.getCode(), isBuy));
            return;
        }
        // Light order: priced and stopped as in OptionalRecyclerAdapter.
        int scale = ForeignPointUtils.getFeDigits(model.getCode());
        // Every price is rounded to the product's fe digits, and the same scale is passed on as
        // the order's digits.
        FeFTResult result = TradeCache.FtLightState.getFeResult();
        // The buy price comes from ForeignPointUtils, using the code and both quoted prices. It is
        // the buy order's price and an input to both stop computations.
        double buyPrice = PriceFormatter.roundToDigits(
                ForeignPointUtils.getBuyPrice(model.getCode(), model.getSellPrice(), model.getBuyPrice()), scale);
        // A sell order is priced at the quoted sell price.
        double price = PriceFormatter.roundToDigits(isBuy ? buyPrice : model.getSellPrice(), scale);
        double stopLossPrice = 0;
        double stopWinPrice = 0;
        // Each stop is set only when its has_ flag is exactly 1; otherwise it stays 0.
        if (result.getHas_win() == 1) {
            stopWinPrice = PriceFormatter.roundToDigits(ForeignPointUtils.getStopWinPrice(model.getSellPrice(),
                    buyPrice, result.getStop_win(), scale, isBuy), scale);
        }
        if (result.getHas_lose() == 1) {
            stopLossPrice = PriceFormatter.roundToDigits(ForeignPointUtils.getStopLossPrice(model.getSellPrice(),
                    buyPrice, result.getStop_lose(), scale, isBuy), scale);
        }
        // The order size is the hand value from the cached FeFTResult, and the side is sent as B
        // or S.
        orderListener.placeForeignOrder(model.getCode(), isBuy ? "B" : "S", price, stopLossPrice, stopWinPrice,
                result.getHand(), scale);
    }
}
