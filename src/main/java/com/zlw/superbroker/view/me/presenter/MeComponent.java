/*
 * Lists the screens this component can fill in, with one inject overload per activity or fragment
 * type. Java picks the overload from the argument's static type, so callers must pass the exact
 * declared type for the matching injector to run.
 */
package com.zlw.superbroker.view.me.presenter;

import com.zlw.superbroker.view.me.view.MyFacadeFragment;
import com.zlw.superbroker.view.me.view.MyFacadeFragmentTemp;
import com.zlw.superbroker.view.me.view.account.AccountActivity;
import com.zlw.superbroker.view.me.view.bankcard.BankCardActivity;
import com.zlw.superbroker.view.me.view.bankcard.BankCardInfoActivity;
import com.zlw.superbroker.view.me.view.coupon.CouponFragment;
import com.zlw.superbroker.view.me.view.coupon.CouponRechargeDialogFragment;
import com.zlw.superbroker.view.me.view.info.MyInfoActivity;
import com.zlw.superbroker.view.me.view.setting.FEKLineSettingFragment;
import com.zlw.superbroker.view.me.view.setting.FFKLineSettingFragment;

public interface MeComponent {
  /**
   * Returns nothing, unlike the main component's inject, so callers keep their own reference to
   * the activity.
   */
  void inject(MyInfoActivity activity);

  void inject(AccountActivity activity);

  void inject(MyFacadeFragmentTemp fragment);

  void inject(MyFacadeFragment fragment);

  void inject(BankCardActivity activity);

  void inject(FFKLineSettingFragment fragment);

  void inject(FEKLineSettingFragment fragment);

  void inject(CouponFragment fragment);

  void inject(CouponRechargeDialogFragment fragment);

  void inject(BankCardInfoActivity activity);
}
