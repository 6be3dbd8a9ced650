/*
 * Implements ApplicationComponent by wrapping one ApplicationModule in two factories when it is
 * built. Builder is the only way in, and the module must be given before build. The accessors then
 * only delegate to those factories.
 */
package com.cyrabex.near.app.dependency;

import com.cyrabex.near.app.NearInit;
import com.cyrabex.near.app.QTPayComponent;

import javax.inject.Provider;

/**
 * Kept by hand in the form Dagger generates: each accessor asks its factory for a new object.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<NearInit> dataEngineProvider;

  private Provider<QTPayComponent> qtPayComponentProvider;

  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    // Both factories share the same module instance from the builder.
    this.dataEngineProvider = ApplicationModule_ProvideDataEngineFactory.create(builder.applicationModule);
    this.qtPayComponentProvider = ApplicationModule_ProvideQTPayComponentFactory.create(builder.applicationModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public NearInit dataEngine() {
    return dataEngineProvider.get();
  }

  @Override
  public QTPayComponent qtPayComponent() {
    return qtPayComponentProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    /**
     * Private, so builder() is the only way to start a component.
     */
    private Builder() {}

    /**
     * The module is required: it carries the application.
     */
    public ApplicationComponent build() {
      // Calling build without applicationModule fails here rather than at the first accessor.
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected at once, before build.
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      // Returns the builder for chaining, as in builder().applicationModule(...).build().
      return this;
    }
  }
}
