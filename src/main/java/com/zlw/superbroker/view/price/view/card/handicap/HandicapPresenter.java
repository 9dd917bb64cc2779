/*
 * Feeds HandicapFragment with quote data from two sources: a request through PriceApi.getHandicap2
 * and live MqPriceModel events on the RxBus. loadHandicap stores the code and decimal digits both
 * paths read, then starts both. Each source has its own toHandicapData overload; the snapshot
 * reaches the fragment through pushHandicap with its previous settlement, while pushes go through
 * showHandicap and rely on the fragment's stored yesterdayClose.
 */
package com.zlw.superbroker.view.price.view.card.handicap;

import android.text.TextUtils;

import com.zlw.superbroker.base.math.PriceMath;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.PriceApi;
import com.zlw.superbroker.data.price.model.HandicapModel;
import com.zlw.superbroker.data.price.model.MqPriceModel;
import com.zlw.superbroker.view.price.view.card.handicap.model.HandicapData;

import rx.android.schedulers.AndroidSchedulers;

public class HandicapPresenter {

    private HandicapFragment fragment;

    /**
     * Set by loadHandicap; code filters bus events and decimalDigits sets price precision in both
     * conversions.
     */
    private String code;
    private int decimalDigits;

    public HandicapPresenter(HandicapFragment fragment) {
        this.fragment = fragment;
    }

    public void subscribeMqPrice(RxBus rxBus) {
        // observeOn moves handling to the Android main thread, where updateViews touches the
        // TextViews; the subscription is handed to the fragment.
        fragment.addSubscription(rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // The bus carries any Object, so only MqPriceModel events whose code
                        // equals the stored code pass; TextUtils.equals also treats two nulls as
                        // equal.
                        if (o instanceof MqPriceModel) {
                            MqPriceModel mqPrice = (MqPriceModel) o;
                            if (TextUtils.equals(mqPrice.getCode(), code)) {
                                HandicapData handicapData = toHandicapData(mqPrice);
                                showHandicap(handicapData);
                            }
                        }
                    }
                }));
    }

    void loadHandicap(String code, int decimalPointDigit, RxBus rxBus) {
        this.code = code;
        this.decimalDigits = decimalPointDigit;
        // Both the request and the bus handler read code and decimalDigits, so the two fields are
        // set before either starts.
        requestHandicap(code);
        subscribeMqPrice(rxBus);
    }

    private void requestHandicap(String code) {
        PriceApi.getHandicap2(code)
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Every item from getHandicap2 is expected to be a HandicapModel.
                        updateHandicap((HandicapModel) o);
                    }

                    public void updateHandicap(HandicapModel handicap) {
                        HandicapData handicapData = toHandicapData(handicap);
                        // The snapshot's getySettle becomes the fragment's yesterdayClose through
                        // pushHandicap.
                        pushHandicap(handicapData, handicap.getySettle());
                    }
                });
    }

    private HandicapData toHandicapData(MqPriceModel mqPrice) {
        String bidString = PriceFormatter.format(mqPrice.getBid1(), decimalDigits);
        String askString = PriceFormatter.format(mqPrice.getAsk1(), decimalDigits);
        float difference;
        // Before any snapshot, fragment.yesterdayClose is 0 and the push's own YSettle is the
        // reference; once a snapshot has set it, that stored value is used, cast to float. The
        // ratio below picks its reference the same way.
        if (fragment.yesterdayClose == 0) {
            difference = PriceMath.difference(mqPrice.getNew(), mqPrice.getYSettle());
        } else {
            difference = PriceMath.difference(mqPrice.getNew(), (float) fragment.yesterdayClose);
        }
        String differenceString = PriceFormatter.format(difference, decimalDigits);

        // No opening price is read from the push, so this text stays empty.
        String openingString = "";
        String highestString = PriceFormatter.format(mqPrice.getHigh(), decimalDigits);
        String lowestString = PriceFormatter.format(mqPrice.getLow(), decimalDigits);

        // Volume is shown in plain string form; amount is formatted with 0 decimal digits.
        String volumeString = mqPrice.getVolume() + "";
        String amountString = PriceFormatter.format(mqPrice.getAmount(), 0);
        float ratio;
        if (fragment.yesterdayClose == 0) {
            ratio = PriceMath.relativeChange(mqPrice.getNew(), mqPrice.getYSettle());
        } else {
            ratio = PriceMath.relativeChange(mqPrice.getNew(), (float) fragment.yesterdayClose);
        }
        // Scaled to percent before formatting: a ratio of 0.015 becomes 1.5, then gets two digits
        // and a % sign.
        String ratioString = PriceFormatter.format(ratio * 100, 2) + "%";
        return new HandicapData(
                bidString,
                askString,
                differenceString,
                openingString,
                highestString,
                lowestString,
                volumeString,
                amountString,
                ratioString,
                mqPrice.getHigh(),
                mqPrice.getLow(),
                mqPrice.getNew(),
                mqPrice.getBid1(),
                mqPrice.getAsk1()
        );
    }

    private HandicapData toHandicapData(HandicapModel handicap) {
        String bidString = PriceFormatter.format(handicap.getBid(), decimalDigits);
        String askString = PriceFormatter.format(handicap.getAsk(), decimalDigits);
        // Unlike the push overload, difference and ratio here always use the snapshot's own
        // YSettle, and the opening price is filled in.
        String differenceString = PriceFormatter.format(PriceMath.difference(handicap.getNewPrice(), handicap.getYSettle()), decimalDigits);
        String openingString = PriceFormatter.format(handicap.getOpen(), decimalDigits);
        String highestString = PriceFormatter.format(handicap.getHigh(), decimalDigits);
        String lowestString = PriceFormatter.format(handicap.getLow(), decimalDigits);

        String volumeString = handicap.getVolume() + "";
        String amountString = PriceFormatter.format(handicap.getAmount(), 0);
        String ratioString = PriceFormatter.format(PriceMath.relativeChange(handicap.getNewPrice(), handicap.getYSettle()) * 100, 2) + "%";

        return new HandicapData(
                bidString,
                askString,
                differenceString,
                openingString,
                highestString,
                lowestString,
                volumeString,
                amountString,
                ratioString,
                handicap.getHigh(),
                handicap.getLow(),
                handicap.getNewPrice(),
                handicap.getBid(),
                handicap.getAsk()
        );
    }

    /**
     * 显示盘口
     */
    public void pushHandicap(HandicapData handicapData, double yesterdayClose) {
        // The fragment stores yesterdayClose before redrawing.
        fragment.setHandicap(handicapData, yesterdayClose);
    }

    /**
     * 显示盘口
     */
    public void showHandicap(HandicapData handicapData) {
        // Pushed data keeps the fragment's current yesterdayClose.
        fragment.showHandicap(handicapData);
    }
}
