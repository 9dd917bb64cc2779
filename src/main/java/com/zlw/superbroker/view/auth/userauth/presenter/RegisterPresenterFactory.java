package com.zlw.superbroker.view.auth.userauth.presenter;

public final class RegisterPresenterFactory implements a.a.b_2 {
    private final a.a_2<RegisterPresenter> provider;

    @Override
    public Object b() {
    	return createPresenter();
    }

    public RegisterPresenterFactory(a.a_2<RegisterPresenter> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public RegisterPresenter createPresenter() {
        return a.a.c_2.a(provider, new RegisterPresenter());
    }

    public static a.a.b_2<RegisterPresenter> create(
            a.a_2<RegisterPresenter> provider) {
        return new RegisterPresenterFactory(provider);
    }
}
