/*
 * Generated ButterKnife binder that finds the loss-prediction TextView by id, casts it and assigns
 * it to the fragment, then nulls that field again on unbind.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

public class UpdateFePendingFragment$$ViewBinder<T extends com.zlw.superbroker.view.trade.view.order.feorder.view.UpdateFePendingFragment> extends com.zlw.superbroker.view.trade.view.order.feorder.view.FeOrderBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so all inherited fields are bound before this one.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_predict_loss, "field 'tvPredictLoss'");
    target.tvPredictLoss = finder.castView(view, R.id.tv_predict_loss, "field 'tvPredictLoss'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.tvPredictLoss = null;
  }
}
