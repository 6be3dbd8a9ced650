/*
 * Builds a SearchRelatedRepository on demand. get() delegates to provideSearchRelatedRepository,
 * which takes a SearchRelatedService from its provider, passes it to the module and rejects a null
 * result with a NullPointerException. The module and provider are fixed at construction, and the
 * class keeps no other state.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.SearchRelatedRepository;
import com.cyrabex.near.data.service.SearchRelatedService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSearchRelatedRepositoryFactory implements Factory<SearchRelatedRepository> {

    private final RepositoryModule module;
    private final Provider<SearchRelatedService> searchRelatedServiceProvider;

    /**
     * Both arguments must be non-null. The asserts enforce this only when assertions are enabled.
     */
    public RepositoryModule_ProvideSearchRelatedRepositoryFactory(
            RepositoryModule module,
            Provider<SearchRelatedService> searchRelatedServiceProvider) {
        assert module != null;
        this.module = module;
        assert searchRelatedServiceProvider != null;
        this.searchRelatedServiceProvider = searchRelatedServiceProvider;
    }

    @Override
    public SearchRelatedRepository get() {
        return provideSearchRelatedRepository();
    }

    public SearchRelatedRepository provideSearchRelatedRepository() {
        // The service is obtained first, so if the provider throws, the module is never called.
        SearchRelatedRepository provided = module.provideSearchRelatedRepository(searchRelatedServiceProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Does the same as the constructor, exposed as a Factory for callers that need only get().
     */
    public static Factory<SearchRelatedRepository> create(RepositoryModule module, Provider<SearchRelatedService> searchRelatedServiceProvider) {
        return new RepositoryModule_ProvideSearchRelatedRepositoryFactory(module, searchRelatedServiceProvider);
    }
}
