/*
 * Collects a real name and an ID number and submits them through RealNamePresenter. When
 * onRealNameStatusLoaded is called, the screen posts RealNameSuccessEvent and asks the presenter
 * to load the real-name status again. setRealName then ends the flow, opening
 * OpenAccountAgreementActivity first when the openAccount flag is set.
 */
package com.zlw.superbroker.view.auth.openaccount.view.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity;
import com.zlw.superbroker.view.auth.di.AuthComponent;
import com.zlw.superbroker.view.auth.di.AuthComponentBuilder;
import com.zlw.superbroker.view.auth.event.RealNameSuccessEvent;
import com.zlw.superbroker.view.auth.openaccount.presenter.RealNamePresenter;
import com.zlw.superbroker.view.auth.openaccount.view.RealNameView;

/**
 * 实名认证：real name and ID number. Inside account opening ("open_account" true) the agreement
 * step follows; otherwise the screen just closes.
 */
public class RealNameActivity extends LoadDataMvpActivity<RealNamePresenter, AuthComponent>
        implements RealNameView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_back)
    ImageView toolbarBack;
    @Bind(R.id.et_real_name)
    EditText etRealName;
    @Bind(R.id.et_id_card)
    EditText etIdCard;

    /**
     * Read once in initData from the "open_account" extra. It is false when the extra is missing,
     * for example when the screen starts from an Intent not built by newIntent.
     */
    private boolean openAccount;

    public static Intent newIntent(FragmentActivity activity, boolean openAccount) {
        Intent intent = new Intent(activity, RealNameActivity.class);
        intent.putExtra("open_account", openAccount);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name;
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
        openAccount = getIntent().getBooleanExtra("open_account", false);
    }

    @Override
    public void setupView() {
        toolbarTitle.setText(R.string.real_name_auth);
    }

    @OnClick({R.id.toolbar_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.btn_submit:
                // Both values are trimmed, so input made only of spaces counts as empty; if either
                // is empty, a prompt is shown and nothing is sent. For example, a name of "  "
                // stops here even when the ID number is filled.
                String name = etRealName.getText().toString().trim();
                String idCard = etIdCard.getText().toString().trim();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
                    showMessage(getString(R.string.input_real_name_info));
                    return;
                }
                presenter.submitRealName(name, idCard);
                break;
        }
    }

    /**
     * The real name was accepted; the stored status is loaded again before going on.
     */
    @Override
    public void onRealNameStatusLoaded() {
        rxBus.post(new RealNameSuccessEvent());
        presenter.loadRealNameStatus();
    }

    @Override
    public void setRealName() {
        // The loading indicator is hidden before the toast. finish runs whether or not the
        // agreement screen is started, so this screen closes after every setRealName call.
        hideLoading();
        showToast(getString(R.string.real_name_success));
        if (openAccount) {
            startActivity(OpenAccountAgreementActivity.newIntent(this));
        }
        finish();
    }
}
