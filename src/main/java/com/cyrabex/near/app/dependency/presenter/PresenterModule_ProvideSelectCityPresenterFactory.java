/*
 * Builds a SelectCityPresenterImpl by asking its provider for a GetCitysInteractor and passing it
 * to PresenterModule.provideSelectCityPresenter. get() delegates to provideSelectCityPresenter,
 * which repeats both steps each time it is called.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.GetCitysInteractor;
import com.cyrabex.near.presenter.impl.SelectCityPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideSelectCityPresenterFactory
        implements Factory<SelectCityPresenterImpl> {
    private final PresenterModule module;
    private final Provider<GetCitysInteractor> getCitysInteractorProvider;

    public PresenterModule_ProvideSelectCityPresenterFactory(PresenterModule module,
                                                             Provider<GetCitysInteractor> getCitysInteractorProvider) {
        // Only evaluated when assertions are enabled. Otherwise a null is stored and fails inside
        // get().
        assert module != null;
        this.module = module;
        assert getCitysInteractorProvider != null;
        this.getCitysInteractorProvider = getCitysInteractorProvider;
    }

    @Override
    public SelectCityPresenterImpl get() {
        return provideSelectCityPresenter();
    }

    public SelectCityPresenterImpl provideSelectCityPresenter() {
        SelectCityPresenterImpl presenter = module.provideSelectCityPresenter(
                getCitysInteractorProvider.get());
        // The module method must not return null. If it does, this throws before the value can
        // reach an injection site.
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides " +
                    "method");
        }
        return presenter;
    }

    public static Factory<SelectCityPresenterImpl> create(PresenterModule module,
                                                          Provider<GetCitysInteractor> getCitysInteractorProvider) {
        return new PresenterModule_ProvideSelectCityPresenterFactory(module,
                getCitysInteractorProvider);
    }
}
