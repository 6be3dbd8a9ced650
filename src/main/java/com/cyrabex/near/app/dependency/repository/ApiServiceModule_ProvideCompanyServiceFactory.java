/*
 * Produces CompanyService each time get runs, by handing the HRetrofitCreator obtained from its
 * provider to ApiServiceModule.provideCompanyService; the factory holds only the module and the
 * provider.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.service.CompanyService;
import com.cyrabex.near.data.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideCompanyServiceFactory implements Factory<CompanyService> {
  private final ApiServiceModule module;
  private final Provider<HRetrofitCreator> creatorProvider;

  public ApiServiceModule_ProvideCompanyServiceFactory(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    // Asserts are checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert creatorProvider != null;
    this.creatorProvider = creatorProvider;
  }

  @Override 
  public CompanyService get() {  
    // Both the provider lookup and the module call repeat on every get.
    CompanyService result = module.provideCompanyService(creatorProvider.get());
    // A null service aborts with a NullPointerException.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<CompanyService> create(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    return new ApiServiceModule_ProvideCompanyServiceFactory(module, creatorProvider);
  }
}
