/*
 * Shows today's trades for the forex account in a swipe-to-refresh list, or a loading or empty
 * placeholder in its place. initInjector builds the presenter, initData hands it the RxBus and
 * builds the adapter, and setupView attaches that adapter, so setupView relies on initData having
 * run first. Loads start on resume, on pull-to-refresh, on a LoginEvent and on a network
 * reconnect. The presenter reports back through setTodayTransaction or showError, which switch
 * between the list and the placeholder and stop the refresh spinner.
 */
package com.zlw.superbroker.view.trade.view.transaction;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.amin.MyRecyclerItemAnimator;
import com.zlw.superbroker.base.comm.Comm;
import com.zlw.superbroker.base.event.NetWorkEvent;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.trade.model.ForeignTransitionListModel;
import com.zlw.superbroker.data.trade.model.ForeignTransitionModel;
import com.zlw.superbroker.view.auth.event.LoginEvent;
import com.zlw.superbroker.view.comm.adapter.BaseExpandRecyclerAdapter;
import com.zlw.superbroker.view.main.MainActivity;
import com.zlw.superbroker.view.trade.view.transaction.injection.DaggerTransactionHistoryForeignComponent;
import com.zlw.superbroker.view.trade.view.transaction.injection.TransactionHistoryForeignComponent;
import com.zlw.superbroker.view.trade.view.transaction.injection.TransactionHistoryForeignModule;
import com.zlw.superbroker.view.trade.view.transaction.adapter.TransactionHistoryForeignRecyclerAdapter;
import com.zlw.superbroker.view.trade.view.pending.PlaceholderViews;

import rx.android.schedulers.AndroidSchedulers;

public class TransactionHistoryForeignFragment extends BaseFragment {

    /**
     * Set by component.inject in initInjector and null before that, so presenter calls need
     * injection to have happened.
     */
    TransactionHistoryForeignPresenter presenter;

    @Bind(R.id.title_layout)
    LinearLayout titleLayout;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.main_layout)
    LinearLayout mainLayout;

    private LinearLayoutManager layoutManager;
    /**
     * The loading or empty view currently added to mainLayout, kept so that a later state change
     * can remove that exact view again.
     */
    private View placeholderView;

    private TransactionHistoryForeignRecyclerAdapter adapter;
    TransactionHistoryForeignComponent component;

    public static TransactionHistoryForeignFragment newInstance() {
        TransactionHistoryForeignFragment fragment = new TransactionHistoryForeignFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_foreign_trade_history;
    }

    @Override
    public void initInjector() {
        // The module is given this fragment, and inject then fills presenter through the members
        // injector.
        component =
            DaggerTransactionHistoryForeignComponent.builder().foreignModule(
                new TransactionHistoryForeignModule(this)).build();
        component.inject(this);
    }

    @Override
    public void initData() {
        // Set before any load, because the presenter builds its LoginAwareSubscriber around this
        // bus.
        presenter.setEventSource(rxBus);
        adapter = new TransactionHistoryForeignRecyclerAdapter(getContext(), rxBus,
            getChildFragmentManager(), new BaseExpandRecyclerAdapter.OnExpandListener() {
            @Override
            public void onExpandChanged(boolean isExpand, int position) {
            }

            @Override
            public void onExpand(int position) {
                // When a row expands, the list scrolls so that the expanded row is brought into
                // view.
                Comm.smoothMoveToPosition(recyclerview, position);
            }
        }, new TransactionHistoryForeignRecyclerAdapter.OnShareClickListener() {
            @Override
            public void onShareClick(ForeignTransitionModel foreignTransitionModel) {
                ((MainActivity) getActivity()).showForeignTransitionDetail(foreignTransitionModel);
            }
        });
        addSubscription(
            rxBus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadDataSubscriber<Object>() {
                @Override
                public void onNext(Object event) {
                    if (event instanceof LoginEvent) {
                        presenter.loadTodayTransaction();
                    } else if (event instanceof NetWorkEvent && ((NetWorkEvent) event).isConnected()) {
                        showContent();
                        presenter.loadTodayTransaction();
                    }
                }
            }));
    }

    @Override
    public void setupView() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        // adapter was created in initData; if it has not run, a null adapter is set here.
        recyclerview.setAdapter(adapter);
        recyclerview.setItemAnimator(new MyRecyclerItemAnimator());

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.main_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadTodayTransaction();
            }
        });

        // A logged-out user sees the loading placeholder until a load result, a
        // LoginEvent-triggered load or a reconnect switches the view.
        if (AuthManager.isLoggedIn(getActivity())) {
            showContent();
        } else {
            showLoading();
        }
    }

    @Override
    public String getTitle() {
        return "外汇交易历史";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume; the presenter does nothing when there is no forex account.
        presenter.loadTodayTransaction();
    }

    /**
     * Each view is null-checked because these methods can run after unbind has cleared the fields.
     */
    private void showEmptyView() {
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
            // The old placeholder is removed before the new empty view is added, so repeated empty
            // results leave one placeholder rather than stacking them.
            mainLayout.removeView(placeholderView);
            placeholderView = PlaceholderViews.createEmptyView(getContext(), mainLayout);
            mainLayout.addView(placeholderView);
        }
    }

    private void showContent() {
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
            // Only the placeholder is removed; placeholderView keeps its reference, and removing
            // it again later has no visible effect.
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
            // Adds a loading view over the hidden list; here, unlike showEmptyView, nothing is
            // removed first.
            placeholderView = PlaceholderViews.createLoadingView(getContext(), mainLayout);
            mainLayout.addView(placeholderView);
        }
    }

    public void setTransactionHistory(ForeignTransitionListModel transitionModel) {

    }

    public void setTodayTransaction(ForeignTransitionListModel transitionModel) {
        // transitionModel itself must be non-null; a null or zero-size list shows the empty view,
        // and anything else fills the adapter.
        if (transitionModel.getData() == null || transitionModel.getData().size() == 0) {
            showEmptyView();
        } else {
            showContent();
            adapter.setData(transitionModel.getData());
        }
        // Both branches end any pull-to-refresh in progress, so the spinner stops whether or not
        // there was data.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void showError(Throwable throwable) {
        // After the shared error handling, the spinner is stopped so that the user can pull to
        // retry.
        handleError(throwable);
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
