/*
 * Supplies a CommonCacheRepository by calling the module's provideCommonCacheRepository, which
 * takes no inputs. Each get() calls the module again and nothing is stored here, so whether
 * callers share one instance depends only on the module.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.CommonCacheRepository;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideCommenCacheRepositoryFactory implements Factory<CommonCacheRepository> {
    private final RepositoryModule module;

    public RepositoryModule_ProvideCommenCacheRepositoryFactory(RepositoryModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CommonCacheRepository get() {
        // Routes through provideCommonCacheRepository so that get() and direct callers go through
        // the same null check.
        return provideCommonCacheRepository();
    }

    public CommonCacheRepository provideCommonCacheRepository() {
        CommonCacheRepository provided = module.provideCommonCacheRepository();
        // A null from the module becomes a NullPointerException here and never reaches code that
        // expects a repository.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<CommonCacheRepository> create(RepositoryModule module) {
        return new RepositoryModule_ProvideCommenCacheRepositoryFactory(module);
    }
}
