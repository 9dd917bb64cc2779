/*
 * Lists pending orders in a RecyclerView with pull-to-refresh and lets each be cancelled through a
 * confirm dialog or a swipe. initInjector builds the Dagger component, injects the presenter and
 * subscribes it to rxBus. initData creates the adapter with its expand and order-action listeners,
 * and setupView wires the list, the refresh control and the swipe helper. The list is requested on
 * every onResume, on pull-to-refresh and through reload. Results enter through setPending, onError
 * and updatePrice, which switch between the list and placeholder views, and every cancel ends in
 * presenter.cancelOrder with an order id.
 */
package com.zlw.superbroker.view.trade.view.pending;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.amin.MyRecyclerItemAnimator;
import com.zlw.superbroker.base.comm.Comm;
import com.zlw.superbroker.base.view.BaseDataFragment;
import com.zlw.superbroker.base.view.dialog.ConfirmOrderDialogFragment;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.FEProductModel;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.trade.model.ForeignPendingListModel;
import com.zlw.superbroker.data.trade.model.ForeignPendingModel;
import com.zlw.superbroker.view.comm.adapter.BaseExpandRecyclerAdapter;
import com.zlw.superbroker.view.trade.view.pending.di.DaggerPendingForeignFragmentComponent;
import com.zlw.superbroker.view.trade.view.pending.di.PendingForeignFragmentComponent;
import com.zlw.superbroker.view.trade.view.pending.di.PendingForeignModule;
import com.zlw.superbroker.view.trade.view.pending.adapter.PendingForeignRecyclerAdapter;
import com.zlw.superbroker.view.trade.view.pending.adapter.PendingForeignSwipeHelper;

import java.util.ArrayList;
import java.util.List;

public class PendingForeignFragment extends BaseDataFragment implements PendingForeignSwipeHelper.ForeignSwipeListener {

    PendingForeignFragmentComponent component;
    /**
     * Must be set by component.inject, since initInjector calls subscribeEvents on it right after.
     */
    ForeignPendingPresenter presenter;

