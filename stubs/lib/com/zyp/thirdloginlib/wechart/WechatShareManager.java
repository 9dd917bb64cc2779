// Stand-in for zyp ThirdLoginLib (com.zyp.thirdloginlib), which no registry serves: only the members this app calls.
package com.zyp.thirdloginlib.wechart;

import android.content.Context;

import com.zyp.thirdloginlib.impl.ShareContentWebpage;

/**
 * WeChat sharing without the WeChat SDK: a share does nothing.
 */
public class WechatShareManager {

    public WechatShareManager(Context context) {
    }

    public void share(ShareContentWebpage shareContent, int shareType) {
    }
}
