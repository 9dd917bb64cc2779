/*
 * Builds the welcome pager from a string array, with one centred, white-on-main-colour TextView
 * for each entry. The enter button stays hidden until the last page is selected. A tap on it
 * records that the pages were seen, opens the login screen and closes this activity.
 */
package com.zlw.superbroker.view.me.view.welcome;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.viewpagerindicator.CirclePageIndicator;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.adapter.MyPageAdapter;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.comm.common.PreferenceUtils;
import com.zlw.superbroker.view.auth.userauth.view.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动的欢迎页: swipe through the pages; the last one offers the button that leads on to the
 * login screen. Once left, LogoActivity skips this screen (the "isWelcome" preference).
 */
public class WelcomeActivity extends BaseActivity {

    @Bind(R.id.viewpager) ViewPager viewpager;
    @Bind(R.id.titles) CirclePageIndicator titles;
    @Bind(R.id.enter_button) Button enterButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        String[] pages = getResources().getStringArray(R.array.welcome_pages);
        List<View> viewList = new ArrayList<>();
        for (String page : pages) {
            TextView pageView = new TextView(this);
            pageView.setText(page);
            pageView.setGravity(Gravity.CENTER);
            pageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            pageView.setTextColor(ContextCompat.getColor(this, R.color.white));
            pageView.setBackgroundColor(ContextCompat.getColor(this, R.color.main_color));
            viewList.add(pageView);
        }
        viewpager.setAdapter(new MyPageAdapter(viewList));
        titles.setViewPager(viewpager);
        // With an empty array lastPage is -1, and with one page it is 0; in both cases the button
        // shows at once. Example: three pages give lastPage 2, so the button starts hidden and
        // appears only when onPageSelected(2) fires.
        final int lastPage = pages.length - 1;
        // onPageSelected is not called for the page shown at start, so the initial visibility has
        // to be set here.
        enterButton.setVisibility(lastPage <= 0 ? View.VISIBLE : View.GONE);
        // The indicator owns the pager's listener, so page changes come through it.
        titles.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                enterButton.setVisibility(position == lastPage ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick(R.id.enter_button)
    void onEnterClick() {
        PreferenceUtils.putBoolean(this, "isWelcome", true);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("to_login", 2);
        startActivity(intent);
        // Finishing takes this screen off the back stack, so pressing back on the login screen
        // does not return to the welcome pages.
        finish();
    }
}
