/*
 * Returns a BizCircleService on each get by asking the creator provider for an HRetrofitCreator
 * and handing it to ApiServiceModule.provideBizCircleService; nothing is stored between calls.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.service.BizCircleService;
import com.cyrabex.near.data.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideBizCircleServiceFactory implements Factory<BizCircleService> {
  private final ApiServiceModule module;
  private final Provider<HRetrofitCreator> creatorProvider;

  public ApiServiceModule_ProvideBizCircleServiceFactory(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    // These asserts run only with assertions enabled; without them, a null module or provider
    // fails later, on the first get.
    assert module != null;
    this.module = module;
    assert creatorProvider != null;
    this.creatorProvider = creatorProvider;
  }

  @Override 
  public BizCircleService get() {  
    BizCircleService result = module.provideBizCircleService(creatorProvider.get());
    // A null result throws instead of being returned.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<BizCircleService> create(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    return new ApiServiceModule_ProvideBizCircleServiceFactory(module, creatorProvider);
  }
}
