/*
 * Caches one pending order's fields in static variables for the screens that edit it. populate
 * copies every value from the model and then calls setVolume, so the volume shared through
 * OrderContext matches this order. PositionOrderState writes that same volume too.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.state;

import com.zlw.superbroker.data.trade.model.ForeignPendingModel;

public class PendingOrderState extends OrderContext {
    public static String orderId;
    public static int accountId;
    public static double price;
    public static double curPrice;
    public static long exp;
    public static double deposit;
    public static double provision;
    public static double stopValue;
    public static String instrumentId;
    public static String direct;
    public static long deputeTime;
    public static double volume2;

    public static void populate(ForeignPendingModel model){
        orderId = model.getOrderId();
        accountId = model.getAccountId();
        price = model.getPrice();
        curPrice = model.getCurPrice();
        exp = model.getExp();
        deposit = model.getDeposit();
        provision = model.getProv();
        stopValue = model.getStopv();
        instrumentId = model.getInstrumentId();
        direct = model.getDirect();
        deputeTime = model.getDeputeTime();
        volume2 = model.getVolume_d();
        // Writes OrderContext.volume, not a field of this class, so the last populate call in
        // either state class decides its value.
        setVolume(volume2);
    }
}
