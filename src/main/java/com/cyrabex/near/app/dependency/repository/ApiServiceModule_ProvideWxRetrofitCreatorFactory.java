/*
 * Builds an HRetrofitCreator through ApiServiceModule.provideWxRetrofitCreator, feeding it an
 * OkHttpClient, a base URL string, a RequestInterceptor, an ErrorHandler and a Boolean read from
 * five providers. It takes the same inputs as the factory that calls provideHRetrofitCreator and
 * differs only in which module method it calls. The constructor or create just stores the module
 * and providers; get() does the work and throws NullPointerException when the module returns null.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.service.retrofit.HRetrofitCreator;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;

public final class ApiServiceModule_ProvideWxRetrofitCreatorFactory implements Factory<HRetrofitCreator> {
  private final ApiServiceModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<RequestInterceptor> requestInterceptorProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;
  private final Provider<Boolean> booleanProvider;

  /**
   * Each assert is checked only when assertions are enabled; with them off, a null provider is
   * kept and the failure moves to the first get().
   */
  public ApiServiceModule_ProvideWxRetrofitCreatorFactory(ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider, Provider<RequestInterceptor> requestInterceptorProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<Boolean> booleanProvider) {  
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert requestInterceptorProvider != null;
    this.requestInterceptorProvider = requestInterceptorProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
    assert booleanProvider != null;
    this.booleanProvider = booleanProvider;
  }

  @Override
  public HRetrofitCreator get() {  
    // Arguments are evaluated left to right, so the providers are read in field order on each
    // get(), and a new call to the module is made every time.
    HRetrofitCreator result = module.provideWxRetrofitCreator(okHttpClientProvider.get(), baseUrlProvider.get(), requestInterceptorProvider.get(), errorHandlerProvider.get(), booleanProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Only calls the constructor, so all six arguments carry the same non-null requirement.
   */
  public static Factory<HRetrofitCreator> create(ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider, Provider<RequestInterceptor> requestInterceptorProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<Boolean> booleanProvider) {
    return new ApiServiceModule_ProvideWxRetrofitCreatorFactory(module, okHttpClientProvider, baseUrlProvider, requestInterceptorProvider, errorHandlerProvider, booleanProvider);
  }
}
