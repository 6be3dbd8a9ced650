/*
 * Supplies a SpecialSaleListPresenter by fetching a GetSpecialSaleListInteractor from its provider
 * and passing it to PresenterModule.provideSpecialSaleListPresenter. The module and provider are
 * set once, by the constructor or by create. Each get() repeats the lookup through
 * provideSpecialSaleListPresenter with no caching.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.GetSpecialSaleListInteractor;
import com.cyrabex.near.presenter.SpecialSaleListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideSpecialSaleListPresenterFactory
        implements Factory<SpecialSaleListPresenter> {
    private final PresenterModule module;
    private final Provider<GetSpecialSaleListInteractor> getSpecialSaleListInteractorProvider;

    public PresenterModule_ProvideSpecialSaleListPresenterFactory(PresenterModule module,
                                                                  Provider<GetSpecialSaleListInteractor> getSpecialSaleListInteractorProvider) {
        // Without enabled assertions these checks are skipped, so a null argument only fails when
        // get() dereferences it.
        assert module != null;
        this.module = module;
        assert getSpecialSaleListInteractorProvider != null;
        this.getSpecialSaleListInteractorProvider = getSpecialSaleListInteractorProvider;
    }

    @Override
    public SpecialSaleListPresenter get() {
        return provideSpecialSaleListPresenter();
    }

    public SpecialSaleListPresenter provideSpecialSaleListPresenter() {
        SpecialSaleListPresenter presenter = module.provideSpecialSaleListPresenter(
                getSpecialSaleListInteractorProvider.get());
        // A null from the module is converted into an immediate NullPointerException to keep get()
        // non-null.
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides " +
                    "method");
        }
        return presenter;
    }

    public static Factory<SpecialSaleListPresenter> create(PresenterModule module,
                                                           Provider<GetSpecialSaleListInteractor> getSpecialSaleListInteractorProvider) {
        return new PresenterModule_ProvideSpecialSaleListPresenterFactory(module,
                getSpecialSaleListInteractorProvider);
    }
}
