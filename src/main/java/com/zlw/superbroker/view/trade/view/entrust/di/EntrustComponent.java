/*
 * Declares the entry point that injects an EntrustFragment's dependencies and returns it.
 */
package com.zlw.superbroker.view.trade.view.entrust.di;

import com.zlw.superbroker.view.trade.view.entrust.EntrustFragment;

public interface EntrustComponent {
    EntrustFragment inject(EntrustFragment view);
}
