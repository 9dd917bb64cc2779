package com.zlw.superbroker.data.pay.model.shortcutbankcard;

/**
 * 可以快捷绑定的银行卡列表. The code reads none of its fields.
 */
public class ShortcutBankCardsResult {
}
