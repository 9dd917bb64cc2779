/*
 * Holds the app's trading state in static fields, grouped into nested cache classes for each kind
 * of data: the order being composed, varieties, instruments, pending and conditional orders,
 * foreign pendings and positions, positions, balance, MQ addresses and the ff/fe switch results.
 * Callers load a whole model through a setter, then apply incremental changes (add, remove,
 * update) to the list inside it, matched by order id, cord, ord or instrument id. Most incremental
 * methods do nothing when no model has been loaded. isTradable sends "ff" queries to
 * InstrumentCache and "fe" queries to VarietyCache, and clearAll resets most caches at once.
 */
package com.zlw.superbroker.data.trade.cache;

import android.text.TextUtils;

import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.point.Point;
import com.zlw.superbroker.data.auth.model.FeFTResult;
import com.zlw.superbroker.data.auth.model.FfFTResult;
import com.zlw.superbroker.data.auth.model.VarietyBeanModel;
import com.zlw.superbroker.data.base.model.OrderRecordModel;
import com.zlw.superbroker.data.setting.request.UpdateFFLightRequest;
import com.zlw.superbroker.data.setting.request.UpdateFeLightRequest;
import com.zlw.superbroker.data.trade.model.BalanceInfoModel;
import com.zlw.superbroker.data.trade.model.ConditionDetailModel;
import com.zlw.superbroker.data.trade.model.ConditionModel;
import com.zlw.superbroker.data.trade.model.EntrustDetailInfoModel;
import com.zlw.superbroker.data.trade.model.EntrustModel;
import com.zlw.superbroker.data.trade.model.ForeignPendingListModel;
import com.zlw.superbroker.data.trade.model.ForeignPendingModel;
import com.zlw.superbroker.data.trade.model.ForeignPositionListModel;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.data.trade.model.InstrumentModel;
import com.zlw.superbroker.data.trade.model.PendingDetailInfoModel;
import com.zlw.superbroker.data.trade.model.PendingModel;
import com.zlw.superbroker.data.trade.model.PositionDetailInfoModel;
import com.zlw.superbroker.data.trade.model.PositionInfoModel;
import com.zlw.superbroker.data.trade.model.TradeMqAddress;
import com.zlw.superbroker.data.trade.model.TransitionDetailModel;
import com.zlw.superbroker.data.trade.model.TransitionModel;
import com.zlw.superbroker.data.trade.model.mq.DelconModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignUpdPendingModel;
import com.zlw.superbroker.data.trade.model.mq.UpdPositionModel;
import com.zlw.superbroker.data.trade.model.mq.UpdposiconModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Class Note: 交易缓存
 */

public class TradeCache {

  /**
   * Every member of these nested classes is static, so these instances hold no state of their own;
   * calls through them reach the same shared static fields as calls through the class names.
   */
  public static OrderRecordCache orderRecordCache = new OrderRecordCache();
  public static VarietyCache varietyCache = new VarietyCache();
  public static TransitionCache transitionCache = new TransitionCache();
  public static EntrustCache entrustCache = new EntrustCache();
  public static ConditionCache conditionCache = new ConditionCache();
  public static PendingCache pendingCache = new PendingCache();
  public static ForeignPendingCache foreignPendingCache = new ForeignPendingCache();
  public static ForeignPositionCache foreignPositionCache = new ForeignPositionCache();
  public static PositionCache positionCache = new PositionCache();
  public static TradeMqAddressCache tradeMqAddressCache = new TradeMqAddressCache();
  /**
   * FtLightState covers both the "ff" and "fe" switches despite this field's name.
   */
  public static FtLightState feLightCache = new FtLightState();

  // 所有缓存清空
  public static void clearAll() {
    // Some caches are reset by dropping their reference and others by emptying their collection in
    // place; TransitionCache, EntrustCache and FtLightState are not touched here and keep their
    // contents.
    TradeMqAddressCache.setMqAddress(null);
    TradeMqAddressCache.setMqAddressMap(null);
    BalanceCache.setBalanceInfo(null);
    PositionCache.setPositionInfo(null);
    // setPositionInfo(null) leaves positionDetails pointing at the old list, so it must be
    // replaced here explicitly; otherwise hasPosition and findPosition would still see the
    // previous positions.
    PositionCache.positionDetails = new ArrayList<>();
    ForeignPositionCache.clear();
    // InstrumentCache and VarietyCache are emptied in place, so anyone still holding the list or
    // map sees it become empty, and the map stays non-null for later putVarieties calls.
    InstrumentCache.clear();
    PendingCache.clear();
    ConditionCache.clear();
    VarietyCache.clear();
    OrderRecordCache.clear();
  }

