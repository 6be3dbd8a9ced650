/*
 * Provides CompanyPayService through ApiServiceModule.provideCompanyPayService, fetching an
 * HRetrofitCreator from its provider on every get.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.service.CompanyPayService;
import com.cyrabex.near.data.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideCompanyPayServiceFactory implements Factory<CompanyPayService> {
  private final ApiServiceModule module;
  private final Provider<HRetrofitCreator> creatorProvider;

  public ApiServiceModule_ProvideCompanyPayServiceFactory(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    // Asserts are checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert creatorProvider != null;
    this.creatorProvider = creatorProvider;
  }

  @Override 
  public CompanyPayService get() {  
    // The module method's parameter is qualified PayRetrofitCreator, so this factory's provider
    // stands for that binding, not the default creator.
    CompanyPayService result = module.provideCompanyPayService(creatorProvider.get());
    // Any null from the module is turned into a NullPointerException here.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<CompanyPayService> create(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    return new ApiServiceModule_ProvideCompanyPayServiceFactory(module, creatorProvider);
  }
}
