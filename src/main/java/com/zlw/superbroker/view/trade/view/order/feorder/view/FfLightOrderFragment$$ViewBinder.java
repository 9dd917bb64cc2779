/*
 * Binds the fragment's hand-count field, the two volume step buttons, the hint text, the open,
 * close and reset controls and the close/update row, after the base class has done its own
 * bindings. Both step buttons call onAddOrReduceClick, which tells them apart by view id. iv_close
 * only gets a listener that calls onActionClick and is not kept in a field. unbind clears the same
 * eight fields once the base unbind has run.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpFragment$$ViewBinder;

/**
 * View Binder Helper
 */
public class FfLightOrderFragment$$ViewBinder<T extends FfLightOrderFragment> extends LoadDataMvpFragment$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base bindings run first, so the fields declared in LoadDataMvpFragment are set
        // before this class's own.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.et_hand_num, "field 'etHandNum'");
        target.etHandNum = finder.castView(view, R.id.et_hand_num, "field 'etHandNum'");
        view = finder.findRequiredView(source, R.id.add_stop_profit_button, "field 'addStopProfitButton' and method 'onAddOrReduceClick'");
        target.addStopProfitButton = finder.castView(view, R.id.add_stop_profit_button, "field 'addStopProfitButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
      target.onAddOrReduceClick(p0
      );
            }
        });
        view = finder.findRequiredView(source, R.id.reduce_stop_profit_button, "field 'reduceStopProfitButton' and method 'onAddOrReduceClick'");
        target.reduceStopProfitButton = finder.castView(view, R.id.reduce_stop_profit_button, "field 'reduceStopProfitButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
      target.onAddOrReduceClick(p0
      );
            }
        });
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'hintTextView'");
        target.hintTextView = finder.castView(view, R.id.tv_hint, "field 'hintTextView'");
        // btOpen, tvClose and tvReset get no listener here; the fragment subscribes to their
        // clicks through RxView in setupView.
        view = finder.findRequiredView(source, R.id.bt_open, "field 'btOpen'");
        target.btOpen = finder.castView(view, R.id.bt_open, "field 'btOpen'");
        view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose'");
        target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
        view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset'");
        target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
        view = finder.findRequiredView(source, R.id.ll_close_update, "field 'llCloseUpdate'");
        target.llCloseUpdate = finder.castView(view, R.id.ll_close_update, "field 'llCloseUpdate'");
        // Only a listener is attached, because the fragment has no field for iv_close.
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onActionClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
      target.onActionClick(p0
      );
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.etHandNum = null;
        target.addStopProfitButton = null;
        target.reduceStopProfitButton = null;
        target.hintTextView = null;
        target.btOpen = null;
        target.tvClose = null;
        target.tvReset = null;
        target.llCloseUpdate = null;
    }
}
