/*
 * Makes the VerticalTsLinePresenter for the fragment given at construction, so the presenter's
 * results go back to that same fragment.
 */
package com.zlw.superbroker.view.comm.tsline.vertical.di;

import com.zlw.superbroker.view.comm.tsline.vertical.VerticalTsLineFragment;
import com.zlw.superbroker.view.comm.tsline.vertical.VerticalTsLinePresenter;

public class VerticalTsLineModule {
    private VerticalTsLineFragment fragment;

    public VerticalTsLineModule(VerticalTsLineFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call builds a new presenter.
     */
    VerticalTsLinePresenter providePresenter() {
        return new VerticalTsLinePresenter(fragment);
    }
}
