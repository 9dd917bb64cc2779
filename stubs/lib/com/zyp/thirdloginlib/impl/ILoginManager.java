// Stand-in for zyp ThirdLoginLib (com.zyp.thirdloginlib), which no registry serves: only the members this app calls.
package com.zyp.thirdloginlib.impl;

/**
 * Signs in with a platform's account and reports the account to the listener.
 */
public interface ILoginManager {

    void login(PlatformActionListener platformActionListener);
}
