/*
 * Shows a five-level ask and bid quote for one instrument, with each price colored against the
 * previous settlement price. newInstance stores the code and digit count as arguments; initData
 * reads them back, subscribes to pushed MqPriceModel quotes on RxBus, and asks the presenter for a
 * snapshot, which comes back through setFivePrice. The snapshot sets settlePrice and all twenty
 * views; later pushes for the same code go to updateMqPrices, which rewrites the same views but
 * keeps the stored settlePrice. Both paths skip a price view whose field is null.
 */
package com.zlw.superbroker.view.price.view.card.five_price;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseDataFragment;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.model.FivePriceModel;
import com.zlw.superbroker.data.price.model.MqPriceModel;
import com.zlw.superbroker.view.price.view.card.five_price.di.DaggerFivePriceComponent;
import com.zlw.superbroker.view.price.view.card.five_price.di.FivePriceComponent;
import com.zlw.superbroker.view.price.view.card.five_price.di.FivePriceModule;

import rx.android.schedulers.AndroidSchedulers;

public class FivePriceFragment extends BaseDataFragment {
    @Bind(R.id.ask_price_text1)
    TextView askPriceText1;
    @Bind(R.id.ask_vol_text1)
    TextView askVolText1;
    @Bind(R.id.ask_price_text2)
    TextView askPriceText2;
    @Bind(R.id.ask_vol_text2)
    TextView askVolText2;
    @Bind(R.id.ask_price_text3)
    TextView askPriceText3;
    @Bind(R.id.ask_vol_text3)
    TextView askVolText3;
    @Bind(R.id.ask_price_text4)
    TextView askPriceText4;
    @Bind(R.id.ask_vol_text4)
    TextView askVolText4;
    @Bind(R.id.ask_price_text5)
    TextView askPriceText5;
    @Bind(R.id.ask_vol_text5)
    TextView askVolText5;
    @Bind(R.id.bid_price_text1)
    TextView bidPriceText1;
    @Bind(R.id.bid_vol_text1)
    TextView bidVolText1;
    @Bind(R.id.bid_price_text2)
    TextView bidPriceText2;
    @Bind(R.id.bid_vol_text2)
    TextView bidVolText2;
    @Bind(R.id.bid_price_text3)
    TextView bidPriceText3;
    @Bind(R.id.bid_vol_text3)
    TextView bidVolText3;
    @Bind(R.id.bid_price_text4)
    TextView bidPriceText4;
    @Bind(R.id.bid_vol_text4)
    TextView bidVolText4;
    @Bind(R.id.bid_price_text5)
    TextView bidPriceText5;
    @Bind(R.id.bid_vol_text5)
    TextView bidVolText5;

    /**
     * initData calls loadData on this without a check, so it must be assigned before initData
     * runs.
     */
    FivePricePresenter presenter;
    /**
     * Kept after injectDependencies; built from a FivePriceModule that wraps this fragment.
     */
    FivePriceComponent component;

    //品种id
    String code;
    /**
     * Read from the arguments in initData and passed unchanged to PriceFormatter.format for every
     * ask and bid price.
     */
    int decimalPointDigit;
    //昨结算
    private double settlePrice;


    /**
     * The keys "code" and "decimalPointDigit" must match those initData reads; a fragment created
     * without this method has no arguments bundle, and initData would then fail on getArguments().
     */
    public static FivePriceFragment newInstance(String code, int decimalPointDigit) {
        FivePriceFragment f = new FivePriceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putInt("decimalPointDigit", decimalPointDigit);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_five_price;
    }

    @Override
    public void injectDependencies() {
        // presenter must be non-null once this returns, since initData dereferences it directly.
        component = DaggerFivePriceComponent.builder()
                .setModule(new FivePriceModule(this))
                .build();
        component.inject(this);
    }

    @Override
    public void initData() {
        // code must be set before any quote can arrive, because the subscription filter below
        // compares each pushed quote's code with this field.
        code = getArguments().getString("code");
        decimalPointDigit = getArguments().getInt("decimalPointDigit");

        // observeOn moves delivery to the main thread, since the handler writes to views. Events
        // of any other type and quotes for another code are ignored; TextUtils.equals treats two
        // nulls as equal, so a null code would match a quote whose code is null.
        addSubscription(RxBus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadDataSubscriber<Object>() {
            @Override
            public void onNext(Object object) {
                if (object instanceof MqPriceModel) {
                    MqPriceModel mqPriceModel = (MqPriceModel) object;
                    if (TextUtils.equals(mqPriceModel.getCode(), code)) {
                        updateMqPrices(mqPriceModel);
                    }
                }
            }
        }));

