/*
 * Declares the injection point for the foreign pending-order fragment;
 * DaggerPendingForeignFragmentComponent implements it.
 */
package com.zlw.superbroker.view.trade.view.pending.di;

import com.zlw.superbroker.view.trade.view.pending.PendingForeignFragment;

public interface PendingForeignFragmentComponent {

    PendingForeignFragment inject(PendingForeignFragment fragment);
}
