package com.zlw.superbroker.di.component;

import com.zlw.superbroker.view.SuperBrokerApplication;

/**
 * The application-wide component; AppComponentBuilder implements it.
 */
public interface AppComponent {
    void inject(SuperBrokerApplication application);
}
