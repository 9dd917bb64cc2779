/*
 * Holds string resource ids copied from R, each under the same name as its R.string field, so
 * callers pass them to getString rather than using them as text.
 */
package com.zlw.superbroker.comm.res;

import com.zlw.superbroker.R;

/**
 * FormatUtils 用到的文字
 */
public class StringResources {
    /**
     * The constants are kept in alphabetical order of name, with "2" sorting before "_", so a new
     * id goes in its place in that order.
     */
    public static final int accepted = R.string.accepted;
    public static final int all_transactions = R.string.all_transactions;
    public static final int all_withdrawals = R.string.all_withdrawals;
    public static final int applied = R.string.applied;
    /**
     * A name with the suffix 2 refers to the resource of exactly that name, which is a different
     * string from any resource without the suffix.
     */
    public static final int buy2 = R.string.buy2;
    public static final int buy_in2 = R.string.buy_in2;
    public static final int command_fail = R.string.command_fail;
    public static final int condition_order = R.string.condition_order;
    /**
     * A string resource that is renamed or removed stops this class from compiling until its line
     * here is changed to match.
     */
    public static final int funding_risk_close = R.string.funding_risk_close;
    public static final int funding_risk_limit = R.string.funding_risk_limit;
    public static final int funding_risk_save = R.string.funding_risk_save;
    public static final int funding_risk_warning = R.string.funding_risk_warning;
    public static final int greater_and_equal2 = R.string.greater_and_equal2;
    public static final int less_and_equal2 = R.string.less_and_equal2;
    public static final int limit_price = R.string.limit_price;
    public static final int market_price = R.string.market_price;
    public static final int part_transactions = R.string.part_transactions;
    public static final int pended = R.string.pended;
    public static final int queued = R.string.queued;
    public static final int remove_expired = R.string.remove_expired;
    public static final int sell2 = R.string.sell2;
    public static final int sell_out2 = R.string.sell_out2;
    public static final int tactics_delete = R.string.tactics_delete;
    public static final int terminal_submit = R.string.terminal_submit;
    public static final int valid = R.string.valid;
    public static final int validity_forever2 = R.string.validity_forever2;
    public static final int validity_today2 = R.string.validity_today2;
    public static final int wait_exchange = R.string.wait_exchange;
    public static final int wait_modify = R.string.wait_modify;
    public static final int wait_revocation = R.string.wait_revocation;
    public static final int wait_tactics = R.string.wait_tactics;
    public static final int waste_order = R.string.waste_order;
    public static final int withdrawals_lave = R.string.withdrawals_lave;
}
