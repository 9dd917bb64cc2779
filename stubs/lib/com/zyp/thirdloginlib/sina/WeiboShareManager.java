// Stand-in for zyp ThirdLoginLib (com.zyp.thirdloginlib), which no registry serves: only the members this app calls.
package com.zyp.thirdloginlib.sina;

import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.zyp.thirdloginlib.impl.ShareContentWebpage;

/**
 * Weibo sharing without the Weibo SDK: a share does nothing and no response ever arrives.
 */
public class WeiboShareManager {

    private final IWeiboShareAPI sinaApi = new IWeiboShareAPI() {
        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            return false;
        }
    };

    public WeiboShareManager(Context context) {
    }

    public IWeiboShareAPI getSinaApi() {
        return sinaApi;
    }

    public void share(ShareContentWebpage shareContent, int shareType) {
    }
}
