/*
 * Shows the user's personal page. setupView reads the login state from AuthManager, picks one of
 * three view setups for the states it knows, and reveals the trade rows when AuthManager reports
 * any aid. The MePresenter is filled in initInjector and receives the fragment's event bus on each
 * resume; the full and visitor setups ask it to load user info. Every tappable row goes to
 * onClick, which switches on the view id to do one of four things: open an activity, open a web
 * page carrying a login payload, show a dialog, or sign the user out.
 */
package com.zlw.superbroker.view.me.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.base.view.LoadDataMvpFragment;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.view.SuperBrokerApplication;
import com.zlw.superbroker.view.auth.event.LoginOutEvent;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountActivity;
import com.zlw.superbroker.view.auth.userauth.view.activity.LoginActivity;
import com.zlw.superbroker.view.auth.userauth.view.activity.RegisterActivity;
import com.zlw.superbroker.view.auth.userauth.view.fragment.ServiceTelDialogFragment;
import com.zlw.superbroker.view.me.presenter.DaggerMeComponent;
import com.zlw.superbroker.view.me.presenter.MeComponent;
import com.zlw.superbroker.view.me.view.about.AboutActivity;
import com.zlw.superbroker.view.me.view.coupon.CouponActivity;
import com.zlw.superbroker.view.me.view.info.MyInfoActivity;
import com.zlw.superbroker.view.me.view.scan.ScanLoginActivity;
import com.zlw.superbroker.view.me.view.setting.SystemSettingActivity;
import com.zlw.superbroker.view.me.view.tradeaccount.TradeAccountActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The bound view fields are filled by MyFacadeFragmentTemp$$ViewBinder and set back to null by its
 * unbind, so any method that touches them must first check that the layout is bound.
 */
public class MyFacadeFragmentTemp extends LoadDataMvpFragment<MePresenter> {

    @Bind(R.id.head_bg_img)    ImageView      headBgImg;
    @Bind(R.id.head_img)       CircleImageView headImg;
    @Bind(R.id.nick_name_text) TextView        nickNameText;
    @Bind(R.id.intro_text)     TextView        introText;
    @Bind(R.id.sign_in_button) Button          signInButton;

    /**
     * Serves as the bound-or-not flag: the three view-setup methods do nothing while it is null.
     */
    @Bind(R.id.ll_fragment_me_content) LinearLayout     llContent;
    @Bind(R.id.info_layout)            RelativeLayout   infoLayout;
    @Bind(R.id.sign_out_button)        Button           signOutButton;
    @Bind(R.id.user_sign_icon)         View             userSignIcon;
    @Bind(R.id.account_layout)         RelativeLayout   accountLayout;
    @Bind(R.id.setting_layout)         RelativeLayout   settingLayout;
    @Bind(R.id.connect_customer_service_layout) RelativeLayout connectCustomerServiceLayout;
    @Bind(R.id.about_us_layout)        RelativeLayout   aboutUsLayout;
    @Bind(R.id.voucher_layout)         RelativeLayout   voucherLayout;
    @Bind(R.id.trade_account_layout)   RelativeLayout   tradeAccountLayout;
    @Bind(R.id.mm_taste_layout)        RelativeLayout   tasteLayout;
    @Bind(R.id.trade_history_layout)   RelativeLayout   tradeHistoryLayout;
    @Bind(R.id.trade_gather_layout)    RelativeLayout   tradeGatherLayout;
    @Bind(R.id.tv_scan)                ImageView        scanImageView;

    /**
     * Set in setupView from the application's image loader; null before that.
     */
    private Picasso picasso;
    private MeComponent component;


    @Override public int getLayoutId() {
        return R.layout.fragment_me_facade_temp;
    }


    @Override public String getTitle() {
        return "我的";
    }

    @Override public void initListeners() {

    }