  // 是否可交易
  public static boolean isTradable(String type, String instrumentId) {
    // Any type other than "ff" or "fe" falls through the switch and reports not tradable.
    boolean tradable = false;
    // Switching on a String throws NullPointerException when type is null, so callers must pass a
    // non-null type.
    switch (type) {
      case "ff":
        tradable = InstrumentCache.isTradable(instrumentId);
        break;
      case "fe":
        // The current account id is the key into the variety map, converted with String.valueOf
        // like every other key, so "fe" tradability depends on which account is active.
        tradable = VarietyCache.isEnabledVariety(AppConfig.currentAid, instrumentId);
        break;
    }
    return tradable;
  }

  /**
   * Class Note: 交易报单缓存
   */
  public static class OrderRecordCache {

    /**
     * The single order being composed; only one can exist at a time.
     */
    private static OrderRecordModel orderRecord;

    public static OrderRecordModel getOrderRecord() {
      return orderRecord;
    }

    public static void setOrderRecord(OrderRecordModel orderRecord) {
      OrderRecordCache.orderRecord = orderRecord;
    }

    /**
     * Discards any previous record and starts a new one from the given type, side and order type.
     */
    public static void createOrderRecord(String type, int side, int ord_tp) {
      orderRecord = new OrderRecordModel(type, side, ord_tp);
    }

    /**
     * Package-private so that only code in this package, such as clearAll, can reset the record.
     */
    static void clear() {
      orderRecord = null;
    }
  }

  /**
   * Class Note: 交易品种缓存
   */
  public static class VarietyCache {

    /**
     * Keyed by String.valueOf of an int, so type 3 is stored under "3"; every lookup below
     * converts the same way.
     */
    private static HashMap<String, List<VarietyBeanModel>> varietyMap;

    /**
     * Example: with key "2" holding a bean whose sym is "X" and whose spread is 15, getSpread(2,
     * "X") returns 15. When the map, the key or the symbol is missing, the loop finds nothing and
     * the fallback below is used.
     */
    public static int getSpread(int type, String symbol) {
      if (null != varietyMap && varietyMap.containsKey(String.valueOf(type))) {
        List<VarietyBeanModel> varietyBeans = varietyMap.get(String.valueOf(type));
        for (VarietyBeanModel varietyBean : varietyBeans) {
          if (varietyBean.getSym().equals(symbol)) {
            return varietyBean.getSpread();
          }
        }
      }
      // The result of Point.getPoint is returned when no variety supplies a spread.
      return Point.getPoint(symbol);
    }

    /**
     * Returns the first bean whose sym matches exactly, or null when the map, the type key or the
     * symbol is absent.
     */
    public static VarietyBeanModel findVariety(int type, String symbol) {
      if (null != varietyMap && varietyMap.containsKey(String.valueOf(type))) {
        List<VarietyBeanModel> varietyBeans = varietyMap.get(String.valueOf(type));
        for (VarietyBeanModel varietyBean : varietyBeans) {
          if (varietyBean.getSym().equals(symbol)) {
            return varietyBean;
          }
        }
      }
      return null;
    }

    /**
     * Same search as findVariety, reduced to a yes/no answer.
     */
    public static boolean containsVariety(int type, String symbol) {
      if (null != varietyMap && varietyMap.containsKey(String.valueOf(type))) {
        List<VarietyBeanModel> varietyBeans = varietyMap.get(String.valueOf(type));
        for (VarietyBeanModel varietyBean : varietyBeans) {
          if (varietyBean.getSym().equals(symbol)) {
            return true;
          }
        }
      }
      return false;
    }

    /**
     * Stores the caller's map itself, so later changes made by the caller or by putVarieties and
     * clear affect the same object.
     */
    public static void setVarietyMap(HashMap<String, List<VarietyBeanModel>> varietyMap) {
      VarietyCache.varietyMap = varietyMap;
    }

