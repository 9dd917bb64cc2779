/*
 * Shows pending orders followed by condition orders in one RecyclerView, where a click on a row
 * can open an extra detail row beneath it. The two lists are laid out back to back, pending first,
 * and selectedPosition from the base adapter marks the index from which rows shift down by one; -1
 * means no extra row. Every list index is derived from position, pendingCount and
 * selectedPosition. Normal rows are filled from the model they map to, while the detail row builds
 * a pager adapter for the item just above it and shows modify or cancel buttons. Cancel clicks go
 * to OnPendingActionListener, modify clicks open OrderActivity, and each detail holder follows
 * ChangeIntervalEvent on the bus while attached to a window.
 */
package com.zlw.superbroker.view.trade.view.pending.adapter;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.viewpagerindicator.CirclePageIndicator;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.event.ChangeIntervalEvent;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.setting.FFKlineSettingManager;
import com.zlw.superbroker.data.trade.model.ConditionDetailModel;
import com.zlw.superbroker.data.trade.model.PendingDetailInfoModel;
import com.zlw.superbroker.view.comm.adapter.BaseExpandRecyclerAdapter;
import com.zlw.superbroker.view.trade.view.condition.adapter.ConditionViewPagerAdapter;
import com.zlw.superbroker.view.trade.view.order.fforder.OrderActivity;
import com.zlw.superbroker.view.trade.view.order.fforder.model.OrderModel;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Description:待成交的适配器
 */

public class PendingRecyclerAdapter extends BaseExpandRecyclerAdapter {

    /**
     * View type codes that buildViewHolder and bindViewHolder switch on: TYPE_EXPAND for the
     * detail row, TYPE_NORMAL for an order row. They are compared with the value of
     * getItemViewType from the base adapter.
     */
    private static final int TYPE_EXPAND = 0;
    private static final int TYPE_NORMAL = 1;
    /**
     * Cached size of conditionList, set in setConditionData and refreshed by every getItemCount
     * call; binding and click code use it to split positions between the two lists.
     */
    private int conditionCount = 0;
    private List<ConditionDetailModel> conditionList;
    /**
     * Receives the cancel requests raised by a detail row's cancel button.
     */
    private OnPendingActionListener listener3;
    /**
     * Handed to every pager adapter built for a detail row.
     */
    private FragmentManager fragmentManager;
    /**
     * Cached size of pendingList, kept the same way as conditionCount; positions below it, shifted
     * by the extra row when it sits among them, are pending orders.
     */
    private int pendingCount = 0;
    private List<PendingDetailInfoModel> pendingList;

    /**
     * The base adapter receives the context, the event bus and the expand listener; this class
     * keeps the FragmentManager and the cancel listener.
     */
    public PendingRecyclerAdapter(Context context, RxBus dataRepository, FragmentManager fragmentManager, OnExpandListener listener, OnPendingActionListener listener3) {
        super(context, dataRepository, listener);
        this.fragmentManager = fragmentManager;
        this.listener3 = listener3;

    }

