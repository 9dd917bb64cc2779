/*
 * Derives forex quotes from a bid: digits come from the cached product (5 if absent), a scaled
 * point count comes from FormatUtils plus a spread, and the ask is the bid raised by that count.
 * The spread is read from TradeCache for AppConfig.currentAid when the user holds an fe account,
 * otherwise from Point. getForeignTrade sets currentAid and currentBc, so it must run before the
 * quote methods use the account spread. Stop-profit and stop-loss prices are offset from bid or
 * ask by a point count.
 */
package com.zlw.superbroker.base.comm;

import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.comm.point.Point;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.AidResult;
import com.zlw.superbroker.data.auth.model.FEProductModel;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.trade.cache.TradeCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 外汇点差工具类
 */

public class ForeignPointUtils {

    /**
     * 获得出现的小数点位数
     */
    public static int getFeDigits(String code) {
        // Products missing from CommCache.ProductCache fall back to 5 digits, which then drives
        // both the scaling and the formatting.
        FEProductModel feProductModel = CommCache.ProductCache.getFeProduct(code);
        if (feProductModel != null) {
            return feProductModel.getDigits();
        }
        return 5;
    }

    /**
     * 买入价，就是买入时的成交价，就是ask的意思
     */
    public static double getBuyPrice(String code, double bid, double point) {
        // getBuyPrice, getPriceString and getPoint repeat the same point calculation, so a change
        // to one must be repeated in the others to keep price, text and spread in step.
        int digits = getFeDigits(code);
        int pointValue = FormatUtils.getScaledDifference(bid, point, digits);
        if (AuthManager.hasFeAid()) {
            pointValue += TradeCache.VarietyCache.getSpread(AppConfig.currentAid, code);
        } else {
            pointValue += Point.getPoint(code);
        }
        return FormatUtils.addScaled(bid, pointValue, digits);
    }

    /**
     * 获取买方报价和卖方报价的差
     */
    public static String[] getPriceString(String code, double bid, double point) {
        String[] strPriceArr = new String[2];

        int digits = getFeDigits(code);
        int pointValue = FormatUtils.getScaledDifference(bid, point, digits);
        if (AuthManager.hasFeAid()) {
            pointValue += TradeCache.VarietyCache.getSpread(AppConfig.currentAid, code);
        } else {
            pointValue += Point.getPoint(code);
        }
        double ask = FormatUtils.addScaled(bid, pointValue, digits);

        // Index 0 is the bid and index 1 the computed ask, both formatted with the product's
        // digits.
        strPriceArr[0] = PriceFormatter.format(bid, digits);
        strPriceArr[1] = PriceFormatter.format(ask, digits);

        return strPriceArr;
    }

    /**
     * 得到点差
     */
    public static int getPoint(String code, double bid, double point) {
        int digits = getFeDigits(code);
        int pointValue = FormatUtils.getScaledDifference(bid, point, digits);
        if (AuthManager.hasFeAid()) {
            pointValue += TradeCache.VarietyCache.getSpread(AppConfig.currentAid, code);
        } else {
            pointValue += Point.getPoint(code);
        }
        return pointValue;
    }

    /**
     * 获得止盈的止赢价格
     *
     * @param transaction 买
     */
    public static double getStopWinPrice(double bid, double ask, int point, int digits, boolean transaction) {
        double winPrice;
        // A buy (transaction true) places the target above the bid; a sell places it below the
        // ask. getStopLossPrice applies the same offsets in the opposite direction.
        if (transaction) {
            winPrice = FormatUtils.addScaledDouble(bid, point, digits);
        } else {
            winPrice = FormatUtils.subtractScaled(ask, point, digits);
        }
        return winPrice;
    }

    /**
     * 获得止损价格
     */
    public static double getStopLossPrice(double bid, double ask, int point, int digits, boolean transaction) {
        double lossPrice;
        if (transaction) {
            lossPrice = FormatUtils.subtractScaled(bid, point, digits);
        } else {
            lossPrice = FormatUtils.addScaledDouble(ask, point, digits);
        }
        return lossPrice;
    }

    /**
     * 获得交易id
     */
    public static void getForeignTrade() {

        List<AidResult> aidResults = AuthManager.getAidResults();
        List<Integer> listId = new ArrayList<>();//有钱id集合
        for (int i = 0; i < aidResults.size(); i++) {
            //获取权重：1000 > 1002 > 1001
            AidResult aidResult = aidResults.get(i);
            // Weights rank pid 1000 over 1002 over 1001; other pids keep whatever weight they
            // already had.
            switch (aidResult.getPid()) {
                case 1000:
                    aidResult.setWeight(9);
                    break;
                case 1001:
                    aidResult.setWeight(7);
                    break;
                case 1002:
                    aidResult.setWeight(8);
                    break;
            }
            //获取有钱id
            if (aidResult.getBal() > 0) {
                listId.add(i);
            }
        }

        // Exactly one funded account is chosen directly; with none or several funded, getHighWight
        // picks from the whole list, funded or not, so the list must not be empty.
        if (listId.size() == 1) {
            AppConfig.currentAid = aidResults.get(listId.get(0)).getAid();
        } else {
            //判断权重
            AidResult aidResult = getHighWight(aidResults);
            AppConfig.currentAid = aidResult.getAid();
        }

        // ff is preferred. With neither account type, currentBc is left unchanged.
        if (AuthManager.hasFfAid()) {
            //默认是国际期货
            AppConfig.currentBc = "ff";
        } else {
            if (AuthManager.hasFeAid()) {
                AppConfig.currentBc = "fe";
            }
        }
    }

    /**
     * 获得权重最高的账户
     */
    private static AidResult getHighWight(List<AidResult> aidResults) {
        // Strict > keeps the first account on ties; if no weight is positive, index 0 is returned.
        int weight = 0, id = 0;
        for (int i = 0; i < aidResults.size(); i++) {
            if (aidResults.get(i).getWeight() > weight) {
                weight = aidResults.get(i).getWeight();
                id = i;
            }
        }
        AidResult aidResult = aidResults.get(id);
        return aidResult;
    }

}
