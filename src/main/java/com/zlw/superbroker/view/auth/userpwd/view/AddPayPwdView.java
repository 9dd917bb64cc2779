/*
 * View callback for when a pay password has been added successfully.
 */
package com.zlw.superbroker.view.auth.userpwd.view;

import com.zlw.superbroker.base.view.MvpView;

public interface AddPayPwdView extends MvpView {
    void setAddPayPwdSuccess();
}
