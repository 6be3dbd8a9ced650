/*
 * Builds a ShopListPresenterImpl on demand: get() fetches a ShopListInteractor from its provider,
 * hands it to PresenterModule.provideShopListPresenter, then rejects a null result. The module and
 * provider are fixed at construction, either directly or through create. Each get() repeats the
 * full lookup because no instance is kept here.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.ShopListInteractor;
import com.cyrabex.near.presenter.impl.ShopListPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideGetTopicShopPresenterFactory
        implements Factory<ShopListPresenterImpl> {
    private final PresenterModule module;
    private final Provider<ShopListInteractor> shopListInteractorProvider;

    public PresenterModule_ProvideGetTopicShopPresenterFactory(PresenterModule module,
                                                               Provider<ShopListInteractor> shopListInteractorProvider) {
        // Java runs these asserts only when assertions are enabled. Otherwise a null argument is
        // stored silently and fails later, at the first get().
        assert module != null;
        this.module = module;
        assert shopListInteractorProvider != null;
        this.shopListInteractorProvider = shopListInteractorProvider;
    }

    @Override
    public ShopListPresenterImpl get() {
        return provideGetTopicShopPresenter();
    }

    public ShopListPresenterImpl provideGetTopicShopPresenter() {
        ShopListPresenterImpl presenter = module.provideShopListPresenter(
                shopListInteractorProvider.get());
        // Turning a null return into an immediate NullPointerException means callers of get() can
        // rely on a non-null presenter.
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides " +
                    "method");
        }
        return presenter;
    }

    public static Factory<ShopListPresenterImpl> create(PresenterModule module,
                                                        Provider<ShopListInteractor> shopListInteractorProvider) {
        return new PresenterModule_ProvideGetTopicShopPresenterFactory(module,
                shopListInteractorProvider);
    }
}
