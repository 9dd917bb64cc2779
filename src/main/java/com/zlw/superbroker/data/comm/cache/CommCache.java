/*
 * Keeps process-wide static caches of data fetched from the server: product maps for FF and FE
 * trading, settings models, a share-words model and two loose strings. Each nested class owns its
 * own static slot behind plain getters and setters. ProductCache answers lookups by product code
 * and falls back to fixed defaults when a product is missing. ValueCache's text also serves as the
 * message MQ address, read through MessageMqAddressCache. clearAll empties the product maps and
 * sets the other slots to null.
 */
package com.zlw.superbroker.data.comm.cache;

import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.data.auth.model.FEProductModel;
import com.zlw.superbroker.data.comm.model.FFProductModel;
import com.zlw.superbroker.data.comm.model.SettingPhoneKLineModel;
import com.zlw.superbroker.data.comm.model.SettingPhoneModel;
import com.zlw.superbroker.data.comm.model.ShareWordModel;
import com.zlw.superbroker.data.comm.model.SystemSettingModel;

import java.util.HashMap;
import java.util.List;

public class CommCache {

    /**
     * The product maps are emptied in place rather than replaced, so anyone holding the map from
     * getFfProducts sees it become empty. The other caches are set to null, and their getters
     * return null afterwards.
     */
    public static void clearAll() {
        ProductCache.clearProducts();
        SystemSettingCache.setSystemSetting(null);
        PhoneSettingCache.setPhoneSetting(null);
        KLineSettingCache.setKLineSetting(null);
        TextCache.setCode(null);
        ValueCache.clear();
    }

    /**
     * putFfProduct stores FF products under FormatUtils.removeLastFour of their code, and the FF
     * lookups that strip their code argument rely on that key form. FE codes are never stripped.
     */
    public static class ProductCache {

        static HashMap<String, FFProductModel> ffProducts = new HashMap<>();
        static HashMap<String, FEProductModel> feProducts = new HashMap<>();

        /**
         * Returns the live map itself, not a copy, so changes a caller makes show up in later
         * lookups and are lost on clearAll.
         */
        public static HashMap<String, FFProductModel> getFfProducts() {
            return ffProducts;
        }

        /**
         * Unlike getCurrency and getDecimalPointDigit, this lookup uses the code as given, so
         * callers must pass the stripped form that putFfProduct stores.
         */
        public static FFProductModel getFfProduct(String code) {
            return ffProducts == null ? null : ffProducts.get(code);
        }

        public static FEProductModel getFeProduct(String code) {
            return feProducts == null ? null : feProducts.get(code);
        }

        public static void setFeProducts(HashMap<String, FEProductModel> feProducts) {
            ProductCache.feProducts = feProducts;
        }

        /**
         * Replaces the whole map, and its keys are used exactly as they are, with no
         * removeLastFour step applied.
         */
        public static void setFfProducts(HashMap<String, FFProductModel> ffProducts) {
            ProductCache.ffProducts = ffProducts;
        }

        /**
         * Uses the code as given and returns an empty string, not null, when no product matches.
         */
        public static String getProductName(String code) {
            FFProductModel product = ffProducts.get(code);
            return product != null ? product.getName() : "";
        }

        /**
         * Creates the map first if a setter left it null, then keys the product by its stripped
         * code. A second product with the same stripped key replaces the first.
         */
        public static void putFfProduct(FFProductModel product) {
            if (ffProducts == null) {
                ffProducts = new HashMap<>();
            }
            ffProducts.put(FormatUtils.removeLastFour(product.getCode()), product);
        }

        /**
         * 获取商品小数点位数
         *
         * @param tradeMode 交易平台类型
         * @param code      商品代码
         */
        public static int getDecimalPointDigit(String tradeMode, String code) {
            // tradeMode must not be null, because switching on a null String throws
            // NullPointerException.
            int ret = 0;
            // "ff" strips the code and falls back to 2 digits, and "fe" uses the code as is and
            // falls back to 5. Any other mode leaves ret at 0. For example, ("fe", a code with no
            // entry) gives 5.
            switch (tradeMode) {
                case "ff":
                    code = FormatUtils.removeLastFour(code);
                    if (ffProducts == null) {
                        ret = 2;
                    } else {
                        FFProductModel product = ffProducts.get(code);
                        ret = product == null ? 2 : product.getDecimalPointDigit();
                    }
                    break;
                case "fe":
                    if (feProducts == null) {
                        ret = 5;
                    } else {
                        FEProductModel product = feProducts.get(code);
                        ret = product == null ? 5 : product.getDigits();
                    }
                    break;
            }
            return ret;
        }

