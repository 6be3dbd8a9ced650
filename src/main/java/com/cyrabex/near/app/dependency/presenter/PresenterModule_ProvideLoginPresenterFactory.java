/*
 * Supplies a LoginPresenter built from four interactors, each taken from its own provider and
 * passed to PresenterModule.provideLoginPresenter: GetWxTokenInteractor, GetWxUserInfoInteractor,
 * LoginInteractor and GetAppConfigInteractor. The constructor or create stores the module and the
 * four providers. get() forwards to provideLoginPresenter, which performs the lookups and the
 * module call on every invocation and guards against a null result. Nothing is cached, so repeated
 * get() calls yield whatever the module returns each time.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.GetAppConfigInteractor;
import com.cyrabex.near.domain.interactor.GetWxTokenInteractor;
import com.cyrabex.near.domain.interactor.GetWxUserInfoInteractor;
import com.cyrabex.near.domain.interactor.LoginInteractor;
import com.cyrabex.near.presenter.LoginPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideLoginPresenterFactory implements Factory<LoginPresenter> {
    /**
     * The module is kept so its provider method can be called anew for each request.
     */
    private final PresenterModule module;
    private final Provider<GetWxTokenInteractor> getWxTokenInteractorProvider;
    private final Provider<GetWxUserInfoInteractor> getWxUserInfoInteractorProvider;
    private final Provider<LoginInteractor> loginInteractorProvider;
    private final Provider<GetAppConfigInteractor> getAppConfigInteractorProvider;

    public PresenterModule_ProvideLoginPresenterFactory(PresenterModule module,
                                                        Provider<GetWxTokenInteractor> getWxTokenInteractorProvider,
                                                        Provider<GetWxUserInfoInteractor> getWxUserInfoInteractorProvider,
                                                        Provider<LoginInteractor> loginInteractorProvider,
                                                        Provider<GetAppConfigInteractor>
                                                                getAppConfigInteractorProvider) {
        // These assertions are skipped unless enabled at run time. Without them, a null argument
        // is only noticed at the first get().
        assert module != null;
        this.module = module;
        assert getWxTokenInteractorProvider != null;
        this.getWxTokenInteractorProvider = getWxTokenInteractorProvider;
        assert getWxUserInfoInteractorProvider != null;
        this.getWxUserInfoInteractorProvider = getWxUserInfoInteractorProvider;
        assert loginInteractorProvider != null;
        this.loginInteractorProvider = loginInteractorProvider;
        assert getAppConfigInteractorProvider != null;
        this.getAppConfigInteractorProvider = getAppConfigInteractorProvider;
    }

    @Override
    public LoginPresenter get() {
        return provideLoginPresenter();
    }

    public LoginPresenter provideLoginPresenter() {
        // Arguments are evaluated left to right, so the four providers are queried in the listed
        // order before the module runs. The order must match the parameters of
        // provideLoginPresenter.
        LoginPresenter presenter = module.provideLoginPresenter(
                getWxTokenInteractorProvider.get(),
                getWxUserInfoInteractorProvider.get(),
                loginInteractorProvider.get(),
                getAppConfigInteractorProvider.get());
        // Throwing here means a null from the module can never be returned as if it were a valid
        // presenter.
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides " +
                    "method");
        }
        return presenter;
    }

    /**
     * Static entry point equivalent to the constructor, returning the result typed as a Factory.
     */
    public static Factory<LoginPresenter> create(PresenterModule module,
                                                 Provider<GetWxTokenInteractor>
                                                         getWxTokenInteractorProvider,
                                                 Provider<GetWxUserInfoInteractor>
                                                         getWxUserInfoInteractorProvider,
                                                 Provider<LoginInteractor> loginInteractorProvider,
                                                 Provider<GetAppConfigInteractor>
                                                         getAppConfigInteractorProvider) {
        return new PresenterModule_ProvideLoginPresenterFactory(module,
                getWxTokenInteractorProvider, getWxUserInfoInteractorProvider,
                loginInteractorProvider, getAppConfigInteractorProvider);
    }
}
