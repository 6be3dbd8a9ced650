/*
 * Supplies a ShopRepository whenever get() is called, by passing a ShopService from its provider
 * to the module's provideShopRepository. It throws a NullPointerException if the module returns
 * null.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.ShopRepository;
import com.cyrabex.near.data.service.ShopService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideShopRepositoryFactory implements Factory<ShopRepository> {
    private final RepositoryModule module;
    private final Provider<ShopService> shopServiceProvider;

    /**
     * Both fields are final and set once. The asserts reject nulls only when assertions are
     * enabled.
     */
    public RepositoryModule_ProvideShopRepositoryFactory(RepositoryModule module, Provider<ShopService> shopServiceProvider) {
        assert module != null;
        this.module = module;
        assert shopServiceProvider != null;
        this.shopServiceProvider = shopServiceProvider;
    }

    @Override
    public ShopRepository get() {
        return provideShopRepository();
    }

    public ShopRepository provideShopRepository() {
        // No result is stored, so every call runs the provider and the module again and may return
        // a different object.
        ShopRepository provided = module.provideShopRepository(shopServiceProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ShopRepository> create(RepositoryModule module, Provider<ShopService> shopServiceProvider) {
        return new RepositoryModule_ProvideShopRepositoryFactory(module, shopServiceProvider);
    }
}
