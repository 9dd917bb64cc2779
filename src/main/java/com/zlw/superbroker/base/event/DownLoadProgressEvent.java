package com.zlw.superbroker.base.event;

/**
 * Progress of the update download, in percent.
 */
public class DownLoadProgressEvent {

    private int progress;

    public DownLoadProgressEvent(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
