/*
 * Drives a RecyclerView of watched contracts. Adapter position 0 is a sort header and each list
 * entry becomes a quote row. While a row is expanded, one extra detail row with a pager and buy,
 * sell and quick-order buttons sits directly below it. optionList is shared by all three holder
 * types, and every conversion between position and list index depends on the inherited
 * selectedPosition. A bus subscription patches prices in place and refreshes single rows; the
 * header sorts or refills the list in place; and the detail row checks login, account and trading
 * hours before it hands orders to OrderCallback or opens an order screen.
 */
package com.zlw.superbroker.view.price.view.optional.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.zlw.superbroker.base.event.ChangeIntervalEvent;
import com.zlw.superbroker.base.event.ForeignPositionUpdateEvent;
import com.zlw.superbroker.base.event.MessageEvent;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.base.math.PriceMath;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.FeFTResult;
import com.zlw.superbroker.data.auth.model.FfFTResult;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.price.model.MqPriceModel;
import com.zlw.superbroker.data.price.model.OptionalModel;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.mq.ForeignChangeSymModel;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountActivity;
import com.zlw.superbroker.view.auth.userauth.view.activity.LoginActivity;
import com.zlw.superbroker.view.comm.adapter.BaseExpandRecyclerAdapter;
import com.zlw.superbroker.view.comm.adapter.ProductViewPagerAdapter;
import com.zlw.superbroker.view.me.event.ForeignQuoteEvent;
import com.zlw.superbroker.view.me.event.RiseEvent;
import com.zlw.superbroker.view.price.view.market.adapter.ForeignViewPagerAdapter;
import com.zlw.superbroker.view.trade.view.order.feorder.event.OrderState;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FeOrderActivity;
import com.zlw.superbroker.view.trade.view.order.feorder.view.LightOrderActivity;
import com.zlw.superbroker.view.trade.view.order.fforder.model.OrderModel;
import com.zlw.superbroker.view.widget.FlagView;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import rx.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding.view.RxView;

public class OptionalRecyclerAdapter extends BaseExpandRecyclerAdapter {

    /**
     * View-type codes returned by getItemViewType and switched on in createItemHolder and
     * bindItemHolder. Their values only need to be distinct from each other.
     */
    private final static int TYPE_EXPAND = 0;
    private final static int TYPE_VIEW = 1;
    private final static int TYPE_HEADER = 2;

    /**
     * List index i is shown at adapter position i + 1, or at i + 2 once it lies after the detail
     * row. The header sorts and refills this instance in place and price ticks change its
     * elements, so a list passed to setList is modified by this adapter.
     */
    private List<OptionalModel> optionList;

