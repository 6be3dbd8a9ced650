/*
 * Supplies a SearchRelatedService to the dependency graph by passing the HRetrofitCreator from its
 * provider to ApiServiceModule.provideSearchRelatedService and rejecting a null result.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.service.SearchRelatedService;
import com.cyrabex.near.data.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideSearchRelatedServiceFactory implements Factory<SearchRelatedService> {
	private final ApiServiceModule module;
	private final Provider<HRetrofitCreator> provider;

	public ApiServiceModule_ProvideSearchRelatedServiceFactory(ApiServiceModule module, Provider<HRetrofitCreator> provider) {  
		// These asserts are active only when assertions are enabled; otherwise a null argument is
		// stored and shows up as a NullPointerException in get().
		assert module != null;
		this.module = module;
		assert provider != null;
		this.provider = provider;
	}

	@Override
	public SearchRelatedService get() {  
		// No instance is cached, so each get() asks the provider for a creator and the module for
		// a service again.
		SearchRelatedService result = module.provideSearchRelatedService(provider.get());
		if (result == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return result;
	}

	public static Factory<SearchRelatedService> create(ApiServiceModule module, Provider<HRetrofitCreator> provider) {
		return new ApiServiceModule_ProvideSearchRelatedServiceFactory(module, provider);
	}
}
