package com.zlw.superbroker.base.event;

/**
 * Order lines on the chart are being edited or not.
 */
public class OrderLineEvent {

    private boolean edit;

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
