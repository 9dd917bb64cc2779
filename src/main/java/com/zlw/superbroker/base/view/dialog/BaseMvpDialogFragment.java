/*
 * Abstract DialogFragment base that takes the RxBus from its host activity, inflates a subclass
 * layout without a title bar, binds views with ButterKnife, then runs subclass hooks. Android
 * calls onCreateView, then onViewCreated, where views are bound, then onActivityCreated, where
 * initData and setupView run, so both hooks can use the bound views. The toast and loading helpers
 * delegate to the host activity.
 */
package com.zlw.superbroker.base.view.dialog;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.di.module.ActivityComponent;
import com.zlw.superbroker.di.component.AppComponent;
import com.zlw.superbroker.view.SuperBrokerApplication;

/**
 * 自定义对话框基类
 */
public abstract class BaseMvpDialogFragment extends DialogFragment {

    protected RxBus rxBus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires a BaseActivity host; any other activity throws ClassCastException
        // here.
        BaseActivity baseActivity = ((BaseActivity) getActivity());
        rxBus = baseActivity.getRxBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, which
        // DialogFragment does after this method returns.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        // A layout id of 0 means the subclass has no layout, and the default DialogFragment view
        // is used instead.
        return this.getLayoutId() != 0 ? inflater.inflate(this.getLayoutId(), container, false) : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subclass data is prepared before setupView runs, and both run after the views were bound
        // in onViewCreated.
        initData();
        this.setupView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the ButterKnife bindings so the fragment holds no views after its view is
        // destroyed.
        ButterKnife.unbind(this);
    }

    public void showToast(@StringRes int resId) {
        ((BaseActivity) this.getActivity()).showToast(resId);
    }

    public void showToast(String message) {
        ((BaseActivity) this.getActivity()).showToast(message);
    }

    public void hideLoading2() {
        ((BaseActivity) this.getActivity()).hideLoadingDialog();
    }

    public void showLoading2() {
        ((BaseActivity) this.getActivity()).showLoadingDialog();
    }

    protected AppComponent getAppComponent() {
        return ((SuperBrokerApplication) this.getActivity().getApplication()).getAppComponent();
    }

    protected ActivityComponent getActivityComponent() {
        // Builds a new ActivityComponent on every call instead of reusing one.
        return new ActivityComponent(this.getActivity());
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void setupView();
}
