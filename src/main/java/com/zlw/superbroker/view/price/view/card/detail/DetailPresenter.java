/*
 * Feeds DetailFragment rows of time, volume and price for one code from two sources: a one-off
 * handicap snapshot from PriceApi and live MqPriceModel events on the RxBus. Both paths convert
 * the timestamp to local time, read the decimal digits from the product cache and pass a
 * DetailModel to the fragment.
 */
package com.zlw.superbroker.view.price.view.card.detail;

import android.text.TextUtils;

import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.comm.common.TimeOffsetUtils;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.price.PriceApi;
import com.zlw.superbroker.data.price.model.HandicapModel;
import com.zlw.superbroker.data.price.model.MqPriceModel;
import com.zlw.superbroker.view.price.view.card.detail.model.DetailModel;

import java.text.ParseException;

import rx.android.schedulers.AndroidSchedulers;

public class DetailPresenter {

	private String code;
	private MqPriceModel lastMqPrice;
	private DetailFragment fragment;


	public DetailPresenter(DetailFragment f) {
		this.fragment = f;
	}

	void loadDetail(String code, RxBus rxBus) {
		// Stored before subscribing, because the RxBus filter compares each event against it.
		this.code = code;
		subscribeHandicap(code);
		subscribeMqPrice(rxBus);
	}


	/**
	 * 查询明细
	 */
	private void subscribeHandicap(String code) {
		PriceApi.getHandicap2(code).subscribe(new LoadDataSubscriber() {
			@Override public void onNext(Object o) {
				handleHandicap((HandicapModel)o);
			}

			public void handleHandicap(HandicapModel model) {
				int priceDigits = CommCache.ProductCache.getDecimalPointDigit(model.getBc(), model.getCode());
				try {
					long timestamp = TimeOffsetUtils.parseToLocalMillis(model.getDate());
					DetailModel detailModel = new DetailModel(
							FormatUtils.formatTime(timestamp),
							model.getLastVolume() + "",
							PriceFormatter.format(model.getNewPrice(), priceDigits));
					showDetail(detailModel);
				} catch (Exception e) {
					// Any failure, such as an unparsable date, skips this row.
					e.printStackTrace();
				}
			}
		});
	}


	public void subscribeMqPrice(RxBus rxBus) {
		// Registered through addSubscription so the fragment holds the subscription. Events are
		// observed on the main thread before they reach the adapter.
		fragment.addSubscription(rxBus.toObservable()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new LoadDataSubscriber<Object>() {
					@Override public void onNext(Object o) {
						if (o instanceof MqPriceModel) {
							MqPriceModel model = (MqPriceModel)o;
							if (TextUtils.equals(model.getCode(), code)) {
								if (lastMqPrice == null) {
									lastMqPrice = model;
								} else if (lastMqPrice.getVolume() == model.getVolume()) {
									return;
								}
								lastMqPrice = model;

								// Uses the fixed "ff" key, unlike the handicap path, which passes
								// model.getBc().
								int priceDigits = CommCache.ProductCache.getDecimalPointDigit("ff", model.getCode());
								try {
									long timestamp = TimeOffsetUtils.parseToLocalMillis(model.getUpdatetime());
									DetailModel detailModel = new DetailModel(
											FormatUtils.formatTime(timestamp),
											model.getLastvol() + "",
											PriceFormatter.format(model.getNew(), priceDigits));
									showDetail(detailModel);
								} catch (ParseException e) {
									e.printStackTrace();
								}
							}
						}
					}
				}));
	}

	public void showDetail(DetailModel model) {
		fragment.setDetailModel(model);
	}


}
