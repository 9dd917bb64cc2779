package com.zlw.superbroker.base.view;

/**
 * MVP fragment base of LoadDataMvpFragment: the injectComponent /
 * initListeners hooks (run as initInjector and initEvents).
 */
public abstract class DefaultMvpFragment<T extends BasePresenter> extends BaseMvpFragment<T> {

    @Override
    public void initInjector() {
        injectComponent();
    }

    public void injectComponent() {
    }

    @Override
    public void initEvents() {
        initListeners();
    }

    public void initListeners() {
    }
}
