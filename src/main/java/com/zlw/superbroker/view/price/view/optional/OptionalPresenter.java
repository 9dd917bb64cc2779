/*
 * Drives the optional list screen held by OptionalFragment. It fetches the user's list, merges and
 * sorts it, stores it in PriceCache.OptionalCache and hands it to the fragment. It also sends
 * reorder, single delete, bulk delete and order requests; each one subscribes to an observable
 * from PriceApi, NetClouds or TradeApi and reacts in the subscriber's callbacks.
 * AppConfig.optionalChanged is cleared after a full load and set after either delete succeeds.
 * Requests that need uid and lc read them from AuthManager at call time, with the uid narrowed to
 * int.
 */
package com.zlw.superbroker.view.price.view.optional;

import android.support.annotation.NonNull;
import android.util.Log;

import com.zlw.superbroker.base.comm.NetClouds;
import com.zlw.superbroker.base.subscriber.LoginAwareSubscriber;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.PriceApi;
import com.zlw.superbroker.data.price.cache.PriceCache;
import com.zlw.superbroker.data.price.format.ModelExchange;
import com.zlw.superbroker.data.price.model.AllListOptionalV2Model;
import com.zlw.superbroker.data.price.model.OptionalModel;
import com.zlw.superbroker.data.price.model.OptionalReturnModel;
import com.zlw.superbroker.data.price.model.body.OrderCodeModel;
import com.zlw.superbroker.data.price.model.body.PutDeleteAllOptionalsModel;
import com.zlw.superbroker.data.price.model.body.PutOrderOptionalBodyModel;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.model.OrderOrderReturnModel;
import com.zlw.superbroker.data.trade.model.ReturnModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionalPresenter {

    private OptionalFragment fragment;

    /**
     * Bus handed to LoginAwareSubscriber during loads; it is only assigned through setLoadingView,
     * so it stays null until that is called.
     */
    private RxBus loadingView;

    public OptionalPresenter(OptionalFragment fragment) {
        this.fragment = fragment;
    }

    void setLoadingView(RxBus bus) {
        loadingView = bus;
    }

    public void refresh() {
        loadOptionals();
    }

    //展示自选列表
    public void showOptionals(List<OptionalModel> optionalModels) {
        fragment.setRecyclerView(optionalModels);
    }

    //加载自选列表
    private void loadOptionals() {
        long uid = AuthManager.getUid();
        String lc = AuthManager.getLc();
        PriceApi.getAllOptionals2((int) uid, lc)
                .subscribe(new LoginAwareSubscriber(loadingView) {
                    @Override
                    public void onNext(Object o) {
                        AllListOptionalV2Model model = (AllListOptionalV2Model) o;
                        handleOptionals(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        fragment.showError(e);
                    }

                    // Builds the list in a fixed order: the "ff" entries first, then the other
                    // entry after each of its models passes through
                    // ModelExchange.changeOptionalModel, then a sort by order value.
                    // Collections.sort is stable, so equal order values keep that ff-first order.
                    public void handleOptionals(AllListOptionalV2Model model) {
                        // Cleared on a full load, while both delete paths set it instead.
                        AppConfig.optionalChanged = false;
                        List<OptionalModel> optionalModels = new ArrayList<>();
                        List<OptionalModel> cfd = model.getData().get("");
                        for (OptionalModel optionalModel : cfd) {
                            ModelExchange.changeOptionalModel(optionalModel);
                        }
                        optionalModels.addAll(model.getData().get("ff"));

                        optionalModels.addAll(cfd);
                        sortOptionals(optionalModels);
                        // The cache is replaced before the fragment is updated, so both are given
                        // the same sorted list object.
                        PriceCache.OptionalCache.replaceOptionals(optionalModels);
                        showOptionals(optionalModels);
                    }
                });
    }

    //保存自选排序
    void saveOptionalOrder(List<OptionalModel> models) {
        PutOrderOptionalBodyModel putOrderOptionalBodyModel = new PutOrderOptionalBodyModel();
        putOrderOptionalBodyModel.setUid((int) AuthManager.getUid());
        putOrderOptionalBodyModel.setLc(AuthManager.getLc());

        Map<String, List<OrderCodeModel>> optionalMapping = new HashMap<>();
        for (int i = 0; i < models.size(); i++) {
            OptionalModel model = models.get(i);
            String bc = model.getBc();
            OrderCodeModel orderCodeModel = new OrderCodeModel(model.getCode(), i + 1);
            if (optionalMapping.containsKey(bc)) {
                List<OrderCodeModel> list = optionalMapping.get(bc);
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(orderCodeModel);
            } else {
                List<OrderCodeModel> orderCodeModels = new ArrayList<>();
                orderCodeModels.add(orderCodeModel);
                optionalMapping.put(bc, orderCodeModels);
            }
        }
        putOrderOptionalBodyModel.setOptionalMapping(optionalMapping);
        // The reply is only written to the log; neither the cache nor the fragment is updated from
        // it.
        PriceApi.orderAllOptionals2(putOrderOptionalBodyModel)
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        AllListOptionalV2Model allListOptionalV2Model = (AllListOptionalV2Model) o;
                        logResponse(allListOptionalV2Model);
                    }

                    public void logResponse(AllListOptionalV2Model model) {
                        Log.i("putOrderOptionalBodyModel", "" + model);
                    }
                });
    }

    /**
     * Deletes one entry by code and bc. On success the entry is dropped from the cache by the
     * returned instrument id instead of reloading, and the fragment gets the result. On failure
     * the full list is fetched again and the fragment is told with a null model.
     */
    void deleteOptional(String code, String bc) {
        NetClouds.deleteOptional(code, bc).subscribe(new LoadDataSubscriber() {
            @Override
            public void onNext(Object o) {
                OptionalReturnModel result = (OptionalReturnModel) o;
                handleDeleteResult(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadOptionals();
                onOptionalReturned(null, false);
                // hideLoading runs on both the success and the error path, so the loading state
                // ends either way.
                fragment.hideLoading();
            }

            public void handleDeleteResult(OptionalReturnModel inst) {
                AppConfig.optionalChanged = true;
                PriceCache.OptionalCache.removeCode(inst.getInstrumentId());
                onOptionalReturned(inst, true);
                fragment.hideLoading();
            }
        });
    }

    /**
     * Forwards a delete outcome to the fragment; model is null when it comes from the error path
     * with isSuccess false.
     */
    public void onOptionalReturned(OptionalReturnModel model, boolean isSuccess) {
        fragment.onDeleteResult(model, isSuccess);
    }

    /**
     * Bulk delete from a map of string lists; an empty map sends no request and triggers no
     * callback. The reply carries the remaining list, which is merged, sorted, cached and shown as
     * in a full load, except that the changed flag is set.
     */
    void deleteAllOptionals(@NonNull Map<String, List<String>> optionals) {
        if (optionals.size() != 0) {
            PutDeleteAllOptionalsModel body = new PutDeleteAllOptionalsModel((int) AuthManager.getUid(), AuthManager.getLc(), optionals);
            PriceApi.deleteAllOptionals2(body)
                    .subscribe(new LoadDataSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            AllListOptionalV2Model model = (AllListOptionalV2Model) o;
                            handleOptionals(model);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // On failure the list is fetched again before the error is shown.
                            loadOptionals();
                            fragment.showError(e);
                        }

                        public void handleOptionals(AllListOptionalV2Model model) {
                            AppConfig.optionalChanged = true;
                            List<OptionalModel> optionalModels = new ArrayList<>();
                            List<OptionalModel> cfd = model.getData().get("");

                            for (OptionalModel optionalModel : cfd) {
                                ModelExchange.changeOptionalModel(optionalModel);
                            }
                            optionalModels.addAll(model.getData().get("ff"));

                            optionalModels.addAll(cfd);
                            sortOptionals(optionalModels);
                            PriceCache.OptionalCache.replaceOptionals(optionalModels);
                            showOptionals(optionalModels);
                        }
                    });
        }
    }

    /**
     * Order through TradeApi using the account id from AuthManager.getFfAid. The reply is cast to
     * OrderOrderReturnModel and otherwise ignored, and errors only reach the base subscriber.
     */
    void placeOrder(String pc, String oc, String ot, int dg, double amount) {
        int uid = (int) AuthManager.getUid();
        int ffAid = AuthManager.getFfAid();
        String lc = AuthManager.getLc();
        TradeApi.placeOrder(uid, ffAid, lc, pc, oc, ot, "", dg, amount)
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        OrderOrderReturnModel orderOrder = (OrderOrderReturnModel) o;
                        handleOrderResult(orderOrder);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    public void handleOrderResult(OrderOrderReturnModel orderOrder) {
                    }
                });
    }

    /**
     * Sends an order through TradeApi.foreignOrder2 on AppConfig.currentAid with the default order
     * type. Price is always rounded to 2 decimals, while stop, limit and trailing use scale; with
     * scale 5, stop keeps five decimals but price keeps two. The reply is not used.
     */
    void placeLimitOrder(String bc, String code, double price, double stop, double limit, double trailing, int scale) {
        TradeApi.foreignOrder2(AppConfig.currentAid, bc, code, AppConfig.OrderDefaults.orderType, PriceFormatter.round(price, 2), PriceFormatter.round(stop, scale), PriceFormatter.round(limit, scale), PriceFormatter.round(trailing, scale), 0L)
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ReturnModel model = (ReturnModel) o;
                        handleReturn(model);
                    }

                    public void handleReturn(ReturnModel model) {
                    }
                });
    }

    /**
     * Sorts ascending by getOrder, reducing the difference to its sign for the comparator. Null or
     * empty lists are left as they are.
     */
    private void sortOptionals(List<OptionalModel> optionalModels) {
        if (optionalModels == null || optionalModels.size() == 0) {
            return;
        }
        Collections.sort(optionalModels, new Comparator<OptionalModel>() {
            @Override
            public int compare(OptionalModel o1, OptionalModel o2) {
                long diff = o1.getOrder() - o2.getOrder();
                return diff > 0 ? 1 : (diff < 0 ? -1 : 0);
            }
        });
    }
}
