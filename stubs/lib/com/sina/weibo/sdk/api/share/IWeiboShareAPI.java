// Stand-in for the Sina Weibo SDK 3.x (com.sina.weibo.sdk), which no registry serves: only the members this app calls.
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

public interface IWeiboShareAPI {

    /**
     * Passes a share response carried by the intent to the handler; false when the intent
     * carries none.
     */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
