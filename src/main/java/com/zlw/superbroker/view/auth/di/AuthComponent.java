/*
 * Declares the injection entry points for the login, registration, password, account-opening and
 * scan-login screens. Each overload takes one activity or fragment and fills its injected fields.
 * AuthComponentBuilder implements it, and its wiring decides which presenter each screen receives
 * and which screens share one.
 */
package com.zlw.superbroker.view.auth.di;

import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountActivity;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountChooseAccActivity;
import com.zlw.superbroker.view.auth.openaccount.view.activity.RealNameActivity;
import com.zlw.superbroker.view.auth.openaccount.view.fragment.OpenAccHomePageFragment;
import com.zlw.superbroker.view.auth.openaccount.view.fragment.RealIdCardFragment;
import com.zlw.superbroker.view.auth.userauth.view.activity.BindTelActivity;
import com.zlw.superbroker.view.auth.userauth.view.activity.LoginActivity;
import com.zlw.superbroker.view.auth.userauth.view.activity.RegisterActivity;
import com.zlw.superbroker.view.auth.userauth.view.fragment.BindTelFragment;
import com.zlw.superbroker.view.auth.userauth.view.fragment.BindTelVerifyFragment;
import com.zlw.superbroker.view.auth.userauth.view.fragment.ForgetPwdReSetFragment;
import com.zlw.superbroker.view.auth.userauth.view.fragment.ForgetPwdTelFragment;
import com.zlw.superbroker.view.auth.userauth.view.fragment.ForgetPwdVerifyFragment;
import com.zlw.superbroker.view.auth.userauth.view.fragment.RegisterProFileFragment;
import com.zlw.superbroker.view.auth.userauth.view.fragment.RegisterPwdFragment;
import com.zlw.superbroker.view.auth.userauth.view.fragment.RegisterVerTelFragment;
import com.zlw.superbroker.view.auth.userpwd.view.activity.ForgetPwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.ResetPwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.SetPayPwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.UpdatePayPwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.UpdatePwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.InputPayPwdDialogFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.InputTradePwdDialogFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetPayPwdFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetPayPwdVerifyRealNameFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetPwdCodeFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetPwdVerifyFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetTradePwdFragment;
import com.zlw.superbroker.view.me.view.scan.ScanLoginActivity;

/**
 * Adding a screen needs a new overload here plus an injector field, its setup in initialize and a
 * matching override in AuthComponentBuilder.
 */
public interface AuthComponent {

    void inject(LoginActivity loginActivity);

    void inject(RegisterActivity registerActivity);

    /**
     * The three registration fragments are wired to the same presenter provider as
     * RegisterActivity.
     */
    void inject(RegisterVerTelFragment registerVerTelFragment);

    void inject(RegisterPwdFragment registerPwdFragment);

    void inject(RegisterProFileFragment registerProFileFragment);

    /**
     * ForgetPwdTelFragment and ForgetPwdVerifyFragment share their presenter provider with
     * ForgetPwdActivity.
     */
    void inject(ForgetPwdTelFragment forgetPwdTelFragment);

    void inject(ForgetPwdVerifyFragment forgetPwdVerifyFragment);

    /**
     * Unlike the two fragments above, this one is wired to the UpdatePwdPresenter provider.
     */
    void inject(ForgetPwdReSetFragment forgetPwdReSetFragment);

    void inject(ForgetPwdActivity forgetPwdActivity);

    /**
     * ResetPwdActivity and the reset fragments below, from ResetPwdVerifyFragment to
     * ResetPayPwdVerifyRealNameFragment, all draw from the UpdatePwdPresenter provider.
     */
    void inject(ResetPwdActivity resetPwdActivity);

    /**
     * OpenAccountActivity and OpenAccHomePageFragment are both wired to the AccountInfoPresenter
     * provider.
     */
    void inject(OpenAccountActivity openAccountActivity);

    void inject(RealIdCardFragment realIdCardFragment);

    /**
     * Receives the VerifyCodePresenter provider.
     */
    void inject(InputTradePwdDialogFragment inputTradePwdDialogFragment);

    /**
     * BindTelActivity and its two fragments share the PhoneVerifyPresenter provider.
     */
    void inject(BindTelActivity bindTelActivity);

    void inject(BindTelFragment bindTelFragment);

    void inject(BindTelVerifyFragment bindTelVerifyFragment);

    void inject(ScanLoginActivity scanLoginActivity);

    void inject(RealNameActivity realNameActivity);

    void inject(OpenAccHomePageFragment openAccHomePageFragment);

    void inject(OpenAccountChooseAccActivity openAccountChooseAccActivity);

    void inject(SetPayPwdActivity setPayPwdActivity);

    void inject(InputPayPwdDialogFragment inputPayPwdDialogFragment);

    /**
     * Wired to the ResetPwdPresenter provider.
     */
    void inject(UpdatePwdActivity updatePwdActivity);

    void inject(UpdatePayPwdActivity updatePayPwdActivity);

    void inject(ResetPwdVerifyFragment resetPwdVerifyFragment);

    void inject(ResetPwdCodeFragment resetPwdCodeFragment);

    void inject(ResetPayPwdFragment resetPayPwdFragment);

    void inject(ResetTradePwdFragment resetTradePwdFragment);

    void inject(ResetPayPwdVerifyRealNameFragment resetPayPwdVerifyRealNameFragment);

}
