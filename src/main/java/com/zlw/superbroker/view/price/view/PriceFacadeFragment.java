/*
 * Price screen with two tabs, showing either OptionalFragment (tab 0) or MarketFragment (tab 1) in
 * container_layout. The last tab is kept on the application: initInjector reads getAid into
 * selectedTab, setupView shows the matching child, and each switch records the position with
 * setAid2. setupView needs app and fragmentManager, so initInjector and initData must have run
 * before it. A tab click does nothing if that tab is already showing; otherwise it replaces the
 * child, restyles the header and shows the host's tab bar.
 */
package com.zlw.superbroker.view.price.view;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.view.SuperBrokerApplication;
import com.zlw.superbroker.view.main.MainActivity;
import com.zlw.superbroker.view.price.view.market.MarketFragment;
import com.zlw.superbroker.view.price.view.optional.OptionalFragment;

public class PriceFacadeFragment extends BaseFragment {


	@Bind(R.id.optional_layout) RelativeLayout optionalLayout;
	@Bind(R.id.complex_layout) RelativeLayout complexLayout;
	@Bind(R.id.title_layout)
	LinearLayout titleLayout;
	@Bind(R.id.container_layout) FrameLayout containerLayout;
	@Bind(R.id.optional_img) ImageView optionalImg;
	@Bind(R.id.complex_img) ImageView complexImg;
    @Bind(R.id.optional_line)View optionalLine;
    @Bind(R.id.complex_line)View complexLine;

	private FragmentManager fragmentManager;
	// 0: optional tab, 1: market tab
	private int selectedTab = 0;


	private SuperBrokerApplication app;

	@Override public int getLayoutId() {
		return R.layout.fragment_price_facade;
	}

	@Override public void initInjector() {
		app = (SuperBrokerApplication)getActivity().getApplication();
		selectedTab= app.getAid();
	}


	@Override public void initData() {
		fragmentManager = getActivity().getSupportFragmentManager();


	}

	@Override public void setupView() {
		if(app.getAid()==0) {
			replaceFragment(new OptionalFragment());
			selectTab(0);
		}else if(app.getAid()==1) {
			replaceFragment(new MarketFragment());
			selectTab(1);
		}else{
			replaceFragment(new OptionalFragment());
			selectTab(0);
		}
	}

	@Override public String getTitle() {
		return "行情";
	}


	private void replaceFragment(BaseFragment f) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.container_layout, f);
		transaction.commit();
	}

	private void selectTab(int position) {
        // The position is saved even for values other than 0 or 1, which change no styling.
        app.setAid2(position);
		switch (position) {
			case 0 :
				optionalImg.setSelected(true);
				complexImg.setSelected(false);
                // The underline is hidden under the selected tab and shown under the other one.
                // The selected tab turns white and the other takes title_unselected.
                optionalLine.setVisibility(View.GONE);
                complexLine.setVisibility(View.VISIBLE);
				optionalLayout.setBackgroundColor(Color.WHITE);
				complexLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.title_unselected));

				break;
			case 1 :
				optionalImg.setSelected(false);
				complexImg.setSelected(true);
                optionalLine.setVisibility(View.VISIBLE);
                complexLine.setVisibility(View.GONE);
				complexLayout.setBackgroundColor(Color.WHITE);
				optionalLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.title_unselected));

				break;
			default :

		}
	}

	@OnClick({ R.id.optional_layout, R.id.complex_layout }) public void onClick(View v) {
		switch (v.getId()) {
			case R.id.optional_layout:
				if (selectedTab != 0) {
					selectedTab = 0;
					app.setAid2(selectedTab);
					replaceFragment(new OptionalFragment());
					selectTab(selectedTab);
                    ((MainActivity)getActivity()).showTabBar();
				}
				break;
			case R.id.complex_layout:
				if (selectedTab != 1) {
					selectedTab = 1;
					app.setAid2(selectedTab);
					replaceFragment(new MarketFragment());
					selectTab(selectedTab);
                    ((MainActivity)getActivity()).showTabBar();
				}
				break;
		}
	}

}
