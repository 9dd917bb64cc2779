/*
 * Lists entrusted orders in a pull-to-refresh RecyclerView and swaps in placeholder views when
 * there is nothing to show. initInjector builds the Dagger component, which fills presenter, and
 * then subscribes the presenter to rxBus. initData creates the expandable adapter, and setupView
 * attaches it and picks the first visible state. A load starts on every onResume and on each pull,
 * and the presenter reports back through setEntrust or onError. The single emptyView slot holds
 * whichever loading or empty placeholder was added last, so the show methods can remove it when
 * the state changes.
 */
package com.zlw.superbroker.view.trade.view.entrust;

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
import com.zlw.superbroker.data.trade.model.EntrustModel;
import com.zlw.superbroker.view.comm.adapter.BaseExpandRecyclerAdapter;
import com.zlw.superbroker.view.trade.view.entrust.adapter.EntrustRecyclerAdapter;
import com.zlw.superbroker.view.trade.view.entrust.di.DaggerEntrustComponent;
import com.zlw.superbroker.view.trade.view.entrust.di.EntrustComponent;
import com.zlw.superbroker.view.trade.view.entrust.di.EntrustModule;
import com.zlw.superbroker.view.trade.view.pending.PlaceholderViews;

/**
 * 委托单
 */
public class EntrustFragment extends BaseFragment {

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.main_layout)
    LinearLayout mainLayout;
    @Bind(R.id.title_layout)
    LinearLayout titleLayout;
    /**
     * Set by the component's inject call in initInjector; it is null before that.
     */
    EntrustPresenter presenter;
    EntrustComponent component;
    private EntrustRecyclerAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the last loading or empty placeholder added to mainLayout, so that showContent and
     * showEmpty can take it off again.
     */
    private View emptyView;


    public static EntrustFragment newInstance() {
        return new EntrustFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_entrust;
    }


    @Override
    public void initInjector() {
        // The module receives this fragment, so the presenter it provides is tied to this
        // instance.
        component = DaggerEntrustComponent.builder()
                .entrustModule(new EntrustModule(this))
                .build();
        component.inject(this);
        // This must come after inject, because presenter is assigned only by that call.
        presenter.subscribeEvents(rxBus);
    }

    @Override
    public void initData() {
        // The adapter gets rxBus and the child fragment manager; it must exist before setupView
        // attaches it to the list.
        adapter = new EntrustRecyclerAdapter(getContext(),
                getChildFragmentManager(), rxBus, new BaseExpandRecyclerAdapter.OnExpandListener() {
            @Override
            public void onExpandChanged(boolean isExpand, int position) {

            }

            @Override
            public void onExpand(int position) {
                // Scrolls smoothly to a row when it expands, so its content comes into view.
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
                // A pull reloads through the presenter, and setEntrust or onError later stops the
                // spinner.
                presenter.loadEntrusts();
            }
        });
        // With no login, the loading placeholder is shown in place of the list and the title bar.
        if (AuthManager.isLoggedIn(getActivity())) {
            showContent();
        } else {
            showLoading();
        }
    }

    @Override
    public String getTitle() {
        return "委托单";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so returning to the screen shows current orders.
        presenter.loadEntrusts();
    }

    /**
     * Called with each loaded result; an empty or null list switches to the empty view and leaves
     * the adapter unchanged.
     */
    public void setEntrust(EntrustModel model) {
        if (model.getData() == null || model.getData().size() == 0) {
            showEmpty();
        } else {
            showContent();
            adapter.setData(model.getData());
        }
        // The null check covers views that have already been unbound; the spinner is stopped only
        // if a pull started it.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void onError(Throwable e) {
        // The spinner is stopped here too, so a failed load does not leave it spinning.
        handleError(e);
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void showEmpty() {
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
            // drop a previously shown empty view so repeated empty results don't stack
            mainLayout.removeView(emptyView);
            emptyView = PlaceholderViews.createEmptyView(getContext(), mainLayout);
            mainLayout.addView(emptyView);
        }
    }

    void showContent() {
        // Restores the title, refresh layout and list, and removes whichever placeholder is held
        // in emptyView.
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
            // Overwrites emptyView, so a later showContent or showEmpty removes this loading view.
            emptyView = PlaceholderViews.createLoadingView(getContext(), mainLayout);
            mainLayout.addView(emptyView);
        }
    }
}
