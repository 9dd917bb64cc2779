package com.zlw.superbroker.data.trade.model.message;

/**
 * Local prompt posted on the RxBus; BasePromptActivity shows its content.
 */
public class CommMessageModel {

    private String title;
    private String content;

    public CommMessageModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
