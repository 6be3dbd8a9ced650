/*
 * Supplies a TakeoutService to the dependency graph by passing the HRetrofitCreator its provider
 * yields to ApiServiceModule.provideTakeoutService, throwing if that returns null.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.service.TakeoutService;
import com.cyrabex.near.data.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideTakeoutServiceFactory implements Factory<TakeoutService> {
  private final ApiServiceModule module;
  private final Provider<HRetrofitCreator> provider;

  public ApiServiceModule_ProvideTakeoutServiceFactory(ApiServiceModule module, Provider<HRetrofitCreator> provider) {  
    // These asserts hold only when assertions are enabled; otherwise a null argument is stored
    // here and breaks the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public TakeoutService get() {  
    // Every call fetches a creator and asks the module for a service anew, since nothing is stored
    // between calls.
    TakeoutService result = module.provideTakeoutService(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<TakeoutService> create(ApiServiceModule module, Provider<HRetrofitCreator> provider) {
    return new ApiServiceModule_ProvideTakeoutServiceFactory(module, provider);
  }
}
