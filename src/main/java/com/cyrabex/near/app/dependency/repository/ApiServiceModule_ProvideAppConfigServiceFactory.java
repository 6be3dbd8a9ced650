/*
 * Supplies AppConfigService on every get, with no caching in between, by taking an
 * HRetrofitCreator from its provider and passing it to ApiServiceModule.provideAppConfigService.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.service.AppConfigService;
import com.cyrabex.near.data.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideAppConfigServiceFactory implements Factory<AppConfigService> {
  private final ApiServiceModule module;
  private final Provider<HRetrofitCreator> creatorProvider;

  public ApiServiceModule_ProvideAppConfigServiceFactory(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    assert module != null;
    this.module = module;
    assert creatorProvider != null;
    this.creatorProvider = creatorProvider;
  }

  @Override 
  public AppConfigService get() {  
    // The component that builds this factory decides which creator arrives here; the module method
    // expects the one qualified HRetrofitCreator.
    AppConfigService result = module.provideAppConfigService(creatorProvider.get());
    // A null service is refused with a NullPointerException.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<AppConfigService> create(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    return new ApiServiceModule_ProvideAppConfigServiceFactory(module, creatorProvider);
  }
}
