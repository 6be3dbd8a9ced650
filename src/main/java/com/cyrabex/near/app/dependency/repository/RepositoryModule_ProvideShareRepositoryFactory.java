/*
 * Supplies ShareRepository objects: get() takes a ShareService from its provider and passes it to
 * RepositoryModule.provideShareRepository, throwing rather than returning null. The constructor
 * and create() are equivalent ways to build it.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.ShareRepository;
import com.cyrabex.near.data.service.ShareService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideShareRepositoryFactory implements Factory<ShareRepository> {
  private final RepositoryModule module;
  private final Provider<ShareService> shareServiceProvider;

  public RepositoryModule_ProvideShareRepositoryFactory(RepositoryModule module, Provider<ShareService> shareServiceProvider) {  
    // assert is skipped unless assertions are enabled, so a null here is not caught at
    // construction.
    assert module != null;
    this.module = module;
    assert shareServiceProvider != null;
    this.shareServiceProvider = shareServiceProvider;
  }

  @Override 
  public ShareRepository get() {  
    // The service provider is consulted on each get(), so whether services are shared follows that
    // provider's scope.
    ShareRepository result = module.provideShareRepository(shareServiceProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ShareRepository> create(RepositoryModule module, Provider<ShareService> shareServiceProvider) {  
    return new RepositoryModule_ProvideShareRepositoryFactory(module, shareServiceProvider);
  }
}
