/*
 * Produces a HomePresenter whenever get() is called by pulling a GetUserPayTokenInteractor from
 * its provider and passing it to PresenterModule.provideHomePresenter. Construction only stores
 * the two collaborators and all work happens per call, so every get() consults the provider and
 * the module again.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.GetUserPayTokenInteractor;
import com.cyrabex.near.presenter.HomePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideHomePresenterFactory
        implements Factory<HomePresenter> {
    private final PresenterModule module;
    private final Provider<GetUserPayTokenInteractor> getUserPayTokenInteractorProvider;

    public PresenterModule_ProvideHomePresenterFactory(PresenterModule module,
                                                       Provider<GetUserPayTokenInteractor> getUserPayTokenInteractorProvider) {
        // Checked only when JVM assertions are enabled. With them off, null passes through and the
        // failure moves to the first presenter request.
        assert module != null;
        this.module = module;
        assert getUserPayTokenInteractorProvider != null;
        this.getUserPayTokenInteractorProvider = getUserPayTokenInteractorProvider;
    }

    @Override
    public HomePresenter get() {
        return provideHomePresenter();
    }

    public HomePresenter provideHomePresenter() {
        HomePresenter presenter = module.provideHomePresenter(
                getUserPayTokenInteractorProvider.get());
        // A null presenter from the module is refused here rather than handed to an injection
        // site.
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides " +
                    "method");
        }
        return presenter;
    }

    public static Factory<HomePresenter> create(PresenterModule module,
                                                Provider<GetUserPayTokenInteractor> getUserPayTokenInteractorProvider) {
        return new PresenterModule_ProvideHomePresenterFactory(module,
                getUserPayTokenInteractorProvider);
    }
}
