/*
 * Shows the user's foreign positions (ForeignPositionModel rows) in a pull-to-refresh list, and
 * lets a swipe on a row start closing that position. Dagger supplies the presenter, which returns
 * results through setPositionInfo or showError. Those calls switch between the list, an empty
 * placeholder and a loading placeholder; the placeholder is held in stateView inside mainLayout. A
 * swipe reaches onSwiped2, which checks trade status and may ask for the trade password. It then
 * either shows a confirm dialog or directly asks the presenter to modify the position. While a row
 * is expanded, the swipe helper is detached.
 */
package com.zlw.superbroker.view.trade.view.position;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.amin.MyRecyclerItemAnimator;
import com.zlw.superbroker.base.comm.Comm;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.comm.common.TradePwdChecker;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.FEProductModel;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.setting.KlineSettingManager;
import com.zlw.superbroker.data.trade.model.ForeignPositionListModel;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.SettingTradePwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.InputTradePwdDialogFragment;
import com.zlw.superbroker.view.comm.adapter.BaseExpandRecyclerAdapter;
import com.zlw.superbroker.view.main.MainActivity;
import com.zlw.superbroker.view.trade.view.position.injection.DaggerPositionForeignComponent;
import com.zlw.superbroker.view.trade.view.position.injection.PositionForeignComponent;
import com.zlw.superbroker.view.trade.view.position.injection.PositionForeignModule;
import com.zlw.superbroker.view.trade.view.position.adapter.ForeignPositionSwipeHelper;
import com.zlw.superbroker.view.trade.view.position.adapter.PositionForeignRecyclerAdapter;
import com.zlw.superbroker.view.trade.view.pending.PlaceholderViews;

import javax.inject.Inject;

/**
 * Implements the swipe listener so ForeignPositionSwipeHelper can report a swiped row through
 * onSwiped2.
 */
