/*
 * Declares one inject overload per trade-password or trade-account screen; DaggerTradePwdComponent
 * implements each by passing the object to its stored MembersInjector. Java picks the overload
 * from the argument's static type, so a screen must be passed under its own class type for the
 * matching injector to run.
 */
package com.zlw.superbroker.view.auth.di;

import com.zlw.superbroker.view.auth.userpwd.view.activity.ResetTradePwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.UpdateTradePwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetTradePwdCodeFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetTradePwdFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetTradePwdVerifyFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.SettingTradePwdFragment;
import com.zlw.superbroker.view.me.view.tradeaccount.TradeAccountActivity;

public interface TradePwdComponent {

  void inject(ResetTradePwdActivity resetTradePwdActivity);

  void inject(UpdateTradePwdActivity updateTradePwdActivity);

  void inject(SettingTradePwdFragment settingTradePwdFragment);

  void inject(ResetTradePwdCodeFragment resetTradePwdCodeFragment);

  void inject(ResetTradePwdVerifyFragment resetTradePwdVerifyFragment);

  void inject(ResetTradePwdFragment resetTradePwdFragment);

  void inject(TradeAccountActivity tradeAccountActivity);
}
