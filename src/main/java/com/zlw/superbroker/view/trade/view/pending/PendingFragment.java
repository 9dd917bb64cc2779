/*
 * Shows pending orders and condition orders in one RecyclerView, backed by PendingPresenter. The
 * lifecycle order matters: initInjector creates the presenter, initAdapter subscribes it to the
 * bus and builds the adapter, setupView attaches the adapter and refresh handler, and onResume
 * redraws from the cache. An order is cancelled either by a left swipe on its row or through a
 * confirm dialog, and both paths end in the presenter's cancelOrder or amendOrder. The screen
 * switches among the list, an empty placeholder and a login hint, with the placeholder held in
 * emptyView inside mainLayout.
 */
package com.zlw.superbroker.view.trade.view.pending;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.comm.Comm;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.base.view.dialog.ConfirmConditionDialogFragment;
import com.zlw.superbroker.base.view.dialog.ConfirmOrderDialogFragment;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.trade.model.CancelOrderReturnModel;
import com.zlw.superbroker.data.trade.model.ConditionDetailModel;
import com.zlw.superbroker.data.trade.model.ConditionModel;
import com.zlw.superbroker.data.trade.model.OrderOrderReturnModel;
import com.zlw.superbroker.data.trade.model.PendingDetailInfoModel;
import com.zlw.superbroker.data.trade.model.PendingModel;
import com.zlw.superbroker.view.comm.adapter.BaseExpandRecyclerAdapter;
import com.zlw.superbroker.view.trade.view.pending.di.DaggerPendingFragmentComponent;
import com.zlw.superbroker.view.trade.view.pending.di.PendingFragmentComponent;
import com.zlw.superbroker.view.trade.view.pending.di.PendingModule;
import com.zlw.superbroker.view.trade.view.pending.adapter.PendingRecyclerAdapter;
import com.zlw.superbroker.view.trade.view.pending.adapter.PendingSwipeHelper;

public class PendingFragment extends BaseFragment implements PendingSwipeHelper.PendingSwipeListener {

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout  swipeRefreshLayout;
    @Bind(R.id.recyclerview)
    RecyclerView        recyclerview;
    @Bind(R.id.title_layout)
    LinearLayout        titleLayout;
    @Bind(R.id.main_layout)
    LinearLayout        mainLayout;

    /**
     * Filled by the members injector during initInjector and null before that, so no method that
     * uses it may run earlier.
     */
    PendingPresenter          presenter;
    private PendingRecyclerAdapter adapter;
    private LinearLayoutManager    layoutManager;
    /**
     * Swipe support is detached while a row is expanded and attached again when it collapses, so a
     * row cannot be swiped away while it is open.
     */
    private PendingSwipeHelper     expandHelper;

    /**
     * The placeholder currently added to mainLayout, if any; showEmptyView replaces it, and
     * showContent removes it.
     */
    private View emptyView;

    PendingFragmentComponent component;

    public static PendingFragment newInstance() {
        return new PendingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pending;
    }

    @Override
    public void initInjector() {
        // The module receives this fragment, and inject then sets presenter; initAdapter depends
        // on this having run.
        component = DaggerPendingFragmentComponent.builder()
                .setPendingModule(new PendingModule(this))
                .build();
        component.inject(this);
    }

    @Override
    public void initAdapter() {
        // Bus events are observed on the main thread and so arrive after this method returns, by
        // which time adapter exists for setPending and setCondition.
        presenter.subscribeEvents(rxBus);
        adapter = new PendingRecyclerAdapter(getContext(),
                rxBus,
                getChildFragmentManager(),
                new BaseExpandRecyclerAdapter.OnExpandListener() {

                    @Override
                    public void onExpandChanged(boolean expand, int position) {
                        // Expanding detaches swipe handling and collapsing attaches it again, with
                        // LEFT as the only swipe direction and this fragment as listener.
                        if (expand) {
                            expandHelper.detach();
                        } else {
                            expandHelper.attach(recyclerview, adapter, 0, ItemTouchHelper.LEFT, PendingFragment.this);
                        }
                    }

                    @Override
                    public void onExpand(int position) {
                        // Scrolls so that the row just expanded comes into view.
                        Comm.smoothMoveToPosition(recyclerview, position);
                    }
                },
                new PendingActionListener());
    }

