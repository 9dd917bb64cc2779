package com.zlw.superbroker.view.price.view.card.detail.di;

import com.zlw.superbroker.view.price.view.card.detail.DetailFragment;

/**
 * Injection entry point for DetailFragment. The returned value is the same instance that was
 * passed in.
 */
public interface DetailComponent {

  /** Inject dependencies to target object */
  DetailFragment inject(DetailFragment fragment);
}
