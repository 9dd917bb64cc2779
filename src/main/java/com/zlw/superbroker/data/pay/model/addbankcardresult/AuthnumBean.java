package com.zlw.superbroker.data.pay.model.addbankcardresult;

/**
 * authnum part of AddBankCardsModel. The code reads none of its fields.
 */
public class AuthnumBean {
}