    /**
     * Calls varietyMap.put directly, so setVarietyMap must have supplied a non-null map first or
     * this throws NullPointerException. A later call with the same type replaces the earlier list.
     */
    public static void putVarieties(int type, List<VarietyBeanModel> varieties) {
      varietyMap.put(String.valueOf(type), varieties);
    }

    /**
     * Requires both a matching sym and getEnable() == 1; a matching but disabled variety still
     * yields false. The method is private, but TradeCache.isTradable can reach it because nested
     * classes share access.
     */
    private static boolean isEnabledVariety(int type, String symbol) {
      boolean enable = false;
      List<VarietyBeanModel> varieties =
          null == varietyMap ? null : varietyMap.get(String.valueOf(type));
      // A missing map, a missing key and an empty list all return false before the loop.
      if (null == varieties || varieties.size() == 0) {
        return enable;
      }
      for (VarietyBeanModel vartiety : varieties) {
        if (TextUtils.equals(symbol, vartiety.getSym()) && vartiety.getEnable() == 1) {
          return true;
        }
      }
      return enable;
    }

    /**
     * Empties the map in place instead of nulling it, so putVarieties keeps working after
     * clearAll.
     */
    public static void clear() {
      if (null != varietyMap) {
        varietyMap.clear();
      }
    }
  }

  /**
   * Class Note: Transition 缓存
   */
  public static class TransitionCache {

    /**
     * Nothing shown here assigns this field, so addTransitionDetail only has an effect once it
     * holds a model with a data list.
     */
    private static TransitionModel transition;

    public static TransitionModel getTransition() {
      return transition;
    }

    /**
     * When there is no model or no data list, the detail is silently dropped.
     */
    public static void addTransitionDetail(TransitionDetailModel detailModel) {
      if (null != transition && null != transition.getData()) {
        transition.getData().add(detailModel);
      }
    }
  }

  /**
   * Class Note: 委托买卖缓存
   */
  public static class EntrustCache {

    /**
     * The current entrust model; setEntrust replaces it wholesale and addEntrustDetail appends to
     * its list.
     */
    private static EntrustModel entrust;

    public static EntrustModel getEntrust() {
      return entrust;
    }

    public static void setEntrust(EntrustModel entrust) {
      EntrustCache.entrust = entrust;
    }

    /**
     * No check for duplicates; when nothing is loaded, the detail is silently dropped.
     */
    public static void addEntrustDetail(EntrustDetailInfoModel detailModel) {
      if (null != entrust && null != entrust.getData()) {
        entrust.getData().add(detailModel);
      }
    }
  }

  /**
   * Class Note: 条件单缓存
   */
  public static class ConditionCache {

    /**
     * Conditional orders; entries are identified by their cord value.
     */
    private static ConditionModel condition;

    /**
     * Upsert by cord: the first entry whose cord matches is replaced, otherwise the new detail is
     * appended. If no model is loaded, the update is dropped.
     */
    public static void updateConditionDetail(ConditionDetailModel detailModel) {
      if (null != condition && null != condition.getData()) {
        ConditionDetailModel model = null;
        for (ConditionDetailModel detail : condition.getData()) {
          if (TextUtils.equals(detail.getCord(), detailModel.getCord())) {
            model = detail;
            break;
          }
        }
        // The replacement is appended rather than put back at the old index, so an updated entry
        // moves to the end of the list.
        if (null != model) {
          condition.getData().remove(model);
          condition.getData().add(detailModel);
        } else {
          condition.getData().add(detailModel);
        }
      }
    }

    /**
     * Removes only the first entry whose cord equals the delete message's cord; an unknown cord
     * changes nothing.
     */
    public static void removeCondition(DelconModel delcon) {
      if (null != condition && null != condition.getData()) {
        ConditionDetailModel model = null;
        for (ConditionDetailModel detail : condition.getData()) {
          if (TextUtils.equals(detail.getCord(), delcon.getCord())) {
            model = detail;
            break;
          }
        }
        if (null != model) {
          condition.getData().remove(model);
        }
      }
    }

