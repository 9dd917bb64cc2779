/*
 * Exposes the bank-card and payment-password endpoints of PayService as static calls, each
 * returning the service Observable passed through RxHelper.wrap. Every call creates a PayService
 * from the shared Retrofit client. Most calls then build a request body carrying the signed-in uid
 * and lc read from AuthManager at call time, adding the PLATFORM label where the request type
 * takes one. getAuthBanks and queryBankPC send no user fields. addBankCard delegates to
 * addBankCards, and queryPayPwd alone sends its parameters as a query map rather than a body.
 */
package com.zlw.superbroker.data.pay;

import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.RxHelper;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.data.pay.model.CheckPayPwdResult;
import com.zlw.superbroker.data.pay.model.DeleteBankCardResult;
import com.zlw.superbroker.data.pay.model.PayPwdBaseResult;
import com.zlw.superbroker.data.pay.model.QueryBankPCResult;
import com.zlw.superbroker.data.pay.model.UnBindBankCardResult;
import com.zlw.superbroker.data.pay.model.UpdateBankCardResult;
import com.zlw.superbroker.data.pay.model.addbankcardresult.AddBankCardsResult;
import com.zlw.superbroker.data.pay.model.authbank.AuthBanks;
import com.zlw.superbroker.data.pay.model.authbankinfo.AuthBanksInfoResult;
import com.zlw.superbroker.data.pay.request.AddBankCardRequest;
import com.zlw.superbroker.data.pay.request.AddPayPwdRequest;
import com.zlw.superbroker.data.pay.request.AuthBankInfoRequest;
import com.zlw.superbroker.data.pay.request.CheckPayPwdRequest;
import com.zlw.superbroker.data.pay.request.DeleteBankCardRequest;
import com.zlw.superbroker.data.pay.request.QueryBankPCRequest;
import com.zlw.superbroker.data.pay.request.ReSetPayPwdRequest;
import com.zlw.superbroker.data.pay.request.UnBindBankCardRequest;
import com.zlw.superbroker.data.pay.request.UpdateBankCardRequest;
import com.zlw.superbroker.data.pay.request.UpdatePayPwdRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 账户仓库类
 */
public class PayRepository {
    // 请求参数
    static private String PLATFORM = "ZLW_AUTH_MOBILE_ANDROID";

    /**
     * Query keys used only by queryPayPwd; the user key here is userId, whereas LiveRepository
     * sends the same AuthManager uid under uid.
     */
    static private String USER_ID_KEY = "userId";
    static private String LC_KEY = "lc";

    /**
     * Posts with neither a body nor user fields; the result is the supported bank list.
     */
    public static Observable<AuthBanks> getAuthBanks() {
        return RxHelper.wrap(RetrofitConnection.getRetrofitClient()
                .create(PayService.class)
                .authBank(AppConfig.VERSION));
    }

    /**
     * bankCode, project and branch go into the request body as given; no uid, lc or PLATFORM is
     * attached.
     */
    public static Observable<QueryBankPCResult> queryBankPC(String bankCode, String project, String branch) {
        PayService payService = RetrofitConnection.getRetrofitClient()
                .create(PayService.class);
        QueryBankPCRequest queryBankPCRequest = new QueryBankPCRequest(bankCode, project, branch);
        return RxHelper.wrap(payService.queryBankPC(AppConfig.VERSION, queryBankPCRequest));
    }

    public static Observable<AuthBanksInfoResult> getAuthBankInfo() {
        PayService payService = RetrofitConnection.getRetrofitClient()
                .create(PayService.class);
        // The uid is narrowed with an (int) cast to fit the request constructor. Every
        // body-building call in this class uses the same cast, while queryPayPwd puts the uncast
        // value in its map.
        AuthBankInfoRequest authBankInfoRequest = new AuthBankInfoRequest((int) AuthManager.getUid(), AuthManager.getLc(), PLATFORM);
        return RxHelper.wrap(payService.getAuthBankInfo(AppConfig.VERSION, authBankInfoRequest));
    }

    /**
     * Sends all cards in bankcards in one POST. The list goes to the request constructor as given,
     * with uid and lc but no PLATFORM.
     */
    public static Observable<AddBankCardsResult> addBankCards(List<AddBankCardRequest.BankcardsBean> bankcards) {
        PayService payService = RetrofitConnection.getRetrofitClient()
                .create(PayService.class);
        AddBankCardRequest addBankCardRequest= new AddBankCardRequest((int) AuthManager.getUid(), AuthManager.getLc(),bankcards);
        return RxHelper.wrap(payService.addBankCard(AppConfig.VERSION, addBankCardRequest));
    }

