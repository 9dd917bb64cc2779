/*
 * Hosts a lightning-order screen in a translucent window with no title, full width and content
 * height. onCreate reads bc, status and param from the intent built by newIntent. If TradeCache
 * reports the lightning order for bc as open, it shows the order fragment at once. Otherwise it
 * first shows LightDisclaimerFragment and swaps in the order fragment when its open button is
 * tapped. initInjector builds the FeOrderComponent that getOrderPresenter returns.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.zlw.superbroker.R;
import com.zlw.superbroker.di.HasPresenter;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.view.trade.view.order.feorder.component.FeOrderComponent;
import com.zlw.superbroker.view.trade.view.order.feorder.component.FeOrderComponentImpl;

/**
 * 闪电下单 Activity <br/>
 */
public class LightOrderActivity extends BaseActivity implements HasPresenter {

    private FeOrderComponent presenter;

    @Override
    public Object getOrderPresenter() {
        return getFeOrderComponent();
    }

    public static Intent newIntent(Context context, String bc, int status, String param) {
        Intent intent = new Intent(context, LightOrderActivity.class);
        intent.putExtra("bc", bc);
        intent.putExtra("light_order_status", status);
        intent.putExtra(AppConfig.ExtraKeys.EXTRA_PARAM, param);
        return intent;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 外期闪电下单 Fragment 的显示
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        Intent intent = getIntent();
        final String bc = intent.getStringExtra("bc");
        // Defaults to 1 when the extra is absent.
        final int status = intent.getIntExtra("light_order_status", 1);
        final String param = intent.getStringExtra(AppConfig.ExtraKeys.EXTRA_PARAM);
        // Without bc the activity stays open with no fragment shown.
        if (bc == null) {
            Log.e(tag, "bc is null !: ");
            return ;
        }
        if (TradeCache.feLightCache.isOpen(bc)) {
            showFragment(bc, status, param);
        } else {
            LightDisclaimerFragment lightDisclaimerFragment = new LightDisclaimerFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_lightn_order_content, lightDisclaimerFragment)
                    .commit();
            // commit is asynchronous, so the listener is in place before the fragment's open
            // button can be tapped.
            lightDisclaimerFragment.setOnLightNextListener(new LightDisclaimerFragment.OnNextListener() {
                @Override
                public void onNext() {
                    showFragment(bc, status, param);
                }
            });
        }
    }

    /**
     * 根据 bc 跳转到对应下单器的界面 <br/>
     * @param bc fe | ff
     * @param status 下单器状态
     * @param param 外期下单器的参数
     */
    private void showFragment(String bc, int status, String param) {
        // "fe" gets status and param, "ff" gets status only, and any other bc shows nothing; a
        // null bc never reaches here because of the check in onCreate.
        switch (bc) {
            case "fe":
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fl_lightn_order_content, FeLightOrderFragment.newInstance(status, param))
                        .commit();
                break;
            case "ff":
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fl_lightn_order_content, FfLightOrderFragment.newInstance(status))
                        .commit();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_light_order;
    }

    @Override
    public void initInjector() {
        presenter = FeOrderComponentImpl.builder()
                .setAppModule(getActivityModule())
                .setNetworkModule(getAppComponent())
                .build();
    }

    public FeOrderComponent getFeOrderComponent() {
        return presenter;
    }

    @Override
    public void finish() {
        super.finish();
        // Every way of closing goes through here, including getActivity().finish() in the child
        // fragments, so the flag is cleared whenever the screen goes away.
        AppConfig.lightOrderVisible = false;
        // There is no enter animation for the screen underneath, and this one leaves with
        // move_out_bottom.
        overridePendingTransition(0, R.anim.move_out_bottom);
    }
}