    @Override
    public void setupView() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.main_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads both lists from the network; the spinner is stopped by setPending
                // or by either error handler.
                presenter.loadAll();
            }
        });

        expandHelper = new PendingSwipeHelper();

        // The first state comes only from login status; the data itself arrives later through the
        // presenter.
        if (AuthManager.isLoggedIn(getActivity())) {
            showContent();
        } else {
            showLoginHint();
        }
    }

    @Override
    public String getTitle() {
        return "挂单";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the cache on every resume, so rows appear before any network answer.
        presenter.loadCached();
    }

    /**
     * Replaces the order rows and attaches swipe again. It then shows the empty placeholder or the
     * content depending on whether adapter.getItemCount() is zero.
     */
    public void setPending(PendingModel pendingModel) {
        adapter.setPendingData(pendingModel.getData());
        expandHelper.attach(recyclerview, adapter, 0, ItemTouchHelper.LEFT, this);

        if (adapter.getItemCount() == 0) {
            showEmptyView();
        } else {
            showContent();
        }

        // The null check covers calls that arrive after the views were unbound and their fields
        // cleared.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void onPendingError(Throwable throwable) {
        showError(throwable);
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Mirrors setPending for condition rows, deciding between the empty view and content by the
     * same item count.
     */
    public void setCondition(ConditionModel conditionModel) {
        adapter.setConditionData(conditionModel.getData());
        expandHelper.attach(recyclerview, adapter, 0, ItemTouchHelper.LEFT, this);

        if (adapter.getItemCount() == 0) {
            showEmptyView();
        } else {
            showContent();
        }
    }

    public void onConditionError(Throwable throwable) {
        showError(throwable);
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void onCancelOrderResult(CancelOrderReturnModel cancelOrdernModel) {

    }

    public void onAmendOrderResult(OrderOrderReturnModel orderReturnModel) {

    }

    /**
     * Hides the title and list, then swaps any earlier placeholder for a fresh empty view;
     * removeView has no effect when emptyView is not a child.
     */
    private void showEmptyView() {
        if (titleLayout != null) {
            titleLayout.setVisibility(View.GONE);
        }
        if (recyclerview != null) {
            recyclerview.setVisibility(View.GONE);
        }
        if (mainLayout != null) {
            mainLayout.removeView(emptyView);
            emptyView = PlaceholderViews.createEmptyView(getContext(), mainLayout);
            mainLayout.addView(emptyView);
        }
    }

    /**
     * Makes the title, refresh layout and list visible again and takes the placeholder out of
     * mainLayout.
     */
    void showContent() {
        if (titleLayout != null) {
            titleLayout.setVisibility(View.VISIBLE);
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (recyclerview != null) {
            recyclerview.setVisibility(View.VISIBLE);
        }
        if (mainLayout != null) {
            mainLayout.removeView(emptyView);
        }
    }

    /**
     * Hides the whole list area and adds a login placeholder as emptyView, which showContent
     * removes later.
     */
    private void showLoginHint() {
        if (titleLayout != null) {
            titleLayout.setVisibility(View.GONE);
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setVisibility(View.GONE);
        }
        if (recyclerview != null) {
            recyclerview.setVisibility(View.GONE);
        }
        if (mainLayout != null) {
            emptyView = PlaceholderViews.createLoginView(getContext(), mainLayout);
            mainLayout.addView(emptyView);
        }
    }

    /**
     * A left swipe on an order row cancels at once, with no confirm dialog, unlike the
     * cancelPending path.
     */
    @Override
    public void onPendingDetailSwiped(PendingDetailInfoModel pendingDetailInfoModel) {
        presenter.cancelOrder(pendingDetailInfoModel.getOrderId());
    }

    @Override
    public void onConditionDetailSwiped(ConditionDetailModel conditionDetailModel) {
        // Swiping a condition row calls amendOrder with the row's cord and iid, the same call the
        // condition dialog makes.
        presenter.amendOrder(conditionDetailModel.getCord(), conditionDetailModel.getIid());
    }

    /**
     * Routes adapter actions. The two direct cancel methods call the presenter at once, while
     * cancelPending and cancelCondition first show a confirm dialog whose click listener makes the
     * same call.
     */
    private class PendingActionListener implements PendingRecyclerAdapter.OnPendingActionListener {

        @Override
        public void cancelPendingOrder(String pendingOrderId) {
            presenter.cancelOrder(pendingOrderId);
        }

        @Override
        public void cancelConditionOrder(String cord, String iid) {
            presenter.amendOrder(cord, iid);
        }

        @Override
        public void cancelPending(PendingDetailInfoModel pendingDetail) {
            String symbolName = FormatUtils.appendSuffix(pendingDetail.getProductName(),
                    pendingDetail.getInstrumentId());
            // Any direct value other than "B" is shown as "S".
            String direction = TextUtils.equals(pendingDetail.getDirect(), "B")
                    ? "B"
                    : "S";
            // Decimal places come from the product cache by product id, so the price shows with
            // that product's precision.
            int fractionDigits = CommCache.ProductCache.getFfDecimalPointDigit(pendingDetail
                    .getProductId());

            String price = PriceFormatter.format(pendingDetail.getPrice(), fractionDigits);
            int volume = pendingDetail.getVolume();
            ConfirmOrderDialogFragment confirmOrderDialogFragment =
                    DialogFactory.createConfirmOrderDialog("ff",
                            getString(R.string.cancel_order_confirm),
                            symbolName,
                            FormatUtils.getDirectionText(getContext(), direction),
                            price,
                            String.valueOf(volume),
                            new OrderCancelClickListener(pendingDetail),
                            null);
            showDialog(confirmOrderDialogFragment);
        }

        @Override
        public void cancelCondition(ConditionDetailModel conditionDetail) {
            String productName = FormatUtils.appendSuffix(
                    CommCache.ProductCache.getProductName(conditionDetail.getPid()), conditionDetail.getIid());
            String bsText = TextUtils.equals(conditionDetail.getSide(), "B")
                    ? getString(R.string.buy_in)
                    : getString(R.string.sell_out);

            int fractionDigits =
                    CommCache.ProductCache.getFfDecimalPointDigit(conditionDetail.getPid());
            // An ordtp of 1 shows the market-price label instead of a number; any other type
            // formats pr with the product's digits.
            String deputePrice = conditionDetail.getOrdtp() == 1
                    ? getString(R.string.market_price)
                    : PriceFormatter.format(conditionDetail.getPr(), fractionDigits);

            int volume = conditionDetail.getVol();
            String validity = FormatUtils.getValidityText(getContext(), conditionDetail.getValid());

            // The trigger price cpr is formatted with the same digit count as the order price.
            ConfirmConditionDialogFragment confirmConditionDialogFragment =
                    DialogFactory.createConfirmConditionDialog(getString(R.string.cancel_order_confirm),
                            FormatUtils.getConditionTypeText(getContext(), conditionDetail.getCon()),
                            PriceFormatter.format(conditionDetail.getCpr(), fractionDigits),
                            deputePrice,
                            bsText,
                            productName,
                            String.valueOf(volume),
                            validity,
                            new ConditionCancelClickListener(conditionDetail));
            showDialog(confirmConditionDialogFragment);
        }

        private class OrderCancelClickListener implements View.OnClickListener {

            PendingDetailInfoModel order;

            OrderCancelClickListener(@NonNull PendingDetailInfoModel order) {
                this.order = order;
            }

            @Override
            public void onClick(View view) {
                // @NonNull is only a lint hint and is not checked at run time, so this guard is
                // what stops a null order from reaching the presenter.
                if (order != null) {
                    presenter.cancelOrder(order.getOrderId());
                }
            }
        }

        private class ConditionCancelClickListener implements View.OnClickListener {

            ConditionDetailModel condition;

            ConditionCancelClickListener(@NonNull ConditionDetailModel condition) {
                this.condition = condition;
            }

            @Override
            public void onClick(View view) {
                if (condition != null) {
                    presenter.amendOrder(condition.getCord(), condition.getIid());
                }
            }
        }
    }
}
