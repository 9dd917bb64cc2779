package com.zlw.superbroker.view.auth.userauth.presenter;

public final class PhoneVerifyPresenterFactory
        implements a.a.b_2 {
    private final a.a_2<PhoneVerifyPresenter> provider;

    @Override public Object b() {
    	return createPresenter();
    }

    public PhoneVerifyPresenterFactory(a.a_2<PhoneVerifyPresenter> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public PhoneVerifyPresenter createPresenter() {
        return a.a.c_2.a(provider, new PhoneVerifyPresenter());
    }

    public static a.a.b_2<PhoneVerifyPresenter> create(
            a.a_2<PhoneVerifyPresenter> provider) {
        return new PhoneVerifyPresenterFactory(provider);
    }
}
