/*
 * Builds the account "me" screen: a header with avatar, nickname and intro, real-name and ID-card
 * status rows, and a four-column grid of menu entries read from parallel resource arrays and then
 * trimmed by login and account state. setupView fixes the order: image loader, item list, grid and
 * adapter, then the login-state header, then the removals. The presenter reports back through the
 * MeView methods, each guarded by llContent being non-null so callbacks after unbind change
 * nothing. The avatar bitmap is fetched on a worker thread and passed through a Handler to the
 * header background. Signing out posts an event, clears the session, opens the login screen and
 * finishes the host activity.
 */
package com.zlw.superbroker.view.me.view;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.squareup.picasso.Picasso;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.base.view.LoadDataMvpFragment;
import com.zlw.superbroker.comm.common.DeviceUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.UserInfo;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.view.SuperBrokerApplication;
import com.zlw.superbroker.view.auth.event.LoginOutEvent;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountActivity;
import com.zlw.superbroker.view.auth.openaccount.view.activity.RealIdCardActivity;
import com.zlw.superbroker.view.auth.openaccount.view.activity.RealNameActivity;
import com.zlw.superbroker.view.auth.userauth.view.activity.LoginActivity;
import com.zlw.superbroker.view.auth.userauth.view.activity.RegisterActivity;
import com.zlw.superbroker.view.auth.userauth.view.fragment.ServiceTelDialogFragment;
import com.zlw.superbroker.view.me.presenter.DaggerMeComponent;
import com.zlw.superbroker.view.me.presenter.MeComponent;
import com.zlw.superbroker.view.me.view.about.AboutActivity;
import com.zlw.superbroker.view.me.view.bankcard.BankCardActivity;
import com.zlw.superbroker.view.me.view.info.MyInfoActivity;
import com.zlw.superbroker.view.me.view.scan.ScanLoginActivity;
import com.zlw.superbroker.view.me.view.setting.SystemSettingActivity;
import com.zlw.superbroker.view.me.view.tradeaccount.TradeAccountActivity;
import com.zlw.superbroker.view.widget.MyFacadeView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;

public class MyFacadeFragment extends LoadDataMvpFragment<MePresenter> implements MeView {

    /**
     * Filled in by the view binder and set to null again on unbind, so they are usable only
     * between those calls.
     */
    @Bind(R.id.head_bg_img) MyFacadeView headBgImg;
    @Bind(R.id.head_img) CircleImageView headImg;
    @Bind(R.id.rv_info) RecyclerView recyclerViewInfo;
    @Bind(R.id.nick_name_text) TextView nickNameText;
    @Bind(R.id.intro_text) TextView introText;
    @Bind(R.id.sign_in_button) Button signInButton;
    @Bind(R.id.ll_fragment_me_content) RelativeLayout llContent;
    @Bind(R.id.info_layout) RelativeLayout infoLayout;
    @Bind(R.id.sign_out_button) Button signOutButton;
    @Bind(R.id.user_sign_icon) View userSignIcon;
    @Bind(R.id.tv_scan) ImageView scanImageView;
    @Bind(R.id.tv_real_name) TextView tvRealName;
    @Bind(R.id.tv_real_idcard) TextView tvRealIdcard;
    @Bind(R.id.iv_real_name) ImageView ivRealName;
    @Bind(R.id.iv_real_idcard) ImageView ivRealIdCard;

    private Picasso imageLoader;
    private MeComponent component;
    /**
     * The same list instance is given to the adapter and is then shrunk in place by
     * removeFacadeItem. Grid click positions index into it.
     */
    private ArrayList<MyFacadeItem> facadeItems;
    private MyFacadeRecycleAdapter recycleAdapter;
    /**
     * Stays false until setIsRealName runs, so until then the bank-card entry leads to
     * RealNameActivity instead of BankCardActivity.
     */
    private boolean isRealName;

