/*
 * Caches one open position's fields in static variables, filled by populate from a
 * ForeignPositionModel. Ending with setVolume writes the shared OrderContext volume, so a later
 * PendingOrderState.populate or setVolume call replaces it.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.state;

import com.zlw.superbroker.data.trade.model.ForeignPositionModel;

public class PositionOrderState extends OrderContext {
    public static String orderId;
    public static String instrumentId;
    public static String side;
    public static double volume3;
    public static double price;
    public static double protection;
    public static double provision;
    public static double stopValue;
    public static double curPrice;
    public static double holdCost;
    public static double poundage;
    public static long deputeTime;

    public static void populate(ForeignPositionModel model){
        orderId = model.getOrd();
        instrumentId = model.getIid();
        side = model.getSide();
        volume3 = model.getVol_d();
        price = model.getPr();
        protection = model.getProt();
        provision = model.getProv();
        stopValue = model.getStopv();
        curPrice = model.getCurPrice();
        holdCost = model.getHoldCost();
        poundage = model.getPoundage();
        deputeTime = model.getDeputeTime();

        // Runs after the copies, so volume3 already holds the model's value.
        setVolume(volume3);
    }
}