    PendingForeignRecyclerAdapter adapter;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.main_layout)
    LinearLayout mainLayout;
    @Bind(R.id.title_layout)
    LinearLayout titleLayout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    private LinearLayoutManager layoutManager;
    /**
     * Holds the loading or empty view currently added to mainLayout, if any; the show methods
     * clear it with removeView on this reference.
     */
    private View placeholderView;
    /**
     * Created in setupView, so the expand listener and setPending, which attach and detach it,
     * need setupView to have run first.
     */
    private PendingForeignSwipeHelper pageLoader;

    public static PendingForeignFragment newInstance() {
        return new PendingForeignFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_foreign_pending;
    }

    @Override
    public void initInjector() {
        component = DaggerPendingForeignFragmentComponent.builder().setPendingForeignModule(new PendingForeignModule(this)).build();
        component.inject(this);
        // Uses the rxBus from the base fragment; the presenter is subscribed before onResume
        // requests any load.
        presenter.subscribeEvents(rxBus);
    }

    @Override
    public void initData() {
        adapter = new PendingForeignRecyclerAdapter(getContext(), rxBus, getChildFragmentManager(), new BaseExpandRecyclerAdapter.OnExpandListener() {
            @Override
            public void onExpandChanged(boolean expanded, int position) {
                // The swipe helper is detached while an item is expanded, and reattached with the
                // same arguments setPending uses when the item collapses.
                if (expanded) {
                    pageLoader.detach();
                } else {
                    pageLoader.attach(recyclerview, adapter, 0, 4, PendingForeignFragment.this);
                }
            }

            @Override
            public void onExpand(int position) {
                Comm.smoothMoveToPosition(recyclerview, position);
            }
        }, new PendingForeignRecyclerAdapter.OnOrderActionListener() {
            @Override
            public void cancelOrder(String orderId) {
                presenter.cancelOrder(orderId);
            }

            // This overload shows a confirm dialog first, while the String overload above cancels
            // at once.
            @Override
            public void cancelOrder(ForeignPendingModel model) {
                FEProductModel product = CommCache.ProductCache.getFeProduct(model.getInstrumentId());
                // Without a cached product there is no name or digit count for the dialog, so only
                // an error toast is shown and nothing is cancelled.
                if (product == null) {
                    showToast(getString(R.string.code_error));
                } else {
                    String sign = product.getCn();
                    // Any value other than "B" becomes "S"; the comparison is case-sensitive, so
                    // "b" or null also map to "S".
                    String direction = TextUtils.equals(model.getDirect(), "B") ? "B" : "S";
                    int digits = product.getDigits();
                    String price = PriceFormatter.format(model.getPrice(), digits);
                    // The volume is shown through String.valueOf(double), so a volume of 2 appears
                    // as "2.0".
                    double volume = model.getVolume_d();
                    // Only the confirm action gets a listener, CancelClickListener, which cancels
                    // by this model's order id; the other listener slot is null.
                    ConfirmOrderDialogFragment dialog = DialogFactory.createConfirmOrderDialog("ff"
                            , getString(R.string.cancel_order_confirm)
                            , sign
                            , FormatUtils.getDirectionText(getContext(), direction)
                            , price
                            , String.valueOf(volume)
                            , new CancelClickListener(model), null);
                    showDialog(dialog);
                }
            }
        });
    }

    @Override
    public void setupView() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        recyclerview.setItemAnimator(new MyRecyclerItemAnimator());
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.main_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadPendingList();
            }
        });

        pageLoader = new PendingForeignSwipeHelper();
        // When logged in, the list container shows at once; otherwise the loading placeholder
        // stays until setPending removes it.
        if (AuthManager.isLoggedIn(getActivity())) {
            showContent();

        } else {
            showLoading();
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to the screen always requests the list again.
        presenter.loadPendingList();
    }

    /*no data*/
    private void showNoData() {
        // The view fields may already be null after the view binder's unbind, so each one is
        // checked before use.
        if (titleLayout != null) {
            titleLayout.setVisibility(View.GONE);
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setVisibility(View.GONE);
        }
        if (recyclerview != null) {
            recyclerview.setVisibility(View.GONE);
        }
        // Any earlier placeholder is removed before the new one is stored in placeholderView.
        if (mainLayout != null) {
            mainLayout.removeView(placeholderView);
            placeholderView = PlaceholderViews.createEmptyView(getContext(), mainLayout);
            mainLayout.addView(placeholderView);
        }
    }

    /*content*/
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
            mainLayout.removeView(placeholderView);
        }
    }

    private void showLoading() {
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
            placeholderView = PlaceholderViews.createLoadingView(getContext(), mainLayout);
            mainLayout.addView(placeholderView);
        }
    }

    /**
     * A null model is ignored entirely, and the refresh indicator is left as it was.
     */
    public void setPending(ForeignPendingListModel model) {
        if (model != null) {
            // Reattached on each result, with the same arguments as the collapse path in initData.
            pageLoader.attach(recyclerview, adapter, 0, 4, this);
            // For an empty or null list the adapter keeps whatever data it had, but that data is
            // hidden behind the empty placeholder.
            if (model.getData() == null || model.getData().size() == 0) {
                showNoData();
            } else {
                showContent();
                adapter.setData(model.getData());
            }
            // Stops the pull-to-refresh spinner whether the list was empty or not.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }

            // Collects instrument ids, duplicates included, for price subscription. An empty list
            // is still passed to addAndSubscribe.
            List<String> codeList = new ArrayList<>();
            if (model.getData() != null) {
                for (ForeignPendingModel item : model.getData()) {
                    codeList.add(item.getInstrumentId());
                }
            }
            addAndSubscribe(codeList);
        }
    }

    public void onError(Throwable throwable) {
        // handleError comes from the base fragment; the spinner is stopped here as in setPending,
        // so a failed refresh does not leave it spinning.
        handleError(throwable);
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void reload() {
        presenter.loadPendingList();
    }

    /**
     * Forwards a price update to the adapter, which initData creates, so initData must have run
     * before this is called.
     */
    public void updatePrice(MqForeignPriceModel price) {
        adapter.updatePrice(price);
    }

    @Override
    public void onForeignPendingSwiped(ForeignPendingModel model) {
        presenter.cancelOrder(model.getOrderId());
    }

    /**
     * Captures the order being cancelled so that the dialog's button click can later cancel it by
     * order id.
     */
    private class CancelClickListener implements View.OnClickListener {

        ForeignPendingModel model;

        CancelClickListener(@NonNull ForeignPendingModel model) {
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            // The @NonNull annotation is not enforced at runtime, so the field is checked again
            // here.
            if (model != null) {
                presenter.cancelOrder(model.getOrderId());
            }
        }
    }
}