    /**
     * Returns 0 when there is no model or no data list, so callers need not check for null.
     */
    public static int getConditionCount() {
      if (null != condition && null != condition.getData()) {
        return condition.getData().size();
      } else {
        return 0;
      }
    }

    public static ConditionModel getCondition() {
      return condition;
    }

    /**
     * Replaces the whole model, and with it every entry applied earlier through
     * updateConditionDetail.
     */
    public static void setCondition(ConditionModel ffcondition) {
      ConditionCache.condition = ffcondition;
    }

    public static void clear() {
      condition = null;
    }
  }

  /**
   * Class Note: 挂单缓存
   */
  public static class PendingCache {

    /**
     * Pending orders; entries are identified by getOrderId.
     */
    private static PendingModel pending;

    public static int getPendingCount() {
      if (null != pending && null != pending.getData()) {
        return pending.getData().size();
      } else {
        return 0;
      }
    }

    /**
     * Appends without checking for an existing order id, so adding the same order twice keeps both
     * entries.
     */
    public static void addPending(PendingDetailInfoModel pendingDetailInfo) {
      if (null != pending && null != pending.getData()) {
        pending.getData().add(pendingDetailInfo);
      }
    }

    /**
     * Removes the first entry with a matching order id; the match is found first and removed after
     * the loop, so the list is not changed during the iteration.
     */
    public static void removePending(String order_id) {
      if (null != pending && null != pending.getData()) {
        PendingDetailInfoModel model = null;
        for (PendingDetailInfoModel detail : pending.getData()) {
          if (TextUtils.equals(detail.getOrderId(), order_id)) {
            model = detail;
            break;
          }
        }
        if (null != model) {
          pending.getData().remove(model);
        }
      }
    }

    public static PendingModel getPending() {
      return pending;
    }

    /**
     * Returns the model's data list when one exists, or a new empty list, so the filters below
     * never iterate over null.
     */
    private static List<PendingDetailInfoModel> getPendingDetails() {
      List<PendingDetailInfoModel> list = new ArrayList<>();
      if (null != pending && null != pending.getData()) {
        list = pending.getData();
      }
      return list;
    }

    public static void setPending(PendingModel pending) {
      PendingCache.pending = pending;
    }

    /**
     * Keeps every entry whose instrument id matches exactly, in list order, in a new list.
     */
    private static List<PendingDetailInfoModel> getPendingByInstrument(String instrumentId) {
      List<PendingDetailInfoModel> pendingDetailInfoModelList = new ArrayList<>();
      List<PendingDetailInfoModel> details = getPendingDetails();
      for (PendingDetailInfoModel info : details) {
        if (TextUtils.equals(instrumentId, info.getInstrumentId())) {
          pendingDetailInfoModelList.add(info);
        }
      }
      return pendingDetailInfoModelList;
    }

    /**
     * Filters by instrument, then by direct. Example: with entries (A, "B"), (A, "S") and (C,
     * "B"), the call for A and "B" returns only the first entry; when nothing is loaded it returns
     * an empty list.
     */
    public static List<PendingDetailInfoModel> getPendingByInstrumentAndDirect(
        String instrumentId, String direct) {
      List<PendingDetailInfoModel> pendingDetailInfoModelList = new ArrayList<>();
      List<PendingDetailInfoModel> byInstrument = getPendingByInstrument(instrumentId);
      for (PendingDetailInfoModel pendingDetailInfoModel : byInstrument) {
        if (TextUtils.equals(direct, pendingDetailInfoModel.getDirect())) {
          pendingDetailInfoModelList.add(pendingDetailInfoModel);
        }
      }
      return pendingDetailInfoModelList;
    }

    public static void clear() {
      pending = null;
    }
  }

  /**
   * Class Note: 可交易品种缓存
   */
  public static class InstrumentCache {

    /**
     * The instrument list; entries are matched by getIid.
     */
    private static List<InstrumentModel> instruments;

    public static InstrumentModel findInstrument(String iid) {
      if (null != instruments && instruments.size() != 0) {
        for (InstrumentModel instrument : instruments) {
          if (TextUtils.equals(instrument.getIid(), iid)) {
            return instrument;
          }
        }
      }
      return null;
    }