    /**
     * A Handler made with the no-argument constructor is bound to the Looper of the thread that
     * creates it, so handleMessage runs there. That is why the avatar thread posts the bitmap here
     * instead of touching the view itself. Only what == 1, which carries a Bitmap in obj, is
     * handled.
     */
    private Handler avatarHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    headBgImg.setBgBitMap((Bitmap) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me_facade;
    }

    @Override
    public void initComponent() {
        // The component is built from the host's app component and activity module, and inject
        // then fills this fragment's injected members.
        component = DaggerMeComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(getActivityModule())
                .build();
        component.inject(this);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void setupView() {
        // Must be set before any showUserInfo call, which uses it to load the avatar.
        imageLoader = ((SuperBrokerApplication) getActivity().getApplication()).getImageLoader();
        // Items must be loaded before setupRecyclerView, because the adapter takes the list. The
        // recycler must exist before the branches below, because removeFacadeItem updates
        // recycleAdapter.
        loadFacadeItems();
        setupRecyclerView();

        // States 1, 3, 4 and 5 show the full header, 2 a visitor header with a sign-in button, and
        // -1 the logged-out header. Any other value leaves the layout's default visibility
        // unchanged. For example, state 2 loads user info but hides the profile icon and the scan
        // button.
        switch (AuthManager.getLoginState(getActivity())) {
            case 1:
            case 3:
            case 4:
            case 5:
                showLoggedInView();
                break;
            case 2:
                showNotSignedView();
                break;
            case -1:
                showLoggedOutView();
                break;
        }

        // With no trading account id, four account-only entries are removed. With verify status 1,
        // the bank-card and money-search entries are removed as well. Removing a title that is
        // already gone only refreshes the adapter.
        if (!AuthManager.hasAnyAid()) {
            removeFacadeItem(getString(R.string.trade_history));
            removeFacadeItem(getString(R.string.trade_gather));
            removeFacadeItem(getString(R.string.my_bank_card));
            removeFacadeItem(getString(R.string.out_in_money_search));
        }
        if (AuthManager.getVerifyStatus() == 1) {
            removeFacadeItem(getString(R.string.my_bank_card));
            removeFacadeItem(getString(R.string.out_in_money_search));
        }

        // The real-name row starts disabled, and setIsRealName also leaves it disabled in both of
        // its branches.
        tvRealName.setEnabled(false);
    }

    /**
     * Reads three resource arrays that are matched by index. Entry i takes the title from
     * my_facade_name, an id from my_facade_id, which is stored through setBadgeCount and later
     * used as the click key, and an icon from my_facade_icon_id. An absent id or icon becomes -1.
     * Items are appended without clearing the list, so a second call would add duplicates.
     */
    private void loadFacadeItems() {
        if (facadeItems == null) {
            facadeItems = new ArrayList();
        }
        String[] titles = getResources().getStringArray(R.array.my_facade_name);
        TypedArray typedArray = getResources().obtainTypedArray(R.array.my_facade_id);
        TypedArray drawableTypeArray = getResources().obtainTypedArray(R.array.my_facade_icon_id);
        for (int i = 0; i < titles.length; i++) {
            MyFacadeItem item = new MyFacadeItem();
            item.setTitle(titles[i]);
            item.setBadgeCount(typedArray.getResourceId(i, -1));
            item.setIcon(drawableTypeArray.getResourceId(i, -1));
            facadeItems.add(item);
        }
        // TypedArrays have to be recycled once they have been read.
        typedArray.recycle();
        drawableTypeArray.recycle();
    }


    private void setupRecyclerView() {

        recycleAdapter = new MyFacadeRecycleAdapter(facadeItems);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        recyclerViewInfo.setLayoutManager(manager);
        recyclerViewInfo.setAdapter(recycleAdapter);

        // The click handler takes the id stored in badgeCount from the item at the clicked
        // position and switches on it. Positions track the list after removals, so an entry keeps
        // its action wherever it ends up in the grid. An id not listed here does nothing.
        recyclerViewInfo.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d("devtag", "SimpleOnItemChildClick: ");
                switch (facadeItems.get(position).getBadgeCount()) {
                    case R.id.account_layout:
                        startActivity(new Intent(getContext(), OpenAccountActivity.class));
                        break;
                    case R.id.trade_account_layout:
                        startActivity(new Intent(getContext(), TradeAccountActivity.class));
                        break;
                    case R.id.trade_history_layout:
                        // The browser entries send the login JSON from AuthManager as bytes, along
                        // with the login endpoint and a target page, so the page opens already
                        // signed in.
                        startActivity(ActivityIntents.sessionBrowserIntent(getContext(),
                                getString(R.string.trade_history),
                                RetrofitConnection.H5.H5_LOGIN,
                                RetrofitConnection.H5.HISTORY,
                                AuthManager.toH5LoginJson().getBytes()));
                        break;
                    case R.id.trade_gather_layout:
                        startActivity(ActivityIntents.sessionBrowserIntent(getContext(),
                                getString(R.string.trade_gather),
                                RetrofitConnection.H5.H5_LOGIN,
                                RetrofitConnection.H5.SUMMARY,
                                AuthManager.toH5LoginJson().getBytes()));
                        break;
                    case R.id.my_bank_card_layout:
                        // The bank card needs a verified real name first. Otherwise the real-name
                        // entry screen opens, with false as its flag.
                        if (isRealName) {
                            startActivity(new Intent(getContext(), BankCardActivity.class));
                        } else {
                            startActivity(RealNameActivity.newIntent(getActivity(), false));
                        }
                        break;
                    case R.id.out_in_money_layout:
                        startActivity(ActivityIntents.sessionBrowserIntent(getContext(),
                                getString(R.string.out_in_money_search),
                                RetrofitConnection.H5.H5_LOGIN,
                                RetrofitConnection.H5.USER_CRJ,
                                AuthManager.toH5LoginJson().getBytes()));
                        break;
                    case R.id.setting_layout:
                        MyFacadeFragment.this.startActivity(new Intent(getActivity(), SystemSettingActivity.class));
                        break;
                    case R.id.mm_taste_layout:
                        startActivity(ActivityIntents.sessionBrowserIntent(getContext(),
                                getString(R.string.mm_taste),
                                RetrofitConnection.H5.H5_LOGIN,
                                RetrofitConnection.H5.EXPERIENCE,
                                AuthManager.toH5LoginJson().getBytes()));
                        break;
                    case R.id.connect_customer_service_layout:
                        // Shows the customer-service phone dialog through the base class's
                        // showDialog.
                        ServiceTelDialogFragment fragement = ServiceTelDialogFragment.newInstance();
                        showDialog(fragement);
                        break;
                    case R.id.novice_guide_layout:
                        Intent intent = ActivityIntents.browserIntent(getActivity(), getString(R.string.novice_guide), RetrofitConnection.H5.USER_GUIDE);
                        MyFacadeFragment.this.startActivity(intent);
                        break;
                    case R.id.about_us_layout:
                        MyFacadeFragment.this.startActivity(new Intent(getActivity(), AboutActivity.class));
                        break;
                }
            }
        });
        // The footer is a separately inflated button with the same id as the bound signOutButton
        // field. Only this footer instance calls signOut directly; the bound one goes through
        // onClick.
        View bottomButton = View.inflate(getActivity(), R.layout.view_login_out_bt, null);
        Button button = (Button) bottomButton.findViewById(R.id.sign_out_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signOut();
            }
        });
        recycleAdapter.addFooterView(bottomButton);
    }

    /**
     * Asks the presenter for user info, which arrives later through showUserInfo, and shows the
     * profile icon and enables the info area. The scan button's visibility is left unchanged.
     */
    private void showLoggedInView() {
        if (llContent != null) {
            presenter.loadUserInfo();
            headBgImg.setVisibility(View.VISIBLE);
            signInButton.setVisibility(View.GONE);
            signOutButton.setVisibility(View.GONE);
            userSignIcon.setVisibility(View.VISIBLE);
            infoLayout.setFocusable(true);
            infoLayout.setEnabled(true);
        }
    }

    /**
     * Removes the entries whose title equals targetTitle; every item title must be non-null for
     * equals to be reached. The list is handed back to the adapter and fully redrawn.
     */
    private void removeFacadeItem(String targetTitle) {
        for (int i = 0; i < facadeItems.size(); i++) {
            if (facadeItems.get(i).getTitle().equals(targetTitle)) {
                facadeItems.remove(i);
            }
        }
        recycleAdapter.setNewData(facadeItems);
        recycleAdapter.notifyDataSetChanged();
    }

    /**
     * Besides resetting the header to the default avatar and "not signed in" text, this clears the
     * stored session through AuthManager.logout and drops the system-setting entry.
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
            removeFacadeItem(getString(R.string.system_setting));
            infoLayout.setFocusable(false);
            infoLayout.setEnabled(false);
            AuthManager.logout(getActivity());
        }
    }

    /**
     * A visitor still gets user info loaded, but sees the sign-in button. Scan, the profile icon
     * and the system-setting entry are removed or hidden, and the info area is disabled.
     */
    private void showNotSignedView() {
        if (llContent != null) {
            presenter.loadUserInfo();
            headBgImg.setVisibility(View.VISIBLE);
            signInButton.setVisibility(View.VISIBLE);
            signOutButton.setVisibility(View.GONE);
            userSignIcon.setVisibility(View.GONE);
            scanImageView.setVisibility(View.GONE);
            removeFacadeItem(getString(R.string.system_setting));
            infoLayout.setFocusable(false);
            infoLayout.setEnabled(false);
        }
    }


    /**
     * Reached through the binder's debouncing listeners for the six ids listed.
     */
    @OnClick({R.id.sign_in_button, R.id.tv_scan, R.id.rl_real_idcard, R.id.user_sign_icon,
            R.id.sign_out_button, R.id.tv_real_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_in_button:
                // States -1 and 1 lead to the login, 2 to the registration. A tap in any other
                // state starts nothing.
                switch (AuthManager.getLoginState(getActivity())) {
                    case -1:
                    case 1:
                        Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                        // The extra values 1 for login and 4 for registration are read by the
                        // started activities.
                        loginIntent.putExtra("to_login", 1);
                        startActivity(loginIntent);
                        break;
                    case 2:
                        Intent registerIntent = new Intent(getActivity(), RegisterActivity.class);
                        registerIntent.putExtra("to_register", 4);
                        startActivity(registerIntent);
                        break;
                }
                break;
            case R.id.tv_scan:
                Intent intent = new Intent(getContext(), ScanLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_real_idcard:
                // Only asks the presenter for the ID-card status. The reply arrives in
                // setReloadIdCardInfo, which opens the entry screen only for status 0 or 99.
                presenter.loadIdCardInfoForReload();
                break;
            case R.id.user_sign_icon:
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
                break;
            case R.id.sign_out_button:
                signOut();
                break;
        }
    }

    /**
     * The logout event is posted before the session is cleared, so subscribers can act while the
     * login data still exists. Then the login screen opens with to_login 2, and the host activity
     * is finished so that back does not return to it.
     */
    private void signOut() {
        RxBus.post(new LoginOutEvent());
        AuthManager.logout(getActivity());
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("to_login", 2);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * The avatar is loaded twice: asynchronously into headImg with a placeholder, and
     * synchronously on a new thread through Picasso's get(), which may not run on the main thread.
     * The bitmap from the thread goes to avatarHandler with what 1. On IOException the trace is
     * printed and the header background stays as it was. A null or empty avatar shows the default
     * head instead.
     */
    @Override
    public void showUserInfo(UserInfo userInfo) {
        if (llContent != null) {
            // 显示用户信息
            final String avatar = userInfo.getAvatar();
            if (avatar != null && !avatar.isEmpty()) {
                if (headImg != null && headBgImg != null) {
                    imageLoader.load(avatar)
                            .placeholder(R.drawable.no_user_head)
                            .into(headImg);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Message msg = Message.obtain();
                                msg.obj = imageLoader.load(avatar).get();
                                msg.what = 1;
                                avatarHandler.sendMessage(msg);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            } else {
                headImg.setImageResource(R.drawable.no_user_head);
            }
            String temporaryNickName, nickName;
            nickName = userInfo.getNname();
            // A nickname that is a mobile number is shown through PriceFormatter.formatMobile,
            // while any other nickname is shown unchanged.
            temporaryNickName = DeviceUtils.isMobileNumber(nickName) ? PriceFormatter.formatMobile(nickName) : nickName;
            nickNameText.setText(temporaryNickName);
            String intro = userInfo.getIntroduce();
            // getIntroduce must not return null, because isEmpty is called on it. An empty intro
            // shows the no_intro string.
            introText.setText(intro.isEmpty() ? getString(R.string.no_intro) : userInfo.getIntroduce());
        }
    }
    /**
     * 判断用户是否实名
     */
    @Override
    public void setIsRealName() {
        if (llContent != null) {
            // Both branches keep the row disabled and differ only in the flag, the icon and the
            // text. True also allows the bank-card entry to open BankCardActivity.
            Boolean isR = AuthManager.getDone();
            if (isR) {
                isRealName = true;
                tvRealName.setEnabled(false);
                ivRealName.setImageResource(R.drawable.yishiming);
                tvRealName.setText(getString(R.string.real_name2));
            } else {
                isRealName = false;
                tvRealName.setEnabled(false);
                ivRealName.setImageResource(R.drawable.shiming);
                tvRealName.setText(getString(R.string.no_real_name2));
            }
        }
    }

    /**
     * 显示身份证审核状态
     */
    @Override
    public void setIsIdCardInfo(int status) {
        if (llContent != null) {
            // Status 1 is the only one with the completed icon. Statuses 0, 2, 3 and 99 each show
            // their own text next to the incomplete icon, and any other status leaves both views
            // unchanged.
            switch (status) {
                case 0:
                    ivRealIdCard.setImageResource(R.drawable.wanshan);
                    tvRealIdcard.setText(getString(R.string.audit_fail));
                    break;
                //审核完成
                case 1:
                    tvRealIdcard.setText(getString(R.string.audit_already_audit));
                    ivRealIdCard.setImageResource(R.drawable.yiwanshan);
                    break;

                case 2:
                    ivRealIdCard.setImageResource(R.drawable.wanshan);
                    tvRealIdcard.setText(getString(R.string.no_call_phone));
                    break;
                //审核中
                case 3:
                    ivRealIdCard.setImageResource(R.drawable.wanshan);
                    tvRealIdcard.setText(getString(R.string.audit_auditing));
                    break;
                case 99:
                    ivRealIdCard.setImageResource(R.drawable.wanshan);
                    tvRealIdcard.setText(getString(R.string.audit_no_perfect));
                    break;
            }
        }
    }


    @Override
    public void setReloadIdCardInfo(int status) {
        if (llContent != null) {
            switch (status) {
                //跳转到 身份审核页面进行信息录入
                case 0:
                case 99:
                    startRealIdCardActivity();
                    break;
            }
        }
    }

    private void startRealIdCardActivity() {
        startActivity(RealIdCardActivity.newIntent(getActivity()));
    }

    /**
     * Hiding the retry view is handled by redrawing the logged-in header, which reloads the user
     * info.
     */
    @Override
    public void hideRetryView() {
        showLoggedInView();
    }

    /**
     * The presenter's visitor signal shows the same header as login state 2.
     */
    @Override
    public void showVisitor() {
        showNotSignedView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hands the RxBus field, which signOut also posts to, to the presenter again on every
        // resume.
        presenter.setBus(RxBus);
    }

    @Override
    public String getTitle() {
        return "我的首页";
    }


}
