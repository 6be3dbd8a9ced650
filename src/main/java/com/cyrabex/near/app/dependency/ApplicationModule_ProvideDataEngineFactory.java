/*
 * Adapts ApplicationModule to Provider<NearInit>, so DaggerApplicationComponent can serve NearInit
 * without calling the module itself.
 */
package com.cyrabex.near.app.dependency;

import com.cyrabex.near.app.NearInit;

import dagger.internal.Factory;

/**
 * Factory for NearInit: each get() builds a new one through the module.
 */
public final class ApplicationModule_ProvideDataEngineFactory implements Factory<NearInit> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDataEngineFactory(ApplicationModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public NearInit get() {
    NearInit result = module.provideDataEngine();
    // Callers of get never receive null: a null from the module becomes this exception.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<NearInit> create(ApplicationModule module) {
    return new ApplicationModule_ProvideDataEngineFactory(module);
  }
}
