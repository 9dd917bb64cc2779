package com.zlw.superbroker.base.event;

/**
 * A product was added to (optional=true) or removed from the watchlist.
 */
public class OptionalEvent {

    private String code;
    private boolean optional;

    public OptionalEvent(String code, boolean optional) {
        this.code = code;
        this.optional = optional;
    }

    public String getCode() {
        return code;
    }

    public boolean isOptional() {
        return optional;
    }
}
