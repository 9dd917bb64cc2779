/*
 * Converts payment-service bank models into what the bank card screens display, either full card
 * items with image URLs or a list of bank names. Image URLs combine the base URL from
 * RetrofitConnection.getBaseUrl2() with the bank code. Null input yields an empty list rather than
 * null.
 */
package com.zlw.superbroker.view.me.view.bankcard;

import android.util.Log;

import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.data.pay.model.authbank.AuthBank;
import com.zlw.superbroker.data.pay.model.authbankinfo.AuthBankInfo;
import com.zlw.superbroker.data.pay.model.authbankinfo.AuthBanksInfo;

import java.util.ArrayList;
import java.util.List;

public class BankCardMapper {

  public BankCardMapper() {
  }

  /**
   * Copies each AuthBankInfo field into a new BankCardItem. Only the mobile goes through
   * PriceFormatter.format, and both image URLs are derived from the bank code.
   */
  public List<BankCardItem> toBankCardItems(AuthBanksInfo authBanksInfo) {
    List<BankCardItem> result = new ArrayList<>();
    if (authBanksInfo != null) {
      for (AuthBankInfo authBank : authBanksInfo.getBanks()) {
        BankCardItem bankCardItem = new BankCardItem();
        bankCardItem.setFast(authBank.getFast());
        bankCardItem.setProvince(authBank.getProvince());
        bankCardItem.setBankCardType(authBank.getBankcardtype());
        bankCardItem.setCity(authBank.getCity());
        bankCardItem.setMobile(PriceFormatter.format(authBank.getMobile()));
        bankCardItem.setBankCard(authBank.getBankcard());
        bankCardItem.setBankName(authBank.getBankname());
        bankCardItem.setState(authBank.getState());
        bankCardItem.setBankCode(authBank.getBankcode());
        bankCardItem.setBranchName(authBank.getBranchname());
        bankCardItem.setTime(authBank.getTime());
        bankCardItem.setImageUrl(getBankImageUrl(authBank.getBankcode()));
        // The alternate image appends "_1" to the code, so code "ABC" gives base +
        // "/all/image/bank/1080/ABC_1.png" beside ".../ABC.png".
        bankCardItem.setImageUrlAlt(getBankImageUrl(authBank.getBankcode() + "_1"));
        result.add(bankCardItem);
      }
    }
    return result;
  }

  /**
   * Joins the base URL, the fixed path and code + ".png", then logs the URL at debug level. String
   * concatenation turns a null code into the text "null".
   */
  public String getBankImageUrl(String code) {
    String baseUrl = RetrofitConnection.getBaseUrl2();
    String imgUlr = baseUrl + "/all/image/bank/1080/" + code + ".png";
    Log.d("superbroker", "bank imgae : " + imgUlr);
    return imgUlr;
  }

  /**
   * Keeps the input order and keeps duplicate names.
   */
  public List<String> toBankNames(List<AuthBank> authBanks) {
    List<String> bankNames = new ArrayList<>();
    if (authBanks != null) {
      for (AuthBank authBank : authBanks) {
        bankNames.add(authBank.getBankname());
      }
    }
    return bankNames;
  }
}
