/*
 * Single callback through which OpenAccountSubmitPresenter delivers getData() from a non-null
 * open-account result.
 */
package com.zlw.superbroker.view.auth.openaccount.view;

import com.zlw.superbroker.base.view.MvpView;
import com.zlw.superbroker.data.auth.model.OpenAccountResult;

import java.util.List;

/**
 * 开户列表展示
 */

public interface OpenAccountListView extends MvpView {

  void setOpenAccounts(List<OpenAccountResult.OpenAccountModel> data);
}
