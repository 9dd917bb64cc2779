package com.zlw.superbroker.data.pay;

import com.zlw.superbroker.data.pay.model.CheckPayPwdResult;
import com.zlw.superbroker.data.pay.model.DeleteBankCardResult;
import com.zlw.superbroker.data.pay.model.PayPwdBaseResult;
import com.zlw.superbroker.data.pay.model.QueryBankPCResult;
import com.zlw.superbroker.data.pay.model.UnBindBankCardResult;
import com.zlw.superbroker.data.pay.model.UpdateBankCardResult;
import com.zlw.superbroker.data.pay.model.addbankcardresult.AddBankCardsResult;
import com.zlw.superbroker.data.pay.model.authbank.AuthBanks;
import com.zlw.superbroker.data.pay.model.authbankinfo.AuthBanksInfoResult;
import com.zlw.superbroker.data.pay.model.shortcutbankcard.ShortcutBankCardsResult;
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

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 账户相关接口
 */
public interface PayService {
    /**
     * 获取支持的所有银行
     *
     * @return 所有银行
     */
    @POST("/all/{version}/gain/bank/authbank")
    Observable<AuthBanks> authBank(@Path("version") String version);

    /**
     * 查询支行省市
     *
     * @param queryBankPCRequest {@link QueryBankPCRequest}
     * @return {@link QueryBankPCResult}
     */
    @POST("/all/{version}/gain/area/reveal/branchname/query")
    Observable<QueryBankPCResult> queryBankPC(@Path("version") String version, @Body QueryBankPCRequest queryBankPCRequest);

    /**
     * 获取认证后的银行卡信息
     *
     * @return 用户银行卡信息
     */
    @POST("/all/{version}/auth/info")
    Observable<AuthBanksInfoResult> getAuthBankInfo(@Path("version") String version, @Body AuthBankInfoRequest authBankInfoRequest);

    /**
     * 更改银行卡信息
     *
     * @param updateBankCardRequest 请求参数
     * @return {@link UpdateBankCardResult}
     */
    @PUT("/all/{version}/auth/bankcard/upd")
    Observable<UpdateBankCardResult> updateBankCard(@Path("version") String version, @Body UpdateBankCardRequest updateBankCardRequest);

    /**
     * 删除银行卡信息
     *
     * @param deleteBankCardRequest 请求参数
     * @return {@link DeleteBankCardResult}
     */
    @PUT("/all/{version}/auth/bankcard/del")
    Observable<DeleteBankCardResult> deleteBankCard(@Path("version") String version, @Body DeleteBankCardRequest deleteBankCardRequest);

    /**
     * 添加银行卡
     *
     * @param addBankCardRequest 请求参数
     * @return {@link AddBankCardsResult}
     */
    @POST("/all/{version}/auth/bankcard")
    Observable<AddBankCardsResult> addBankCard(@Path("version") String version, @Body AddBankCardRequest addBankCardRequest);

    /**
     * 获取可以快捷绑定的银行卡列表
     *
     * @return {@link ShortcutBankCardsResult}
     */
    @POST("/all/{version}/gain/bank/shortcut")
    Observable<ShortcutBankCardsResult> getShortCut(@Path("version") String version);

    /**
     * 解绑银行卡
     *
     * @param bankCard 请求参数
     * @return {@link UnBindBankCardResult}
     */
    @POST("/all/{version}/cash/pay/shortcut/fastUnbind")
    Observable<UnBindBankCardResult> unBindBankCard(@Path("version") String version, @Body UnBindBankCardRequest bankCard);

    // 支付密码相关接口
    /**
     * 设置支付密码 新增
     *
     * @param request 请求参数
     * @return {@link PayPwdBaseResult}
     */
    @POST("/all/{version}/user/addPayPwd")
    Observable<PayPwdBaseResult> addPayPwd(@Path("version") String version, @Body AddPayPwdRequest request);

    /**
     * 修改支付密码
     *
     * @param request 请求参数
     * @return {@link PayPwdBaseResult}
     */
    @PUT("/all/{version}/user/updatePayPwd")
    Observable<PayPwdBaseResult> updatePayPwd(@Path("version") String version, @Body UpdatePayPwdRequest request);

    /**
     * 验证支付密码
     *
     * @param request 请求参数
     * @return {@link CheckPayPwdResult}
     */
    @POST("/all/{version}/user/checkPayPwd")
    Observable<CheckPayPwdResult> checkPayPwd(@Path("version") String version, @Body CheckPayPwdRequest request);

    /**
     * 重置支付密码
     *
     * @param request 请求参数
     * @return {@link PayPwdBaseResult}
     */
    @PUT("/all/{version}/user/resetPayPwd")
    Observable<PayPwdBaseResult> resetPayPwd(@Path("version") String version, @Body ReSetPayPwdRequest request);

    /**
     * 查询是否设置支付密码
     *
     * @param params 请求参数
     * @return {@link PayPwdBaseResult}
     */
    @GET("/all/{version}/user/queryPayPwd")
    Observable<PayPwdBaseResult> queryPayPwd(@Path("version") String version, @QueryMap Map<String, Object> params);
}
