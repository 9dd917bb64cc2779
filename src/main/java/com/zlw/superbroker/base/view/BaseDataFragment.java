/*
 * Fragment counterpart of BaseDataActivity. It takes the MQTT services from its host, which must
 * be a BaseDataActivity, and keeps its own topic list, but the host does every subscribe and
 * unsubscribe. Each delegating method does nothing while the fragment is detached. onDestroyView
 * drops the price topics first, then BaseFragment's bus subscriptions.
 */
package com.zlw.superbroker.base.view;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zlw.superbroker.data.price.mqtt.MqttPriceService;
import com.zlw.superbroker.data.trade.mqtt.ForeignMqttTradeService;
import com.zlw.superbroker.data.trade.mqtt.MqttTradeService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseDataFragment extends BaseFragment {

	/**
	 * mqtt行情连接管理类
	 */
	public MqttPriceService priceService;

	/**
	 * mqtt交易连接管理类
	 */
	public MqttTradeService tradeService;

	/**
	 * mqtt跨境交易连接管理类
	 */
	public Map<String, ForeignMqttTradeService> foreignTradeServices;

	/**
	 * 该页面中订阅的所有通信主题
	 */
	public List<String> subscribedTopics = new ArrayList<>();

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// The cast needs the host to be a BaseDataActivity.
		this.priceService = ((BaseDataActivity) getActivity()).getPriceService();
		this.tradeService = ((BaseDataActivity) getActivity()).getTradeService();
		this.foreignTradeServices = ((BaseDataActivity) getActivity()).getForeignTradeServices();
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		unsubscribeAll();
		clearSubscriptions();
		super.onDestroyView();
	}

	/**
	 * 添加并订阅主题
	 * 
	 * @param topics 要addAll的通信主题list
	 */
	public void addAndSubscribe(List<String> topics) {
		// Topics go into the fragment's own list, not the host's, so the host's onDestroy does not
		// unsubscribe them; this fragment's onDestroyView does.
		if (getActivity() != null) {
			((BaseDataActivity) getActivity()).addAndSubscribe(subscribedTopics, topics);
		}
	}

	/**
	 * 订阅所有通信主题
	 */
	public void subscribeTopics(List<String> list) {
		// Null or empty input is skipped, and these topics are not recorded.
		if (list != null && list.size() > 0 && getActivity() != null) {
			((BaseDataActivity) getActivity()).subscribeTopics(list);
		}
	}

	/**
	 * 订阅行情主题
	 *
	 * @param symbolId 品种 Id
	 */
	public void subscribePrice(String symbolId) {
		if (getActivity() != null) {
			((BaseDataActivity) getActivity()).subscribePrice(symbolId);
		}
	}

	/**
	 * 解除所有消息订阅
	 */
	public void unsubscribeAll() {
		// While the fragment is detached, the list is kept, so its topics stay subscribed and
		// recorded.
		if (getActivity() != null) {
			((BaseDataActivity) getActivity()).unsubscribeTopics(subscribedTopics);
		}
	}

	/**
	 * Subscribes the price topics of these codes and records them for unsubscribing.
	 */
	public void subscribePrices(List<String> codes) {
		// subscribePrices and subscribeCodes are aliases of addAndSubscribe, and unsubscribePrices
		// is an alias of unsubscribeAll.
		addAndSubscribe(codes);
	}

	public void subscribeCodes(List<String> codes) {
		addAndSubscribe(codes);
	}

	public void unsubscribePrices() {
		unsubscribeAll();
	}

	/**
	 * Drops the fragment's bus subscriptions (unsubscribeAll here drops the price topics).
	 */
	public void clearSubscriptions() {
		super.unsubscribeAll();
	}

	/**
	 * 交易 切换账户
	 */
	public void switchTradeAccount(int oldAid, int newAid) {
		if (getActivity() != null) {
			((BaseDataActivity) getActivity()).switchTradeAccount(oldAid, newAid);
		}
	}
}