        // The snapshot request goes out after the subscription is registered; its result reaches
        // setFivePrice through the presenter, and only that path sets settlePrice.
        presenter.loadData(code);
    }


    @Override
    public void setupView() {
    }

    /**
     * 被选中时，所要显示的fragmentTitle
     */
    @Override
    public String getTitle() {
        return "五档";
    }

    // ---------------------------------------------------------------------------------------------
    // Fragment
    // ---------------------------------------------------------------------------------------------
    //  低于结算价，显示下跌色，否则显示上涨色
    private void setPriceColor(TextView textView, double price, double settlePrice) {
        // Equal counts as a rise: with settlePrice 100.0, a price of 100.0 gets R.color.rise and
        // 99.5 gets R.color.fall. getContext() is used to resolve the color, so this needs the
        // fragment to be attached.
        int colorN = price >= settlePrice ? R.color.rise : R.color.fall;
        textView.setTextColor(ContextCompat.getColor(getContext(), colorN));
    }
    /**
     * 更新五档fragment
     */
    public void setFivePrice(FivePriceModel fivePrice) {
        // settlePrice is stored before any color is chosen, because each setPriceColor call below
        // and every later updateMqPrices call compares against it; until the first snapshot it is
        // 0.0, so pushed prices of zero or more all show the rise color.
        settlePrice = fivePrice.getySettle();
        // A null field means the views are not bound, for example after unbind, so the level is
        // skipped rather than throwing.
        if (askPriceText1 != null) {
            askPriceText1.setText(PriceFormatter.format(fivePrice.getAsk1(), decimalPointDigit));
            setPriceColor(askPriceText1,fivePrice.getAsk1(),settlePrice);
        }
        if (askPriceText2 != null) {
            askPriceText2.setText(PriceFormatter.format(fivePrice.getAsk2(), decimalPointDigit));
            setPriceColor(askPriceText2,fivePrice.getAsk2(),settlePrice);
        }
        if (askPriceText3 != null) {
            askPriceText3.setText(PriceFormatter.format(fivePrice.getAsk3(), decimalPointDigit));
            setPriceColor(askPriceText3,fivePrice.getAsk3(),settlePrice);
        }
        if (askPriceText4 != null) {
            askPriceText4.setText(PriceFormatter.format(fivePrice.getAsk4(), decimalPointDigit));
            setPriceColor(askPriceText4,fivePrice.getAsk4(),settlePrice);
        }
        if (askPriceText5 != null) {
            askPriceText5.setText(PriceFormatter.format(fivePrice.getAsk5(), decimalPointDigit));
            setPriceColor(askPriceText5,fivePrice.getAsk5(),settlePrice);
        }
        // Volumes are turned into text with String.valueOf and handed to setTextData with no null
        // check here and no coloring.
        setTextData(askVolText1,String.valueOf(fivePrice.getAskVol1()));
        setTextData(askVolText2,String.valueOf(fivePrice.getAskVol2()));
        setTextData(askVolText3,String.valueOf(fivePrice.getAskVol3()));
        setTextData(askVolText4,String.valueOf(fivePrice.getAskVol4()));
        setTextData(askVolText5,String.valueOf(fivePrice.getAskVol5()));


        // Bid levels follow the same pattern and the same settlement comparison as the ask levels
        // above.
        if (bidPriceText1 != null) {
            bidPriceText1.setText(PriceFormatter.format(fivePrice.getBid1(), decimalPointDigit));
            setPriceColor(bidPriceText1,fivePrice.getBid1(),settlePrice);
        }
        if (bidPriceText2 != null) {
            bidPriceText2.setText(PriceFormatter.format(fivePrice.getBid2(), decimalPointDigit));
            setPriceColor(bidPriceText2,fivePrice.getBid2(),settlePrice);
        }
        if (bidPriceText3 != null) {
            bidPriceText3.setText(PriceFormatter.format(fivePrice.getBid3(), decimalPointDigit));
            setPriceColor(bidPriceText3,fivePrice.getBid3(),settlePrice);
        }
        if (bidPriceText4 != null) {
            bidPriceText4.setText(PriceFormatter.format(fivePrice.getBid4(), decimalPointDigit));
            setPriceColor(bidPriceText4,fivePrice.getBid4(),settlePrice);
        }
        if (bidPriceText5 != null) {
            bidPriceText5.setText(PriceFormatter.format(fivePrice.getBid5(), decimalPointDigit));
            setPriceColor(bidPriceText5,fivePrice.getBid5(),settlePrice);
        }
        setTextData(bidVolText1,String.valueOf(fivePrice.getBidVol1()));
        setTextData(bidVolText2,String.valueOf(fivePrice.getBidVol2()));
        setTextData(bidVolText3,String.valueOf(fivePrice.getBidVol3()));
        setTextData(bidVolText4,String.valueOf(fivePrice.getBidVol4()));
        setTextData(bidVolText5,String.valueOf(fivePrice.getBidVol5()));
    }

    /**
     * 更新五档fragment
     */
    private void updateMqPrices(MqPriceModel mqPriceModel) {
        // Unlike setFivePrice, this path never changes settlePrice; colors use whatever the last
        // snapshot stored.
        if (askPriceText1 != null) {
            askPriceText1.setText(PriceFormatter.format(mqPriceModel.getAsk1(), decimalPointDigit));
            setPriceColor(askPriceText1,mqPriceModel.getAsk1(),settlePrice);
        }
        if (askPriceText2 != null) {
            askPriceText2.setText(PriceFormatter.format(mqPriceModel.getAsk2(), decimalPointDigit));
            setPriceColor(askPriceText2,mqPriceModel.getAsk2(),settlePrice);
        }
        if (askPriceText3 != null) {
            askPriceText3.setText(PriceFormatter.format(mqPriceModel.getAsk3(), decimalPointDigit));
            setPriceColor(askPriceText3,mqPriceModel.getAsk3(),settlePrice);
        }
        if (askPriceText4 != null) {
            askPriceText4.setText(PriceFormatter.format(mqPriceModel.getAsk4(), decimalPointDigit));
            setPriceColor(askPriceText4,mqPriceModel.getAsk4(),settlePrice);
        }
        if (askPriceText5 != null) {
            askPriceText5.setText(PriceFormatter.format(mqPriceModel.getAsk5(), decimalPointDigit));
            setPriceColor(askPriceText5,mqPriceModel.getAsk5(),settlePrice);
        }
        // Each push overwrites all ten volume views, so whichever of snapshot or push arrived last
        // is what is shown.
        setTextData(askVolText1,String.valueOf(mqPriceModel.getAskVol1()));
        setTextData(askVolText2,String.valueOf(mqPriceModel.getAskVol2()));
        setTextData(askVolText3,String.valueOf(mqPriceModel.getAskVol3()));
        setTextData(askVolText4,String.valueOf(mqPriceModel.getAskVol4()));
        setTextData(askVolText5,String.valueOf(mqPriceModel.getAskVol5()));


        if (bidPriceText1 != null) {
            bidPriceText1.setText(PriceFormatter.format(mqPriceModel.getBid1(), decimalPointDigit));
            setPriceColor(bidPriceText1,mqPriceModel.getBid1(),settlePrice);
        }
        if (bidPriceText2 != null) {
            bidPriceText2.setText(PriceFormatter.format(mqPriceModel.getBid2(), decimalPointDigit));
            setPriceColor(bidPriceText2,mqPriceModel.getBid2(),settlePrice);
        }
        if (bidPriceText3 != null) {
            bidPriceText3.setText(PriceFormatter.format(mqPriceModel.getBid3(), decimalPointDigit));
            setPriceColor(bidPriceText3,mqPriceModel.getBid3(),settlePrice);
        }
        if (bidPriceText4 != null) {
            bidPriceText4.setText(PriceFormatter.format(mqPriceModel.getBid4(), decimalPointDigit));
            setPriceColor(bidPriceText4,mqPriceModel.getBid4(),settlePrice);
        }
        if (bidPriceText5 != null) {
            bidPriceText5.setText(PriceFormatter.format(mqPriceModel.getBid5(), decimalPointDigit));
            setPriceColor(bidPriceText5,mqPriceModel.getBid5(),settlePrice);
        }
        setTextData(bidVolText1,String.valueOf(mqPriceModel.getBidVol1()));
        setTextData(bidVolText2,String.valueOf(mqPriceModel.getBidVol2()));
        setTextData(bidVolText3,String.valueOf(mqPriceModel.getBidVol3()));
        setTextData(bidVolText4,String.valueOf(mqPriceModel.getBidVol4()));
        setTextData(bidVolText5,String.valueOf(mqPriceModel.getBidVol5()));
    }
}
