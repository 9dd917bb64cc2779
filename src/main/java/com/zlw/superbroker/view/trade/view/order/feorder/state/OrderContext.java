/*
 * Keeps the state of the order screens in static fields, shared across the whole process, so every
 * reader sees the last value any caller wrote. applyVariety loads one instrument's trading
 * settings and derives its display symbol, using the cached instrument list to map a cross pair to
 * a USD-based pair. The buy and sell setters round with the current digits, which applyVariety
 * sets, so loading the instrument first keeps those prices at its precision. refreshCurrentPrice
 * chooses between the two prices stored by setPrices according to the enabled flag, so both of
 * those must be set before it runs.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.state;

import android.text.TextUtils;

import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.model.VarietyBeanModel;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.ForeignBalanceModel;

public class OrderContext {
    //下单中的品种对象
    public static VarietyBeanModel variety;

    //币种跟货币对 显示的名称
    public static String displaySymbol;

    //品种颗数
    public static int count;

    //止盈的点数
    public static int limit;

    //止损的点数
    public static int stop;

    //最小交易单位
    public static int orderUnit;

    //保留有效数字
    public static int digits;

    //点值
    public static double step;

    //可用额度币种是否在前
    public static boolean enabled;

    //掌上交易点差
    public static int spread;

    //掌上交易币种
    public static String currency;

    //品种名称
    public static String varietyName;

    //当前市价
    public static double buyPrice;
    public static double sellPrice;
    public static double marketBid;
    public static double marketAsk;

    /**
     * Written only by setPrices and read only by refreshCurrentPrice, so currentPrice changes go
     * through that method.
     */
    private static double primaryPrice,secondaryPrice;
    public static double currentPrice;

    /**
     * Not final. The first two pair checks and the rewritten symbols use this value, but the cache
     * keys built in getPairType use the literal USD.
     */
    public static String baseCurrency = "USD";

    //交易数量
    public static double volume;

    //杠杆倍数
    public static int leverage;

    public static ForeignBalanceModel.BalanceEntity balanceEntity;

    public static int orderType;

    /**
     * Copies the instrument's settings and keeps the model itself. setDisplaySymbol runs last and
     * queries the cache with getCount(), so count must already hold the intended value. data must
     * be non-null.
     */
    public static void applyVariety(VarietyBeanModel data){
        step = data.getStep();
        limit = data.getLimit();
        stop = data.getStop();
        orderUnit = data.getOrder();
        digits = data.getDigits();
        varietyName = data.getCn();
        spread  = data.getSpread();
        variety = data;
        setDisplaySymbol(data.getSym());
    }


    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        OrderContext.enabled = enabled;
    }

    public static String getCurrency() {
        return currency;
    }

    public static void setCurrency(String currency) {
        OrderContext.currency = currency;
    }

    public static int getLimit() {
        return limit;
    }

    public static int getStop() {
        return stop;
    }

    public static double getBuyPrice() {
        return buyPrice;
    }

    public static void setBuyPrice(double buyPrice) {
        // Rounded with the digits value current at the time of the call. setMarketBid and
        // setMarketAsk below store their input unrounded.
        OrderContext.buyPrice = PriceFormatter.round(buyPrice, digits);
    }

    public static double getSellPrice() {
        return sellPrice;
    }

    public static void setSellPrice(double sellPrice) {
        OrderContext.sellPrice = PriceFormatter.round(sellPrice, digits);
    }

    public static void setMarketBid(double marketBid) {
        OrderContext.marketBid = marketBid;
    }

    public static void setMarketAsk(double marketAsk) {
        OrderContext.marketAsk = marketAsk;
    }

    public static void setVolume(double volume) {
        OrderContext.volume = volume;
    }

    public static void setLeverage(int leverage) {
        OrderContext.leverage = leverage;
    }

    public static int getLeverage() {
        return leverage;
    }

    public static VarietyBeanModel getVariety() {
        return variety;
    }

    public static void setCount(int count) {
        OrderContext.count = count;
    }

    public static int getCount() {
        return count;
    }

    /**
     * Example: for EUR/GBP with EUR/USD cached for the current count, getPairType returns 4 and
     * the symbol becomes EUR/USD. With only USD/GBP cached it returns 5, giving USD/GBP. Types 1,
     * 2 and -1 keep the input unchanged.
     */
    public static void setDisplaySymbol(String params){
        switch (getPairType(params)) {
            case 1://USD/xxx
                displaySymbol = params;
                break;
            case 2://xxx/USD
                displaySymbol = params;
                break;
            case 3://USD/xxx
                String code1 = params.split("/")[0];
                displaySymbol = baseCurrency + "/" + code1;
                break;
            case 4://xxx/USD
                String code2 = params.split("/")[0];
                displaySymbol =  code2 + "/" + baseCurrency;
                break;
            case 5://USD/xxx
                String code3 = params.split("/")[1];
                displaySymbol = baseCurrency + "/" + code3;
                break;
            case 6://xxx/USD
                String code4 = params.split("/")[1];
                displaySymbol =  code4 + "/" + baseCurrency;
                break;
            default:
                displaySymbol = params;
                break;
        }
    }

    public static String getDisplaySymbol(){
        return displaySymbol;
    }

    public static void setBalanceEntity(ForeignBalanceModel.BalanceEntity balance){
        balanceEntity = balance;
    }

    /**
     * Returns 1 when the left side equals baseCurrency and 2 when the right side does. Otherwise
     * it returns the first of 4, 3, 6, 5 whose USD pair the cache holds for the current count,
     * else -1. Without a slash both sides stay null, so neither of the first two checks can match.
     * params must be non-null.
     */
    public static int getPairType(String params){
        String base = null;
        String quoted = null;
        if (params.contains("/")) {
            String[] pairs = params.split("/");
            base = pairs[0];
            quoted = pairs[1];
        }

        if (TextUtils.equals(base, baseCurrency)) return 1;//USD/xxx
        if (TextUtils.equals(quoted, baseCurrency)) return 2;//xxx/USD
        // look for a cached pair that links either side of the symbol to USD
        String positive = base + "/USD";
        String negative = "USD" + "/" + base;
        String positive2 = quoted + "/USD";
        String negative2 = "USD" + "/" + quoted;

        // The base side is tried before the quoted side, and the xxx/USD form before the USD/xxx
        // form, so this order decides the result when several pairs are cached.
        if (TradeCache.varietyCache.containsVariety(getCount(), positive)) return 4;
        if (TradeCache.varietyCache.containsVariety(getCount(), negative)) return 3;
        if (TradeCache.varietyCache.containsVariety(getCount(), positive2)) return 6;
        if (TradeCache.varietyCache.containsVariety(getCount(), negative2)) return 5;
        return -1;
    }


    public static void setPrices(double primary, double secondary){
        primaryPrice = primary;
        secondaryPrice = secondary;
    }

    /**
     * Example: after setPrices(1.10, 1.20), enabled true gives 1.10 and false gives 1.20. Both are
     * 0.0 until setPrices runs.
     */
    public static void refreshCurrentPrice(){
        if(isEnabled()){
            currentPrice = primaryPrice;
        }else{
            currentPrice = secondaryPrice;
        }
    }

    public static void setOrderType(int type){
        orderType = type;
    }
}
