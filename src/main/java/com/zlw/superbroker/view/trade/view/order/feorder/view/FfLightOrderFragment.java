/*
 * Lets the user turn a lightning-order setting on or off and choose its hand count, then reports
 * the server's answer over the rx bus. newInstance stores status in the arguments, and initData
 * reads it back, attaches the view and asks the presenter to load the current setting, which comes
 * back through setFFLightn to fill the hand field. setupView shows controls chosen by status and
 * subscribes to the close, open and reset clicks. Open and reset send the cached
 * UpdateFFLightRequest with has_open 1 and the entered hand count, close sends it with has_open 0,
 * and showUpdateResult posts an OrderState and finishes the host activity.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.comm.OrderActionUtils;
import com.zlw.superbroker.base.view.LoadDataMvpFragment;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.auth.model.FfFTResult;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.setting.request.UpdateFFLightRequest;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.view.trade.view.order.feorder.component.FeOrderComponent;
import com.zlw.superbroker.view.trade.view.order.feorder.event.OrderState;
import com.zlw.superbroker.view.trade.view.order.feorder.view.light.FfLightPresenter;
import com.zlw.superbroker.view.trade.view.order.feorder.view.light.FfLightView;

import java.util.concurrent.TimeUnit;

/**
 * Des: 快速下单弹出框Fragment
 */
public class FfLightOrderFragment extends LoadDataMvpFragment<FfLightPresenter> implements FfLightView {

    @Bind(R.id.et_hand_num)
    EditText etHandNum;
    @Bind(R.id.add_stop_profit_button)
    Button addStopProfitButton;
    @Bind(R.id.reduce_stop_profit_button)
    Button reduceStopProfitButton;
    @Bind(R.id.tv_hint)
    TextView hintTextView;
    @Bind(R.id.bt_open)
    Button btOpen;
    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.tv_reset)
    TextView tvReset;
    @Bind(R.id.ll_close_update)
    LinearLayout llCloseUpdate;

    /**
     * Read from the arguments in initData. Value 5 shows the close/update row and value 6 shows
     * the open button; any other value changes no visibility.
     */
    private int status;

    public static FfLightOrderFragment newInstance(int status) {
        FfLightOrderFragment fragment = new FfLightOrderFragment();
        Bundle args = new Bundle();
        args.putInt(AppConfig.IntentExtras.STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_open_ff_lightn_order;
    }

    @Override
    public void initData() {
        // getArguments is null unless the fragment was built through newInstance, so a fragment
        // created another way throws here.
        status = getArguments().getInt(AppConfig.IntentExtras.STATUS);
        presenter.setView(this);
        presenter.loadFfLight();
    }

    @Override
    public void setupView() {
        switch (status) {
            case 5:
                // 已开启：显示关闭/修改
                hintTextView.setText(getString(R.string.light_open_status));
                llCloseUpdate.setVisibility(View.VISIBLE);
                break;
            case 6:
                // 未开启：显示开启按钮
                hintTextView.setText(getString(R.string.open_buy));
                btOpen.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // throttleFirst passes the first click and drops any more in the next second, so a double
        // tap sends one request.
        RxView.clicks(tvClose)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new LoadDataSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // Sends the request that turns the setting off, with has_open 0.
                        hideRetryView();
                    }
                });
        RxView.clicks(btOpen)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new LoadDataSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        openLight();
                    }
                });
        RxView.clicks(tvReset)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new LoadDataSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // Reset submits the current hand count exactly as open does.
                        openLight();
                    }
                });
    }

    @Override
    public void showUpdateResult(FfFTResult result) {
        int hasOpen = result.getHas_open();
        OrderState state = new OrderState();
        state.setText(result.getBc());
        // The OrderState takes the result's bc as its text and a flag that is true only when
        // has_open is exactly 1.
        state.setFlag(result.getHas_open() == 1);
        rxBus.post(state);
        // The host activity closes right after the post, so this fragment never shows the result
        // itself.
        getActivity().finish();
    }

    @Override
    public void setFFLightn(FfFTResult result) {
        // When the setting is on, the saved hand count is shown with the (int) cast dropping any
        // fraction, so 2.7 shows as 2. Otherwise the field starts at OrderActionUtils.FF_MIN_VOL.
        if (result.getHas_open() == 1) {
            etHandNum.setText(String.valueOf((int) (result.getHand())));
        } else {
            etHandNum.setText(String.valueOf(OrderActionUtils.FF_MIN_VOL));
        }

    }

    @OnClick(R.id.iv_close)
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                getActivity().finish();
                break;

            default:
                break;
        }
    }

    @OnClick({R.id.reduce_stop_profit_button, R.id.add_stop_profit_button})
    public void onAddOrReduceClick(View view) {
        switch (view.getId()) {
            case R.id.reduce_stop_profit_button:
                // The step logic is in OrderActionUtils.getFfVolumeChange; false means decrease
                // and true means increase, and the pressed button is passed along with the field.
                OrderActionUtils.getFfVolumeChange(etHandNum, reduceStopProfitButton, false);
                break;
            case R.id.add_stop_profit_button:
                OrderActionUtils.getFfVolumeChange(etHandNum, addStopProfitButton, true);
                break;
        }
    }

    private void hideRetryView() {
        // Only has_open is set here; every other field of the request is whatever
        // getFfLightRequest returns from TradeCache.feLightCache.
        UpdateFFLightRequest ffLightRequest = TradeCache.feLightCache.getFfLightRequest();
        ffLightRequest.setHas_open(0);
        presenter.updateFfLight(ffLightRequest);
    }

    private void openLight() {
        // An entry below FF_MIN_VOL only shows input_volume_error and sends nothing.
        if (OrderActionUtils.getEditVolume(etHandNum) < OrderActionUtils.FF_MIN_VOL) {
            showMessage(getString(R.string.input_volume_error));
        } else {
            UpdateFFLightRequest ffLightRequest = TradeCache.feLightCache.getFfLightRequest();
            ffLightRequest.setHas_open(1);
            ffLightRequest.setHand(OrderActionUtils.getEditVolume(etHandNum));
            presenter.updateFfLight(ffLightRequest);
        }
    }

    @Override
    public void initInjector() {
        // Injection needs a FeOrderComponent from the host; LightOrderActivity builds one in its
        // own initInjector.
        this.getComponent(FeOrderComponent.class).inject(this);
    }

    @Override
    public String getTitle() {
        return "外期闪电下单器";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound to the root view returned by the base class, and onDestroyView unbinds
        // them, so they are null once the view is gone.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
