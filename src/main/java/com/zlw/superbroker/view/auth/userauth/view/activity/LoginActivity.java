/*
 * Checks and sends a password sign-in, a third-party sign-in or a visitor entry to LoginPresenter
 * and acts on its callbacks. loginType is read once in initData. It decides whether the visitor
 * option shows and whether MainActivity is started before finish. Successful names are stored in
 * preferences as a comma-joined list of at most five, latest first. That list feeds the drop-down
 * and decides whether its button shows.
 */
package com.zlw.superbroker.view.auth.userauth.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity;
import com.zlw.superbroker.comm.common.PreferenceUtils;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.LoginResultV2;
import com.zlw.superbroker.view.auth.di.AuthComponent;
import com.zlw.superbroker.view.auth.di.AuthComponentBuilder;
import com.zlw.superbroker.view.auth.event.LoginEvent;
import com.zlw.superbroker.view.auth.event.VisitorLogin;
import com.zlw.superbroker.view.auth.userauth.contract.LoginView;
import com.zlw.superbroker.view.auth.userauth.presenter.LoginPresenter;
import com.zlw.superbroker.view.auth.userauth.view.adapter.LoginHistoryPopupWindowAdapter;
import com.zlw.superbroker.view.auth.userpwd.view.activity.ForgetPwdActivity;
import com.zlw.superbroker.view.main.MainActivity;
import com.zyp.thirdloginlib.data.resultModel.AccountResult;
import com.zyp.thirdloginlib.impl.ILoginManager;
import com.zyp.thirdloginlib.impl.PlatformActionListener;
import com.zyp.thirdloginlib.qq.QQLoginManager;
import com.zyp.thirdloginlib.sina.WeiboLoginManager;
import com.zyp.thirdloginlib.wechart.WechatLoginManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sign-in with account and password, with the names signed in before offered in a drop-down.
 * "to_login" 1 means the main screen is underneath, so a finished sign-in just closes this screen;
 * 2 (splash, sign-out, session ended) means it is the only screen, so the main screen is opened
 * after it, and a visitor may enter without an account. QQ, Weibo and WeChat sign in through
 * their platform's login, as LogoActivity signs them in again at the next start.
 */
public class LoginActivity extends LoadDataMvpActivity<LoginPresenter, AuthComponent> implements LoginView {

    /**
     * Names are stored comma-joined under this key, which is why loadHistory splits on commas.
     */
    private static final String KEY_LOGIN_HISTORY = "login_history";
    /**
     * The cap used in saveHistory: a sixth distinct name pushes the oldest one out.
     */
    private static final int MAX_HISTORY = 5;

