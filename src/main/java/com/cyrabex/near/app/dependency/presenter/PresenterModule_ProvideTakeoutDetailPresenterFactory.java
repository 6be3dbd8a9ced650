/*
 * Produces a TakeoutDetailPresenter by taking a GetSaleDetailInteractor from its provider and
 * passing it to PresenterModule.provideTakeoutDetailPresenter. Construction only records the
 * module and provider. Each get() call runs provideTakeoutDetailPresenter again, with a fresh
 * lookup every time.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.GetSaleDetailInteractor;
import com.cyrabex.near.presenter.TakeoutDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideTakeoutDetailPresenterFactory
        implements Factory<TakeoutDetailPresenter> {
    private final PresenterModule module;
    private final Provider<GetSaleDetailInteractor> getSaleDetailInteractorProvider;

    public PresenterModule_ProvideTakeoutDetailPresenterFactory(PresenterModule module,
                                                                Provider<GetSaleDetailInteractor> getSaleDetailInteractorProvider) {
        // These asserts take effect only when assertions are enabled. In other runs a null
        // collaborator reaches get() and fails there.
        assert module != null;
        this.module = module;
        assert getSaleDetailInteractorProvider != null;
        this.getSaleDetailInteractorProvider = getSaleDetailInteractorProvider;
    }

    @Override
    public TakeoutDetailPresenter get() {
        return provideTakeoutDetailPresenter();
    }

    public TakeoutDetailPresenter provideTakeoutDetailPresenter() {
        TakeoutDetailPresenter presenter = module.provideTakeoutDetailPresenter(
                getSaleDetailInteractorProvider.get());
        // The module method is expected to return a value, so null is reported at once rather than
        // handed to the caller.
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides " +
                    "method");
        }
        return presenter;
    }

    public static Factory<TakeoutDetailPresenter> create(PresenterModule module,
                                                         Provider<GetSaleDetailInteractor> getSaleDetailInteractorProvider) {
        return new PresenterModule_ProvideTakeoutDetailPresenterFactory(module,
                getSaleDetailInteractorProvider);
    }
}
