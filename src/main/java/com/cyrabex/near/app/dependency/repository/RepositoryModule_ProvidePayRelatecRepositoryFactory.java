/*
 * Produces a PayRelatedRepository on each get() by taking a PayService from its provider and
 * passing it to the module's providePayRelatedRepository. A null return is rejected with a
 * NullPointerException. The class stores only the module and the provider.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.PayRelatedRepository;
import com.cyrabex.near.data.service.PayService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePayRelatecRepositoryFactory implements Factory<PayRelatedRepository> {
    private final RepositoryModule module;
    private final Provider<PayService> payServiceProvider;

    public RepositoryModule_ProvidePayRelatecRepositoryFactory(RepositoryModule module, Provider<PayService> payServiceProvider) {
        assert module != null;
        this.module = module;
        assert payServiceProvider != null;
        this.payServiceProvider = payServiceProvider;
    }

    @Override
    public PayRelatedRepository get() {
        return providePayRelatedRepository();
    }

    public PayRelatedRepository providePayRelatedRepository() {
        // Nothing is memoised here, so two get() calls make two module calls. Any sharing of one
        // instance has to come from the module itself.
        PayRelatedRepository provided = module.providePayRelatedRepository(payServiceProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Does the same as the constructor and returns the factory behind the Factory interface.
     */
    public static Factory<PayRelatedRepository> create(RepositoryModule module, Provider<PayService> payServiceProvider) {
        return new RepositoryModule_ProvidePayRelatecRepositoryFactory(module, payServiceProvider);
    }
}
