/*
 * Supplies the Near RequestInterceptor on every get, by reading the cookie and user-agent strings
 * from their providers and passing them to ApiServiceModule.provideNEARHttpInterceptor, which
 * returns a new HRetrofitInterceptor built from both.
 */
package com.cyrabex.near.app.dependency.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RequestInterceptor;

public final class ApiServiceModule_ProvideNEARHttpInterceptorFactory implements Factory<RequestInterceptor> {
  private final ApiServiceModule module;
  private final Provider<String> cookieProvider;
  private final Provider<String> userAgentProvider;

  public ApiServiceModule_ProvideNEARHttpInterceptorFactory(ApiServiceModule module, Provider<String> cookieProvider, Provider<String> userAgentProvider) {  
    assert module != null;
    this.module = module;
    // Assert checks need assertions enabled.
    assert cookieProvider != null;
    this.cookieProvider = cookieProvider;
    assert userAgentProvider != null;
    this.userAgentProvider = userAgentProvider;
  }

  @Override 
  public RequestInterceptor get() {  
    // Cookie is passed first and user agent second; both may be null, matching the Nullable
    // parameters, but a null interceptor is not allowed.
    RequestInterceptor result = module.provideNEARHttpInterceptor(cookieProvider.get(), userAgentProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<RequestInterceptor> create(ApiServiceModule module, Provider<String> cookieProvider, Provider<String> userAgentProvider) {  
    return new ApiServiceModule_ProvideNEARHttpInterceptorFactory(module, cookieProvider, userAgentProvider);
  }
}
