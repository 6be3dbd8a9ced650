/*
 * Builds an HRetrofitCreator through ApiServiceModule.providePayRetrofitCreator from an
 * OkHttpClient, a base URL string, a RequestInterceptor, an ErrorHandler and a Boolean, each read
 * from its own provider. It has the same input types as the other two creator factories in this
 * package and differs only in the module method it calls. The constructor or create stores the
 * module and providers, and get() does the work, throwing NullPointerException if the module
 * returns null.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.service.retrofit.HRetrofitCreator;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;

public final class ApiServiceModule_ProvidesPayRetrofitCreatorFactory implements Factory<HRetrofitCreator> {
	private final ApiServiceModule module;
	private final Provider<OkHttpClient> okHttpClientProvider;
	private final Provider<String> baseUrlProvider;
	private final Provider<RequestInterceptor> requestInterceptorProvider;
	private final Provider<ErrorHandler> errorHandlerProvider;
	private final Provider<Boolean> booleanProvider;

	/**
	 * These asserts apply only with assertions enabled; otherwise a null provider is stored and
	 * fails when get() runs.
	 */
	public ApiServiceModule_ProvidesPayRetrofitCreatorFactory(ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider, Provider<RequestInterceptor> requestInterceptorProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<Boolean> booleanProvider) {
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
		// The five providers are queried left to right in field order on every call, and none of
		// their values are kept between calls.
		HRetrofitCreator result = module.providePayRetrofitCreator(okHttpClientProvider.get(), baseUrlProvider.get(), requestInterceptorProvider.get(), errorHandlerProvider.get(), booleanProvider.get());
		if (result == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return result;
	}

	/**
	 * Simply calls the constructor, so every argument must be non-null here too.
	 */
	public static Factory<HRetrofitCreator> create(ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider, Provider<RequestInterceptor> requestInterceptorProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<Boolean> booleanProvider) {
		return new ApiServiceModule_ProvidesPayRetrofitCreatorFactory(module, okHttpClientProvider, baseUrlProvider, requestInterceptorProvider, errorHandlerProvider, booleanProvider);
	}
}
