/*
 * Produces a SelectCirclePresenterImpl by obtaining a GetAreaCirclesInteractor from its provider
 * and passing it to PresenterModule.provideSelectCirclePresenter. The module and provider are
 * fixed for the factory's lifetime. The presenter lookup is repeated on each get() through
 * provideSelectCirclePresenter.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.GetAreaCirclesInteractor;
import com.cyrabex.near.presenter.impl.SelectCirclePresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideSelectCirclePresenterFactory
        implements Factory<SelectCirclePresenterImpl> {
    private final PresenterModule module;
    private final Provider<GetAreaCirclesInteractor> getAreaCirclesInteractorProvider;

    public PresenterModule_ProvideSelectCirclePresenterFactory(PresenterModule module,
                                                               Provider<GetAreaCirclesInteractor> getAreaCirclesInteractorProvider) {
        // These checks vanish when assertions are off, so a null collaborator would only show up
        // on the first request.
        assert module != null;
        this.module = module;
        assert getAreaCirclesInteractorProvider != null;
        this.getAreaCirclesInteractorProvider = getAreaCirclesInteractorProvider;
    }

    @Override
    public SelectCirclePresenterImpl get() {
        return provideSelectCirclePresenter();
    }

    public SelectCirclePresenterImpl provideSelectCirclePresenter() {
        SelectCirclePresenterImpl presenter = module.provideSelectCirclePresenter(
                getAreaCirclesInteractorProvider.get());
        // Refusing a null result keeps get() from handing a null presenter to the code being
        // injected.
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides " +
                    "method");
        }
        return presenter;
    }

    public static Factory<SelectCirclePresenterImpl> create(PresenterModule module,
                                                            Provider<GetAreaCirclesInteractor> getAreaCirclesInteractorProvider) {
        return new PresenterModule_ProvideSelectCirclePresenterFactory(module,
                getAreaCirclesInteractorProvider);
    }
}
