/*
 * Callbacks the me presenter uses to show user info, visitor mode, the retry view, and the real
 * name and id card states.
 */
package com.zlw.superbroker.view.me.view;

import com.zlw.superbroker.base.view.MvpView;
import com.zlw.superbroker.data.auth.model.UserInfo;

public interface MeView extends MvpView
{
	public abstract void showUserInfo(UserInfo userInfo);

    public abstract void showVisitor();

    public abstract void hideRetryView();

    void setIsRealName();

    void setIsIdCardInfo(int status);

    void setReloadIdCardInfo(int status);
}
