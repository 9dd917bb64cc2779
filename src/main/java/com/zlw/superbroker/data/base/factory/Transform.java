/*
 * Converts message-queue push payloads into the app's local trading and quote models through
 * static mappers that share no state. The trade-side mappers copy fields one by one from orders,
 * conditions, fills, positions and balances, and parse date strings with
 * FormatUtils.parseDateTime; the foreign fill and position mappers also shift those times with
 * TimeOffsetUtils.toLocalMillis. The quote mappers turn one price tick into a single time-sharing
 * point or K-line bar; the K-line ones return null for a zero price, and every quote mapper
 * returns null when an exception it catches occurs, so callers must handle null.
 * translatePendingDate instead rewrites an existing model's timestamps in place.
 */
package com.zlw.superbroker.data.base.factory;

import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.IntervalUtils;
import com.zlw.superbroker.comm.common.TimeOffsetUtils;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.price.model.MqPriceModel;
import com.zlw.superbroker.data.price.model.PriceKLinesModel;
import com.zlw.superbroker.data.price.model.PriceTsLineModel;
import com.zlw.superbroker.data.trade.model.BalanceInfoModel;
import com.zlw.superbroker.data.trade.model.ConditionDetailModel;
import com.zlw.superbroker.data.trade.model.EntrustDetailInfoModel;
import com.zlw.superbroker.data.trade.model.ForeignPendingModel;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.data.trade.model.ForeignTransitionModel;
import com.zlw.superbroker.data.trade.model.PendingDetailInfoModel;
import com.zlw.superbroker.data.trade.model.PositionDetailInfoModel;
import com.zlw.superbroker.data.trade.model.TransitionDetailModel;
import com.zlw.superbroker.data.trade.model.mq.AddDeputeModel;
import com.zlw.superbroker.data.trade.model.mq.AddOrdModel;
import com.zlw.superbroker.data.trade.model.mq.AddPositionModel;
import com.zlw.superbroker.data.trade.model.mq.AddTradeModel;
import com.zlw.superbroker.data.trade.model.mq.AddconModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignAddPendingModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignAddPositionModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignAddTradeModel;
import com.zlw.superbroker.data.trade.model.mq.GetbalanceModel;

import java.text.ParseException;

/**********
 * className：Transform
 * 该类的功能描述：MQ推送数据与本地数据模型之间的转换
 *
 */
public class Transform {
    public Transform() {
    }

    /**
     * Copies a pushed order into a PendingDetailInfoModel: ord becomes the order id, side the
     * direction, and dt is parsed by FormatUtils.parseDateTime with no local-time shift. Nothing
     * is caught, so any exception from parsing reaches the caller.
     */
    public static PendingDetailInfoModel transformAddPending(AddOrdModel mqPendingModel) {
        PendingDetailInfoModel pendingModel = new PendingDetailInfoModel();
        pendingModel.setOrderId(mqPendingModel.getOrd());
        pendingModel.setProductId(mqPendingModel.getPid());
        pendingModel.setProductName(mqPendingModel.getPname());
        pendingModel.setInstrumentId(mqPendingModel.getIid());
        pendingModel.setDirect(mqPendingModel.getSide());
        pendingModel.setOrderType(mqPendingModel.getOrdtp());
        pendingModel.setOrderState(mqPendingModel.getOrdstat());
        // vol is stored as the order volume, avai as the volume that can still be cancelled, and
        // tradevol, set last, as the traded volume.
        pendingModel.setVolume(mqPendingModel.getVol());
        pendingModel.setPrice(mqPendingModel.getPr());
        pendingModel.setCanCancelVolume(mqPendingModel.getAvai());
        pendingModel.setDeputeTime(FormatUtils.parseDateTime(mqPendingModel.getDt()));
        pendingModel.setTradeVolume(mqPendingModel.getTradevol());
        return pendingModel;
    }

    /**
     * Maps a pushed condition order onto ConditionDetailModel, which keeps the short wire names.
     * ctime is parsed with FormatUtils.parseDateTime, ordtp goes through Integer.valueOf before it
     * is stored, and no exception is caught here.
     */
    public static ConditionDetailModel transformCondition(AddconModel mqConditionModel) {
        ConditionDetailModel condition = new ConditionDetailModel();
        condition.setCord(mqConditionModel.getCord());
        condition.setType(mqConditionModel.getType());
        condition.setStatus(mqConditionModel.getStatus());
        condition.setCon(mqConditionModel.getCon());
        condition.setCpr(mqConditionModel.getCpr());
        condition.setIid(mqConditionModel.getIid());
        condition.setPid(mqConditionModel.getPid());
        condition.setSide(mqConditionModel.getSide());
        condition.setPr(mqConditionModel.getPr());
        condition.setVol(mqConditionModel.getVol());
        condition.setCtime(FormatUtils.parseDateTime(mqConditionModel.getCtime()));
        condition.setValid(mqConditionModel.getValid());
        condition.setOrdtp(Integer.valueOf(mqConditionModel.getOrdtp()));
        return condition;
    }

