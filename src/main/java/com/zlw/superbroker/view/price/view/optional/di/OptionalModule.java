/*
 * Keeps the fragment given at construction and builds a new OptionalPresenter bound to it on each
 * providePresenter call.
 */
package com.zlw.superbroker.view.price.view.optional.di;

import com.zlw.superbroker.view.price.view.optional.OptionalFragment;
import com.zlw.superbroker.view.price.view.optional.OptionalPresenter;

public class OptionalModule {

    private OptionalFragment f;

    public OptionalModule(OptionalFragment f){
        this.f=f;
    }

    OptionalPresenter providePresenter() {
        return new OptionalPresenter(f);
    }
}
