/*
 * Dagger factory that builds a GetCardPaySuccessPresenterImpl from one GetCardPayStateInteractor,
 * fetched from its provider on each get(), and turns a null result from the module into an
 * exception.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.GetCardPayStateInteractor;
import com.cyrabex.near.presenter.impl.GetCardPaySuccessPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the older card-pay success screen's GetCardPaySuccessPresenterImpl through
 * PresenterModule.provideGetCardPaySuccessPresenterImpl; a new presenter on every get().
 */
public final class PresenterModule_ProvideGetCardPaySuccessPresenterImplFactory implements Factory<GetCardPaySuccessPresenterImpl> {
  private final PresenterModule module;
  private final Provider<GetCardPayStateInteractor> stateInteractorProvider;

  public PresenterModule_ProvideGetCardPaySuccessPresenterImplFactory(PresenterModule module, Provider<GetCardPayStateInteractor> stateInteractorProvider) {
    // Asserts run only with assertions enabled, so in a normal run a null argument is kept and
    // fails later in get().
    assert module != null;
    this.module = module;
    assert stateInteractorProvider != null;
    this.stateInteractorProvider = stateInteractorProvider;
  }

  @Override
  public GetCardPaySuccessPresenterImpl get() {
    // The provider is queried on every call, not once in the constructor.
    GetCardPaySuccessPresenterImpl result = module.provideGetCardPaySuccessPresenterImpl(stateInteractorProvider.get());
    // A null from the non-nullable provider method ends here instead of reaching the injection
    // site.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<GetCardPaySuccessPresenterImpl> create(PresenterModule module, Provider<GetCardPayStateInteractor> stateInteractorProvider) {
    return new PresenterModule_ProvideGetCardPaySuccessPresenterImplFactory(module, stateInteractorProvider);
  }
}