    /**
     * Used to build the pager adapters of the detail row.
     */
    private FragmentManager fragmentManager;
    /**
     * Passed to FlagView to load flag images for "fe" rows.
     */
    private Picasso imageLoader;
    /**
     * Receives one-tap orders from the detail row while the light order state is open.
     */
    private OrderCallback orderCallback;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder created by createItemHolder extends BaseViewHolder2, so this cast holds for
        // all three view types.
        bindItemHolder((BaseViewHolder2) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Collaborators are stored and the bus subscription starts before any list is set. Until
     * setList is called, ticks are ignored because optionList is null.
     */
    public OptionalRecyclerAdapter(final Context context, FragmentManager fragmentManager, Picasso imageLoader, RxBus dataRepository, OnExpandListener listener, OrderCallback orderCallback) {
        super(context, dataRepository, listener);
        // Stored on the inherited context field, which every inflate, string and colour lookup
        // below reads.
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.imageLoader = imageLoader;
        this.orderCallback = orderCallback;
        // 实时更新价格
        addSubscription(dataRepository.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {

                    @Override
                    public void onNext(Object obj) {
                        if (obj instanceof MqPriceModel) {
                            if (optionList != null) {
                                MqPriceModel priceModel = (MqPriceModel) obj;

                                // 逐条判断列表是否包含返回价格的合约
                                final int count = optionList.size();
                                // This is a linear search by code. The first match is updated and
                                // onNext then returns, so when a code appears twice only its first
                                // entry changes.
                                for (int i = 0; i < count; i++) {
                                    final OptionalModel listModel = optionList.get(i);
                                    if (TextUtils.equals(priceModel.getCode(), listModel.getCode())) {
                                        // 有新的最新价
                                        if (listModel.getNewPrice() != priceModel.getNew() && priceModel.getNew() > 0) {
                                            // Only a positive price that differs from the stored
                                            // one is taken. A zero or negative tick leaves price,
                                            // change and markup as they were.
                                            listModel.setNewPrice(priceModel.getNew());
                                            // Net change and markup are computed against a positive
                                            // ySettle, stored first from the tick when the row has
                                            // none. Without either, markup is reset to 0.
                                            if (listModel.getySettle() > 0) {
                                                double markup = PriceMath.relativeChange(priceModel.getNew(), listModel.getySettle());
                                                double netChg = PriceMath.difference(priceModel.getNew(), listModel.getySettle());
                                                listModel.setNetChg(netChg);
                                                listModel.setMarkup(markup);
                                            } else {
                                                // A tick that carries a positive ySettle fills in
                                                // the missing base once. Later ticks for this row
                                                // then take the branch above.
                                                if (priceModel.getYSettle() > 0) {
                                                    listModel.setySettle(priceModel.getYSettle());
                                                    listModel.setNetChg(PriceMath.difference(priceModel.getNew(), listModel.getySettle()));
                                                    listModel.setMarkup(PriceMath.relativeChange(priceModel.getNew(), listModel.getySettle()));
                                                } else {
                                                    // With no base at all, markup is forced to 0, so the
                                                    // row shows 0.00% in the fall colour, because the
                                                    // rise colour needs markup above 0. netChg keeps
                                                    // whatever it held before.
                                                    listModel.setySettle(0);
                                                    listModel.setMarkup(0);
                                                }
                                            }
                                        }
                                        // The row is refreshed even when the price did not change.
                                        // Rows at list indexes up to and including the expanded
                                        // one sit at i + 1; later rows are shifted one place by
                                        // the detail row. With selectedPosition 4, index 2
                                        // refreshes position 3 and index 3 refreshes position 5,
                                        // skipping the detail row at 4.
                                        if (selectedPosition == -1) { // 未展开状态
                                            notifyItemChanged(i + 1);
                                        } else {
                                            if (i < selectedPosition - 1) { // 当前合约在展开项之前
                                                notifyItemChanged(i + 1);
                                            } else {
                                                notifyItemChanged(i + 2);
                                            }
                                        }
                                        // Returning ends this onNext call, so the checks below are
                                        // not reached for this object.
                                        return;
                                    }
                                }
                            }
                        }
                        // Foreign quotes use the sell price as the shown new price and yClose as
                        // the base. Unlike the branch above, a row is refreshed only when the sell
                        // price differs from the stored new price. A missing yClose leaves change
                        // and markup untouched.
                        if (obj instanceof MqForeignPriceModel) {
                            if (optionList!= null) {
                                MqForeignPriceModel priceModel = (MqForeignPriceModel) obj;

                                // 逐条判断列表是否包含返回价格的合约
                                final int count = optionList.size();
                                for (int i = 0; i < count; i++) {
                                    OptionalModel model = optionList.get(i);

                                    if (TextUtils.equals(priceModel.getCode(), model.getCode())) {
                                        // A differing sell price of 0 or below still refreshes the
                                        // row below, but leaves the model unchanged.
                                        if (model.getNewPrice() != priceModel.getSellPrice()) {
                                            // 有新的最新价
                                            if (priceModel.getSellPrice() > 0) {
                                                model.setNewPrice(priceModel.getSellPrice());
                                                model.setSellPrice(priceModel.getSellPrice());

                                                if (model.getyClose() > 0) {
                                                    double markup = PriceMath.relativeChange(priceModel.getSellPrice(), model.getyClose());
                                                    double netChg = PriceMath.difference(priceModel.getSellPrice(), model.getyClose());
                                                    model.setNetChg(netChg);
                                                    model.setMarkup(markup);
                                                }
                                            }

                                            if (selectedPosition == -1) { // 未展开状态
                                                notifyItemChanged(i + 1);
                                            } else {
                                                if (i < selectedPosition - 1) { // 当前合约在展开项之前
                                                    notifyItemChanged(i + 1);
                                                } else {
                                                    notifyItemChanged(i + 2);
                                                }
                                            }
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                        // These events are not tied to one code, so every row is bound again.
                        if (obj instanceof RiseEvent || obj instanceof ForeignQuoteEvent || obj instanceof ForeignPositionUpdateEvent || obj instanceof OrderState) {
                            notifyDataSetChanged();
                        }
                        if (obj instanceof ForeignChangeSymModel) {
                            // Closes any open detail row.
                            collapse();
                        }
                    }
                })
        );
    }

    /**
     * Keeps the given list reference without copying it and drops the expansion, because
     * selectedPosition would describe the layout of the old list.
     */
    public void setList(final List<OptionalModel> list) {
        this.optionList = list;
        selectedPosition = -1;
        notifyDataSetChanged();
    }


    /**
     * Only clears the expansion and rebinds the rows. The order of the list is left as it is.
     */
    public void clearSort() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public List<OptionalModel> getList() {
        return this.optionList;
    }

    @Override
    public int getItemCount() {
        // One extra item for the header, plus one more for the detail row while a row is expanded.
        // Five contracts give 6 items when collapsed and 7 when expanded. A null list still shows
        // the header alone.
        return optionList == null ? 1 : (selectedPosition != -1 ? optionList.size() + 2 : optionList.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        // The header test comes first, so position 0 is never the detail row. Only the position
        // equal to selectedPosition is the detail row.
        return position == 0 ? TYPE_HEADER : position == selectedPosition ? TYPE_EXPAND : TYPE_VIEW;
    }

    public BaseViewHolder2 createItemHolder(ViewGroup parent, int viewType) {
        // An unknown viewType leaves viewHolder null, and null is returned.
        BaseViewHolder2 viewHolder = null;
        switch (viewType) {
            case TYPE_EXPAND:
                View expandView = LayoutInflater.from(context).inflate(R.layout.item_fragment_price_product, parent, false);
                viewHolder = new ExpandViewHolder(expandView);
                break;
            case TYPE_VIEW:
                View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_price_optional_recycler, parent, false);
                viewHolder = new ViewHolder(view);
                break;
            case TYPE_HEADER:
                View view2 = LayoutInflater.from(context).inflate(R.layout.item_optional_recycler_header, parent, false);
                viewHolder = new HeaderViewHolder(view2);
                break;
        }
        return viewHolder;
    }

    public void bindItemHolder(BaseViewHolder2 viewHolder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_EXPAND:
                ExpandViewHolder expandViewHolder = (ExpandViewHolder) viewHolder;
                // The detail row sits just below its contract's row at selectedPosition - 1, which
                // is list index selectedPosition - 2. With selectedPosition 4, the detail row
                // shows index 2. getBc() must not be null, because a string switch on null throws
                // NullPointerException. Any other bc leaves the pager's previous adapter in place.
                OptionalModel model = optionList.get(position - 2);
                switch (model.getBc()) {
                    case "ff":
                        int scale = CommCache.ProductCache.getDecimalPointDigit(model.getBc(), model.getCode());
                        // Futures pages receive the decimal digit count from the product cache,
                        // the code passed through FormatUtils.removeLastFour, the full code and
                        // the display name.
                        ProductViewPagerAdapter productViewPagerAdapter = new ProductViewPagerAdapter(fragmentManager, context, model.getCode(), FormatUtils.removeLastFour(model.getCode()), model.getCn(), scale);
                        expandViewHolder.viewPager.setAdapter(productViewPagerAdapter);
                        break;
                    case "fe":
                        ForeignViewPagerAdapter foreignViewPagerAdapter = new ForeignViewPagerAdapter(fragmentManager, context, model.getCode(), model.getCn());
                        expandViewHolder.viewPager.setAdapter(foreignViewPagerAdapter);
                        break;
                }

                // The pager's ID is derived from its adapter position, so pagers bound at
                // different positions get different IDs; position 4 gives 100004.
                expandViewHolder.viewPager.setId(100000 + position);
                // The indicator and the tabs both read the pager's adapter, so these calls must
                // come after setAdapter. CirclePageIndicator rejects a pager that has no adapter.
                expandViewHolder.titles.setViewPager(expandViewHolder.viewPager);
                expandViewHolder.tabLayout.setupWithViewPager(expandViewHolder.viewPager);
                // The button labels follow the light order state for this contract's bc.
                expandViewHolder.updateOrderButtons(model);
                break;
            case TYPE_VIEW:
                final OptionalModel optionalModel;
                // This mapping mirrors the tick handler: rows above the detail row use position -
                // 1 and rows below it use position - 2. With selectedPosition 4, position 3 shows
                // index 2 and position 5 shows index 3.
                if (selectedPosition == -1) {
                    optionalModel = optionList.get(position - 1);
                } else {
                    if (position < selectedPosition) {
                        optionalModel = optionList.get(position - 1);
                    } else {
                        optionalModel = optionList.get(position - 2);
                    }
                }

                ViewHolder viewHolder1 = (ViewHolder) viewHolder;
                viewHolder1.nameText.setText(optionalModel.getCn());
                viewHolder1.codeText.setText(optionalModel.getCode());
                // A markup of exactly 0 uses the fall colour.
                if (optionalModel.getMarkup() > 0) {
                    viewHolder1.floatText.setTextColor(ContextCompat.getColor(context, getRiseColor()));
                } else {
                    viewHolder1.floatText.setTextColor(ContextCompat.getColor(context, getFallColor()));
                }
                // Markup is scaled by 100 and formatted with two digits before the percent sign is
                // added, so a markup of 0.0123 is passed in as 1.23.
                viewHolder1.floatText.setText(PriceFormatter.format(optionalModel.getMarkup() * 100, 2) + "%");
                // Gets the adapter position so the row directly above an open detail row can be
                // styled to join it.
                viewHolder1.setSelectedState(position);

                switch (optionalModel.getBc()) {
                    case "ff":
                        // The currency string must not be null for this switch. HKD gets its own
                        // background; every other currency, USD included, uses bg_usd.
                        final String currencyType = CommCache.ProductCache.getCurrency(optionalModel.getCode());
                        switch (currencyType) {
                            case "HKD":
                                viewHolder1.flagView.setFlag(currencyType, R.drawable.bg_hkd);
                                break;
                            case "USD":
                                viewHolder1.flagView.setFlag(currencyType, R.drawable.bg_usd);
                                break;
                            default:
                                viewHolder1.flagView.setFlag(currencyType, R.drawable.bg_usd);
                                break;
                        }

                        // The digit count from the product cache sets how many decimals the price
                        // shows.
                        int ffDigit = CommCache.ProductCache.getDecimalPointDigit(optionalModel.getBc(), optionalModel.getCode());
                        // A value of -1 or below means there is no price. A price of 0 is still
                        // formatted as a number.
                        if (optionalModel.getNewPrice() > -1) {
                            viewHolder1.priceText.setText(PriceFormatter.format(optionalModel.getNewPrice(), ffDigit));
                        } else {
                            viewHolder1.priceText.setText(context.getString(R.string.default_price));
                        }

                        // An isMast value of 1 shows maskTag. Any other value hides it with
                        // INVISIBLE, which keeps its layout space.
                        if (optionalModel.getIsMast() == 1) {
                            viewHolder1.maskTag.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder1.maskTag.setVisibility(View.INVISIBLE);
                        }
                        break;

                    case "fe":
                        // Comm.getFlagCodeDouble yields flag codes. With two codes both are drawn,
                        // with one a single flag is drawn, and any other length leaves the
                        // recycled FlagView showing what it had before.
                        String[] strings = Comm.getFlagCodeDouble(optionalModel.getCode());
                        if (strings.length == 2) {
                            viewHolder1.flagView.setFlag(strings[0], strings[1], imageLoader);
                        } else if (strings.length == 1) {
                            viewHolder1.flagView.setFlag(strings[0], imageLoader);
                        }

                        // The digit count from the product cache sets how many decimals the sell
                        // price shows.
                        int feDigit = CommCache.ProductCache.getDecimalPointDigit(optionalModel.getBc(), optionalModel.getCode());
                        // The sell price is shown only when the new, sell and buy prices are all
                        // above -1. If any one of them is missing, the default text is shown.
                        if (optionalModel.getNewPrice() > -1 && optionalModel.getSellPrice() > -1 && optionalModel.getBuyPrice() > -1) {
                            viewHolder1.priceText.setText(PriceFormatter.format(optionalModel.getSellPrice(), feDigit));
                        } else {
                            viewHolder1.priceText.setText(context.getString(R.string.default_price));
                        }
                        // maskTag is never shown for "fe" rows.
                        viewHolder1.maskTag.setVisibility(View.INVISIBLE);
                        break;
                }
                break;
        }
    }

    /**
     * 排序方法
     *
     * @param list      数据源
     * @param sortType  排序模式：0 按最新价，1按涨幅
     * @param ascending 排序方式：是否升序，true升序，false降序
     */
    private void sortList(List<OptionalModel> list, final int sortType, final boolean ascending) {
        // Sorts the given list in place; a null or empty list is skipped. Any other sortType makes
        // every pair compare as equal, so the stable Collections.sort keeps the current order.
        if (list != null && list.size() != 0) {
            Collections.sort(list, new Comparator<OptionalModel>() {
                @Override
                public int compare(OptionalModel lhs, OptionalModel rhs) {
                    double numSign = 0;
                    switch (sortType) {
                        case 0:
                            // Double.compare returns an int, so storing it in a double and casting
                            // it back loses nothing. Negating the result flips the order for
                            // descending sorts. NaN sorts above every number.
                            numSign = Double.compare(lhs.getNewPrice(), rhs.getNewPrice());
                            break;

                        case 1:
                            numSign = Double.compare(lhs.getMarkup(), rhs.getMarkup());
                            break;
                    }
                    return ascending ? (int) numSign : -(int) numSign;
                }
            });
        }
    }

    /**
     * Receives orders placed straight from the detail row while the light order state is open.
     * placeFfOrder takes a whole hand count. placeForeignOrder takes a fractional one plus the
     * digit count used to round its prices.
     */
    public interface OrderCallback {
        void placeFfOrder(String commTitle, String code, String direction, int hand, double price);

        void placeForeignOrder(String code, String direction, double hand, double price, double limitPrice, double stopPrice, int digit);
    }

    /**
     * Detail row shown below an expanded contract. Its pager shows pages for that contract, and
     * three throttled buttons start a buy, sell or quick order for it. Its list index is
     * getAdapterPosition() - 2.
     */
    class ExpandViewHolder extends BaseViewHolder2 {
        @Bind(R.id.viewpager)
        ViewPager viewPager;
        @Bind(R.id.tab_layout)
        TabLayout tabLayout;
        @Bind(R.id.titles)
        CirclePageIndicator titles;
        @Bind(R.id.buy_layout)
        RelativeLayout buyLayout;
        @Bind(R.id.sell_layout)
        RelativeLayout sellLayout;
        @Bind(R.id.quick_layout)
        RelativeLayout quickLayout;

        @Bind(R.id.quick_text)
        TextView quickText;
        @Bind(R.id.buy_text)
        TextView buyText;
        @Bind(R.id.sell_text)
        TextView sellText;

        public ExpandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Each detail holder registers its own bus subscription with the adapter's
            // subscriptions. A ChangeIntervalEvent with position 9 moves the pager to page 1; any
            // other position moves it to page 0.
            addSubscription(dataRepository.toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadDataSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            if (o instanceof ChangeIntervalEvent) {
                                int posiiton = ((ChangeIntervalEvent) o).getPosition();
                                if (posiiton == 9) {
                                    viewPager.setCurrentItem(1);
                                } else {
                                    viewPager.setCurrentItem(0);
                                }
                            }
                        }
                    }));

            // throttleFirst passes the first click and ignores further clicks for one second, so a
            // double tap cannot send two orders.
            RxView.clicks(buyLayout)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new LoadDataSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            // Subtracting 2 skips the header and the contract's own row above. A
                            // holder that is no longer attached reports -1, giving -3, so nothing
                            // happens.
                            int position = getAdapterPosition() - 2;
                            if (position >= 0) {
                                // The model is read at click time, so the order targets the
                                // contract now at this index, even after a reorder.
                                OptionalModel model = optionList.get(position);
                                checkAndPlaceOrder(model, true);
                            }
                        }
                    });

            RxView.clicks(sellLayout)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new LoadDataSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            int position = getAdapterPosition() - 2;
                            if (position >= 0) {
                                OptionalModel model = optionList.get(position);
                                checkAndPlaceOrder(model, false);
                            }
                        }
                    });

            RxView.clicks(quickLayout)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new LoadDataSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            int position = getAdapterPosition() - 2;
                            if (position >= 0) {
                                OptionalModel model = optionList.get(position);

                                // Uses the same gating as checkAndPlaceOrder but does not check
                                // trading hours. Without login, LoginActivity opens; without an
                                // account for this bc, OpenAccountActivity opens. Otherwise
                                // LightOrderActivity opens with 5 when the light state is open and
                                // 6 when it is not.
                                if (isAuthorized()) {
                                    if (AuthManager.hasAidType(model.getBc())) {
                                        boolean ftState = TradeCache.FtLightState.isOpen(model.getBc());
                                        context.startActivity(LightOrderActivity.newIntent(context, model.getBc(), ftState ? 5 : 6, model.getCode()));
                                    } else {
                                        context.startActivity(new Intent(context, OpenAccountActivity.class));
                                    }
                                } else {
                                    context.startActivity(new Intent(context, LoginActivity.class));
                                }
                            }
                        }
                    });
        }

        /**
         * An open light state shows the quick-order labels; otherwise the regular buy-in and
         * sell-out labels are shown.
         */
        private void updateOrderButtons(OptionalModel model) {
            boolean ftState = TradeCache.FtLightState.isOpen(model.getBc());
            if (ftState) {
                quickText.setText(context.getString(R.string.quick_order_open));
                buyText.setText(context.getString(R.string.quick_order_buy));
                sellText.setText(context.getString(R.string.quick_order_sell));
            } else {
                quickText.setText(context.getString(R.string.quick_order_close));
                buyText.setText(context.getString(R.string.buy_in));
                sellText.setText(context.getString(R.string.sell_out));
            }
        }

        private void placeOrder(OptionalModel model, boolean isBuy) {
            // tradeType (1 for buy, 3 for sell) is used only by the regular futures order screen.
            // The direction "B" or "S" goes to the callbacks.
            int tradeType = isBuy ? 1 : 3;
            String direction = isBuy ? "B" : "S";

            switch (model.getBc()) {
                case "ff":
                    boolean ftState = TradeCache.FtLightState.isOpen(model.getBc());
                    if (ftState) {
                        FfFTResult result = TradeCache.FtLightState.getFfResult();
                        // The configured hand is converted to int through BigDecimal, so any
                        // fractional part is dropped.
                        int hand = new BigDecimal(result.getHand()).intValue();
                        // A light futures order is priced at the row's last stored new price.
                        orderCallback.placeFfOrder(FormatUtils.removeLastFour(model.getCode()), model.getCode(), direction, hand, model.getNewPrice());
                        return;
                    }
                    OrderModel orderModel = new OrderModel(model.getCode(), FormatUtils.removeLastFour(model.getCode()), model.getCn(), tradeType);
                    context.startActivity(ActivityIntents.orderIntent(context, orderModel));
                    break;
                case "fe":
                    boolean idState = TradeCache.FtLightState.isOpen(model.getBc());
                    if (idState) {
                        // Foreign digits here come from ForeignPointUtils, while the rows and the
                        // pager use the product cache's digit count.
                        int scale = ForeignPointUtils.getFeDigits(model.getCode());
                        FeFTResult result = TradeCache.FtLightState.getFeResult();

                        // The buy price is derived from both sides of the quote and rounded to the
                        // contract's digits. A buy order is priced at this value and a sell order
                        // at the rounded sell price.
                        double buyPrice = ForeignPointUtils.getBuyPrice(model.getCode(), model.getSellPrice(), model.getBuyPrice());
                        buyPrice = PriceFormatter.roundToDigits(buyPrice, scale);
                        double askPrice = isBuy ? buyPrice : model.getSellPrice();
                        askPrice = PriceFormatter.roundToDigits(askPrice, scale);

                        // Stop prices stay 0 unless the light settings enable them with a flag of
                        // 1. Rounding 0 keeps it 0, so a disabled stop is passed on as 0.
                        double stopLossPrice = 0;
                        double stopWinPrice = 0;
                        if (result.getHas_win() == 1) {
                            stopWinPrice = ForeignPointUtils.getStopWinPrice(model.getSellPrice(), buyPrice, result.getStop_win(), scale, isBuy);
                        }
                        stopWinPrice = PriceFormatter.roundToDigits(stopWinPrice, scale);

                        if (result.getHas_lose() == 1) {
                            stopLossPrice = ForeignPointUtils.getStopLossPrice(model.getSellPrice(), buyPrice, result.getStop_lose(), scale, isBuy);
                        }
                        stopLossPrice = PriceFormatter.roundToDigits(stopLossPrice, scale);
                        // The stop-win price goes into the callback's limitPrice parameter and the
                        // stop-loss price into stopPrice.
                        orderCallback.placeForeignOrder(model.getCode(), direction, result.getHand(), askPrice, stopWinPrice, stopLossPrice, scale);
                        return;
                    }
                    // When the light state is closed, the full foreign order screen opens with the
                    // chosen side passed in.
                    context.startActivity(FeOrderActivity.createIntent(context, model.getCode(), isBuy));
                    break;
                // Any other bc places no order.
                default:
                    break;
            }
        }

        /**
         * The checks run in order: logged in, account for this bc, then the contract is tradable
         * now. If only the last check fails, a MessageEvent is posted on the bus instead of
         * opening a screen.
         */
        private void checkAndPlaceOrder(OptionalModel model, boolean isBuy) {
            if (isAuthorized()) {
                if (AuthManager.hasAidType(model.getBc())) {
                    if (TradeCache.isTradable(model.getBc(), model.getCode())) {
                        placeOrder(model, isBuy);
                    } else {
                        // 休市提示信息
                        dataRepository.post(new MessageEvent(false, context.getString(R.string.is_trade)));
                    }
                } else {
                    context.startActivity(new Intent(context, OpenAccountActivity.class));
                }
            } else {
                context.startActivity(new Intent(context, LoginActivity.class));
            }
        }
    }

    /**
     * Sort header in which each column title cycles its state 0 (original) → 2 (descending) → 1
     * (ascending) → 0. Clicking one column resets the other to 0. The states live in this holder
     * and start at 0 for each new header holder.
     */
    class HeaderViewHolder extends BaseViewHolder2 {

        @Bind(R.id.new_price_text)
        TextView newPriceText;
        @Bind(R.id.new_price_img)
        ImageView newPriceImg;
        @Bind(R.id.new_price_normal_img)
        ImageView newPriceNormalImg;
        @Bind(R.id.change_amount_normal_img)
        ImageView amountNormalImg;
        @Bind(R.id.change_amount_text)
        TextView changeAmountText;
        @Bind(R.id.change_amount_img)
        ImageView changeAmountImg;

        int changeAmountState = 0;
        int newPriceState = 0;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every branch collapses the detail row before it touches optionList, then reorders or
         * refills the list in place and rebinds all rows with notifyDataSetChanged.
         */
        @OnClick({R.id.new_price_text, R.id.change_amount_text})
        void ClickView(View view) {
            switch (view.getId()) {

                case R.id.new_price_text: {
                    // 点击最新价列
                    // 展开的items 折叠
                    collapse();
                    switch (newPriceState) {
                        case 0: {
                            // 原始状态=>降序
                            newPriceState = 2;
                            newPriceNormalImg.setVisibility(View.GONE);
                            newPriceImg.setVisibility(View.VISIBLE);
                            // The selected state of the arrow image marks descending order; case 2
                            // clears it to mark ascending.
                            newPriceImg.setSelected(true);
                            // 数据排序
                            sortList(getList(), 0, false);
                            // 字体颜色
                            newPriceText.setTextColor(Color.BLACK);

                            // 重置第二个按钮字体和引用
                            resetNewPriceSort();
                            break;
                        }
                        case 1: {
                            // 升序=>原始状态
                            newPriceState = 0;
                            newPriceNormalImg.setVisibility(View.VISIBLE);
                            newPriceImg.setVisibility(View.GONE);
                            // 恢复原始顺序
                            if (optionList != null) {
                                optionList.clear();
                                // The original order is rebuilt from AppConfig.filterType through
                                // Comm.filterList, refilling the same list instance rather than
                                // replacing it.
                                optionList.addAll(Comm.filterList(AppConfig.filterType));
                            }
                            // 字体颜色
                            newPriceText.setTextColor(ContextCompat.getColor(context, R.color.gray_text_color));

                            // 重置第二个按钮字体和引用
                            resetNewPriceSort();
                            break;
                        }
                        case 2: {
                            // 降序=>升序
                            newPriceState = 1;
                            newPriceNormalImg.setVisibility(View.GONE);
                            newPriceImg.setVisibility(View.VISIBLE);
                            newPriceImg.setSelected(false);
                            // 排序状态
                            sortList(getList(), 0, true);
                            // 字体颜色
                            newPriceText.setTextColor(Color.BLACK);

                            // 重置第二个按钮字体和引用
                            resetNewPriceSort();
                            break;
                        }
                    }
                    notifyDataSetChanged();
                    break;
                }
                case R.id.change_amount_text: {
                    // Same three-state cycle as the new-price column, but sorting by markup.
                    collapse();
                    switch (changeAmountState) {
                        case 0: {
                            // 默认状态=>降序
                            changeAmountState = 2;
                            changeAmountImg.setSelected(true);

                            sortList(getList(), 1, false);

                            amountNormalImg.setVisibility(View.GONE);
                            changeAmountImg.setVisibility(View.VISIBLE);

                            changeAmountText.setTextColor(Color.BLACK);
                            newPriceText.setTextColor(ContextCompat.getColor(context, R.color.gray_text_color));
                            resetAmountSort();
                            break;
                        }
                        case 1: {
                            // 升序=>原始状态
                            changeAmountState = 0;
                            amountNormalImg.setVisibility(View.VISIBLE);
                            changeAmountImg.setVisibility(View.GONE);

                            if (optionList != null) {
                                optionList.clear();
                                optionList.addAll(Comm.filterList(AppConfig.filterType));
                            }
                            changeAmountText.setTextColor(ContextCompat.getColor(context, R.color.gray_text_color));

                            resetAmountSort();
                            break;
                        }
                        case 2: {
                            // 降序=>升序
                            changeAmountState = 1;

                            amountNormalImg.setVisibility(View.GONE);
                            changeAmountImg.setVisibility(View.VISIBLE);
                            changeAmountImg.setSelected(false);

                            sortList(getList(), 1, true);
                            changeAmountText.setTextColor(Color.BLACK);
                            resetAmountSort();
                            break;
                        }
                    }
                    notifyDataSetChanged();
                    break;
                }
            }
        }

        /**
         * 重置最新价按钮状态以及图片背景等
         */
        private void resetAmountSort() {
            // Returns the new-price column to state 0, with a gray title and the neutral icon. It
            // runs after every change-amount click.
            newPriceState = 0;
            newPriceText.setTextColor(ContextCompat.getColor(context, R.color.gray_text_color));
            newPriceNormalImg.setVisibility(View.VISIBLE);
            newPriceImg.setVisibility(View.GONE);
        }

        /**
         * 重置涨幅按钮状态以及图片背景等
         */
        private void resetNewPriceSort() {
            // Returns the change-amount column to state 0, with a gray title and the neutral icon.
            // It runs after every new-price click.
            changeAmountState = 0;
            amountNormalImg.setVisibility(View.VISIBLE);
            changeAmountImg.setVisibility(View.GONE);

            changeAmountText.setTextColor(ContextCompat.getColor(context, R.color.gray_text_color));
        }
    }

    /**
     * Quote row for one contract. Tapping it toggles the detail row through the inherited expand
     * logic.
     */
    class ViewHolder extends BaseViewHolder2 {

        @Bind(R.id.flag_view)
        FlagView flagView;
        @Bind(R.id.name_text)
        TextView nameText;
        @Bind(R.id.code_text)
        TextView codeText;
        @Bind(R.id.price_text)
        TextView priceText;
        @Bind(R.id.float_text)
        TextView floatText;
        @Bind(R.id.parent_layout)
        RelativeLayout parentLayout;
        @Bind(R.id.line_view)
        View lineView;
        @Bind(R.id.mask_tag)
        View maskTag;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        void setSelectedState(int position) {
            // True for the row directly above the open detail row. That row turns white and hides
            // its divider so it joins visually with the detail row.
            if (selectedPosition == position + 1) {
                parentLayout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
                lineView.setVisibility(View.GONE);
            } else {
                parentLayout.setBackgroundResource(R.drawable.bg_price_optional_item);
                lineView.setVisibility(View.VISIBLE);
            }
        }

        @OnClick(R.id.parent_layout)
        void ClickView(View view) {
            switch (view.getId()) {
                case R.id.parent_layout: {
                    // selectedPosition is read after onItemClick, so the listener learns whether a
                    // detail row is open once the tap has been handled.
                    onItemClick(getAdapterPosition());
                    if (selectedPosition == -1) {
                        listener.onExpandChanged(false, getAdapterPosition());
                    } else {
                        listener.onExpandChanged(true, getAdapterPosition());
                    }
                    break;
                }
            }
        }
    }

    /**
     * Common base for all three holders. It lets createItemHolder return one type and lets
     * onBindViewHolder cast every holder to it.
     */
    abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {

        BaseViewHolder2(View itemView) {
            super(itemView);
        }
    }
}
