// Stand-in for the Sina Weibo SDK 3.x (com.sina.weibo.sdk), which no registry serves: only the members this app calls.
package com.sina.weibo.sdk.api.share;

/**
 * The outcome of a share: an ErrorCode value and the SDK's error text.
 */
public class BaseResponse {
    public int errCode;
    public String errMsg;
}