    /**
     * An unknown instrument, or an empty list, gives a step of 0.0, so callers that divide by the
     * step must check for it.
     */
    public static double getStep(String iid) {
      InstrumentModel instrument = findInstrument(iid);
      return null != instrument ? instrument.getStep() : 0.0;
    }

    public static void setInstruments(List<InstrumentModel> instruments) {
      InstrumentCache.instruments = instruments;
    }

    /**
     * The first instrument with a matching iid decides: getTenable() == 1 means tradable, and any
     * other value means not. An unknown id gives false.
     */
    public static boolean isTradable(String instrumentId) {
      boolean tradable = false;
      if (null != instruments && instruments.size() != 0) {
        for (InstrumentModel instrument : instruments) {
          if (TextUtils.equals(instrumentId, instrument.getIid())) {
            tradable = instrument.getTenable() == 1 ? true : false;
            return tradable;
          }
        }
      }
      return tradable;
    }

    /**
     * Empties the list in place and keeps the reference, so later findInstrument calls return null
     * until setInstruments is called again.
     */
    public static void clear() {
      if (null != instruments) {
        instruments.clear();
      }
    }
  }

  /**
   * Class Note: 外汇委托缓存
   */
  public static class ForeignPendingCache {

    /**
     * The loaded foreign pending model.
     */
    static ForeignPendingListModel foreignPendingList;

    /**
     * Mirrors foreignPendingList.getData(); it is reassigned after every change so the two stay
     * aligned.
     */
    static List<ForeignPendingModel> foreignPendings;

    /**
     * Calls getData on the argument right away, so passing null throws NullPointerException; reset
     * by other means instead.
     */
    public static void setForeignPendingList(
        ForeignPendingListModel foreignPendingList) {
      ForeignPendingCache.foreignPendingList = foreignPendingList;
      foreignPendings = foreignPendingList.getData();
    }

    public static int getForeignPendingCount() {
      if (null != foreignPendingList && null != foreignPendingList.getData()) {
        return foreignPendingList.getData().size();
      } else {
        return 0;
      }
    }

    public static ForeignPendingListModel getForeignPendingList() {
      return foreignPendingList;
    }

    /**
     * Appends without checking for duplicates, then refreshes the mirror field.
     */
    public static void addForeignPending(
        ForeignPendingModel foreignPending) {
      if (null != foreignPendingList && null != foreignPendingList.getData()) {
        foreignPendingList.getData().add(foreignPending);
        foreignPendings = foreignPendingList.getData();
      }
    }

    /**
     * Removes the first entry whose order id matches; the mirror is refreshed only when something
     * was removed.
     */
    public static void removeForeignPending(String orderId) {
      if (null != foreignPendingList && null != foreignPendingList.getData()) {
        ForeignPendingModel model = null;
        for (ForeignPendingModel models : foreignPendingList.getData()) {
          if (TextUtils.equals(models.getOrderId(), orderId)) {
            model = models;
            break;
          }
        }
        if (null != model) {
          foreignPendingList.getData().remove(model);
          foreignPendings = foreignPendingList.getData();
        }
      }
    }

    /**
     * Finds the pending order by the update's ord and overwrites its fields in place; the entry
     * keeps its position in the list. Unknown orders are ignored.
     */
    public static void updateForeignPending(ForeignUpdPendingModel updPendingModel) {
      if (null != foreignPendingList && null != foreignPendingList.getData()) {
        ForeignPendingModel model = null;
        for (ForeignPendingModel models : foreignPendingList.getData()) {
          if (TextUtils.equals(models.getOrderId(), updPendingModel.getOrd())) {
            model = models;
            break;
          }
        }
        if (null != model) {
          model.setOrderId(updPendingModel.getOrd());
          model.setAccountId(updPendingModel.getAid());
          model.setPrice(updPendingModel.getOpr());
          model.setCurPrice(updPendingModel.getPr());
          // The expiry and time strings are converted through FormatUtils.parseDateTime before
          // they are stored.
          model.setExp(FormatUtils.parseDateTime(updPendingModel.getExp()));
          model.setDeposit(updPendingModel.getApr());
          model.setProv(updPendingModel.getLim());
          model.setStopv(updPendingModel.getStop());
          // getTp() == 1 maps to "B", and any other value maps to "S"; for example tp 2 gives "S".
          model.setDirect(updPendingModel.getTp() == 1 ? "B" : "S");
          model.setDeputeTime(FormatUtils.parseDateTime(updPendingModel.getTime()));
          foreignPendings = foreignPendingList.getData();
        }
      }
    }
  }

