package com.zlw.superbroker.base.cache;

import com.zlw.superbroker.view.me.view.tradeaccount.TradeAccountEvent;

/**
 * App-wide state kept in memory between screens, dropped on exit and logout.
 */
public class AppCacheCleaner {

    /**
     * The last trade account switch, kept by MainPresenter when it opens the trade tab.
     */
    public static TradeAccountEvent tradeAccountEvent;

    /**
     * An account the trade tab switches to when it is set up.
     */
    public static PendingAccountSwitch pendingAccountSwitch;

    public static void clean() {
        tradeAccountEvent = null;
        pendingAccountSwitch = null;
        HistoryManager.clearHistory();
    }

    public static class PendingAccountSwitch {
        private String bc;
        private int pid;

        public String getBc() {
            return bc;
        }

        public int getPid() {
            return pid;
        }
    }
}
