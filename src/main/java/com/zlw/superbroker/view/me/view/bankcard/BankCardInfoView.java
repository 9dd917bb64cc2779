/*
 * Callbacks that BankCardInfoPresenter invokes with request results: success signals for add,
 * update and delete; setEditFail with the per-card server message; and setters for allowed bank
 * names, real-name info, branches and the unbind result.
 */
package com.zlw.superbroker.view.me.view.bankcard;

import com.zlw.superbroker.base.view.MvpView;
import com.zlw.superbroker.data.auth.model.RealNameAuthInfoResult;
import com.zlw.superbroker.data.pay.model.BankBranchModel;
import com.zlw.superbroker.data.pay.model.UnBindBankCardResult;

import java.util.List;

public interface BankCardInfoView extends MvpView {

  void setAuthBankCard(List<String> authBankCard);

  void setRealAuthInfo(RealNameAuthInfoResult result);

  void setAddBankCardSuccess();

  void setEditFail(String message);

  void setUpdateBankCardSuccess();

  void setDeleteBankCardSuccess();

  void setBankPCInfo(List<BankBranchModel> data);

   void setUnBindBankCard(UnBindBankCardResult result);
}
