/*
 * Presenter for the bank card list. It loads the user's bound cards and deletes a card, reporting
 * to a BankCardView. Both requests go through PayRepository with a LoadingSubscriber, and results
 * reach the view field inherited from MvpPresenter.
 */
package com.zlw.superbroker.view.me.view.bankcard;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.pay.PayRepository;
import com.zlw.superbroker.data.pay.model.DeleteBankCardModel;
import com.zlw.superbroker.data.pay.model.DeleteBankCardResult;
import com.zlw.superbroker.data.pay.model.authbankinfo.AuthBanksInfoResult;

public class BankCardPresenter extends MvpPresenter<BankCardView> {
  /**
   * Injected through the constructor; used only to turn the loaded banks into BankCardItem
   * objects.
   */
  final BankCardMapper mapper;

  public BankCardPresenter(BankCardMapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Cards are mapped only when rc is 200 and both data and its banks list are non-null. A 200
   * response with missing data calls nothing on the view.
   */
  public void loadAuthBankInfo() {
    PayRepository.getAuthBankInfo().subscribe(new LoadingSubscriber<AuthBanksInfoResult>() {
      @Override public void onNext(AuthBanksInfoResult authBanksInfoResult) {
        if (authBanksInfoResult.getRc() == 200) {
          if (authBanksInfoResult.getData() != null &&
              authBanksInfoResult.getData().getBanks() != null) {
            view.setAuthBankInfo(mapper.toBankCardItems(authBanksInfoResult.getData()));
          }
        } else {
          showMessage(authBanksInfoResult.getMsg());
        }
      }
    });
  }

  /**
   * An outer int rc of 200 leads to the inner String rc check, which picks
   * setDeleteBankCardSuccess or setEditFail; other outer codes show the server message.
   */
  public void deleteBankCard(String bankId) {
    PayRepository.deleteBankCard(bankId).subscribe(new LoadingSubscriber<DeleteBankCardResult>() {
      @Override public void onNext(DeleteBankCardResult deleteBankCardResult) {
        if (deleteBankCardResult.getRc() == 200) {
          DeleteBankCardModel deleteBankCardModel = deleteBankCardResult.getData();
          if (deleteBankCardModel.getRc().equals("200")) {
            view.setDeleteBankCardSuccess();
          } else {
            view.setEditFail(deleteBankCardModel.getMsg());
          }
        } else {
          view.showMessage(deleteBankCardResult.getMsg());
        }
      }
    });
  }
}
