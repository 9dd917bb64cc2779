/*
 * Full-screen advertisement pager. initData takes Picasso from the application and chooses a
 * source by login state: visitors (state 2) get one fixed ImageModel built in place, and everyone
 * else gets the list from NewsRepository. Either list goes through showAdvertise. It builds one
 * ImageView per entry, loads the picture from a base URL that again depends on login state, and
 * hands the views to the pager and indicator. Closing fades the screen out.
 */
package com.zlw.superbroker.view.news.view.advertise;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.adapter.MyPageAdapter;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.data.news.NewsRepository;
import com.zlw.superbroker.data.news.model.ImageModel;
import com.zlw.superbroker.view.SuperBrokerApplication;

import java.util.ArrayList;
import java.util.List;

public class AdvertiseActivity extends BaseActivity {

	@Bind(R.id.viewpager) ViewPager viewpager;
	@Bind(R.id.titles) CirclePageIndicator titles;
	private Picasso imageLoader;
	/**
	 * Pages are appended here on each showAdvertise call and back the pager adapter.
	 */
	List<View> viewList = new ArrayList<View>();


	@Override public int getLayoutId() {
		return R.layout.activity_advertise;
	}

	@Override public void initInjector() {

	}

	@Override public void initData() {
		imageLoader = ((SuperBrokerApplication)getApplication()).getImageLoader();
		loadAdvertise();

	}

	@Override public void setupView() {

	}





	private void loadAdvertise() {
		switch (AuthManager.getLoginState(this)) {
			// 2: visitor login
			case 2 :
				loadVisitorAdvertise();
				break;
			default :
				loadRemoteAdvertise();
				break;
		}
	}

	private void loadRemoteAdvertise() {
		NewsRepository.loadImageInfo().subscribe(new LoadDataSubscriber() {
			@Override public void onNext(Object o) {
				// The emitted object is cast without a check, so anything other than a list of
				// ImageModel fails here.
				handleImages((List<ImageModel>)o);
			}

			public void handleImages(List<ImageModel> list) {
				showAdvertise(list);
			}
		});
	}

	private void loadVisitorAdvertise() {
		String url = RetrofitConnection.getVisitorUrl();
		// The single visitor entry is built here instead of being fetched; its image path is
		// relative and is joined to a base URL in showAdvertise.
		ImageModel image = new ImageModel(url, "/all/image/advert/visitor.png", "0", "新手向前冲");
		List<ImageModel> list = new ArrayList<>();
		list.add(image);
		showAdvertise(list);
	}


	private void showAdvertise(List<ImageModel> list) {

		for (final ImageModel image : list) {
			ImageView imageView = new ImageView(this);
			// Entries with an empty url get no click handler. The handler checks the trimmed url
			// again and does nothing when it is blank, so a url of "  " opens no browser.
			if (!TextUtils.isEmpty(image.getUrl())) {
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						if (TextUtils.equals(image.getUrl().trim(), " ") || TextUtils
								.isEmpty(image.getUrl().trim())) {

						} else {
							startActivity(ActivityIntents.browserIntent(AdvertiseActivity.this, image.getTitle(), image.getUrl()));
						}

					}
				});
			}

			String url = "";
			// Must agree with the branch in loadAdvertise: visitor images resolve against
			// getBaseUrl2, and all others against getAdvImageBaseUrl.
			switch (AuthManager.getLoginState(this)) {
				// 2: visitor login
				case 2 :
					url = RetrofitConnection.getBaseUrl2() + image.getImgurl();
					break;
				default :
					url = RetrofitConnection.getAdvImageBaseUrl() + image.getImgurl();
					break;
			}

			imageLoader.load(url)
					.into(imageView);
			viewList.add(imageView);
		}

		viewpager.setAdapter(new MyPageAdapter(viewList));
		titles.setViewPager(viewpager);

	}

	@OnClick(R.id.close_button) void ClickView(View view) {
		switch (view.getId()) {
			case R.id.close_button :
				finish();
				break;
			default :

				break;
		}
	}

	@Override public void finish() {
		super.finish();
		// Runs after super.finish so the exit plays no enter animation and fades this screen out.
		overridePendingTransition(0, R.anim.alpha_1_to_0);
	}
}
