/*
 * Holds the disclaimer text of a reply; content is read-only here.
 */
package com.zlw.superbroker.data.live.model;

/**
 * 直播免责声明
 */
public class DisclaimerResult {

    private String content;

    public String getContent() {
        return content;
    }
}