    /**
     * 转换成成交的数据
     *
     * @param mqTransition
     * @return
     */
    public static ForeignTransitionModel translateForeignAddTradeModel(ForeignAddTradeModel mqTransition) {
        ForeignTransitionModel transitionDetailModel = new ForeignTransitionModel();
        // The foreign symbol sym fills instrumentId, and vol goes into the vol_d field.
        transitionDetailModel.setInstrumentId(mqTransition.getSym());
        transitionDetailModel.setOrderId(mqTransition.getOrd());
        transitionDetailModel.setProt(mqTransition.getProt());
        transitionDetailModel.setProv(mqTransition.getLim());
        transitionDetailModel.setStopv(mqTransition.getStop());
        transitionDetailModel.setVol_d(mqTransition.getVol());
        // Only side 1 gives "B"; 2, 0 or any other code gives "S".
        transitionDetailModel.setDirect(mqTransition.getSide() == 1 ? "B" : "S");
        // cpr becomes the fill price and opr the order price; scost and padg become hold cost and
        // commission.
        transitionDetailModel.setPrice(mqTransition.getCpr());
        transitionDetailModel.setOrderPrice(mqTransition.getOpr());
        transitionDetailModel.setHoldcost(mqTransition.getScost());
        transitionDetailModel.setCommission(mqTransition.getPadg());
        // Both the fill time cdt and the open time dt are parsed and then shifted with
        // TimeOffsetUtils.toLocalMillis, so tradeTime and openTime end up on the same basis.
        transitionDetailModel.setTradeTime(TimeOffsetUtils.toLocalMillis(FormatUtils.parseDateTime(mqTransition.getCdt())));
        long start = FormatUtils.parseDateTime(mqTransition.getDt());
        long end = TimeOffsetUtils.toLocalMillis(start);
        transitionDetailModel.setOpenTime(end);
        return transitionDetailModel;
    }

    /**
     * 转化为仓位的数据
     *
     * @return
     */
    public static ForeignPositionModel translateForeignPositionModel(ForeignAddPositionModel mqPositionModel) {
        ForeignPositionModel foreignPositionModel = new ForeignPositionModel();
        // The position keeps the push's ord, and the symbol sym is stored under the model's iid.
        foreignPositionModel.setOrd(mqPositionModel.getOrd());
        foreignPositionModel.setIid(mqPositionModel.getSym());
        foreignPositionModel.setSide(mqPositionModel.getSide() == 1 ? "B" : "S");
        foreignPositionModel.setVol_d(mqPositionModel.getVol());
        // The names are swapped: the push's opr becomes the model's pr, while the push's pr is
        // stored as curPrice.
        foreignPositionModel.setPr(mqPositionModel.getOpr());
        foreignPositionModel.setProt(mqPositionModel.getProt());
        foreignPositionModel.setProv(mqPositionModel.getLim());
        foreignPositionModel.setStopv(mqPositionModel.getStop());
        foreignPositionModel.setCurPrice(mqPositionModel.getPr());
        foreignPositionModel.setHoldCost(mqPositionModel.getScost());
        foreignPositionModel.setPoundage(mqPositionModel.getPadg());
        // deputeTime is the only time field here, and it gets the local-time shift.
        foreignPositionModel.setDeputeTime(TimeOffsetUtils.toLocalMillis(FormatUtils.parseDateTime(mqPositionModel.getDt())));
        return foreignPositionModel;
    }

