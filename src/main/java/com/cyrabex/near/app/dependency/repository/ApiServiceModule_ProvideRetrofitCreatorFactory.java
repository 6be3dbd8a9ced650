/*
 * Builds an HRetrofitCreator by reading an OkHttpClient, a base URL string, a RequestInterceptor,
 * an ErrorHandler and a Boolean from five providers and handing them to
 * ApiServiceModule.provideHRetrofitCreator. The constructor or create only stores the module and
 * providers, and get() does all the work, throwing NullPointerException if the module returns
 * null. The result has the type that the service factories in this package take through a
 * Provider<HRetrofitCreator>.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.service.retrofit.HRetrofitCreator;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;

public final class ApiServiceModule_ProvideRetrofitCreatorFactory implements Factory<HRetrofitCreator> {
  private final ApiServiceModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<RequestInterceptor> requestInterceptorProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;
  private final Provider<Boolean> booleanProvider;

  /**
   * Each assert applies only when assertions are enabled; with them off, a null provider is stored
   * and the failure moves to the first get().
   */
  public ApiServiceModule_ProvideRetrofitCreatorFactory(ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider, Provider<RequestInterceptor> requestInterceptorProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<Boolean> booleanProvider) {  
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
    // Java evaluates arguments left to right, so the five providers are queried in field order on
    // every get(), and none of their values are kept between calls.
    HRetrofitCreator result = module.provideHRetrofitCreator(okHttpClientProvider.get(), baseUrlProvider.get(), requestInterceptorProvider.get(), errorHandlerProvider.get(), booleanProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Calls the constructor directly, so it has the same non-null preconditions on all six
   * arguments.
   */
  public static Factory<HRetrofitCreator> create(ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider, Provider<RequestInterceptor> requestInterceptorProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<Boolean> booleanProvider) {
    return new ApiServiceModule_ProvideRetrofitCreatorFactory(module, okHttpClientProvider, baseUrlProvider, requestInterceptorProvider, errorHandlerProvider, booleanProvider);
  }
}
