/*
 * Supplies a QrcodeService to the dependency graph by handing the HRetrofitCreator from its
 * provider to ApiServiceModule.provideQrcodeService and refusing a null result.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.service.QrcodeService;
import com.cyrabex.near.data.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideQrcodeServiceFactory implements Factory<QrcodeService> {
  private final ApiServiceModule module;
  private final Provider<HRetrofitCreator> provider;

  public ApiServiceModule_ProvideQrcodeServiceFactory(ApiServiceModule module, Provider<HRetrofitCreator> provider) {  
    // These asserts hold only with assertions enabled; otherwise a null module or provider is kept
    // and the failure moves to the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public QrcodeService get() {  
    // The provider and module are both consulted on every call, so no QrcodeService instance is
    // kept by this factory.
    QrcodeService result = module.provideQrcodeService(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<QrcodeService> create(ApiServiceModule module, Provider<HRetrofitCreator> provider) {
    return new ApiServiceModule_ProvideQrcodeServiceFactory(module, provider);
  }
}
