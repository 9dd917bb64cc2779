/*
 * Agreement step of account opening. Three clauses (service, risk warning and exception) each sit
 * in a collapsible frame under an arrow icon, and the user must tick all three boxes before
 * continuing. Expanding a section loads a new BrowserFragment into its frame and hides the other
 * two, so after any expand only that section is open. Continue leads to account choice when the
 * aid is already authorized, or to setting a trade password first. The bus carries the
 * trade-password success on to account choice, and closes this screen on open-account success or
 * failure.
 */
package com.zlw.superbroker.view.auth.openaccount.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.view.auth.event.OpenAccountFailEvent;
import com.zlw.superbroker.view.auth.event.OpenAccountSuccessEvent;
import com.zlw.superbroker.view.auth.event.SetTradePwdSuccess;
import com.zlw.superbroker.view.auth.openaccount.view.fragment.BrowserFragment;
import com.zlw.superbroker.view.auth.userpwd.view.activity.SettingTradePwdActivity;

import rx.android.schedulers.AndroidSchedulers;

public class OpenAccountAgreementActivity extends BaseActivity {

    @Bind(R.id.toolbar_back) ImageButton toolbarBack;
    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    @Bind(R.id.cb_risk_warning) CheckBox cbRiskWarning;
    @Bind(R.id.fl_risk_warning)
    FrameLayout flRiskWarning;
    @Bind(R.id.cb_exeception_clause) CheckBox cbExeceptionClause;
    @Bind(R.id.fl_exeception_clause)
    FrameLayout flExeceptionClause;
    @Bind(R.id.tv_to_write_infomation)
    TextView tvToWriteInfomation;
    @Bind(R.id.iv_risk_warning)
    ImageView ivRiskWarning;
    @Bind(R.id.iv_exeception_clause)
    ImageView ivExeceptionClause;
    @Bind(R.id.cb_service)
    CheckBox cbService;
    @Bind(R.id.iv_service)
    ImageView ivService;
    @Bind(R.id.fl_service)
    FrameLayout flService;
    /**
     * Expanded flags, one per section; they mirror each frame's visibility and the arrow icon
     * shown for it.
     */
    private boolean riskWarningExpanded = false;
    private boolean exceptionClauseExpanded = false;
    /**
     * True from the start because initData opens the service frame.
     */
    private boolean serviceExpanded = true;

    @Override public void initPresenter() {

    }

    @Override public int getLayoutId() {
        return R.layout.activity_open_account_agreement;
    }

