/*
 * Detail list for one product code. newInstance stores the code under "code". initInjector builds
 * the component around this fragment and injects the presenter, and initData then starts the
 * presenter with that code and the inherited rxBus, so injection must come first. The presenter
 * pushes rows back through setDetailModel into the adapter.
 */
package com.zlw.superbroker.view.price.view.card.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.view.price.view.card.detail.di.DetailComponent;
import com.zlw.superbroker.view.price.view.card.detail.di.DetailComponentImpl;
import com.zlw.superbroker.view.price.view.card.detail.di.DetailModule;
import com.zlw.superbroker.view.price.view.card.detail.adapter.DetailRecyclerAdapter;
import com.zlw.superbroker.view.price.view.card.detail.model.DetailModel;

public class DetailFragment extends BaseFragment {

    @Bind(R.id.recyclerview) RecyclerView recyclerview;
    DetailPresenter presenter;
    DetailComponent component;
    private DetailRecyclerAdapter adapter;

    public static DetailFragment newInstance(String code) {
        DetailFragment fragment = new DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_detail;
    }

    @Override public void initInjector() {
        component = DetailComponentImpl.builder()
                .module(new DetailModule(this))
                .build();
        // Fills presenter; without this step initData would call a null presenter.
        component.inject(this);
    }

    @Override public void initData() {
        adapter = new DetailRecyclerAdapter(getContext());
        // getArguments is non-null only when the fragment was created through newInstance.
        presenter.loadDetail(getArguments().getString("code"), rxBus);
    }

    @Override public void setupView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
    }

    @Override public String getTitle() {
        return "明细";
    }


    public void setDetailModel(DetailModel detailModel) {
        // Rows that arrive before initData has created the adapter, or after the view is unbound,
        // are dropped rather than queued.
        if (adapter == null || recyclerview == null) {
            return;
        }
        adapter.addItem(detailModel);
    }
}