  /**
   * Class Note: 外汇持仓单缓存
   */
  public static class ForeignPositionCache {

    /**
     * The foreign position model; entries are identified by getOrd.
     */
    static ForeignPositionListModel foreignPositionList;

    public static int getForeignPositionCount() {
      if (null != foreignPositionList && null != foreignPositionList.getData()) {
        return foreignPositionList.getData().size();
      } else {
        return 0;
      }
    }

    public static ForeignPositionListModel getForeignPositionList() {
      return foreignPositionList;
    }

    public static void setForeignPositionList(
        ForeignPositionListModel foreignPositionList) {
      ForeignPositionCache.foreignPositionList = foreignPositionList;
    }

    /**
     * The ord check deduplicates, so a position whose ord is already present is not added again.
     * The null checks come first so that containsForeignPosition never sees a missing list.
     */
    public static void addForeignPosition(ForeignPositionModel foreignPositionModel) {
      if (null != foreignPositionList && null != foreignPositionList.getData()
          && !containsForeignPosition(foreignPositionModel.getOrd())) {
        foreignPositionList.getData().add(foreignPositionModel);
      }
    }

    /**
     * Iterates foreignPositionList.getData() without a null check, so it depends on the caller
     * having checked it first, as addForeignPosition does.
     */
    private static boolean containsForeignPosition(String ord) {
      boolean contains = false;
      for (ForeignPositionModel model : foreignPositionList.getData()) {
        if (TextUtils.equals(model.getOrd(), ord)) {
          contains = true;
          return contains;
        }
      }
      return contains;
    }

    /**
     * Removes the first entry with the given ord; an unknown ord leaves the list unchanged.
     */
    public static void removeForeignPosition(String ord) {
      if (null != foreignPositionList && null != foreignPositionList.getData()) {
        ForeignPositionModel model = null;
        for (ForeignPositionModel positionModel : foreignPositionList.getData()) {
          if (TextUtils.equals(positionModel.getOrd(), ord)) {
            model = positionModel;
            break;
          }
        }
        if (null != model) {
          foreignPositionList.getData().remove(model);
        }
      }
    }

    /**
     * Gives a new empty list when no model is loaded; otherwise returns whatever the model's
     * getData returns.
     */
    public static List<ForeignPositionModel> getForeignPositions() {
      List<ForeignPositionModel> foreignPositions = new ArrayList<>();
      if (null != foreignPositionList) {
        foreignPositions = foreignPositionList.getData();
      }
      return foreignPositions;
    }

    /**
     * Returns null when no model is loaded, but an empty list when a model is loaded and no
     * position matches, so callers must handle both cases.
     */
    public static List<ForeignPositionModel> getForeignPositionsByInstrument(
        String instrumentId) {
      List<ForeignPositionModel> foreignPositionModels = null;
      if (null != foreignPositionList) {
        foreignPositionModels = new ArrayList<>();
        for (ForeignPositionModel model : foreignPositionList.getData()) {
          if (TextUtils.equals(model.getIid(), instrumentId)) {
            foreignPositionModels.add(model);
          }
        }
      }
      return foreignPositionModels;
    }

    /**
     * Stops at the first position whose instrument id matches; returns false when no model is
     * loaded.
     */
    public static boolean hasForeignPositionOf(String instrumentId) {
      boolean contains = false;
      if (null != foreignPositionList) {
        for (ForeignPositionModel model : foreignPositionList.getData()) {
          if (TextUtils.equals(model.getIid(), instrumentId)) {
            contains = true;
            return contains;
          }
        }
      }
      return contains;
    }

    /**
     * Drops the reference, after which the count is 0 and getForeignPositionsByInstrument returns
     * null.
     */
    public static void clear() {
      foreignPositionList = null;
    }
  }

  /**
   * Class Note: 持仓缓存
   */
  public static class PositionCache {

