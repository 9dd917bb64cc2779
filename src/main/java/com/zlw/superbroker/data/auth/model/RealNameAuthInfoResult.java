package com.zlw.superbroker.data.auth.model;

public class RealNameAuthInfoResult {

    private boolean done;
    private boolean black;

    public boolean isDone() {
        return done;
    }

    public boolean isBlack() {
        return black;
    }
}
