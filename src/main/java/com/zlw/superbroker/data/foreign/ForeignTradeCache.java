/*
 * Keeps process-wide in-memory lists of foreign-trade transitions and positions, grouped by a
 * caller-chosen string key, and converts them into TradeInfo objects. Callers add models with
 * addTransition and addPosition, which skip an entry whose order id is already stored under that
 * key, and drop positions with removePosition. The get and to methods read either the cached lists
 * or caller-supplied lists and build new TradeInfo objects with currency "$". flattenTradeInfos
 * turns transition pairs into one list, and toTradeInfo maps a single AddTradeModel.
 */
package com.zlw.superbroker.data.foreign;

import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.TimeOffsetUtils;
import com.zlw.superbroker.data.price.model.TradeInfo;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.data.trade.model.ForeignTransitionModel;
import com.zlw.superbroker.data.trade.model.mq.AddTradeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForeignTradeCache {

    public static Map<String, List<TradeInfo>> tradeInfos = new HashMap<>();
    /**
     * Transitions per key. The list for a key is created on the first add and reused after that.
     */
    public static Map<String, List<ForeignTransitionModel>> transitions = new HashMap<>();
    /**
     * Positions per key, deduplicated by ord when inserted.
     */
    public static Map<String, List<ForeignPositionModel>> positions = new HashMap<>();

    /**
     * Appends model to the list for key unless a stored transition has an equal orderId, in which
     * case the call does nothing. The first add for a key creates the list.
     */
    public static void addTransition(String key, ForeignTransitionModel model) {
        List<ForeignTransitionModel> arrayList = transitions.get(key);
        if (arrayList != null) {
            for (ForeignTransitionModel foreignTransitionModel : arrayList) {
                // Stored orderIds are compared with equals, so a stored transition with a null
                // orderId would make this line throw.
                if (foreignTransitionModel.getOrderId().equals(model.getOrderId())) {
                    return;
                }
            }
            arrayList.add(model);
            transitions.put(key, arrayList);
            return;
        }
        arrayList = new ArrayList<>();
        arrayList.add(model);
        transitions.put(key, arrayList);
    }

    /**
     * Follows the same pattern as addTransition but matches on ord. A stored list that exists but
     * is empty is replaced by a new list holding only model.
     */
    public static void addPosition(String key, ForeignPositionModel model) {

        List<ForeignPositionModel> arrayList = positions.get(key);
        if (arrayList != null && arrayList.size() > 0) {
            for (ForeignPositionModel foreignPositionModel : arrayList) {
                if (foreignPositionModel.getOrd().equals(model.getOrd())) {
                    return;
                }
            }
            arrayList.add(model);
            positions.put(key, arrayList);
            return;
        }
        arrayList = new ArrayList<>();
        arrayList.add(model);
        positions.put(key, arrayList);
    }

    /**
     * Removes the position whose ord equals ord. The ord argument must be non-null because equals
     * is called on it. A key with no list leaves the cache untouched.
     */
    public static void removePosition(String key, String ord) {
        List<ForeignPositionModel> list = positions.get(key);
        if (list != null) {
            ForeignPositionModel foreignPositionModel = null;

            // The loop does not stop at a match, so if several entries share ord, the last one is
            // chosen.
            for (ForeignPositionModel model : list) {

                if (ord.equals(model.getOrd())) {
                    foreignPositionModel = model;
                }
            }
            if (foreignPositionModel != null) {
                list.remove(foreignPositionModel);
            }
            positions.put(key, list);

        }


    }

    /**
     * Builds one two-element array per stored transition. Index 0 holds the order side
     * (orderPrice, openTime) and index 1 the executed side (price, tradeTime); both share
     * instrument, direction, volume, commission, orderId and prot. Returns null when the cache is
     * empty or key has no list.
     */
    public static List<TradeInfo[]> getTransitionTradeInfos(String key) {

        if (transitions.size() > 0) {
            List<ForeignTransitionModel> array = transitions.get(key);
            if (array != null) {
                List<TradeInfo[]> list = new ArrayList<>();
                for (ForeignTransitionModel model : array) {
                    TradeInfo[] children = new TradeInfo[2];
                    children[0] = new TradeInfo(model.getInstrumentId(), model.getInstrumentId(), 0, model.getDirect(),
                            model.getVol_d(), model.getOrderPrice(), model.getOpenTime(), model.getCommission(), "$",
                            model.getOrderId(), model.getProt(), null);

                    children[1] = new TradeInfo(model.getInstrumentId(), model.getInstrumentId(), 0, model.getDirect(),
                            model.getVol_d(), model.getPrice(), model.getTradeTime(), model.getCommission(), "$",
                            model.getOrderId(), model.getProt(), null);
                    list.add(children);
                }
                return list;
            }
        }

        return null;
    }

    /**
     * Converts each position into a TradeInfo with commission fixed at 0. Null input yields null,
     * and an empty list yields an empty list.
     */
    public static List<TradeInfo> toTradeInfos(List<ForeignPositionModel> models) {
        List<TradeInfo> list = null;
        if (models != null) {
            list = new ArrayList<>();
            for (ForeignPositionModel model : models) {
                TradeInfo children = new TradeInfo(model.getIid(), model.getIid(), 0, model.getSide(),
                        model.getVol_d(), model.getPr(), model.getDeputeTime(), 0, "$",
                        model.getOrd(), model.getProt(), null);

                list.add(children);
            }
        }
        return list;
    }

    /**
     * Gives the same result as toTradeInfos on the list stored under key, except that an empty
     * cache or a missing key returns null.
     */
    public static List<TradeInfo> getPositionTradeInfos(String key) {
        if (positions.size() > 0) {
            List<ForeignPositionModel> array = positions.get(key);
            List<TradeInfo> list = null;
            if (array != null) {
                list = new ArrayList<>();
                for (ForeignPositionModel model : array) {
                    TradeInfo children = new TradeInfo(model.getIid(), model.getIid(), 0, model.getSide(),
                            model.getVol_d(), model.getPr(), model.getDeputeTime(), 0, "$",
                            model.getOrd(), model.getProt(), null);

                    list.add(children);
                }
                return list;
            }
        }
        return null;
    }

    /**
     * Flattens the pairs in order and tags each element with cvol 0 for the first and 1 for the
     * second, mutating the arrays' own objects. Example: pairs [a1,b1] and [a2,b2] give [a1(cvol
     * 0), b1(1), a2(0), b2(1)]. Null or empty input returns a new empty list rather than null.
     */
    public static List<TradeInfo> flattenTradeInfos(List<TradeInfo[]> tradeInfosList) {

        List<TradeInfo> New_List;
        if (tradeInfosList == null || tradeInfosList.size() == 0) {
            return new ArrayList<>();
        }

        New_List = new ArrayList<>();
        for (TradeInfo[] children : tradeInfosList) {
            children[0].setCvol(0);
            children[1].setCvol(1);
            New_List.add(children[0]);
            New_List.add(children[1]);
        }
        return New_List;

    }


    /**
     * Keeps only positions whose iid equals pid, copies each into a new model and converts the
     * copies. Null or empty input returns null, while input with no match returns an empty list.
     * The pid argument must be non-null.
     */
    public static List<TradeInfo> getPositionsByIid(List<ForeignPositionModel> positions, String pid) {
        List<TradeInfo> tradeInfos = null;
        if (positions == null || positions.size() <= 0) {
            return null;
        } else {
            List<ForeignPositionModel> array = new ArrayList<>();
            List<ForeignPositionModel> New_Array = new ArrayList<>();
            for (ForeignPositionModel model : positions) {
                String name = model.getIid();
                if (pid.equals(name)) {
                    array.add(model);
                }
            }

            if (array.size() > 0) {
                for (ForeignPositionModel model : array) {
                    // The copy is built field by field, so any field not set below keeps its
                    // default value in the copy.
                    ForeignPositionModel childrenModel = new ForeignPositionModel();

                    childrenModel.setCurPrice(model.getCurPrice());
                    childrenModel.setDeputeTime(model.getDeputeTime());
                    childrenModel.setHoldCost(model.getHoldCost());
                    childrenModel.setIid(model.getIid());
                    childrenModel.setOrd(model.getOrd());
                    childrenModel.setPoundage(model.getPoundage());
                    childrenModel.setPoundage(model.getPoundage());
                    childrenModel.setPr(model.getPr());
                    childrenModel.setProt(model.getProt());
                    childrenModel.setProv(model.getProv());
                    childrenModel.setSide(model.getSide());
                    childrenModel.setVol_d(model.getVol_d());
                    childrenModel.setStopv(model.getStopv());
                    New_Array.add(childrenModel);
                }
            }

            tradeInfos = toTradeInfos(New_Array);
        }
        return tradeInfos;
    }

    /**
     * Copies an AddTradeModel into a new TradeInfo, converting the text time dt from the pattern
     * yyyy-MM-dd HH:mm:ss into local milliseconds.
     */
    public static TradeInfo toTradeInfo(AddTradeModel model) {
        TradeInfo entry=null;
        try {
        entry = new TradeInfo();
        entry.setIid(model.getIid());
        entry.setPid(model.getPid());
        entry.setCvol(model.getCvol());
        entry.setSide(model.getSide());
        entry.setVol(model.getVol());
        entry.setPr(model.getPr());
        entry.setDt(TimeOffsetUtils.toLocalMillis(FormatUtils.parseTime(model.getDt(), "yyyy-MM-dd HH:mm:ss")));
        entry.setComm(model.getComm());
        entry.setCurrency(model.getCurrency());
        entry.setTid(model.getTid());
        entry.setOpenIds(model.getOpenids());
        entry.setProt(model.getProt());
        }catch (Exception e){
            e.printStackTrace();
        }
        return entry;
    }


}