    /**
     * 外盘委托转换对象
     *
     * @param foreignAddPendingModel
     * @return
     */
    public static ForeignPendingModel translateForeignPendingModel(ForeignAddPendingModel foreignAddPendingModel) {
        ForeignPendingModel pendingModel = new ForeignPendingModel();
        // aid from the push becomes the account id.
        pendingModel.setOrderId(foreignAddPendingModel.getOrd());
        pendingModel.setAccountId(foreignAddPendingModel.getAid());
        // Same swap as in the position mapper: opr is stored as the price and pr as curPrice, and
        // apr is stored as the deposit.
        pendingModel.setPrice(foreignAddPendingModel.getOpr());
        pendingModel.setCurPrice(foreignAddPendingModel.getPr());
        // exp and time are parsed but, unlike in the foreign fill and position mappers, not passed
        // through TimeOffsetUtils.toLocalMillis.
        pendingModel.setExp(FormatUtils.parseDateTime(foreignAddPendingModel.getExp()));
        pendingModel.setDeposit(foreignAddPendingModel.getApr());
        pendingModel.setProv(foreignAddPendingModel.getLim());
        pendingModel.setStopv(foreignAddPendingModel.getStop());
        pendingModel.setInstrumentId(foreignAddPendingModel.getSym());
        // Direction comes from tp, not from a side field: 1 gives "B", anything else gives "S".
        pendingModel.setDirect(foreignAddPendingModel.getTp() == 1 ? "B" : "S");
        pendingModel.setDeputeTime(FormatUtils.parseDateTime(foreignAddPendingModel.getTime()));
        pendingModel.setVolume_d(foreignAddPendingModel.getVol());
        return pendingModel;
    }

    /**
     * 外盘资金数据
     *
     * @param getbalanceModel
     * @return
     */
    public static BalanceInfoModel translateBalanceInfoModel(GetbalanceModel getbalanceModel) {
        BalanceInfoModel balanceInfoModel = new BalanceInfoModel();
        // bc is not taken from the push; every result carries the fixed string "ff".
        balanceInfoModel.setBc("ff");
        balanceInfoModel.setCredit(getbalanceModel.getCredit());
        balanceInfoModel.setBal(getbalanceModel.getBal());
        balanceInfoModel.setProt(getbalanceModel.getProt());
        balanceInfoModel.setSprot(getbalanceModel.getSprot());
        balanceInfoModel.setCprot(getbalanceModel.getCprot());
        balanceInfoModel.setScprot(getbalanceModel.getScprot());
        balanceInfoModel.setComm(getbalanceModel.getComm());
        balanceInfoModel.setFbal(getbalanceModel.getFbal());
        balanceInfoModel.setDeposit(getbalanceModel.getDeposit());
        balanceInfoModel.setFrozen(getbalanceModel.getFrozen());

        // The risk, color, warning, limit and force values, with their my and next variants, are
        // copied unchanged.
        balanceInfoModel.setRisk(getbalanceModel.getRisk());
        balanceInfoModel.setColor(getbalanceModel.getColor());
        balanceInfoModel.setWarning(getbalanceModel.getWarning());
        balanceInfoModel.setLimit(getbalanceModel.getLimit());
        balanceInfoModel.setForce(getbalanceModel.getForce());
        balanceInfoModel.setMycash(getbalanceModel.getMycash());
        balanceInfoModel.setTake(getbalanceModel.getTake());
        balanceInfoModel.setMyrisk(getbalanceModel.getMyrisk());
        balanceInfoModel.setMycolor(getbalanceModel.getMycolor());
        balanceInfoModel.setMywarning(getbalanceModel.getMywarning());
        balanceInfoModel.setMylimit(getbalanceModel.getMylimit());
        balanceInfoModel.setMyforce(getbalanceModel.getMyforce());
        balanceInfoModel.setAvai(getbalanceModel.getAvai());
        balanceInfoModel.setNextrisk(getbalanceModel.getNextrisk());
        balanceInfoModel.setNextcolor(getbalanceModel.getNextcolor());
        balanceInfoModel.setNextlimit(getbalanceModel.getNextlimit());
        return balanceInfoModel;
    }

