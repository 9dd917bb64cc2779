package com.zlw.superbroker.live.component;

import com.zlw.superbroker.live.view.LiveDetailActivity;
import com.zlw.superbroker.live.view.LiveListActivity;

/**
 * Injection entry points of the live screens.
 */
public interface LiveComponent {

    void inject(LiveListActivity activity);

    void inject(LiveDetailActivity activity);
}
