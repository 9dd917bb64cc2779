/*
 * Screen for setting up a flash order, with a volume and optional stop-profit and stop-loss point
 * counts. initData reads the order type and source id and starts the presenter. The presenter
 * answers through setLight, which fills the inputs and requests the point value; setPointVal
 * stores it and redraws the predicted profit and loss. Plus, minus and toggle taps edit the inputs
 * and redraw the predictions. Open, reset and close taps fill the request from TradeCache and pass
 * it to presenter.updateLight. On success an OrderState is posted on rxBus and the activity
 * finishes. stopProfitEnabled and stopLossEnabled decide which stops are read, predicted and sent.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.comm.OrderActionUtils;
import com.zlw.superbroker.base.view.LoadDataMvpFragment;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.auth.model.FeFTResult;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.setting.request.UpdateFeLightRequest;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.ForeignBalanceModel;
import com.zlw.superbroker.data.trade.model.GetPointValResultModel;
import com.zlw.superbroker.view.trade.view.order.feorder.component.FeOrderComponent;
import com.zlw.superbroker.view.trade.view.order.feorder.event.OrderState;
import com.zlw.superbroker.view.trade.view.order.feorder.state.OrderContext;
import com.zlw.superbroker.view.trade.view.order.feorder.view.light.LightOrderPresenter;
import com.zlw.superbroker.view.trade.view.order.feorder.view.light.LightOrderView;

import java.util.concurrent.TimeUnit;

/**
 * 外汇闪电单下单界面
 */
public class FeLightOrderFragment extends LoadDataMvpFragment<LightOrderPresenter> implements LightOrderView {
    /**
     * Stays 0 until setPointVal runs, so any prediction drawn before then uses a point value of 0.
     */
    private double pointValue;//点价值

    @Bind(R.id.bt_open) Button btOpen;
    @Bind(R.id.iv_close) ImageView ivClose;

    @Bind(R.id.add_volume_button) Button addVolumeButton;
    @Bind(R.id.reduce_volume_button) Button reduceVolumeButton;
    @Bind(R.id.et_volume) EditText etVolume;
    @Bind(R.id.iv_stop_profit_point) ImageView ivStopProfitPoint;
    @Bind(R.id.et_stop_profit_point) EditText etStopProfitPoint;
    @Bind(R.id.add_stop_profit_button) Button addStopProfitButton;
    @Bind(R.id.reduce_stop_profit_button) Button reduceStopProfitButton;
    @Bind(R.id.iv_stop_loss_point) ImageView ivStopLossPoint;
    @Bind(R.id.add_stop_loss_button) Button addStopLossButton;
    @Bind(R.id.reduce_stop_loss_button) Button reduceStopLossButton;
    @Bind(R.id.et_stop_loss_point) EditText etStopLossPoint;

    @Bind(R.id.tv_predict_profit) TextView tvPredictProfit;
    @Bind(R.id.tv_predict_loss) TextView tvPredictLoss;
    /**
     * The standard hint built in setupView. It is shown again whenever its stop is switched off.
     */
    private String predictProfitText;
    private String predictLossText;

    @Bind(R.id.tv_close) TextView tvClose;
    @Bind(R.id.tv_reset) TextView tvReset;
    @Bind(R.id.ll_close_update) LinearLayout closeUpdateLL;
    @Bind(R.id.tv_hint) TextView hintTextView;
    private String sourceId;
    /**
     * Kept in step with the selected state of the matching icon by setLight and by the icon
     * toggles. refreshPredictPoints and toOpenOrUpdate read these flags, not the icons.
     */
    private boolean stopProfitEnabled;
    private boolean stopLossEnabled;

    /**
     * Read from the arguments in initData. setupView uses it to choose which controls to show.
     */
    private int orderType;

