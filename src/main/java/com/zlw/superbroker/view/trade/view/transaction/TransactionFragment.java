/*
 * Shows the user's trade list. initInjector builds the component and gives the presenter the event
 * bus, initData creates the expandable adapter, and setupView attaches it to the RecyclerView and
 * wires pull-to-refresh. onResume asks the presenter to load trades. Results arrive through
 * setTransition or handleError, which switch among the list, empty and login placeholder states
 * and stop the refresh spinner.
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
import com.zlw.superbroker.base.comm.Comm;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.trade.model.TransitionModel;
import com.zlw.superbroker.view.comm.adapter.BaseExpandRecyclerAdapter;
import com.zlw.superbroker.view.trade.view.transaction.injection.DaggerTransactionFragmentComponent;
import com.zlw.superbroker.view.trade.view.transaction.injection.TransactionFragmentComponent;
import com.zlw.superbroker.view.trade.view.transaction.injection.TransactionModule;
import com.zlw.superbroker.view.trade.view.transaction.adapter.TransactionRecyclerAdapter;
import com.zlw.superbroker.view.trade.view.pending.PlaceholderViews;

public class TransactionFragment extends BaseFragment {

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.main_layout)
    LinearLayout mainLayout;
    @Bind(R.id.title_layout)
    LinearLayout titleLayout;
    private TransactionRecyclerAdapter adapter;

    /**
     * Holds whichever placeholder, empty or login, is currently added to mainLayout, so a later
     * state change can remove it.
     */
    private View emptyView;
    private LinearLayoutManager layoutManager;
    /**
     * Set by injector.inject in initInjector; it is not private because field injection cannot
     * write private fields.
     */
    TransactionPresenter presenter;
    TransactionFragmentComponent injector;

    public static TransactionFragment newInstance() {
        return new TransactionFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transaction;
    }

    @Override
    public void initInjector() {
        // The component is built around a module holding this fragment, and inject then sets
        // presenter. setEventSource must come after inject because presenter is null until then.
        injector = DaggerTransactionFragmentComponent.builder().transactionModule(new TransactionModule(this)).build();
        injector.inject(this);
        presenter.setEventSource(rxBus);
    }

    @Override
    public void initData() {
        adapter = new TransactionRecyclerAdapter(getContext(), getChildFragmentManager(), rxBus,
                new BaseExpandRecyclerAdapter.OnExpandListener() {
                    @Override
                    public void onExpandChanged(boolean expand, int position) {

                    }

                    @Override
                    public void onExpand(int position) {
                        // Expanding an item smoothly scrolls the list to that item's position.
                        Comm.smoothMoveToPosition(recyclerview, position);
                    }
                });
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
                // A pull-to-refresh reloads the trades; the spinner is turned off later in
                // setTransition or handleError.
                presenter.loadTransition();
            }
        });

        // Logged-in users start on the list; otherwise the login placeholder replaces it. onResume
        // still calls loadTransition in both cases.
        if (AuthManager.isLoggedIn(getActivity())) {
            showContent();
        } else {
            showLoading();
        }
    }


    @Override
    public String getTitle() {
        return "成交页";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the trades on every resume, so the list is fetched again whenever the screen
        // returns to the foreground.
        presenter.loadTransition();
    }

    public void setTransition(TransitionModel model) {
        // An empty list shows the empty placeholder and leaves the adapter's previous data in
        // place. A non-empty list restores the content views and replaces the adapter data.
        // model.getData() must not be null.
        if (model.getData().size() == 0) {
            showEmptyState();
        } else {
            showContent();
            adapter.setData(model.getData());
        }
        // The null check covers results that arrive after unbind has cleared the view fields. It
        // also skips the call when no refresh is running.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Failures are passed to showError and end any running pull-to-refresh, so the spinner does
     * not stay on.
     */
    public void handleError(Throwable throwable) {
        showError(throwable);
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 空状态ui
     */
    private void showEmptyState() {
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
            // The earlier placeholder is removed before a new empty view is added, so repeated
            // empty results do not stack placeholders.
            mainLayout.removeView(emptyView);
            emptyView = PlaceholderViews.createEmptyView(getContext(), mainLayout);
            mainLayout.addView(emptyView);
        }
    }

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
            // Removes whichever placeholder emptyView holds, so only the list content remains
            // visible.
            mainLayout.removeView(emptyView);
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
            // The login placeholder is stored in emptyView, so showContent or showEmptyState can
            // remove it later.
            emptyView = PlaceholderViews.createLoginView(getContext(), mainLayout);
            mainLayout.addView(emptyView);
        }
    }
}
