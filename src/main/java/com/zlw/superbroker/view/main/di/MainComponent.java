/*
 * Declares the single injection entry point for MainActivity, returning the injected activity.
 */
package com.zlw.superbroker.view.main.di;

import com.zlw.superbroker.view.main.MainActivity;

/**
 * 主页Component
 */

public interface MainComponent {
    MainActivity inject(MainActivity activity);
}
