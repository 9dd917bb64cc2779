/*
 * Drives a RecyclerView of product quotes in which one extra detail row can sit directly beneath a
 * tapped product. The adapter holds the product list given to setList and reads selectedPosition,
 * which is the adapter position of that detail row or -1. Whenever it converts between list index
 * and adapter position, it shifts products at or past that position by one. A bus subscription
 * made in the constructor applies live price ticks to the matching model and refreshes that row.
 * The detail row's buttons run buy, sell and quick-order taps through login, account and
 * tradability checks before placing an order or opening an order screen.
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

import com.viewpagerindicator.CirclePageIndicator;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.event.ChangeIntervalEvent;
import com.zlw.superbroker.base.event.MessageEvent;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.base.math.PriceMath;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.FfFTResult;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.price.model.MqPriceModel;
import com.zlw.superbroker.data.price.model.view.MarketBannerModel;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountActivity;
import com.zlw.superbroker.view.auth.userauth.view.activity.LoginActivity;
import com.zlw.superbroker.view.comm.adapter.BaseExpandRecyclerAdapter;
import com.zlw.superbroker.view.comm.adapter.ProductViewPagerAdapter;
import com.zlw.superbroker.view.me.event.ForeignQuoteEvent;
import com.zlw.superbroker.view.me.event.RiseEvent;
import com.zlw.superbroker.view.trade.view.order.feorder.event.OrderState;
import com.zlw.superbroker.view.trade.view.order.feorder.view.LightOrderActivity;
import com.zlw.superbroker.view.trade.view.order.fforder.model.OrderModel;

import java.math.BigDecimal;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * market fragment product list adapter
 */
public class ProductListAdapter extends BaseExpandRecyclerAdapter {

    /**
     * Part of each detail row's ViewPager id, so pagers from different groups get different ids.
     */
    private int groupIndex;
    /**
     * Null until setList is called; while it is null, getItemCount reports zero and tick handling
     * returns early.
     */
    private List<MarketBannerModel> bannerModels;
    private OnExpandListener expandListener;
    private FragmentManager fragmentManager;
    private QuickOrderListener quickOrderListener;

    /**
     * Receives one-tap orders from placeOrder: name and code, side "B" or "S", a whole hand count
     * and the row's latest price.
     */
    public interface QuickOrderListener {
        void placeQuickOrder(String name, String code, String side, int hand, double price);
    }

