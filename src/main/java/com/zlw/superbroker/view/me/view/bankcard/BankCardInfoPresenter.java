/*
 * Presenter for the bank card detail screen. Each public method starts a PayRepository or
 * AuthCloudDs request, subscribes with a LoadingSubscriber or ErrorLoggingSubscriber, and in
 * onNext sends the result to a BankCardInfoView callback or shows a message. Most responses are
 * checked at the outer level against the integer rc 200. For add, update and delete there is also
 * an inner per-card rc. The injected BankCardMapper turns the allowed-bank list into plain names,
 * and the callbacks write to the view field inherited from MvpPresenter.
 */
package com.zlw.superbroker.view.me.view.bankcard;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.model.RealNameAuthInfoResult;
import com.zlw.superbroker.data.pay.PayRepository;
import com.zlw.superbroker.data.pay.model.DeleteBankCardModel;
import com.zlw.superbroker.data.pay.model.DeleteBankCardResult;
import com.zlw.superbroker.data.pay.model.QueryBankPCResult;
import com.zlw.superbroker.data.pay.model.UnBindBankCardResult;
import com.zlw.superbroker.data.pay.model.UpdateBankCardModel;
import com.zlw.superbroker.data.pay.model.UpdateBankCardResult;
import com.zlw.superbroker.data.pay.model.addbankcardresult.AddBankCardModel;
import com.zlw.superbroker.data.pay.model.addbankcardresult.AddBankCardsResult;
import com.zlw.superbroker.data.pay.model.authbank.AuthBanks;
import com.zlw.superbroker.data.pay.request.AddBankCardRequest;
import com.zlw.superbroker.data.pay.request.UpdateBankCardRequest;

public class BankCardInfoPresenter extends MvpPresenter<BankCardInfoView> {

  /**
   * Supplied through the constructor; in this class only loadAuthBanks uses it.
   */
  final BankCardMapper mapper;

  public BankCardInfoPresenter(BankCardMapper mapper) {
    this.mapper = mapper;
  }

  /**
   * On rc 200 the bank list is reduced to names by mapper.toBankNames, which returns an empty list
   * for a null list; any other rc shows the server message.
   */
  public void loadAuthBanks() {
    showLoading();
    PayRepository.getAuthBanks().subscribe(new LoadingSubscriber<AuthBanks>() {
      @Override
      public void onNext(AuthBanks authBanks) {
        if (authBanks.getRc() == 200) {
          view.setAuthBankCard(mapper.toBankNames(authBanks.getData()));
        } else {
          showMessage(authBanks.getMsg());
        }
      }
    });
  }

  /**
   * Real-name info reaches the view only when the result is done and not blacklisted; both other
   * cases show the same fixed message.
   */
  public void loadRealNameAuthInfo() {
    showLoading();
    AuthCloudDs.getRealNameInfo().subscribe(new LoadingSubscriber<RealNameAuthInfoResult>() {
      @Override public void onNext(RealNameAuthInfoResult realNameAuthInfoResult) {
        if (realNameAuthInfoResult.isDone()){
          if (!realNameAuthInfoResult.isBlack()){
            view.setRealAuthInfo(realNameAuthInfoResult);
          }else{
            showMessage("该用户在黑名单中");
          }
        } else{
          showMessage("该用户在黑名单中");
        }
      }
    });

  }

  /**
   * An outer rc of 200 only means the request went through. The per-card result is the first entry
   * of the returned banks list: an inner rc other than 200 goes to setEditFail. With inner rc 200,
   * success is reported only when state equals "00", so any other state leaves the view without a
   * callback.
   */
  public void addBankCard(AddBankCardRequest.BankcardsBean bean) {
    showLoading();
    PayRepository.addBankCard(bean).subscribe(new LoadingSubscriber<AddBankCardsResult>() {
      @Override public void onNext(AddBankCardsResult addBankCardsResult) {
        if (addBankCardsResult.getRc() == 200) {
          AddBankCardModel addBankCardModel = addBankCardsResult.getData().getBanks().get(0);
          if (addBankCardModel.getRc() != 200) {
            view.setEditFail(addBankCardModel.getMsg());
          } else {
            if (addBankCardModel.getState().equals("00")) {
              view.setAddBankCardSuccess();
            }
          }
        } else {
          view.showMessage(addBankCardsResult.getMsg());
        }
      }
    });
  }

  /**
   * The outer rc is an int, but the inner rc here is a String, so it is compared with
   * equals("200") rather than ==.
   */
  public void updateBankCard(UpdateBankCardRequest request) {
    showLoading();
    PayRepository.updateBankCard(request).subscribe(new LoadingSubscriber<UpdateBankCardResult>() {
      @Override public void onNext(UpdateBankCardResult updateBankCardResult) {
        if (updateBankCardResult.getRc() == 200) {
          UpdateBankCardModel updateBankCardModel = updateBankCardResult.getData();
          if (updateBankCardModel.getRc().equals("200")) {
            view.setUpdateBankCardSuccess();
          } else {
            view.setEditFail(updateBankCardModel.getMsg());
          }
        } else {
          view.showMessage(updateBankCardResult.getMsg());
        }
      }
    });
  }

  /**
   * Same two-level rc check as updateBankCard; it ends in setDeleteBankCardSuccess, setEditFail
   * with the inner message, or the outer server message.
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

  /**
   * The result is only checked for null; its rc is not examined, and the branch list is passed
   * straight to setBankPCInfo.
   */
  public void queryBankBranch(String bankNo, String provinceCode, String cityCode) {
    showLoading();
    PayRepository.queryBankPC(bankNo, provinceCode, cityCode)
        .subscribe(new LoadingSubscriber<QueryBankPCResult>() {
          @Override public void onNext(QueryBankPCResult queryBankPCResult) {
            if (queryBankPCResult != null) {
              view.setBankPCInfo(queryBankPCResult.getData().getBankbranch());
            }
          }
        });
  }

  /**
   * Subscribes with ErrorLoggingSubscriber rather than LoadingSubscriber; on rc 200 the whole
   * result object, not a mapped value, goes to setUnBindBankCard.
   */
  public void unbindBankCard(String cardAppId) {
    showLoading();
    PayRepository.unBindBankCard(cardAppId)
        .subscribe(new ErrorLoggingSubscriber<UnBindBankCardResult>() {
          @Override public void onNext(UnBindBankCardResult unBindBankCardResult) {
            if (unBindBankCardResult.getRc() == 200) {
              view.setUnBindBankCard(unBindBankCardResult);
            } else {
              showMessage(unBindBankCardResult.getMsg());
            }
          }
        });
  }
}
