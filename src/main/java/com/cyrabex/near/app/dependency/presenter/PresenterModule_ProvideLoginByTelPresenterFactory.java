/*
 * Assembles a LoginByTelPresenterImpl from three interactors, a LoginByTelInteractor, a
 * GetAuthCodeInteractor and a GetAppConfigInteractor. Each comes from its own provider and is fed
 * to PresenterModule.provideLoginByTelPresenter. Dependencies are captured once at construction.
 * Each get() delegates to provideLoginByTelPresenter, which asks all three providers and the
 * module again, so whether instances are shared depends entirely on those collaborators.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.GetAppConfigInteractor;
import com.cyrabex.near.domain.interactor.GetAuthCodeInteractor;
import com.cyrabex.near.domain.interactor.LoginByTelInteractor;
import com.cyrabex.near.presenter.impl.LoginByTelPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideLoginByTelPresenterFactory
        implements Factory<LoginByTelPresenterImpl> {
    private final PresenterModule module;
    private final Provider<LoginByTelInteractor> loginByTelInteractorProvider;
    private final Provider<GetAuthCodeInteractor> getAuthCodeInteractorProvider;
    private final Provider<GetAppConfigInteractor> getAppConfigInteractorProvider;

    public PresenterModule_ProvideLoginByTelPresenterFactory(PresenterModule module,
                                                             Provider<LoginByTelInteractor> loginByTelInteractorProvider,
                                                             Provider<GetAuthCodeInteractor> getAuthCodeInteractorProvider,
                                                             Provider<GetAppConfigInteractor> getAppConfigInteractorProvider) {
        // With assertions disabled, as is the Java default, these checks do nothing. A null
        // provider would then only fail when get() dereferences it.
        assert module != null;
        this.module = module;
        assert loginByTelInteractorProvider != null;
        this.loginByTelInteractorProvider = loginByTelInteractorProvider;
        assert getAuthCodeInteractorProvider != null;
        this.getAuthCodeInteractorProvider = getAuthCodeInteractorProvider;
        assert getAppConfigInteractorProvider != null;
        this.getAppConfigInteractorProvider = getAppConfigInteractorProvider;
    }

    @Override
    public LoginByTelPresenterImpl get() {
        return provideLoginByTelPresenter();
    }

    public LoginByTelPresenterImpl provideLoginByTelPresenter() {
        // Provider calls run in argument order: login first, then auth code, then app config. If
        // any provider throws, the later ones and the module method are never reached.
        LoginByTelPresenterImpl presenter = module.provideLoginByTelPresenter(
                loginByTelInteractorProvider.get(), getAuthCodeInteractorProvider.get(),
                getAppConfigInteractorProvider.get());
        // The module method is treated as non-nullable, so a null result raises a
        // NullPointerException with an explanatory message instead of propagating.
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides " +
                    "method");
        }
        return presenter;
    }

    /**
     * Returns the new instance typed as Factory, so a caller depends only on the interface and not
     * on this class.
     */
    public static Factory<LoginByTelPresenterImpl> create(PresenterModule module,
                                                          Provider<LoginByTelInteractor> loginByTelInteractorProvider,
                                                          Provider<GetAuthCodeInteractor> getAuthCodeInteractorProvider,
                                                          Provider<GetAppConfigInteractor> getAppConfigInteractorProvider) {
        return new PresenterModule_ProvideLoginByTelPresenterFactory(module,
                loginByTelInteractorProvider, getAuthCodeInteractorProvider,
                getAppConfigInteractorProvider);
    }
}
