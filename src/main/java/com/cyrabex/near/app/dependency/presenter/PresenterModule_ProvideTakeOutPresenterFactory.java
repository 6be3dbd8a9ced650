/*
 * Returns a TakeOutPresenter made by PresenterModule.provideTakeOutPresenter from a
 * GetTakeoutCategoryListInteractor that its provider supplies. Collaborators are bound at
 * construction. Each get() goes through provideTakeOutPresenter and repeats the provider and
 * module calls without keeping an instance.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.GetTakeoutCategoryListInteractor;
import com.cyrabex.near.presenter.TakeOutPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideTakeOutPresenterFactory
        implements Factory<TakeOutPresenter> {
    private final PresenterModule module;
    private final Provider<GetTakeoutCategoryListInteractor> getTakeoutCategoryListInteractorProvider;

    public PresenterModule_ProvideTakeOutPresenterFactory(PresenterModule module,
                                                          Provider<GetTakeoutCategoryListInteractor> getTakeoutCategoryListInteractorProvider) {
        // Checked only when assertions are enabled. Otherwise null is kept and fails later during
        // get().
        assert module != null;
        this.module = module;
        assert getTakeoutCategoryListInteractorProvider != null;
        this.getTakeoutCategoryListInteractorProvider = getTakeoutCategoryListInteractorProvider;
    }

    @Override
    public TakeOutPresenter get() {
        return provideTakeOutPresenter();
    }

    public TakeOutPresenter provideTakeOutPresenter() {
        TakeOutPresenter presenter = module.provideTakeOutPresenter(
                getTakeoutCategoryListInteractorProvider.get());
        // Turns a null module result into a NullPointerException so a null presenter is never
        // injected.
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides " +
                    "method");
        }
        return presenter;
    }

    public static Factory<TakeOutPresenter> create(PresenterModule module,
                                                   Provider<GetTakeoutCategoryListInteractor> getTakeoutCategoryListInteractorProvider) {
        return new PresenterModule_ProvideTakeOutPresenterFactory(module,
                getTakeoutCategoryListInteractorProvider);
    }
}