    /**
     * The loaded position model; getPositionCount reads its data list directly.
     */
    private static PositionInfoModel positionInfo;

    /**
     * The working list that add, remove, update and the lookups use. It starts empty, so lookups
     * work before any model is set.
     */
    private static List<PositionDetailInfoModel> positionDetails = new ArrayList<>();

    /**
     * Counts positionInfo's data, not positionDetails, and returns 0 when either is missing.
     */
    public static int getPositionCount() {
      if (null != positionInfo && null != positionInfo.getData()) {
        return positionInfo.getData().size();
      } else {
        return 0;
      }
    }

    public static PositionInfoModel getPositionInfo() {
      return positionInfo;
    }

    /**
     * Appends to the working list without checking for duplicates.
     */
    public static void addPosition(PositionDetailInfoModel detailInfoModel) {
      positionDetails.add(detailInfoModel);
    }

    /**
     * Removes only the first position for the instrument. The break right after remove ends the
     * iteration once the ArrayList has changed, which avoids a ConcurrentModificationException.
     */
    public static void removePosition(String instrumentId) {
      for (PositionDetailInfoModel model : positionDetails) {
        if (TextUtils.equals(instrumentId, model.getIid())) {
          positionDetails.remove(model);
          break;
        }
      }
    }

    /**
     * Overwrites the first position with a matching instrument id in place, copying the side,
     * volume, prices, profit, deposit, balance and currency fields. Unknown instruments are
     * ignored.
     */
    public static void updatePosition(UpdPositionModel position) {
      for (PositionDetailInfoModel model : positionDetails) {
        if (!TextUtils.equals(position.getIid(), model.getIid())) {
          continue;
        }
        model.setSide(position.getSide());
        model.setVol(position.getVol());
        model.setVol(position.getVol());
        model.setPr(position.getPr());
        model.setSpr(position.getSpr());
        model.setProt(position.getProt());
        model.setSprot(position.getSprot());
        model.setDeposit(position.getDeposit());
        model.setBalance(position.getBalance());
        model.setUprot(position.getUprot());
        model.setUsprot(position.getUsprot());
        model.setUdeposit(position.getUdeposit());
        model.setUbalance(position.getUbalance());
        model.setCurrency(position.getCurrency());
        break;
      }
    }

    /**
     * Does the same as updatePosition, and also copies the prov, stopv, prosign, stopsign, protp,
     * lprov, stoptp and lstopv fields from the update.
     */
    public static void updatePositionCondition(UpdposiconModel updposiconModel) {
      for (PositionDetailInfoModel model : positionDetails) {
        if (!TextUtils.equals(updposiconModel.getIid(), model.getIid())) {
          continue;
        }
        model.setSide(updposiconModel.getSide());
        model.setVol(updposiconModel.getVol());
        model.setVol(updposiconModel.getVol());
        model.setPr(updposiconModel.getPr());
        model.setSpr(updposiconModel.getSpr());
        model.setProt(updposiconModel.getProt());
        model.setSprot(updposiconModel.getSprot());
        model.setDeposit(updposiconModel.getDeposit());
        model.setBalance(updposiconModel.getBalance());
        model.setUprot(updposiconModel.getUprot());
        model.setUsprot(updposiconModel.getUsprot());
        model.setUdeposit(updposiconModel.getUdeposit());
        model.setUbalance(updposiconModel.getUbalance());
        model.setCurrency(updposiconModel.getCurrency());
        model.setProv(updposiconModel.getProv());
        model.setStopv(updposiconModel.getStopv());
        model.setProsign(updposiconModel.getProsign());
        model.setStopsign(updposiconModel.getStopsign());
        model.setProtp(updposiconModel.getProtp());
        model.setLprov(updposiconModel.getLprov());
        model.setStoptp(updposiconModel.getStoptp());
        model.setLstopv(updposiconModel.getLstopv());

        break;
      }
    }

    /**
     * positionDetails switches to the new model's data list only for a non-null model; a null
     * argument clears positionInfo but keeps the old working list, which is why clearAll resets it
     * separately.
     */
    public static void setPositionInfo(PositionInfoModel positionInfo) {
      PositionCache.positionInfo = positionInfo;
      if (PositionCache.positionInfo != null) {
        PositionCache.positionDetails = PositionCache.positionInfo.getData();
      }
    }

