/*
 * Host for the two order pages, market order first and pending order second, in a pager that
 * cannot be swiped. The opening page comes from the activity's orderType. The two buttons switch
 * pages, mark the matching tab selected, and post an ActionCode so other listeners on rxBus learn
 * which page is active.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.view.trade.view.order.feorder.component.FeOrderComponent;
import com.zlw.superbroker.view.trade.view.order.feorder.event.ActionCode;
import com.zlw.superbroker.view.widget.NoScrollViewPager;

public class FeOrderActionFragment extends BaseFragment {

  FePendOrderPresenter presenter;

  public static FeOrderActionFragment newInstance() {
    FeOrderActionFragment fragment = new FeOrderActionFragment();
    return fragment;
  }

  @Bind(R.id.pending_trade_button) Button pendingTradeButton;
  @Bind(R.id.market_order_button) Button marketOrderButton;

  @Bind(R.id.viewpager) NoScrollViewPager viewPager;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_fe_order_action;
  }

  @Override
  public void injectDependencies() {
    getComponent(FeOrderComponent.class).inject(this);
  }

  @Override
  public void initData() {
  }

  @Override
  public void setupView() {
    FeOrderViewPagerAdapter pagerAdapter = new FeOrderViewPagerAdapter(getChildFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    // With swiping off, the tab buttons are the only way to change page here.
    viewPager.setNoScroll(true);//设置页面不可滑动

    // Value 1 opens the market page and 2 the pending page. Any other value leaves the pager on
    // its default page with neither tab marked selected.
    int orderTypeSelection = ((FeOrderActivity) getActivity()).orderType;

    //底下标签处理，不同场景的下标
    switch (orderTypeSelection) {
      case 1:
        viewPager.setCurrentItem(0);
        updateTabSelection(0);
        break;
      case 2://挂单
        viewPager.setCurrentItem(1);
        updateTabSelection(1);
        break;
    }
  }

  /**
   * Index 0 is the market page and 1 the pending page, so exactly one button is selected for
   * either index.
   */
  private void updateTabSelection(int index) {
    switch (index) {
      case 0:
        pendingTradeButton.setSelected(false);
        marketOrderButton.setSelected(true);
        break;
      case 1:
        pendingTradeButton.setSelected(true);
        marketOrderButton.setSelected(false);
        break;
    }
  }

  @Override
  public String getTitle() {
    return null;
  }


  @OnClick(value = { R.id.market_order_button, R.id.pending_trade_button })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.market_order_button://市价
        viewPager.setCurrentItem(0);
        updateTabSelection(0);
        // ActionCode uses 1 for market and 2 for pending, the same codes as the activity's
        // orderType.
        rxBus.post(new ActionCode(1));
        break;
      case R.id.pending_trade_button://挂单
        viewPager.setCurrentItem(1);
        updateTabSelection(1);
        rxBus.post(new ActionCode(2));
        break;
    }
  }
}
