/*
 * Callbacks used by the bank card list presenter: the mapped cards, delete success and a failure
 * message.
 */
package com.zlw.superbroker.view.me.view.bankcard;

import com.zlw.superbroker.base.view.MvpView;

import java.util.List;

public interface BankCardView extends MvpView {

  void setAuthBankInfo(List<BankCardItem> bankCardItems);

  void setDeleteBankCardSuccess();

  void setEditFail(String message);
}
