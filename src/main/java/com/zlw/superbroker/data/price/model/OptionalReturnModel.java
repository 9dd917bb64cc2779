package com.zlw.superbroker.data.price.model;

/**
 * Reply of adding or deleting an optional (自选).
 */
public class OptionalReturnModel {

    private String instrumentId;

    public String getInstrumentId() {
        return instrumentId;
    }
}
