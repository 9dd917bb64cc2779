/*
 * Fetches market data and hands it to the MarketFragment it was built with. loadAll starts the
 * banner, quotation-plate and checked-plate requests; loadForeignAll starts the foreign banner and
 * plate requests. Each subscriber casts its response in onNext and passes it to a show method,
 * which forwards it to the view. Checked plates are also stored in PriceCache, and
 * updateCheckedPlates diffs the user's edited list against that cache so only changed ids are
 * sent. Every subscriber is built with the RxBus given to setDataContext.
 */
package com.zlw.superbroker.view.price.view.market;

import com.zlw.superbroker.base.subscriber.LoginAwareSubscriber;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.price.PriceApi;
import com.zlw.superbroker.data.price.cache.PriceCache;
import com.zlw.superbroker.data.price.format.ModelExchange;
import com.zlw.superbroker.data.price.model.ForeignPlatesModel;
import com.zlw.superbroker.data.price.model.ForeignPriceListModel;
import com.zlw.superbroker.data.price.model.PlatesModel;
import com.zlw.superbroker.data.price.model.PriceModel;
import com.zlw.superbroker.data.price.model.QuotationCheckedPlatesModel;
import com.zlw.superbroker.data.price.model.QuotationPlatesModel;
import com.zlw.superbroker.data.price.model.body.PutCheckedPlateModel;
import com.zlw.superbroker.data.price.model.view.MarketBannerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment的MVP模式
 */
public class MarketPresenter {

    /**
     * Receives every result; the banner and plate views are shared by the domestic and foreign
     * loads, so whichever response arrives last is what is shown.
     */
    private MarketFragment view;
    /**
     * Handed to each LoginAwareSubscriber at the moment a load starts, so a later setDataContext
     * call does not affect requests already running.
     */
    private RxBus dataContext;

    void setDataContext(RxBus dataContext) {
        this.dataContext = dataContext;
    }

    public MarketPresenter(MarketFragment view) {
        this.view = view;
    }

    /**
     * 加载行情所有数据
     */
    void loadAll() {
        // The three requests run independently and their order of completion is not fixed.
        loadBanners();
        loadQuotationPlates();
        loadCheckedPlates();
    }

    /**
     * 加载外汇所有数据
     */
    void loadForeignAll() {
        loadForeignBanners();
        loadForeignPlates();
    }

    /**
     * 加载Banner
     */
    private void loadBanners() {
        PriceApi.getProductIndices2().subscribe(new LoginAwareSubscriber(dataContext) {
            @Override
            public void onNext(final Object o) {
                // The subscriber is untyped, so the result is cast to the model this API call
                // emits.
                handlePrice((PriceModel) o);
            }

            public void handlePrice(PriceModel model) {
                showBanner(ModelExchange.changeMarketBannerModelList(model));

            }
        });
    }

    /**
     * 加载行情板块
     */
    private void loadQuotationPlates() {
        // The user id is cast to int before it is sent, and the lc value goes with it.
        PriceApi.getQuotationPlates2((int) AuthManager.getUid(), AuthManager.getLc()).subscribe(new LoginAwareSubscriber(dataContext) {
            @Override
            public void onNext(final Object o) {
                handlePlates((QuotationPlatesModel) o);
            }

            @Override
            public void onError(Throwable e) {
                // Runs the base error handling first, then lets the fragment show the failure;
                // this is the only load that reports errors to the view.
                super.onError(e);
                view.showError(e);
            }

            public void handlePlates(QuotationPlatesModel model) {
                showQuotationPlates(model.getData());
            }
        });
    }

    /**
     * 加载行情自选板块
     */
    private void loadCheckedPlates() {
        PriceApi.getQuotationCheckedPlates2((int) AuthManager.getUid(), AuthManager.getLc()).subscribe(new LoginAwareSubscriber(dataContext) {
            @Override
            public void onNext(final Object o) {
                handleCheckedPlates((QuotationCheckedPlatesModel) o);
            }

            public void handleCheckedPlates(QuotationCheckedPlatesModel model) {
                showCheckedPlates(model);
            }
        });
    }

