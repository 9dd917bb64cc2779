package com.zlw.superbroker.data.pay.model;

/**
 * 验证支付密码返回. Only its arrival is used: a failed check comes back as an HTTP error.
 */
public class CheckPayPwdResult {
}
