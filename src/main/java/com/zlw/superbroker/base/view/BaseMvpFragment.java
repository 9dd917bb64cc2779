/*
 * Fragment base that hands the presenter this fragment as its view after all BaseFragment hooks
 * ran; one of them must set presenter.
 */
package com.zlw.superbroker.base.view;

import android.os.Bundle;

public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements BaseView {
    protected T presenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.setView(this);
    }

    @Override public void onDestroyView() {
        presenter.onDestroy();
        super.onDestroyView();
    }

}
