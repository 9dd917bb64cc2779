/*
 * Adapts the module's provideTsLine to Dagger's Factory interface, so the component can wrap it in
 * a caching provider. Each get() call delegates to the module.
 */
package com.zlw.superbroker.view.comm.tsline.horizontal.injection;

import com.zlw.superbroker.view.comm.tsline.horizontal.HorizontalTsLineCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTsLineFactory implements Factory<HorizontalTsLineCallback> {
  private final HorizontalTsLineModule module;

  public ProvideTsLineFactory(HorizontalTsLineModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HorizontalTsLineCallback get() {
    // If the module returns a null callback, this throws a NullPointerException with the message
    // instead of injecting null.
    return Preconditions.checkNotNull(module.provideTsLine(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HorizontalTsLineCallback> create(HorizontalTsLineModule module) {
    return new ProvideTsLineFactory(module);
  }
}
