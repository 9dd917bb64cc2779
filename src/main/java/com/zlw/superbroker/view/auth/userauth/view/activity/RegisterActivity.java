/*
 * Runs a three-step sign-up screen that swaps a phone verification fragment, a password fragment
 * and a profile fragment into fl_register_content. Three step labels and two connector views show
 * the progress. RegisterPresenter results arrive through the RegisterView callbacks:
 * onRequestStart moves to the password step and onRegisterSuccess to the profile step, and each
 * pushes its fragment onto the back stack. Going back pops the stack, and syncStepIndicator works
 * out the highlighted step again from the stack depth. A login result then either opens
 * MainActivity or closes the screen.
 */
package com.zlw.superbroker.view.auth.userauth.view.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.base.view.LoadDataMvpActivity;
import com.zlw.superbroker.comm.common.ActivityHelper;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.LoginResultV2;
import com.zlw.superbroker.data.auth.model.SendMessageResult;
import com.zlw.superbroker.view.auth.di.AuthComponent;
import com.zlw.superbroker.view.auth.di.AuthComponentBuilder;
import com.zlw.superbroker.view.auth.event.LoginEvent;
import com.zlw.superbroker.view.auth.userauth.contract.RegisterView;
import com.zlw.superbroker.view.auth.userauth.presenter.RegisterPresenter;
import com.zlw.superbroker.view.auth.userauth.view.fragment.RegisterProFileFragment;
import com.zlw.superbroker.view.auth.userauth.view.fragment.RegisterPwdFragment;
import com.zlw.superbroker.view.auth.userauth.view.fragment.RegisterVerTelFragment;
import com.zlw.superbroker.view.main.MainActivity;

import java.util.HashMap;
import com.umeng.analytics.MobclickAgent;