    @Override public void initData() {
        subscribeEvents();
        // The service clause is shown expanded at start.
        BrowserFragment fragment = BrowserFragment.newInstance(RetrofitConnection.H5.SERVICE_CLAUSE);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_service,fragment).commit();
        flService.setVisibility(View.VISIBLE);

    }


    private void subscribeEvents() {
        addSubscription(rxBus.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new LoadDataSubscriber<Object>() {
                // On SetTradePwdSuccess this screen moves on to account choice;
                // OpenAccountActivity reacts to the same event by reloading login info.
                @Override public void onNext(Object event) {
                    if (event instanceof SetTradePwdSuccess) {
                        startActivity(OpenAccountChooseAccActivity.newIntent(OpenAccountAgreementActivity.this));
                    }else if (event instanceof OpenAccountSuccessEvent) {
                        finish();
                    }else if (event instanceof OpenAccountFailEvent) {
                        finish();
                    }
                };
            }));
    }

    @Override public void setupView() {
        initToolbar();

    }

    private void initToolbar() {
        // Only the title is set here; the back button's click comes from the @OnClick binding.
        toolbarTitle.setText(R.string.agree_agreement);
    }


    @OnClick({ R.id.toolbar_back, R.id.tv_to_write_infomation, R.id.iv_risk_warning,
            R.id.iv_exeception_clause,R.id.iv_service }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.iv_service:
                // Each flag records whether its own frame is expanded. Expanding one section hides
                // the other two frames and resets their flags and arrow icons, so the next tap on
                // such a header takes the expand branch.
                if (serviceExpanded) {
                    // Collapsing only hides the frame; the fragment stays in it until the next
                    // expand replaces it.
                    flService.setVisibility(View.GONE);
                    serviceExpanded = false;
                    ivService.setImageResource(R.drawable.down_icon);
                } else {
                    // Each expand builds a fresh BrowserFragment for the clause address and
                    // replaces any earlier one in the frame.
                    BrowserFragment fragment = BrowserFragment.newInstance(RetrofitConnection.H5.SERVICE_CLAUSE);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_service,fragment).commit();
                    flService.setVisibility(View.VISIBLE);
                    flRiskWarning.setVisibility(View.GONE);
                    flExeceptionClause.setVisibility(View.GONE);
                    ivService.setImageResource(R.drawable.sign_top);
                    serviceExpanded = true;
                    riskWarningExpanded = false;
                    exceptionClauseExpanded = false;
                    ivRiskWarning.setImageResource(R.drawable.down_icon);
                    ivExeceptionClause.setImageResource(R.drawable.down_icon);
                }
                break;

            case R.id.iv_risk_warning:
                // Example: from the start state (service open), tapping this arrow takes the else
                // branch. Risk opens, service closes and serviceExpanded becomes false, so a later
                // tap on the service arrow expands it again.
                if (riskWarningExpanded) {
                    flRiskWarning.setVisibility(View.GONE);
                    riskWarningExpanded = false;
                    ivRiskWarning.setImageResource(R.drawable.down_icon);
                } else {
                    BrowserFragment fragment = BrowserFragment.newInstance(RetrofitConnection.H5.RISK_WARNING);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_risk_warning,fragment).commit();
                    flRiskWarning.setVisibility(View.VISIBLE);
                    flExeceptionClause.setVisibility(View.GONE);
                    flService.setVisibility(View.GONE);
                    ivRiskWarning.setImageResource(R.drawable.sign_top);
                    riskWarningExpanded = true;
                    serviceExpanded = false;
                    exceptionClauseExpanded = false;
                    ivService.setImageResource(R.drawable.down_icon);
                    ivExeceptionClause.setImageResource(R.drawable.down_icon);
                }
                break;
            case R.id.iv_exeception_clause:
                // Same toggle for the exception clause, using the ESCAPE_CLAUSE page.
                if (exceptionClauseExpanded) {
                    flExeceptionClause.setVisibility(View.GONE);
                    exceptionClauseExpanded = false;
                    ivExeceptionClause.setImageResource(R.drawable.down_icon);
                } else {
                    BrowserFragment fragment = BrowserFragment.newInstance(RetrofitConnection.H5.ESCAPE_CLAUSE);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_exeception_clause,fragment).commit();
                    flExeceptionClause.setVisibility(View.VISIBLE);
                    flRiskWarning.setVisibility(View.GONE);
                    flService.setVisibility(View.GONE);
                    ivExeceptionClause.setImageResource(R.drawable.sign_top);
                    exceptionClauseExpanded = true;
                    serviceExpanded = false;
                    riskWarningExpanded = false;
                    ivService.setImageResource(R.drawable.down_icon);
                    ivRiskWarning.setImageResource(R.drawable.down_icon);
                }
                break;
            case R.id.tv_to_write_infomation:
                // All three boxes must be ticked. If any one is unticked, for example risk and
                // service ticked but exception not, only a message is shown and the screen stays.
                if(cbExeceptionClause.isChecked() && cbRiskWarning.isChecked() && cbService.isChecked()){
                    // An authorized aid skips the trade-password screen; otherwise account choice
                    // is reached later through the SetTradePwdSuccess handler in subscribeEvents.
                    if (AuthManager.getAidAuthorized()) {
                        startActivity(OpenAccountChooseAccActivity.newIntent(this));
                    } else {
                        startActivity(new Intent(this, SettingTradePwdActivity.class));
                    }
                }else{
                    showMessage(R.string.choose_agreement);
                }
                break;
        }
    }

    /**
     * Intent with no extras; the activity reads no arguments.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, OpenAccountAgreementActivity.class);
        return intent;
    }
}
