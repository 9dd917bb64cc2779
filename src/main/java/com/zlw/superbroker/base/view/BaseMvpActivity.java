/*
 * Activity base that ties a presenter to the lifecycle: after super.onCreate the presenter gets
 * this activity as its view, it is started on resume, stopped before pause and destroyed before
 * the activity's own teardown, while getComponent exposes the component to fragments.
 */
package com.zlw.superbroker.base.view;

import android.os.Bundle;

import com.zlw.superbroker.di.HasPresenter;

public abstract class BaseMvpActivity<T extends BasePresenter, C> extends BaseDataActivity implements HasPresenter<C>, BaseView {
    protected T presenter;
    /**
     * The same presenter, set with it by the injector.
     */
    protected T mPresenter;
    protected C component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.setView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override
    public void onPause() {
        presenter.onStop();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public C getComponent() {
        return component;
    }
}
