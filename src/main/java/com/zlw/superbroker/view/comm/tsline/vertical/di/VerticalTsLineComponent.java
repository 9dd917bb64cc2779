package com.zlw.superbroker.view.comm.tsline.vertical.di;

import com.zlw.superbroker.view.comm.tsline.vertical.VerticalTsLineFragment;

/**
 * Fills the injected members of a VerticalTsLineFragment and returns that same instance.
 */
public interface VerticalTsLineComponent {
    VerticalTsLineFragment inject(VerticalTsLineFragment fragment);
}