    @Bind(R.id.toolbar_back)
    ImageView toolbarBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.iv_login_history)
    ImageView ivLoginHistory;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tv_visitor_login)
    TextView tvVisitorLogin;

    /**
     * Which caller opened the screen; only a value of 2 changes behavior in this class.
     */
    private int loginType;
    /**
     * Built on the first showHistory and then reused, so its list is the history as read at that
     * first opening.
     */
    private PopupWindow historyWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initInjector() {
        component = AuthComponentBuilder.builder().appComponent(getAppComponent())
                .activityModule(getActivityModule())
                .build();
        component.inject(this);
    }

    @Override
    public void initData() {
        // A missing extra gives 1, which hides the visitor entry and skips starting MainActivity
        // after sign-in.
        loginType = getIntent().getIntExtra("to_login", 1);
    }

    @Override
    public void setupView() {
        toolbarTitle.setText(R.string.login);
        // Only the first screen of the app offers to go on as a visitor.
        tvVisitorLogin.setVisibility(loginType == 2 ? View.VISIBLE : View.GONE);
        // Prefills the last account name with the cursor at its end; a null or empty name leaves
        // the field untouched.
        String lastName = AuthManager.getAccountName();
        if (!TextUtils.isEmpty(lastName)) {
            etUsername.setText(lastName);
            etUsername.setSelection(lastName.length());
        }
        // The history button shows only if at least one saved name exists; preferences are read
        // here once, at setup.
        ivLoginHistory.setVisibility(loadHistory().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.toolbar_back, R.id.iv_login_history, R.id.btn_login, R.id.tv_register,
            R.id.tv_forget_pwd, R.id.tv_visitor_login, R.id.tv_login_qq, R.id.tv_login_sina, R.id.tv_login_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.iv_login_history:
                showHistory();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_register:
                Intent intent = new Intent(this, RegisterActivity.class);
                // RegisterActivity closes itself and comes back here on "to_register" 3.
                intent.putExtra("to_register", 3);
                startActivity(intent);
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.tv_visitor_login:
                // The visitor entry goes straight to the presenter; no account fields are read or
                // checked.
                presenter.loadLoginState();
                break;
            case R.id.tv_login_qq:
                // A new manager is made per tap, and the string beside it reaches the presenter as
                // the partner argument.
                thirdLogin("qq", new QQLoginManager(this));
                break;
            case R.id.tv_login_sina:
                thirdLogin("sina", new WeiboLoginManager(this));
                break;
            case R.id.tv_login_weixin:
                thirdLogin("weixin", new WechatLoginManager(this));
                break;
        }
    }

    // The platform's account signs in at the gateway, which keeps it with the user it signs in. The
    // presenter hands its values on in AuthCloudDs.thirdLogin's order: open id, nickname, avatar.
    private void thirdLogin(final String partner, ILoginManager loginManager) {
        // Of the three callbacks, only onComplete reaches the presenter; onError shows a message
        // and onCancel does nothing.
        loginManager.login(new PlatformActionListener() {
            @Override
            public void onComplete(AccountResult account) {
                presenter.loginWithCredentials(partner, account.getOpenId(), account.getNickname(), account.getAvatar());
            }

            @Override
            public void onError() {
                showMessage(getString(R.string.third_login_fail));
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void login() {
        // Both values are trimmed, so input of only spaces counts as empty and is rejected. The
        // password's own leading and trailing spaces are never sent.
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            showMessage(getString(R.string.input_account));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showMessage(getString(R.string.input_password));
            return;
        }
        presenter.login(username, password);
    }

    private void showHistory() {
        if (historyWindow == null) {
            // Inflated with a null parent, since the PopupWindow holds this content rather than a
            // view tree.
            View content = LayoutInflater.from(this).inflate(R.layout.popup_login_history, null, false);
            RecyclerView recyclerView = (RecyclerView) content.findViewById(R.id.rv_login_history);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            LoginHistoryPopupWindowAdapter adapter = new LoginHistoryPopupWindowAdapter(this,
                    new LoginHistoryPopupWindowAdapter.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, String username) {
                            // Choosing a name fills the account field with the cursor at its end,
                            // clears any typed password and closes the drop-down.
                            etUsername.setText(username);
                            etUsername.setSelection(username.length());
                            etPassword.setText("");
                            historyWindow.dismiss();
                        }
                    });
            adapter.setData(loadHistory());
            recyclerView.setAdapter(adapter);
            // Width follows the account field as laid out at the first opening; the last argument
            // makes the window focusable.
            historyWindow = new PopupWindow(content, etUsername.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            historyWindow.setOutsideTouchable(true);
        }
        historyWindow.showAsDropDown(etUsername);
    }

    private List<String> loadHistory() {
        // Each call returns a new mutable ArrayList, which saveHistory edits; a null or empty
        // saved value gives an empty list.
        String saved = PreferenceUtils.getString(this, KEY_LOGIN_HISTORY);
        List<String> names = new ArrayList<>();
        if (!TextUtils.isEmpty(saved)) {
            // Example: a saved "a,b,c" becomes [a, b, c].
            names.addAll(Arrays.asList(saved.split(",")));
        }
        return names;
    }

    // The latest name goes first; a name is kept once.
    private void saveHistory(String username) {
        List<String> names = loadHistory();
        // Example with [a, b, c, d, e] and name c: remove gives [a, b, d, e] and add(0) gives [c,
        // a, b, d, e]. A new name f makes six entries, and the loop drops e.
        names.remove(username);
        names.add(0, username);
        while (names.size() > MAX_HISTORY) {
            names.remove(names.size() - 1);
        }
        PreferenceUtils.putString(this, KEY_LOGIN_HISTORY, TextUtils.join(",", names));
    }

    @Override
    public void onLoginSuccess(LoginResultV2 result) {
        // The name is read back from the field and trimmed the same way login trims it.
        saveHistory(etUsername.getText().toString().trim());
        showToast(getString(R.string.login_success));
        navigateToMain();
    }

    /**
     * The presenter reports the visitor sign-in here.
     */
    @Override
    public void onLoginError() {
        // VisitorLogin is posted before the screen closes. As in navigateToMain, MainActivity is
        // started only for loginType 2.
        rxBus.post(new VisitorLogin());
        if (loginType == 2) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onLoginWithCodeSuccess(LoginResultV2 result) {
        // Unlike onLoginSuccess, no name is added to the history here.
        navigateToMain();
    }

    private void navigateToMain() {
        // States 1, 3, 4 and 5 post LoginEvent(true); any other state posts nothing. The screen
        // still closes either way, and for loginType 2 MainActivity still starts.
        switch (AuthManager.getLoginState(this)) {
            case 1:
            case 3:
            case 4:
            case 5:
                rxBus.post(new LoginEvent(true));
                break;
        }
        if (loginType == 2) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
