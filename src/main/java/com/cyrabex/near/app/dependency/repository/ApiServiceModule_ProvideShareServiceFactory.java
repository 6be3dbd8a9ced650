/*
 * Supplies ShareService objects: get() obtains an HRetrofitCreator from its provider and lets
 * ApiServiceModule.provideShareService build the service from it. The ShareService it returns is
 * the input type for RepositoryModule_ProvideShareRepositoryFactory.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.service.ShareService;
import com.cyrabex.near.data.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideShareServiceFactory implements Factory<ShareService> {
  private final ApiServiceModule module;
  private final Provider<HRetrofitCreator> hRetrofitCreatorProvider;

  public ApiServiceModule_ProvideShareServiceFactory(ApiServiceModule module, Provider<HRetrofitCreator> hRetrofitCreatorProvider) {  
    assert module != null;
    this.module = module;
    assert hRetrofitCreatorProvider != null;
    this.hRetrofitCreatorProvider = hRetrofitCreatorProvider;
  }

  @Override 
  public ShareService get() {  
    // A fresh HRetrofitCreator lookup happens on each call, and a null result from the module is
    // turned into an exception just below.
    ShareService result = module.provideShareService(hRetrofitCreatorProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ShareService> create(ApiServiceModule module, Provider<HRetrofitCreator> hRetrofitCreatorProvider) {  
    return new ApiServiceModule_ProvideShareServiceFactory(module, hRetrofitCreatorProvider);
  }
}