    /**
     * 更新自选板块
     */
    void updateCheckedPlates(List<QuotationCheckedPlatesModel.DataEntity> list) {
        // The cached list is the last state loaded from or sent to the server, and it is the
        // baseline for the diff.
        List<QuotationCheckedPlatesModel.DataEntity> oldList = PriceCache.CheckedPlatesCache.getCheckedPlates();

        List<Integer> checkedList = new ArrayList<>();
        List<Integer> unCheckedList = new ArrayList<>();

        // With a null list nothing is diffed and no request is made.
        if (list != null) {
            // Entries are paired by index, so the edited list must hold the same plates in the
            // same order as the cache. Example: cache [A checked, B unchecked] and edit [A
            // unchecked, B checked] give checkedList [B] and unCheckedList [A]; plates whose flag
            // is unchanged go in neither list.
            for (int i = 0; i < oldList.size(); i++) {
                QuotationCheckedPlatesModel.DataEntity oldEntity = oldList.get(i);
                QuotationCheckedPlatesModel.DataEntity updateEntity = list.get(i);
                if (oldEntity.isIsCheck() != updateEntity.isIsCheck()) {
                    if (updateEntity.isIsCheck()) {
                        checkedList.add(updateEntity.getId());
                    } else {
                        unCheckedList.add(updateEntity.getId());
                    }
                }
            }
            // The request is sent even when both lists are empty.
            PutCheckedPlateModel model = new PutCheckedPlateModel((int) AuthManager.getUid(), AuthManager.getLc(), checkedList, unCheckedList);
            PriceApi.putQuotationCheckedPlates2(model).subscribe(new LoginAwareSubscriber(dataContext) {
                @Override
                public void onNext(final Object o) {
                    handleQuotationPlates((QuotationPlatesModel) o);
                }

                public void handleQuotationPlates(QuotationPlatesModel model) {
                    showQuotationPlates(model.getData());
                    // The cache is replaced with the popup adapter's current entries, so the next
                    // diff starts from what was just sent rather than from the stale server list.
                    PriceCache.CheckedPlatesCache.replaceCheckedPlates(view.getPlatesPopupAdapter().getEntities());
                }
            });
        }
    }


    /**
     * 加载外汇Banner
     */
    private void loadForeignBanners() {
        PriceApi.getForeignPrice2().subscribe(new LoginAwareSubscriber(dataContext) {
            @Override
            public void onNext(final Object o) {
                handleForeignPriceList((ForeignPriceListModel) o);
            }

            public void handleForeignPriceList(ForeignPriceListModel model) {
                // Foreign prices go through the same banner conversion and view method as the
                // domestic indices.
                showBanner(ModelExchange.changeMarketBannerModelList(model));
            }
        });
    }

    /**
     * 加载外汇板块
     */
    private void loadForeignPlates() {
        PriceApi.getForeignPlates2((int) AuthManager.getUid(), AuthManager.getLc()).subscribe(new LoginAwareSubscriber(dataContext) {
            @Override
            public void onNext(final Object o) {
                handleForeignPlates((ForeignPlatesModel) o);
            }

            public void handleForeignPlates(ForeignPlatesModel model) {
                // Foreign plates reuse the quotation-plate display.
                showQuotationPlates(model.getData());
            }
        });

    }

    public void showBanner(List<MarketBannerModel> bannerList) {
        this.view.setBanner(bannerList);
    }

    public void showCheckedPlates(QuotationCheckedPlatesModel model) {
        // The cache is filled before the view is updated, so a later updateCheckedPlates compares
        // against this response.
        PriceCache.CheckedPlatesCache.replaceCheckedPlates(model.getData());
        this.view.setQuotationCheckedPlates(model);
    }

    public void showQuotationPlates(List<PlatesModel> platesModels) {
        this.view.setQuotationPlates(platesModels);
    }
}
