/*
 * Injection entry point for OptionalFragment, implemented by DaggerOptionalComponent.
 */
package com.zlw.superbroker.view.price.view.optional.di;

import com.zlw.superbroker.view.price.view.optional.OptionalFragment;

public interface OptionalComponent {
    OptionalFragment inject(OptionalFragment fragment);
}
