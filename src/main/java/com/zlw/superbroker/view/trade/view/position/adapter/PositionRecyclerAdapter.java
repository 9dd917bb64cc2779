/*
 * Drives a RecyclerView of open positions in which at most one extra detail row can be open,
 * placed directly below the tapped position row. The expanded row's adapter index lives in
 * selectedPosition, with -1 meaning none, and rows at or after that index read the positions list
 * one entry back. Bus events update one position in place or refresh every row, and taps on a row
 * or on the detail row's buttons start order screens or call the share listener. Entries come from
 * setData and are read by bindHolder, the bus handler and the click handlers.
 */
package com.zlw.superbroker.view.trade.view.position.adapter;

import android.content.Context;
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
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.trade.model.PositionDetailInfoModel;
import com.zlw.superbroker.data.trade.model.mq.UpdposibalModel;
import com.zlw.superbroker.view.comm.adapter.BaseExpandRecyclerAdapter;
import com.zlw.superbroker.view.me.event.ForeignQuoteEvent;
import com.zlw.superbroker.view.me.event.RiseEvent;
import com.zlw.superbroker.view.trade.view.order.fforder.model.OrderModel;
import com.zlw.superbroker.view.trade.view.stop.model.StopOrderData;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class PositionRecyclerAdapter extends BaseExpandRecyclerAdapter {

    /**
     * Passed to each PositionViewPagerAdapter so the detail row's pages are hosted as fragments.
     */
    private FragmentManager fragmentManager;
    private ShareListener shareListener;
    /**
     * Stays null until the first setData call; getItemCount and the bus handler treat null as an
     * empty list.
     */
    private List<PositionDetailInfoModel> positions;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PositionHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setData(List<PositionDetailInfoModel> datas) {
        // The list is created once and then reused, so the reference returned by getData remains
        // valid across later calls.
        if (null == positions) {
            positions = new ArrayList<>();
        } else {
            positions.clear();
        }
        // datas must not be null, because addAll throws on null. Its entries are copied into the
        // adapter's own list, so later edits to the caller's list do not reach the adapter.
        positions.addAll(datas);
        // New data always comes in collapsed, because an old expanded index could point past the
        // end of the new list.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it show up on the next
     * bind.
     */
    public List<PositionDetailInfoModel> getData() {
        return positions;
    }

    public PositionRecyclerAdapter(Context context, RxBus dataRepository, FragmentManager fragmentManager, OnExpandListener listener, ShareListener shareListener) {
        super(context, dataRepository, listener);

        this.fragmentManager = fragmentManager;
        this.shareListener = shareListener;

        // Runs for as long as the subscription is held; observeOn moves every event onto the main
        // thread before the adapter and its models are touched.
        addSubscription(dataRepository.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (o instanceof UpdposibalModel) {
                            final UpdposibalModel updposibalModel = (UpdposibalModel) o;
                            if (null == positions) {
                                return;
                            }
                            // Only the first position whose iid matches is updated, because of the
                            // break below; its model is changed in place and nothing is re-sorted.
                            for (int i = 0; i < positions.size(); i++) {
                                PositionDetailInfoModel infoModel = positions.get(i);
                                if (TextUtils.equals(updposibalModel.getIid(), infoModel.getIid())) {
                                    infoModel.setVol(updposibalModel.getVol());
                                    infoModel.setSpr(updposibalModel.getSpr());
                                    infoModel.setPr(updposibalModel.getPr());
                                    infoModel.setProt(updposibalModel.getProt());
                                    infoModel.setSprot(updposibalModel.getSprot());
                                    infoModel.setDeposit(updposibalModel.getDeposit());
                                    infoModel.setAvai(updposibalModel.getAvai());

                                    // The list index is mapped to a row index: with
                                    // selectedPosition 2, list index 1 stays row 1 and list index
                                    // 2 becomes row 3, skipping the detail row at row 2.
                                    if (selectedPosition == -1) {
                                        notifyItemChanged(i);
                                    } else if (i < selectedPosition) {
                                        notifyItemChanged(i);
                                    } else {
                                        notifyItemChanged(i + 1);
                                    }
                                    break;
                                }
                            }
                        }
                        // RiseEvent and ForeignQuoteEvent carry no single position, so every row
                        // is rebound.
                        if (o instanceof RiseEvent) {
                            notifyDataSetChanged();
                        }
                        if (o instanceof ForeignQuoteEvent) {
                            notifyDataSetChanged();
                        }
                    }
                }));
    }

    /**
     * Any view type other than 0 or 1 returns a null holder.
     */
    public PositionHolder createHolder(ViewGroup parent, int viewType) {
        PositionHolder holder = null;
        switch (viewType) {
            // expanded detail row
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_price_product, parent, false);
                holder = new ExpandViewHolder(view);
                break;
            // position row
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_fragment_position_recycler, parent, false);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Type 0 is the expanded row and type 1 a position row, as returned by the base class's
     * getItemViewType.
     */
    public void bindHolder(PositionHolder positionHolder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ExpandViewHolder holder = (ExpandViewHolder) positionHolder;

                // The expanded row always belongs to the position row just above it, hence the
                // entry one back from its index.
                PositionDetailInfoModel model = positions.get(position - 1);
                // A new pager adapter is built on each bind, so the pages always reflect the model
                // for this row.
                PositionViewPagerAdapter pagerAdapter = new PositionViewPagerAdapter(fragmentManager, context, model);
                // each pager needs its own id for the fragment manager
                holder.viewPager.setId(400000 + position);
                holder.viewPager.setAdapter(pagerAdapter);
                // The circle indicator and the tab layout follow the same pager, so swiping and
                // tapping a tab stay in step.
                holder.titles.setViewPager(holder.viewPager);
                holder.tabLayout.setupWithViewPager(holder.viewPager);
                holder.showActionButtons();
                break;
            case 1:
                ViewHolder viewHolder = (ViewHolder) positionHolder;

                // Rows before the expanded row map directly to the list; rows after it are shifted
                // by one. With three positions and selectedPosition 2, row 3 shows list index 2.
                if (selectedPosition == -1) {
                    model = positions.get(position);
                } else {
                    if (position < selectedPosition) {
                        model = positions.get(position);
                    } else {
                        model = positions.get(position - 1);
                    }
                }
                // Only side "B" is shown as buy, in red; any other value, null included, is shown
                // as sell in green.
                if (TextUtils.equals(model.getSide(), "B")) {
                    viewHolder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_red));
                    viewHolder.sideText.setText(context.getString(R.string.buy));
                } else {
                    viewHolder.sideText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_angle_green));
                    viewHolder.sideText.setText(context.getString(R.string.sell));
                }
                // The average price uses the product's own number of decimal places, looked up by
                // pid, while profit and loss is always shown with two decimals.
                int decimalDigit = CommCache.ProductCache.getFfDecimalPointDigit(model.getPid());
                viewHolder.nameText.setText(FormatUtils.appendSuffix(model.getPname(), model.getIid()));
                viewHolder.codeText.setText(model.getIid());
                viewHolder.volumeText.setText(String.valueOf(model.getVol()));
                viewHolder.positionAvgPriceText.setText(PriceFormatter.formatPrice(model.getPr(), decimalDigit));
                viewHolder.currencyText.setText(model.getCurrency());
                viewHolder.profitAndLossText.setText(PriceFormatter.formatPrice(model.getProt(), 2));

                // Zero counts as a loss here: only a strictly positive profit gets the rise
                // colour.
                if (model.getProt() > 0) {
                    viewHolder.profitAndLossText.setTextColor(ContextCompat.getColor(context, R.color.rise));
                } else {
                    viewHolder.profitAndLossText.setTextColor(ContextCompat.getColor(context, R.color.fall));
                }

                viewHolder.highlight(position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (positions == null) {
            return 0;
        }
        if (selectedPosition != -1) {
            return positions.size() + 1;
        } else {
            return positions.size();
        }
    }

    /**
     * A shared base type lets createHolder and bindHolder pass either row kind through one
     * signature.
     */
    class PositionHolder extends RecyclerView.ViewHolder {

        public PositionHolder(View itemView) {
            super(itemView);
        }
    }

    class ViewHolder extends PositionHolder {

        @Bind(R.id.parent_layout)
        LinearLayout parentLayout;

        @Bind(R.id.line_view)
        View lineView;

        @Bind(R.id.side_text)
        TextView sideText;

        @Bind(R.id.name_text)
        TextView nameText;

        @Bind(R.id.code_text)
        TextView codeText;

        @Bind(R.id.volume_text)
        TextView volumeText;

        @Bind(R.id.position_avg_price_text)
        TextView positionAvgPriceText;

        @Bind(R.id.currency_text)
        TextView currencyText;

        @Bind(R.id.profit_and_loss_text)
        TextView profitAndLossText;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Highlights the row directly above the open detail row: with selectedPosition 2, row 1
         * gets a white background and its divider hidden. Every other row gets the default
         * background and a visible divider.
         */
        void highlight(int index) {
            if (selectedPosition == index + 1) {
                parentLayout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
                lineView.setVisibility(View.GONE);
            } else {
                parentLayout.setBackgroundResource(R.drawable.bg_price_optional_item);
                lineView.setVisibility(View.VISIBLE);
            }
        }

        @OnClick(R.id.parent_layout)
        void ClickView(View v) {
            switch (v.getId()) {
                case R.id.parent_layout:
                    // The base class's onItemClick runs first; the flag sent to the listener is
                    // then read from selectedPosition as it stands after that call, true when a
                    // detail row is open.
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

    class ExpandViewHolder extends PositionHolder {

        @Bind(R.id.viewpager)
        ViewPager viewPager;

        @Bind(R.id.tab_layout)
        TabLayout tabLayout;

        @Bind(R.id.titles)
        CirclePageIndicator titles;

        @Bind(R.id.buy_layout)
        RelativeLayout buyLayout;

        @Bind(R.id.close_layout)
        RelativeLayout closeLayout;

        @Bind(R.id.quick_layout)
        RelativeLayout quickLayout;

        @Bind(R.id.sell_layout)
        RelativeLayout sellLayout;

        @Bind(R.id.stop_profit_layout)
        RelativeLayout stopLayout;

        @Bind(R.id.share_layout)
        RelativeLayout shareLayout;

        public ExpandViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Each expanded holder holds its own bus subscription, added to the adapter's
            // subscriptions in the same way as the adapter's own.
            addSubscription(dataRepository.toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadDataSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            if (o instanceof ChangeIntervalEvent) {
                                // Position 9 selects page 1, the time-sharing line card, and any
                                // other value selects page 2, the K-line card, following
                                // PositionViewPagerAdapter's page order.
                                if (((ChangeIntervalEvent) o).getPosition() == 9) {
                                    viewPager.setCurrentItem(1);
                                } else {
                                    viewPager.setCurrentItem(2);
                                }
                            }
                        }
                    }));
        }

        /**
         * In the position list only close, stop-profit and share are shown; buy, sell and quick
         * are hidden, so their click cases cannot be reached from here.
         */
        void showActionButtons() {
            closeLayout.setVisibility(View.VISIBLE);
            stopLayout.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.VISIBLE);

            quickLayout.setVisibility(View.GONE);
            sellLayout.setVisibility(View.GONE);
            buyLayout.setVisibility(View.GONE);
        }

        @OnClick({R.id.buy_layout, R.id.close_layout, R.id.sell_layout, R.id.stop_profit_layout, R.id.share_layout})
        void ClickView(View v) {
            // Index 0 has no position row above it, and a holder that is no longer attached
            // reports -1, so both cases are ignored.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition < 1) {
                return;
            }
            PositionDetailInfoModel model = positions.get(adapterPosition - 1);
            OrderModel orderModel;

            switch (v.getId()) {
                case R.id.buy_layout:
                    // The final argument picks the order mode: 1 for buy and 3 for sell. The close
                    // case passes 2 together with the whole position model.
                    orderModel = new OrderModel(model.getIid(), model.getPid(), FormatUtils.appendSuffix(model.getPname(), model.getIid()), 1);
                    context.startActivity(ActivityIntents.orderIntent(context, orderModel));
                    break;
                case R.id.sell_layout:
                    orderModel = new OrderModel(model.getIid(), model.getPid(), FormatUtils.appendSuffix(model.getPname(), model.getIid()), 3);
                    context.startActivity(ActivityIntents.orderIntent(context, orderModel));
                    break;

                case R.id.close_layout:
                    orderModel = new OrderModel(model.getIid(), model.getPid(), FormatUtils.appendSuffix(model.getPname(), model.getIid()), model, 2);
                    context.startActivity(ActivityIntents.orderIntent(context, orderModel));
                    break;
                case R.id.stop_profit_layout:
                    // The stop-profit screen gets a snapshot of the position's side, volume,
                    // price, profit and the stored stop and profit settings, taken from the model
                    // as it is now.
                    StopOrderData orderData = new StopOrderData(model.getPid(), FormatUtils.appendSuffix(model.getPname(), model.getIid()),
                            model.getIid(), model.getSide(), model.getVol(), model.getPr(), model.getProt(), model.getProsign(),
                            model.getStopsign(), model.getProv(), model.getStopv(), model.getCvol(), model.getProtp(), model.getStoptp(),
                            model.getLprov(), model.getLstopv());
                    context.startActivity(ActivityIntents.orderIntent(context, orderData));
                    break;
                case R.id.share_layout:
                    // The adapter position is read again and checked before the share listener
                    // gets the position under the detail row.
                    int position = getAdapterPosition();
                    if (position > 0) {
                        shareListener.share(positions.get(position - 1));
                    }
                    break;
            }
        }
    }

    /**
     * Callback that receives the position whose detail row's share button was tapped; the host
     * chooses what sharing does.
     */
    public interface ShareListener {
        void share(PositionDetailInfoModel model);
    }

}