        /**
         * 获取商品小数点位数
         *
         * @param code 商品代码
         */
        public static int getFfDecimalPointDigit(String code) {
            // Same FF rule as getDecimalPointDigit, including the fallback of 2, but the code is
            // not stripped first, so it must already be in stored key form.
            int ret;
            if (ffProducts == null) {
                ret = 2;
            } else {
                FFProductModel product = ffProducts.get(code);
                ret = product == null ? 2 : product.getDecimalPointDigit();
            }
            return ret;
        }

        /**
         * 获取商品币种
         *
         * @param code 商品代码
         */
        public static String getCurrency(String code) {
            // Strips the code the same way putFfProduct keyed it. The result is an empty string
            // when there is no map or no matching product.
            code = FormatUtils.removeLastFour(code);
            String ret;
            if (ffProducts == null) {
                ret = "";
            } else {
                FFProductModel product = ffProducts.get(code);
                ret = product == null ? "" : product.getCurcy();
            }
            return ret;
        }

        public static void clearProducts() {
            ffProducts.clear();
            feProducts.clear();
        }
    }

    /**
     * Holds the last SystemSettingModel set; it is null until set and again after clearAll.
     */
    public static class SystemSettingCache {
        static SystemSettingModel systemSetting;

        public static SystemSettingModel getSystemSetting() {
            return systemSetting;
        }

        public static void setSystemSetting(SystemSettingModel systemSetting) {
            SystemSettingCache.systemSetting = systemSetting;
        }
    }

    public static class PhoneSettingCache {
        static SettingPhoneModel phoneSetting;

        public static void setPhoneSetting(SettingPhoneModel setting) {
            PhoneSettingCache.phoneSetting = setting;
        }
    }

    public static class KLineSettingCache {

        static SettingPhoneKLineModel kLineSetting;

        public static SettingPhoneKLineModel getKLineSetting() {
            return kLineSetting;
        }

        public static void setKLineSetting(SettingPhoneKLineModel setting) {
            KLineSettingCache.kLineSetting = setting;
        }
    }

    /**
     * Instances of the nested caches, shared as static fields. MessageMqAddressCache reads through
     * to ValueCache, and ShareWordCache keeps its data in a static field, so every instance sees
     * the same content.
     */
    public static MessageMqAddressCache messageMqAddressCache = new MessageMqAddressCache();
    public static ShareWordCache shareWordCache = new ShareWordCache();

    /**
     * The message MQ address(es), ';'-separated, that MqttTradeMessageService connects to: the
     * trade MQ address of the login, kept in ValueCache.
     */
    public static class MessageMqAddressCache {

        /**
         * Returns whatever ValueCache.setText last stored, or null before any set and after
         * clearAll.
         */
        public String getMqAddress() {
            return ValueCache.getText();
        }
    }

    public static class TextCache {

        static String code;

        public static void setCode(String code) {
            TextCache.code = code;
        }
    }

    /**
     * One shared string slot that MessageMqAddressCache reads. clear sets it to null.
     */
    public static class ValueCache {

        static String text;

        public static String getText() {
            return text;
        }

        public static void setText(String text) {
            ValueCache.text = text;
        }

        public static void clear() {
            text = null;
        }

    }

    public static class ShareWordCache {

        static ShareWordModel shareWords;

        public static void setShareWords(ShareWordModel shareWords) {
            ShareWordCache.shareWords = shareWords;
        }

        public static String[] getWordContents(boolean isProfit) {
            // Picks the "position-profit" list when isProfit is true and "position-lose"
            // otherwise, then copies each entry's content in list order.
            String key = isProfit ? "position-profit" : "position-lose";
            String[] contents = null;
            // Returns null, never an empty array, when no model is cached or the chosen list is
            // missing or empty. A list with two entries yields a two-element array.
            if (shareWords == null) return null;
            List<ShareWordModel.WordEntity> list = shareWords.getData().get(key);
            if (list != null && list.size() != 0) {
                contents = new String[list.size()];
                for (int i = 0; i < contents.length; i++) {
                    contents[i] = list.get(i).getContent();
                }
            }
            return contents;
        }
    }


}
