/*
 * Shows the user's positions in a pull-to-refresh list and lets a swipe on a row close it with an
 * order on the opposite side. The injected presenter reports back through setPositionInfo,
 * showError and onOrderReturned; the last reloads cached positions one second later on the main
 * thread. The view switches between the list, an empty placeholder and a loading placeholder kept
 * in stateView inside mainLayout. A swipe reaches onSwiped3, which checks trade status and the
 * trade password. closePosition then validates the instrument and volume before confirming or
 * sending the close.
 */
package com.zlw.superbroker.view.trade.view.position;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.comm.Comm;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.TradePwdChecker;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.setting.FFKlineSettingManager;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.OrderOrderReturnModel;
import com.zlw.superbroker.data.trade.model.PositionDetailInfoModel;
import com.zlw.superbroker.data.trade.model.PositionInfoModel;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.SettingTradePwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.InputTradePwdDialogFragment;
import com.zlw.superbroker.view.comm.adapter.BaseExpandRecyclerAdapter;
import com.zlw.superbroker.view.main.MainActivity;
import com.zlw.superbroker.view.trade.view.position.injection.DaggerPositionComponent;
import com.zlw.superbroker.view.trade.view.position.injection.PositionComponent;
import com.zlw.superbroker.view.trade.view.position.injection.PositionModule;
import com.zlw.superbroker.view.trade.view.position.adapter.PositionRecyclerAdapter;
import com.zlw.superbroker.view.trade.view.position.adapter.PositionSwipeHelper;
import com.zlw.superbroker.view.trade.view.pending.PlaceholderViews;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Registered as the swipe listener so PositionSwipeHelper reports a swiped row through onSwiped3.
 */
public class PositionFragment extends BaseFragment implements PositionSwipeHelper.SwipeListener {

