/*
 * Connects the order fragment's view fields and click handlers to the views in its layout, then
 * releases them. bind first runs the parent binder. It then looks up each required id in source,
 * casts the view to the field's widget type and stores it on the target. Nine of these views also
 * get a debouncing click listener: the close icon forwards to onActionClick, and the volume,
 * stop-profit and stop-loss controls forward to onChangeEidtClick. unbind calls the parent and
 * nulls every field bound here, so the fields are usable only between the two calls.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpFragment$$ViewBinder;

/**
 * T is bounded to FeLightOrderFragment so the binder can write the fragment's non-private fields
 * directly. Bindings declared in LoadDataMvpFragment are left to the superclass binder.
 */
public class FeLightOrderFragment$$ViewBinder<T extends FeLightOrderFragment> extends LoadDataMvpFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent's bindings are set up first, before this class adds its own.
        super.bind(finder, target, source);
        // findRequiredView throws instead of returning null when the id is absent from source. The
        // description string names the field and method, and appears in that error.
        View view = (View) finder.findRequiredView(source, R.id.iv_close, "field \'ivClose\' and method \'onActionClick\'");
        // castView checks that the found view really is an ImageView and reports the field name if
        // it is not.
        target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field \'ivClose\'");
        // ButterKnife's debouncing listener shares one enabled flag across all such listeners.
        // After one click it drops further clicks until the main thread runs a posted re-enable.
        // Two taps in the same frame, even on different views below, therefore fire only one
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionClick(p0);
            }
        });
        // The add and reduce volume buttons both go to the same handler, which tells them apart by
        // view id.
        view = (View) finder.findRequiredView(source, R.id.add_volume_button, "field \'addVolumeButton\' and method \'onChangeEidtClick\'");
        target.addVolumeButton = (Button) finder.castView(view, R.id.add_volume_button, "field \'addVolumeButton\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeEidtClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.reduce_volume_button, "field \'reduceVolumeButton\' and method \'onChangeEidtClick\'");
        target.reduceVolumeButton = (Button) finder.castView(view, R.id.reduce_volume_button, "field \'reduceVolumeButton\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeEidtClick(p0);
            }
        });
        // Input fields that need no listener are found and cast in one expression, without the
        // shared view variable.
        target.etVolume = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_volume, "field \'etVolume\'"), R.id.et_volume, "field \'etVolume\'");
        // Tapping the stop-profit icon also goes to onChangeEidtClick, which toggles the stop on
        // or off.
        view = (View) finder.findRequiredView(source, R.id.iv_stop_profit_point, "field \'ivStopProfitPoint\' and method \'onChangeEidtClick\'");
        target.ivStopProfitPoint = (ImageView) finder.castView(view, R.id.iv_stop_profit_point, "field \'ivStopProfitPoint\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeEidtClick(p0);
            }
        });
        target.etStopProfitPoint = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_stop_profit_point, "field \'etStopProfitPoint\'"), R.id.et_stop_profit_point, "field \'etStopProfitPoint\'");
        view = (View) finder.findRequiredView(source, R.id.add_stop_profit_button, "field \'addStopProfitButton\' and method \'onChangeEidtClick\'");
        target.addStopProfitButton = (Button) finder.castView(view, R.id.add_stop_profit_button, "field \'addStopProfitButton\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeEidtClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.reduce_stop_profit_button, "field \'reduceStopProfitButton\' and method \'onChangeEidtClick\'");
        target.reduceStopProfitButton = (Button) finder.castView(view, R.id.reduce_stop_profit_button, "field \'reduceStopProfitButton\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeEidtClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_stop_loss_point, "field \'ivStopLossPoint\' and method \'onChangeEidtClick\'");
        target.ivStopLossPoint = (ImageView) finder.castView(view, R.id.iv_stop_loss_point, "field \'ivStopLossPoint\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeEidtClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add_stop_loss_button, "field \'addStopLossButton\' and method \'onChangeEidtClick\'");
        target.addStopLossButton = (Button) finder.castView(view, R.id.add_stop_loss_button, "field \'addStopLossButton\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeEidtClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.reduce_stop_loss_button, "field \'reduceStopLossButton\' and method \'onChangeEidtClick\'");
        target.reduceStopLossButton = (Button) finder.castView(view, R.id.reduce_stop_loss_button, "field \'reduceStopLossButton\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeEidtClick(p0);
            }
        });
        target.etStopLossPoint = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_stop_loss_point, "field \'etStopLossPoint\'"), R.id.et_stop_loss_point, "field \'etStopLossPoint\'");
        // These views get no listener here. btOpen, tvClose and tvReset receive their clicks
        // through RxView subscriptions in the fragment's setupView.
        target.tvPredictProfit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_predict_profit, "field \'tvPredictProfit\'"), R.id.tv_predict_profit, "field \'tvPredictProfit\'");
        target.tvPredictLoss = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_predict_loss, "field \'tvPredictLoss\'"), R.id.tv_predict_loss, "field \'tvPredictLoss\'");
        target.btOpen = (Button) finder.castView((View) finder.findRequiredView(source, R.id.bt_open, "field \'btOpen\'"), R.id.bt_open, "field \'btOpen\'");
        target.tvClose = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_close, "field \'tvClose\'"), R.id.tv_close, "field \'tvClose\'");
        target.tvReset = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reset, "field \'tvReset\'"), R.id.tv_reset, "field \'tvReset\'");
        target.closeUpdateLL = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_close_update, "field \'closeUpdateLL\'"), R.id.ll_close_update, "field \'closeUpdateLL\'");
        target.hintTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hint, "field \'hintTextView\'"), R.id.tv_hint, "field \'hintTextView\'");
    }

    /**
     * Undoes bind in the same order: parent first, then this class's fields.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing every bound field drops the target's references to the views, so none outlive
        // the layout.
        target.ivClose = null;
        target.addVolumeButton = null;
        target.reduceVolumeButton = null;
        target.etVolume = null;
        target.ivStopProfitPoint = null;
        target.etStopProfitPoint = null;
        target.addStopProfitButton = null;
        target.reduceStopProfitButton = null;
        target.ivStopLossPoint = null;
        target.addStopLossButton = null;
        target.reduceStopLossButton = null;
        target.etStopLossPoint = null;
        target.tvPredictProfit = null;
        target.tvPredictLoss = null;
        target.btOpen = null;
        target.tvClose = null;
        target.tvReset = null;
        target.closeUpdateLL = null;
        target.hintTextView = null;
    }
}
