/*
 * Supplies a WxLoginService to the dependency graph by handing the HRetrofitCreator its provider
 * yields to ApiServiceModule.provideWxLoginService, throwing if that returns null.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.service.WxLoginService;
import com.cyrabex.near.data.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideWxLoginServiceFactory implements Factory<WxLoginService> {
  private final ApiServiceModule module;
  private final Provider<HRetrofitCreator> provider;

  public ApiServiceModule_ProvideWxLoginServiceFactory(ApiServiceModule module, Provider<HRetrofitCreator> provider) {  
    // These asserts run only with assertions enabled; with them off, a null module or provider is
    // stored and fails inside get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public WxLoginService get() {  
    // Nothing is kept between calls, so each get() asks for a creator and a service again.
    WxLoginService result = module.provideWxLoginService(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<WxLoginService> create(ApiServiceModule module, Provider<HRetrofitCreator> provider) {
    return new ApiServiceModule_ProvideWxLoginServiceFactory(module, provider);
  }
}
