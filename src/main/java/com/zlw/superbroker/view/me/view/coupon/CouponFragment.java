/*
 * Shows the coupons of one type, taken from the TYPE argument, in a RecyclerView with
 * pull-to-refresh and paged load-more. initData subscribes to refresh events, builds the adapter
 * and tells the presenter which type to load. The presenter answers through setQueryCoupon, which
 * replaces the list when loadType is 1 and appends otherwise. loadedCount and couponCount are
 * shared between setQueryCoupon and onLoadMoreRequested to decide when paging is finished. A
 * non-empty replacing load also posts the three totals on the bus for the hosting activity's tabs.
 */
package com.zlw.superbroker.view.me.view.coupon;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpFragment;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.auth.model.CouponModel;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.view.me.presenter.MeComponent;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 代金卷
 */
public class CouponFragment extends LoadDataMvpFragment<CouponPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, CouponListView {

    @Bind(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private CouponRecycleAdapter recycleAdapter;

    /**
     * Number of items the adapter currently holds. It is compared with couponCount to stop paging.
     */
    private int loadedCount;
    /**
     * Total for this page's type from the latest response, as chosen by updateCount.
     */
    private int couponCount;

    private View emptyView;

    private Subscription refreshSubscription;

    /**
     * The type is kept in the arguments, so it is still present when the pager recreates the
     * fragment from saved state.
     */
    public static Fragment newInstance(int type) {
        CouponFragment couponFragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(AppConfig.IntentExtras.TYPE, type);
        couponFragment.setArguments(bundle);
        return couponFragment;
    }

    private void subscribeRefreshEvent() {
        // Drops any earlier subscription, so a repeated initData does not leave two listeners that
        // each call refresh.
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }
        refreshSubscription = RxBus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadDataSubscriber<Object>() {
            @Override
            public void onNext(Object event) {
                if (event instanceof CouponRefreshEvent) {
                    // Once the views are unbound, swipeRefreshLayout is null and the refresh is
                    // skipped.
                    if (swipeRefreshLayout != null) {
                        presenter.refresh();
                    }
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The empty view is inflated against the container for its layout params but is not
        // attached. The adapter shows it when a replacing load returns nothing.
        emptyView = inflater.inflate(R.layout.empty_view, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
            refreshSubscription = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void initComponent() {
        getComponent(MeComponent.class).inject(this);
    }

    @Override
    public void initData() {
        // A missing argument falls back to type 1.
        int couponType = getArguments().getInt(AppConfig.IntentExtras.TYPE, 1);
        subscribeRefreshEvent();
        initAdapter();
        // A type outside 0 to 2 sets no type and loads nothing.
        switch (couponType) {
            case 0:
                presenter.setCouponType(0);
                presenter.loadCoupons();
                break;
            case 1:
                presenter.setCouponType(1);
                presenter.loadCoupons();
                break;
            case 2:
                presenter.setCouponType(2);
                presenter.loadCoupons();
                break;
        }
    }

    @Override
    public void setupView() {
        rvCoupon.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks come only from the use button, which the adapter registers in its
                // type-0 layout. The dialog receives that coupon's value, sequence number and id.
                CouponItem item = (CouponItem) adapter.getData().get(position);
                CouponModel coupon = item.getCoupon();
                DialogFragment dialogFragment = CouponRechargeDialogFragment.newInstance(coupon.getValue(), coupon.getSeqno(), coupon.getCouponid());
                showDialog(dialogFragment);
            }
        });
    }


    @Override
    public void setQueryCoupon(int couponType, int loadType, int unusedCouponCount, int usedCouponCount, int expiredCouponCount, List<CouponItem> itemList) {
        // The total is updated before the list, so the next onLoadMoreRequested compares against
        // the newest count.
        updateCount(couponType, unusedCouponCount, usedCouponCount, expiredCouponCount);
        if (loadType == 1) {
            // An empty replacing load resets the adapter and shows the empty view, and posts no
            // count event.
            if (itemList == null || itemList.size() == 0) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                recycleAdapter.setNewData(itemList);
                loadedCount = recycleAdapter.getData().size();
                recycleAdapter.setEmptyView(emptyView);
            } else {
                recycleAdapter.setNewData(itemList);
                loadedCount = recycleAdapter.getData().size();
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // onRefresh switched load-more off; it is switched back on once fresh data is in
                // place.
                recycleAdapter.setEnableLoadMore(true);
                // For example, totals 5, 2 and 3 are posted so the activity's tabs show 5, 2 and
                // 3.
                RxBus.post(new CouponCountEvent(unusedCouponCount, usedCouponCount, expiredCouponCount));
            }

        } else {
            if (itemList == null || itemList.size() == 0) {
                loadedCount = recycleAdapter.getData().size();
                // loadMoreEnd(false) marks paging as finished and keeps the end footer visible.
                recycleAdapter.loadMoreEnd(false);
            } else {
                recycleAdapter.addData(itemList);
                loadedCount = recycleAdapter.getData().size();
                recycleAdapter.loadMoreComplete();
            }
            if (swipeRefreshLayout != null) {
                // The load-more request disabled pull-to-refresh; it is enabled again whatever the
                // page returned.
                swipeRefreshLayout.setEnabled(true);
            }
        }
    }

    /**
     * Picks the total for this page's type. For example, type 2 with totals 5, 2 and 3 sets
     * couponCount to 3. Any other type leaves it unchanged.
     */
    private void updateCount(int couponType, int unusedCouponCount, int usedCouponCount, int expiredCouponCount) {
        switch (couponType) {
            case 0:
                couponCount = unusedCouponCount;
                break;
            case 1:
                couponCount = usedCouponCount;
                break;
            case 2:
                couponCount = expiredCouponCount;
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a page loads, so a refresh cannot run alongside the
        // append.
        swipeRefreshLayout.setEnabled(false);
        rvCoupon.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After one second, paging stops if the adapter already holds the whole total.
                // With loadedCount 10 and couponCount 10 paging ends; with 10 of 12 the presenter
                // is asked for the next page.
                if (loadedCount >= couponCount) {
                    recycleAdapter.loadMoreEnd(false);
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setEnabled(true);
                    }
                } else {
                    presenter.loadNextPage();
                }
            }
        }, 1000);

    }


    /**
     * Must run before the presenter's first response, because setQueryCoupon uses recycleAdapter.
     * initData therefore calls it before loadCoupons.
     */
    public void initAdapter() {
        swipeRefreshLayout.setOnRefreshListener(this);
        recycleAdapter = new CouponRecycleAdapter(getActivity(), null);
        // Sets how near the end of the list load-more is triggered, here 4 items.
        recycleAdapter.setAutoLoadMoreSize(4);
        recycleAdapter.setOnLoadMoreListener(this);
        rvCoupon.setAdapter(recycleAdapter);
        // Starts at the size of the adapter created with null data.
        loadedCount = recycleAdapter.getData().size();
    }

    @Override
    public void onRefresh() {
        // Load-more stays off during the refresh. setQueryCoupon turns it back on when a non-empty
        // list arrives.
        recycleAdapter.setEnableLoadMore(false);
        // The refresh request reaches the presenter after a one second delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.refresh();
            }
        }, 1000);
    }

    @Override
    public String getPageName() {
        return "\u6211\u7684\u4ee3\u91d1\u5238";
    }
}