public class PositionForeignFragment extends BaseFragment implements
        ForeignPositionSwipeHelper.ForeignSwipeListener {


    /**
     * The four bound views are set by the view binder and nulled on unbind, so the helpers below
     * check them for null.
     */
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.title_layout)
    LinearLayout titleLayout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.main_layout)
    LinearLayout mainLayout;


    /**
     * Created in initAdapter; setupView and the expand callbacks assume it already exists.
     */
    PositionForeignRecyclerAdapter adapter;
    /**
     * Null until initInjector runs component.inject.
     */
    @Inject
    ForeignPositionPresenter presenter;

    PositionForeignComponent component;
    private LinearLayoutManager layoutManager;
    /**
     * The placeholder (empty or loading view) last added to mainLayout, kept so the next state
     * change can remove it.
     */
    private View stateView;
    /**
     * Created in setupView; the expand listener and setPositionInfo call attach or detach on it,
     * so they must not run before setupView.
     */
    private ForeignPositionSwipeHelper stateHelper;

    public static PositionForeignFragment newInstance() {
        return new PositionForeignFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_foreign_position;
    }

    @Override
    public void initInjector() {
        component = DaggerPositionForeignComponent.builder()
                .positionForeignModule(new PositionForeignModule(this))
                .build();
        component.inject(this);
        // Uses the presenter injected on the line above together with the rxBus inherited from
        // BaseFragment, so it must come after component.inject.
        presenter.bindRxBus(rxBus);
    }

    @Override
    public void initAdapter() {
        adapter = new PositionForeignRecyclerAdapter(getContext(), rxBus, getChildFragmentManager(),
                new BaseExpandRecyclerAdapter.OnExpandListener() {
                    @Override
                    public void onExpandChanged(boolean isExpanded, int position) {
                        // While a row is expanded the swipe helper is detached, so swipes are not
                        // handled; collapsing reattaches it with the same arguments setupView
                        // uses.
                        if (isExpanded) {
                            stateHelper.detach();
                        } else {
                            stateHelper.attach(recyclerview, adapter, 0, 4, PositionForeignFragment.this);
                        }
                    }

                    @Override
                    public void onExpand(int position) {
                        // Passes the expanded row's position to Comm.smoothMoveToPosition to
                        // scroll the list toward it.
                        Comm.smoothMoveToPosition(recyclerview, position);
                    }
                }, new PositionForeignRecyclerAdapter.ForeignPositionClickListener() {
            // Casts the host activity to MainActivity, so this fragment must be hosted there or
            // the cast throws ClassCastException.
            @Override
            public void onPositionClick(ForeignPositionModel model) {
                ((MainActivity) getActivity()).showForeignPositionDetail(model);
            }
        });
    }

    @Override
    public void setupView() {
        //初始化recyclerview
        layoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        recyclerview.setItemAnimator(new MyRecyclerItemAnimator());

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.main_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull asks the presenter for positions; the spinner is stopped later by
                // setPositionInfo or showError.
                presenter.requestPositions();
            }
        });
        stateHelper = new ForeignPositionSwipeHelper();
        stateHelper.attach(recyclerview, adapter, 0, 4, this);

        // A logged-in user sees the list area at once. Otherwise a loading placeholder stays until
        // setPositionInfo swaps it for the list or the empty view.
        if (AuthManager.isLoggedIn(getActivity())) {
            showContent();
        } else {
            showLoadingView();
        }
    }

    @Override
    public String getTitle() {
        return "外汇持仓";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks the presenter to load cached positions, so the list is refilled
        // whenever the fragment returns to the foreground.
        presenter.loadCachedPositions();
    }

    /**
     * A null model is ignored, leaving the view and the spinner untouched. A null or empty data
     * list shows the empty placeholder; otherwise the list is shown and given the data. In both of
     * those cases the swipe helper is reattached and the refresh spinner is stopped.
     */
    public void setPositionInfo(ForeignPositionListModel foreignPositionListModel) {
        if (null == foreignPositionListModel)
            return;

        stateHelper.attach(recyclerview, adapter, 0, 4, this);
        if (foreignPositionListModel.getData() == null || foreignPositionListModel.getData().size() == 0) {
            showEmptyView();
        } else {
            showContent();
            adapter.setData(foreignPositionListModel.getData());
        }
        // The view can already be unbound when a late result arrives, so the null check keeps this
        // from touching a released view.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Passes the error to BaseFragment.handleError, then stops the spinner so the user can pull
     * again.
     */
    public void showError(Throwable t) {
        handleError(t);
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Hides the title row and list, then replaces any earlier placeholder in mainLayout with a
     * fresh empty view. swipeRefreshLayout keeps its current visibility.
     */
    private void showEmptyView() {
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
     * Shows the title, refresh layout and list, and removes the current stateView from mainLayout;
     * the field still refers to the removed view.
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
     * Unlike showEmptyView, this adds the loading view without first removing stateView, so it
     * relies on no placeholder being present, as in setupView.
     */
    private void showLoadingView() {
        if (titleLayout != null) {
            titleLayout.setVisibility(View.GONE);
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setVisibility(View.GONE);
        }
        if (recyclerview != null) {
            recyclerview.setVisibility(View.GONE);
        }
        if (mainLayout != null) {
            stateView = PlaceholderViews.createLoadingView(getContext(), mainLayout);
            mainLayout.addView(stateView);
        }

    }

    @Override
    public void onSwiped2(ForeignPositionModel positionDetailInfoModel) {
        handlePositionClick(positionDetailInfoModel);
    }

    /**
     * Closes the whole position at its current price, taking volume from getVol_d and price from
     * getCurPrice. The product name shown in the dialog falls back to the default_price string
     * when the product cache has no entry for the instrument id.
     */
    private void closePosition(final ForeignPositionModel model) {
        double volume = model.getVol_d();
        double price = model.getCurPrice();

        FEProductModel productModel = CommCache.ProductCache
                .getFeProduct(model.getIid());
        String productName = productModel != null ? productModel.getCn()
                : getString(R.string.default_price);


        // With confirmation on, nothing is sent until the user confirms in the dialog, and
        // cancelling asks the presenter to request positions again. With it off, the presenter is
        // asked immediately.
        if (KlineSettingManager.isPlaceCancelConfirmDefault()) {
            showDialog(DialogFactory.createConfirmOrderDialog("fe",
                    getString(R.string.order_confirm), productName,
                    getString(R.string.close_position),
                    getString(R.string.market_price),
                    String.valueOf(volume),
                    new ForeignCloseListener(model.getOrd(), price, volume),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.requestPositions();
                        }
                    }));
        } else {
            presenter.modifyPosition(model.getOrd(), price, volume);
        }
    }

    /**
     * Captures order id, price and volume when the dialog is built, so confirming sends those
     * values even if the row's data changes later.
     */
    class ForeignCloseListener implements View.OnClickListener {

        double price;
        String orderId;
        double volume;

        ForeignCloseListener(String orderId, double price, double volume) {
            this.orderId = orderId;
            this.volume = volume;
            this.price = price;
        }

        @Override
        public void onClick(View v) {
            presenter.modifyPosition(orderId, price, volume);
        }
    }

    /**
     * Statuses other than 3, 4 and 5 match no case and do nothing. For status 5, the close goes
     * through the trade-password dialog when TradePwdChecker requires it, and runs directly
     * otherwise.
     */
    private void handlePositionClick(final ForeignPositionModel model) {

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
                    // Only a confirmed password leads to closePosition. If the dialog reports a
                    // password is still required, the user is told and positions are requested
                    // again.
                    InputTradePwdDialogFragment fragment = DialogFactory.createInputTradePwdDialog(new InputTradePwdDialogFragment.OnTradePwdListener() {
                        @Override
                        public void onTradePwdRequired() {
                            showMessage(getString(R.string.put_in_trade_pwd));
                            presenter.requestPositions();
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
