/*
 * Shows the page that closes a foreign exchange position. initData takes the activity's position
 * list and picks one position. It fills in that position's direction, volume and profit, builds a
 * popup for choosing another position, and seeds the close price. After that, onPriceReceived
 * keeps the page live: it turns matching quotes into the shown close price, refreshes profit from
 * position updates, and places the close order when a type 5 OrderEvent arrives. The static
 * OrderContext.enabled flag is set whenever a position is shown and records whether that
 * position's side is BUY; updatePointPredictions uses it to choose which quote side is the close
 * price.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.setting.KlineSettingManager2;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignUpdPositionModel;
import com.zlw.superbroker.view.trade.view.order.feorder.component.FeOrderComponent;
import com.zlw.superbroker.view.trade.view.order.feorder.event.OrderEvent;
import com.zlw.superbroker.view.trade.view.order.feorder.state.OrderContext;

import java.util.List;

/**
 * 平仓下单页面
 */
public class FeClosePositionFragment extends FeOrderBaseFragment {

    /**
     * Builds a plain instance with no arguments. Position and price data come from the activity in
     * initData.
     */
    public static FeClosePositionFragment subscribePrices() {
        FeClosePositionFragment fragment = new FeClosePositionFragment();
        return fragment;
    }

    /**
     * Shows nowPrice, the price the selected position would close at, formatted by the activity.
     */
    @Bind(R.id.tv_now_price) TextView tvNowPrice;
    // 部分平仓的手数
    @Bind(R.id.et_close_position_volume) EditText etClosePositionVolume;
    // 持仓方向
    @Bind(R.id.tv_position_direction) TextView tvPositionDirection;
    // 持仓数量
    @Bind(R.id.tv_position_volume) TextView tvPositionVolume;
    // 持仓盈亏
    @Bind(R.id.tv_position_profit) TextView tvPositionProfit;
    // 持仓方向箭头
    @Bind(R.id.iv_direction) ImageView ivDirection;
    // 持仓信息
    @Bind(R.id.ll_position_info) LinearLayout llPositionInfo;
    // 手数减按钮
    @Bind(R.id.bt_reduce_close_position_volume) Button reduceVolumeButton;

    // 多方向即将平仓的卖价（实时计算)
    private double sellPrice;
    // 空方向即将平仓的买价（实时计算)
    private double buyPrice;
    // 当前价格（实时计算)
    private double nowPrice;
    // 持仓列表
    private List<ForeignPositionModel> positions;
    // 持仓条数
    private int positionCount;
    // 当前选中的持仓
    private ForeignPositionModel selectedPosition;
    // 平仓手数
    private double volume4;
    // popup弹出框开启标志
    private boolean popupShown;

    /**
     * The popup list, the popup and the adapter are null until updatePriceBasedPredictions runs
     * during initData. onClick and onPriceReceived both use them.
     */
    private RecyclerView positionList;
    private PopupWindow directionPopup;
    private FePositionInfoAdapter adapter;

    /**
     * Injected through FeOrderComponent in injectDependencies. Used to submit the close directly
     * when no confirmation dialog is needed.
     */
    FePendOrderPresenter presenter2;

    @Override
    public String getTitle() {
        return "外汇平仓";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fe_close_position;
    }

    @Override
    protected void onPriceReceived(Object response) {
        if (response instanceof OrderEvent) {
            OrderEvent orderEvent = (OrderEvent) response;
            // Type 5 is the close request. It uses the same code as the ActionClickListener passed to the
            // confirm dialog.
            if (orderEvent.type == 5) {
                updateDefaultPredictions();
            }
        } else if (response instanceof MqForeignPriceModel) {
            MqForeignPriceModel model = (MqForeignPriceModel) response;
            // Quotes for other contracts are ignored. The buy side is derived through
            // computeDiff, while the sell side is used as received.
            if (model != null && model.getCode().equals(activity.instrumentId)) {
                buyPrice = activity.computeDiff(model.getBuyPrice(), model.getSellPrice(), model.getCode());
                sellPrice = model.getSellPrice();
                updatePointPredictions();
            }
        } else if (response instanceof ForeignUpdPositionModel) {
            ForeignUpdPositionModel model = (ForeignUpdPositionModel) response;
            if (model != null) {
                // Position updates reach the popup's adapter only while the popup is open; the
                // dismiss listener clears popupShown.
                if (popupShown) {
                    adapter.setUpdatePosition(model);
                }
                // 更新外汇界面持仓
                if (model.getAid() == AppConfig.currentAid && TextUtils.equals(selectedPosition.getOrd(), model.getOrd())) {
                    // Only the profit comes from the update; side and volume still come from
                    // selectedPosition. Updates for another account or another order are ignored.
                    showPosition(selectedPosition.getSide(), selectedPosition.getVol_d(), model.getProt());
                }
            }
        }
    }

