/*
 * Supplies a ShopService to the dependency graph by handing the HRetrofitCreator from its provider
 * to ApiServiceModule.provideShopService and refusing a null result.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.service.ShopService;
import com.cyrabex.near.data.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideShopServiceFactory implements Factory<ShopService> {
  private final ApiServiceModule module;
  private final Provider<HRetrofitCreator> provider;

  public ApiServiceModule_ProvideShopServiceFactory(ApiServiceModule module, Provider<HRetrofitCreator> provider) {  
    // These checks run only with assertions enabled; with them off, a null module or provider
    // fails later, inside get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ShopService get() {  
    // The provider and module are called again on every get(); this factory keeps no ShopService.
    ShopService result = module.provideShopService(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ShopService> create(ApiServiceModule module, Provider<HRetrofitCreator> provider) {
    return new ApiServiceModule_ProvideShopServiceFactory(module, provider);
  }
}