    /**
     * Builds the component from the app component and activity module, then injects this fragment,
     * which is what fills presenter. onResume, hideRetryView and showVisitorView all dereference
     * presenter, so this must run before any of them.
     */
    @Override public void initInjector() {
        component = DaggerMeComponent.builder().appComponent(getAppComponent()).activityModule(getActivityModule()).build();
        component.inject(this);
    }

    @Override public void setupView() {

        // Casts the host's Application to SuperBrokerApplication, so the fragment must be attached
        // to an activity of that application.
        picasso = ((SuperBrokerApplication) getActivity().getApplication()).getImageLoader();

        // Login state -1 gives the signed-out setup, 2 the visitor setup, and 1, 3, 4 and 5 the
        // full setup through hideRetryView; any other value leaves the layout as inflated. For
        // example, state 4 loads user info and shows the sign-out button.
        int loginState = AuthManager.getLoginState(getActivity());
        switch (loginState) {
            case -1:
                showLoggedOutView();
                break;
            case 1:
            case 3:
            case 4:
            case 5:
                hideRetryView();
                break;
            case 2:
                showVisitorView();
                break;
        }

        // This only ever turns the three trade rows on, and nothing in this class hides them, so
        // when there is no aid their visibility is whatever the layout declares.
        if (AuthManager.hasAnyAid()) {
            tradeAccountLayout.setVisibility(View.VISIBLE);
            tradeHistoryLayout.setVisibility(View.VISIBLE);
            tradeGatherLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so setBus is called again each time
        // the fragment returns to the foreground.
        presenter.setBus(eventBus);
    }

    /**
     * Sets up the full view: it asks the presenter to load user info, swaps the sign-in button for
     * sign-out, and shows userSignIcon, the settings row and the taste row.
     */
    private void hideRetryView() {
        if (llContent != null) {
            presenter.loadUserInfo();
            headBgImg.setVisibility(View.VISIBLE);
            signInButton.setVisibility(View.GONE);
            signOutButton.setVisibility(View.VISIBLE);
            userSignIcon.setVisibility(View.VISIBLE);
            settingLayout.setVisibility(View.VISIBLE);
            tasteLayout.setVisibility(View.VISIBLE);

            // Re-enables the info row so a tap reaches onClick and opens MyInfoActivity; the other
            // two setups disable it.
            infoLayout.setFocusable(true);
            infoLayout.setEnabled(true);
        }
    }

    /**
     * Signed-out setup: hides the scan button and the header background, shows the no_user_head
     * drawable and the un_sign_in string, and leaves only sign-in available.
     */
    private void showLoggedOutView() {
        if (llContent != null) {
            scanImageView.setVisibility(View.GONE);
            headBgImg.setVisibility(View.GONE);
            headImg.setImageResource(R.drawable.no_user_head);
            nickNameText.setText(getString(R.string.un_sign_in));
            signInButton.setVisibility(View.VISIBLE);
            signOutButton.setVisibility(View.GONE);
            userSignIcon.setVisibility(View.GONE);
            settingLayout.setVisibility(View.GONE);
            infoLayout.setFocusable(false);
            infoLayout.setEnabled(false);
            // Besides changing views, this calls AuthManager.logout, and only while the views are
            // bound; when llContent is null the logout is skipped too.
            AuthManager.logout(getActivity());
        }
    }

    /**
     * Visitor setup: it still loads user info and shows the header background. It keeps sign-in
     * visible, hides the sign-out, settings, scan and voucher views, and disables the info row.
     */
    private void showVisitorView() {
        if (llContent != null) {
            presenter.loadUserInfo();
            headBgImg.setVisibility(View.VISIBLE);
            signInButton.setVisibility(View.VISIBLE);
            signOutButton.setVisibility(View.GONE);
            userSignIcon.setVisibility(View.GONE);
            settingLayout.setVisibility(View.GONE);
            scanImageView.setVisibility(View.GONE);
            voucherLayout.setVisibility(View.GONE);
            infoLayout.setFocusable(false);
            infoLayout.setEnabled(false);
        }
    }


    /**
     * Every id listed here gets a listener from the view binder, so a new row needs its id added
     * to this list and a case below; an id with no case is ignored.
     */
    @OnClick({R.id.sign_in_button, R.id.info_layout, R.id.tv_scan, R.id.sign_out_button,
            R.id.account_layout, R.id.trade_account_layout, R.id.voucher_layout,
            R.id.mm_taste_layout, R.id.trade_history_layout, R.id.trade_gather_layout,
            R.id.setting_layout, R.id.connect_customer_service_layout, R.id.novice_guide_layout, R.id.about_us_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_in_button:
                // The state is read again at click time, so the target follows the current state
                // rather than the one seen in setupView. State 2 opens RegisterActivity with
                // to_register 4, state 1 opens LoginActivity with to_login 1, and any other state
                // does nothing.
                int loginState = AuthManager.getLoginState(getActivity());
                switch (loginState) {
                    case 2:
                        Intent intent3 = new Intent(getActivity(), RegisterActivity.class);
                        intent3.putExtra("to_register", 4);
                        startActivity(intent3);
                        break;
                    case 1:
                        Intent intent4 = new Intent(getActivity(), LoginActivity.class);
                        intent4.putExtra("to_login", 1);
                        startActivity(intent4);
                        break;
                }
                break;
            case R.id.info_layout:
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
                break;

            case R.id.tv_scan:
                startActivity(new Intent(getContext(), ScanLoginActivity.class));
                break;

            case R.id.sign_out_button:
                // Order of steps: post LoginOutEvent, clear the login, open LoginActivity with
                // to_login 2, then finish the host activity so Back does not return to it.
                eventBus.post(new LoginOutEvent());
                AuthManager.logout(getActivity());
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("to_login", 2);
                startActivity(intent);
                getActivity().finish();
                break;
            case R.id.account_layout:
                startActivity(new Intent(getContext(), OpenAccountActivity.class));
                break;
            case R.id.trade_account_layout:
                startActivity(new Intent(getContext(), TradeAccountActivity.class));
                break;
            case R.id.voucher_layout:
                startActivity(new Intent(getContext(), CouponActivity.class));
                break;
            case R.id.mm_taste_layout:
                // Opens an in-app page through sessionBrowserIntent, passing the login address,
                // the target page and the bytes of AuthManager.toH5LoginJson. getBytes with no
                // argument uses the platform default charset. The two cases below differ only in
                // title and page.
                startActivity(ActivityIntents.sessionBrowserIntent(getContext(), getString(R.string.mm_taste),
                        RetrofitConnection.H5.H5_LOGIN, RetrofitConnection.H5.EXPERIENCE, AuthManager.toH5LoginJson().getBytes()));
                break;
            case R.id.trade_history_layout:
                startActivity(ActivityIntents.sessionBrowserIntent(getContext(), getString(R.string.trade_history),
                        RetrofitConnection.H5.H5_LOGIN, RetrofitConnection.H5.HISTORY, AuthManager.toH5LoginJson().getBytes()));
                break;
            case R.id.trade_gather_layout:
                startActivity(ActivityIntents.sessionBrowserIntent(getContext(), getString(R.string.trade_gather),
                        RetrofitConnection.H5.H5_LOGIN, RetrofitConnection.H5.SUMMARY, AuthManager.toH5LoginJson().getBytes()));
                break;
            case R.id.setting_layout:
                startActivity(new Intent(getActivity(), SystemSettingActivity.class));
                break;
            case R.id.connect_customer_service_layout:
                showDialog(ServiceTelDialogFragment.newInstance());
                break;
            case R.id.novice_guide_layout:
                // Unlike the three pages above, this uses browserIntent and sends no login
                // payload.
                startActivity(ActivityIntents.browserIntent(getActivity(), getString(R.string.novice_guide),
                        RetrofitConnection.H5.USER_GUIDE));
                break;
            case R.id.about_us_layout:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
        }
    }
}