    /**
     * Replaces the pending list and resets selectedPosition to -1, so an open detail row closes
     * instead of pointing at an index into the old data. The list must not be null because its
     * size is read at once.
     */
    public void setPendingData(List<PendingDetailInfoModel> pendingList) {
        this.pendingList = pendingList;
        pendingCount = this.pendingList.size();
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Same steps as setPendingData for the condition list: store it, cache its size, close any
     * detail row and redraw everything.
     */
    public void setConditionData(List<ConditionDetailModel> conditionList) {
        this.conditionList = conditionList;
        conditionCount = this.conditionList.size();
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Package-private accessors for the current lists; either is null until its setter runs.
     */
    List<PendingDetailInfoModel> getPendingList() {
        return pendingList;
    }

    List<ConditionDetailModel> getConditionList() {
        return conditionList;
    }

    /**
     * Inflates item_fragment_pending_recycler for order rows and item_fragment_price_product for
     * the detail row; any other viewType leaves the result null.
     */
    public BasePendingViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        BasePendingViewHolder viewHolder = null;
        switch (viewType){
            case TYPE_NORMAL:
                View view2 = LayoutInflater.from(context).inflate(R.layout.item_fragment_pending_recycler, parent, false);
                viewHolder = new ViewHolder(view2);
                break;
            case TYPE_EXPAND:
                View view4 = LayoutInflater.from(context).inflate(R.layout.item_fragment_price_product, parent, false);
                viewHolder = new ExpandViewHolder(view4);
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from buildViewHolder, so the cast to BasePendingViewHolder holds.
        bindViewHolder((BasePendingViewHolder) holder,position);
    }

    /**
     * Maps the adapter position to a list item in one of three ways, chosen by selectedPosition.
     * With -1 nothing is inserted. With selectedPosition at most pendingCount the shift falls
     * inside the pending block, and with a larger value it falls inside the condition block; in
     * both cases rows from selectedPosition on read one index back.
     */
    public void bindViewHolder(BasePendingViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case TYPE_NORMAL:
                ViewHolder viewHolder = (ViewHolder) holder;
                if (selectedPosition == -1) {//全部还原
                    // Example with 2 pending and 3 conditions: positions 0 and 1 are
                    // pendingList[0] and [1], positions 2 to 4 are conditionList[0] to [2].
                    if (position < pendingCount) {
                        PendingDetailInfoModel pendingDetailInfoModel = pendingList.get(position);
                        // Decimal places for the price come from the product cache by product id
                        // and are passed to PriceFormatter.
                        int decimalPointDigit = CommCache.ProductCache.getFfDecimalPointDigit(pendingDetailInfoModel.getProductId());
                        // Direction "B" gets the red buy badge; any other value, including null,
                        // gets the green sell badge.
                        if (TextUtils.equals(pendingDetailInfoModel.getDirect(), "B")) {
                            viewHolder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_red));
                            viewHolder.sideText.setText(context.getString(R.string.buy));
                        } else {
                            viewHolder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_green));
                            viewHolder.sideText.setText(context.getString(R.string.sell));
                        }
                        String s = FormatUtils.appendSuffix(pendingDetailInfoModel.getProductName(), pendingDetailInfoModel.getInstrumentId());
                        viewHolder.nameText.setText(s);
                        viewHolder.codeText.setText(pendingDetailInfoModel.getInstrumentId());
                        // Shows ordered volume over volume not yet traded, so 10 ordered with 4
                        // traded reads "10/6".
                        viewHolder.entrustVolumeAndNoTransactionText.setText(pendingDetailInfoModel.getVolume() + "/" + (pendingDetailInfoModel.getVolume() - pendingDetailInfoModel.getTradeVolume()));
                        viewHolder.entrustPriceText.setText(PriceFormatter.formatPrice(pendingDetailInfoModel.getPrice(), decimalPointDigit));
                        viewHolder.typeText.setText(FormatUtils.getPriceTypeText(context, pendingDetailInfoModel.getOrderType()));
                        // Called for every normal row, so a recycled holder loses any highlight it
                        // had at an earlier position.
                        viewHolder.updateSelection(position);
                    } else {
                        // Skips positions past the end of conditionList, leaving the holder's
                        // earlier content in place.
                        if (position - pendingCount < 0 || position - pendingCount >= conditionCount) {
                            return;
                        }
                        ConditionDetailModel conditionDetailModel = conditionList.get(position - pendingCount);
                        int decimalPointDigit = CommCache.ProductCache.getFfDecimalPointDigit(conditionDetailModel.getPid());
                        if (TextUtils.equals(conditionDetailModel.getSide(), "B")) {
                            viewHolder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_red));
                            viewHolder.sideText.setText(context.getString(R.string.buy));
                        } else {
                            viewHolder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_green));
                            viewHolder.sideText.setText(context.getString(R.string.sell));
                        }
                        String productName = CommCache.ProductCache.getProductName(conditionDetailModel.getPid());
                        String productName1 = FormatUtils.appendSuffix(productName, conditionDetailModel.getIid());
                        viewHolder.nameText.setText(productName1);
                        viewHolder.codeText.setText(conditionDetailModel.getIid());
                        // An order type of 1 shows the market-price label instead of a formatted
                        // price.
                        if (conditionDetailModel.getOrdtp() == 1) {
                            viewHolder.entrustPriceText.setText(context.getString(R.string.market_price));
                        } else {
                            viewHolder.entrustPriceText.setText(PriceFormatter.formatPrice(conditionDetailModel.getPr(), decimalPointDigit));
                        }
                        // Condition rows always show their volume over a fixed 0.
                        viewHolder.entrustVolumeAndNoTransactionText.setText(conditionDetailModel.getVol() + "/" + "0");
                        viewHolder.typeText.setText(FormatUtils.getConditionOrderText(context, conditionDetailModel.getType()));
                        viewHolder.updateSelection(position);
                    }
                } else if (selectedPosition <= pendingCount) {
                    // The pending block is one row longer here because the extra row sits inside
                    // it.
                    if (position < pendingCount + 1) {
                        PendingDetailInfoModel pendingDetailInfoModel;
                        if (position < selectedPosition) {
                            pendingDetailInfoModel = pendingList.get(position);
                        } else {
                            pendingDetailInfoModel = pendingList.get(position - 1);
                        }
                        int decimalPointDigit = CommCache.ProductCache.getFfDecimalPointDigit(pendingDetailInfoModel.getProductId());
                        if (TextUtils.equals(pendingDetailInfoModel.getDirect(), "B")) {
                            viewHolder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_red));
                            viewHolder.sideText.setText(context.getString(R.string.buy));
                        } else {
                            viewHolder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_green));
                            viewHolder.sideText.setText(context.getString(R.string.sell));
                        }
                        String s = FormatUtils.appendSuffix(pendingDetailInfoModel.getProductName(), pendingDetailInfoModel.getInstrumentId());
                        viewHolder.nameText.setText(s);
                        viewHolder.codeText.setText(pendingDetailInfoModel.getInstrumentId());
                        viewHolder.entrustVolumeAndNoTransactionText.setText(pendingDetailInfoModel.getVolume() + "/" + (pendingDetailInfoModel.getVolume() - pendingDetailInfoModel.getTradeVolume()));
                        viewHolder.entrustPriceText.setText(PriceFormatter.formatPrice(pendingDetailInfoModel.getPrice(), decimalPointDigit));
                        viewHolder.typeText.setText(FormatUtils.getPriceTypeText(context, pendingDetailInfoModel.getOrderType()));
                        viewHolder.updateSelection(position);
                    } else {
                        // One row is inserted before the conditions, hence the extra minus one.
                        ConditionDetailModel conditionDetailModel = conditionList.get(position - pendingCount - 1);
                        int decimalPointDigit = CommCache.ProductCache.getFfDecimalPointDigit(conditionDetailModel.getPid());
                        if (TextUtils.equals(conditionDetailModel.getSide(), "B")) {
                            viewHolder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_red));
                            viewHolder.sideText.setText(context.getString(R.string.buy));
                        } else {
                            viewHolder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_green));
                            viewHolder.sideText.setText(context.getString(R.string.sell));
                        }
                        String productName = CommCache.ProductCache.getProductName(conditionDetailModel.getPid());
                        String productName1 = FormatUtils.appendSuffix(productName, conditionDetailModel.getIid());
                        viewHolder.nameText.setText(productName1);
                        viewHolder.codeText.setText(conditionDetailModel.getIid());
                        if (conditionDetailModel.getOrdtp() == 1) {
                            viewHolder.entrustPriceText.setText(context.getString(R.string.market_price));
                        } else {
                            viewHolder.entrustPriceText.setText(PriceFormatter.formatPrice(conditionDetailModel.getPr(), decimalPointDigit));
                        }
                        viewHolder.entrustVolumeAndNoTransactionText.setText(conditionDetailModel.getVol() + "/" + "0");
                        viewHolder.typeText.setText(FormatUtils.getConditionOrderText(context, conditionDetailModel.getType()));
                        viewHolder.updateSelection(position);
                    }
                } else {
                    // Here the extra row lies among the conditions, so pending rows keep their own
                    // index. Example with 2 pending and selectedPosition 4: position 3 reads
                    // conditionList[1], and position 5 reads conditionList[5 - 2 - 1 = 2].
                    if (position < pendingCount) {
                        PendingDetailInfoModel pendingDetailInfoModel = pendingList.get(position);
                        int decimalPointDigit = CommCache.ProductCache.getFfDecimalPointDigit(pendingDetailInfoModel.getProductId());
                        if (TextUtils.equals(pendingDetailInfoModel.getDirect(), "B")) {
                            viewHolder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_red));
                            viewHolder.sideText.setText(context.getString(R.string.buy));
                        } else {
                            viewHolder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_green));
                            viewHolder.sideText.setText(context.getString(R.string.sell));
                        }
                        String s = FormatUtils.appendSuffix(pendingDetailInfoModel.getProductName(), pendingDetailInfoModel.getInstrumentId());
                        viewHolder.nameText.setText(s);
                        viewHolder.codeText.setText(pendingDetailInfoModel.getInstrumentId());
                        viewHolder.entrustVolumeAndNoTransactionText.setText(pendingDetailInfoModel.getVolume() + "/" + (pendingDetailInfoModel.getVolume() - pendingDetailInfoModel.getTradeVolume()));
                        viewHolder.entrustPriceText.setText(PriceFormatter.formatPrice(pendingDetailInfoModel.getPrice(), decimalPointDigit));
                        viewHolder.typeText.setText(FormatUtils.getPriceTypeText(context, pendingDetailInfoModel.getOrderType()));
                        viewHolder.updateSelection(position);
                    } else {
                        ConditionDetailModel conditionDetailModel;
                        // Conditions above selectedPosition keep position - pendingCount; those
                        // below it step back one more.
                        if (position < selectedPosition) {
                            conditionDetailModel = conditionList.get(position - pendingCount);
                        } else {
                            conditionDetailModel = conditionList.get(position - pendingCount - 1);
                        }
                        int decimalPointDigit = CommCache.ProductCache.getFfDecimalPointDigit(conditionDetailModel.getPid());
                        if (TextUtils.equals(conditionDetailModel.getSide(), "B")) {
                            viewHolder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_red));
                            viewHolder.sideText.setText(context.getString(R.string.buy));
                        } else {
                            viewHolder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_green));
                            viewHolder.sideText.setText(context.getString(R.string.sell));
                        }
                        String productName = CommCache.ProductCache.getProductName(conditionDetailModel.getPid());
                        String productName1 = FormatUtils.appendSuffix(productName, conditionDetailModel.getIid());
                        viewHolder.nameText.setText(productName1);
                        viewHolder.codeText.setText(conditionDetailModel.getIid());
                        if (conditionDetailModel.getOrdtp() == 1) {
                            viewHolder.entrustPriceText.setText(context.getString(R.string.market_price));
                        } else {
                            viewHolder.entrustPriceText.setText(PriceFormatter.formatPrice(conditionDetailModel.getPr(), decimalPointDigit));
                        }
                        viewHolder.entrustVolumeAndNoTransactionText.setText(conditionDetailModel.getVol() + "/" + "0");
                        viewHolder.typeText.setText(FormatUtils.getConditionOrderText(context, conditionDetailModel.getType()));
                        viewHolder.updateSelection(position);
                    }
                }
                break;
            case TYPE_EXPAND:
                ExpandViewHolder expandViewHolder = (ExpandViewHolder) holder;
                // The detail row shows the item just above it, at position - 1. Example with 2
                // pending: a detail row at position 2 shows pendingList[1], one at position 4
                // shows conditionList[4 - 2 - 1 = 1].
                if (position - 1 < pendingCount) {
                    PendingDetailInfoModel pendingDetailInfoModel = pendingList.get(position - 1);
                    // A new pager adapter is built on every bind, carrying the model of that one
                    // order.
                    PendingViewPagerAdapter adapter = new PendingViewPagerAdapter(fragmentManager, context, pendingDetailInfoModel);
                    // Gives the pager an id derived from its position, 500000 + 3 = 500003 at
                    // position 3, so pagers bound at different positions do not share an id.
                    expandViewHolder.viewPager.setId(500000 + position);
                    expandViewHolder.viewPager.setAdapter(adapter);
                    // Both the circle indicator and the tab layout are attached to the pager;
                    // updateButtons then hides the circle indicator.
                    expandViewHolder.titles.setViewPager(expandViewHolder.viewPager);
                    expandViewHolder.tabLayout.setupWithViewPager(expandViewHolder.viewPager);
                    expandViewHolder.updateButtons();
                } else {
                    ConditionDetailModel conditionDetailModel = conditionList.get(position - pendingCount - 1);
                    ConditionViewPagerAdapter viewAdapter = new ConditionViewPagerAdapter(fragmentManager, context, conditionDetailModel);
                    expandViewHolder.viewPager.setId(500000 + position);
                    expandViewHolder.viewPager.setAdapter(viewAdapter);
                    expandViewHolder.titles.setViewPager(expandViewHolder.viewPager);
                    expandViewHolder.tabLayout.setupWithViewPager(expandViewHolder.viewPager);
                    expandViewHolder.updateButtons();

                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return buildViewHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        // Sizes are recomputed on each call, so the counts used by binding and clicks follow the
        // current lists, and a null list counts as empty.
        if (null == pendingList) {
            pendingCount = 0;
        } else {
            pendingCount = pendingList.size();
        }
        if (null == conditionList) {
            conditionCount = 0;
        } else {
            conditionCount = conditionList.size();
        }

        // One extra row is counted while selectedPosition is set: 3 pending plus 2 conditions
        // gives 6 rows, otherwise 5.
        if (selectedPosition != -1) {
            return pendingCount + conditionCount + 1;
        } else {
            return pendingCount + conditionCount;
        }
    }

    /**
     * Cancel callbacks come in pairs. cancelPending and cancelCondition get the whole model and
     * are used when FFKlineSettingManager.isPlaceCancelConfirmDefault() is true;
     * cancelPendingOrder and cancelConditionOrder get only ids and are used when it is false.
     */
    public interface OnPendingActionListener {
        void cancelConditionOrder(String cord, String iid);

        void cancelCondition(ConditionDetailModel info);

        void cancelPendingOrder(String orderSn);

        void cancelPending(PendingDetailInfoModel info);

    }

    /**
     * Holder for one order row, pending or condition; its fields are filled by the generated
     * ViewBinder in the constructor.
     */
    class ViewHolder extends BasePendingViewHolder {
        @Bind(R.id.side_text)
        TextView sideText;
        @Bind(R.id.name_text)
        TextView nameText;
        @Bind(R.id.code_text)
        TextView codeText;
        @Bind(R.id.entrust_volume_and_no_transaction_text)
        TextView entrustVolumeAndNoTransactionText;
        @Bind(R.id.entrust_price_text)
        TextView entrustPriceText;
        @Bind(R.id.type_text)
        TextView typeText;
        @Bind(R.id.parent_layout)
        LinearLayout parentLayout;
        @Bind(R.id.line_view)
        View lineView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Highlights the row directly above selectedPosition with a white background and no
         * divider; with selectedPosition 3, row 2 is highlighted. Every other row gets the default
         * background and a visible divider.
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

        @OnClick({R.id.parent_layout})
        void ClickView(View view) {
            switch (view.getId()) {
                case R.id.parent_layout:
                    onItemClick(getAdapterPosition());
                    if (selectedPosition == -1) {//全部还原,说明是收起状态
                        listener.onExpandChanged(false, getAdapterPosition());
                    } else {
                        listener.onExpandChanged(true, getAdapterPosition());
                    }

                    break;
            }

        }
    }

    /**
     * Holder for the detail row: a pager of detail pages for one order plus the modify and cancel
     * buttons.
     */
    class ExpandViewHolder extends BasePendingViewHolder {
        @Bind(R.id.viewpager)
        ViewPager viewPager;
        @Bind(R.id.tab_layout)
        TabLayout tabLayout;
        @Bind(R.id.titles)
        CirclePageIndicator titles;
        @Bind(R.id.trade_bottom_layout)
        LinearLayout tradeBottomLayout;
        @Bind(R.id.modify_bottom_layout)
        LinearLayout modifyBottomLayout;
        @Bind(R.id.modify_layout)
        RelativeLayout modifyLayout;
        @Bind(R.id.cancel_layout)
        RelativeLayout cancelLayout;
        /**
         * Bus subscription, non-null only between attach and detach of the item view.
         */
        private Subscription subscription;

        public ExpandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Subscribing on attach and unsubscribing on detach ties the bus listener to the time
            // the row is attached to a window; nulling the field lets the next attach subscribe
            // again.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    subscribeEvents();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (subscription != null) {
                        subscription.unsubscribe();
                        subscription = null;
                    }
                }
            });
        }

        private void subscribeEvents() {
            // Prevents a second subscription if attach is reported again while one is live.
            if (subscription != null) {
                return;
            }
            // Each detail holder subscribes on its own. A ChangeIntervalEvent at position 9
            // switches to page 1, and any other position switches to page 0. Every detail
            // holder attached to the window reacts, not only the visible one.
            subscription = dataRepository.toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadDataSubscriber<Object>() {
                        @Override
                        public void onNext(Object obj) {
                            // Events of any other type are ignored.
                            if (obj instanceof ChangeIntervalEvent) {
                                if (((ChangeIntervalEvent) obj).getPosition() == 9) {
                                    viewPager.setCurrentItem(1);
                                } else {
                                    viewPager.setCurrentItem(0);
                                }
                            }
                        }
                    });
        }

        /**
         * Always hides the trade bar and shows the modify bar. A detail row under a pending order
         * shows only cancel; one under a condition shows modify and cancel.
         */
        void updateButtons() {
            tradeBottomLayout.setVisibility(View.GONE);
            modifyBottomLayout.setVisibility(View.VISIBLE);
            if (getAdapterPosition() - 1 < pendingCount) {
                modifyLayout.setVisibility(View.GONE);
                cancelLayout.setVisibility(View.VISIBLE);
            } else {
                modifyLayout.setVisibility(View.VISIBLE);
                cancelLayout.setVisibility(View.VISIBLE);
            }
            titles.setVisibility(View.GONE);

        }

        @OnClick({R.id.modify_layout, R.id.cancel_layout})
        void ClickView(View view) {
            switch (view.getId()) {
                case R.id.modify_layout:
                    // The modify button is only visible on condition detail rows, so this index
                    // points into conditionList. A click while the holder has no position
                    // (NO_POSITION) is ignored.
                    int modifyPosition = getAdapterPosition();
                    if (modifyPosition < 1) {
                        return;
                    }
                    // Example with 2 pending: a detail row at position 4 edits conditionList[4 - 2
                    // - 1 = 1].
                    ConditionDetailModel conditionDetailModel = conditionList.get(modifyPosition - pendingCount - 1);
                    String productName = CommCache.ProductCache.getProductName(conditionDetailModel.getPid());
                    // The condition model is wrapped in an OrderModel with its instrument id,
                    // product id and display name, then passed to OrderActivity under the extra
                    // key "data".
                    OrderModel orderModel = new OrderModel(conditionDetailModel.getIid(), conditionDetailModel.getPid(), FormatUtils.appendSuffix(productName, conditionDetailModel.getIid()), conditionDetailModel, 0);
                    Intent intent = new Intent(context, OrderActivity.class);
                    intent.putExtra("data", orderModel);
                    context.startActivity(intent);
                    break;
                case R.id.cancel_layout:
                    int adapterPosition = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION (-1) while the holder has no
                    // position; such clicks are dropped.
                    if(adapterPosition<0){
                        return;
                    }
                    // A position at most pendingCount means the item above is a pending order.
                    // Example with 2 pending: position 2 cancels pendingList[1], position 3
                    // cancels conditionList[0].
                    if (adapterPosition <= pendingCount) {
                        PendingDetailInfoModel pendingDetailInfoModel = pendingList.get(adapterPosition - 1);
                        // When the setting is true the whole model goes to the listener; otherwise
                        // only the order id is passed.
                        if (FFKlineSettingManager.isPlaceCancelConfirmDefault()) {
                            listener3.cancelPending(pendingDetailInfoModel);
                        } else {
                            listener3.cancelPendingOrder(pendingDetailInfoModel.getOrderId());
                        }
                    } else {
                        ConditionDetailModel conditionDetail = conditionList.get(adapterPosition - pendingCount - 1);
                        if (FFKlineSettingManager.isPlaceCancelConfirmDefault()) {
                            listener3.cancelCondition(conditionDetail);
                        } else {
                            listener3.cancelConditionOrder(conditionDetail.getCord(), conditionDetail.getIid());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Common holder type, so buildViewHolder can return either row holder and onBindViewHolder can
     * cast once.
     */
    class BasePendingViewHolder extends RecyclerView.ViewHolder{

        public BasePendingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
