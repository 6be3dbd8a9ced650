package com.cyrabex.near.app.dependency;

import com.cyrabex.near.app.QTPayComponent;

import dagger.internal.Factory;

/**
 * Factory for QTPayComponent: each get() builds a new one through the module.
 */
public final class ApplicationModule_ProvideQTPayComponentFactory implements Factory<QTPayComponent> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideQTPayComponentFactory(ApplicationModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public QTPayComponent get() {
    QTPayComponent result = module.provideQTPayComponent();
    // Callers of get never receive null: a null from the module becomes this exception.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<QTPayComponent> create(ApplicationModule module) {
    return new ApplicationModule_ProvideQTPayComponentFactory(module);
  }
}
