/*
 * Connects the fragment's optional layout views to its fields, hooks their click and text-change
 * events to its handlers, and later clears those fields. bind looks up each id with
 * findOptionalView, so a layout without a given view leaves that field null and attaches no
 * listener to it. castView converts the found view to the field's declared type and names the
 * field for error reporting. Every listener calls back into target: stopProfitAndLossOnClick,
 * onAddReduceClick or onTextChange. unbind sets every field that bind assigned back to null; it
 * does not detach the listeners.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * The type parameter lets one binder fill the inherited fields of any FeOrderBaseFragment
 * subclass.
 */
public class FeOrderBaseFragment$$ViewBinder<T extends FeOrderBaseFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // These three inputs are bound without listeners; their text is read on demand by the
        // fragment's getters.
        target.etPendPrice = finder.castView((View) finder.findOptionalView(source, R.id.et_pend_price, null), R.id.et_pend_price, "field 'etPendPrice'");
        target.etStopProfit = finder.castView((View) finder.findOptionalView(source, R.id.et_stop_profit, null), R.id.et_stop_profit, "field 'etStopProfit'");
        target.etStopLoss = finder.castView((View) finder.findOptionalView(source, R.id.et_stop_loss, null), R.id.et_stop_loss, "field 'etStopLoss'");
        // For views that also get a listener, the local view holds the lookup result, so the same
        // reference is cast into the field and then given the listener.
        View view = (View) finder.findOptionalView(source, R.id.volume_edit, null);
        target.volumeEdit = finder.castView(view, R.id.volume_edit, "field 'volumeEdit'");
        if (view != null) {
            ((TextView) view).addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    target.onTextChange();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
        view = (View) finder.findOptionalView(source, R.id.iv_stop_time, null);
        target.ivStopTime = finder.castView(view, R.id.iv_stop_time, "field 'ivStopTime'");
        if (view != null) {
            // The stop-time switch only toggles its own selection and the enabled state of the
            // time label; it does not trigger a prediction update.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.stopProfitAndLossOnClick(v);
                }
            });
        }
        view = (View) finder.findOptionalView(source, R.id.iv_stop_profit, null);
        target.ivStopProfit = finder.castView(view, R.id.iv_stop_profit, "field 'ivStopProfit'");
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Order matters: the toggle runs first, then onAddReduceClick. That method has
                    // no case for this id, so it only calls updatePredictions, which then sees the
                    // newly toggled stop-profit state.
                    target.stopProfitAndLossOnClick(v);
                    target.onAddReduceClick(v);
                }
            });
        }
        view = (View) finder.findOptionalView(source, R.id.iv_stop_loss, null);
        target.ivStopLoss = finder.castView(view, R.id.iv_stop_loss, "field 'ivStopLoss'");
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Same toggle-then-refresh order as the stop-profit switch, applied to the
                    // stop-loss fields.
                    target.stopProfitAndLossOnClick(v);
                    target.onAddReduceClick(v);
                }
            });
        }
        view = (View) finder.findOptionalView(source, R.id.add_volume_button, null);
        // The two volume buttons step the volume by 0.01 inside onAddReduceClick and write the
        // result back into volume_edit.
        target.addVolumeButton = finder.castView(view, R.id.add_volume_button, "field 'addVolumeButton'");
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onAddReduceClick(v);
                }
            });
        }
        view = (View) finder.findOptionalView(source, R.id.reduce_volume_button, null);
        target.reduceVolumeButton = finder.castView(view, R.id.reduce_volume_button, "field 'reduceVolumeButton'");
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onAddReduceClick(v);
                }
            });
        }
        view = (View) finder.findOptionalView(source, R.id.add_stop_profit_button, null);
        // The stop-profit, stop-loss and pending-price steppers all go to onAddReduceClick, which
        // chooses point or price stepping from the fragment's mode flags.
        target.addStopProfitButton = finder.castView(view, R.id.add_stop_profit_button, "field 'addStopProfitButton'");
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onAddReduceClick(v);
                }
            });
        }
        view = (View) finder.findOptionalView(source, R.id.reduce_stop_profit_button, null);
        target.reduceStopProfitButton = finder.castView(view, R.id.reduce_stop_profit_button, "field 'reduceStopProfitButton'");
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onAddReduceClick(v);
                }
            });
        }
        view = (View) finder.findOptionalView(source, R.id.add_stop_loss_button, null);
        target.addStopLossButton = finder.castView(view, R.id.add_stop_loss_button, "field 'addStopLossButton'");
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onAddReduceClick(v);
                }
            });
        }
        view = (View) finder.findOptionalView(source, R.id.reduce_stop_loss_button, null);
        target.reduceStopLossButton = finder.castView(view, R.id.reduce_stop_loss_button, "field 'reduceStopLossButton'");
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onAddReduceClick(v);
                }
            });
        }
        view = (View) finder.findOptionalView(source, R.id.add_pend_button, null);
        target.addPendButton = finder.castView(view, R.id.add_pend_button, "field 'addPendButton'");
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onAddReduceClick(v);
                }
            });
        }
        view = (View) finder.findOptionalView(source, R.id.reduce_pend_button, null);
        target.reducePendButton = finder.castView(view, R.id.reduce_pend_button, "field 'reducePendButton'");
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onAddReduceClick(v);
                }
            });
        }
        // Display-only views: the two stop widgets, the prediction labels, the stop-time label,
        // the maximum-order label and the deposit label. None of them gets a listener.
        target.stpViewStopProfit = finder.castView((View) finder.findOptionalView(source, R.id.stp_view_stop_profit, null), R.id.stp_view_stop_profit, "field 'stpViewStopProfit'");
        target.stpViewStopLoss = finder.castView((View) finder.findOptionalView(source, R.id.stp_view_stop_loss, null), R.id.stp_view_stop_loss, "field 'stpViewStopLoss'");
        target.tvPredictProfit = finder.castView((View) finder.findOptionalView(source, R.id.tv_predict_profit, null), R.id.tv_predict_profit, "field 'tvPredictProfit'");
        target.tvPredictLoss = finder.castView((View) finder.findOptionalView(source, R.id.tv_predict_loss, null), R.id.tv_predict_loss, "field 'tvPredictLoss'");
        target.tvStopTime = finder.castView((View) finder.findOptionalView(source, R.id.tv_stop_time, null), R.id.tv_stop_time, "field 'tvStopTime'");
        target.tvMaxToOrder = finder.castView((View) finder.findOptionalView(source, R.id.tv_max_to_order, null), R.id.tv_max_to_order, "field 'tvMaxToOrder'");
        target.tvDeposit = finder.castView((View) finder.findOptionalView(source, R.id.tv_deposit, null), R.id.tv_deposit, "field 'tvDeposit'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the views. Any handler that runs
        // after this and touches a view field without a null check would fail.
        target.etPendPrice = null;
        target.etStopProfit = null;
        target.etStopLoss = null;
        target.volumeEdit = null;
        target.ivStopTime = null;
        target.ivStopProfit = null;
        target.ivStopLoss = null;
        target.addVolumeButton = null;
        target.reduceVolumeButton = null;
        target.addStopProfitButton = null;
        target.reduceStopProfitButton = null;
        target.addStopLossButton = null;
        target.reduceStopLossButton = null;
        target.addPendButton = null;
        target.reducePendButton = null;
        target.stpViewStopProfit = null;
        target.stpViewStopLoss = null;
        target.tvPredictProfit = null;
        target.tvPredictLoss = null;
        target.tvStopTime = null;
        target.tvMaxToOrder = null;
        target.tvDeposit = null;
    }
}
