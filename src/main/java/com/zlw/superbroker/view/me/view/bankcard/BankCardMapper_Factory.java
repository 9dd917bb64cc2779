/*
 * Dagger factory for BankCardMapper: create() always returns the one shared factory instance, and
 * get() builds a new mapper on every call.
 */
package com.zlw.superbroker.view.me.view.bankcard;

import dagger.internal.Factory;

public final class BankCardMapper_Factory implements Factory<BankCardMapper> {
  private static final BankCardMapper_Factory INSTANCE = new BankCardMapper_Factory();

  @Override
  public BankCardMapper get() {
    return new BankCardMapper();
  }

  public static Factory<BankCardMapper> create() {
    return INSTANCE;
  }
}
