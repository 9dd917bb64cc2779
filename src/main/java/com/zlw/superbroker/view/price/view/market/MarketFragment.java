/*
 * Drives the market screen: a horizontal banner list, a tabbed pager of plate lists, and two
 * dropdown popups for the business line and the checked plates. initComponent injects the
 * presenter. loadData builds the banner adapter and the popups and starts loading for the current
 * AppConfig.business. setupView attaches the adapters and shows either content or a loading view.
 * The presenter calls back into setBanner, setQuotationPlates and setQuotationCheckedPlates to
 * fill them. A bus subscription reloads when the network reconnects while the banners or pager
 * pages are still empty.
 */
package com.zlw.superbroker.view.price.view.market;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.amin.MyRecyclerItemAnimator;
import com.zlw.superbroker.base.comm.Comm;
import com.zlw.superbroker.base.event.NetWorkEvent;
import com.zlw.superbroker.base.view.BaseDataFragment;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.model.PlatesModel;
import com.zlw.superbroker.data.price.model.QuotationCheckedPlatesModel;
import com.zlw.superbroker.data.price.model.view.MarketBannerModel;
import com.zlw.superbroker.view.comm.adapter.PlatePopupWindowAdapter;
import com.zlw.superbroker.view.price.view.market.component.MarketFragmentComponent;
import com.zlw.superbroker.view.price.view.market.component.MarketFragmentInjector;
import com.zlw.superbroker.view.price.view.market.component.MarketFragmentModule;
import com.zlw.superbroker.view.price.view.market.adapter.BannerAdapter;
import com.zlw.superbroker.view.price.view.market.adapter.MarketViewpagerAdapter;
import com.zlw.superbroker.view.price.view.market.adapter.PlatesPopupWindowAdapter;
import com.zlw.superbroker.view.price.view.search.SearchActivity;
import com.zlw.superbroker.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class MarketFragment extends BaseDataFragment {

    @Bind(R.id.main_layout)
    LinearLayout mainLayout;
    @Bind(R.id.business_text)
    TextView businessText;
    @Bind(R.id.tab_container_layout)
    RelativeLayout tabContainerLayout;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewPager;
    @Bind(R.id.filter_button)
    ImageButton filterButton;
    @Bind(R.id.search_button)
    Button searchButton;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Assigned by component.inject in initComponent and used from loadData onward.
     */
    MarketPresenter presenter;

    /**
     * Created in loadData; setupView attaches it to the banner list and the reconnect check reads
     * its count.
     */
    private BannerAdapter bannerAdapter;
    /**
     * Set in setupView and replaced on each setQuotationPlates call.
     */
    private MarketViewpagerAdapter viewPagerAdapter;
    MarketFragmentInjector component;
    @Bind(R.id.more_button)
    ImageButton moreButton;

    private PopupWindow businessPopup;
    private PlatePopupWindowAdapter platePopupAdapter;
    private PopupWindow morePopup;
    private PlatesPopupWindowAdapter platesPopupAdapter;
    /**
     * Holds only the view added by the most recent showEmptyView.
     */
    private View loadingView;

    /**
     * Exposes the adapter behind the more popup, whose entities reach the presenter each time that
     * popup is dismissed.
     */
    public PlatesPopupWindowAdapter getPlatesPopupAdapter() {
        return platesPopupAdapter;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_price_market;
    }

    @Override
    public void initComponent() {
        component = MarketFragmentComponent.newBuilder().setModule(new MarketFragmentModule(this)).build();
        // Must run before loadData, which calls into presenter straight away.
        component.inject(this);
    }

    @Override
    public void loadData() {
        // The presenter gets the event bus before any load starts.
        presenter.setDataContext(bus);
        bannerAdapter = new BannerAdapter(getContext(), bus);
        initBusinessPopup();
        initMorePopup();
        // Only "ff" and "fe" are handled; any other value loads nothing and leaves the label and
        // more button as they were.
        switch (AppConfig.business) {
            case "ff":
                presenter.loadAll();
                businessText.setText(getString(R.string.international_futures));
                // The more button that opens the checked-plates popup is visible only for "ff".
                moreButton.setVisibility(View.VISIBLE);
                break;
            case "fe":
                presenter.loadForeignAll();
                businessText.setText(getString(R.string.exchange_name));
                moreButton.setVisibility(View.GONE);
                break;
        }

        // Events are handled on the main thread because onNext changes views.
        addSubscription(bus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadDataSubscriber<Object>() {
            @Override
            public void onNext(Object data) {
                // Only a NetWorkEvent that reports connected has any effect; other bus events are
                // ignored.
                if (data instanceof NetWorkEvent && ((NetWorkEvent) data).isConnected()) {
                    // Reload happens only while banners or pages are empty, for example after
                    // starting offline; with data present, a reconnect does nothing.
                    if (bannerAdapter.getItemCount() == 0 || viewPagerAdapter.getCount() == 0) {
                        // Brings the content views back and drops the loading view before the
                        // reload starts.
                        showContent();
                        switch (AppConfig.business) {
                            case "ff":
                                presenter.loadAll();
                                break;
                            case "fe":
                                presenter.loadForeignAll();
                                break;
                        }
                    }
                }
            }
        }));
    }

    @Override
    public void setupView() {

        // Expanding a product list locks paging and hides the banner; collapsing restores both.
        viewPagerAdapter = new MarketViewpagerAdapter(getChildFragmentManager(), new ProductListFragment.ExpandListener() {
            @Override
            public void onExpandChanged(boolean isExpand, int position) {
                if (isExpand) {
                    lockPager();
                } else {
                    unlockPager();
                }
            }
        });
        viewPager.setAdapter(viewPagerAdapter);
        // With autoRefresh true, the tabs are rebuilt whenever the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal, so banner items scroll side by side.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(bannerAdapter);
        recyclerView.setItemAnimator(new MyRecyclerItemAnimator());
        // Starting offline shows the loading view; the reconnect subscription later switches back
        // to content.
        if (AppConfig.connected) {
            showContent();
        } else {
            showEmptyView();
        }
    }

    @Override
    public String getTitle() {
        return "市场";
    }

    @OnClick({R.id.search_button, R.id.filter_button, R.id.business_text, R.id.more_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_button:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.filter_button:
            // Filter button and business text open the same popup, anchored under businessText in
            // both cases.
            case R.id.business_text:
                businessPopup.showAsDropDown(businessText);
                break;
            case R.id.more_button:


                // Dismissing this popup sends the checked plates to the presenter.
                morePopup.showAsDropDown(moreButton);
                break;
        }
    }

    private void lockPager() {
        // Swiping between pages stays off until unlockPager, and the banner is hidden meanwhile.
        viewPager.setNoScroll(true);
        recyclerView.setVisibility(View.GONE);
    }

    private void unlockPager() {
        viewPager.setNoScroll(false);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        recyclerView.setVisibility(View.VISIBLE);
        tabContainerLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        // loadingView is set only in showEmptyView, so this removes the last loading view added
        // there.
        mainLayout.removeView(loadingView);
    }

    private void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        tabContainerLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        // A new loading view is made on each call.
        loadingView = LoadingView.create(getContext(), mainLayout);
        mainLayout.addView(loadingView);
    }

    /* 初始化业务板块弹出框 */
    private void initBusinessPopup() {
        // Inflated with no parent, so its size comes from the PopupWindow's wrap-content
        // dimensions below.
        View popupView = getActivity().getLayoutInflater().inflate(R.layout.view_optional_popup_window, null);
        RecyclerView popupRecyclerView = (RecyclerView) popupView.findViewById(R.id.recyclerview);
        platePopupAdapter = new PlatePopupWindowAdapter(getContext(),
                Comm.getBusinessPlate2(getContext(), AppConfig.business),
                new PlatePopupWindowAdapter.OnPlateClickListener() {
                    @Override
                    public void onPlateClick(int position) {
                        // Positions -1 and 0 both select "ff" and 1 selects "fe"; any other
                        // position changes nothing here.
                        switch (position) {
                            case -1:
                            case 0:
                                moreButton.setVisibility(View.VISIBLE);
                                // Writes the shared AppConfig.business that loadData and the
                                // reconnect handler read, so a later reconnect reloads this
                                // choice.
                                AppConfig.business = "ff";
                                presenter.loadAll();
                                businessText.setText(getString(R.string.international_futures));
                                businessPopup.dismiss();
                                break;
                            case 1:
                                moreButton.setVisibility(View.GONE);
                                AppConfig.business = "fe";
                                presenter.loadForeignAll();
                                businessText.setText(getString(R.string.exchange_name));
                                businessPopup.dismiss();
                                break;
                        }
                        // Runs for every position, including ones that match no case.
                        unlockPager();
                    }
                });
        popupRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        popupRecyclerView.setAdapter(platePopupAdapter);
        // The last argument makes the popup focusable, so it takes touches and the back key.
        businessPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        businessPopup.setTouchable(true);
        businessPopup.setOutsideTouchable(true);
        // A background drawable, even an empty one, is what lets touches outside dismiss the
        // popup.
        businessPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
    }


    private void initMorePopup() {
        View popupView = getActivity().getLayoutInflater().inflate(R.layout.view_market_plates_popup_window, null);
        RecyclerView popupRecyclerView = (RecyclerView) popupView.findViewById(R.id.recyclerview);

        // Starts empty; setQuotationCheckedPlates fills it once the presenter has the data.
        platesPopupAdapter = new PlatesPopupWindowAdapter(getContext());
        popupRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        popupRecyclerView.setAdapter(platesPopupAdapter);

        morePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        morePopup.setTouchable(true);
        morePopup.setOutsideTouchable(true);
        morePopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        morePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismiss, whether by selection or an outside tap, sending the
                // adapter's current entities.
                presenter.updateCheckedPlates(platesPopupAdapter.getEntities());

            }
        });
    }

    public void setBanner(List<MarketBannerModel> list) {
        // An empty list leaves the banner empty, so the next reconnect triggers a reload.
        bannerAdapter.setList(list);
        List<String> codes = new ArrayList<>();
        for (MarketBannerModel model : list) {
            // One code per banner model, in list order.
            codes.add(model.getCode());
        }
        // Runs after the adapter update, with codes built from the same list.
        unsubscribeAll();
        subscribeTopics(codes);
    }

    public void setQuotationCheckedPlates(QuotationCheckedPlatesModel model) {
        // Passes the model's data straight to the popup adapter without copying.
        platesPopupAdapter.setData(model.getData());
    }

    public void setQuotationPlates(List<PlatesModel> data) {
        // Uses the same expand listener as setupView; a fresh adapter is built on each call.
        viewPagerAdapter = new MarketViewpagerAdapter(getChildFragmentManager(), new ProductListFragment.ExpandListener() {
            @Override
            public void onExpandChanged(boolean isExpand, int position) {
                if (isExpand) {
                    lockPager();
                } else {
                    unlockPager();
                }
            }
        });
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager, true);
        // Data is set after binding, so the auto-refreshing tabs pick it up.
        viewPagerAdapter.setData(data);
    }
}
