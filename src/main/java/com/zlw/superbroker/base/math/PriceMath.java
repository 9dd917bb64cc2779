/*
 * Stateless arithmetic for price changes, unfilled order quantities and the largest number of lots
 * that can be opened or closed for a given adjusted price. Both lot methods first call
 * adjustedPrice, then branch on which side already has cached open quantity. Where an opposite
 * quantity q remains, the first q lots each take margin alone and further lots take
 * adjustmentFactor plus margin.
 */
package com.zlw.superbroker.base.math;

/**
 * 涨跌幅计算
 */
public class PriceMath {

    /**
     * 相对变化
     *
     * @param current  当前数据
     * @param previous 另一个数据
     * @return 相对变化的数值
     */
    public static float relativeChange(float current, float previous) {
        // Example: current 110, previous 100 gives 10 / 100 = 0.1. A previous of 0 gives Infinity
        // or NaN rather than an exception, as floating-point division does.
        return difference(current, previous) / previous;
    }

    public static double relativeChange(double current, double previous) {
        return difference(current, previous) / previous;
    }

    /**
     * 差值变化
     *
     * @param current  当前数据
     * @param previous 另一个数据
     * @return 差值变化的数值
     */
    public static float difference(float current, float previous) {
        return current - previous;
    }

    public static double difference(double current, double previous) {
        return current - previous;
    }

    /**
     * 相对差
     */
    public static double relativeDifference(double current, double previous) {
        // Same result as relativeChange(double, double), computed inline.
        return (current - previous) / previous;
    }

    public static double ratio(double current, double previous) {
        // Divides previous by current. Example: ratio(4, 2) returns 0.5.
        return previous / current;
    }


    /**
     * 得到在价格变动时未成交手数
     *
     * @param position       持仓
     * @param buy            买
     * @param executeVolumeB 买成交量
     * @return buy>0时候，买/sell<0的时候，卖
     */
    public static int unfilledQuantity(int position, int buy, int executeVolumeB) {
        // Only a flat or short position with a positive buy yields a count; the remainder is
        // clamped at 0. Example: position 0, buy 5, executed 3 gives 2; executed 7 gives 0.
        if (position <= 0) {
            if (buy > 0) {/////当前方向单子，买未出完单子
                int buySubExecute = buy - executeVolumeB;
                return buySubExecute > 0 ? buySubExecute : 0;
            }
        }

        return 0;
    }


    /**
     * 得到在价格变动时未成交手数
     *
     * @param position        持仓
     * @param sell            卖
     * @param executeVolumeS  卖成交量
     * @return buy>0时候，买/sell<0的时候，卖
     */
    public static int unfilledQuantityReverse(int position, int sell, int executeVolumeS) {
        // Counts only when sell is not positive and the position is long; the result is position
        // minus executeVolumeS, clamped at 0. Example: sell 0, position 4, executed 1 gives 3.
        if (sell <= 0) {
            if (position > 0) {/////当前方向单子，买未出完单子
                int sellSubExecute = position - executeVolumeS;
                return sellSubExecute > 0 ? sellSubExecute : 0;
            }
        }
        return 0;
    }


    /**
     * 调整后的价格
     *
     * @param bid                   买价
     * @param adjustedDeposit       平均保证金
     * @param adjustedFactor        调整因子
     * @return 调整后价格
     */
    public static double adjustedPrice(double bid, double adjustedDeposit,double adjustedFactor) {
        // Example: bid 1000, adjustedDeposit 0.2, adjustedFactor 50 gives 1000 - 0.8 * 50 = 960.
        return bid - ((double) 1 - adjustedDeposit) * adjustedFactor;// 调整后价格=买价-（1-平均保证金）*调整因子
    }


    /**
     * 得到开仓时最大可开的最大手
     *
     * @param bid                    买价
     * @param adjustedDeposit        平均保证金
     * @param adjustedFactor         调整因子
     * @param cachedSellOpenQuantity 已开卖
     * @param cachedBuyOpenQuantity  已开买
     * @param buyQuantity            买的手数
     * @param sellQuantity           卖的手数
     * @param adjustmentFactor       调整因子
     * @param margin                 保证金
     * @return 最大可开手数
     */

