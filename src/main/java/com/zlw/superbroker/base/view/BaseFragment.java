/*
 * Base fragment that inflates its layout from getLayoutId, binds views with ButterKnife, then in
 * onActivityCreated takes the event bus and empty-view factory from the host BaseActivity and runs
 * a fixed chain of overridable hooks. Subscriptions collected through addSubscription are released
 * in onDestroyView before the views are unbound. The show, hide and setText helpers forward to the
 * host activity and do nothing once the fragment has no activity. The component getters reach the
 * host activity and the application for dependency injection.
 */
package com.zlw.superbroker.base.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.di.HasPresenter;
import com.zlw.superbroker.di.module.ActivityComponent;
import com.zlw.superbroker.di.component.AppComponent;
import com.zlw.superbroker.view.SuperBrokerApplication;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public abstract class BaseFragment extends Fragment  {
    /**
     * Evaluated on each instance, so it holds the concrete subclass's name, not BaseFragment's.
     */
    public String className = getClass().getName();

    public String TAG = className;

    public RxBus rxBus;
    /**
     * The same bus as rxBus, under the names the screens use.
     */
    public RxBus eventBus, bus, RxBus;
    public EmptyViewFactory emptyViewFactory;//空视图
    public String tag;
    /**
     * Null until onActivityCreated creates it.
     */
    public List<Subscription> subscriptions;//订阅
    public View rootView;

    /**
     * Call only after onActivityCreated has created the list; what is added here is unsubscribed
     * in onDestroyView.
     */
    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Unsubscribes every entry but leaves them in the list; a null or empty list is skipped.
     */
    public void unsubscribeAll() {
        if (subscriptions != null && subscriptions.size() > 0) {
            for (Subscription subscription : subscriptions) {
                subscription.unsubscribe();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View fragmentView = inflater.inflate(getLayoutId(), container, false);
        // Binding here makes the annotated view fields usable in every hook that onActivityCreated
        // runs later.
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Casts the host, so any activity hosting this fragment must extend BaseActivity; the four
        // bus fields then share one instance.
        rxBus = ((BaseActivity)getActivity()).getRxBus();
        eventBus = bus = RxBus = rxBus;
        emptyViewFactory = ((BaseActivity)getActivity()).getEmptyViewFactory();
        tag = getTagName();
        // A fresh list each time, so subscriptions from an earlier view are not carried over.
        subscriptions = new ArrayList<>();
        // Injection runs first, so the presenter exists when data loads.
        initInjector();
        initPresenter();
        initComponent();
        injectDependencies();
        initInjection();
        initData();
        loadData();
        initEvents();
        setupView();
        initViews();
    }

    /**
     * onCreateView inflates this id; the default chain ends at getLayoutResId returning 0, so each
     * subclass overrides one of the two with a real layout.
     */
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    /**
     * Lifecycle hooks run by onActivityCreated, in this order; fragments override the ones they
     * need.
     */
    public void initInjector() {
    }

    public void initPresenter() {
    }

    public void initComponent() {
    }

    public void injectDependencies() {
    }

    public void initInjection() {
    }

    /**
     * Fragments without initData build their adapter here instead.
     */
    public void initData() {
        initAdapter();
    }

    public void initAdapter() {
    }

    public void loadData() {
    }

    public void initEvents() {
    }

    public void setupView() {
    }

    public void initViews() {
    }

    /**
     * The log tag (tag): the fragment's title or page name, else its class name.
     */
    public String getTagName() {
        return getTitle();
    }

    public String getTitle() {
        return getPageName();
    }

    public String getPageName() {
        return className;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        // Subscriptions are cancelled first, so no callback reaches views after ButterKnife has
        // unbound them.
        unsubscribeAll();
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    public void showMessage(String msg) {
        // Each helper below checks getActivity first, so calls made after the fragment detaches
        // are dropped instead of failing on the cast.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).displayMessage(msg);
        }
    }

    public void showDialog(DialogFragment dialog) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showDialog(dialog);
        }
    }

    public void showMessage(@StringRes int stringRes) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showMessage(stringRes);
        }
    }

    public void showLoading(String string) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showToast(string);
        }
    }

    public void showLoading(@StringRes int stringRes) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showLoading(stringRes);
        }
    }

    public void showToast(String string) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showToast(string);
        }
    }

    public void showToast(@StringRes int stringRes) {
        if (getActivity() != null) {
            // Resolves the resource through the fragment, then reuses the String overload.
            showToast(getString(stringRes));
        }
    }

    public void setTextData(TextView view, CharSequence charSequence) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setTextData(view, charSequence);
        }
    }

    public void setTextDataWithNotEmpty(TextView view, CharSequence charSequence) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setTextDataWithNotEmpty(view, charSequence);
        }
    }

    public void hideLoading() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    public void showLoadingDialog() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    public void hideLoadingDialog() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideLoadingDialog();
        }
    }

    public void hideToast() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideToast();
        }
    }

    public void showError(Throwable e) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showError(e);
        }
    }

    public void showError(String msg) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showError(msg);
        }
    }

    public void handleError(Throwable e) {
        // the activity's, not showError: the fragments that override showError call this
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showError(e);
        }
    }

    /**
     * The host must implement HasPresenter; cast throws ClassCastException if its component is not
     * a componentType.
     */
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasPresenter) getActivity()).getComponent());
    }

    protected AppComponent getAppComponent() {
        // Needs an attached activity whose application is a SuperBrokerApplication.
        return ((SuperBrokerApplication)getActivity().getApplication()).getAppComponent();
    }

    protected ActivityComponent getActivityComponent() {
        // Builds a new ActivityComponent on every call; getActivityModule returns the same kind of
        // fresh object.
        return new ActivityComponent(getActivity());
    }

    protected ActivityComponent getActivityModule() {
        return getActivityComponent();
    }

}