    /**
     * Both values go into the arguments bundle, which Android keeps when it recreates the
     * fragment. initData reads them back from there.
     */
    public static FeLightOrderFragment newInstance(int orderType, String sourceId) {
        FeLightOrderFragment fragment = new FeLightOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(AppConfig.IntentExtras.ORDER_TYPE, orderType);
        bundle.putString(AppConfig.IntentExtras.SOURCE_ID, sourceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void injectComponent() {
        getComponent(FeOrderComponent.class).inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_open_fe_light_order;
    }

    @Override
    public void initData() {
        // Relies on the arguments set by newInstance.
        orderType = getArguments().getInt(AppConfig.IntentExtras.ORDER_TYPE);
        sourceId = getArguments().getString(AppConfig.IntentExtras.SOURCE_ID);
        // The view is attached before initialize, so the presenter's callbacks such as setLight
        // reach this fragment.
        presenter.setView(this);
        presenter.initialize();
    }

    @Override
    public void setupView() {
        // Type 5 shows the status hint and the close/update row. Type 6 shows the buy hint and the
        // open button. Any other value leaves the hint and both controls unchanged.
        switch (orderType) {
            case 5:
                hintTextView.setText(getString(R.string.light_open_status));
                closeUpdateLL.setVisibility(View.VISIBLE);
                break;
            case 6:
                hintTextView.setText(getString(R.string.open_buy));
                btOpen.setVisibility(View.VISIBLE);
        }

        // 30 fills the standard hints; it is the same figure as the stop step and the lowest stop
        // accepted when sending.
        predictProfitText = String.format(getString(R.string.stop_profit_standard), 30);
        predictLossText = String.format(getString(R.string.stop_loss_standard), 30);
        tvPredictProfit.setText(predictProfitText);
        tvPredictLoss.setText(predictLossText);
        // throttleFirst passes the first click and ignores others for one second. For example,
        // taps at 0.0 s and 0.4 s send one request, and a tap at 1.2 s sends another.
        RxView.clicks(tvClose).throttleFirst(1, TimeUnit.SECONDS).subscribe(new LoadDataSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                submitCloseOrder();
            }
        });

        RxView.clicks(btOpen).throttleFirst(1, TimeUnit.SECONDS).subscribe(new LoadDataSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                toOpenOrUpdate();
            }
        });

        // Reset runs the same path as open, resending has_open 1 with the current inputs.
        RxView.clicks(tvReset).throttleFirst(1, TimeUnit.SECONDS).subscribe(new LoadDataSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                toOpenOrUpdate();
            }
        });


    }


    @Override
    public void setLight(FeFTResult result) {
        // has_open 1 means there are saved settings, so volume and each enabled stop are copied
        // into the inputs as text.
        if (result.getHas_open() == 1) {
            etVolume.setText(result.getHand() + "");
            if (result.getHas_win() == 1) {
                stopProfitEnabled = true;
                ivStopProfitPoint.setSelected(true);
                etStopProfitPoint.setEnabled(true);
                etStopProfitPoint.setText(result.getStop_win() + "");
            } else {
                // A disabled stop leaves its field's existing text and simply locks the field.
                stopProfitEnabled = false;
                ivStopProfitPoint.setSelected(false);
                etStopProfitPoint.setEnabled(false);
            }
            if (result.getHas_lose() == 1) {
                stopLossEnabled = true;
                ivStopLossPoint.setSelected(true);
                etStopLossPoint.setEnabled(true);
                etStopLossPoint.setText(result.getStop_lose() + "");
            } else {
                stopLossEnabled = false;

                ivStopLossPoint.setSelected(false);
                etStopLossPoint.setEnabled(false);
            }
        } else {
            // With nothing open, volume falls back to the minimum and both stop fields are locked.
            // The two enabled flags are not changed here.
            etVolume.setText(OrderActionUtils.FE_MIN_VOL + "");
            etStopProfitPoint.setEnabled(false);
            etStopLossPoint.setEnabled(false);
        }

        // The point value is requested after the inputs are filled, so the refresh in setPointVal
        // computes from these values.
        presenter.loadPointVal(AppConfig.currentAid, sourceId);
    }

    @Override
    public void setUpdateLightSuccess(final FeFTResult result) {
        // The bc text and whether the order is open are broadcast on rxBus before the screen
        // closes.
        OrderState orderState = new OrderState();
        orderState.setText(result.getBc());
        orderState.setFlag(result.getHas_open() == 1);
        rxBus.post(orderState);
        getActivity().finish();
    }

    @Override
    public void setPointVal(GetPointValResultModel result) {
        Log.d(TAG, "setPointVal: " + result.getValue());
        pointValue = result.getValue();
        refreshPredictPoints();
    }

    @Override
    public void setBalance(ForeignBalanceModel.BalanceEntity result) {
        // Copies the balance, leverage and the entity into OrderContext; nothing in this fragment
        // reads them back.
        OrderContext.setMarketAsk(result.getBal());
        OrderContext.setLeverage(result.getLever());
        OrderContext.setBalanceEntity(result);
    }



    @OnClick({R.id.iv_close})
    public void onActionClick(View view) {
        // Only the close icon is routed here; it ends the hosting activity.
        switch (view.getId()) {
            case R.id.iv_close:
                getActivity().finish();
                break;
        }
    }

    private void toOpenOrUpdate() {
        // 检查输入框的输入是否有效
        double vol = OrderActionUtils.getEditVolume(etVolume);

        // A volume below FE_MIN_VOL only shows an error, and no request is sent.
        if (vol < OrderActionUtils.FE_MIN_VOL) {
            showMessage(getString(R.string.input_volume_error));
        } else {
            // Any fields not set below keep whatever the request returned from TradeCache already
            // holds.
            UpdateFeLightRequest request =  TradeCache.feLightCache.getFeLightRequest();
            Log.d("zyp", "toOpenOrUpdate: "+request.toString());
            request.setHas_open(1);
            request.setHand(vol);

            // With stop-profit on, 25 points shows the error and returns without sending; 30 and
            // 20000 both pass.
            if (stopProfitEnabled) {
                int win = OrderActionUtils.getEditStopProfitPoint(etStopProfitPoint);
                // Both enabled stops must be at least 30 points, the same 30 used as the step for
                // the stop buttons and in the standard hint texts. They must also be at most
                // 20000, the upper bound the message names.
                if (win < 30 || win > 20000) {
                    showMessage("止盈点数必须>=30 且 <= 20000");
                    return;
                }
                request.setHas_win(1);
                request.setStop_win(win);
            } else {
                // A disabled stop is sent with has_win 0 and a stop value of 50, the same value
                // the toggle writes into the field.
                request.setHas_win(0);
                request.setStop_win(50.0);
            }

            if (stopLossEnabled) {
                int lose = OrderActionUtils.getEditStopLossPoint(etStopLossPoint);
                if (lose < 30 || lose > 20000) {
                    showMessage("止损点数必须>=30且 <= 20000");
                    return;
                }
                request.setHas_lose(1);
                request.setStop_lose(lose);
            } else {
                request.setHas_lose(0);
                request.setStop_lose(50);
            }
            // The presenter reports success through setUpdateLightSuccess.
            presenter.updateLight(request);
        }
    }

    private void submitCloseOrder() {
        UpdateFeLightRequest request = TradeCache.feLightCache.getFeLightRequest();
        // Closing sends has_open 0 with the current stop field values; hand, has_win and has_lose
        // are left as the cached request holds them.
        request.setHas_open(0);
        request.setStop_win(OrderActionUtils.getEditStopProfitPoint(etStopProfitPoint));
        request.setStop_lose(OrderActionUtils.getEditStopLossPoint(etStopLossPoint));
        presenter.updateLight(request);
    }

    @OnClick({R.id.add_volume_button, R.id.reduce_volume_button, R.id.reduce_stop_profit_button,
            R.id.add_stop_profit_button, R.id.reduce_stop_loss_button, R.id.add_stop_loss_button,
            R.id.iv_stop_profit_point, R.id.iv_stop_loss_point})
    public void onChangeEidtClick(View view) {
        // Volume buttons go through getVolumeChange, and stop buttons step their field by 30
        // points. Every change then redraws the predictions.
        switch (view.getId()) {
            case R.id.add_volume_button:
                OrderActionUtils.getVolumeChange(etVolume, addVolumeButton, true);
                refreshPredictPoints();
                break;

            case R.id.reduce_volume_button:
                OrderActionUtils.getVolumeChange(etVolume, reduceVolumeButton, false);
                refreshPredictPoints();
                break;

            case R.id.reduce_stop_profit_button:
                OrderActionUtils.setStopPricePointStep(etStopProfitPoint, reduceStopProfitButton, false, 30);
                refreshPredictPoints();
                break;
            case R.id.add_stop_profit_button:
                OrderActionUtils.setStopPricePointStep(etStopProfitPoint, addStopProfitButton, true, 30);
                refreshPredictPoints();
                break;
            case R.id.reduce_stop_loss_button:
                OrderActionUtils.setStopPricePointStep(etStopLossPoint, reduceStopLossButton, false, 30);
                refreshPredictPoints();
                break;
            case R.id.add_stop_loss_button:
                OrderActionUtils.setStopPricePointStep(etStopLossPoint, addStopLossButton, true, 30);
                refreshPredictPoints();
                break;
            case R.id.iv_stop_profit_point:
                // Switching off clears the field, locks its buttons and restores the standard
                // hint. Switching on writes 50 and sets the flag before refreshing, because
                // refreshPredictPoints reads the flag.
                if (ivStopProfitPoint.isSelected()) {
                    ivStopProfitPoint.setSelected(false);
                    addStopProfitButton.setEnabled(false);
                    reduceStopProfitButton.setEnabled(false);
                    etStopProfitPoint.setEnabled(false);
                    etStopProfitPoint.setText("");
                    tvPredictProfit.setText(predictProfitText);
                    stopProfitEnabled = false;
                } else {
                    ivStopProfitPoint.setSelected(true);
                    addStopProfitButton.setEnabled(true);
                    reduceStopProfitButton.setEnabled(true);
                    etStopProfitPoint.setEnabled(true);
                    etStopProfitPoint.setText("50");
                    stopProfitEnabled = true;
                    refreshPredictPoints();
                }
                break;
            case R.id.iv_stop_loss_point:
                if (ivStopLossPoint.isSelected()) {
                    ivStopLossPoint.setSelected(false);
                    addStopLossButton.setEnabled(false);
                    reduceStopLossButton.setEnabled(false);
                    etStopLossPoint.setEnabled(false);
                    etStopLossPoint.setText("");
                    tvPredictLoss.setText(predictLossText);
                    stopLossEnabled = false;
                } else {
                    ivStopLossPoint.setSelected(true);
                    addStopLossButton.setEnabled(true);
                    reduceStopLossButton.setEnabled(true);
                    etStopLossPoint.setEnabled(true);
                    etStopLossPoint.setText("50");
                    stopLossEnabled = true;
                    refreshPredictPoints();
                }
                break;

        }
    }

    /**
     * 更新预测止盈和止损点数
     */
    private void refreshPredictPoints() {
        // Each estimate is drawn only while its stop is enabled, from the stop points, the volume
        // and pointValue. The type argument is 1 for profit and 2 for loss.
        if (stopProfitEnabled) {
            int win = OrderActionUtils.getEditStopProfitPoint(etStopProfitPoint);
            double vol = OrderActionUtils.getEditVolume(etVolume);
            OrderActionUtils.calcPredictProfitPoint(tvPredictProfit, win, vol, 1, pointValue);
        }

        if (stopLossEnabled) {
            int lose = OrderActionUtils.getEditStopLossPoint(etStopLossPoint);
            double vol = OrderActionUtils.getEditVolume(etVolume);
            OrderActionUtils.calcPredictProfitPoint(tvPredictLoss, lose, vol, 2, pointValue);
        }
    }

    @Override
    public String getTitle() {
        // Title shown for this screen.
        return "外汇闪电下单器";
    }
}
