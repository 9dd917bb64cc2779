/*
 * Hosts the coupon lists in a ViewPager with matching tabs, and keeps the tab titles' counts
 * current from events on the shared bus. setupView builds the pager adapter from the coupon_title
 * string array and links it to the TabLayout. initData subscribes to the bus, where each
 * CouponCountEvent rewrites the three tab texts on the main thread. The Dagger component built in
 * initComponent is handed out through getComponent, and the pages inject themselves from it. The
 * bus subscription is released in onDestroy.
 */
package com.zlw.superbroker.view.me.view.coupon;

import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.di.HasPresenter;
import com.zlw.superbroker.view.me.presenter.DaggerMeComponent;
import com.zlw.superbroker.view.me.presenter.MeComponent;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 代金卷Acivity
 */
public class CouponActivity extends BaseActivity implements HasPresenter {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.tab_coupon_follow)
    TabLayout tabCouponFollow;
    @Bind(R.id.viewpager_coupon_follow)
    ViewPager viewpagerCouponFollow;

    private CouponPagerAdapter pagerAdapter;

    private MeComponent component;

    private Subscription couponCountSubscription;

    @Override
    protected void onDestroy() {
        // Unsubscribing stops events from reaching the callback, which writes to tabCouponFollow
        // after the activity is destroyed.
        if (couponCountSubscription != null && !couponCountSubscription.isUnsubscribed()) {
            couponCountSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initComponent() {
        component = DaggerMeComponent.builder().appComponent(getAppComponent()).activityModule(getActivityModule()).build();
    }

    @Override
    public void initData() {
        loadCouponCounts();
    }

    @Override
    public void setupView() {
        setToolbarTitle();
        String[] titles = getResources().getStringArray(R.array.coupon_title);
        pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), titles);
        viewpagerCouponFollow.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so pages that are off
        // screen stay created.
        viewpagerCouponFollow.setOffscreenPageLimit(3);
        setupTabs(titles, pagerAdapter);
    }


    private void setupTabs(String[] titles, PagerAdapter pagerAdapter) {
        for (int i = 0; i < titles.length; i++) {
            tabCouponFollow.addTab(tabCouponFollow.newTab().setText(String.format(titles[i], 0)));
        }
        // setupWithViewPager rebuilds the tabs from the adapter's page titles and keeps tab
        // selection and page scrolling in step.
        tabCouponFollow.setupWithViewPager(viewpagerCouponFollow);
        tabCouponFollow.setTabsFromPagerAdapter(pagerAdapter);
    }

    private void setToolbarTitle() {
        toolbarTitle.setText(R.string.voucher);
    }

    public MeComponent getComponent() {
        return component;
    }


    @OnClick({R.id.toolbar_back, R.id.toolbar_title})
    public void onClick(View view) {
        // Only the back view has an action, which finishes the activity. Other ids fall through
        // without effect.
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    /**
     * 根据事件更新各个tab上的代金券数量
     */
    private void loadCouponCounts() {
        // observeOn moves delivery to the main thread because the tab texts are view state. Events
        // of any other type are ignored.
        couponCountSubscription = rxBus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadDataSubscriber<Object>() {
            @Override
            public void onNext(Object obj) {
                if (obj instanceof CouponCountEvent) {
                    CouponCountEvent event = (CouponCountEvent) obj;
                    // Tabs 0, 1 and 2 take the unused, used and expired counts. This order must
                    // match the pager, where the page position becomes the coupon type. For
                    // example, unusedCount 5 is formatted into the first tab's string.
                    tabCouponFollow.getTabAt(0).setText(String.format(getString(R.string.coupon_workability), event.unusedCount));
                    tabCouponFollow.getTabAt(1).setText(String.format(getString(R.string.already_used), event.usedCount));
                    tabCouponFollow.getTabAt(2).setText(String.format(getString(R.string.coupon_expired), event.expiredCount));
                }
            }
        });
    }

}
