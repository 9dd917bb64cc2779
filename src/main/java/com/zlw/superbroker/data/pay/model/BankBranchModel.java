package com.zlw.superbroker.data.pay.model;

/**
 * 支行信息, one entry of QueryBankPCResult. The code reads none of its fields.
 */
public class BankBranchModel {
}
