/*
 * Supplies a BizCircleRepository by handing the BizCircleService from its provider to
 * RepositoryModule.provideBizCircleRepository, throwing if that returns null.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.BizCircleRepository;
import com.cyrabex.near.data.service.BizCircleService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBizCircleRepositoryFactory implements Factory<BizCircleRepository> {
  private final RepositoryModule module;
  private final Provider<BizCircleService> provider;

  public RepositoryModule_ProvideBizCircleRepositoryFactory(RepositoryModule module, Provider<BizCircleService> provider) {  
    // These checks hold only when assertions are enabled; with them off, a null argument is kept
    // and breaks the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BizCircleRepository get() {  
    // No instance is kept, so every get() fetches a service and wraps it in a new
    // BizCircleRepository.
    BizCircleRepository result = module.provideBizCircleRepository(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<BizCircleRepository> create(RepositoryModule module, Provider<BizCircleService> provider) {
    return new RepositoryModule_ProvideBizCircleRepositoryFactory(module, provider);
  }
}