    /**
     * Turns one domestic quote tick into a single time-sharing point, dated by the tick's
     * updatetime converted with TimeOffsetUtils.parseToLocalMillis. Any exception, including one
     * from a null model or a failed parse, is printed and answered with null.
     */
    public static PriceTsLineModel.DataEntity translatePriceTsLineData(MqPriceModel mqPriceModel, IntervalUtils interval) {
        try {
            PriceTsLineModel.DataEntity dataEntity = new PriceTsLineModel.DataEntity();
            dataEntity.setDate(TimeOffsetUtils.parseToLocalMillis(mqPriceModel.getUpdatetime()));
            // The cast narrows IntervalUtils.getInterval's result to int.
            dataEntity.setInterval((int) IntervalUtils.getInterval(interval));
            dataEntity.setCode(mqPriceModel.getCode());
            // Per-point volume starts at 0, while volumeTotal takes the tick's volume and lastVol
            // copies lastvol.
            dataEntity.setVolume(0);
            // One tick gives a flat point: with a new price of 3520.0, open, high, close and low
            // are all 3520.0.
            dataEntity.setOpen(mqPriceModel.getNew());
            dataEntity.setHigh(mqPriceModel.getNew());
            dataEntity.setClose(mqPriceModel.getNew());
            dataEntity.setLow(mqPriceModel.getNew());

            dataEntity.setVolumeTotal(mqPriceModel.getVolume());
            dataEntity.setLastVol(mqPriceModel.getLastvol());
            return dataEntity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //---------------------KLine---------------------------

    /**
     * 转换外盘
     *
     * @param mqPriceModel
     * @param interval
     * @return
     */
    public static PriceKLinesModel.KLinesModel translatePriceKLineData(MqForeignPriceModel mqPriceModel, IntervalUtils interval) {
        // Builds a K-line bar for a foreign quote from its sell side. Only ParseException is
        // caught, so any other runtime exception, such as one from a null model, propagates
        // instead of returning null.
        try {
            PriceKLinesModel.KLinesModel kLinesModel = new PriceKLinesModel.KLinesModel();
            // The double sell price is narrowed to float; for example 1.23456789 is stored as
            // about 1.2345679.
            float p = (float) mqPriceModel.getSellPrice();
            // A zero sell price yields null instead of a bar, so callers must expect null.
            if (p == 0) {
                return null;
            }
            kLinesModel.setCode(mqPriceModel.getCode());
            // Open and close are both the current sell price, while high and low come from
            // highSellPrice and lowSellPrice.
            kLinesModel.setOpen(p);
            kLinesModel.setHigh((float) mqPriceModel.getHighSellPrice());
            kLinesModel.setClose(p);
            kLinesModel.setLow((float) mqPriceModel.getLowSellPrice());

            // Foreign bars always get 0 for both volume fields.
            kLinesModel.setVolume(0);
            kLinesModel.setLastVol(0);

            kLinesModel.setInterval((int) IntervalUtils.getInterval(interval));
            // The bar's date is the quote's time converted by TimeOffsetUtils.parseToLocalMillis,
            // the call whose ParseException the catch below handles.
            kLinesModel.setDate(TimeOffsetUtils.parseToLocalMillis(mqPriceModel.getTime()));

            return kLinesModel;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
    //---------------------KLine---------------------------

    /**
     * 获取K线数据
     *
     * @param mqPriceModel
     * @param interval
     * @return
     */
    public static PriceKLinesModel.KLinesModel translatePriceKLineData(MqPriceModel mqPriceModel, IntervalUtils interval) {
        // Domestic counterpart of the method above: it uses the new price with highPirce and
        // lowPrice, copies volume and lastvol, and again catches only ParseException.
        try {
            PriceKLinesModel.KLinesModel kLinesModel = new PriceKLinesModel.KLinesModel();
            float p = mqPriceModel.getNew();
            // A zero new price returns null, as on the foreign side.
            if (p == 0) {
                return null;
            }
            kLinesModel.setCode(mqPriceModel.getCode());
            kLinesModel.setOpen(p);
            kLinesModel.setHigh(mqPriceModel.getHighPirce());
            kLinesModel.setClose(p);
            kLinesModel.setLow(mqPriceModel.getLowPrice());

            kLinesModel.setVolume(mqPriceModel.getVolume());
            kLinesModel.setLastVol(mqPriceModel.getLastvol());

            kLinesModel.setInterval((int) IntervalUtils.getInterval(interval));
            kLinesModel.setDate(TimeOffsetUtils.parseToLocalMillis(mqPriceModel.getUpdatetime()));

            return kLinesModel;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rewrites the cancel, depute and deadline times of the given model in place through
     * TimeOffsetUtils.toLocalMillis and returns the same instance. Each field is handled on its
     * own: 0 counts as unset and is left alone, and a field whose conversion throws is reset to 0
     * while the others still convert.
     */
    public static PendingDetailInfoModel translatePendingDate(PendingDetailInfoModel pendingDetailInfoModel) {
        if (pendingDetailInfoModel.getCancelTime() != 0) {
            try {
                pendingDetailInfoModel.setCancelTime(TimeOffsetUtils.toLocalMillis(pendingDetailInfoModel.getCancelTime()));
            } catch (Exception e) {
                pendingDetailInfoModel.setCancelTime(0);
                e.printStackTrace();
            }
        }
        if (pendingDetailInfoModel.getDeputeTime() != 0) {
            try {
                pendingDetailInfoModel.setDeputeTime(TimeOffsetUtils.toLocalMillis(pendingDetailInfoModel.getDeputeTime()));
            } catch (Exception e) {
                pendingDetailInfoModel.setDeputeTime(0);
                e.printStackTrace();
            }
        }
        if (pendingDetailInfoModel.getDeadLine() != 0) {
            try {
                pendingDetailInfoModel.setDeadLine(TimeOffsetUtils.toLocalMillis(pendingDetailInfoModel.getDeadLine()));
            } catch (Exception e) {
                e.printStackTrace();
                pendingDetailInfoModel.setDeadLine(0);
            }
        }
        return pendingDetailInfoModel;
    }


    /**
     * Maps a pushed entrust record. The order id comes from orderSource, not from an ord field,
     * cancelTime is set to 0, dt is parsed without a local-time shift, and nothing is caught.
     */
    public static EntrustDetailInfoModel translateEntrustModel(AddDeputeModel addDeputeModel) {
        EntrustDetailInfoModel entrustDetailInfoModel = new EntrustDetailInfoModel();

        entrustDetailInfoModel.setOrderId(addDeputeModel.getOrderSource());
        entrustDetailInfoModel.setProductId(addDeputeModel.getPid());
        entrustDetailInfoModel.setProductName(addDeputeModel.getPname());
        entrustDetailInfoModel.setInstrumentId(addDeputeModel.getIid());
        entrustDetailInfoModel.setDirect(addDeputeModel.getSide());
        entrustDetailInfoModel.setOrderType(addDeputeModel.getOrdtp());
        entrustDetailInfoModel.setOrderState(addDeputeModel.getOrdstat());
        entrustDetailInfoModel.setVolume(addDeputeModel.getVol());
        entrustDetailInfoModel.setPrice(addDeputeModel.getPr());
        entrustDetailInfoModel.setCanCancelVolume(addDeputeModel.getAvai());
        entrustDetailInfoModel.setDeputeTime(FormatUtils.parseDateTime(addDeputeModel.getDt()));
        entrustDetailInfoModel.setCancelTime(0);
        entrustDetailInfoModel.setTradeAvgPrice(addDeputeModel.getAvgpr());
        entrustDetailInfoModel.setTradeVolume(addDeputeModel.getTradevol());

        return entrustDetailInfoModel;
    }

    /**
     * Field-for-field copy of a pushed domestic fill: tid becomes the trade id and eid the
     * exchange match number. dt is parsed into tradeTime without the local-time shift used for
     * foreign fills.
     */
    public static TransitionDetailModel translateTransitionDetailModel(AddTradeModel addTradeModel) {
        TransitionDetailModel transitionDetailModel = new TransitionDetailModel();

        transitionDetailModel.setTradeId(addTradeModel.getTid());
        transitionDetailModel.setOrderId(addTradeModel.getOrd());
        transitionDetailModel.setProductId(addTradeModel.getPid());
        transitionDetailModel.setInstrumentId(addTradeModel.getIid());
        transitionDetailModel.setDirect(addTradeModel.getSide());
        transitionDetailModel.setVolume(addTradeModel.getVol());
        transitionDetailModel.setPrice(addTradeModel.getPr());
        transitionDetailModel.setTradeTime(FormatUtils.parseDateTime(addTradeModel.getDt()));
        transitionDetailModel.setCurrency(addTradeModel.getCurrency());
        transitionDetailModel.setOrderType(addTradeModel.getOrdtp());
        transitionDetailModel.setOrderPrice(addTradeModel.getOrdpr());
        transitionDetailModel.setCommission(addTradeModel.getComm());
        transitionDetailModel.setExchangeMatchNo(addTradeModel.getEid());

        return transitionDetailModel;
    }

    /**
     * 外盘获取k线
     *
     * @param mqPriceModel
     * @return
     */
    public static PriceKLinesModel.KLinesModel translateKlineModel(MqForeignPriceModel mqPriceModel, int interval) {
        // Same as the foreign IntervalUtils overload, except that the interval is stored exactly
        // as passed and every Exception, not just ParseException, is caught and turned into null.
        try {
            PriceKLinesModel.KLinesModel kLinesModel = new PriceKLinesModel.KLinesModel();
            float p = (float) mqPriceModel.getSellPrice();
            if (p == 0) {
                return null;
            }
            kLinesModel.setCode(mqPriceModel.getCode());
            kLinesModel.setOpen(p);
            kLinesModel.setHigh((float) mqPriceModel.getHighSellPrice());
            kLinesModel.setClose(p);
            kLinesModel.setLow((float) mqPriceModel.getLowSellPrice());

            kLinesModel.setVolume(0);
            kLinesModel.setLastVol(0);

            kLinesModel.setInterval(interval);
            kLinesModel.setDate(TimeOffsetUtils.parseToLocalMillis(mqPriceModel.getTime()));
            return kLinesModel;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static PriceKLinesModel.KLinesModel translateKlineModel(MqPriceModel mqPriceModel, int interval) {
        // Domestic twin of the method above: it copies the new price, high, low, volume and
        // lastvol, stores the int interval as given, and returns null for a zero new price or any
        // caught Exception.
        try {
            PriceKLinesModel.KLinesModel kLinesModel = new PriceKLinesModel.KLinesModel();
            float p = mqPriceModel.getNew();
            if (p == 0) {
                return null;
            }
            kLinesModel.setCode(mqPriceModel.getCode());
            kLinesModel.setOpen(p);
            kLinesModel.setHigh(mqPriceModel.getHighPirce());
            kLinesModel.setClose(p);
            kLinesModel.setLow(mqPriceModel.getLowPrice());

            kLinesModel.setVolume(mqPriceModel.getVolume());
            kLinesModel.setLastVol(mqPriceModel.getLastvol());

            kLinesModel.setInterval(interval);
            kLinesModel.setDate(TimeOffsetUtils.parseToLocalMillis(mqPriceModel.getUpdatetime()));
            return kLinesModel;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Matches translatePriceTsLineData except that the interval arrives as an int and is stored
     * unchanged.
     */
    public static PriceTsLineModel.DataEntity translatePriceTsLineModel(MqPriceModel mqPriceModel, int interval) {
        try {
            PriceTsLineModel.DataEntity dataEntity = new PriceTsLineModel.DataEntity();
            dataEntity.setDate(TimeOffsetUtils.parseToLocalMillis(mqPriceModel.getUpdatetime()));
            dataEntity.setInterval(interval);
            dataEntity.setCode(mqPriceModel.getCode());
            dataEntity.setVolume(0);
            dataEntity.setOpen(mqPriceModel.getNew());
            dataEntity.setHigh(mqPriceModel.getNew());
            dataEntity.setClose(mqPriceModel.getNew());
            dataEntity.setLow(mqPriceModel.getNew());
            dataEntity.setVolume(0);
            dataEntity.setVolumeTotal(mqPriceModel.getVolume());
            dataEntity.setLastVol(mqPriceModel.getLastvol());
            return dataEntity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Straight copy of a pushed domestic position whose wire and model names match, including the
     * u-prefixed fields; no times are parsed here.
     */
    public static PositionDetailInfoModel translateAddPositionModel(AddPositionModel addPositionModel) {
        PositionDetailInfoModel positionDetailInfoModel = new PositionDetailInfoModel();
        positionDetailInfoModel.setPid(addPositionModel.getPid());
        positionDetailInfoModel.setPname(addPositionModel.getPname());
        positionDetailInfoModel.setIid(addPositionModel.getIid());
        positionDetailInfoModel.setSide(addPositionModel.getSide());
        positionDetailInfoModel.setVol(addPositionModel.getVol());
        positionDetailInfoModel.setAvai(addPositionModel.getAvai());
        positionDetailInfoModel.setPr(addPositionModel.getPr());
        positionDetailInfoModel.setSpr(addPositionModel.getSpr());
        positionDetailInfoModel.setProt(addPositionModel.getProt());
        positionDetailInfoModel.setSprot(addPositionModel.getSprot());
        positionDetailInfoModel.setDeposit(addPositionModel.getDeposit());
        positionDetailInfoModel.setBalance(addPositionModel.getBalance());
        positionDetailInfoModel.setCurrency(addPositionModel.getCurrency());
        positionDetailInfoModel.setUprot(addPositionModel.getUprot());
        positionDetailInfoModel.setUsprot(addPositionModel.getUsprot());
        positionDetailInfoModel.setUdeposit(addPositionModel.getUdeposit());
        positionDetailInfoModel.setUbalance(addPositionModel.getUbalance());
        return positionDetailInfoModel;
    }
}
