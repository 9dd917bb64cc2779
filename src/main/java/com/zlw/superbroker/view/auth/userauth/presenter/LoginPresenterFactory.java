package com.zlw.superbroker.view.auth.userauth.presenter;

public final class LoginPresenterFactory implements a.a.b_2 {
    private final a.a_2<LoginPresenter> provider;

    @Override
    public Object b() {
    	return createPresenter();
    }

    public LoginPresenterFactory(a.a_2<LoginPresenter> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public LoginPresenter createPresenter() {
        return a.a.c_2.a(provider, new LoginPresenter());
    }

    public static a.a.b_2<LoginPresenter> create(
            a.a_2<LoginPresenter> provider) {
        return new LoginPresenterFactory(provider);
    }
}
