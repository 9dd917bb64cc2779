/*
 * Extends the base fragment binder. The parent binds its own views first, then the coupon
 * RecyclerView and the SwipeRefreshLayout are found and cast into CouponFragment's fields. unbind
 * clears them after the parent has cleared its own.
 */
package com.zlw.superbroker.view.me.view.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpFragment$$ViewBinder;

public class CouponFragment$$ViewBinder<T extends CouponFragment> extends LoadDataMvpFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rv_coupon, "field 'rvCoupon'");
    target.rvCoupon = finder.castView(view, R.id.rv_coupon, "field 'rvCoupon'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.rvCoupon = null;
    target.swipeRefreshLayout = null;
  }
}
