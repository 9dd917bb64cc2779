// Stand-in for zyp ThirdLoginLib (com.zyp.thirdloginlib), which no registry serves: only the members this app calls.
package com.zyp.thirdloginlib.impl;

import com.zyp.thirdloginlib.data.resultModel.AccountResult;

/**
 * The outcome of a platform sign-in.
 */
public interface PlatformActionListener {

    void onComplete(AccountResult accountResult);

    void onError();

    void onCancel();
}
