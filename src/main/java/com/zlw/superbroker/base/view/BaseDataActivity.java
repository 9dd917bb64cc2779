/*
 * Adds the application's MQTT services to the base screen and tracks the price topics this screen
 * has subscribed. onCreate fetches the price, trade, trade-message and cross-border trade services
 * before BaseActivity's onCreate runs its hooks, so those hooks can subscribe. onDestroy
 * unsubscribes the tracked topics before the base teardown. BaseDataFragment routes its own topic
 * list through these methods. switchTradeAccount moves a trade subscription from one cross-border
 * connection to another.
 */
package com.zlw.superbroker.base.view;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zlw.superbroker.data.price.mqtt.MqttPriceService;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.TradeMqAddress;
import com.zlw.superbroker.data.trade.mqtt.ForeignMqttTradeService;
import com.zlw.superbroker.data.trade.mqtt.MqttTradeMessageService;
import com.zlw.superbroker.data.trade.mqtt.MqttTradeService;
import com.zlw.superbroker.view.SuperBrokerApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseDataActivity extends BaseActivity {

	/**
	 * mqtt行情连接管理类
	 */
	public MqttPriceService priceService;

	/**
	 * mqtt交易连接管理类
	 */
	public MqttTradeService tradeService;

	/**
	 * mqtt交易消息推送连接管理类
	 */
	public MqttTradeMessageService tradeMessageService;

	/**
	 * mqtt跨境交易连接管理类
	 */
	public Map<String, ForeignMqttTradeService> foreignTradeServices;

	/**
	 * 该 Activity 中订阅的所有通信主题
	 */
	private List<String> subscribedTopics;

	public MqttPriceService getPriceService() {
		return this.priceService;
	}

	public Map<String, ForeignMqttTradeService> getForeignTradeServices() {
		return this.foreignTradeServices;
	}

	public MqttTradeService getTradeService() {
		return this.tradeService;
	}

	public List<String> getSubscribedTopics() {
		return subscribedTopics;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		this.priceService = ((SuperBrokerApplication) getApplication()).getPriceService();
		this.tradeService = ((SuperBrokerApplication) getApplication()).getTradeService();
		this.tradeMessageService = ((SuperBrokerApplication) getApplication()).getTradeMessageService();
		this.foreignTradeServices = ((SuperBrokerApplication) getApplication()).getForeignTradeServices();
		this.subscribedTopics = new ArrayList<>();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		unsubscribeTopics(getSubscribedTopics());
		super.onDestroy();
	}

	/**
	 * 订阅行情主题
	 * 
	 * @param symbolId 品种 Id
	 */
	public void subscribePrice(String symbolId) {
		// The symbol is not added to subscribedTopics, so onDestroy does not unsubscribe it.
		priceService.subscribe(symbolId);
	}

	/**
	 * 添加并订阅主题
	 * 
	 * @param list 该 Activity 中订阅的所有通信主题list
	 * @param topics 要addAll的通信主题list
	 */
	public void addAndSubscribe(List<String> list, List<String> topics) {
		// Appends the new topics and then subscribes the whole list again. For example, list [a]
		// plus topics [b] subscribes [a, b], and empty topics with a non-empty list resubscribe
		// what it already holds.
		for (String topic : topics) {
			list.add(topic);
		}
		if (list.size() > 0) {
			priceService.subscribe(list);
		}
	}

	/**
	 * 订阅所有通信主题
	 * 
	 * @param list 要订阅的通信主题list
	 */
	public void subscribeTopics(List<String> list) {
		// Nothing is recorded, so these topics are not unsubscribed on destroy unless the caller
		// tracks them.
		if (list.size() > 0) priceService.subscribe(list);
	}

	/**
	 * 解除订阅通信主题並清空集合
	 * 
	 * @param list 该 Activity 中订阅的所有通信主题list
	 */
	public void unsubscribeTopics(List<String> list) {
		// An empty list is a no-op, and clearing afterwards makes a repeat call do nothing.
		if (list.size() > 0) {
			priceService.unSubscribe(list);
			list.clear();
		}
	}

	/**
	 * 交易切换账户
	 */
	public void switchTradeAccount(int oldAid, int newAid) {
		if (oldAid != newAid) {
			// The address cache is keyed by the account id as a string, so account 7 looks up "7".
			// The address's trade MQ address then keys foreignTradeServices, which must hold a
			// service for it. An account with no cached address skips its half of the switch.
			TradeMqAddress addressOld = TradeCache.TradeMqAddressCache.mqAddressMap.get(String.valueOf(oldAid));
			// 解除已连接交易主题
			if (addressOld != null) {
				foreignTradeServices.get(addressOld.getTradeMqAddr()).unSubscribeTopic();
			}
			TradeMqAddress addressNew = TradeCache.TradeMqAddressCache.mqAddressMap.get(String.valueOf(newAid));
			// 连接新账户主题
			if (addressNew != null) {
				foreignTradeServices.get(addressNew.getTradeMqAddr()).subscribeTopic(newAid);
			}
		}
	}
}