    @Override
    public void injectDependencies() {
        getComponent(FeOrderComponent.class).inject(this);
    }

    @Override
    public void setupView() { }

    @Override
    public void initData() {
        super.initData();

        // 获取持仓信息
        positions = activity.positions;
        // With no orderRef the first position is chosen. Otherwise the last position whose ord
        // matches is chosen; if none match, selectedPosition stays null and the page closes below.
        if (positions != null && positions.size() > 0) {
            // positionCount stays 0 when the list is null or empty, and selectedPosition then
            // stays null as well.
            positionCount = positions.size();
            if (TextUtils.isEmpty(activity.orderRef)) {
                selectedPosition = positions.get(0);
            } else {
                for (ForeignPositionModel model : positions) {
                    if (TextUtils.equals(model.getOrd(), activity.orderRef)) {
                        selectedPosition = model;
                    }
                }
            }
            if (selectedPosition != null) {
                // showPosition also sets OrderContext.enabled, and updatePointPredictions relies
                // on that flag below to choose the price side.
                showPosition(selectedPosition.getSide(), selectedPosition.getVol_d(), selectedPosition.getProt());
            }
        }
        if (selectedPosition == null) { // 不存在持仓
            // Without a position the user sees a message and the hosting activity is finished, so
            // none of the views below are touched.
            showMessage("该合约无持仓");
            getActivity().finish();
        } else {
            if (positionCount == 1) {
                // With a single position there is nothing to switch to, so the arrow that opens
                // the selector is hidden. INVISIBLE keeps its space in the layout.
                ivDirection.setVisibility(View.INVISIBLE);
            }
            // The volume defaults to the whole position; for example, a 1.5 lot position shows
            // 1.50. The setText below fires volumeChange, which parses that text back into
            // volume4.
            volume4 = selectedPosition.getVol_d();
            etClosePositionVolume.setText(PriceFormatter.format(volume4, 2));
            // Builds the position selector popup before any tap on the arrow can open it.
            updatePriceBasedPredictions();
            // Prices start from the activity's last buyValue and sellValue and are replaced when
            // the first matching quote arrives.
            buyPrice = activity.buyValue;
            sellPrice = activity.sellValue;
            updatePointPredictions();
        }
    }

    /**
     * Fills the direction, volume and profit labels and sets OrderContext.enabled to whether side
     * equals the BUY constant. A profit above zero uses the buy_in_button color; zero or a loss
     * uses sell_out_button, so a profit of 0.00 shows in the loss color.
     */
    private void showPosition(String side, double volume, double profit) {
        OrderContext.enabled = TextUtils.equals(side, AppConfig.OrderDefaults.BUY);
        tvPositionDirection.setText(activity.getDirectionText(side));
        tvPositionVolume.setText(PriceFormatter.format(volume, 2));
        tvPositionProfit.setText(PriceFormatter.format(profit, 2));
        if (profit > 0) {
            tvPositionProfit.setTextColor(getResources().getColor(R.color.buy_in_button));
        } else {
            tvPositionProfit.setTextColor(getResources().getColor(R.color.sell_out_button));
        }
    }

    /**
     * These base-class hooks do nothing on this page.
     */
    @Override
    void initStopPriceViews() { }

    @Override
    void bindListeners() { }

    @Override
    void calcCurrencyPrediction(String currencyCode, double buyPrice1, double sellPrice1) { }

    @Override
    void refreshUi() { }

    /**
     * 按持仓方向选取当前平仓价格
     */
    private void updatePointPredictions() {
        // 价格处理
        if (OrderContext.enabled) { // 多方向
            // A buy position closes by selling, so it uses sellPrice; a sell position uses
            // buyPrice. For example, with sellPrice 1.1050 and buyPrice 1.1052, a buy position
            // shows 1.1050.
            nowPrice = sellPrice;
        } else {
            nowPrice = buyPrice;
        }
        tvNowPrice.setText(activity.formatPrice(nowPrice));
    }

