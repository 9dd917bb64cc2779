/*
 * Declares the injection point for the pending-order fragment; DaggerPendingFragmentComponent
 * implements it.
 */
package com.zlw.superbroker.view.trade.view.pending.di;

import com.zlw.superbroker.view.trade.view.pending.PendingFragment;

public interface PendingFragmentComponent {

    PendingFragment inject(PendingFragment fragment);
}
