/*
 * Callbacks the info-screen subscribers invoke to push user info, avatar URL, update completion
 * and authentication status onto the screen.
 */
package com.zlw.superbroker.view.me.view.info;

import com.zlw.superbroker.base.view.MvpView;
import com.zlw.superbroker.data.auth.model.UserInfo;

public interface MyInfoView extends MvpView{
        void setUserInfo(UserInfo model);

        void setAvatarUrl(String url);

        void onRequestStart();

        void setIsRealName();

        void setIsIdCardInfo(int type);
}
