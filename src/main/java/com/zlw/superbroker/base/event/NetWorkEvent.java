package com.zlw.superbroker.base.event;

/**
 * Network connected or lost, with the network type (2 wifi, 1 mobile, 0 none).
 */
public class NetWorkEvent {

    private boolean connected;
    private int networkType;

    public NetWorkEvent(boolean connected, int networkType) {
        this.connected = connected;
        this.networkType = networkType;
    }

    public boolean isConnected() {
        return connected;
    }
}
