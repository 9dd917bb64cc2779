// Stand-in for zyp ThirdLoginLib (com.zyp.thirdloginlib), which no registry serves: only the members this app calls.
package com.zyp.thirdloginlib.qq;

import android.content.Context;

import com.zyp.thirdloginlib.impl.ShareContentWebpage;

/**
 * QQ sharing without the QQ SDK: a share does nothing.
 */
public class QQShareManager {

    public QQShareManager(Context context) {
    }

    public void share(ShareContentWebpage shareContent, int shareType) {
    }
}
