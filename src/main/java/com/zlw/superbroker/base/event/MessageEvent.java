package com.zlw.superbroker.base.event;

/**
 * Result message of an action, shown by the main screen.
 */
public class MessageEvent {

    private boolean success;
    private String message;

    public MessageEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
