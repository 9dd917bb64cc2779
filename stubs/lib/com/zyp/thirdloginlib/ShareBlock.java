// Stand-in for zyp ThirdLoginLib (com.zyp.thirdloginlib), which no registry serves: only the members this app calls.
package com.zyp.thirdloginlib;

/**
 * Takes the app keys of the share platforms. No platform SDK is present, so they are not used.
 */
public class ShareBlock {

    private static final ShareBlock INSTANCE = new ShareBlock();

    public static ShareBlock getInstance() {
        return INSTANCE;
    }

    public void initWeibo(String appKey) {
    }

    public void initWeiboRedriectUrl(String redirectUrl) {
    }

    public void initQQ(String appId) {
    }

    public void initWechat(String appId, String secret) {
    }
}
