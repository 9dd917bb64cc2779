// Stand-in for zyp ThirdLoginLib (com.zyp.thirdloginlib), which no registry serves: only the members this app calls.
package com.zyp.thirdloginlib.wechart;

import android.content.Context;

import com.zyp.thirdloginlib.data.resultModel.AccountResult;
import com.zyp.thirdloginlib.impl.ILoginManager;
import com.zyp.thirdloginlib.impl.PlatformActionListener;

/**
 * WeChat sign-in without the WeChat SDK: it completes at once with this device's plain account (see
 * AccountResult).
 */
public class WechatLoginManager implements ILoginManager {

    private final Context context;

    public WechatLoginManager(Context context) {
        this.context = context;
    }

    @Override
    public void login(PlatformActionListener platformActionListener) {
        platformActionListener.onComplete(AccountResult.onDevice(context, "weixin", "微信"));
    }
}
