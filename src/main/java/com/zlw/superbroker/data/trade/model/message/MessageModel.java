/*
 * Holds a common-type message as one nested bean whose only field is the text. getMessage returns
 * null when nothing has set it.
 */
package com.zlw.superbroker.data.trade.model.message;

/**
 * Trade message MQ message of type "common".
 */
public class MessageModel {

    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