    /**
     * context and dataRepository go to the superclass and are also assigned here; the subscription
     * is registered through addSubscription so the adapter keeps track of it.
     */
    public ProductListAdapter(Context context, int groupIndex, FragmentManager fragmentManager,
                              OnExpandListener expandListener, RxBus dataRepository,
                              ProductListAdapter.QuickOrderListener quickOrderListener) {
        super(context, dataRepository, expandListener);
        this.context = context;
        this.groupIndex = groupIndex;
        this.fragmentManager = fragmentManager;
        this.expandListener = expandListener;
        this.dataRepository = dataRepository;
        this.quickOrderListener = quickOrderListener;
        addSubscription(dataRepository.toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Events that arrive before setList are ignored because there is no list
                        // to match them against.
                        if (bannerModels == null) {
                            return;
                        }
                        if (o instanceof MqPriceModel) {
                            MqPriceModel priceModel = (MqPriceModel) o;
                            // This is a linear scan by product code; the break below stops at the
                            // first model with that code, whether or not its price changed.
                            for (int i = 0; i < bannerModels.size(); i++) {
                                MarketBannerModel bannerModel = bannerModels.get(i);
                                if (TextUtils.equals(priceModel.getCode(), bannerModel.getCode())) {
                                    // Any price difference triggers a row refresh, but only a
                                    // positive tick price is stored; a zero or negative tick keeps
                                    // the old price and still redraws the row.
                                    if (bannerModel.getNewPrice() != priceModel.getNew()) {
                                        if (priceModel.getNew() > 0) {
                                            bannerModel.setNewPrice(priceModel.getNew());
                                            // A positive stored settle price wins over the tick's
                                            // settle price. When neither is positive, settle and
                                            // markup are set to zero and netChg keeps its previous
                                            // value.
                                            if (bannerModel.getySettle() > 0) {
                                                bannerModel.setMarkup(PriceMath.relativeChange(priceModel.getNew(),
                                                        bannerModel.getySettle()));
                                                bannerModel.setNetChg(PriceMath.difference(priceModel.getNew(),
                                                        bannerModel.getySettle()));
                                            } else if (priceModel.getYSettle() > 0) {
                                                // The settle price carried by the tick is stored,
                                                // and markup is computed against it right away.
                                                bannerModel.setySettle(priceModel.getYSettle());
                                                bannerModel.setMarkup(PriceMath.relativeChange(priceModel.getNew(),
                                                        bannerModel.getySettle()));
                                                bannerModel.setNetChg(PriceMath.difference(priceModel.getNew(),
                                                        bannerModel.getySettle()));
                                            } else {
                                                bannerModel.setySettle(0);
                                                bannerModel.setMarkup(0);
                                            }
                                        }
                                        // Converts the list index to an adapter position: products
                                        // at or after the detail row move one position down. With
                                        // selectedPosition 3, index 2 refreshes position 2 and
                                        // index 3 refreshes position 4.
                                        if (selectedPosition == -1) {
                                            notifyItemChanged(i);
                                        } else {
                                            if (i < selectedPosition) {
                                                notifyItemChanged(i);
                                            } else {
                                                notifyItemChanged(i + 1);
                                            }
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                        // Any of these three event types redraws every row, whatever the list
                        // holds.
                        if (o instanceof RiseEvent || o instanceof ForeignQuoteEvent || o instanceof OrderState) {
                            notifyDataSetChanged();
                        }
                    }
                }));
    }

    /**
     * Replacing the list collapses an open detail row by resetting selectedPosition before the
     * full refresh, so a stale position is not applied to the new list.
     */
    public void setList(List<MarketBannerModel> bannerModels) {
        this.bannerModels = bannerModels;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ProductItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * View type 1 inflates a product row and 0 inflates a detail row; any other type returns null.
     */
    public ProductItemHolder createItemHolder(ViewGroup parent, int viewType) {
        ProductItemHolder viewHolder = null;
        switch (viewType) {
            // product row
            case 1:
                viewHolder = new ViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_fragment_price_optional_recycler, parent, false));
                break;
            // expanded detail row below the selected product
            case 0:
                viewHolder = new ExpandViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_fragment_price_product, parent, false));
                break;
        }
        return viewHolder;
    }

    public void bindItemHolder(ProductItemHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 1:
                MarketBannerModel model = null;
                // This inverts the tick handler's mapping: positions past the detail row step back
                // one index. With selectedPosition 3, position 4 shows list index 3.
                if (selectedPosition == -1) {
                    model = bannerModels.get(position);
                } else {
                    if (position < selectedPosition) {
                        model = bannerModels.get(position);
                    } else {
                        model = bannerModels.get(position - 1);
                    }
                }
                ViewHolder viewHolder = ((ViewHolder) holder);
                viewHolder.nameText.setText(model.getCn());
                viewHolder.codeText.setText(model.getCode());
                // The currency string must not be null, because a switch on a null String throws;
                // codes other than USD and HKD fall back to the USD background.
                String currency = CommCache.ProductCache.getCurrency(model.getCode());
                switch (currency) {
                    case "USD":
                        viewHolder.currencyText.setBackgroundResource(R.drawable.bg_usd);
                        break;
                    case "HKD":
                        viewHolder.currencyText.setBackgroundResource(R.drawable.bg_hkd);
                        break;
                    default:
                        viewHolder.currencyText.setBackgroundResource(R.drawable.bg_usd);
                        break;
                }
                viewHolder.currencyText.setText(currency);
                // This digit count, looked up by bc and code, sets the decimal places of the price
                // text below.
                int digit = CommCache.ProductCache.getDecimalPointDigit(model.getBc(), model.getCode());
                // Markup is a fraction scaled to a percent and formatted with 2 as the digit
                // count, so 0.0123 becomes 1.23 and shows as "+1.23%". Zero and negative values
                // get the fall color and no plus sign.
                if (model.getMarkup() > 0) {
                    viewHolder.floatText.setTextColor(ContextCompat.getColor(context, getRiseColor()));
                    viewHolder.floatText.setText("+" + PriceFormatter.format(model.getMarkup() * 100, 2) + "%");
                } else {
                    viewHolder.floatText.setTextColor(ContextCompat.getColor(context, getFallColor()));
                    viewHolder.floatText.setText(PriceFormatter.format(model.getMarkup() * 100, 2) + "%");
                }
                // A price of zero still prints as a number; only values of -1 or below show the
                // default placeholder.
                if (model.getNewPrice() > -1) {
                    viewHolder.priceText.setText(PriceFormatter.format(model.getNewPrice(), digit));
                } else {
                    viewHolder.priceText.setText(context.getString(R.string.default_price));
                }
                viewHolder.updateSelection(position);
                // INVISIBLE, unlike GONE, keeps the tag's space in the layout when it is hidden.
                if (model.getIsMast() == 1) {
                    viewHolder.maskTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.maskTag.setVisibility(View.INVISIBLE);
                }
                break;
            case 0:
                ExpandViewHolder expandViewHolder = ((ExpandViewHolder) holder);
                // The detail row always describes the product directly above it, at list index
                // position - 1.
                MarketBannerModel bannerModel = bannerModels.get(position - 1);
                int decimalPointDigit = CommCache.ProductCache.getDecimalPointDigit(bannerModel.getBc(), bannerModel.getCode());
                ProductViewPagerAdapter adapter = new ProductViewPagerAdapter(fragmentManager, context,
                        bannerModel.getCode(), FormatUtils.removeLastFour(bannerModel.getCode()),
                        bannerModel.getCn(), decimalPointDigit);
                // Each pager gets an id that differs by group and position: groupIndex 2 at
                // position 5 gives 302005. The ids stay distinct only while position is under
                // 1000.
                expandViewHolder.viewPager.setId(300000 + groupIndex * 1000 + position);
                expandViewHolder.viewPager.setAdapter(adapter);
                // The page indicator and the tab layout both follow the same pager.
                expandViewHolder.titles.setViewPager(expandViewHolder.viewPager);
                expandViewHolder.tabLayout.setupWithViewPager(expandViewHolder.viewPager);
                expandViewHolder.updateOrderButtons(bannerModel);
                break;
        }
    }

    /**
     * There is one extra row while a detail row is open, so 10 products with a selection give a
     * count of 11.
     */
    @Override
    public int getItemCount() {
        return bannerModels == null ? 0
                : selectedPosition != -1 ? bannerModels.size() + 1 : bannerModels.size();
    }

    /**
     * Product row; ButterKnife.bind fills these fields through the matching ViewBinder.
     */
    class ViewHolder extends ProductItemHolder {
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

        /**
         * Reads selectedPosition after onItemClick has run. It tells the listener false when
         * selectedPosition is -1 and true otherwise, together with this row's adapter position.
         */
        @OnClick(R.id.parent_layout)
        void ClickView(View view) {
            switch (view.getId()) {
                case R.id.parent_layout:
                    onItemClick(getAdapterPosition());
                    if (selectedPosition == -1) {
                        expandListener.onExpandChanged(false, getAdapterPosition());
                    } else {
                        expandListener.onExpandChanged(true, getAdapterPosition());
                    }
                    break;
            }
        }

        /**
         * When selectedPosition equals position + 1, the detail row sits right below this one, so
         * this row turns white and hides its divider. Every other row gets the normal background
         * and divider back.
         */
        void updateSelection(int position) {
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
     * Detail row shown under the selected product. It holds a pager of product pages with tabs and
     * an indicator, plus buy, sell and quick-order buttons.
     */
    class ExpandViewHolder extends ProductItemHolder {
        @Bind(R.id.viewpager) ViewPager viewPager;
        @Bind(R.id.tab_layout) TabLayout tabLayout;
        @Bind(R.id.titles) CirclePageIndicator titles;
        @Bind(R.id.buy_layout) RelativeLayout buyLayout;
        @Bind(R.id.sell_layout) RelativeLayout sellLayout;
        @Bind(R.id.quick_text) TextView quickText;
        @Bind(R.id.buy_text) TextView buyText;
        @Bind(R.id.sell_text) TextView sellText;

        public ExpandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each detail holder opens its own main-thread bus subscription, registered with the
            // adapter through addSubscription.
            addSubscription(dataRepository.toObservable().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadDataSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            if (o instanceof ChangeIntervalEvent) {
                                // A ChangeIntervalEvent with position 9 turns the pager to page 1;
                                // any other position returns it to page 0.
                                if (((ChangeIntervalEvent) o).getPosition() == 9) {
                                    viewPager.setCurrentItem(1);
                                } else {
                                    viewPager.setCurrentItem(0);
                                }
                            }
                        }
                    }));
        }

        /**
         * The labels follow the light-order state for the product's bc: quick-order texts when it
         * is open, plain buy and sell texts otherwise.
         */
        private void updateOrderButtons(MarketBannerModel model) {
            if (TradeCache.FtLightState.isOpen(model.getBc())) {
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
        void ClickView(View view) {
            // The clicked detail row belongs to the product above it, so the model is read at
            // adapter position minus one.
            MarketBannerModel model = bannerModels.get(getAdapterPosition() - 1);
            switch (view.getId()) {
                case R.id.buy_layout:
                    // Buy passes direction 1 and sell passes direction 3; placeOrder maps 1 to "B"
                    // and any other value to "S".
                    orderOrLogin(model, 1);
                    break;
                case R.id.sell_layout:
                    orderOrLogin(model, 3);
                    break;
                case R.id.quick_layout:
                    if (isAuthorized()) {
                        // Quick order checks the account with getAidByPid for the product's bc,
                        // not with hasFfAid. It opens LightOrderActivity with 5 when light
                        // ordering is open for that bc and 6 otherwise.
                        if (AuthManager.getAidByPid(model.getBc())) {
                            boolean isOpen = TradeCache.FtLightState.isOpen(model.getBc());
                            context.startActivity(LightOrderActivity.newIntent(context, model.getBc(),
                                    isOpen ? 5 : 6,
                                    model.getCode()));
                        } else {
                            context.startActivity(new Intent(context, OpenAccountActivity.class));
                        }
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                    break;
            }
        }
    }

    /**
     * Gates an order in three steps. A user who is not logged in goes to login, and one without an
     * account from hasFfAid goes to account opening. A code that is not tradable posts a
     * MessageEvent on the bus instead of ordering.
     */
    private void orderOrLogin(MarketBannerModel model, int direction) {
        if (isAuthorized()) {
            if (AuthManager.hasFfAid()) {
                if (TradeCache.InstrumentCache.isTradable(model.getCode())) {
                    placeOrder(model, direction);
                } else {
                    dataRepository.post(new MessageEvent(false, context.getString(R.string.is_trade)));
                }
            } else {
                context.startActivity(new Intent(context, OpenAccountActivity.class));
            }
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }

    /**
     * When light ordering is open for the product's bc, the order goes straight to
     * quickOrderListener with the cached hand value and the row's latest price. Otherwise the
     * order screen opens for the product and direction.
     */
    private void placeOrder(MarketBannerModel model, int direction) {
        if (TradeCache.FtLightState.isOpen(model.getBc())) {
            FfFTResult result = TradeCache.FtLightState.getFfResult();
            // intValue drops any fractional part of the hand value, so 2.7 becomes 2.
            BigDecimal hand = new BigDecimal(result.getHand());
            String side = direction == 1 ? "B" : "S";
            quickOrderListener
                    .placeQuickOrder(FormatUtils.removeLastFour(model.getCode()), model.getCode(), side, hand.intValue(), model.getNewPrice());
        } else {
            OrderModel order = new OrderModel(model.getCode(), FormatUtils.removeLastFour(model.getCode()),
                    model.getCn(), direction);
            context.startActivity(ActivityIntents.orderIntent(context, order));
        }
    }

    /**
     * A common holder type, so that creating and binding can handle both row kinds through one
     * declared type.
     */
    class ProductItemHolder extends RecyclerView.ViewHolder {
        public ProductItemHolder(View itemView) {
            super(itemView);
        }
    }
}