    /**
     * Returns true at the first position whose instrument id matches the given one.
     */
    public static boolean hasPosition(String instrumentId) {
      boolean contains = false;
      for (PositionDetailInfoModel model : positionDetails) {
        if (TextUtils.equals(model.getIid(), instrumentId)) {
          contains = true;
          return contains;
        }
      }
      return contains;
    }

    /**
     * Returns the first matching position itself, so changes to it change the cached entry; null
     * when there is none.
     */
    public static PositionDetailInfoModel findPosition(String instrumentId) {
      for (PositionDetailInfoModel model : positionDetails) {
        if (TextUtils.equals(instrumentId, model.getIid())) {
          return model;
        }
      }
      return null;
    }
  }

  /**
   * Class Note: 余额缓存
   */
  public static class BalanceCache {

    /**
     * Public, so it can also be read or replaced directly without the setter.
     */
    public static BalanceInfoModel balanceInfo;

    public static void setBalanceInfo(BalanceInfoModel balanceInfo) {
      BalanceCache.balanceInfo = balanceInfo;
    }
  }

  /**
   * Class Note: 交易连接信息
   */
  public static class TradeMqAddressCache {

    /**
     * The current MQ address; like the map below, it is public and stored as given.
     */
    public static TradeMqAddress mqAddress;

    /**
     * MQ addresses keyed by string; clearAll sets this to null rather than emptying it.
     */
    public static HashMap<String, TradeMqAddress> mqAddressMap;

    public static TradeMqAddress getMqAddress() {
      return mqAddress;
    }

    public static void setMqAddress(TradeMqAddress mqAddress) {
      TradeMqAddressCache.mqAddress = mqAddress;
    }

    public static HashMap<String, TradeMqAddress> getMqAddressMap() {
      return mqAddressMap;
    }

    public static void setMqAddressMap(
        HashMap<String, TradeMqAddress> mqAddressMap) {
      TradeMqAddressCache.mqAddressMap = mqAddressMap;
    }
  }

  /**
   * Class Note: 开关缓存
   */
  public static class FtLightState {

    /**
     * Each result has a matching request built from it in its setter; results and requests are
     * replaced together.
     */
    private static FfFTResult ffResult;

    private static FeFTResult feResult;

    private static UpdateFFLightRequest ffLightRequest;

    private static UpdateFeLightRequest feLightRequest;

    /**
     * A switch counts as open only when its result is loaded and getHas_open() == 1; any other
     * type, or a missing result, gives false. A null type throws, as in isTradable.
     */
    public static boolean isOpen(String type) {
      boolean open = false;
      switch (type) {
        case "ff":
          open = null != ffResult && ffResult.getHas_open() == 1;
          break;
        case "fe":
          open = null != feResult && feResult.getHas_open() == 1;
          break;
      }
      return open;
    }

    public static FfFTResult getFfResult() {
      return ffResult;
    }

    /**
     * Builds the request from the result's hand and has_open values at the time of the call, so
     * later changes to the result do not reach the request. Passing null throws
     * NullPointerException.
     */
    public static void setFfResult(FfFTResult ffResult) {
      FtLightState.ffResult = ffResult;
      FtLightState.ffLightRequest = new UpdateFFLightRequest(ffResult.getHand(),
          ffResult.getHas_open());
    }

    public static FeFTResult getFeResult() {
      return feResult;
    }

    /**
     * Builds the fe request from the result's hand, has_open, has_win, stop_win, has_lose and
     * stop_lose values at the time of the call. Passing null throws NullPointerException.
     */
    public static void setFeResult(FeFTResult feResult) {
      FtLightState.feResult = feResult;
      FtLightState.feLightRequest = new UpdateFeLightRequest(feResult.getHand(),
          feResult.getHas_open(), feResult.getHas_win(), feResult.getStop_win(),
          feResult.getHas_lose(), feResult.getStop_lose());
    }

    /**
     * Returns null until setFeResult has been called.
     */
    public static UpdateFeLightRequest getFeLightRequest() {
      return feLightRequest;
    }

    public static UpdateFFLightRequest getFfLightRequest() {
      return ffLightRequest;
    }
  }

}
