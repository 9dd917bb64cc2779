/*
 * Shows one foreign-exchange position: current price, fee, take-profit and stop-loss prices, order
 * number, holding cost and open time. initData reads the position from the "data" argument and
 * takes the instrument's price digits. It then listens on the event bus, on the main thread, for
 * quotes that match the instrument and position updates that match the order number, and
 * subscribes to prices for that instrument. setupView fills every field from the stored model
 * through updateDisplay, which position updates from the bus reuse.
 */
package com.zlw.superbroker.view.trade.view.position;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import rx.android.schedulers.AndroidSchedulers;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.comm.ForeignPointUtils;
import com.zlw.superbroker.base.view.BaseDataFragment;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignUpdPositionModel;

public class PositionForeignDetailFragment extends BaseDataFragment {

    @Bind(R.id.now_price_text)
    TextView nowPriceText;
    @Bind(R.id.fee_text)
    TextView feeText;
    @Bind(R.id.stop_profit_price_text)
    TextView stopProfitPriceText;
    @Bind(R.id.stop_loss_price_text)
    TextView stopLossPriceText;
    @Bind(R.id.order_no_text)
    TextView orderNoText;
    @Bind(R.id.inventory_text)
    TextView inventoryText;
    @Bind(R.id.open_time_text)
    TextView openTimeText;

    private ForeignPositionModel positionInfo;

    /**
     * Default number of price decimals. initData replaces it with the instrument's own count.
     */
    private int digits = 5;


    public static PositionForeignDetailFragment newInstance(ForeignPositionModel positionModel) {

        PositionForeignDetailFragment fragment = new PositionForeignDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", positionModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_foreign_position_detail;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        positionInfo = getArguments().getParcelable("data");
        digits = ForeignPointUtils.getFeDigits(positionInfo.getIid());
        addSubscription(rxBus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadDataSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                if (o instanceof MqForeignPriceModel) {
                    MqForeignPriceModel model = (MqForeignPriceModel) o;
                    if (TextUtils.equals(positionInfo.getIid(), model.getCode())) {
                        double nowPrice;
                        // When the side is "B", the sell price is shown as it is. For any other
                        // side, a point amount that ForeignPointUtils computes from both quotes is
                        // added to the sell price, scaled by digits.
                        if (TextUtils.equals(positionInfo.getSide(), "B")) {
                            nowPrice = model.getSellPrice();
                            setTextData(nowPriceText, PriceFormatter.formatPrice(nowPrice, digits));
                        } else {
                            int point = ForeignPointUtils.getPoint(positionInfo.getIid(), model.getSellPrice(), model.getBuyPrice());
                            nowPrice = FormatUtils.addScaled(model.getSellPrice(), point, digits);
                            setTextData(nowPriceText, PriceFormatter.formatPrice(nowPrice, digits));
                        }
                    }
                }

                if (o instanceof ForeignUpdPositionModel) {
                    ForeignUpdPositionModel model = (ForeignUpdPositionModel) o;
                    if (TextUtils.equals(model.getOrd(), positionInfo.getOrd())) {
                        // Price and open time are passed as 0, so updateDisplay keeps what those
                        // two fields already show. The fee, stop prices, order number and cost
                        // take the new values.
                        updateDisplay(0, model.getPadg(), model.getLim(), model.getStop(), model.getOrd(), model.getScost(), 0);
                    }
                }
            }
        }));
        // The instrument id used here is the same one that quote events are matched against above.
        subscribePrice(positionInfo.getIid());
    }

    @Override
    public void setupView() {
        updateDisplay(positionInfo.getCurPrice(), positionInfo.getPoundage(), positionInfo.getProv(),
                positionInfo.getStopv(), positionInfo.getOrd(), positionInfo.getHoldCost(), positionInfo.getDeputeTime());
    }

    @Override
    public String getTitle() {
        return "外汇持仓信息";
    }

    /**
     * Each field is formatted first and written only when its text differs from what is shown, so
     * repeated updates with equal values leave the views untouched.
     */
    private void updateDisplay(double price, double poundage, double prov, double stopv, String ord, double hawkAmt, long deputeTime) {
        // current price
        String tempData = PriceFormatter.formatPrice(price, digits);
        // A price of 0 leaves the current text in place. For example, a position update passes 0
        // and keeps the price set by the last quote.
        if (price != 0 && !TextUtils.equals(nowPriceText.getText().toString(), tempData)) {
            setTextData(nowPriceText, tempData);
        }
        // poundage
        tempData = PriceFormatter.formatPrice(poundage, 2);
        // Fee and holding cost always use 2 decimals, while the prices use the instrument's
        // digits.
        if (!TextUtils.equals(feeText.getText().toString(), tempData)) {
            setTextData(feeText, PriceFormatter.formatPrice(poundage, 2));
        }
        // profit
        tempData = PriceFormatter.formatPrice(prov, digits);
        if (!TextUtils.equals(stopProfitPriceText.getText().toString(), tempData)) {
            setTextData(stopProfitPriceText, tempData);
        }
        // loss
        tempData = PriceFormatter.formatPrice(stopv, digits);
        if (!TextUtils.equals(stopLossPriceText.getText().toString(), tempData)) {
            setTextData(stopLossPriceText, tempData);
        }
        // order no
        if (!TextUtils.equals(orderNoText.getText().toString(), ord)) {
            // The order number is compared as it is, without any formatting.
            setTextData(orderNoText, ord);
        }
        // hawkAmt
        tempData = PriceFormatter.formatPrice(hawkAmt, 2);
        if (!TextUtils.equals(inventoryText.getText().toString(), tempData)) {
            setTextData(inventoryText, tempData);
        }
        // deputeTime
        tempData = FormatUtils.formatDateTime(deputeTime);
        // A time of 0 is skipped in the same way as a price of 0, and the formatted date is
        // written only when it changes.
        if (deputeTime != 0 && !TextUtils.equals(openTimeText.getText().toString(), tempData)) {
            setTextData(openTimeText, tempData);
        }
    }

}