    /**
     * Set by the view binder and nulled on unbind, which is why the helpers below check these
     * views for null.
     */
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.main_layout)
    LinearLayout mainLayout;
    @Bind(R.id.title_layout)
    LinearLayout titleLayout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Created in initAdapter; its subscriptions are released in onDestroyView through
     * unsubscribeAll.
     */
    PositionRecyclerAdapter adapter;
    /**
     * Null until initInjector runs component.inject.
     */
    @Inject
    PositionPresenter presenter;

    PositionComponent component;

    private PositionSwipeHelper stateHelper;
    private LinearLayoutManager layoutManager;
    /**
     * The placeholder last added to mainLayout, kept so a later state change can remove it.
     */
    private View stateView;

    public static PositionFragment newInstance() {
        return new PositionFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks the presenter to load cached positions again.
        presenter.loadCachedPositions();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_position;
    }

    @Override
    public void initInjector() {
        component = DaggerPositionComponent.builder()
                .positionModule(new PositionModule(this))
                .build();
        component.inject(this);
    }

    @Override
    public void initAdapter() {
        // The adapter gets rxBus, the child fragment manager, an expand listener and a share
        // listener; the share callback opens the position detail.
        adapter = new PositionRecyclerAdapter(getContext(), rxBus, getChildFragmentManager(), new BaseExpandRecyclerAdapter.OnExpandListener() {
            @Override
            public void onExpandChanged(boolean isExpanded, int position) {
                // Detaches the swipe helper while a row is expanded and reattaches it, with
                // setupView's arguments, on collapse.
                if (isExpanded) {
                    stateHelper.detach();
                } else {
                    stateHelper.attach(recyclerview, adapter, 0, 4, PositionFragment.this);
                }
            }

            @Override
            public void onExpand(int position) {
                Comm.smoothMoveToPosition(recyclerview, position);
            }
        }, new PositionRecyclerAdapter.ShareListener() {
            @Override
            public void share(PositionDetailInfoModel positionDetailInfoModel) {
                ((MainActivity)getActivity()).showPositionDetail(positionDetailInfoModel);
            }
        });

        // The rx bus is bound here rather than in initInjector, so initInjector must already have
        // run or presenter is still null.
        presenter.bindRxBus(rxBus);
    }

    @Override
    public void setupView() {
        //初始化recyclerview
        layoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.main_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull requests fresh position info; setPositionInfo or showError stops the
                // spinner afterwards.
                presenter.requestPositionInfo();
            }
        });

        stateHelper = new PositionSwipeHelper();
        stateHelper.attach(recyclerview, adapter, 0, 4, this);

        // Logged-in users see the list area at once; otherwise the loading placeholder stays until
        // setPositionInfo replaces it.
        if (AuthManager.isLoggedIn(getActivity())) {
            showContent();
        } else {
            showLoadingView();
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter's subscriptions are released before the base class tears the view down.
        adapter.unsubscribeAll();
        super.onDestroyView();
    }

    @Override
    public String getTitle() {
        return "持仓";
    }

    /**
     * A null model is ignored entirely, including the spinner. A null or empty data list shows the
     * empty view; otherwise the list is shown and filled. In both of those cases the swipe helper
     * is reattached and the spinner is stopped.
     */
    public void setPositionInfo(PositionInfoModel positionInfoModel) {
        if (null == positionInfoModel)
            return;

        stateHelper.attach(recyclerview, adapter, 0, 4, this);
        if (positionInfoModel.getData() == null || positionInfoModel.getData().size() == 0) {
            showEmptyView();
        } else {
            showContent();
            adapter.setData(positionInfoModel.getData());
        }
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Passes the error to BaseFragment.handleError and stops the spinner so the user can pull
     * again.
     */
    public void showError(Throwable t) {
        handleError(t);
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The returned order is not inspected; any return triggers a delayed reload from the cache.
     */
    public void onOrderReturned(OrderOrderReturnModel orderOrderReturnModel) {
        reloadPositions();
    }

    // reload the cached positions on the main thread one second after an order returns
    private void reloadPositions() {
        // Emits one item and delays it one second, which RxJava runs on its computation scheduler
        // by default. It then switches to the main thread because setPositionInfo touches views.
        // For example, an order returning at t=0 refreshes the list from TradeCache at about t=1s.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> observer) {
                observer.onNext(1);
                observer.onCompleted();
            }
        }).delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onNext(Object reason) {
                        setPositionInfo(TradeCache.PositionCache.getPositionInfo());
                    }
                });
    }

    /**
     * Hides the title and list, then swaps any earlier placeholder for a fresh empty view; the
     * refresh layout keeps its visibility.
     */
    void showEmptyView() {
        if (titleLayout != null) {
            titleLayout.setVisibility(View.GONE);
        }
        if (recyclerview != null) {
            recyclerview.setVisibility(View.GONE);
        }
        if (mainLayout != null) {
            mainLayout.removeView(stateView);
            stateView = PlaceholderViews.createEmptyView(getContext(), mainLayout);
            mainLayout.addView(stateView);
        }
    }

    /**
     * Shows the title, refresh layout and list, and removes stateView from mainLayout; the field
     * still holds the removed view.
     */
    void showContent() {
        if (titleLayout != null) {
            titleLayout.setVisibility(View.VISIBLE);
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (recyclerview != null) {
            recyclerview.setVisibility(View.VISIBLE);
        }
        if (mainLayout != null) {
            mainLayout.removeView(stateView);
        }
    }

    /**
     * Adds the loading view without removing any earlier stateView, so it relies on no placeholder
     * being present, as in setupView.
     */
    void showLoadingView() {
        if (titleLayout != null) {
            titleLayout.setVisibility(View.GONE);
        }
        if (recyclerview != null) {
            recyclerview.setVisibility(View.GONE);
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setVisibility(View.GONE);
        }

        if (mainLayout != null) {
            stateView = PlaceholderViews.createLoadingView(getContext(), mainLayout);
            mainLayout.addView(stateView);
        }
    }

    @Override
    public void onSwiped3(PositionDetailInfoModel positionDetailInfoModel) {
        handlePositionClick(positionDetailInfoModel);
    }

    private void closePosition(PositionDetailInfoModel model) {

        // A position whose instrument is not in the instrument cache is not closed: the is_trade
        // message is shown and position info is requested again.
        if (TradeCache.InstrumentCache.findInstrument(model.getIid()) == null) {
            showMessage(getString(R.string.is_trade));
            presenter.requestPositionInfo();
            return;
        }

        int volume = model.getVol();
        // Zero or negative volume shows available_positions_inadequate and redraws from the cached
        // positions, and no order is sent.
        if (volume <= 0) {
            showMessage(R.string.available_positions_inadequate);
            setPositionInfo(TradeCache.PositionCache.getPositionInfo());
            return;
        }

        double price = model.getPr();
        // The close order goes on the opposite side. A "B" position yields "S"; any other side
        // value, including "S" or null, yields "B".
        String side = "B";
        if (TextUtils.equals(model.getSide(), "B")) {
            side = "S";
        }

        // With confirmation on, the dialog shows the direction text for the flipped side, and
        // cancelling re-requests position info. With it off, the close is sent at once with the
        // row's price.
        if (FFKlineSettingManager.isPlaceCancelConfirmDefault()) {
            showDialog(DialogFactory.createConfirmOrderDialog("ff",
                    getString(R.string.order_confirm),
                    model.getPname(),
                    FormatUtils.getDirectionText(getContext(), side),
                    getString(R.string.market_price),
                    String.valueOf(volume),
                    new PositionCloseListener(model.getPid(), model.getIid(), side
                            , volume, price), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.requestPositionInfo();
                        }
                    }));
        } else {
            presenter.closePosition(model.getPid(), model.getIid(), side, volume, price);
        }
    }

    /**
     * Holds the values computed in closePosition, so confirming later sends exactly what the
     * dialog showed.
     */
    class PositionCloseListener implements View.OnClickListener {

        String positionId;
        String instrumentId;
        String side;
        int volume;
        double price;

        PositionCloseListener(String positionId, String instrumentId, String side
                , int volume, double price) {
            this.positionId = positionId;
            this.instrumentId = instrumentId;
            this.side = side;
            this.volume = volume;
            this.price = price;
        }

        @Override
        public void onClick(View v) {
            presenter.closePosition(positionId, instrumentId, side, volume, price);
        }
    }

    /**
     * Statuses other than 3, 4 and 5 do nothing. For status 5, the trade-password dialog is shown
     * only when TradePwdChecker requires it; otherwise the close runs directly.
     */
    private void handlePositionClick(final PositionDetailInfoModel model) {

        // 3: no account opened, 4: no trade password set, 5: ready to trade
        int status = AuthManager.getTradeStatus();
        switch (status) {
            case 3: {
                startActivity(new Intent(getActivity(), OpenAccountActivity.class));
                break;
            }
            case 4: {
                startActivity(new Intent(getActivity(), SettingTradePwdActivity.class));
                break;
            }
            case 5: {
                if (TradePwdChecker.isRequired()) {
                    // Only a confirmed password reaches closePosition. If a password is still
                    // required, the user is told and the list is redrawn from the cached
                    // positions, not re-requested.
                    InputTradePwdDialogFragment fragment = DialogFactory.createInputTradePwdDialog(new InputTradePwdDialogFragment.OnTradePwdListener() {
                        @Override
                        public void onTradePwdRequired() {
                            showMessage(getString(R.string.put_in_trade_pwd));
                            setPositionInfo(TradeCache.PositionCache.getPositionInfo());
                        }
                    });
                    fragment.setDialogConfirmListener(new InputTradePwdDialogFragment.OnTradePwdConfirmListener() {
                        @Override
                        public void onTradePwdConfirmed() {
                            closePosition(model);
                        }
                    });
                    showDialog(fragment);
                } else {
                    closePosition(model);
                }
                break;
            }
        }
    }

}
