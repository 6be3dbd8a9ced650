/*
 * Turns a QrcodeService into a QrcodeRepository. Each get() asks the service provider for a value,
 * feeds it to the module's provideQrcodeRepository and returns the result. If the result is null,
 * it throws a NullPointerException instead.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.QrcodeRepository;
import com.cyrabex.near.data.service.QrcodeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideQrcodeRepositoryFactory implements Factory<QrcodeRepository> {
    private final RepositoryModule module;
    private final Provider<QrcodeService> qrcodeServiceProvider;

    /**
     * Holds the module and the provider for the factory's whole lifetime. The asserts are active
     * only when assertions are enabled.
     */
    public RepositoryModule_ProvideQrcodeRepositoryFactory(RepositoryModule module, Provider<QrcodeService> qrcodeServiceProvider) {
        assert module != null;
        this.module = module;
        assert qrcodeServiceProvider != null;
        this.qrcodeServiceProvider = qrcodeServiceProvider;
    }

    @Override
    public QrcodeRepository get() {
        return provideQrcodeRepository();
    }

    public QrcodeRepository provideQrcodeRepository() {
        // The provider is consulted on every call, not once at construction, so later calls see
        // whatever it yields at that moment.
        QrcodeRepository provided = module.provideQrcodeRepository(qrcodeServiceProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<QrcodeRepository> create(
            RepositoryModule module, Provider<QrcodeService> qrcodeServiceProvider) {
        return new RepositoryModule_ProvideQrcodeRepositoryFactory(module, qrcodeServiceProvider);
    }
}
