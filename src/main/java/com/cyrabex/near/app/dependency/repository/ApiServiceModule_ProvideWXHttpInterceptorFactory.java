/*
 * Supplies a RequestInterceptor by calling ApiServiceModule.provideWxHttpInterceptor, which takes
 * no parameters, so this factory holds only the module.
 */
package com.cyrabex.near.app.dependency.repository;

import dagger.internal.Factory;

import retrofit.RequestInterceptor;

public final class ApiServiceModule_ProvideWXHttpInterceptorFactory implements Factory<RequestInterceptor> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideWXHttpInterceptorFactory(ApiServiceModule module) {  
    // With assertions disabled, a null module is stored here and fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RequestInterceptor get() {  
    // The module is called anew on each get(), and a null result is turned into a
    // NullPointerException.
    RequestInterceptor result = module.provideWxHttpInterceptor();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<RequestInterceptor> create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideWXHttpInterceptorFactory(module);
  }
}
