/*
 * Shows one market plate as an expandable list of products. newInstance packs the plate and its
 * position into the arguments; initData reads them and uses the plate's bc code to pick a list,
 * "ff" for the product adapter and "fe" for the foreign adapter, then asks ProductListPresenter to
 * load that plate. The presenter calls back into setFFQuotationPlates or setFEQuotationPlates,
 * which convert the rows to banner models, fill the adapter and subscribe to price updates for the
 * row codes. Quick-order callbacks from either adapter check the trade password and the connection
 * before passing the order to the presenter, and onDestroyView ends the adapters' and the
 * fragment's price subscriptions.
 */
package com.zlw.superbroker.view.price.view.market;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.squareup.picasso.Picasso;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.amin.MyRecyclerItemAnimator;
import com.zlw.superbroker.base.comm.Comm;
import com.zlw.superbroker.base.view.BaseDataFragment;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.TradePwdChecker;
import com.zlw.superbroker.data.price.format.ModelExchange;
import com.zlw.superbroker.data.price.model.ForeignPriceListModel;
import com.zlw.superbroker.data.price.model.ForeignPriceModel;
import com.zlw.superbroker.data.price.model.OptionalModel;
import com.zlw.superbroker.data.price.model.PlatesModel;
import com.zlw.superbroker.data.price.model.QuotationPlatesAllModel;
import com.zlw.superbroker.data.price.model.view.MarketBannerModel;
import com.zlw.superbroker.data.trade.model.message.CommMessageModel;
import com.zlw.superbroker.view.SuperBrokerApplication;
import com.zlw.superbroker.view.comm.adapter.BaseExpandRecyclerAdapter;
import com.zlw.superbroker.view.price.view.market.component.ProductListComponent;
import com.zlw.superbroker.view.price.view.market.component.ProductListInjector;
import com.zlw.superbroker.view.price.view.market.component.ProductListModule;
import com.zlw.superbroker.view.price.view.market.adapter.ForeignListAdapter;
import com.zlw.superbroker.view.price.view.market.adapter.ProductListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductListFragment extends BaseDataFragment {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    @Bind(R.id.foreign_layout)
    RelativeLayout foreignLayout;


    /**
     * Set by initInjector through the component; it is null until then.
     */
    ProductListPresenter presenter;
    ProductListInjector component;

    /**
     * The plate read from the arguments; its bc, path and param drive the load.
     */
    private PlatesModel plates;
    private ProductListAdapter productAdapter;
    private ForeignListAdapter foreignAdapter;
    /**
     * The plate's business code: "ff" selects the product list, "fe" the foreign list, and any
     * other value shows no list.
     */
    private String bc;
    /**
     * The application's Picasso image loader, fetched only when bc is non-null and passed to the
     * foreign adapter.
     */
    private Picasso appComponent;
    /**
     * The plate's position from the arguments, handed to whichever adapter is built.
     */
    private int position;
    private LinearLayoutManager layoutManager;
    /**
     * Receives expand changes from both adapters together with the group position.
     */
    private ExpandListener expandListener;

    public interface ExpandListener {
        void onExpandChanged(boolean isExpand, int position);
    }


    public void setExpandListener(ExpandListener listener) {
        this.expandListener = listener;
    }

    /**
     * The plate and position go into the arguments bundle; the expand listener is only stored in a
     * field.
     */
    public static ProductListFragment newInstance(PlatesModel platesModel, int position, @NonNull ExpandListener expandListener) {
        ProductListFragment productListFragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putParcelable("data", platesModel);
        productListFragment.setArguments(bundle);
        productListFragment.setExpandListener(expandListener);
        return productListFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_product_list;
    }

    @Override
    public void initInjector() {
        // Builds the component with a module for this fragment, then injects it, which sets the
        // presenter field.
        component = ProductListComponent.newBuilder()
                .setModule(new ProductListModule(this))
                .build();
        component.inject(this);
    }

    @Override
    public void initData() {
        // The arguments must hold the "data" plate written by newInstance, or getBc below throws.
        plates = getArguments().getParcelable("data");
        position = getArguments().getInt("position");
        bc = plates.getBc();
        // With a null bc no adapter is built and nothing is loaded.
        if (bc != null) {
            appComponent = ((SuperBrokerApplication) getActivity().getApplication()).getImageLoader();
            switch (bc) {
                case "ff":
                    initFFList();
                    break;
                case "fe":
                    initFEList();
                    break;
                default:
                    break;
            }
            // Called for every non-null bc; the presenter ignores codes other than "ff" and "fe",
            // so for those the list stays empty.
            presenter.loadPlates(bc, plates.getPath(), plates.getParam());
        }

    }

    @Override
    public void setupView() {
        // "ff" hides the foreign header and an empty bc shows it; any other code, "fe" included,
        // leaves the layout's own visibility.
        if (TextUtils.equals("ff", bc)) {
            foreignLayout.setVisibility(View.GONE);
        } else if (TextUtils.equals("", bc)) {
            foreignLayout.setVisibility(View.VISIBLE);

        }

        recyclerView.setItemAnimator(new MyRecyclerItemAnimator());
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void onDestroyView() {
        // The adapters' own subscriptions are ended before the fragment's price subscriptions and
        // before the base class tears down the view.
        if (productAdapter != null) productAdapter.unsubscribeAll();
        if (foreignAdapter != null) foreignAdapter.unsubscribeAll();
        unsubscribePrices();
        super.onDestroyView();
    }


    private void initFFList() {
        // The adapter is built only once, so calling this again when data arrives keeps its state;
        // the layout manager is still replaced and the adapter re-attached on each call.
        if (productAdapter == null) {
            productAdapter = new ProductListAdapter(getContext(), position, getFragmentManager(), new BaseExpandRecyclerAdapter.OnExpandListener() {
                @Override
                public void onExpandChanged(boolean isExpand, int groupPosition) {
                    // Expand state changes go to the listener given in newInstance.
                    expandListener.onExpandChanged(isExpand, groupPosition);
                }

                @Override
                public void onExpand(int groupPosition) {
                    // Expanding a group scrolls the list to that group.
                    Comm.smoothMoveToPosition(recyclerView, groupPosition);
                }
            }, eventBus, new ProductListAdapter.QuickOrderListener() {
                @Override
                public void placeQuickOrder(String code, String exchange, String ExchangeName, int orderType, double buyPrice) {
                    // The password check comes first, so an unconfirmed trade password shows its
                    // dialog even when offline; only with both checks passed does the order reach
                    // the presenter.
                    if (TradePwdChecker.isRequired()) {
                        showDialog(DialogFactory.createDefaultTradePwdDialog());
                    } else if (!AppConfig.connected) {
                        // Offline, the same no-connection text is posted on the event bus as both
                        // parts of the message.
                        eventBus.post(new CommMessageModel(getString(R.string.no_connect), getString(R.string.no_connect)));
                    } else {
                        presenter.placeOrder(code, exchange, ExchangeName,orderType, buyPrice);
                    }
                }
            });
        }
        layoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager( layoutManager);
        recyclerView.setAdapter(productAdapter);




    }

    private void initFEList() {
        // Built once like the product adapter; this one also gets the image loader, which is null
        // if bc was null.
        if (foreignAdapter == null) {
            foreignAdapter = new ForeignListAdapter(getContext(), position, getFragmentManager(), appComponent, eventBus, new BaseExpandRecyclerAdapter.OnExpandListener() {
                @Override
                public void onExpandChanged(boolean isExpand, int groupPosition) {
                    expandListener.onExpandChanged(isExpand,groupPosition);
                }

                @Override
                public void onExpand(int groupPosition) {
                    Comm.smoothMoveToPosition(recyclerView, groupPosition);
                }
            }, new ForeignListAdapter.ForeignOrderListener() {
                @Override
                public void placeForeignOrder(String code, String exchange, double price, double sl, double tp,double size,int digits) {
                    if (TradePwdChecker.isRequired()) {
                        showDialog(DialogFactory.createDefaultTradePwdDialog());
                    } else if (!AppConfig.connected) {
                        eventBus.post(new CommMessageModel(getString(R.string.no_connect), getString(R.string.no_connect)));
                    } else {
                        presenter.placeForeignOrder(code, exchange, price, sl, tp,size,digits);
                    }

                }
            });
        }

        layoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager( layoutManager);
        recyclerView.setAdapter(foreignAdapter);
    }


    /**
     * Turns the loaded domestic plate into rows and live prices. Example: two OptionalModel
     * entries with codes A and B give two banner rows in the product adapter and a price
     * subscription for [A, B]; a null data list leaves the list and subscriptions unchanged.
     */
    public void setFFQuotationPlates(QuotationPlatesAllModel platesAllModel) {
        List<OptionalModel> list = platesAllModel.getData();
        if (list != null) {
            List<MarketBannerModel> dataList = new ArrayList<>();
            for (OptionalModel m : list) {
                dataList.add(ModelExchange.changeMarketBannerModel(m));
            }
            // Ensures the adapter exists before setList, since this can run on a fragment whose
            // list was not built yet.
            initFFList();
            productAdapter.setList(dataList);

            List<String> codes = new ArrayList<>();
            for (OptionalModel m : list) {
                codes.add(m.getCode());

            }
            // The codes come in the same order as the rows just set.
            subscribePrices(codes);


        }
    }

    /**
     * Same flow as the domestic case, using the foreign adapter and ForeignPriceModel codes.
     */
    public void setFEQuotationPlates(ForeignPriceListModel listModel) {
        List<ForeignPriceModel> list = listModel.getData();
        if (list != null) {
            List<MarketBannerModel> dataList = new ArrayList<>();
            for (ForeignPriceModel m : list) {
                dataList.add(ModelExchange.changeMarketBannerModel(m));
            }
            initFEList();
            foreignAdapter.setList(dataList);

            List<String> codes = new ArrayList<>();
            for (ForeignPriceModel m : list) {
                codes.add(m.getCode());

            }
            subscribePrices(codes);


        }
    }


}
