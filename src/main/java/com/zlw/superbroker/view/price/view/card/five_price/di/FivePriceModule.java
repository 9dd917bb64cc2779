/*
 * Holds the fragment it is given and builds a new FivePricePresenter for it on each
 * providePresenter call; reuse is left to the component's cached provider.
 */
package com.zlw.superbroker.view.price.view.card.five_price.di;

import com.zlw.superbroker.view.price.view.card.five_price.FivePriceFragment;
import com.zlw.superbroker.view.price.view.card.five_price.FivePricePresenter;

/**
 * 五档报价 Module
 */
public class FivePriceModule {

    private FivePriceFragment fragment;

    public FivePriceModule(FivePriceFragment fragment) {
        this.fragment = fragment;
    }

    FivePricePresenter providePresenter() {
        return new FivePricePresenter(fragment);
    }
}
