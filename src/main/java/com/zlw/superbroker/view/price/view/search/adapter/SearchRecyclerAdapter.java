/*
 * Drives a search-results list in which one extra expanded row may sit at adapter position
 * selectedPosition; a value of -1 means no expanded row. The expanded row hosts a quote ViewPager
 * and buy, sell and quick-order buttons for the result directly above it. From the expanded row
 * onward, adapter positions run one ahead of entity indices, so every lookup reads
 * entities[position] before it and entities[position - 1] after it. A bus subscription made in the
 * constructor keeps rows in step with order and watchlist events, and setKeyWord colours matches
 * in names and codes. Trade and watchlist actions are handed out through OrderListener and
 * OptionalListener.
 */
package com.zlw.superbroker.view.price.view.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.zlw.superbroker.base.event.OptionalEvent;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.FeFTResult;
import com.zlw.superbroker.data.auth.model.FfFTResult;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.comm.cache.CommCache.ProductCache;
import com.zlw.superbroker.data.price.model.SearchModel;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.cache.TradeCache.FtLightState;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountActivity;
import com.zlw.superbroker.view.auth.userauth.view.activity.LoginActivity;
import com.zlw.superbroker.view.comm.adapter.BaseExpandRecyclerAdapter;
import com.zlw.superbroker.view.comm.adapter.ProductViewPagerAdapter;
import com.zlw.superbroker.view.price.view.market.adapter.ForeignViewPagerAdapter;
import com.zlw.superbroker.view.trade.view.order.feorder.event.OrderState;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FeOrderActivity;
import com.zlw.superbroker.view.trade.view.order.feorder.view.LightOrderActivity;
import com.zlw.superbroker.view.trade.view.order.fforder.model.OrderModel;
import com.zlw.superbroker.view.widget.FlagView;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding.view.RxView;

public class SearchRecyclerAdapter extends BaseExpandRecyclerAdapter {

    /**
     * Null until setData is called, and getItemCount treats that as zero rows. From the expanded
     * row onward, indices here lag adapter positions by one.
     */
    private List<SearchModel.SearchEntity> entities;
    private FragmentManager fragmentManager;
    private final Picasso picasso;
    /**
     * An empty keyword switches highlighting off in highlightKeyword.
     */
    private String keyword = "";
    private OptionalListener optionalListener;
    private OrderListener orderListener;

