/*
 * Declares injection of LogoActivity, returning the activity it was given.
 */
package com.zlw.superbroker.view.me.view.logo.a;

import com.zlw.superbroker.view.me.view.logo.LogoActivity;

public interface LogoComponent {
    LogoActivity inject(LogoActivity logoActivity);
}