    /**
     * 初始化持仓选择弹出框
     */
    private void updatePriceBasedPredictions() {
        // View初始化
        View layout = getActivity().getLayoutInflater().inflate(R.layout.view_login_history_popup_window, null);
        // The popup reuses the view_login_history_popup_window layout and uses only its
        // recyclerview.
        positionList = (RecyclerView) layout.findViewById(R.id.recyclerview);

        adapter = new FePositionInfoAdapter(getContext(), new FePositionInfoAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, ForeignPositionModel model) { // 选中某条持仓
                // Choosing a position resets the volume to that position's full volume and enables
                // the reduce button again. It then shows the position, picks the price side again
                // and closes the popup.
                selectedPosition = model;
                reduceVolumeButton.setEnabled(true);
                etClosePositionVolume.setText(PriceFormatter.format(selectedPosition.getVol_d(), 2));
                showPosition(selectedPosition.getSide(), selectedPosition.getVol_d(), selectedPosition.getProt());
                OrderContext.enabled = TextUtils.equals(model.getSide(), AppConfig.OrderDefaults.BUY);
                updatePointPredictions();
                directionPopup.dismiss();
            }
        });
        // The adapter is given the positions list that initData read from the activity.
        adapter.setData(positions);
        positionList.setLayoutManager(new LinearLayoutManager(getContext()));
        positionList.setAdapter(adapter);

        // popupWindow弹出框初始化
        directionPopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        directionPopup.setTouchable(true);
        directionPopup.setOutsideTouchable(true);
        // A non-null background, even one with no bitmap, lets a touch outside the popup dismiss
        // it.
        directionPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        directionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resetting popupShown stops position updates from being passed to the adapter,
                // and the arrow returns to its unselected look.
                popupShown = false;
                ivDirection.setSelected(false);
            }
        });
    }

    /**
     * 校验手数后平仓下单
     */
    private void updateDefaultPredictions() {
        // 校验下单手数
        if (validateVolume(volume4)) {
            // 需要确认时弹出确认框，否则直接平仓
            if (KlineSettingManager2.isDealShakeEnabled("fe")) {
                // The dialog's listener gets action 5, the account, the selected order, nowPrice
                // and volume4 as they are at this moment. Because the doubles are passed by value,
                // later quotes do not change the price it submits.
                showDialog(DialogFactory.createConfirmOrderDialog(
                    "fe",
                    getString(R.string.order_confirm),
                    activity.cnName,
                    getString(R.string.close_position),
                    activity.formatPrice(nowPrice),
                    String.valueOf(volume4),
                    activity.new ActionClickListener(5, activity.accountId, selectedPosition.getOrd(), nowPrice, volume4),
                    null));
            } else {
                // Without confirmation the close goes straight to presenter2 with the same values,
                // and then the activity's onRequestStart is called.
                presenter2.cancelOrder(activity.accountId, selectedPosition.getOrd(), nowPrice, volume4);
                activity.onRequestStart();
            }
        }
    }

    /***************** 各种UI监听 *******************/

    /**
     * 即将平仓手数输入框变化事件
     */
    @OnTextChanged(R.id.et_close_position_volume)
    public void volumeChange() {
        // Runs on every text change, including each setText made in this class. Empty text is
        // replaced with 0.01, which fires this method again and parses to 0.01. Text that is not a
        // number, such as a lone ".", gives 0.
        String v = etClosePositionVolume.getText().toString();
        if (TextUtils.isEmpty(v)) {
            etClosePositionVolume.setText("0.01");
            volume4 = 0.01;
        } else {
            try {
                volume4 = Double.valueOf(v);
            } catch (NumberFormatException e) {
                volume4 = 0;
            }
        }
    }

    @OnClick({R.id.iv_direction, R.id.bt_reduce_close_position_volume, R.id.bt_add_close_position_volume})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_direction: // 当前持仓信息
                // popupShown is set before the popup opens, so position updates start reaching the
                // adapter. The popup drops down below the position info row.
                popupShown = true;
                ivDirection.setSelected(true);
                directionPopup.showAsDropDown(llPositionInfo);
                break;
            case R.id.bt_add_close_position_volume: // 加总手数
                // stepVolume is given the field and the reduce button and returns the new volume.
                // The result is stored and written back with two decimals, which fires
                // volumeChange again with the same value.
                double stepped = stepVolume(etClosePositionVolume, reduceVolumeButton, true);
                volume4 = stepped;
                etClosePositionVolume.setText(PriceFormatter.format(volume4, 2));
                break;
            case R.id.bt_reduce_close_position_volume: // 减总手数
                double v2 = stepVolume(etClosePositionVolume, reduceVolumeButton, false);
                volume4 = v2;
                etClosePositionVolume.setText(PriceFormatter.format(volume4, 2));
                break;
            default:
                break;
        }
    }
}
