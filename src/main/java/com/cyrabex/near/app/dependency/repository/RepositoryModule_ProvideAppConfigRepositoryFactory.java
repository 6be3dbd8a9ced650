/*
 * Supplies an AppConfigRepository by passing the AppConfigService from its provider to
 * RepositoryModule.provideAppConfigRepository and rejecting a null result.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.AppConfigRepository;
import com.cyrabex.near.data.service.AppConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAppConfigRepositoryFactory implements Factory<AppConfigRepository> {
  private final RepositoryModule module;
  private final Provider<AppConfigService> provider;

  public RepositoryModule_ProvideAppConfigRepositoryFactory(RepositoryModule module, Provider<AppConfigService> provider) {  
    // These asserts run only with assertions enabled; otherwise a null module or provider is
    // stored and fails inside get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AppConfigRepository get() {  
    // The module method has no scope annotation and nothing is cached here, so each get() builds a
    // new repository around whatever service the provider returns.
    AppConfigRepository result = module.provideAppConfigRepository(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<AppConfigRepository> create(RepositoryModule module, Provider<AppConfigService> provider) {
    return new RepositoryModule_ProvideAppConfigRepositoryFactory(module, provider);
  }
}