    public static int maxLotsForward(double bid, double adjustedDeposit, double adjustedFactor,
                                     int cachedSellOpenQuantity, int cachedBuyOpenQuantity,
                                     int buyQuantity, int sellQuantity,
                                     double adjustmentFactor, double margin) {
        // Cached sell quantity is checked before cached buy; if neither is positive and they are
        // not both zero, the result stays 0.
        double adjustedPrice = adjustedPrice(bid, adjustedDeposit, adjustedFactor);
        int lotsOfLong = 0;

        if (cachedSellOpenQuantity > 0) {
            if (cachedSellOpenQuantity + buyQuantity >= sellQuantity) {
                // Cached sells plus buys cover the sells, so no opposite quantity remains and
                // every lot takes adjustmentFactor plus margin.
                lotsOfLong = (int) (adjustedPrice / (adjustmentFactor + margin));
            } else {
                int quantity = sellQuantity - cachedSellOpenQuantity - buyQuantity;
                // Example: cached sell 1, buy 0, sell 4 gives q 3; with adjustedPrice 960, margin
                // 100, adjustmentFactor 60, lotsDefaultDiff 9 exceeds 3 and lotsBefore is (960 -
                // 300) / 160 = 4, so the result is 7. When lotsDefaultDiff <= q the result is
                // lotsDefaultDiff itself, and a negative lotsBefore gives 0.
                int lotsBefore = (int) ((adjustedPrice - quantity * margin) / (adjustmentFactor + margin));
                int lotsDefaultDiff = (int) (adjustedPrice / margin);
                lotsOfLong = lotsDefaultDiff <= quantity ? lotsDefaultDiff : (lotsBefore + quantity >= quantity ? lotsBefore + quantity : 0);
            }
        } else if (cachedBuyOpenQuantity > 0) {
            if (cachedBuyOpenQuantity + sellQuantity > buyQuantity) {
                int quantity = cachedBuyOpenQuantity + sellQuantity - buyQuantity;
                int lotsBefore = (int) ((adjustedPrice - quantity * margin) / (adjustmentFactor + margin));
                int lotsDefaultDiff = (int) (adjustedPrice / margin);
                lotsOfLong = lotsDefaultDiff <= quantity ? lotsDefaultDiff : (lotsBefore + quantity >= quantity ? lotsBefore + quantity : 0);
            } else {
                lotsOfLong = (int) (adjustedPrice / (adjustmentFactor + margin));
            }
        } else if (cachedSellOpenQuantity == 0 && cachedBuyOpenQuantity == 0) {
            if (buyQuantity >= sellQuantity) {
                // With nothing cached, buys at least equal to sells leave no opposite quantity.
                // Example: adjustedPrice 960, adjustmentFactor 60, margin 100 gives 960 / 160 = 6.
                lotsOfLong = (int) (adjustedPrice / (adjustmentFactor + margin));
            } else {
                int quantity = sellQuantity - buyQuantity;
                int lotsBefore = (int) ((adjustedPrice - quantity * margin) / (adjustmentFactor + margin));
                int lotsDefaultDiff = (int) (adjustedPrice / margin);
                lotsOfLong = lotsDefaultDiff < quantity ? lotsDefaultDiff : (lotsBefore + quantity >= quantity ? lotsBefore + quantity : 0);
            }
        }

        return lotsOfLong;
    }

    /**
     * 得到全平时最大可平的最大手
     *
     * @param bid                    买价
     * @param adjustedDeposit        平均保证金
     * @param adjustedFactor         调整因子
     * @param cachedBuyOpenQuantity  已开买
     * @param cachedSellOpenQuantity 已开卖
     * @param sellQuantity           卖的手数
     * @param buyQuantity            买的手数
     * @param adjustmentFactor       保证金因子
     * @param margin                 保证金
     * @return 最大可平手数
     */
    public static int maxLotsReverse(double bid, double adjustedDeposit, double adjustedFactor,
                                     int cachedBuyOpenQuantity, int cachedSellOpenQuantity,
                                     int sellQuantity, int buyQuantity,
                                     double adjustmentFactor, double margin) {
        // Same scheme as maxLotsForward with the sides swapped: cached buy is checked first, and q
        // is cachedBuyOpenQuantity + sellQuantity - buyQuantity when that is positive.
        double adjustedPrice = adjustedPrice(bid, adjustedDeposit, adjustedFactor);
        int lotsOfLong = 0;

        if (cachedBuyOpenQuantity > 0) {
            if (cachedBuyOpenQuantity + sellQuantity > buyQuantity) {
                int quantity = cachedBuyOpenQuantity + sellQuantity - buyQuantity;
                int lotsBefore = (int) ((adjustedPrice - quantity * margin) / (adjustmentFactor + margin));
                int lotsDefaultDiff = (int) (adjustedPrice / margin);
                lotsOfLong = lotsDefaultDiff <= quantity ? lotsDefaultDiff : (lotsBefore + quantity >= quantity ? lotsBefore + quantity : 0);
            } else {
                lotsOfLong = (int) (adjustedPrice / (adjustmentFactor + margin));
            }
        } else if (cachedSellOpenQuantity > 0) {
            if (cachedSellOpenQuantity + buyQuantity >= sellQuantity) {
                lotsOfLong = (int) (adjustedPrice / (adjustmentFactor + margin));
            } else {
                int quantity = sellQuantity - buyQuantity - cachedSellOpenQuantity;
                int lotsBefore = (int) ((adjustedPrice - quantity * margin) / (adjustmentFactor + margin));
                int lotsDefaultDiff = (int) (adjustedPrice / margin);
                lotsOfLong = lotsDefaultDiff <= quantity ? lotsDefaultDiff : (lotsBefore + quantity >= quantity ? lotsBefore + quantity : 0);
            }
        } else if (cachedBuyOpenQuantity == 0 && cachedSellOpenQuantity == 0) {
            // With nothing cached, only sells strictly above buys create an opposite quantity.
            if (sellQuantity > buyQuantity) {
                int quantity = sellQuantity - buyQuantity;
                int lotsBefore = (int) ((adjustedPrice - quantity * margin) / (adjustmentFactor + margin));
                int lotsDefaultDiff = (int) (adjustedPrice / margin);
                lotsOfLong = lotsDefaultDiff <= quantity ? lotsDefaultDiff : (lotsBefore + quantity >= quantity ? lotsBefore + quantity : 0);
            } else {
                lotsOfLong = (int) (adjustedPrice / (adjustmentFactor + margin));
            }
        }
        return lotsOfLong;
    }

}