    /**
     * Single-card form: wraps the bean in a one-element list so the request always carries a list;
     * for example, one BankcardsBean becomes [bean] before addBankCards runs.
     */
    public static Observable<AddBankCardsResult> addBankCard(AddBankCardRequest.BankcardsBean bankcardsBean) {
        List<AddBankCardRequest.BankcardsBean> bankcards = new ArrayList<>();
        bankcards.add(bankcardsBean);
        return addBankCards(bankcards);
    }

    /**
     * Mutates the caller's request object: uid, lc and PLATFORM are overwritten with the current
     * session values before sending, so any values the caller set in those fields are replaced.
     */
    public static Observable<UpdateBankCardResult> updateBankCard(UpdateBankCardRequest updateBankCardRequest) {
        PayService payService = RetrofitConnection.getRetrofitClient()
                .create(PayService.class);
        updateBankCardRequest.setUid((int) AuthManager.getUid());
        updateBankCardRequest.setLc(AuthManager.getLc());
        updateBankCardRequest.setPlatform(PLATFORM);
        return RxHelper.wrap(payService.updateBankCard(AppConfig.VERSION, updateBankCardRequest));
    }

    /**
     * deleteBankCard and unBindBankCard build requests of the same four fields (uid, lc,
     * bankCardId, PLATFORM) but hit different endpoints: a PUT to auth/bankcard/del versus a POST
     * to the shortcut fastUnbind path.
     */
    public static Observable<DeleteBankCardResult> deleteBankCard(String bankCardId) {
        PayService payService = RetrofitConnection.getRetrofitClient()
                .create(PayService.class);
        DeleteBankCardRequest deleteBankCardRequest = new DeleteBankCardRequest((int) AuthManager.getUid(), AuthManager.getLc(), bankCardId, PLATFORM);
        return RxHelper.wrap(payService.deleteBankCard(AppConfig.VERSION, deleteBankCardRequest));
    }

    public static Observable<UnBindBankCardResult> unBindBankCard(String bankCardId) {
        PayService payService = RetrofitConnection.getRetrofitClient()
                .create(PayService.class);
        UnBindBankCardRequest unBindBankCardRequest = new UnBindBankCardRequest((int) AuthManager.getUid(), AuthManager.getLc(), bankCardId, PLATFORM);

        return RxHelper.wrap(payService.unBindBankCard(AppConfig.VERSION, unBindBankCardRequest));
    }

    // 支付密码相关接口
    public static Observable<PayPwdBaseResult> addPayPwd(String pwd) {
        PayService payService = RetrofitConnection.getRetrofitClient()
                .create(PayService.class);
        // The password string goes into the request exactly as received. The password calls differ
        // mainly in request type, HTTP method and endpoint.
        AddPayPwdRequest addPayPwdRequest = new AddPayPwdRequest((int) AuthManager.getUid(), AuthManager.getLc(), pwd);
        return RxHelper.wrap(payService.addPayPwd(AppConfig.VERSION, addPayPwdRequest));
    }

    public static Observable<PayPwdBaseResult> updatePayPwd(String newPassword, String currPassword) {
        PayService payService = RetrofitConnection.getRetrofitClient()
                .create(PayService.class);
        // Constructor order is new password then current password, matching this method's
        // parameter order.
        UpdatePayPwdRequest updatePayPwdRequest = new UpdatePayPwdRequest((int) AuthManager.getUid(), AuthManager.getLc(), newPassword, currPassword);
        return RxHelper.wrap(payService.updatePayPwd(AppConfig.VERSION, updatePayPwdRequest));
    }

    public static Observable<CheckPayPwdResult> checkPayPwd(String pwd) {
        PayService payService = RetrofitConnection.getRetrofitClient()
                .create(PayService.class);
        CheckPayPwdRequest checkPayPwdRequest = new CheckPayPwdRequest((int) AuthManager.getUid(), AuthManager.getLc(), pwd);
        return RxHelper.wrap(payService.checkPayPwd(AppConfig.VERSION, checkPayPwdRequest));
    }

    public static Observable<PayPwdBaseResult> resetPayPwd(String pwd) {
        PayService payService = RetrofitConnection.getRetrofitClient()
                .create(PayService.class);
        ReSetPayPwdRequest reSetPayPwdRequest = new ReSetPayPwdRequest((int) AuthManager.getUid(), AuthManager.getLc(), pwd);
        return RxHelper.wrap(payService.resetPayPwd(AppConfig.VERSION, reSetPayPwdRequest));
    }

    /**
     * Sends userId and lc as query parameters of a GET, with the uid put in without the int cast
     * used by the body requests.
     */
    public static Observable<PayPwdBaseResult> queryPayPwd() {
        PayService payService = RetrofitConnection.getRetrofitClient()
                .create(PayService.class);
        Map<String, Object> params = new HashMap<>();
        params.put(USER_ID_KEY, AuthManager.getUid());
        params.put(LC_KEY, AuthManager.getLc());
        return RxHelper.wrap(payService.queryPayPwd(AppConfig.VERSION, params));
    }
}
