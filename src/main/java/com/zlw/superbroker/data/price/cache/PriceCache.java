/*
 * Keeps three in-memory caches in static fields: optional entries with a list of their codes
 * without duplicates, the checked quotation plates, and trade times keyed by product code. Callers
 * fill them through the replace, add and put methods and read them back directly. clearAll empties
 * the codes, plates and trade times but leaves the optionals model list as it is.
 */
package com.zlw.superbroker.data.price.cache;

import android.util.Log;

import com.zlw.superbroker.data.price.model.OptionalModel;
import com.zlw.superbroker.data.price.model.QuotationCheckedPlatesModel;
import com.zlw.superbroker.data.price.model.TradeTimeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 价格缓存类
 */
public class PriceCache {
    public static void clearAll() {
        // clearCodes empties only optionalCodes, so getOptionals still returns the old entries
        // until replaceOptionals runs.
        OptionalCache.clearCodes();
        CheckedPlatesCache.clearCheckedPlates();
        TradeTimeCache.clearTradeTimes();
    }

    public static class OptionalCache {
        private static List<OptionalModel> optionals = new ArrayList<>();

        private static List<String> optionalCodes = new ArrayList<>();

        public static boolean containsCode(String code) {
            return optionalCodes.contains(code);
        }

        /**
         * Both lists are cleared before the copy, so a null list throws after the cache is already
         * empty. optionals keeps duplicates while optionalCodes does not: codes A, B, A give three
         * models but codes [A, B].
         */
        public static void replaceOptionals(List<OptionalModel> list) {
            optionals.clear();
            optionalCodes.clear();
            optionals.addAll(list);
            for (OptionalModel model : list) {
                if (!optionalCodes.contains(model.getCode())) {
                    optionalCodes.add(model.getCode());
                }
            }
        }

        /**
         * Returns the live list itself, so changes made by the caller and by removeCode or
         * replaceOptionals show up on both sides.
         */
        public static List<OptionalModel> getOptionals() {
            return optionals;
        }

        /**
         * Drops the code and its entries of the optionals list, so the edit list no longer shows
         * a product removed (swiped away) before the next replaceOptionals.
         */
        public static void removeCode(String code) {
            if (optionalCodes == null) {
                return;
            }
            // Removing the first match is enough because addCode and replaceOptionals never store
            // a code twice.
            optionalCodes.remove(code);
            // The iterator's own remove is used so that deleting while looping does not throw
            // ConcurrentModificationException, and every model with that code goes, not just the
            // first.
            Iterator<OptionalModel> models = optionals.iterator();
            while (models.hasNext()) {
                if (code.equals(models.next().getCode())) {
                    models.remove();
                }
            }
        }

        /**
         * Skips codes already present, which keeps optionalCodes free of duplicates. It leaves
         * the optionals list as is.
         */
        public static void addCode(String code) {
            if (optionalCodes == null || containsCode(code)) {
                return;
            }
            optionalCodes.add(code);
        }

        static void clearCodes() {
            optionalCodes.clear();
        }
    }

    public static class CheckedPlatesCache {
        private static List<QuotationCheckedPlatesModel.DataEntity> checkedPlates = new ArrayList<>();

        public static List<QuotationCheckedPlatesModel.DataEntity> getCheckedPlates() {
            return checkedPlates;
        }

        public static void replaceCheckedPlates(List<QuotationCheckedPlatesModel.DataEntity> list) {
            checkedPlates.clear();
            for (QuotationCheckedPlatesModel.DataEntity dataEntity: list) {
                // Each entry is rebuilt from its field values, so later edits to the caller's
                // entities do not reach the cached list.
                QuotationCheckedPlatesModel.DataEntity deepCopy = new QuotationCheckedPlatesModel.DataEntity(dataEntity.getId(),
                        dataEntity.getBc(), dataEntity.getType(), dataEntity.getName(),
                        dataEntity.getPath(), dataEntity.getParam(), dataEntity.isIsCheck());
                checkedPlates.add(deepCopy);
            }
        }

        static void clearCheckedPlates() {
            checkedPlates.clear();
        }
    }

    public static class TradeTimeCache {
        private static Map<String, TradeTimeModel> tradeTimes = new HashMap<>();

        public static TradeTimeModel getTradeTime(String code) {
            // Returns null for a code never stored or after clearTradeTimes.
            return tradeTimes.get(code);
        }

        public static void putTradeTime(String code,TradeTimeModel tradeTimeModel){
            // A second put for the same code replaces the earlier model.
            tradeTimes.put(code,tradeTimeModel);
            // Logs every cached key after each put, not only the one just added.
            Iterator<String> map = tradeTimes.keySet().iterator();
            while (map.hasNext()){
               String key = map.next();
                Log.i("saveTradeTime","tradeTimeModel:"+key);
            }

        }

        public static void clearTradeTimes() {
            tradeTimes.clear();
        }
    }
}
