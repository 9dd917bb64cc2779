/*
 * Extends the data-loading subscriber to handle HTTP failures after the parent's own error
 * handling. A 401 whose body also reports status 401 posts a re-login event on the bus passed in
 * at construction. Any other code of 500 or more sets RetrofitConnection's need-CDN flag.
 */
package com.zlw.superbroker.base.subscriber;

import android.util.Log;

import com.google.gson.Gson;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.data.base.model.ErrorModel;
import com.zlw.superbroker.view.auth.event.ReLoginEvent;

import retrofit2.HttpException;

/**
 * 需要处理用户登陆态变化的 {@link LoadDataSubscriber}
 */
public abstract class LoginAwareSubscriber<T> extends LoadDataSubscriber<T> {

    private RxBus errorHandler;

    public LoginAwareSubscriber(RxBus errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof HttpException) {
            Log.e("LoadDataSubscriber", "HttpException", e);
            HttpException httpException = (HttpException) e;
            switch (httpException.code()) {
                // Both the HTTP code and the parsed status must be 401. A 401 whose body has
                // another status, or cannot be read or parsed, does not log out.
                case 401:
                    try {
                        String errorBody = httpException.response().errorBody().string();
                        ErrorModel errorModel = new Gson().fromJson(errorBody, ErrorModel.class);
                        if (errorModel != null && errorModel.getStatus() == 401) {
                            logout();
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    break;
                default:
                    // For example, 404 is only logged, while 500 or 503 sets the CDN flag.
                    if (httpException.code() >= 500) {
                        RetrofitConnection.setNeedCDN(true);
                    }
                    break;
            }

        }
    }

    private void logout() {
        // A null bus makes this do nothing.
        if (errorHandler != null) {
            Log.d("LoadDataErrorSubscriber", "退出账户 重新登录");
            errorHandler.post(new ReLoginEvent());
        }
    }
}
