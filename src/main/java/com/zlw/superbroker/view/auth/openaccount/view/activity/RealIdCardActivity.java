/*
 * Shows the identity check screen. setupView sets the toolbar title and places a new
 * RealIdCardFragment into the content container, and the back button leaves through onBackPressed.
 */
package com.zlw.superbroker.view.auth.openaccount.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.view.auth.openaccount.view.fragment.RealIdCardFragment;

/**
 * 身份认证：hosts RealIdCardFragment, where the ID card photos are taken and sent.
 */
public class RealIdCardActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_back)
    ImageView toolbarBack;

    /**
     * newIntent and createIntent build the same explicit Intent; newIntent only narrows the caller
     * to a FragmentActivity.
     */
    public static Intent newIntent(FragmentActivity activity) {
        return new Intent(activity, RealIdCardActivity.class);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, RealIdCardActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_id_card;
    }

    @Override
    public void setupView() {
        toolbarTitle.setText(R.string.real_id);
        // replace removes whatever fragment the container already holds, so each run of setupView
        // ends with exactly one fresh RealIdCardFragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_real_id_card_content, new RealIdCardFragment())
                .commit();
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked(View view) {
        onBackPressed();
    }
}
