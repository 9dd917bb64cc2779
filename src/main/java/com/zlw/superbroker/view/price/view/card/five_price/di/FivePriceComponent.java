/*
 * Component contract whose inject fills a FivePriceFragment's members; DaggerFivePriceComponent
 * returns the fragment it was given.
 */
package com.zlw.superbroker.view.price.view.card.five_price.di;

import com.zlw.superbroker.view.price.view.card.five_price.FivePriceFragment;

/**
 * 五档报价 Component
 */

public interface FivePriceComponent {

    FivePriceFragment inject(FivePriceFragment fragment);
}
