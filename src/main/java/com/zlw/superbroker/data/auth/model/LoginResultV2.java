/*
 * Holds a login response through getters only: the user's uid and names, the lc session code, the
 * heartbeat period, two MQ addresses, the system setting, and one nested block each for the ff and
 * fe account types. The two blocks share aid, quick order setting, chart setting and product map,
 * but differ in the rest of their fields.
 */
package com.zlw.superbroker.data.auth.model;

import com.zlw.superbroker.data.comm.model.FFProductModel;
import com.zlw.superbroker.data.comm.model.SettingPhoneModel;
import com.zlw.superbroker.data.setting.model.FEKlineSettingModel;
import com.zlw.superbroker.data.setting.model.FFKlineSettingModel;
import com.zlw.superbroker.data.trade.model.InstrumentModel;
import com.zlw.superbroker.data.trade.model.TradeMqAddress;

import java.util.HashMap;
import java.util.List;

/**
 * Response of login, visitor login and third-party login: the user, the MQ addresses,
 * and per account type (ff, fe) the aid, settings and product lists.
 */
public class LoginResultV2 {

    private long uid;
    private String uname;
    private String nname;
    private String realName;
    private String lc;
    /**
     * The field and its getter are spelled tardeAuth, so code reading the trade auth value must
     * call getTardeAuth.
     */
    private String tardeAuth;
    private int heartPeriod;
    private String quotationMqAddr;
    private String tradeMqAddr;
    /**
     * systemSetting is a SettingPhoneModel.
     */
    private SettingPhoneModel systemSetting;
    private Ff ff;
    private Fe fe;

    public long getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getNname() {
        return nname;
    }

    public String getRealName() {
        return realName;
    }

    public String getLc() {
        return lc;
    }

    public String getTardeAuth() {
        return tardeAuth;
    }

    public int getHeartPeriod() {
        return heartPeriod;
    }

    public String getQuotationMqAddr() {
        return quotationMqAddr;
    }

    public String getTradeMqAddr() {
        return tradeMqAddr;
    }

    public SettingPhoneModel getSystemSetting() {
        return systemSetting;
    }

    public Ff getFf() {
        return ff;
    }

    public Fe getFe() {
        return fe;
    }

    public static class Ff {

        private int aid;
        private FfFTResult ftSetting;
        private FFKlineSettingModel setting;
        /**
         * The ff products are FFProductModel values under string keys; a HashMap gives no order,
         * so lookups go by key.
         */
        private HashMap<String, FFProductModel> products;
        /**
         * Only the ff block has an instruments list.
         */
        private List<InstrumentModel> instruments;
        /**
         * ff has one TradeMqAddress, unlike fe, which keeps several in a map.
         */
        private TradeMqAddress netInfo;

        public int getAid() {
            return aid;
        }

        public FfFTResult getFtSetting() {
            return ftSetting;
        }

        public FFKlineSettingModel getSetting() {
            return setting;
        }

        public HashMap<String, FFProductModel> getProducts() {
            return products;
        }

        public List<InstrumentModel> getInstruments() {
            return instruments;
        }

        public TradeMqAddress getNetInfo() {
            return netInfo;
        }
    }

    public static class Fe {

        private int aid;
        private FeFTResult ftSetting;
        private FEKlineSettingModel setting;
        /**
         * The fe products are FEProductModel values under string keys, each with its own cn,
         * digits and step.
         */
        private HashMap<String, FEProductModel> products;
        /**
         * variety maps each string key to a list of VarietyBeanModel, so one key can carry several
         * entries.
         */
        private HashMap<String, List<VarietyBeanModel>> variety;
        /**
         * fe netInfo holds one TradeMqAddress per string key, where ff netInfo is a single
         * address.
         */
        private HashMap<String, TradeMqAddress> netInfo;

        public int getAid() {
            return aid;
        }

        public FeFTResult getFtSetting() {
            return ftSetting;
        }

        public FEKlineSettingModel getSetting() {
            return setting;
        }

        public HashMap<String, FEProductModel> getProducts() {
            return products;
        }

        public HashMap<String, List<VarietyBeanModel>> getVariety() {
            return variety;
        }

        public HashMap<String, TradeMqAddress> getNetInfo() {
            return netInfo;
        }
    }
}
