package com.zlw.superbroker.data.trade.model.mq;

/**
 * Posted when the foreign symbols change (ops addsyssymbol, updsyssymbol, delsyssymbol, loadSyms).
 */
public class ForeignChangeSymModel {
}
