/*
 * Supplies a UserService to the dependency graph by passing the HRetrofitCreator from its provider
 * to ApiServiceModule.provideUserService and refusing a null result.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.service.UserService;
import com.cyrabex.near.data.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final ApiServiceModule module;
  private final Provider<HRetrofitCreator> provider;

  public ApiServiceModule_ProvideUserServiceFactory(ApiServiceModule module, Provider<HRetrofitCreator> provider) {  
    // These asserts apply only when assertions are enabled; otherwise a null argument is kept and
    // fails later in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UserService get() {  
    // Every get() fetches a creator and calls the module again; this factory keeps no UserService.
    UserService result = module.provideUserService(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<UserService> create(ApiServiceModule module, Provider<HRetrofitCreator> provider) {
    return new ApiServiceModule_ProvideUserServiceFactory(module, provider);
  }
}
