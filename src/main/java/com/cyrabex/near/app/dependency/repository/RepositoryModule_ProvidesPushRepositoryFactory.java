/*
 * Supplies a PushRepository on each get() by passing a PushService from its provider to the
 * module's providePushRepository. A null result is rejected with a NullPointerException, and
 * nothing is stored between calls.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.PushRepository;
import com.cyrabex.near.data.service.PushService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesPushRepositoryFactory
        implements Factory<PushRepository> {
    private final RepositoryModule module;
    private final Provider<PushService> pushServiceProvider;

    /**
     * Both arguments must be non-null. The asserts enforce this only when assertions are enabled.
     */
    public RepositoryModule_ProvidesPushRepositoryFactory(
            RepositoryModule module, Provider<PushService> pushServiceProvider) {
        assert module != null;
        this.module = module;
        assert pushServiceProvider != null;
        this.pushServiceProvider = pushServiceProvider;
    }

    @Override
    public PushRepository get() {
        return providePushRepository();
    }

    public PushRepository providePushRepository() {
        // Each call fetches the service and invokes the module anew, so repeated get() calls may
        // return different repositories.
        PushRepository provided =
                module.providePushRepository(pushServiceProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<PushRepository> create(
            RepositoryModule module, Provider<PushService> pushServiceProvider) {
        return new RepositoryModule_ProvidesPushRepositoryFactory(module, pushServiceProvider);
    }
}
