/*
 * Produces PayService each time get is called, by taking an HRetrofitCreator from its provider and
 * handing it to ApiServiceModule.providePayService.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.service.PayService;
import com.cyrabex.near.data.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvidePayServiceFactory implements Factory<PayService> {
  private final ApiServiceModule module;
  private final Provider<HRetrofitCreator> creatorProvider;

  public ApiServiceModule_ProvidePayServiceFactory(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    assert module != null;
    this.module = module;
    assert creatorProvider != null;
    this.creatorProvider = creatorProvider;
  }

  @Override 
  public PayService get() {  
    // The module method's parameter is qualified PayRetrofitCreator, so the creator arriving here
    // is the pay one, and the service targets the pay domain.
    PayService result = module.providePayService(creatorProvider.get());
    // A null service throws immediately.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<PayService> create(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    return new ApiServiceModule_ProvidePayServiceFactory(module, creatorProvider);
  }
}