    /**
     * Subscribes to the shared bus on the main thread and hands the subscription to
     * addSubscription, so the base adapter holds it.
     */
    public SearchRecyclerAdapter(Context context, FragmentManager fragmentManager, Picasso picasso, RxBus dataRepository, OnExpandListener expandListener,
                                 OptionalListener optionalListener, OrderListener orderListener) {
        super(context, dataRepository, expandListener);
        this.fragmentManager = fragmentManager;
        this.optionalListener = optionalListener;
        this.picasso = picasso;
        this.orderListener = orderListener;
        Subscription subscription = dataRepository.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onNext(Object object) {
                        if (object instanceof OrderState) {
                            // An order state change can alter what any row shows, so every row is
                            // rebound.
                            notifyDataSetChanged();
                        }
                        if (object instanceof OptionalEvent) {
                            OptionalEvent message = (OptionalEvent) object;
                            // Finds the first entity whose instrument id matches the event code,
                            // updates its watchlist flag and refreshes only that row. Its adapter
                            // position is i before the expanded row and i + 1 from it on. For
                            // example, with selectedPosition 3, entity 2 refreshes position 2 and
                            // entity 3 refreshes position 4. Each return stops at the first match.
                            for (int i = 0; i < entities.size(); i++) {
                                SearchModel.SearchEntity entity = entities.get(i);
                                if (TextUtils.equals(message.getCode(), entity.getInstrumentId())) {
                                    entity.setSelect(message.isOptional());
                                    if (selectedPosition == -1) {
                                        notifyItemChanged(i);
                                        return;
                                    }
                                    if (i < selectedPosition) {
                                        notifyItemChanged(i);
                                        return;
                                    }
                                    notifyItemChanged(i + 1);
                                    return;
                                }
                            }
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Replaces the list and resets expansion. A single result gets its expanded row opened at
     * position 1 straight away, so getItemCount becomes 2. Any other size, including zero, starts
     * collapsed.
     */
    public void setData(List<SearchModel.SearchEntity> entities) {
        this.entities = entities;
        if (entities.size() == 1) {
            selectedPosition = 1;
        } else {
            selectedPosition = -1;
        }
        notifyDataSetChanged();
    }

    /**
     * Rebinds only when the keyword actually changes, since every visible row's highlighting
     * depends on it.
     */
    public void setKeyWord(String key) {
        if (!TextUtils.equals(keyword, key)) {
            keyword = key;
            notifyDataSetChanged();
        }
    }

    public List<SearchModel.SearchEntity> getEntities() {
        return entities;
    }

    /**
     * Type 0 is the expanded row and type 1 an ordinary result row; any other type returns null.
     */
    public SearchRecyclerAdapter.BaseItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        SearchRecyclerAdapter.BaseItemViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View expandView = LayoutInflater.from(context).inflate(R.layout.item_fragment_price_product, parent, false);
                viewHolder = new ExpandViewHolder(expandView);
                break;
            case 1:
                View childView = LayoutInflater.from(context).inflate(R.layout.item_search_recycler, parent, false);
                viewHolder = new ViewHolder(childView);
                break;
        }
        return viewHolder;
    }

    public void bindItemViewHolder(SearchRecyclerAdapter.BaseItemViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ExpandViewHolder expandViewHolder = (ExpandViewHolder) holder;
                // The expanded row at adapter position p describes the result directly above it;
                // with selectedPosition 3 it shows entities[2].
                SearchModel.SearchEntity expandEntity = entities.get(position - 1);
                // An ff entity gets a product pager built with a code derived by
                // FormatUtils.removeLastFour and with the cached decimal digits, and an fe entity
                // gets the foreign pager. Any other bc leaves whatever adapter the recycled pager
                // already had.
                switch (expandEntity.getBc()) {
                    case "ff":
                        ProductViewPagerAdapter adapter = new ProductViewPagerAdapter(fragmentManager, context, expandEntity.getInstrumentId(),
                                FormatUtils.removeLastFour(expandEntity.getInstrumentId()), expandEntity.getCn(), ProductCache.getDecimalPointDigit(expandEntity.getBc(), expandEntity.getInstrumentId()));
                        expandViewHolder.viewPager.setAdapter(adapter);
                        break;
                    case "fe":
                        ForeignViewPagerAdapter foreignViewPagerAdapter = new ForeignViewPagerAdapter(fragmentManager, context, expandEntity.getInstrumentId(), expandEntity.getCn());
                        expandViewHolder.viewPager.setAdapter(foreignViewPagerAdapter);
                        break;
                }
                // 每个ViewPager需要唯一的id
                expandViewHolder.viewPager.setId(200000 + position);

                // Both indicators are attached after setAdapter, so they read the new page set.
                expandViewHolder.titles.setViewPager(expandViewHolder.viewPager);
                expandViewHolder.tabLayout.setupWithViewPager(expandViewHolder.viewPager);//指示器
                expandViewHolder.bindEntity(expandEntity);
                break;
            case 1:
                ViewHolder childViewHolder = (ViewHolder) holder;
                SearchModel.SearchEntity childEntity;
                // Uses the same position-to-index mapping as the bus handler; with
                // selectedPosition 3, position 2 reads entity 2 and position 4 reads entity 3.
                if (selectedPosition == -1) {
                    childEntity = entities.get(position);
                } else if (position < selectedPosition) {
                    childEntity = entities.get(position);
                } else {
                    childEntity = entities.get(position - 1);
                }

                // A null span means no keyword or no match, so the plain name is shown.
                SpannableString span = highlightKeyword(childEntity.getCn());
                if (span == null) {
                    childViewHolder.nameText.setText(childEntity.getCn());
                } else {
                    childViewHolder.nameText.setText(span);
                }

                span = highlightKeyword(childEntity.getInstrumentId());
                if (span == null) {
                    childViewHolder.codeText.setText(childEntity.getInstrumentId());
                } else {
                    childViewHolder.codeText.setText(span);
                }

                // The heart is set from the entity's watchlist flag on every bind, which replaces
                // any state left on a recycled holder.
                childViewHolder.heartButton.setSelected(childEntity.isSelect());
                childViewHolder.updateSelection(position);
                switch (childEntity.getBc()) {
                    case "fe":
                        // Shows two flags or one, depending on how many codes the instrument id
                        // yields; any other count leaves the flag view as it was.
                        String[] flagCode = Comm.getFlagCodeDouble(childEntity.getInstrumentId());
                        if (flagCode.length == 2) {
                            childViewHolder.flagView.showDoubleFlag(flagCode[0], flagCode[1], picasso);
                        } else if (flagCode.length == 1) {
                            childViewHolder.flagView.showFlag(flagCode[0], picasso);
                        }

                        childViewHolder.maskTag.setVisibility(View.INVISIBLE);
                        break;
                    case "ff":
                        // Only HKD and USD have a badge; any other currency leaves the flag view
                        // unchanged.
                        String currency = ProductCache.getCurrency(childEntity.getInstrumentId());
                        switch (currency) {
                            case "HKD":
                                childViewHolder.flagView.showCurrency(currency, R.drawable.bg_hkd);
                                break;
                            case "USD":
                                childViewHolder.flagView.showCurrency(currency, R.drawable.bg_usd);
                                break;
                        }
                        // The mask tag shows only for ff entities whose isMast is 1, while fe rows
                        // always hide it.
                        if (childEntity.getIsMast() == 1) {
                            childViewHolder.maskTag.setVisibility(View.VISIBLE);
                        } else {
                            childViewHolder.maskTag.setVisibility(View.INVISIBLE);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createItemViewHolder, so the cast to BaseItemViewHolder holds
        // for both row kinds.
        bindItemViewHolder((BaseItemViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // When the expanded row is present, it adds one position on top of the entity count.
        if (entities == null) {
            return 0;
        } else if (selectedPosition != -1) {
            return entities.size() + 1;//展开项
        } else {
            return entities.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * A common base, so that create and bind can pass either row kind through one type.
     */
    class BaseItemViewHolder extends RecyclerView.ViewHolder {

        BaseItemViewHolder(View itemView) {
            super(itemView);
        }

    }

    //productViewHolder
    class ExpandViewHolder extends BaseItemViewHolder {
        @Bind(R.id.viewpager)
        ViewPager viewPager;
        @Bind(R.id.tab_layout)
        TabLayout tabLayout;
        @Bind(R.id.titles)
        CirclePageIndicator titles;

        @Bind(R.id.buy_layout)
        RelativeLayout buyLayout;
        @Bind(R.id.quick_layout)
        RelativeLayout quickLayout;
        @Bind(R.id.optional_layout)
        RelativeLayout optionalLayout;
        @Bind(R.id.close_layout)
        RelativeLayout closeLayout;
        @Bind(R.id.sell_layout)
        RelativeLayout sellLayout;
        @Bind(R.id.stop_profit_layout)
        RelativeLayout stopLayout;

        @Bind(R.id.quick_text)
        TextView quickText;
        @Bind(R.id.buy_text)
        TextView buyText;
        @Bind(R.id.sell_text)
        TextView sellText;

        public ExpandViewHolder(View itemView) {
            super(itemView);
            // Views are bound first because the click streams below need buyLayout, sellLayout and
            // quickLayout set.
            ButterKnife.bind(this, itemView);

            // throttleFirst passes the first click and drops any others for one second, so a
            // double tap places one order. The entity index is the adapter position minus one,
            // which is the result above this expanded row. A negative value, including the one
            // produced by NO_POSITION when the holder is not laid out, is ignored.
            RxView.clicks(buyLayout).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new LoadDataSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            int selectPosition = getAdapterPosition() - 1;
                            if (selectPosition >= 0) {
                                SearchModel.SearchEntity entity = entities.get(selectPosition);
                                handleTradeClick(entity, true);
                            }
                        }
                    });
            RxView.clicks(sellLayout).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new LoadDataSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            int selectPosition = getAdapterPosition() - 1;
                            if (selectPosition >= 0) {
                                SearchModel.SearchEntity entity = entities.get(selectPosition);
                                handleTradeClick(entity, false);
                            }
                        }
                    });
            RxView.clicks(quickLayout).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new LoadDataSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            int selectPosition = getAdapterPosition() - 1;
                            if (selectPosition >= 0) {
                                SearchModel.SearchEntity entity = entities.get(selectPosition);
                                // Runs the same login and account checks as handleTradeClick but
                                // skips the tradability check. It opens the light-order screen,
                                // passing 5 when FtLightState is open for this bc and 6 otherwise.
                                if (isAuthorized()) {
                                    if (AuthManager.hasAidType(entity.getBc())) {//已开户
                                        boolean isOpen = FtLightState.isOpen(entity.getBc());
                                        context.startActivity(LightOrderActivity.newIntent(context, entity.getBc(), isOpen ? 5 : 6, entity.getInstrumentId()));
                                    } else {//未开户
                                        context.startActivity(new Intent(context, OpenAccountActivity.class));
                                    }
                                } else {//未登录
                                    context.startActivity(new Intent(context, LoginActivity.class));
                                }
                            }
                        }
                    });
        }

        /**
         * Always hides the watchlist, close and stop-profit buttons, and labels the quick, buy and
         * sell buttons by FtLightState for the entity's bc.
         */
        void bindEntity(SearchModel.SearchEntity entity) {
            optionalLayout.setVisibility(View.GONE);
            closeLayout.setVisibility(View.GONE);
            stopLayout.setVisibility(View.GONE);
            if (FtLightState.isOpen(entity.getBc())) {//超闪是开仓状态
                quickText.setText(context.getString(R.string.quick_order_open));
                buyText.setText(context.getString(R.string.quick_order_buy));
                sellText.setText(context.getString(R.string.quick_order_sell));
            } else {//超闪是平仓状态
                quickText.setText(context.getString(R.string.quick_order_close));
                buyText.setText(context.getString(R.string.buy_in));
                sellText.setText(context.getString(R.string.sell_out));
            }
        }

        //买入卖出
        private void handleTradeClick(SearchModel.SearchEntity entity, boolean isBuy) {
            // Checks are made in order: logged in, an account of this bc type opened, and the
            // instrument tradable now. The first failing check opens login or account opening, or
            // posts a MessageEvent on the bus.
            if (isAuthorized()) {
                if (AuthManager.hasAidType(entity.getBc())) {//已开户
                    if (TradeCache.isTradable(entity.getBc(), entity.getInstrumentId())) {
                        placeOrder(entity, isBuy);
                    } else {
                        dataRepository.post(new MessageEvent(false, context.getString(R.string.is_trade)));
                    }
                } else {//未开户
                    context.startActivity(new Intent(context, OpenAccountActivity.class));
                }
            } else {//未登录
                context.startActivity(new Intent(context, LoginActivity.class));
            }
        }

        private void placeOrder(SearchModel.SearchEntity entity, boolean isBuy) {
            // orderType (1 for buy, 3 for sell) is used only on the ff path that opens the order
            // screen, while direction B or S goes to the listener. A bc other than fe or ff does
            // nothing.
            int orderType = isBuy ? 1 : 3;
            String direction = isBuy ? "B" : "S";

            switch (entity.getBc()) {
                case "fe":
                    if (FtLightState.isOpen(entity.getBc())) {//超闪是开仓状态
                        int degits = ForeignPointUtils.getFeDigits(entity.getInstrumentId());
                        FeFTResult feResult = FtLightState.getFeResult();
                        // A buy uses the bid that ForeignPointUtils derives from both quotes, and
                        // a sell uses the entity's sell price. Both are rounded to the
                        // instrument's digits.
                        double bid = PriceFormatter.round(ForeignPointUtils.getBuyPrice(entity.getInstrumentId(), entity.getSellPrice(), entity.getBuyPrice()), degits);
                        double price = isBuy ? bid : entity.getSellPrice();
                        price = PriceFormatter.round(price, degits);
                        // Stop-win and stop-loss stay 0.00 unless the light-order settings enable
                        // them with flag value 1; rounding 0.00 leaves it unchanged.
                        double gainValue = 0.00;
                        if (feResult.getHas_win() == 1) {//设置了止盈
                            gainValue = ForeignPointUtils.getStopWinPrice(entity.getSellPrice(), bid, feResult.getStop_win(), degits, isBuy);
                        }
                        gainValue = PriceFormatter.round(gainValue, degits);
                        double lossValue = 0.00;
                        if (feResult.getHas_lose() == 1) {//设置了止损
                            lossValue = ForeignPointUtils.getStopLossPrice(entity.getSellPrice(), bid, feResult.getStop_lose(), degits, isBuy);
                        }
                        lossValue = PriceFormatter.round(lossValue, degits);
                        orderListener.placeFeOrder(entity.getInstrumentId(), direction, feResult.getHand(), price, gainValue, lossValue, degits);
                    } else {//超闪是平仓状态
                        // When not open, nothing is placed here; the fe order screen opens on the
                        // chosen side instead.
                        context.startActivity(FeOrderActivity.createIntent(context, entity.getInstrumentId(), isBuy));
                    }

                    break;
                case "ff":
                    if (FtLightState.isOpen(entity.getBc())) {//超闪是开仓状态
                        FfFTResult ffFTResult = FtLightState.getFfResult();
                        // intValue drops any fractional part of the configured lot size, so 2.5
                        // becomes 2. The ff order is priced at the entity's newest price.
                        BigDecimal hand = new BigDecimal(ffFTResult.getHand());
                        orderListener.placeFfOrder(FormatUtils.removeLastFour(entity.getInstrumentId()),
                                entity.getInstrumentId(), direction, hand.intValue(), entity.getNewPrice());
                    } else {//超闪是平仓状态
                        // In the closed state the ff order screen opens, carrying orderType,
                        // instead of an order being placed directly.
                        OrderModel orderModel = new OrderModel(entity.getInstrumentId(),
                                FormatUtils.removeLastFour(entity.getInstrumentId()), entity.getCn(), orderType);
                        context.startActivity(ActivityIntents.orderIntent(context, orderModel));
                    }

                    break;
            }

        }
    }

    //childViewHolder
    class ViewHolder extends BaseItemViewHolder {
        @Bind(R.id.flag_view)
        FlagView flagView;
        @Bind(R.id.name_text)
        TextView nameText;
        @Bind(R.id.code_text)
        TextView codeText;
        @Bind(R.id.heart_button)
        ImageButton heartButton;
        @Bind(R.id.parent_layout)
        RelativeLayout parentLayout;
        @Bind(R.id.line_view)
        View lineView;
        @Bind(R.id.mask_tag)
        View maskTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void updateSelection(int position) {
            // The row directly above the expanded row gets a white background and no divider; with
            // selectedPosition 3, that is position 2.
            if (selectedPosition == position + 1) {
                parentLayout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
                lineView.setVisibility(View.GONE);
            } else {
                parentLayout.setBackgroundResource(R.drawable.bg_price_optional_item);
                lineView.setVisibility(View.VISIBLE);
            }
        }

        @OnClick({R.id.parent_layout, R.id.heart_button})
        void ClickView(View view) {
            // The position is read at click time because rows shift whenever the expanded row
            // opens or closes.
            int adapterPosition = getAdapterPosition();
            switch (view.getId()) {
                case R.id.heart_button: // 自选
                    if (adapterPosition >= 0) {
                        // Sets the global watchlist-changed flag before the listener is called.
                        AppConfig.optionalChanged = true;
                        SearchModel.SearchEntity entity;
                        if (selectedPosition == -1) {
                            entity = entities.get(adapterPosition);
                        } else if (adapterPosition < selectedPosition) {
                            entity = entities.get(adapterPosition);
                        } else {
                            entity = entities.get(adapterPosition - 1);
                        }
                        // Removal leaves the heart selected here. Adding selects it at once and
                        // plays the expand animation, then calls the listener.
                        if (heartButton.isSelected()) {//移除自选
                            optionalListener.removeOptional(entity.getBc(), entity.getInstrumentId());
                        } else {//添加自选
                            heartButton.setSelected(true);
                            createExpandAnimator(heartButton);
                            optionalListener.addOptional(entity.getBc(), entity.getInstrumentId());
                        }
                    }
                    break;
                case R.id.parent_layout: // 点击item
                    // The position is passed unchecked, so onItemClick can also receive
                    // NO_POSITION.
                    onItemClick(adapterPosition);
                    break;
            }
        }
    }

    /**
     * Colours only the first occurrence, matched case-sensitively, and returns null when the
     * keyword is empty or absent. For example, keyword "ab" in "xabc" gives start 1 and end 3.
     */
    private SpannableString highlightKeyword(String text) {
        SpannableString spannableString = null;
        if (!TextUtils.isEmpty(keyword)) {
            SpannableString keywordString = new SpannableString(text);
            int start = text.indexOf(keyword);
            int end = start + keyword.length();
            if (start != -1) {
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.search_key));
                keywordString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString = keywordString;
            }
        }

        return spannableString;
    }

    //自选回调
    public interface OptionalListener {
        void addOptional(String bc, String code);

        void removeOptional(String bc, String code);
    }

    //下单回调
    public interface OrderListener {
        /**
         * currency receives the FormatUtils.removeLastFour form of the code, and hand is a whole
         * lot count. An fe order gets a double lot size, prices rounded to digits and that same
         * digit count.
         */
        void placeFfOrder(String currency, String code, String direction, int hand, double price);

        void placeFeOrder(String code, String direction, double hand, double price, double stopWinPrice, double stopLossPrice, int digits);
    }

}
