/*
 * Builds ClosePayPresenterImpl on demand by passing the interactor from closePayInteractorProvider
 * to PresenterModule.provideClosePayPresenter. Nothing is cached, so each get() returns whatever
 * new presenter the module creates. A null result is rejected with a NullPointerException.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.ClosePayInteractor;
import com.cyrabex.near.presenter.impl.ClosePayPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideClosePayPresenterFactory implements Factory<ClosePayPresenterImpl> {
  private final PresenterModule module;
  private final Provider<ClosePayInteractor> closePayInteractorProvider;

  public PresenterModule_ProvideClosePayPresenterFactory(PresenterModule module,
      Provider<ClosePayInteractor> closePayInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert closePayInteractorProvider != null;
    this.closePayInteractorProvider = closePayInteractorProvider;
  }

  @Override
  public ClosePayPresenterImpl get() {  
    // The provider is asked for an interactor on every call. Whether that yields a shared instance
    // or a new one depends on how the interactor itself is bound.
    ClosePayPresenterImpl result = module.provideClosePayPresenter(closePayInteractorProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<ClosePayPresenterImpl> create(PresenterModule module,
      Provider<ClosePayInteractor> closePayInteractorProvider) {  
    return new PresenterModule_ProvideClosePayPresenterFactory(module, closePayInteractorProvider);
  }
}