public class RegisterActivity extends LoadDataMvpActivity<RegisterPresenter, AuthComponent>
        implements RegisterView {

    @Bind(R.id.fl_register_content)
    FrameLayout flRegisterContent;

    @Bind(R.id.toolbar)
    RelativeLayout toolbar;

    @Bind(R.id.toolbar_back)
    ImageView toolBarBack;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.tv_register_step_one)
    TextView tvRegisterStepOne;

    @Bind(R.id.tv_register_step_two)
    TextView tvRegisterStepTwo;

    @Bind(R.id.tv_register_step_three)
    TextView tvRegisterStepThree;

    @Bind(R.id.v_step_one)
    View vStepOne;

    @Bind(R.id.v_step_two)
    View vStepTwo;

    @Bind(R.id.iv_register_bg)
    ImageView ivRegisterBg;


    /**
     * Entry mode read from the "to_register" extra, 1 when absent; only 3 and 4 change what
     * handleRegisterExit does.
     */
    private int registerType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void setupView() {
        initToolbar();
        setStepOne();
        // The verification fragment committed next replaces the container without joining the back
        // stack, so step one corresponds to a back stack depth of 0.
        registerType = getIntent().getIntExtra("to_register", 1);
        // 验证手机号码
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_register_content, RegisterVerTelFragment.newInstance())
                .commit();
    }

    private void initToolbar() {
        toolbarTitle.setText(R.string.sign_up);
        toolBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The indicator is synced before the pop and again inside onBackPressed after it,
                // so the second call, which sees the new depth, decides what is shown.
                syncStepIndicator();
                onBackPressed();
            }
        });
    }

    @Override
    public void initInjector() {
        // The component is kept in the inherited field and then used to fill this activity's
        // injected members, including its presenter.
        component = AuthComponentBuilder.builder().appComponent(getAppComponent())
                .activityModule(getActivityModule())
                .build();
        component.inject(this);
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onRequestStart() {
        // Advances to step two: it marks the first two labels and the first connector, pushes
        // RegisterPwdFragment to reach a stack depth of 1 (which syncStepIndicator also maps to
        // step two), and stops the loading indicator.
        setStepTwo();
        Log.d(tag, "verifyTelSuccess: ");
        // 设置密码
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_register_content, RegisterPwdFragment.newInstance())
                .addToBackStack(null)
                .commit();
        loading.stop();
    }

    @Override
    public void onSmsSent(SendMessageResult result) {
        toast(R.string.send_sms_success);
    }

    @Override
    public void onRegisterSuccess() {
        // Pushing RegisterProFileFragment brings the stack depth to 2, which syncStepIndicator
        // maps to this same step three; the sign-up analytics event is sent before the toast.
        setStepThree();
        trackSignUp();
        toast(R.string.register_success);

        // 注册成功
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_register_content, RegisterProFileFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }


    @Override
    public void onLoginSuccess(LoginResultV2 result) {
        navigateToMain();
    }

    @Override
    public void onLoginError() {
        // A failed login closes the register screen without opening MainActivity.
        finish();
    }

    @Override
    public void onUpdateUserInfoSuccess() {
        loading.dismiss();
        toast(R.string.update_user_success);
    }

    private void trackSignUp() {
        // The analytics event carries the install channel as its only attribute, under the name
        // "sign_up".
        HashMap<String, String> map = new HashMap<>();
        map.put("channel", ActivityHelper.getChannel(this));
        MobclickAgent.onEvent(this, "sign_up", map);
    }

    private void navigateToMain() {
        hideProgress();
        // Only login state 1 posts a LoginEvent on the bus; in any other state the post is
        // skipped, but MainActivity is still opened and this screen finished.
        switch (AuthManager.getLoginState(this)) {
            case 1:
                bus.post(new LoginEvent());
                break;
        }

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public void startLinkActivity(String title, String url) {
        // Opens the given url under the given title through the shared browser intent.
        startActivity(ActivityIntents.browserIntent(this, title, url));
    }

    private void syncStepIndicator() {
        // Stack depth 0, 1 and 2 map to steps one, two and three; any other depth leaves the
        // indicator as it is. Example: on the profile step (depth 2), one back press pops to depth
        // 1 and the indicator shows step two.
        int fragmentCount = getSupportFragmentManager().getBackStackEntryCount();
        Log.d(tag, "fragmentCount: " + fragmentCount);
        switch (fragmentCount) {
            case 0:
                setStepOne();
                break;
            case 1:
                setStepTwo();
                break;
            case 2:
                setStepThree();
                break;
        }
    }

    public void handleRegisterExit() {
        // Type 3 just closes the screen; type 4 opens LoginActivity with "to_login" set to 2 and
        // then closes; any other type, including the default 1, does nothing.
        switch (registerType) {
            case 3:
                finish();
                break;
            case 4:
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("to_login", 2);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Each step selects its own label and every label before it, and selects a connector only once
     * both steps it joins are reached, so step one selects no connector.
     */
    private void setStepOne() {
        Log.d(tag, "stepOne: ");
        tvRegisterStepOne.setSelected(true);
        tvRegisterStepTwo.setSelected(false);
        tvRegisterStepThree.setSelected(false);
        vStepOne.setSelected(false);
        vStepTwo.setSelected(false);
    }

    private void setStepTwo() {
        tvRegisterStepOne.setSelected(true);
        tvRegisterStepTwo.setSelected(true);
        tvRegisterStepThree.setSelected(false);
        vStepOne.setSelected(true);
        vStepTwo.setSelected(false);
    }

    private void setStepThree() {
        tvRegisterStepOne.setSelected(true);
        tvRegisterStepTwo.setSelected(true);
        tvRegisterStepThree.setSelected(true);
        vStepOne.setSelected(true);
        vStepTwo.setSelected(true);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed pops the top fragment, or finishes the activity when the stack is
        // empty, before the sync runs, so the indicator reflects the new depth.
        super.onBackPressed();
        syncStepIndicator();
    }

    public void hideBackground(){
        // GONE removes the background image from layout, not just from view; showBackground
        // restores it.
        ivRegisterBg.setVisibility(View.GONE);
    }
    public void showBackground(){
        ivRegisterBg.setVisibility(View.VISIBLE);
    }
}
