/*
 * Supplies a PushService to the dependency graph by passing the HRetrofitCreator from its provider
 * to ApiServiceModule.providePushService, and rejects a null result.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.service.PushService;
import com.cyrabex.near.data.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvidePushServiceFactory implements Factory<PushService> {
  private final ApiServiceModule module;
  private final Provider<HRetrofitCreator> provider;

  public ApiServiceModule_ProvidePushServiceFactory(ApiServiceModule module, Provider<HRetrofitCreator> provider) {  
    // These asserts run only when assertions are enabled; with them off, a null argument is stored
    // and fails later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PushService get() {  
    // Nothing is cached here, so every get() fetches a creator again and calls the module again.
    PushService result = module.providePushService(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<PushService> create(ApiServiceModule module, Provider<HRetrofitCreator> provider) {
    return new ApiServiceModule_ProvidePushServiceFactory(module, provider);
  }
}
