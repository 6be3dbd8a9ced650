/*
 * Produces a TakeoutRepository on each get() by taking a TakeoutService from its provider and
 * passing it to the module's provideTakeoutRepository. A null repository is turned into a
 * NullPointerException, and no value is kept between calls.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.TakeoutRepository;
import com.cyrabex.near.data.service.TakeoutService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTakeoutRepositoryFactory implements Factory<TakeoutRepository> {
    private final RepositoryModule module;
    private final Provider<TakeoutService> takeoutServiceProvider;

    /**
     * Requires a non-null module and provider. With assertions disabled, a null is accepted here
     * and fails on the first get().
     */
    public RepositoryModule_ProvideTakeoutRepositoryFactory(RepositoryModule module, Provider<TakeoutService> takeoutServiceProvider) {
        assert module != null;
        this.module = module;
        assert takeoutServiceProvider != null;
        this.takeoutServiceProvider = takeoutServiceProvider;
    }

    @Override
    public TakeoutRepository get() {
        return provideTakeoutRepository();
    }

    public TakeoutRepository provideTakeoutRepository() {
        // A fresh service lookup and module call happen on every invocation. Instance sharing, if
        // any, comes from the provider or the module.
        TakeoutRepository provided = module.provideTakeoutRepository(takeoutServiceProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<TakeoutRepository> create(RepositoryModule module, Provider<TakeoutService> takeoutServiceProvider) {
        return new RepositoryModule_ProvideTakeoutRepositoryFactory(module, takeoutServiceProvider);
    }
}
