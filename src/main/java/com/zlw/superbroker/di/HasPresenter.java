package com.zlw.superbroker.di;

/**
 * A screen holding the component its fragments inject themselves from
 * (BaseFragment.getComponent).
 */
public interface HasPresenter<T> {
    T getComponent();
}
