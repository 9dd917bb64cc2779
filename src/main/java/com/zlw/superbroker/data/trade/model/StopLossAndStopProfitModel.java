package com.zlw.superbroker.data.trade.model;

/**
 * Empty type with no fields or methods, so it holds no data.
 */
public class StopLossAndStopProfitModel {
}
