/*
 * View callback for when the pay password update succeeds.
 */
package com.zlw.superbroker.view.auth.userpwd.view;

import com.zlw.superbroker.base.view.MvpView;

public interface UpdatePayPwdView extends MvpView {
    void setUpdatePayPwdSuccess();
}
