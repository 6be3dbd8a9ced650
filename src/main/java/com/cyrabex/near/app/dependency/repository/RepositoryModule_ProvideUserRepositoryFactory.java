package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.UserRepository;
import com.cyrabex.near.data.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a UserRepository by taking a UserService from its provider and passing it to
 * provideUserRepository on the stored repositoryModule. Each get() repeats the lookup and the
 * call, and a null result becomes a NullPointerException instead of being returned.
 */
public final class RepositoryModule_ProvideUserRepositoryFactory
        implements Factory<UserRepository> {
    private final RepositoryModule repositoryModule;

    private final Provider<UserService> userServiceProvider;

    /**
     * Both arguments must be non-null. The asserts check this only when assertions are enabled.
     */
    public RepositoryModule_ProvideUserRepositoryFactory(
            RepositoryModule repositoryModule, Provider<UserService> userServiceProvider) {
        assert repositoryModule != null;
        this.repositoryModule = repositoryModule;
        assert userServiceProvider != null;
        this.userServiceProvider = userServiceProvider;
    }

    @Override
    public UserRepository get() {
        return provideUserRepository();
    }

    public UserRepository provideUserRepository() {
        // Nothing here caches the repository, so two get() calls mean two calls into the module.
        UserRepository provided = repositoryModule.provideUserRepository(userServiceProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Does the same as the constructor and returns the factory typed as Factory<UserRepository>.
     */
    public static Factory<UserRepository> create(
            RepositoryModule repositoryModule, Provider<UserService> userServiceProvider) {
        return new RepositoryModule_ProvideUserRepositoryFactory(repositoryModule, userServiceProvider);
    }
}
